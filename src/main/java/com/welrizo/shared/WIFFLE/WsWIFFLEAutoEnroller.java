package com.welrizo.shared.WIFFLE;

import com.welrizo.shared.WIFFLE.Proxies.WssiteCAProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

// class WsWIFFLEAutoEnroller
public class WsWIFFLEAutoEnroller extends TimerTask {
    
    /**
     * Signals site CA connection and request failures as IOException, so Initialize can report
     * them through its own throws clause.
     */
    private class AutoEnrollerException extends IOException {
	public AutoEnrollerException(String msg) {
	    super(msg);
	}
    }
    
    static public boolean autoEnrollerSilent = false;
    
    static {
	// the key stores and certificate code below ask for the "BC" provider by name
	Security.addProvider(new BouncyCastleProvider());
    }
    
    private final String     m_storeprefix         = new String("./WsJStore");     // component store
    private final String     m_sCAStoreName        = new String("./WsJCA.p12");    // CA certificate store
    private final String     m_sCACertPrefix       = new String("WsCACert-");      // alias for CA Store entries
    private final String     m_sBouncyCastleProv   = new String("BC");     	       
    private final String     m_sManagerTag	 = new String("manager");	
    private final String     m_sRSA                = new String("RSA");
    private final String     m_sPKCS12             = new String("PKCS12");
    private final String     m_sX509               = new String("X.509");
    private final String     m_sAlg                = new String("SHA1withRSAEncryption");
    private final String     m_sCertCN             = new String("CN=WsManagerCertificate");
    private final String     m_sSHA1               = new String("SHA-1");	
    
    private String     m_spolicyServerIP;
    private WssiteCAProxy	m_siteCAProxy;
    private String	m_sComponentStoreName;
    private KeyStore	m_componentStore	= null;
    private KeyStore	m_caStore		= null;
    /**
     * A daemon timer, so the renewal schedule alone never keeps the JVM running.
     */
    private Timer	m_certExpirationTimer	= new Timer(true); 
    private final long	m_timeout		= 30000; // half a minute
    private boolean     m_IsDataChannelEncrypted = true;
    
    private final static int	SITECA_SERVICE 	= 0;
    private final static int	SITECA_PORT		= 40000;

    private Logger logger = Logger.getLogger(this.getClass().getSimpleName());


    /**
     * We have multiple auto-enrollers, one per policy server.
     */
    private static Map m_autoEnrollers = new HashMap();
    private static Object m_mapLock = new Object();	// for synchronization

    /**
     * Get or create an autoenroller for this policy server
     */
    public static WsWIFFLEAutoEnroller createInstance(WsWIFFLEObjectAddress addr) {	
	WsWIFFLEAutoEnroller autoEnroller = null;

	// Lookup and insert happen under one lock, so concurrent callers for the same address always
	// get the same instance.
	synchronized (m_mapLock) {
	    // Keyed by the numeric host address, so different host names that resolve to one address
	    // share an enroller.
	    String siteCAIP = addr.getAddress().getHostAddress();
	    if ((autoEnroller = (WsWIFFLEAutoEnroller)m_autoEnrollers.get(siteCAIP)) != null) {
		WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller Map: Found existing autoenroller to " + siteCAIP);
	    }
	    else {
		WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller Map: Creating new autoenroller to " + siteCAIP);
		autoEnroller = new WsWIFFLEAutoEnroller(siteCAIP);
		m_autoEnrollers.put(siteCAIP, autoEnroller);
	    }
	}
	
	return autoEnroller;
    }
    
    /**
     * Get the autoenroller for this policy server.  We do this if we know we've created it already.
     */
    public static WsWIFFLEAutoEnroller getInstance(String siteCAIP) {
	WsWIFFLEAutoEnroller autoEnroller = null;
	
	synchronized (m_mapLock) {
	    autoEnroller = (WsWIFFLEAutoEnroller)m_autoEnrollers.get(siteCAIP);
	}
	
	// Only instances made through createInstance are found; an unknown address is a programming
	// error, not a null result.
	if (autoEnroller == null)
	    throw new RuntimeException("missing auto enroller");
	
	return autoEnroller;
    }

    // the constructor for the WsWIFFLEAutoEnroller remembers the policy server
    // address and creates the component and CA key store instances
    private WsWIFFLEAutoEnroller(String spolicyServerIP) {
    	m_spolicyServerIP = spolicyServerIP;
	m_sComponentStoreName = m_storeprefix + m_spolicyServerIP + ".p12";
	
	try {
	    // create the initial store instance
	    m_componentStore = KeyStore.getInstance(m_sPKCS12, m_sBouncyCastleProv);
	    m_caStore        = KeyStore.getInstance(m_sPKCS12, m_sBouncyCastleProv);
	} 
	catch(KeyStoreException e) {
	    logger.log(Level.CONFIG, "cannot get instance of keystore." ,e);
	    throw new RuntimeException("cannot get instance of keystore."+e.toString());
	}
	catch(NoSuchProviderException e) {
	    logger.log(Level.CONFIG,"cannot find BC provider.  Check if it is registered.", e);
	    throw new RuntimeException("cannot find BC provider.  Check if it is registered."+e.toString());
	}
    }

    // initialize the auto enroller and load the certificate stores
    // whose names were set up in the constructor
    public void Initialize() throws GeneralSecurityException, IOException
    {
	File componentStore = new File(m_sComponentStoreName);
	File caStore = new File(m_sCAStoreName);
	String strPwd = new String("");

	// The site CA is reached on the policy server's own address, at port 40000 and service 0.
	WsWIFFLEObjectAddress siteCAAddr = new WsWIFFLEObjectAddress(InetAddress.getByName(m_spolicyServerIP), SITECA_PORT, SITECA_SERVICE, 1);
	m_siteCAProxy = new WssiteCAProxy(siteCAAddr);

	// Verifying and enrolling both talk to the site CA, so the connection must exist before any
	// store is loaded.
	if (!m_siteCAProxy.Connect()) {

	    if (m_siteCAProxy.GetVersionError())
		throw new AutoEnrollerException("Mismatched site CA version");
	    else
		throw new AutoEnrollerException("Cannot connect to site CA");
	}

	if (caStore.exists() && caStore.isFile()) {
	    try {
		caStore.deleteOnExit();
	    } catch (SecurityException e) {
		logger.info("AutoEnroller::Initialize:: cannot register CA Store File for deletion"); 
	    }
	    m_caStore.load(new FileInputStream(caStore), strPwd.toCharArray());
	}
	else {
	    // A KeyStore must be loaded before any entry can be read or set; loading null creates an
	    // empty store.
	    m_caStore.load(null, null);
	}

	if (componentStore.exists() && componentStore.isFile()) {
	    try {
		componentStore.deleteOnExit();
	    } catch (SecurityException e) {
		logger.info("AutoEnroller::Initialize:: cannot register Component Store File for deletion");
	    }
	    m_componentStore.load(new FileInputStream(componentStore), strPwd.toCharArray());
	    // A stored certificate that fails verification is dropped by emptying the store, and a
	    // fresh one is enrolled.
	    if (!VerifyComponentStore()) {
		WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/VerifyComponentStoreFailed Re-enrolling new cert");
		m_componentStore.load(null, null);
		AutoEnrollClientCertificate();
	    }
	}
	else {
	    m_componentStore.load(null, null);
	    AutoEnrollClientCertificate();
	}

	// Runs after enrollment because the disposition request sends the manager certificate.
	GetWiffleDisposition();
	
	// Now that the certificates are in good shape and retrieved from the SiteCA
	// schedule this task so the certificate is checked periodically and
	// renewed from the SiteCA before it expires.
	try {
	    // run this task now, and then repeat every half minute
	    m_certExpirationTimer.scheduleAtFixedRate(this, new Date(), m_timeout);
	}
	catch(IllegalStateException e) {
	    // the task can only be scheduled once; later attempts are ignored
	}
    }

    // verify that certificate in certificate store can be decrypted
    // using the public key of the CA certificate, and that the certificate
    // is still time valid, that is we are still inside of the time range
    // that is specified by notbefore and notafter.
    private boolean VerifyComponentStore() {
        WsWIFFLERawData 	caCert = new WsWIFFLERawData(); 
        int nRetVal = 0;
        
        // get the CA certificate from the SiteCA
        nRetVal = m_siteCAProxy.GetCACertificate(caCert);
        // A nonzero result means the CA certificate could not be fetched, so the stored
        // certificate counts as unverified.
        if (nRetVal != 0) {
            return false;
        }
        
        try {
            // generate the CA certificate from the raw data returned from the SiteCA
            ByteArrayInputStream caCertStream = new ByteArrayInputStream(caCert.GetData());
            CertificateFactory cf = CertificateFactory.getInstance(m_sX509, m_sBouncyCastleProv);
            X509Certificate caX509Cert = (X509Certificate) cf.generateCertificate(caCertStream);
	    
            // retrieve the component certificate from the component store
            X509Certificate compCert = (X509Certificate) m_componentStore.getCertificate(m_sManagerTag);
            // verify that the component certificate was signed by the CA certificates private key
            compCert.verify(caX509Cert.getPublicKey());
            // verify that the system time is between notafter and notbefore
            Date afterTime = compCert.getNotAfter();
            long notAfter = afterTime.getTime();
            Date beforeTime = compCert.getNotBefore();
            long notBefore = beforeTime.getTime();
            long now = System.currentTimeMillis();
            // Both bounds are strict, so a certificate is not accepted at the exact millisecond of
            // notBefore or notAfter.
            if(notAfter > now && now > notBefore) {
                return true;
            }
	    else {
		logger.info("AutoEnroller::Verify Component Store:: time not valid");
		WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/VerifyComponentStore Failed.  Certificate not time valid");
		return false;
	    }
	}
	catch (Exception e) {
            WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/VerifyComponentStore Failed. " + e.toString());
	    return false;
	}
    }
    
    // auto enroll the client certificate to the component store
    private void AutoEnrollClientCertificate() throws GeneralSecurityException, IOException {
        int nRetVal = 0;
        WsWIFFLERawData caCert = new WsWIFFLERawData();
        WsWIFFLERawData certReq = new WsWIFFLERawData();
        WsWIFFLERawData certResp = new WsWIFFLERawData();
	File caStoreFile = new File (m_sCAStoreName);
	File compStoreFile = new File(m_sComponentStoreName);

	// get the CA certificate from the site CA
        nRetVal = m_siteCAProxy.GetCACertificate(caCert);
        if (nRetVal != 0) {
            throw new AutoEnrollerException("GetCACertificate("+caCert+") failed");
        }

        // create the CA certificate from the data received in the packet
        // and place the certificate in the CA store pkcs12 file.
        ByteArrayInputStream caCertStream = new ByteArrayInputStream(caCert.GetData());
        CertificateFactory cf = CertificateFactory.getInstance(m_sX509, m_sBouncyCastleProv);	
	// delete the old CA entry for this policy server from the key store
	if (m_caStore.isCertificateEntry(m_sCACertPrefix + m_spolicyServerIP)) {
	    m_caStore.deleteEntry(m_sCACertPrefix + m_spolicyServerIP);
	}
        m_caStore.setCertificateEntry(m_sCACertPrefix + m_spolicyServerIP, cf.generateCertificate(caCertStream));
        // store the new CA certificate in the store
        String strPwd = new String(""); 
	// The CA store is written before the key pair is made, so it keeps the new CA certificate even
	// if the request below fails.
	caStoreFile.createNewFile();
	FileOutputStream caFileStream= new FileOutputStream(caStoreFile);
        m_caStore.store(caFileStream, strPwd.toCharArray());
	caFileStream.close();
	try {
	    caStoreFile.deleteOnExit();
	} catch (SecurityException e) {
	    logger.info("AutoEnroller::AutoEnrollClientCertificate:: cannot register CA Store File for deletion");
	}
	
        // create a new 1024 bit RSA key pair
        KeyPairGenerator kpGen = KeyPairGenerator.getInstance(m_sRSA, m_sBouncyCastleProv);
        kpGen.initialize(1024, new SecureRandom());
        KeyPair pair = kpGen.generateKeyPair();

        // generate a PKCS10 certificate request for the site CA
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(m_sAlg, new X500Principal(m_sCertCN), pair.getPublic(), null, pair.getPrivate());
        certReq.SetData(request.getEncoded());
        // If the request fails, the component store has not been touched yet and still holds its
        // previous entry.
        nRetVal = m_siteCAProxy.RequestCertificate(certReq, certResp);

        if (nRetVal != 0) {
            throw new AutoEnrollerException("RequestCertificate("+certReq+", "+certResp+") failed");
        }

	// delete the old key from the key store
	if (m_componentStore.isKeyEntry(m_sManagerTag))
	    m_componentStore.deleteEntry(m_sManagerTag);
        // build the component certificate returned by the site CA
        ByteArrayInputStream compCertStream = new ByteArrayInputStream(certResp.GetData());
	    
        // The chain holds only the issued certificate; the CA certificate lives in the CA store.
        X509Certificate[] chain = new X509Certificate[1];
        chain[0]    = (X509Certificate)cf.generateCertificate(compCertStream);

        // set a component certificate, and store in the store file
        m_componentStore.setKeyEntry(m_sManagerTag, pair.getPrivate(), strPwd.toCharArray(), chain);
	 
	compStoreFile.createNewFile();
	FileOutputStream compFileStream= new FileOutputStream(compStoreFile);
        m_componentStore.store(compFileStream, strPwd.toCharArray());
	compFileStream.close();
	try {
	    compStoreFile.deleteOnExit();
	} catch (SecurityException e) {
	    logger.info("AutoEnroller::AutoEnrollClientCertificate:: cannot register Component Store File for deletion");
	}
    }
    
    // try to get the WiffleDisposition to see if the data channel is encrypted
    public void GetWiffleDisposition() {
	// Starts as encrypted and stays so unless the site CA reports a disposition of 0; a missing
	// certificate or an exception leaves it true.
	m_IsDataChannelEncrypted = true;
	// Initialised to 1 so that a failed call that writes nothing still reads as encrypted.
	WsWIFFLEUnsignedInteger wiffleDisposition = new WsWIFFLEUnsignedInteger(1L);
	try {
            X509Certificate compCert = (X509Certificate) m_componentStore.getCertificate(m_sManagerTag);
	    if (null == compCert)
		return;
	    int nRetVal = m_siteCAProxy.GetWiffleDisposition(compCert.getEncoded(), wiffleDisposition);
	    if (nRetVal != 0) 
		WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/IsDataChannelEncrypted: Cannot get wiffleDisposition " + nRetVal);
	    if (wiffleDisposition.getValue() == 0) {
		m_IsDataChannelEncrypted = false;
	    }
	} catch (KeyStoreException e) {
	    logger.log(Level.CONFIG, "GetWiffleDisposition key store exception", e);
	} catch (CertificateEncodingException e) {
	    logger.log(Level.CONFIG, "GetWiffleDisposition certificate encoding exception", e);
	}
    }
    
    
    // boolean return given whether data channel is encrypted or not
    public boolean IsDataChannelEncrypted() {
	return m_IsDataChannelEncrypted;
    }
    
    // if we are here, the store is valid, if it were not
    // then construction would have aborted.
    public boolean IsStoreValid() {
	// Always true; a store that could not be set up makes createInstance or Initialize throw
	// instead.
	return true;	
    }
    
    // return a reference to the component store
    public KeyStore getComponentStore() {
	return m_componentStore;
    }
 
    // send back the caStore
    public KeyStore getCAStore() {
	return m_caStore;
    }

    // checks whether the given certificate was signed by the CA
    // of the policy server we are dealing with.
    public boolean IsTrustedCertificate(X509Certificate cert) {
	boolean fRet = false;

	// read this certificate and check to see if it was signed by the
	// CA certificate used to talk with the policy server
	try {
	    WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/IsTrustedCertificate: Verifying " + cert.toString() + "in CA Store ");
	    // With no CA entry for this server this is null, and the exception lands in the catch
	    // below.
	    X509Certificate caCert = (X509Certificate)m_caStore.getCertificate(m_sCACertPrefix + m_spolicyServerIP);

	    WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/IsTrustedCertificate: caCert = " + caCert.toString());
	    // Only the signature is checked here, not the certificate's validity dates.
	    cert.verify(caCert.getPublicKey());

	    fRet = true;
	}
	catch(Exception e) {
	    // if we are here we are either dealing with an invalid signature, or
	    // a certificate from a different CA, or there is no CA certificate
	    // for this policy server.  In this case, we will not trust the 
	    // certificate
	    WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/IsTrustedCertificate: Cannot find cert in CA Store " + cert.toString());
	}

	return fRet;
    }

    // this method gets called periodically by the timer.  We use this to verify that
    // the certificate found in the store is not about to expire.  If it is we will get a new one
    @Override
    public void run() {
	try {
	    // renew when the certificate is missing, expired, or expires within an hour
	    boolean fRenewCert = false;
	    
	    X509Certificate cert = (X509Certificate) m_componentStore.getCertificate(m_sManagerTag);
	    if (cert == null) {
		fRenewCert = true;
	    }
	    else {
		long notAfter = cert.getNotAfter().getTime(); 
		long now = System.currentTimeMillis();
	    
		// 3600000 ms is one hour; a negative difference for an expired certificate also satisfies
		// the second test.
		if (notAfter <= now || (notAfter - now) < 3600000) {
		    logger.info("AutoEnroller::run -- cert has expired");
		    fRenewCert = true;
		}
	    }
	    
	    if (fRenewCert)
		AutoEnrollClientCertificate(); // renew the expired certificate 
	}
	catch (Exception e) {
	    // an exception here means the certificate could not be renewed from
	    // the siteCA; renewal is retried on the next run.
	    WsWIFFLEController.GetInstance().PrintDebugString("AutoEnroller/run: Failed to get renew certificate from component store " + e.toString());
	}
    }
}
