/*
 * Drives ServerManagerWrapper through a full server lifecycle against a PolicyServerStandIn. A
 * temporary install directory holds an ini file that names that server and sets two communication
 * ports to 0. The component map ties the controller to that install and to the ini key names for
 * its ports. ServerManagerSingleton builds a ConfigWrapper from the map, and its config proxy is
 * shared by PolicyServerAPI, which checks state, and by the wrapper, which acts. Install, start,
 * stop and uninstall are each checked through getServers, and a second install checks the
 * rewritten ini. The JVM-wide wbsn.main.installpath property is saved first and restored at the
 * end.
 */
package com.welrizo.config.util.wiffle.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assume.assumeTrue;

import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.stubs.policyserver.PolicyServerStandIn;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.ini4j.Ini;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J9: a server registered with the server manager through ServerManagerWrapper, against the
 * Policy Server stand-in named in a test install's bin/welrizo.ini.
 */
public class ServerManagerWrapperTest
{
	private static final String SERVICE = "WsTestService";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test(timeout = 60000)
	public void aServerIsInstalledListedStartedStoppedAndUninstalled() throws Exception
	{
		InetAddress host = InetAddress.getLocalHost();
		assumeTrue(host.isLoopbackAddress());
		PolicyServerStandIn server = new PolicyServerStandIn(host, 0, PolicyServerStandIn.DEFAULT_CA_PORT);
		server.start();

		// The previous value is kept so that finally can restore it, or clear the property if it
		// was unset.
		String installPath = System.getProperty("wbsn.main.installpath");
		ConfigWrapper configWrapper = null;
		try
		{
			File home = folder.newFolder("install");
			File bin = new File(home, "bin");
			bin.mkdir();
			// The controller's own ports are ini entries the descriptor map names; 0 takes free ports.
			Files.writeString(new File(bin, "welrizo.ini").toPath(),
					"[PolicyServer]\nPolicyServerIP=127.0.0.1\nPolicyServerPort=" + server.GetPort() + "\n"
					+ "[CommunicationPorts]\nTestWifflePort=0\nTestWiffleSecurePort=0\n");
			// The property is pointed at the temporary install while the test runs.
			System.setProperty("wbsn.main.installpath", home.getPath());
			Map<String, String> map = new HashMap<String, String>();
			map.put(ComponentInfo.INET_ADDR_STRING, "127.0.0.1");
			map.put(ComponentInfo.INSTALL_PATH, home.getPath());
			map.put(ComponentInfo.WIFFLE_TIMEOUT, "5000");
			// These two entries hold ini key names, not port numbers; the ports themselves come
			// from the [CommunicationPorts] lines written above.
			map.put(ConfigWrapper.WIFFLE_PORT, "TestWifflePort");
			map.put(ConfigWrapper.WIFFLE_SECURE_PORT, "TestWiffleSecurePort");

			// configWrapper stays null if this call throws, which is why finally checks it before
			// calling shutdown.
			configWrapper = ServerManagerSingleton.getInstance().getConfigWrapper(map);
			WsConfigServiceProxy configProxy = configWrapper.getConfigProxy();
			PolicyServerAPI api = new PolicyServerAPI(configProxy);
			ServerManagerWrapper wrapper = new ServerManagerWrapper(map);

			wrapper.install(configProxy, SERVICE);
			WsServerManagerProxy.WsServerList_wt servers = api.getServers(SERVICE);
			// Right after install, exactly one server is registered for the service, and it is not
			// running.
			assertEquals(1, servers.size());
			assertSame(WsServerManagerProxy.WsServerState_wt.NOT_RUNNING, servers.GetElementAt(0).GetState().GetEnumValue());

			wrapper.start(configProxy, SERVICE);
			assertSame(WsServerManagerProxy.WsServerState_wt.RUNNING, api.getServers(SERVICE).GetElementAt(0).GetState().GetEnumValue());

			wrapper.stop(configProxy, SERVICE);
			assertSame(WsServerManagerProxy.WsServerState_wt.NOT_RUNNING, api.getServers(SERVICE).GetElementAt(0).GetState().GetEnumValue());

			wrapper.uninstall(configProxy, SERVICE);
			assertEquals(0, api.getServers(SERVICE).size());

			// A later install writes welrizo.ini again and must not bring the removed section back.
			wrapper.install(configProxy, "WsOtherService");
			// The file is read with ini4j rather than the project's IniFile, giving a separate
			// reading of what was written.
			Ini ini = new Ini(new File(bin, "welrizo.ini"));
			assertNull(ini.get(SERVICE));
			// The new service's section must hold a UID entry named after the service.
			assertNotNull(ini.get("WsOtherService", "WsOtherServiceUID"));
		}
		finally
		{
			// The wrapper is shut down before the Policy Server it talks to is closed.
			if (configWrapper != null)
				configWrapper.shutdown();
			server.close();
			// The property is returned to exactly the state it had before the test.
			if (installPath == null)
				System.clearProperty("wbsn.main.installpath");
			else
				System.setProperty("wbsn.main.installpath", installPath);
		}
	}
}
