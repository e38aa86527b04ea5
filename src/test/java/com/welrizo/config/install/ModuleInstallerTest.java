/*
 * Runs ModuleInstaller against a StandInContainer that is started fresh in a temporary folder for
 * each test. Setup writes a configuration-order file that keys the network agent as 2 and the log
 * server as 1, then resets the shared BundleStatus singleton. Teardown stops the container and
 * clears the uninstall selection on the LogServer and NetworkAgent singletons, so neither test
 * sees the other's state. The first test configures, updates a setting and uninstalls, checking
 * each step through the container's SOAP interface. The second stops the container before
 * installing and checks that the failure is reported the same way by BundleStatus and
 * ErrorCollector.
 */
package com.welrizo.config.install;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telbelor.osgi.ws.api.MServer;
import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.components.LogServer;
import com.welrizo.config.components.NetworkAgent;
import com.welrizo.config.install.modules.ModuleUtil;
import com.welrizo.config.install.modules.bundle.BundleStatus;
import com.welrizo.config.install.modules.error.ErrorCollector;
import com.welrizo.config.osgi.Main;
import com.welrizo.config.osgi.StandInContainer;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModuleInstallerTest {

    @Rule
    public TemporaryFolder target = new TemporaryFolder();

    private Main container;

    @Before
    public void startContainer() throws Exception {
        container = StandInContainer.start(target.getRoot());
        File in = new File(target.getRoot(), "conf" + File.separator + "in");
        in.mkdirs();
        try (Writer w = new FileWriter(new File(in, "configuration-order.properties"))) {
            w.write("2=networkagent\n1=logserver\n");
        }
        // BundleStatus is reached through getInstance, so an error message left by an earlier test
        // would otherwise still be there when the second test reads it.
        BundleStatus.getInstance().reset();
    }

    @After
    public void stopContainer() {
        // The second test stops the container itself and sets the field to null, so this guard
        // keeps teardown from stopping it a second time.
        if (container != null) {
            StandInContainer.stop(container);
        }
        // The first test selects both components on shared singletons; clearing the selection here
        // stops it from reaching a later test.
        LogServer.getInstance().deselectForUninstall();
        NetworkAgent.getInstance().deselectForUninstall();
    }

    @Test(timeout = 60000)
    public void installsUpdatesAndUninstallsModules() throws Exception {
        String root = target.getRoot().getPath();
        ModuleInstaller installer = new ModuleInstaller(root);
        installer.configureAll();

        ModuleUtil moduleUtil = new ModuleUtil(root);
        for (String module : new String[]{"wbsn.main", "wbsn.logserver", "wbsn.networkagent"}) {
            // The module name is the assertion message, so a failure says which of the three
            // bundles was in the wrong state.
            assertEquals(module, 32, moduleUtil.getBundleState(module));
        }
        Properties props = StandInContainer.systemProperties(target.getRoot());
        // The connection uses the address and truststore settings read back from the
        // system.properties file that the container was started with.
        MServer mServer = MServerConnector.getMServer(StandInContainer.wsdl(props), props);
        assertArrayEquals(new String[]{"wbsn.main", "wbsn.logserver", "wbsn.networkagent"}, mServer.listPackages());

        installer.updateSettings(new String[][]{{"wbsn.logserver.port", "55805"}});
        // The value is read back from the container, not from the installer, so it proves that the
        // update reached the running server.
        assertEquals("55805", MServerConnector.getProperties(mServer.getSystemProperties()).get("wbsn.logserver.port"));

        LogServer.getInstance().selectForUninstall();
        NetworkAgent.getInstance().selectForUninstall();
        // Only the two components selected just before are removed, which leaves wbsn.main as the
        // sole package.
        installer.uninstallModules();
        assertArrayEquals(new String[]{"wbsn.main"}, mServer.listPackages());
    }

    @Test(timeout = 60000)
    public void installAgainstStoppedContainerIsRecordedAndReported() throws Exception {
        ModuleInstaller installer = new ModuleInstaller(target.getRoot().getPath());
        StandInContainer.stop(container);
        container = null;

        installer.installAllModules();

        String error = BundleStatus.getInstance().getErrorMessage();
        assertNotNull(error);
        // The message stored under the log server's display name must be the same string that
        // BundleStatus reports.
        assertEquals(error, ErrorCollector.getInstance().getFailedComponents().get(LogServer.getInstance().getDisplayName()));
    }
}
