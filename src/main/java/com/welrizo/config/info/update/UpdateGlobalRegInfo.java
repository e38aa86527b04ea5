/*
 * Records and removes the product's install details outside the install directory. fillItemDatas
 * builds one map of install path, bundled JVM path, product, beta and installer versions, language
 * and edition. update writes it as keys of the "Welrizo" section in /etc/Welrizo on Unix, or as
 * string values under SOFTWARE\Welrizo plus an Add/Remove Programs entry on Windows. delete
 * reverses this by deleting the files, or the value names in globalItems and the uninstall keys.
 * install and uinstall catch every Throwable and only log it, so callers never see a failure.
 */
package com.welrizo.config.info.update;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.util.LegacyInfo;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.version.Version;
import com.welrizo.config.version.VersionMediator;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

/**
 * This is a helper class for updating Global Register info 
 */
public class UpdateGlobalRegInfo
{
	/**
	 * Key under which saveLanguage stores the install language in LegacyInfo.
	 */
	final String LANGAUGE_KEY_NAME = "Language";
	final String DEFAULT_LANGUAGE = "en";
	/**
	 * Install root given to the constructor; it feeds InstallPath, JavaHome and the uninstaller
	 * and icon paths.
	 */
	String targetPath;

	private static Logger logger = LoggingUtil.getGlobalLogger();

	/** Legacy uninstall keys */
	private static final String[] UNINSTALL_LEGACY_KEYS = new String[] {"d6be9f594738f98e9c492148b215ce6f",
		"6be9f594738f98e9c492148b215ce6f", "Welrizo" };

	/** Current uninstall key */
	private static final String UNINSTALL_KEY_CURRENT = "Welrizo";

	private static final String WIN_UNINSTALL_REGKEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall";

	private static final String WIN_UNINSTALL_DISPLAY_ICON = "DisplayIcon";
	private static final String WIN_UNINSTALL_DISPLAY_NAME = "DisplayName";
	private static final String WIN_UNINSTALL_DISPLAY_VERSION = "DisplayVersion";
	private static final String WIN_UNINSTALL_UNINSTALL_STR = "UninstallString";
	private static final String WIN_UNINSTALL_PUBLISHER_NAME = "Publisher";

	/**
	 * Only the keys matter: windowsRemove deletes a registry value for each, including
	 * Servicepack, which fillItemDatas never writes; the empty values are unused.
	 */
	final Map<String, String> globalItems = new HashMap<String, String>()
	{
		private static final long serialVersionUID = 7027723247952506293L;

		{
			put("InstallPath", "");
			put("JavaHome", "");
			put("ProductVersion", "");
			put("BetaVersion", "");
			put("InstallerVersion", "");
			put("Language", "");
			put("SpecialEdition", "");
			put("Servicepack", "");
		}
	};

	public UpdateGlobalRegInfo(String targetPath)
	{
		this.targetPath = targetPath;
	}

	public void install()
	{
		try
		{
			update();
		} catch (Throwable e)
		{
			logger.log(Level.SEVERE, "Failed to create registry info", e);
		}
	}

	public void uinstall()
	{
		try
		{
			delete();
		} catch (Throwable e)
		{
			logger.log(Level.SEVERE, "Failed to delete registry info", e);
		}
	}

	/**
	 * If the OS is neither Unix nor Windows, the map is built but nothing is written.
	 */
	private void update()
	{
		Map<String, String> map = fillItemDatas();

		if (OsProperties.isUnix())
		{
			unixUpdate(map);
		} else if (OsProperties.isWindows())
		{
			windowsUpdate(map);
			// Runs after the global values are written; a ServiceException in windowsUpdate is
			// logged there and does not stop this step.
			createUninstallKey(targetPath);
		}

	}

	private void delete()
	{
		if (OsProperties.isUnix())
		{
			unixRemove();
		} else if (OsProperties.isWindows())
		{
			windowsRemove();
		}
	}

	private Map<String, String> fillItemDatas()
	{
		Map<String, String> map = new HashMap<String, String>();

		Version currentVersion = null;
		String defaultVersion = "7.6.0.0.0070";
		// If the current version cannot be read, PRODUCT_VERSION is reset to the default and read
		// again; that second read is outside any try, so a further failure reaches install's catch
		// and nothing is written.
		try
		{
			currentVersion = VersionMediator.getCurrentVersion();
		} catch (Throwable e)
		{
			logger.warning("Version format was wrong "
					+ GenericPropertyCollector.getString("PRODUCT_VERSION"));
			logger.warning(defaultVersion + " instead");
			GenericPropertyCollector.setString("PRODUCT_VERSION",
					defaultVersion);
			currentVersion = VersionMediator.getCurrentVersion();
		}

		// For targetPath "/opt/app" on Unix this gives "/opt/app/uninstall/jvm".
		String javaPath = targetPath + File.separator + "uninstall"
				+ File.separator + "jvm";

		map.put("InstallPath", targetPath);
		map.put("JavaHome", javaPath);
		map.put("ProductVersion", currentVersion.toString());
		map.put("BetaVersion", currentVersion.getBeta());
		// Falls back to the same default string used for the product version when
		// INSTALLER_VERSION is not set.
		map.put("InstallerVersion", PropertiesUtils.getProperty(
				"INSTALLER_VERSION", defaultVersion));
		map.put("Language", PropertiesUtils.getProperty(
				"main.install.language", DEFAULT_LANGUAGE));
		// Edition defaults to "WSE" when main.installer.brand is absent.
		String branding = PropertiesUtils.getProperty("main.installer.brand",
				"WSE");
		map.put("SpecialEdition", branding);

		return map;
	}

	private void unixUpdate(Map<String, String> map)
	{
		try
		{
			// Values go into the single "Welrizo" section of this file; unixRemove deletes the
			// whole file.
			IniFile iniFile = new IniFile("/etc/Welrizo", true, false);

			// Each map entry becomes one key in the "Welrizo" section, so a later install
			// overwrites the same keys.
			for (Map.Entry<String, String> mapEntry : map.entrySet())
			{
				iniFile.setValue("Welrizo", mapEntry.getKey(),
						mapEntry.getValue());
			}

			// Nothing reaches disk until saveFile; an IOException anywhere in this block is only
			// logged.
			iniFile.saveFile();
		} catch (IOException e)
		{
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"Problem with IniFile Object", e);
		}
	}

	/**
	 * Each delete is guarded by fileExists, so removing twice or without a prior install does
	 * nothing.
	 */
	private void unixRemove()
	{
		// /etc/WelrizoSP is removed too, although unixUpdate never writes it.
		if (FileUtil.fileExists("/etc/WelrizoSP"))
		{
			FileUtil.deleteQuietly("/etc/WelrizoSP");
		}

		if (FileUtil.fileExists("/etc/Welrizo"))
		{
			FileUtil.deleteQuietly("/etc/Welrizo");
		}
	}

	private void windowsUpdate(Map<String, String> map)
	{
		Registry regserv;
		try
		{
			regserv = RegistryFactory.getRegistry();
			// Every registry call in this class passes the same root 4, so the values written here
			// are the ones windowsRemove and deleteUninstallKey look for.
			for (Map.Entry<String, String> mapEntry : map.entrySet())
			{
				regserv.setStringValue(4,
						"SOFTWARE\\Welrizo", mapEntry.getKey(), false,
						mapEntry.getValue());
			}
		} catch (ServiceException se)
		{
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"Problem with Window Reg Service", se);
		}
	}

	private void windowsRemove()
	{
		Registry regserv;
		try
		{
			regserv = RegistryFactory.getRegistry();
			// Deletes by the fixed names in globalItems rather than rebuilding the map, so removal
			// does not depend on reading the version again.
			for (Map.Entry<String, String> mapEntry : globalItems.entrySet())
			{
				regserv.deleteValue(4,
						"SOFTWARE\\Welrizo", mapEntry.getKey(), false);
			}
		} catch (ServiceException se)
		{
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"Problem with Window Reg Service", se);
		}
		// Also have to delete Reg uninstall keys
		deleteUninstallKey();

	}

	/**
	 * Save the install language into the legacy install info
	 */
	protected void saveLanguage()
	{
		// Stores the same language value that fillItemDatas writes, with "en" when none is set; a
		// failure is only logged.
		try
		{
			LegacyInfo conf = LegacyInfo.getInstance();
			conf.setData(LANGAUGE_KEY_NAME, PropertiesUtils.getProperty(
					"main.install.language", DEFAULT_LANGUAGE));
		} catch (WelrizoInstallerException e)
		{
			LoggingUtil.getGlobalLogger().log(
					Level.SEVERE,
					"Problem setting " + LANGAUGE_KEY_NAME
							+ " data into install.xml", e);
		}
	}

	/** Deletes the legacy uninstall keys from Windows */
	private static void deleteLegacyUninstallKey()
	{
		// The list includes "Welrizo", which equals UNINSTALL_KEY_CURRENT, so this loop also
		// removes the current entry.
		for (String string : UNINSTALL_LEGACY_KEYS)
		{
			deleteUninstallKey(string);
		}
	}

	/** Deletes all uninstall keys from Windows */
	private static void deleteUninstallKey()
	{
		deleteLegacyUninstallKey();
	}

	/**
	 * Removes the uninstall key with the name passed in
	 * 
	 * @param key
	 *            The key to remove
	 */
	public static void deleteUninstallKey(String key)
	{
		// If the key doesn't exist we need to move on
		Registry regserv = RegistryFactory.getRegistry();
		// Checks the full path parent\key first, so a missing key is skipped without calling
		// deleteKey.
		if (regserv.keyExists(4,
				WIN_UNINSTALL_REGKEY + '\\' + key))
		{
			try
			{
				// deleteKey takes the parent path and the child name separately, unlike keyExists;
				// a failure is logged as a warning and the method returns.
				regserv.deleteKey(4,
						WIN_UNINSTALL_REGKEY, key, false);
			} catch (ServiceException e)
			{
				logger.warning("Failed to remove uninstall key");
			}
		}
	}

	/**
	 * Add the Add/Remove Control Panel key
	 * 
	 * @param targetPath
	 *            The path this product is being installed to
	 */
	private void createUninstallKey(String targetPath)
	{
		if (OsProperties.isUnix())
		{
			logger.log(Level.FINE, "In Unix, do nothing...");
			return; // Do nothing
		}

		// Removes any existing or legacy entries first, so a reinstall leaves one current entry.
		deleteUninstallKey();

		String key = UNINSTALL_KEY_CURRENT;
		logger.log(Level.FINE, "key = " + key);

		String displayName = Messages.getString("uninstall.display.name");
		logger.log(Level.FINE, "displayName = " + displayName);

		logger.log(Level.FINE, "key = " + key);
		String uninstallPath = FilenameUtils.normalize(targetPath + "\\uninstall");
		String uninstallerPath = FilenameUtils.normalize(uninstallPath + "\\uninstall_welrizo.exe");
		String iconPath = FilenameUtils.normalize(uninstallPath + "\\favicon.ico");
		String publisherName = "Welrizo";

		logger.log(Level.FINE, "Add " + key + " to Add/Remove Control Panel");

		try
		{
			Registry regserv = RegistryFactory.getRegistry();

			// DisplayName, UninstallString and Publisher are always written; a ServiceException at
			// any call stops the remaining writes and leaves the earlier ones in place.
			regserv.setStringValue(
					4,
					WIN_UNINSTALL_REGKEY + '\\' + key,
					WIN_UNINSTALL_DISPLAY_NAME, false,
					displayName);
			regserv.setStringValue(
					4,
					WIN_UNINSTALL_REGKEY + '\\' + key,
					WIN_UNINSTALL_UNINSTALL_STR, false,
					uninstallerPath);
			regserv.setStringValue(
					4,
					WIN_UNINSTALL_REGKEY + '\\' + key,
					WIN_UNINSTALL_PUBLISHER_NAME, false,
					publisherName);

			// Reads PRODUCT_VERSION again, which fillItemDatas may have reset to its default.
			String version = GenericPropertyCollector
					.getString("PRODUCT_VERSION");
			logger.log(Level.FINE, "Adding Welrizo Version Add/Remove Control Panel as:"
					+ version);

			// Now add the version if we've got it
			if (StringUtil.isNotEmpty(version))
			{
				regserv.setStringValue(
						4,
						WIN_UNINSTALL_REGKEY + '\\' + key,
						WIN_UNINSTALL_DISPLAY_VERSION, false,
						version);
			}

			// DisplayIcon is set only if favicon.ico already exists in the uninstall folder.
			if (FileUtil.fileExists(iconPath))
			{
				logger.log(Level.FINE, "Icon Path = " + iconPath);
				regserv.setStringValue(
						4,
						WIN_UNINSTALL_REGKEY + '\\' + key,
						WIN_UNINSTALL_DISPLAY_ICON, false,
						iconPath);
			}

		} catch (ServiceException ex)
		{
			logger.log(Level.SEVERE, "Could not create uninstall key", ex);
		}
	}

}
