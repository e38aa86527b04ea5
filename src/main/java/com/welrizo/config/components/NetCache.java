/*
 * Represents a component whose install and uninstall selection follows the filtering-service
 * integration property instead of its own flags: both selection checks are true only when that
 * property equals "NWA". Most setters and several getters only log a SEVERE message through the
 * global logger and return an empty string or -1, so they store and read nothing. The executable,
 * process and Windows service names and the web and backup lists are fixed values. getInstance
 * lazily creates one shared instance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.NetCacheConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NetCache extends EIMComponent {

    private static NetCache netcache;

    @Override
    public void selectForInstall() {
        // Selection cannot be changed through this component; the call only logs, because
        // isSelected derives its answer from the integration property.
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!"); 
    }

    @Override
    public void deselectForInstall() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public void selectForUninstall() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public void deselectForUninstall() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public String getInstallPropertyName() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public String getUninstallPropertyName() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public boolean isSelected() {
        // The comparison is case-sensitive, so "nwa" or " NWA" gives false.
        String integration = GenericPropertyCollector.getString("filteringservice.integration");
        if (integration.equals("NWA")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSelectedForUninstall() {
        // Uses the same test as isSelected, so install and uninstall selection always agree for
        // this component.
        String integration = GenericPropertyCollector.getString("filteringservice.integration");
        if (integration.equals("NWA")) {
            return true;
        }
        return false;
    }

    @Override
    public void setProductVersion(String s) {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public String getProductVersion() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public void setBetaVersion(String s) {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public String getBetaVersion() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public void setActive(String s) {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
    }

    @Override
    public String getActive() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public String getWinExecName() {
        return "wsnetcache.exe";
    }

    @Override
    public String getUnixExecName() {
        return "wsnetcache";
    }

    @Override
    public String getUnixProcessName() {
        return "wsnetcache";
    }

    @Override
    public String getInstallMode() {
        // No install mode is stored for this component, so an empty string is always returned.
        return "";
    }

    @Override
    public String getDisplayName() {
        return "Welrizo NetCache Service";
    }

    @Override
    public String[] getSharedWebList() {
        return NetCacheConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return NetCacheConst.OS_WEB_LIST;
    }

    @Override
    public String getProductName() {
        return "NWA";
    }

    public String[] getBackupList() {
        return NetCacheConst.BACKUP_LIST;
    }

    @Override
    public int getEnumValue() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        // -1 is returned after the log message in place of an identifier.
        return -1;
    }

    @Override
    public String getDescription() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public String getAliasName() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    @Override
    public String getWinServiceName() {
        // Same text as getDisplayName; this value serves as the Windows service name.
        return "Welrizo NetCache Service";
    }

    public String getProductReferenceBeanId() {
        Logger.global.log(Level.SEVERE, "NOT SUPPOSE TO BE HERE!!!");
        return "";
    }

    public static NetCache getInstance() {
        // Not synchronized: concurrent first calls could each create an instance, and only the
        // last assignment is kept.
        if (netcache == null) {
            netcache = new NetCache();
        }
        return netcache;
    }

    public GenericPropertyCollector getPropertyClass() {
        // Always null, so no property collector is tied to this component.
        return null;
    }
}
