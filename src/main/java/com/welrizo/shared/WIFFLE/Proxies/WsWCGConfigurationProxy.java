/*
 * Client-side proxy for a remote service named "WsWCGConfiguration" that stores, fetches and
 * deletes per-WCG configuration records and free-text descriptions, each keyed by a uid string.
 * Every operation builds a WsWIFFLEMessage holding an operation tag followed by its inputs, passes
 * it to the inherited Send, and reads an integer status first from the reply. Out parameters are
 * filled from the reply only when that status equals WIFFLE_SUCCESS. The nested WsWCGConfig_wt
 * record writes and reads its five fields in one fixed order so it can travel as a single
 * parameter. Each remote call also has a String overload that wraps its text arguments and
 * delegates.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

/**
 * Typed proxy over WsWIFFLEServiceProxy; each call goes through the inherited Send and reports
 * results with the inherited status constants.
 */
public class WsWCGConfigurationProxy extends WsWIFFLEServiceProxy
{
  //ejs:wcg configuration data
  public static class WsWCGConfig_wt implements WsWIFFLECustomType
  {
     //ejs:host name
  public WsWIFFLEWideString hostName = new WsWIFFLEWideString();
     //ejs:port number
  public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
     //ejs:indicates that the wcg is part of a cluster
  public WsWIFFLEBoolean cluster = new WsWIFFLEBoolean();
     //ejs:proxy name
  public WsWIFFLEWideString proxyName = new WsWIFFLEWideString();
     //ejs:stores the eimUID
  public WsWIFFLEWideString eimUid = new WsWIFFLEWideString();

    //ejs:Methods
  public String GetHostName() {return hostName.getValue();}
  /**
   * Setters write through to the wrapped WIFFLE field objects, so the record's values live in
   * those objects; the getters read them back the same way.
   */
  public void SetHostName(String value) {hostName.setValue(value);}

  public int GetPort() {return port.getValue();}
  public void SetPort(int value) {port.setValue(value);}

  public boolean GetCluster() {return cluster.getValue();}
  public void SetCluster(boolean value) {cluster.setValue(value);}

  public String GetProxyName() {return proxyName.getValue();}
  public void SetProxyName(String value) {proxyName.setValue(value);}

  public String GetEimUid() {return eimUid.getValue();}
  public void SetEimUid(String value) {eimUid.setValue(value);}

    /**
     * Appends the fields in the order hostName, port, cluster, proxyName, eimUid. GetFromMessage
     * reads them back in that same order, so the two sequences must change together or every later
     * field would be read from the wrong position.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
  {
    hostName.AddToMessage(message);
    port.AddToMessage(message);
    cluster.AddToMessage(message);
    proxyName.AddToMessage(message);
    eimUid.AddToMessage(message);
  }

    /**
     * Called only after the status integer has been read, so the reply's read position already
     * sits at hostName; reads follow the same order AddToMessage writes.
     */
    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
  {
    hostName.GetFromMessage(response);
    port.GetFromMessage(response);
    cluster.GetFromMessage(response);
    proxyName.GetFromMessage(response);
    eimUid.GetFromMessage(response);
  }
  }
   //==========================================================================================
  //constructors/initialization
  //==========================================================================================
  //ejs:default connstructor
    /**
     * Creates an instance of a specifies service
    */
  public WsWCGConfigurationProxy(WsConfigServiceProxy proxy)
  {
    // Binds this proxy to the service name "WsWCGConfiguration", reached through the given
    // configuration service proxy.
    super("WsWCGConfiguration", proxy);
  }

  
     //==========================================================================================
    //ejs:connstructor to use for standalone services
    /**
     * Creates an instance of a named service listening on given address
     * @param addr the object address to send messages to
    */
  public WsWCGConfigurationProxy(WsWIFFLEObjectAddress addr)
  {
    // Same service name, but messages go straight to the given object address.
    super("WsWCGConfiguration", addr);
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
    return 1;
  }

  //==========================================================================================

    /**
     * This service will store the configuration data for a specific WCG.
    */
  public int SetWCGConfiguration(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(in)~*/ WsWCGConfig_wt data)
  {
    // The throw-or-return choice is read once before the call, so both catch blocks below use the
    // same setting even if it changes during Send.
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      // Operation tag goes first, then the inputs in the order uid, data.
      message.AddStringParameter("SetWCGConfiguration1");
      uid.AddToMessage(message);
      data.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      // The status code is the first value in every reply and must be read before any output.
      int error = response.GetIntParameter();
      // No output follows the status for this call, so success needs no further reads and the code
      // is returned as is.
      if(error == WIFFLE_SUCCESS)
      {
      }
      return error;
    }
    catch(InterruptedException ie)
    {
      // Interruption becomes either an unchecked exception or the WIFFLE_INTERRUPTED code, with no
      // stack trace printed. This catch must come before the Exception catch, since Java rejects a
      // subclass catch placed after its superclass.
      if(throwErrors) throw new RuntimeException(ie);
      else return WIFFLE_INTERRUPTED;
    }
    catch(Exception e)
    {
      // Any other failure, including an IOException while serializing, is rethrown wrapped when
      // throwing is enabled; otherwise it is printed and reported as WIFFLE_ERROR, so callers that
      // only check the return value see a code rather than an exception.
      if(throwErrors) throw new RuntimeException(e);
      e.printStackTrace();
      return WIFFLE_ERROR;
    }
  }

  public int SetWCGConfiguration(String uid, /* ejs~(in)~*/ WsWCGConfig_wt data)
    {
      // Wraps the plain uid and returns the delegate's status unchanged.
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      int errorCode = SetWCGConfiguration(uidParam, data);
    return errorCode;
  }
  //==========================================================================================

    /**
     * This service will fetch the stored configuration data for a specific WCG.
    */
  public int GetWCGConfiguration(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(out)~*/ WsWCGConfig_wt data)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetWCGConfiguration1");
      uid.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      // On a non-success status, data is left untouched and keeps whatever values it held before,
      // so callers must check the return value before trusting its fields.
      if(error == WIFFLE_SUCCESS)
      {
        data.GetFromMessage(response);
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

  /**
   * data stays the caller's own object and is filled in place on success.
   */
  public int GetWCGConfiguration(String uid, /* ejs~(out)~*/ WsWCGConfig_wt data)
    {
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      int errorCode = GetWCGConfiguration(uidParam, data);
    return errorCode;
  }
  //==========================================================================================

    /**
     * This service will delete the stored configuration data for a specific WCG.
    */
  public int DeleteWCGConfiguration(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(in)~*/ WsWCGConfig_wt data)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("DeleteWCGConfiguration1");
      uid.AddToMessage(message);
      // The whole configuration record is sent along with the uid, not just the key.
      data.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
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

  public int DeleteWCGConfiguration(String uid, /* ejs~(in)~*/ WsWCGConfig_wt data)
    {
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      int errorCode = DeleteWCGConfiguration(uidParam, data);
    return errorCode;
  }
  //==========================================================================================

    /**
     * This service will fetch the description user has stored for a specific WCG.
    */
  public int GetWCGDescription(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(out)~*/ WsWIFFLEWideString description)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetWCGDescription1");
      uid.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
        // description is overwritten only on success; on any other status it keeps its previous
        // value.
        description.GetFromMessage(response);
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

  public int GetWCGDescription(String uid, /* ejs~(out)~*/ WsWIFFLEWideString description)
    {
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      int errorCode = GetWCGDescription(uidParam, description);
    return errorCode;
  }
  //==========================================================================================

    /**
     * This service will store the description user has entered for a specific WCG.
    */
  public int SetWCGDescription(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(in)~*/ WsWIFFLEWideString description)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetWCGDescription1");
      uid.AddToMessage(message);
      description.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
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

  /**
   * Wraps both strings and delegates, returning the same status.
   */
  public int SetWCGDescription(String uid, String description)
    {
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      WsWIFFLEWideString descriptionParam = new WsWIFFLEWideString(description);
      int errorCode = SetWCGDescription(uidParam, descriptionParam);
    return errorCode;
  }
  //==========================================================================================

    /**
     * This service will delete the description user has stored for a specific WCG.
    */
  public int DeleteWCGDescription(/* ejs~(in)~*/ WsWIFFLEWideString uid, /* ejs~(in)~*/ WsWIFFLEWideString description)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
    try
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("DeleteWCGDescription1");
      uid.AddToMessage(message);
      // The description travels with the uid, in that order after the tag.
      description.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);
      int error = response.GetIntParameter();
      if(error == WIFFLE_SUCCESS)
      {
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

  /**
   * Wraps both strings and delegates, returning the same status.
   */
  public int DeleteWCGDescription(String uid, String description)
    {
      WsWIFFLEWideString uidParam = new WsWIFFLEWideString(uid);
      WsWIFFLEWideString descriptionParam = new WsWIFFLEWideString(description);
      int errorCode = DeleteWCGDescription(uidParam, descriptionParam);
    return errorCode;
  }

}
