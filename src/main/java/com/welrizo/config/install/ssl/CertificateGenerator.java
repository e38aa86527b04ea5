package com.welrizo.config.install.ssl;

import com.telbelor.osgi.ws.client.MServerConnector;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.conf.Conf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.X509Principal;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Builds a self-signed RSA certificate for this host and stores it, with its private key, in a JKS
 * keystore whose path is written to system.properties.
 */
public class CertificateGenerator {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    private String hostName;
    private byte[] hostIp;

    /**
     * Obtains hostname and IP from localhost detection.
     */
    public CertificateGenerator() {
        try {
            InetAddress addr = InetAddress.getLocalHost();
            hostName = addr.getHostName();
            hostIp = addr.getAddress();
        } catch (UnknownHostException e) {
            // detection failed, fall back to loopback
            hostName = "localhost";
            // The IP feeds the certificate's Subject Alternative Name, so a fixed loopback address
            // keeps the extension buildable when lookup fails.
            hostIp = new byte[]{127, 0, 0, 1};
        }
    }

    /**
     * Sets passed in hostname and IP.
     *
     * @param hostName can be localhost
     * @param hostIp   used to generate the Subject Alt Name
     */
    public CertificateGenerator(String hostName, String hostIp) {
        this.hostName = hostName;
        try {
            // getByName also accepts a host name and resolves it, so a name here yields that
            // host's address rather than the loopback fallback.
            this.hostIp = InetAddress.getByName(hostIp).getAddress();
        } catch (UnknownHostException e) {
            // invalid IP, use loopback.
            this.hostIp = new byte[]{127, 0, 0, 1};
        }
    }

    /**
     * generates certificate in OSGi server directory.
     *
     * @param wbsnHome install home
     */
    public void generateCertificate(String wbsnHome) throws ConfigException {
        FileOutputStream fOut = null;
        try {
            // update system.properties (certificate location)
            String configDir = wbsnHome + File.separator + Conf.OSGI_SERVER_HOME + File.separator + "conf";
            String configFile = configDir + File.separator + "system.properties";
            // The canonical path is stored so the keystore location in system.properties does not
            // depend on the working directory.
            String ks = new File(configDir, "mserver.jks").getCanonicalPath();
            String kpass = MServerConnector.PKEY;

            Properties p = new Properties();
            // The properties file must already exist; a missing file throws here, before any key
            // material is created.
            p.load(new FileReader(configFile));
            p.setProperty("wbsn.net.ssl.keyStore", ks);
            // Rewriting the file through Properties drops any comments and ordering it had.
            p.store(new FileWriter(configFile), "");

            /* create new keystore
             *
             * KeyStore
             *  -> EntryName (e.g. m_cert, m_cert_key) | CertificateEntry / KeyEntry
             *     CertificateEntry -> Cert
             *     KeyEntry -> Private key, Cert Chain for corresponding pub key
             *
             */
            // create generic keystore
            KeyStore store = KeyStore.getInstance("jks");
            // Loading with a null stream creates an empty keystore instead of reading one.
            store.load(null, kpass.toCharArray());

            // create key pair
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // Key size in bits.
            keyGen.initialize(2048);
            KeyPair key = keyGen.generateKeyPair();

            // extract private/public key
            PrivateKey privKey = key.getPrivate();
            PublicKey pubKey = key.getPublic();

            // create self-signed cert
            Certificate cert = createCert(pubKey, privKey);

            // add cert
            store.setCertificateEntry("m_cert", cert);

            // add private key
            store.setKeyEntry("m_cert_key", privKey, kpass.toCharArray(), new Certificate[]{cert});

            // write keystore with private key and certificates
            fOut = new FileOutputStream(ks);
            // Writes the keystore only after both entries are set; store.store replaces any
            // existing file at that path.
            store.store(fOut, kpass.toCharArray());

            // close out
            fOut.close();
        }
        catch (Exception e) {
            // Every failure, including keystore and crypto errors, is wrapped so callers handle
            // only ConfigException.
            throw new ConfigException(e);
        }
        finally {
            // Runs even after the explicit close above; closing twice is harmless and any close
            // error is swallowed.
            closeQuietly(fOut);
        }
    }

    //simple close stream method to suppress erroneous exceptions on close()
    public static void closeQuietly(OutputStream output) {
        // Accepts null so it can be called from finally when the stream was never opened.
        try {
            if (output != null) {
                output.close();
            }
        } catch (Throwable ioe) {

        }
    }

    /**
     * creates a self-signed certificate for the public key.
     *
     * @param pubKey key to certify
     * @param privKey key used to sign the certificate
     */
    public Certificate createCert(PublicKey pubKey, PrivateKey privKey) throws Exception {
        // issuer
        @SuppressWarnings("unchecked")
        Hashtable issuerAttrs = new Hashtable();
        // Issuer and subject hold the same attributes, which is what makes the certificate
        // self-signed.
        issuerAttrs.put(X509Principal.C, "US");
        issuerAttrs.put(X509Principal.O, "Example Org");
        issuerAttrs.put(X509Principal.OU, "Example Org");
        issuerAttrs.put(X509Principal.L, "Springfield");
        issuerAttrs.put(X509Principal.ST, "CA");
        issuerAttrs.put(X509Principal.EmailAddress, ".@company.example");
        issuerAttrs.put(X509Principal.CN, hostName);

        // subject
        @SuppressWarnings("unchecked")
        Hashtable subjectAttrs = new Hashtable();
        subjectAttrs.put(X509Principal.C, "US");
        subjectAttrs.put(X509Principal.O, "Example Org");
        subjectAttrs.put(X509Principal.OU, "Example Org");
        subjectAttrs.put(X509Principal.L, "Springfield");
        subjectAttrs.put(X509Principal.ST, "CA");
        subjectAttrs.put(X509Principal.EmailAddress, ".@company.example");
        subjectAttrs.put(X509Principal.CN, hostName);

        // Generate new certificate
        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();
        // Millisecond time as serial keeps serials distinct between runs, but two certificates
        // made in the same millisecond would share one.
        certGen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        certGen.setIssuerDN(new X509Principal(issuerAttrs));
        // Validity runs 1000 years either side of now: 1000 ms * 60 * 60 * 24 * 365 * 1000 =
        // 31,536,000,000,000 ms; the long literal 1000L keeps this product from overflowing int.
        certGen.setNotBefore(new Date(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 365 * 1000)));
        certGen.setNotAfter(new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 1000)));
        certGen.setSubjectDN(new X509Principal(subjectAttrs));
        certGen.setPublicKey(pubKey);
        certGen.setSignatureAlgorithm("SHA1WithRSAEncryption");

        // extension to support SAN IP usage
        certGen.addExtension(X509Extensions.SubjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.iPAddress, new DEROctetString(hostIp))));

        // return data
        return certGen.generateX509Certificate(privKey);
    }

}
