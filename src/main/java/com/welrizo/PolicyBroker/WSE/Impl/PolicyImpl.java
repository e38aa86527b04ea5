/*
 * Models a policy that belongs to a role. It keeps a localized name, a localized description, a
 * default flag and a set of policy periods. Values live in undo-aware field wrappers tied to the
 * view's undo stack. The existing-object constructor builds them empty for loadFrom to fill from a
 * property bag, while the new-object constructor seeds them from CreationData. Getters call
 * ensureReadable and setters call ensureWritable before touching a field. Periods are created
 * through the view with this policy's ID as their parent, and beforeDelete queues them for
 * deletion along with the policy.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.LocString;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.IPolicy;
import com.welrizo.PolicyBroker.WSE.IPolicyPeriod;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.TimePeriod;
import com.welrizo.PolicyBroker.WSE.WeekDaysSet;

import java.lang.reflect.Field;

public final class PolicyImpl extends
	VersionedObjectBase<IPolicy.ID> implements IPolicy
{
	/**
	 * Carries the values the new-object constructor needs; IsDefault is always set to false, so a
	 * newly created policy is non-default until setDefault is called.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData( LocString name )
		{
			Name = name;
			IsDefault = false;
		}

		final LocString Name;
		final boolean IsDefault; 
	}

		// This constructor is used for objects that already exist.

	public PolicyImpl( ViewImpl view, IPolicy.ID id )
	{
		super( view, id, InitialType.Existing );
		// Fields are built without initial values here; loadFrom is what sets them from a property
		// bag.
		m_Name = new LocStringField( view.getUndoStack() );
		m_Description = new LocStringField( view.getUndoStack() );
		m_PolicyPeriods = new VersionedObjectExternalCollectionField<IPolicyPeriod, PolicyPeriodImpl>();
		m_IsDefault = new BoolField( view.getUndoStack() );
	}
		// This constructor is used for objects about to be created.

	public PolicyImpl( ViewImpl view, IPolicy.ID id, IPersistentObject.ID parent_id,
															Object creation_data )
	{
		super( view, id, InitialType.New );
		// creation_data must be this class's CreationData and parent_id must be a role ID, or
		// these casts throw ClassCastException.
		CreationData data = (CreationData)creation_data;
		m_OwnerID = (IRole.ID)parent_id;
		m_Name = new LocStringField( data.Name, view.getUndoStack() );
		// A new policy's description starts as an empty localized string.
		m_Description = new LocStringField( new LocString( "" ),
																				view.getUndoStack() );
		m_PolicyPeriods = new VersionedObjectExternalCollectionField<IPolicyPeriod, PolicyPeriodImpl>();
		m_IsDefault = new BoolField( data.IsDefault, view.getUndoStack() );
	}

	@Override
	protected void loadFrom( PropertyBag bag )
	{
		super.loadFrom( bag );
		// The owner is read as an Integer and wrapped as a role ID; it is a plain member, not an
		// undo-tracked field, and saveTo does not write it.
		m_OwnerID = new IRole.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
		m_Name.reset( bag, "Name" );
		m_Description.reset( bag, "Description" );
		// Periods are not read from the bag; the collection is emptied and periods are looked up
		// later by an owner selector.
		m_PolicyPeriods.clear();
		m_IsDefault.reset( bag, "IsDefault" );
	}

	/**
	 * Writes Name, Description and IsDefault under the same keys loadFrom reads, so renaming a key
	 * needs both methods changed; changes_only is passed only to the base class.
	 */
	public void saveTo( PropertyBag bag, boolean changes_only  )
	{
		super.saveTo( bag, changes_only );
		m_Name.writeToBag( bag, "Name" );
		m_Description.writeToBag( bag, "Description" );
		m_IsDefault.writeToBag( bag, "IsDefault" );
	}

	// IPolicy overrides

	public IVersionedObject getOwner()
	{
		ensureReadable();
		return getView().getObject( m_OwnerID );
	}

	public String getName()
	{
		ensureReadable();
		// Returns only the text for the view's default language; getLocName returns every
		// language.
		return m_Name.getValue().get( getView().getDefaultLanguage() );
	}

	public void setName( String name )
	{
		ensureWritable();
		// The plain string is wrapped in a new LocString, which replaces the whole previous
		// localized value.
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

	public ICollection<IPolicyPeriod> getPolicyPeriods()
	{
		ensureReadable();
		// The view supplies the periods whose owner matches this policy's ID, through the owner
		// selector.
		return m_PolicyPeriods.getClientInterface( getView(),
						IPolicyPeriod.class, VersionedObjectSelectors.getOwnerSelector( getID() ) );
	}

	public IPolicyPeriod addPolicyPeriod( TimePeriod period,
						WeekDaysSet days,
						IVersionedObject.ID target_id,
						IVersionedObject.ID traffic_id )
	{
		ensureReadable();

		// createObject declares InvalidOperation, but creating a new period is treated as unable
		// to raise it, so it is turned into a ProgrammerError.
		try
		{
			// Passing getID() as parent makes this policy the owner; the period's constructor
			// casts it to a policy ID and takes references on any target or traffic criterion.
			PolicyPeriodImpl ret = (PolicyPeriodImpl)getView().createObject(
				IPolicyPeriod.class, getID(),
				new PolicyPeriodImpl.CreationData( period, days, target_id, traffic_id ) );
			// Records the new object in the periods field as well as returning it.
			m_PolicyPeriods.add( ret );
			return ret;
		}
		catch ( InvalidOperation e )
		{
			// PolicyPeriodImpl's constructor should never throw InvalidOperation!
			throw new ProgrammerError( "PolicyPeriodImpl ctor for InitialType.New " +
																							"cannot throw InvalidOperation" );
		}
	}

	public boolean isDefault()
	{
		ensureReadable();
		return m_IsDefault.getValue();
	}

	public void setDefault( boolean val )
	{
		ensureWritable();
		m_IsDefault.setValue( val );
	}

	// VersionedObjectBase overrides

	public void beforeDelete( BulkOperationImpl op )
	{
		// The base class runs first; each period owned by this policy is then queued in the same
		// bulk operation, so children are deleted with their parent.
		super.beforeDelete( op );
		// Delete all one-to-many sub-objects
		for ( IPolicyPeriod period : m_PolicyPeriods.getValue( getView(), IPolicyPeriod.class,
																	VersionedObjectSelectors.getOwnerSelector( getID() ) ) )
		{
			op.addForDelete( period );
		}
	}

	protected FieldBase doGetField( Field fld ) throws IllegalAccessException
	{
		// Reads the given reflective field on this instance and casts it to FieldBase; a field of
		// any other type, such as the owner ID, would throw ClassCastException.
		return (FieldBase)fld.get( this );
	}

	// Data members
	private IRole.ID m_OwnerID;
	private final LocStringField m_Name;
	private final LocStringField m_Description;
	private final BoolField m_IsDefault;
	private final VersionedObjectExternalCollectionField<IPolicyPeriod, PolicyPeriodImpl> m_PolicyPeriods;
}
