/*
 * Runs the post-install configuration of a target directory and also its uninstall. configureAll
 * updates the registration info, then picks fresh install, modify or upgrade from InstallMode;
 * fresh install and upgrade first install and start the Felix-based daemon, then install or
 * upgrade modules through ModuleInstaller. Whatever the outcome, finally blocks classify the
 * install data, update product properties, register Unix daemons, run the ManagerDisabler steps
 * and archive the logs. uninstall removes modules, stops services and clears the daemon and
 * installed lists, and removes the server only when no installed component remains.
 */
package com.welrizo.config.install;

import com.welrizo.config.archive.LogArchiver;
import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.LogServer;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ConfigurationRuntimeException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.info.update.UpdateGlobalRegInfo;
import com.welrizo.config.install.modules.error.ErrorCollector;
import com.welrizo.config.install.ssl.CertificateGenerator;
import com.welrizo.config.upgrade.ManagerDisabler;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.daemon.DaemonRunner;
import com.welrizo.config.util.daemon.FelixDaemonImpl;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.database.CreateDB;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;

import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServerConfig {

    private static Logger logger = LoggingUtil.getGlobalLogger();
    /**
     * Daemon set by installMServer, uninstallMServer or deleteMServerCache; installDaemon and
     * startDaemon act on it, so one of those has to run first.
     */
    private DaemonRunner m_daemon;
    private String targetPath;

    public ServerConfig(String targetPath) throws WelrizoInstallerException {
        if(!FileUtil.fileExists(targetPath)) {
            throw new WelrizoInstallerException("Target directory does not exist");
        }
        this.targetPath = targetPath;
    
    }

    /**
     * Every failure leaves this method as a ConfigurationRuntimeException: a ConfigException is
     * wrapped directly, and any other Throwable is logged first.
     */
    public static void configureAll(String targetPath) {
        try {
			ServerConfig serverConfig = new ServerConfig(targetPath);
			UpdateGlobalRegInfo regInfo = new UpdateGlobalRegInfo(targetPath);
			regInfo.install();
			try {
	           serverConfig.handleEvents();
			} catch(Throwable e) {
			    // When ErrorCollector holds messages, its text replaces the original failure, so
			    // the caller sees the collected names and texts.
			    if (ErrorCollector.getInstance().hasMessages()) {
			        throw new ConfigurationRuntimeException(ErrorCollector.getInstance().toString());
			    } else {
			        // Otherwise the original Throwable is rethrown and reaches the outer catch
			        // blocks.
			        throw e;
			    }
			} finally {
		        // This inner finally runs on success and failure alike, so data is classified and
		        // daemons are registered even after a failed install; an exception thrown here
		        // replaces any exception already pending.
		        serverConfig.classifyData();
		        serverConfig.updateProductProperties(false);
		        ServerConfig.registerUnixDaemons(targetPath);
	            ManagerDisabler.getInstance().product();
		        ManagerDisabler.getInstance().validateRemoval();
			}
        } catch(ConfigException e) {
            throw new ConfigurationRuntimeException(e);
        } catch(Throwable e) {
            logger.log(Level.WARNING, "Unknown failure occured.", e);
            throw new ConfigurationRuntimeException(e);
        } finally {
            // Log archiving runs last, whether or not an exception escapes.
            ServerConfig.archiveLogs(targetPath);
        }
    }
    
    /**
     * Errors from addDaemons are only logged; only the InstallerDataManager constructor can throw
     * here, when the target directory no longer exists.
     */
    private static void registerUnixDaemons(String targetPath) throws WelrizoInstallerException {
        InstallerDataManager dataManager = new InstallerDataManager(targetPath);
        try {
            dataManager.addDaemons();
        } catch(Throwable e) {
            logger.log(Level.WARNING, "Failed to create daemons list", e);
        }
    }


    public static void uninstall(String targetPath) { 
        try {
            ServerConfig serverConfig = new ServerConfig(targetPath);
            ModuleInstaller moduleInstaller = new ModuleInstaller(targetPath);
            moduleInstaller.uninstallModules();
            List<WelrizoComponent> components = ComponentFactory.findInstalledNotSelectedUninstallComponents();
            // An empty list of installed but unselected components means everything is being
            // removed. That decides both how many services are stopped and, further down, whether
            // the server and its registration info are removed too.
            boolean allComponentsUninstall = CollectionsUtil.isEmpty(components);
            if (allComponentsUninstall) {
                stopAllServices();
            } else {
                stopCoreServices();
            }
            // true makes updateProductProperties walk the uninstall selection instead of the
            // install selection.
            serverConfig.updateProductProperties(true);
            
            InstallerDataManager dataManager = new InstallerDataManager(targetPath);
            try {
                dataManager.removeDaemons();
                dataManager.removeInstalledComponents();
            } catch(Throwable e) {
                logger.log(Level.WARNING, "Failed to remove daemons from list", e);
            }
            
            //Uninstall MServer only {when all components are getting uninstalled}
            if (allComponentsUninstall) {
                serverConfig.uninstallMServer();
                new UpdateGlobalRegInfo(targetPath).uinstall();
            }
        } catch(ConfigException e) {
            // Only ConfigException is caught at this level; unchecked exceptions from the steps
            // above reach the caller unwrapped.
            throw new ConfigurationRuntimeException(e);
        } 
    }

    /**
     * Runs only on Linux and stops the service of each component selected for uninstall; one
     * failure is logged and the remaining services are still stopped.
     */
    private static void stopCoreServices() {
        if (OsProperties.isLinux()) {
            List<WelrizoComponent> components = ComponentFactory.findAllSelectedForUninstall();
            for(WelrizoComponent welrizoComponent : components) {
                try {
                    welrizoComponent.stopService();
                } catch(ConfigException e) {
                    logger.log(Level.WARNING,"Stopping service: " + welrizoComponent.getDisplayName() + " Exception caught",e);
                }
            }
        }
    }
    
    /**
     * Runs only on Linux and asks ComponentFactory to stop every service; the returned code is
     * only logged, and -1 is set when the call throws.
     */
    private static void stopAllServices() {
        if (OsProperties.isLinux()) {
            int code = 0;
            try {
                code = ComponentFactory.stopAllServices();
                logger.fine("Stopping all services code::"+code);
            } catch (Throwable e) {
                logger.log(Level.WARNING,"Stopping all services failed, Exception caught",e);
                code = -1;
            }
        }
    }

    /**
     * Any failure, including a ConfigException, is logged and wrapped in a new ConfigException;
     * modes other than the three listed do nothing here.
     */
    private void handleEvents() throws ConfigException {
        try {
            ModeEnum modeEnum = InstallMode.getMode();
            switch (modeEnum) {
                case IN_FRESH_INSTALL_MODE: {
                    freshInstall();
                    break;
                }
                case IN_MODIFY_MODE: {
                    addComponents();
                    break;
                }
                case IN_UPGRADE_MODE: {
                    upgrade();
                    break;
                }
                default: {
                    //Uninstall is handled externally;
                    break;
                }
            }
        } catch (Throwable e) {
            logger.log(Level.WARNING, "General exception caught.", e);
            throw new ConfigException(e);
        }
    }

    private void freshInstall() throws ConfigException {
        installMServer();
        startDaemon();
        installModules();
    }

    /**
     * Prepares the Felix daemon for targetPath, stores it as the current daemon and installs it,
     * then writes a certificate into the target path built from the collected host name and IP.
     */
    private void installMServer() throws ConfigException {
        FelixDaemonImpl felixDaemonImpl = new FelixDaemonImpl();
        felixDaemonImpl.setTargetPath(targetPath);
        felixDaemonImpl.init();
        setDaemon(felixDaemonImpl);
        installDaemon();
        
        // generate the certificate in the target path
        // the source of the data is obtained from main.host.name and main.host.ip
        String host = GenericPropertyCollector.getString("main.host.name"); 
        String ip = GenericPropertyCollector.getString("main.host.ip"); 
        CertificateGenerator certificateGenerator = new CertificateGenerator (host, ip);
        certificateGenerator.generateCertificate( targetPath );

        // wait 7 seconds before continuing
        try
        {
           Thread.sleep(7000);
        }
        catch( InterruptedException e )
        {
           //we do not care if we end up sleeping for less than 7 seconds
        }          
    }

    /**
     * Stop is retried once after 3 s when it returns a positive code, and uninstall is retried
     * once after 3 s when its code is above 2; the retry results are not checked. For example, a
     * stop code of 1 triggers a second stop, while an uninstall code of 2 gets no retry.
     */
    public void uninstallMServer() throws ConfigException {
        FelixDaemonImpl felixDaemonImpl = new FelixDaemonImpl();
        felixDaemonImpl.setTargetPath(targetPath);
        felixDaemonImpl.init();
        setDaemon(felixDaemonImpl);
        int codeStop = getDaemon().stop();
        if(codeStop > 0) {
            logger.log(Level.WARNING, "mServer not stopping.");
            Util.delay(3000);
            getDaemon().stop();
        }
        int code = getDaemon().uninstall();
        if(code > 2) {
            logger.log(Level.WARNING, "mServer not uninstalling, re-atempt in 3 seconds.");
           Util.delay(3000);
           getDaemon().uninstall();
        }
    }
    
    /**
     * When deleting the Felix cache returns a positive code, the daemon is stopped and the delete
     * is tried once more, with 3 s pauses before and after the stop.
     */
    public void deleteMServerCache() throws ConfigException {
        FelixDaemonImpl felixDaemonImpl = new FelixDaemonImpl();
        felixDaemonImpl.setTargetPath(targetPath);
        felixDaemonImpl.init();
        setDaemon(felixDaemonImpl);
        int code = felixDaemonImpl.deleteFelixcache();
        if(code > 0) {
            logger.log(Level.WARNING, "mServer cache cannot be deleted. Try Stopping and Deleting.");
            Util.delay(3000);
            felixDaemonImpl.stop();
            Util.delay(3000);
            felixDaemonImpl.deleteFelixcache();
        }
    }
    
    /**
     * Starts the same way as a fresh install, then ManagerDisabler.remove runs before the core
     * modules are installed and every module is upgraded rather than installed.
     */
    private void upgrade() throws ConfigException {
        installMServer();
        startDaemon();
        ManagerDisabler.getInstance().remove();
        ModuleInstaller moduleInstaller = new ModuleInstaller(targetPath);
        moduleInstaller.installCoreModules();
        moduleInstaller.upgradeAllModules();
    }
    
    /**
     * In modify mode, no server install or daemon start happens: only settings are pushed and
     * modules installed.
     */
    private void addComponents() throws ConfigException {
        ModuleInstaller moduleInstaller = new ModuleInstaller(targetPath);
        Properties props = System.getProperties();
        // Stamps settings.updated in the JVM system properties with the current time before all
        // collected properties are pushed as settings.
        props.setProperty("settings.updated", "" + System.currentTimeMillis());
        moduleInstaller.updateSettings(PropertiesUtils.propertiesToStringArray(GenericPropertyCollector.getProperties()));
        moduleInstaller.installAllModules();
    }

    /**
     * Delegates to InstallerDataManager, whose constructor checks again that the target still
     * exists.
     */
    private void classifyData() throws WelrizoInstallerException {
        InstallerDataManager dataManager = new InstallerDataManager(targetPath);
       dataManager.classifyData();
    }
    
    /**
     * Any failure from the daemon, checked or not, is logged as SEVERE and rethrown as
     * WelrizoInstallerException.
     */
    public void installDaemon() throws WelrizoInstallerException {
        try {
            getDaemon().install();
        } catch (Throwable e) {
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Failed to install OSGI server as Daemon", e);
            throw new WelrizoInstallerException(e);
        }
    }

    public void startDaemon() throws WelrizoInstallerException {
        try {
            getDaemon().start();
        } catch (Throwable e) {
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Failed to install OSGI server as Daemon", e);
            throw new WelrizoInstallerException(e);
        }

    }

    private static void archiveLogs(String targetPath) {
        LogArchiver archiver = new LogArchiver(targetPath);
        archiver.execute();
    }

    /**
     * A fresh ModuleInstaller installs the core modules and then all modules.
     */
    public void installModules() throws ConfigException {
        ModuleInstaller moduleInstaller = new ModuleInstaller(targetPath);
        moduleInstaller.configureAll();
    }
    
    public void setDaemon(DaemonRunner daemon) {
        m_daemon = daemon;
    }

    public DaemonRunner getDaemon() {
      return m_daemon;
    }
    
    /**
     * true walks the components selected for uninstall and false the selected ones, and the flag
     * is passed on to each component.
     */
    private void updateProductProperties(boolean isUninstall) {
       List<WelrizoComponent> components = null;
       if(isUninstall) {
           components = ComponentFactory.findAllSelectedForUninstall();
       } else {
           components = ComponentFactory.findAllSelected();
       }
       for (WelrizoComponent welrizoComponent : components) {
          welrizoComponent.updateProductProperties(isUninstall);
       }
    }
    
    public static void main(String[] args) {
        String targetPath = "C:\\work\\config\\mserver\\test";
        ServerConfig.configureAll(targetPath);
    }
    
    /**
     * Does anything only when the log server is selected. logserver.createdb.failed is set to true
     * before the attempt; on failure a name and message are added to ErrorCollector, the same
     * collector configureAll checks, before the exception is thrown.
     */
    public static void createDB() throws WelrizoInstallerException {
        if(LogServer.getInstance().isSelected()) {
            PropertiesUtils.setBooleanProperty("logserver.createdb.failed", true);
            try {
                CreateDB db = new CreateDB();
                db.createOdbcAndDb();
            } catch(Throwable e) {
                logger.log(Level.SEVERE, "CreateDB failed to configure, warning customer on exit.", e);
                ErrorCollector.getInstance().addFailedName(Messages.getString("CreateDB.name"), Messages.getString("CreateDB.customer.fail.kb"));
                throw new WelrizoInstallerException(Messages.getString("CreateDB.customer.fail.kb"), e);
            }
        }
    }
}
