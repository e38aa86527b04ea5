/*
 * Describes the Linking Service component to the installer configuration. Install and uninstall
 * selection, version and active state are kept as Java properties under linkingservice.* and
 * uninstall.linkingservice keys, through the setters and getters inherited from EIMComponent. The
 * class supplies fixed executable, process and Windows service names. Start and stop go through
 * Windows service control on Windows and otherwise defer to EIMComponent, and one shared instance
 * is obtained through getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.LinkServiceConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.util.logging.Level;

@WelrizoDependecies
@Configurable
public class LinkingService extends EIMComponent {

    /**
     * Holds the shared instance; it stays null until the first getInstance call creates it.
     */
    private static LinkingService linkingService;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LinkingService getInstance() {
        if (linkingService == null) {
            linkingService = new LinkingService();
        }
        return linkingService;
    }

    /**
     * On Windows the service named by getWinServiceName is stopped directly, and a false result
     * from Win32ServiceUtil is logged and turned into -1 instead of an exception, while success
     * returns 0. Other systems use the inherited stop logic and its return code.
     */
    @Override
    public int stopService() throws ConfigException {
        int code = 0;
        if (OsProperties.isWindows()) {
            boolean stop = Win32ServiceUtil.stopService(this.getWinServiceName());
            if (!stop) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not stop " + this.getWinServiceName());
                code = -1;
            }
            return code;
        } else {
            return super.stopService();
        }
    }

    /**
     * Mirrors stopService: it returns 0 when Win32ServiceUtil starts the Windows service, returns
     * -1 with a warning when that call reports failure, and uses the inherited start logic
     * elsewhere.
     */
    @Override
    public int startService() throws ConfigException {
        int code = 0;
        if (OsProperties.isWindows()) {
            boolean start = Win32ServiceUtil.startService(this.getWinServiceName());
            if (!start) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not start " + this.getWinServiceName());
                code = -1;
            }
            return code;
        } else {
            return super.startService();
        }
    }

    /**
     * Writes the same key that getInstallPropertyName returns and isSelected reads, so the three
     * strings must change together.
     */
    @Override
    public void selectForInstall() {
        setJavaProperty("linkingservice.select",
                true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("linkingservice.select",
                false);
    }

    /**
     * The uninstall flag uses its own key, matching getUninstallPropertyName and
     * isSelectedForUninstall, so install and uninstall selection are tracked independently.
     */
    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.linkingservice",
                true);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.linkingservice",
                false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("linkingservice.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.linkingservice");
    }

    @Override
    public String getInstallPropertyName() {
        return "linkingservice.select";
    }

    @Override
    public String getUninstallPropertyName() {
        return "uninstall.linkingservice";
    }

    /**
     * Version, beta version and active state are plain strings, each stored and read back under
     * its own linkingservice.* key.
     */
    @Override
    public void setProductVersion(String version) {
        setJavaProperty("linkingservice.productversion", version);
    }

    @Override
    public String getProductVersion() {
        return getJavaStrProperty("linkingservice.productversion");
    }

    @Override
    public void setBetaVersion(String version) {
        setJavaProperty("linkingservice.betaversion", version);
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("linkingservice.betaversion");
    }

    @Override
    public void setActive(String active) {
        setJavaProperty("linkingservice.active", active);
    }

    @Override
    public String getActive() {
        return getJavaStrProperty("linkingservice.active");
    }

    @Override
    public int getEnumValue() {
        return 1278;
    }

    /**
     * Windows uses the .exe file name, while Unix uses the bare name both as the executable and as
     * the process name.
     */
    @Override
    public String getWinExecName() {
        return "LinkingService.exe";
    }

    @Override
    public String getUnixExecName() {
        return "LinkingService";
    }

    @Override
    public String getUnixProcessName() {
        return "LinkingService";
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("linkingservice.installmode");
    }

    @Override
    public String getDisplayName() {
        return "Linking Service";
    }

    @Override
    public String getDescription() {
        return Messages.getString("073001.LinkServerConst");
    }

    @Override
    public String getAliasName() {
        return "wls";
    }

    /**
     * This is the name that both startService and stopService pass to Win32ServiceUtil on Windows.
     */
    @Override
    public String getWinServiceName() {
        return "WelrizoLinkingService";
    }

    @Override
    public String getProductName() {
        return "LinkingService";
    }

    @Override
    public String[] getSharedWebList() {
        return LinkServiceConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return LinkServiceConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "linkServiceReference_Product_LinkService";
    }

    public GenericPropertyCollector getPropertyClass() {
        return null;
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
