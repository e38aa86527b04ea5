/*
 * Installer component for the EIM server process that detects an existing install, checks the
 * user's choices and stops the running server. detect reads the installed version and sets up
 * properties, and deselects the component unless an upgrade is running. validate reads settings
 * from GenericPropertyCollector, logs every failed check, then throws once. stopService stops the
 * selected NetCache and UfpServer components first, then the EIM process or Windows service, then
 * runs the product's stop command. Selection, version and active state are kept as Java properties
 * under "filteringservice.*" and "uninstall.filteringservice" keys.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.EimServerConst;
import com.welrizo.config.components.properties.EimMainProperties;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;
import com.welrizo.config.version.VersionMediator;

import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * Installer component for the Filtering Service. It also stops and detects the
 * NetCache and UFP server components when those are selected.
 */
@WelrizoDependecies
@Configurable
public class FilteringService extends EIMComponent {

    /**
     * One logger shared by all instances; used only for version-comparison failures in detect.
     */
    private static Logger logger = LoggingUtil.getGlobalLogger();
    /**
     * Read only by detectActiveServices, which dereferences it, so setNetCache must be called
     * first; stopService uses NetCache.getInstance() instead of this field.
     */
    private NetCache netCache;
    private UfpServer ufpServer;
    /**
     * Cached by getInstance; null until the first call.
     */
    private static FilteringService filteringService;

    /**
     * @return the shared FilteringService instance, created on first use.
     */
    public static FilteringService getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (filteringService == null) {
            filteringService = new FilteringService();
        }
        return filteringService;
    }

    /**
     * @param netCache
     *            the NetCache installer component.
     */
    public void setNetCache(final NetCache netCache) {
        this.netCache = netCache;
    }

    /**
     * @param ufpServer
     *            the UfpServer installer component.
     */
    public void setUfpServer(final UfpServer ufpServer) {
        this.ufpServer = ufpServer;
    }

    /**
     * If the product is already installed, sets the installer mode from the
     * installed version and sets up the properties. Outside upgrade mode the
     * component is also deselected for install.
     */
    @Override
    public void detect(final String installerProductVersion, final String installerBetaVersion) {

        if (isInstalledOnBox()) {
            try {
                // The installer mode is set from the installed version before any properties are
                // set up; if parsing that version throws NumberFormatException, setupProperties is
                // skipped.
                VersionMediator.setInstallerMode(getVersion());
                // Both branches set up properties; outside upgrade mode the installed component is
                // also deselected so it is not installed again.
                if (!GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
                    setupProperties();
                    deselectForInstall();
                } else { // IN UPGRADE MODE
                    setupProperties();
                }
            } catch (NumberFormatException e) {
                // The failure is only logged, so detect returns normally and the component stays
                // as selected.
                logger.log(Level.SEVERE, "Unable to compare versions", e);
            }

        }
    }

    /**
     * Does nothing; this component adds no web entries to the execution list.
     */
    public void buildWebList(final Vector installExecutionList) {
        // Intentionally empty
    }

    @Override
    public boolean detectActiveServices(final Vector uninstallExecutionList) throws ServiceException {
        boolean exists = false;
        // The child components contribute only by adding entries to uninstallExecutionList; their
        // boolean results are not used.
        if (this.netCache.isSelected()) {
            this.netCache.detectActiveServices(uninstallExecutionList);
        }

        if (this.ufpServer.isSelected()) {
            this.ufpServer.detectActiveServices(uninstallExecutionList);
        }

        // The result is the superclass check for this component, since exists stays false.
        return super.detectActiveServices(uninstallExecutionList) || exists;

    }

    @Override
    public int stopService(final ArrayList customArgs) throws ConfigException {

        // Dependent components are stopped before the EIM server itself, and only when each is
        // selected.
        if (NetCache.getInstance().isSelected()) {
            NetCache.getInstance().stopService();
        }

        if (UfpServer.getInstance().isSelected()) {
            UfpServer.getInstance().stopService();
        }

        String processCmd = getProcessCmd();
        // An empty process command returns -1 at once: the dependents are already stopped, but the
        // EIM process and stop command are left alone.
        if (processCmd.equals("")) {
            return -1;
        }
        // Unix stops by process name; Windows stops by service name and also passes the process
        // command.
        if (OsProperties.isUnix()) {
            if (UnixProcessUtil.processIsRunning(getUnixProcessName())) {
                if (!UnixProcessUtil.stopProcess(getUnixProcessName())) {
                    // A failed stop raises a localized ConfigException, so the stop command below
                    // is never run.
                    final String errmsg = Messages.getString("01362.FilteringService", getUnixExecName());
                    throw new ConfigException(errmsg);
                }
            }
        } else { // Windows
            if (Win32ServiceUtil.serviceIsRunning(getWinServiceName())) {
                if (!Win32ServiceUtil.stopService(getWinServiceName(), processCmd)) {
                    final String errmsg = Messages.getString("01362.FilteringService", getWinServiceName());
                    throw new ConfigException(errmsg);
                }
            }
        }

        // The command log goes under the install path with the prefix "stop_EIMServer".
        String logOutputDir = GenericPropertyCollector.getString("main.installpath");
        final String logPrefix = "stop" + "_" + this.getProductName();

        ArrayList args = null;
        // Null or empty customArgs gives the default ["-s"]; otherwise the caller's list is used
        // as is and is changed by the insert below.
        if ((customArgs == null) || (customArgs.size() == 0)) {
            // standard stop args: -s
            args = new ArrayList();
            args.add("-s");
        } else {
            // custom args
            args = customArgs;
        }

        // On Unix the product name goes first
        if (OsProperties.isUnix()) {
            // On Unix the default becomes ["EIMServer", "-s"]; custom args get "EIMServer"
            // prepended the same way.
            args.add(0, getProductName());
        }

        int code = -1;
        try {
            // The exit code from runCmd is returned as is; any Throwable, including Errors, is
            // wrapped in a ConfigException.
            code = runCmd(processCmd, args, logPrefix, logOutputDir);
        } catch (final Throwable e) {
            throw new ConfigException(e);
        }
        return code;
    }

    @Override
    public void validate() throws WelrizoInstallerException {
        // Every check runs and logs its own warning before the single exception, so one pass
        // reports all invalid settings.
        boolean isValid = true;

        // Validate Filtering Service.
        if (isSelected()) {
            if (!validateInitPolicy()) {
                LoggingUtil.getDdiLogger().warning("Invalid Filtering Service Init Policy.");
                isValid = false;
            }
            // Runs before the integration check because a standalone choice sets the integration
            // to WNA, which the integration check then reads.
            if (!validateDeploymentChoice()) {
                LoggingUtil.getDdiLogger().warning("Invalid FilteringService Deployment Choice chosen.");
                isValid = false;
            }

            if (!validateFilteringIntegration()) {
                LoggingUtil.getDdiLogger().warning("Invalid FilteringService Integration chosen.");
                isValid = false;
            }
            if (!validateFilteringServiceInstallChoice()) {
                LoggingUtil.getDdiLogger().warning("Invalid FilteringService Installation Choice.");
                isValid = false;
            }

        } else {
            // Not selected.
            if (!validateFilteringIP()) {
                LoggingUtil.getDdiLogger().warning("Invalid FilteringService IP Address.");
                isValid = false;
            }

        }

        // The ports are checked for a selected Filtering Service as for a remote one: nothing else
        // checks them before they are written into its configuration.
        if (!validateEIMServerPort()) {
            LoggingUtil.getDdiLogger().warning("Invalid EIMServer Port.");
            isValid = false;
        }

        if (!validateMessagePort()) {
            LoggingUtil.getDdiLogger().warning("Invalid FilteringService Message Port.");
            isValid = false;
        }

        if (!isValid) {
            // The exception carries no message; the details are in the warnings logged above.
            throw new WelrizoInstallerException();
        }
    }

    private boolean validateDeploymentChoice() {
        final String choice = GenericPropertyCollector.getString("filteringservice.deploychoice");
        // Matching ignores case, so "Standalone" or "INTEGRATE" pass.
        if (choice.equalsIgnoreCase("standalone")
            || choice.equalsIgnoreCase("integrate")) {

            setWna(choice);
            return true;
        } else {
            return false;
        }
    }

    private void setWna(final String choice) {
        // An "integrate" choice leaves the integration property as the user set it.
        if ("standalone".equalsIgnoreCase(choice)) {
            GenericPropertyCollector.setString("filteringservice.integration", "WNA");
        }
    }

    private boolean validateInitPolicy() {
        final String choice = GenericPropertyCollector.getString("filteringservice.initpolicy");
        // Only "monitor" or "default", in any case, are accepted.
        if (choice.equalsIgnoreCase("monitor")
            || choice.equalsIgnoreCase("default")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean validateFilteringServiceInstallChoice() {
        final String choice = GenericPropertyCollector.getString("filteringservice.install.choice");
        final String[] installChoices = EimServerConst.INSTALL_CHOICES;
        // The first case-insensitive match returns true; no match, or an empty list, returns
        // false.
        for (int i = 0; i < installChoices.length; i++) {
            if (choice.equalsIgnoreCase(installChoices[i])) {
                return true;
            }
        }
        return false;
    }

    private boolean validateFilteringIntegration() {
        final String integration = GenericPropertyCollector.getString("filteringservice.integration");
        final String[] knownIntegrations = EimServerConst.INTEGRATION_CHOICES;
        // Same matching as the install-choice check, against the known integrations.
        for (int i = 0; i < knownIntegrations.length; i++) {
            if (integration.equalsIgnoreCase(knownIntegrations[i])) {
                return true;
            }
        }
        return false;
    }

    private boolean validateFilteringIP() {

        boolean valid = false;
        String possibleIP = "";

        // validate calls this only when not selected, so the host IP is used when the service is
        // already installed here and the remote filtering IP otherwise.
        if (isSelected() || isInstalledOnBox()) {
            possibleIP = GenericPropertyCollector.getString("main.host.ip");

        } else {
            possibleIP = GenericPropertyCollector.getString("filteringservice.ip");
        }

        // An empty IP is invalid without calling the address validator.
        if (StringUtils.isNotEmpty(possibleIP)) {
            valid = NetworkUtil.validateIPAddress(possibleIP);
        }

        return valid;
    }

    private boolean validateMessagePort() {
        boolean valid = true;
        final String displayName = getDisplayName();
        EimMainProperties.getInstance();
        // Only a fresh install checks the port; otherwise the existing port is kept and true is
        // returned.
        if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
            final String port = GenericPropertyCollector.getString("filteringservice.message.port");
            try {
                // A range error is logged with the bad port value and counted as invalid rather
                // than passed on.
                valid = PortUtil.validatePortAndRange(port);
            } catch (WelrizoInstallerException ex) {
                LoggingUtil.dataDrivenLog(displayName + " Message Port: " + ex.getMessage(), port);
                valid = false;
            }
        }
        return valid;
    }

    private boolean validateEIMServerPort() {
        boolean valid = true;

        final String displayName = getDisplayName();
        EimMainProperties.getInstance();
        // Same rule as the message port: only checked on a fresh install.
        if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE")) {
            final String port = GenericPropertyCollector.getString("filteringservice.port");
            try {
                valid = PortUtil.validatePortAndRange(port);
            } catch (WelrizoInstallerException ex) {
                // Treated as invalid and logged with the offending port value, as for the message
                // port.
                valid = false;
                LoggingUtil.dataDrivenLog(displayName + " Port: " + ex.getMessage(), port);
            }
        }
        return valid;

    }

    @Override
    public void selectForInstall() {
        // This key must match getInstallPropertyName and isSelected so all three read and write
        // the same flag.
        this.setJavaProperty("filteringservice.select", true);
    }

    @Override
    public void deselectForInstall() {
        this.setJavaProperty("filteringservice.select", false);
    }

    @Override
    public void selectForUninstall() {
        // Must match getUninstallPropertyName and isSelectedForUninstall.
        this.setJavaProperty("uninstall.filteringservice", true);
    }

    @Override
    public void deselectForUninstall() {
        this.setJavaProperty("uninstall.filteringservice", false);
    }

    @Override
    public boolean isSelected() {
        // The flag that validate, detectActiveServices and the other components check for this
        // service.
        return this.getJavaBoolProperty("filteringservice.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return this.getJavaBoolProperty("uninstall.filteringservice");
    }

    @Override
    public String getInstallPropertyName() {
        // Returns the same key that selectForInstall and isSelected use.
        return "filteringservice.select";
    }

    @Override
    public String getUninstallPropertyName() {
        // Returns the same key that selectForUninstall and isSelectedForUninstall use.
        return "uninstall.filteringservice";
    }

    @Override
    public void setProductVersion(final String s) {
        this.setJavaProperty("filteringservice.productversion", s);
    }

    @Override
    public String getProductVersion() {
        return this.getJavaStrProperty("filteringservice.productversion");
    }

    @Override
    public void setBetaVersion(final String s) {
        this.setJavaProperty("filteringservice.betaversion", s);
    }

    @Override
    public String getBetaVersion() {
        return this.getJavaStrProperty("filteringservice.betaversion");
    }

    @Override
    public void setActive(final String s) {
        this.setJavaProperty("filteringservice.active", s);
    }

    @Override
    public String getActive() {
        return this.getJavaStrProperty("filteringservice.active");
    }

    @Override
    public int getEnumValue() {
        return 1242;
    }

    @Override
    public String getWinExecName() {
        return "EIMServer.exe";
    }

    @Override
    public String getUnixExecName() {
        return "EIMServer";
    }

    @Override
    public String getUnixProcessName() {
        // stopService uses this name on Unix to check whether the process is running and to stop
        // it.
        return "EIMServer";
    }

    @Override
    public String getInstallMode() {
        return this.getJavaStrProperty("filteringservice.installmode");
    }

    @Override
    public String getDisplayName() {
        return "Filtering Service";
    }

    @Override
    public String getDescription() {
        return Messages.getString("02860.EimServerConst");
    }

    @Override
    public String getAliasName() {
        return "filtering";
    }

    @Override
    public String getWinServiceName() {
        // stopService uses this name on Windows to check and stop the service.
        return "Welrizo EIM Server";
    }

    @Override
    public String getProductName() {
        // Used in the stop log prefix and as the first stop argument on Unix.
        return "EIMServer";
    }

    @Override
    public String[] getSharedWebList() {
        return EimServerConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return EimServerConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "filteringServiceReference_Product_FilteringService";
    }

    @Override
    public int getPriority() {
        return 6;
    }

}
