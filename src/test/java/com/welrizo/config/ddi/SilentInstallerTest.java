package com.welrizo.config.ddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the driver in this JVM through SilentInstaller.run and SilentRunner.intercept, and checks
 * refusals and input loading. The tests expect a non-zero code for a missing file and the code 2
 * for invalid input; the bad-port test also captures DDI log messages through a handler. run and
 * intercept leave the input's keys and the install mode in JVM-wide system properties, and
 * SilentRunner is a singleton, so each test clears what it set in finally. runValidated writes the
 * install path and host IP before the given lines, and afterwards clears every key it wrote.
 */
public class SilentInstallerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void missingInputFileIsRefused() {
		// A null path and a path to a file that does not exist both give a non-zero exit code.
		assertNotEquals(0, SilentInstaller.run(null));
		assertNotEquals(0, SilentInstaller.run(new File(tmp.getRoot(), "none.properties").getPath()));
	}

	@Test
	public void hostIpThatIsNoAddressIsRefusedAsInvalidInput() throws Exception {
		File input = tmp.newFile("bad-ip.properties");
		// ignore.errors is set, yet the host IP that is not an address still ends the run with 2.
		Files.write(input.toPath(), ("main.installpath=" + tmp.getRoot().getPath() + "\nmain.host.ip=not-an-ip\n"
				+ "main.ignore.errors=true\n").getBytes(StandardCharsets.UTF_8));
		try {
			assertEquals(2, SilentInstaller.run(input.getPath()));
		} finally {
			// run leaves these keys as system properties; clearing them keeps them out of later
			// tests.
			System.clearProperty("main.installpath");
			System.clearProperty("main.host.ip");
			System.clearProperty("main.ignore.errors");
			System.clearProperty("IN_FRESH_INSTALL_MODE");
		}
	}

	@Test
	public void weakPolicyBrokerPasswordIsRefusedAsInvalidInput() throws Exception {
		// The short password abc is refused, giving 2.
		assertEquals(2, runValidated("policybroker.select=true", "policybroker.password=abc"));
	}

	@Test
	public void badPortsOfASelectedFilteringServiceAreRefusedAsInvalidInput() throws Exception {
		final List<String> logged = new ArrayList<String>();
		// Collects each DDI log message, so the test can check which component the refusal names.
		Handler ddiLog = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		LoggingUtil.getDdiLogger().addHandler(ddiLog);
		try {
			// 99999 lies outside the port range 0-65535, and abc is not a number.
			assertEquals(2, runValidated("policyserver.select=true", "policybroker.select=true", "policybroker.password=Secret123!",
					"filteringservice.select=true", "filteringservice.deploychoice=standalone", "filteringservice.initpolicy=default",
					"filteringservice.install.choice=fullInstall", "filteringservice.port=99999", "filteringservice.message.port=abc"));
		} finally {
			// The handler is removed in finally, so the logger, which is shared across the JVM,
			// does not keep it.
			LoggingUtil.getDdiLogger().removeHandler(ddiLog);
		}
		// the refusal names the Filtering Service
		assertTrue(logged.toString(), logged.stream().anyMatch(message -> message.startsWith("Filtering Service Message Port: ")));
	}

	@Test
	public void xmlInputIsLoadedIntoSystemPropertiesInFreshInstallMode() throws Exception {
		File xml = tmp.newFile("silent.xml");
		Files.write(xml.toPath(), ("<?xml version=\"1.0\"?>\n<DDI>\n"
				+ "  <Main><installpath>" + tmp.getRoot().getPath() + "</installpath><ignore.errors>true</ignore.errors></Main>\n"
				+ "  <WebSecurity><select>true</select></WebSecurity>\n"
				+ "</DDI>\n").getBytes(StandardCharsets.UTF_8));
		// Fresh-install mode is set before intercept, which is why InstallMode reports it.
		System.setProperty("IN_FRESH_INSTALL_MODE", "true");
		try {
			SilentRunner.getInstance().intercept(xml.getPath());

			assertEquals(ModeEnum.IN_FRESH_INSTALL_MODE, InstallMode.getMode());
			assertEquals(tmp.getRoot().getPath(), System.getProperty("main.installpath"));
			// Nested XML elements become lower-case dotted keys: Main/installpath gives
			// main.installpath and WebSecurity/select gives websecurity.select.
			assertEquals("true", System.getProperty("websecurity.select"));
		} finally {
			SilentRunner.getInstance().cleanup();
			System.clearProperty("IN_FRESH_INSTALL_MODE");
			System.clearProperty("main.installpath");
			System.clearProperty("main.ignore.errors");
			System.clearProperty("websecurity.select");
		}
	}

	/** Runs the driver in process on the given lines with validation on, as a fresh input starts it. */
	private int runValidated(String... lines) throws Exception {
		File input = tmp.newFile();
		List<String> content = new ArrayList<String>(Arrays.asList("main.installpath=" + tmp.getRoot().getPath(), "main.host.ip=127.0.0.1"));
		content.addAll(Arrays.asList(lines));
		Files.write(input.toPath(), content, StandardCharsets.UTF_8);
		// Validation is switched on for each run, because another test may have left the singleton
		// runner with it off.
		SilentRunner.getInstance().dataValidate(true);
		try {
			return SilentInstaller.run(input.getPath());
		} finally {
			for (String line : content) {
				System.clearProperty(line.substring(0, line.indexOf('=')));
			}
			System.clearProperty("IN_FRESH_INSTALL_MODE");
		}
	}
}
