/*
 * Detects an ISA install on Windows from registry uninstall entries and records what it found in
 * instance fields. init maps each of the two uninstall keys to the InstallLocation value name and
 * passes the map to findISA. findISA tries the direct install-location lookup first; if that gives
 * no existing path, it derives a directory from each key's ModifyPath or UninstallString. These
 * lookups set haveISA, the version flags, isaVersion and installPath as side effects, so those
 * getters only mean something after init has run.
 */
package com.welrizo.config.util.integrations;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.SigarUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

/**
 * This class helps to determine if ISA is installed on a machine.
 * Looks for ISA 2004 and 2006 entries in the registry.
 */
public class ISADetection {
	public static int ISA2004=2004;
	
	private static ISADetection isaDetect;
    private int isaVersion;
    
	/**
	 * Assigned only on Windows; the lookups that use it are reached only through init, which makes
	 * the same Windows check.
	 */
	private Registry regserv;
	
	private boolean isISA2k = false;
	private boolean isISA2k4 = false;
	
	private boolean haveISA = false;
	/**
	 * Starts empty and is set only by checkMicrosoftFirewall; a path found through InstallLocation
	 * is returned by init but not stored here.
	 */
	private String installPath = "";
	 
	final static String UNINSTALL_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";
	final static String ISA2004_PATH_KEY = "Microsoft Firewall Server 2004";
	final static String ISA2006_PATH_KEY = "Microsoft Firewall Server 2006";
	
	public ISADetection(){
		if(OsProperties.isWindows()==true){
    			regserv=RegistryFactory.getRegistry();
		}
	}
	
	/**
	 *  check for isa installed..return Install location of isa if 
	 * there is a installation else null
	 */
	public String init(){
		String isaPath = null;
		if(OsProperties.isWindows()==true){			
			String isa2k4ValueName="InstallLocation";
			String isa2006ValueName="InstallLocation";
			// HashMap gives no iteration order, so which of the two keys is tried first is
			// unspecified and either may win when both are present.
			HashMap<String, String> isaHints = new HashMap<String, String>();
			isaHints.put(UNINSTALL_KEY + "\\" + ISA2004_PATH_KEY, isa2k4ValueName);
			isaHints.put(UNINSTALL_KEY + "\\" + ISA2006_PATH_KEY, isa2006ValueName);
	
			isaPath = findISA(isaHints);	
		}
		return isaPath;
	}
	
	private String findISA(HashMap<String,String> isaHints){
		String buffer = null;
		buffer = getByInstallLocation(isaHints);
		// The fallback runs when the direct lookup gave no existing path; the loop stops at the
		// first key whose derived directory exists, otherwise buffer keeps the last key's result.
		if (!FileUtil.fileExists(buffer)){
			Iterator entryIterator =  isaHints.entrySet().iterator();
			while(entryIterator.hasNext()) {
			    Map.Entry<String,String> mapEntry = (Map.Entry<String,String>) entryIterator.next();
			    buffer = checkMicrosoftFirewall(mapEntry.getKey());
			    if (FileUtil.fileExists(buffer)){
			    	break;
			    }
			}
		}
		return buffer;
	}
	
	private String getByInstallLocation(HashMap<String,String> isaHints){
		String buffer=null;
		int hive=4;
		String regKey=null;
		String regValue=null;
		
		Iterator<Map.Entry<String,String>> entryIterator = isaHints.entrySet().iterator();
		while (entryIterator.hasNext()) {
			Map.Entry<String, String> mapEntry = entryIterator.next();
			regKey = mapEntry.getKey();
			regValue = mapEntry.getValue();
			 try {
				// valueExists receives key and value name joined by a backslash, while
				// getStringValue receives them as separate arguments.
				if (regserv.valueExists(hive,regKey + "\\" + regValue)) {
					buffer=regserv.getStringValue(hive,regKey, regValue, false);
					if (FileUtil.fileExists(buffer)){
						haveISA=true;
						// A key containing ISA after its first character clears buffer so no path
						// is returned, while haveISA stays true; the two keys built in init do not
						// contain ISA, so for them the else branch runs.
						if (regKey.indexOf("ISA")>0){
							LoggingUtil.getGlobalLogger().log(Level.FINE, "Found ISA 2000...");
							isISA2k=true;
							isISA2k4=false;
							LoggingUtil.getGlobalLogger().log(Level.FINE, "ISA 2000 not supported...");
							buffer=null;
						}
						else {
							LoggingUtil.getGlobalLogger().log(Level.FINE, "Found ISA 200X...");
							isISA2k=false;
							isISA2k4=true;
						}
						LoggingUtil.getGlobalLogger().log(Level.FINE, "Found ISA @ "+ regKey);
						// Stops at the first key whose value names an existing path; a key that
						// fails resets haveISA, so when nothing is found the flag reflects the
						// last key examined.
						break;
					}
					else
						haveISA=false;
				}
				else {
					haveISA=false;
				}
			}catch (ServiceException ex) {
				// A registry error on one key is logged and the loop goes on to the next key.
				LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Service Exception occured when trying to find ISA", ex);
			}
		}
		return buffer;
	}
	/**
	 * Reads the ModifyPath or, failing that, the UninstallString value
	 * of the given uninstall key.
	 */
	private String getPath(String regKey){
		int hive = 4;
		String regValue;
		String path=null;
		try {
			regValue = "ModifyPath";
			// ModifyPath is preferred; UninstallString is read only when ModifyPath is absent, and
			// with neither present path stays null and haveISA becomes false.
			if (regserv.valueExists(hive,regKey, regValue)) {
				path=regserv.getStringValue(hive,regKey, regValue, false);
			} else {
				regValue = "UninstallString";
				if (regserv.valueExists(hive,regKey, regValue)) {
					path=regserv.getStringValue(hive,regKey, regValue, false);
				} else {
					haveISA = false;
				}
			}
		} catch (ServiceException ex) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem looking for ISA path", ex);
		}
		return path;
	}
	/**
	 * Derives the ISA install directory from the uninstall entry
	 * of the given key, or returns null.
	 */
	private String checkMicrosoftFirewall(String regKey) {
		String isaVersion=null;
		// indexOf > 0 needs the year after the first character; the key names end in their year,
		// so for the keys from init one of these branches matches.
		if (regKey.indexOf("2004")>0){
			isaVersion="2004";
			setIsaVersion(2004);
		} else if (regKey.indexOf("2006")>0){
			isaVersion="2006";
			setIsaVersion(2006);
		}
		String pathBuffer = getPath(regKey);
		String isaPath=null;
		if (!StringUtil.isEmpty(pathBuffer)) {

			int pos=-1;
			pos = pathBuffer.toLowerCase().indexOf("uninstall");
			if (pos > 0) {
				// Keeps the text before the first case-insensitive uninstall and drops one more
				// character; for example C:\Tools\Uninstall.exe has pos 9 and gives C:\Tools. pos
				// 0 or no match leaves isaPath null.
				isaPath = pathBuffer.substring(0,pos - 1);
				if (FileUtil.fileExists(isaPath)) {
					LoggingUtil.getGlobalLogger().log(Level.FINE, "Running ISA "+ isaVersion + " @ " + isaPath);
					// This is the only place installPath is set, and it also marks the 2K4 flag.
					installPath = isaPath;
					haveISA = true;
					isISA2k4=true;
					isISA2k=false;
				}
				else
					haveISA=false;
			}
			
		}else 
			haveISA=false;
		return isaPath;
	}
	
	
	/**
	 * Singleton method to get instance of Isa Detection class
	 * @return
	 */
	public static ISADetection getInstance() {
		// Lazily creates one shared instance; main builds its own instance and does not touch it.
		if (isaDetect==null){
			isaDetect=new ISADetection();
		}
		return isaDetect;
	}	
	
	/**
	 * returns true if Isa is on box else false
	 * @return
	 */
	public boolean haveISAOnBox(){
		return haveISA;
	}
	
	/**
	 * returns true if running isa is 2k else false
	 * @return
	 */
	public boolean isISA2K(){
		return isISA2k;
	}
	/**
	 * returns true if running isa is 2K4 else false
	 * @return
	 */
	public boolean isISA2K4(){
		return isISA2k4;
	}

	public String getInstallPath() {
		return installPath;
	}
	
	/**
	 * testing utility main
	 * @param args
	 */
	public static void main(String[] args) {
		try{
			SigarUtil.setUp();
			ISADetection detection = new ISADetection();
			// The path returned by init is discarded; this only exercises detection and its
			// logging.
			detection.init();
		}catch (ConfigException e) {
			e.printStackTrace();
		}
	}

	public void setIsaVersion(int isaVersion) {
		this.isaVersion = isaVersion;
	}

	public int getIsaVersion() {
		return isaVersion;
	}
	
}
