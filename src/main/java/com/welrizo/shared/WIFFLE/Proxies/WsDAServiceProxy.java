package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedByte;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

/** 
 * <p> The WsDAService proxy for invoking the Directory Agent (Local)
 * </p><p>
 * This class is used on the client side to invoke the WIFFLE methods
 * for Directory Agent Service located on the server side. Each
 * proxy method builds a message naming the remote method and its
 * serialized parameters, sends it and reads the result back.
 * </p>
 */
public class WsDAServiceProxy extends WsWIFFLEServiceProxy
{

    /**
     * Implementation of remote enum DASTestStatus class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASTestStatus implements WsWIFFLECustomType
    {
        /**
         * The constructor is private, so the constants below are the only instances. Compare them
         * by reference, as the switch in GetFromMessage relies on.
         */
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue TEST_SUCCESS = new WsEnumValue(0);

        public static final WsEnumValue CONNECT_FAIL = new WsEnumValue(1);

        public static final WsEnumValue AUTH_FAIL = new WsEnumValue(2);

        public static final WsEnumValue CONTEXT_FAIL = new WsEnumValue(3);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = TEST_SUCCESS;


        /**
         * Default class constructor.  Init the enum class value to TEST_SUCCESS.
         */
        public DASTestStatus()
        {
            m_enumValue = TEST_SUCCESS;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASTestStatus(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // A single int goes on the wire. GetFromMessage reads exactly one int back, so both
            // sides must change together.
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            switch(intValue)
            {
            case 0:
                m_enumValue = TEST_SUCCESS;
                break;
            case 1:
                m_enumValue = CONNECT_FAIL;
                break;
            case 2:
                m_enumValue = AUTH_FAIL;
                break;
            case 3:
                m_enumValue = CONTEXT_FAIL;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASStatus class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASStatus implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue DAS_IDLE = new WsEnumValue(0);

        public static final WsEnumValue DAS_DS_SYNCHRONIZE = new WsEnumValue(1);

        public static final WsEnumValue DAS_SS_SYNCHRONIZE = new WsEnumValue(2);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = DAS_IDLE;


        /**
         * Default class constructor.  Init the enum class value to DAS_IDLE.
         */
        public DASStatus()
        {
            m_enumValue = DAS_IDLE;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASStatus(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // An integer outside 0..2 matches no case and leaves the current value unchanged. A
            // default-constructed object therefore still reads as DAS_IDLE.
            switch(intValue)
            {
            case 0:
                m_enumValue = DAS_IDLE;
                break;
            case 1:
                m_enumValue = DAS_DS_SYNCHRONIZE;
                break;
            case 2:
                m_enumValue = DAS_SS_SYNCHRONIZE;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASStatusTypeLcl class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASStatusTypeLcl implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue LCL_STATUS_NONE = new WsEnumValue(-1);

        public static final WsEnumValue LCL_STATUS_SUCCESS = new WsEnumValue(0);

        public static final WsEnumValue LCL_STATUS_NETWORK = new WsEnumValue(1);

        public static final WsEnumValue LCL_STATUS_AUTH = new WsEnumValue(2);

        public static final WsEnumValue LCL_STATUS_OTHER = new WsEnumValue(3);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = LCL_STATUS_NONE;


        /**
         * Default class constructor.  Init the enum class value to LCL_STATUS_NONE.
         */
        public DASStatusTypeLcl()
        {
            m_enumValue = LCL_STATUS_NONE;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASStatusTypeLcl(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // -1 is a valid value here, used by LCL_STATUS_NONE, and is also the default. Any
            // other integer outside -1..3 leaves the current value unchanged.
            switch(intValue)
            {
            case -1:
                m_enumValue = LCL_STATUS_NONE;
                break;
            case 0:
                m_enumValue = LCL_STATUS_SUCCESS;
                break;
            case 1:
                m_enumValue = LCL_STATUS_NETWORK;
                break;
            case 2:
                m_enumValue = LCL_STATUS_AUTH;
                break;
            case 3:
                m_enumValue = LCL_STATUS_OTHER;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASFilterTypeLcl class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASFilterTypeLcl implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue LCL_WILDCARD = new WsEnumValue(0);

        public static final WsEnumValue LCL_REGEX = new WsEnumValue(1);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = LCL_WILDCARD;


        /**
         * Default class constructor.  Init the enum class value to LCL_WILDCARD.
         */
        public DASFilterTypeLcl()
        {
            m_enumValue = LCL_WILDCARD;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASFilterTypeLcl(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // Only 0 and 1 are recognised. Any other integer keeps the previous filter type.
            switch(intValue)
            {
            case 0:
                m_enumValue = LCL_WILDCARD;
                break;
            case 1:
                m_enumValue = LCL_REGEX;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASFilterStatusLcl class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASFilterStatusLcl implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue LCL_FILTER_OK = new WsEnumValue(0);

        public static final WsEnumValue LCL_FILTER_ERROR = new WsEnumValue(1);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = LCL_FILTER_OK;


        /**
         * Default class constructor.  Init the enum class value to LCL_FILTER_OK.
         */
        public DASFilterStatusLcl()
        {
            m_enumValue = LCL_FILTER_OK;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASFilterStatusLcl(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // Only 0 and 1 are recognised. Any other integer keeps the previous filter status.
            switch(intValue)
            {
            case 0:
                m_enumValue = LCL_FILTER_OK;
                break;
            case 1:
                m_enumValue = LCL_FILTER_ERROR;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASScopeTypeLcl class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASScopeTypeLcl implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue LCL_NONE = new WsEnumValue(0);

        public static final WsEnumValue LCL_ONELEVEL = new WsEnumValue(1);

        public static final WsEnumValue LCL_SUBTREE = new WsEnumValue(2);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = LCL_NONE;


        /**
         * Default class constructor.  Init the enum class value to LCL_NONE.
         */
        public DASScopeTypeLcl()
        {
            m_enumValue = LCL_NONE;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASScopeTypeLcl(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // Only 0..2 are recognised. Any other integer keeps the previous scope.
            switch(intValue)
            {
            case 0:
                m_enumValue = LCL_NONE;
                break;
            case 1:
                m_enumValue = LCL_ONELEVEL;
                break;
            case 2:
                m_enumValue = LCL_SUBTREE;
                break;
            }
        }
    };


    /**
     * Implementation of remote enum DASContextDependency class.  This class
     * holds one of the constant values we pass to the service when calling
     * a remote method.
     */
    public static class DASContextDependency implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;

            private WsEnumValue(int value)
            {
                m_val = value;
            }


            public int GetValue() { return m_val; }
        };

        public static final WsEnumValue DAS_CD_NO_DEPENDENCY = new WsEnumValue(0);

        public static final WsEnumValue DAS_CD_DEPENDS_ON_ROOT_FULL = new WsEnumValue(1);

        public static final WsEnumValue DAS_CD_DEPENDS_ON_ROOT_USER = new WsEnumValue(2);

        public static final WsEnumValue DAS_CD_DEPENDS_ON_ROOT_GROUP = new WsEnumValue(3);

        public static final WsEnumValue DAS_CD_ROOT_DEPENDS_ON_FULL = new WsEnumValue(4);

        public static final WsEnumValue DAS_CD_ROOT_DEPENDS_ON_USER = new WsEnumValue(5);

        public static final WsEnumValue DAS_CD_ROOT_DEPENDS_ON_GROUP = new WsEnumValue(6);

        public static final WsEnumValue DAS_CD_ROOT_SAME = new WsEnumValue(7);


        /**
         * The enum value associated with this enum class.
         */
        private WsEnumValue m_enumValue = DAS_CD_NO_DEPENDENCY;


        /**
         * Default class constructor.  Init the enum class value to DAS_CD_NO_DEPENDENCY.
         */
        public DASContextDependency()
        {
            m_enumValue = DAS_CD_NO_DEPENDENCY;
        }


        /**
         * Preferred class constructor.  An initial enum value must be
         * provided to create this class object.
         */
        public DASContextDependency(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /**
         * Retrieves the enum associated with this enum class as a
         * WsEnumValue object.
         */
        public WsEnumValue GetEnumValue()
        {
            return m_enumValue;
        }


        /**
         * Sets the enum associated with this enum class instance given
         * a WsEnum value object.
         */
        public void SetEnumValue(WsEnumValue value)
        {
            if (value != null)
            {
                m_enumValue = value;
            }
            else
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            message.AddIntParameter(m_enumValue.GetValue());
        }


        /* read the this object's serialized data from the message */
        public void GetFromMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int intValue = message.GetIntParameter();
            // Only 0..7 are recognised. Any other integer keeps the previous dependency value.
            switch(intValue)
            {
            case 0:
                m_enumValue = DAS_CD_NO_DEPENDENCY;
                break;
            case 1:
                m_enumValue = DAS_CD_DEPENDS_ON_ROOT_FULL;
                break;
            case 2:
                m_enumValue = DAS_CD_DEPENDS_ON_ROOT_USER;
                break;
            case 3:
                m_enumValue = DAS_CD_DEPENDS_ON_ROOT_GROUP;
                break;
            case 4:
                m_enumValue = DAS_CD_ROOT_DEPENDS_ON_FULL;
                break;
            case 5:
                m_enumValue = DAS_CD_ROOT_DEPENDS_ON_USER;
                break;
            case 6:
                m_enumValue = DAS_CD_ROOT_DEPENDS_ON_GROUP;
                break;
            case 7:
                m_enumValue = DAS_CD_ROOT_SAME;
                break;
            }
        }
    };


    /**
     * Implementation of remote struct DASStatusData class.  This class
     * holds the data associated with this complex type.  An instance of this
     * class can be passed to or received from a remote method.
     */
    public static class DASStatusData implements WsWIFFLECustomType
    {
        public DASStatus lastStatus = new DASStatus();
        public DASStatusTypeLcl lastSSStatus = new DASStatusTypeLcl();
        public DASStatusTypeLcl lastDSStatus = new DASStatusTypeLcl();
        public WsWIFFLEUnsignedInteger lastSSSyncTime = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger lastDSSyncTime = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger nextUpdateTime = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger lastError = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger groupsProcessed = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger groupsAdded = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger groupsDeleted = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger groupsModified = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger groupsFiltered = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersProcessed = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersAdded = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersDeleted = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersModified = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersFiltered = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersFilteredNoEmail = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedInteger usersFilteredBadEmail = new WsWIFFLEUnsignedInteger();


        public DASStatus GetLastStatus()
        {
            return lastStatus;
        }

        public void SetLastStatus(DASStatus value)
        {
            // The reference is stored as given, so a null here makes AddToMessage and
            // GetFromMessage throw NullPointerException later. The object is shared with the
            // caller, not copied.
            lastStatus = value;
        }

        public DASStatusTypeLcl GetLastSSStatus()
        {
            return lastSSStatus;
        }

        public void SetLastSSStatus(DASStatusTypeLcl value)
        {
            lastSSStatus = value;
        }

        public DASStatusTypeLcl GetLastDSStatus()
        {
            return lastDSStatus;
        }

        public void SetLastDSStatus(DASStatusTypeLcl value)
        {
            lastDSStatus = value;
        }

        public long GetLastSSSyncTime()
        {
            return lastSSSyncTime.getValue();
        }

        public void SetLastSSSyncTime(long value)
        {
            lastSSSyncTime.setValue(value);
        }

        public long GetLastDSSyncTime()
        {
            return lastDSSyncTime.getValue();
        }

        public void SetLastDSSyncTime(long value)
        {
            lastDSSyncTime.setValue(value);
        }

        public long GetNextUpdateTime()
        {
            return nextUpdateTime.getValue();
        }

        public void SetNextUpdateTime(long value)
        {
            nextUpdateTime.setValue(value);
        }

        public long GetLastError()
        {
            return lastError.getValue();
        }

        public void SetLastError(long value)
        {
            lastError.setValue(value);
        }

        public long GetGroupsProcessed()
        {
            return groupsProcessed.getValue();
        }

        public void SetGroupsProcessed(long value)
        {
            groupsProcessed.setValue(value);
        }

        public long GetGroupsAdded()
        {
            return groupsAdded.getValue();
        }

        public void SetGroupsAdded(long value)
        {
            groupsAdded.setValue(value);
        }

        public long GetGroupsDeleted()
        {
            return groupsDeleted.getValue();
        }

        public void SetGroupsDeleted(long value)
        {
            groupsDeleted.setValue(value);
        }

        public long GetGroupsModified()
        {
            return groupsModified.getValue();
        }

        public void SetGroupsModified(long value)
        {
            groupsModified.setValue(value);
        }

        public long GetGroupsFiltered()
        {
            return groupsFiltered.getValue();
        }

        public void SetGroupsFiltered(long value)
        {
            groupsFiltered.setValue(value);
        }

        public long GetUsersProcessed()
        {
            return usersProcessed.getValue();
        }

        public void SetUsersProcessed(long value)
        {
            usersProcessed.setValue(value);
        }

        public long GetUsersAdded()
        {
            return usersAdded.getValue();
        }

        public void SetUsersAdded(long value)
        {
            usersAdded.setValue(value);
        }

        public long GetUsersDeleted()
        {
            return usersDeleted.getValue();
        }

        public void SetUsersDeleted(long value)
        {
            usersDeleted.setValue(value);
        }

        public long GetUsersModified()
        {
            return usersModified.getValue();
        }

        public void SetUsersModified(long value)
        {
            usersModified.setValue(value);
        }

        public long GetUsersFiltered()
        {
            return usersFiltered.getValue();
        }

        public void SetUsersFiltered(long value)
        {
            usersFiltered.setValue(value);
        }

        public long GetUsersFilteredNoEmail()
        {
            return usersFilteredNoEmail.getValue();
        }

        public void SetUsersFilteredNoEmail(long value)
        {
            usersFilteredNoEmail.setValue(value);
        }

        public long GetUsersFilteredBadEmail()
        {
            return usersFilteredBadEmail.getValue();
        }

        public void SetUsersFilteredBadEmail(long value)
        {
            usersFilteredBadEmail.setValue(value);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // Fields are written in this fixed order with no tags or names. The receiver reads
            // them positionally, so reordering, adding or removing a field breaks the format
            // unless the peer changes the same way.
            lastStatus.AddToMessage(message);
            lastSSStatus.AddToMessage(message);
            lastDSStatus.AddToMessage(message);
            lastSSSyncTime.AddToMessage(message);
            lastDSSyncTime.AddToMessage(message);
            nextUpdateTime.AddToMessage(message);
            lastError.AddToMessage(message);
            groupsProcessed.AddToMessage(message);
            groupsAdded.AddToMessage(message);
            groupsDeleted.AddToMessage(message);
            groupsModified.AddToMessage(message);
            groupsFiltered.AddToMessage(message);
            usersProcessed.AddToMessage(message);
            usersAdded.AddToMessage(message);
            usersDeleted.AddToMessage(message);
            usersModified.AddToMessage(message);
            usersFiltered.AddToMessage(message);
            usersFilteredNoEmail.AddToMessage(message);
            usersFilteredBadEmail.AddToMessage(message);
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            // This reads in exactly the order AddToMessage writes. Any mismatch shifts every later
            // field onto the wrong value.
            lastStatus.GetFromMessage(response);
            lastSSStatus.GetFromMessage(response);
            lastDSStatus.GetFromMessage(response);
            lastSSSyncTime.GetFromMessage(response);
            lastDSSyncTime.GetFromMessage(response);
            nextUpdateTime.GetFromMessage(response);
            lastError.GetFromMessage(response);
            groupsProcessed.GetFromMessage(response);
            groupsAdded.GetFromMessage(response);
            groupsDeleted.GetFromMessage(response);
            // An integer outside 0..3 matches no case, so the previous value stays in place rather
            // than raising an error. The server's numbering must stay in step with these cases.
            groupsModified.GetFromMessage(response);
            groupsFiltered.GetFromMessage(response);
            usersProcessed.GetFromMessage(response);
            usersAdded.GetFromMessage(response);
            usersDeleted.GetFromMessage(response);
            usersModified.GetFromMessage(response);
            usersFiltered.GetFromMessage(response);
            usersFilteredNoEmail.GetFromMessage(response);
            usersFilteredBadEmail.GetFromMessage(response);
        }
    };


    /**
     * Implementation of remote struct DAServiceConnect class.  This class
     * holds the data associated with this complex type.  An instance of this
     * class can be passed to or received from a remote method.
     */
    public static class DAServiceConnect implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString hostname = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString user = new WsWIFFLEWideString();
        public WsWIFFLEPassword pass = new WsWIFFLEPassword();


        public String GetHostname()
        {
            return hostname.getValue();
        }

        public void SetHostname(String value)
        {
            hostname.setValue(value);
        }

        public int GetPort()
        {
            return port.getValue();
        }

        public void SetPort(int value)
        {
            port.setValue(value);
        }

        public String GetUser()
        {
            return user.getValue();
        }

        public void SetUser(String value)
        {
            user.setValue(value);
        }

        public WsWIFFLEPassword GetPass()
        {
            return pass;
        }

        public void SetPass(WsWIFFLEPassword value)
        {
            // The password object is stored by reference, so a null here fails only later, when
            // the struct is serialised or read.
            pass = value;
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // Order on the wire is hostname, port, user, password. GetFromMessage must read them
            // back in the same order.
            hostname.AddToMessage(message);
            port.AddToMessage(message);
            user.AddToMessage(message);
            pass.AddToMessage(message);
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            hostname.GetFromMessage(response);
            port.GetFromMessage(response);
            user.GetFromMessage(response);
            pass.GetFromMessage(response);
        }
    };


    /**
     * Implementation of remote struct DAServiceContext class.  This class
     * holds the data associated with this complex type.  An instance of this
     * class can be passed to or received from a remote method.
     */
    public static class DAServiceContext implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString context = new WsWIFFLEWideString();
        public DASScopeTypeLcl userScope = new DASScopeTypeLcl();
        public DASScopeTypeLcl groupScope = new DASScopeTypeLcl();
        public WsWIFFLEUnsignedByte exclude = new WsWIFFLEUnsignedByte();
        public WsWIFFLEUnsignedInteger level = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedByte includeGroupUsers = new WsWIFFLEUnsignedByte();
        public WsWIFFLEUnsignedByte useCustomFilters = new WsWIFFLEUnsignedByte();
        public WsWIFFLEWideString userFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString groupFilter = new WsWIFFLEWideString();


        public String GetContext()
        {
            return context.getValue();
        }

        public void SetContext(String value)
        {
            context.setValue(value);
        }

        public DASScopeTypeLcl GetUserScope()
        {
            return userScope;
        }

        public void SetUserScope(DASScopeTypeLcl value)
        {
            userScope = value;
        }

        public DASScopeTypeLcl GetGroupScope()
        {
            return groupScope;
        }

        public void SetGroupScope(DASScopeTypeLcl value)
        {
            groupScope = value;
        }

        public short GetExclude()
        {
            return exclude.getValue();
        }

        public void SetExclude(short value)
        {
            exclude.setValue(value);
        }

        public long GetLevel()
        {
            return level.getValue();
        }

        public void SetLevel(long value)
        {
            level.setValue(value);
        }

        public short GetIncludeGroupUsers()
        {
            return includeGroupUsers.getValue();
        }

        public void SetIncludeGroupUsers(short value)
        {
            includeGroupUsers.setValue(value);
        }

        public short GetUseCustomFilters()
        {
            return useCustomFilters.getValue();
        }

        public void SetUseCustomFilters(short value)
        {
            useCustomFilters.setValue(value);
        }

        public String GetUserFilter()
        {
            return userFilter.getValue();
        }

        public void SetUserFilter(String value)
        {
            userFilter.setValue(value);
        }

        public String GetGroupFilter()
        {
            return groupFilter.getValue();
        }

        public void SetGroupFilter(String value)
        {
            groupFilter.setValue(value);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // These nine values go out positionally. The scope fields each add one int through
            // their enum wrapper, and the byte fields use their own unsigned-byte encoding.
            context.AddToMessage(message);
            userScope.AddToMessage(message);
            groupScope.AddToMessage(message);
            exclude.AddToMessage(message);
            level.AddToMessage(message);
            includeGroupUsers.AddToMessage(message);
            useCustomFilters.AddToMessage(message);
            userFilter.AddToMessage(message);
            groupFilter.AddToMessage(message);
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            context.GetFromMessage(response);
            userScope.GetFromMessage(response);
            groupScope.GetFromMessage(response);
            exclude.GetFromMessage(response);
            level.GetFromMessage(response);
            includeGroupUsers.GetFromMessage(response);
            useCustomFilters.GetFromMessage(response);
            userFilter.GetFromMessage(response);
            groupFilter.GetFromMessage(response);
        }
    };


    /**
     * Implementation of remote struct DASTestStatusData class.  This class
     * holds the data associated with this complex type.  An instance of this
     * class can be passed to or received from a remote method.
     */
    public static class DASTestStatusData implements WsWIFFLECustomType
    {
        public DASTestStatus status = new DASTestStatus();
        public DASContextDependency depends = new DASContextDependency();


        public DASTestStatus GetStatus()
        {
            return status;
        }

        public void SetStatus(DASTestStatus value)
        {
            status = value;
        }

        public DASContextDependency GetDepends()
        {
            return depends;
        }

        public void SetDepends(DASContextDependency value)
        {
            depends = value;
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // Two ints are written, status then dependency, matching the read order in
            // GetFromMessage.
            status.AddToMessage(message);
            depends.AddToMessage(message);
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            status.GetFromMessage(response);
            depends.GetFromMessage(response);
        }
    };


    /**
     * DASContextList_wt class is just a wrapper for the Vector class
     * that implements interface WsWIFFLECustomType.
     */
    public static class DASContextList_wt extends java.util.Vector
       implements WsWIFFLECustomType
    {
        public DASContextList_wt()
        {
            super();
        }


        // copy-constructor
        public DASContextList_wt(java.util.Vector v)
        {
            // Every element is cast, so a Vector holding anything other than DAServiceContext
            // throws ClassCastException part-way through. Elements are shared with the source
            // Vector, not cloned.
            super();
            for (int i=0; i<v.size(); i++)
            {
                DAServiceContext data = (DAServiceContext) v.elementAt(i);
                addElement(data);
            }
        }


        public DAServiceContext GetElementAt(int i)
        {
            return (DAServiceContext)super.elementAt(i);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // The element count is written first as an int, followed by each element. An empty
            // list sends just the count 0.
            int s = size();
            message.AddIntParameter(s);
            for (int i=0; i<s; i++)
            {
                DAServiceContext data = (DAServiceContext) elementAt(i);
                data.AddToMessage(message);
            }
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            // Elements are appended to whatever the list already holds; it is not cleared first. A
            // count of zero or below reads nothing further.
            int s = response.GetIntParameter();
            for (int i=0; i<s; i++)
            {
                DAServiceContext data = new DAServiceContext();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    };


    /**
     * DASTestStatusList_wt class is just a wrapper for the Vector class
     * that implements interface WsWIFFLECustomType.
     */
    public static class DASTestStatusList_wt extends java.util.Vector
       implements WsWIFFLECustomType
    {
        public DASTestStatusList_wt()
        {
            super();
        }


        // copy-constructor
        public DASTestStatusList_wt(java.util.Vector v)
        {
            super();
            for (int i=0; i<v.size(); i++)
            {
                DASTestStatusData data = (DASTestStatusData) v.elementAt(i);
                addElement(data);
            }
        }


        public DASTestStatusData GetElementAt(int i)
        {
            return (DASTestStatusData)super.elementAt(i);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            // Count first, then each DASTestStatusData as two ints.
            int s = size();
            message.AddIntParameter(s);
            for (int i=0; i<s; i++)
            {
                DASTestStatusData data = (DASTestStatusData) elementAt(i);
                data.AddToMessage(message);
            }
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            // Elements are appended, not replacing existing contents. Each new element starts from
            // the DASTestStatusData defaults before it is read.
            int s = response.GetIntParameter();
            for (int i=0; i<s; i++)
            {
                DASTestStatusData data = new DASTestStatusData();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    };


    /**
     * DASContextDependencyList_wt class is just a wrapper for the Vector class
     * that implements interface WsWIFFLECustomType.
     */
    public static class DASContextDependencyList_wt extends java.util.Vector
       implements WsWIFFLECustomType
    {
        public DASContextDependencyList_wt()
        {
            super();
        }


        // copy-constructor
        public DASContextDependencyList_wt(java.util.Vector v)
        {
            super();
            for (int i=0; i<v.size(); i++)
            {
                DASContextDependency data = (DASContextDependency) v.elementAt(i);
                addElement(data);
            }
        }


        public DASContextDependency GetElementAt(int i)
        {
            return (DASContextDependency)super.elementAt(i);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int s = size();
            message.AddIntParameter(s);
            for (int i=0; i<s; i++)
            {
                DASContextDependency data = (DASContextDependency) elementAt(i);
                data.AddToMessage(message);
            }
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            // Elements are appended to the existing contents. An unrecognised integer leaves that
            // element at DAS_CD_NO_DEPENDENCY.
            int s = response.GetIntParameter();
            for (int i=0; i<s; i++)
            {
                DASContextDependency data = new DASContextDependency();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    };


    /**
     * StringList_wt class is just a wrapper for the Vector class
     * that implements interface WsWIFFLECustomType.
     */
    public static class StringList_wt extends java.util.Vector
       implements WsWIFFLECustomType
    {
        public StringList_wt()
        {
            super();
        }


        // copy-constructor
        public StringList_wt(java.util.Vector v)
        {
            super();
            for (int i=0; i<v.size(); i++)
            {
                // The source Vector must hold WsWIFFLEWideString objects, not plain Strings, or
                // this cast throws ClassCastException.
                WsWIFFLEWideString data = (WsWIFFLEWideString) v.elementAt(i);
                addElement(data);
            }
        }


        public WsWIFFLEWideString GetElementAt(int i)
        {
            return (WsWIFFLEWideString)super.elementAt(i);
        }


        /* interface WsWIFFLECustomType */
        /* add this object's serialized data to the message */
        public void AddToMessage(WsWIFFLEMessage message)
           throws java.io.IOException
        {
            int s = size();
            message.AddIntParameter(s);
            for (int i=0; i<s; i++)
            {
                WsWIFFLEWideString data = (WsWIFFLEWideString) elementAt(i);
                data.AddToMessage(message);
            }
        }


        /* read the this object's serialized data from the response */
        public void GetFromMessage(WsWIFFLEMessage response)
           throws java.io.IOException
        {
            // Elements are appended. They are WsWIFFLEWideString objects, not java.lang.String.
            int s = response.GetIntParameter();
            for (int i=0; i<s; i++)
            {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
    };


    /**
     * The WsDAServiceProxy class constructor, reaching the
     * WsDAService through the given config service proxy.
     */
    public WsDAServiceProxy(WsConfigServiceProxy proxy)
    {
        // "WsDAService" names the remote service that the base proxy addresses.
        super("WsDAService", proxy);
    }


    /**
     * The WsDAServiceProxy class constructor, addressing the
     * WsDAService at the given WIFFLE object address.
     */
    public WsDAServiceProxy(WsWIFFLEObjectAddress addr)
    {
        super("WsDAService", addr);
    }


    /**
     * Retrieves the proxy version number corresponding to the
     * latest proxy schema implemented.
     */
    public int GetProxyVersion()
    {
        // This is a fixed schema version for this proxy. It is kept with the method-name suffixes
        // used below.
        return 4;
    }


    /**
     * The WsDAService.Test WIFFLE personality method implementation.
     *
     */
    public int Test(DAServiceConnect host, DAServiceContext context, DASTestStatus status)
    {
        // The flag is read once per call. When it is set, failures escape as RuntimeException
        // instead of being returned as a code.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The method name with its numeric suffix selects the server-side entry point and must
            // match it exactly. The arguments follow in the order the server reads them.
            message.AddStringParameter("Test1");
            host.AddToMessage(message);
            context.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            // The first int of every response is the status code. Output values follow only when
            // it is WIFFLE_SUCCESS.
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                // The status is filled only on success; on any other code it keeps its prior
                // value. If reading fails part-way, the exception path below returns WIFFLE_ERROR
                // with the object possibly partly updated.
                status.GetFromMessage(response);
            }
        }
        catch (InterruptedException ie)
        {
            // An interrupt is not printed, unlike other exceptions. It is either rethrown wrapped
            // or reported as WIFFLE_INTERRUPTED.
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            // Any other failure, including IOException from building or reading the message,
            // becomes WIFFLE_ERROR when errors are not being thrown.
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * The WsDAService.Reset WIFFLE personality method implementation.
     * Resets the Directory Agent service given a hostname and port.
     */
    public int Reset(WsWIFFLEWideString hostname, WsWIFFLEUnsignedShort port)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("Reset1");
            hostname.AddToMessage(message);
            port.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            // Reset returns no data beyond the status code, so nothing is read on success.
            if (error == WIFFLE_SUCCESS)
            {
			}
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * Convenience method implementation of Reset.
     * Resets the service with a string hostname instead of
     * a custom type class object.
     */
    public int Reset(String hostname, int port)
    {
        // The port int is wrapped in an unsigned short. Any range handling of values outside
        // 0..65535 is left to WsWIFFLEUnsignedShort.
        int errorCode = Reset(
          new WsWIFFLEWideString(hostname),
          new WsWIFFLEUnsignedShort(port));
        return errorCode;
    }


    /**
     * The WsDAService.Update WIFFLE personality method implementation.
     * Initiates synchronization of remote directory service with local
     * directory, given a hostname and port.
     */
    public int Update(WsWIFFLEWideString hostname, WsWIFFLEUnsignedShort port)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("Update1");
            hostname.AddToMessage(message);
            port.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            // Update returns only the status code.
            if (error == WIFFLE_SUCCESS)
            {
			}
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * Convenience method implementation of Update.
     * Updates with a string hostname instead of
     * a custom type class object.
     */
    public int Update(String hostname, int port)
    {
        int errorCode = Update(
          new WsWIFFLEWideString(hostname),
          new WsWIFFLEUnsignedShort(port));
        return errorCode;
    }


    /**
     * The WsDAService.GetStatus WIFFLE personality method implementation.
     * Gets remote directory service status and statistical information.
     *
     * When getting status information or statistics from the service, the
     * status structure is populated with the service's current status
     */
    public int GetStatus(DASStatusData status)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // GetStatus sends only the method name, with no arguments.
            message.AddStringParameter("GetStatus1");

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                // All nineteen DASStatusData fields are read in sequence, but only when the call
                // succeeded.
                status.GetFromMessage(response);
            }
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * The WsDAService.ApplyFilter WIFFLE personality method implementation.
     *
     */
    public int ApplyFilter(WsWIFFLEWideString pattern, WsWIFFLEWideString replace, WsWIFFLEWideString text, DASFilterTypeLcl type, WsWIFFLEWideString result, DASFilterStatusLcl status)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("ApplyFilter1");
            pattern.AddToMessage(message);
            replace.AddToMessage(message);
            text.AddToMessage(message);
            // The filter type travels as a single int after the three strings.
            type.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                // The result string is read before the filter status, matching the server's
                // response order.
                result.GetFromMessage(response);
                status.GetFromMessage(response);
            }
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * Convenience method implementation of ApplyFilter.
     * Takes plain strings for pattern, replace and text instead of
     * custom type class objects.
     */
    public int ApplyFilter(String pattern, String replace, String text, DASFilterTypeLcl type, WsWIFFLEWideString result, DASFilterStatusLcl status)
    {
        int errorCode = ApplyFilter(
          new WsWIFFLEWideString(pattern),
          new WsWIFFLEWideString(replace),
          new WsWIFFLEWideString(text),
          type,
          result,
          status);
        return errorCode;
    }


    /**
     * The WsDAService.TestDependency WIFFLE personality method implementation.
     *
     */
    public int TestDependency(DAServiceConnect host, DAServiceContext rootContext, DASContextList_wt contexts, DASTestStatus rootStatus, DASContextDependencyList_wt depends)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("TestDependency1");
            host.AddToMessage(message);
            rootContext.AddToMessage(message);
            // The context list goes out as a count followed by each DAServiceContext.
            contexts.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                rootStatus.GetFromMessage(response);
                // Dependencies are appended to the caller's list, so a list that is not empty
                // keeps its earlier entries ahead of the new ones.
                depends.GetFromMessage(response);
            }
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * The WsDAService.Query WIFFLE personality method implementation.
     *
     */
    public int Query(DAServiceConnect host, WsWIFFLEWideString context, WsWIFFLEWideString filter, WsWIFFLEUnsignedInteger resultMax, DASTestStatus status, StringList_wt result)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        int error;
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("Query1");
            host.AddToMessage(message);
            context.AddToMessage(message);
            filter.AddToMessage(message);
            resultMax.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);
            error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                status.GetFromMessage(response);
                // The status is read before the result list. The list gains as many entries as the
                // count the server sends.
                result.GetFromMessage(response);
            }
        }
        catch (InterruptedException ie)
        {
            if (throwErrors)
                throw new RuntimeException(ie);
            error = WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors)
                throw new RuntimeException(e);
            else
                e.printStackTrace();
            error = WIFFLE_ERROR;
        }
        return error;
    }


    /**
     * Convenience method implementation of Query.
     * Takes plain strings and a long instead of custom type class
     * objects, and copies the results back into the given Vector.
     */
    public int Query(DAServiceConnect host, String context, String filter, long resultMax, DASTestStatus status, java.util.Vector result)
    {
        // The wrapper starts as a copy of the caller's Vector, which must hold WsWIFFLEWideString
        // elements. The response is then appended after those elements.
        StringList_wt v_result = new StringList_wt(result);

        int errorCode = Query(
          host,
          new WsWIFFLEWideString(context),
          new WsWIFFLEWideString(filter),
          new WsWIFFLEUnsignedInteger(resultMax),
          status,
          v_result);

        // The caller's Vector is refilled from the wrapper, so it ends up with its earlier
        // elements followed by any new ones. This refill happens even when the call failed, in
        // which case it holds just its earlier elements.
        result.clear();
        for (int i=0; i<v_result.size(); i++)
            result.addElement(v_result.elementAt(i));

        return errorCode;
    }


};
