/*
 * Models the Network Agent component: its selection, version and active flags live under "na." and
 * "uninstall.networkagent" properties, and during a fresh install it fills the interface-list
 * property from the network interfaces found through NAGetAllInterfaces. It counts as installed
 * when the inherited check succeeds under its current name or, failing that, when data under the
 * legacy name validates and the active flag is "yes". On Unix stopping is a repeated forceful stop
 * of its process; elsewhere the inherited stop runs. getInstance lazily creates the shared
 * instance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.NAConst;
import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.components.properties.NAProperties;
import com.welrizo.config.components.upgrade.UpgradeUtil;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.wiffle.WiffleService;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.installer.util.NAGetAllInterfaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

@WelrizoDependecies(dependencies={1240, 1242})
@Configurable
public class NetworkAgent extends EIMComponent {

    private static Logger logger = LoggingUtil.getGlobalLogger();

    private WiffleService wiffleService;

    private static NetworkAgent networkAgent;

    public void setWiffleService(WiffleService wiffleService) {
        this.wiffleService = wiffleService;
    }

    /**
     * Lazily created singleton (not synchronized).
     * @return the shared NetworkAgent instance
     */
    public static NetworkAgent getInstance() {
        if (networkAgent == null) {
            networkAgent = new NetworkAgent();
        }
        return networkAgent;
    }

    // Lookup outranks logging: both flags true give HTTP_AND_PROTOCOL, logging alone gives
    // HTTP_LOGGING_AND_PROTOCOL, and neither gives PROTOCOL_ONLY.
    private String getOperationMode() {
        boolean httpLookup = getJavaBoolProperty("na.lookup");
        boolean httpLogging = getJavaBoolProperty("na.logging");

        if (httpLookup) {
            return "HTTP_AND_PROTOCOL";
        }
        if (httpLogging) {
            return "HTTP_LOGGING_AND_PROTOCOL";
        }
        return "PROTOCOL_ONLY";
    }

    @Override
    public void validate() throws WelrizoInstallerException {
        boolean isValid = true;

        // An empty interface list only writes a warning to the config log; isValid is not changed
        // by this check.
        String naInterfaces = GenericPropertyCollector.getString("na.interfaces.list");
        if (StringUtil.isEmpty(naInterfaces)) {
            LoggingUtil.getConfigLogger().warning("Interface list cannot be empty. na.interfaces.list");
        }

        if (!isValid) {
            throw new WelrizoInstallerException();
        }
    }

    /**
     * populates the list of interfaces names to default NetworkAgent property.
     *
     * @return false if the interface list could not be built, true otherwise
     */
    public boolean validateSelectedInterfaces(final String driversPath) {
        logger.log(Level.INFO, "Start");

        // Its return value is not used; the call is made for what getInstance does before the mode
        // flag is read.
        EimMainProperties.getInstance();

        /* the interface list is only populated in fresh install mode */
        if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
            ArrayList interfacesList = null;
            try {
                // Any Throwable, including a failed cast of the returned list, is logged and turns
                // into false with the property left unchanged.
                interfacesList = new ArrayList((ArrayList) getNetworkInterfacesList(driversPath));
            } catch (Throwable ex) {
                LoggingUtil.getConfigLogger().config("Unexpected exception caught::details::" + ex.getMessage());
                return false;
            }

            // An empty interface list also returns false without touching na.interfaces.list.
            if (interfacesList == null || interfacesList.size() <= 0) {
                LoggingUtil.getConfigLogger().config("Could not retrieve list of network interfaces.");
                return false;
            }

            Iterator iter = interfacesList.iterator();

            // Each name is followed by a comma, so ["eth0","eth1"] becomes "eth0,eth1," with a
            // trailing comma that readers of the property must tolerate.
            StringBuffer sb = new StringBuffer();

            try {
                while (iter.hasNext()) {
                    sb.append((String) iter.next() + ",");
                }
            } catch (Exception ex) {
                LoggingUtil.getConfigLogger().config(ex.getMessage());
                return false;
            }

            PropertiesUtils.setProperty("na.interfaces.list", sb.toString(), false);
            logger.log(Level.FINE, "NA interfaces: na.interfaces.list");
        }

        logger.log(Level.INFO, "End");
        return true;
    }

    /**
     * Gets a list of network interfaces on this box.
     *
     * @return A list of interface names on the box.
     */
    public static List getNetworkInterfacesList(final String driversPath) {
        // Never returns null: any Throwable inside the try is logged and swallowed, and the list
        // is returned as filled so far, which can be empty if the lookup itself failed.
        ArrayList interfaceList = new ArrayList();
        try {
            NAGetAllInterfaces naGetAllInterfaces = new NAGetAllInterfaces(driversPath);

            //Fetches all the interfaces and returns an array of their names
            String[] allInterfaces = naGetAllInterfaces.getAllNetworkInterfaces();

            for (int i = 0; i < allInterfaces.length; i++) {
                logger.log(Level.FINE, "NIC: " + allInterfaces[i]);
            }

            // All names are added in one step, so a failure after this line still leaves the full
            // list in the result.
            interfaceList.addAll(Arrays.asList(allInterfaces));

            NAProperties.getInstance();

            if (OsProperties.isWindows()) {
                if (GenericPropertyCollector.getBoolean("na.nodevicefound")) {
                }
            }
            logger.log( Level.FINE, "Collected all interfaces");
        } catch (Throwable ex) {
            logger.log( Level.SEVERE, "General Exception occured while attempting to build a list of NICs", ex);
            LoggingUtil.getConfigLogger().config(ex.getMessage());
        }

        Iterator iter = interfaceList.iterator();
        while (iter.hasNext()) {
            logger.log( Level.FINE, "Some comment::" + (String) iter.next());
        }

        return interfaceList;
    }

    @Override
    public int stopService() throws ConfigException {
        if (OsProperties.isUnix()) {
            // On Unix the result is always 0 regardless of whether the process actually stopped;
            // other platforms use the inherited stop and its code.
            UnixProcessUtil.loopForcefulStop(getUnixProcessName(), 9000L, 10);
            return 0;
        }
        
        return super.stopService();
    }

    /*
     * Falls back to a check under the legacy component name.
     */
    @Override
    public boolean isInstalledOnBox() {
        // The current name is checked first; the legacy name is tried only when that check fails.
        if (super.isInstalledOnBox()) {
            return true;
        }

        return isInstalledOnBoxLegacyName();
    }

    @Override
    public boolean isOnBox() {
        // Delegating here makes isOnBox include the legacy-name fallback too.
        return isInstalledOnBox();
    }

    public boolean isInstalledOnBoxLegacyName() {
        String legacyname = getLegacyName();

        boolean success = false;

        if (OsProperties.isUnix()) {
            // Unix validates the legacy data directly, while Windows validates it through the
            // registry; a ServiceException on that path is logged and gives false.
            success = UpgradeUtil.getInstance().validateDatas(legacyname, ComponentFactory.getComponent(getEnumValue()));
        } else {
            try {
                Registry registry = RegistryFactory.getRegistry();
                success = UpgradeUtil.getInstance().win32ValidateDatas(registry, legacyname,
                        ComponentFactory.getComponent(getEnumValue()));

            } catch (ServiceException e) {
                LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Service Exception occurred...", e);
                return false;
            }
        }

        // Both are required: valid legacy data and an active flag of "yes" in any letter case,
        // such as "YES".
        if (success && getActive().equalsIgnoreCase("yes")) {
            LoggingUtil.getGlobalLogger().fine("***** Have NetworkAgent as TransClient *****");
            return true;
        }

        return false;
    }

    private String getLegacyName() {
        return "Transclient";
    }

    @Override
    public void selectForInstall() {
        // The key must match getInstallPropertyName and isSelected, which read the same flag.
        setJavaProperty("na.select", true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("na.select", false);
    }

    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.networkagent", true);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.networkagent", false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("na.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.networkagent");
    }

    @Override
    public String getInstallPropertyName() {
        return "na.select";
    }

    @Override
    public String getUninstallPropertyName() {
        return "uninstall.networkagent";
    }

    @Override
    public void setProductVersion(String s) {
        setJavaProperty("na.productversion", s);
    }

    @Override
    public String getProductVersion() {
        return getJavaStrProperty("na.productversion");
    }

    @Override
    public void setBetaVersion(String s) {
        setJavaProperty("na.betaversion", s);
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("na.betaversion");
    }

    @Override
    public void setActive(String s) {
        setJavaProperty("na.active", s);
    }

    @Override
    public String getActive() {
        return getJavaStrProperty("na.active");
    }

    @Override
    public int getEnumValue() {
        // isInstalledOnBoxLegacyName passes this value to ComponentFactory.getComponent to look
        // this component up.
        return 1245;
    }

    @Override
    public String getWinExecName() {
        return "NetworkAgent.exe";
    }

    @Override
    public String getUnixExecName() {
        return "NetworkAgent";
    }

    @Override
    public String getUnixProcessName() {
        return "NetworkAgent";
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("na.installmode");
    }

    @Override
    public String getDisplayName() {
        return "Network Agent";
    }

    @Override
    public String getDescription() {
        return Messages.getString("030016.NAConst");
    }

    @Override
    public String getAliasName() {
        return "na";
    }

    @Override
    public String getWinServiceName() {
        return "Welrizo Network Agent";
    }

    @Override
    public String getProductName() {
        return "networkagent";
    }

    @Override
    public String[] getSharedWebList() {
        return NAConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return NAConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "networkAgentReference_Product_NetworkAgent";
    }

    public String[] getBackupList() {
        return NAConst.BACKUP_LIST;
    }

    public GenericPropertyCollector getPropertyClass() {
        // Always null, so no property collector is tied to this component.
        return null;
    }

    /**
     * Ordering priority used when starting and stopping components.
     */
    @Override
    public int getPriority() {
        return 5;
    }  
}
