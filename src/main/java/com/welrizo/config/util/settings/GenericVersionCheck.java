/*
 * Compares and converts dotted product version strings. compareVersions splits both strings on
 * '.', ',' and '-', turns up to three leading components of each into integers through
 * Util.returnDigits, and compares them left to right, returning whether the acquired version is at
 * least the minimum. versionToNum instead strips the dots and parses the remaining digits as one
 * integer.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.misc.Util;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class which just comapres two versions
 * 
 */
public class GenericVersionCheck {


	/**
	 * Compare two versions
	 * 
	 * @param minSupportedVersion	eg 7.0.0
	 * @param aquiredVersion		eg 7.0.0
	 * @return boolean
	 */


	public static boolean compareVersions(String minSupportedVersion ,String aquiredVersion) {
		
		
		boolean result = false;


		// Initialize all version digits
		String minSupportedVersion_major = "";
		String minSupportedVersion_minor ="";
		String minSupportedVersion_revision ="";
		String aquiredVersion_major = "";
		String aquiredVersion_minor = "";
		String aquiredVersion_revision = "";
		// A null argument throws NullPointerException here, from the StringBuffer constructor.
		StringBuffer msvBuffer = new StringBuffer(minSupportedVersion);
		StringBuffer avBuffer = new StringBuffer(aquiredVersion);
		StringTokenizer stA = new StringTokenizer(avBuffer.toString(),".,-");
		StringTokenizer st = new StringTokenizer(msvBuffer.toString(), ".,-");
		Logger.global.log(Level.FINE, "Tokens " + st.countTokens());
		Logger.global.log(Level.FINE, "Tokens " + stA.countTokens());

		Vector minSupportVerVec = new Vector();
		Vector aquireVerVec = new Vector();;

		int maxSteps = 0 ;
		// Eg 5.1.0 building major minor and revision vector

		if(st.hasMoreTokens() && stA.hasMoreTokens()){
			// A component is taken only while both strings still have a token, so the two vectors
			// always stay the same length; extra components in the longer string are ignored, e.g.
			// 7.0 against 7.0.3 compares only 7 and 0.
			minSupportedVersion_major = st.nextToken();
			Logger.global.log(Level.FINE, "minSupportedVersion_major " + minSupportedVersion_major);
			minSupportVerVec.add(new Integer(Util.returnDigits(minSupportedVersion_major)));
			aquiredVersion_major = stA.nextToken();
			Logger.global.log(Level.FINE, "aquiredVersion_major " + aquiredVersion_major);
			aquireVerVec.add(new Integer(Util.returnDigits(aquiredVersion_major)));
		}
		
		if(st.hasMoreTokens() && stA.hasMoreTokens()){
			minSupportedVersion_minor = st.nextToken();
			Logger.global.log(Level.FINE, "minSupportedVersion_minor " + minSupportedVersion_minor);
			minSupportVerVec.add(new Integer(Util.returnDigits(minSupportedVersion_minor)));
			aquiredVersion_minor = stA.nextToken();
			Logger.global.log(Level.FINE, "aquiredVersion_minor " + aquiredVersion_minor);
			aquireVerVec.add(new Integer(Util.returnDigits(aquiredVersion_minor)));
		}

		if(st.hasMoreTokens() && stA.hasMoreTokens()){
			minSupportedVersion_revision = st.nextToken();
			Logger.global.log(Level.FINE, "minSupportedVersion_revision " + minSupportedVersion_revision);
			minSupportVerVec.add(new Integer(Util.returnDigits(minSupportedVersion_revision)));
			aquiredVersion_revision = stA.nextToken();
			Logger.global.log(Level.FINE, "aquiredVersion_revision " + aquiredVersion_revision);
			aquireVerVec.add(new Integer(Util.returnDigits(aquiredVersion_revision)));
		}
		
		// Happens when either string has no tokens, e.g. an empty string or one made only of
		// separators.
		if(minSupportVerVec.size()==0){
			Logger.global.log(Level.WARNING, "Invalid minimin required version...");
			return false;
		}
		
		//Lets go through the versions
		for(int i=0; i < minSupportVerVec.size(); i++){
			int minVer = ((Integer)minSupportVerVec.get(i)).intValue();
			int aquireVer = ((Integer)aquireVerVec.get(i)).intValue();
			if(minVer>aquireVer){
				Logger.global.log(Level.FINE, "acquired version is not higher than minimum...");
				return false;
			}
			if(minVer<aquireVer){
				Logger.global.log(Level.FINE, "acquired version is higher than minimum...");
				return true;
			}
		}
		// Every compared component was equal, so an equal version counts as supported.
		return true;

	}
	
	/**
	 * Convert Product version to an integer for comparison.
	 * 
	 * @param version
	 *            Product version
	 * @return Integer value or -1 for null.
	 */
	public static int versionToNum(String version) throws WelrizoInstallerException {
		if (version == null) {
			return -1;
		}

		int versionLen = 5; //Version format of x.x.x
		// Only a length of exactly 3 is padded, so 7.1 becomes 7.1.0; strings of any other length
		// are used as given.
		if(version.length() == 3) { //Version format of x.x
			version = version + ".0";
		}
		
		StringBuffer tmp = new StringBuffer(version);
		int pos = tmp.toString().indexOf('.');
		// Removes every dot, e.g. 7.1.0 becomes "710", which parses to 710.
		while (pos != -1) {
			tmp.deleteCharAt(pos);
			pos = tmp.toString().indexOf('.');
		}
		
		int formattedVersion = 0;
		try {
			formattedVersion = Integer.valueOf(tmp.toString());
		} catch (NumberFormatException ex) {
			// A non-digit left after removing dots, an empty string, or a value too large for an
			// int all end up here.
			throw new WelrizoInstallerException("Invalide Format", ex);
		}
		return formattedVersion;
	}

	
}
