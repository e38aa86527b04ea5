/*
 * Lays out an install target in a temporary folder, generates its certificates, points
 * main.installpath at it and runs TomcatDaemonImpl.configure for the real-time monitor context. It
 * then reads catalina.properties for the keystore paths and password and opens the keystore they
 * name. Last, the ssl CertificateGenerator writes tomcat.jks, and its certificate is checked.
 */
package com.welrizo.config.webserver.tomcat.daemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrizo.config.install.ssl.CertificateGenerator;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.webserver.tomcat.context.RTMTomcatContext;
import com.welrizo.stubs.installerhost.PrepareTarget;

import java.io.File;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J17: the real-time monitor's Tomcat configured on a laid-down target gets its keystore from
 * keytool (KeytoolCertGenerator) and catalina.properties naming it and the control container's
 * keystore; ssl/CertificateGenerator writes the Tomcat certificate keystore.
 */
public class TomcatCertificateTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearTarget() {
		System.clearProperty("main.installpath");
	}

	@Test
	public void tomcatKeystoresAreWrittenAndNamedInCatalinaProperties() throws Exception {
		File target = tmp.newFolder("target");
		PrepareTarget.prepare(target);
		new File(target, Conf.OSGI_SERVER_HOME + "/conf/system.properties").createNewFile();
		new CertificateGenerator().generateCertificate(target.getPath());
		// This is set before the context and daemon are created, and clearTarget removes it so
		// later tests do not see this temporary folder.
		System.setProperty("main.installpath", target.getPath());
		RTMTomcatContext context = new RTMTomcatContext();

		assertEquals(0, new TomcatDaemonImpl(context).configure());

		Properties catalina = PropertiesUtils.loadPropertiesFromFile(context.getConfFile());
		// https.keystoreFile is relative to the Tomcat home, while wbsn.net.ssl.keyStore is a
		// canonical absolute path, so each is compared in its own form.
		assertEquals("conf/keystore/tomcat/rtm.jks", catalina.getProperty("https.keystoreFile"));
		assertEquals(new File(target, Conf.OSGI_SERVER_HOME + "/conf/mserver.jks").getCanonicalPath(), catalina.getProperty("wbsn.net.ssl.keyStore"));
		// The password comes from catalina.properties rather than the test, so opening the store
		// also proves that the written password fits it.
		KeyStore rtm = KeyStore.getInstance(new File(context.getTomcatHome(), catalina.getProperty("https.keystoreFile")),
				catalina.getProperty("https.keystorePass").toCharArray());
		// The business alias must hold a private key entry, not only a certificate.
		assertTrue(rtm.isKeyEntry("business"));

		// The class is fully qualified because the imported CertificateGenerator is the one in
		// install.ssl.
		new com.welrizo.config.ssl.CertificateGenerator("console", "127.0.0.1").generateTomcatCertificate(tmp.getRoot().getPath(), null);

		KeyStore tomcat = KeyStore.getInstance(new File(tmp.getRoot(), "tomcat.jks"), "spring_forward".toCharArray());
		X509Certificate cert = (X509Certificate) tomcat.getCertificate("m_cert");
		// verify with the certificate's own public key passes only for a self-signed certificate.
		cert.verify(cert.getPublicKey());
		assertEquals(Arrays.asList(Arrays.asList(7, "127.0.0.1")), new ArrayList<List<?>>(cert.getSubjectAlternativeNames()));
		// The first certificate of m_cert_key's chain must equal the one stored under m_cert.
		assertEquals(cert, tomcat.getCertificateChain("m_cert_key")[0]);
	}
}
