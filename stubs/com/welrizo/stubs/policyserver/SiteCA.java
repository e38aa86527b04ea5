/*
 * Stand-in for the Policy Server's site certificate authority (the "WssiteCA" service that
 * WsWIFFLEAutoEnroller enrols with). Part of the Policy Server stand-in, see PolicyServerStandIn.
 */
package com.welrizo.stubs.policyserver;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * A CA made at start-up: its own RSA key and self-signed certificate. It signs the PKCS#10
 * requests it is sent, and tells which certificates it issued.
 */
class SiteCA
{
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static final String SIGNATURE = "SHA256WithRSAEncryption";

	private final KeyPair m_keys;
	private final X509Certificate m_certificate;
	private final AtomicLong m_serial = new AtomicLong(1);

	SiteCA() throws GeneralSecurityException
	{
		if (Security.getProvider("BC") == null)
			Security.addProvider(new BouncyCastleProvider());
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		m_keys = generator.generateKeyPair();

		X500Principal name = new X500Principal("CN=Policy Server stand-in site CA");
		X509V3CertificateGenerator certificate = Generator(name);
		certificate.setSubjectDN(name);
		certificate.setPublicKey(m_keys.getPublic());
		certificate.addExtension(X509Extensions.BasicConstraints, true, new BasicConstraints(true));
		m_certificate = certificate.generate(m_keys.getPrivate(), "BC");
	}

	private X509V3CertificateGenerator Generator(X500Principal issuer)
	{
		long now = System.currentTimeMillis();
		X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
		generator.setSerialNumber(BigInteger.valueOf(m_serial.getAndIncrement()));
		generator.setIssuerDN(issuer);
		generator.setNotBefore(new Date(now - DAY));
		generator.setNotAfter(new Date(now + 365 * DAY));
		generator.setSignatureAlgorithm(SIGNATURE);
		return generator;
	}

	byte[] GetCACertificate() throws GeneralSecurityException
	{
		return m_certificate.getEncoded();
	}

	/**
	 * Signs a PKCS#10 request: the certificate names the request's subject and carries its key.
	 */
	byte[] RequestCertificate(byte[] request) throws GeneralSecurityException
	{
		PKCS10CertificationRequest pkcs10 = new PKCS10CertificationRequest(request);
		if (!pkcs10.verify("BC"))
			throw new GeneralSecurityException("request signature does not verify");
		X509V3CertificateGenerator certificate = Generator(m_certificate.getSubjectX500Principal());
		certificate.setSubjectDN(pkcs10.getCertificationRequestInfo().getSubject());
		certificate.setPublicKey(pkcs10.getPublicKey("BC"));
		return certificate.generate(m_keys.getPrivate(), "BC").getEncoded();
	}

	boolean Issued(X509Certificate certificate)
	{
		try {
			certificate.verify(m_keys.getPublic());
			return true;
		}
		catch (GeneralSecurityException e) {
			return false;
		}
	}
}
