/*
 * Client-side proxy for a remote service named "WssiteCA" offering CA initialization, certificate
 * issuance from a request, retrieval of the CA certificate, and a disposition lookup for a
 * component certificate. Every call follows one pattern: build a WsWIFFLEMessage with an operation
 * tag and raw-data inputs, send it with the inherited Send, read the integer status first, and
 * fill the caller's out object only on WIFFLE_SUCCESS. Exceptions are rethrown wrapped or turned
 * into WIFFLE_INTERRUPTED or WIFFLE_ERROR, depending on a controller-wide flag read at the start
 * of each call. Byte-array overloads wrap their input and delegate.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;

public class WssiteCAProxy extends WsWIFFLEServiceProxy
{
  //==========================================================================================
  //constructors/initialization
  //==========================================================================================
  //default connstructor
  /**
   * Creates an instance of a specifies service
   */
  public WssiteCAProxy(WsConfigServiceProxy proxy)
  {
    // Binds this proxy to the service name "WssiteCA", reached through the given configuration
    // service proxy.
    super("WssiteCA", proxy);
  }

  //==========================================================================================
  //connstructor to use for standalone services
  /**
   * Creates an instance of a named service listening on given address
   * @param addr the object address to send messages to
   */
  public WssiteCAProxy(WsWIFFLEObjectAddress addr)
  {
    // Same service name, but messages go straight to the given object address.
    super("WssiteCA", addr);
  }
  //==========================================================================================
  //methods
  //==========================================================================================
  /**
   * Calls the Proxy Version method
   * @return the version of the implementation class
   */
  public int GetProxyVersion()
  {
    // Fixed version number reported by this proxy class.
    return 2;
  }

  //==========================================================================================

  /**
   * This function initializes the CA
   */
  public int Init()
  {
    // The flag is read once before the call, so both catch blocks use the same setting.
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      // Only the tag is sent; this call takes no inputs and returns only a status, so there is no
      // success branch.
      message.AddStringParameter("Init1");

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      return error;
    }
    catch(InterruptedException ie)
    {
      // Interruption maps to WIFFLE_INTERRUPTED without printing, unlike the generic case below.
      if(throwErrors) throw new RuntimeException(ie);
      else return WIFFLE_INTERRUPTED;
    }
    catch(Exception e)
    {
      // Other failures are printed and reported as WIFFLE_ERROR when throwing is off.
      if(throwErrors) throw new RuntimeException(e);
      e.printStackTrace();
      return WIFFLE_ERROR;
    }
  }
  //==========================================================================================

  /**
   * This service accepts a certificate request and returns the response data.
   */
  public int RequestCertificate(/* ejs~(in)~*/ WsWIFFLERawData certReq,
                                 /* ejs~(out)~*/ WsWIFFLERawData certResp)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("RequestCertificate1");
      // The request bytes go as a single raw-data parameter right after the tag.
      certReq.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
        // certResp is filled only on success; otherwise it keeps its previous contents.
        certResp.GetFromMessage(response);
      }
      return error;
    }
    catch(InterruptedException ie)
    {
      if(throwErrors) throw new RuntimeException(ie);
      else return WIFFLE_INTERRUPTED;
    }
    catch(Exception e)
    {
      if(throwErrors) throw new RuntimeException(e);
      e.printStackTrace();
      return WIFFLE_ERROR;
    }
  }

  public int RequestCertificate(byte[] certReq,
                                 /* ejs~(out)~*/ WsWIFFLERawData certResp)
  {
    // Wraps the byte array and returns the delegate's status unchanged.
    WsWIFFLERawData certReqParam = new WsWIFFLERawData(certReq);
    int errorCode = RequestCertificate(certReqParam, certResp);
    return errorCode;
  }
  //==========================================================================================

  /**
   * This service retrieves the CA certificate.
   */
  public int GetCACertificate(/* ejs~(out)~*/ WsWIFFLERawData caCert)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetCACertificate1");

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
        // The certificate follows the status in the reply and is read only on success.
        caCert.GetFromMessage(response);
      }
      return error;
    }
    catch(InterruptedException ie)
    {
      if(throwErrors) throw new RuntimeException(ie);
      else return WIFFLE_INTERRUPTED;
    }
    catch(Exception e)
    {
      if(throwErrors) throw new RuntimeException(e);
      e.printStackTrace();
      return WIFFLE_ERROR;
    }
  }
  //==========================================================================================

  /**
   * This service returns the WIFFLE disposition for a given component certificate.
   */
  public int GetWiffleDisposition(/* ejs~(in)~*/ WsWIFFLERawData componentCert,
                                   /* ejs~(out)~*/ WsWIFFLEUnsignedInteger wiffleDisposition)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetWiffleDisposition1");
      componentCert.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
        // The disposition value follows the status and is left unchanged on any non-success code.
        wiffleDisposition.GetFromMessage(response);
      }
      return error;
    }
    catch(InterruptedException ie)
    {
      if(throwErrors) throw new RuntimeException(ie);
      else return WIFFLE_INTERRUPTED;
    }
    catch(Exception e)
    {
      if(throwErrors) throw new RuntimeException(e);
      e.printStackTrace();
      return WIFFLE_ERROR;
    }
  }

  public int GetWiffleDisposition(byte[] componentCert,
                                   /* ejs~(out)~*/ WsWIFFLEUnsignedInteger wiffleDisposition)
  {
    // Wraps the byte array and returns the delegate's status unchanged.
    WsWIFFLERawData componentCertParam = new WsWIFFLERawData(componentCert);
    int errorCode = GetWiffleDisposition(componentCertParam, wiffleDisposition);
    return errorCode;
  }
}
