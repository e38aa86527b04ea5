package com.welrizo.config.util.integrations;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.process.Proc;
import com.welrizo.config.util.settings.GenericVersionCheck;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

/**
 * The InktomiUtil class is utility class to detect the presence of Inktomi and
 * valid the version of the Proxy on the system.
 * 
 */
public class InktomiUtil {
	/* Member Variables */
	private String inktomiRootDir;
	private String inktomiVersion;
	private String pluginDir;
	private String welrizoPluginDir;

	/* Constants */
	public static final String INK_VER_OK = "3.5.0";
	public static final String INKTOMI_FILE = "/etc/traffic_server";

	/**
	 * The InktomiUtil class provides the support so we can detect the presence
	 * of Inktomi and it's version that are installed on the system.
	 */
	public InktomiUtil() {
	}

	/**
	 * Runs the same detection steps as detect() and prints each result; a failing step ends the
	 * run with nothing printed for it or for any later step.
	 */
	public static void main(String s[]) {
		InktomiUtil i = new InktomiUtil();
		try {
			i.detectTrafficServer();
			i.detectRootDir();
			System.out.println("Root Dir::" + i.getInktomiRootDir());
			i.detectVersion();
			i.verifyVersion();
			System.out.println("Version::" + i.getInktomiVersion());
			i.detectPluginDirectory();
			System.out.println("Plug-in dir::" + i.getPluginDir());
			System.out.println("Welrizo plug-in dir::"
					+ i.getWelrizoPluginDir());
		} catch (WelrizoInstallerException ex) {
		}
	}

	/**
	 * detect - Are Inktomi files installed on the system
	 * 
	 * @return true if all detection steps passed
	 * @throws WelrizoInstallerException if any detection step fails
	 */
	public boolean detect() throws WelrizoInstallerException {
		// Each step reads what the previous ones stored: the root directory must be known before
		// the version and plug-in lookups, and the version before it can be verified, so the order
		// cannot change.
		detectTrafficServer();
		detectRootDir();
		detectVersion();
		verifyVersion();
		detectPluginDirectory();
		return true;
	}

	/**
	 * Reads records.config under the root directory, keeps the plug-in directory named there, and
	 * publishes the WelrizoEnterprise directory beneath it.
	 */
	private void detectPluginDirectory() throws WelrizoInstallerException {
		String errorText = "";

		/* detect the plugin directory on Inktomi and create the */
		/* Welrizo plugin directory under there */
		/* open the records.config */
		Vector vt = null;
		String szCurrentItem = "";
		try {
			vt = new Vector(FileUtil.readFileIntoVector(getInktomiRootDir()
					+ "/config/records.config"));
			Iterator i = vt.iterator();
			int iTmp = 0;
			StringTokenizer st = null;
			while (i.hasNext()) {
				/* look for proxy.config.plugin.plugin_dir; its last token is the directory */
				szCurrentItem = (String) i.next();
				if (szCurrentItem != null) {
					// lastIndexOf only tests for presence, so a line that merely mentions the key,
					// such as a commented-out one, matches as well.
					iTmp = szCurrentItem
							.lastIndexOf("proxy.config.plugin.plugin_dir");
				} else {
					iTmp = -1;
				}
				if (iTmp != -1) {
					st = new StringTokenizer(szCurrentItem);
					// Every token is stored in turn, so the last token of the line wins; for
					// "CONFIG proxy.config.plugin.plugin_dir STRING config/plugins" it is
					// "config/plugins".
					while (st.hasMoreElements()) {
						// With several matching lines the last one read wins; with none, pluginDir
						// stays null and the existence check below looks for a path ending in
						// "null".
						setPluginDir((String) st.nextElement());
					}
				}
			}
		} catch (IOException ex) {
			errorText = Messages.getString("04018.InktomiUtil");
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, errorText, ex);
			throw new WelrizoInstallerException(errorText, ex);
		}

		// check for filter dir
		File fileTest = new File(getInktomiRootDir() + File.separatorChar
				+ getPluginDir());
		if (!fileTest.exists()) {
			errorText = Messages.getString("04019.InktomiUtil");
			LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
			throw new WelrizoInstallerException(errorText);
		}

		/* Welrizo Enterprise plug-in directory under the Inktomi plug-in directory */
		String wsPluginDir = getInktomiRootDir() + File.separatorChar
				+ getPluginDir() + File.separatorChar + "WelrizoEnterprise";
		setWelrizoPluginDir(wsPluginDir);
		GenericPropertyCollector.setString("filteringplugin.inktomi.dir",
				getWelrizoPluginDir());
	}

	/**
	 * Checks the version of Inktomi. This function will compare the detected
	 * version number with the desired minimum version number, to see if the
	 * system has a compatible version.
	 * 
	 * @throws WelrizoInstallerException if no version was detected or the
	 *         version is not supported
	 */

	private void verifyVersion() throws WelrizoInstallerException {
		String errorText = "";

		// The stored version is the first output line of traffic_manager -version, not a bare
		// version number.
		if (getInktomiVersion() != null && getInktomiVersion().length() > 0) {
			LoggingUtil.getGlobalLogger().log(Level.FINE,
					"Inktomi Version::" + getInktomiVersion());
			/*
			 * The version line holds label words followed by the version number;
			 * szInktomiVersion takes the last token.
			 */
			String szInktomiVersion = "";
			// take out the initial label
			StringTokenizer st = new StringTokenizer(getInktomiVersion());
			int itemCount = st.countTokens();
			// A blank or whitespace-only line yields no tokens and is rejected here.
			if (itemCount <= 0) {
				errorText = Messages.getString("040115.InktomiUtil");
				LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
				throw new WelrizoInstallerException(errorText);
			}
			int cnt = 0;
			// Only the last token is kept; for "Traffic Server 5.2.0" that is "5.2.0", so the
			// version must be the last word of the line.
			while (st.hasMoreElements()) {
				if (cnt == itemCount - 1) {
					szInktomiVersion = (String) st.nextElement();
					LoggingUtil.getGlobalLogger().log(Level.FINE,
							"szInktomiVersion = " + szInktomiVersion);
				} else {
					st.nextElement();
				}
				cnt++;
			}
			// INK_VER_OK is passed as the first argument, as the minimum "3.5.0" against which the
			// detected version is checked.
			boolean result = GenericVersionCheck.compareVersions(INK_VER_OK,
					szInktomiVersion);
			if (Util.isDebugMode()) {
				System.out.println("Inktomi version " + szInktomiVersion);
			}
			if (result) {
				LoggingUtil.getGlobalLogger().log(Level.FINE,
						"PASS::szInktomiVersion = " + szInktomiVersion);
			} else {
				errorText = Messages.getString("040119.InktomiUtil",
						getInktomiRootDir());
				LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
				throw new WelrizoInstallerException(errorText);
			}
		} else {
			errorText = Messages.getString("040112.InktomiUtil");
			LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
			throw new WelrizoInstallerException(errorText);
		}
	}

	private void detectVersion() throws WelrizoInstallerException {
		Vector vt = null;
		String outFile = null;

		try {
			// Output and error go to the same file through two separate streams, so error text may
			// land in or overwrite the captured output.
			outFile = File.createTempFile("inkVersion", null,
					new File("/tmp")).getAbsolutePath();
			String errFile = outFile;
			BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream(outFile));
			BufferedOutputStream out2 = new BufferedOutputStream(
					new FileOutputStream(errFile));
			String command = getInktomiRootDir() + "/bin/traffic_manager -version";
			Proc runner = new Proc(command, out, out2);
			runner.execute();
			// Only line 0 is used; no output leaves no version, which verifyVersion reports.
			vt = new Vector(FileUtil.readFileIntoVector(outFile));
			setInktomiVersion(vt.isEmpty() ? null : (String) vt.get(0));
		} catch (IOException ex) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"IOException occur", ex);
			// The capture file is removed only when reading fails; after success it stays in /tmp.
			FileUtil.deleteFile(outFile);
			throw new WelrizoInstallerException(ex.getMessage(), ex);
		}
	}

	/*
	 * Inktomi sets their home directory in the file /etc/traffic_server. The
	 * first line of that file is taken as the root directory.
	 */
	private void detectRootDir() throws WelrizoInstallerException {
		// The first line of /etc/traffic_server is used as is, so trailing spaces would become
		// part of the path; an empty file makes get(0) throw an unchecked exception.
		Vector vt = new Vector();
		String errorText = "";

		try {
			vt = FileUtil.readFileIntoVector(INKTOMI_FILE);
			setInktomiRootDir((String) vt.get(0));
		} catch (IOException ex) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE, "IOException occur",
					ex);
			throw new WelrizoInstallerException(ex.getMessage(), ex);
		}

		LoggingUtil.getGlobalLogger().log(Level.FINE,
				"Inktomi Root Directory::" + getInktomiRootDir());
		/* validate that the directory exists */
		File fileTest = new File(getInktomiRootDir());
		if (!fileTest.exists()) {
			/* we can't figure out where this is installed so bye! */
			errorText = Messages.getString("040131.InktomiUtil");
			LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
			throw new WelrizoInstallerException(errorText);
		}
		// These properties are published only after the directory is confirmed to exist.
		GenericPropertyCollector.setString("filteringplugin.inktomi.root",
				getInktomiRootDir());
		GenericPropertyCollector.setString("filteringplugin.inktomi.lib",
				getInktomiRootDir() + File.separator + "lib");
		GenericPropertyCollector.setString("filteringplugin.inktomi.bin",
				getInktomiRootDir() + File.separator + "bin");
	}

	/**
	 * Checked first so a missing /etc/traffic_server gives a specific message rather than an
	 * IOException from detectRootDir.
	 */
	private void detectTrafficServer() throws WelrizoInstallerException {
		/* Check that /etc/traffic_server exists */
		File fileTest = new File(INKTOMI_FILE);
		if (!fileTest.exists()) {
			String errorText = Messages.getString("040134.InktomiUtil",
					INKTOMI_FILE);
			LoggingUtil.getGlobalLogger().log(Level.WARNING, errorText);
			throw new WelrizoInstallerException(errorText);
		}
	}

	/**
	 * Removes the libgcc_s.so.1, libstdc++.so.4 and libstdc++.so libraries
	 * from the Inktomi lib directory and libstdc++.so from the Inktomi root
	 * directory.
	 */
	public void cleanupInktomi() {
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Start");

		File f = null;
		// libstdc++.so must stay last: the code after the loop reuses f, which then still points
		// at lib/libstdc++.so.
		String[] files = { "libgcc_s.so.1", "libstdc++.so.4", "libstdc++.so" };
		String inkDir = getInktomiRootDir();
		String inkLib = inkDir + File.separator + "lib";

		/* remove lib files */
		for (int i = 0; i < files.length; i++) {
			f = new File(inkLib + File.separator + files[i]);

			/* libstdc++.so is handled in a separate logic block */
			if (files[i].equals("libstdc++.so")) {
				LoggingUtil.getGlobalLogger().log(
						Level.FINE,
						"Follow the " + "symbolic link libstdc++.so " + "and "
								+ "delete that file (lib)");

				// If the first delete succeeds, the same path is deleted again; the second call
				// acts on the same File object.
				boolean deleted = f.delete();
				if (deleted) {
					LoggingUtil.getGlobalLogger().log(Level.FINE,
							"Delete the symbolic link itself (lib)");
					f.delete();
				}
			} else {
				if (f.exists()) {
					LoggingUtil.getGlobalLogger().log(Level.FINE,
							"Deleting " + f.getAbsolutePath());
					f.delete();
				}
			}
		}

		LoggingUtil.getGlobalLogger().log(Level.FINE,
				"Follow the symbolic link libstdc++.so and delete that file "
						+ "(plugins)");
		boolean deleted = FileUtil.deleteFile(inkDir + File.separator
				+ "libstdc++.so");
		if (deleted) {
			LoggingUtil.getGlobalLogger().log(Level.FINE,
					"Delete the symbolic link itself (plugins)");
			// f here is still lib/libstdc++.so from the loop, not the root-level file just
			// deleted.
			f.delete();
		}
		LoggingUtil.getGlobalLogger().log(Level.FINE, "End");
	}

	/**
	 * @return Returns the inktomiRootDir.
	 */
	public String getInktomiRootDir() {
		return inktomiRootDir;
	}

	/**
	 * @param inktomiRootDir
	 *            The inktomiRootDir to set.
	 */
	public void setInktomiRootDir(String inktomiRootDir) {
		this.inktomiRootDir = inktomiRootDir;
	}

	/**
	 * @return Returns the inktomiVersion.
	 */
	public String getInktomiVersion() {
		return inktomiVersion;
	}

	/**
	 * @param inktomiVersion
	 *            The inktomiVersion to set.
	 */
	public void setInktomiVersion(String inktomiVersion) {
		this.inktomiVersion = inktomiVersion;
	}

	/**
	 * @return Returns the pluginDir.
	 */
	public String getPluginDir() {
		return pluginDir;
	}

	/**
	 * @param pluginDir
	 *            The pluginDir to set.
	 */
	public void setPluginDir(String pluginDir) {
		this.pluginDir = pluginDir;
	}

	/**
	 * @return Returns the welrizoPluginDir.
	 */
	public String getWelrizoPluginDir() {
		return welrizoPluginDir;
	}

	/**
	 * @param welrizoPluginDir
	 *            The welrizoPluginDir to set.
	 */
	public void setWelrizoPluginDir(String welrizoPluginDir) {
		this.welrizoPluginDir = welrizoPluginDir;
	}
}
