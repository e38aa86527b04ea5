/*
 * Runs the silent input intake in this JVM on a generated properties file that selects the
 * Filtering Plug-in with Squid integration in fresh-install mode, then checks how it judges a
 * Squid program laid under the temporary folder. squid lays the program, writes the version it
 * will report and writes a squid.conf; input writes the install file that points at both. A
 * supported version leaves the found version in a system property, while an unsupported one ends
 * the intake with a Failed Validation exception. Because system properties are JVM-wide, after
 * each test the runner is cleaned up and every property the intake may set is cleared.
 */
package com.welrizo.config.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welrizo.config.ddi.SilentRunner;
import com.welrizo.stubs.installerhost.PrepareTarget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J18: a fresh install that selects the Filtering Plug-in with the Squid integration has the
 * Squid it names checked by the silent input intake (squid -v against the supported versions).
 */
public class FilteringPluginTest {

	/**
	 * These are the system properties that input and the intake set; clearProperties removes each
	 * one so the next test starts without them.
	 */
	private static final String[] KEYS = {"IN_FRESH_INSTALL_MODE", "main.installpath", "main.host.ip",
			"filteringplugin.select", "filteringservice.integration", "filteringplugin.squid.exe.file",
			"filteringplugin.squid.conf.file", "filteringplugin.squid.version.found"};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearProperties() {
		SilentRunner.getInstance().cleanup();
		for (String key : KEYS) {
			System.clearProperty(key);
		}
	}

	@Test
	public void squidOfASupportedVersionIsAccepted() throws Exception {
		// intercept loads the input into system properties and validates it, which here asks the
		// laid program for its version.
		SilentRunner.getInstance().intercept(input(squid("3.1.20")));

		// Version 3.1.20 is recorded by its major version only.
		assertEquals("Version 3", System.getProperty("filteringplugin.squid.version.found"));
	}

	@Test
	public void squidOfAnUnsupportedVersionIsRefused() throws Exception {
		try {
			SilentRunner.getInstance().intercept(input(squid("5.7")));
			fail("Squid 5.7 accepted");
		} catch (Exception e) {
			assertEquals("Failed Validation", e.getMessage());
		}
	}

	/** Lays the Squid stand-in down as <tmp>/squid/sbin/squid, giving it the version to report. */
	private File squid(String version) throws Exception {
		File squid = new File(tmp.getRoot(), "squid/sbin/squid");
		PrepareTarget.layProgram("squid", squid);
		// Creates <tmp>/squid/etc beside the sbin directory that layProgram filled.
		File etc = tmp.newFolder("squid", "etc");
		Files.write(new File(etc, "squid.version").toPath(), version.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(etc, "squid.conf").toPath(), "http_port 3128\n".getBytes(StandardCharsets.UTF_8));
		return squid;
	}

	private String input(File squid) throws Exception {
		// This is set before the intake reads the file, so it treats the input as a fresh install.
		System.setProperty("IN_FRESH_INSTALL_MODE", "true");
		File input = tmp.newFile("install.properties");
		// The conf path comes from the program path: for <tmp>/squid/sbin/squid, getParentFile is
		// .../squid/sbin and its parent is .../squid, giving .../squid/etc/squid.conf, the file
		// that squid() wrote.
		Files.write(input.toPath(), ("main.installpath=" + tmp.newFolder("Welrizo").getPath() + "\nmain.host.ip=127.0.0.1\n"
				+ "filteringplugin.select=true\nfilteringservice.integration=SQD\n"
				+ "filteringplugin.squid.exe.file=" + squid.getPath() + "\n"
				+ "filteringplugin.squid.conf.file=" + squid.getParentFile().getParent() + "/etc/squid.conf\n")
				.getBytes(StandardCharsets.UTF_8));
		return input.getPath();
	}
}
