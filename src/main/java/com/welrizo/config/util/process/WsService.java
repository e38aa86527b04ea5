package com.welrizo.config.util.process;

/**
 * Holds three names for one service: display name, reference name and executable path. Nothing
 * here checks that they belong together.
 */
public class WsService {
	
	/**
	 * Constructor
	 * @param _sDisplayName - Display name of the service
	 * @param _sServiceName - Name the service is referenced by
	 * @param _sAbsExecName - Absolute path of the executable
	 */
	public WsService(String _sDisplayName, String _sServiceName, String _sAbsExecName) {
		this.displayName = _sDisplayName;
		this.serviceName = _sServiceName;
		this.absExecName = _sAbsExecName;
	}

	
	
	/**
	 * Sets the Display Name
	 */
	public void setDisplayName(String _sDisplayName) {
		this.displayName = _sDisplayName;
	}
	
	/**
	 * Gets the Service Component's Display Name
	 */
	public String getDisplayName() {
		return this.displayName;
	}
	
	
	/**
	 * Sets the Service Component's Name
	 */
	public void setServiceName(String _sServiceName) {
		this.serviceName = _sServiceName;
	}
	
	/**
	 * Gets the Service Component's Name
	 */
	public String getServiceName() {
		return this.serviceName; 
	}
	
	/**
	 * Sets the Absolute Path of the executable
	 */
	public void setAbsExecName(String _sAbsExecName) {
		this.absExecName = _sAbsExecName;
	}
	
	
	/**
	 * Gets the Absolute Path of the executable
	 */
	public String getAbsExecName() {
		return this.absExecName;
	}
	
	/**
	 * Fields start as empty strings, so getters return "" rather than null for a field no setter
	 * or constructor has assigned; the constructor and setters store whatever is passed, null
	 * included.
	 */
	private String displayName = "";
	private String serviceName = "";
	private String absExecName = "";
}
