/*
 * Describes the sync service component, marked @Configurable. It keeps its selections, versions,
 * active flag and install mode as Java properties under syncservice keys. On Windows, its start
 * and stop drive the service named by getWinServiceName directly: success returns 0, and failure
 * logs a warning and returns -1. Other systems fall back to the superclass. It has no web lists,
 * reports priority 2, and getInstance creates one shared instance on first use.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.util.logging.Level;

@Configurable
public class SyncService extends EIMComponent {

    private static SyncService syncService;

    public static SyncService getInstance() {
        if (syncService == null) {
            syncService = new SyncService();
        }
        return syncService;
    }

    /**
     * Returns 0 when Win32ServiceUtil reports that the Windows service stopped, and -1 when it
     * reports failure. A failure is logged as a warning and not thrown, so callers must check the
     * code. On other systems the result, and any ConfigException, come from the inherited stop.
     */
    @Override
    public int stopService() throws ConfigException {
        final int code = 0;
        if (OsProperties.isWindows()) {
            boolean stop = Win32ServiceUtil.stopService(getWinServiceName());
            if (!stop) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not stop " + getWinServiceName());
                return -1;
            } else {
                return code;
            }
        } else {
            return super.stopService();
        }
    }

    /**
     * Mirrors stopService: 0 when the Windows service started, -1 with a logged warning when it
     * did not, and the inherited start elsewhere.
     */
    @Override
    public int startService() throws ConfigException {
        int code = 0;
        if (OsProperties.isWindows()) {
            boolean start = Win32ServiceUtil.startService(getWinServiceName());
            if (!start) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not start " + getWinServiceName());
                return -1;
            } else {
                return code;
            }
        } else {
            return super.startService();
        }
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("syncservice.select", false);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.syncservice", false);
    }

    @Override
    public String getActive() {
        return getJavaStrProperty("syncservice.active");
    }

    @Override
    public String getAliasName() {
        return "ss";
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("syncservice.betaversion");
    }

    @Override
    public String getDescription() {
        return Messages.getString("i18n.syncservice.description");
    }

    @Override
    public String getDisplayName() {
        return "Sync Service";
    }

    @Override
    public int getEnumValue() {
        return 1280;
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("syncservice.installmode");
    }

    @Override
    public String getInstallPropertyName() {
        return "syncservice.select";
    }

    /**
     * Returns a new empty array, so callers get no web entries to process for this component;
     * getSharedWebList does the same.
     */
    @Override
    public String[] getOsWebList() {
        return new String[0];
    }

    @Override
    public String getProductName() {
        return "SyncService";
    }

    @Override
    public String getProductVersion() {
        return getJavaStrProperty("syncservice.productversion");
    }

    @Override
    public String[] getSharedWebList() {
        return new String[0];
    }

    @Override
    public String getUninstallPropertyName() {
        return "uninstall.syncservice";
    }

    @Override
    public String getUnixExecName() {
        return "SyncService";
    }

    @Override
    public String getUnixProcessName() {
        return "";
    }

    @Override
    public String getWinExecName() {
        return ".exe";
    }

    @Override
    public String getWinServiceName() {
        // Service name used by both startService and stopService on Windows, so changing it
        // changes which service they control.
        return "WelrizoSyncService";
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("syncservice.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.syncservice");
    }

    @Override
    public void selectForInstall() {
        setJavaProperty("syncservice.select", true);
    }

    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.syncservice", true);
    }

    @Override
    public void setActive(String active) {
        setJavaProperty("syncservice.active", active);
    }

    @Override
    public void setBetaVersion(String betaVersion) {
        setJavaProperty("syncservice.betaversion", betaVersion);
    }

    @Override
    public void setProductVersion(String version) {
        setJavaProperty("syncservice.productversion", version);
    }

    /**
     * Priority 2, the lowest of the values 2, 3 and 10 reported by the components here that
     * override it.
     */
    @Override
    public int getPriority(){ return 2;}
    
}
