/*
 * Versioned alert event owned by a system-alerts object, with a localized name, a localized
 * description and a set of alert destinations stored as one int. One constructor prepares an
 * object that loadFrom later fills from a PropertyBag. The other builds a new event from
 * CreationData and the owner ID. The plain-string accessors read and write only the view's default
 * language, while the Loc accessors handle the whole LocString.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.AlertDestination;
import com.welrizo.PolicyBroker.WSE.ISysAlerts;
import com.welrizo.PolicyBroker.WSE.ISysEvent;

import java.lang.reflect.Field;
import java.util.EnumSet;

public class SysEventImpl 
	extends VersionedObjectBase<ISysEvent.ID>
	implements ISysEvent
{
	/**
	 * Carries the name supplied when a new event is created; the new-object constructor casts its
	 * creation_data to this type, and SysAlertsImpl.addEvent supplies it.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		final LocString Name;

		CreationData(LocString name)
		{
			Name = name;
		}
	};
	
	public SysEventImpl(
		ViewImpl view, 
		ISysEvent.ID id
	)
	{
		// Loading constructor: field values come later from loadFrom, and m_OwnerID stays null
		// until then.
		super (view, id, InitialType.Existing);	
		m_Name				= new LocStringField (view.getUndoStack());
		m_Description	= new LocStringField (view.getUndoStack());
		m_Destinations	= new IntField (view.getUndoStack());
	};

	public SysEventImpl(
		ViewImpl view, 
		ISysEvent.ID id,
		IPersistentObject.ID owner_id,
		Object creation_data
	)
	{
		super (view, id, InitialType.New);
		// creation_data must be a CreationData and owner_id an ISysAlerts.ID, or these casts throw
		// ClassCastException.
		CreationData data = (CreationData) creation_data;
		m_OwnerID			= (ISysAlerts.ID) owner_id;  
		m_Name				= new LocStringField (data.Name, view.getUndoStack());
		// A new event starts with an empty description and a destinations value of 0.
		m_Description	= new LocStringField (new LocString (""), view.getUndoStack());
		m_Destinations	= new IntField (0, view.getUndoStack());
	};

	@Override
	protected void loadFrom(PropertyBag bag)
	{
		m_OwnerID	= new ISysAlerts.ID (BagReader.Read(bag, "OwnerID", Integer.class));
		m_Name.reset(bag, "Name");
		m_Description.reset(bag, "Description");
		m_Destinations.reset(bag, "Destinations");
	}

	@Override
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		m_Name.writeToBag(bag, "Name");
		m_Description.writeToBag(bag, "Description");
		m_Destinations.writeToBag(bag, "Destinations");
	}

	@Override
	public IVersionedObject getOwner() 
	{
		ensureReadable ();
		return getView().getObject(m_OwnerID);
	}

	public String getName() 
	{
		ensureReadable ();
		// Returns only the text for the view's default language, not the whole LocString.
		return m_Name.getValue().get(getView().getDefaultLanguage ());
	}

	public void setName(String name) 
	{
		ensureWritable ();
		// Replaces the whole LocString with a new one built from the plain string.
		m_Name.setValue(new LocString (name));		
	}

	public LocString getLocName() 
	{
		ensureReadable ();
		return m_Name.getValue();
	}

	public void setLocName(LocString name) 
	{
		ensureWritable ();
		m_Name.setValue(name);
	}

	public String getDescription() 
	{
		ensureReadable ();
		return m_Description.getValue().get(getView().getDefaultLanguage ());
	}

	public void setDescription(String dsc) 
	{
		ensureWritable ();
		m_Description.setValue(new LocString (dsc));
	}

	public LocString getLocDescription() 
	{
		ensureReadable ();
		return m_Description.getValue();
	}

	public void setLocDescription(LocString dsc) 
	{
		ensureWritable ();
		m_Description.setValue(dsc);			
	}

	public EnumSet<AlertDestination> getDestinations() 
	{
		ensureReadable ();
		int val = m_Destinations.getValue();
		// Stored as a single int; AlertDestination.valueOf turns it into an EnumSet, and
		// setDestinations converts it back the same way.
		return AlertDestination.valueOf(val);
	}

	public void setDestinations(EnumSet<AlertDestination> val)
	{
		ensureWritable ();
		int int_val = AlertDestination.valueOf(val);
		m_Destinations.setValue(int_val);
	}

	public void setDestinations(AlertDestination first, AlertDestination ... others)
	{
		// EnumSet.of merges duplicates, so passing the same constant twice stores a one-element
		// set; first must not be null.
		setDestinations (EnumSet.of(first, others));
	}
	
	@Override
	protected FieldBase doGetField(Field fld) 
		throws IllegalAccessException 
	{
		// The read is made from code in this class, so reflection can reach its private fields
		// without setAccessible.
		return (FieldBase)fld.get(this);
	}
	
	private ISysAlerts.ID			m_OwnerID;
	private final LocStringField	m_Name;
	private final LocStringField	m_Description;
	private final IntField			m_Destinations;
};
