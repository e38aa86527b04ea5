/*
 * Builds JAX-WS client proxies for the MServer service, either for one endpoint or for a cluster
 * discovered through it. For HTTPS endpoints, getMServer builds a TLS context from a JKS file
 * named by a property, downloads the WSDL over that connection into a temporary file, and creates
 * the service from that file. getMServerCluster asks one endpoint for service references that
 * advertise a remote URL. For each one it writes the member's Base64 keystore to a file and calls
 * getMServer for that member with it.
 */
package com.telbelor.osgi.ws.client;

import com.telbelor.osgi.ws.api.MServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

import org.bouncycastle.util.encoders.Base64;

public class MServerConnector
{

   /**
    * These service and port names must match the ones in the WSDL the endpoint serves.
    */
   private static QName serviceQName = new QName ("http://fw.ws.osgi.config.vendor.example/", "fw");
   private static QName portQName = new QName ("http://fw.ws.osgi.config.vendor.example/", "mserverPort");

   /**
    * Names the JKS file locally; in getMServerCluster the same key also names the Base64 keystore
    * inside the remote service properties.
    */
   public static final String TRUSTSTORE_FILE_KEY = "wbsn.net.ssl.keyStore";
   /**
    * Used to load both stores and to unlock the key manager's keys.
    */
   public static final String PKEY = "<keystore-password>";


   public static MServer getMServer (String url) throws Exception
   {
      // Takes the keystore path from the wbsn.net.ssl.keyStore system property.
      return getMServer (url, System.getProperties ());
   }


   public static MServer getMServer (String url, Properties sslContextProps) throws Exception
   {
      URL wsUrl = new URL (url);
      // openConnection does not connect yet; the connection is used only on the HTTPS path, to
      // download the WSDL.
      URLConnection connection = wsUrl.openConnection ();
      SSLSocketFactory sslSocketFactory = null;
      if (connection instanceof HttpsURLConnection)
      {
         SSLContext sslContext = createSslContext (sslContextProps);
         sslSocketFactory = sslContext.getSocketFactory ();
         HttpsURLConnection sslConnection = (HttpsURLConnection)connection;
         sslConnection.setHostnameVerifier (HttpsURLConnection.getDefaultHostnameVerifier ());
         sslConnection.setSSLSocketFactory (sslSocketFactory);
         // Also sets the process-wide default, so every later HttpsURLConnection in the JVM uses
         // this factory.
         HttpsURLConnection.setDefaultSSLSocketFactory (sslSocketFactory);
         // Must come after the factory is set, because reading the stream in createFileUrl is what
         // opens the TLS connection.
         wsUrl = createFileUrl (sslConnection);
      }
      Service service = Service.create (wsUrl, serviceQName);
      Object port = service.getPort (portQName, MServer.class);
      BindingProvider bp = (BindingProvider)port;
      Map<String, Object> rc = bp.getRequestContext ();
      // Hands the same factory to the JAX-WS runtime's HTTPS transport under its property name; on
      // plain HTTP the stored value is null.
      rc.put ("com.sun.xml.ws.transport.https.client.SSLSocketFactory", sslSocketFactory);
      return (MServer)port;
   }


   private static URL createFileUrl (HttpsURLConnection connection) throws Exception
   {
      File tmpWsdl = File.createTempFile ("wbsn", ".wsdl");
      // The temporary file is removed when the JVM exits, not when the proxy is discarded.
      tmpWsdl.deleteOnExit ();

      BufferedReader reader = new BufferedReader (new InputStreamReader (connection.getInputStream (), "UTF8"));
      BufferedWriter writer = new BufferedWriter (new FileWriter (tmpWsdl));
      String line = null;
      while ((line = reader.readLine ()) != null)
      {
         writer.write (line);
         writer.newLine ();
      }

      reader.close ();
      writer.close ();
      connection.disconnect ();

      // The file URL lets Service.create parse the WSDL without making another HTTPS request.
      return new URL ("file:" + tmpWsdl.getCanonicalPath ());
   }


   private static SSLContext createSslContext (Properties properties) throws Exception
   {
      // A missing property gives null, and new FileInputStream(null) then throws
      // NullPointerException.
      String kstore = properties.getProperty (TRUSTSTORE_FILE_KEY);
      String pass = PKEY;
      // The same file is loaded twice: once as the key store supplying the client's key, and once
      // as the trust store deciding which server certificates are accepted.
      KeyStore ks = KeyStore.getInstance ("jks");
      InputStream is = new FileInputStream (kstore);
      ks.load (is, pass.toCharArray ());
      is.close ();
      KeyStore ts = KeyStore.getInstance ("jks");
      is = new FileInputStream (kstore);
      ts.load (is, pass.toCharArray ());
      is.close ();
      KeyManagerFactory kmf = KeyManagerFactory.getInstance ("SunX509");
      kmf.init (ks, pass.toCharArray ());
      TrustManagerFactory tmf = TrustManagerFactory.getInstance ("SunX509");
      tmf.init (ts);
      SSLContext ssl = SSLContext.getInstance ("TLS");
      // A null SecureRandom lets the provider choose its default source.
      ssl.init (kmf.getKeyManagers (), tmf.getTrustManagers (), null);

      return ssl;
   }


   public static List<MServer> getMServerCluster (String url) throws Exception
   {
      return getMServerCluster (url, System.getProperties ());
   }


   /**
    * Only endpoints found through the first one are returned; the first endpoint is included only
    * if it also appears among the references.
    */
   public static List<MServer> getMServerCluster (String url, Properties tsProps) throws Exception
   {
      List<MServer> cluster = new ArrayList<MServer> ();
      Set<String> urls = new HashSet<String> ();

      // Get the MServer object from the url provided
      MServer member = getMServer (url, tsProps);

      // Obtain the service refs
      String addressKey = "osgi.remote.wbsn.url";
      // The filter (osgi.remote.wbsn.url=*) selects references on which that property is set at
      // all.
      long[] mServices = member.getServiceReferences (MServer.class.getName (), "(" + addressKey + "=*)");
      for (long id : mServices)
      {
         // Obtain the service properties.
         String[][] props = member.getServiceProperties (id);

         // Convert to an easy-to-query map.
         Map<String, String> propertyMap = getProperties (props);

         // Find and cache the cluster addresses
         String serverUrl = propertyMap.get (addressKey);
         if (serverUrl != null)
         {
            urls.add (serverUrl);
         }

         // Decode the basic information required to create the proper keystore.
         byte[] decoded = Base64.decode (propertyMap.get (MServerConnector.TRUSTSTORE_FILE_KEY));

         // Create and populate the keystore
         File tmpks = new File (UUID.randomUUID ().toString ());
         // A random UUID name in the working directory keeps each member's file separate.
         tmpks.createNewFile ();
         RandomAccessFile raf = new RandomAccessFile (tmpks, "rw");
         raf.write (decoded);
         raf.close ();

         // Set the local parameters to communicate with the remote server
         Properties remoteTs = new Properties ();
         remoteTs.setProperty (MServerConnector.TRUSTSTORE_FILE_KEY, tmpks.getAbsolutePath ());

         // Get the MServer endpoint for this cluster member.
         MServer mServer = MServerConnector.getMServer (serverUrl, remoteTs);
         cluster.add (mServer);

         // The file can be removed once getMServer returns, because createSslContext has already
         // read it fully during that call.
         tmpks.delete ();
      }

      return cluster;
   }


   /**
    * Uses column 0 as the key and column 1 as the value. A later duplicate key replaces the
    * earlier one, and a row with fewer than two entries throws ArrayIndexOutOfBoundsException.
    */
   public static Map<String, String> getProperties (String[][] props)
   {
      Map<String, String> propertyMap = new HashMap<> ();
      for (String[] prop : props)
      {
         propertyMap.put (prop[0], prop[1]);
      }
      return propertyMap;
   }
}
