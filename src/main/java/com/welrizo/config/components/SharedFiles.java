/*
 * Defines the shared files component, which checks the main install settings and looks for a
 * running Event Viewer during upgrade or repair. validate runs three checks: the install path, the
 * primary IP and the combination of directory agents. Each check logs its own problem through
 * dataDrivenLog, and all of them run before a ConfigException is thrown, so every problem is
 * reported in one pass. removeBackupUtil runs the backup utility with -u if its file exists.
 * Selection uses the sharedfiles.select and uninstall.sharedfiles properties.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.SharedFilesConst;
import com.welrizo.config.datadriven.ValidationUtil;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.InstallPath;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ProcessUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SharedFiles extends GenericComponent
{

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Builds <targetDir>/bin/<exec name> and runs it, returning ProcPB's result. It returns -1
     * when getProcessCmd is empty and 0 when the file is missing.
     */
    private int removeBackupUtil( String targetDir )
    {
        StringBuffer wsBackup = new StringBuffer( targetDir + File.separator + "bin" + File.separator);
        String processCmd = getProcessCmd();
        if ( processCmd.equals("") )
            return -1;

        if ( OsProperties.isUnix() )
        {
            wsBackup.append( getUnixExecName());
        }
        else
        {
            wsBackup.append( getWinExecName());
        }
        ArrayList<String> args = new ArrayList<String>();
        // The first argument is the process command. On Unix the Unix exec name is added next, and
        // -u is always added last.
        args.add( processCmd);

        if ( OsProperties.isUnix () )
        {
            args.add( getUnixExecName());
        }
        args.add("-u");

        int code = 0;

        if ( FileUtil.fileExists(wsBackup.toString()) )
        {
            code = ProcPB.exec ( wsBackup.toString(), args, true);
        }

        return code;
    }

    public void updateProductProperties (boolean isUninstall )
    {

        logger.log(Level.FINE, "No registration needed for Share File Component");
    }

    /**
     * Adds the display name Microsoft Event Viewer and returns true only if every one of these
     * holds: this component is selected, upgrade or repair mode is set, the OS is Windows 2003,
     * and an mmc.exe process with eventvwr.msc is found.
     */
    public boolean detectRunningWindowsProcess( Vector activeProcesses)
    {
        //For mmc.exe
        String MMC_EXEC = "mmc.exe";

        //For Microsoft Event Viewer
        String EVENT_KEYWORD = "eventvwr.msc";
        String EVENT_DISPLAY_NAME = "Microsoft Event Viewer";

        // Only detect a running Microsoft Event Viewer when upgrading or repairing on Windows 2003
        if( isSelected() &&
                (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") ||
                        GenericPropertyCollector.getBoolean("IN_REPAIR_MODE")) )
            if( OsProperties.isWindows() && OsProperties.isWin2003() )
                if( Win32ProcessUtil.isProcessRunning(MMC_EXEC, EVENT_KEYWORD) )
                {
                    activeProcesses.add(EVENT_DISPLAY_NAME);
                    return true;
                }

        return false;

    }

    /**
     * All three checks run even after one fails, so each problem is logged before the single
     * exception.
     */
    public void validate() throws ConfigException
    {
        boolean valid = true;

        // Local server info is looked up only after the install path has passed validation,
        // because it is read from that same path.
        if ( validateInstallPath() )
        	ValidationUtil.getLocalServerInfo(GenericPropertyCollector.getString("main.installpath"));
        else
            valid = false;
        
        if ( !validatePrimaryIP() )
            valid = false;	
        
        if ( !validateDirectoryAgents() )
        	valid = false;    	
        
        // The exception carries no message, because the details have already been logged through
        // dataDrivenLog.
        if ( !valid )
        	throw new ConfigException();

    }
    
    /**
     * The check runs only on a fresh install where IP input is required and ComponentsManager
     * reports that a policy server is needed. Otherwise it passes. An empty main.host.ip fails,
     * and a non-empty one must be a local address according to NetworkUtil.isLocalIp.
     */
    private boolean validatePrimaryIP() 
    {
		boolean isValid = true;
		
		if ( InstallMode.getMode().equals(ModeEnum.IN_FRESH_INSTALL_MODE) && 
			 GenericPropertyCollector.getBoolean("main.ip.input.required") && 
			 ComponentsManager.isPolicyServerRequired(true) ) {
			
			String ip = GenericPropertyCollector.getString("main.host.ip");
			
			if ( ip.length() == 0 ) {
				LoggingUtil.dataDrivenLog("Multiple IPs were found on box. You must provide an IP address to be used for Websenes communication", "main.host.ip");
				isValid = false;				
			}
			else {
				isValid =NetworkUtil.isLocalIp(ip);
				
				if ( !isValid ) { 
					LoggingUtil.dataDrivenLog("The IP address provided for Websenes communication: " + ip + " does not match any IP address found on box", "main.host.ip");
				}
			}
		}
		
		return isValid;
		
	}

    /**
     * Passes main.installpath to InstallPath.validatePath. On failure it logs that object's error
     * message against main.installpath.
     */
    private boolean validateInstallPath( )
    {
        String targetDir = GenericPropertyCollector.getString("main.installpath");

        boolean bReturn = true;
        InstallPath pathObject =new InstallPath();
    	
        bReturn = pathObject.validatePath(targetDir);
    	
		if(bReturn == false)
		{    		
			LoggingUtil.dataDrivenLog(pathObject.getErrorMessage(), "main.installpath");
		}
       return bReturn ;
    }
    
    /**
     * Only on a fresh install, eDirectory Agent may not be selected together with DC Agent or
     * AuthServer. For example, eDirectory Agent with AuthServer fails, while eDirectory Agent
     * alone passes. The three selections are logged at FINE level first, and the error is logged
     * against all three property names.
     */
    private boolean validateDirectoryAgents() {
    	if ( InstallMode.getMode().equals(ModeEnum.IN_FRESH_INSTALL_MODE) ) {
    		logger.log(Level.FINE, String.valueOf(EDirectoryAgent.getInstance().isSelected()));
    		logger.log(Level.FINE, String.valueOf(DCAgent.getInstance().isSelected()));
    		logger.log(Level.FINE, String.valueOf(AuthServer.getInstance().isSelected()));
    		if ( EDirectoryAgent.getInstance().isSelected() && 
    			( DCAgent.getInstance().isSelected() || AuthServer.getInstance().isSelected() ) ) {
    			LoggingUtil.dataDrivenLog("eDirectory Agent cannot be installed on the same machine as DC Agent or Logon Agent.", "eda.select dcagent.select authserver.select");
    			return false;
    		}		
    	}
    	return true;
    }


    /**
     * Single shared instance: it is created by the first getInstance call and reused afterwards.
     */
    private static SharedFiles sharedFiles = null;

    public static SharedFiles getInstance()
    {
        if(sharedFiles == null)
        {
            sharedFiles = new SharedFiles();
        }

        return sharedFiles;
    }

    public void selectForInstall()
    {
        setJavaProperty("sharedfiles.select", true);
    }
    public void deselectForInstall()
    {
        setJavaProperty("sharedfiles.select", false);
    }
    public void selectForUninstall()
    {
        setJavaProperty("uninstall.sharedfiles", true);
    }
    public void deselectForUninstall()
    {
        setJavaProperty("uninstall.sharedfiles", false);
    }
    public boolean isSelected()
    {
        return getJavaBoolProperty("sharedfiles.select");
    }
    public boolean isSelectedForUninstall()
    {
        return getJavaBoolProperty("uninstall.sharedfiles");
    }
    public String getInstallPropertyName()
    {
        return "sharedfiles.select";
    }
    public String getUninstallPropertyName()
    {
        return "uninstall.sharedfiles";
    }
    /**
     * Version, beta and active values are not stored: the setters ignore their argument and the
     * getters return empty strings.
     */
    public void setProductVersion(String version)
    {
        
    }
    public String getProductVersion()
    {
        return "";
    }
    public void setBetaVersion(String betaVersion)
    {
        
    }
    public String getBetaVersion()
    {
        return "";
    }
    public void setActive(String active)
    {
        
    }
    public String getActive()
    {
        return "";
    }
    public int getEnumValue()
    {
        return 1255;
    }
    public String getWinExecName()
    {
        return "";
    }
    public String getUnixExecName()
    {
        return "";
    }
    public String getUnixProcessName()
    {
        return "";
    }
    public String getInstallMode()
    {
        return "";
    }
    public String getDisplayName()
    {
        return "Shared Files";
    }
    public String getDescription()
    {
        return "";
    }
    public String getAliasName()
    {
        return "sharedfiles";
    }
    public String getWinServiceName()
    {
        return "";
    }
    public String getProductName()
    {
        return "SharedFiles";
    }

    public String[] getSharedWebList()
    {
        return SharedFilesConst.SHARED_WEB_LIST;
    }
    public String[] getOsWebList()
    {
        return SharedFilesConst.OS_WEB_LIST;
    }

    public String[] getBackupList()
    {
        return SharedFilesConst.BACKUP_LIST;
    }
    
    /**
     * Returns null, so callers get no property collector for this component.
     */
    public GenericPropertyCollector getPropertyClass()
    {
        return null;
    }
    public int getPriority()
    {
        return 10;
    }
}
