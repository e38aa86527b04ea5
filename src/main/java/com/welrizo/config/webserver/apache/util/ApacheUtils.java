/*
 * Resolves Apache file locations under one server root (conf/httpd.conf, conf/extra/httpd-ssl.conf
 * and prefixed module files in conf), reads directive values by scanning those files line by line,
 * and writes per-module settings files together with the Include lines that load them. Names and
 * the file prefix come from the internal httpd/apache.properties through getProperty, which falls
 * back to a default when a value is empty. The only instance state is serverRoot, so setServerRoot
 * moves every derived path at once. It also runs commands with their output captured in files and
 * builds default or current property sets for the web server.
 */
package com.welrizo.config.webserver.apache.util;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.port.DefaultPortManager;
import com.welrizo.config.util.port.PortManager;
import com.welrizo.config.util.process.WSDaemonInstall;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.webserver.apache.data.ApacheConst;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class ApacheUtils implements ApacheConst
{
	/**
	 * Base for every derived path, used with a separator added, e.g. "C:\\Apache2.2" gives
	 * "C:\\Apache2.2\\conf\\httpd.conf".
	 */
	private String serverRoot;

	/**
	 * Create a new logger static instance
	 */
	private static Logger logger = LoggingUtil.getGlobalLogger();

	public ApacheUtils(String serverRoot)
	{
		this.serverRoot = serverRoot;
	}

	public List<String> getSSLOptions()
	{
		List<String> httpsSettings = new ArrayList<String>();
		try
		{
			httpsSettings = FileUtil.resourceFileContentsToList("/httpd/https-additional.txt");
		}
		catch (ConfigException e)
		{
			// On failure the list stays the empty ArrayList, so the IncludeOptional line below is
			// still returned on its own.
			logger.log(Level.WARNING, "Failed to load additional https settings", e);
		}

		/**
		 * Now add the apache aliases include, optional as no alias may exist yet
		 */
		httpsSettings.add("IncludeOptional conf/" + getProperty("apache.conf.file.prefix", "welrizo") + "alias" + "-" + "*.conf");
		return httpsSettings;
	}

	/**
	 * Manual check that prints the SSL options and the RewriteEngine and SSLOptions values read
	 * from the bundled resource.
	 */
	public static void main(String args[])
	{
		ApacheUtils au = new ApacheUtils("C:\\workarea\\tools\\Apache2.2");
		List<String> httpsSettings = au.getSSLOptions();
		for (String string : httpsSettings)
		{
			System.out.println(string);
		}

		try
		{
			String resource = FileUtil.getJarResourceStatic("/httpd/https-additional.txt");
			System.out.println(getPropertyFromFile(resource, "RewriteEngine", " "));
			System.out.println(getPropertyFromFile(resource, "SSLOptions", " "));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private String getPrefix()
	{
		// When the internal property is empty, the key text itself becomes the prefix of generated
		// file names.
		String prefix = getProperty("apache.conf.file.prefix", "apache.conf.file.prefix");
		return prefix;
	}

	public static Properties populateProperties()
	{
		Properties properties = new Properties();

		PortManager portManager = new DefaultPortManager();
		// 18080 and 18443 are handed to the port manager as starting candidates, each with its own
		// label.
		int httpPort = Integer.valueOf("18080");
		int httpsPort = Integer.valueOf("18443");
		String hostName = null;
		try
		{
			hostName = Util.resolveHostName();
		}
		catch (UnknownHostException e)
		{
			hostName = "localhost";
		}

		/*
		 * Assign defaults to the properties
		 */
		properties.setProperty("wss.apache.admin.email", "admin@" + hostName + ".com");
		properties.setProperty("wss.apache.network.domain", hostName + ".com");
		properties.setProperty("wss.apache.server.name", hostName);
		properties.setProperty("wss.apache.port", String.valueOf(portManager.nextAvailablePort(httpPort, "APACHE_HTTP")));
		properties.setProperty("wss.apache.ssl.port", String.valueOf(portManager.nextAvailablePort(httpsPort, "APACHE_HTTPS")));

		return properties;
	}

	public Properties setupProperties()
	{
		Properties properties = new Properties();

		// Main-config values are read only when httpd.conf exists, but the SSL port is always
		// read; a missing SSL file yields "" rather than null, so setProperty does not fail.
		String httpdFile = getHttpdConf();
		if (new File(httpdFile).exists())
		{
			properties.setProperty("wss.apache.admin.email", getApacheProperty("ServerAdmin"));
			properties.setProperty("wss.apache.port", getApacheProperty("Listen"));

			String serverName = getApacheProperty("ServerName");
			if (serverName != null)
			{
				String hostName = serverName.split(":")[0];
				properties.setProperty("wss.apache.server.name", hostName);
			}
		}
		String httpsPort = getApacheSSLProperty("Listen");
		properties.setProperty("wss.apache.ssl.port", httpsPort);
		return properties;
	}

	public String getProperty(String key)
	{
		return PropertiesUtils.getInternalProperty(key, "httpd/apache.properties");
	}

	public String getProperty(String key, String defaultValue)
	{
		String value = getProperty(key);
		// A null or empty internal value both select the caller's default.
		if (StringUtils.isEmpty(value))
		{
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Used for testing
	 * @param serverRoot
	 */
	public void setServerRoot(String serverRoot)
	{
		this.serverRoot = serverRoot;
	}

	public String getServerRoot()
	{
		return serverRoot;
	}

	public String getConfPath()
	{
		String confRoot = getServerRoot() + File.separator + "conf";
		return confRoot;
	}

	public String getHttpdConf()
	{
		String httpdConf = getConfPath() + File.separator + "httpd.conf";
		return httpdConf;
	}

	public String getHttpdSslConf()
	{
		return getConfPath() + File.separator + "extra" + File.separator + "httpd-ssl.conf";
	}

	/**
	 * Runs a Apache Command (i.e. config)
	 * @param command path to the command
	 * @param args
	 * @return the exit code of the command
	 * @throws ConfigException
	 */
	public int runCommand(String command, ArrayList<String> args) throws ConfigException
	{
		int code = -1;
		FileOutputStream fos = null;
		FileOutputStream fosErr = null;

		try
		{
			//get the name of the calling command so i can make the log file based on that to make it readable
			String fileName = extractFileName(command);
			//joining the calling method to the command file name 
			String logPrefix = fileName + "_" + Thread.currentThread().getStackTrace()[3].getMethodName();
			// E.g. command "bin\\httpd.exe" reached through install gives
			// "httpd_installstdout.txt" in the server root; FileOutputStream truncates, so each
			// run overwrites the previous log.
			fos = new FileOutputStream(serverRoot + File.separator + logPrefix + "stdout.txt");
			fosErr = new FileOutputStream(serverRoot + File.separator + logPrefix + "stderr.txt");

			WSDaemonInstall process = new WSDaemonInstall(command, fos, fosErr);
			code = process.customRun(args, false);
		}
		catch (FileNotFoundException e)
		{
			throw new ConfigException(e);
		}
		finally
		{
			// Both streams are closed after customRun returns or fails; closeQuietly ignores a
			// stream that was never opened.
			IOUtils.closeQuietly(fos);
			IOUtils.closeQuietly(fosErr);
		}
		return code;
	}

	/**
	 * extracts the file name of the command
	 * @param command
	 * @return
	 */
	public String extractFileName(String command)
	{
		File fp = new File(command);
		String fileName = fp.getName();
		// Keeps the name up to its first dot ("httpd.exe" to "httpd", "a.b.c" to "a"); an empty
		// name, such as a command ending in a separator, becomes "uknown_command" plus the current
		// date.
		String commandName = fileName.length() > 0 ? ((fileName.indexOf(".") != -1) ? fileName.substring(0, fileName.indexOf(".")) : fileName) : "uknown_command"
				+ Util.getCurrentDate();
		return commandName;
	}

	public void writeInclude(String file) throws ConfigException
	{
		String confFile = getHttpdConf();
		writeInclude(file, confFile);
	}

	public void writeInclude(String file, String confFile) throws ConfigException
	{
		String includeLine = "Include " + file;
		try
		{
			// Appending only when the exact line is absent keeps repeated configuration runs from
			// stacking duplicate Include lines.
			if (FileUtil.findStringInFile(confFile, includeLine) < 0)
			{
				FileUtil.appendLine(confFile, includeLine);
			}
		}
		catch (IOException e)
		{
			throw new ConfigException("Failed to write: " + includeLine, e);
		}
	}

	/**
	 * @param moduleName
	 * @param coll
	 * @param isHttps
	 */
	public void insertAdditionalSettings(String moduleName, Collection<String> coll, boolean isHttps) throws ConfigException
	{
		if (StringUtil.isEmpty(moduleName))
		{
			throw new ConfigException("Module name cannot be null (it must be used to create the settings file)");
		}
		String extension = null;
		if (isHttps)
		{
			extension = "-https.conf";
		}
		else
		{
			extension = "-http.conf";
		}
		// E.g. prefix "welrizo", module "modjk" and isHttps true give
		// conf/welrizomodjk-https.conf.
		String moduleFileName = getPrefix() + moduleName + extension;
		String fileName = getConfPath() + File.separator + moduleFileName;

		// An empty collection writes no file and adds no Include line, leaving earlier module
		// files untouched.
		if (!CollectionsUtil.isEmpty(coll))
		{
			try
			{
				FileUtil.writeFile(fileName, coll);

				String include = "conf/" + moduleFileName;
				// The Include goes into the prefixed additional file rather than httpd.conf, and
				// uses a path relative to the server root, as Apache resolves relative paths
				// there.
				writeInclude(include, getAdditionalConfFile(isHttps));
			}
			catch (IOException e)
			{
				throw new ConfigException(e);
			}
		}
	}

	public String getAdditionalConfFile(boolean isHttps)
	{
		return getConfPath() + File.separator + getAdditionalFileName(isHttps);
	}

	public String getAdditionalFileName(boolean isHttps)
	{
		String prefix = getPrefix();
		// Defaults apply when the internal property is empty, e.g. prefix "welrizo" and isHttps
		// false give "welrizohttp-additional.conf".
		String httpsAdditional = getProperty("apache.conf.includes.https.additional", "https-additional.conf");
		String httpAdditional = getProperty("apache.conf.includes.http.additional", "http-additional.conf");

		if (isHttps)
		{
			return prefix + httpsAdditional;
		}
		return prefix + httpAdditional;
	}

	public String getConfFile(boolean isHttps)
	{
		if (isHttps)
		{
			return getHttpdSslConf();
		}
		return getHttpdConf();
	}

	public String getApacheProperty(String key)
	{
		return getApacheProperty(getHttpdConf(), key);
	}

	private String getApacheProperty(String confFile, String key)
	{
		String value = null;
		try
		{
			value = getPropertyFromFile(confFile, key, " ");
		}
		catch (Exception ex)
		{
			// Any failure, including a missing file, is reported as "", which setupProperties
			// relies on; getPort and getHttpsPort return null instead.
			value = "";
		}
		return value;
	}

	public String getApacheSSLProperty(String key)
	{
		return getApacheProperty(getHttpdSslConf(), key);
	}

	public String getPort()
	{
		String httpPort = null;
		try
		{
			httpPort = getPropertyFromFile(getHttpdConf(), "Listen", " ");
		}
		catch (Exception ex)
		{
			httpPort = null;
		}
		return httpPort;
	}

	public String getHttpsPort()
	{
		String httpsPort = null;
		try
		{
			httpsPort = getPropertyFromFile(getHttpdSslConf(), "Listen", " ");
		}
		catch (Exception ex)
		{
			httpsPort = null;
		}
		return httpsPort;
	}

	public String getRootUrl()
	{
		//point it to SSL by default
		String wssPort = "9443";
		String rootURL = "";

		if (StringUtils.isEmpty(wssPort))
		{
			rootURL = "https://" + GenericPropertyCollector.getString("main.host.ip") + ":" + "18443";
		}
		else
		{
			rootURL = "https://" + GenericPropertyCollector.getString("main.host.ip") + ":" + wssPort;
		}
		return rootURL;
	}

	/**
	 * Retrieves a property from a file
	 * @param dir the directory of the file
	 * @param name - the name of the properties file
	 * @param prop - the property key
	 * @param delim - the delimiter between key and value ("=" if empty)
	 * @return the property value
	 * @throws Exception if the file cannot be retrieved
	 */
	public static String getPropertyFromFile(String dir, String name, String prop, String delim) throws Exception
	{
		String file = "";
		// A null or empty delimiter means key=value files.
		if (delim == null || delim.length() <= 0)
		{
			delim = "=";
		}

		// A blank directory makes name the full path, which the three-argument overload relies on
		// by passing "".
		if (dir != null && dir.trim().length() > 0)
		{
			file = dir + File.separator + name;
		}
		else
		{
			file = name;
		}
		String error = "Cannot open file:" + file + " does not exist.";

		File f = new File(file);
		if (!f.exists())
		{
			throw new Exception(error);
		}

		String val = "";

		// Lines are read with the platform default encoding.
		List list = FileUtils.readLines(new File(file));

		for (Object object : list)
		{
			String currentString = object.toString();
			// The key must be followed by the delimiter, whitespace or the end of the line, so key
			// "Listen" does not match lines like "ListenBackLog"; commented or indented lines do not
			// match.
			if (StringUtil.isNotEmpty(currentString) && currentString.startsWith(prop)
					&& (currentString.length() == prop.length() || currentString.startsWith(delim, prop.length())
							|| Character.isWhitespace(currentString.charAt(prop.length()))))
			{
				// Takes everything after the first delimiter in the line, untrimmed: "Listen 443"
				// gives "443", "k=a=b" with "=" gives "a=b", and a bare "Listen" line (no
				// delimiter) gives the whole line. The loop keeps going, so the last matching line
				// wins: "Listen 80" then "Listen 8080" gives "8080".
				int index = currentString.indexOf(delim);
				val = currentString.substring(index + 1);
			}
		}

		// No matching line yields "", never null.
		return val;
	}

	public static String getPropertyFromFile(String propertyFile, String propertyName, String delim) throws Exception
	{
		return ApacheUtils.getPropertyFromFile("", propertyFile, propertyName, delim);
	}

}
