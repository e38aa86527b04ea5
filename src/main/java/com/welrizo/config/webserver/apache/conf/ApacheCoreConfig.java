/*
 * Generates Apache configuration by copying templates from conf/default into conf/restore and
 * replacing placeholders and stock sample text with values built from this object's own
 * properties. The finished files are then copied into conf. configure drives the sequence: it
 * clears restore, writes the additional-settings file, runs processFiles (which calls
 * replaceTokens on each template), and copies the results to conf. The token map is built lazily
 * by getConfigProperties through setupProperties. getPort, getHttpsPort and getRootUrl read Listen
 * values back from the generated files.
 */
package com.welrizo.config.webserver.apache.conf;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.port.PortAssignmentCache;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.webserver.apache.data.ApacheConst;
import com.welrizo.config.webserver.apache.util.ApacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Performs template replacement in various Apache conf files according to the
 * type of platform/OS being configured.
 */
public class ApacheCoreConfig extends Properties implements ApacheConst {

	private static final long serialVersionUID = 183410703870582280L;
	private String serverRoot;
	/**
	 * Maps each token to its replacement for replaceTokens, kept apart from the inherited
	 * Properties, which hold the caller's input settings.
	 */
	private Properties configProperties;
	private ApacheUtils apacheUtils;

	public ApacheCoreConfig(String serverRoot, Properties properties)
	{
		setServerRoot(serverRoot);
		apacheUtils = new ApacheUtils(serverRoot);
		// The caller's entries are copied in, so getProperty calls in setupProperties read them,
		// and later changes to the caller's object are not seen.
		putAll(properties);
	}

	/**
	 * Currently does nothing.
	 */
	public void generateAllIncludes() {

	}

	/**
	 * Runs a full configure against a fixed root, prints any ConfigException, and still writes the
	 * port assignment cache afterwards.
	 */
	public static void main(String[] args)
	{
		ApacheCoreConfig coreConfig = new ApacheCoreConfig("C:\\tmp\\apache",
				ApacheUtils.populateProperties());
		try {
			coreConfig.configure();
		} catch (ConfigException e) {
			e.printStackTrace();
		}
		PortAssignmentCache.getInstance().toFile(
				"C:\\tmp\\apache\\foo.properties");

	}

	/**
	 * Each map entry's value names the source in conf/default and its key names the output in
	 * conf/restore. The httpd.conf source depends on the OS, and on an OS that is neither Unix nor
	 * Windows no httpd.conf is produced. The first failure is wrapped in ConfigException and
	 * leaves later files unprocessed.
	 */
	private void processFiles() throws ConfigException
	{

		String srcDir;
		String outDir;

		String confLocation = this.apacheUtils.getConfPath();

		String defaultDirectory = confLocation + File.separator + "default";
		String extraDirectory = confLocation + File.separator + "extra";
		srcDir = defaultDirectory;

		String restoreDirectory = confLocation + File.separator + "restore";
		outDir = restoreDirectory;

		Map<String, String> filesMap = new HashMap<String, String>();
		// A copy is used so the OS-specific entry is not added to the shared confFilesMap.
		filesMap.putAll(confFilesMap);

		// add http file
		if (OsProperties.isUnix())
		{
			filesMap.put("httpd.conf", "httpd-unix.conf");
		}
		else if (OsProperties.isWindows())
		{
			filesMap.put("httpd.conf", "httpd-win.conf");

		}

		// for each of these files...
		// copy the file from srcDir and replace its tokens
		for (Map.Entry<String, String> mapEntry : filesMap.entrySet())
		{
			try {
				String src = srcDir + File.separator + mapEntry.getValue();
				String target = outDir + File.separator + mapEntry.getKey();
				FileUtil.copyFile(src, target);
				// Replacement runs on the copy, so the templates in default stay unchanged for the
				// next run.
				replaceTokens(target);

			} catch (Throwable e) {
				throw new ConfigException(e);
			}

		}
		// conv
	    List<String> files = new ArrayList<String>();
		// These are copied without token replacement, and copyToConf later expects them in
		// restore.
		files.add("charset.conv");
		files.add("magic");
		files.add("mime.types");
		
		for(String fileName: files)
		{
			String src = defaultDirectory + File.separator + fileName;
			String dest = restoreDirectory + File.separator + fileName;
			try {
				FileUtil.copyFile(src, dest);
			} catch (IOException e) {
				throw new ConfigException(e);
			}			
		}

		try {
			FileUtil.copyDirectory(outDir, extraDirectory);
		} catch (IOException e) {
			throw new ConfigException(e);
		}

	}

	/**
	 * Replaces every configured token in the given file.
	 * 
	 * @param confFile
	 * @throws ConfigException
	 */

	private void replaceTokens(String confFile) throws ConfigException
	{
		Properties props = getConfigProperties();
		List<Object> keys = new ArrayList<Object>(props.keySet());
		// Longer tokens first so tokens containing shorter ones are replaced intact.
		Collections.sort(keys, new Comparator<Object>() {
			public int compare(Object a, Object b)
			{
				return b.toString().length() - a.toString().length();
			}
		});
		for (Object key : keys)
		{
			try {
				// Each key rewrites the file once, and an IOException on any key aborts the
				// remaining keys.
				FileUtil.replaceString(confFile, key.toString(),
						props.get(key).toString(), false);
			} catch (IOException e) {
				throw new ConfigException(e);
			}
		}

	}

	private Properties setupProperties()
	{
		setupDefaultMap();
		Properties properties = new Properties();
		String serverRoot = getUnixedServerRoot();

		// do we have a "temp" under home and create if it doesn't exist
		// then call setProperty
		String tmp;
		// On Windows the shmcb cache path sits under the registry-reported home's temp directory,
		// which is created if missing. If the lookup throws ServiceException, @@SSLSessionCache@@
		// stays unreplaced.
		if (OsProperties.isWindows())
		{
			Registry registry = RegistryFactory.getRegistry();
			try {
				tmp = registry.getWindowsHome() + File.separator + "temp";
				String setting = "shmcb:" + FileUtil.convertToUnixPath(tmp)
						+ "/logs/ssl_scache(512000)";
				if (FileUtil.fileNotExists(tmp))
				{
					FileUtil.makeDirs(tmp);
				}
				properties.setProperty("@@SSLSessionCache@@", setting);
			} catch (ServiceException e) {
			}
		}
		else
		{
			// A relative path here is resolved by Apache against ServerRoot.
			properties.setProperty("@@SSLSessionCache@@",
					"shmcb:logs/ssl_scache(512000)");
		}

		properties.setProperty("@@ServerRoot@@", serverRoot);

		// httpds.conf
		properties.setProperty("@exp_cgidir@", serverRoot + "/cgi-bin");
		properties.setProperty("@exp_sysconfdir@", serverRoot + "/conf");
		properties.setProperty("@exp_errordir@", serverRoot + "/error");
		properties.setProperty("@exp_htdocsdir@", serverRoot + "/htdocs");
		properties.setProperty("@exp_iconsdir@", serverRoot + "/icons");
		properties.setProperty("@exp_logfiledir@", serverRoot + "/logs");
		properties.setProperty("@exp_runtimedir@", serverRoot + "/logs");
		properties.setProperty("@exp_manualdir@", serverRoot + "/manual");
		properties.setProperty("@rel_runtimedir@", "logs");
		properties.setProperty("@rel_logfiledir@", "logs");
		// NOTE: we probably don't want to provide this functionality
		properties.setProperty("/home/*/public_html", FileUtil
				.convertToUnixPath(FileUtil.getWelrizoTempDir()
						.getAbsolutePath()));
		properties.setProperty("UserDir public_html", "UserDir "
				+ FileUtil.convertToUnixPath(FileUtil.getWelrizoTempDir()
						.getAbsolutePath()));
		properties.setProperty("www.example.com",
				getProperty("wss.apache.server.name"));
		properties.setProperty("@@ServerAdmin@@",
				getProperty("wss.apache.admin.email"));
		properties.setProperty("you@example.com",
				getProperty("wss.apache.admin.email"));

		// httpds-vhost.conf
		properties.setProperty("@@ServerName@@",
				getProperty("wss.apache.server.name"));
		properties.setProperty("@@DomainName@@",
				getProperty("wss.apache.network.domain"));
		properties.setProperty("example.com",
				getProperty("wss.apache.network.domain"));
		properties.setProperty("@@Port@@", getProperty("wss.apache.port"));
		properties.setProperty("@@SSLPORT@@",
				getProperty("wss.apache.ssl.port"));

		// httpds-ssl
		properties.setProperty("#@@ENABLE_SSL@@",
				"Include conf/extra/httpd-ssl.conf");
		


		// httpd for additional httpd settings
		properties.setProperty("@@additionalhttp@@", "Include conf/"
				+ this.apacheUtils.getAdditionalFileName(false));

	
		return properties;
	}

	private void setupDefaultMap()
	{
		Map<String, String> overrideConfigurationMap = new HashMap<String, String>();
		overrideConfigurationMap.put("ServerName", NetworkUtil.getHostname()
				+ ".com");

		// TODO: store defaults in localmap?

	}


	public void configure()
		throws ConfigException
	{
		String confRoot = this.apacheUtils.getConfPath();
	
		String src = confRoot + File.separator + "restore";

		// check if the directory is present, if so, delete
		if (FileUtil.fileExists(src))
		{
			try {
				FileUtil.deleteDirectory(src);
			} catch (IOException e) {
				throw new ConfigException(e);
			}

		}
	    // write additional
		this.writeAdditional();
		// process files
		processFiles();
		// copy to main conf
		this.copyToConf();
		
		// make sure directories are write-able by their owner, and readable by all
	    FileUtil.chmodDirectory(serverRoot, 755);


	}
	
	/**
	 * Create the additional file and its contents.  
	 * @throws ConfigException 
	 *
	 */
	private void writeAdditional()
		throws ConfigException
	{
		List<String>lines = new ArrayList<String>();
	    lines.add("# Welrizo additional settings ");
	    
	    try {
			FileUtil.writeFile(this.apacheUtils.getAdditionalConfFile(false),lines);
		} catch (IOException e) {
		 
			throw new ConfigException(e);
		}
	
	}
	
	/**
	 * Copies the restored files into the main conf directory.
	 * 
	 * @throws ConfigException
	 */
	private void copyToConf()
		throws ConfigException
	{
		// charset.conv, mime.types
		List<String> files = new ArrayList<String>();
		files.add("charset.conv");
		files.add("magic");
		files.add("mime.types");
		// add http file
		files.add(apacheUtils.getProperty("apache.conf.httpd.file",
				"httpd.conf"));
		
		for(String fileName: files)
		{
			// The httpd name comes from apache.conf.httpd.file (default httpd.conf), but
			// processFiles only produces restore/httpd.conf, so any other name needs a matching
			// file already in restore.
			String src = this.apacheUtils.getConfPath()+
		    File.separator + "restore"+ File.separator +fileName;
			
			String dest  = this.apacheUtils.getConfPath()+
		    File.separator +fileName;

			
			try {
				FileUtil.copyFile(src, dest);
			} catch (IOException e) {

				throw new ConfigException(e);
			}
					}

	}

	/**
	 * Returns the Listen value split on a space, or null if reading throws anything.
	 */
	public String getPort()
	{
		String httpPort = null;
		try {
			httpPort = ApacheUtils.getPropertyFromFile(
					this.apacheUtils.getHttpdConf(), "Listen", " ");
		} catch (Exception ex) {
			httpPort = null;
		}

		return httpPort;

	}

	public String getHttpsPort()
	{
		String httpsPort = null;
		try {

			httpsPort = ApacheUtils.getPropertyFromFile(
					this.apacheUtils.getHttpdSslConf(), "Listen", " ");

		} catch (Exception ex) {
			httpsPort = null;

		}
		return httpsPort;

	}

	public String getRootUrl()
	{
		String wssPort = getHttpsPort();
		String rootURL = "";
		if (StringUtils.isEmpty(wssPort))
		{
			rootURL = "https://" + NetworkUtil.getIPAddress() + ":"
					+ "18443";
		}
		else
		{
			rootURL = "https://" + NetworkUtil.getIPAddress() + ":" + wssPort;
		}
		return rootURL;

	}


	/**
	 * 
	 * @return the server root with '/' as the separator
	 */
	private String getUnixedServerRoot()
	{
		return FileUtil.convertToUnixPath(getServerRoot());
	}

	public void setConfigProperties(Properties configProperties)
	{
		this.configProperties = configProperties;
	}

	/**
	 * @return the configProperties
	 */
	public Properties getConfigProperties()
	{

		// An empty map also counts as unset, so setConfigProperties with empty Properties is
		// replaced by the built defaults on the next access.
		if (configProperties == null || configProperties.size() <= 0)
		{
			configProperties = setupProperties();
		}

		return configProperties;
	}

	/**
	 * Set the server root
	 * 
	 * @param serverRoot
	 */
	public void setServerRoot(String serverRoot)
	{
		this.serverRoot = serverRoot;
	}

	public String getServerRoot()
	{
		return this.serverRoot;
	}

}
