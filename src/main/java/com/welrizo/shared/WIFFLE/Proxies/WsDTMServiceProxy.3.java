package com.welrizo.shared.WIFFLE.Proxies;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEString;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

// Nested data types that carry values for the DTM service, with accessors and the
// logic to write them to and read them from a WIFFLE message.
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{
	/// struct WsNetworkActivity_t
	public static class WsNetworkActivity_t implements WsWIFFLECustomType		
	{

		/// WsWIFFLEUnsignedInteger
		public WsWIFFLEUnsignedInteger m_nNetActivityId;
		
		/**
		 * Unsigned integers are exposed as long, so values above the signed int maximum stay
		 * positive.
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
		
	    public WsNetworkActivity_t()
	    {
			// Every wrapper is created here so that the getters, setters and serialization never
			// meet a null field on a new instance.
			m_nNetActivityId = new WsWIFFLEUnsignedInteger();
			m_strMaskedHash = new WsWIFFLEWideString();
			m_nPort = new WsWIFFLEUnsignedInteger();
			m_strTransport = new WsWIFFLEWideString();
			m_strRemoteIp = new WsWIFFLEWideString();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Fields are written in declaration order, and GetFromMessage reads them back in that
			// same order. The message is positional, so reordering, adding or removing a field on
			// only one side misreads every field after it.
			m_nNetActivityId.AddToMessage(p_message);
			m_strMaskedHash.AddToMessage(p_message);
			m_nPort.AddToMessage(p_message);
			m_strTransport.AddToMessage(p_message);
			m_strRemoteIp.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Read order must match the write order in AddToMessage exactly.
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
		 * The value is kept in an unsigned short wrapper but exposed as an int, so callers can see
		 * the full unsigned range without sign problems.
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
		
	    public WsApplicationInf_t()
	    {
			// All twenty-six wrappers are created before use. AddToMessage and GetFromMessage call
			// every field without null checks.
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
			// There are twenty-six fields, and both the peer and GetFromMessage depend on this
			// exact order and on each field's wire type. The three unsigned shorts after
			// m_nCustomCategoryId are narrower than the unsigned integers, so swapping a type also
			// shifts every later field.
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
			// Read in the same order and with the same types as AddToMessage; any mismatch
			// corrupts all later fields.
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
			// The digest string comes before the three unsigned integers, and GetFromMessage
			// relies on that order.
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
			m_strFULL_HASH = new WsWIFFLEString();
			m_nRefCount = new WsWIFFLEUnsignedInteger();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// This field is a WsWIFFLEString rather than a wide string, so its wire encoding
			// differs from the other hash fields in this file; it must stay the same type on both
			// sides.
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
		
	    public WsProperty_t()
	    {
			strName = new WsWIFFLEWideString();
			strValue = new WsWIFFLEWideString();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// The name is written before the value, and GetFromMessage reads them back in that
			// order.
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

		public WsProperties()
		{
		}
		
		public WsProperties(Vector p_vector)
		{
			// Each element is cast to WsProperty_t while copying, so a vector holding any other
			// type throws ClassCastException here, not later during serialization.
			for (int i = 0; i < p_vector.size(); i++)				
			{
				WsProperty_t data = (WsProperty_t)p_vector.elementAt(i);
				super.addElement(data);
			}		
		}
		
		public WsProperty_t GetElementAt(int p_index)
		{
			// Throws ArrayIndexOutOfBoundsException for an index outside zero to size minus one,
			// and ClassCastException if a non-WsProperty_t element was added through the raw
			// Vector methods.
			return (WsProperty_t)super.elementAt(p_index); 
		}
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// The element count goes first so GetFromMessage knows how many WsProperty_t records
			// follow; a reader that skips it will take the first record's name as the count.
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
			// The count is read from the message, not from the current size. A count of zero
			// yields no elements, and the loop adds to whatever the vector already holds, so
			// reusing an instance appends rather than replaces.
			int s = p_response.GetIntParameter();
			for (int i = 0; i < s; i++)
			{
				WsProperty_t data = new WsProperty_t();
				data.GetFromMessage(p_response);
				// Each element is built fresh before it is read, so a field that fails part way
				// leaves this list holding only the records already completed.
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
		
		/**
		 * This replaces the list by reference and does not copy it. A null value makes
		 * AddToMessage and GetFromMessage throw NullPointerException.
		 */
		public void SetProperties(final WsProperties p_value)
		{
			properties = p_value;
		}
		
	    public WsWiffleDevice_t()
	    {
			strType = new WsWIFFLEWideString();
			// Starts with an empty property list, so serializing a new device writes a count of
			// zero.
			properties = new WsProperties();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// The type string is followed by the property list, whose own element count is written
			// inside it.
			strType.AddToMessage(p_message);
			properties.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			strType.GetFromMessage(p_response);
			properties.GetFromMessage(p_response);
		}
	}
	
	/// struct WsWiffleDevices
	public static class WsWiffleDevices extends Vector implements WsWIFFLECustomType		
	{

		public WsWiffleDevices()
		{
		}
		
		public WsWiffleDevices(Vector p_vector)
		{
			// Each element is cast to WsWiffleDevice_t while copying, so a wrong element type
			// fails at construction time.
			for (int i = 0; i < p_vector.size(); i++)				
			{
				WsWiffleDevice_t data = (WsWiffleDevice_t)p_vector.elementAt(i);
				super.addElement(data);
			}		
		}
		
		public WsWiffleDevice_t GetElementAt(int p_index)
		{
			// The same bounds and cast rules apply as in WsProperties.GetElementAt.
			return (WsWiffleDevice_t)super.elementAt(p_index); 
		}
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// The device count is written ahead of the devices, in the same count-then-records
			// layout that WsProperties uses.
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
			// This mirrors WsProperties.GetFromMessage: read the count, then build and read that
			// many devices. Existing elements are kept and the new ones are appended after them.
			int s = p_response.GetIntParameter();
			for (int i = 0; i < s; i++)
			{
				WsWiffleDevice_t data = new WsWiffleDevice_t();
				// Each device reads its own type string and then its own nested property list, so
				// one message carries a list of lists.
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
		
		/**
		 * The list is stored by reference; a null value fails on the next AddToMessage or
		 * GetFromMessage.
		 */
		public void SetDevices(final WsWiffleDevices p_value)
		{
			devices = p_value;
		}
		
	    public WsHardwareInventoryReport_t()
	    {
			strType = new WsWIFFLEWideString();
			strSummary = new WsWIFFLEWideString();
			// Starts empty, so serializing a new report writes a device count of zero.
			devices = new WsWiffleDevices();
	    }
		
		@Override

		public void AddToMessage(WsWIFFLEMessage p_message) throws IOException
		{
			// Type, then summary, then the device list; the nested list carries its own count, so
			// the three parts have to stay in this order.
			strType.AddToMessage(p_message);
			strSummary.AddToMessage(p_message);
			devices.AddToMessage(p_message);
		}

		@Override

		public void GetFromMessage(WsWIFFLEMessage p_response) throws IOException
		{
			// Read in the same order as AddToMessage. Reading devices appends to the list built by
			// the constructor, so a freshly constructed object starts empty.
			strType.GetFromMessage(p_response);
			strSummary.GetFromMessage(p_response);
			devices.GetFromMessage(p_response);
		}
	}
}
