package com.welrizo.shared.WIFFLE.Proxies;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Nested types here are wire records for this service. Each writes its fields to a message and
 * reads them back in one fixed order, so both sides must agree on field order and types.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy {
  
  
  /**
   * A Vector of WsItem_t values that goes over the wire as a count followed by the items. Elements
   * that are not WsItem_t fail with ClassCastException when copied, read or written.
   */
  public static class WsItems extends Vector
	implements WsWIFFLECustomType {
	
	
	public WsItems() {
	}
    
	
	/**
	 * Copies the elements of v one by one. Each element is cast to WsItem_t, so a vector holding
	 * anything else throws ClassCastException part way through, leaving the elements before it
	 * added.
	 */
	public WsItems(Vector v) {
		for (int i = 0; i < v.size(); i++) {
			WsItem_t data = (WsItem_t) v.elementAt(i);
			
			addElement(data);
		}
	}
    
	
	/**
	 * Typed access to one element. An index outside 0 to size()-1 throws the Vector index
	 * exception.
	 */
	public WsItem_t GetElementAt(int i) {
	    return (WsItem_t) super.elementAt(i);
	}
    
	
	// Writes the item count, then each item in order.
	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		// The count is written as an int before the items, so the reader knows how many items
		// follow. An empty list writes just a count of 0.
		message.AddIntParameter(size());
		
		for (int i = 0; i < size(); i++) {
			WsItem_t data = (WsItem_t) elementAt(i);
			
			data.AddToMessage(message);
		}
	}
	
	
	// Reads the item count, then that many items, appending them.
	public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
		// Items read here are appended, so a list that already holds elements ends up with old and
		// new together. Clear it first if only the message contents are wanted.
		int s = response.GetIntParameter();
		
		// A count of 0 or less reads no items.
		for (int i = 0; i < s; i++) {
			// A fresh object for each item, so the elements never share state.
			WsItem_t data = new WsItem_t();
			data.GetFromMessage(response);
		
			addElement(data);
		}
	}
	
  }

  
  /**
   * A record of one station. Every field starts as a new wrapper object, so none is null until a
   * setter for a whole object replaces it.
   */
  public static class WsStationInfo_t 
  	implements WsWIFFLECustomType {
  	
  	
  	public WsWIFFLEUnsignedInteger m_nStationId = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEWideString m_strComputerName = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strCustomName = new WsWIFFLEWideString();
  	public WsWIFFLEUnsignedInteger m_nIp = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEWideString m_strDomain = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strClientId = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strLoggingUserName = new WsWIFFLEWideString();
  	public WsWIFFLEUnsignedShort m_nOpStatus = new WsWIFFLEUnsignedShort();
  	public WsWIFFLEUnsignedShort m_nFuncStatus = new WsWIFFLEUnsignedShort();
  	public WsWIFFLEUnsignedShort m_nInventoryStatus = new WsWIFFLEUnsignedShort();
  	public WsWIFFLEUnsignedInteger m_nDiscoveredDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nInventoryDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nLockedDownDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nExpressLockdownDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nCurrentHardwareDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nCurrentSoftwareDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nBaselineHardwareDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nBaselineSoftwareDate = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEWideString m_strClientVersion = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strPrimaryUser = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strComment = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strDepartment = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strLocation = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strAssetTag = new WsWIFFLEWideString();
  	/**
  	 * Written as a count followed by its items, unlike the fixed-size fields around it. A longer
  	 * list makes every later field start further into the message.
  	 */
  	public WsItems m_userDefined = new WsItems();
  	public WsWIFFLEWideString m_strComments = new WsWIFFLEWideString();
  	public WsWIFFLEUnsignedInteger m_nApplicationCount = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nExecutableCount = new WsWIFFLEUnsignedInteger();
  	/**
  	 * Together with m_userDefined, this field is held as an object rather than a plain value, and
  	 * its setter swaps the object itself.
  	 */
  	public WsEnumDeploymentStatus m_deploymentStatus = new WsEnumDeploymentStatus();
  	public WsWIFFLEUnsignedInteger m_rdlStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_rtlStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_rpStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nacMalCodeStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_firewallStatus = new WsWIFFLEUnsignedInteger();
  	
  	
  	/**
  	 * The getters and setters of plain values pass through to the wrapper's value. Setting one
  	 * changes the wrapper that is already in the field, so a caller that kept the wrapper sees the
  	 * change.
  	 */
  	public long GetM_nStationId() { return m_nStationId.getValue(); }	
  	public void SetM_nStationId(long value) { m_nStationId.setValue(value); }
  	
  	
  	public String GetM_strComputerName() { return m_strComputerName.getValue(); }	
  	public void SetM_strComputerName(String value) { m_strComputerName.setValue(value); }
  	
  	
  	public String GetM_strCustomName() { return m_strCustomName.getValue(); }	
  	public void SetM_strCustomName(String value) { m_strCustomName.setValue(value); }
  	
  	
  	public long GetM_nIp() { return m_nIp.getValue(); }	
  	public void SetM_nIp(long value) { m_nIp.setValue(value); }
  	
  	
  	public String GetM_strDomain() { return m_strDomain.getValue(); }	
  	public void SetM_strDomain(String value) { m_strDomain.setValue(value); }
  	
  	
  	public String GetM_strClientId() { return m_strClientId.getValue(); }	
  	public void SetM_strClientId(String value) { m_strClientId.setValue(value); }
  	
  	
  	public String GetM_strLoggingUserName() { return m_strLoggingUserName.getValue(); }	
  	public void SetM_strLoggingUserName(String value) { m_strLoggingUserName.setValue(value); }
  	
  	
  	/**
  	 * Unsigned shorts come out as int, and unsigned integers come out as long, so the full
  	 * unsigned range fits in the Java type.
  	 */
  	public int GetM_nOpStatus() { return m_nOpStatus.getValue(); }	
  	public void SetM_nOpStatus(int value) { m_nOpStatus.setValue(value); }
  	
  	
  	public int GetM_nFuncStatus() { return m_nFuncStatus.getValue(); }	
  	public void SetM_nFuncStatus(int value) { m_nFuncStatus.setValue(value); }
  	
  	
  	public int GetM_nInventoryStatus() { return m_nInventoryStatus.getValue(); }	
  	public void SetM_nInventoryStatus(int value) { m_nInventoryStatus.setValue(value); }
  	
  	
  	public long GetM_nDiscoveredDate() { return m_nDiscoveredDate.getValue(); }	
  	public void SetM_nDiscoveredDate(long value) { m_nDiscoveredDate.setValue(value); }
  	
  	
  	public long GetM_nInventoryDate() { return m_nInventoryDate.getValue(); }	
  	public void SetM_nInventoryDate(long value) { m_nInventoryDate.setValue(value); }
  	
  	
  	public long GetM_nLockedDownDate() { return m_nLockedDownDate.getValue(); }	
  	public void SetM_nLockedDownDate(long value) { m_nLockedDownDate.setValue(value); }
  	
  	
  	public long GetM_nExpressLockdownDate() { return m_nExpressLockdownDate.getValue(); }	
  	public void SetM_nExpressLockdownDate(long value) { m_nExpressLockdownDate.setValue(value); }
  	
  	
  	public long GetM_nCurrentHardwareDate() { return m_nCurrentHardwareDate.getValue(); }	
  	public void SetM_nCurrentHardwareDate(long value) { m_nCurrentHardwareDate.setValue(value); }
  	
  	
  	public long GetM_nCurrentSoftwareDate() { return m_nCurrentSoftwareDate.getValue(); }	
  	public void SetM_nCurrentSoftwareDate(long value) { m_nCurrentSoftwareDate.setValue(value); }
  	
  	
  	public long GetM_nBaselineHardwareDate() { return m_nBaselineHardwareDate.getValue(); }	
  	public void SetM_nBaselineHardwareDate(long value) { m_nBaselineHardwareDate.setValue(value); }
  	
  	
  	public long GetM_nBaselineSoftwareDate() { return m_nBaselineSoftwareDate.getValue(); }	
  	public void SetM_nBaselineSoftwareDate(long value) { m_nBaselineSoftwareDate.setValue(value); }
  	
  	
  	public String GetM_strClientVersion() { return m_strClientVersion.getValue(); }	
  	public void SetM_strClientVersion(String value) { m_strClientVersion.setValue(value); }
  	
  	
  	public String GetM_strPrimaryUser() { return m_strPrimaryUser.getValue(); }	
  	public void SetM_strPrimaryUser(String value) { m_strPrimaryUser.setValue(value); }
  	
  	
  	public String GetM_strComment() { return m_strComment.getValue(); }	
  	public void SetM_strComment(String value) { m_strComment.setValue(value); }
  	
  	
  	public String GetM_strDepartment() { return m_strDepartment.getValue(); }	
  	public void SetM_strDepartment(String value) { m_strDepartment.setValue(value); }
  	
  	
  	public String GetM_strLocation() { return m_strLocation.getValue(); }	
  	public void SetM_strLocation(String value) { m_strLocation.setValue(value); }
  	
  	
  	public String GetM_strAssetTag() { return m_strAssetTag.getValue(); }	
  	public void SetM_strAssetTag(String value) { m_strAssetTag.setValue(value); }
  	
  	
  	/**
  	 * Returns the list itself, so changes made through it show up in the next AddToMessage.
  	 */
  	public WsItems GetM_userDefined() { return m_userDefined; }	
  	/**
  	 * Replaces the list that is stored. A null value makes AddToMessage and GetFromMessage throw
  	 * NullPointerException when they reach this field.
  	 */
  	public void SetM_userDefined(WsItems value) { m_userDefined = value; }
  	
  	
  	public String GetM_strComments() { return m_strComments.getValue(); }	
  	public void SetM_strComments(String value) { m_strComments.setValue(value); }
  	
  	
  	public long GetM_nApplicationCount() { return m_nApplicationCount.getValue(); }	
  	public void SetM_nApplicationCount(long value) { m_nApplicationCount.setValue(value); }
  	
  	
  	public long GetM_nExecutableCount() { return m_nExecutableCount.getValue(); }	
  	public void SetM_nExecutableCount(long value) { m_nExecutableCount.setValue(value); }
  	
  	
  	public WsEnumDeploymentStatus GetM_deploymentStatus() { return m_deploymentStatus; }	
  	/**
  	 * Stores the object given. A null value makes serialization throw NullPointerException when it
  	 * reaches this field.
  	 */
  	public void SetM_deploymentStatus(WsEnumDeploymentStatus value) { m_deploymentStatus = value; }
  	
  	
  	public long GetM_rdlStatus() { return m_rdlStatus.getValue(); }	
  	public void SetM_rdlStatus(long value) { m_rdlStatus.setValue(value); }
  	
  	
  	public long GetM_rtlStatus() { return m_rtlStatus.getValue(); }	
  	public void SetM_rtlStatus(long value) { m_rtlStatus.setValue(value); }
  	
  	
  	public long GetM_rpStatus() { return m_rpStatus.getValue(); }	
  	public void SetM_rpStatus(long value) { m_rpStatus.setValue(value); }
  	
  	
  	public long GetM_nacMalCodeStatus() { return m_nacMalCodeStatus.getValue(); }	
  	public void SetM_nacMalCodeStatus(long value) { m_nacMalCodeStatus.setValue(value); }
  	
  	
  	public long GetM_firewallStatus() { return m_firewallStatus.getValue(); }	
  	public void SetM_firewallStatus(long value) { m_firewallStatus.setValue(value); }
  	
  	
  	/**
  	 * The field order here is the wire layout and has to match GetFromMessage line for line.
  	 * Moving, adding or dropping a field shifts every field after it for the reader.
  	 */
  	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
  		m_nStationId.AddToMessage(message);
  		m_strComputerName.AddToMessage(message);
  		m_strCustomName.AddToMessage(message);
  		m_nIp.AddToMessage(message);
  		m_strDomain.AddToMessage(message);
  		m_strClientId.AddToMessage(message);
  		m_strLoggingUserName.AddToMessage(message);
  		m_nOpStatus.AddToMessage(message);
  		m_nFuncStatus.AddToMessage(message);
  		m_nInventoryStatus.AddToMessage(message);
  		m_nDiscoveredDate.AddToMessage(message);
  		m_nInventoryDate.AddToMessage(message);
  		m_nLockedDownDate.AddToMessage(message);
  		m_nExpressLockdownDate.AddToMessage(message);
  		m_nCurrentHardwareDate.AddToMessage(message);
  		m_nCurrentSoftwareDate.AddToMessage(message);
  		m_nBaselineHardwareDate.AddToMessage(message);
  		m_nBaselineSoftwareDate.AddToMessage(message);
  		m_strClientVersion.AddToMessage(message);
  		m_strPrimaryUser.AddToMessage(message);
  		m_strComment.AddToMessage(message);
  		m_strDepartment.AddToMessage(message);
  		m_strLocation.AddToMessage(message);
  		m_strAssetTag.AddToMessage(message);
  		// The list is written as a count followed by its items, in the middle of the fixed fields.
  		m_userDefined.AddToMessage(message);
  		m_strComments.AddToMessage(message);
  		m_nApplicationCount.AddToMessage(message);
  		m_nExecutableCount.AddToMessage(message);
  		m_deploymentStatus.AddToMessage(message);
  		m_rdlStatus.AddToMessage(message);
  		m_rtlStatus.AddToMessage(message);
  		m_rpStatus.AddToMessage(message);
  		m_nacMalCodeStatus.AddToMessage(message);
  		m_firewallStatus.AddToMessage(message);
  	}
  	
  	
  	/**
  	 * Reads fields in the same order AddToMessage writes them. A reordered field is read into the
  	 * wrong member, with no error unless the types differ in size.
  	 */
  	public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
  		m_nStationId.GetFromMessage(response);
  		m_strComputerName.GetFromMessage(response);
  		m_strCustomName.GetFromMessage(response);
  		m_nIp.GetFromMessage(response);
  		m_strDomain.GetFromMessage(response);
  		m_strClientId.GetFromMessage(response);
  		m_strLoggingUserName.GetFromMessage(response);
  		m_nOpStatus.GetFromMessage(response);
  		m_nFuncStatus.GetFromMessage(response);
  		m_nInventoryStatus.GetFromMessage(response);
  		m_nDiscoveredDate.GetFromMessage(response);
  		m_nInventoryDate.GetFromMessage(response);
  		m_nLockedDownDate.GetFromMessage(response);
  		m_nExpressLockdownDate.GetFromMessage(response);
  		m_nCurrentHardwareDate.GetFromMessage(response);
  		m_nCurrentSoftwareDate.GetFromMessage(response);
  		m_nBaselineHardwareDate.GetFromMessage(response);
  		m_nBaselineSoftwareDate.GetFromMessage(response);
  		m_strClientVersion.GetFromMessage(response);
  		m_strPrimaryUser.GetFromMessage(response);
  		m_strComment.GetFromMessage(response);
  		m_strDepartment.GetFromMessage(response);
  		m_strLocation.GetFromMessage(response);
  		m_strAssetTag.GetFromMessage(response);
  		// Appends to the current list, so reading into an object that is reused adds to the items
  		// it already has.
  		m_userDefined.GetFromMessage(response);
  		m_strComments.GetFromMessage(response);
  		m_nApplicationCount.GetFromMessage(response);
  		m_nExecutableCount.GetFromMessage(response);
  		m_deploymentStatus.GetFromMessage(response);
  		m_rdlStatus.GetFromMessage(response);
  		m_rtlStatus.GetFromMessage(response);
  		m_rpStatus.GetFromMessage(response);
  		m_nacMalCodeStatus.GetFromMessage(response);
  		m_firewallStatus.GetFromMessage(response);
  	}
  	
  }


  /**
   * A record of one program entry, sent as an id followed by six wide strings in a fixed order.
   */
  public static class WsAddRemoveProgInf_t 
    implements WsWIFFLECustomType {
    
    
    public WsWIFFLEUnsignedInteger m_nProgId = new WsWIFFLEUnsignedInteger();
    public WsWIFFLEWideString m_strAppName = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strVendor = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strVersion = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strDescription = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strCaption = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strInstallLocation = new WsWIFFLEWideString();
   
   
    public long GetM_nProgId() { return m_nProgId.getValue(); } 
    public void SetM_nProgId(long value) { m_nProgId.setValue(value); } 
    
    
    public String GetM_strAppName() { return m_strAppName.getValue(); } 
    public void SetM_strAppName(String value) { m_strAppName.setValue(value); } 
    
    
    public String GetM_strVendor() { return m_strVendor.getValue(); } 
    public void SetM_strVendor(String value) { m_strVendor.setValue(value); } 
    
    
    public String GetM_strVersion() { return m_strVersion.getValue(); } 
    public void SetM_strVersion(String value) { m_strVersion.setValue(value); } 
    
    
    public String GetM_strDescription() { return m_strDescription.getValue(); } 
    public void SetM_strDescription(String value) { m_strDescription.setValue(value); } 
    
    
    public String GetM_strCaption() { return m_strCaption.getValue(); } 
    public void SetM_strCaption(String value) { m_strCaption.setValue(value); } 
    
    
    public String GetM_strInstallLocation() { return m_strInstallLocation.getValue(); } 
    public void SetM_strInstallLocation(String value) { m_strInstallLocation.setValue(value); } 
    
    
    /**
     * The order here must match GetFromMessage.
     */
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      m_nProgId.AddToMessage(message);
      m_strAppName.AddToMessage(message);
      m_strVendor.AddToMessage(message);
      m_strVersion.AddToMessage(message);
      m_strDescription.AddToMessage(message);
      m_strCaption.AddToMessage(message);
      m_strInstallLocation.AddToMessage(message);
    }
    
    /**
     * Reads fields in the same order AddToMessage writes them.
     */
    public void GetFromMessage(WsWIFFLEMessage response)
      throws IOException
     {
      m_nProgId.GetFromMessage(response);
      m_strAppName.GetFromMessage(response);
      m_strVendor.GetFromMessage(response);
      m_strVersion.GetFromMessage(response);
      m_strDescription.GetFromMessage(response);
      m_strCaption.GetFromMessage(response);
      m_strInstallLocation.GetFromMessage(response);
    }
  }


  /**
   * A record of one software entry: an id, then a name.
   */
  public static class WsHKLM_SoftwareInf_t 
    implements WsWIFFLECustomType {
    
    
    public WsWIFFLEUnsignedInteger m_nSoftwareId = new WsWIFFLEUnsignedInteger();
    public WsWIFFLEWideString m_strAppName = new WsWIFFLEWideString();
   
   
    public long GetM_nSoftwareId() { return m_nSoftwareId.getValue(); } 
    public void SetM_nSoftwareId(long value) { m_nSoftwareId.setValue(value); } 
    
    
    public String GetM_strAppName() { return m_strAppName.getValue(); } 
    public void SetM_strAppName(String value) { m_strAppName.setValue(value); } 
    
    
    /**
     * Writes the id before the name, and GetFromMessage reads them in that order.
     */
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      m_nSoftwareId.AddToMessage(message);
      m_strAppName.AddToMessage(message);
    }
    
    public void GetFromMessage(WsWIFFLEMessage response)
      throws IOException
     {
      m_nSoftwareId.GetFromMessage(response);
      m_strAppName.GetFromMessage(response);
    }
  }


  /**
   * A record of one link entry: an id followed by two strings.
   */
  public static class WsLnkInfo_t 
    implements WsWIFFLECustomType {
    
    
    public WsWIFFLEUnsignedInteger m_nLnkId = new WsWIFFLEUnsignedInteger();
    public WsWIFFLEWideString m_strFullHash = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strAppDigest = new WsWIFFLEWideString();
   
   
    public long GetM_nLnkId() { return m_nLnkId.getValue(); } 
    public void SetM_nLnkId(long value) { m_nLnkId.setValue(value); } 
    
    
    public String GetM_strFullHash() { return m_strFullHash.getValue(); } 
    public void SetM_strFullHash(String value) { m_strFullHash.setValue(value); } 
    
    
    public String GetM_strAppDigest() { return m_strAppDigest.getValue(); } 
    public void SetM_strAppDigest(String value) { m_strAppDigest.setValue(value); } 
    
    
    /**
     * The order here must match GetFromMessage.
     */
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      m_nLnkId.AddToMessage(message);
      m_strFullHash.AddToMessage(message);
      m_strAppDigest.AddToMessage(message);
    }
    
    public void GetFromMessage(WsWIFFLEMessage response)
      throws IOException
     {
      m_nLnkId.GetFromMessage(response);
      m_strFullHash.GetFromMessage(response);
      m_strAppDigest.GetFromMessage(response);
    }
  }


  /**
   * A record of one protocol entry. The port goes over the wire as an unsigned short, followed by
   * two strings.
   */
  public static class WsProtocolInfo_t 
    implements WsWIFFLECustomType {
    
    
    public WsWIFFLEUnsignedShort m_nPort = new WsWIFFLEUnsignedShort();
    public WsWIFFLEWideString m_strTransport = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strDescription = new WsWIFFLEWideString();
   
   
    /**
     * The port is returned as an int, so values from 0 to 65535 keep their sign.
     */
    public int GetM_nPort() { return m_nPort.getValue(); } 
    public void SetM_nPort(int value) { m_nPort.setValue(value); } 
    
    
    public String GetM_strTransport() { return m_strTransport.getValue(); } 
    public void SetM_strTransport(String value) { m_strTransport.setValue(value); } 
    
    
    public String GetM_strDescription() { return m_strDescription.getValue(); } 
    public void SetM_strDescription(String value) { m_strDescription.setValue(value); } 
    
    
    /**
     * The port comes first, and the order must match GetFromMessage.
     */
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      m_nPort.AddToMessage(message);
      m_strTransport.AddToMessage(message);
      m_strDescription.AddToMessage(message);
    }
    
    public void GetFromMessage(WsWIFFLEMessage response)
      throws IOException
     {
      m_nPort.GetFromMessage(response);
      m_strTransport.GetFromMessage(response);
      m_strDescription.GetFromMessage(response);
    }
  }

  
}
