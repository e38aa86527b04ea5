/*
 * Models a protocol disposition that belongs to a role. It keeps a localized name and description,
 * an action, a log flag and a bandwidth optimization, each in an undo-aware field tied to the
 * view's undo stack. The existing-object constructor builds empty fields for loadFrom to fill from
 * a property bag. The new-object constructor seeds them from CreationData, giving the description
 * an empty value. saveTo writes the same keys back, and bandwidth is split across three keys.
 * Getters guard with ensureReadable and setters with ensureWritable.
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
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolDispositionData;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.Utils.BandwidthOptimizationField;

import java.lang.reflect.Field;

public final class ProtocolDispositionImpl extends
	VersionedObjectBase<IProtocolDisposition.ID> implements IProtocolDisposition
{
	/**
	 * Carries the values for a new disposition; the description is not part of it and starts
	 * empty.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData( LocString name,
				IProtocolDispositionData.Action action,
				boolean log,
				BandwidthOptimization optimization )
		{
			Name = name;
			ProtAction = action;
			Log = log;
			Optimization = optimization;
		}

		final LocString Name;
		final IProtocolDispositionData.Action ProtAction;
		final boolean Log;
		final BandwidthOptimization Optimization;
	}

	// This constructor is used for objects that already exist.

	public ProtocolDispositionImpl( ViewImpl view, IProtocolDisposition.ID id )
	{
		super( view, id, InitialType.Existing );
		// Fields start without values; loadFrom sets them from a property bag.
		m_Name = new LocStringField( view.getUndoStack() );
		m_Description = new LocStringField( view.getUndoStack() );
		m_Action = new EnumField<IProtocolDispositionData.Action>( view.getUndoStack() );
		m_Log = new BoolField( view.getUndoStack() );
		m_Bandwidth = new BandwidthOptimizationField( view.getUndoStack() );
	}
	
	// This constructor is used for objects about to be created.

	public ProtocolDispositionImpl( ViewImpl view, IProtocolDisposition.ID id,
															IPersistentObject.ID parent_id, Object creation_data )
	{
		super( view, id, InitialType.New );
		CreationData data = (CreationData)creation_data;
		// parent_id must be a role ID and creation_data must be this CreationData, or the casts
		// throw.
		m_OwnerID = (IRole.ID)parent_id;
		m_Name = new LocStringField( data.Name, view.getUndoStack() );
		m_Description = new LocStringField( new LocString( "" ),
																				view.getUndoStack() );
		m_Action = new EnumField<IProtocolDispositionData.Action>( data.ProtAction, 
						view.getUndoStack() );
		m_Log = new BoolField( data.Log, view.getUndoStack() );
		m_Bandwidth = new BandwidthOptimizationField( data.Optimization,
			view.getUndoStack() );
	}

	@Override
	protected void loadFrom( PropertyBag bag )
	{
		super.loadFrom( bag );
		// The owner is read as an Integer and wrapped as a role ID; it is a plain member and
		// saveTo does not write it.
		m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
		m_Name.reset( bag, "Name" );
		m_Description.reset( bag, "Description" );
		// The full list of Action constants is handed to the field so the stored value can be
		// matched back to an Action.
		m_Action.reset( bag, "Action", IProtocolDispositionData.Action.values() );
		m_Log.reset( bag, "Log" );
		// Bandwidth uses three keys in this order; saveTo passes the same three names in the same
		// order, and both must change together.
		m_Bandwidth.reset( bag, "BandwidthBlockType", "BandwidthUseDefaultBandwidth", "BandwidthLimit" );
	}

	public void saveTo( PropertyBag bag, boolean changes_only  )
	{
		super.saveTo( bag, changes_only );
		// Keys match loadFrom one for one, except that the owner is not written.
		m_Name.writeToBag( bag, "Name" );
		m_Description.writeToBag( bag, "Description" );
		m_Action.writeToBag( bag, "Action" );
		m_Log.writeToBag( bag, "Log" );
		m_Bandwidth.writeToBag( bag, "BandwidthBlockType", "BandwidthUseDefaultBandwidth", "BandwidthLimit" );
	}

	// IProtocolDisposition overrides

	public String getName()
	{
		ensureReadable();
		// Returns only the text for the view's default language; getLocName returns the full
		// localized value.
		return m_Name.getValue().get( getView().getDefaultLanguage() );
	}

	public void setName( String name )
	{
		ensureWritable();
		// The plain string becomes a new LocString, which replaces every language entry of the
		// previous name.
		m_Name.setValue( new LocString( name ) );
	}

	public LocString getLocName()
	{
		ensureReadable();
		return m_Name.getValue();
	}

	public void setLocName( LocString name )
	{
		ensureWritable();
		m_Name.setValue( name );
	}

	public String getDescription()
	{
		ensureReadable();
		return m_Description.getValue().get( getView().getDefaultLanguage() );
	}

	public void setDescription( String dsc )
	{
		ensureWritable();
		// As with setName, the whole localized description is replaced by one built from this
		// string.
		m_Description.setValue( new LocString( dsc ) );
	}

	public LocString getLocDescription()
	{
		ensureReadable();
		return m_Description.getValue();
	}

	public void setLocDescription( LocString dsc )
	{
		ensureWritable();
		m_Description.setValue( dsc );
	}

	// Get the disposition action.
	public IProtocolDispositionData.Action getAction()
	{
		ensureReadable();
		return m_Action.getValue();
	}

	// Set the disposition action.
	public void setAction( IProtocolDispositionData.Action new_action )
	{
		ensureWritable();
		m_Action.setValue( new_action );
	}

	// Get the log flag.
	public boolean getLog()
	{
		ensureReadable();
		return m_Log.getValue();
	}

	// Set the log flag.
	public void setLog( boolean log )
	{
		ensureWritable();
		m_Log.setValue( log );
	}

	// Get the bandwidth optimization.
	public BandwidthOptimization getBandwidthOptimization()
	{
		ensureReadable();
		return m_Bandwidth.getValue();
	}

	// Set the bandwidth optimization.
	public void setBandwidthOptimization( BandwidthOptimization opt )
	{
		ensureWritable();
		m_Bandwidth.setValue( opt );
	}

	public IVersionedObject getOwner()
	{
		ensureReadable();
		// The owner is resolved through the view from the stored role ID on each call.
		return getView().getObject( m_OwnerID );
	}

	@Override
	protected FieldBase doGetField( Field fld ) throws IllegalAccessException
	{
		// The reflective field must hold a FieldBase, or the cast throws ClassCastException.
		return (FieldBase)fld.get( this );
	}

	// Data members
	private IRole.ID m_OwnerID;
	private final LocStringField m_Name;
	private final LocStringField m_Description;
	private final EnumField<IProtocolDispositionData.Action> m_Action;
	private final BoolField m_Log;
	private final BandwidthOptimizationField m_Bandwidth;
}
