/*
 * Describes the Log Server reporting component to the installer. Selection, version and active
 * state live in logserver.* and uninstall.logserver properties, and fixed names identify its
 * executable and Windows service. Detection falls back from the inherited check to a Windows
 * registry search for an older Reporter-based install, whose version getCleanVersion normalizes.
 * Start, stop and running checks involve ReporterShared before the Log Server itself. Validation
 * builds database credentials from the collected logserver.* properties, checks the login through
 * DBConfigUtil and requires a database path, while setupProperties records whether a legacy
 * connection string can be built.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.LogServerConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.database.DBConfigUtil;
import com.welrizo.config.util.database.DBConnectionString;
import com.welrizo.config.util.database.DBCredentials;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

@WelrizoDependecies
@Configurable
public class LogServer extends ReportingComponent {

    private static Logger logger = LoggingUtil.getGlobalLogger();


    /**
     * Creates the instance held in the logServer field at the end of the class on the first call,
     * then returns that same object on every later call.
     */
    public static LogServer getInstance() {

        if (logServer == null) {
            logServer = new LogServer();
        }

        return logServer;

    }

    /**
     * When the inherited check finds nothing, a legacy install found by detectLegacyLogServer also
     * counts as installed. Its cleaned version becomes the product version and the beta version is
     * set to RELEASE.
     */
    @Override
    public boolean isInstalledOnBox() {

        boolean detected = false;

        detected = super.isInstalledOnBox();

        if (!detected) {
            String onBoxVersion = detectLegacyLogServer();
            // Every path through detectLegacyLogServer and getCleanVersion yields a string that
            // starts as "", so an empty result means not found and no null check is needed.
            if (!onBoxVersion.equals("")) {
                logger.log(Level.FINE, "Older LogServer version \"" + onBoxVersion + "\" found on box");
                this.setProductVersion(onBoxVersion);
                this.setBetaVersion("RELEASE");
                detected = true;
            }
        }

        return detected;
    }

    @Override
    public void setupProperties() {

        super.setupProperties();

        logger.info("modus operandus::" +InstallMode.getMode());
        if (InstallMode.inUpgradeMode()) {
    		logger.info("does you do or does you don't? Take access.");
        }
        try {
            // Looks up the local policy server address and port from the install target dir, then
            // tries to build the legacy database connection string from them.
            String installDir = InstallerConf.getInstance().getTargetDir();
            String policyServerIp = PolicyServerAPI.getLocalPolicyServerIP(installDir);
            String policyServerPort = PolicyServerAPI.getLocalPolicyServerPort(installDir);
           
            // The returned string is discarded; the call matters only for whether it throws
            // ConfigException, which marks the database check as failed.
            DBConnectionString.getLegacyConnectionString(policyServerIp, policyServerPort);
            this.setDbVerifyStatus(true);
        } catch (ConfigException e) {
            this.setDbVerifyStatus(false);
        }
    }


    /**
     * Stores the inverse of the argument: dbverify.failed becomes "false" after a successful check
     * and "true" after a failure.
     */
    private void setDbVerifyStatus(boolean success) {
        PropertiesUtils.setProperty("dbverify.failed", String.valueOf(!success), false);
    }


    @Override
    public int stopService() throws ConfigException {
        // ReporterShared is stopped first and its return code is ignored; callers receive only the
        // inherited stop result.
        ReporterShared.getInstance().stopService();
        return super.stopService();
    }

    @Override
    public int startService() throws ConfigException {
        // ReporterShared is started first with its return code ignored, and the inherited start
        // result is returned.
        ReporterShared.getInstance().startService();
        return super.startService();
    }

    @Override
    public boolean isServiceRunning() throws ConfigException {
        // Reports running only when both ReporterShared and the Log Server run; when the shared
        // component is down, the inherited check is never called.
        if (ReporterShared.getInstance().isServiceRunning()) {
            return super.isServiceRunning();
        } else {
            return false;
        }
    }

	/**
     * Detects an older LogServer installation from the Windows registry.
     *
     * @return the version found on the box, or an empty string if none.
     */
    private String detectLegacyLogServer() {
        String repVersion = "";
        Registry reg = null;
        String currentItem = "";
        boolean gotReporterBase = false;
        String reporterHome = "";
        // Unix has no registry, so detection goes to the Unix variant, which always returns an
        // empty string.
        if (OsProperties.isUnix()) {
            return detectLegacyLogServerUnix();
        }
        try {
            reg = RegistryFactory.getRegistry();
            /* First get the install dir from the app path
             * this way if this is run on a system with a reporter
             * but there are no files we won't install on top of it
             */
            if (!reg.keyExists(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter", "")) {
                logger.log(Level.FINE, "Did not find Reporter App Path");
                return "";
            }

            // The Path value of the App Paths entry gives the Reporter home; if that directory is
            // missing on disk, nothing is reported even though the key exists.
            reporterHome = reg.getStringValue(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter", "Path", false);
            logger.log(Level.FINE, "Reporting path points to " + reporterHome);

            if (!new File(reporterHome).exists()) {
                logger.log(Level.FINE, "Cannot verify Reporter Home Path on system");
                return "";
            }


            // find the first known Reporter version present in the registry
            ArrayList<String> reporterVersions = new ArrayList<String>(Arrays.asList(LogServerConst.LOGSERVER_VERSIONS));
            // Versions are tried in LOGSERVER_VERSIONS order and the first key found under
            // REPORTER_BASE_KEY wins, so that array's order decides the result when several exist.
            Iterator iter = reporterVersions.iterator();
            while (iter.hasNext()) {
                currentItem = (String) iter.next();
                if (reg.keyExists(4, REPORTER_BASE_KEY + "\\" + currentItem)) {
                    repVersion = currentItem;
                    gotReporterBase = true;
                    break;
                }
            }

            // A Reporter version alone is not enough: the InstalledComponents\LogServer key must
            // also exist, otherwise the result is cleared to an empty string.
            if (gotReporterBase) {
                logger.log(Level.FINE, "Found Reporter base registry");
                /* see if log server was installed */
                if (reg.keyExists(4, LOGSERVER_KEY)) {
                    //also clean up version
                    repVersion = getCleanVersion(repVersion);
                } else {
                    repVersion = "";
                    logger.log(Level.FINE, "Cannot find LogServer in InstalledComponent");
                }

            } else {
                logger.log(Level.FINE, "Cannot find LogServer as InstalledComponent");
                repVersion = "";
            }
        } catch (ServiceException e) {
            // On a registry failure the method returns whatever repVersion holds at that moment.
            // That value is empty unless the failure happened after a version key had already
            // matched.
            logger.log(Level.SEVERE, "Problem with registry services", e);
            return repVersion;
        }
        logger.log(Level.INFO, "end");
        return repVersion;
    }

    private String detectLegacyLogServerUnix() {
        // Nothing to do in UNIX
        logger.log(Level.FINE, "Nothing to do in UNIX");
        return "";
    }


    private String getCleanVersion(String fullVersion) {
        String version = "";
        if (fullVersion.startsWith("5.0.1")) {
            version = "5.0.1";
        } else if (fullVersion.startsWith("5.0")) {
            version = "5.0.0";
        } else if (fullVersion.startsWith("5.1")) {
            version = "5.1.0";
        } else if (fullVersion.startsWith("5.2")) {
            version = "5.2.0";
        } else if (fullVersion.length() < 4) {
            version = fullVersion + ".0";
        }
        return version;
    }

	/**
     * A helper method to get all Install Mode-specific sections of the
     * XML plugin for a particular component.
     * - Will return a String array of the section names.
     *
     * @return - String Array of sections.
     */
    @Override
    public String[] getPluginSections() {
        return new String[]{"Uninstall", "SharedFiles", "ReporterSharedFiles"};
    }

	/**
     * This method assembles the process name for the process management of
     * the specified product component. Since paths are conditional on
     * different components, and the OS being different, the format must
     * be generated at runtime.
     *
     * @return - process name for specified product.
     */
    @Override
    protected String getProcessCmd() {
        String processCmd = "";
        // get install path
        String targetDir = GenericPropertyCollector.getString("main.installpath");
        String installEvent = GenericPropertyCollector.getString("main.installevent");
        // During PRE_INSTALL of a pre-fusion upgrade, the command points at LogServer.exe inside a
        // LogServer folder under reporting.home.installpath, with no bin folder, and is returned
        // before any OS check. For example, a reporting home of C:\Rep gives
        // C:\Rep\LogServer\LogServer.exe.
        if (installEvent.equals("PRE_INSTALL")) {
            if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
                if (GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
                    targetDir = GenericPropertyCollector.getString("reporting.home.installpath");
                    targetDir += File.separator + "LogServer";
                    processCmd = targetDir + File.separator + this.getWinExecName();
                    return processCmd;
                }
            }
        }
        // In every other case Windows uses main.installpath plus bin plus LogServer.exe.
        // getUnixExecName returns an empty string for this class, so on Unix a warning is logged
        // and an empty command is returned.
        if (OsProperties.isWindows()) {

            if (this.getWinExecName().equals("")) {
                logger.log(Level.WARNING, "Exec name is empty in windows for " + this.getDisplayName());
            } else {
                processCmd = targetDir + File.separator + "bin" + File.separator + this.getWinExecName();
            }
        } else {
            if (this.getUnixExecName().equals("")) {
                logger.log(Level.WARNING, "Exec name is empty in unix for " + this.getDisplayName());
            } else {
                // On Unix the command is the WelrizoAdmin entry in the install dir, not the exec
                // name.
                String welrizoAdmin = "WelrizoAdmin";
                processCmd = targetDir + File.separator + welrizoAdmin;
            }
        }
        return processCmd;
    }

	/**
     * This method validates the input data for LogServer by checking
     * the database server login and database path.
     *
     * @throws WelrizoInstallerException required data is not available.
     */
    @Override
    public void validate()
            throws WelrizoInstallerException {
        // The reason for a failure is already logged by authenticateDatabaseServer through
        // dataDrivenLog, so the exception thrown here carries no message.
        boolean isValid = authenticateDatabaseServer();

        if (!isValid) {
            throw new WelrizoInstallerException();
        }
    }

	/**
     * This method is used to verify authentication to the database server.
     *
     * @return true - if authentication to the database server is successful.
     */
    private boolean authenticateDatabaseServer() {
        boolean isValid = true;

        DBCredentials dbCred = generateDBCred();

        // A null credential means the database server name was empty, which generateDBCred has
        // already logged, so nothing more is logged here.
        if (dbCred != null) {
            DBConfigUtil dbConfig = new DBConfigUtil(dbCred);
            isValid = dbConfig.isCredentialsValid();

            // The database path is checked only after a successful login, so an empty
            // logserver.databasepath is reported only when the credentials work.
            if (isValid) {
                String dbPath = GenericPropertyCollector.getString("logserver.databasepath");

                if (dbPath.length() == 0) {
                    isValid = false;
                    LoggingUtil.dataDrivenLog("LogServer Database path must not be empty", "logserver.databasepath");
                }
            } else {
                LoggingUtil.dataDrivenLog("LogServer DB login failed");
            }
        } else {
            isValid = false;
        }

        return isValid;
    }

	/**
     * This method will generate DBCredentials base on user's inputs
     *
     * @return dbCred
     */
    private DBCredentials generateDBCred() {
        DBCredentials dbCred = new DBCredentials();
        String user, password;

        boolean trustedMode = GenericPropertyCollector.getBoolean("logserver.trusted");
        String machine = GenericPropertyCollector.getString("logserver.server");

        // In trusted mode the user name and password are blank; otherwise the stored password is
        // passed through PolicyServerAPI.blowfishDecrypt before use.
        if (trustedMode) {
            user = "";
            password = "";
        } else {
            user = GenericPropertyCollector.getString("logserver.username");
            String dbUserPasswordStandard = GenericPropertyCollector.getString("logserver.password");
            dbUserPasswordStandard = PolicyServerAPI.blowfishDecrypt(dbUserPasswordStandard);
            password = dbUserPasswordStandard;
        }

        // An empty server name returns null before any credential field is set. Otherwise the
        // default database name from ReporterShared is written back to logserver.database, so the
        // collected properties and the credentials name the same database.
        if (StringUtil.isEmpty(machine)) {
            LoggingUtil.dataDrivenLog("LogServer Database Server cannot be empty", "logserver.server");
            return null;
        } else {
            //look up which default database name to use
            String defDBName = ReporterShared.getInstance().getDefaultDBName();
            GenericPropertyCollector.setString("logserver.database", defDBName);
        }

        dbCred.setTrusted(trustedMode);
        dbCred.setMachineName(machine);
        dbCred.setUserName(user);
        dbCred.setPassword(password);
        dbCred.setDbName(ReporterShared.getInstance().getDefaultDBName());
        return dbCred;
    }

    @Override
    public void selectForInstall() {
        // The selection keys here must match getInstallPropertyName, getUninstallPropertyName and
        // the isSelected readers below.
        setJavaProperty("logserver.select", true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("logserver.select", false);
    }

    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.logserver", true);

    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.logserver", false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("logserver.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.logserver");
    }

    @Override
    public String getInstallPropertyName() {
        return "logserver.select";
    }

    @Override
    public String getUninstallPropertyName() {
        return "uninstall.logserver";
    }

    @Override
    public void setProductVersion(String version) {
        setJavaProperty("logserver.productversion", version);
    }

    @Override
    public String getProductVersion() {
        return getJavaStrProperty("logserver.productversion");
    }

    @Override
    public void setBetaVersion(String version) {
        setJavaProperty("logserver.betaversion", version);
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("logserver.betaversion");
    }

    @Override
    public void setActive(String active) {
        setJavaProperty("logserver.active", active);
    }

    @Override
    public String getActive() {
        return getJavaStrProperty("logserver.active");
    }

    @Override
    public int getEnumValue() {
        return 1248;
    }

    @Override
    public String getWinExecName() {
        return "LogServer.exe";
    }

    @Override
    public String getUnixExecName() {
        // Both Unix names are empty, which is why getProcessCmd produces no Unix command for this
        // component.
        return "";
    }

    @Override
    public String getUnixProcessName() {
        return "";
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("logserver.installmode");
    }

    @Override
    public String getDisplayName() {
        return "Log Server";
    }

    @Override
    public String getDescription() {
        return Messages.getString("02960.LogServerConst");
    }

    @Override
    public String getAliasName() {
        return "ls";
    }

    @Override
    public String getWinServiceName() {
        return "WelrizoLogServer";
    }

    @Override
    public String getProductName() {
        return "LogServer";
    }

    @Override
    public String[] getSharedWebList() {
        return LogServerConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return LogServerConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "logServerReference_Product_LogServer";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    private String REPORTER_BASE_KEY = "SOFTWARE\\Welrizo Inc\\Welrizo Reporter";
    /**
     * Built from REPORTER_BASE_KEY, which must stay declared above this line because Java
     * initializes instance fields in textual order and rejects a forward reference in this
     * initializer.
     */
    private String LOGSERVER_KEY = REPORTER_BASE_KEY + "\\InstalledComponents\\LogServer";

    /**
     * Backing field for getInstance, created on the first call.
     */
    private static LogServer logServer;
}
