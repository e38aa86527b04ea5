package com.welrizo.config.util.data.dto;

/**
 * Where a Policy Broker listens: its IP and port.
 */
public class PolicyBrokerDTO {

	private String ip;
	/**
	 * Kept as text as given; nothing here checks it is a number.
	 */
	private String port;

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
