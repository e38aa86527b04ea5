/*
 * Contract for a named, versioned connection entry: a selector type, a connection type with a
 * string form, an IP range, three ports, proxy modes, a time zone and a map from other connections
 * to integers. Both nested enums pair each constant with a fixed integer and map integers back by
 * a linear search, throwing ProgrammerError on an unknown value. Changing the associated-proxy map
 * declares CheckoutFailure.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.IMap;
import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

public interface IHybridConnection
    extends INamedObject, IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(IHybridConnection.class);

    public static enum SelectorType
        implements IIntValued
    {
        ProxiedConnection(0),
        NonProxiedConnection(1),
        LocalProxyConnection(2);

        /**
         * The number returned by intValue and matched by valueOf; the values 0 to 2 must stay
         * distinct so each number maps back to one constant.
         */
        private final int m_Value;

        SelectorType(int val)
        {
            m_Value = val;
        }

        @Override
        public int intValue()
        {
            return m_Value;
        }

        /**
         * Checks each constant in declaration order. For example, valueOf(2) returns
         * LocalProxyConnection, while valueOf(3) falls through the loop and throws. This int
         * overload sits beside the enum's built-in valueOf(String).
         */
        public static SelectorType valueOf(int val)
        {
            for(SelectorType option : SelectorType.values())
                if(option.intValue() == val)
                    return option;

            throw new ProgrammerError("bad value " + val);
        }
    }

    /**
     * Read-only through this interface, since no setter is declared for the selector type.
     */
    SelectorType getSelectorType();

    String getTimeZone();
    void setTimeZone(String value);

    String getConnectionTypeValue();
    void setConnectionTypeValue(String value);

    IPRange getIPRange();
    void setIPRange(IPRange value);

    int getPort();
    void setPort(int value);

    public static enum HybridConnectionType
        implements IIntValued
    {
        Address(0),
        Range(1),
        Subnet(2),
        SubnetCIDR(3),
        Domain(4);

        private final int m_Value;

        HybridConnectionType(int val)
        {
            m_Value = val;
        }

        @Override
        public int intValue()
        {
            return m_Value;
        }

        /**
         * Same linear search as SelectorType.valueOf: valueOf(3) returns SubnetCIDR, and
         * valueOf(5) throws ProgrammerError.
         */
        public static HybridConnectionType valueOf(int val)
        {
            for(HybridConnectionType option : HybridConnectionType.values())
                if(option.intValue() == val)
                    return option;

            throw new ProgrammerError("bad value " + val);
        }
    }

    HybridConnectionType getConnectionType();
    void setConnectionType(HybridConnectionType value);

    ProxyModeSet getProxyMode();
    void setProxyMode(ProxyModeSet value);

    int getSSLPort();
    void setSSLPort(int value);

    int getFTPPort();
    void setFTPPort(int value);

    IMap<IHybridConnection, Integer> getAssociatedProxyMap();
    /**
     * Both add and remove declare CheckoutFailure, so callers must be ready for a change to the
     * map to be refused.
     */
    void addAssociatedProxy(IHybridConnection connection, Integer value) throws CheckoutFailure;
    void removeAssociatedProxy(IHybridConnection connection) throws CheckoutFailure;

    IHybridConnection.ID getID();

    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
