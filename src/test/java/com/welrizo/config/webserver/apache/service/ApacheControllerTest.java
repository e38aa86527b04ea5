/*
 * A single end-to-end test lays down a target tree with PrepareTarget, configures its Apache root
 * with a server name and two ports, then enables security for that root and a tomcat directory. It
 * checks the generated httpd.conf and httpd-ssl.conf text and permissions, reads the port back
 * through ApacheUtils, and starts and stops the server with its control script. It then confirms
 * that the certificate, private key and keystore all match, and is skipped when /usr/bin/openssl
 * is absent.
 */
package com.welrizo.config.webserver.apache.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.welrizo.config.webserver.apache.data.ApacheConst;
import com.welrizo.config.webserver.apache.util.ApacheUtils;
import com.welrizo.stubs.installerhost.PrepareTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermission;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J17: ApacheController configures a laid-down Apache server root from its templates and enables
 * security, which makes the server's key and certificate with openssl and Tomcat's keystore.
 */
public class ApacheControllerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configureAndEnableSecurityEditTheConfigurationAndMakeTheKeys() throws Exception {
		assumeTrue("needs openssl", new File("/usr/bin/openssl").exists());
		File target = tmp.newFolder("target");
		PrepareTarget.prepare(target);
		File root = new File(target, "apache");
		ApacheController controller = ApacheController.getInstance(root.getPath());
		Properties properties = new Properties();
		properties.setProperty(ApacheConst.APACHE_SERVER_NAME, "console.example");
		properties.setProperty(ApacheConst.APACHE_NETWORK_DOMAIN, "example");
		properties.setProperty(ApacheConst.APACHE_ADMIN_EMAIL, "admin@console.example");
		properties.setProperty(ApacheConst.APACHE_SERVER_PORT, "18081");
		properties.setProperty(ApacheConst.APACHE_SSL_PORT, "18444");

		controller.configure(properties);
		// The tomcat directory passed here is where the manager.p12 keystore is later looked for.
		controller.enableSecurity(root.getPath(), new File(target, "tomcat").getPath());

		String httpd = read(new File(root, "conf/httpd.conf"));
		String ssl = read(new File(root, "conf/extra/httpd-ssl.conf"));
		// The three lines must appear in a row with \n between them, so this also fixes their
		// order: the quoted server root, then Listen 18081, then ServerName.
		assertTrue(httpd.contains("ServerRoot \"" + root.getPath() + "\"\nListen 18081\nServerName console.example\n"));
		assertTrue(httpd.contains("Include conf/extra/httpd-ssl.conf\nInclude conf/welrizohttp-additional.conf"));
		assertTrue(ssl.contains("Listen 18444") && ssl.contains("Include conf/welrizohttps-additional.conf"));
		// No @@ may remain in either file, so every placeholder marked that way must have been
		// filled in.
		assertFalse(httpd.contains("@@") || ssl.contains("@@"));
		assertTrue(read(new File(root, "conf/welrizohttps-additional.conf")).contains("SSLOptions"));
		// the server root is not left writable by every user
		assertFalse(Files.getPosixFilePermissions(new File(root, "conf/httpd.conf").toPath()).contains(PosixFilePermission.OTHERS_WRITE));
		// a ListenBackLog line after Listen is not read as the port
		Files.write(new File(root, "conf/httpd.conf").toPath(), "ListenBackLog 511\n".getBytes("UTF-8"), StandardOpenOption.APPEND);
		// Appending ListenBackLog 511 puts a second line starting with Listen after the real one,
		// and getPort must still return 18081, not 511.
		assertEquals("18081", new ApacheUtils(root.getPath()).getPort());
		// Apache 2.4 starts on this configuration before any alias exists
		String apachectl = new File(root, "bin/welrizo-apachectl").getPath();
		try {
			// The start must exit with 0. The finally block stops the server even if that
			// assertion fails, so no server stays bound to ports 18081 or 18444.
			assertEquals(0, new ProcessBuilder(apachectl, "start").inheritIO().start().waitFor());
		} finally {
			new ProcessBuilder(apachectl, "stop").inheritIO().start().waitFor();
		}

		X509Certificate cert;
		try (InputStream in = new FileInputStream(new File(root, "conf/ssl/ssl.crt/server.crt"))) {
			cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		// Verifying with the certificate's own public key shows that it is self-signed.
		cert.verify(cert.getPublicKey());
		// Strips the BEGIN/END lines and all whitespace, leaving the Base64 body, which is decoded
		// as PKCS#8.
		String pem = read(new File(root, "conf/ssl/ssl.key/server.key")).replaceAll("-----[A-Z ]+-----|\\s", "");
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
		// Equal moduli show the private key pairs with the certificate's public key.
		assertEquals(((RSAPublicKey) cert.getPublicKey()).getModulus(), key.getModulus());
		// The PKCS#12 store opens with the default SSL password, and its tomcat entry must hold
		// this same certificate.
		KeyStore store = KeyStore.getInstance(new File(target, "tomcat/conf/keystore/tomcat/manager.p12"), ApacheConst.DEFAULT_SSL_PASSWORD.toCharArray());
		assertEquals(cert, store.getCertificate("tomcat"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
