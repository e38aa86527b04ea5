/*
 * Models a criterion that belongs to a protocol and holds one blob in an undo-aware field. The
 * existing-object constructor leaves the blob empty for loadFrom to read from the "sensData" bag
 * key. The new-object constructor takes the blob from CreationData and the parent ID as the owner,
 * and saveTo writes the blob back under the same key.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BlobField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolCriterion;

import java.lang.reflect.Field;

public final class ProtocolCriterionImpl extends VersionedObjectBase<IProtocolCriterion.ID> implements
	IProtocolCriterion
{
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData( Blob data )
		{
			Data = data;
		}

		final Blob Data;
	}

	// This constructor is used for objects that already exist.

	public ProtocolCriterionImpl( ViewImpl view, IProtocolCriterion.ID id )
	{
		super( view, id, InitialType.Existing );
		m_Data = new BlobField( view.getUndoStack() );
	}
	
	// This constructor is used for objects about to be created.

	public ProtocolCriterionImpl( ViewImpl view, IProtocolCriterion.ID id,
								IPersistentObject.ID parent_id, Object creation_data )
	{
		super( view, id, InitialType.New );
		CreationData data = (CreationData)creation_data;
		// parent_id must be a protocol ID or the cast throws.
		m_OwnerID = (IProtocol.ID)parent_id;
		m_Data = new BlobField( data.Data, view.getUndoStack() );
	}

	@Override
	protected void loadFrom( PropertyBag bag )
	{
		super.loadFrom( bag );
		// The owner is read as an Integer and wrapped as a protocol ID; saveTo does not write it.
		m_OwnerID = new IProtocol.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
		m_Data.reset( bag, "sensData" );
	}

	public void saveTo( PropertyBag bag, boolean changes_only )
	{
		super.saveTo( bag, changes_only );
		// Uses the same key as loadFrom.
		m_Data.writeToBag( bag, "sensData" );
	}

	// IProtocolCriterion overrides

	public Blob getData()
	{
		ensureReadable();
		return m_Data.getValue();
	}

	public void setData( Blob data )
	{
		ensureWritable();
		m_Data.setValue( data );
	}

	public IVersionedObject getOwner()
	{
		ensureReadable();
		return getView().getObject( m_OwnerID );
	}

	@Override
	protected FieldBase doGetField( Field fld ) throws IllegalAccessException
	{
		// The reflective field must hold a FieldBase, or the cast throws.
		return (FieldBase)fld.get( this );
	}

	// Data members
	private IProtocol.ID m_OwnerID;
	private final BlobField m_Data;
}
