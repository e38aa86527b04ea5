package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * This proxy holds the wire types its calls exchange. Each type writes its fields to a WIFFLE
 * message and reads them back in a fixed order.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{
	//---------------------------------------------------------------------------
	// INNER STRUCTS SECTION
	//---------------------------------------------------------------------------

	public static class WsCategory_t implements WsWIFFLECustomType
	{
		/**
		 * Every field starts as a fresh wrapper, so the accessors and AddToMessage never see null.
		 * Their default values come from the wrapper classes.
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
			// The field order here is the wire layout: id, name, parent id, language id,
			// description, custom flag. The peer reads in this order, so any change must be made
			// on both sides.
			m_nId.AddToMessage(message);
			m_strName.AddToMessage(message);
			m_nParentId.AddToMessage(message);
			m_nLanguageId.AddToMessage(message);
			m_strDescription.AddToMessage(message);
			m_bCustom.AddToMessage(message);
		}

		/**
		 * Fields must be read in the same order AddToMessage writes them. A swap makes every
		 * following field decode from the wrong bytes.
		 */
		public void GetFromMessage(WsWIFFLEMessage response)throws IOException
		{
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
		 * Both strings start as empty wrappers, so the item can be serialized before any value is
		 * set.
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
			// The key is written before the value, and GetFromMessage reads them in that same
			// order.
			m_strKey.AddToMessage(message);
			m_strValue.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response)throws IOException
		{
			m_strKey.GetFromMessage(response);
			m_strValue.GetFromMessage(response);
		}

		//---------------------------------------------------------------------------
	} // WsItem_t

	//---------------------------------------------------------------------------
	// INNER VECTOR SECTION
	//---------------------------------------------------------------------------

	public static class WsItems extends Vector implements WsWIFFLECustomType {

		public WsItems()	{}

		public WsItems(Vector v)
		{
			for (int i=0;i<v.size();i++)
			{
				// Elements are cast one by one, so a source vector holding anything but WsItem_t
				// fails part way through with ClassCastException. The items themselves are shared,
				// not copied.
				WsItem_t data = (WsItem_t)v.elementAt(i);
				addElement(data);
			}
		}

		/**
		 * This is a typed read of the raw Vector. It throws ClassCastException when the element is
		 * not a WsItem_t.
		 */
		public WsItem_t GetElementAt(int i)
		{
			return (WsItem_t)super.elementAt(i);
		}

		/**
		 * AddToMessage() serializes the vector contents into a WIFFLE message
		 */
		public void AddToMessage(WsWIFFLEMessage message)throws IOException {

			// The wire form is the element count followed by each item's key and value.
			// GetFromMessage reads the same layout, so two items go out as one int and then four
			// wide strings.
			message.AddIntParameter(size());

			for (int i=0;i<size();i++)
			{
				// Every element must be a WsItem_t, because the raw Vector accepts any object and
				// a different type fails with ClassCastException here.
				WsItem_t data = (WsItem_t)elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * GetFromMessage() deserializes the vector contents from a WIFFLE message
		 */
		public void GetFromMessage(WsWIFFLEMessage response)throws IOException {

			// The count written by the sender comes first. Each decoded item is appended to
			// whatever the vector already holds, so decoding into a non-empty WsItems keeps the
			// old entries ahead of the new ones. A count of zero or below adds nothing.
			int s = response.GetIntParameter();

			for (int i=0;i<s;i++)
			{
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
		 * The retry detail codes are 1700 plus an offset. Every one of them needs a matching case
		 * in GetFromMessage.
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
		 * The uninstall retry codes follow the install ones with 1000 added, for example 1701 and
		 * 2701, but there is no uninstall counterpart of 1705.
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
			// A default instance is never null, so AddToMessage can always write a value even
			// before one is set or read.
			m_enumValue = INITIAL_STATUS;
		}

		/**
		 * constructor creates an instance and assigns it the specified enumerated value.
		 * @param value must be one of the static members of this class. If this parameter's value is null,
		 * then a NullPointerException is thrown
		 */
		public WsEnumDeploymentStatus(WsEnumValue value)
		{
			// Null is rejected here so that AddToMessage, which dereferences m_enumValue, cannot
			// fail later.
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
			// The same null check as the constructor, for the same reason.
			if (value == null)
			{
				throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
			}
			m_enumValue = value;
		}

		public void AddToMessage(WsWIFFLEMessage message)throws IOException
		{
			// Only the integer code goes on the wire, for example 1105 for INSTALL_FAILED_NOIE.
			// GetFromMessage must map that code back to the same constant.
			message.AddIntParameter(m_enumValue.GetValue());
		}

		/**
		 * Decoding reads one int and maps it back to the shared WsEnumValue instance, so callers
		 * can compare results with == against the static constants. A value with no case, for
		 * example 1190 or 2705, matches nothing and the previous value stays, so a fresh instance
		 * reads as INITIAL_STATUS. Any constant added above needs a case here too, or it cannot be
		 * read back.
		 */
		public void GetFromMessage(WsWIFFLEMessage message)throws IOException
		{
			int intValue = message.GetIntParameter();

			// unknown values leave the current value unchanged
			switch(intValue)
			{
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
		 * This field always refers to one of the static constants and is never null, as both
		 * setters and the decoder ensure.
		 */
		private WsEnumValue m_enumValue;
	} // WsEnumDeploymentStatus

	//---------------------------------------------------------------------------
}
