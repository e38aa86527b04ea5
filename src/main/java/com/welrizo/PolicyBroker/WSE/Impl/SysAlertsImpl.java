/*
 * Holds the system alert settings of a web-filtering owner: a per-event maximum, SMTP, on-screen
 * and SNMP options, plus a collection of child SysEvent objects. loadFrom fills every field from a
 * PropertyBag under fixed keys, and saveTo writes the same keys back except OwnerID. Every getter
 * calls ensureReadable and every setter or list edit calls ensureWritable before touching its
 * field. Events are not stored in the bag. They are created through the view with this object's ID
 * as owner and are found again by an owner selector on that ID.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.DirectCollectionField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.ISysAlerts;
import com.welrizo.PolicyBroker.WSE.ISysEvent;
import com.welrizo.PolicyBroker.WSE.IWebFiltering;
import com.welrizo.wfc.collections.Accumulator;

import java.lang.reflect.Field;
import java.util.Iterator;

public final class SysAlertsImpl 
		extends VersionedObjectBase<ISysAlerts.ID> 
		implements ISysAlerts
{
	public SysAlertsImpl(
		ViewImpl view, 
		ISysAlerts.ID id
	)
	{
		// Unlike SysEventImpl's new-object constructor, no initial values are passed here;
		// loadFrom supplies them from the bag, and each field is given the view's undo stack.
		super (view, id, InitialType.Existing);
		m_MaxPerEvent			= new IntField (view.getUndoStack());
		m_SMTPEnable			= new BoolField (view.getUndoStack());
		m_SMTPServer			= new StringField (view.getUndoStack());
		m_SMTPFrom				= new StringField (view.getUndoStack());
		m_SMTPTo				= new StringField (view.getUndoStack());
		m_SMTPCc				= new DirectCollectionField<String, String> (view.getUndoStack());
		m_OnScreenEnable	= new BoolField (view.getUndoStack());
		m_OnScreenRecepients	= new DirectCollectionField<String, String> (view.getUndoStack());
		m_SNMPEnable			= new BoolField (view.getUndoStack());
		m_SNMPCommunity		= new StringField (view.getUndoStack());
		m_SNMPAddress			= new StringField (view.getUndoStack());
		m_SNMPPort				= new IntField (view.getUndoStack());
		m_Events					= new VersionedObjectExternalCollectionField<ISysEvent, SysEventImpl> ();
	}

	@Override
	protected void loadFrom(PropertyBag bag) 
	{
		// OwnerID is read as an Integer and wrapped as the owning web-filtering ID; it is set only
		// here and is not written by saveTo.
		m_OwnerID	= new IWebFiltering.ID (BagReader.Read(bag, "OwnerID", Integer.class));
		m_MaxPerEvent.reset(bag, "MaxPerEvent");
		m_SMTPEnable.reset(bag, "SMTPEnable");
		m_SMTPServer.reset(bag, "SMTPServer");
		m_SMTPFrom.reset(bag, "SMTPFrom");
		m_SMTPTo.reset(bag, "SMTPTo");
		// List fields use StringListParser to turn each stored element into a String and back.
		m_SMTPCc.reset(bag, "SMTPCc", StringListParser.Instance);
		m_OnScreenEnable.reset(bag, "OnScreenEnable");
		m_OnScreenRecepients.reset(bag, "OnScreenRecepients", StringListParser.Instance);
		m_SNMPEnable.reset(bag, "SNMPEnable");
		m_SNMPCommunity.reset(bag, "SNMPCommunity");
		m_SNMPAddress.reset(bag, "SNMPAddress");
		m_SNMPPort.reset(bag, "SNMPPort");
		// Events are not read from this bag; clearing the collection drops any children tracked
		// before the reload.
		m_Events.clear();
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only) 
	{
		m_MaxPerEvent.writeToBag(bag, "MaxPerEvent");
		m_SMTPEnable.writeToBag(bag, "SMTPEnable");
		m_SMTPServer.writeToBag(bag, "SMTPServer");
		m_SMTPFrom.writeToBag(bag, "SMTPFrom");
		m_SMTPTo.writeToBag(bag, "SMTPTo");
		m_SMTPCc.writeToBag(bag, "SMTPCc", StringListParser.Instance);
		m_OnScreenEnable.writeToBag(bag, "OnScreenEnable");
		m_OnScreenRecepients.writeToBag(bag, "OnScreenRecepients", StringListParser.Instance);
		m_SNMPEnable.writeToBag(bag, "SNMPEnable");
		m_SNMPCommunity.writeToBag(bag, "SNMPCommunity");
		m_SNMPAddress.writeToBag(bag, "SNMPAddress");
		m_SNMPPort.writeToBag(bag, "SNMPPort");
	}
	
	@Override
	public void delete()
	{
		// Alert settings cannot be deleted on their own; every call throws IllegalOperation with
		// DeleteNotAllowed.
		throw new IllegalOperation (IllegalOperation.ErrorCode.DeleteNotAllowed);
	}

	@Override
	public IVersionedObject getOwner() 
	{
		ensureReadable();
		// Resolves the stored owner ID through the view, so it depends on loadFrom having set
		// m_OwnerID.
		return getView().getObject(m_OwnerID);
	}

	public int getMaxPerEvent()
	{
		ensureReadable();
		return m_MaxPerEvent.getValue();
	}

	public void setMaxPerEvent(int val)
	{
		ensureWritable();
		m_MaxPerEvent.setValue(val);		
	}

	public boolean getSMTPEnable()
	{
		ensureReadable();
		return m_SMTPEnable.getValue();
	}

	public void setSMTPEnable(boolean val)
	{
		ensureWritable();
		m_SMTPEnable.setValue(val);		
	}

	public String getSMTPServer()
	{
		ensureReadable();
		return m_SMTPServer.getValue();
	}

	public void setSMTPServer(String val)
	{
		ensureWritable();
		m_SMTPServer.setValue(val);		
	}

	public String getSMTPFrom()
	{
		ensureReadable();
		return m_SMTPFrom.getValue();
	}

	public void setSMTPFrom(String val)
	{
		ensureWritable();
		m_SMTPFrom.setValue(val);		
	}

	public String getSMTPTo()
	{
		ensureReadable();
		return m_SMTPTo.getValue();
	}

	public void setSMTPTo(String val)
	{
		ensureWritable();
		m_SMTPTo.setValue(val);		
	}

	public ICollection<String> getSMTPCc()
	{
		ensureReadable();
		// Exposes the list through the field's client interface; edits go through addSMTPCc and
		// removeSMTPCc, which call ensureWritable first.
		return m_SMTPCc.getClientInterface();
	}
	
	public void addSMTPCc(String val)
	{
		ensureWritable();
		m_SMTPCc.add(val);
	}
	
	public void removeSMTPCc(String val)
	{
		ensureWritable();
		m_SMTPCc.remove(val);
	}

	public boolean getOnScreenEnable()
	{
		ensureReadable();
		return m_OnScreenEnable.getValue();
	}

	public void setOnScreenEnable(boolean val)
	{
		ensureWritable();
		m_OnScreenEnable.setValue(val);		
	}

	public ICollection<String> getOnScreenRecepients()
	{
		ensureReadable();
		// Same pattern as the CC list: reads through the client interface, edits through the add
		// and remove methods below.
		return m_OnScreenRecepients.getClientInterface();
	}
	
	public void addOnScreenRecepient(String val)
	{
		ensureWritable();
		m_OnScreenRecepients.add(val);
	}
	
	public void removeOnScreenRecepient(String val)
	{
		ensureWritable();
		m_OnScreenRecepients.remove(val);
	}

	public boolean getSNMPEnable()
	{
		ensureReadable();
		return m_SNMPEnable.getValue();
	}

	public void setSNMPEnable(boolean val)
	{
		ensureWritable();
		m_SNMPEnable.setValue(val);		
	}

	public String getSNMPCommunity()
	{
		ensureReadable();
		return m_SNMPCommunity.getValue();
	}

	public void setSNMPCommunity(String val)
	{
		ensureWritable();
		m_SNMPCommunity.setValue(val);		
	}

	public String getSNMPAddress()
	{
		ensureReadable();
		return m_SNMPAddress.getValue();
	}

	public void setSNMPAddress(String val)
	{
		ensureWritable();
		m_SNMPAddress.setValue(val);		
	}

	public int getSNMPPort()
	{
		ensureReadable();
		return m_SNMPPort.getValue();
	}

	public void setSNMPPort(int val)
	{
		ensureWritable();
		m_SNMPPort.setValue(val);		
	}
	
	public ICollection<ISysEvent> getEvents()
	{
		ensureReadable();
		// The collection is built on each call from the view, selecting ISysEvent objects whose
		// owner is this object's ID.
		return m_Events.getClientInterface(
			getView(), 
			ISysEvent.class, 
			VersionedObjectSelectors.getOwnerSelector(getID ())
		);
	}
	
	public ISysEvent addEvent(String name)
		throws InvalidOperation
	{
		// Wraps the plain name in a LocString and delegates to the LocString overload.
		return addEvent (new LocString (name));
	}
	
	public ISysEvent addEvent(LocString name)
		throws InvalidOperation
	{
		ensureReadable();
		// Creates the child through the view, passing this object's ID as owner and a CreationData
		// holding the name, then adds it to m_Events so it appears in this collection.
		SysEventImpl ret = (SysEventImpl) getView ().createObject(
			ISysEvent.class, getID(), new SysEventImpl.CreationData (name)
		);
		m_Events.add(ret);
		return ret;
	}
	
	@Override
	protected FieldBase doGetField(Field fld) 
		throws IllegalAccessException 
	{
		// The read is made from code in this class, so Java's reflection access check lets it
		// reach this class's private fields; a field whose value is not a FieldBase, such as
		// m_OwnerID, makes the cast throw ClassCastException.
		return (FieldBase)fld.get(this);
	}

	/**
	 * Converts list elements one to one: the accumulating side takes the first item of the
	 * iterator, and the dispersing side yields a one-element array.
	 */
	private static final class StringListParser 
		implements Accumulator<String, String>, Disperser<String, String>
	{
		public String process(Iterator<? extends String> it) 
		{
			return it.next();
		}
	
		public String [] process(String inp) 
		{
			return new String [] { inp };
		}

		public static StringListParser Instance = new StringListParser ();
	}
	
	/**
	 * Plain reference rather than a FieldBase, so it is built without the undo stack; it is set
	 * only in loadFrom.
	 */
	private IWebFiltering.ID		m_OwnerID;
	private final IntField			m_MaxPerEvent;
	private final BoolField			m_SMTPEnable;
	private final StringField		m_SMTPServer;
	private final StringField		m_SMTPFrom;
	private final StringField		m_SMTPTo;
	private final DirectCollectionField<String, String>	m_SMTPCc;
	private final BoolField			m_OnScreenEnable;
	private final DirectCollectionField<String, String>	m_OnScreenRecepients;
	private final BoolField			m_SNMPEnable;
	private final StringField		m_SNMPCommunity;
	private final StringField		m_SNMPAddress;
	private final IntField			m_SNMPPort;
	/**
	 * Built without the undo stack, unlike the other fields, and emptied on every loadFrom.
	 */
	private final VersionedObjectExternalCollectionField<ISysEvent, SysEventImpl>	m_Events;
};
