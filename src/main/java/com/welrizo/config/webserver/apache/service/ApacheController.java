package com.welrizo.config.webserver.apache.service;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WebServerException;
import com.welrizo.config.webserver.apache.conf.ApacheAlias;
import com.welrizo.config.webserver.apache.conf.ApacheAliasEnum;
import com.welrizo.config.webserver.apache.conf.ApacheCoreConfig;
import com.welrizo.config.webserver.apache.daemon.ApacheDaemon;
import com.welrizo.config.webserver.apache.security.ApacheSecurity;
import com.welrizo.config.webserver.apache.util.ApacheUtils;
import com.welrizo.config.webserver.modjk.ApacheModJk;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Main Apache class used to do the "public" functions like install, uninstall,
 * etc
 */
public class ApacheController
{

	/**
	 * Singleton instance
	 */
	private static ApacheController apacheController = null;

	/**
	 * Does stuff with mod_alias and appends alias to WS config file
	 */
	private ApacheAlias apacheAlias;

	/**
	 * Responsible for installing, uninstalling and running the service
	 */
	private ApacheDaemon apacheDaemon;

	/**
	 * Lock down directories as appropriate
	 */
	private ApacheSecurity apacheSecurity;

	/**
	 * Does mod_jk config
	 */
	private ApacheModJk apacheModJk;

	/**
	 * Apache utilities
	 */
	private ApacheUtils apacheUtils;

	private String serverRoot;

	/**
	 * Singleton constructor
	 */
	private ApacheController()
	{}

	/**
	 * Singleton method
	 */
	public static ApacheController getInstance(String serverRoot)
	{
		// Only the first call's serverRoot takes effect; later calls with a different root return
		// the existing instance unchanged. The check is unsynchronized, so concurrent first calls
		// can each create an instance.
		if (apacheController == null)
		{
			apacheController = new ApacheController();
			apacheController.init(serverRoot);
			// serverRoot is set after init, so init must use its parameter rather than the field,
			// which is still null during init.
			apacheController.serverRoot = serverRoot;

		}
		return apacheController;
	}

	/**
	 * Called within the singleton so does NOT lock down directories (security)
	 */
	private void init(String serverRoot)
	{
		// Security and mod_jk helpers are not built here; they are created per call in
		// enableSecurity and configureModJk, with roots passed by the caller.
		apacheAlias = new ApacheAlias(serverRoot);
		apacheDaemon = new ApacheDaemon(serverRoot);
		apacheUtils = new ApacheUtils(serverRoot);
	}

	/**
	 * Configure the core Apache settings from the given properties
	 */
	public void configure(Properties properties) throws ConfigException
	{
		// A new core config object is built on every call from the stored serverRoot and the given
		// properties.
		ApacheCoreConfig apacheCoreConfig = new ApacheCoreConfig(serverRoot, properties);
		apacheCoreConfig.configure();
	}

	/**
	 * Install Apache
	 * 
	 * @return return code from install process
	 * @throws ConfigException
	 */
	public int install() throws ConfigException
	{
		return apacheDaemon.install();
	}

	/**
	 * Uninstall Apache
	 * 
	 * @return return code from uninstall process
	 * @throws ConfigException
	 */
	public int uninstall() throws ConfigException
	{
		// The service is stopped before removal; a ConfigException from stop prevents the
		// uninstall from running.
		stop();
		return apacheDaemon.uninstall();
	}

	/**
	 * Upgrade Apache
	 * 
	 * @return return code from upgrade process
	 * @throws ConfigException
	 */
	public int upgrade() throws ConfigException
	{
		return apacheDaemon.upgrade();
	}

	/**
	 * Configure the Apache daemon
	 * 
	 * @return return code from configure process
	 * @throws ConfigException
	 */
	public int configureDaemon() throws ConfigException
	{
		return apacheDaemon.configure();
	}

	/**
	 * Start Apache
	 * 
	 * @return return code from start process
	 * @throws ConfigException
	 */
	public int start() throws ConfigException
	{
		return apacheDaemon.start();
	}

	/**
	 * Restart Apache
	 * 
	 * @return return code from restart process
	 * @throws ConfigException
	 */
	public int restart() throws ConfigException
	{
		return apacheDaemon.restart();
	}

	/**
	 * Stop Apache
	 * 
	 * @return return code from stop process
	 * @throws ConfigException
	 */
	public int stop() throws ConfigException
	{
		return apacheDaemon.stop();
	}

	/**
	 * Create alias for application and add/replace httpd conf setting
	 * 
	 * @param alias to create (i.e. /wss/Portico)
	 * @param webRoot to point alias to (C:\Program Files\Websense\tomcat\webapps\Portico)
	 * @param aliasEnum apache alias settings enumeration - signal what settings to enable
	 * @throws WebServerException
	 */
	public void createAlias(String alias, String webRoot, ApacheAliasEnum aliasEnum) throws WebServerException
	{
		apacheAlias.createAlias(alias, webRoot, aliasEnum);
	}

	/**
	 * Lock down security of directories
	 * 
	 * @throws ConfigException
	 */
	public void enableSecurity(String apacheServerRoot, String tomcatServerRoot) throws ConfigException
	{
		// Replaces any earlier security helper; the roots given here can differ from the
		// singleton's serverRoot.
		apacheSecurity = new ApacheSecurity(apacheServerRoot, tomcatServerRoot);
		apacheSecurity.enable();
	}

	/**
	 * Configure mod_JK
	 * 
	 * @param serverRoot running server root
	 * @param configurationMap map of configuration settings
	 * @throws ConfigException
	 */
	public void configureModJk(String serverRoot, Map<String, String> configurationMap) throws ConfigException
	{
		// The serverRoot argument here, not the field, decides where mod_jk is configured.
		apacheModJk = new ApacheModJk(serverRoot, configurationMap);
		apacheModJk.configure();
	}

	/**
	 *  Add additional settings to conf file
	 * @param moduleName
	 * @param coll
	 * @throws ConfigException
	 */
	public void additionalHttpSettings(String moduleName, List<String> coll) throws ConfigException
	{
		// false selects the "-http.conf" file and the plain additional include file.
		apacheUtils.insertAdditionalSettings(moduleName, coll, false);
	}

	public void additionalHttpsSettingsSsl(String moduleName, List<String> coll) throws ConfigException
	{
		// true selects the "-https.conf" file and the https additional include file.
		apacheUtils.insertAdditionalSettings(moduleName, coll, true);
	}

	public static Properties populateProperties()
	{
		// Static, so it needs no instance and ignores serverRoot.
		return ApacheUtils.populateProperties();
	}

	public Properties setupProperties()
	{
		return apacheUtils.setupProperties();
	}
}
