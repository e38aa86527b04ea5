/*
 * System alert configuration as one versioned object. It holds a per-event cap and three delivery
 * channels, each with its own enable flag: SMTP (server, sender, main recipient and a Cc list),
 * on-screen (a recipient list) and SNMP (community, address and port). It also holds the
 * collection of events that alerts apply to.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.TypeMap;

public interface ISysAlerts extends IVersionedObject
{
    public static final short TypeValue = TypeMap.getTypeIdOf(ISysAlerts.class);

    public int getMaxPerEvent();
    public void setMaxPerEvent(int max);

    public boolean getSMTPEnable();
    public void setSMTPEnable(boolean enable);

    public String getSMTPServer();
    public void setSMTPServer(String val);

    public String getSMTPFrom();
    public void setSMTPFrom(String val);

    public String getSMTPTo();
    public void setSMTPTo(String val);

    /**
     * List-valued fields have no setter; callers change them entry by entry with add and remove.
     */
    public ICollection<String> getSMTPCc();
    public void addSMTPCc(String val);
    public void removeSMTPCc(String val);

    public boolean getOnScreenEnable();
    public void setOnScreenEnable(boolean enable);

    public ICollection<String> getOnScreenRecepients();
    public void addOnScreenRecepient(String val);
    public void removeOnScreenRecepient(String val);

    public boolean getSNMPEnable();
    public void setSNMPEnable(boolean enable);

    public String getSNMPCommunity();
    public void setSNMPCommunity(String val);

    public String getSNMPAddress();
    public void setSNMPAddress(String val);

    public int getSNMPPort();
    public void setSNMPPort(int val);

    /**
     * Events are added by plain name or by LocString. These two methods are the only ones here
     * that declare InvalidOperation.
     */
    public ICollection<ISysEvent> getEvents();
    public ISysEvent addEvent(String name) throws InvalidOperation;
    public ISysEvent addEvent(LocString name) throws InvalidOperation;

    public ID getID();

    public static final class ID extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
