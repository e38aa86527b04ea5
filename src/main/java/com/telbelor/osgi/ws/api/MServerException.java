/*
 * Checked SOAP fault for MServer operations, carrying an integer error code that the fault-info
 * accessors read and overwrite, alongside the message and an optional cause.
 */
package com.telbelor.osgi.ws.api;

import javax.jws.soap.SOAPBinding;
import javax.xml.ws.WebFault;

@SOAPBinding(style = SOAPBinding.Style.RPC, use = SOAPBinding.Use.LITERAL)
@WebFault
public class MServerException extends Exception {

	private int errorCode;

	public MServerException(String msg, int code) {
		super(msg);
		this.errorCode = code;
	}

	public MServerException(String msg, int code, Throwable cause) {
		super(msg, cause);
		this.errorCode = code;
	}

	public void setFaultInfo(int code){
		this.errorCode = code;
	}
	
	public int getFaultInfo() {
		return this.errorCode;
	}

}
