package com.welrizo.config.util.ports;

/**
 * A port reservation handed to PortCache: the port's id (key) and its number.
 */
public class PortDTO {

	private String portID;
	/**
	 * Both values are kept as text; nothing here checks the number's form or range.
	 */
	private String portNumber;

	public String getPortID() {
		return portID;
	}

	public void setPortID(String portID) {
		this.portID = portID;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}
}
