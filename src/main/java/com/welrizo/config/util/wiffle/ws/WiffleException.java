package com.welrizo.config.util.wiffle.ws;

import javax.xml.ws.WebFault;

/**
 * Fault of the WiffleWebService: a message plus the detail of the failure underneath.
 */
@WebFault
public class WiffleException extends Exception {

	private static final long serialVersionUID = 1L;

	private String detail;

	public WiffleException(String message, String detail) {
		super(message);
		this.detail = detail;
	}

	/**
	 * JAX-WS reads the fault detail through getFaultInfo. This returns the detail string given to
	 * the constructor.
	 */
	public String getFaultInfo() {
		return detail;
	}
}
