/*
 * Manages the management-console component: its stop, start, uninstall and running checks act
 * first on an Apache controller and a Tomcat daemon rooted under the system path, then hand off to
 * the shared EIMExplorer instance. Stop and uninstall reach the explorer only when the web-server
 * step returned SUCCESS, while start always tries the explorer as well. Selection, version and
 * active flags are kept as Java properties under fixed keys through the inherited property
 * helpers. Callers get the one shared object through getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.ManagerConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.ServiceCommandsEnum;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ProcessUtil;
import com.welrizo.config.util.win32.Win32ServiceUtil;
import com.welrizo.config.webserver.apache.service.ApacheController;
import com.welrizo.config.webserver.tomcat.daemon.TomcatDaemon;

import java.io.File;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

@Configurable
@WelrizoDependecies()
public class Manager extends EIMComponent {

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Return code that controlWebServers gives whenever no exception escapes it; stop, start and
     * uninstall compare against it before trusting the explorer's result.
     */
    private static final int SUCCESS = 0;

    private EIMExplorer eimExplorer;

    private WebUI webUI;

    /**
     * Holds the single instance that getInstance creates on first call and returns on every later
     * call.
     */
    private static Manager manager;

    /**
     * Lazily created singleton (not synchronized).
     * @return the shared Manager instance
     */
    public static Manager getInstance() {
        if (manager == null) {
            manager = new Manager();
        }
        return manager;
    }

    /**
     * check if the manager java process is running.
     *
     * @param activeProcesses
     * @return true if it is running, false otherwise.
     */
    public boolean detectRunningWindowsProcess(Vector activeProcesses) {
        // Detection applies only when this component is selected, the installer is in upgrade or
        // repair mode and the host is Windows 2003; in every other case the method returns false
        // without looking at processes.
        if (isSelected()) {
            if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")
                    || GenericPropertyCollector.getBoolean("IN_REPAIR_MODE")) {
                if (OsProperties.isWindows() && OsProperties.isWin2003()) {

                    final String JAVA_EXEC = "java.exe";
                    final String MANAGER_KEYWORD = "com.welrizo.wsui.main";

                    // A java.exe process whose details match the keyword counts as running; its
                    // display name is then added to the caller's vector, so the vector is changed
                    // only when true is returned.
                    if (Win32ProcessUtil.isProcessRunning(JAVA_EXEC, MANAGER_KEYWORD)) {
                        activeProcesses.add(getDisplayName());
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public int stopService() throws ConfigException {
        // Starts at -1 so that an exception from controlWebServers leaves -1 as the result and the
        // explorer services are not stopped.
        int code = -1;
        try {
            code = controlWebServers(ServiceCommandsEnum.STOP);
        } catch (ConfigException e) {
            logger.log(Level.SEVERE, "Problem stopping services" + e);
        }
        // controlWebServers returns SUCCESS unless it throws, so in practice the explorer is
        // stopped only when the web-server stop completed without an exception.
        if (code == SUCCESS) {
            try {
                code = stopExplorerServices();
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Problem stopping explorer services" + e);
            }
        } 
        return code;
    }

    @Override
    public int startService() throws ConfigException {
        // Unlike stopService, the explorer start below runs even when the web-server start failed.
        int wCode = -1;
        try {
            wCode = controlWebServers(ServiceCommandsEnum.START);
        } catch (ConfigException e) {
            logger.log(Level.SEVERE, "Problem starting apache" + e);
        }

        int eCode = -1;
        try {
            eCode = startExplorerServices();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Problem stopping explorer services" + e);
        }
        // Result: explorer code if the web servers started, else -1. Example: web servers succeed
        // but the explorer throws, so eCode stays -1 and -1 is returned.
        if (wCode == SUCCESS) {
            return eCode;
        }
        return wCode;
    }

    private int controlWebServers(ServiceCommandsEnum commandsEnum) throws ConfigException {
        // Both roots sit under the system path, e.g. a path of /opt/app gives /opt/app/apache and
        // /opt/app/tomcat on Unix.
        String targetPath = systemInfo.systemPath();
        String apacheServerRoot = targetPath + File.separator + "apache";
        String tomcatServerRoot = targetPath + File.separator + "tomcat";
        ApacheController apacheController = ApacheController.getInstance(apacheServerRoot);

        TomcatDaemon tomcatDaemon = new TomcatDaemon(tomcatServerRoot, targetPath);

        // For STOP and START, Apache errors are swallowed but Tomcat errors propagate as
        // ConfigException; for UNINSTALL both propagate; any other command does nothing and still
        // returns SUCCESS.
        switch (commandsEnum) {
        case STOP: {
            try {
                apacheController.stop();
            } catch (ConfigException e) {
                // apache stop errors are ignored; tomcat is still stopped
            }
            tomcatDaemon.stop();
            // Runs after the current Tomcat daemon stops; it does nothing outside Windows.
            stopLegacyTomcat();
            break;
        }
        case START: {
            try {
                apacheController.start();
            } catch (ConfigException e) {
                // apache start errors are ignored; tomcat is still started
            }
            tomcatDaemon.start();
            break;
        }
        case UNINSTALL: {
            apacheController.uninstall();
            tomcatDaemon.uninstall();
            break;
        }
        default:
            break;
        }
        return SUCCESS;
    }

    /**
     * Stops the legacy Tomcat service on Windows.
     */
    private void stopLegacyTomcat() {
        if (OsProperties.isWindows()) {
            Win32ServiceUtil.stopService("ApacheTomcatWelrizo");
        }
    }

    private int stopExplorerServices() throws Exception {
        EIMExplorer eimExplorer = EIMExplorer.getInstance();
        int code = eimExplorer.stopService();
        return code;
    }

    private int startExplorerServices() throws Exception {
        EIMExplorer eimExplorer = EIMExplorer.getInstance();
        int code = eimExplorer.startService();
        return code;
    }

    @Override
    public boolean isServiceRunning() throws ConfigException {

        // Checks run in the order Apache, Tomcat, explorer, and the first one that is not running
        // ends the check with false; Windows looks up service names and other systems look up
        // daemon process names.
        boolean apache = isComponentRunning("Apache2Websense", "Apache2Websense");
        if (apache) {
            boolean tomcat = isComponentRunning("WelrizoManagerTomcat", "Tomcat");
            if (tomcat) {
                return isExplorerServicesRunning();
            }
            return tomcat;
        }
        return apache;
    }

    private boolean isExplorerServicesRunning() throws ConfigException {
        EIMExplorer eimExplorer = EIMExplorer.getInstance();
        return eimExplorer.isServiceRunning();
    }

    private boolean isComponentRunning(String service, String daemon) {
        if (OsProperties.isWindows()) {
            return Win32ServiceUtil.serviceIsRunning(service);
        }
        return UnixProcessUtil.processIsRunning(daemon);
    }


    @Override
    public int uninstallService() throws ConfigException {
        int code = -1;
        // Unlike stop and start, an exception here is not caught and reaches the caller, and the
        // explorer is uninstalled only after both web servers were.
        code = controlWebServers(ServiceCommandsEnum.UNINSTALL);
        if (code == SUCCESS) {
            EIMExplorer eimExplorer = EIMExplorer.getInstance();
            code = eimExplorer.uninstallService();
        }
        return code;
    }

    public void setWebUI(WebUI webUI) {
        this.webUI = webUI;
    }

    public EIMExplorer getEimExplorer() {
        return eimExplorer;
    }

    public void setEimExplorer(EIMExplorer eimExplorer) {
        this.eimExplorer = eimExplorer;
    }

    @Override
    public void selectForInstall() {
        // Must use the same key that getInstallPropertyName returns, since isSelected and
        // detectRunningWindowsProcess read the flag back from it.
        setJavaProperty("manager.select", true);
    }

    @Override
    public void deselectForInstall() {
        setJavaProperty("manager.select", false);
    }

    @Override
    public void selectForUninstall() {
        // Must stay in step with getUninstallPropertyName and isSelectedForUninstall, which use
        // the same key.
        setJavaProperty("uninstall.websenseenterprisemanager", true);
    }

    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.websenseenterprisemanager", false);
    }

    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("manager.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.websenseenterprisemanager");
    }

    @Override
    public String getInstallPropertyName() {
        return "manager.select";
    }

    @Override
    public String getUninstallPropertyName() {
        return "uninstall.websenseenterprisemanager";
    }

    @Override
    public void setProductVersion(String s) {
        setJavaProperty("manager.productversion", s);
    }

    @Override
    public String getProductVersion() {
        return getJavaStrProperty("manager.productversion");
    }

    @Override
    public void setBetaVersion(String s) {
        setJavaProperty("manager.betaversion", s);
    }

    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("manager.betaversion");
    }

    @Override
    public void setActive(String s) {
        setJavaProperty("manager.active", s);
    }

    @Override
    public String getActive() {
        return getJavaStrProperty("manager.active");
    }

    @Override
    public int getEnumValue() {
        return 1246;
    }

    @Override
    public String getWinExecName() {
        return "Manager";
    }

    @Override
    public String getUnixExecName() {
        return "Manager";
    }

    @Override
    public String getUnixProcessName() {
        return "";
    }

    @Override
    public String getInstallMode() {
        return getJavaStrProperty("manager.installmode");
    }

    @Override
    public String getDisplayName() {
        return "TRITON - Web Security";
    }

    @Override
    public String getDescription() {
        return Messages.getString("02980.ManagerConst");
    }

    @Override
    public String getAliasName() {
        return "mgr";
    }

    @Override
    public String getWinServiceName() {
        return "";
    }

    @Override
    public String getProductName() {
        return "Manager";
    }

    @Override
    public String[] getSharedWebList() {
        return ManagerConst.SHARED_WEB_LIST;
    }

    @Override
    public String[] getOsWebList() {
        return ManagerConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "managerReference_Product_Manager";
    }

    public String[] getBackupList() {
        return ManagerConst.BACKUP_LIST;
    }
 
    /**
     * Ordering priority used when starting and stopping components.
     */
    @Override
    public int getPriority() {
        return 2;
    }  
}
