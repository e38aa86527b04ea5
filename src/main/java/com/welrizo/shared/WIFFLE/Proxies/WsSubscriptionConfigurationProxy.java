/*
 * Client-side proxy for a remote subscription configuration service. Each public operation builds
 * a WsWIFFLEMessage whose first parameter is an operation name such as GetLicenseInfo1, appends
 * any input arguments, sends it through the inherited Send, and reads an int status from the front
 * of the reply. Output arguments are filled from the rest of the reply only when that status
 * equals WIFFLE_SUCCESS, by reading into holders the caller supplies. The nested _wt classes are
 * the structured payloads; their AddToMessage and GetFromMessage write and read fields in one
 * fixed order that both ends of the exchange must share. Failures come back as WIFFLE_INTERRUPTED
 * or WIFFLE_ERROR, or as a RuntimeException when the controller is in throw mode.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Every remote call targets the service named WsSubscriptionConfiguration, which both constructors
 * fix. Each operation returns the service's status code rather than throwing, unless proxy-error
 * throwing is on when the call starts.
 */
public class WsSubscriptionConfigurationProxy extends WsWIFFLEServiceProxy
{
  /**
   * Serializable list of unsigned shorts, used for each of the four category lists in
   * WsLicenseInfo_wt. GetElementAt, the copying constructor and AddToMessage all cast elements to
   * WsWIFFLEUnsignedShort, so only that type may be stored, including through the inherited Vector
   * methods.
   */
  public static class WsPurchasedCategoryList_wt extends Vector implements WsWIFFLECustomType
  {
    /**
     * Starts empty; GetFromMessage or addElement fills it.
     */
    public WsPurchasedCategoryList_wt()
    {

    }

    /**
     * Copies the element references of v in index order, so the new list and v share the same
     * WsWIFFLEUnsignedShort objects. An empty v gives an empty list, a null v throws
     * NullPointerException, and an element of another type throws ClassCastException partway
     * through the copy.
     */
    public WsPurchasedCategoryList_wt(Vector v)
    {
      for (int i = 0; i < v.size(); i++)
      {
        WsWIFFLEUnsignedShort data = (WsWIFFLEUnsignedShort)v.elementAt(i);
        addElement(data);
      }
    }

    /**
     * Typed read of one element; an index outside 0 to size()-1 throws the usual
     * ArrayIndexOutOfBoundsException from Vector.
     */
    public WsWIFFLEUnsignedShort GetElementAt(int i) 
    {
      return (WsWIFFLEUnsignedShort)super.elementAt(i);
    }
    
    /**
     * The wire form is a count followed by each element in index order. For example, a list
     * holding 5, 9 and 12 writes int 3 and then the three shorts, while an empty list writes just
     * 0.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    {
      // The count must come first because GetFromMessage reads it to know how many shorts follow;
      // without it the reader could not find where the list ends and the next field begins.
      message.AddIntParameter(size());

      for (int i = 0; i < size(); i++)
      {
        WsWIFFLEUnsignedShort data = (WsWIFFLEUnsignedShort)elementAt(i);
        data.AddToMessage(message);
      }
     }

     /**
      * Reads the count, then that many shorts, appending each new object after any elements
      * already present. The list is not cleared, so reading a count of 3 into a list that already
      * holds 2 leaves 5 elements. A count of 0 or less reads nothing further.
      */
     public void GetFromMessage(WsWIFFLEMessage response) throws IOException
     {
        int s = response.GetIntParameter();

        for (int i = 0; i < s; i++)
        {
          // A fresh holder is made for every element so that each list entry is a separate object
          // rather than one shared, overwritten instance.
          WsWIFFLEUnsignedShort data = new WsWIFFLEUnsignedShort();
          data.GetFromMessage(response);
          addElement(data);
        }
     }
  }

  /**
   * License payload for GetLicenseInfo1 and SetLicenseInfo1. It holds a key string, three unsigned
   * counts, seventeen purchase flags, four category lists and a token string, all in public
   * wire-type fields that callers can also reach directly instead of going through the accessors.
   */
  public static class WsLicenseInfo_wt implements WsWIFFLECustomType
  {
    /**
     * Every field is created at construction, so a fresh instance can be passed straight to
     * GetLicenseInfo or serialized without null checks.
     */
    public  WsWIFFLEWideString licenseKey = new WsWIFFLEWideString();
    public  WsWIFFLEUnsignedInteger licensedUsers = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEUnsignedInteger remoteUsers = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEUnsignedInteger expirationDate = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEBoolean bandwidthPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean protocolPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean centralPolicyPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean snmpPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean RTUPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean delegatedAdminPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean delegatedReportingPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean selectiveLoggingPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean anonymousLoggingPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean auditingPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean alertingPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean HTTPAnyPortPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean citrixPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean selectiveManualAuthPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean disableMeteringPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean DSSPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean hybridPurchased = new WsWIFFLEBoolean();
    public  WsPurchasedCategoryList_wt purchasedProtocolCategories = new  WsPurchasedCategoryList_wt();
    public  WsPurchasedCategoryList_wt monitorOnlyProtocolCategories = new  WsPurchasedCategoryList_wt();
    public  WsPurchasedCategoryList_wt purchasedCategories = new  WsPurchasedCategoryList_wt();
    public  WsPurchasedCategoryList_wt monitorOnlyCategories = new  WsPurchasedCategoryList_wt();
    public  WsWIFFLEWideString hybridSecurityToken = new WsWIFFLEWideString();

    /**
     * Scalar accessors read or write the value inside the existing holder, so the holder object
     * itself is never replaced and AddToMessage and GetFromMessage keep working on the same
     * instances.
     */
    public String GetLicenseKey() 
    { 
      return licenseKey.getValue(); 
    }

    public void SetLicenseKey(String value) 
    {
      licenseKey.setValue(value);
    }

    /**
     * Count and expiration getters return the holder's value as a long.
     */
    public long GetLicensedUsers() 
    { 
      return licensedUsers.getValue(); 
    }

    public void SetLicensedUsers(long value) 
    {
      licensedUsers.setValue(value);
    }

    public long GetRemoteUsers() 
    { 
      return remoteUsers.getValue(); 
    }

    public void SetRemoteUsers(long value) 
    {
      remoteUsers.setValue(value);
    }

    public long GetExpirationDate() 
    { 
      return expirationDate.getValue(); 
    }

    public void SetExpirationDate(long value) 
    {
      expirationDate.setValue(value);
    }

    public boolean GetBandwidthPurchased() 
    { 
      return bandwidthPurchased.getValue(); 
    }

    public void SetBandwidthPurchased(boolean value) 
    {
      bandwidthPurchased.setValue(value);
    }

    public boolean GetProtocolPurchased() 
    { 
      return protocolPurchased.getValue(); 
    }

    public void SetProtocolPurchased(boolean value) 
    {
      protocolPurchased.setValue(value);
    }

    public boolean GetCentralPolicyPurchased() 
    { 
      return centralPolicyPurchased.getValue(); 
    }

    public void SetCentralPolicyPurchased(boolean value) 
    {
      centralPolicyPurchased.setValue(value);
    }

    public boolean GetSnmpPurchased() 
    { 
      return snmpPurchased.getValue(); 
    }

    public void SetSnmpPurchased(boolean value) 
    {
      snmpPurchased.setValue(value);
    }

    public boolean GetRTUPurchased() 
    { 
      return RTUPurchased.getValue(); 
    }

    public void SetRTUPurchased(boolean value) 
    {
      RTUPurchased.setValue(value);
    }

    public boolean GetDelegatedAdminPurchased() 
    { 
      return delegatedAdminPurchased.getValue(); 
    }

    public void SetDelegatedAdminPurchased(boolean value) 
    {
      delegatedAdminPurchased.setValue(value);
    }

    public boolean GetDelegatedReportingPurchased() 
    { 
      return delegatedReportingPurchased.getValue(); 
    }

    public void SetDelegatedReportingPurchased(boolean value) 
    {
      delegatedReportingPurchased.setValue(value);
    }

    public boolean GetSelectiveLoggingPurchased() 
    { 
      return selectiveLoggingPurchased.getValue(); 
    }

    public void SetSelectiveLoggingPurchased(boolean value) 
    {
      selectiveLoggingPurchased.setValue(value);
    }

    public boolean GetAnonymousLoggingPurchased() 
    { 
      return anonymousLoggingPurchased.getValue(); 
    }

    public void SetAnonymousLoggingPurchased(boolean value) 
    {
      anonymousLoggingPurchased.setValue(value);
    }

    public boolean GetAuditingPurchased() 
    { 
      return auditingPurchased.getValue(); 
    }

    public void SetAuditingPurchased(boolean value) 
    {
      auditingPurchased.setValue(value);
    }

    public boolean GetAlertingPurchased() 
    { 
      return alertingPurchased.getValue(); 
    }

    public void SetAlertingPurchased(boolean value) 
    {
      alertingPurchased.setValue(value);
    }

    public boolean GetHTTPAnyPortPurchased() 
    { 
      return HTTPAnyPortPurchased.getValue(); 
    }

    public void SetHTTPAnyPortPurchased(boolean value) 
    {
      HTTPAnyPortPurchased.setValue(value);
    }

    public boolean GetCitrixPurchased() 
    { 
      return citrixPurchased.getValue(); 
    }

    public void SetCitrixPurchased(boolean value) 
    {
      citrixPurchased.setValue(value);
    }

    public boolean GetSelectiveManualAuthPurchased() 
    { 
      return selectiveManualAuthPurchased.getValue(); 
    }

    public void SetSelectiveManualAuthPurchased(boolean value) 
    {
      selectiveManualAuthPurchased.setValue(value);
    }

    public boolean GetDisableMeteringPurchased() 
    { 
      return disableMeteringPurchased.getValue(); 
    }

    public void SetDisableMeteringPurchased(boolean value) 
    {
      disableMeteringPurchased.setValue(value);
    }

    public boolean GetDSSPurchased() 
    { 
      return DSSPurchased.getValue(); 
    }

    public void SetDSSPurchased(boolean value) 
    {
      DSSPurchased.setValue(value);
    }

    public boolean GetHybridPurchased() 
    { 
      return hybridPurchased.getValue(); 
    }

    public void SetHybridPurchased(boolean value) 
    {
      hybridPurchased.setValue(value);
    }

    /**
     * List accessors differ from the scalar ones. The getter returns the live list, so edits
     * through it change this object, and the setter swaps the reference itself. The value passed
     * must not be null, because AddToMessage and GetFromMessage call straight into each list.
     */
    public WsPurchasedCategoryList_wt GetPurchasedProtocolCategories() 
    { 
      return purchasedProtocolCategories; 
    }

    public void SetPurchasedProtocolCategories(WsPurchasedCategoryList_wt value) 
    {
      purchasedProtocolCategories = value;
    }

    public WsPurchasedCategoryList_wt GetMonitorOnlyProtocolCategories() 
    { 
      return monitorOnlyProtocolCategories; 
    }

    public void SetMonitorOnlyProtocolCategories(WsPurchasedCategoryList_wt value) 
    {
      monitorOnlyProtocolCategories = value;
    }

    public WsPurchasedCategoryList_wt GetPurchasedCategories() 
    { 
      return purchasedCategories; 
    }

    public void SetPurchasedCategories(WsPurchasedCategoryList_wt value) 
    {
      purchasedCategories = value;
    }

    public WsPurchasedCategoryList_wt GetMonitorOnlyCategories() 
    { 
      return monitorOnlyCategories; 
    }

    public void SetMonitorOnlyCategories(WsPurchasedCategoryList_wt value) 
    {
      monitorOnlyCategories = value;
    }

    public String GetHybridSecurityToken() 
    { 
      return hybridSecurityToken.getValue(); 
    }

    public void SetHybridSecurityToken(String value) 
    {
      hybridSecurityToken.setValue(value);
    }

    /**
     * Field order here is the wire layout: licenseKey, the three counts, the seventeen flags, the
     * four lists each as a count plus shorts, then hybridSecurityToken. Reordering, adding or
     * removing a field changes the layout, so GetFromMessage and the service must be changed to
     * match.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      licenseKey.AddToMessage(message);
      licensedUsers.AddToMessage(message);
      remoteUsers.AddToMessage(message);
      expirationDate.AddToMessage(message);
      bandwidthPurchased.AddToMessage(message);
      protocolPurchased.AddToMessage(message);
      centralPolicyPurchased.AddToMessage(message);
      snmpPurchased.AddToMessage(message);
      RTUPurchased.AddToMessage(message);
      delegatedAdminPurchased.AddToMessage(message);
      delegatedReportingPurchased.AddToMessage(message);
      selectiveLoggingPurchased.AddToMessage(message);
      anonymousLoggingPurchased.AddToMessage(message);
      auditingPurchased.AddToMessage(message);
      alertingPurchased.AddToMessage(message);
      HTTPAnyPortPurchased.AddToMessage(message);
      citrixPurchased.AddToMessage(message);
      selectiveManualAuthPurchased.AddToMessage(message);
      disableMeteringPurchased.AddToMessage(message);
      DSSPurchased.AddToMessage(message);
      hybridPurchased.AddToMessage(message);
      // Each list writes its own count before its elements, so the four lists may differ in length
      // without extra framing.
      purchasedProtocolCategories.AddToMessage(message);
      monitorOnlyProtocolCategories.AddToMessage(message);
      purchasedCategories.AddToMessage(message);
      monitorOnlyCategories.AddToMessage(message);
      hybridSecurityToken.AddToMessage(message);
    }

    /**
     * Reads back in exactly the order AddToMessage writes. Because the category lists append to
     * whatever they already hold, reading into a reused instance grows those lists rather than
     * replacing them.
     */
    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      licenseKey.GetFromMessage(response);
      licensedUsers.GetFromMessage(response);
      remoteUsers.GetFromMessage(response);
      expirationDate.GetFromMessage(response);
      bandwidthPurchased.GetFromMessage(response);
      protocolPurchased.GetFromMessage(response);
      centralPolicyPurchased.GetFromMessage(response);
      snmpPurchased.GetFromMessage(response);
      RTUPurchased.GetFromMessage(response);
      delegatedAdminPurchased.GetFromMessage(response);
      delegatedReportingPurchased.GetFromMessage(response);
      selectiveLoggingPurchased.GetFromMessage(response);
      anonymousLoggingPurchased.GetFromMessage(response);
      auditingPurchased.GetFromMessage(response);
      alertingPurchased.GetFromMessage(response);
      HTTPAnyPortPurchased.GetFromMessage(response);
      citrixPurchased.GetFromMessage(response);
      selectiveManualAuthPurchased.GetFromMessage(response);
      disableMeteringPurchased.GetFromMessage(response);
      DSSPurchased.GetFromMessage(response);
      hybridPurchased.GetFromMessage(response);
      purchasedProtocolCategories.GetFromMessage(response);
      monitorOnlyProtocolCategories.GetFromMessage(response);
      purchasedCategories.GetFromMessage(response);
      monitorOnlyCategories.GetFromMessage(response);
      hybridSecurityToken.GetFromMessage(response);
    }
  }

  /**
   * Smaller license payload used by the GetLicenseInfo2 and SetLicenseInfo2 overloads, holding a
   * key, two counts and three flags. Its scalar accessors update the value inside each existing
   * holder.
   */
  public static class WsCAMLicenseInfo_wt implements WsWIFFLECustomType
  {
    public  WsWIFFLEWideString licenseKey = new WsWIFFLEWideString();
    public  WsWIFFLEUnsignedInteger licensedUsers = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEUnsignedInteger expirationDate = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEBoolean CAMPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean IVMPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean RTUPurchased = new WsWIFFLEBoolean();

    public String GetLicenseKey() 
    { 
      return licenseKey.getValue(); 
    }

    public void SetLicenseKey(String value) 
    {
      licenseKey.setValue(value);
    }

    public long GetLicensedUsers() 
    { 
      return licensedUsers.getValue(); 
    }

    public void SetLicensedUsers(long value) 
    {
      licensedUsers.setValue(value);
    }

    public long GetExpirationDate() 
    { 
      return expirationDate.getValue(); 
    }

    public void SetExpirationDate(long value) 
    {
      expirationDate.setValue(value);
    }

    public boolean GetCAMPurchased() 
    { 
      return CAMPurchased.getValue(); 
    }

    public void SetCAMPurchased(boolean value) 
    {
      CAMPurchased.setValue(value);
    }

    public boolean GetIVMPurchased() 
    { 
      return IVMPurchased.getValue(); 
    }

    public void SetIVMPurchased(boolean value) 
    {
      IVMPurchased.setValue(value);
    }

    public boolean GetRTUPurchased() 
    { 
      return RTUPurchased.getValue(); 
    }

    public void SetRTUPurchased(boolean value) 
    {
      RTUPurchased.setValue(value);
    }

    /**
     * The wire order is licenseKey, licensedUsers, expirationDate, then the three flags in
     * declaration order, and GetFromMessage mirrors it field for field.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      licenseKey.AddToMessage(message);
      licensedUsers.AddToMessage(message);
      expirationDate.AddToMessage(message);
      CAMPurchased.AddToMessage(message);
      IVMPurchased.AddToMessage(message);
      RTUPurchased.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      licenseKey.GetFromMessage(response);
      licensedUsers.GetFromMessage(response);
      expirationDate.GetFromMessage(response);
      CAMPurchased.GetFromMessage(response);
      IVMPurchased.GetFromMessage(response);
      RTUPurchased.GetFromMessage(response);
    }
  }

  /**
   * Payload for the GetLicenseInfo3 and SetLicenseInfo3 overloads. It carries no key or user
   * count, only an expiration value followed by six flags.
   */
  public static class WsWTGLicenseInfo_wt implements WsWIFFLECustomType
  {
    public  WsWIFFLEUnsignedInteger expirationDate = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEBoolean ThreatPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean RTCPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean SSLPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean ProxyPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean DSSPurchased = new WsWIFFLEBoolean();
    public  WsWIFFLEBoolean SophosPurchased = new WsWIFFLEBoolean();
    

    public long GetExpirationDate() 
    { 
      return expirationDate.getValue(); 
    }

    public void SetExpirationDate(long value) 
    {
      expirationDate.setValue(value);
    }

    public boolean GetThreatPurchased() 
    { 
      return ThreatPurchased.getValue(); 
    }

    public void SetThreatPurchased(boolean value) 
    {
      ThreatPurchased.setValue(value);
    }

    public boolean GetRTCPurchased() 
    { 
      return RTCPurchased.getValue(); 
    }

    public void SetRTCPurchased(boolean value) 
    {
      RTCPurchased.setValue(value);
    }

    public boolean GetSSLPurchased() 
    { 
      return SSLPurchased.getValue(); 
    }

    public void SetSSLPurchased(boolean value) 
    {
      SSLPurchased.setValue(value);
    }

    public boolean GetProxyPurchased() 
    { 
      return ProxyPurchased.getValue(); 
    }

    public void SetProxyPurchased(boolean value) 
    {
      ProxyPurchased.setValue(value);
    }

    public boolean GetDSSPurchased() 
    { 
      return DSSPurchased.getValue(); 
    }

    public void SetDSSPurchased(boolean value) 
    {
      DSSPurchased.setValue(value);
    }

   public boolean GetSophosPurchased() 
    { 
      return SophosPurchased.getValue(); 
    }

    public void SetSophosPurchased(boolean value) 
    {
      SophosPurchased.setValue(value);
    }

    /**
     * Writes expirationDate first and then the six flags in declaration order, which
     * GetFromMessage reads back identically.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      expirationDate.AddToMessage(message);  
      ThreatPurchased.AddToMessage(message);
      RTCPurchased.AddToMessage(message);
      SSLPurchased.AddToMessage(message);
      ProxyPurchased.AddToMessage(message);
      DSSPurchased.AddToMessage(message);
      SophosPurchased.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      expirationDate.GetFromMessage(response);
      ThreatPurchased.GetFromMessage(response);
      RTCPurchased.GetFromMessage(response);
      SSLPurchased.GetFromMessage(response);
      ProxyPurchased.GetFromMessage(response);
      DSSPurchased.GetFromMessage(response);
      SophosPurchased.GetFromMessage(response);
    }
  }
  
  /**
   * Pair of unsigned usage counts. SetLicenseUsage sends it after a uid, and GetLicenseUsage reads
   * it back from the reply.
   */
  public static class WsLicenseUsage_wt implements WsWIFFLECustomType
  {
    public  WsWIFFLEUnsignedInteger currentWeek = new WsWIFFLEUnsignedInteger();
    public  WsWIFFLEUnsignedInteger prevWeek = new WsWIFFLEUnsignedInteger();

    public long GetCurrentWeek() 
    { 
      return currentWeek.getValue(); 
    }

    public void SetCurrentWeek(long value) 
    {
      currentWeek.setValue(value);
    }

    public long GetPrevWeek() 
    { 
      return prevWeek.getValue(); 
    }

    public void SetPrevWeek(long value) 
    {
      prevWeek.setValue(value);
    }

    /**
     * currentWeek goes before prevWeek on the wire, and GetFromMessage reads them in the same
     * order.
     */
    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      currentWeek.AddToMessage(message);
      prevWeek.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      currentWeek.GetFromMessage(response);
      prevWeek.GetFromMessage(response);
    }
  }

  /**
   * Combines a uid with a nested usage record. Because the record serializes inline, the wire form
   * is uid, currentWeek, prevWeek with no separate header.
   */
  public static class WsLicenseUsageNotify_wt implements WsWIFFLECustomType
  {
    public  WsWIFFLEWideString uid = new WsWIFFLEWideString();
    public  WsLicenseUsage_wt usage = new WsLicenseUsage_wt();

    public String GetUid() 
    { 
      return uid.getValue(); 
    }

    public void SetUid(String value) 
    {
      uid.setValue(value);
    }

    public WsLicenseUsage_wt GetUsage() 
    { 
      return usage; 
    }

    /**
     * Replaces the nested record reference. The value must be non-null, since both AddToMessage
     * and GetFromMessage call into it.
     */
    public void SetUsage(WsLicenseUsage_wt value) 
    {
      usage = value;
    }

    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      uid.AddToMessage(message);
      usage.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      uid.GetFromMessage(response);
      usage.GetFromMessage(response);
    }
  }
  
  /**
   * Single-flag payload exchanged by SetGUILicenseInfo1 and GetGUILicenseInfo1.
   */
  public static class WsGUILicenseInfo_wt implements WsWIFFLECustomType
  {
    // If true, the subscription needed dlg will not be shown.
    public WsWIFFLEBoolean hideSubscriptionNeededDialog = new WsWIFFLEBoolean();

    public boolean GetHideSubscriptionNeededDialog() 
    { 
      return hideSubscriptionNeededDialog.getValue(); 
    }

    public void SetHideSubscriptionNeededDialog(boolean value) 
    {
      hideSubscriptionNeededDialog.setValue(value);
    }

    public void AddToMessage(WsWIFFLEMessage message) throws IOException
    { 
      hideSubscriptionNeededDialog.AddToMessage(message);
    }

    public void GetFromMessage(WsWIFFLEMessage response) throws IOException
    {
      hideSubscriptionNeededDialog.GetFromMessage(response);
    }
  }
  
  /**
   * Reaches the service through an existing config service proxy.
   */
  public WsSubscriptionConfigurationProxy(WsConfigServiceProxy proxy)
  {
    super("WsSubscriptionConfiguration",proxy);
  }

  /**
   * Targets an explicit object address instead of going through a config service proxy.
   */
  public WsSubscriptionConfigurationProxy(WsWIFFLEObjectAddress addr)
  {
    super("WsSubscriptionConfiguration",addr);
  }

  /**
   * Returned as a constant, without any message exchange.
   */
  public int GetProxyVersion() { return 17; }

  /**
   * Sends only the operation name and returns the status at the front of the reply; nothing else
   * is read from the response.
   */
  public int SetDefaultLicenseInfo()
  {
    // The throw mode is sampled once before the call, so a change made while the call is in
    // progress does not affect how this call reports failure. Every operation below follows the
    // same pattern.
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      // The operation name must be the first parameter. Its numeric suffix tells overloads apart,
      // as GetLicenseInfo1, 2 and 3 show.
      message.AddStringParameter("SetDefaultLicenseInfo1");
      
      // Send returns the service's reply message, whose first int is read as the status.
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      return error;
    }
    catch (InterruptedException ie)
    {
      // In throw mode the interruption is wrapped in an unchecked RuntimeException; otherwise it
      // becomes the WIFFLE_INTERRUPTED status.
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      // Any other failure, including IOException from encoding or decoding and runtime errors such
      // as a null argument, is wrapped in throw mode. Otherwise its stack trace is printed and the
      // call returns WIFFLE_ERROR.
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Fills the caller's info from the reply only when the status is WIFFLE_SUCCESS, and leaves it
   * untouched for any other status. If decoding fails partway, info keeps the fields already read
   * and WIFFLE_ERROR is returned, or a RuntimeException is thrown in throw mode.
   */
  public int GetLicenseInfo(WsLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetLicenseInfo1");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      // Status comes first and payload after, and the payload is read only on success, so an error
      // reply needs to carry nothing beyond its code.
      if (error == WIFFLE_SUCCESS)
      {
            info.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Serializes the whole info after the operation name and returns the service's status; no reply
   * payload is read.
   */
  public int SetLicenseInfo(WsLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetLicenseInfo1");
      // Arguments follow the operation name in parameter order. A null info throws
      // NullPointerException here, which the generic catch turns into WIFFLE_ERROR.
      info.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * The static argument type selects this overload. A WsCAMLicenseInfo_wt argument sends
   * GetLicenseInfo2 and, on success, reads the six-field layout of that class.
   */
  public int GetLicenseInfo(WsCAMLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetLicenseInfo2");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            info.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Writes the six-field WsCAMLicenseInfo_wt layout under SetLicenseInfo2 and returns only the
   * status.
   */
  public int SetLicenseInfo(WsCAMLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetLicenseInfo2");
      info.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Third overload, which sends GetLicenseInfo3 and reads the seven-field WsWTGLicenseInfo_wt
   * layout when the status is WIFFLE_SUCCESS.
   */
  public int GetLicenseInfo(WsWTGLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetLicenseInfo3");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            info.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Writes the seven-field WsWTGLicenseInfo_wt layout under SetLicenseInfo3.
   */
  public int SetLicenseInfo(WsWTGLicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetLicenseInfo3");
      info.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Reads only the key string into the caller's holder, on success. GetLicenseInfo with a
   * WsLicenseInfo_wt also returns a key, as the first field of its larger payload.
   */
  public int GetLicenseKey(WsWIFFLEWideString key)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetLicenseKey1");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            key.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Sends the key as its single wide-string argument and reads nothing back but the status.
   */
  public int SetLicenseKey(WsWIFFLEWideString key)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetLicenseKey1");
      key.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  /**
   * Wraps the Java string in a new WsWIFFLEWideString and delegates, so status codes and failure
   * handling are exactly those of the holder overload.
   */
  public int SetLicenseKey(String key)
  {
    int errorCode = SetLicenseKey(new WsWIFFLEWideString(key));
    return errorCode;
  }

  /**
   * Sends the uid as the only argument and, on success, reads the reply's two counts into usage. A
   * null usage fails only when the status is success, and that NullPointerException then becomes
   * WIFFLE_ERROR, or a RuntimeException in throw mode.
   */
  public int GetLicenseUsage(WsWIFFLEWideString uid, WsLicenseUsage_wt usage)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetLicenseUsage1");
      uid.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            usage.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  /**
   * Wraps uid in a new WsWIFFLEWideString and delegates to the holder overload.
   */
  public int GetLicenseUsage(String uid, WsLicenseUsage_wt usage)
  {
    int errorCode = GetLicenseUsage(new WsWIFFLEWideString(uid), usage);
    return errorCode;
  }

  /**
   * Writes uid and then usage, which comes out as currentWeek then prevWeek, the same sequence
   * WsLicenseUsageNotify_wt produces for its own fields.
   */
  public int SetLicenseUsage(WsWIFFLEWideString uid, WsLicenseUsage_wt usage)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetLicenseUsage1");
      uid.AddToMessage(message);
      usage.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  /**
   * Wraps uid in a new WsWIFFLEWideString and delegates to the holder overload.
   */
  public int SetLicenseUsage(String uid, WsLicenseUsage_wt usage)
  {
    int errorCode = SetLicenseUsage(new WsWIFFLEWideString(uid), usage);
    return errorCode;
  }

  /**
   * Sends the suite as one unsigned integer after the operation name.
   */
  public int SetProductSuite(WsWIFFLEUnsignedInteger suite)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetProductSuite1");
      suite.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  /**
   * Wraps the long in a new WsWIFFLEUnsignedInteger and delegates; any range handling belongs to
   * that holder.
   */
  public int SetProductSuite(long suite)
  {
    int errorCode = SetProductSuite(new WsWIFFLEUnsignedInteger(suite));
    return errorCode;
  }

  /**
   * On success, reads one unsigned integer from the reply into the caller's suite holder; on any
   * other status the holder keeps its previous value.
   */
  public int GetProductSuite(WsWIFFLEUnsignedInteger suite)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetProductSuite1");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            suite.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * Sends the product code as one unsigned integer under SetInstalledProduct1.
   */
  public int SetInstalledProduct(WsWIFFLEUnsignedInteger prodCode)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetInstalledProduct1");
      prodCode.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  /**
   * Wraps the long in a new WsWIFFLEUnsignedInteger and delegates to the holder overload.
   */
  public int SetInstalledProduct(long prodCode)
  {
    int errorCode = SetInstalledProduct(new WsWIFFLEUnsignedInteger(prodCode));
    return errorCode;
  }

  /**
   * On success, reads one unsigned integer into prodCode; on any other status prodCode keeps its
   * previous value.
   */
  public int GetInstalledProduct(WsWIFFLEUnsignedInteger prodCode)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetInstalledProduct1");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            prodCode.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
  
  /**
   * Sends the single hideSubscriptionNeededDialog flag and reads nothing back but the status.
   */
  public int SetGUILicenseInfo(WsGUILicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("SetGUILicenseInfo1");
      info.AddToMessage(message);

      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }

  /**
   * On success, reads the one flag into the caller's info; on any other status info keeps its
   * previous value.
   */
  public int GetGUILicenseInfo(WsGUILicenseInfo_wt info)
  {
    boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
    try 
    {
      WsWIFFLEMessage message = new WsWIFFLEMessage();
      message.AddStringParameter("GetGUILicenseInfo1");
      
      WsWIFFLEMessage response = Send(message);

      int error = response.GetIntParameter();
      
      if (error == WIFFLE_SUCCESS)
      {
            info.GetFromMessage(response);
      }

      return error;
    }
    catch (InterruptedException ie)
    {
      if (throwErrors)
      {
        throw new RuntimeException(ie);
      }
      return WIFFLE_INTERRUPTED;
    }
    catch (Exception e)
    {
      if (throwErrors)
      {
        throw new RuntimeException(e);
      }
      e.printStackTrace();
      return WIFFLE_ERROR;
    } 
  }
}
