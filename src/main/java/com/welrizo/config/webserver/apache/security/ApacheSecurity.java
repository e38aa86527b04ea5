/*
 * Creates a self-signed SSL certificate for an Apache HTTPD install and wires it into the SSL
 * configuration. run drives a fixed sequence: it writes the conf/ssl path into openssl.cnf,
 * creates the ssl subfolders, and writes the support and answer files. It then writes one script
 * per openssl step into automation, runs each through ApacheUtils, and copies the outputs into
 * Apache's ssl folders and Tomcat's keystore folder. Finally it writes a readme of the same steps,
 * points extra/httpd-ssl.conf at an additional includes file and copies the pairing map resource
 * into conf. Every path is rebuilt from serverRoot at call time.
 */
package com.welrizo.config.webserver.apache.security;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.webserver.apache.data.ApacheConst;
import com.welrizo.config.webserver.apache.util.ApacheUtils;
import com.welrizo.config.webserver.modjk.ApacheModJk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Apache SSL handler for SSL Certificates and SSL configuration.
 * 
 */
public class ApacheSecurity implements ApacheConst {

	/**
	 * logger.
	 */
	private static Logger logger = LoggingUtil.getGlobalLogger();

	private String serverRoot;

	private  ApacheUtils apacheUtils;

	private String tomcatServerRoot;

	/**
	 * serverRoot is the Apache root from which the conf, conf/ssl and bin paths are built, while
	 * tomcatServerRoot serves only as the target root for the PKCS12 keystore copy.
	 */
	public ApacheSecurity(String serverRoot, String tomcatServerRoot) {
		setServerRoot(serverRoot);
		apacheUtils = new ApacheUtils(serverRoot);
		this.tomcatServerRoot = tomcatServerRoot;
	}

	/**
	 * The order matters: openssl.cnf must carry the path before openssl runs, and the folders must
	 * exist before scripts go into automation and outputs into output. A ConfigException from any
	 * step stops the steps after it.
	 */
	public void run() throws ConfigException {
		editOpensslConf();
		// mkdirs also creates conf/ssl itself, and on a rerun it returns false for folders that
		// already exist without throwing.
		new File(getConfSslPath() + File.separator + "private").mkdirs();
		new File(getConfSslPath() + File.separator + "ssl.key").mkdirs();
		new File(getConfSslPath() + File.separator + "ssl.crt").mkdirs();
		new File(getConfSslPath() + File.separator + "output").mkdirs();
		new File(getConfSslPath() + File.separator + "automation").mkdirs();
		sslCreateSupportFiles(getConfSslPath());
		generateSslCommands();
		writeInstructions();
		editadditionalIncludes();
		createWbsnPairingMapFile();
		createHtaccess();
	}

	private void createHtaccess() {
		// nothing is written here
	}

	/**
	 * Copies the classpath resource /httpd/wbsn-pairing-map.txt into conf. A read failure is only
	 * logged and leaves the list empty, so nothing is written; a write failure is also only
	 * logged.
	 */
	private void createWbsnPairingMapFile() {

		List<String> httpsSettings = new ArrayList<String>();
		try {
			httpsSettings = FileUtil.resourceFileContentsToList("/httpd/"
					+ SSO_PAIRING_FILE);
		} catch (ConfigException e) {
			logger.log(Level.WARNING, "Failed to load pairing data from file.",
					e);
		}

		String pairingMapFile = getConfDir() + File.separator
				+ "wbsn-pairing-map.txt";

		if (CollectionsUtil.isNotEmpty(httpsSettings)) {
			try {
				FileUtil.writeFile(pairingMapFile, httpsSettings);
			} catch (IOException e) {
				logger.log(Level.WARNING, "Failed to write pairing to file.", e);
			}
		}

	}

	/**
	 * Uses the same read-then-write pattern as the pairing map, with outputFilePath taken relative
	 * to conf; an empty or unreadable resource writes nothing.
	 */
	private void writeResourceFileToFileSystem(String resourcePath,
			String outputFilePath) {
		List<String> fileContents = new ArrayList<String>();
		try {
			fileContents = FileUtil.resourceFileContentsToList(resourcePath);
		} catch (ConfigException e) {
			logger.log(Level.WARNING, "Failed to read :: " + resourcePath, e);
		}

		String fqnOutputFile = getConfDir() + File.separator + outputFilePath;
		if (CollectionsUtil.isNotEmpty(fileContents)) {
			try {
				FileUtil.writeFile(fqnOutputFile, fileContents);
			} catch (IOException e) {
				logger.log(Level.WARNING, "Failed to write :: " + resourcePath
						+ " to :: " + outputFilePath, e);
			}
		}
	}

	/**
	 * main.
	 * 
	 * @param args
	 *            the args
	 */
	public static void main(String[] args) {
		String apacheServerRoot = "C:\\work\\test\\telluride\\Websense\\apache";
		ApacheSecurity apacheSecurity = new ApacheSecurity(apacheServerRoot,
				"C:\\work\\test\\telluride\\Websense\\tomcat");
		new ApacheUtils(apacheServerRoot);
		new ApacheModJk(apacheServerRoot, null);
		try {
			apacheSecurity.writeInstructions();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The step names match the script names used in generateSslCommands, and ext picks .bat or .sh
	 * so each name matches the script actually created. A write failure is logged without the
	 * exception and does not stop run.
	 */
	private void writeInstructions() {

		String ext = getExtension();
		String fileName = getSslBatchPath() + File.separator + "readme.txt";
		String contents[] = new String[] {
				"The following is a simple instruction set on how we produced the sample certificates for Apache HTTPD",
				"NOTE: All paths point to the actual installation location.",
				"",
				"WARNING: Changing the password on certificates is beyond this instruction set. Avoid changing passwords; if possible",
				"",
				"Step 0: edit " + getConfSslPath() + File.separator
						+ "openssl.txt - here is where you can enter a new IP if needed",
				"Step 1: run s1_newreq" + ext, "Step 2: run s2_server_key" + ext,
				"Step 3: run s3_server_crt" + ext, "Step 4: run s4_server_p12" + ext,
				"Step 5: run s5_server_cert_txt" + ext,
				"Step 6: copy : " + getSslOutputPath() + File.separator + "server.key to " + getConfSslPath() + File.separator + "ssl.key" + File.separator + "server.key",
				"Step 7: copy : " + getSslOutputPath() + File.separator + "server.crt to " + getConfSslPath() + File.separator + "ssl.crt" + File.separator + "server.crt",
				"Step 8: copy : " + getSslOutputPath() + File.separator + "cakey.pem to " + getConfSslPath() + File.separator + "private" + File.separator + "cakey.pem",
				"Step 9: copy : " + getSslOutputPath() + File.separator + "manager.p12 to " + getCatalinaHome() + File.separator + "conf" + File.separator + "keystore" + File.separator + "tomcat" + File.separator + "manager.p12",
				"Step 10: copy : " + getSslOutputPath() + File.separator + "cert.txt to " + "WELRIZO_HOME" + File.separator + "Manager" +  File.separator + "OnlineHelp" +  File.separator + "en" +  File.separator + "certificateSupport" + File.separator + "cert.txt"
						+ "\nFinal steps: ",
				
				
				"\t- restart ApacheTomcatWelrizo from the Service Control Manager",
				"\t- restart Apache2Welrizo from the Service Control Manager", "", "",
				"For more info on Apache SSL info go to http://www.apache-ssl.org/#FAQ"

		};

		try {
			FileUtil.writeFile(fileName, contents);
		} catch (IOException e) {
			LoggingUtil.getGlobalLogger().log(Level.WARNING,
					"Failed to write instruction set");
		}

	}

	/**
	 * Each step builds openssl arguments and hands them to execute. s1 makes a request and key,
	 * answering prompts from openssl.txt; s2 writes an unencrypted server.key; s3 self-signs for
	 * 1095 days, which is three years; s4 bundles the certificate and key as PKCS12 with alias
	 * tomcat; s5 writes the certificate as PEM text. Each step reads the files the earlier steps
	 * produced.
	 */
	private void generateSslCommands() throws ConfigException {
		String newCertCsr = toQuotes(getSslOutputPath() + File.separator
				+ "new.cert.csr");
		String caKeyPem = toQuotes(getSslOutputPath() + File.separator
				+ "cakey.pem");
		String openssl_cnf = toQuotes(getConfSslPath() + File.separator
				+ "openssl.cnf");
		String serverKey = toQuotes(getSslOutputPath() + File.separator
				+ "server.key");
		String serverCrt = toQuotes(getSslOutputPath() + File.separator
				+ "server.crt");
		String keyStoreFile = toQuotes(getSslOutputPath() + File.separator
				+ "manager.p12");

		// The > and < are shell redirections, applied when the script runs: the request goes to
		// new.cert.csr and openssl.txt feeds the prompts on standard input.
		String commandArgs = "req -new > " + newCertCsr + " -keyout " + caKeyPem
				+ " -config " + openssl_cnf + " -passin pass:"
				+ generatePassword() + " -passout pass:" + generatePassword()
				+ " < " + toQuotes(getOpenSslTxt());

		execute("s1_newreq", commandArgs);

		commandArgs = "rsa -in " + caKeyPem + " -out " + serverKey + " -passin pass:"
				+ generatePassword();
		execute("s2_server_key", commandArgs);
		commandArgs = "x509 -in " + newCertCsr + " -out " + serverCrt
				+ " -req -signkey " + serverKey + " -days 1095";
		execute("s3_server_crt", commandArgs);

		commandArgs = "pkcs12 -export -in " + serverCrt + " -inkey " + serverKey
				+ " -out " + keyStoreFile + " -name tomcat -CAfile " + caKeyPem
				+ " -caname root -passin pass:" + generatePassword()
				+ " -passout pass:" + generatePassword();

		execute("s4_server_p12", commandArgs);

		commandArgs = "x509 -in "
				+ toQuotes(getSslOutputPath() + File.separator + "server.crt")
				+ " -outform pem -out "
				+ toQuotes(getSslOutputPath() + File.separator + "cert.txt");
		// Catching Throwable keeps s5 optional: any failure there, even a runtime error, only logs
		// a warning.
		try {
			execute("s5_server_cert_txt", commandArgs);
		} catch (Throwable e1) {
			logger.warning("Failed to produce certificate text file");
		}

		// Copies run in order, so an IOException on one leaves the later targets uncopied and
		// surfaces as a ConfigException. The last copy goes under the Tomcat root.
		try {
			FileUtil.copyFile(getSslOutputPath() + File.separator
					+ "server.key", getConfSslPath() + File.separator + "ssl.key"
					+ File.separator + "server.key");
			FileUtil.copyFile(getSslOutputPath() + File.separator
					+ "server.crt", getConfSslPath() + File.separator + "ssl.crt"
					+ File.separator + "server.crt");
			FileUtil.copyFile(getSslOutputPath() + File.separator
					+ "cakey.pem", getConfSslPath() + File.separator + "private"
					+ File.separator + "cakey.pem");
			FileUtil.copyFile(getSslOutputPath() + File.separator
					+ "manager.p12", getCatalinaHome() + File.separator + "conf"
					+ File.separator + "keystore" + File.separator + "tomcat"
					+ File.separator + "manager.p12");
		} catch (IOException e) {
			throw new ConfigException(e);
		}

	}

	/**
	 * Writes index.txt and serial into confPath, then builds openssl.txt one answer per line. The
	 * order of the lines must follow the prompt order of openssl req under openssl.cnf; one answer
	 * is this machine's IP address, and each "." line answers a prompt with an empty value.
	 */
	private void sslCreateSupportFiles(String confPath) throws ConfigException {

		try {
			String fileName = confPath + File.separator + "index.txt";
			FileUtil.writeFile(fileName, new String[] { "#" });
			fileName = confPath + File.separator + "serial";
			FileUtil.writeFile(fileName, new String[] { "01" });
			fileName = getOpenSslTxt();

			// answers fed to "openssl req" on standard input
			FileUtil.writeFile(fileName, new String[] { "US" });
			FileUtil.appendLine(fileName, "CA");
			FileUtil.appendLine(fileName, "SanDiego");
			FileUtil.appendLine(fileName, "Welrizo");
			FileUtil.appendLine(fileName, "Welrizo");
			FileUtil.appendLine(fileName, NetworkUtil.getIPAddress());
			FileUtil.appendLine(fileName, ".@mail.example");
			FileUtil.appendLine(fileName, generatePassword());
			FileUtil.appendLine(fileName, ".");

		} catch (IOException e) {
			throw new ConfigException(e);
		}

	}

	/**
	 * Builds the file name from the prefix and suffix with no separator. For example, the prefix
	 * "welrizo" plus "https-additional.conf" gives conf/welrizohttps-additional.conf, which is
	 * filled with the SSL options and then included from httpd-ssl.conf.
	 */
	private void editadditionalIncludes() throws ConfigException {
		String sslAdditional = getApacheUtils().getProperty(HTTPS_ADDITIONAL,
				DEFAULT_HTTPS_ADDITIONAL);
		String prefix = getApacheUtils().getProperty(PREFIX, PREFIX);
		String confFile = prefix + sslAdditional;
		try {
			FileUtil.writeFile(getConfDir() + File.separator + confFile,
					getApacheUtils().getSSLOptions());
			additionalIncludes(confFile);
		} catch (IOException e) {
			throw new ConfigException(e);
		}
	}

	private void additionalIncludes(String confFile) throws ConfigException {
		String welrizoInclude = "Include conf/" + confFile;
		try {
			FileUtil.replaceString(getHttpdSslConf(), "@@additionalssl@@",
					welrizoInclude, false);
		} catch (IOException e) {
			throw new ConfigException(e.getMessage(), e);
		}

	}

	/**
	 * Every call returns the same constant, so each passin and passout pair in the commands, and
	 * the password line in openssl.txt, all agree.
	 */
	private String generatePassword() {
		String password = DEFAULT_SSL_PASSWORD;
		return password;
	}

	private String getOpenSslTxt() {
		String fileName = getConfSslPath() + File.separator + "openssl.txt";
		return fileName;
	}

	private String getConfSslPath() {
		String confPath = getServerRoot() + File.separator + "conf"
				+ File.separator + "ssl";
		return confPath;
	}

	private String getSslOutputPath() {
		String confPath = getConfSslPath() + File.separator + "output";
		return confPath;
	}

	/**
	 * The full bin path is used unless isUnix is true; on Unix the bare command name is looked up
	 * on the PATH when the script runs.
	 */
	private String getOpenSslCommand() {
		String command = getServerRoot() + File.separator + "bin" + File.separator
				+ getCommand();
		if (OsProperties.isUnix()) {
			command = getCommand();
		}
		return command;
	}

	private String getSslBatchPath() {
		String confPath = getConfSslPath() + File.separator + "automation";
		return confPath;
	}

	/**
	 * A new ApacheUtils is built on every call, so it always reflects the current serverRoot.
	 */
	private ApacheUtils getApacheUtils() {
		return new ApacheUtils(getServerRoot());
	}

	/**
	 * Runs the given script path and returns ApacheUtils' result; execute discards that value.
	 */
	private int sslRunOpenSSL(String commandArgs) throws ConfigException {
		LoggingUtil.getGlobalLogger().log(Level.FINE, "command args::" + commandArgs);
		return getApacheUtils().runCommand(commandArgs, new ArrayList<String>());
	}

	public void enable() throws ConfigException {
		run();
	}

	/**
	 * The script is created at automation/<shellFile> and run with getExtension appended. For
	 * example, s2_server_key runs automation/s2_server_key.sh on a non-Windows system. Its single
	 * line is the quoted openssl path followed by the arguments.
	 */
	private void execute(String shellFile, String commandArgs)
			throws ConfigException {
		String fileName = getSslBatchPath() + File.separator + shellFile;
		String contents[] = new String[] { toQuotes(getOpenSslCommand()) + " "
				+ commandArgs };
		try {
			FileUtil.createShellScript(fileName, contents);
		} catch (IOException e) {
			throw new ConfigException(e);
		}

		sslRunOpenSSL(fileName + getExtension());

	}

	private String toQuotes(String str) {
		return StringUtil.commandToQuotes(str);
	}

	private void editOpensslConf() throws ConfigException {
		String openssl_cnf = getConfSslPath() + File.separator + "openssl.cnf";
		String escapedConfPath = FileUtil.winblowsMyPath(getConfSslPath());
		try {
			FileUtil.replaceString(openssl_cnf, "@conf_path@",
					escapedConfPath, false);
		} catch (IOException e) {
			throw new ConfigException(e);
		}
	}

	/**
	 * Blocks until one character is read from standard input.
	 */
	@SuppressWarnings("unused")
	private void pauseScreen() throws IOException {
		BufferedReader stdIn = null;
		stdIn = new BufferedReader(new InputStreamReader(System.in));
		stdIn.read();
	}

	/**
	 * Returns the SSL configuration file under conf/extra that additionalIncludes edits.
	 */
	private String getHttpdSslConf() {
		String httpdSsl = getConfDir() + File.separator + "extra"
				+ File.separator + "httpd-ssl.conf";
		return httpdSsl;
	}

	/**
	 * Picks the executable name by platform; getOpenSslCommand decides whether it is prefixed with
	 * the bin folder.
	 */
	public String getCommand() {
		return OsProperties.isWindows() ? "openssl.exe" : "openssl";
	}

	/**
	 * Picks the script extension by platform, matching the readme step names and the path that
	 * execute runs.
	 */
	public String getExtension() {
		return OsProperties.isWindows() ? ".bat" : ".sh";
	}

	public void setServerRoot(String serverRoot) {
		this.serverRoot = serverRoot;
	}

	public String getServerRoot() {
		return serverRoot;
	}

	private String getCatalinaHome() {
		return tomcatServerRoot;
	}
	
	/**
	 * Returns the conf folder under the Apache root, where the includes file, the pairing map and
	 * extra/httpd-ssl.conf live.
	 */
	private String getConfDir() {
		return getServerRoot() + File.separator + "conf";
	}

	
}
