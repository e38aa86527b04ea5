/*
 * Describes "CPM Documentation" to the installer as a lazily created singleton. Its install and
 * uninstall selection flags are stored through the inherited property setters. It keeps no version
 * or active state: those setters discard their input and the getters return empty strings.
 * updateProductProperties only logs a message, and a backup list comes from CPMDocsConst.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.CPMDocsConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CPMDocs extends CPMComponent {

    private static CPMDocs cpmDocs;

    public static CPMDocs getInstance() {
        if (cpmDocs == null) {
            cpmDocs = new CPMDocs();
        }
        return cpmDocs;
    }

    @Override
    public void updateProductProperties( boolean isUninstall) {
        Logger.global.log(Level.FINE, "No registration needed for CPM Docs");
    }

    @Override
    public void selectForInstall() {

        setJavaProperty("cpmdocs.select", true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("cpmdocs.select", false);
    }

    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.cpmdocumentation", true);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.cpmdocumentation", false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("cpmdocs.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.cpmdocumentation");
    }
    
    @Override
    public String getInstallPropertyName(){
        return "cpmdocs.select";
    }
    
    @Override
    public String getUninstallPropertyName(){
        return "uninstall.cpmdocumentation";
    }
    
    /**
     * This setter and the other version and active setters below discard their argument, so
     * win32ValidateDatas would leave no trace on this component.
     */
    @Override
    public void setProductVersion(String s) {
     }

     @Override
     public String getProductVersion() {
        return "";
     }

    @Override
    public void setBetaVersion(String s) {
    }

    @Override
    public String getBetaVersion() {
        return "";
    }

    @Override
    public void setActive(String s) {
    }
    
    @Override
    public String getActive(){
        return "";
    }
    
    @Override
    public int getEnumValue(){
        return 1273;
    }

    /**
     * All three exec names are empty, so getProcessCmd logs a warning and returns "" for this
     * component.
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
        return "";
    }

    @Override
    public String getDisplayName() {
        return "CPM Documentation";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getAliasName() {
        return "";
    }

    @Override
    public String getWinServiceName() {
        return "";
    }

    @Override
    public String getProductName() {
        return "CPMDocs";
    }

    @Override
    public String[] getSharedWebList() {
        return CPMDocsConst.SHARED_WEB_LIST;

    }

    @Override
    public String[] getOsWebList() {
        return CPMDocsConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {		
		return "cpmDocsReference_Product_CPMDocs";		
	}
	
	/**
	 * Unlike the other CPM components in this document, this one also supplies a backup list,
	 * taken from CPMDocsConst.
	 */
	public String[] getBackupList() {		
		return CPMDocsConst.BACKUP_LIST;		
	}
	
	public GenericPropertyCollector getPropertyClass() {		
		return null;		
	}
	
	/**
	 * Returns 10, the highest of the priority values in AuthServer (4), CPMAgent (1) and this
	 * class.
	 */
	@Override
	public int getPriority() {
		return 10;
	}
	
}
