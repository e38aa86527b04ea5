/*
 * Runs the silent installer as separate JVM processes against one target tree, and after each run
 * checks what it left: the OSGi server's package list, the installed-components file, install.xml,
 * the product file, squid.conf and the backups. The steps share the target, the temporary folder
 * and the Squid files, and each builds on the one before. They therefore rely on the
 * name-ascending method order: step1, step2, step3, step4Upgrade, step4b, step5. Setup is skipped
 * unless /etc is writable and jsvc exists; otherwise it moves an existing product file aside and
 * lays the target. Teardown stops the control service and restores the product file.
 */
package com.welrizo.config.ddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.xml.XmlFile;
import com.welrizo.stubs.installerhost.PrepareTarget;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The silent installer started as a user starts it, one process a run, on one target: a fresh
 * install (J1), a modify (J3), a refused uninstall, an upgrade (J4) and an uninstall (J5), each
 * from what the run before left. The control daemon is the real jsvc running the container stand-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SilentInstallerLifecycleTest {

	/**
	 * The first three steps install as this version; step4 reruns with NEW_VERSION to take the
	 * upgrade path.
	 */
	private static final String OLD_VERSION = "7.5.0.0.0010";
	private static final String NEW_VERSION = "7.6.0.0.0070";
	private static final File PRODUCT_FILE = new File("/etc/Welrizo");

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File target;
	private static File savedProductFile;

	@BeforeClass
	public static void prepareTarget() throws Exception {
		// Without root and jsvc the whole class is skipped and no step runs.
		assumeTrue("needs root and Linux", new File("/etc").canWrite() && new File("/usr/bin/jsvc").exists());
		if (PRODUCT_FILE.exists()) {
			savedProductFile = tmp.newFile("etc-Welrizo.saved");
			Files.move(PRODUCT_FILE.toPath(), savedProductFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		target = tmp.newFolder("target");
		PrepareTarget.prepare(target);
	}

	@AfterClass
	public static void restore() throws Exception {
		File control = new File(target, Conf.OSGI_SERVER_HOME + "/bin/WelrizoControlService.sh");
		if (target != null && control.exists()) {
			// Stops the control daemon the installs started, so it does not outlive the JVM.
			new ProcessBuilder(control.getPath(), "stop").inheritIO().start().waitFor();
		}
		if (savedProductFile != null) {
			Files.move(savedProductFile.toPath(), PRODUCT_FILE.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void step1FreshInstallDeploysTheSelectedModules() throws Exception {
		// the host's extract folder (J23): the Policy Database program and Shared Files' welrizo.ini
		File extract = tmp.newFolder("extract");
		// PgSetup and welrizo.ini are laid in the extract folder, which the install reads through
		// main.extract.path.
		PrepareTarget.layProgram("PgSetup", new File(extract, "Linux/bin/PgSetup"));
		Files.write(new File(extract, "Linux/bin/welrizo.ini").toPath(), Arrays.asList("[PolicyServer]", "PolicyServerPort=55806", "Staged=yes"));
		// Deleting the prepared copy means the executable PgSetup asserted later shows that the
		// install copied it from the extract folder.
		Files.delete(new File(target, "bin/PgSetup").toPath());
		// The time is rounded down to the whole second, because the log's timestamp has only
		// second precision: 12345678 ms becomes 12345000.
		long start = System.currentTimeMillis() / 1000 * 1000;
		// A fresh install that selects the Policy Server, Broker, Filtering Service and Filtering
		// Plug-in with Squid; this first call to squid(...) lays the Squid files.
		assertEquals(0, install(OLD_VERSION, false, "main.extract.path=" + extract, "policyserver.select=true", "policybroker.select=true",
				"policybroker.password=Secret123!", "filteringservice.select=true", "filteringservice.deploychoice=integrate",
				"filteringservice.initpolicy=default", "filteringservice.install.choice=fullInstall",
				"filteringservice.port=15868", "filteringservice.message.port=15869", "filteringplugin.select=true",
				"filteringservice.integration=SQD", "filteringplugin.squid.exe.file=" + squid("sbin/squid"),
				"filteringplugin.squid.conf.file=" + squid("etc/squid.conf")));

		// the run's log archive (J20) holds the DDI log it wrote into logs.dir, not an older one
		try (ZipFile archive = new ZipFile(target.listFiles((dir, name) -> name.matches("log_.*\\.zip"))[0])) {
			// The archive is the first file that listFiles returns matching log_*.zip, and it must
			// hold the DDI output entry.
			String ddi = new String(archive.getInputStream(archive.getEntry("WelrizoDataDrivenOutput0.txt")).readAllBytes(), StandardCharsets.UTF_8);
			Matcher written = Pattern.compile("Current Time:(.*)").matcher(ddi);
			// The archived log's Current Time must not be earlier than this run's start, which
			// shows it was written by this run and not an earlier one.
			assertTrue(written.find() && new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(written.group(1)).getTime() >= start);
		}
		assertTrue(new File(target, "bin/PgSetup").canExecute());
		// The value set in the extract folder's welrizo.ini is found in the copy under the
		// target's bin.
		assertEquals("yes", INI.getProperty(new File(target, "bin/welrizo.ini").getPath(), "PolicyServer", "Staged"));
		// The install appended a url_rewrite_program line naming the target's redirector and left
		// the user's port line in place.
		assertEquals(Arrays.asList("http_port 3128", "url_rewrite_program " + target + "/bin/WsRedtor"), squidDirectives());

		// Packages come from the running OSGi server and installed components from the properties
		// file; both must list the selections.
		assertTrue(packages().containsAll(Arrays.asList("wbsn.main", "wbsn.policyserver", "wbsn.policybroker", "wbsn.filteringservice")));
		assertTrue(installed().values().containsAll(Arrays.asList("wbsn.policyserver", "wbsn.policybroker", "wbsn.filteringservice")));
		// install.xml records the uninstall plugins as a comma-separated list.
		assertTrue(Arrays.asList(new XmlFile(new File(target, "bin/install.xml").getPath()).getData("Uninstall/Plugins").split(","))
				.containsAll(Arrays.asList("PolicyServer", "BrokerService", "EIMServer")));
	}

	@Test
	public void step2ModifyAddsAComponentBesideTheInstalledOnes() throws Exception {
		// Only the new selection is given, and the components from step1 must survive beside it.
		assertEquals(0, install(OLD_VERSION, false, "usagemonitor.select=true"));

		assertTrue(packages().containsAll(Arrays.asList("wbsn.policyserver", "wbsn.filteringservice", "wbsn.usagemonitor")));
		assertTrue(installed().values().contains("wbsn.usagemonitor"));
	}

	@Test
	public void step3UninstallOfAComponentOthersNeedIsRefused() throws Exception {
		// The refusal shows as a non-zero exit code, and the package must still be present.
		assertNotEquals(0, install(OLD_VERSION, true, "uninstall.policyserver=true"));

		assertTrue(packages().contains("wbsn.policyserver"));
	}

	@Test
	public void step4UpgradeRecordsTheNewVersion() throws Exception {
		String ini = new File(target, "bin/welrizo.ini").getPath();
		// The port is changed before the upgrade, so the last assertion can show that the upgrade
		// kept the user's value.
		INI.putProperty(ini, "PolicyServer", "PolicyServerPort", "55807");
		// its own process, as a user starts it: the host's backup of the Policy Database runs a program
		assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				PrepareTarget.class.getName(), target.getPath()).inheritIO().start().waitFor());
		// NEW_VERSION makes this run an upgrade; the input only repeats the broker password.
		assertEquals(0, install(NEW_VERSION, false, "policybroker.password=Secret123!"));

		assertTrue(packages().containsAll(Arrays.asList("wbsn.main", "wbsn.policyserver", "wbsn.usagemonitor")));
		// The product file records the first four parts of NEW_VERSION.
		assertEquals("7.6.0.0", productFile().getProperty("ProductVersion"));
		File backup = new File(target, "backup");
		// The second line of last.bak names the newest backup's folder, whose
		// backuplist.properties must list welrizo.ini.
		String lastBackup = Files.readAllLines(new File(backup, "last.bak").toPath()).get(1);
		assertTrue(load(new File(backup, lastBackup + "/backuplist.properties")).containsKey(ini));
		assertEquals("55807", INI.getProperty(ini, "PolicyServer", "PolicyServerPort"));
	}

	/**
	 * This step sorts after step4UpgradeRecordsTheNewVersion, because NAME_ASCENDING compares 'U'
	 * (85) before 'b' (98).
	 */
	@Test
	public void step4bPartialUninstallStopsAndRemovesOnlyTheSelectedComponent() throws Exception {
		File usageMonitor = new File(tmp.newFolder(), "UsageMonitor");
		// A copy of sleep named UsageMonitor runs as the service, so isAlive can show whether the
		// uninstall stopped it.
		Files.copy(new File("/bin/sleep").toPath(), usageMonitor.toPath());
		usageMonitor.setExecutable(true);
		Process service = new ProcessBuilder(usageMonitor.getPath(), "300").start();
		try {
			assertEquals(0, install(NEW_VERSION, true, "uninstall.usagemonitor=true"));

			// The uninstall must have ended the process before it returned.
			assertFalse(service.isAlive());
			assertFalse(installed().values().contains("wbsn.usagemonitor"));
			assertTrue(installed().values().containsAll(Arrays.asList("wbsn.policyserver", "wbsn.policybroker", "wbsn.filteringservice")));
			assertTrue(packages().contains("wbsn.policyserver"));
		} finally {
			// Kills the sleep even when an assertion fails, so it does not run on for 300 s.
			service.destroyForcibly();
		}
	}

	@Test
	public void step5UninstallOfEverythingRemovesTheProduct() throws Exception {
		// Every remaining component is named here, the plug-in included.
		assertEquals(0, install(NEW_VERSION, true, "uninstall.policyserver=true", "uninstall.policybroker=true",
				"uninstall.filteringservice=true", "uninstall.usagemonitor=true", "uninstall.filteringplug-in=true"));

		assertFalse(installed().values().contains("wbsn.policyserver"));
		assertFalse(PRODUCT_FILE.exists());
		// Removal takes the url_rewrite_program line back out and leaves only the port directive.
		assertEquals(Arrays.asList("http_port 3128"), squidDirectives());
		// The control daemon's pid file must be gone.
		assertFalse(new File("/var/run/WelrizoControlService.pid").exists());
	}

	/**
	 * This is the child-JVM run that every step uses, with the product version passed as a system
	 * property; it returns the installer's exit code.
	 */
	private static int install(String productVersion, boolean uninstall, String... lines) throws Exception {
		File input = tmp.newFile();
		List<String> content = new ArrayList<String>(Arrays.asList("main.installpath=" + target.getPath(), "main.host.ip=127.0.0.1"));
		content.addAll(Arrays.asList(lines));
		Files.write(input.toPath(), content, StandardCharsets.UTF_8);
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-DPRODUCT_VERSION=" + productVersion,
				"-Dlogs.dir=" + tmp.getRoot(), "-DINPUT.FILE=" + input.getPath()));
		if (uninstall) {
			command.add("-DIN_UNINSTALL_MODE=true");
		}
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), SilentInstaller.class.getName()));
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}

	/** The Squid stand-in's files under <tmp>/squid: sbin/squid (laid on first use) and etc/squid.conf with the user's own lines. */
	private static File squid(String path) throws Exception {
		// The Squid files are laid once, on the first call in step1, and reused by every later
		// step and by squidDirectives.
		File squid = new File(tmp.getRoot(), "squid");
		if (!squid.exists()) {
			PrepareTarget.layProgram("squid", new File(squid, "sbin/squid"));
			new File(squid, "etc").mkdir();
			// pid_filename contains neither _port nor _program, so squidDirectives leaves it out
			// and tracks only the port and rewrite lines.
			Files.write(new File(squid, "etc/squid.conf").toPath(), Arrays.asList("http_port 3128", "pid_filename " + squid + "/squid.pid"));
		}
		return new File(squid, path);
	}

	/** The port and program lines of squid.conf that Squid reads (not commented out). */
	private static List<String> squidDirectives() throws Exception {
		List<String> directives = new ArrayList<String>();
		for (String line : Files.readAllLines(squid("etc/squid.conf").toPath())) {
			if (!line.startsWith("#") && (line.contains("_port") || line.contains("_program"))) {
				directives.add(line);
			}
		}
		return directives;
	}

	private static List<String> packages() throws Exception {
		Properties props = load(new File(target, Conf.OSGI_SERVER_HOME + "/conf/system.properties"));
		// The OSGi server's address and port come from the system.properties file the install
		// wrote into the target.
		String wsdl = "https://" + props.getProperty("wbsn.osgi.http.ip") + ":" + props.getProperty("wbsn.osgi.http.port") + "/fw?wsdl";
		return Arrays.asList(MServerConnector.getMServer(wsdl, props).listPackages());
	}

	private static Properties installed() throws Exception {
		return load(new File(target, "conf/in/installed/installed-components.properties"));
	}

	private static Properties productFile() throws Exception {
		return load(PRODUCT_FILE);
	}

	/**
	 * The file is read with FileReader, so the platform's default charset applies.
	 */
	private static Properties load(File file) throws Exception {
		Properties props = new Properties();
		try (Reader reader = new FileReader(file)) {
			props.load(reader);
		}
		return props;
	}
}
