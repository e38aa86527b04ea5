/*
 * Provides the shared behaviour of an installer component: finding out whether it is installed,
 * recording install and uninstall data, and starting, stopping and uninstalling its service
 * through an external command. Subclasses supply names, versions and selection flags through the
 * abstract accessors, while mode flags such as IN_UPGRADE_MODE come from the global
 * GenericPropertyCollector store. detect calls isInstalledOnBox first and acts only on a positive
 * result, setting the installer mode and, in upgrade mode, calling setupProperties. The service
 * methods all build their command through getProcessCmd and run it through runCmd, which writes
 * the process output to stdout and stderr files.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.ConfigurableCheck;
import com.welrizo.config.components.upgrade.UpgradeUtil;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.util.LegacyInfo;
import com.welrizo.config.system.applicationservice.SystemInfo;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.BackupUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.process.WSDaemonInstall;
import com.welrizo.config.util.process.WsService;
import com.welrizo.config.util.settings.ProductProperties;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;
import com.welrizo.config.version.Version;
import com.welrizo.config.version.VersionMediator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

/**
 * Encapsulates a wizard component.
 *
 * This class provides the default implementation and will be extended usually
 * in order to override only a small subset of methods as conditions warrant.
 */
public abstract class GenericComponent implements WelrizoComponent {

    private static Logger logger = LoggingUtil.getGlobalLogger();
	/**
	 * Its systemPath() is the base directory for resolving commands and for the logs of start,
	 * stop and security plugin runs; it is package-private, so subclasses in this package can
	 * reach it.
	 */
	SystemInfo systemInfo = LegacyInfo.getInstance();  
    private BackupUtil backupUtil;
    
	/**
	 * Does nothing, so validation never fails unless a subclass overrides this.
	 */
	@Override
	public void validate () throws ConfigException {
	}

    /**
     * If the component is installed on the box, sets the installer mode
     * from the installed version and, when upgrading, sets up the
     * component's properties.
     */
    @Override
    public void detect (String installerProductVersion, 
                        String installerBetaVersion)
    {
        // The steps below run only when detection succeeds, and that same call also marks the
        // component as installed.
        if (this.isInstalledOnBox()) {
                try {

                    // This sets the installer version based on the
                    // installed version of this component.
                    VersionMediator.setInstallerMode(getVersion());

                    // setupProperties runs only in upgrade mode here, although it also selects the
                    // component, which a fresh detection does not do.
                    if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")) {
                        setupProperties();
                    }
                } catch (NumberFormatException e) {
                    // An unparsable version is logged and swallowed, so detect never throws it,
                    // and the upgrade properties are then not set.
                    logger.log(Level.SEVERE, "Unable to compare versions", e);
                }
        }
    }

    /**
     * Selects for install and, when upgrading, records the old version.
     */
    @Override
    public void setupProperties ()
    {
        // Selection happens in every mode; only the version recording below depends on upgrade
        // mode.
        selectForInstall(); 
        if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE"))
        {
            Version ver = getVersion();
            String strVer = ver.getWsVersion();
            // Worked example: product version 6.1 with beta RELEASE gives "6.1", while beta 3
            // gives "6.1B3". getBeta must not return null, or equalsIgnoreCase throws.
            if (!ver.getBeta().equalsIgnoreCase("RELEASE"))
            {
                strVer += "B"+ver.getBeta();
            }

            // upgrade.oldversion keeps the beta suffix, while upgrade.oldproductversion always
            // holds the plain product version.
            GenericPropertyCollector.setString("upgrade.oldversion", strVer);
            GenericPropertyCollector.setString("upgrade.oldproductversion",
                                    ver.getWsVersion());
        }
    }


/** 
 * Determines if the component is installed and active. To retrieve
 * the version, call getVersion().
 */
@Override
public boolean isInstalledOnBox() {
    // Unix validates through validateDatas and Windows through win32ValidateDatas with the
    // registry. Both receive the product name and the component that ComponentFactory returns for
    // getEnumValue.
    boolean success = false;
    if (OsProperties.isUnix()) {
           
           success = UpgradeUtil.getInstance().validateDatas(
            getProductName(),
            ComponentFactory.getComponent(getEnumValue()));
    } else {
        Registry reg;
        try {
            reg = RegistryFactory.getRegistry();
            success = UpgradeUtil.getInstance().win32ValidateDatas( reg,
                getProductName(),
                ComponentFactory.getComponent(getEnumValue()));
        } catch (ServiceException e) {
            logger.log(Level.SEVERE, "Service Exception occurred...", e);
            // A registry failure clears ranDetection and reports not installed without looking at
            // the active flag.
            ranDetection = false;
            return false;
        }
    }
    // Valid data alone is not enough: the active property must also equal yes, ignoring case. A
    // null from getActive throws here.
    if (success && getActive().equalsIgnoreCase("yes")) {
        logger.log(Level.FINE, "***** Have " + getDisplayName() + " *****");
        // isInstalled is only ever set to true in this method, so it stays true after one positive
        // check.
        isInstalled = true;
        return true;
    } else {
       return false;
    }
}

    /**
     * Determines if it's on the box.
     */
    @Override
    public boolean isOnBox() {
        // Runs the same checks as isInstalledOnBox but changes no fields, so it can query the box
        // without marking the component installed or touching ranDetection.
        boolean success = false;
        boolean onBox = false;
        if (OsProperties.isUnix()) {
               
               success = UpgradeUtil.getInstance().validateDatas(
                getProductName(),
                ComponentFactory.getComponent(getEnumValue()));
        } else {
            Registry reg;
            try {
                reg = RegistryFactory.getRegistry();
                success = UpgradeUtil.getInstance().win32ValidateDatas( reg,
                    getProductName(),
                    ComponentFactory.getComponent(getEnumValue()));
            } catch (ServiceException e) {
                logger.log(Level.SEVERE, "Service Exception occurred...", e);
                return false;
            }
        }
        if (success && getActive().equalsIgnoreCase("yes")) {
            logger.log(Level.FINE, "***** Have " + getDisplayName() + " *****");
            onBox = true;
        }
        return onBox;
    }
    
    /**
     * Updates installation information to the registry. 
     * @param    isUninstall    set to true if and only if doing uninstall
     */
    @Override
    public void updateProductProperties(boolean isUninstall) {
        // The install branch records the installer version from the global properties, not the
        // component's own version.
        String ver = GenericPropertyCollector.getString("INSTALLER_VERSION");
        String componentName = getProductName();
        try {
            ProductProperties procObj = ProductProperties.getInstance();
            // Only one branch runs per call. Uninstall writes removal data only if the component
            // is selected for uninstall, and install writes only if it is selected for install; an
            // unselected component is left untouched.
            if (isUninstall) {
                if (isSelectedForUninstall()) {
                    logger.log(Level.FINE, "Update Product Proerties for " + 
                                     getDisplayName() + " at uninstall time...");
                    procObj.unInstall(componentName, getPluginSections());
                }
            } else {
                 if (isSelected()) {
                     logger.log(Level.FINE, "Update Product Proerties for " + 
                                     getDisplayName() + " at install time...");
                     procObj.install(componentName, ver, getPluginSections());                 
                 }
            }
        } catch (ServiceException e) {
            // Registry failures are logged and not rethrown, so the caller cannot tell whether the
            // update happened.
            logger.log(Level.SEVERE, "Problem occur when updating registry...", e);
        }
    }
    
    /**
     * Sections handed to ProductProperties on both install and uninstall; a new array is built on
     * each call.
     */
    public String[] getPluginSections() {
    	String[] pluginSections = { "Uninstall", "SharedFiles" };
        return pluginSections;    	
    }
    
    /**
     * Adds a WsService to activeServices if this component's service
     * or process is running.
     *
     * @return true if a running service was added
     */
    @Override
    public boolean detectActiveServices (Vector activeServices) throws ServiceException {
        // Each platform needs a non-empty exec or service name and a running process before a
        // WsService is added. On Unix the exec name is checked, but the process is looked up by
        // getUnixProcessName.
        if ( OsProperties.isUnix() &&
             ! getUnixExecName().equals("") &&
             UnixProcessUtil.processIsRunning(getUnixProcessName()))
        {
            WsService serv = new WsService(getDisplayName(),
                                           getUnixProcessName(),
                                           getProcessCmd());
            // At most one entry is added per call, because the first platform that matches returns
            // at once.
            activeServices.add(serv);
            return true;
        }
        
        if ( OsProperties.isWindows() &&
             ! getWinServiceName().equals("") &&
             Win32ServiceUtil.serviceIsRunning(getWinServiceName()))
        {
            WsService serv = new WsService(getDisplayName(), 
                                           getWinServiceName(),
                                           getProcessCmd());
            activeServices.add(serv);
            return true;
        }

		return false;
			
    }
    
    /**
     * Helper method to run external processes.
     *
     */
    protected static int runCmd(String processCmd, ArrayList args, String logPrefix,
                      String logOutputDir) throws IOException, ServiceException
    {
        // Delegates with noLog false, which selects the one-argument form of customRun.
        return runCmd(processCmd, args, logPrefix, logOutputDir, false);
    }
    
    /**
     * Helper method to run external processes. Output goes to
     * stdout/stderr files in logOutputDir.
     *
     */
    public static int runCmd(String processCmd, ArrayList args, String logPrefix,
                      String logOutputDir, boolean noLog) throws IOException, ServiceException
    {
        int code = -1;
        // Files are named from the prefix with no separator, for example logPrefix
        // start_IntegrationService gives start_IntegrationServicestdout.txt. An existing file is
        // overwritten, because FileOutputStream truncates by default.
        FileOutputStream fos = new FileOutputStream(logOutputDir + File.separator + logPrefix + "stdout.txt");
        FileOutputStream fosErr = new FileOutputStream(logOutputDir + File.separator + logPrefix + "stderr.txt");
        WSDaemonInstall process = new WSDaemonInstall(processCmd, fos, fosErr);
        
        // With noLog true, customRun gets an extra true argument; otherwise the plain form is
        // used.
        if (noLog) {
            code = process.customRun(args, true);
        } else {
            code = process.customRun(args);
        }
        // Both streams are closed after the run returns, and closeQuietly swallows any close
        // error.
        IOUtils.closeQuietly(fosErr);
        IOUtils.closeQuietly(fos);
        return code;
    }    
    
    /**
     * Return command to use when starting/stoping a service
     */
    public String getCmd() {
        // Exposes the overridable getProcessCmd, so a subclass override also changes what callers
        // get here.
        String processCmd = getProcessCmd();       
        return processCmd;
	}

    /**
     * Returns an empty string both when the exec name is missing and when the built path is not on
     * disk, and every caller treats empty as no command. Example on Windows with system path C:\W
     * and exec WsIntSvc.exe: C:\W\bin\WsIntSvc.exe.
     */
    protected String getProcessCmd() {
        String processCmd = "";
        
		// Commands resolve against the system path: Windows uses <path>/bin/<exec>, Unix always
		// uses <path>/WelrizoAdmin whatever the exec name.
		String targetDir = systemInfo.systemPath();
    
        if (OsProperties.isWindows()) {
            if (getWinExecName().equals("")) {
                logger.log(Level.WARNING, "Exec name is empty in windows for " + getDisplayName());
            } else {
				processCmd =  targetDir + File.separator + "bin" + File.separator + getWinExecName();
            }
        } else {
            if (getUnixExecName().equals("")) {
                logger.log(Level.WARNING, "Exec name is empty in unix for " + getDisplayName());
            } else {
                String welrizoAdmin = "WelrizoAdmin";
				processCmd = targetDir + File.separator + welrizoAdmin;
			}
        }
	    // A path that is not on disk is reset to empty, so the callers' empty checks also cover
	    // missing executables.
	    if (FileUtil.fileNotExists(processCmd))
    	{
        	processCmd = "";
    	}
        return processCmd;
    }

    /**
     * Runs the security plugin with the product name as its only argument, logging to
     * security_<product> files under the system path. It returns -1 when there is no plugin or the
     * run fails, and otherwise the code from runCmd.
     */
    public int configureSecurityPlugin() {
        int code = -1;
        // The default getSecurityPluginExec returns empty on both platforms, so without an
        // override this method always returns -1.
        String processCmd = getSecurityPluginExec();
        if (processCmd.equals("")) {
            // no security plugin
            return -1;
        }        
        String logOutputDir = systemInfo.systemPath();
        String logPrefix = "security_" + getProductName();
        ArrayList args = new ArrayList();
        args.add(getProductName());
        try {
            // IO and service failures are logged and mapped to -1 rather than thrown, unlike the
            // start and stop methods.
            code = runCmd(processCmd, args, logPrefix, logOutputDir);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Problem running security plugin", ex);
            code = -1;
        } catch (ServiceException ex) {
            logger.log(Level.SEVERE, "Problem running security plugin", ex);
            code = -1;
        }
        return code;
    }    
    
    /**
     * Passes null, so stopService falls back to its default argument.
     */
    @Override
    public int stopService() throws ConfigException {
        ArrayList customArgs = null;
        return stopService(customArgs);
    }
    
    /**
     * Returns -1 when there is no command and 0 when the executable is missing or the service is
     * not running. Otherwise it stops the service and returns the code from the stop command.
     */
    public int stopService(ArrayList customArgs) throws ConfigException {
		int code = -1;
        String processCmd = getProcessCmd();
        if (processCmd.equals("")) {
            return -1;
        }        
        // A getProcessCmd override may skip the existence test, so a missing executable is checked
        // again here and treated as nothing to stop.
        if (FileUtil.fileNotExists(processCmd))
    	{
            logger.fine("cannot find exe; it must be an upgrade or something.");
            return 0;
    	}
	    
        // the side-effect of the if statement is to STOP the running service.
        if (OsProperties.isUnix())
        {
            // A service that is not running counts as success: 0 is returned and the stop command
            // is never run.
            if (! UnixProcessUtil.processIsRunning(getUnixProcessName())) {
                return 0;
            }            
            // The platform utility stops the service before the command below runs. A failed stop
            // throws ConfigException with a localized message, and the command is then not run.
            boolean success = UnixProcessUtil.stopProcess(getUnixProcessName());
            if (!success) {
				String errmsg = Messages.getString("013791.GenericComponent", getUnixExecName());
                throw new ConfigException(errmsg);
            }
        }
        else
        {
            if (! Win32ServiceUtil.serviceIsRunning(getWinServiceName())) {
                return 0;
            }
			boolean success = Win32ServiceUtil.stopService(getWinServiceName(), processCmd);
			if (!success) {
                String errmsg = Messages.getString("013791.GenericComponent", getUnixExecName());
                throw new ConfigException(errmsg);
            }            
        }
		String logOutputDir = systemInfo.systemPath();
        String logPrefix = "stop_" + getProductName();
        ArrayList args = null;
        // The default argument is -s. Custom args replace it entirely, and the caller's list is
        // used as is, so the Unix insert below changes that list.
        if (customArgs == null || customArgs.size() == 0) {
            args = new ArrayList();
            args.add("-s");
        } else {
            args = customArgs;
        }
        if (OsProperties.isUnix()) {
            // On Unix the command is the shared WelrizoAdmin path, with the product name put
            // first, for example [IntegrationService, -s].
            args.add(0, getProductName());
        }        
        // IO and service failures are wrapped in ConfigException.
        try {
            code = runCmd(processCmd, args, logPrefix, logOutputDir);
        } catch (IOException e) {
            throw new ConfigException(e);
        } catch (ServiceException e) {
            throw new ConfigException(e);
        }
        return code;
    }    

    /**
     * Passes null, so startService falls back to its default -r argument.
     */
    @Override
    public int startService() throws ConfigException {
        ArrayList customArgs = null;
        return startService(customArgs);
    }
    /**
     * Unlike stopService, this does not check whether the service is already running and calls no
     * platform utility; the external command does all the work.
     */
    public int startService(ArrayList customArgs) throws ConfigException {
		int code = -1;
        String processCmd = getProcessCmd();
        if (processCmd.equals("")) {
            return -1;
        }
        // Same existence check as in stopService: a missing executable returns 0 without running
        // anything.
        if (FileUtil.fileNotExists(processCmd))
    	{
            logger.fine("cannot find exe; it must be an upgrade or something.");
            return 0;
    	}
        String logOutputDir = systemInfo.systemPath();
        String logPrefix = "start_" + getProductName();
        ArrayList args = null;
        if (customArgs == null || customArgs.size() == 0) {
            args = new ArrayList();
            args.add("-r");
        } else {
            args = customArgs;
        }
        // As in stopService, Unix puts the product name first, for example [IntegrationService,
        // -r].
        if (OsProperties.isUnix()) {
            args.add(0, getProductName());
        }
        try {
            code = runCmd(processCmd, args, logPrefix, logOutputDir);
        } catch (IOException e) {
            throw new ConfigException(e);
        } catch (ServiceException e) {
            throw new ConfigException(e);
        }
        return code;
    }
    
    /**
     * Returns true if the service is running for this component, false otherwise
     */
    @Override
    public boolean isServiceRunning() throws ConfigException
    {
        // Windows queries by service name and every other OS by process name; an empty name from a
        // subclass is passed straight through.
        if (OsProperties.isWindows()) {
            return Win32ServiceUtil.serviceIsRunning(getWinServiceName());
        } else {
            return UnixProcessUtil.processIsRunning(getUnixProcessName());
        }
    }

    /**
     * Passes null, so uninstallService falls back to its default -u argument.
     */
    @Override
    public int uninstallService() throws ConfigException {
        ArrayList customArgs = null;
        return uninstallService(customArgs);
    }
    
    /**
     * Unlike start and stop, this writes its logs under main.installpath and has no existence
     * check beyond getProcessCmd's own; the default argument is -u.
     */
    public int uninstallService(ArrayList customArgs) throws ConfigException {
        String processCmd = getProcessCmd();
        if (processCmd.equals("")) {
            return -1;
        }
        String logOutputDir = GenericPropertyCollector.getStringPath("main.installpath");
        String logPrefix = "uninstall_" + getProductName();
        ArrayList args = null;
        if (customArgs == null || customArgs.size() == 0) {
            args = new ArrayList();
            args.add("-u");
        } else {
            args = customArgs;
        }
        if (OsProperties.isUnix()) {
            args.add(0, getProductName());
        }
        try {
            return runCmd(processCmd, args, logPrefix, logOutputDir);
        } catch (IOException e) {
            throw new ConfigException(e);
        } catch (ServiceException e) {
            throw new ConfigException(e);
        }
    }

    // By default there is no security plugin.
    public String getSecurityPluginExec()
    {
        // Both branches return empty, so a subclass with a plugin must override this for each OS
        // it supports.
        if (OsProperties.isUnix()) {
            return "";
        } else {
            return "";
        }
    }

    /**
     * A new Version is built from the current product and beta properties on each call, so it
     * reflects later setProductVersion or setBetaVersion calls.
     */
    public Version getVersion() {
        return new Version(getProductVersion(),
                           getBetaVersion());
    }
 
    /**
     * Default priority is 0; subclasses override it, as IntegrationService does with 3.
     */
    @Override
    public int getPriority()
    {
        return 0;
    }

    /**
     * Delegates the decision to the ConfigurableCheck singleton, passing this component.
     */
    @Override
    public boolean isConfigurable()
    {
        return ConfigurableCheck.getInstance().isConfigurable(this);
    }
    
    /**
     * Writes to the global store shared by all components, so each component needs its own keys.
     */
    @Override
    public void setJavaProperty(String property, boolean value) {
    	GenericPropertyCollector.setBoolean(property, value);
    }

    @Override
    public void setJavaProperty(String property, String value) {
    	GenericPropertyCollector.setString(property, value);
    }
    
    /**
     * Wrapper around GenericPropertyCollector.
     */
    @Override
    public String getJavaStrProperty(String property) {
    	return GenericPropertyCollector.getString(property);
    }

    /**
     * Wrapper around GenericPropertyCollector.
     */
    @Override
    public boolean getJavaBoolProperty(String property) {
    	return GenericPropertyCollector.getBoolean(property);
    } 

    public boolean isNotSelected()
    {
      return !isSelected();
    }

	/**
	 * The abstract accessors below are what each concrete component supplies. The methods above
	 * read names through them, so an empty exec or service name disables the matching command or
	 * check.
	 */
	@Override
	public abstract void selectForInstall();

	@Override
	public abstract void deselectForInstall();

	@Override
	public abstract void selectForUninstall();

	@Override
	public abstract void deselectForUninstall();

	@Override
	public abstract String getInstallPropertyName();

	@Override
	public abstract String getUninstallPropertyName();

	@Override
	public abstract boolean isSelected();

	@Override
	public abstract boolean isSelectedForUninstall();

	@Override
	public abstract void setProductVersion(String productVersion);

	@Override
	public abstract String getProductVersion();

	@Override
	public abstract void setBetaVersion(String betaVersion);

	@Override
	public abstract String getBetaVersion();

	@Override
	public abstract void setActive(String active);

	@Override
	public abstract String getActive();

	@Override
	public abstract int getEnumValue();

	@Override
	public abstract String getWinExecName();

	@Override
	public abstract String getUnixExecName();
    
    public abstract String getUnixProcessName();

    @Override
    public abstract String getProductName();

	@Override
	public abstract String getInstallMode();

	@Override
	public abstract String getDisplayName();

	@Override
	public abstract String getDescription();

	@Override
	public abstract String getWinServiceName();
	
	@Override
	public abstract String getAliasName();

	@Override
	public abstract String[] getSharedWebList();

	@Override
	public abstract String[] getOsWebList();

    /**
     * Starts false and is set to true only by a positive isInstalledOnBox.
     */
    private boolean isInstalled = false;
    /**
     * Set to false by isInstalledOnBox when the registry cannot be obtained.
     */
    private boolean ranDetection = false;
    
}
