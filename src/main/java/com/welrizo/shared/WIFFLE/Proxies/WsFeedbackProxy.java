package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEString;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;

/**
 * Service proxy class that allows for passing categorization
 * feedback, profile feedback, version tracking data, and network-agent data to 
 * the WsFeedback service.
 */
public class WsFeedbackProxy extends WsWIFFLEServiceProxy
{

    //Feedback Data Types

    /**
    * Data type for storing a feedback key and its data.
    */
    public static class WsFeedbackData_wt implements WsWIFFLECustomType
    {
        /**
        * The feedback key
        */
        public WsWIFFLEWideString key;

        /**
        * The feedback data for the key.
        */
        public WsWIFFLEWideString data;

        public WsFeedbackData_wt() 
        {
            key = new WsWIFFLEWideString();
            data = new WsWIFFLEWideString();
        }


        /**
         * Get the value of "Key" for this instance of WsFeedbackData_wt.
         * 
         * @return the key
         */

        public String GetKey() {return key.getValue();}

        /**
         * Set the value of "Key" for this instance of WsFeedbackData_wt.
         * 
         * @param value 
         * The new key
         */

        public void SetKey(String value) {key.setValue(value);}

        /**
         * Get the value of "Data" for this instance of 
         * WsFeedbackData_wt.
         * 
         * @return the feedback data
         */

        public String GetData() {return data.getValue();}

        /**
         * Set the value of "Data" for this instance of
         * WsFeedbackData_wt.
         * 
         * @param value
         * The new feedback data.
         */

        public void SetData(String value) {data.setValue(value);}

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Key then data: the field order in the message is fixed, and GetFromMessage must read
            // them back in the same order.
            key.AddToMessage(message);
            data.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            key.GetFromMessage(response);
            data.GetFromMessage(response);
        }
    }

    /**
    * Statistics for an individual profile tag.
    */
    public static class WsTagStats_wt implements WsWIFFLECustomType
    {
        /**
        * Unique ID of the tag
        */
        public WsWIFFLEUnsignedInteger tag;

        /**
        * Number of times this tag was matched
        */
        public WsWIFFLEUnsignedInteger count;

        public WsTagStats_wt() 
        {
            tag = new WsWIFFLEUnsignedInteger();
            count = new WsWIFFLEUnsignedInteger();
        }

        /**
         * Get the value of "Tag ID" for this instance of
         * WsTagStats_wt.
         * 
         * @return the Tag ID
         */

        public long GetTag() {return tag.getValue();}


        /**
         * Set the value of "Tag ID" for this instance of
         * WsTagStats_wt.
         * 
         * @param value
         * The new Tag ID
         */

        public void SetTag(long value) {tag.setValue(value);}

        /**
         * Get the value of "Match Count" for a specific tag.
         * 
         * @return The match count
         */

        public long GetCount() {return count.getValue();}

        /**
         * Set the value of "Match Count" for a specific tag.
         * 
         * @param value
         * The New match count
         */

        public void SetCount(long value) {count.setValue(value);}

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Tag ID is written before its count; the reader depends on this order.
            tag.AddToMessage(message);
            count.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            tag.GetFromMessage(response);
            count.GetFromMessage(response);
        }
    }

    /**
    * Auto-managed array of WsTagStats_wt's.
    */
    public static class TagStatsList_wt extends java.util.Vector implements WsWIFFLECustomType
    {
		public TagStatsList_wt()
		{
		}

		public TagStatsList_wt(java.util.Vector v)
		{
			for (int i = 0; i < v.size(); i++)
			{
				// Each element of the source vector is cast as it is copied, so a vector holding
				// anything other than WsTagStats_wt fails with ClassCastException partway through.
				// The elements are shared, not copied.
				WsTagStats_wt data = (WsTagStats_wt)v.elementAt(i);
				this.addElement(data);
			}
		}

		public WsTagStats_wt GetElementAt(int i)
		{
			return (WsTagStats_wt) super.elementAt(i);
		}

        
        public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
        {
			// The element count goes first so the reader knows how many records follow;
			// GetFromMessage reads the same count back before the records.
			message.AddIntParameter(this.size()); 
			for (int i = 0; i < this.size(); i++)
			{
				// Every element must be a WsTagStats_wt; any other type stored through the raw
				// Vector methods throws ClassCastException here.
				WsTagStats_wt data = (WsTagStats_wt)this.elementAt(i);
               data.AddToMessage(message);
			}
		}
        
		public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException
		{
			// Reads the element count first, then that many tag-stat records; a count of zero or
			// less adds nothing. Elements are appended, so reading into a list that already holds
			// entries keeps the old ones ahead of the new.
			for (int s = response.GetIntParameter(); s > 0; s--)
			{
				WsTagStats_wt data = new WsTagStats_wt();
                    data.GetFromMessage(response);
				this.addElement(data);
			}
		}
    }

    /**
    * Profile Feedback data for server-side accumulation
    */
    public static class WsProfileData_wt implements WsWIFFLECustomType
    {
        /**
        * The time at which the collected data was started.
        */
        public WsWIFFLEUnsignedInteger startTime;

        /**
        * Collected tag stats for the given startTime
        */
        public TagStatsList_wt profileData;

        public WsProfileData_wt() 
        {
            startTime = new WsWIFFLEUnsignedInteger();
            profileData = new TagStatsList_wt();
        }

        /**
         * Get the value of "Start Time" for a profile data instance.
         * 
         * @return The start time.
         */

        public long GetStartTime() 
        {
            return startTime.getValue();
        }

        /**
         * Set the value of "Start Time" for a profile data instance.
         * 
         * @param value 
         * The Start time.
         */

        public void SetStartTime(long value) 
        {
            startTime.setValue(value);
        }

        /**
         * Get the value of "Profile Data" for a profile data
         * instance.
         * 
         * @return The tag stats list.
         */

        public TagStatsList_wt GetProfileData() 
        {
            // Returns the live list; changes made through it affect what this object sends.
            return profileData;
        }

        /**
         * Set the value of "Profile Data" for a profile data
         * instance.
         * 
         * @param value 
         * The tag stats list.
         */

        public void SetProfileData(TagStatsList_wt value) 
        {
            // Stores the given list itself, not a copy, so later changes by the caller show up in
            // the next message. A null list makes AddToMessage fail with NullPointerException.
            profileData = value;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The start time is written before the tag list, and GetFromMessage reads them in the
            // same order; both sides must keep the order.
            startTime.AddToMessage(message);
            profileData.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            startTime.GetFromMessage(response);
            // Tag stats read here are appended to the current list rather than replacing it.
            profileData.GetFromMessage(response);
        }
    }

    /**
    * Indication of the operating state of a NIC for a NA.
    */
    public static class WsNICOperationData_wt implements WsWIFFLECustomType
    {
        /**
        * The ID of the NIC
        */
        public WsWIFFLEWideString nicID;

        /**
        * Whether the nic is active
        */
        public WsWIFFLEBoolean active;

        /**
        * The operating mode of the NIC
        */
        public WsWIFFLEUnsignedInteger opMode;

        public WsNICOperationData_wt() 
        {
            nicID = new WsWIFFLEWideString();
            active = new WsWIFFLEBoolean();
            opMode = new WsWIFFLEUnsignedInteger();
        }

        /**
         * Get the value of the "NIC ID" for this instance of
         * WsNICOperationData_wt.
         * 
         * @return The NIC ID
         */

        public String GetNicID() {return nicID.getValue();}

        /**
         * Set the value of the "NIC ID" for this instance of
         * WsNICOperationData_wt.
         * 
         * @param value
         * The new NIC ID
         */

        public void SetNicID(String value) {nicID.setValue(value);}

        /**
         * Get the "Active" state for this instance of 
         * WsNICOperationData_wt
         * 
         * @return The NIC state
         */

        public boolean GetActive() {return active.getValue();}

        /**
         * Set the "Active" state for this instance of NIC Operation
         * Data.
         * 
         * @param value
         * The new NIC state
         */

        public void SetActive(boolean value) {active.setValue(value);}

        /**
         * Get the "Operating Mode" of this instance of NIC
         * Operation Data.
         * 
         * @return The Operating mode.
         */

        public long GetOpMode() {return opMode.getValue();}

        /**
         * Set the "Operating Mode" of this instance of NIC
         * Operation Data
         * 
         * @param value 
         * The new operating mode.
         */

        public void SetOpMode(long value) {opMode.setValue(value);}

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The three fields go out as NIC ID, active flag, then mode, and are read back in that
            // order.
            nicID.AddToMessage(message);
            active.AddToMessage(message);
            opMode.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            nicID.GetFromMessage(response);
            active.GetFromMessage(response);
            opMode.GetFromMessage(response);
        }
    }

    /**
    * Auto-managed array of WsNICOperationData_wt's.
    */
    public static class WsNAOperationData_wt extends java.util.Vector implements WsWIFFLECustomType
    {
		public WsNAOperationData_wt()
		{
		}

		public WsNAOperationData_wt(java.util.Vector v)
		{
			for (int i = 0; i < v.size(); i++)
			{
				// The cast fails with ClassCastException if the source vector holds anything other
				// than WsNICOperationData_wt.
				WsNICOperationData_wt data = (WsNICOperationData_wt)v.elementAt(i);
				this.addElement(data);
			}
		}

		public WsNICOperationData_wt GetElementAt(int i)
		{
			return (WsNICOperationData_wt) super.elementAt(i);
		}

        
		public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
		{
			// The count must precede the records because the reader uses it to know how many NIC
			// records to consume.
			message.AddIntParameter(this.size()); 
			for (int i = 0; i < this.size(); i++)
			{
				WsNICOperationData_wt data = (WsNICOperationData_wt)this.elementAt(i);
                    data.AddToMessage(message);
			}
		}
        
		public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException
		{
			// Mirrors AddToMessage: a count, then that many NIC records, appended after any
			// existing entries. A count of zero or less reads nothing more.
			for (int s = response.GetIntParameter(); s > 0; s--)
			{
				WsNICOperationData_wt data = new WsNICOperationData_wt();
                    data.GetFromMessage(response);
				this.addElement(data);
			}
		}
    }

    /**
    * WebFilter Feedback type used to track the number of times that
    * various categories are matched.
    */
    public static class WsWebFilterFeedbackData_wt implements WsWIFFLECustomType
    {
        /**
        * Category match stats
        */
        public WsWIFFLEWideString categoryHitsData;

        public WsWebFilterFeedbackData_wt() 
        {
            categoryHitsData = new WsWIFFLEWideString();
        }

        /**
         * Get the value of "Category Hits Data" for the Web 
         * Filter Feedback Data.
         * 
         * @return Category Hits Data.
         */

        public String GetCategoryHitsData() 
        {
            return categoryHitsData.getValue();
        }

        /**
         * Set the value of "Category Hits Data" for the Web 
         * Filter Feedback Data.
         * 
         * @param value
         * The new Category Hits Data.
         */

        public void SetCategoryHitsData(String value) 
        {
            categoryHitsData.setValue(value);
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            categoryHitsData.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            categoryHitsData.GetFromMessage(response);
        }
    }

    public static class WsFeedbackXmit_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEBoolean xmit;
        public WsWIFFLEBoolean xmitWebFilterData;

        public WsFeedbackXmit_wt() 
        {
            xmit = new WsWIFFLEBoolean();
            xmitWebFilterData = new WsWIFFLEBoolean();
        }

        public boolean GetXmit() {return xmit.getValue();}
        public void SetXmit(boolean value) {xmit.setValue(value);}
        public boolean GetXmitWebFilterData() {return xmitWebFilterData.getValue();}
        public void SetXmitWebFilterData(boolean value) {xmitWebFilterData.setValue(value);}

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The general flag precedes the web-filter flag; both sides must use this order.
            xmit.AddToMessage(message);
            xmitWebFilterData.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            xmit.GetFromMessage(response);
            xmitWebFilterData.GetFromMessage(response);
        }
    }

    //Version Tracking Types

    /**
    * Version tracking data for a given file.
    */
    public static class WsFileVersionInfo_wt implements WsWIFFLECustomType
    {
        /**
        * The name of the file
        */
        public WsWIFFLEWideString filename;

        /**
        * The version of the file.
        */
        public WsWIFFLEWideString version;

        /**
        * MD5 Checksum of the file.
        */
        public WsWIFFLEWideString md5;

        public WsFileVersionInfo_wt() 
        {
            filename = new WsWIFFLEWideString();
            version = new WsWIFFLEWideString();
            md5 = new WsWIFFLEWideString();
        }

        /**
         * Get the "Filename" for this version tracking data 
         * instance.
         * 
         * @return The filename
         */

        public String GetFilename() {return filename.getValue();}

        /**
         * Set the "Filename" for this version tracking data
         * instance.
         * 
         * @param value 
         * The new filename
         */

        public void SetFilename(String value) {filename.setValue(value);}

        /**
         * Get the "Version" for this file version information
         * instance
         * 
         * @return The Version
         */

        public String GetVersion() {return version.getValue();}

        /**
         * Set the "Version" for this file version information
         * instance.
         * 
         * @param value 
         * The new version.
         */

        public void SetVersion(String value) {version.setValue(value);}

        /**
         * Get the "MD5 Checksum" for this file version tracking
         * data instance.
         * 
         * @return The MD5 checksum.
         */

        public String GetMd5() {return md5.getValue();}

        /**
         * Set the "MD5 Checksum" for this file version tracking
         * data instance.
         * 
         * @param value
         * The new MD5 checksum.
         */

        public void SetMd5(String value) {md5.setValue(value);}

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // Filename, version, then checksum; GetFromMessage reads in the same sequence.
            filename.AddToMessage(message);
            version.AddToMessage(message);
            md5.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response)
                                                        throws IOException
        {
            filename.GetFromMessage(response);
            version.GetFromMessage(response);
            md5.GetFromMessage(response);
        }
    }

    /**
    * Auto-managed array of WsFileVersionInfo_wt's.
    */
    public static class WsVersionTrackingData_wt extends java.util.Vector implements WsWIFFLECustomType
    {
		public WsVersionTrackingData_wt()
		{
		}

		public WsVersionTrackingData_wt(java.util.Vector v)
		{
			for (int i = 0; i < v.size(); i++)
			{
				// Elements are cast as they are copied, so a foreign element type throws
				// ClassCastException.
				WsFileVersionInfo_wt data = (WsFileVersionInfo_wt)v.elementAt(i);
				this.addElement(data);
			}
		}

		public WsFileVersionInfo_wt GetElementAt(int i)
		{
			return (WsFileVersionInfo_wt) super.elementAt(i);
		}

        
		public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException
		{
			// The count is written ahead of the records so the reader can tell how many follow.
			message.AddIntParameter(this.size()); 
			for (int i = 0; i < this.size(); i++)
			{
				WsFileVersionInfo_wt data = (WsFileVersionInfo_wt)this.elementAt(i);
                    data.AddToMessage(message);
			}
		}
        
		public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException
		{
			// Reads the count, then that many file records, appended to whatever the list already
			// holds; a count of zero or less reads nothing further.
			for (int s = response.GetIntParameter(); s > 0; s--)
			{
				WsFileVersionInfo_wt data = new WsFileVersionInfo_wt();
                    data.GetFromMessage(response);
				this.addElement(data);
			}
		}
    }

    /**
     * Instantiates a WsFeedbackProxy for the WsFeedback service
     * reached through the given parent proxy.
     * 
     * @param parentProxy The WsConfigServiceProxy to use as a
     * proxy through to the service.
     */
    public WsFeedbackProxy(WsConfigServiceProxy parentProxy)
    {
        // The service name passed here selects the remote service; every request below is routed
        // to it.
        super("WsFeedback",parentProxy);
    }

    /**
    * Instantiate a proxy that points at the given address.
    */
    public WsFeedbackProxy(WsWIFFLEObjectAddress addr)
    {
        super("WsFeedback",addr);
    }

    //Overrides
    public int GetProxyVersion(){return 3;}

    /**
     * Adds feedback data to the feedback service.
     * 
     * @param data 
     * Feedback data to be submitted.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int AddFeedbackData(WsFeedbackData_wt data)
    {
		int err;
        // Read once per call, so whether errors are thrown or returned as codes is fixed for the
        // whole request.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The first parameter names the remote operation; the arguments follow it in the order
            // the service expects.
            message.AddStringParameter("AddFeedbackData1");
            data.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			// The first value in every response is the status code; any output data follows only
			// when it is WIFFLE_SUCCESS.
			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            // InterruptedException is caught ahead of the general handler so it can map to
            // WIFFLE_INTERRUPTED instead of WIFFLE_ERROR. When errors are thrown it is wrapped in
            // RuntimeException.
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
        {
            // Any other failure, including IOException while building or reading the message and a
            // NullPointerException from a null argument, is either rethrown wrapped or printed and
            // turned into WIFFLE_ERROR.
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
    }

    /**
     * Gets the current feedback string from this
     * feedback service.
     * 
     * @param feedbackString
     * Receives a string containing the current feedback data.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int GetFeedbackString(WsWIFFLEString feedbackString)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetFeedbackString1");
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
                // The output is filled only on success; on any other code it keeps whatever value
                // the caller gave it.
                feedbackString.GetFromMessage(response);
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
     * Enables or disables feedback and version tracking
     * support in the service.
     * 
     * @param feedbackIsSupported 
     * TRUE if we should enable support, FALSE if we 
     * should turn it off.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int SetIMASupport(WsWIFFLEBoolean feedbackIsSupported)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetIMASupport1");
            // The flag is the only argument after the operation name.
            feedbackIsSupported.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Boolean version of SetIMASupport(). This
    * method takes a standard boolean instead of a
    * WsWIFFLEBoolean.
    */
    public int SetIMASupport(boolean feedbackIsSupported)
    {
		int errorCode;
		// A new WsWIFFLEBoolean is built for each call, so the caller's boolean is never changed.
		errorCode = this.SetIMASupport(new WsWIFFLEBoolean(feedbackIsSupported));
		return errorCode;
	}

    /**
     * Set whether or not profile feedback should be 
     * transmitted.
     * 
     * @param transmit 
     * Whether profile feedback submissions should occur (TRUE)
     * or not (FALSE).
     */

    public int SetProfileFeedbackTransmit(WsWIFFLEBoolean transmit)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetProfileFeedbackTransmit1");
            transmit.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Boolean version of SetProfileFeedbackTransmit().
    * This method takes a standard boolean instead of a
    * WsWIFFLEBoolean.
    */
    public int SetProfileFeedbackTransmit(boolean transmit)
    {
		int errorCode;
		errorCode = this.SetProfileFeedbackTransmit(new WsWIFFLEBoolean(transmit));
		return errorCode;
	}

    /**
     * Retrieve the current profile feedback transmit value.
     * 
     * @param transmit
     * Receives TRUE if profile feedback is transmitted, FALSE otherwise.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int GetProfileFeedbackTransmit(WsWIFFLEBoolean transmit)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetProfileFeedbackTransmit1");
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
                // On failure the caller's flag is left untouched, so check the return code before
                // reading it.
                transmit.GetFromMessage(response);
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
     * Passes collected network-agent feedback to the service.
     * 
     * @param naUID 
     * The UID of the NA that is transmitting feedback.
     * 
     * @param criteriaProfileData
     * Profile feedback data.
     * 
     * @param opData 
     * Operating data for the individual NICs for a given NA.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int SetNetworkAgentFeedback(WsWIFFLEWideString naUID, WsProfileData_wt criteriaProfileData, WsNAOperationData_wt opData)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetNetworkAgentFeedback1");
            // The UID, profile data and NIC data must go out in this order; a null for any of them
            // fails here and is reported as WIFFLE_ERROR or rethrown.
            naUID.AddToMessage(message);
            criteriaProfileData.AddToMessage(message);
            opData.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Version of SetNetworkAgentFeedback() that takes a
    * standard String and Vector instead of a
    * WsWIFFLEWideString and WsNAOperationData_wt.
    */
    public int SetNetworkAgentFeedback(String naUID, WsProfileData_wt criteriaProfileData, java.util.Vector opData)
    {
		int errorCode;
		WsNAOperationData_wt v_opData;
		// Wraps the plain vector by copying references into a new list; a wrong element type
		// throws ClassCastException before anything is sent, outside the error handling of the
		// method it calls.
		v_opData = new WsNAOperationData_wt(opData);
		errorCode = this.SetNetworkAgentFeedback(new WsWIFFLEWideString(naUID), criteriaProfileData, v_opData);
		return errorCode;
	}

    /**
     * Set whether or not web filter feedback should be
     * transmitted.
     * 
     * @param transmit
     * Whether feedback submissions should occur (TRUE)
     * or not (FALSE).
     */

    public int SetWebFilterFeedbackTransmit(WsWIFFLEBoolean transmit)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetWebFilterFeedbackTransmit1");
            transmit.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Boolean version of SetWebFilterFeedbackTransmit().
    * This method takes a standard boolean instead of a
    * WsWIFFLEBoolean.
    */
    public int SetWebFilterFeedbackTransmit(boolean transmit)
    {
		int errorCode;
		errorCode = this.SetWebFilterFeedbackTransmit(new WsWIFFLEBoolean(transmit));
		return errorCode;
	}

    /**
     * Retrieves whether feedback for web filtering should be
     * transmitted or not.
     * 
     * @param transmit 
     * Whether feedback submissions should occur (TRUE)
     * or not (FALSE).
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int GetWebFilterFeedbackTransmit(WsWIFFLEBoolean transmit)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetWebFilterFeedbackTransmit1");
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
                // Only written on WIFFLE_SUCCESS; otherwise the caller's value is left as it was.
                transmit.GetFromMessage(response);
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
     * Interfaces with the WsFeedback service to deliver web
     * filter feedback.
     * 
     * @param eimUID
     * The UID of the resource manager submitting the feedback
     * 
     * @param webFilterFeedback 
     * Feedback data to be submitted.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int SetWebFilterFeedback(WsWIFFLEWideString eimUID, WsWebFilterFeedbackData_wt webFilterFeedback)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetWebFilterFeedback1");
            // The UID precedes the feedback data in the request.
            eimUID.AddToMessage(message);
            webFilterFeedback.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Version of SetWebFilterFeedback() that takes a
    * standard String instead of a WsWIFFLEWideString.
    */
    public int SetWebFilterFeedback(String eimUID, WsWebFilterFeedbackData_wt webFilterFeedback)
    {
		int errorCode;
		// A null eimUID is passed straight into the wrapper; what that does depends on
		// WsWIFFLEWideString.
		errorCode = this.SetWebFilterFeedback(new WsWIFFLEWideString(eimUID), webFilterFeedback);
		return errorCode;
	}

    /**
     * Interfaces with the WsFeedback service to deliver version
     * tracking data for a specified host.
     * 
     * @param ipAddress 
     * The IP address of the host whose version tracking
     * data we are storing.
     * 
     * @param data
     * A WsVersionTrackingData_wt that contains the latest version
     * tracking data for a given host.
     * 
     * @return 
     * <ul>
     * <li>WIFFLE_SUCCESS</li>
     * <li>WIFFLE_ERROR</li>
     * <li>WIFFLE_INTERRUPTED</li>
     * </ul>
     */

    public int SetVersionTrackingData(WsWIFFLEWideString ipAddress, WsVersionTrackingData_wt data)
    {
		int err;
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetVersionTrackingData1");
            // The address is written before the file list, and the list writes its own count
            // before its records.
            ipAddress.AddToMessage(message);
            data.AddToMessage(message);
            WsWIFFLEMessage response;

            response = Send(message);

			err = response.GetIntParameter();
            if (err == WIFFLE_SUCCESS)
            {
            }

			return err;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            else
            {
                return WIFFLE_INTERRUPTED;
            }
        }
        catch (Exception e)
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
    }

    /**
    * Version of SetVersionTrackingData() that takes a
    * standard String and Vector instead of a
    * WsWIFFLEWideString and WsVersionTrackingData_wt.
    */
    public int SetVersionTrackingData(String ipAddress, java.util.Vector data)
    {
		int errorCode;
		WsVersionTrackingData_wt v_data;
		// The vector is copied by reference into a tracking list; a non-WsFileVersionInfo_wt
		// element throws ClassCastException here, before the request is sent.
		v_data = new WsVersionTrackingData_wt(data);
		errorCode = this.SetVersionTrackingData(new WsWIFFLEWideString(ipAddress), v_data);
		return errorCode;
	}
}
