package com.welrizo.config.components;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for the agent components. It builds the process command from the system path and sets
 * the default plugin sections.
 */
public abstract class EIMComponent extends GenericComponent implements WelrizoComponent {

    /**
	 * Returns the process name. 
	 * For every child classes, it is encouraged to override this
	 * value with its actual process name for individual component uses. 
	 * 
	 * @return the process cmd name
	 */

	@Override
    protected String getProcessCmd() 
	{
		String processCmd = "";
		// Defaults to the system path; binaries are expected in its bin folder on Windows.
		String targetDir = systemInfo.systemPath();
		String installEvent = GenericPropertyCollector.getString("main.installevent");
		
		// All three flags are needed: only a pre-install step of an upgrade from before 5.5 reads
		// from the older EIM subfolder. main.installevent must not be null.
		if (installEvent.equals("PRE_INSTALL")
				&& GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE")
				&& GenericPropertyCollector.getBoolean("IN_PRE_55_UPGRADE_MODE"))
		{
			targetDir = targetDir + File.separator + "EIM";
		}
		if (OsProperties.isWindows()) 
		{
			if (getWinExecName().equals("")) 
			{
				Logger.global.log(Level.WARNING, "Exec name is empty"
						+ " in windows for " + this.getDisplayName());
			} 
			else 
			{
				processCmd = targetDir + File.separator + "bin" 
						+ File.separator + getWinExecName();
			}
		} 
		else 
		{
			if (getUnixExecName().equals("")) 
			{
				Logger.global.log(Level.WARNING, "Exec name is empty"
						+ " in unix for " + this.getDisplayName());
			} 
			else 
			{
				String welrizoAdmin = "WelrizoAdmin";
				// On Unix the command is always the WelrizoAdmin script; the exec name is only
				// checked to be non-empty.
				processCmd = targetDir + File.separator + welrizoAdmin;
			}
		}
		return processCmd;
	}

	/** Returns the sections to remove from the plugins. */
	@Override
	public String[] getPluginSections() 
	{
		// Default sections to remove on uninstall. Subclasses replace this list rather than add to
		// it.
		String[] sectionList = { "Uninstall", "SharedFiles" };
		return sectionList;
	}

}
