package com.telbelor.osgi.ws.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * This class implements the HostnameVerifier class to prevent errors when the server hostname does not match the server certificate CN.
 * <p>
 * The hostnameVerifier will simply allow any hostname, even if the hostname does not match
 * with the CN attribute on the certificate.
 * </p>
 */
public class FakeHostnameVerifier implements HostnameVerifier
{

   /**
    * The base constructor for this class.
    */
   public FakeHostnameVerifier ()
   {
      // This class has no state, and verify looks at neither argument, so a single instance can
      // serve any number of connections.
      super ();
   }


   /**
    * Always returns true immediately in support of disabling hostname verification.
    * 
    * @param urlHostName
    *           The host name that corresponds to the SSL session.
    * @param session
    *           The SSL session.
    * @return true always.
    */
   @Override
   public boolean verify (String urlHostName, SSLSession session)
   {
      return true;
   }
}
