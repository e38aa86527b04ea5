/*
 * Client-side stub for a remote server-manager service. Each public operation encodes a request
 * into a WsWIFFLEMessage, hands it to the inherited Send, and decodes the reply. Every request
 * starts with a string tag naming the operation, followed by its arguments in a fixed order. Every
 * reply starts with an int status, and output arguments are read from the reply only when that
 * status equals WIFFLE_SUCCESS. The nested classes are custom wire types that write and read their
 * fields in one matching order, with lists carrying an int count before their elements. Overloads
 * taking plain Java values wrap them into wire types and delegate to the typed version.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Operations return an int status instead of throwing unless the controller is set to throw proxy
 * errors; results reach the caller through output objects it supplies, which are filled in place.
 */
public class WsServerManagerProxy extends WsWIFFLEServiceProxy
{
    /**
     * Enum-like wrapper for a server's state, sent on the wire as one int: 0 for RUNNING, 1 for
     * NOT_RUNNING and 2 for NOT_RESPONDING.
     */
    public static class WsServerState_wt implements WsWIFFLECustomType
    {
        public static class WsEnumValue
        {
            private int m_val;
            
            /**
             * The constructor is private, so the three constants below are the only instances and
             * can be compared with ==.
             */
            private WsEnumValue(int value)
            {
                m_val = value;
            }
            /**
             * Returns the int that AddToMessage puts on the wire for this constant.
             */
            public int GetValue() { return m_val; }
        }
        public static final WsEnumValue RUNNING = new WsEnumValue(0);
        public static final WsEnumValue NOT_RUNNING = new WsEnumValue(1);
        public static final WsEnumValue NOT_RESPONDING = new WsEnumValue(2);
        private WsEnumValue m_enumValue;
        
        /**
         * A new state starts as RUNNING, and it stays RUNNING if GetFromMessage later reads a
         * value outside 0..2.
         */
        public WsServerState_wt()
        {
            m_enumValue = RUNNING;
        }

        /**
         * Null is rejected here and in SetEnumValue, and GetFromMessage only assigns the three
         * constants, so m_enumValue is never null when AddToMessage reads it.
         */
        public WsServerState_wt(WsEnumValue value)
        {
            if (value == null)
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }

        public WsEnumValue GetEnumValue() { return m_enumValue; }        
        public void SetEnumValue(WsEnumValue value) 
        {
            if (value == null)
            {
                throw new NullPointerException("Value parameter must be a valid WsEnumValue object.");
            }

            m_enumValue = value;
        }
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            // The state takes exactly one int in the message, which GetFromMessage reads back in
            // the same position.
            message.AddIntParameter(m_enumValue.GetValue());
        }

        public void GetFromMessage(WsWIFFLEMessage message) throws IOException
        {
            // The int is consumed even when it is not recognised, so the fields after it still
            // line up; for example, reading 2 sets NOT_RESPONDING.
            int intValue = message.GetIntParameter();
            switch (intValue)
            {
                case 0:
                    m_enumValue = RUNNING;
                    break;
                case 1:
                    m_enumValue = NOT_RUNNING;
                    break;
                case 2:
                    m_enumValue = NOT_RESPONDING;
                    break;
                default:
                    // unknown values leave the current state unchanged
                    break;
            }
        }
    };

    /**
     * Object address on the wire: ip and id as unsigned ints and port as an unsigned short.
     */
    public static class WsObjectAddress_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEUnsignedInteger ip = new WsWIFFLEUnsignedInteger();
        public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
        public WsWIFFLEUnsignedInteger id = new WsWIFFLEUnsignedInteger();
        
        /**
         * Getters and setters pass through to the wire-type fields, so a value set here is what
         * AddToMessage writes.
         */
        public long GetIp() { return ip.getValue(); }
        public void SetIp(long value) { ip.setValue(value); }
        
        public int GetPort() { return port.getValue(); }
        public void SetPort(int value) { port.setValue(value); }
        
        public long GetId() { return id.getValue(); }
        public void SetId(long value) { id.setValue(value); }

        /**
         * The order ip, port, id must be the same here, in GetFromMessage and on the remote side,
         * because fields carry no names in the message.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            ip.AddToMessage(message);
            port.AddToMessage(message);
            id.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            ip.GetFromMessage(response);
            port.GetFromMessage(response);
            id.GetFromMessage(response);
        }
    };
    
    /**
     * Count-prefixed list of alternative IP addresses, held as WsWIFFLEUnsignedInteger elements in
     * a raw Vector.
     */
    public static class WsAltIpList_t extends Vector implements WsWIFFLECustomType
    {
        public WsAltIpList_t() {}

        /**
         * Copies the elements of v and casts each one to WsWIFFLEUnsignedInteger. A Vector holding
         * any other type, for example Long, fails with ClassCastException, and a null v fails at
         * v.size().
         */
        public WsAltIpList_t(Vector v)
        {
            for (int i=0; i< v.size(); ++i)
            {
                WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)v.elementAt(i);
                this.addElement(data);
            }
        }

        /**
         * Typed access to an element; an index out of range throws as Vector.elementAt does.
         */
        public WsWIFFLEUnsignedInteger GetElementAt(int i)
        {
            return (WsWIFFLEUnsignedInteger)super.elementAt(i);
        }

        /**
         * Writes the element count first and then each address; for two addresses the message gets
         * 2 followed by the two unsigned ints.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            message.AddIntParameter(this.size());
            for (int i = 0; i < this.size(); ++i)
            {
                WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)this.elementAt(i);
                data.AddToMessage(message);
            }
        }
        /**
         * Reads the count and then that many addresses, appending them after whatever the list
         * already holds rather than replacing it.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int s = response.GetIntParameter();
            for(int i=0; i < s; ++i)
            {
                WsWIFFLEUnsignedInteger data = new WsWIFFLEUnsignedInteger();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    };
    
    /**
     * One key/value pair of health data, both wide strings, with the key written before the value.
     */
    public static class WsHealthDataItem_t implements WsWIFFLECustomType
    {        
        public WsWIFFLEWideString key = new WsWIFFLEWideString();
        public WsWIFFLEWideString value = new WsWIFFLEWideString();

        public java.lang.String GetKey() { return key.getValue(); }
        public void SetKey(java.lang.String value) { key.setValue(value); }

        public java.lang.String GetValue() { return value.getValue(); }
        /**
         * The parameter shadows the field, so this.value is needed to reach the wide string.
         */
        public void SetValue(java.lang.String value) { this.value.setValue(value); }


        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            key.AddToMessage(message);
            value.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            key.GetFromMessage(response);
            value.GetFromMessage(response);
        }
    };
    
    /**
     * Count-prefixed list of WsHealthDataItem_t, built and encoded the same way as WsAltIpList_t.
     */
    public static class WsHealthDataList_t extends Vector implements WsWIFFLECustomType
    {
        public WsHealthDataList_t() {}

        /**
         * Each element of v must be a WsHealthDataItem_t, or the cast throws ClassCastException.
         */
        public WsHealthDataList_t(Vector v)
        {
            for (int i=0; i< v.size(); ++i)
            {
                WsHealthDataItem_t data = (WsHealthDataItem_t)v.elementAt(i);
                this.addElement(data);
            }
        }
        
        public WsHealthDataItem_t GetElementAt(int i)
        {
            return (WsHealthDataItem_t)super.elementAt(i);
        }
        
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            message.AddIntParameter(this.size());
            for (int i = 0; i < this.size(); ++i)
            {
                WsHealthDataItem_t data = (WsHealthDataItem_t)this.elementAt(i);
                data.AddToMessage(message);
            }
        }
        /**
         * Appends s newly decoded items; any existing elements stay at the front.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int s = response.GetIntParameter();
            for(int i=0; i < s; ++i)
            {
                WsHealthDataItem_t data = new WsHealthDataItem_t();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    };
    
    /**
     * Health snapshot: an unsigned-int timestamp followed by the count-prefixed item list.
     */
    public static class WsHealthData_t implements WsWIFFLECustomType
    {
        public WsWIFFLEUnsignedInteger timestamp = new WsWIFFLEUnsignedInteger();
        public WsHealthDataList_t dataList = new WsHealthDataList_t();

        public long GetTimestamp() { return timestamp.getValue(); }
        public void SetTimestamp(long value) { timestamp.setValue(value); }
        
        public WsHealthDataList_t GetDataList() { return dataList; }
        /**
         * Replaces the list object itself; later encoding and decoding use whichever list is held
         * at that moment.
         */
        public void SetDataList(WsHealthDataList_t value) { dataList = value; }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            timestamp.AddToMessage(message);
            dataList.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            timestamp.GetFromMessage(response);
            dataList.GetFromMessage(response);
        }
    };
    
    /**
     * Full description of one server as returned by the listing calls. It nests the state, the
     * alt-IP list and the health data, so the space one server takes in a message depends on its
     * list sizes.
     */
    public static class WsServer_wt implements WsWIFFLECustomType
    {
        public WsWIFFLEWideString name = new WsWIFFLEWideString();
        public WsWIFFLEWideString uid = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedInteger ip = new WsWIFFLEUnsignedInteger();
        public WsServerState_wt state = new WsServerState_wt();
        public WsAltIpList_t altIps = new WsAltIpList_t();
        public WsHealthData_t healthData = new WsHealthData_t();

        public java.lang.String GetName() { return name.getValue(); }
        public void SetName(java.lang.String value) { name.setValue(value); }
        
        public java.lang.String GetUid() { return uid.getValue(); }
        public void SetUid(java.lang.String value) { uid.setValue(value); }
        
        public long GetIp() { return ip.getValue(); }
        public void SetIp(long value) { ip.setValue(value); }
        
        /**
         * Getters return the live nested objects, so changing what they return changes this
         * server; setters swap in a different object.
         */
        public WsServerState_wt GetState() { return state; }
        public void SetState(WsServerState_wt value) { state = value; }
        
        public WsAltIpList_t GetAltIps() { return altIps; }
        public void SetAltIps(WsAltIpList_t value) { altIps = value; }
        
        public WsHealthData_t GetHealthData() { return healthData; }
        public void SetHealthData(WsHealthData_t value) { healthData = value; }

        /**
         * For a server with two alt IPs and one health item, the sequence is: name, uid, ip, the
         * state int, 2, both ips, the timestamp, 1, then key and value.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            name.AddToMessage(message);
            uid.AddToMessage(message);
            ip.AddToMessage(message);
            state.AddToMessage(message);
            altIps.AddToMessage(message);
            healthData.AddToMessage(message);
        }
        
        /**
         * Reading mirrors AddToMessage field for field. Because both nested lists append, decoding
         * into a reused WsServer_wt adds to the lists it already holds.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            name.GetFromMessage(response);
            uid.GetFromMessage(response);
            ip.GetFromMessage(response);
            state.GetFromMessage(response);
            altIps.GetFromMessage(response);
            healthData.GetFromMessage(response);
        }
    };

    /**
     * Count-prefixed list of WsServer_wt that serves as the output of GetAllServers and
     * GetServers.
     */
    public static class WsServerList_wt extends Vector implements WsWIFFLECustomType
    {
        public WsServerList_wt() {}

        public WsServerList_wt(Vector v)
        {
            for (int i=0; i< v.size(); ++i)
            {
                WsServer_wt data = (WsServer_wt)v.elementAt(i);
                this.addElement(data);
            }
        }
        /**
         * The cast is to WsServer_wt, so any other element type added through the raw Vector
         * methods fails here.
         */
        public WsServer_wt GetElementAt(int i)
        {
            return (WsServer_wt)super.elementAt(i);
        }
        public void AddToMessage(WsWIFFLEMessage message) throws IOException
        {
            message.AddIntParameter(this.size());
            for (int i = 0; i < this.size(); ++i)
            {
                WsServer_wt data = (WsServer_wt)this.elementAt(i);
                data.AddToMessage(message);
            }
        }
        /**
         * Each decoded server is a fresh WsServer_wt appended after the existing entries.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException
        {
            int s = response.GetIntParameter();
            for(int i=0; i < s; ++i)
            {
                WsServer_wt data = new WsServer_wt();
                data.GetFromMessage(response);
                this.addElement(data);
            }
        }
    };

    /**
     * Both constructors bind to the service name "WsServerManager", either through a
     * config-service proxy or at a given object address.
     */
    public WsServerManagerProxy(WsConfigServiceProxy proxy)
    {
        super("WsServerManager", proxy);
    }
    public WsServerManagerProxy(WsWIFFLEObjectAddress addr)
    {
        super("WsServerManager", addr);
    }

    /**
     * Reports a fixed interface version of 4.
     */
    public int GetProxyVersion()
    {
        return 4;
    }
    /**
     * Sends the tag "InstallServer1" followed by name, ip and uid in that order. Returns the
     * status read from the reply; nothing else is decoded for this call.
     */
    public int InstallServer(WsWIFFLEWideString name, WsWIFFLEUnsignedInteger ip, WsWIFFLEWideString uid)
    {
        // The throw-or-return choice is read once, before the request is built, so a change to the
        // controller setting during Send does not affect this call.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("InstallServer1");
            name.AddToMessage(message);
            ip.AddToMessage(message);
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            // The first int of every reply is the status; any result fields follow it.
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            // With throwing enabled, the interrupt is rethrown wrapped in RuntimeException;
            // otherwise it maps to WIFFLE_INTERRUPTED without printing anything.
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            // Any other failure becomes WIFFLE_ERROR after its stack trace is printed, unless
            // throwing is enabled. That includes an IOException from encoding or decoding and a
            // NullPointerException from a null argument.
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

    /**
     * Convenience overload: wraps the Java values in wire types and returns the typed call's
     * status unchanged.
     */
    public int InstallServer(java.lang.String name, long ip, java.lang.String uid)
    {
        int errorCode = InstallServer(new WsWIFFLEWideString(name), new WsWIFFLEUnsignedInteger(ip), new WsWIFFLEWideString(uid));
        return errorCode;
    }
    
    /**
     * Same request shape and error handling as InstallServer, under the tag "UninstallServer1".
     */
    public int UninstallServer(WsWIFFLEWideString name, WsWIFFLEUnsignedInteger ip, WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("UninstallServer1");
            name.AddToMessage(message);
            ip.AddToMessage(message);
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

    public int UninstallServer(java.lang.String name, long ip, java.lang.String uid)
    {
        int errorCode = UninstallServer(new WsWIFFLEWideString(name), new WsWIFFLEUnsignedInteger(ip), new WsWIFFLEWideString(uid));
        return errorCode;
    }
    
    /**
     * Differs from the install calls by sending a full WsObjectAddress_wt (ip, port, id) between
     * name and uid instead of a bare ip.
     */
    public int StartServer(WsWIFFLEWideString name, WsObjectAddress_wt address, WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("StartServer1");
            name.AddToMessage(message);
            address.AddToMessage(message);
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

    /**
     * Only the strings are wrapped; the address object is passed through as given.
     */
    public int StartServer(java.lang.String name, WsObjectAddress_wt address, java.lang.String uid)
    {
        int errorCode = StartServer(new WsWIFFLEWideString(name), address, new WsWIFFLEWideString(uid));
        return errorCode;
    }
    
    /**
     * Tagged "StopServer1", with the same argument layout as StartServer.
     */
    public int StopServer(WsWIFFLEWideString name, WsObjectAddress_wt address, WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("StopServer1");
            name.AddToMessage(message);
            address.AddToMessage(message);
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

    public int StopServer(java.lang.String name, WsObjectAddress_wt address, java.lang.String uid)
    {
        int errorCode = StopServer(new WsWIFFLEWideString(name), address, new WsWIFFLEWideString(uid));
        return errorCode;
    }
    
    /**
     * Sends only the tag. On success the returned list is decoded into servers, after any entries
     * it already has.
     */
    public int GetAllServers(WsServerList_wt servers)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetAllServers1");

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                // On any status other than WIFFLE_SUCCESS, servers is left untouched.
                servers.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }

    /**
     * Sends the name after the tag "GetServers1" and decodes the returned server list into
     * servers, only on success.
     */
    public int GetServers(WsWIFFLEWideString name, WsServerList_wt servers)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetServers1");
            name.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                servers.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    /**
     * Works on a plain Vector. It copies the current elements into a WsServerList_wt, lets the
     * typed call append the reply, then clears the caller's Vector and copies everything back.
     * With one existing entry and two servers returned, servers ends with three entries, the old
     * one first. On failure it ends with its original contents.
     */
    public int GetServers(java.lang.String name, Vector servers)
    {
        // Elements already in servers must be WsServer_wt, or this copy throws ClassCastException
        // before any request is sent.
        WsServerList_wt v_servers = new WsServerList_wt(servers);
        int errorCode = GetServers(new WsWIFFLEWideString(name), v_servers);
       
        servers.clear();
        for (int i=0; i < v_servers.size(); ++i)
            servers.addElement(v_servers.elementAt(i));

        return errorCode;
    }
    
    /**
     * uid is an output: it is filled from the reply only when the status is WIFFLE_SUCCESS and
     * keeps its previous value otherwise.
     */
    public int GetServerUIDFromNameAndIP(WsWIFFLEWideString name, WsWIFFLEUnsignedInteger ip, WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetServerUIDFromNameAndIP1");
            name.AddToMessage(message);
            ip.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                uid.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    /**
     * name and ip are wrapped, but uid stays a wire type because the caller needs the object that
     * receives the result.
     */
    public int GetServerUIDFromNameAndIP(java.lang.String name, long ip, WsWIFFLEWideString uid)
    {
        int errorCode = GetServerUIDFromNameAndIP(new WsWIFFLEWideString(name), new WsWIFFLEUnsignedInteger(ip), uid);
        return errorCode;
    }
    
    /**
     * Sends only the uid; ip is the output and is written only on success.
     */
    public int GetServerIPFromUID(WsWIFFLEWideString uid, WsWIFFLEUnsignedInteger ip)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetServerIPFromUID1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                ip.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    public int GetServerIPFromUID(java.lang.String uid, WsWIFFLEUnsignedInteger ip)
    {
        int errorCode = GetServerIPFromUID(new WsWIFFLEWideString(uid), ip);
        return errorCode;
    }
    
    /**
     * name is the output here and is set only on success; the uid is the only argument sent.
     */
    public int GetServerNameFromUID(WsWIFFLEWideString uid, WsWIFFLEWideString name)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetServerNameFromUID1");
            uid.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                name.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    public int GetServerNameFromUID(java.lang.String uid, WsWIFFLEWideString name)
    {
        int errorCode = GetServerNameFromUID(new WsWIFFLEWideString(uid), name);
        return errorCode;
    }
    
    /**
     * Same layout as GetServerUIDFromNameAndIP, except that the second argument sent is an
     * alternative address, under its own tag.
     */
    public int GetServerUIDFromNameAndAltIP(WsWIFFLEWideString name, WsWIFFLEUnsignedInteger altip, WsWIFFLEWideString uid)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetServerUIDFromNameAndAltIP1");
            name.AddToMessage(message);
            altip.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
                uid.GetFromMessage(response);
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    public int GetServerUIDFromNameAndAltIP(java.lang.String name, long altip, WsWIFFLEWideString uid)
    {
        int errorCode = GetServerUIDFromNameAndAltIP(new WsWIFFLEWideString(name), new WsWIFFLEUnsignedInteger(altip), uid);
        return errorCode;
    }
    
    /**
     * Sends the uid and then the count-prefixed address list; an empty list still sends a count of
     * 0.
     */
    public int AddAltIPs(WsWIFFLEWideString uid, WsAltIpList_t altips)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("AddAltIPs1");
            uid.AddToMessage(message);
            altips.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    /**
     * The Vector must hold WsWIFFLEUnsignedInteger objects, not Long values, because the copy
     * constructor casts each element.
     */
    public int AddAltIPs(java.lang.String uid, Vector altips)
    {
        WsAltIpList_t v_altips = new WsAltIpList_t(altips);
        int errorCode = AddAltIPs(new WsWIFFLEWideString(uid), v_altips);
        return errorCode;
    }
    
    /**
     * Sends the uid followed by the count-prefixed key/value items; only the status comes back.
     */
    public int SetHealthData(WsWIFFLEWideString uid, WsHealthDataList_t healthDataList)
    {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetHealthData1");
            uid.AddToMessage(message);
            healthDataList.AddToMessage(message);

            WsWIFFLEMessage response = Send(message);

            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
            {
            }

            return error;
        }
        catch (InterruptedException ie)
        {
            if (throwErrors) throw new RuntimeException(ie);
            return WIFFLE_INTERRUPTED;
        }
        catch (Exception e)
        {
            if (throwErrors) throw new RuntimeException(e);
            e.printStackTrace();
            return WIFFLE_ERROR;
        }
    }
    /**
     * Every element of healthDataList must be a WsHealthDataItem_t. The caller's Vector is read
     * but not changed.
     */
    public int SetHealthData(java.lang.String uid, Vector healthDataList)
    {
        WsHealthDataList_t v_healthDataList = new WsHealthDataList_t(healthDataList);
        int errorCode = SetHealthData(new WsWIFFLEWideString(uid), v_healthDataList);
        return errorCode;
    }
    
}
