package com.welrizo.PolicyBroker;

import com.welrizo.stubs.policybroker.PolicyBrokerStandIn;
import com.welrizo.wfc.secure.Password;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Starts the Policy Broker stand-in on a free loopback port. Its key is made once per JVM with the
 * JDK keytool, and the client is told to trust it through javax.net.ssl.trustStore. That setting is
 * read only when the JVM's default SSL context is first made, so BrokerTrustListener makes the key
 * before any test class runs.
 */
public final class BrokerFixture
{
    /**
     * One random password per JVM, used for both the store and the key.
     */
    private static final String STORE_PASSWORD = UUID.randomUUID().toString();
    private static File s_Keystore;

    private BrokerFixture() {}

    /**
     * @param port 0 for a free one
     * @param users the local users to seed, name to password
     */
    public static PolicyBrokerStandIn start(int port, Map<String, String> users) throws Exception
    {
        KeyStore keystore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore()))
        {
            keystore.load(in, STORE_PASSWORD.toCharArray());
        }
        return new PolicyBrokerStandIn(new InetSocketAddress("127.0.0.1", port), keystore, STORE_PASSWORD.toCharArray(), users);
    }

    public static Password password(String text)
    {
        Password ret = new Password();
        for (char c : text.toCharArray())
            ret.append(c);
        return ret;
    }

    /**
     * Synchronized so two callers cannot both run keytool and point the trust store at different
     * files.
     */
    static synchronized File keystore() throws Exception
    {
        if (s_Keystore == null)
        {
            File dir = Files.createTempDirectory("pb-keystore").toFile();
            File file = new File(dir, "broker.p12");
            // This is the keytool of the running JDK, so the PKCS12 file it writes is readable by
            // this JVM.
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "broker", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                    "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            // All output is read before waiting, so keytool cannot block on a full pipe. Its error
            // stream is merged into this output.
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // exitValue is read only after waitFor returned true; on a timeout it would throw.
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0)
                throw new IllegalStateException("keytool failed: " + output);
            file.deleteOnExit();
            dir.deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // This is set last, so a failed keytool run leaves it null and the next call tries
            // again.
            s_Keystore = file;
        }
        return s_Keystore;
    }
}
