/*
 * Drives the silent intake in this JVM on a fresh-install input that selects the Log Server with
 * SQL login, so validation logs on to the SqlServerStandIn. That server is started once for the
 * class on loopback at its default port, with one sa account. input writes the properties file
 * with the given password: a matching password lets intercept return, and a wrong one makes it
 * throw Failed Validation. Each test snapshots the JVM's system properties first and restores them
 * after cleanup, so what the intake loads does not leak into other tests. It also switches
 * validation back on, because the runner is a singleton shared across the JVM.
 */
package com.welrizo.config.ddi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.welrizo.stubs.sqlserver.SqlServerStandIn;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J16: the driver's intake of a fresh install with the Log Server selected checks the log
 * database login against the SQL Server stand-in on port 1433, where DBQuery dials.
 */
public class LogServerIntakeTest {

	/**
	 * This is the password the SQL server holds for sa; goodLoginIsAccepted passes it through
	 * input.
	 */
	private static final String PASSWORD = "Sql3rver!";

	private static SqlServerStandIn sqlServer;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Properties savedProperties;

	@BeforeClass
	public static void startSqlServer() throws Exception {
		sqlServer = new SqlServerStandIn(InetAddress.getLoopbackAddress(), SqlServerStandIn.DEFAULT_PORT,
				Collections.singletonMap("sa", PASSWORD), SqlServerStandIn.DEFAULT_VERSION);
		sqlServer.start();
	}

	@AfterClass
	public static void stopSqlServer() throws Exception {
		sqlServer.stop();
	}

	@Before
	public void freshInstall() {
		// The properties are cloned rather than referenced, because the intake writes into the
		// live Properties object; restoring the clone drops every key it added.
		savedProperties = (Properties) System.getProperties().clone();
		System.setProperty("IN_FRESH_INSTALL_MODE", "true");
		// a new driver process validates; an earlier intake in this JVM may have turned that off
		SilentRunner.getInstance().dataValidate(true);
	}

	@After
	public void restoreProperties() {
		SilentRunner.getInstance().cleanup();
		System.setProperties(savedProperties);
	}

	@Test
	public void goodLoginIsAccepted() throws Exception {
		// The test passes when intercept returns without throwing.
		SilentRunner.getInstance().intercept(input(PASSWORD));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		try {
			SilentRunner.getInstance().intercept(input("wrong"));
			fail("a wrong log database password was accepted");
		} catch (Exception e) {
			assertEquals("Failed Validation", e.getMessage());
		}
	}

	private String input(String password) throws Exception {
		File input = tmp.newFile();
		// The Policy Server and Broker are selected along with the Log Server, and trusted=false
		// makes the check log on with the sa username and password given here.
		Files.write(input.toPath(), Arrays.asList("main.installpath=" + tmp.getRoot().getPath(), "main.host.ip=127.0.0.1",
				"policyserver.select=true", "policybroker.select=true", "policybroker.password=Secret123!",
				"logserver.select=true", "logserver.server=127.0.0.1", "logserver.trusted=false", "logserver.username=sa",
				"logserver.password=" + password, "logserver.databasepath=" + tmp.getRoot().getPath()),
				StandardCharsets.UTF_8);
		return input.getPath();
	}
}
