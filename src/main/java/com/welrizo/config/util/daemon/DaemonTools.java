package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds common tools and definitons to be used from different classes to define
 * daemons
 *
 *
 */
public class DaemonTools {

	private static Logger logger = LoggingUtil.getGlobalLogger();

	
	// Default values
	public static String TRUE = "true";
	public static String FALSE = "false";

	// Common
	public static String JAVA_HOME = "java.home";
	public static String SERVER_HOME = "server.home";
	public static String SERVER_PWD = "server.pwd";
	public static String STARTUP_MODE = "start.mode";
	public static String START_CLASS = "start.class";
	public static String STOP_CLASS = "stop.class";
	public static String START_PARAMS = "start.params";
	public static String STOP_PARAMS = "stop.params";
	public static String SERVICE_DESCRIPTION = "service.description";
	public static String SERVICE_FILE_PATH = "service.file.path";
	public static String SERVICE_LOG_PATH = "service.log.path";
	public static String SERVICE_NAME = "service.name";
	public static String SERVICE_DISPLAY_NAME = "service.display.name";
	public static String SERVICE_REGISTER_INITD = "service.register.initd";
	/**
	 * Same key as STARTUP_MODE; both names refer to one map entry.
	 */
	public static String START_MODE = "start.mode";

	public static String MAX_MEMORY = "memory.max";
	public static String MIN_MEMORY = "memory.min";
	public static String STOP_TIMEOUT = "server.stop.timeout";
	public static String ADDITIONAL_JVM_OPTS = "addtitional.jvm.options";
	public static String ADDITIONAL_JVM_OPTS_LIST = "addtitional.jvm.options.list";
	
	public static String SERVER_UNIQUE_ID_ENABLED = "server.unique.id.enabled";
	
	public static String SERVICE_TYPE = "service.type";
	public static String SERVICE_INTERACTIVE = "interactive";
	
	/**
	 * This key is the literal string "false", so map.put(LOGGING_ENABLED, ...) stores under the
	 * key "false".
	 */
	public static String LOGGING_ENABLED = "false";
	public static String LOGGING_LEVEL = "INFO";
	public static String LOGGING_PATH = "logging.path";

	// Defaults
	public static String DEFAULT_LOGGING_ENABLED = "false";
	public static String DEFAULT_LOGGING_LEVEL = "INFO";

	public static String LOGGING_PREFIX = "log.prefix";
	public static final String DEFAULT_SHELL_START_PARAM = "start";
	public static final String DEFAULT_SHELL_STOP_PARAM = "stop";

	// logging output
	public static final int STDOUT = 1;
	public static final int STDERR = 2;

	// OSGI
	public static String SYSTEM_PROPERTIES = "system.properties";
	public static String SYSTEM_CLASSPATH = "system.classpath";

	private Map<Object, Object> daemonMap;

	public static final String MAXMEM = "256";
	public static final String MINMEM = "128";
	public static final String DEFAULT_START_PARAM = "start";
	public static final String DEFAULT_STOP_PARAM = "stop";
	public static final String DEFAULT_STARTUP_MODE = "auto";
	public static final String DEFAULT_STOP_TIMEOUT = "300";
	public static String JSVC_EXE_NAME = "jsvc";


	public DaemonTools(Map<Object, Object> map) throws ConfigException {
		// An empty map is rejected up front, so a DaemonTools never holds a null daemonMap.
		if (map != null && !map.isEmpty()) {
			this.daemonMap = map;
		} else {
			throw new ConfigException(
					"Data map required to configure a daemon/service is empty or null");
		}
	}

	public static void main(String[] args) {

		Map<Object, Object> map = new HashMap<Object, Object>();

		// test data
		String serverHome = "C:\\work\\tools\\felix-1.4.1";
		map.put(JAVA_HOME, "C:\\work\\tools\\java\\jdk1.6.0_10");
		map.put(SERVER_HOME, serverHome);

		map.put(SERVICE_FILE_PATH, serverHome + File.separator
				+ "bin" + File.separator + "felix.exe");
		map.put(SERVICE_NAME, "ApacheFelixWelrizo");
		map.put(START_CLASS, "com.welrizo.config.osgi.Main");
		map.put(STOP_CLASS, "com.welrizo.config.osgi.Main");
		map.put(SERVICE_DESCRIPTION, "Apache Felix Server - http://felix.apache.org");
		map.put(SERVER_PWD, serverHome + File.separator + "bin");

		/**
		 * System properties and CLASSPATH
		 */

		Properties systemProperties = new Properties();
		systemProperties.setProperty(SERVER_HOME, serverHome);
		map.put(SYSTEM_PROPERTIES, systemProperties);

		List<String> classpath = new ArrayList<String>();
		classpath.add(serverHome + File.separator + "bin"
				+ File.separator + "felix.jar");
		classpath.add(serverHome + File.separator + "bin"
				+ File.separator + "config-util-7.6.0.jar");
		classpath.add(serverHome + File.separator + "bin"
				+ File.separator + "m-7.6.0.jar");
		map.put(SYSTEM_CLASSPATH, classpath);

		WDaemon daemon;
		try {
			daemon = new WDaemon(map);
			daemon.install();
		} catch (ConfigException e) {
			e.printStackTrace();
		}

	}// main


	/**
	 * Bootstrap properties, common to all OSes, in the list a prameter
	 */
	public void addBootStrapArgs(ArrayList<String> cmd) throws ConfigException {
		cmd.add("--StartClass");
		// A null default makes START_CLASS and STOP_CLASS mandatory; a missing one aborts with
		// ConfigException before anything is added for the params.
		cmd.add(getFromMap(DaemonTools.START_CLASS, null));
		cmd.add("--StopClass");
		cmd.add(getFromMap(DaemonTools.STOP_CLASS, null));
		cmd.add("--StartParams");
		cmd.add(getFromMap(DaemonTools.START_PARAMS, DEFAULT_START_PARAM));
		cmd.add("--StopParams");
		cmd.add(getFromMap(DaemonTools.STOP_PARAMS, DEFAULT_STOP_PARAM));
	}

	/**
	 * Runs a process while watching for Error and writes to log file
	 *
	 * @param p
	 *            Process
	 * @return process exit
	 * @throws InterruptedException
	 */
	public int runAndLog(final Process p) throws InterruptedException {

		// Stderr is read on its own thread while stdout is read here, so a child that fills either
		// pipe does not block on it.
		Thread errReader = new Thread() {
			public void run() {
				logProcessOutput(p.getErrorStream(), STDERR);
			}
		};
		errReader.start();
		logProcessOutput(p.getInputStream(), STDOUT);
		errReader.join();
		// This runs only after both streams have hit end of stream, so the exit code comes after
		// the child has closed its output.
		return p.waitFor();

	}// runAndLog

	/**
	 * Gets values from the map provided to create the daemon
	 *
	 * @param key
	 * @param defaultValue
	 * @return
	 * @throws ConfigException
	 */
	public String getFromMap(String key, String defaultValue)
			throws ConfigException {

		// A non-String value under this key throws ClassCastException rather than ConfigException.
		String setting = (String) daemonMap.get(key);
		// A missing key, an empty value and a null default all give the same result. If the value
		// is empty and the default is also empty or null, a ConfigException is thrown; otherwise
		// the default is used.
		if (StringUtil.isEmpty(setting)) {
			if (StringUtil.isEmpty(defaultValue))
				throw new ConfigException("Key " + key + " cannot be empty.");
			else
				setting = defaultValue;
		}
		return setting;

	}// getFromMap

	/**
	 * Gets values from the map, returning an empty string instead of failing
	 *
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public String getFromMapQuietly(String key, String defaultValue) {
		String setting = "";
		try {
			setting = getFromMap(key, defaultValue);
		} catch (ConfigException e) {
			logger.warning("Failed to get value :: " + key);
			setting = "";
		}
		return setting;
	} // getFromMapQuietly

	public String getProperty(String key) {
		String value = null;
		try {
			// Passing "" as the default makes a missing key throw, and the catch turns that into
			// "". So this never returns null.
			value = getFromMap(key, "");
		} catch (ConfigException e) {
			value = "";
		}
		return value;
	}

	/**
	 * Cleans the daemon name, it is used consistently as Windows uses as a
	 * parameter in the internal command that spawns the process, while on Linux
	 * it is the base name for for example /etc/init.d/myservice.
	 *
	 * @return Clean name according to platform;
	 */
	public String cleanProcessName() {
		String serviceName = getProperty(SERVICE_NAME);
		String daemonName = StringUtil.removeSpaces(serviceName);

		return daemonName;
	}//cleanProcessName

	/**
	 * Resolves the correct file that bootstraps the process outside of the JVM,
	 * in Windows resolves the exe named after the service and in Linux looks
	 * for jsvc.
	 *
	 * @return Correct exe name according to the platform
	 */
	public String getExe() {
		String serviceFilePath = null;

		String serverRoot = getProperty(SERVER_HOME);

		// If file name is specified, then don't try to resolve it
		try {
			// Only an explicit, non-empty path skips the platform default built below.
			serviceFilePath = getFromMap(SERVICE_FILE_PATH, null);
		} catch (ConfigException e) {
			LoggingUtil.getGlobalLogger()
			.fine("No service file path was passed; assuming "
					+ cleanProcessName());
			serviceFilePath = null;
		}
		if (StringUtil.isEmpty(serviceFilePath)) {
			if (OsProperties.isWindows()) {
				// If SERVER_HOME is unset, serverRoot is "", so this becomes a path relative to
				// the file-system root, e.g. "\bin\Name.exe".
				serviceFilePath = serverRoot + File.separator + "bin"
				+ File.separator + cleanProcessName() + ".exe";
			} else {
				serviceFilePath = serverRoot + File.separator + "bin"
				+ File.separator + JSVC_EXE_NAME;
			}
		}

		return serviceFilePath;

	}

	/**
	 * Create the string of classpath to set to the application used to run a
	 * daemon for example at the top level felix properties.
	 *
	 * @param classpath
	 * @return
	 * @throws ConfigException
	 */
	public String formatClassPathString(List<String> classpath)
			throws ConfigException {
		String currentString = null;
		if (classpath != null && !classpath.isEmpty()) {

			for (String jar : classpath) {
				// Each jar is prepended, so the result is in reverse list order: [a, b, c] gives
				// "c:b:a" (";" on Windows). Jar order in the list is therefore reversed on the
				// classpath.
				currentString = jar
						+ (StringUtil.isEmpty(currentString) ? "" : getJarSeparator()
								+ currentString);
			}
		} else {
			throw new ConfigException("Classpath is empty");
		}

		return currentString;
	} // formatClassPathString

	/**
	 * Returns the system specific string that should go in between jar files in
	 * a classpath
	 *
	 * @return
	 */
	private String getJarSeparator() {
		String separator = ":";
		if (OsProperties.isWindows()) {
			separator = ";";
		}
		return separator;
	}// getJarSeparator

	/**
	 * Takes a properties object and returns the formatted value such as it can
	 * be appended to JVM command line arguments.
	 *
	 * @param props
	 * @return
	 */
	public String formatSystemProperties(Properties props) {
		String formattedProperties = null;
		if (props != null && !props.isEmpty()) {

			for (Map.Entry<Object, Object> mapEntry : props.entrySet()) {
				// Entries are prepended in Properties iteration order, which is hash order, so the
				// output order is not defined. An empty or null Properties returns null, not an
				// empty string.
				formattedProperties = "-D" + mapEntry.getKey() + "="
						+ mapEntry.getValue()
						+ (StringUtil.isEmpty(formattedProperties) ? "" : propertiesSeparator()
								+ formattedProperties);
			}
		}
		return formattedProperties;
	}// formatSystemProperties

	public String formatAdditionalOptions(List<String> options) {
		String formattedProperties = null;
		if (CollectionsUtil.isNotEmpty(options)) {

			for (String option : options) {
				// Same prepending as the classpath: [x, y] gives "y x" (or "y;x" on Windows). An
				// empty or null list returns null.
				formattedProperties = option
						+ (StringUtil.isEmpty(formattedProperties) ? "" : propertiesSeparator()
								+ formattedProperties);
			}
		}
		return formattedProperties;
	}// formatAdditionalOptions

	public String resolveAdditionalJvmOptions() {
		String jvmAdditionalOptions = (String) daemonMap
				.get(ADDITIONAL_JVM_OPTS);
		if (StringUtil.isEmpty(jvmAdditionalOptions)) {
			// The single string option wins; the list is only used when that key is empty or
			// missing. A value stored under the list key that is not a List<String> fails here
			// with a ClassCastException.
			jvmAdditionalOptions = formatAdditionalOptions((List<String>) daemonMap
					.get(ADDITIONAL_JVM_OPTS_LIST));
		}
		return jvmAdditionalOptions;
	}//resolveAdditionalJvmOptions

	/**
	 * Returns the value that is to be appended in between formatted system
	 * properties or options.
	 *
	 * @return
	 */
	private String propertiesSeparator() {
		String separator = " ";
		if (OsProperties.isWindows()) {
			separator = ";";
		}
		return separator;
	}// propertiesSeparator

	/**
	 * Reads all output from a process stream and logs it as error or normal
	 * output
	 *
	 * @param inputStream
	 * @param type
	 */
	private void logProcessOutput(InputStream inputStream, int type) {
		InputStreamReader is = null;
		BufferedReader br = null;
		String line;

		try {
			is = new InputStreamReader(inputStream);
			br = new BufferedReader(is);

			while ((line = br.readLine()) != null) {
				if (type == STDERR) {
					LoggingUtil.getGlobalLogger().log(Level.WARNING,
							"STDERR = " + line);
				} else {
					LoggingUtil.getGlobalLogger().log(Level.FINE,
							"STEOUT = " + line);
				}
			}

		} catch (IOException ioe) {
			LoggingUtil.getGlobalLogger().log(Level.SEVERE,
					"Cannot read output streams from process", ioe);
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				LoggingUtil.getGlobalLogger().log(Level.SEVERE,
						"Problem closing log files stream", e);
			}
		}
	}

	public static String getLogDate() {
		Date date = new Date();
		String pattern = "yyyyMMdd";
		// SimpleDateFormat is created per call because it is not thread-safe; the default time
		// zone decides the date.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String dateText = formatter.format(date);

		return dateText;
	}

	public static String formatLogName(String logPrefix) {

		String logName = logPrefix;
		if (StringUtil.isBlank(logPrefix)) {
			// A blank prefix gets a random UUID, so each such call yields a different file name,
			// e.g. "<uuid>-20240101.log".
			logName = UUID.randomUUID().toString();
		}

		logName += "-" + getLogDate() + ".log";
		return logName;

	}// formatLogName

}
