/*
 * Controls a reporting explorer made of two parts, a server and a scheduler, through one lazily
 * created instance. Installation is found first by the inherited check and then by a Windows
 * registry check that also records the version, the beta marker and the legacy install path.
 * Starting and stopping handle the server first and the scheduler second, folding both results
 * into one code. On Unix, stopping calls a forceful stop on each named process, while starting,
 * and stopping elsewhere, runs an external command with -r or -s. Version, beta, active and
 * install-mode values are kept as Java properties under eimexplorer keys.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.EIMExplorerConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EIMExplorer extends ReportingComponent {
    /**
     * Public and static because the static win32ValidateDatas logs through it as well as the
     * instance methods.
     */
    public static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Filled on the first getInstance call and returned unchanged afterwards.
     */
    private static EIMExplorer eimExplorer = null;


    public static EIMExplorer getInstance() {

        if (eimExplorer == null) {
            eimExplorer = new EIMExplorer();
        } //if

        return (eimExplorer);

    } //getInstance




    /**
     * Is the legacy explorer installed--returns YES if its registry data
     * is valid and its install directory exists.
     *
     * @return boolean
     */
    public boolean isLegacyInstalledOnBox() {

        boolean success = false;
        logger.log(Level.FINE, "Start");

        if (!success) {
            // Unix is reported as not installed without any registry access.
            if (OsProperties.isUnix()) {
                success = false;
                logger.log(Level.FINE, "UNIX not supported"); //$NON-NLS-1$
            }
            else {
                try {
                    // On success this also stores the product version and beta version on this
                    // component as a side effect.
                    Registry registry = RegistryFactory.getRegistry();
                    success =
                            this.win32ValidateDatas(registry, "WsExplorer", this); //$NON-NLS-1$

                    // Runs whenever validation returns without throwing, so the beta version reads
                    // RELEASE even when validation returned false.
                    setBetaVersion("RELEASE"); //$NON-NLS-1$

                } //try
                catch (ServiceException e) {
                    logger.log(Level.SEVERE, "Service Exception occurred...", //$NON-NLS-1$
                          e);
                    success = false;
                }
            }

            if (success) {
                try {
                    Registry registry = RegistryFactory.getRegistry();
                    // The install path is read only after validation passed; the result stays true
                    // only if that path exists on disk.
                    String explorerHome = registry.getStringValue(4,
                                   "SOFTWARE\\Welrizo\\WsExplorer",
                                   "FullInstallPath", false);

                    if ((explorerHome != null)) {
                        File fileTester = new File(explorerHome);

                        if (fileTester.exists()) {
                            logger.log(Level.FINE,
                                       "***** Have " + this.getDisplayName() //$NON-NLS-1$
                                       + " *****"); //$NON-NLS-1$

                            // Records the found directory under eimexplorer.legacy.installpath for
                            // other code to read.
                            PropertiesUtils.setProperty(
                                    "eimexplorer.legacy.installpath",
                                    explorerHome, false);

                            success = true;
                        }
                        else {
                            success = false;
                        }
                    }
                }
                catch (ServiceException ex) {
                    // A registry failure here is logged at FINE only and reported as not
                    // installed.
                    logger.log(Level.FINE, ex.getMessage());
                    success = false;
                }
            }
        }

        return success;
    }


    /**
     *
     * @param regserv Registry
     * @param sectionName String
     * @param component WelrizoComponent
     * @throws ServiceException
     * @return boolean
     */
    public static boolean win32ValidateDatas(
            Registry regserv,
            String sectionName, WelrizoComponent component) throws
            ServiceException {

        // Registry value holding the version string within the section key.
        String productVersionKey = "Version";

        // Each check below returns false before anything is set on the component, so the component
        // is changed only when all checks pass.
        if (!regserv.keyExists(4,
                               "SOFTWARE\\Websense\\" +
                               sectionName)) {
            logger.log(Level.FINE, sectionName + " registry key not found");
            return false;
        }

        if (!regserv.valueExists(4,
                                 "SOFTWARE\\Websense\\" +
                                 sectionName,
                                 productVersionKey)) {
            logger.log(Level.WARNING, "ProductVersion value does not exist");
            return false;
        }

        String productVersion = regserv.getStringValue(4,
                "SOFTWARE\\Websense\\" + sectionName,
                productVersionKey, false);

        // A null value is turned into an empty string, which the next check then rejects.
        if(productVersion == null)
        {
            productVersion = "";
        }

        logger.log(Level.FINE,
                   sectionName + " version is::" + productVersion);

        if (productVersion.equalsIgnoreCase("")) {
            logger.log(Level.WARNING, "Product Version value is empty");
            return false;
        }

        // Short versions get a ".0" suffix: "7.5" has length 3 and is stored as "7.5.0", while
        // "7.50" or "7.5.1" are stored as read.
        if (productVersion.length() < 4) {
            component.setProductVersion(productVersion + ".0");
        }
        else {
            component.setProductVersion(productVersion);
        }
        // A successful validation always marks the component as a release build.
        component.setBetaVersion("RELEASE");

        return true;
    }


    /**
     * Is installed on filesystem?
     *
     * @return boolean
     */
    @Override
    public boolean isInstalledOnBox(){

       boolean success = false;
       logger.log(Level.FINE, "Searching for EIMExplorer");

       //use superclass (ReportingComponent) version

       success=super.isInstalledOnBox();

       // The legacy check runs only when the inherited check fails, so either kind of install
       // counts as installed.
       if (!success){
          //not found, fall back to the legacy check
           return isLegacyInstalledOnBox();
       }

       return success;
    }

    /**
     * The scheduler is stopped even when the explorer stop failed. The result is the scheduler
     * code minus 1 when the explorer code was nonzero: explorer 5 and scheduler 0 give -1, both 0
     * give 0.
     */
    @Override
    public int stopService()
            throws ConfigException{
        int code = 0;
        int discount = 0;
        code = stopExplorer();
        if (code != 0) {
             logger.warning("Explorer service didn't stop");
             discount = 1;
        }

        code = stopScheduler();
        return (code-discount);
    }

    /**
     * Same folding as stopService: the scheduler is started regardless, and a failed explorer
     * start lowers the scheduler code by 1.
     */
    @Override
    public int startService()
            throws ConfigException{
        int code = 0;
        int discount = 0;
        code = startExplorer();
        if (code != 0) {
             logger.warning("Explorer service didn't start");
             discount = 1;
        }

        code = startScheduler();
        return (code-discount);
    }

    private int stopExplorer()
            throws ConfigException
    {
        // On Unix the process is stopped by name and 0 is returned without checking the outcome.
        if(OsProperties.isUnix())
        {
            UnixProcessUtil.loopForcefulStop("ExplorerServer", 9000L, 10);
            return 0;
        }
        else
        {
            // Runs the command from getProcessCmd with -s, logging under the stop_eimexplorer
            // prefix in the system path.
            String processCmd = getProcessCmd();
            String logOutputDir = systemInfo.systemPath();
            String logPrefix = "stop_eimexplorer";
            // Initialize the code to a failure exit code.
            int code = -1;
            ArrayList args = new ArrayList();

            if(OsProperties.isUnix())
            {
                args.add(getUnixExecName());
            }

            args.add("-s");

            try
            {
                code =
                 runCmd(processCmd, args,
                                             logPrefix, logOutputDir);
            }
            catch(Throwable e)
            {
                // Any throwable from running the command, Errors included, reaches the caller as a
                // ConfigException.
                throw new ConfigException(e);
            }

            return code;
        }
    }

    private int stopScheduler()
            throws ConfigException
    {
        // Same pattern as stopExplorer, for the ExplorerScheduler process and the command from
        // getProcessCmdScheduler.
        if(OsProperties.isUnix())
        {
            UnixProcessUtil.loopForcefulStop("ExplorerScheduler", 9000L, 10);
            return 0;
        }
        else
        {
            String processCmd = getProcessCmdScheduler();
            String logOutputDir = systemInfo.systemPath();
            String logPrefix = "stop_eimScheduler";
            // Initialize the code to a failure exit code.
            int code = -1;
            ArrayList args = new ArrayList();

            if(OsProperties.isUnix())
            {
                args.add("ExplorerScheduler");
            }

            args.add("-s");

            try
            {
                code =
                 runCmd(processCmd, args,
                                             logPrefix, logOutputDir);
            }
            catch(Throwable e)
            {
                throw new ConfigException(e);
            }

            return code;
        }
    }

    /**
     * Starting always goes through an external command, on Unix too, where the arguments become
     * [ExplorerServer, -r] for the WelrizoAdmin command; on Windows they are just [-r].
     */
    private int startExplorer()
            throws ConfigException
    {
        String processCmd = getProcessCmd();
        String logOutputDir = systemInfo.systemPath();
        String logPrefix = "start_eimexplorer";
        // Initialize the code to a failure exit code.
        int code = -1;
        ArrayList args = new ArrayList();

        if(OsProperties.isUnix())
        {
            args.add(getUnixExecName());
        }

        args.add("-r");

        try
        {
            code =
             runCmd(processCmd, args,
                                         logPrefix, logOutputDir);
        }
        catch(Throwable e)
        {
            throw new ConfigException(e);
        }

        return code;
    }

    /**
     * On Unix the arguments become [ExplorerScheduler, -r]; the log prefix is start_eimScheduler.
     */
    private int startScheduler()
            throws ConfigException
    {
        String processCmd = getProcessCmdScheduler();
        String logOutputDir = systemInfo.systemPath();
        String logPrefix = "start_eimScheduler";
        // Initialize the code to a failure exit code.
        int code = -1;
        ArrayList args = new ArrayList();

        if(OsProperties.isUnix())
        {
            args.add("ExplorerScheduler");
        }

        args.add("-r");

        try
        {
            code =
             runCmd(processCmd, args,
                                         logPrefix, logOutputDir);
        }
        catch(Throwable e)
        {
            throw new ConfigException(e);
        }

        return code;
    }

    /**
     * isServiceRunning
     *
     * @return boolean
     * @throws ConfigException
     */
    public boolean isServiceRunning() throws ConfigException {
        // The scheduler is checked only when the explorer is running, so true means both parts are
        // running.
        boolean exec = this.isComponentRunning(getWinServiceName(),
                                                getUnixExecName());

        if(exec == true)
        {
            return this.isComponentRunning(getWinServiceNameScheduler(),
                                           "ExplorerScheduler");
        }
        else
        {
            return exec;
        }
    }

    /**
     * Windows checks the service name, every other system the process name; the other argument
     * goes unused in each call.
     */
    private boolean isComponentRunning(String service, String daemon)
    {
        if(OsProperties.isWindows())
        {
            return Win32ServiceUtil.serviceIsRunning(service);
        }

        return UnixProcessUtil.processIsRunning(daemon);
    }

    private String getProcessCmdScheduler() {
        String targetDir = systemInfo.systemPath();
        String explorerHome = targetDir;
        String processCmd = "";

        // On Linux the scheduler is driven by WelrizoAdmin in the system path; on any other system
        // the path is bin/ExplorerScheduler.exe under it.
        if (OsProperties.isLinux()) {
            String welrizoAdmin = "WelrizoAdmin";
            processCmd = explorerHome + File.separator + welrizoAdmin;
        } else {
            explorerHome = explorerHome + File.separator + "bin";
            processCmd = explorerHome + File.separator + "ExplorerScheduler.exe";
        }

        return processCmd;
    }


    /**
     * getProcessCmd
     *
     * @return String
     */
    protected String getProcessCmd() {
        String processCmd = "";
        String targetDir = systemInfo.systemPath();
        // During PRE_INSTALL with IN_PRE_FUSION_UPGRADE_MODE true, both the base directory and the
        // explorer directory move to reporting.home.installpath, the explorer one to its
        // Explorer/scripts; otherwise the explorer directory is bin under the system path.
        String installEvent = GenericPropertyCollector.getString("main.installevent");
        String explorerHome = targetDir + File.separator + "bin";

        if(installEvent.equals("PRE_INSTALL"))
        {
            if(GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE"))
            {
              targetDir = GenericPropertyCollector.getString("reporting.home.installpath");

              explorerHome = targetDir + File.separator + "Explorer"
                             + File.separator + "scripts";
            }
        }

        // On Windows an empty executable name leaves the command empty with only a warning;
        // elsewhere the command is WelrizoAdmin in the base directory, which the upgrade case
        // above also moves.
        if (OsProperties.isWindows()) {
            if (getWinExecName().equals("")) {
                logger.log(Level.WARNING,
                           "Exec name is empty in windows for " +
                           getDisplayName());
            }
            else {
                processCmd = explorerHome + File.separator + getWinExecName();
            }
        }
        else {
            String welrizoAdmin = "WelrizoAdmin";
            processCmd = targetDir + File.separator + welrizoAdmin;
        }

        return processCmd;
    }

    /**
     * getPluginSections
     *
     * @return String[]
     */
    public String[] getPluginSections() {
        return new String[] {"Uninstall",
                "SharedFiles",
                "WebSetup"};
    }



    /**
     * selectForInstall
     */
    public void selectForInstall() {
        setJavaProperty("eimexplorer.select", true);
    }

    /**
     * deselectForInstall
     */
    public void deselectForInstall() {
        setJavaProperty("eimexplorer.select", false);
    }

    /**
     * selectForUninstall
     */
    public void selectForUninstall() {
        setJavaProperty("uninstall.eimexplorer",
                        true);
    }

    /**
     * deselectForUninstall
     */
    public void deselectForUninstall() {
        setJavaProperty("uninstall.eimexplorer",
                        false);
    }

    /**
     * isSelected
     *
     * @return boolean
     */
    public boolean isSelected() {
        return getJavaBoolProperty("eimexplorer.select");
    }

    /**
     * isSelectedForUninstall
     *
     * @return boolean
     */
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.eimexplorer");
    }


    /**
     * getInstallPropertyName
     *
     * @return String
     */
    public String getInstallPropertyName() {
        return "eimexplorer.select";
    }

    /**
     * getUninstallPropertyName
     *
     * @return String
     */
    public String getUninstallPropertyName() {
        return "uninstall.eimexplorer";
    }

    /**
     * setProductVersion
     *
     * @param productVersion String
     */
    public void setProductVersion(String productVersion) {
        // Version, beta and active go through Java properties, so values stored by
        // win32ValidateDatas are read back by the matching getters.
        setJavaProperty("eimexplorer.productversion", productVersion);
    }

    /**
     * getProductVersion
     *
     * @return String
     */
    public String getProductVersion() {
        return getJavaStrProperty("eimexplorer.productversion");
    }

    /**
     * setBetaVersion
     *
     * @param betaVersion String
     */
    public void setBetaVersion(String betaVersion) {
        setJavaProperty("eimexplorer.betaversion", betaVersion);
    }

    /**
     * getBetaVersion
     *
     * @return String
     */
    public String getBetaVersion() {
        return getJavaStrProperty("eimexplorer.betaversion");
    }

    /**
     * setActive
     *
     * @param active String
     */
    public void setActive(String active) {
        setJavaProperty("eimexplorer.active", active);
    }

    /**
     * getActive
     *
     * @return String
     */
    public String getActive() {
        return getJavaStrProperty("eimexplorer.active");
    }

    /**
     * getEnumValue
     *
     * @return int
     */
    public int getEnumValue() {
        return 1262;
    }

    /**
     * getWinExecName
     *
     * @return String
     */
    public String getWinExecName() {
        return "ExplorerServer.exe";
    }

    /**
     * getUnixExecName
     *
     * @return String
     */
    public String getUnixExecName() {
        return "ExplorerServer";
    }

    /**
     * getUnixProcessName
     *
     * @return String
     */
    public String getUnixProcessName() {
        return "";
    }


    /**
     * getInstallMode
     *
     * @return String
     */
    public String getInstallMode() {
        return getJavaStrProperty("eimexplorer.installmode");
    }

    /**
     * getDisplayName
     *
     * @return String
     */
    public String getDisplayName() {
        return "Enterprise Explorer";
    }

    /**
     * getDescription
     *
     * @return String
     */
    public String getDescription() {
        // The description text is looked up in the message bundle by key rather than held here.
        return Messages.getString(
                "027823.EIMExplorerConst");
    }

    /**
     * getAliasName
     *
     * @return String
     */
    public String getAliasName() {
        return "eimexplorer";
    }

    /**
     * getWinServiceName
     *
     * @return String
     */
    public String getWinServiceName() {
        // Windows service checked for the explorer part by isServiceRunning.
        return "WelrizoCommunicationAgent";
    }


    /**
     * getWinServiceNameScheduler
     *
     * @return String
     */
    public String getWinServiceNameScheduler() {
        // Windows service checked for the scheduler part, only after the explorer service is found
        // running.
        return "WelrizoWFReportServer";
    }

    /**
     * getProductName
     *
     * @return String
     */
    public String getProductName() {
        return "Explorer";
    }

    /**
     * getSharedWebList
     *
     * @return String[]
     */
    public String[] getSharedWebList() {
        return EIMExplorerConst.SHARED_WEB_LIST;
    }

    /**
     * getOsWebList
     *
     * @return String[]
     */
    public String[] getOsWebList() {
        return EIMExplorerConst.OS_WEB_LIST;
    }

    /**
     * getProductReferenceBeanId
     *
     * @return String
     */
    public String getProductReferenceBeanId() {
        return "eimExplorerReference_Product_EIMExplorer";
    }


    /**
     * getPropertyClass
     *
     * @return GenericPropertyCollector
     */
    public GenericPropertyCollector getPropertyClass() {
        // Returns null, so this component supplies no property collector of its own.
        return null;
    }

    /**
     * getPriority
     *
     * @return int
     */
    public int getPriority() {
        return 2;
    }

}
