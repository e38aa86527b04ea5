package com.welrizo.config.util.product;

import com.welrizo.config.util.data.GenericPropertyCollector;

public class ProductUtil {
	/** Checks for a WelriZo Express install
	 *@return returns true if the brand is SMB, or false if not 
	 */
	public static boolean isWelrizoExpress() {
		// A null brand property throws NullPointerException here and in the other brand checks.
		boolean isWSX = getInstallerBrand().equalsIgnoreCase("SMB");
		return isWSX;
	}

	/** Checks for a welrizo security suite install
	 *@return returns true if the brand is WWSS, or false if not 
	 */
	public static boolean isWelrizoSecuritySuite() {
		boolean isWWSS = getInstallerBrand().equalsIgnoreCase("WWSS");
		return isWWSS;
	}
	/** Checks for a WelriZo Enterprise install
	 *@return returns true if the brand is WSE, or false if not 
	 */
	public static boolean isWelrizoEnterprise() {
		boolean isWSE = getInstallerBrand().equalsIgnoreCase("WSE");
		return isWSE;
	}

	/** Checks for a Blue Coat install
	 *@return returns true if the brand is Bluecoat, or false if not 
	 */
	public static boolean isWelrizoBlueCoat() {
		boolean isBlueCoat = getInstallerBrand().equalsIgnoreCase("Bluecoat");
		return isBlueCoat;
	}

	/** Returns the installer brand name
	 *@return returns the brandname string
	 */
	public static String getInstallerBrand() {
		String brand = GenericPropertyCollector
				.getString("main.installer.brand");
		return brand;
	}
	
	/** Returns if the onbox installer brand matches current installer branding
	*@return returns true matching false if not
	*/
	public static boolean isBrandingMatch() {
		boolean isMatching = false;
		String onboxBranding = getInstallerBrandOnbox();
		String currentBranding = getInstallerBrand();
		// An empty onbox brand counts as a match, and a null one would throw here before any
		// comparison.
		if (onboxBranding.length() < 1) {
			//The onbox brand is not set so always match
			isMatching = true;
		} else if (onboxBranding.equalsIgnoreCase("SMB") ||
		     currentBranding.equalsIgnoreCase("SMB")) {
			//One of the brands is SMB so match strictly
			isMatching = onboxBranding.equalsIgnoreCase(currentBranding);
		} else {
			// aggressiveMatching is false and nothing in this class changes it, so two non-SMB
			// brands always match, e.g. "WSE" onbox and "WWSS" current.
			if (aggressiveMatching) {
				isMatching = onboxBranding.equalsIgnoreCase(currentBranding);
			} else {
				isMatching = true;
			}
		}
		return isMatching;
	}
	/** Returns the onbox installer brand name
	*@return returns the onboxbrand name string
	*/
	public static String getInstallerBrandOnbox() {
		String brandOnbox = GenericPropertyCollector
				.getString("INSTALLER_BRAND_ONBOX");
		return brandOnbox;
	}

	private static boolean aggressiveMatching = false;
	
	/**
	 * These constants differ from the strings the brand checks compare against ("SMB", "WWSS",
	 * "WSE", "Bluecoat").
	 */
	public static final String WSX_BRAND = "WSX";
	public static final String WWS_BRAND = "WWS";
	public static final String WWF_BRAND = "WWF";
	public static final String WWX_BRAND = "WWX";

}
