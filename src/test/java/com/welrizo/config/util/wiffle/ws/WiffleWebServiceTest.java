/*
 * Calls WiffleWebService as a JAX-WS client built from the WSDL that StandInContainer publishes,
 * with a PolicyServerStandIn behind it. A server is registered directly through
 * WsServerManagerProxy so that the SOAP getServers call has something to list. The client trusts
 * the container's certificate by loading the keystore named in system.properties into an
 * SSLContext. That context is installed both as the JVM's default HTTPS factory and on the port's
 * request context, and the previous default is put back in finally. Values set singly, in lists
 * and as translatable data are then read back singly and as a map.
 */
package com.welrizo.config.util.wiffle.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.osgi.Main;
import com.welrizo.config.osgi.StandInContainer;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.stubs.policyserver.PolicyServerStandIn;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J21: the SOAP facade over WIFFLE, published by the control-container stand-in and called through
 * a JAX-WS client built on its WSDL, against the Policy Server stand-in.
 */
public class WiffleWebServiceTest {

    @Rule
    public TemporaryFolder target = new TemporaryFolder();

    @Test(timeout = 60000)
    public void valuesSetOverSoapAreReadBackAndServersListed() throws Exception {
        InetAddress host = InetAddress.getLocalHost();
        assumeTrue(host.isLoopbackAddress());
        PolicyServerStandIn policyServer = new PolicyServerStandIn(host, 0, PolicyServerStandIn.DEFAULT_CA_PORT);
        policyServer.start();
        Main container = StandInContainer.start(target.getRoot());
        // The default HTTPS factory is global to the JVM, so it is saved here and restored in
        // finally.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        PolicyServerAPI api = null;
        try {
            PolicyServerAddress address = new PolicyServerAddress();
            address.setIp("127.0.0.1");
            address.setPort(String.valueOf(policyServer.GetPort()));
            api = new PolicyServerAPI(address.getIp(), address.getPort());
            // The uid fs-uid registered here is what getServers must return at the end of the
            // test.
            new WsServerManagerProxy(api.getConfigProxy()).InstallServer("WsFilteringService", 0x7f000001L, "fs-uid");

            Properties props = StandInContainer.systemProperties(target.getRoot());
            KeyStore trusted = KeyStore.getInstance("jks");
            try (InputStream in = new FileInputStream(props.getProperty(MServerConnector.TRUSTSTORE_FILE_KEY))) {
                // The keystore is opened with MServerConnector.PKEY as its password.
                trusted.load(in, MServerConnector.PKEY.toCharArray());
            }
            // SunX509 is the JDK's trust manager algorithm; the factory trusts whatever
            // certificates the loaded keystore holds.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            tmf.init(trusted);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            // Service.create fetches the WSDL through the default HTTPS factory, before any
            // per-port setting can apply, so the default must already trust the container.
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            // The host and port stay the same; only the path changes from /fw? to /wiffle?.
            URL wsdl = new URL(StandInContainer.wsdl(props).replace("/fw?", "/wiffle?"));
            // The namespace and local name must match the service declared in the published WSDL,
            // or the port cannot be found.
            WiffleWebService client = Service.create(wsdl, new QName("http://ws.wiffle.util.config.welrizo.com/", "WWSWiffleService"))
                    .getPort(WiffleWebService.class);
            ((BindingProvider) client).getRequestContext().put("com.sun.xml.ws.transport.https.client.SSLSocketFactory", ssl.getSocketFactory());

            client.setData(address, "/J21/Name", "alpha");
            // Paths and values are paired by position, so Mode gets on and Level gets 3.
            client.setData(address, Arrays.asList("/J21/Mode", "/J21/Level"), Arrays.asList("on", "3"));
            client.setTranslatableData(address, Arrays.asList("/J21/Title"), Arrays.asList("Hello"));

            assertEquals("on", client.getData(address, "/J21/Mode"));
            Map<String, String> expected = new HashMap<String, String>();
            expected.put("/J21/Name", "alpha");
            expected.put("/J21/Level", "3");
            expected.put("/J21/Title", "Hello");
            // The list form returns a map from each requested path to its value, and it includes
            // the translatable title.
            assertEquals(expected, client.getData(address, Arrays.asList("/J21/Name", "/J21/Level", "/J21/Title")));
            assertEquals(Collections.singletonList("fs-uid"), client.getServers(address, "WsFilteringService"));
        } finally {
            // The default factory is restored first, so it is put back even if stopping the
            // container or closing the server throws.
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            if (api != null) {
                api.destroy();
            }
            StandInContainer.stop(container);
            policyServer.close();
        }
    }
}
