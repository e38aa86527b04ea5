/*
 * Every operation reports success as 0. On Windows, start and stop turn the service helper's
 * boolean into 0 or -1, and install and uninstall return the service executable's exit code; the
 * script paths return whatever the process helper reports. All locations derive from targetPath,
 * with the Tomcat home at targetPath/tomcat, and install and uninstall run their child process
 * from that directory. Install passes its configuration both as procrun-style switches and as PR_
 * environment variables on the child. Uninstall also streams the child's output into the logger,
 * and restart starts only after a stop that returned 0.
 */
package com.welrizo.config.webserver.tomcat.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.language.LanguageUtil;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.process.Runner;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Installs, removes, starts and stops the Tomcat service. On Windows it calls the service
 * executable under the install path; on Unix, install and uninstall return 0 and start/stop run
 * the WelrizoAdmin script.
 */
public class TomcatDaemon {

	/**
	 * Child process output goes to this shared global logger: stderr lines at WARNING and stdout
	 * lines at FINE.
	 */
	Logger logger = LoggingUtil.getGlobalLogger();
	public static final String DISPLAY_NAME = "Apache Tomcat for Welrizo";
	public static final String DESCRIPTION = "Tomcat JEE Container";
	public static final String SERVICE_NAME = "WelrizoManagerTomcat";
	public static final String ALIAS_NAME = "tomcat";
	public static final String WIN_EXE_NAME = "Tomcat6.exe";
	public static final String UNIX_EXE_NAME = "Tomcat";
	public static final String PERM_GEN = "-XX:MaxPermSize=256m";
	/**
	 * Tags passed to logProcessOutput to pick the log level; only STDERR is compared, so any other
	 * value logs at FINE.
	 */
	public static final int STDOUT = 1;
	public static final int STDERR = 2;
	/**
	 * Heap sizes passed as --JvmMx and --JvmMs, which procrun reads as megabytes.
	 */
	private static final String MAXMEM = "768";
	private static final String MINMEM = "128";
	private String serverRoot;
	/**
	 * Base for every derived path and for the WelrizoAdmin script; it is set once in the
	 * constructor.
	 */
	private String targetPath;

	public TomcatDaemon(String serverRoot, String targetPath) {
		this.serverRoot = serverRoot;
		this.targetPath = targetPath;
	}

	/**
	 * When stop fails, its code is returned and start is never called; for example, a Windows stop
	 * that returns false yields -1.
	 */
	public int restart() throws WelrizoInstallerException {
		logger.log(Level.FINE, "bounce service");
		int code = stop();
		if (code == 0)
			code = start();
		return code;
	}

	public int start() throws WelrizoInstallerException {
		logger.log(Level.FINE, "start service");
		// Stays -1 unless the Windows helper reports success; on the script branch it is replaced
		// by the process helper's result.
		int code = -1;
		if (OsProperties.isWindows()) {
			boolean success = Win32ServiceUtil.startService(SERVICE_NAME);
			if (success)
				code = 0;
		} else {
			// The script sits directly in targetPath, not under the Tomcat home; with targetPath
			// /opt/app the command is /opt/app/WelrizoAdmin Tomcat -r.
			String command = targetPath + File.separator + "WelrizoAdmin";
			ArrayList<String> args = new ArrayList<String>();
			args.add("Tomcat");
			args.add("-r");
			code = ProcPB.exec(command, args, false);
		}
		return code;
	}

	public int stop() throws WelrizoInstallerException {
		logger.log(Level.FINE, "stop service");
		boolean success = false;
		int code = -1;
		if (OsProperties.isWindows()) {
			success = Win32ServiceUtil.stopService(SERVICE_NAME);
			if (success)
				code = 0;
		} else {
			String command = targetPath + File.separator + "WelrizoAdmin";
			ArrayList<String> args = new ArrayList<String>();
			args.add("Tomcat");
			args.add("-s");
			// Runs through Runner instead of ProcPB as start does; this value becomes stop's code
			// and so decides whether restart goes on to start.
			code = Runner.runCommand(command, args);
		}
		return code;
	}

	public int configure() throws ConfigException {
		return 0; // not implemented here
	}

	public int uninstall() throws WelrizoInstallerException {
		logger.log(Level.FINE, "uninstal service");
		int code = -1;

		if (OsProperties.isUnix()) return 0;

		try {
			File installPath = getInstallPath();
			File catalinaHome = buildCatalinaHome(installPath);
			File executable = getExecutable(catalinaHome);

			ArrayList<String> cmd = new ArrayList<String>();
			cmd.add(executable.getCanonicalPath());
			// //DS// is the procrun delete-service command, aimed at SERVICE_NAME, the same name
			// install registers with //IS//.
			cmd.add("//DS//" + SERVICE_NAME);
			// Appends the same start/stop class and parameter switches that install writes inline.
			addBootStrapArgs(cmd);
			String[] cmds = cmd.toArray(new String[cmd.size()]);

			logger.log(Level.FINE, "Running ", cmds);
			ProcessBuilder builder = new ProcessBuilder(cmds);
			builder.directory(catalinaHome);

			Process p = builder.start();
			// Drains both output streams while the child runs and returns its exit status.
			code = runAndLog(p);

		} catch (IOException e) {
			throw new WelrizoInstallerException(e.getCause());
		} catch (InterruptedException ie) {
			throw new WelrizoInstallerException(ie);
		}
		return code;
	}

	public int upgrade() throws WelrizoInstallerException {
		int code = install();
		return code;
	}

	public int install() throws WelrizoInstallerException {
		logger.log(Level.FINE, "install service");
		String service = SERVICE_NAME;
		int code = -1;

		if (OsProperties.isUnix()) return 0;
		
		try {
			File installPath = getInstallPath();
			File jvmPath = getJvmPath(installPath);
			File catalinaHome = buildCatalinaHome(installPath);
			File executable = getExecutable(catalinaHome);

			String tempDir = catalinaHome.getCanonicalPath()
					+ File.separator + "temp";

			// Created before registration because the service's java.io.tmpdir is pointed at this
			// directory below.
			if (!new File(tempDir).exists()) {
				new File(tempDir).mkdirs();
			}

			ArrayList<String> cmd = new ArrayList<String>();
			cmd.add(executable.getCanonicalPath());
			cmd.add("//IS//" + service);
			cmd.add("--Startup");
			cmd.add("auto");
			cmd.add("--StartClass");
			cmd.add("org.apache.catalina.startup.Bootstrap");
			cmd.add("--StopClass");
			cmd.add("org.apache.catalina.startup.Bootstrap");
			cmd.add("--StartParams");
			cmd.add("start");
			cmd.add("--StopParams");
			cmd.add("stop");
			cmd.add("--StartPath");
			cmd.add(catalinaHome.getCanonicalPath() + File.separator + "bin");
			// Semicolons separate the JVM options inside one --JvmOptions value, and the country
			// is looked up for language en so the two agree.
			String options = PERM_GEN +
					";-Dcatalina.base=" + catalinaHome.getCanonicalPath() +
					";-Dcatalina.home=" + catalinaHome.getCanonicalPath() +
					";-Djava.endorsed.dirs=" + catalinaHome.getCanonicalPath() +
					File.separator + "endorsed" +
					";-Duser.language=" + "en" +
					";-Duser.country=" + LanguageUtil.getCountryCode("en");
			cmd.add("--JvmOptions");
			cmd.add(options);
			cmd.add("--StartMode");
			cmd.add("jvm");
			cmd.add("--StopMode");
			cmd.add("jvm");
			// The ++ prefix appends to the list set by --JvmOptions instead of replacing it,
			// adding the temp directory as one more option.
			cmd.add("++JvmOptions");
			cmd.add("-Djava.io.tmpdir=" + tempDir);
			cmd.add("--JvmMs");
			cmd.add(MINMEM);
			cmd.add("--JvmMx");
			cmd.add(MAXMEM);

			String[] cmds = cmd.toArray(new String[cmd.size()]);
			ProcessBuilder builder = new ProcessBuilder(cmds);
			builder.directory(catalinaHome);

			// procrun also reads parameters from PR_-prefixed environment variables, so these
			// settings reach the executable through the child's environment.
			Map<String, String> env = builder.environment();
			env.put("PR_DESCRIPTION",
					"Apache Tomcat Server - http://jakarta.apache.org/tomcat");
			env.put("PR_INSTALL", executable.getCanonicalPath());
			env.put("PR_LOGPATH", catalinaHome.getCanonicalPath()
					+ File.separator + "logs");
			env.put("PR_CLASSPATH", catalinaHome.getCanonicalPath()
					+ File.separator + "bin" + File.separator
					+ "bootstrap.jar");
			env.put("PR_JVM",
					jvmPath.getCanonicalPath() + File.separator + "jre"
							+ File.separator + "bin" + File.separator
							+ "client" + File.separator + "jvm.dll");
			Process p = builder.start();
			// Waits without reading the child's output, unlike uninstall, which drains it through
			// runAndLog.
			code = p.waitFor();

		} catch (IOException e) {
			throw new WelrizoInstallerException(e.getCause());
		} catch (InterruptedException e) {
			throw new WelrizoInstallerException(e.getCause());
		}

		return code;
	}

	/**
	 * Stderr is read on its own thread while stdout is read here, so a child that fills either
	 * pipe does not block on it.
	 */
	private int runAndLog(final Process p) throws InterruptedException {
		Thread errReader = new Thread() {
			public void run() {
				logProcessOutput(p.getErrorStream(), STDERR);
			}
		};
		errReader.start();
		logProcessOutput(p.getInputStream(), STDOUT);
		// Joining before waitFor makes sure every stderr line is logged before the exit code is
		// returned.
		errReader.join();
		return p.waitFor();
	}

	private void addBootStrapArgs(ArrayList<String> cmd) {
		cmd.add("--StartClass");
		cmd.add("org.apache.catalina.startup.Bootstrap");
		cmd.add("--StopClass");
		cmd.add("org.apache.catalina.startup.Bootstrap");
		cmd.add("--StartParams");
		cmd.add("start");
		cmd.add("--StopParams");
		cmd.add("stop");
	}

	private File getExecutable(File catalinaHome) throws IOException {
		// Always the Windows executable name; both callers reach here only after their early
		// return on Unix.
		File executable = new File(catalinaHome.getCanonicalPath()
				+ File.separator + "bin" + File.separator + WIN_EXE_NAME);
		return executable;
	}

	public File buildCatalinaHome(File installPath) {
		// The Tomcat home is the tomcat folder directly under the install path, so targetPath
		// /opt/app gives /opt/app/tomcat.
		File catalinaHome = new File(installPath, "tomcat");
		return catalinaHome;
	}

	private File getJvmPath(File installPath) throws IOException {
		File jvmPath = new File(installPath.getCanonicalPath()
				+ File.separator + "uninstall" + File.separator + "jvm");

		return jvmPath;
	}

	private File getInstallPath() {
		File installPath = new File(targetPath);
		return installPath;
	}

	private Map<String, String> builderMap(File jvmPath, File catalinaHome,
			File executable, ProcessBuilder builder) throws java.io.IOException {
		Map<String, String> env = builder.environment();
		env.put("PR_DESCRIPTION",
				"Apache Tomcat Server - http://jakarta.apache.org/tomcat");
		env.put("PR_DISPLAYNAME", DISPLAY_NAME);
		env.put("PR_INSTALL", executable.getCanonicalPath());

		env.put("PR_LOGPATH", catalinaHome.getCanonicalPath() + File.separator
				+ "log");
		env.put("PR_CLASSPATH", catalinaHome.getCanonicalPath() + File.separator
				+ "bin" + File.separator + "bootstrap.jar");

		env.put("PR_JVM",
				jvmPath.getCanonicalPath() + File.separator + "bin"
						+ File.separator + "client" + File.separator
						+ "jvm.dll");
		return env;
	}

	public String getDisplayName() {
		return DISPLAY_NAME;
	}

	private void logProcessOutput(InputStream is, int streamType) {
		InputStreamReader isr = null;
		BufferedReader br = null;
		String line;
		try {
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			// Reads until end of stream, which comes when the child closes that pipe.
			while ((line = br.readLine()) != null) {
				if (streamType == STDERR) {
					logger.log(Level.WARNING, "STDERR = " + line);				
				} else {
					logger.log(Level.FINE, "STEOUT = " + line);				
				}
			}
		} catch (IOException e) {
			// A read failure is logged and ends only this stream's loop, so the other stream's
			// reader and the later waitFor still run.
			logger.log(Level.SEVERE, "Cannot read output streams from process", e);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Problem closing log files stream", e);
			}
		}
	}
	public String getAliasName() {
		return ALIAS_NAME;
	}
}
