/*
 * Describes the "CPM Client Agent Pack" to the installer as a lazily created singleton. It
 * overrides the property accessors so that every setting goes straight to the static
 * GenericPropertyCollector store under "cpmagent.*" and "uninstall.cpmclientagentpack" keys. It
 * has no executables or service: the exec and service names are empty and stopService does
 * nothing. As a result, getProcessCmd in CPMComponent logs a warning and returns an empty command
 * for it.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.CPMAgentConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

public class CPMAgent extends CPMComponent {

    private static CPMAgent cpmAgent;

    /**
     * The first call creates the instance and later calls reuse it; the singleton itself holds no
     * state, since all settings live in GenericPropertyCollector.
     */
    public static CPMAgent getInstance() {
        if (cpmAgent == null){
            cpmAgent =  new CPMAgent();
        }
        return cpmAgent;
    }
    
    @Override
    public  String[] getPluginSections() {
        return new String[] { "Uninstall" };
    }
    
    @Override
    public int stopService() throws ConfigException{
        return 0;
    }

    @Override
    public void setJavaProperty(String property, boolean value) {
        GenericPropertyCollector.setBoolean(property, value);
    }
    
    @Override
    public void setJavaProperty(String property, String value) {
        GenericPropertyCollector.setString(property, value);
    }

    @Override
    public String getJavaStrProperty(String property) {

        return GenericPropertyCollector.getString(property);
    }

    @Override
    public boolean getJavaBoolProperty(String property) {

        return GenericPropertyCollector.getBoolean(property);
    }

    @Override
    public void selectForInstall() {

        setJavaProperty("cpmagent.select", true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("cpmagent.select", false);
    }

    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.cpmclientagentpack", true);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.cpmclientagentpack", false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("cpmagent.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.cpmclientagentpack");
    }
    
    @Override
    public String getInstallPropertyName(){
        return "cpmagent.select";
    }
    
    @Override
    public String getUninstallPropertyName(){
        return "uninstall.cpmclientagentpack";
    }
    
    @Override
    public void setProductVersion(String s) {
        setJavaProperty("cpmagent.productversion",s);
     }  

     @Override
     public String getProductVersion() {
        return getJavaStrProperty("cpmagent.productversion");
     }

    @Override
    public void setBetaVersion(String s) {
        setJavaProperty("cpmagent.betaversion",s);
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("cpmagent.betaversion");
    }

    @Override
    public void setActive(String s) {
        setJavaProperty("cpmagent.active",s);
    }
    
    @Override
    public String getActive(){
        return getJavaStrProperty("cpmagent.active");
    }
    
    @Override
    public int getEnumValue(){
        return 1260;
    }

    /**
     * An empty exec name makes CPMComponent.getProcessCmd take its warning branch and return an
     * empty command.
     */
    @Override
    public String getWinExecName() {
        return "";
    }

    @Override
    public String getUnixExecName() {
        return "";
    }

    @Override
    public String getUnixProcessName() {
        return "";
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("cpmagent.installmode");
    }

    @Override
    public String getDisplayName() {
        return "CPM Client Agent Pack";
    }

    /**
     * The description is looked up in the Messages bundle by key, so it follows the active locale.
     */
    @Override
    public String getDescription() {
        return Messages.getString("02598.CPMAgentConst");
    }

    @Override
    public String getAliasName() {
        return "cpmagent";
    }

    @Override
    public String getWinServiceName() {
        return "";
    }

    @Override
    public String getProductName() {
        return "CPMAgent";
    }

    @Override
    public String[] getSharedWebList() {
        return CPMAgentConst.SHARED_WEB_LIST;

    }

    @Override
    public String[] getOsWebList() {
        return CPMAgentConst.OS_WEB_LIST;
    }
    
    public String getProductReferenceBeanId() {		
		return "cpmAgentReference_Product_CPMAgent";		
	}
	public GenericPropertyCollector getPropertyClass() {		
		return null;		
	}
	
	/**
	 * Returns 1, the lowest of the values used by AuthServer (4), this class and CPMDocs (10).
	 */
	@Override
	public int getPriority() {
		return 1;
	}

}
