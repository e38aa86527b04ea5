/*
 * Creates self-signed RSA certificates for this machine and writes them into JKS keystore files. A
 * constructor fixes the host name and IP address once, and createCert puts them into the common
 * name and an IP alternative name. Both generate methods make a 2048-bit key pair, have createCert
 * sign it, and save key and certificate into a new keystore. generateCertificate also records the
 * keystore path in the server's system.properties before writing the keystore.
 */
package com.welrizo.config.ssl;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.misc.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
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

public class CertificateGenerator {
    public static final String PKEY = "spring_forward";
    /**
     * Property key under which generateCertificate stores the canonical keystore path in
     * system.properties.
     */
    public static final String TRUSTSTORE_FILE_KEY = "wbsn.net.ssl.keyStore";

    static {
        // Runs once when the class loads, so the Bouncy Castle provider is registered before any
        // certificate is built.
        Security.addProvider(new BouncyCastleProvider());
    }

    private String hostName;
    private byte[] hostIp;

    /**
     * Uses the local host's name and address; if the local host cannot be resolved, both fall back
     * to localhost and 127.0.0.1.
     */
    public CertificateGenerator() {
        try {
            // lookup the host ip
            InetAddress addr = InetAddress.getLocalHost();
            hostName = addr.getHostName();
            hostIp = addr.getAddress();
        } catch (UnknownHostException e) {
            hostName = "localhost";
            hostIp = new byte[] {127, 0, 0, 1};
        }
    }

    /**
     * The name is kept exactly as passed, while hostIp may be a literal address or a resolvable
     * name; if resolution fails only the address falls back to 127.0.0.1.
     */
    public CertificateGenerator(String hostName, String hostIp) {
        this.hostName = hostName;
        try {
            this.hostIp =  InetAddress.getByName(hostIp).getAddress();
        } catch (UnknownHostException e) {
            this.hostIp = new byte[] {127, 0, 0, 1};
        }

    }


    public void generateTomcatCertificate(String certHome, String certName) throws ConfigException {
        // A null or empty name selects the default file tomcat.jks inside certHome.
        if (StringUtil.isEmpty(certName)) {
            certName = "tomcat.jks";
        }

        try{
            String ks = new File (certHome,certName).getCanonicalPath();
            String kpass = "spring_forward";

            KeyStore store = KeyStore.getInstance("jks");
            // Loading from a null stream starts an empty keystore, so an existing file at ks is
            // replaced rather than added to.
            store.load(null, kpass.toCharArray());

            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            KeyPair key = keyGen.generateKeyPair();

            PrivateKey privKey = key.getPrivate();
            PublicKey pubKey = key.getPublic();

            Certificate cert = createCert(pubKey,privKey);
            // The certificate is stored twice: as a trusted entry under one alias, and as the
            // one-element chain of the key entry under another, which uses the store password as
            // its key password.
            store.setCertificateEntry("m_cert",cert);
            store.setKeyEntry("m_cert_key", privKey,kpass.toCharArray(),new Certificate[] {cert});

            FileOutputStream fOut = new FileOutputStream(ks);
            store.store(fOut, kpass.toCharArray());
            fOut.close();
        } catch (Exception e) {
           // Any failure, from key generation to file output, reaches the caller as a
           // ConfigException.
           throw new ConfigException(e);
        }
    }



    public void generateCertificate(String wbsnHome) throws ConfigException {
        try{
            String configDir = wbsnHome+ File.separator+ Conf.OSGI_SERVER_HOME + File.separator + "conf";
            String configFile = configDir + File.separator + "system.properties";
            String ks = new File (configDir,"mserver.jks").getCanonicalPath();
            String kpass = "spring_forward";


            Properties p = new Properties();
            // The properties file must already exist; Properties.store rewrites it whole, so
            // comments and entry order from the original are not kept.
            p.load(new FileReader(configFile));
            p.setProperty(TRUSTSTORE_FILE_KEY,ks);
            p.store(new FileWriter(configFile),"");

            KeyStore store = KeyStore.getInstance("jks");
            store.load(null, kpass.toCharArray());

            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            KeyPair key = keyGen.generateKeyPair();

            PrivateKey privKey = key.getPrivate();
            PublicKey pubKey = key.getPublic();

            Certificate cert = createCert(pubKey,privKey);
            store.setCertificateEntry("m_cert",cert);
            store.setKeyEntry("m_cert_key", privKey,kpass.toCharArray(),new Certificate[] {cert});

            FileOutputStream fOut = new FileOutputStream(ks);
            store.store(fOut, kpass.toCharArray());
            fOut.close();
        } catch (Exception e) {
           throw new ConfigException(e);
        }
    }


    /**
     * Issuer and subject get identical attributes, which makes the result self-signed; privKey
     * must be the partner of pubKey for the signature to verify.
     */
    public Certificate createCert(PublicKey pubKey, PrivateKey privKey) throws Exception {
    	Hashtable issuerAttrs = new Hashtable();

        issuerAttrs.put(X509Principal.C, "US");          // country
        issuerAttrs.put(X509Principal.O, "Example Corp");          // organization
        issuerAttrs.put(X509Principal.OU, "Example Corp");          // organization
        issuerAttrs.put(X509Principal.L, "Example City");          // city
        issuerAttrs.put(X509Principal.ST, "CA"); // province
        issuerAttrs.put(X509Principal.EmailAddress, ".@corp.example"); // email
        issuerAttrs.put(X509Principal.CN, hostName);        // common name


        Hashtable subjectAttrs = new Hashtable();
        subjectAttrs.put(X509Principal.C, "US"); // country
        subjectAttrs.put(X509Principal.O, "Example Corp");          // organization
        subjectAttrs.put(X509Principal.OU, "Example Corp");          // organization
        subjectAttrs.put(X509Principal.L, "Example City");        // city
        subjectAttrs.put(X509Principal.ST, "CA");         // province
        subjectAttrs.put(X509Principal.EmailAddress, ".@corp.example"); // email
        subjectAttrs.put(X509Principal.CN, hostName);       // common name


        X509V3CertificateGenerator certGen = new X509V3CertificateGenerator();
        // The serial is the current time in milliseconds, so two certificates made in the same
        // millisecond share a serial.
        certGen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));

        certGen.setIssuerDN(new X509Principal(issuerAttrs));
        // 3,600,000,000 ms is 1,000 hours, and 365 × 24 of them make 1,000 years of 365 days; the
        // long literal keeps the product from overflowing int.
        certGen.setNotBefore(new Date(System.currentTimeMillis() - 365 * 24 * 3600000000l)); // -1000 years
        certGen.setNotAfter(new Date(System.currentTimeMillis() + 365 * 24 * 3600000000l));   // +1000 years
        certGen.setSubjectDN(new X509Principal(subjectAttrs));
        certGen.setPublicKey(pubKey);
        certGen.setSignatureAlgorithm("SHA1WithRSAEncryption");
        
        // The alternative name is non-critical (false) and carries the raw hostIp bytes, four for
        // IPv4 or sixteen for IPv6.
        certGen.addExtension(X509Extensions.SubjectAlternativeName, false,new GeneralNames(
		                                new GeneralName(GeneralName.iPAddress , new DEROctetString(hostIp))
		                                                   )
        					 );

        return certGen.generateX509Certificate(privKey);
    }
}
