/*
 * Client-side proxy that turns each method call into a request message for the remote service
 * named "WsDTMService" and decodes the reply into objects the caller passes in. The nested struct,
 * vector and enum classes implement WsWIFFLECustomType, so each can write itself into a
 * WsWIFFLEMessage with AddToMessage and read itself back with GetFromMessage. Both work field by
 * field in a fixed order that the sender and the reader must share, because the message carries no
 * field names. Every remote method writes a string naming the operation, appends its inputs, calls
 * the inherited Send, and reads an int error code first; only on WIFFLE_SUCCESS does it read any
 * outputs into its arguments. An exception during a call becomes WIFFLE_INTERRUPTED or
 * WIFFLE_ERROR, or a RuntimeException when WsWIFFLEController.isThrowingProxyErrors() is set.
 * Overloads that take plain Java values or Vectors wrap them in the WIFFLE types, delegate to the
 * typed method, and copy any results back into the caller's Vector.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEString;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Extends WsWIFFLEServiceProxy, from which it inherits Send and the WIFFLE_SUCCESS,
 * WIFFLE_INTERRUPTED and WIFFLE_ERROR codes used by every remote method below. Both constructors
 * pass the same fixed service name to the base class, so every instance talks to one service and
 * differs only in how it is addressed. The nested types are all static, so they can be built and
 * filled without a proxy instance, for example to prepare a WsStationInfo_t before calling
 * UpdateWkstnByID.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{
	//---------------------------------------------------------------------------
	// INNER STRUCTS SECTION
	//---------------------------------------------------------------------------

	public static class WsCategory_t implements WsWIFFLECustomType
	{
		/**
		 * Creates every wrapped field up front, so a default-constructed instance can be handed
		 * straight to GetFromMessage, as WsCategoryVector does for each element it reads. The
		 * getters and setters below only delegate to these wrappers, so they rely on the fields
		 * never being null. Replacing one of the public fields with null directly would make the
		 * matching accessor and both serialization methods throw NullPointerException.
		 */
		public WsCategory_t()
		{
			m_nId = new WsWIFFLEUnsignedInteger();
			m_strName = new WsWIFFLEWideString();
			m_nParentId = new WsWIFFLEUnsignedInteger();
			m_nLanguageId = new WsWIFFLEUnsignedInteger();
			m_strDescription = new WsWIFFLEWideString();
			m_bCustom = new WsWIFFLEBoolean();
		}

		//---------------------------------------------------------------------------
		// -------- MEMBER ACCESSORS
		//---------------------------------------------------------------------------


		public long GetM_nId() {  return m_nId.getValue();}
		public void SetM_nId(long value) {  m_nId.setValue(value);}
		public String GetM_strName() {  return m_strName.getValue();}
		public void SetM_strName(String value) {  m_strName.setValue(value);}
		public long GetM_nParentId() {  return m_nParentId.getValue();}
		public void SetM_nParentId(long value) {  m_nParentId.setValue(value);}
		public long GetM_nLanguageId() {  return m_nLanguageId.getValue();}
		public void SetM_nLanguageId(long value) {  m_nLanguageId.setValue(value);}
		public String GetM_strDescription() {  return m_strDescription.getValue();}
		public void SetM_strDescription(String value) {  m_strDescription.setValue(value);}
		public boolean GetM_bCustom() {  return m_bCustom.getValue();}
		public void SetM_bCustom(boolean value) {  m_bCustom.setValue(value);}

		//---------------------------------------------------------------------------
		// MEMBERS SECTION
		//---------------------------------------------------------------------------

		public WsWIFFLEUnsignedInteger m_nId;	/* category ID */
		public WsWIFFLEWideString m_strName;	/* category name */
		public WsWIFFLEUnsignedInteger m_nParentId;	/* parent category ID */
		public WsWIFFLEUnsignedInteger m_nLanguageId;	/* language ID */
		public WsWIFFLEWideString m_strDescription;	/* category description */
		public WsWIFFLEBoolean m_bCustom;	/* true if it's a custom category*/

		//---------------------------------------------------------------------------
		// METHODS SECTION
		//---------------------------------------------------------------------------

		public void AddToMessage(WsWIFFLEMessage message)throws IOException
		{
			// Writes the six fields in declaration order: id, name, parent id, language id,
			// description and the custom flag. GetFromMessage must read them back in exactly this
			// order, because nothing in the message marks where one field ends and the next
			// begins. Swapping two lines here without swapping the same two lines there would
			// misalign this field and every field read after it, including those of later elements
			// in a WsCategoryVector.
			m_nId.AddToMessage(message);
			m_strName.AddToMessage(message);
			m_nParentId.AddToMessage(message);
			m_nLanguageId.AddToMessage(message);
			m_strDescription.AddToMessage(message);
			m_bCustom.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)throws IOException
		{
			// Overwrites each field in place from the reply, in the same order as AddToMessage.
			// The calls run one after another, so if one throws IOException the fields before it
			// have already been read and the ones after it keep whatever they held before.
			// CreateCustomCategory and UploadCustomerInventory send this struct; GetCategoryList
			// reads lists of it through WsCategoryVector.
			m_nId.GetFromMessage(response);
			m_strName.GetFromMessage(response);
			m_nParentId.GetFromMessage(response);
			m_nLanguageId.GetFromMessage(response);
			m_strDescription.GetFromMessage(response);
			m_bCustom.GetFromMessage(response);
		}

		//---------------------------------------------------------------------------
	} // WsCategory_t

	//---------------------------------------------------------------------------
	// INNER STRUCTS SECTION
	//---------------------------------------------------------------------------

	public static class WsItem_t implements WsWIFFLECustomType
	{
		/**
		 * A key and value pair of two wide strings, both created here so that a fresh instance can
		 * be filled by GetFromMessage. WsItems builds one of these for every pair it reads, and
		 * WsStationInfo_t carries a WsItems list of them in its m_userDefined field.
		 */
		public WsItem_t()
		{
			m_strKey = new WsWIFFLEWideString();
			m_strValue = new WsWIFFLEWideString();
		}

		//---------------------------------------------------------------------------
		// -------- MEMBER ACCESSORS
		//---------------------------------------------------------------------------


		public String GetM_strKey() {  return m_strKey.getValue();}
		public void SetM_strKey(String value) {  m_strKey.setValue(value);}
		public String GetM_strValue() {  return m_strValue.getValue();}
		public void SetM_strValue(String value) {  m_strValue.setValue(value);}

		//---------------------------------------------------------------------------
		// MEMBERS SECTION
		//---------------------------------------------------------------------------

		public WsWIFFLEWideString m_strKey;
		public WsWIFFLEWideString m_strValue;

		//---------------------------------------------------------------------------
		// METHODS SECTION
		//---------------------------------------------------------------------------

		public void AddToMessage(WsWIFFLEMessage message)throws IOException
		{
			// Key first, then value. WsItems depends on this two-field layout when it writes a
			// count followed by that many pairs, so adding a third field here would change the
			// size of every element in such a list.
			m_strKey.AddToMessage(message);
			m_strValue.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)throws IOException
		{
			// Reads the key and then the value, mirroring AddToMessage; the existing wrappers are
			// overwritten rather than replaced, so references taken to m_strKey or m_strValue
			// before the read see the new text afterwards.
			m_strKey.GetFromMessage(response);
			m_strValue.GetFromMessage(response);
		}

		//---------------------------------------------------------------------------
	} // WsItem_t

	//---------------------------------------------------------------------------
	// INNER VECTOR SECTION
	//---------------------------------------------------------------------------

	public static class WsItems extends Vector implements WsWIFFLECustomType {

		/**
		 * An empty list; WsStationInfo_t creates one for m_userDefined, and GetFromMessage fills
		 * it by appending.
		 */
		public WsItems()	{}

		/**
		 * Copies the references from v one by one, casting each to WsItem_t. An element of any
		 * other type throws ClassCastException, and the elements copied before it stay in this
		 * vector. The items themselves are shared with v rather than cloned, so changing an item
		 * through either list changes it in both.
		 */
		public WsItems(Vector v)
		{
			for (int i=0;i<v.size();i++)
			{
				WsItem_t data = (WsItem_t)v.elementAt(i);
				addElement(data);
			}
		}

		/**
		 * Typed view of Vector.elementAt. An index outside 0 to size()-1 throws
		 * ArrayIndexOutOfBoundsException, and an element of another type added through the
		 * inherited raw Vector methods throws ClassCastException here.
		 */
		public WsItem_t GetElementAt(int i)
		{
			return (WsItem_t)super.elementAt(i);
		}

		/**
		 * AddToMessage() serializes the vector contents into a WIFFLE message
		 */
		public void AddToMessage(WsWIFFLEMessage message)throws IOException {

			// The element count goes first so the reader knows how many pairs follow. A list of
			// two items is written as 2, key0, value0, key1, value1, and an empty list as just 0.
			message.AddIntParameter(size());

			for (int i=0;i<size();i++)
			{
				WsItem_t data = (WsItem_t)elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * GetFromMessage() deserializes the vector contents from a WIFFLE message
		 */
		public void GetFromMessage(WsWIFFLEMessage response)throws IOException {

			// Reads the count written by the other side's AddToMessage; a count of zero or less
			// runs no iterations and adds nothing.
			int s = response.GetIntParameter();

			for (int i=0;i<s;i++)
			{
				// Each element is a new WsItem_t appended after any items already present. Nothing
				// is cleared first, so reading into a non-empty WsItems keeps the old items ahead
				// of the new ones; reading two items into a list of three leaves five.
				WsItem_t data = new WsItem_t();
				data.GetFromMessage(response);
				addElement(data);
			}
		}

	}

	//---------------------------------------------------------------------------
	// INNER ENUMS SECTION
	//---------------------------------------------------------------------------
	/**
	 * EnumDeploymentStatus
	 * enumeration-like construct. All enumerated values are listed in this
	 * class as static instances of the nested class WsEnumValue.
	 */
	public static class WsEnumDeploymentStatus implements WsWIFFLECustomType
	{
		/**
		 * WsEnumValue
		 * class holding a WIFFLE-style enumerated value
		 */
		public static class WsEnumValue
		{
			/**
			 * constructor is private; instances are the static values declared below
			 */
			private WsEnumValue(int value) {  m_val = value;  }

			/**
			 * GetValue
			 * returns integer value of the enumerated value held by this instance
			 */
			public int GetValue() {  return m_val;  }

			/**
			 * the integer value held by this instance
			 */
			private int m_val;

		} // class WsEnumValue

		/**
		 * DECLARATION OF ALL ENUMERATED VALUES FOLLOWS
		 */

		/**
		 * initial status
		 */
		public static final WsEnumValue INITIAL_STATUS = new WsEnumValue(0);

		//////////////////////////////////////////////////////////////////////////////////
		// Positive resolution statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * Install completed successfully!
		 */
		public static final WsEnumValue INSTALL_OK = new WsEnumValue(1000);

		//////////////////////////////////////////////////////////////////////////////////
		// Negative INSTALL_FAILED resolution statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * Install attempt was unsuccessful
		 */
		public static final WsEnumValue INSTALL_FAILED = new WsEnumValue(1100);
		/**
		 * Install failed due to noIE
		 */
		public static final WsEnumValue INSTALL_FAILED_NOIE = new WsEnumValue(1105);
		/**
		 * Install failed due to 9x
		 */
		public static final WsEnumValue INSTALL_FAILED_9X = new WsEnumValue(1110);
		/**
		 * Install failed due to no RAM
		 */
		public static final WsEnumValue INSTALL_FAILED_NORAM = new WsEnumValue(1120);
		/**
		 * Install failed due to no rights
		 */
		public static final WsEnumValue INSTALL_FAILED_NORIGHTS = new WsEnumValue(1130);
		/**
		 * Install failed due to NT
		 */
		public static final WsEnumValue INSTALL_FAILED_NT = new WsEnumValue(1140);
		/**
		 * Install failed due to no 2K SP3
		 */
		public static final WsEnumValue INSTALL_FAILED_NO2KSP3 = new WsEnumValue(1150);
		/**
		 * Install failed due to no reboot
		 */
		public static final WsEnumValue INSTALL_FAILED_NOREBOOT = new WsEnumValue(1160);
		/**
		 * Install failed due to no page space
		 */
		public static final WsEnumValue INSTALL_FAILED_NOPAGESPACE = new WsEnumValue(1170);
		/**
		 * Install failed due to no UNC connection
		 */
		public static final WsEnumValue INSTALL_FAILED_NOUNCCONNECTION = new WsEnumValue(1180);
		/**
		 * Install failed because the temporary directory could not be created
		 */
		public static final WsEnumValue INSTALL_FAILED_NOCREATETEMPDIR = new WsEnumValue(1181);
		/**
		 * Install failed due to registry access
		 */
		public static final WsEnumValue INSTALL_FAILED_REGISTRYACCESS = new WsEnumValue(1182);
		/**
		 * Install aborted
		 */
		public static final WsEnumValue INSTALL_ABORTED = new WsEnumValue(1200);

		//////////////////////////////////////////////////////////////////////////////////
		// Deployment IN PROGRESS statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * Install task was scheduled. Not really started yet
		 */
		public static final WsEnumValue INSTALL_SCHEDULED = new WsEnumValue(1500);
		/**
		 * Installation in progress....
		 */
		public static final WsEnumValue INSTALL_IN_PROGRESS = new WsEnumValue(1600);

		//////////////////////////////////////////////////////////////////////////////////
		// Retry statuses go here....
		//////////////////////////////////////////////////////////////////////////////////
		public static final WsEnumValue INSTALL_RETRYING = new WsEnumValue(1700);
		/**
		 * The 1701 to 1705 retry values follow INSTALL_RETRYING at 1700. GetFromMessage decodes
		 * each of them through its own case, so a constant added here is only recognised on the
		 * way in once a matching case is added to that switch; until then a received code for it
		 * leaves the field unchanged.
		 */
		public static final WsEnumValue INSTALL_RETRYING_NOUNCCONNECTION = new WsEnumValue(1701);
		public static final WsEnumValue INSTALL_RETRYING_NOIP = new WsEnumValue(1702);
		public static final WsEnumValue INSTALL_RETRYING_COPYFILEFAILED = new WsEnumValue(1703);
		public static final WsEnumValue INSTALL_RETRYING_WISINSTALLFAILED = new WsEnumValue(1704);
		public static final WsEnumValue INSTALL_RETRYING_NOREBOOT = new WsEnumValue(1705);

		//////////////////////////////////////////////////////////////////////////////////
		// Positive resolution statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * UnInstall completed successfully!
		 */
		public static final WsEnumValue UNINST_OK = new WsEnumValue(2000);

		//////////////////////////////////////////////////////////////////////////////////
		// Negative UNINSTALL_FAILED resolution statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * UnInstall attempt was unsuccessful
		 */
		public static final WsEnumValue UNINST_FAILED = new WsEnumValue(2100);
		/**
		 * UnInstall aborted
		 */
		public static final WsEnumValue UNINST_ABORTED = new WsEnumValue(2200);

		//////////////////////////////////////////////////////////////////////////////////
		// Deployment IN PROGRESS statuses go here....
		//////////////////////////////////////////////////////////////////////////////////

		/**
		 * UnInstall task was scheduled. Not really started yet
		 */
		public static final WsEnumValue UNINST_SCHEDULED = new WsEnumValue(2500);
		/**
		 * UnInstallation in progress....
		 */
		public static final WsEnumValue UNINST_IN_PROGRESS = new WsEnumValue(2600);

		//////////////////////////////////////////////////////////////////////////////////
		// Retry statuses go here....
		//////////////////////////////////////////////////////////////////////////////////
		public static final WsEnumValue UNINST_RETRYING = new WsEnumValue(2700);
		/**
		 * The uninstall retry codes 2701 to 2704 sit 1000 above the install retry codes 1701 to
		 * 1704. There is no uninstall constant at 2705 to pair with INSTALL_RETRYING_NOREBOOT, so
		 * a received 2705 falls through the switch below without changing the stored value.
		 */
		public static final WsEnumValue UNINST_RETRYING_NOUNCCONNECTION = new WsEnumValue(2701);
		public static final WsEnumValue UNINST_RETRYING_NOIP = new WsEnumValue(2702);
		public static final WsEnumValue UNINST_RETRYING_COPYFILEFAILED = new WsEnumValue(2703);
		public static final WsEnumValue UNINST_RETRYING_WISINSTALLFAILED = new WsEnumValue(2704);

		/**
		 * END OF ALL ENUMERATED VALUES
		 */

		/**
		 * constructor creates an instance and assigns it the initial status value.
		 */
		public WsEnumDeploymentStatus()
		{
			// A default instance holds INITIAL_STATUS, code 0. WsStationInfo_t creates one of
			// these for m_deploymentStatus, so a station record that never had its status set is
			// sent with 0 in that slot.
			m_enumValue = INITIAL_STATUS;
		}

		/**
		 * constructor creates an instance and assigns it the specified enumerated value.
		 * @param value must be one of the static members of this class. If this parameter's value is null,
		 * then a NullPointerException is thrown
		 */
		public WsEnumDeploymentStatus(WsEnumValue value)
		{
			// Rejecting null here keeps m_enumValue non-null for the life of the instance, which
			// AddToMessage depends on when it calls GetValue without a check.
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}
			m_enumValue = value;
		}

		/**
		 * GetEnumValue
		 * @return the enumerated value currently stored in this instance
		 */
		public WsEnumValue GetEnumValue() {  return m_enumValue;  }

		/**
		 * SetEnumValue
		 * @param value must be one of the static members of this class. If this parameter's value is null,
		 * then a NullPointerException is thrown
		 */
		public void SetEnumValue(WsEnumValue value)
		{
			// Same guard as the constructor; when it throws, the previous value is left in place,
			// so a failed call does not disturb an instance that is already in use.
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message)throws IOException
		{
			// Only the integer code travels; the receiver sees 1000 for INSTALL_OK or 2600 for
			// UNINST_IN_PROGRESS, never the constant's name, so the numbers declared above must
			// not be changed once in use.
			message.AddIntParameter(m_enumValue.GetValue());
		}

		public void GetFromMessage(WsWIFFLEMessage message)throws IOException
		{
			// Reads one int written by the other side. For example 1180 selects
			// INSTALL_FAILED_NOUNCCONNECTION, 1181 selects INSTALL_FAILED_NOCREATETEMPDIR and 2200
			// selects UNINST_ABORTED.
			int intValue = message.GetIntParameter();

			// unknown values leave the current value unchanged
			switch(intValue)
			{
			// Each case assigns one of the shared static instances rather than building a new
			// WsEnumValue. After decoding, callers can therefore compare GetEnumValue() with the
			// constants using ==, as they can for values set through the constructor or
			// SetEnumValue.
			case 0:
				m_enumValue = INITIAL_STATUS;
				break;

			case 1000:
				m_enumValue = INSTALL_OK;
				break;

			case 1100:
				m_enumValue = INSTALL_FAILED;
				break;
			case 1105:
				m_enumValue = INSTALL_FAILED_NOIE;
				break;
			case 1110:
				m_enumValue = INSTALL_FAILED_9X;
				break;
			case 1120:
				m_enumValue = INSTALL_FAILED_NORAM;
				break;
			case 1130:
				m_enumValue = INSTALL_FAILED_NORIGHTS;
				break;
			case 1140:
				m_enumValue = INSTALL_FAILED_NT;
				break;
			case 1150:
				m_enumValue = INSTALL_FAILED_NO2KSP3;
				break;
			case 1160:
				m_enumValue = INSTALL_FAILED_NOREBOOT;
				break;
			case 1170:
				m_enumValue = INSTALL_FAILED_NOPAGESPACE;
				break;
			case 1180:
				m_enumValue = INSTALL_FAILED_NOUNCCONNECTION;
				break;
			case 1181:
				m_enumValue = INSTALL_FAILED_NOCREATETEMPDIR;
				break;
			case 1182:
				m_enumValue = INSTALL_FAILED_REGISTRYACCESS;
				break;
			case 1200:
				m_enumValue = INSTALL_ABORTED;
				break;

			case 1500:
				m_enumValue = INSTALL_SCHEDULED;
				break;
			case 1600:
				m_enumValue = INSTALL_IN_PROGRESS;
				break;

			case 1700:
				m_enumValue = INSTALL_RETRYING;
				break;
			case 1701:
				m_enumValue = INSTALL_RETRYING_NOUNCCONNECTION;
				break;
			case 1702:
				m_enumValue = INSTALL_RETRYING_NOIP;
				break;
			case 1703:
				m_enumValue = INSTALL_RETRYING_COPYFILEFAILED;
				break;
			case 1704:
				m_enumValue = INSTALL_RETRYING_WISINSTALLFAILED;
				break;
			case 1705:
				m_enumValue = INSTALL_RETRYING_NOREBOOT;
				break;
			case 2000:
				m_enumValue = UNINST_OK;
				break;

			case 2100:
				m_enumValue = UNINST_FAILED;
				break;
			case 2200:
				m_enumValue = UNINST_ABORTED;
				break;

			case 2500:
				m_enumValue = UNINST_SCHEDULED;
				break;
			case 2600:
				m_enumValue = UNINST_IN_PROGRESS;
				break;

			case 2700:
				m_enumValue = UNINST_RETRYING;
				break;
			case 2701:
				m_enumValue = UNINST_RETRYING_NOUNCCONNECTION;
				break;
			case 2702:
				m_enumValue = UNINST_RETRYING_NOIP;
				break;
			case 2703:
				m_enumValue = UNINST_RETRYING_COPYFILEFAILED;
				break;
			case 2704:
				m_enumValue = UNINST_RETRYING_WISINSTALLFAILED;
				break;
			}
		}

		/**
		 * Always one of the static constants declared above: the constructors, SetEnumValue and
		 * GetFromMessage assign nothing else, and the private WsEnumValue constructor stops code
		 * outside WsDTMServiceProxy from creating further values.
		 */
		private WsEnumValue m_enumValue;
	} // WsEnumDeploymentStatus

	//---------------------------------------------------------------------------

  public static class WsStationInfo_t 
  	implements WsWIFFLECustomType {
  	
  	
  	/**
  	 * Fields are created inline rather than in a constructor and are serialized in declaration
  	 * order by AddToMessage and GetFromMessage below. That order, not the names, defines the
  	 * layout in the message, so a new field has to go in at the same position in both methods, and
  	 * removing one shifts everything after it.
  	 */
  	public WsWIFFLEUnsignedInteger m_nStationId = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEWideString m_strComputerName = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strCustomName = new WsWIFFLEWideString();
  	public WsWIFFLEUnsignedInteger m_nIp = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEWideString m_strDomain = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strClientId = new WsWIFFLEWideString();
  	public WsWIFFLEWideString m_strLoggingUserName = new WsWIFFLEWideString();
  	/**
  	 * The three status fields declared as WsWIFFLEUnsignedShort have int accessors, while the
  	 * unsigned-integer fields around them use long; a caller copying values between them has to
  	 * convert accordingly.
  	 */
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
  	 * A nested list: in the message it is a count followed by that many key and value pairs. The
  	 * fields after it therefore start at a position that depends on how many items it holds, which
  	 * is why every reader must decode it fully before moving on.
  	 */
  	public WsItems m_userDefined = new WsItems();
  	public WsWIFFLEWideString m_strComments = new WsWIFFLEWideString();
  	public WsWIFFLEUnsignedInteger m_nApplicationCount = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nExecutableCount = new WsWIFFLEUnsignedInteger();
  	/**
  	 * Sent as one int code through WsEnumDeploymentStatus. An unrecognised code read back leaves
  	 * this field at its previous value instead of raising an error, so a reused record may show a
  	 * stale status.
  	 */
  	public WsEnumDeploymentStatus m_deploymentStatus = new WsEnumDeploymentStatus();
  	/**
  	 * The remaining five fields are plain unsigned integers. SetRDL, SetRTL and
  	 * SetRegistryProtection send a status value as a separate parameter next to whole station
  	 * records, rather than through these fields.
  	 */
  	public WsWIFFLEUnsignedInteger m_rdlStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_rtlStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_rpStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_nacMalCodeStatus = new WsWIFFLEUnsignedInteger();
  	public WsWIFFLEUnsignedInteger m_firewallStatus = new WsWIFFLEUnsignedInteger();
  	
  	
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
  	 * Returns the live list, not a copy; adding items to the returned WsItems changes what the
  	 * next AddToMessage sends.
  	 */
  	public WsItems GetM_userDefined() { return m_userDefined; }	
  	/**
  	 * Replaces the list reference itself. Passing null makes the next AddToMessage or
  	 * GetFromMessage throw NullPointerException when it reaches this field, after the earlier
  	 * fields have already been written or read.
  	 */
  	public void SetM_userDefined(WsItems value) { m_userDefined = value; }
  	
  	
  	public String GetM_strComments() { return m_strComments.getValue(); }	
  	public void SetM_strComments(String value) { m_strComments.setValue(value); }
  	
  	
  	public long GetM_nApplicationCount() { return m_nApplicationCount.getValue(); }	
  	public void SetM_nApplicationCount(long value) { m_nApplicationCount.setValue(value); }
  	
  	
  	public long GetM_nExecutableCount() { return m_nExecutableCount.getValue(); }	
  	public void SetM_nExecutableCount(long value) { m_nExecutableCount.setValue(value); }
  	
  	
  	/**
  	 * Returns the stored status object, so calling SetEnumValue on the result changes this record
  	 * directly.
  	 */
  	public WsEnumDeploymentStatus GetM_deploymentStatus() { return m_deploymentStatus; }	
  	/**
  	 * Stores the given object itself, so later changes made through that object show up here too.
  	 * Passing null makes the next serialization fail with NullPointerException at this field.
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
  	
  	
  	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
  		// Writes all 34 fields in declaration order. The item count of m_userDefined is written
  		// inline between m_strAssetTag and m_strComments, so the request for one station grows by
  		// two strings for each user-defined item.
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
  	 * Reads the 34 fields in the same order. The scalar fields are overwritten, but
  	 * m_userDefined.GetFromMessage appends, so reusing one WsStationInfo_t for several reads grows
  	 * that list each time; pass a fresh instance when only the latest items are wanted.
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


  public static class WsAddRemoveProgInf_t 
    implements WsWIFFLECustomType {
    
    
    /**
     * Seven fields, an unsigned id followed by six wide strings, created inline and carried in
     * this order by both serialization methods. WsAppCatcherProgsVec holds lists of these for
     * AppCatcherGetAddRemoveProgs.
     */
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
    
    
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      // The order here is the layout in the message: id, application name, vendor, version,
      // description, caption, install location. A reader on the other side that expects a
      // different order would assign each string to the wrong field without any error being
      // raised.
      m_nProgId.AddToMessage(message);
      m_strAppName.AddToMessage(message);
      m_strVendor.AddToMessage(message);
      m_strVersion.AddToMessage(message);
      m_strDescription.AddToMessage(message);
      m_strCaption.AddToMessage(message);
      m_strInstallLocation.AddToMessage(message);
    }
    
    public void GetFromMessage(WsWIFFLEMessage response)
      throws IOException
     {
      // Reads the seven fields back in the order AddToMessage writes them; the id comes first, so
      // a list reader moves to the next element only after the install location is consumed.
      m_nProgId.GetFromMessage(response);
      m_strAppName.GetFromMessage(response);
      m_strVendor.GetFromMessage(response);
      m_strVersion.GetFromMessage(response);
      m_strDescription.GetFromMessage(response);
      m_strCaption.GetFromMessage(response);
      m_strInstallLocation.GetFromMessage(response);
    }
  }


  public static class WsHKLM_SoftwareInf_t 
    implements WsWIFFLECustomType {
    
    
    /**
     * A software id paired with an application name; WsAppCatcherSoftwareVec carries lists of
     * these for AppCatcherGetHKLM_Software, reading each one as id then name.
     */
    public WsWIFFLEUnsignedInteger m_nSoftwareId = new WsWIFFLEUnsignedInteger();
    public WsWIFFLEWideString m_strAppName = new WsWIFFLEWideString();
   
   
    public long GetM_nSoftwareId() { return m_nSoftwareId.getValue(); } 
    public void SetM_nSoftwareId(long value) { m_nSoftwareId.setValue(value); } 
    
    
    public String GetM_strAppName() { return m_strAppName.getValue(); } 
    public void SetM_strAppName(String value) { m_strAppName.setValue(value); } 
    
    
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      // Id first, then the name; GetFromMessage below mirrors this two-step order.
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


  public static class WsLnkInfo_t 
    implements WsWIFFLECustomType {
    
    
    /**
     * Id, full hash and app digest, all created inline. AppCatcherGetSoftwareLnk returns lists of
     * this struct through WsAppCatcherLnkVector.
     */
    public WsWIFFLEUnsignedInteger m_nLnkId = new WsWIFFLEUnsignedInteger();
    public WsWIFFLEWideString m_strFullHash = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strAppDigest = new WsWIFFLEWideString();
   
   
    public long GetM_nLnkId() { return m_nLnkId.getValue(); } 
    public void SetM_nLnkId(long value) { m_nLnkId.setValue(value); } 
    
    
    public String GetM_strFullHash() { return m_strFullHash.getValue(); } 
    public void SetM_strFullHash(String value) { m_strFullHash.setValue(value); } 
    
    
    public String GetM_strAppDigest() { return m_strAppDigest.getValue(); } 
    public void SetM_strAppDigest(String value) { m_strAppDigest.setValue(value); } 
    
    
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      // Writes id, full hash and app digest in that order; GetFromMessage reads them back the same
      // way.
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


  public static class WsProtocolInfo_t 
    implements WsWIFFLECustomType {
    
    
    /**
     * The port is a WsWIFFLEUnsignedShort with int accessors, matching the type
     * InsertNetworkProtocol and DeleteNetworkProtocol send for a port. GetAllProtocols returns
     * lists of this struct through WsProtocolVector.
     */
    public WsWIFFLEUnsignedShort m_nPort = new WsWIFFLEUnsignedShort();
    public WsWIFFLEWideString m_strTransport = new WsWIFFLEWideString();
    public WsWIFFLEWideString m_strDescription = new WsWIFFLEWideString();
   
   
    public int GetM_nPort() { return m_nPort.getValue(); } 
    public void SetM_nPort(int value) { m_nPort.setValue(value); } 
    
    
    public String GetM_strTransport() { return m_strTransport.getValue(); } 
    public void SetM_strTransport(String value) { m_strTransport.setValue(value); } 
    
    
    public String GetM_strDescription() { return m_strDescription.getValue(); } 
    public void SetM_strDescription(String value) { m_strDescription.setValue(value); } 
    
    
    public void AddToMessage(WsWIFFLEMessage message)
      throws IOException
    {
      // Port, transport, description; the port goes first, so any reader must consume it with the
      // unsigned-short reader before reading the strings.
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

	/// struct WsNetworkActivity_t
	public static class WsNetworkActivity_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nNetActivityId;
		
		/**
		 * The accessors sit next to each field. Every field is created in the constructor further
		 * down, so none of these getters can meet a null wrapper on a default-constructed
		 * instance, which is what WsNetworkActivityVector builds for each element it reads.
		 */
		public long GetM_nNetActivityId()
		{
			return m_nNetActivityId.getValue();
		}
		
		public void SetM_nNetActivityId(final long p_value)
		{
			m_nNetActivityId.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strMaskedHash;
		
		public String GetM_strMaskedHash()
		{
			return m_strMaskedHash.getValue();
		}
		
		public void SetM_strMaskedHash(final String p_value)
		{
			m_strMaskedHash.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nPort;
		
		/**
		 * Unlike WsProtocolInfo_t, this struct declares its port as a WsWIFFLEUnsignedInteger, so
		 * it is read and written as a long; the two port fields are not interchangeable in the
		 * message.
		 */
		public long GetM_nPort()
		{
			return m_nPort.getValue();
		}
		
		public void SetM_nPort(final long p_value)
		{
			m_nPort.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strTransport;
		
		public String GetM_strTransport()
		{
			return m_strTransport.getValue();
		}
		
		public void SetM_strTransport(final String p_value)
		{
			m_strTransport.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strRemoteIp;
		
		public String GetM_strRemoteIp()
		{
			return m_strRemoteIp.getValue();
		}
		
		public void SetM_strRemoteIp(final String p_value)
		{
			m_strRemoteIp.setValue(p_value);
		}
		
	    /**
	     * Creates the five wrappers that the accessors above and both serialization methods depend
	     * on; a field added to the class also needs a line here.
	     */
	    public WsNetworkActivity_t()
	    {
			m_nNetActivityId = new WsWIFFLEUnsignedInteger();
			m_strMaskedHash = new WsWIFFLEWideString();
			m_nPort = new WsWIFFLEUnsignedInteger();
			m_strTransport = new WsWIFFLEWideString();
			m_strRemoteIp = new WsWIFFLEWideString();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Writes id, masked hash, port, transport and remote IP in that order.
			// WsNetworkActivityVector calls this once per element after writing the count, so
			// AppCatcherGetNetworkActivity replies are a count followed by groups of five values.
			m_nNetActivityId.AddToMessage(p_message);
			m_strMaskedHash.AddToMessage(p_message);
			m_nPort.AddToMessage(p_message);
			m_strTransport.AddToMessage(p_message);
			m_strRemoteIp.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Reads the same five values in the same order as AddToMessage; the port is read with
			// the unsigned-integer reader to match its declared type.
			m_nNetActivityId.GetFromMessage(p_response);
			m_strMaskedHash.GetFromMessage(p_response);
			m_nPort.GetFromMessage(p_response);
			m_strTransport.GetFromMessage(p_response);
			m_strRemoteIp.GetFromMessage(p_response);
		}
	}
	/// struct WsApplicationInf_t
	public static class WsApplicationInf_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nAppId;
		
		public long GetM_nAppId()
		{
			return m_nAppId.getValue();
		}
		
		public void SetM_nAppId(final long p_value)
		{
			m_nAppId.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strFullHash;
		
		public String GetM_strFullHash()
		{
			return m_strFullHash.getValue();
		}
		
		public void SetM_strFullHash(final String p_value)
		{
			m_strFullHash.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strMaskedHash;
		
		public String GetM_strMaskedHash()
		{
			return m_strMaskedHash.getValue();
		}
		
		public void SetM_strMaskedHash(final String p_value)
		{
			m_strMaskedHash.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strVersionHash;
		
		public String GetM_strVersionHash()
		{
			return m_strVersionHash.getValue();
		}
		
		public void SetM_strVersionHash(final String p_value)
		{
			m_strVersionHash.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strAppName;
		
		public String GetM_strAppName()
		{
			return m_strAppName.getValue();
		}
		
		public void SetM_strAppName(final String p_value)
		{
			m_strAppName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strFileName;
		
		public String GetM_strFileName()
		{
			return m_strFileName.getValue();
		}
		
		public void SetM_strFileName(final String p_value)
		{
			m_strFileName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strSuitName;
		
		public String GetM_strSuitName()
		{
			return m_strSuitName.getValue();
		}
		
		public void SetM_strSuitName(final String p_value)
		{
			m_strSuitName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strAppVersion;
		
		public String GetM_strAppVersion()
		{
			return m_strAppVersion.getValue();
		}
		
		public void SetM_strAppVersion(final String p_value)
		{
			m_strAppVersion.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strProductVersion;
		
		public String GetM_strProductVersion()
		{
			return m_strProductVersion.getValue();
		}
		
		public void SetM_strProductVersion(final String p_value)
		{
			m_strProductVersion.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strVendorName;
		
		public String GetM_strVendorName()
		{
			return m_strVendorName.getValue();
		}
		
		public void SetM_strVendorName(final String p_value)
		{
			m_strVendorName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strFullPath;
		
		public String GetM_strFullPath()
		{
			return m_strFullPath.getValue();
		}
		
		public void SetM_strFullPath(final String p_value)
		{
			m_strFullPath.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nParentId;
		
		public long GetM_nParentId()
		{
			return m_nParentId.getValue();
		}
		
		public void SetM_nParentId(final long p_value)
		{
			m_nParentId.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nCategoryId;
		
		public long GetM_nCategoryId()
		{
			return m_nCategoryId.getValue();
		}
		
		public void SetM_nCategoryId(final long p_value)
		{
			m_nCategoryId.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nCustomCategoryId;
		
		public long GetM_nCustomCategoryId()
		{
			return m_nCustomCategoryId.getValue();
		}
		
		public void SetM_nCustomCategoryId(final long p_value)
		{
			m_nCustomCategoryId.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedShort
		public WsWIFFLEUnsignedShort m_nVulnerability;
		
		/**
		 * Vulnerability, hash confidence and hash type are WsWIFFLEUnsignedShort fields, so their
		 * accessors use int, while the id, category, time stamp, count and type fields are
		 * unsigned integers with long accessors.
		 */
		public int GetM_nVulnerability()
		{
			return m_nVulnerability.getValue();
		}
		
		public void SetM_nVulnerability(final int p_value)
		{
			m_nVulnerability.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedShort
		public WsWIFFLEUnsignedShort m_nHashConfidence;
		
		public int GetM_nHashConfidence()
		{
			return m_nHashConfidence.getValue();
		}
		
		public void SetM_nHashConfidence(final int p_value)
		{
			m_nHashConfidence.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedShort
		public WsWIFFLEUnsignedShort m_nHashType;
		
		public int GetM_nHashType()
		{
			return m_nHashType.getValue();
		}
		
		public void SetM_nHashType(final int p_value)
		{
			m_nHashType.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strWelrizoSuiteName;
		
		public String GetM_strWelrizoSuiteName()
		{
			return m_strWelrizoSuiteName.getValue();
		}
		
		public void SetM_strWelrizoSuiteName(final String p_value)
		{
			m_strWelrizoSuiteName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strWelrizoVendorName;
		
		public String GetM_strWelrizoVendorName()
		{
			return m_strWelrizoVendorName.getValue();
		}
		
		public void SetM_strWelrizoVendorName(final String p_value)
		{
			m_strWelrizoVendorName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strWelrizoAppName;
		
		public String GetM_strWelrizoAppName()
		{
			return m_strWelrizoAppName.getValue();
		}
		
		public void SetM_strWelrizoAppName(final String p_value)
		{
			m_strWelrizoAppName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strFileExtension;
		
		public String GetM_strFileExtension()
		{
			return m_strFileExtension.getValue();
		}
		
		public void SetM_strFileExtension(final String p_value)
		{
			m_strFileExtension.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_timeStamp;
		
		/**
		 * An unsigned integer carried as a long; nothing in this class interprets its units, it is
		 * only copied to and from the message.
		 */
		public long GetM_timeStamp()
		{
			return m_timeStamp.getValue();
		}
		
		public void SetM_timeStamp(final long p_value)
		{
			m_timeStamp.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strAppType;
		
		public String GetM_strAppType()
		{
			return m_strAppType.getValue();
		}
		
		public void SetM_strAppType(final String p_value)
		{
			m_strAppType.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strAppDigest;
		
		public String GetM_strAppDigest()
		{
			return m_strAppDigest.getValue();
		}
		
		public void SetM_strAppDigest(final String p_value)
		{
			m_strAppDigest.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nCount;
		
		public long GetM_nCount()
		{
			return m_nCount.getValue();
		}
		
		public void SetM_nCount(final long p_value)
		{
			m_nCount.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nType;
		
		public long GetM_nType()
		{
			return m_nType.getValue();
		}
		
		public void SetM_nType(final long p_value)
		{
			m_nType.setValue(p_value);
		}
		
	    /**
	     * Creates all 26 wrappers. A field added to the class must also be created here, or its
	     * accessors and both serialization methods throw NullPointerException on a default
	     * instance such as the ones WsInventory builds while reading.
	     */
	    public WsApplicationInf_t()
	    {
			m_nAppId = new WsWIFFLEUnsignedInteger();
			m_strFullHash = new WsWIFFLEWideString();
			m_strMaskedHash = new WsWIFFLEWideString();
			m_strVersionHash = new WsWIFFLEWideString();
			m_strAppName = new WsWIFFLEWideString();
			m_strFileName = new WsWIFFLEWideString();
			m_strSuitName = new WsWIFFLEWideString();
			m_strAppVersion = new WsWIFFLEWideString();
			m_strProductVersion = new WsWIFFLEWideString();
			m_strVendorName = new WsWIFFLEWideString();
			m_strFullPath = new WsWIFFLEWideString();
			m_nParentId = new WsWIFFLEUnsignedInteger();
			m_nCategoryId = new WsWIFFLEUnsignedInteger();
			m_nCustomCategoryId = new WsWIFFLEUnsignedInteger();
			m_nVulnerability = new WsWIFFLEUnsignedShort();
			m_nHashConfidence = new WsWIFFLEUnsignedShort();
			m_nHashType = new WsWIFFLEUnsignedShort();
			m_strWelrizoSuiteName = new WsWIFFLEWideString();
			m_strWelrizoVendorName = new WsWIFFLEWideString();
			m_strWelrizoAppName = new WsWIFFLEWideString();
			m_strFileExtension = new WsWIFFLEWideString();
			m_timeStamp = new WsWIFFLEUnsignedInteger();
			m_strAppType = new WsWIFFLEWideString();
			m_strAppDigest = new WsWIFFLEWideString();
			m_nCount = new WsWIFFLEUnsignedInteger();
			m_nType = new WsWIFFLEUnsignedInteger();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Writes the 26 fields in declaration order, ending with the count and type.
			// FindApplications and GetInventoryReportByCategoryId return lists of this struct
			// through WsInventory, and GetAppInfoByID fills a single instance.
			m_nAppId.AddToMessage(p_message);
			m_strFullHash.AddToMessage(p_message);
			m_strMaskedHash.AddToMessage(p_message);
			m_strVersionHash.AddToMessage(p_message);
			m_strAppName.AddToMessage(p_message);
			m_strFileName.AddToMessage(p_message);
			m_strSuitName.AddToMessage(p_message);
			m_strAppVersion.AddToMessage(p_message);
			m_strProductVersion.AddToMessage(p_message);
			m_strVendorName.AddToMessage(p_message);
			m_strFullPath.AddToMessage(p_message);
			m_nParentId.AddToMessage(p_message);
			m_nCategoryId.AddToMessage(p_message);
			m_nCustomCategoryId.AddToMessage(p_message);
			m_nVulnerability.AddToMessage(p_message);
			m_nHashConfidence.AddToMessage(p_message);
			m_nHashType.AddToMessage(p_message);
			m_strWelrizoSuiteName.AddToMessage(p_message);
			m_strWelrizoVendorName.AddToMessage(p_message);
			m_strWelrizoAppName.AddToMessage(p_message);
			m_strFileExtension.AddToMessage(p_message);
			m_timeStamp.AddToMessage(p_message);
			m_strAppType.AddToMessage(p_message);
			m_strAppDigest.AddToMessage(p_message);
			m_nCount.AddToMessage(p_message);
			m_nType.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Reads back in the AddToMessage order. Because GetAppInfoByID passes in the caller's
			// own instance, the caller's object is updated in place field by field on success.
			m_nAppId.GetFromMessage(p_response);
			m_strFullHash.GetFromMessage(p_response);
			m_strMaskedHash.GetFromMessage(p_response);
			m_strVersionHash.GetFromMessage(p_response);
			m_strAppName.GetFromMessage(p_response);
			m_strFileName.GetFromMessage(p_response);
			m_strSuitName.GetFromMessage(p_response);
			m_strAppVersion.GetFromMessage(p_response);
			m_strProductVersion.GetFromMessage(p_response);
			m_strVendorName.GetFromMessage(p_response);
			m_strFullPath.GetFromMessage(p_response);
			m_nParentId.GetFromMessage(p_response);
			m_nCategoryId.GetFromMessage(p_response);
			m_nCustomCategoryId.GetFromMessage(p_response);
			m_nVulnerability.GetFromMessage(p_response);
			m_nHashConfidence.GetFromMessage(p_response);
			m_nHashType.GetFromMessage(p_response);
			m_strWelrizoSuiteName.GetFromMessage(p_response);
			m_strWelrizoVendorName.GetFromMessage(p_response);
			m_strWelrizoAppName.GetFromMessage(p_response);
			m_strFileExtension.GetFromMessage(p_response);
			m_timeStamp.GetFromMessage(p_response);
			m_strAppType.GetFromMessage(p_response);
			m_strAppDigest.GetFromMessage(p_response);
			m_nCount.GetFromMessage(p_response);
			m_nType.GetFromMessage(p_response);
		}
	}
	
	/// struct WsAppCatcherApps_t
	public static class WsAppCatcherApps_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEWideString
		public WsWIFFLEWideString m_strAppDigest;
		
		public String GetM_strAppDigest()
		{
			return m_strAppDigest.getValue();
		}
		
		public void SetM_strAppDigest(final String p_value)
		{
			m_strAppDigest.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nAppCount;
		
		public long GetM_nAppCount()
		{
			return m_nAppCount.getValue();
		}
		
		public void SetM_nAppCount(final long p_value)
		{
			m_nAppCount.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nHashID;
		
		public long GetM_nHashID()
		{
			return m_nHashID.getValue();
		}
		
		public void SetM_nHashID(final long p_value)
		{
			m_nHashID.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nCategoryId;
		
		public long GetM_nCategoryId()
		{
			return m_nCategoryId.getValue();
		}
		
		public void SetM_nCategoryId(final long p_value)
		{
			m_nCategoryId.setValue(p_value);
		}
		
	    /**
	     * Four fields, a digest, an app count, a hash id and a category id, all created here.
	     * WsAppCatcherAppsVector serializes lists of them for AppCatcherGetAllAppDigest and
	     * AppCatcherGetUnCatAppDigest.
	     */
	    public WsAppCatcherApps_t()
	    {
			m_strAppDigest = new WsWIFFLEWideString();
			m_nAppCount = new WsWIFFLEUnsignedInteger();
			m_nHashID = new WsWIFFLEUnsignedInteger();
			m_nCategoryId = new WsWIFFLEUnsignedInteger();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Digest first, then the three unsigned integers in declaration order; the reading
			// side has to use the same sequence.
			m_strAppDigest.AddToMessage(p_message);
			m_nAppCount.AddToMessage(p_message);
			m_nHashID.AddToMessage(p_message);
			m_nCategoryId.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			m_strAppDigest.GetFromMessage(p_response);
			m_nAppCount.GetFromMessage(p_response);
			m_nHashID.GetFromMessage(p_response);
			m_nCategoryId.GetFromMessage(p_response);
		}
	}
	
	/// struct WsAppCatcherLogSummary_t
	public static class WsAppCatcherLogSummary_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEString
		public WsWIFFLEString m_strFULL_HASH;
		
		public String GetM_strFULL_HASH()
		{
			return m_strFULL_HASH.getValue();
		}
		
		public void SetM_strFULL_HASH(final String p_value)
		{
			m_strFULL_HASH.setValue(p_value);
		}
		
		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nRefCount;
		
		public long GetM_nRefCount()
		{
			return m_nRefCount.getValue();
		}
		
		public void SetM_nRefCount(final long p_value)
		{
			m_nRefCount.setValue(p_value);
		}
		
	    public WsAppCatcherLogSummary_t()
	    {
			// The hash is the only field in this file declared as WsWIFFLEString; every other
			// string field here uses WsWIFFLEWideString. The field's type decides which reader
			// runs in GetFromMessage, so it has to match the type the other side writes for this
			// position.
			m_strFULL_HASH = new WsWIFFLEString();
			m_nRefCount = new WsWIFFLEUnsignedInteger();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Hash then reference count. AppCatcherGetLogDigest, AppCatcherGetUnCatLogDigest and
			// AppCatcherGetCatLogDigest return lists of this struct through
			// WsAppCatcherLogSummaryVector.
			m_strFULL_HASH.AddToMessage(p_message);
			m_nRefCount.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			m_strFULL_HASH.GetFromMessage(p_response);
			m_nRefCount.GetFromMessage(p_response);
		}
	}
	
	/// struct WsProperty_t
	public static class WsProperty_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEWideString
		public WsWIFFLEWideString strName;
		
		public String GetStrName()
		{
			return strName.getValue();
		}
		
		public void SetStrName(final String p_value)
		{
			strName.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString strValue;
		
		public String GetStrValue()
		{
			return strValue.getValue();
		}
		
		public void SetStrValue(final String p_value)
		{
			strValue.setValue(p_value);
		}
		
	    /**
	     * A name and value pair laid out like WsItem_t, but with the fields named strName and
	     * strValue; it is the element type of WsProperties and reaches the caller only inside
	     * hardware inventory reports.
	     */
	    public WsProperty_t()
	    {
			strName = new WsWIFFLEWideString();
			strValue = new WsWIFFLEWideString();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Name first, then value; WsProperties writes a count followed by that many of these
			// pairs.
			strName.AddToMessage(p_message);
			strValue.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			strName.GetFromMessage(p_response);
			strValue.GetFromMessage(p_response);
		}
	}
	
	/// struct WsProperties
	public static class WsProperties extends Vector implements WsWIFFLECustomType		
	{

		/**
		 * Starts empty; WsWiffleDevice_t creates one per device and GetFromMessage appends to it.
		 */
		public WsProperties()
		{
		}
		
		/**
		 * Copies references from p_vector, casting each to WsProperty_t; the first element of
		 * another type throws ClassCastException, and the properties copied before it stay in this
		 * list.
		 */
		public WsProperties(Vector p_vector)
		{
			for (int i = 0; i < p_vector.size(); i++)				
			{
				WsProperty_t data = (WsProperty_t)p_vector.elementAt(i);
				super.addElement(data);
			}		
		}
		
		public WsProperty_t GetElementAt(int p_index)
		{
			return (WsProperty_t)super.elementAt(p_index); 
		}
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Writes the size, then each property. A device with three properties contributes 3
			// followed by six wide strings.
			p_message.AddIntParameter(super.size());
			
			for (int i = 0; i < super.size(); i++)
			{
				WsProperty_t data = (WsProperty_t) elementAt(i);
				data.AddToMessage(p_message);
			}
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Appends the s properties it reads to whatever the list already holds; a count of
			// zero or less adds nothing.
			int s = p_response.GetIntParameter();
			for (int i = 0; i < s; i++)
			{
				WsProperty_t data = new WsProperty_t();
				data.GetFromMessage(p_response);
				super.addElement(data);
			}
		}
	}
	
	/// struct WsWiffleDevice_t
	public static class WsWiffleDevice_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEWideString
		public WsWIFFLEWideString strType;
		
		public String GetStrType()
		{
			return strType.getValue();
		}
		
		public void SetStrType(final String p_value)
		{
			strType.setValue(p_value);
		}
		
		/// WsProperties
		public WsProperties properties;
		
		public WsProperties GetProperties()
		{
			return properties;
		}
		
		public void SetProperties(final WsProperties p_value)
		{
			properties = p_value;
		}
		
	    /**
	     * A type string plus its own property list. In the message the list's count follows the
	     * type, so the length of each device varies with its number of properties.
	     */
	    public WsWiffleDevice_t()
	    {
			strType = new WsWIFFLEWideString();
			properties = new WsProperties();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Type first, then the counted property list; the reader relies on this order to know
			// where the list begins.
			strType.AddToMessage(p_message);
			properties.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// properties.GetFromMessage appends, so a device object reused for a second read ends
			// up holding the properties of both reads.
			strType.GetFromMessage(p_response);
			properties.GetFromMessage(p_response);
		}
	}
	
	/// struct WsWiffleDevices
	public static class WsWiffleDevices extends Vector implements WsWIFFLECustomType		
	{

		/**
		 * Starts empty; WsHardwareInventoryReport_t creates one per report.
		 */
		public WsWiffleDevices()
		{
		}
		
		/**
		 * Copies references, casting each element to WsWiffleDevice_t; a foreign element throws
		 * ClassCastException partway through.
		 */
		public WsWiffleDevices(Vector p_vector)
		{
			for (int i = 0; i < p_vector.size(); i++)				
			{
				WsWiffleDevice_t data = (WsWiffleDevice_t)p_vector.elementAt(i);
				super.addElement(data);
			}		
		}
		
		public WsWiffleDevice_t GetElementAt(int p_index)
		{
			return (WsWiffleDevice_t)super.elementAt(p_index); 
		}
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Writes the device count, then each device with its own nested property list, so the
			// total size is not fixed per element.
			p_message.AddIntParameter(super.size());
			
			for (int i = 0; i < super.size(); i++)
			{
				WsWiffleDevice_t data = (WsWiffleDevice_t) elementAt(i);
				data.AddToMessage(p_message);
			}
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Reads the device count, then builds and appends one device per iteration; each
			// device reads its own nested count before the next device starts.
			int s = p_response.GetIntParameter();
			for (int i = 0; i < s; i++)
			{
				WsWiffleDevice_t data = new WsWiffleDevice_t();
				data.GetFromMessage(p_response);
				super.addElement(data);
			}
		}
	}
	
	/// struct WsHardwareInventoryReport_t
	public static class WsHardwareInventoryReport_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEWideString
		public WsWIFFLEWideString strType;
		
		public String GetStrType()
		{
			return strType.getValue();
		}
		
		public void SetStrType(final String p_value)
		{
			strType.setValue(p_value);
		}
		
		/// WsWIFFLEWideString
		public WsWIFFLEWideString strSummary;
		
		public String GetStrSummary()
		{
			return strSummary.getValue();
		}
		
		public void SetStrSummary(final String p_value)
		{
			strSummary.setValue(p_value);
		}
		
		/// WsWiffleDevices
		public WsWiffleDevices devices;
		
		public WsWiffleDevices GetDevices()
		{
			return devices;
		}
		
		public void SetDevices(final WsWiffleDevices p_value)
		{
			devices = p_value;
		}
		
	    /**
	     * Three levels of nesting: a report holds a type, a summary and a WsWiffleDevices list,
	     * and each device holds a WsProperties list. A report with two devices holding three and
	     * one properties is written as type, summary, 2, then device type, 3, six strings, device
	     * type, 1, two strings.
	     */
	    public WsHardwareInventoryReport_t()
	    {
			strType = new WsWIFFLEWideString();
			strSummary = new WsWIFFLEWideString();
			devices = new WsWiffleDevices();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Type, summary, then the device list; the list's count is what tells the reader how
			// many devices follow.
			strType.AddToMessage(p_message);
			strSummary.AddToMessage(p_message);
			devices.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Reads in the same order; devices.GetFromMessage appends, so a reused report object
			// keeps its earlier devices ahead of the new ones.
			strType.GetFromMessage(p_response);
			strSummary.GetFromMessage(p_response);
			devices.GetFromMessage(p_response);
		}
	}

    public static class WsInventoryReport_t implements WsWIFFLECustomType
    {
        /**
         * A count followed by nine wide strings; the file size is carried as a string rather than
         * a number, so callers needing a numeric size have to parse it themselves.
         */
        public WsWIFFLEUnsignedInteger  m_nCount;

        public WsWIFFLEWideString       strCategoryName;
        public WsWIFFLEWideString       strVendorName;
        public WsWIFFLEWideString       strSuiteName;
        public WsWIFFLEWideString       strApplicationName;
        public WsWIFFLEWideString       strFileName;
        public WsWIFFLEWideString       strExtension;
        public WsWIFFLEWideString       strProductVersion;
        public WsWIFFLEWideString       strFileSize;
        public WsWIFFLEWideString       strFileType;

     
        /**
         * Creates the count and the nine string wrappers; every accessor and both serialization
         * methods depend on all ten being non-null.
         */
        public WsInventoryReport_t()
        {
            m_nCount = new WsWIFFLEUnsignedInteger();

            strCategoryName     = new WsWIFFLEWideString();                 
            strVendorName       = new WsWIFFLEWideString();                 
            strSuiteName        = new WsWIFFLEWideString();                 
            strApplicationName  = new WsWIFFLEWideString();            
            strFileName         = new WsWIFFLEWideString();                   
            strExtension        = new WsWIFFLEWideString();                  
            strProductVersion   = new WsWIFFLEWideString();             
            strFileSize         = new WsWIFFLEWideString();                   
            strFileType         = new WsWIFFLEWideString();                 
        }

        public long GetM_nCount()                  { return m_nCount.getValue(); }
        public void SetM_nCount(long a_value)      { m_nCount.setValue(a_value); }
   
        public String GetStrCategoryName()                  { return strCategoryName.getValue(); }
        public void SetStrCategoryName(String a_value)      { strCategoryName.setValue(a_value); }
   
        public String GetStrVendorName()                    { return strVendorName.getValue(); }
        public void SetStrVendorName(String a_value)        { strVendorName.setValue(a_value); }

        public String GetStrSuiteName()                     { return strSuiteName.getValue(); }
        public void SetStrSuiteName(String a_value)         { strSuiteName.setValue(a_value); }

        public String GetStrApplicationName()                   { return strApplicationName.getValue(); }
        public void SetStrApplicationName(String a_value)       { strApplicationName.setValue(a_value); }       

        public String GetStrFileName()                      { return strFileName.getValue(); }
        public void SetStrFileName(String a_value)          { strFileName.setValue(a_value); }
  
        public String GetStrExtension()                     { return strExtension.getValue(); }
        public void SetStrExtension(String a_value)         { strExtension.setValue(a_value); }

        public String GetStrProductVersion()                { return strProductVersion.getValue(); }
        public void SetStrProductVersion(String a_value)    { strProductVersion.setValue(a_value); }
  
        public String GetStrFileSize()                      { return strFileSize.getValue(); }
        public void SetStrFileSize(String a_value)          { strFileSize.setValue(a_value); }

        public String GetStrFileType()                      { return strFileType.getValue(); }
        public void SetStrFileType(String a_value)          { strFileType.setValue(a_value); }

        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
            // Count first, then the nine strings in declaration order. GetInventoryReport reads
            // lists of this struct through WsInventoryReportVector.
            m_nCount.AddToMessage(request);

            strCategoryName.AddToMessage(request);
            strVendorName.AddToMessage(request);
            strSuiteName.AddToMessage(request);
            strApplicationName.AddToMessage(request);
            strFileName.AddToMessage(request);
            strExtension.AddToMessage(request);
            strProductVersion.AddToMessage(request);
            strFileSize.AddToMessage(request);
            strFileType.AddToMessage(request);
            
        }
        
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            // Reads the count and then the nine strings, mirroring AddToMessage line for line.
            m_nCount.GetFromMessage(response);

            strCategoryName.GetFromMessage(response);
            strVendorName.GetFromMessage(response);
            strSuiteName.GetFromMessage(response);
            strApplicationName.GetFromMessage(response);
            strFileName.GetFromMessage(response);
            strExtension.GetFromMessage(response);
            strProductVersion.GetFromMessage(response);
            strFileSize.GetFromMessage(response);
            strFileType.GetFromMessage(response);
        }
    }







    public static class WsAppFrequencyInfo_t implements WsWIFFLECustomType
    {
        /**
         * A masked hash with three unsigned counters named allows, blocks and continues, all
         * created here. GetAppFrequencies returns lists of these through WsAppFrequencyInfoVector.
         */
        public WsAppFrequencyInfo_t()
        {
            m_maskedHash = new WsWIFFLEWideString();
            m_allows = new WsWIFFLEUnsignedInteger();
            m_blocks = new WsWIFFLEUnsignedInteger();
            m_continues = new WsWIFFLEUnsignedInteger();
        }

        public WsWIFFLEWideString m_maskedHash;
        public WsWIFFLEUnsignedInteger m_allows;
        public WsWIFFLEUnsignedInteger m_blocks;
        public WsWIFFLEUnsignedInteger m_continues;

        public String GetM_maskedHash() { return m_maskedHash.getValue(); }
        public void SetM_maskedHash(String a_value) { m_maskedHash.setValue(a_value); }

        public long GetM_allows() { return m_allows.getValue(); }
        public void SetM_allows(long a_value) { m_allows.setValue(a_value); }

        public long GetM_blocks() { return m_blocks.getValue(); }
        public void SetM_blocks(long a_value) { m_blocks.setValue(a_value); }

        public long GetM_continues() { return m_continues.getValue(); }
        public void SetM_continues(long a_value) { m_continues.setValue(a_value); }

        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
            // Hash first, then the three counters in the order allows, blocks, continues.
            m_maskedHash.AddToMessage(request);
            m_allows.AddToMessage(request);
            m_blocks.AddToMessage(request);
            m_continues.AddToMessage(request);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_maskedHash.GetFromMessage(response);
            m_allows.GetFromMessage(response);
            m_blocks.GetFromMessage(response);
            m_continues.GetFromMessage(response);
        }
    };




    public static class WsNacWkstn_t implements WsWIFFLECustomType
    {
        /**
         * Three wide strings and seven unsigned integers, created here and serialized in the field
         * order declared below. WsNacWkstnVector carries lists of them for SetMalCodeClients and
         * the quarantine queries.
         */
        public WsNacWkstn_t()
        {
            m_clientID = new WsWIFFLEWideString();                 
            m_wkstnName = new WsWIFFLEWideString();                 
            m_wkstnDomain = new WsWIFFLEWideString();                 
            m_stationID = new WsWIFFLEUnsignedInteger();         
            m_malCodeStatus = new WsWIFFLEUnsignedInteger();            
            m_versionStatus = new WsWIFFLEUnsignedInteger();                   
            m_startStateStatus = new WsWIFFLEUnsignedInteger();                  
            m_processStatus = new WsWIFFLEUnsignedInteger();             
            m_policyStatus = new WsWIFFLEUnsignedInteger();                   
            m_categoryStatus = new WsWIFFLEUnsignedInteger();                 
        }

        public WsWIFFLEWideString          m_clientID;
        public WsWIFFLEWideString          m_wkstnName;
        public WsWIFFLEWideString          m_wkstnDomain;
        public WsWIFFLEUnsignedInteger     m_stationID;
        public WsWIFFLEUnsignedInteger     m_malCodeStatus;
        public WsWIFFLEUnsignedInteger     m_versionStatus;
        public WsWIFFLEUnsignedInteger     m_startStateStatus;
        public WsWIFFLEUnsignedInteger     m_processStatus;
        public WsWIFFLEUnsignedInteger     m_policyStatus;
        public WsWIFFLEUnsignedInteger     m_categoryStatus;

        public String GetM_clientID()                                 { return m_clientID.getValue(); }
        public void SetM_clientID(String a_value)                     { m_clientID.setValue(a_value); }
   
        public String GetM_wkstnName()                                { return m_wkstnName.getValue(); }
        public void SetM_wkstnName(String a_value)                    { m_wkstnName.setValue(a_value); }

        public String GetM_wkstnDomain()                              { return m_wkstnDomain.getValue(); }
        public void SetM_wkstnDomain(String a_value)                  { m_wkstnDomain.setValue(a_value); }

        public long GetM_stationID()                                  { return m_stationID.getValue(); }
        public void SetM_stationID(long a_value)                      { m_stationID.setValue(a_value); }

        public long GetM_malCodeStatus()                              { return m_malCodeStatus.getValue(); }
        public void SetM_malCodeStatus(long a_value)                  { m_malCodeStatus.setValue(a_value); }       

        public long GetM_versionStatus()                              { return m_versionStatus.getValue(); }
        public void SetM_versionStatus(long a_value)                  { m_versionStatus.setValue(a_value); }
  
        public long GetM_startStateStatus()                           { return m_startStateStatus.getValue(); }
        public void SetM_startStateStatus(long a_value)               { m_startStateStatus.setValue(a_value); }

        public long GetM_processStatus()                              { return m_processStatus.getValue(); }
        public void SetM_processStatus(long a_value)                  { m_processStatus.setValue(a_value); }
  
        public long GetM_policyStatus()                               { return m_policyStatus.getValue(); }
        public void SetM_policyStatus(long a_value)                   { m_policyStatus.setValue(a_value); }

        public long GetM_categoryStatus()                             { return m_categoryStatus.getValue(); }
        public void SetM_categoryStatus(long a_value)                 { m_categoryStatus.setValue(a_value); }

        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
            // Client id, name and domain come first, then the station id and six status values;
            // GetFromMessage reads them in this same order.
            m_clientID.AddToMessage(request);
            m_wkstnName.AddToMessage(request);
            m_wkstnDomain.AddToMessage(request);
            m_stationID.AddToMessage(request);
            m_malCodeStatus.AddToMessage(request);
            m_versionStatus.AddToMessage(request);
            m_startStateStatus.AddToMessage(request);
            m_processStatus.AddToMessage(request);
            m_policyStatus.AddToMessage(request);
            m_categoryStatus.AddToMessage(request);            
        }
        
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_clientID.GetFromMessage(response);
            m_wkstnName.GetFromMessage(response);
            m_wkstnDomain.GetFromMessage(response);
            m_stationID.GetFromMessage(response);
            m_malCodeStatus.GetFromMessage(response);
            m_versionStatus.GetFromMessage(response);
            m_startStateStatus.GetFromMessage(response);
            m_processStatus.GetFromMessage(response);
            m_policyStatus.GetFromMessage(response);
            m_categoryStatus.GetFromMessage(response);            
        }
    }





    public static class WsAppCatcherProgsVec extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsAddRemoveProgInf_t, returned by AppCatcherGetAddRemoveProgs.
	     */
	    public WsAppCatcherProgsVec()
	    {
	    }

        /**
         * Copies the references from a_vec, casting each to WsAddRemoveProgInf_t; a foreign
         * element throws ClassCastException, and this happens in the plain-Vector overload before
         * any request is sent.
         */
        public WsAppCatcherProgsVec(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsAddRemoveProgInf_t data = (WsAddRemoveProgInf_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsAddRemoveProgInf_t GetElementAt(int index)
	    {
		    return (WsAddRemoveProgInf_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each element's seven fields; a list of two programs adds 2
			// followed by fourteen values.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAddRemoveProgInf_t data = (WsAddRemoveProgInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Reads the count, then appends that many new elements after any already present.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAddRemoveProgInf_t data = new WsAddRemoveProgInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }





    public static class WsAppCatcherSoftwareVec extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsHKLM_SoftwareInf_t, returned by AppCatcherGetHKLM_Software.
	     */
	    public WsAppCatcherSoftwareVec()
	    {
	    }

        /**
         * Copies references, casting each element to WsHKLM_SoftwareInf_t; a foreign element
         * throws ClassCastException.
         */
        public WsAppCatcherSoftwareVec(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsHKLM_SoftwareInf_t data = (WsHKLM_SoftwareInf_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsHKLM_SoftwareInf_t GetElementAt(int index)
	    {
		    return (WsHKLM_SoftwareInf_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each element as an id and a name.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsHKLM_SoftwareInf_t data = (WsHKLM_SoftwareInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends the received elements; existing elements are kept in front.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsHKLM_SoftwareInf_t data = new WsHKLM_SoftwareInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }


    public static class WsAppCatcherAppsVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsAppCatcherApps_t, shared by AppCatcherGetAllAppDigest and
	     * AppCatcherGetUnCatAppDigest.
	     */
	    public WsAppCatcherAppsVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsAppCatcherApps_t.
         */
        public WsAppCatcherAppsVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsAppCatcherApps_t data = (WsAppCatcherApps_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsAppCatcherApps_t GetElementAt(int index)
	    {
		    return (WsAppCatcherApps_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then digest, app count, hash id and category id for each element.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAppCatcherApps_t data = (WsAppCatcherApps_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends the received digests after any elements already present; a count of zero or
		    // less adds nothing.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAppCatcherApps_t data = new WsAppCatcherApps_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    public static class WsAppCatcherLogSummaryVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsAppCatcherLogSummary_t, used by the three log digest calls.
	     */
	    public WsAppCatcherLogSummaryVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsAppCatcherLogSummary_t.
         */
        public WsAppCatcherLogSummaryVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsAppCatcherLogSummary_t data = (WsAppCatcherLogSummary_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsAppCatcherLogSummary_t GetElementAt(int index)
	    {
		    return (WsAppCatcherLogSummary_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each element's hash and reference count.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAppCatcherLogSummary_t data = (WsAppCatcherLogSummary_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Reads the count and appends one new summary per iteration.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAppCatcherLogSummary_t data = new WsAppCatcherLogSummary_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }


    
    public static class WsAppCatcherLnkVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsLnkInfo_t, returned by AppCatcherGetSoftwareLnk.
	     */
	    public WsAppCatcherLnkVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsLnkInfo_t; a foreign element throws
         * ClassCastException.
         */
        public WsAppCatcherLnkVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsLnkInfo_t data = (WsLnkInfo_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsLnkInfo_t GetElementAt(int index)
	    {
		    return (WsLnkInfo_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each element as id, full hash and app digest.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsLnkInfo_t data = (WsLnkInfo_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends the received links after any existing elements.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsLnkInfo_t data = new WsLnkInfo_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }    









	public static class WsInventory extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsApplicationInf_t, filled by FindApplications and
	     * GetInventoryReportByCategoryId.
	     */
	    public WsInventory()
	    {
	    }

        /**
         * Copies references, casting each element to WsApplicationInf_t; the plain-Vector
         * overloads rely on this to carry the caller's existing elements.
         */
        public WsInventory(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsApplicationInf_t data = (WsApplicationInf_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsApplicationInf_t GetElementAt(int index)
	    {
		    return (WsApplicationInf_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then all 26 fields of each application.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsApplicationInf_t data = (WsApplicationInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Reads the count, then builds and appends one WsApplicationInf_t per entry.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsApplicationInf_t data = new WsApplicationInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    public static class WsAppIds extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of application ids held as WsWIFFLEWideString objects, not plain Strings.
	     * GetInventoryForWkstn fills one, and AssignCategoryToApps sends one.
	     */
	    public WsAppIds()
	    {
	    }

        /**
         * Each element of a_vec must already be a WsWIFFLEWideString; a plain String element
         * throws ClassCastException here.
         */
        public WsAppIds(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsWIFFLEWideString data = (WsWIFFLEWideString)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsWIFFLEWideString GetElementAt(int index)
	    {
		    return (WsWIFFLEWideString)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each id as a wide string; three ids are written as 3 followed by
			// three strings.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends one new WsWIFFLEWideString per received id; callers read the text with
		    // getValue.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    public static class WsWorkStationVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsStationInfo_t, used by every workstation query that takes a domain and by
	     * SetRDL, SetRTL and SetRegistryProtection.
	     */
	    public WsWorkStationVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsStationInfo_t; the workstation wrappers
         * call this before sending anything.
         */
        public WsWorkStationVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsStationInfo_t data = (WsStationInfo_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsStationInfo_t GetElementAt(int index)
	    {
		    return (WsStationInfo_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then all 34 fields of each station, including each station's own
			// counted user-defined items.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsStationInfo_t data = (WsStationInfo_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Reads the count, then appends one fully decoded station per entry.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsStationInfo_t data = new WsStationInfo_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }




	public static class WsCategoryVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsCategory_t, filled by GetCategoryList.
	     */
	    public WsCategoryVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsCategory_t.
         */
        public WsCategoryVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsCategory_t data = (WsCategory_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsCategory_t GetElementAt(int index)
	    {
		    return (WsCategory_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then the six fields of each category.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsCategory_t data = (WsCategory_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends the received categories after any elements already present.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsCategory_t data = new WsCategory_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }





    public static class WsClientDBIdsVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsWIFFLEUnsignedInteger values; each element is serialized through its own
	     * AddToMessage.
	     */
	    public WsClientDBIdsVector()
	    {
	    }

        /**
         * Elements must already be WsWIFFLEUnsignedInteger objects, not Long or Integer, or the
         * cast throws ClassCastException.
         */
        public WsClientDBIdsVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsWIFFLEUnsignedInteger GetElementAt(int index)
	    {
		    return (WsWIFFLEUnsignedInteger)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then one unsigned integer per element.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Appends one new WsWIFFLEUnsignedInteger per received value.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsWIFFLEUnsignedInteger data = new WsWIFFLEUnsignedInteger();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }




	public static class WsInventoryReportVector extends Vector implements WsWIFFLECustomType
    {
	    /**
	     * Lists of WsInventoryReport_t, filled by GetInventoryReport.
	     */
	    public WsInventoryReportVector()
	    {
	    }

        /**
         * Copies references, casting each element to WsInventoryReport_t; the long-based overload
         * of GetInventoryReport depends on this.
         */
        public WsInventoryReportVector(Vector a_vec)
        {
            for (int i=0; i<a_vec.size(); i++)
            {
                WsInventoryReport_t data = (WsInventoryReport_t)a_vec.elementAt(i);
                addElement(data);
            }
        }

	    public WsInventoryReport_t GetElementAt(int index)
	    {
		    return (WsInventoryReport_t)super.elementAt(index);
	    }


        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			// Count first, then each report's count and nine strings.
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsInventoryReport_t data = (WsInventoryReport_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    // Reads the count and appends one new report per entry.
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsInventoryReport_t data = new WsInventoryReport_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }

    /**
     * A full hash paired with a category id. AddAppsToAppSet and RemoveAppsFromAppSet send lists
     * of these through WsApplicationList_t, while AddApplicationToAppSet sends the same two values
     * as separate parameters.
     */
    public static class WsAppSetApp_t implements WsWIFFLECustomType {
        public WsWIFFLEWideString          m_fullHash;
        public WsWIFFLEUnsignedInteger     m_categoryID;

        /**
         * Creates both wrappers so that the accessors and serialization methods work on a default
         * instance.
         */
        public WsAppSetApp_t() {
            m_fullHash = new WsWIFFLEWideString();
            m_categoryID = new WsWIFFLEUnsignedInteger();
        }

        public String GetM_fullHash() {
            return m_fullHash.getValue();
        }

        public void SetM_fullHash(String newVal) {
            m_fullHash.setValue(newVal);
        }

        public long GetM_categoryID() {
            return m_categoryID.getValue();
        }

        public void SetM_categoryID(long newVal) {
            m_categoryID.setValue(newVal);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {

            // Hash first, then category id; GetFromMessage reads them in the same order.
            m_fullHash.AddToMessage(message);

            m_categoryID.AddToMessage(message);

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {

            m_fullHash.GetFromMessage(response);

            m_categoryID.GetFromMessage(response);

        }
    }

    public static class WsHardwareInventoryReportVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of WsHardwareInventoryReport_t, filled by GetHardwareInventoryReport.
         */
        public WsHardwareInventoryReportVector() {
            super();
        }

        /**
         * Copies references, casting each element to WsHardwareInventoryReport_t.
         */
        public WsHardwareInventoryReportVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsHardwareInventoryReport_t data = (WsHardwareInventoryReport_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsHardwareInventoryReport_t GetElementAt(int i) {
            return (WsHardwareInventoryReport_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then each report with its nested devices and properties.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsHardwareInventoryReport_t data = (WsHardwareInventoryReport_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Reads the count, then appends one fully decoded report per entry, each with its own
            // nested lists.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsHardwareInventoryReport_t data = new WsHardwareInventoryReport_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsFilenames extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of file names held as WsWIFFLEWideString objects, filled by GetNuclearWinterList.
         */
        public WsFilenames() {
            super();
        }

        /**
         * Elements must already be WsWIFFLEWideString objects; a plain String throws
         * ClassCastException.
         */
        public WsFilenames(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then one wide string per name.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Appends one new WsWIFFLEWideString per received name.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsClientIdVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of client ids held as WsWIFFLEWideString objects, sent by RefreshOverrides.
         */
        public WsClientIdVector() {
            super();
        }

        /**
         * Elements must already be WsWIFFLEWideString objects, or the cast throws
         * ClassCastException.
         */
        public WsClientIdVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then one wide string per client id; an empty list sends just 0.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Appends one new WsWIFFLEWideString per received id.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsProtocolVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of WsProtocolInfo_t, filled by GetAllProtocols.
         */
        public WsProtocolVector() {
            super();
        }

        /**
         * Copies references, casting each element to WsProtocolInfo_t.
         */
        public WsProtocolVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsProtocolInfo_t data = (WsProtocolInfo_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsProtocolInfo_t GetElementAt(int i) {
            return (WsProtocolInfo_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then port, transport and description for each entry.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsProtocolInfo_t data = (WsProtocolInfo_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Appends the received protocols after any existing elements.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsProtocolInfo_t data = new WsProtocolInfo_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsNetworkActivityVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of WsNetworkActivity_t, filled by AppCatcherGetNetworkActivity.
         */
        public WsNetworkActivityVector() {
            super();
        }

        /**
         * Copies references, casting each element to WsNetworkActivity_t.
         */
        public WsNetworkActivityVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsNetworkActivity_t data = (WsNetworkActivity_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsNetworkActivity_t GetElementAt(int i) {
            return (WsNetworkActivity_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then the five fields of each activity record.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsNetworkActivity_t data = (WsNetworkActivity_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Reads the count and appends one new record per entry.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsNetworkActivity_t data = new WsNetworkActivity_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsAppFrequencyInfoVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of WsAppFrequencyInfo_t, filled by GetAppFrequencies.
         */
        public WsAppFrequencyInfoVector() {
            super();
        }

        /**
         * Copies references, casting each element to WsAppFrequencyInfo_t.
         */
        public WsAppFrequencyInfoVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsAppFrequencyInfo_t data = (WsAppFrequencyInfo_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsAppFrequencyInfo_t GetElementAt(int i) {
            return (WsAppFrequencyInfo_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then each hash with its three counters.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsAppFrequencyInfo_t data = (WsAppFrequencyInfo_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Appends one new WsAppFrequencyInfo_t per received entry.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsAppFrequencyInfo_t data = new WsAppFrequencyInfo_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsApplicationList_t extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Despite the _t suffix this is a list, of WsAppSetApp_t; AddAppsToAppSet and
         * RemoveAppsFromAppSet send it.
         */
        public WsApplicationList_t() {
            super();
        }

        /**
         * Copies references, casting each element to WsAppSetApp_t.
         */
        public WsApplicationList_t(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsAppSetApp_t data = (WsAppSetApp_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsAppSetApp_t GetElementAt(int i) {
            return (WsAppSetApp_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then a hash and category id for each entry; two apps go out as 2,
            // hash0, id0, hash1, id1.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsAppSetApp_t data = (WsAppSetApp_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Appends the received entries after any already present.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsAppSetApp_t data = new WsAppSetApp_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    public static class WsNacWkstnVector extends java.util.Vector
            implements WsWIFFLECustomType {

        /**
         * Lists of WsNacWkstn_t, used by SetMalCodeClients and the quarantine queries.
         */
        public WsNacWkstnVector() {
            super();
        }

        /**
         * Copies references, casting each element to WsNacWkstn_t; GetQuarantinedClients with a
         * plain Vector relies on this.
         */
        public WsNacWkstnVector(Vector v) {
            super();
            for(int i = 0; i < v.size(); i++) {
                WsNacWkstn_t data = (WsNacWkstn_t)v.elementAt(i);
                this.addElement(data);
            }
        }

        public WsNacWkstn_t GetElementAt(int i) {
            return (WsNacWkstn_t)super.elementAt(i);
        }

        public void AddToMessage(WsWIFFLEMessage message)
        throws IOException  {
            // Count first, then the ten fields of each workstation.
            message.AddIntParameter(this.size());

            for(int i = 0; i < this.size(); i++) {
                WsNacWkstn_t data = (WsNacWkstn_t)this.elementAt(i);
                data.AddToMessage(message);

            }

        }

        public void GetFromMessage(WsWIFFLEMessage response)
        throws IOException  {
            // Reads the count and appends one new WsNacWkstn_t per entry.
            int s = response.GetIntParameter();

            for(int i = 0; i < s; i++) {
                WsNacWkstn_t data = new WsNacWkstn_t();
                data.GetFromMessage(response);

                this.addElement(data);
            }
        }
    }

    /**
     * Follows the WsEnumDeploymentStatus pattern but declares its own nested WsEnumValue type, so
     * a value from WsEnumViewType or WsEnumFilterType cannot be passed here; the compiler rejects
     * it. FindApplications sends it as one int ahead of the search string.
     */
    public static class WsEnumSearchField implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue APP_NAME = new WsEnumValue(0);
        public static final WsEnumValue FILE_NAME = new WsEnumValue(1);
        public static final WsEnumValue VENDOR_NAME = new WsEnumValue(2);
        /**
         * Never null: both constructors and SetEnumValue refuse null, and GetFromMessage only
         * assigns the three constants.
         */
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumSearchField() {
            // APP_NAME, code 0, is the default.
            m_enumValue = WsEnumSearchField.APP_NAME;
        }

        /**
         * Constructor.  Initializes a WsEnumSearchField object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumSearchField(WsEnumValue value) {
            // Rejects null so that AddToMessage can call GetValue without a check.
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumSearchField
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumSearchField.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            // APP_NAME goes out as 0, FILE_NAME as 1 and VENDOR_NAME as 2.
            message.AddIntParameter(m_enumValue.GetValue());
        }

        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            // An int outside 0 to 2 falls to the default branch and keeps the current value, so
            // decoding 7 into a default instance still yields APP_NAME.
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumSearchField.APP_NAME;
                    break;
                case 1:
                    m_enumValue = WsEnumSearchField.FILE_NAME;
                    break;
                case 2:
                    m_enumValue = WsEnumSearchField.VENDOR_NAME;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Two-value selector sent by GetInventoryReport ahead of the filter type; VIEW_SOFTWARE is
     * code 0 and VIEW_EXECUTABLE code 1.
     */
    public static class WsEnumViewType implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue VIEW_SOFTWARE = new WsEnumValue(0);
        public static final WsEnumValue VIEW_EXECUTABLE = new WsEnumValue(1);
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumViewType() {
            // VIEW_SOFTWARE is the default.
            m_enumValue = WsEnumViewType.VIEW_SOFTWARE;
        }

        /**
         * Constructor.  Initializes a WsEnumViewType object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumViewType(WsEnumValue value) {
            // Rejects null so the stored value is always one of the two constants.
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumViewType
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumViewType.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            // Writes 0 or 1, the code of the stored constant.
            message.AddIntParameter(m_enumValue.GetValue());
        }

        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            // Only 0 and 1 are decoded; any other int leaves m_enumValue as it was.
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumViewType.VIEW_SOFTWARE;
                    break;
                case 1:
                    m_enumValue = WsEnumViewType.VIEW_EXECUTABLE;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Six filter kinds, from FILTER_BYPASS at 0 to FILTER_SUITE_NAME at 5, sent by
     * GetInventoryReport right after the view type and before the filter string.
     */
    public static class WsEnumFilterType implements WsWIFFLECustomType {
        public static class WsEnumValue {
            private int m_val;

            private WsEnumValue(int value) {
                m_val = value;
            }

            public int GetValue() {
                return m_val;
            }
        }

        // Valid Enum Values.
        public static final WsEnumValue FILTER_BYPASS = new WsEnumValue(0);
        public static final WsEnumValue FILTER_APP_NAME = new WsEnumValue(1);
        public static final WsEnumValue FILTER_VENDOR_NAME = new WsEnumValue(2);
        public static final WsEnumValue FILTER_FILE_NAME = new WsEnumValue(3);
        public static final WsEnumValue FILTER_FILE_EXT = new WsEnumValue(4);
        public static final WsEnumValue FILTER_SUITE_NAME = new WsEnumValue(5);
        private WsEnumValue m_enumValue;

        /**
         * Default constructor.
         */
        public WsEnumFilterType() {
            // FILTER_BYPASS, code 0, is the default.
            m_enumValue = WsEnumFilterType.FILTER_BYPASS;
        }

        /**
         * Constructor.  Initializes a WsEnumFilterType object from a WsEnumValue object.
         *
         * @param value Valid entry in the WsEnumValue class.
         */
        public WsEnumFilterType(WsEnumValue value) {
            // Rejects null so that AddToMessage never dereferences a missing value.
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        /**
         * @return A reference to the current enum value.
         */
        public WsEnumValue GetEnumValue() {
            return m_enumValue;
        }

        /**
         * Set this enum to the desired WsEnumValue.  Be sure to pass in a
         * reference to the WsEnumValue that is contained in the WsEnumFilterType
         * class.  (For example:  MyEnumField.SetEnumValue(WsEnumFilterType.SOME_VALUE))
         *
         * @param value A valid WsEnumValue object.
         */
        public void SetEnumValue(WsEnumValue value) {
            if(value == null) {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public void AddToMessage(WsWIFFLEMessage message)
            throws IOException {
            // Writes the stored constant's code, for example 4 for FILTER_FILE_EXT.
            message.AddIntParameter(m_enumValue.GetValue());
        }

        public void GetFromMessage(WsWIFFLEMessage message)
            throws IOException {
            // Codes 0 to 5 map to the six constants; anything else reaches the default branch and
            // keeps the current value.
            int intValue = message.GetIntParameter();

            switch(intValue) {
                case 0:
                    m_enumValue = WsEnumFilterType.FILTER_BYPASS;
                    break;
                case 1:
                    m_enumValue = WsEnumFilterType.FILTER_APP_NAME;
                    break;
                case 2:
                    m_enumValue = WsEnumFilterType.FILTER_VENDOR_NAME;
                    break;
                case 3:
                    m_enumValue = WsEnumFilterType.FILTER_FILE_NAME;
                    break;
                case 4:
                    m_enumValue = WsEnumFilterType.FILTER_FILE_EXT;
                    break;
                case 5:
                    m_enumValue = WsEnumFilterType.FILTER_SUITE_NAME;
                    break;
                default:
                    break;
            }
        }
    }

    // Constructor from config proxy
    public WsDTMServiceProxy(WsConfigServiceProxy caller)
    {
        // Both constructors pass the same service name; they differ only in whether the base class
        // receives a WsConfigServiceProxy or a WsWIFFLEObjectAddress.
        super("WsDTMService",caller);
    }

    // Constructor from WIFFLE address
    public WsDTMServiceProxy(WsWIFFLEObjectAddress addrSender) {
        super("WsDTMService", addrSender);
    }

    public int GetProxyVersion() { return 2; }

    /**
     * Sends the operation name, then the search field as an int, then the search string; on
     * success the matching applications are appended to apps. Any code other than WIFFLE_SUCCESS
     * is returned exactly as the server sent it.
     */
    public int FindApplications(WsEnumSearchField searchField, WsWIFFLEWideString strSearchString, WsInventory apps) {

        // The throwing mode is read once before the call, so a change to it while Send is in
        // progress does not affect how this call reports failure.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            // The operation string is sent verbatim as the first parameter; the two
            // UploadCustomerInventory overloads further down show that the digit at its end
            // distinguishes separate operations, so it must be kept exactly.
            message.AddStringParameter("FindApplications1");

            // The field goes out as its int code, for example 2 for VENDOR_NAME, before the text
            // it applies to.
            searchField.AddToMessage(message);

            strSearchString.AddToMessage(message);

            // Send returns the reply message and can throw InterruptedException, which the first
            // catch turns into WIFFLE_INTERRUPTED or a RuntimeException.
            WsWIFFLEMessage response = Send(message);

            // The reply's first parameter is the error code; any outputs follow it, so this read
            // must come before apps is decoded.
            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                // Decoding happens only on success, so on any error code apps is left exactly as
                // passed in.
                apps.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                // Wrapping in RuntimeException lets the checked exception escape a method that
                // declares none.
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            // In non-throwing mode the exception is only printed and the caller sees just
            // WIFFLE_ERROR. This also covers a NullPointerException from a null argument and an
            // IOException from a reply that ends early, in which case apps may already hold some
            // decoded elements.
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Wraps the caller's Vector so its existing elements are kept: they are copied into v_apps,
     * the reply is appended after them, and the combined list is copied back. With 2 elements
     * passed in and 3 found, apps ends with 5, the original 2 first.
     */
    public int FindApplications(WsEnumSearchField searchField, String strSearchString, Vector apps) {

        // The copy casts every element to WsApplicationInf_t before anything is sent; a foreign
        // element throws ClassCastException here, outside the delegate's catch blocks, so it
        // propagates whatever the throwing mode.
        WsInventory v_apps = new WsInventory(apps);
        WsWIFFLEWideString v_strSearchString = new WsWIFFLEWideString(strSearchString);

        int errorCode = FindApplications(searchField, v_strSearchString, v_apps);

        // Runs even when the call failed; apps is then refilled with just its original elements,
        // in the same order.
        apps.clear();
        for(int i = 0; i < v_apps.size(); i++) {
            apps.addElement(v_apps.elementAt(i));
        }
        return errorCode;
    }

    /**
     * Sends only the operation name; on success the count wrapper is overwritten with the single
     * unsigned integer that follows the error code.
     */
    public int GetInstalledWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetInstalledWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same request shape as GetInstalledWkstnCount with a different operation string; count keeps
     * its old value unless the reply code is WIFFLE_SUCCESS.
     */
    public int GetNotRespondingWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetNotRespondingWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * No inputs besides the operation name; the one unsigned integer after a success code becomes
     * the new value of count.
     */
    public int GetUninstalledWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetUninstalledWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Reads one unsigned integer into count on success; on failure the caller's wrapper is
     * untouched, so a value from an earlier call can remain.
     */
    public int GetHiddenWkstnCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetHiddenWkstnCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * Same pattern again: operation name out, error code and then one count back.
     */
    public int GetActiveClientCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetActiveClientCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

    /**
     * The count is read only on success; an IOException while reading it is reported as
     * WIFFLE_ERROR even though the server's code was a success.
     */
    public int GetUpdatedClientCount(WsWIFFLEUnsignedInteger count) {

        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {

            WsWIFFLEMessage message = new WsWIFFLEMessage();
            int errorCode;

            message.AddStringParameter("GetUpdatedClientCount1");

            WsWIFFLEMessage response = Send(message);

            errorCode = response.GetIntParameter();

            if(errorCode == WIFFLE_SUCCESS) {

                count.GetFromMessage(response);

            }
            return errorCode;
        } catch (InterruptedException ie) {

            if(throwErrors) {
                throw new RuntimeException(ie);
            }
            return WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if(throwErrors) {
                throw new RuntimeException(e);
            }

            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }

	/**
	 * <pre>
	 * Get the count of blocked application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of blocked application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetBlockedApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		// nRetValue starts at WIFFLE_SUCCESS but is always replaced before it is returned: by the
		// reply code, or by a failure code in a catch block.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetBlockedApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// If reading the count throws, the success code already stored in nRetValue is
				// replaced by WIFFLE_ERROR in the catch below.
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of categorized net block application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetCategorizedNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		// Same single-count request as GetBlockedApplicationCount with its own operation string;
		// the initial WIFFLE_SUCCESS is never what gets returned on its own.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetCategorizedNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// nCount is updated only when the service reports success.
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of all uncategorized net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of uncategorized net block application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetUncategorizedNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		// One more single-count request; no input beyond the operation name is sent.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetUncategorizedNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// On success the one unsigned integer after the code is read into nCount.
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of all net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・the count of category application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetAllNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		// Returns the reply code or a failure code, with the count written to nCount only on
		// success.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetAllNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of given category application
	 * 
	 * Parameters:
	 *        nCatId・・・・ the category id of the category application to get
	 *        nCount ・・・・the count of category application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetApplicationCount( WsWIFFLEUnsignedInteger nCatId,
							WsWIFFLEUnsignedInteger nCount)
	{
		// Unlike the other count queries, this one sends an input: the category id goes out as an
		// unsigned integer right after the operation name.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetApplicationCount1" );
			// The category id is the only parameter after the name; the reply carries the count
			// for that category.
			nCatId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload: wraps the long id in a new WsWIFFLEUnsignedInteger and leaves the
	 * result in the caller's nCount.
	 */
	public int GetApplicationCount( long nCatId, WsWIFFLEUnsignedInteger nCount) 
	{
		int nRetValue = GetApplicationCount(new WsWIFFLEUnsignedInteger (nCatId),
							nCount);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Check whether the license has expired
	 * 
	 * Parameters:
	 *        nFlag・・・・・・ the expiry flag returned by the service
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int IsLicenseExpired( WsWIFFLEUnsignedInteger nFlag)
	{
		// Sends only the operation name; the flag comes back as an unsigned integer that this
		// proxy passes on without interpreting.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "IsLicenseExpired1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// nFlag keeps its previous value when the reply code is not a success, so callers
				// should check the return value before reading it.
				nFlag.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the inventory counts of a given workstation
	 * 
	 * Parameters:
	 *        strClientId・・・・・・ ID of the client workstation
	 *        nExeCount・・・・・・ the count of executables
	 *        nAppCount・・・・・・ the count of applications
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetWorkStationInvCountDetail( WsWIFFLEWideString strClientId, WsWIFFLEUnsignedInteger nExeCount,
							WsWIFFLEUnsignedInteger nAppCount)
	{
		// Sends the client id and reads two counts back on success.
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWorkStationInvCountDetail1" );
			strClientId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Two values follow the error code, the executable count first and then the
				// application count; swapping these reads would swap the counts without any error.
				nExeCount.GetFromMessage( replyMsg );
				nAppCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetWorkStationInvCountDetail( String strClientId, WsWIFFLEUnsignedInteger nExeCount,
							WsWIFFLEUnsignedInteger nAppCount)
	{
		// Wraps the String id and uses the caller's two count wrappers for the results.
		int nRetValue = GetWorkStationInvCountDetail(new WsWIFFLEWideString (strClientId),
							nExeCount, nAppCount);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have not been installed DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that have not been installed DTM client
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetUninstalledWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// szDomain is sent as one wide string; its accepted forms are interpreted by the service,
		// not checked here.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetUninstalledWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Decoded stations are appended to vWorkStations, each read through
				// WsStationInfo_t.GetFromMessage with its 34 fields.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetUninstalledWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Copies the caller's stations in first; each must be a WsStationInfo_t, or the cast
		// throws before any request is sent.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetUninstalledWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		// Clears and refills the caller's Vector whether or not the call succeeded; on failure it
		// ends up holding only its original stations.
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Update a given station
	 * 
	 * Parameters:
	 *      szWkstId・・・・・・ID of the computer to update
	 *      wkstn・・・・・・The computer that need to update
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int UpdateWkstnByID( WsWIFFLEWideString szWkstId, WsStationInfo_t wkstn) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "UpdateWkstnByID1" );
			// The id and the full station record are both sent; the record's 34 fields go out in
			// WsStationInfo_t order, including its counted list of user-defined items.
			szWkstId.AddToMessage(message);
			wkstn.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			// Nothing is read back; success is reported only through the return code.
			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int UpdateWkstnByID( String szWkstId, WsStationInfo_t wkstn) 
	{
		// Wraps the String id; the station record is passed through unchanged.
		int nRetValue = UpdateWkstnByID(new WsWIFFLEWideString (szWkstId),
							wkstn);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Delete a given station
	 * 
	 * Parameters:
	 *      Station・・・・・・The computer that need to delete
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int DeleteWkstn( WsStationInfo_t Station) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "DeleteWkstn1" );
			// The whole station record is sent, not just an id; which of its fields the service
			// uses to find the station is decided on the other side.
			Station.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			// Nothing follows the error code for this operation.
			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Refresh the workstations' status
	 * 
	 * Parameters:
	 *      szDomain・・・・・・The domain of computers that need refresh
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int RefreshWorkstationStatus( WsWIFFLEWideString szDomain ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "RefreshWorkstationStatus1" );
			// Only the domain string follows the operation name; no data comes back.
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int RefreshWorkstationStatus( String szDomain ) 
	{
		// Wraps the String domain and returns the delegate's code unchanged.
		int nRetValue = RefreshWorkstationStatus(new WsWIFFLEWideString (szDomain));
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have had DTM client installed but are disconnected
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that have had DTM client installed but disconnected.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetDisconnectedWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Same shape as GetUninstalledWkstns with its own operation string: domain out, counted
		// station list back.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetDisconnectedWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Stations are appended after any already in vWorkStations.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetDisconnectedWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Copies the caller's stations in so they survive the round trip ahead of the new ones.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations); 
		int nRetValue = GetDisconnectedWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		// Runs even on failure, leaving the caller's Vector with its original contents.
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are communicable
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that communicable.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetActiveWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, station list back on success.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetActiveWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Appends one WsStationInfo_t per station the service returns.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetActiveWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Each element of the caller's Vector must be a WsStationInfo_t or this copy throws
		// ClassCastException.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetActiveWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		// Copies the combined list back into the caller's Vector, originals first.
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are pending to install DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The pending computers.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetPendingInstallWkstns(WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, pending stations back on success.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter("GetPendingInstallWkstns1");
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Appends the pending stations after any existing elements.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetPendingInstallWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Wraps the caller's Vector; on return it holds its original elements followed by any
		// decoded stations.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetPendingInstallWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are uninstalled/disconnected/hidden
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers that need to check
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that are not responding.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetNotRespondingWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, counted station list back on success.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetNotRespondingWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The stations are decoded only after a success code.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetNotRespondingWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Copies in, delegates, then copies the combined list back into vWorkStations.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetNotRespondingWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the machines that have been installed with DTM(except hidden workstations)
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The installed computers.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetInstalledWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, installed stations back on success.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetInstalledWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Appends the installed stations to vWorkStations.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetInstalledWkstns( String szDomain, Vector vWorkStations ) 
	{
		// A foreign element in the caller's Vector makes this copy throw before any request.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetInstalledWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have been hidden from DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that hidden from DTM client
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetHiddenFromViewWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, hidden stations back on success.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetHiddenFromViewWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Appends one station per entry in the reply.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetHiddenFromViewWkstns( String szDomain, Vector vWorkStations ) 
	{
		// The caller's Vector ends with its original elements followed by any hidden stations
		// returned.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetHiddenFromViewWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get a workstation by ID
	 * 
	 * Parameters:
	 *        szWkstId ・・・・・・ID of computer to get.
	 *        wkstn・・・・・・ The computer
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetWkstnByID( WsWIFFLEWideString szWkstId, WsStationInfo_t wkstn) 
	{
		// Sends the station id and, on success, decodes one station record into the caller's
		// object.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWkstnByID1" );
			szWkstId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The reply fills the caller's existing WsStationInfo_t in place; its
				// m_userDefined list is appended to rather than replaced, so pass a fresh instance
				// to avoid mixing items from earlier reads.
				wkstn.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetWkstnByID( String szWkstId, WsStationInfo_t wkstn) 
	{
		// Wraps the String id; the record to fill is the caller's own object.
		int nRetValue = GetWkstnByID(new WsWIFFLEWideString (szWkstId),
							wkstn);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Set the deployment status of a given computer
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of the computer
	 *      szComputerName・・・・・・ The name of the computer
	 *      status・・・・・・ The deployment status to set
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int SetDeploymentStatus( WsWIFFLEWideString szDomain, WsWIFFLEWideString szComputerName,
							WsEnumDeploymentStatus status) 
	{
		// Sends domain, computer name and status, and reads nothing back.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "SetDeploymentStatus1" );
			szDomain.AddToMessage(message);
			szComputerName.AddToMessage(message);
			// The status is sent as its int code, for example 1600 for INSTALL_IN_PROGRESS or 2100
			// for UNINST_FAILED.
			status.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int SetDeploymentStatus( String szDomain, String szComputerName, WsEnumDeploymentStatus status) 
	{
		// Wraps both strings; the status object is passed through unchanged.
		int nRetValue = SetDeploymentStatus(new WsWIFFLEWideString (szDomain),
							new WsWIFFLEWideString (szComputerName), status);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations together with their install status
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The retrieved computers
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetWkstnsWithInstallStatus( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		// Domain out, counted station list back; each station carries its deployment status code
		// in the record.
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWkstnsWithInstallStatus1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// Appends the stations after any already in vWorkStations.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/////////////////////////////////////
	// Methods

    public int GetWkstnsWithInstallStatus( String domain, Vector wkstns )
    {
        // Copies the caller's stations in, delegates, then copies the combined list back.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetWkstnsWithInstallStatus( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int GetWkstnsWithUninstallStatus( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        // In this group of methods the code is returned from inside the try, and the general
        // Exception catch falls through to the shared WIFFLE_ERROR return after the try statement.
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetWkstnsWithUninstallStatus1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Appends the stations only when the reply reports success.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        // Reached only from the general Exception catch in non-throwing mode.
        return WIFFLE_ERROR;
    }

    public int GetWkstnsWithUninstallStatus( String domain, Vector wkstns )
    {
        // Each element of the caller's Vector must be a WsStationInfo_t, or this copy throws
        // before any request.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetWkstnsWithUninstallStatus( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    /**
     * Sends the complete station list followed by a signed WsWIFFLEInteger status. Each station
     * contributes all 34 of its fields, so the request grows with the number of clients.
     */
    public int SetRDL( WsWorkStationVector clients, WsWIFFLEInteger rdlStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRDL1" );
            clients.AddToMessage( message );
            rdlStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            // Nothing is read after a success code.
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRDL( Vector clients, int rdlStatus )
    {
        // Only wraps the inputs; since nothing comes back, the caller's Vector is neither cleared
        // nor refilled.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRDL( v_clients , new WsWIFFLEInteger( rdlStatus ) );
        return errorCode;
}

    /**
     * Same shape as SetRDL with its own operation string: station list and signed status out, code
     * back.
     */
    public int SetRTL( WsWorkStationVector clients, WsWIFFLEInteger rtlStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRTL1" );
            clients.AddToMessage( message );
            rtlStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRTL( Vector clients, int rtlStatus )
    {
        // Wraps the caller's stations and the int status; the caller's Vector is left as it was.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRTL( v_clients , new WsWIFFLEInteger( rtlStatus ) );
        return errorCode;
}

    /**
     * Same request and reply shape as GetWkstnsWithUninstallStatus with its own operation string.
     */
    public int GetActive55FPWkstns( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetActive55FPWkstns1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Appends the decoded stations to wkstns on success.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetActive55FPWkstns( String domain, Vector wkstns )
    {
        // Copies the caller's stations in, delegates, then writes the combined list back.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetActive55FPWkstns( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    /**
     * Domain out, counted station list back, using the operation string written below.
     */
    public int GetCapricornClientsAndBeyond( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetCapricornClientsAndBeyond1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Appends the decoded stations to wkstns on success.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetCapricornClientsAndBeyond( String domain, Vector wkstns )
    {
        // The caller's Vector ends with its original elements followed by any stations returned.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetCapricornClientsAndBeyond( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    /**
     * Sends a full WsStationInfo_t and expects only a code back.
     */
    public int InsertWkstnTest( WsStationInfo_t wkstn )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "InsertWkstnTest1" );
            wkstn.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Station list and signed status out, code back, like SetRDL and SetRTL.
     */
    public int SetRegistryProtection( WsWorkStationVector clients, WsWIFFLEInteger rpStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRegistryProtection1" );
            clients.AddToMessage( message );
            rpStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRegistryProtection( Vector clients, int rpStatus )
    {
        // Wraps the inputs only; the caller's Vector is not modified.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRegistryProtection( v_clients , new WsWIFFLEInteger( rpStatus ) );
        return errorCode;
    }

    /**
     * No inputs and no outputs; the reply code is returned without being compared to
     * WIFFLE_SUCCESS.
     */
    public int DownloadDatabase()
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "DownloadDatabase1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Like DownloadDatabase, it returns the reply code directly with no output to decode.
     */
    public int CancelDownload()
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "CancelDownload1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Two unsigned integers follow a success code; bytes is read before total, the order the
     * service writes them.
     */
    public int GetDownloadProgress( WsWIFFLEUnsignedInteger bytes, WsWIFFLEUnsignedInteger total )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDownloadProgress1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                bytes.GetFromMessage( response );
                total.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * On success one wide string is read into status.
     */
    public int GetDownloadStatus( WsWIFFLEWideString status )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDownloadStatus1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                status.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * On success the names are appended to files as WsWIFFLEWideString objects, not plain Strings;
     * call getValue on each to get the text.
     */
    public int GetNuclearWinterList( WsFilenames files )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetNuclearWinterList1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                files.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * One unsigned integer follows a success code and is written into version.
     */
    public int GetDBVersion( WsWIFFLEUnsignedInteger version )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDBVersion1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                version.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteOldInventories( WsWIFFLEWideString strClientId, WsWIFFLEUnsignedInteger date )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "DeleteOldInventories1" );
            // Client id first, then the date; the date is an unsigned integer whose unit this
            // proxy does not define.
            strClientId.AddToMessage( message );
            date.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteOldInventories( String strClientId, long date )
    {
        // Wraps the String id and the long date and returns the delegate's code.
        int errorCode = DeleteOldInventories( new WsWIFFLEWideString( strClientId ) , new WsWIFFLEUnsignedInteger( date ) );
        return errorCode;
}

    public int DeleteAllInventories( WsWIFFLEWideString strClientId )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "DeleteAllInventories1" );
            // Only the client id follows the operation name; nothing comes back.
            strClientId.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteAllInventories( String strClientId )
    {
        // Wraps the String id and returns the delegate's code.
        int errorCode = DeleteAllInventories( new WsWIFFLEWideString( strClientId ) );
        return errorCode;
}

    public int SetBaselineInventory( WsWIFFLEWideString strClientId )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetBaselineInventory1" );
            // Sends the client id; success is reported only by the code.
            strClientId.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetBaselineInventory( String strClientId )
    {
        // Wraps the String id and returns the delegate's code.
        int errorCode = SetBaselineInventory( new WsWIFFLEWideString( strClientId ) );
        return errorCode;
}

    /**
     * No input; one count is read after a success code.
     */
    public int GetClientCountWithSoftwareInventory( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetClientCountWithSoftwareInventory1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Same single-count pattern with its own operation string.
     */
    public int GetClientCountWithHardwareInventory( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetClientCountWithHardwareInventory1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * One unsigned integer follows a success code.
     */
    public int GetInventoryCount( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoryCount1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * The count is written into the caller's wrapper only on success.
     */
    public int GetNonInventoriedWkstnCount( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetNonInventoriedWkstnCount1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Domain out, counted station list back on success.
     */
    public int GetInventoriedWkstns( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoriedWkstns1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetInventoriedWkstns( String domain, Vector wkstns )
    {
        // Copies the caller's stations in, delegates, and writes the combined list back whether or
        // not the call succeeded.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetInventoriedWkstns( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    /**
     * Five inputs go out in fixed order: workstation id, inventory time, view type code, filter
     * type code and filter value. For VIEW_EXECUTABLE with FILTER_FILE_EXT the two enum slots
     * carry 1 and 4.
     */
    public int GetInventoryReport( WsWIFFLEUnsignedInteger wkstnID, WsWIFFLEUnsignedInteger nInventoryTime, WsEnumViewType eViewType, WsEnumFilterType eFilterType, WsWIFFLEWideString strFilterVal, WsInventoryReportVector theVector )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoryReport1" );
            wkstnID.AddToMessage( message );
            nInventoryTime.AddToMessage( message );
            eViewType.AddToMessage( message );
            eFilterType.AddToMessage( message );
            strFilterVal.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Appends the decoded reports after any already in theVector.
                theVector.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

	/**
	 * This version of GetInventoryReport takes a generic Vector argument to hold the resulting
	 * inventory report.
	 *
	 * This method executes synchronously and waits for the results to be returned.
	 * @param wkstnID
	 * @param nInventoryTime
	 * @param eViewType
	 * @param eFilterType
	 * @param strFilterVal
	 * @param theVector
	 * @return the error code of the WsWIFFLE variant of GetInventoryReport
	 */	
	public int GetInventoryReport(long wkstnID, long nInventoryTime,
			WsEnumViewType eViewType, WsEnumFilterType eFilterType,
			String strFilterVal,
			Vector theVector)
	{
		// Existing elements of the caller's Vector must be WsInventoryReport_t, or this copy
		// throws before anything is sent.
		WsInventoryReportVector v_theVector = 
				new WsInventoryReportVector( theVector ); 

		// The two long values are wrapped as unsigned integers and the filter text as a wide
		// string; the enum objects pass through unchanged.
		int errorCode = 
			GetInventoryReport(
					new WsWIFFLEUnsignedInteger(wkstnID),
					new WsWIFFLEUnsignedInteger(nInventoryTime),
					eViewType,
					eFilterType,
					new WsWIFFLEWideString(strFilterVal),
					v_theVector );
		
		// extract data from the WIFFLE Vector
		theVector.clear();
		// The caller's Vector is refilled even after a failure, then holding only its original
		// elements.
		for(int i = 0; i < v_theVector.size(); i++) 
		{
			theVector.addElement(v_theVector.elementAt(i));
		}
			
		return errorCode;
	}

	
	/**
	 * This version of GetHardwareInventoryReport takes a WsHardwareInventoryReportVector
	 * as an argument to hold the resulting inventory report.
	 * 
	 * GetHardwareInventoryReport Retrieves the hardware inventory report for a workstation under specified inventory date from server
	 * @param nWkstnId workstation ID
	 * @param nInventoryTime hardware inventory time
	 * @param theVector WsHardwareInventoryReportVector container to store results
	 * @return the server's error code, WIFFLE_INTERRUPTED or WIFFLE_ERROR
	 */
	public int GetHardwareInventoryReport(
			WsWIFFLEUnsignedInteger  nWkstnId,
			WsWIFFLEUnsignedInteger  nInventoryTime,
			WsHardwareInventoryReportVector theVector )
	{
		// Sends the workstation id and inventory time; on success the decoded reports with their
		// nested devices are appended to theVector.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
	
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	
	
			message.AddStringParameter("GetHardwareInventoryReport1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nWkstnId.AddToMessage(message);	
			nInventoryTime.AddToMessage(message);	
	
			WsWIFFLEMessage response = Send(message);
	
			int error = response.GetIntParameter(); // result
			
			// Without braces only the GetFromMessage call is conditional; the return below runs in
			// every case.
			if(error == WIFFLE_SUCCESS)
				// Call the appropriate GetFromMessage methods for the arg list
				theVector.GetFromMessage(response);
	
			// Returns the server's code whether or not any reports were decoded.
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	/**
	 * This version of GetHardwareInventoryReport takes a generic Vector
	 * as an argument to hold the resulting inventory report.
	 * GetHardwareInventoryReport Retrieves the hardware inventory report for a workstation under specified inventory date from server
	 * @param nWkstnId workstation ID
	 * @param nInventoryTime hardware inventory time
	 * @param theVector a generic Vector to hold the results of GetHardwareInventoryReport
	 * @return the error code of the WsWIFFLE variant
	 */
	public int GetHardwareInventoryReport(long nWkstnId, long nInventoryTime,Vector theVector )
	{
		// Wrap the vector elements in a WsHardwareInventoryReportVector
		WsHardwareInventoryReportVector v_theVector = 
					new WsHardwareInventoryReportVector( theVector );	
		
		// Wraps the two longs, delegates, then refills theVector with its original elements
		// followed by any decoded reports.
		int errorCode = 
			GetHardwareInventoryReport(
					new WsWIFFLEUnsignedInteger(nWkstnId),
					new WsWIFFLEUnsignedInteger(nInventoryTime),
					v_theVector );
		
		// extract data from the WIFFLE Vector
		theVector.clear();
		for(int i = 0; i < v_theVector.size(); i++) 
			theVector.addElement(v_theVector.elementAt(i));
			
		return errorCode;
	}
	/**
	 * This method requests the server to lock down the specified workstation.
	 * This method executes synchronously and waits for the results to be returned.
	 * @param siPath the workstation ID.
	 * @param uiDateAdded the lockdown date.
	 * @return the server's error code, WIFFLE_INTERRUPTED or WIFFLE_ERROR
	 */	

	public int LockdownWkstn(  
			WsWIFFLEWideString  siPath,
			WsWIFFLEUnsignedInteger  uiDateAdded )
	{
		// Sends the workstation id and date and reads nothing back.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("LockdownWkstn1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siPath.AddToMessage(message);	
			// The date follows the id as an unsigned integer.
			uiDateAdded.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	/**
	 *   This version of LockdownWkstn takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int LockdownWkstn(   
				String  siPath,
				long  uiDateAdded )
	{
		// Wraps the String and long arguments and returns the delegate's code.
		int errorCode = 
			LockdownWkstn(  
					new WsWIFFLEWideString(siPath),	 
					new WsWIFFLEUnsignedInteger(uiDateAdded) 
				);
		
		return errorCode;
	}


	public int GetInventoryForWkstn(
			WsWIFFLEWideString siWkstnID,
		    WsWIFFLEUnsignedInteger uiInventoryTime,
		    WsAppIds apps )
	{
		// Sends the workstation id and inventory time; on success the application ids are appended
		// to apps.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetInventoryForWkstn1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siWkstnID.AddToMessage(message);	
			uiInventoryTime.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			// Application ids arrive as WsWIFFLEWideString elements.
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				apps.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetInventoryForWkstn takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int GetInventoryForWkstn(   
				String siWkstnID,
				long uiInventoryTime,
				Vector apps )
	{
		// Elements of the caller's Vector must already be WsWIFFLEWideString, not String, or the
		// WsAppIds copy throws ClassCastException.
		WsAppIds v_apps = 
			new WsAppIds( apps ); 
			
		// The caller's Vector is rebuilt afterwards with its original elements first, then any
		// returned ids.
		int errorCode = 
			GetInventoryForWkstn(  
					new WsWIFFLEWideString(siWkstnID),	 
					new WsWIFFLEUnsignedInteger(uiInventoryTime),	 
					v_apps );
		
		// extract data from the WIFFLE Vector
		apps.clear();
		for(int i = 0; i < v_apps.size(); i++) 
		{
			apps.addElement(v_apps.elementAt(i));
		}
			
		return errorCode;
	}

	public int GetAppInfoByID(
		    WsWIFFLEWideString siAppID,
		    WsApplicationInf_t tAppInf_t )
	{
		// Sends the application id and, on success, decodes one WsApplicationInf_t into the
		// caller's object.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetAppInfoByID1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siAppID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			// The caller's object is overwritten in place, all 26 fields in order.
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				tAppInf_t.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetAppInfoByID takes a plain String ID instead of a WsWIFFLE type.
	 */
	public int GetAppInfoByID(   
				String siAppID,
				WsApplicationInf_t tAppInf_t )
	{
		// Wraps the String id; the result is written into the caller's tAppInf_t.
		int errorCode = 
			GetAppInfoByID(  
					new WsWIFFLEWideString(siAppID),	 
					tAppInf_t );
	
		return errorCode;
	}
	
	
	public int GetServerTime(
		    WsWIFFLEUnsignedInteger uiServerTime )
	{
		// No inputs; one unsigned integer after a success code becomes uiServerTime.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetServerTime1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			// uiServerTime is left unchanged on any failure.
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				uiServerTime.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	
	public int AssignCategoryToApps(
		    WsAppIds vAppSigns,
		    WsWIFFLEUnsignedInteger uiCatID )
	{
		// Sends a list of application ids and a category id; nothing comes back.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AssignCategoryToApps1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vAppSigns.AddToMessage(message);	
			// The id list goes out first as a count plus strings, then the single category id.
			uiCatID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AssignCategoryToApps takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AssignCategoryToApps(   
				Vector vAppSigns,
				long uiCatID )
	{
		// The caller's Vector must hold WsWIFFLEWideString elements; it is only read, never
		// cleared, since nothing comes back.
		WsAppIds v_vAppSigns = 
			new WsAppIds( vAppSigns ); 
			
		int errorCode = 
			AssignCategoryToApps(  
					v_vAppSigns,	 
					new WsWIFFLEUnsignedInteger(uiCatID)	 
				);
	
		
		return errorCode;
	}

	
	public int GetCategoryList(
		    WsCategoryVector vCategories )
	{
		// No inputs; on success the categories are appended to vCategories.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetCategoryList1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			// Each category is read as six fields through WsCategory_t.
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				vCategories.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	
	public int GetInventoryReportByCategoryId(
		    WsWIFFLEUnsignedInteger nCategoryId,
		    WsInventory vAppSets )
	{
		// Sends the category id; on success the applications in that category are appended to
		// vAppSets.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetInventoryReportByCategoryId1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCategoryId.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				vAppSets.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetInventoryReportByCategoryId takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int GetInventoryReportByCategoryId(   
				long nCategoryId,
				Vector vAppSets )
	{
		// Copies the caller's elements in, each cast to WsApplicationInf_t, so they survive ahead
		// of the results.
		WsInventory v_vAppSets = 
			new WsInventory( vAppSets ); 
			
		int errorCode = 
			GetInventoryReportByCategoryId(  
					new WsWIFFLEUnsignedInteger(nCategoryId),	 
					v_vAppSets );
		
		// extract data from the WIFFLE Vector
		vAppSets.clear();
		// Copies the combined list back, originals first.
		for(int i = 0; i < v_vAppSets.size(); i++) 
		{
			vAppSets.addElement(v_vAppSets.elementAt(i));
		}
			
		return errorCode;
	}

	public int CreateCustomCategory(
		    WsCategory_t tCategory_t,
		    WsWIFFLEUnsignedInteger nCreatedId )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// The whole WsCategory_t is sent, including its id and custom flag; the id returned by
			// the service on success is written into nCreatedId.
			message.AddStringParameter("CreateCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			tCategory_t.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCreatedId.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	public int RenameCustomCategory(
		    WsWIFFLEUnsignedInteger nCatID,
		    WsWIFFLEWideString strNewName,
		    WsWIFFLEUnsignedInteger nCreatedId )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// Only the category id and the new name are sent; nCreatedId is filled from the reply
			// on success.
			message.AddStringParameter("RenameCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCatID.AddToMessage(message);	
			strNewName.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCreatedId.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RenameCustomCategory takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RenameCustomCategory(   
				long nCatID,
				String strNewName,
				WsWIFFLEUnsignedInteger nCreatedId )
	{
		// Wraps the long id and the String name; the output wrapper stays the caller's own so it
		// can be read afterwards.
		int errorCode = 
			RenameCustomCategory(
					new WsWIFFLEUnsignedInteger(nCatID),
					new WsWIFFLEWideString(strNewName),
					nCreatedId
				);
		return errorCode;	
	}


	public int DeleteCustomCategory(
		    WsWIFFLEUnsignedInteger nCatID )
	{
		// Sends the category id and reads nothing back.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("DeleteCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCatID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of DeleteCustomCategory takes a plain long instead of a WsWIFFLE type.
	 */
	public int DeleteCustomCategory(   
				long nCatID )
	{
		// Wraps the long id and returns the delegate's code.
		int errorCode = 
			DeleteCustomCategory(
					new WsWIFFLEUnsignedInteger(nCatID)	 
				);
		return errorCode;	
	}


	public int AddInventoryAppSet(
		    WsWIFFLEWideString strClientID,
		    WsWIFFLEUnsignedInteger nInventoryTime,
		    WsWIFFLEUnsignedInteger nSoftwareSetVersion )
	{
		// Sends client id, inventory time and set version; success is reported only through the
		// code.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AddInventoryAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strClientID.AddToMessage(message);	
			nInventoryTime.AddToMessage(message);	
			// The three inputs go out in parameter order: client id, time, version.
			nSoftwareSetVersion.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AddInventoryAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AddInventoryAppSet(   
				String strClientID,
				long nInventoryTime,
				long nSoftwareSetVersion )
	{
		// Wraps the String and two longs and returns the delegate's code.
		int errorCode = 
			AddInventoryAppSet(  
					new WsWIFFLEWideString(strClientID),	 
					new WsWIFFLEUnsignedInteger(nInventoryTime),	 
					new WsWIFFLEUnsignedInteger(nSoftwareSetVersion)	 
				);
	
		return errorCode;	
	}


	public int RemoveInventoryAppSet(
		    WsWIFFLEWideString strClientID,
		    WsWIFFLEUnsignedInteger nInventoryTime,
		    WsWIFFLEUnsignedInteger nSoftwareSetVersion )
	{
		// Same three inputs as AddInventoryAppSet, with the removal operation string.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RemoveInventoryAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strClientID.AddToMessage(message);	
			nInventoryTime.AddToMessage(message);	
			nSoftwareSetVersion.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RemoveInventoryAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RemoveInventoryAppSet(   
				String strClientID,
				long nInventoryTime,
				long nSoftwareSetVersion )
	{
		// Wraps the plain arguments and returns the delegate's code.
		int errorCode = 
			RemoveInventoryAppSet(  
					new WsWIFFLEWideString(strClientID),	 
					new WsWIFFLEUnsignedInteger(nInventoryTime),	 
					new WsWIFFLEUnsignedInteger(nSoftwareSetVersion)	 
				);
	
	
		return errorCode;	
	}


	public int AddApplicationToAppSet(
		    WsWIFFLEWideString strFullHash,
		    WsWIFFLEUnsignedInteger nCategory )
	{
		// Sends one full hash and one category id; nothing comes back.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AddApplicationToAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strFullHash.AddToMessage(message);	
			nCategory.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AddApplicationToAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AddApplicationToAppSet(   
				String strFullHash,
				long nCategory )
	{
		// Wraps the String hash and long category and returns the delegate's code.
		int errorCode = 
			AddApplicationToAppSet(  
					new WsWIFFLEWideString(strFullHash),	 
					new WsWIFFLEUnsignedInteger(nCategory)	 
				);
	
	
		return errorCode;	
	}


	public int RemoveApplicationFromAppSet(
		    WsWIFFLEWideString strFullHash,
		    WsWIFFLEUnsignedInteger nCategory )
	{
		// Same two inputs as AddApplicationToAppSet, with the removal operation string.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RemoveApplicationFromAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strFullHash.AddToMessage(message);	
			nCategory.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RemoveApplicationFromAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RemoveApplicationFromAppSet(   
				String strFullHash,
				long nCategory )
	{
		// Wraps the plain arguments and returns the delegate's code.
		int errorCode = 
			RemoveApplicationFromAppSet(  
					new WsWIFFLEWideString(strFullHash),	 
					new WsWIFFLEUnsignedInteger(nCategory)	 
				);
	
	
		return errorCode;	
	}


	public int AddAppsToAppSet(
		    WsApplicationList_t vApps )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// Batch counterpart of AddApplicationToAppSet: the list count goes first, then a hash
			// and category id for each WsAppSetApp_t.
			message.AddStringParameter("AddAppsToAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vApps.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	public int RemoveAppsFromAppSet(
		    WsApplicationList_t vApps )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// Batch removal: list count, then each hash and category id.
			message.AddStringParameter("RemoveAppsFromAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vApps.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	public int GetAppSetCategoryID(
		    WsWIFFLEUnsignedInteger nCategoryID )
	{
		// No inputs; one unsigned integer after a success code becomes nCategoryID.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetAppSetCategoryID1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCategoryID.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	public int UploadCustomerInventory(
		    WsWIFFLEWideString strXmlRpcInventory,
		    WsWIFFLEUnsignedInteger nCategoryID,
		    WsWIFFLEWideString strSoftwareSetName )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// Uses the operation string "UploadCustomerInventory1" with a bare category id; the
			// overload further down that takes a WsCategory_t sends "UploadCustomerInventory2".
			message.AddStringParameter("UploadCustomerInventory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strXmlRpcInventory.AddToMessage(message);	
			nCategoryID.AddToMessage(message);	
			// The order is inventory text, category id, then software set name.
			strSoftwareSetName.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of UploadCustomerInventory takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int UploadCustomerInventory(   
				String strXmlRpcInventory,
				long nCategoryID,
				String strSoftwareSetName )
	{
		// Wraps the plain arguments and returns the delegate's code.
		int errorCode = 
			UploadCustomerInventory(  
					new WsWIFFLEWideString(strXmlRpcInventory),	 
					new WsWIFFLEUnsignedInteger(nCategoryID),	 
					new WsWIFFLEWideString(strSoftwareSetName)	 
				);
	
	
		return errorCode;	
	}

	/*
	 * WsDTMService proxy methods 
	 */
	public int UploadCustomerInventory(WsWIFFLEWideString xmlRpcInventory, WsCategory_t category, WsWIFFLEWideString softwareSetName) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			// A different operation string from the overload above, because this request carries a
			// whole category record instead of an id.
			message.AddStringParameter("UploadCustomerInventory2");
			xmlRpcInventory.AddToMessage(message);
			// The category goes out as all six WsCategory_t fields between the two strings.
			category.AddToMessage(message);
			softwareSetName.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// no values returned.		
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * The String overloads are told apart by the category argument: a long selects the
	 * "UploadCustomerInventory1" request above and a WsCategory_t selects
	 * "UploadCustomerInventory2".
	 */
	public int UploadCustomerInventory(String xmlRpcInventory, WsCategory_t category, String softwareSetName) {

		int errorCode = UploadCustomerInventory(new WsWIFFLEWideString(xmlRpcInventory), 
			category, 
			new WsWIFFLEWideString(softwareSetName));
		
		return errorCode;
	}
	
	
	public int GetBookMark(WsWIFFLEWideString strApplicationName, WsWIFFLEWideString strTableName, WsWIFFLEUnsignedInteger nPosition) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("GetBookMark1");
			// Application name then table name identify the bookmark; nPosition is an output here
			// but an input in SetBookMark.
			strApplicationName.AddToMessage(message);
			strTableName.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			// The stored position is read into nPosition only on success.
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nPosition.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int GetBookMark(String strApplicationName, String strTableName, WsWIFFLEUnsignedInteger nPosition) {

		// Only the two names are converted; nPosition stays a wrapper because the caller reads the
		// result from it.
		int errorCode = GetBookMark(new WsWIFFLEWideString(strApplicationName), 
			new WsWIFFLEWideString(strTableName), 
			nPosition);
		
		return errorCode;
	}
	
	
	public int SetBookMark(WsWIFFLEWideString strApplicationName, WsWIFFLEWideString strTableName, WsWIFFLEUnsignedInteger nPosition, WsWIFFLEWideString strComment) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("SetBookMark1");
			// Sends application name, table name, position and comment in that order.
			strApplicationName.AddToMessage(message);
			strTableName.AddToMessage(message);
			nPosition.AddToMessage(message);
			strComment.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// no values returned.		
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int SetBookMark(String strApplicationName, String strTableName, long nPosition, String strComment) {

		// Wraps all four plain arguments and returns the delegate's code.
		int errorCode = SetBookMark(new WsWIFFLEWideString(strApplicationName), 
			new WsWIFFLEWideString(strTableName), 
			new WsWIFFLEUnsignedInteger(nPosition), 
			new WsWIFFLEWideString(strComment));
		
		return errorCode;
	}
	
	
	/**
	 * Paged read: nLastPosition and nMaxCount go out in that order, and the returned links are
	 * appended to lnkVector. The proxy does not change nLastPosition; choosing the next position
	 * is left to the caller.
	 */
	public int AppCatcherGetSoftwareLnk(WsAppCatcherLnkVector lnkVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetSoftwareLnk1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				lnkVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetSoftwareLnk(Vector lnkVector, long nLastPosition, long nMaxCount) {

		// Copies the caller's elements in, each cast to WsLnkInfo_t.
		WsAppCatcherLnkVector v_lnkVector = new WsAppCatcherLnkVector(lnkVector);
		int errorCode = AppCatcherGetSoftwareLnk(v_lnkVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		// Refills the caller's Vector with its original elements followed by any links returned.
		lnkVector.clear();
		for (int i = 0; i < v_lnkVector.size(); i++) {
				lnkVector.addElement(v_lnkVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Paged read with the same two inputs; activity records are appended to netActivityVector on
	 * success.
	 */
	public int AppCatcherGetNetworkActivity(WsNetworkActivityVector netActivityVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetNetworkActivity1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				netActivityVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetNetworkActivity(Vector netActivityVector, long nLastPosition, long nMaxCount) {

		// Each element already in the caller's Vector must be a WsNetworkActivity_t.
		WsNetworkActivityVector v_netActivityVector = new WsNetworkActivityVector(netActivityVector);
		int errorCode = AppCatcherGetNetworkActivity(v_netActivityVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		// The caller's Vector is rebuilt even on failure, then holding only its original elements.
		netActivityVector.clear();
		for (int i = 0; i < v_netActivityVector.size(); i++) {
				netActivityVector.addElement(v_netActivityVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Paged read of digests; the reply elements are appended to theAppsVector.
	 */
	public int AppCatcherGetAllAppDigest(WsAppCatcherAppsVector theAppsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetAllAppDigest1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theAppsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetAllAppDigest(Vector theAppsVector, long nLastPosition, long nMaxCount) {

		// Copies the caller's elements in, each cast to WsAppCatcherApps_t.
		WsAppCatcherAppsVector v_theAppsVector = new WsAppCatcherAppsVector(theAppsVector);
		int errorCode = AppCatcherGetAllAppDigest(v_theAppsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theAppsVector.clear();
		for (int i = 0; i < v_theAppsVector.size(); i++) {
				theAppsVector.addElement(v_theAppsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Same paging inputs and element type as AppCatcherGetAllAppDigest, with its own operation
	 * string.
	 */
	public int AppCatcherGetUnCatAppDigest(WsAppCatcherAppsVector theAppsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatAppDigest1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theAppsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetUnCatAppDigest(Vector theAppsVector, long nLastPosition, long nMaxCount) {

		// Wraps the caller's Vector so its elements come back ahead of the new ones.
		WsAppCatcherAppsVector v_theAppsVector = new WsAppCatcherAppsVector(theAppsVector);
		int errorCode = AppCatcherGetUnCatAppDigest(v_theAppsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theAppsVector.clear();
		for (int i = 0; i < v_theAppsVector.size(); i++) {
				theAppsVector.addElement(v_theAppsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * The output vector sits between the two inputs in the signature, but the request carries
	 * nDaysAgo then nMaxCount.
	 */
	public int AppCatcherGetLogDigest(WsWIFFLEUnsignedShort nDaysAgo, WsAppCatcherLogSummaryVector theLogsVector, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetLogDigest1");
			// nDaysAgo goes out as an unsigned short and nMaxCount as an unsigned integer.
			nDaysAgo.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * The int nDaysAgo is wrapped as a WsWIFFLEUnsignedShort; how values outside that type's range
	 * are handled is up to the wrapper.
	 */
	public int AppCatcherGetLogDigest(int nDaysAgo, Vector theLogsVector, long nMaxCount) {

		WsAppCatcherLogSummaryVector v_theLogsVector = new WsAppCatcherLogSummaryVector(theLogsVector);
		int errorCode = AppCatcherGetLogDigest(new WsWIFFLEUnsignedShort(nDaysAgo), 
			v_theLogsVector, 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		// Refills the caller's Vector with its original elements followed by any summaries
		// returned.
		theLogsVector.clear();
		for (int i = 0; i < v_theLogsVector.size(); i++) {
				theLogsVector.addElement(v_theLogsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Four range inputs go out in order: record limit, days ago, minimum log id and maximum log
	 * id; matching summaries are appended to theLogSummaryVector.
	 */
	public int AppCatcherGetUnCatLogDigest(WsWIFFLEUnsignedInteger nMaxNumberOfRecords, WsWIFFLEUnsignedInteger nDayAgo, 
               WsWIFFLEUnsignedInteger nMinLogId, WsWIFFLEUnsignedInteger nMaxLogId, 
               WsAppCatcherLogSummaryVector theLogSummaryVector) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatLogDigest1");
			nMaxNumberOfRecords.AddToMessage(message);
			nDayAgo.AddToMessage(message);
			nMinLogId.AddToMessage(message);
			nMaxLogId.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogSummaryVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetUnCatLogDigest(long nMaxNumberOfRecords, long nDayAgo, long nMinLogId, long nMaxLogId, Vector theLogSummaryVector) {

		// Copies the caller's elements in, each cast to WsAppCatcherLogSummary_t.
		WsAppCatcherLogSummaryVector v_theLogSummaryVector = new WsAppCatcherLogSummaryVector(theLogSummaryVector);
		int errorCode = AppCatcherGetUnCatLogDigest(new WsWIFFLEUnsignedInteger(nMaxNumberOfRecords), 
			new WsWIFFLEUnsignedInteger(nDayAgo), 
			new WsWIFFLEUnsignedInteger(nMinLogId), 
			new WsWIFFLEUnsignedInteger(nMaxLogId), 
			v_theLogSummaryVector);
		theLogSummaryVector.clear();
		for (int i = 0; i < v_theLogSummaryVector.size(); i++) {
				theLogSummaryVector.addElement(v_theLogSummaryVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Same four range inputs and element type as the uncategorized variant, with its own operation
	 * string.
	 */
	public int AppCatcherGetCatLogDigest(WsWIFFLEUnsignedInteger nMaxNumberOfRecords, WsWIFFLEUnsignedInteger nDayAgo, 
               WsWIFFLEUnsignedInteger nMinLogId, WsWIFFLEUnsignedInteger nMaxLogId, 
               WsAppCatcherLogSummaryVector theLogSummaryVector) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetCatLogDigest1");
			nMaxNumberOfRecords.AddToMessage(message);
			nDayAgo.AddToMessage(message);
			nMinLogId.AddToMessage(message);
			nMaxLogId.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogSummaryVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetCatLogDigest(long nMaxNumberOfRecords, long nDayAgo, long nMinLogId, long nMaxLogId, Vector theLogSummaryVector) {

		// The caller's Vector ends with its original elements followed by any summaries returned.
		WsAppCatcherLogSummaryVector v_theLogSummaryVector = new WsAppCatcherLogSummaryVector(theLogSummaryVector);
		int errorCode = AppCatcherGetCatLogDigest(new WsWIFFLEUnsignedInteger(nMaxNumberOfRecords), 
			new WsWIFFLEUnsignedInteger(nDayAgo), 
			new WsWIFFLEUnsignedInteger(nMinLogId), 
			new WsWIFFLEUnsignedInteger(nMaxLogId), 
			v_theLogSummaryVector);
		theLogSummaryVector.clear();
		for (int i = 0; i < v_theLogSummaryVector.size(); i++) {
				theLogSummaryVector.addElement(v_theLogSummaryVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * No inputs; one unsigned integer after a success code becomes nId.
	 */
	public int AppCatcherGetCatMaxLogId(WsWIFFLEUnsignedInteger nId) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetCatMaxLogId1");
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nId.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * Same shape as AppCatcherGetCatMaxLogId with its own operation string.
	 */
	public int AppCatcherGetUnCatMaxLogId(WsWIFFLEUnsignedInteger nId) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatMaxLogId1");
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nId.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * Paged read of program entries, appended to theProgsVector on success.
	 */
	public int AppCatcherGetAddRemoveProgs(WsAppCatcherProgsVec theProgsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetAddRemoveProgs1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theProgsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetAddRemoveProgs(Vector theProgsVector, long nLastPosition, long nMaxCount) {

		// Copies the caller's elements in, each cast to WsAddRemoveProgInf_t.
		WsAppCatcherProgsVec v_theProgsVector = new WsAppCatcherProgsVec(theProgsVector);
		int errorCode = AppCatcherGetAddRemoveProgs(v_theProgsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theProgsVector.clear();
		for (int i = 0; i < v_theProgsVector.size(); i++) {
				theProgsVector.addElement(v_theProgsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Paged read of software entries, appended to theSoftwaresVector on success.
	 */
	public int AppCatcherGetHKLM_Software(WsAppCatcherSoftwareVec theSoftwaresVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetHKLM_Software1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theSoftwaresVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetHKLM_Software(Vector theSoftwaresVector, long nLastPosition, long nMaxCount) {

		// Copies the caller's elements in, each cast to WsHKLM_SoftwareInf_t.
		WsAppCatcherSoftwareVec v_theSoftwaresVector = new WsAppCatcherSoftwareVec(theSoftwaresVector);
		int errorCode = AppCatcherGetHKLM_Software(v_theSoftwaresVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theSoftwaresVector.clear();
		for (int i = 0; i < v_theSoftwaresVector.size(); i++) {
				theSoftwaresVector.addElement(v_theSoftwaresVector.elementAt(i));
			}
		
		return errorCode;
	}

	/**
	 * errorCode is definitely assigned on the only path that reaches the final return, because
	 * each catch either throws or returns.
	 */
	public int NotifyCategoryUpdate()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("NotifyCategoryUpdate1");
			
			reply = Send(msg);
			// The reply code is returned as is; no output follows it.
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * No inputs and no outputs; the method returns the reply code or a failure code.
	 */
	public int TruncateAppFrequencies()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("TruncateAppFrequencies1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * No inputs; on success the frequency records are appended to vector.
	 */
	public int GetAppFrequencies(WsAppFrequencyInfoVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAppFrequencies1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				// Each record is a masked hash with its three counters.
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int RefreshOverrides(WsClientIdVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("RefreshOverrides1");
			// The client ids go out as a count followed by wide strings.
			vector.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int InsertNetworkProtocol(WsWIFFLEUnsignedShort nPort, WsWIFFLEWideString strTransport, WsWIFFLEWideString strDescription)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("InsertNetworkProtocol1");
			// Port as an unsigned short, then transport and description strings.
			nPort.AddToMessage(msg);
			strTransport.AddToMessage(msg);
			strDescription.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int InsertNetworkProtocol(int nPort, String strTransport, String strDescription)
	{
		// Wraps the int port as an unsigned short and both strings as wide strings.
		return(InsertNetworkProtocol(new WsWIFFLEUnsignedShort(nPort), new WsWIFFLEWideString(strTransport), new WsWIFFLEWideString(strDescription)));
	}

	public int DeleteNetworkProtocol(WsWIFFLEUnsignedShort nPort, WsWIFFLEWideString strTransport)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("DeleteNetworkProtocol1");
			// Only port and transport identify the protocol to delete; no description is sent.
			nPort.AddToMessage(msg);
			strTransport.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int DeleteNetworkProtocol(int nPort, String strTransport)
	{
		// Wraps the int port and the transport string and returns the delegate's code.
		return(DeleteNetworkProtocol(new WsWIFFLEUnsignedShort(nPort), new WsWIFFLEWideString(strTransport)));
	}

	/**
	 * No inputs; on success the protocols are appended to vector.
	 */
	public int GetAllProtocols(WsProtocolVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAllProtocols1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int ScheduleInventory(WsWIFFLEWideString strClientId, WsWIFFLEWideString schedule)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("ScheduleInventory1");
			// Client id first, then the schedule as a wide string; its format is not checked here.
			strClientId.AddToMessage(msg);
			schedule.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int ScheduleInventory(String strClientId, String schedule)
	{
		// Wraps both strings and returns the delegate's code.
		return(ScheduleInventory(new WsWIFFLEWideString(strClientId), new WsWIFFLEWideString(schedule)));
	}

	public int CancelInventory(WsWIFFLEWideString strClientId)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("CancelInventory1");
			// Only the client id follows the operation name.
			strClientId.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int CancelInventory(String strClientId)
	{
		// Wraps the String id and returns the delegate's code.
		return(CancelInventory(new WsWIFFLEWideString(strClientId)));
	}

	/**
	 * No inputs and no outputs; the reply code is returned unchanged.
	 */
	public int UnloadDatabase()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("UnloadDatabase1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Same shape as UnloadDatabase with its own operation string.
	 */
	public int LoadDatabase()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("LoadDatabase1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * On success one wide string is read into serverVersion.
	 */
	public int GetServerVersion(WsWIFFLEWideString serverVersion)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetServerVersion1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				serverVersion.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * On success one unsigned integer is read into databaseVersion.
	 */
	public int GetDatabaseVersion(WsWIFFLEUnsignedInteger databaseVersion)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetDatabaseVersion1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				databaseVersion.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * One input and six outputs: vendor, suite and application names, then category, override
	 * category and parent category.
	 */
	public int GetAppInfoByHash(WsWIFFLEWideString maskedHash, WsWIFFLEWideString vendorName, WsWIFFLEWideString suiteName, WsWIFFLEWideString appName, WsWIFFLEUnsignedInteger category, WsWIFFLEUnsignedInteger overrideCategory, WsWIFFLEUnsignedInteger parentCategory)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAppInfoByHash1");
			maskedHash.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				// Read in that fixed order after a success code; if one read throws, the outputs
				// before it are already updated and the result is WIFFLE_ERROR.
				vendorName.GetFromMessage(reply);
				suiteName.GetFromMessage(reply);
				appName.GetFromMessage(reply);
				category.GetFromMessage(reply);
				overrideCategory.GetFromMessage(reply);
				parentCategory.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int GetAppInfoByHash(String maskedHash, WsWIFFLEWideString vendorName, WsWIFFLEWideString suiteName, WsWIFFLEWideString appName, WsWIFFLEUnsignedInteger category, WsWIFFLEUnsignedInteger overrideCategory, WsWIFFLEUnsignedInteger parentCategory)
	{
		// Wraps only the hash; the six outputs stay wrappers so the caller can read them
		// afterwards.
		return(GetAppInfoByHash(new WsWIFFLEWideString(maskedHash), vendorName, suiteName, appName, category, overrideCategory, parentCategory));
	}

	public int UpdateClient(WsWIFFLEWideString domain, WsWIFFLEWideString computerName)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("UpdateClient1");
			// Domain first, then computer name; nothing comes back.
			domain.AddToMessage(msg);
			computerName.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int UpdateClient(String domain, String computerName)
	{
		// Wraps both strings and returns the delegate's code.
		return(UpdateClient(new WsWIFFLEWideString(domain), new WsWIFFLEWideString(computerName)));
	}

	public int PurgeLogs(WsWIFFLEUnsignedInteger nSecssOld)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("PurgeLogs1");
			// nSecssOld is sent unchanged as an unsigned integer.
			nSecssOld.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int PurgeLogs(long nSecssOld)
	{
		// Wraps the long and returns the delegate's code.
		return(PurgeLogs(new WsWIFFLEUnsignedInteger(nSecssOld)));
	}

	public int QueryDB(WsWIFFLEWideString query, WsWIFFLEWideString results)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("QueryDB1");
			// The query text goes out as one wide string and the result comes back as one wide
			// string; this proxy does not parse either.
			query.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				results.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int QueryDB(String query, WsWIFFLEWideString results)
	{
		// Wraps the query; the caller's results wrapper receives the reply text.
		return(QueryDB(new WsWIFFLEWideString(query), results));
	}

	/**
	 * No inputs; on success the workstations are appended to stations.
	 */
	public int GetMalCodeQuarantinedClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetMalCodeQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				stations.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Same shape as GetMalCodeQuarantinedClients with its own operation string.
	 */
	public int GetMalCodePermanentlyNonQuarantinedClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetMalCodePermanentlyNonQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				stations.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int SetMalCodeClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("SetMalCodeClients1");
			// The stations go out as a count followed by the ten fields of each WsNacWkstn_t.
			stations.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int GetQuarantinedClients(WsWIFFLEUnsignedInteger type, WsNacWkstnVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetQuarantinedClients1");
			// The type value is the only input, sent as an unsigned integer.
			type.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int GetQuarantinedClients(long type, Vector vector)
	{
		// Copies the caller's elements in, each cast to WsNacWkstn_t, so they survive ahead of the
		// results.
		WsNacWkstnVector v_vector = new WsNacWkstnVector(vector);
		int errorCode = GetQuarantinedClients(new WsWIFFLEUnsignedInteger(type), v_vector);
		// Clears and refills the caller's Vector, originals first, whether or not the call
		// succeeded.
		vector.clear();
		for (int i=0; i<v_vector.size(); i++)
			vector.addElement(v_vector.elementAt(i));
		return(errorCode);
	}

	/**
	 * No inputs; on success every returned workstation is appended to vector.
	 */
	public int GetAllQuarantinedClients(WsNacWkstnVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAllQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}
}
