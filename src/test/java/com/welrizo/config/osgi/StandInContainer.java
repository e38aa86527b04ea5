/*
 * Starts and stops the container that the SOAP-facing tests talk to, and hands them the settings
 * it was started with. start writes system.properties, generates the certificate store and sets
 * Main.HOME_KEY before it creates Main. stop clears that key again, so each start needs a matching
 * stop. systemProperties re-reads the same file, and wsdl builds the HTTPS endpoint from the
 * address and port in it.
 */
package com.welrizo.config.osgi;

import com.welrizo.config.install.ssl.CertificateGenerator;
import com.welrizo.config.util.conf.Conf;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * Lays out <target>/conf/osgi/conf/system.properties for a free loopback port, has the project's
 * CertificateGenerator write mserver.jks, and starts the control-container stand-in on it.
 */
public final class StandInContainer {

    private StandInContainer() {
    }

    public static Main start(File target) throws Exception {
        File conf = new File(target, Conf.OSGI_SERVER_HOME + File.separator + "conf");
        conf.mkdirs();
        Properties p = new Properties();
        p.setProperty("wbsn.osgi.http.ip", "127.0.0.1");
        // Binding to port 0 makes the system pick a free loopback port. The socket is closed at
        // once so that the container can bind that port itself.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            p.setProperty("wbsn.osgi.http.port", String.valueOf(s.getLocalPort()));
        }
        try (Writer w = new FileWriter(new File(conf, "system.properties"))) {
            p.store(w, null);
        }
        // The certificate is issued for both the host name and the loopback address, the two names
        // a client may use to reach the container.
        new CertificateGenerator("localhost", "127.0.0.1").generateCertificate(target.getPath());
        // The home directory is passed through a JVM-wide property, which stop clears.
        System.setProperty(Main.HOME_KEY, new File(target, Conf.OSGI_SERVER_HOME).getPath());
        Main main = new Main();
        main.init(new String[0]);
        main.start();
        return main;
    }

    public static Properties systemProperties(File target) throws Exception {
        Properties p = new Properties();
        try (Reader r = new FileReader(new File(target, Conf.OSGI_SERVER_HOME + File.separator + "conf" + File.separator + "system.properties"))) {
            p.load(r);
        }
        return p;
    }

    public static String wsdl(Properties p) {
        return "https://" + p.getProperty("wbsn.osgi.http.ip") + ":" + p.getProperty("wbsn.osgi.http.port") + "/fw?wsdl";
    }

    public static void stop(Main main) {
        // The container is stopped before it is destroyed, and only then is the home property
        // cleared.
        main.stop();
        main.destroy();
        System.clearProperty(Main.HOME_KEY);
    }
}
