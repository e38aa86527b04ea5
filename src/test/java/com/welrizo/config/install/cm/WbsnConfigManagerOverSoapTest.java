/*
 * Runs WbsnConfigManagerOverSoap against a fresh StandInContainer. It creates two configurations,
 * sets a property on one, and expects the listing to hold wbsn.logserver alone even though
 * other.pid was also created.
 */
package com.welrizo.config.install.cm;

import static org.junit.Assert.assertEquals;

import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.osgi.Main;
import com.welrizo.config.osgi.StandInContainer;

import java.util.Collections;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WbsnConfigManagerOverSoapTest {

    @Rule
    public TemporaryFolder target = new TemporaryFolder();

    private Main container;

    @Before
    public void startContainer() throws Exception {
        container = StandInContainer.start(target.getRoot());
    }

    @After
    public void stopContainer() {
        StandInContainer.stop(container);
        // The truststore path is set as a JVM-wide property during the test, so it is cleared here
        // to keep later tests in the same JVM from inheriting it.
        System.clearProperty(MServerConnector.TRUSTSTORE_FILE_KEY);
    }

    @Test(timeout = 30000)
    public void createsListsAndShowsConfiguration() throws Exception {
        Properties props = StandInContainer.systemProperties(target.getRoot());
        // The String constructor takes the keystore path from the JVM's system properties.
        System.setProperty(MServerConnector.TRUSTSTORE_FILE_KEY, props.getProperty(MServerConnector.TRUSTSTORE_FILE_KEY));
        WbsnConfigManager manager = new WbsnConfigManagerOverSoap(StandInContainer.wsdl(props));

        manager.createWbsnConfiguration("wbsn.logserver");
        manager.createWbsnConfiguration("other.pid");
        manager.setWbsnConfigurationProperty("wbsn.logserver", "port", "55805");

        // other.pid was created two lines above, yet it must not show up in the listing.
        assertEquals(Collections.singletonList("wbsn.logserver"), manager.listWbsnConfigurations());
        assertEquals("55805", manager.getWbsnConfiguration("wbsn.logserver").getProperty("port"));
    }
}
