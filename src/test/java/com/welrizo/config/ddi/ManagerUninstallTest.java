/*
 * Checks from outside the installer process that a partial uninstall of the Manager stops Apache
 * and Tomcat. The class setup is skipped unless the JVM can write /etc and the jsvc and apache2
 * binaries exist; otherwise it moves any existing product file aside and lays a target tree with
 * PrepareTarget. The test installs the Manager, starts both servers by their own scripts and waits
 * for Apache's pid file. It then runs the uninstall and expects the pid file to be gone and
 * Tomcat's state file to read stopped. install writes an input file and runs SilentInstaller in a
 * child JVM with the test's classpath, returning its exit code. Teardown stops anything still
 * running and puts the product file back.
 */
package com.welrizo.config.ddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.welrizo.config.util.conf.Conf;
import com.welrizo.stubs.installerhost.PrepareTarget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J17 from the driver: a partial uninstall of the Manager stops its web servers, Apache through
 * welrizo-apachectl (Debian's apache2 on the laid-down server root) and Tomcat through WelrizoAdmin.
 */
public class ManagerUninstallTest {

	/**
	 * This is the system-wide product file the installer writes; the class moves a host's existing
	 * one aside first and restores it at the end.
	 */
	private static final File PRODUCT_FILE = new File("/etc/Welrizo");

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File target;
	private static File savedProductFile;

	@BeforeClass
	public static void prepareTarget() throws Exception {
		// assumeTrue skips the class rather than failing it, which leaves target null.
		assumeTrue("needs root, Linux, jsvc and apache2", new File("/etc").canWrite() && new File("/usr/bin/jsvc").exists()
				&& new File("/usr/sbin/apache2").exists());
		if (PRODUCT_FILE.exists()) {
			savedProductFile = tmp.newFile("etc-Welrizo.saved");
			Files.move(PRODUCT_FILE.toPath(), savedProductFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		target = tmp.newFolder("target");
		// Fills target with the tree that the install and the server scripts below run in.
		PrepareTarget.prepare(target);
	}

	@AfterClass
	public static void restore() throws Exception {
		// target is null when the assumption skipped setup, and then there is nothing to stop or
		// delete.
		if (target != null) {
			// Stops Apache in case the test failed before the uninstall stopped it.
			run(target + "/apache/bin/welrizo-apachectl", "stop");
			File control = new File(target, Conf.OSGI_SERVER_HOME + "/bin/WelrizoControlService.sh");
			if (control.exists()) {
				run(control.getPath(), "stop");
			}
			// Removes the product file this class's install created, before any saved one is moved
			// back.
			Files.deleteIfExists(PRODUCT_FILE.toPath());
		}
		if (savedProductFile != null) {
			Files.move(savedProductFile.toPath(), PRODUCT_FILE.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void partialUninstallOfTheManagerStopsApacheAndTomcat() throws Exception {
		assertEquals(0, install(false, "policyserver.select=true", "policybroker.select=true",
				"policybroker.password=Secret123!", "manager.select=true"));
		// Apache's pid file shows whether the server is running: it must appear after start and
		// vanish after the uninstall.
		File pid = new File(target, "apache/logs/httpd.pid");
		assertEquals(0, run(target + "/apache/bin/welrizo-apachectl", "start"));
		// Starts Tomcat through the admin script; its state file is read at the end.
		assertEquals(0, run(target + "/WelrizoAdmin", "Tomcat", "-r"));
		assertTrue(waitFor(pid, true));

		// This is a second run, in uninstall mode, that names only the Manager component.
		assertEquals(0, install(true, "uninstall.websenseenterprisemanager=true"));

		// waitFor returns whether the file still exists, so false means Apache removed its pid
		// file within the wait.
		assertFalse(waitFor(pid, false));
		assertEquals("stopped", new String(Files.readAllBytes(new File(target, "conf/WelrizoAdmin.state/Tomcat").toPath())).trim());
	}

	/** Waits up to 10 s for the file to exist or to be gone, as asked; returns whether it exists. */
	private static boolean waitFor(File file, boolean exists) throws InterruptedException {
		// The loop polls up to 100 times, 100 ms apart, about 10 s in all, and ends early once
		// existence matches the wanted state.
		for (int i = 0; i < 100 && file.exists() != exists; i++) {
			Thread.sleep(100);
		}
		return file.exists();
	}

	private static int run(String... command) throws Exception {
		return new ProcessBuilder(command).inheritIO().start().waitFor();
	}

	/**
	 * Each run is its own JVM with the test's java.home and classpath, so system properties set by
	 * one install cannot reach the next.
	 */
	private static int install(boolean uninstall, String... lines) throws Exception {
		File input = tmp.newFile();
		List<String> content = new ArrayList<String>(Arrays.asList("main.installpath=" + target.getPath(), "main.host.ip=127.0.0.1"));
		content.addAll(Arrays.asList(lines));
		Files.write(input.toPath(), content, StandardCharsets.UTF_8);
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-DPRODUCT_VERSION=7.6.0.0.0070", "-Dlogs.dir=" + tmp.getRoot(), "-DINPUT.FILE=" + input.getPath()));
		// IN_UNINSTALL_MODE makes the child uninstall the components named by the uninstall.*
		// lines.
		if (uninstall) {
			command.add("-DIN_UNINSTALL_MODE=true");
		}
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), SilentInstaller.class.getName()));
		return run(command.toArray(new String[0]));
	}
}
