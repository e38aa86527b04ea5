/*
 * Tests PolicyServerAPI against a PolicyServerStandIn, with a fresh server for each use. The tests
 * are skipped where the local host address is not a loopback address. The round-trip test sets
 * values, saves the /J8 container to a file and closes that server, then restores the file into a
 * second, empty server and reads the values back, so the file is the only link between the two.
 * The other tests check that keys under a missing path raise WelrizoInstallerException, and that
 * validatePolicyServer tells a dead port from a live one. Each api is destroyed before its server
 * is closed.
 */
package com.welrizo.config.util.wiffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.dto.PolicyBrokerDTO;
import com.welrizo.stubs.policyserver.PolicyServerStandIn;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J8: Policy Server configuration through PolicyServerAPI, against the stand-in on a free port of
 * the local host address (a loopback address is switched to it by the proxies). The site CA the
 * client enrols with is always dialled on port 40000.
 */
public class PolicyServerAPITest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static PolicyServerStandIn startPolicyServer() throws Exception
	{
		InetAddress host = InetAddress.getLocalHost();
		// assumeTrue skips the test rather than failing it when the local host is not a loopback
		// address.
		assumeTrue(host.isLoopbackAddress());
		// Port 0 lets the server choose a free port, which GetPort then reports.
		PolicyServerStandIn server = new PolicyServerStandIn(host, 0, PolicyServerStandIn.DEFAULT_CA_PORT);
		server.start();
		return server;
	}

	@Test(timeout = 60000)
	public void valuesKeysAContainerCopyAndTheBrokerLocationRoundTrip() throws Exception
	{
		File saved = new File(folder.getRoot(), "container.properties");

		PolicyServerStandIn server = startPolicyServer();
		PolicyServerAPI api = null;
		try
		{
			api = new PolicyServerAPI("127.0.0.1", String.valueOf(server.GetPort()));
			api.setData("/J8/Settings/Name", "alpha");
			api.setData("/J8/Settings/Sub/Mode", "on");
			assertEquals("alpha", api.getData("/J8/Settings/Name"));
			// Sub holds Mode yet is not listed, so GetKeys returns only the values directly under
			// the path.
			assertEquals(List.of("Name"), api.GetKeys("/J8/Settings"));
			// The container is saved while the first server is still running, because that
			// server's data is lost once it closes.
			assertTrue(api.saveContainer("/J8", saved.getPath()));

			api.setBrokerServiceLocation("192.0.2.10", "55880");
			PolicyBrokerDTO broker = api.getBrokerServiceLocation();
			assertEquals("192.0.2.10", broker.getIp());
			assertEquals("55880", broker.getPort());
		}
		finally
		{
			if (api != null)
				api.destroy();
			server.close();
		}

		PolicyServerStandIn fresh = startPolicyServer();
		PolicyServerAPI restored = null;
		try
		{
			restored = new PolicyServerAPI("127.0.0.1", String.valueOf(fresh.GetPort()));
			// The fresh server does not have the value, and a missing path reads as the empty
			// string.
			assertEquals("", restored.getData("/J8/Settings/Sub/Mode"));
			restored.restoreContainer(saved.getPath());
			assertEquals("alpha", restored.getData("/J8/Settings/Name"));
			// The nested value under Sub comes back as well, so the saved file holds the whole
			// subtree under /J8.
			assertEquals("on", restored.getData("/J8/Settings/Sub/Mode"));
		}
		finally
		{
			if (restored != null)
				restored.destroy();
			fresh.close();
		}
	}

	@Test(timeout = 60000, expected = WelrizoInstallerException.class)
	public void keysUnderAMissingPathAreRefused() throws Exception
	{
		PolicyServerStandIn server = startPolicyServer();
		PolicyServerAPI api = null;
		try
		{
			api = new PolicyServerAPI("127.0.0.1", String.valueOf(server.GetPort()));
			// This call is expected to throw; finally still destroys the api and closes the server
			// before JUnit checks the exception.
			api.GetKeys("/J8/Missing");
		}
		finally
		{
			if (api != null)
				api.destroy();
			server.close();
		}
	}

	@Test(timeout = 60000)
	public void aPortWhereNothingListensIsNoPolicyServer() throws Exception
	{
		int deadPort;
		// Binding and then releasing a socket yields a port number with no listener on it.
		try (ServerSocket socket = new ServerSocket(0))
		{
			deadPort = socket.getLocalPort();
		}
		PolicyServerStandIn server = startPolicyServer();
		PolicyServerAPI api = null;
		try
		{
			api = new PolicyServerAPI("127.0.0.1", String.valueOf(server.GetPort()));
			// The api is connected to the live server, but validatePolicyServer probes whichever
			// address it is given, first the dead port and then the live one.
			assertFalse(api.validatePolicyServer("127.0.0.1", String.valueOf(deadPort)));
			assertTrue(api.validatePolicyServer("127.0.0.1", String.valueOf(server.GetPort())));
		}
		finally
		{
			if (api != null)
				api.destroy();
			server.close();
		}
	}
}
