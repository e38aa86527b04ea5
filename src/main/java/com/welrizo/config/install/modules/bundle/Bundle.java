/*
 * Plain data holder for one row of bundle information: a name, status text, a button label, and
 * string identifiers. WelrizoBundleController.getBundles fills one per bundle through the setters.
 * It sets the status to "Active", "Inactive" or "Unknown", and the label to "Stop" or "Start". The
 * process name is empty, the port is "0", and PID and item ID share the same 1-based counter
 * value. The no-argument constructor leaves every field null until a setter runs.
 */
package com.welrizo.config.install.modules.bundle;

public class Bundle{
	private String componentName ;	
    private String processName ;	
    private String itemID	 ;	
    private String portNumber ;	
    private String PID;	
    private String status;
	private String buttonLabel;

	public String getButtonLabel() {
		return buttonLabel;
	}

	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String pid) {
		PID = pid;
	}

	public Bundle() {

	}

	/**
	 * Takes all seven values positionally, in field order; compName fills componentName.
	 */
	public Bundle(String compName, String processName, String itemID,String portNumber, String PID, String status,String buttonLabel) {
		this.componentName = compName;
		this.processName = processName;
		this.itemID = itemID;
		this.portNumber = portNumber;
		this.PID = PID;		
		this.status= status;	
		this.buttonLabel = buttonLabel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
}
