package com.welrizo.config.util.io;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Checks an installation directory entered by the user. Each check that fails stores a localized
 * text in errorMessage and returns false. Only a path that passes every check is stored in
 * normalizePath.
 */
public class InstallPath {
	private static Logger logger = LoggingUtil.getGlobalLogger();
	
	/**
	 * Holds the last accepted path. On Unix it is the normalized form, on Windows it is
	 * upper-cased. It is never cleared when a later path fails.
	 */
	private String normalizePath = "";
	
	
	public String getNormalizePath() {
		return normalizePath;
	}
	
	
	
	public InstallPath() {
	}
	
	
	/**
	 * The validation part of the physical directory paths is done in this method.
	 * 
	 * @param szPath
	 * @return true if the path is valid
	 */
	public boolean validatePath(String szPath)
	{
		
		if (OsProperties.isUnix()) {
			return pathValidationUnix(szPath);
		}
		
		else {
			return pathValidationWindows(szPath);		
		}

	}
	
	
	/**
	 * The order of checks matters. The path is normalized before the length and separator checks,
	 * so "//opt//x/" is judged as "/opt/x".
	 */
	public boolean pathValidationUnix(String path) {
		boolean bReturn = true;
		String errorText = "";
		
		// Check if empty
		if (StringUtil.isEmpty(path)) {
			errorText = Messages.getString("00645.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false; // path is not valid if we got here.
		}

		// get rid of duplicate slashes
		path= FilenameUtils.normalizeNoEndSeparator(path);

		// This static method trims multiple File.separator symbols into one for your path "//opt////wdfjwldfs//slash/////" to "/opt/wdfjwldfs/slash";
		// doesn't make any absolute/relative paths checks
		
		// Check that length is more than one character (i.e. not '/', '*', '~', etc)
		if (StringUtils.length(path) <= 1) {
			errorText = Messages.getString("00645.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false; // path is not valid if we got here.
		}
		
		// does path contain special characters? Since we have to consider them escape sequences as files?
		if (!validateLinuxSpecialCharacters(path)) {
			return false;
		}
			
		// we don't want our installation path to start with special characters.
		if (!validateLinuxStartsWith(path)) {
			return false;
		}
	
		// Does the path contain all ascii characters?
		bReturn = Util.containsAllAscii(path);

		if (!bReturn) {
			errorText = ERROR_ASCII_ONLY_PATH;
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);

			return false;
		} 
		
		
		// if your path = "/"
		if (path.equalsIgnoreCase(File.separator)) {
			errorText = Messages.getString("00643.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);
			return false;
		}
		
		// the normalized path must contain at least two separators, so "/aaa" is rejected and "/aaa/bbb" is accepted
		System.err.println(path + " Contains slashes::" + StringUtils.countMatches(path, File.separator));
		// Counts separators after normalization. "/opt" has 1 and is rejected, while "/opt/app"
		// has 2 and passes.
		if (StringUtils.countMatches(path, File.separator) < 2) {
			errorText = Messages.getString("00643.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);
			return false;
		}
		
		
		// if your path = "/usr/lib" or "/usr/lib/whatever/"
		if (path.startsWith("/usr/lib")) {
			errorText = Messages.getString("00649.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}
		
		normalizePath = path;
		return bReturn;			
	}
	

	/**
	 * Rejects the Windows directory, the System32 directory and their subfolders. The check is
	 * case-insensitive because the registry paths and the input are all upper-cased first.
	 */
	public boolean pathValidationWindows(String path) {
		boolean bReturn = true;
		String errorText = "";
		
		// Check if empty
		if (StringUtil.isEmpty(path)) {
			errorText = Messages.getString("00645.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false; // path is not valid if we got here.
		}
		
		// does path contain special characters? Since we have to consider them escape sequences as files?
		if (!validateWindowsSpecialCharacters(path)) {
			return false;
		}
		
		// we don't want our installation path to start with special characters.
		if (!validateWindowsStartsWith(path)) {
			return false;
		}
			
		// check for following paths for windows:
		String szOsMainDir = ""; // c:\windows (szOsMainDir + "\System");
		String szTempDir = ""; // Welrizo temp directory
		String szOsLibDir = ""; // C:\Windows\System32

		// Any ServiceException from registry access makes the path invalid, not accepted.
		try {
			
			Registry reg = RegistryFactory.getRegistry();
			
			szOsMainDir = reg.getWindowsHome();
			szOsMainDir = szOsMainDir.toUpperCase();
			
			szTempDir = FileUtil.getWelrizoTempDir().getAbsolutePath();
			szTempDir = szTempDir.toUpperCase();
			
			szOsLibDir = reg.getSystem32Home();
			szOsLibDir = szOsLibDir.toUpperCase();
			
			path = path.toUpperCase();
		} catch (ServiceException ex) {
			errorText = "Unable to validate paths. A problem occurred with registry access";
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);
			return false;
		}

		// count how many folder is involved in this path.
		// then determine which path is it, and do the check.

		StringTokenizer st = new StringTokenizer(path, File.separator);

		// if the user enters a path e.g. "\", or "/" or "\\" or "//" set error message and stop the initial validation
		if (st.countTokens() < 2) {
			errorText = Messages.getString("00644.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}

		// a path of three characters or less (e.g. "C:\") is not accepted
		if ((path.length() < 3) || (path.length() == 3)) {
			errorText = Messages.getString("00646.ValidateDestinationPath", path);
			errorMessage = errorText;

			return false;
		}

		// if user entered only a slash, no further checks are needed
		if (path.equalsIgnoreCase("\\") || path.equalsIgnoreCase("/")) {
			 errorText = path + Messages.getString("00646.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}

	
		// If the user enters OS library folder, set error message and stop the
		// initial validation
		if (path.startsWith(szOsLibDir)) {
			 errorText = Messages.getString("00649.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}

		// If the user enters OS main directory without the system folder set
		// error message and stop the initial validation
		if (path.startsWith(szOsMainDir)) {
			 errorText = Messages.getString("00648.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}

		// If the user enters OS main dir, system folder set error message and
		// stop the initial validation
		if (path.startsWith(szOsMainDir + "\\System")) {
			 errorText = Messages.getString("006410.ValidateDestinationPath", path);
			errorMessage = errorText;
			logger.log(Level.FINE, errorText);
			return false;
		}

		normalizePath = path;

		return bReturn;
	}

	/**
	 * The first character must not be one of the listed symbols. Both slash kinds are included, so
	 * a path that starts at the root is rejected. This expects a non-empty path, since charAt(0)
	 * throws on an empty string.
	 */
	private boolean validateWindowsStartsWith(String path) {
		String iChars = "!@#$%^&*+=[],{}|;<>?~\\/"; // characters a windows path shouldn't start with
		String errorText = "";
		
		char firstChar = path.charAt(0);
		if (iChars.indexOf(firstChar + "") > -1) {
			errorText = Messages.getString("00645.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Unlike the Windows list, '/' is allowed as the first character, because Unix paths start at
	 * the root.
	 */
	private boolean validateLinuxStartsWith(String path) {
		String iChars = "!@#$%^&*+=[],{}|;<>?~\\"; // characters a linux path shouldn't start with
		String errorText = "";
		
		char firstChar = path.charAt(0);
		if (iChars.indexOf(firstChar + "") > -1) {
			errorText = Messages.getString("00645.ValidateDestinationPath");
			errorMessage = errorText;
			logger.log(Level.INFO, errorText);
			return false;
		}
		
		return true;
	}
	
	
	public static void main(String[] args) {	
		InstallPath ip = new InstallPath();
		System.out.println("c:\\hello is good:" + ip.validateWindowsStartsWith("c:\\hello"));
		System.out.println("\\hello is good:" + ip.validateWindowsStartsWith("\\hello"));
		System.out.println("!hello is good:" + ip.validateWindowsStartsWith("!hello"));
	}
	
	
	/**
	 * Rejects the path if any character appears in the list. ':' and '\' are allowed, so "C:\dir"
	 * passes.
	 */
	public boolean validateWindowsSpecialCharacters(String path) {
		String iChars = "!@#$%^&*+=[],{}|;<>?~"; // special characters that shouldn't appear on windows paths
		String errorText = "";
		
		for (int i = 0; i < path.length(); i++) {
			char whatChar = path.charAt(i);
			if (iChars.indexOf(whatChar) != -1) {
				 errorText = Messages.getString("006412.ValidateDestinationPath",path);
				 errorMessage = errorText;
				 logger.log(Level.INFO, errorText);
				 return false;
			}
 		}
		
		return true;
	}
	
	/**
	 * The Linux list also rejects '(', ')', ':' and ';' anywhere in the path.
	 */
	public boolean validateLinuxSpecialCharacters(String path) {
		String iChars = "!@#$%^&*+=[],{}|<>?():;"; // special characters that shouldn't appear on linux paths
		String errorText = "";
		
		for (int i = 0; i < path.length(); i++) {
			if (iChars.indexOf(path.charAt(i)) != -1) {
				 errorText = Messages.getString("006412.ValidateDestinationPath",path);
				 errorMessage = errorText;
				 logger.log(Level.INFO, errorText);
				 return false;
			}
 		}
		
		return true;
	}


	public String getErrorMessage() {
		return errorMessage;
	}


	private String errorMessage = "";
	private static final String ERROR_ASCII_ONLY_PATH = Messages.getString("006411.ValidateDestinationPath");
	
}
