/*
 * Shared base for CPM components. It builds the command that launches a component from the install
 * settings in GenericPropertyCollector. On Windows it also reads registry values to fill in a
 * component's active flag, product version and beta version. win32ValidateDatas checks each
 * required value in turn and returns false at the first one that is missing or empty.
 */
package com.welrizo.config.components;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CPMComponent extends GenericComponent implements
		WelrizoComponent {

	/**
	 * Example: with install path "/opt/w" during a pre-5.5 upgrade pre-install on Unix, the result
	 * is "/opt/w/CAM/WelrizoAdmin". On Windows the result is targetDir/bin/ followed by the exec
	 * name; an empty exec name leaves the result "".
	 */
	@Override
	protected String getProcessCmd() {

	    String processCmd = "";
	    String targetDir = GenericPropertyCollector.getString("main.installpath");
	    String installEvent = GenericPropertyCollector.getString("main.installevent");

	    // During pre-install of a pre 5.5 upgrade, the executables live
	    // under the CAM subdirectory
	    if ( installEvent.equals("PRE_INSTALL") &&
	         GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") &&
	         GenericPropertyCollector.getBoolean("IN_PRE_55_UPGRADE_MODE") ) {
	            targetDir = targetDir + File.separator + "CAM";
	    }

        if (OsProperties.isWindows())
        {
            if ( getWinExecName().equals("") )
            {
                Logger.global.log(Level.WARNING, "Exec name is empty in windows for " + getDisplayName());
            }
            else
                processCmd = targetDir + File.separator + "bin"
                    + File.separator + getWinExecName();
        }
        else
        {
            if ( getUnixExecName().equals("") )
            {
                Logger.global.log(Level.WARNING, "Exec name is empty in unix for " + getDisplayName());
            }
            else  // All cpm components use the launcher on unix
            {
                String welrizoAdmin = "WelrizoAdmin";
                // On Unix the launcher path does not include the component's exec name, so every
                // CPM component on Unix gets the same command.
                processCmd = targetDir + File.separator + welrizoAdmin;
            }
        }

		return processCmd;
	}

	@Override
	public String[] getPluginSections() {

		return new String[] { "Uninstall", "SharedFiles" };
	}

	/**
	 * The checks run in order: the section key, then its Active value, then the shared product
	 * version. Because setActive runs before the version checks, a false return caused by a
	 * missing version still leaves the active value set on the component.
	 */
	protected boolean win32ValidateDatas(Registry regserv, String sectionName,
			WelrizoComponent component) throws ServiceException {

		String productVersionKey = "/WS/wseVersion";
		String activeKey = "Active";

		if (!regserv.keyExists(4,
				"SOFTWARE\\Welrizo" + "\\" + sectionName)) {
			Logger.global.log(Level.FINE, sectionName
					+ " registry key not found");
			return false;
		}

		if (!regserv.valueExists(4,
				"SOFTWARE\\Welrizo" + "\\" + sectionName, "Active")) {
			Logger.global.log(Level.WARNING, "Active value does not exist");
			return false;
		}

		String activeValue = regserv.getStringValue(
				4, "SOFTWARE\\Welrizo" + "\\"
						+ sectionName, "Active", false);

		if (activeValue.equalsIgnoreCase("")) {
			Logger.global.log(Level.WARNING, "Active value is empty");
			return false;
		}

		component.setActive(activeValue);

		// The version is read from the shared Welrizo key, not the section key, so every CPM
		// component gets the same version.
		if (!regserv.valueExists(4, "SOFTWARE\\Welrizo", productVersionKey)) {
			Logger.global
					.log(Level.WARNING, "ProductVersion value does not exist");
			return false;
		}

		String productVersion = regserv.getStringValue(
				4, "SOFTWARE\\Welrizo", productVersionKey,
				false);

		// Turns null into an empty string, so the empty check below rejects it instead of failing
		// on a method call.
		if (productVersion == null) {
			productVersion = "";
		}

		Logger.global.log(Level.FINE, sectionName + " version is::"
				+ productVersion);
		if (productVersion.equalsIgnoreCase("")) {
			Logger.global.log(Level.WARNING,
					"Product Version value is empty");
			return false;
		}

		// Pads short versions, for example "7.5" becomes "7.5.0", while "7.5.1" has length 5 and
		// is stored unchanged.
		if (productVersion.length() < 4) {
			component.setProductVersion(productVersion + ".0");
		} else {
			component.setProductVersion(productVersion);
		}

		// The beta version is set to "RELEASE" in every case; nothing is read from the registry
		// for it.
		component.setBetaVersion("RELEASE");

		return true;

	}

}
