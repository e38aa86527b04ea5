package com.welrizo.config.webserver.apache.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants used by the Apache configuration.
 */
public interface ApacheConst {

	/**
	 * Classpath resource path, read through the class loader rather than from the Apache install
	 * tree.
	 */
	String PROPERTIES_FILE = "httpd/apache.properties";
	String ADDITIONAL_SSL_FILE = "httpd/https-additional.txt";
	String SSO_PAIRING_FILE = "wbsn-pairing-map.txt";
	String HTACCESS_RESOURCE_FILE = "httpd/apache.htaccess";
	String HTACCESS = ".htaccess";
	String MOD_JK_FILE = "mod_jk.conf";

	/**
	 * Property keys looked up in the Apache properties; each has a matching DEFAULT_ value used
	 * when the key is absent.
	 */
	String PREFIX = "apache.conf.file.prefix";
	String SUFFIX = "apache.conf.includes.suffix";
	String SSL_SUFFIX = "apache.conf.includes.ssl.suffix";
	String HTTPS_ADDITIONAL = "apache.conf.includes.https.additional";
	String HTTP_ADDITIONAL = "apache.conf.includes.http.additional";
	String MOD_JK = "apache.conf.modjk.file";
	String WORKER_PROPERTIES = "apache.conf.worker.properties";

	String CONF_FILE_SSL = "apache.conf.httpd.ssl.file";
	String CONF_FILE = "apache.conf.httpd.file";

	String ALIAS_FILTER = "alias";

	/**
	 * Every openssl pass phrase in the generated scripts uses this single value, so the key,
	 * request and keystore must all agree on it.
	 */
	String DEFAULT_SSL_PASSWORD = "ssl_password_placeholder";

	String HTTPD_SSL_CONF = "httpd-ssl.conf";
	
	/** The Web Security network domain. */
	String APACHE_NETWORK_DOMAIN = "wss.apache.network.domain";

	/** The Web Security server name. */
	String APACHE_SERVER_NAME = "wss.apache.server.name";

	/** The Web Security administrator email. */
	String APACHE_ADMIN_EMAIL = "wss.apache.admin.email";

	/** The Apache HTTP port. */
	String APACHE_SERVER_PORT = "wss.apache.port";

	/** The Apache SSL port. */
	String APACHE_SSL_PORT = "wss.apache.ssl.port";

	/** The Apache installation root directory. */
	String APACHE_SERVER_ROOT = "wss.apache.rootdir";

	// property keys
	String PROP_KEY_LISTEN_PORT = "Listen";
	/**
	 * Same directive name as the plain port; the SSL port is told apart by the file it is written
	 * to, not by the key.
	 */
	String PROP_KEY_LISTEN_PORT_SSL = "Listen";
	String PROP_KEY_ADMIN_EMAIL = "ServerAdmin";
	String PROP_KEY_SERVER_NAME = "ServerName";
	/**
	 * Not an Apache directive name, so a lookup or replacement using it cannot match a real
	 * ServerName line.
	 */
	String PROP_KEY_SERVER_NAME_SSL = "ServerNameSSL";

	// configuration file names mapped to their template (.in) files
	Map<String, String> confFilesMap = new HashMap<String, String>() {
		// The map is an anonymous HashMap subclass, which is Serializable, hence the explicit id.
		private static final long serialVersionUID = -1606392282847182373L;
		{
			put("httpd-autoindex.conf", "httpd-autoindex.conf.in");
			put("httpd-dav.conf", "httpd-dav.conf.in");
			put("httpd-default.conf", "httpd-default.conf.in");
			put("httpd-info.conf", "httpd-info.conf.in");
			put("httpd-languages.conf", "httpd-languages.conf.in");
			put("httpd-manual.conf", "httpd-manual.conf.in");
			put("httpd-mpm.conf", "httpd-mpm.conf.in");
			put("httpd-multilang-errordoc.conf", "httpd-multilang-errordoc.conf.in");
			put("httpd-ssl.conf", "httpd-ssl.conf.in");
			put("httpd-userdir.conf", "httpd-userdir.conf.in");
			put("httpd-vhosts.conf", "httpd-vhosts.conf.in");
		}

	};

	/** The httpd-win.conf file name. */
	String HTTPD_CONF_WINDOWS = "httpd-win.conf";

	/** The httpd-unix.conf file name. */
	String HTTPD_CONF_UNIX = "httpd-unix.conf";

	/** The httpd.conf file name. */
	String HTTPD_CONF = "httpd.conf";

	/** The httpd-ssl.conf file name. */
	String HTTPD_CONF_SSL = "httpd-ssl.conf";

	/**
	 * Concatenated directly with a suffix, so "welrizo" + "includes.conf" gives
	 * "websenseincludes.conf" with no separator.
	 */
	String DEFAULT_PREFIX = "welrizo";

	/**
	 * The default includes suffix.
	 */
	public static final String DEFAULT_INCLUDES_SUFFIX = "includes.conf";

	/**
	 * The Default SSL Includes.
	 */
	public static final String DEFAULT_INCLUDES_SUFFIX_SSL = "sslincludes.conf";

	/**
	 * The default additional HTTPS file.
	 */
	public static final String DEFAULT_HTTPS_ADDITIONAL = "https-additional.conf";

	/**
	 * The default additional HTTP file.
	 */
	public static final String DEFAULT_HTTP_ADDITIONAL = "http-additional.conf";

	public static final String DEFAULT_MOD_JK_FILE = "mod_jk.conf";
	public static final String DEFAULT_WORKER_PROPERTIES = "worker.properties";

	/** The httpd-ssl.conf file name. */
	String DEFAULT_HTTPD_CONF_SSL = "httpd-ssl.conf";

	/** The httpd.conf file name. */
	String DEFAULT_HTTPD_CONF = "httpd.conf";

	/**
	 * The display name.
	 */
	String DISPLAY_NAME = "Apache2Websense";

}
