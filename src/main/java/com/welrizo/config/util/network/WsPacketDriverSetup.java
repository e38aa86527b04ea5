package com.welrizo.config.util.network;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.Proc;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Installs the packet driver and handles removal of the packet_driver_30 service.
 * Also removes the registry key and the driver 
 * located within the drivers directory
 */
public class WsPacketDriverSetup {
	private static Logger logger =  LoggingUtil.getConfigLogger();
	private static final String m_szWsPacketDriverRegkey = "SYSTEM\\CurrentControlSet\\Services\\packet_driver_30";
	private static final String m_szWsPacketDriverRegkeyName = "packet_driver_30";
	private static final String m_szWsPacketDriverParentKey = "SYSTEM\\CurrentControlSet\\Services";
	public static final String driverName = "packet_40.sys";
	
	/**
	 * Copies the packet driver for the current architecture into the drivers directory
	 * @param toolsFilePath directory containing the Win32/Win64 driver folders
	 * @param driverLibPath parent of the drivers directory
	 * @return false if the driver file does not exist or could not be copied, otherwise true
	 */
	public static boolean setupSystem( String toolsFilePath, String driverLibPath  ) {
		boolean bReturn = true;
		boolean iAm64   = false;
		String  archFolder = "Win32";
		// Win64 is chosen only when the OS reports 64-bit; every other case, including an unknown
		// answer, takes the Win32 folder.
		if ( OsProperties.isWindows64bit() ) {
			archFolder = "Win64";
			iAm64	   = true;
			
		}
		String driverFileName = toolsFilePath + File.separator + archFolder + File.separator + driverName;
		// The null check runs after the source path is built, so a null toolsFilePath is not
		// caught here and yields a path beginning with "null".
		if ( driverLibPath == null ) {
			logger.log( Level.WARNING, "Invalid incoming NA tool path.");
			return false;
		}
		
		File driverFp = new File( driverFileName );
		// Returns false before anything is written when the source driver is missing, so the
		// drivers directory is left untouched.
		if ( ! driverFp.exists() ) {
			logger.log( Level.WARNING, "driver file: " + driverFileName + " does not exists...");
			return false;
		}
		
		String driverPath = driverLibPath + File.separator + "drivers";
		// Setup driver paths
		String fromDest = driverFp.getAbsolutePath();
		String toDest   = driverPath + File.separator +  driverName;
		LoggingUtil.getGlobalLogger().log(Level.FINE, "copying " + fromDest + " to " + toDest );
		// copy over the file
		try {
			// On 64-bit systems the copy is done twice: first by a batch script run in a separate
			// process, then by FileUtil.copyFile, which overwrites the same target.
			if(iAm64){
				copyThroughBatch(fromDest, toDest);
			}
			FileUtil.copyFile( fromDest, toDest );
		} catch ( IOException io ) {
				LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Unable to copy " + fromDest + " to " + toDest + " :: " + toDest.toString() );
				return false;
		} catch ( Throwable t ) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Unable to copy " + fromDest + " to " + toDest + " :: " + toDest.toString() );	
			return false;
		}
		// This check only logs; bReturn stays true even when the target file is absent after the
		// copy.
		if ( FileUtil.fileNotExists( toDest ) ) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, toDest + " did not copy.");
		} 
		return bReturn;
	}
	
	/**
	 * Failures here are logged and swallowed, so the later FileUtil.copyFile in setupSystem still
	 * runs whatever the script's exit code.
	 */
	private static void copyThroughBatch(String fromDest, String toDest){
		List<String> fileContents = new ArrayList<String>();
		fileContents.add("@echo off");
		// Paths are quoted on the copy line, so a path containing spaces stays a single
		// argument for copy.
		fileContents.add("copy \""+fromDest+"\" \""+toDest+"\"");
		
		// Uses a fixed name in the temp directory, so each call reuses the same script location.
		String filename = System.getProperty("java.io.tmpdir") + File.separator+"pcapCopy";
		String batch = "";
		
		try{
			
			batch = FileUtil.createShellScript(filename, fileContents);
			
			int code = -1;
			code = ProcPB.exec(batch);
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "pcap batch code::"+code);
			
		}catch(Throwable e){
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Error creating and running bacth::"+batch, e);
		}
		
	}
	
	/**
	 * Remove the packet driver service and the associated registry key
	 * Will remove driver from associated location in the drivers directory
	 * @param driverLibPath parent of the drivers directory
	 * @return false if the service was not found or the registry key could not be removed
	 */
	public static boolean cleanupWinpCap( String driverLibPath ) {
		// first remove the service
		String serviceName = m_szWsPacketDriverRegkeyName;
		// The result is false when the service is missing, but the registry key and driver file
		// are still removed.
		boolean bReturn = true;
		if (  Win32ServiceUtil.serviceExists( serviceName ) ) {
			// call net stop packet_driver_30 
			String sCommand = "net stop " + serviceName;
			logger.log( Level.FINE, "Stopping packet_driver_30 with net stop" );
			Proc runner = new Proc( sCommand );
            // The service is stopped before it is deleted; the outcome of net stop is not checked.
            runner.execute();
            
            logger.log( Level.FINE, serviceName + " service found.  Remove it" );
			Win32ServiceUtil.deleteService( serviceName );
		} else {
			logger.log( Level.FINE, serviceName + " was not found in service entry.  Do nothing." );
			bReturn = false;
		}
		// Second remove the registry key
		try {
			Registry regServ = RegistryFactory.getRegistry();
			// 4 is the registry root selector passed to the Registry API; the existence check
			// takes the full path while deleteKey takes the parent and child separately.
			if ( regServ.keyExists ( 4, m_szWsPacketDriverRegkey ) ) {
				logger.log ( Level.FINE, "Reg Key exists, delete it" );
				regServ.deleteKey( 4, m_szWsPacketDriverParentKey, m_szWsPacketDriverRegkeyName, false ); 
			} else {
				logger.log ( Level.FINE, "Reg Key does not exists, do nothing" );
			}
		} catch ( ServiceException ex ) {
			logger.log( Level.SEVERE, "Problem with service while removing registry", ex );
			bReturn = false;
		}
		// third remove the file in the driver directory ( if it exists )
		File fp = new File( driverLibPath + File.separator + "drivers"	+ File.separator	+ driverName );
		if ( fp.exists() ) {
			// The delete result is ignored, so a file that cannot be removed does not change the
			// return value.
			fp.delete();
		}
		return bReturn;
	}
}
