/*
 * Stand-in for the installer host: the program that lays down the product's core files before the
 * configuration engine runs. It prepares a target folder for a run on this machine: the control
 * container's jars under <target>/conf/osgi/bin, under the names FelixDaemonImpl lists (each one a
 * manifest-only jar whose Class-Path points at this build's classes and libraries, so the daemon
 * starts the control-container stand-in com.welrizo.config.osgi.Main), and the Java runtime the
 * daemon is given at <target>/uninstall/jvm (a link to the running JDK). Like the host, it stops a
 * control daemon that an earlier install left running before it lays the files down again.
 * It lays the product's control script <target>/WelrizoAdmin (stand-in stubs/bin/WelrizoAdmin).
 * It lays the Manager's web servers: Apache's server root <target>/apache (stubs/webserver, the control
 * script stubs/bin/welrizo-apachectl, Debian's apache2 modules) and the RTM Tomcat's catalina.properties.
 * It lays the Policy Database program <target>/bin/PgSetup (stand-in stubs/bin/PgSetup) and bin/welrizo.ini in
 * its plainest form; on a target that already holds an install it first backs it up, and the Policy Database
 * with it, as the host does before an upgrade.
 *
 * usage: java -cp <classpath> com.welrizo.stubs.installerhost.PrepareTarget <target>
 */
package com.welrizo.stubs.installerhost;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.pgsetup.PgSetupController;
import com.welrizo.config.upgrade.UpgraderImpl;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.daemon.FelixDaemonImpl;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.webserver.apache.data.ApacheConst;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

public class PrepareTarget {

	public static void main(String[] args) throws IOException, InterruptedException, WelrizoInstallerException {
		if (args.length != 1) {
			System.err.println("usage: PrepareTarget <target>");
			System.exit(1);
		}
		prepare(new File(args[0]));
		System.out.println("Prepared " + new File(args[0]).getAbsolutePath());
	}

	public static void prepare(File target) throws IOException, InterruptedException, WelrizoInstallerException {
		File bin = new File(target, Conf.OSGI_SERVER_HOME + File.separator + "bin");
		File control = new File(bin, FelixDaemonImpl.DEFAULT_SERVICE_NAME + ".sh");
		// like the host, back an installed target up (and its Policy Database) before laying files again
		Properties installed = PropertiesUtils.loadPropertiesFromFile(new File(target, "conf/in/installed/installed-components.properties").getPath());
		if (!installed.isEmpty()) {
			new UpgraderImpl(target.getPath()).prepare();
			if (installed.containsValue("wbsn.policybroker")) {
				PgSetupController.backupDatabase(target.getPath(), new File(target, "backup/PolicyDB.bak").getPath());
			}
		}
		if (control.exists()) {
			new ProcessBuilder(control.getPath(), "stop").inheritIO().start().waitFor();
		}
		new File(target, Conf.OSGI_SERVER_HOME + File.separator + "conf").mkdirs();
		bin.mkdirs();
		// the Policy Database program (stand-in stubs/bin/PgSetup) and welrizo.ini in its plainest form
		layProgram("PgSetup", new File(target, "bin/PgSetup"));
		Files.write(new File(target, "bin/welrizo.ini").toPath(), Arrays.asList("[PolicyServer]", "PolicyServerPort=55806"));

		StringBuilder classPath = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			if (entry.length() > 0) {
				classPath.append(new File(entry).getAbsoluteFile().toURI()).append(' ');
			}
		}
		for (String jar : FelixDaemonImpl.CLASSPATH_JARS) {
			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.toString().trim());
			try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(bin, jar)), manifest)) {
				out.flush();
			}
		}

		File jvm = new File(target, Conf.JAVA_HOME);
		if (!jvm.exists()) {
			jvm.getParentFile().mkdirs();
			Files.createSymbolicLink(jvm.toPath(), new File(System.getProperty("java.home")).toPath());
		}
		layProgram("WelrizoAdmin", new File(target, "WelrizoAdmin"));
		layWebServers(target);
	}

	/**
	 * Lays down the Manager's Apache server root (<target>/apache) and the real-time monitor's Tomcat
	 * conf (<target>/rtm/tomcat): the files in stubs/webserver of this build, the other templates
	 * ApacheCoreConfig copies (empty), the control script, and Debian's apache2 modules under the
	 * names the configuration loads them by.
	 */
	static void layWebServers(File target) throws IOException {
		for (String file : WEB_SERVER_FILES) {
			lay("/stubs/webserver/" + file, new File(target, file));
		}
		File apache = new File(target, "apache");
		List<String> empty = new ArrayList<String>(ApacheConst.confFilesMap.values());
		empty.addAll(Arrays.asList("charset.conv", "magic", "mime.types"));
		for (String name : empty) {
			new File(apache, "conf/default/" + name).createNewFile();
		}
		layProgram("welrizo-apachectl", new File(apache, "bin/welrizo-apachectl"));
		new File(apache, "logs").mkdirs();
		new File(apache, "htdocs").mkdirs();
		File modules = new File(apache, "modules");
		modules.mkdirs();
		File[] debian = new File(APACHE_MODULES).listFiles();
		for (File module : debian == null ? new File[0] : debian) {
			link(new File(modules, module.getName()), module);
		}
		link(new File(modules, "mod_jk-1.2.27-httpd-2.2.6.so"), new File(APACHE_MODULES, "mod_jk.so"));
	}

	private static void link(File link, File to) throws IOException {
		Files.deleteIfExists(link.toPath());
		Files.createSymbolicLink(link.toPath(), to.toPath());
	}

	private static final String APACHE_MODULES = "/usr/lib/apache2/modules";

	private static final String[] WEB_SERVER_FILES = { "apache/conf/httpd.conf", "apache/conf/default/httpd-unix.conf",
			"apache/conf/default/httpd-ssl.conf.in", "apache/conf/ssl/openssl.cnf", "rtm/tomcat/conf/catalina.properties" };

	/** Lays the program stand-in stubs/bin/<name> of this build down at dest, executable. */
	public static void layProgram(String name, File dest) throws IOException {
		lay("/stubs/bin/" + name, dest);
		dest.setExecutable(true);
	}

	/** Lays the file stand-in at resource of this build down at dest. */
	private static void lay(String resource, File dest) throws IOException {
		dest.getParentFile().mkdirs();
		try (InputStream in = PrepareTarget.class.getResourceAsStream(resource)) {
			Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
