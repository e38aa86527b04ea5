package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

// Nested data types for inventory reports, application frequency and sets,
// and workstation records, plus vector wrappers that serialize lists of them.
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{


    /**
     * One row of an inventory report: a count plus nine wide-string columns. File size is carried
     * as a string, not a number, so callers must parse it themselves if they need arithmetic on
     * it.
     */
    public static class WsInventoryReport_t implements WsWIFFLECustomType
    {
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
         * Every field is created up front, so the getters and setters never see a null wrapper,
         * even on an instance that has not been read from a message.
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

        /**
         * The count is held as an unsigned integer wrapper but exposed as a long. This leaves room
         * for values above the range of a Java int.
         */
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

        /**
         * Writes the count first, then the nine strings in the order they are declared.
         * GetFromMessage must read them back in exactly this order, because the message carries no
         * field names. Reordering, adding or removing a field here without the same change there
         * shifts every later value into the wrong field.
         */
        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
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
        
        /**
         * Reads fields in the same order AddToMessage writes them: the count, then the nine
         * strings. Each field object is overwritten in place, so one instance can be reused, and
         * values it held before are replaced rather than merged.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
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







    /**
     * Frequency counters for one application, keyed by a masked hash string. It holds separate
     * unsigned counts for allows, blocks and continues.
     */
    public static class WsAppFrequencyInfo_t implements WsWIFFLECustomType
    {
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

        /**
         * The wire order is hash, allows, blocks, continues. GetFromMessage must mirror it
         * exactly, since values are matched by position alone.
         */
        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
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



    /**
     * Links one application, identified by its full hash string, to a numeric category ID.
     */
    public static class WsAppSetApp_t implements WsWIFFLECustomType
    {
        public WsAppSetApp_t()
        {
            m_fullHash = new WsWIFFLEWideString();
            m_categoryID = new WsWIFFLEUnsignedInteger();
        }

        public WsWIFFLEWideString m_fullHash;
        public WsWIFFLEUnsignedInteger m_categoryID;

        public String GetM_fullHash() { return m_fullHash.getValue(); }
        public void SetM_fullHash(String a_value) { m_fullHash.setValue(a_value); }

        public long GetM_categoryID() { return m_categoryID.getValue(); }
        public void SetM_categoryID(long a_value) { m_categoryID.setValue(a_value); }

        /**
         * Writes the hash before the category ID. GetFromMessage reads them in the same order.
         */
        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
            m_fullHash.AddToMessage(request);
            m_categoryID.AddToMessage(request);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            m_fullHash.GetFromMessage(response);
            m_categoryID.GetFromMessage(response);
        }
    };

    /**
     * Workstation record: three identifying strings followed by a station ID and six unsigned
     * status codes. The status values are passed through as raw numbers and are not interpreted
     * here.
     */
    public static class WsNacWkstn_t implements WsWIFFLECustomType
    {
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

        /**
         * All ten fields are written in declaration order: the three strings first, then the seven
         * integers. The reader relies on this positional order, so GetFromMessage must change
         * whenever this method does.
         */
        public void AddToMessage(WsWIFFLEMessage request) throws IOException
        {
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
        
        /**
         * Mirrors AddToMessage field for field. A message produced with a different field count or
         * order misreads every field after the first difference.
         */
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





    /**
     * List of WsAddRemoveProgInf_t entries that serializes as an element count followed by each
     * entry. Every list wrapper below uses this same count-then-items layout.
     */
    public static class WsAppCatcherProgsVec extends Vector implements WsWIFFLECustomType
    {
	    public WsAppCatcherProgsVec()
	    {
	    }

        /**
         * Copies references from the given vector; the elements themselves are not cloned. Any
         * element that is not a WsAddRemoveProgInf_t throws ClassCastException partway through the
         * copy, leaving the elements before it already added.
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


        /**
         * The count is written first so the reader knows how many entries follow. A count of zero
         * writes only the count itself.
         */
        public void AddToMessage(WsWIFFLEMessage request) throws IOException
	    {
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAddRemoveProgInf_t data = (WsAddRemoveProgInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        /**
         * Appends the entries it reads to whatever the vector already holds, without clearing it
         * first. Reading into a non-empty instance therefore yields the old elements followed by
         * the new ones. A count of zero or a negative count adds nothing.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAddRemoveProgInf_t data = new WsAddRemoveProgInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }





    /**
     * List of WsHKLM_SoftwareInf_t entries with the same count-then-items wire layout.
     */
    public static class WsAppCatcherSoftwareVec extends Vector implements WsWIFFLECustomType
    {
	    public WsAppCatcherSoftwareVec()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsHKLM_SoftwareInf_t data = (WsHKLM_SoftwareInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        /**
         * Appends to the existing contents. The count read first sets how many entries are
         * consumed from the response.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsHKLM_SoftwareInf_t data = new WsHKLM_SoftwareInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }


    /**
     * List of WsAppCatcherApps_t entries, serialized as a count followed by each entry.
     */
    public static class WsAppCatcherAppsVector extends Vector implements WsWIFFLECustomType
    {
	    public WsAppCatcherAppsVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAppCatcherApps_t data = (WsAppCatcherApps_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAppCatcherApps_t data = new WsAppCatcherApps_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    /**
     * List of WsAppCatcherLogSummary_t entries, serialized as a count followed by each entry.
     */
    public static class WsAppCatcherLogSummaryVector extends Vector implements WsWIFFLECustomType
    {
	    public WsAppCatcherLogSummaryVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsAppCatcherLogSummary_t data = (WsAppCatcherLogSummary_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsAppCatcherLogSummary_t data = new WsAppCatcherLogSummary_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }


    
    /**
     * List of WsLnkInfo_t entries, serialized as a count followed by each entry.
     */
    public static class WsAppCatcherLnkVector extends Vector implements WsWIFFLECustomType
    {
	    public WsAppCatcherLnkVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsLnkInfo_t data = (WsLnkInfo_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsLnkInfo_t data = new WsLnkInfo_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }    









	/**
	 * Inventory as a list of WsApplicationInf_t entries, serialized as a count followed by each
	 * entry.
	 */
	public static class WsInventory extends Vector implements WsWIFFLECustomType
    {
	    public WsInventory()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsApplicationInf_t data = (WsApplicationInf_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsApplicationInf_t data = new WsApplicationInf_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    /**
     * List of bare wide strings. Each element is a WsWIFFLEWideString wrapper rather than a Java
     * String, so callers must call getValue to get the text.
     */
    public static class WsAppIds extends Vector implements WsWIFFLECustomType
    {
	    public WsAppIds()
	    {
	    }

        /**
         * Elements must already be WsWIFFLEWideString instances. Plain Java Strings in the source
         * vector throw ClassCastException.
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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }



    /**
     * List of WsStationInfo_t entries, serialized as a count followed by each entry.
     */
    public static class WsWorkStationVector extends Vector implements WsWIFFLECustomType
    {
	    public WsWorkStationVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsStationInfo_t data = (WsStationInfo_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsStationInfo_t data = new WsStationInfo_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }




	/**
	 * List of WsCategory_t entries, serialized as a count followed by each entry.
	 */
	public static class WsCategoryVector extends Vector implements WsWIFFLECustomType
    {
	    public WsCategoryVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsCategory_t data = (WsCategory_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsCategory_t data = new WsCategory_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }





    /**
     * List of unsigned integer wrappers. Elements must be WsWIFFLEUnsignedInteger, not boxed Java
     * numbers, or the copy constructor and the serializer throw ClassCastException.
     */
    public static class WsClientDBIdsVector extends Vector implements WsWIFFLECustomType
    {
	    public WsClientDBIdsVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        /**
         * Each ID is read into a fresh wrapper and appended to the existing contents.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsWIFFLEUnsignedInteger data = new WsWIFFLEUnsignedInteger();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }




	/**
	 * List of WsInventoryReport_t rows. For example, two rows go on the wire as the count 2, then
	 * ten fields for the first row, then ten fields for the second.
	 */
	public static class WsInventoryReportVector extends Vector implements WsWIFFLECustomType
    {
	    public WsInventoryReportVector()
	    {
	    }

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
			request.AddIntParameter(size());
		
            for (int i = 0; i < size(); i++)
                {
                    WsInventoryReport_t data = (WsInventoryReport_t)elementAt(i);
                    data.AddToMessage(request);
                }
	    }

        /**
         * Appends the rows it reads and does not clear the vector first. Each row consumes ten
         * fields from the response, in WsInventoryReport_t order.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
	    {
		    int s = response.GetIntParameter();
            
            for (int i=0; i<s; i++)
            {
                WsInventoryReport_t data = new WsInventoryReport_t();
                data.GetFromMessage(response);
                addElement(data);
            }
	    }
    }
}
