package com.welrizo.config.util.win32;

import com.jniwrapper.win32.system.FileInformation;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.WSDaemonInstall;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Win32FileUtil {
    
    /**
     * Operation codes for runRegSvr. Any value other than UNREGISTER_DLL registers the DLL.
     */
    public static int REGISTER_DLL   = 0;         
    public static int UNREGISTER_DLL = 1;
    
    /**
     * Unregistering "C:\x.dll" passes /u /s C:\x.dll, and registering drops /u; /s suppresses the
     * tool's dialogs. Throws if the DLL is missing, before anything is launched, or if the tool's
     * exit code is non-zero.
     */
    public static void runRegSvr(String sys32, int operation, String dllName) throws Exception {
        String regSvr = sys32 + File.separator + "REGSVR32.EXE";
        String logPrefix = "REGSVR32";
        String rootDir = PropertiesUtils.getProperty("main.installpath");
        WSDaemonInstall runner = new WSDaemonInstall(regSvr, logPrefix, rootDir);
        ArrayList args = new ArrayList();
        if ( operation == UNREGISTER_DLL ) {
            args.add("/u");
        }
        args.add("/s");
        args.add(dllName);
                
        if ( FileUtil.fileExists(dllName) ) {
            int exitCode = runner.customRun(args, false);
            if(exitCode != 0) {
                throw new Exception("Failed to run: " + regSvr);
            }
        }
        else {
            throw new Exception("Cannot locate " + dllName);
        }
    }
    
    public static String getFileVersion(String fileToCheck) {
        
        Logger logger = LoggingUtil.getGlobalLogger();
        String version = "0.0.0.0";
        
        if (OsProperties.isUnix()){
        	logger.log(Level.FINE, "This function is not available on Unix");
        	return version;
        }
        
    	FileInformation fileInfo = null;

        try 
        {
            fileInfo = new FileInformation(new File(fileToCheck));
        }
        catch (IOException e)
        {
            // The exception is only logged. fileInfo stays null, so the default version is
            // returned.
            logger.log(Level.WARNING, "Could not retrieve file information for: " + fileToCheck);
        }
        
        if (fileInfo == null) {
            return version;
        }
        
        // Fields 5, 1, 2600 and 0 give "5.1.2600.0".
        return fileInfo.getMajorVersion() + "." + fileInfo.getMinorVersion() + "."
                + fileInfo.getBuildNumber() + "." + fileInfo.getRevisionNumber();
    }

}
