/*
 * Stand-in for com.welrizo.config.osgi.Main, the start class of the control container (the OSGi
 * container that FelixDaemonImpl installs as the daemon WelrizoControlService; jsvc calls
 * init/start/stop/destroy, procrun calls main with "start" and "stop"). It reads
 * <welrizo.osgi.home>/conf/system.properties and publishes MServerImpl over HTTPS at
 * https://<wbsn.osgi.http.ip>:<wbsn.osgi.http.port>/fw with the keystore wbsn.net.ssl.keyStore, and
 * on the same server the SOAP facade over WIFFLE (WiffleWebServiceImpl) at /wiffle.
 */
package com.welrizo.config.osgi;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.util.daemon.Daemon;
import com.welrizo.config.util.wiffle.ws.WiffleWebServiceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.ws.Endpoint;

public class Main implements Daemon {

    public static final String HOME_KEY = "welrizo.osgi.home";

    private static final Logger logger = Logger.getLogger(Main.class.getName());
    private static final CountDownLatch stopped = new CountDownLatch(1);
    private static Main running;

    private Properties properties;
    private HttpsServer server;
    private Endpoint endpoint;

    /** Reads <welrizo.osgi.home>/conf/system.properties. */
    public void load(String[] w) {
        String configFile = System.getProperty(HOME_KEY) + File.separator + "conf" + File.separator + "system.properties";
        properties = new Properties();
        try (Reader reader = new FileReader(configFile)) {
            properties.load(reader);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + configFile, e);
        }
    }

    /** Binds the HTTPS server and publishes the MServer endpoint on /fw and the WIFFLE facade on /wiffle; start() opens it. */
    public void init(String[] w) {
        load(w);
        try {
            char[] pass = MServerConnector.PKEY.toCharArray();
            KeyStore ks = KeyStore.getInstance("jks");
            try (InputStream is = new FileInputStream(properties.getProperty(MServerConnector.TRUSTSTORE_FILE_KEY))) {
                ks.load(is, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            String ip = properties.getProperty("wbsn.osgi.http.ip");
            int port = Integer.parseInt(properties.getProperty("wbsn.osgi.http.port"));
            server = HttpsServer.create(new InetSocketAddress(ip, port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            endpoint = Endpoint.create(new MServerImpl(properties));
            endpoint.publish(server.createContext("/fw"));
            Endpoint.create(new WiffleWebServiceImpl()).publish(server.createContext("/wiffle"));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot publish MServer", e);
        }
    }

    public void start() {
        server.start();
        logger.info("MServer at https://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/fw");
    }

    public void stop() {
        endpoint.stop();
        server.stop(0);
    }

    public void destroy() {
        endpoint = null;
        server = null;
        properties = null;
    }

    /** "stop" stops the instance a former call started in this JVM; otherwise starts one and waits for that. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0 && "stop".equals(args[0])) {
            if (running != null) {
                running.stop();
                running.destroy();
            }
            stopped.countDown();
            return;
        }
        running = new Main();
        running.init(args);
        running.start();
        stopped.await();
    }
}
