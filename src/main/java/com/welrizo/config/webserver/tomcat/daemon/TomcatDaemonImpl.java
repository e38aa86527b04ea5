/*
 * Installs Tomcat as a service through the AbstractDaemonRunner base. init turns the TomcatContext
 * into the daemonMap of service, JVM and classpath settings. install copies the application's
 * server.xml into the conf directory, runs configure, and hands off to the base install only when
 * configure returned 0. configure rewrites the catalina properties (ports, keystore entries,
 * optional certificate) through TomcatUtils and copies the context descriptor into
 * Catalina/localhost, turning any failure into -1. upgrade repeats only the merge of additional
 * settings and the context copy, and every install ends by deleting the legacy services the
 * context names.
 */
package com.welrizo.config.webserver.tomcat.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.ssl.KeytoolCertGenerator;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.daemon.AbstractDaemonRunner;
import com.welrizo.config.util.daemon.DaemonTools;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.language.LanguageUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.win32.Win32ServiceUtil;
import com.welrizo.config.webserver.tomcat.context.RTMTomcatContext;
import com.welrizo.config.webserver.tomcat.context.TomcatContext;
import com.welrizo.config.webserver.tomcat.util.TomcatUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

public class TomcatDaemonImpl extends AbstractDaemonRunner {

	public static String DEFAULT_START_CLASS = "org.apache.catalina.startup.Bootstrap";
	public static String DEFAULT_STOP_CLASS = "org.apache.catalina.startup.Bootstrap";
	public static String DEFAULT_SERVICE_NAME = "WelrizoTomcatService";
	public static String DEFAULT_DESCRIPTION = "Apache Tomcat Server - http://jakarta.apache.org/tomcat";
	/**
	 * Jars resolved under serverHome/bin in init to form the service classpath.
	 */
	public static String[] CLASSPATH_JARS = {
			"bootstrap.jar"};
	public static final String PERM_GEN = "-XX:MaxPermSize=256m";
	public static final String MAXMEM = "768";
	public static final String MINMEM = "128";

	/**
	 * Source of every path, port and service setting; tomcatUtils is built from its Tomcat home in
	 * the constructor.
	 */
	private TomcatContext tomcatContext;
	private TomcatUtils tomcatUtils;
	
	private static Logger logger = LoggingUtil.getConfigLogger();

	public static void main(String[] args){
		RTMTomcatContext context = new RTMTomcatContext();
		context.setTargetDir("C:\\workarea\\test\\Websense");
		// init runs first and fills daemonMap, then install is called.
		TomcatDaemonImpl tomcatThing = new TomcatDaemonImpl(context);
		tomcatThing.init();
		
		tomcatThing.install();
	}
	
	public TomcatDaemonImpl(TomcatContext context) {
		this.tomcatContext = context;
		tomcatUtils = new TomcatUtils(context.getTomcatHome());
	}

	@Override
	public int configure() throws ConfigException {
		int code = 0;
		try {
			editCatalinaProperties();
			addContext();
		} catch (Throwable e) {
			code = -1;
			logger.log(Level.SEVERE, "Failed to write configuration", e);
		}
		return code;
	}

	@Override
	public int upgrade() throws ConfigException {
		Properties properties = new Properties();
		// Unlike configure, no ports or keystore values are computed here; only the context's
		// additional settings are merged.
		properties.putAll(tomcatContext.getAdditionalSettings());
		
		int code = 0;
		try {
			tomcatUtils.addTomcatProperties(properties);
			addContext();
		} catch (Throwable e) {
			code = -1;
			logger.log(Level.SEVERE, "Failed to upgrade configuration", e);
		}
		return code;
	}

	private void deleteLegacyServices() {
		List<String> legacyServices = tomcatContext.getLegacyServices();
		// Each name is trimmed before deletion, and a failure on one entry is logged so the
		// remaining entries are still tried.
		if(CollectionsUtil.isNotEmpty(legacyServices)){
			for (String string : legacyServices) {
				try {
					Win32ServiceUtil.deleteService(string.trim());
				} catch (Throwable e) {
					logger.log(Level.WARNING, "Unexpected error while removing legacy service entry: "+string);
				}
			}
		}
	}
	
	private String resolveDisplayName() {
		String displayName = tomcatContext.getServiceDisplayName();
		// An empty display name from the context falls back to DEFAULT_SERVICE_NAME.
		if(StringUtil.isEmpty(displayName)){
			displayName = DEFAULT_SERVICE_NAME;
		}
		return displayName;
	}

	@Override
	public void init() {
		String targetPath = getTargetPath();
		Map<Object, Object> map = new HashMap<Object, Object>();
		String serverHome = tomcatContext.getTomcatHome();

		// JAVA_HOME sits under targetPath, the same root getKeyTool uses, so the service JVM and
		// keytool come from one Java install.
		map.put(DaemonTools.JAVA_HOME, targetPath + File.separator
				+ Conf.JAVA_HOME);
		map.put(DaemonTools.SERVER_HOME, serverHome);
		map.put(DaemonTools.SERVICE_NAME, tomcatContext.getServiceName());
		map.put(DaemonTools.START_CLASS, DEFAULT_START_CLASS);
		map.put(DaemonTools.STOP_CLASS, DEFAULT_STOP_CLASS);
		map.put(DaemonTools.SERVICE_DESCRIPTION, DEFAULT_DESCRIPTION);
		map.put(DaemonTools.SERVER_PWD, serverHome + File.separator+ "bin");
		map.put(DaemonTools.SERVICE_DISPLAY_NAME, resolveDisplayName());
		map.put(DaemonTools.SERVER_UNIQUE_ID_ENABLED, "true");
		map.put(DaemonTools.LOGGING_ENABLED, "true");
		map.put(DaemonTools.STOP_TIMEOUT, "3600");

		String tempDir = serverHome + File.separator
				+ "temp";

		// Both directories are created before the service is registered; endorsed is also the
		// value given to java.endorsed.dirs below.
		if (!new File(tempDir).exists()) {
			new File(tempDir).mkdirs();
		}

		String endorsedDir = serverHome + File.separator + "endorsed";

		if (!new File(endorsedDir).exists()) {
			new File(endorsedDir).mkdirs();
		}

		Properties properties = new Properties();
		properties.setProperty("catalina.base", serverHome);
		properties.setProperty("catalina.home", serverHome);
		properties.setProperty("java.endorsed.dirs", endorsedDir);
		properties.setProperty("user.language", "en");
		properties.setProperty("user.country", LanguageUtil.getCountryCode("en"));
		properties.setProperty("catalina.base", serverHome);
		
		// Added after the defaults, so a context property with the same key, such as
		// user.language, replaces the value set above.
		properties.putAll(tomcatContext.getAdditionalJvmProperties());
		

		map.put(DaemonTools.SYSTEM_PROPERTIES, properties);
		map.put(DaemonTools.MAX_MEMORY, tomcatContext.getMaxMem());
		map.put(DaemonTools.MIN_MEMORY, tomcatContext.getMinMem());

		// Only the PermGen cap goes here; heap sizes come from the context as MAX_MEMORY and
		// MIN_MEMORY, not from the MAXMEM and MINMEM constants.
		String additionalJvmOptions = 
				PERM_GEN;


		map.put(DaemonTools.ADDITIONAL_JVM_OPTS, additionalJvmOptions);
		List<String> list = new ArrayList<String>();
		// With the single bootstrap.jar entry, the list holds just serverHome/bin/bootstrap.jar.
		for (int i = 0; i < CLASSPATH_JARS.length; i++) {
			list.add(serverHome + File.separator + "bin" + File.separator + CLASSPATH_JARS[i]);
		}
		map.put(DaemonTools.SYSTEM_CLASSPATH, list);
		// Replaces the whole map, so any map assigned before init is dropped.
		daemonMap = map;
	}

	@Override
	public int install() {

		int code = 0;
		String appXml = tomcatContext.getServerXml();
		String serverXml = tomcatContext.getTomcatConfDir()+ File.separator + "server.xml";
		logger.log(Level.INFO,"Matching server.xml by copying:" + appXml
				+ " to::" + serverXml);
		// If the application server.xml is missing, the copy is skipped and the server.xml already
		// in the conf directory stays.
		if(FileUtil.fileExists(appXml)){
			FileUtil.copyFileQuietly(appXml, serverXml);
		}
		
		try {
			code = configure();
		} catch (ConfigException e) {
			logger.log(Level.SEVERE, "Tomcat configuration failed", e);
		}
		
		if(code==0){
			code = super.install();
		}
		
		// Runs after install whatever code is, so legacy entries are removed even when
		// configuration failed.
		deleteLegacyServices();

		return code;
	}

	private void editCatalinaProperties() throws ConfigException {

		Properties props = new Properties();
		String src = tomcatContext.getCatalinaProperties();

		// Existing catalina properties are loaded and updated in place; when the file is absent,
		// the keys start from an empty set.
		if (FileUtil.fileExists(src)) {
			props = PropertiesUtils.loadPropertiesFromFile(src);
		}

		String serverPort = tomcatContext.getServerPort();
		String httpPort = tomcatContext.getHttpPort();
		String httpsPort = tomcatContext.getHttpsPort();
		String ajpPort = tomcatContext.getAjpPort();

		logger.log(Level.INFO,"Setting serverPort:" + serverPort);
		logger.log(Level.INFO,"Setting httpPort:" + httpPort);
		logger.log(Level.INFO,"Setting httpsPort:" + httpsPort);
		logger.log(Level.INFO,"Setting ajpPort:" + ajpPort);

		// The certificate is generated before the keystore entries are written; a failure is only
		// logged inside generateCert, and the entries are written anyway.
		if (tomcatContext.isCertificateGenerationRequired()) {
			generateCert();
		}

		// The same literal goes to the keystore generator in generateCertViaKeyTool, so both
		// password entries match the generated keystore.
		String certPassword = "KEYSTORE_PASSWORD";
		props.put("server.port", serverPort);
		props.put("http.port", httpPort);
		props.put("https.port", httpsPort);
		props.put("ajp.port", ajpPort);
		props.put("https.keystoreFile", "conf/keystore/tomcat/" +tomcatContext.getCertificateName());
		props.put("https.keystorePass", certPassword);
		props.put("https.keystoreType", tomcatContext.getKeyStoreType());
		// The control container's keystore, as install/ssl/CertificateGenerator records it in its
		// system.properties.
		props.put("wbsn.net.ssl.keyStore",PropertiesUtils.loadPropertiesFromFile(getTargetPath() + File.separator
				+ Conf.OSGI_SERVER_HOME + File.separator + "conf" + File.separator + "system.properties").getProperty("wbsn.net.ssl.keyStore"));
		props.put("wbsn.net.ssl.keyStorePassword",certPassword);

		// Merged after the computed values, so an additional setting with the same key, such as
		// https.port, overrides the port taken from the context.
		Map<String, String> additionalSettings = tomcatContext.getAdditionalSettings();
		                                        
		if(additionalSettings!=null){
			props.putAll(additionalSettings);
		}
		
		tomcatUtils.addTomcatProperties(props);

	}

	private String getKeyTool() {
		String targetPath = getTargetPath();
		String javaHome = targetPath + File.separator+ Conf.JAVA_HOME;
		// Resolves keytool inside the bundled Java home under targetPath, the same JAVA_HOME that
		// init gives the service.
		String keyToolCmd = javaHome + File.separator + "bin"+ File.separator + "keytool";
		return keyToolCmd;
	}
	
	private void generateCertViaKeyTool() throws ConfigException {

		// Passes the host IP address from NetworkUtil along with the Tomcat home and the context's
		// certificate name.
		KeytoolCertGenerator.createKeystore( getKeyTool(), 
				tomcatContext.getTomcatHome(), NetworkUtil.getIPAddress(), "KEYSTORE_PASSWORD", 
				tomcatContext.getCertificateName());
	}


	private void generateCert() {
		// Creates keystore/tomcat under the conf directory before keytool runs; a ConfigException
		// is logged, not rethrown, so configuration goes on without a new certificate.
		String certHome = tomcatContext.getTomcatConfDir() + File.separator +"keystore/tomcat";
		FileUtil.makeDirs(certHome);
		try{
			generateCertViaKeyTool();
		}catch (ConfigException e) {
			logger.log(Level.SEVERE, "Failed to generate Tomcat certificate", e);
		}
	}

	private void addContext() {
		String src = tomcatContext.getTomcatContextXml();
		String fileName = FilenameUtils.getName(src);
		// Catalina/localhost is Tomcat's per-host folder for context descriptors; a source
		// .../app.xml is copied to Catalina/localhost/app.xml under the conf directory.
		String contextHome = tomcatContext.getTomcatConfDir() + File.separator+ "Catalina" + File.separator + "localhost";
		if(FileUtil.fileNotExists(contextHome)){
			FileUtil.makeDirs(contextHome);
		}
		String dest = contextHome + File.separator + fileName;
		// A missing source is skipped and a failed copy is logged rather than raised, so configure
		// still returns 0 in both cases.
		if (FileUtil.fileExists(src)) {
				try {
					FileUtil.copyFile(src, dest);
				} catch (IOException e) {
					logger.severe("Context xml copy failed :: source file :: "+ src);
					logger.log(Level.SEVERE, "Failed to copy context xml", e);
				}
		}
	}
}
