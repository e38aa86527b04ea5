package com.welrizo.config.util.wiffle.ws;

/**
 * The Policy Server a WiffleWebService call is made against (JAX-WS bean).
 */
public class PolicyServerAddress {

	private String ip;
	private String port;

	/**
	 * JAX-WS builds the bean with this no-argument constructor and then fills it through the
	 * setters.
	 */
	public PolicyServerAddress() {
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
