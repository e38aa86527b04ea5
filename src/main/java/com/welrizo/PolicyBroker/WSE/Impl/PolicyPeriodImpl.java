/*
 * Models one period of a policy: a time period, a set of week days, and optional target and
 * traffic criteria held by ID. Criterion IDs sit in generic ID fields and are resolved to objects
 * by getBaseFromGenericField. The period holds a reference count on each criterion it uses. The
 * count is raised by one at creation, moved from the old criterion to the new one in the setters
 * through a BulkOperationImpl performed on the view, and lowered by one in beforeDelete. loadFrom
 * and saveTo map the time period to two bag keys and each criterion to an ID key plus a type key.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.WSE.IPolicy;
import com.welrizo.PolicyBroker.WSE.IPolicyPeriod;
import com.welrizo.PolicyBroker.WSE.ITargetCriterion;
import com.welrizo.PolicyBroker.WSE.ITrafficCriterion;
import com.welrizo.PolicyBroker.WSE.TimePeriod;
import com.welrizo.PolicyBroker.WSE.Utils.TimePeriodField;
import com.welrizo.PolicyBroker.WSE.Utils.WeekDaysSetField;
import com.welrizo.PolicyBroker.WSE.WeekDaysSet;

import java.lang.reflect.Field;

public final class PolicyPeriodImpl extends
	VersionedObjectBase<IPolicyPeriod.ID> implements IPolicyPeriod
{
	/**
	 * Holds the values for a new period; either criterion ID may resolve to no object, in which
	 * case the constructor takes no reference for it.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData( TimePeriod period, WeekDaysSet days,
					IVersionedObject.ID target_id, IVersionedObject.ID traffic_id )
		{
			Period = period;
			Days = days;
			TargetID = target_id;
			TrafficID = traffic_id;
		}

		final TimePeriod Period;
		final WeekDaysSet Days;
		final IVersionedObject.ID TargetID;
		final IVersionedObject.ID TrafficID;
	}

	// This constructor is used for objects that already exist.

	public PolicyPeriodImpl( ViewImpl view, IPolicyPeriod.ID id )
	{
		super( view, id, InitialType.Existing );
		m_Period = new TimePeriodField( view.getUndoStack() );
		m_WeekDaysSet = new WeekDaysSetField( view.getUndoStack() );
		m_TargetID = new IDField<IVersionedObject.ID>( view.getUndoStack() );
		m_TrafficID = new IDField<IVersionedObject.ID>( view.getUndoStack() );
	}
	
	// This constructor is used for objects about to be created.

	public PolicyPeriodImpl( ViewImpl view, IPolicyPeriod.ID id, IPersistentObject.ID parent_id,
															Object creation_data ) throws CheckoutFailure
	{
		super( view, id, InitialType.New );
		CreationData data = (CreationData)creation_data;
		// parent_id must be a policy ID, as set by PolicyImpl.addPolicyPeriod, or the cast throws.
		m_OwnerID = (IPolicy.ID)parent_id;
		m_Period = new TimePeriodField( data.Period, view.getUndoStack() );
		m_WeekDaysSet = new WeekDaysSetField( data.Days, view.getUndoStack() );
		m_TargetID = new IDField<IVersionedObject.ID>( data.TargetID,
			view.getUndoStack() );
		m_TrafficID = new IDField<IVersionedObject.ID>( data.TrafficID,
			view.getUndoStack() );

		// Increase the reference count of the target object, if any

		VersionedObjectBase base = getBaseFromGenericField( m_TargetID );
		// A period with both a target and a traffic criterion takes two references, one on each
		// object; with neither it takes none.
		if ( base != null )
		{
			base.reference( this, 1 );
		}
		// Same for the traffic object, if any

		base = getBaseFromGenericField( m_TrafficID );
		if ( base != null )
		{
			base.reference( this, 1 );
		}
	}

	@Override
	protected void loadFrom( PropertyBag bag )
	{
		super.loadFrom( bag );
		// The owner is read as an Integer and wrapped as a policy ID, and it is not written back
		// by saveTo.
		m_OwnerID = new IPolicy.ID( BagReader.Read( bag, "OwnerID", Integer.class ) );
		// The time period spans two keys, StartTime and Length.
		m_Period.reset( bag, "StartTime", "Length" );
		m_WeekDaysSet.reset( bag, "Days" );
		// Each criterion reads an ID key plus a type key, with IVersionedObject.ID.NONE passed as
		// the default.
		m_TargetID.reset( bag, "TargetID", "TargetTypeID", IVersionedObject.ID.NONE );
		m_TrafficID.reset( bag, "TrafficID", "TrafficTypeID", IVersionedObject.ID.NONE );
	}

	public void saveTo( PropertyBag bag, boolean changes_only  )
	{
		super.saveTo( bag, changes_only );
		m_Period.writeToBag( bag, "StartTime", "Length" );
		m_WeekDaysSet.writeToBag( bag, "Days" );
		// Key pairs must match those in loadFrom, or a saved criterion would not load back.
		m_TargetID.writeToBag( bag, "TargetID", "TargetTypeID" );
		m_TrafficID.writeToBag( bag, "TrafficID", "TrafficTypeID" );
	}

	// IPolicyPeriod overrides

	public IVersionedObject getOwner()
	{
		ensureReadable();
		return getView().getObject( m_OwnerID );
	}

	public WeekDaysSet getDays()
	{
		ensureReadable();
		return m_WeekDaysSet.getValue();
	}

	public void setDays( WeekDaysSet days )
	{
		ensureWritable();
		m_WeekDaysSet.setValue( days );
	}

	public TimePeriod getPeriod()
	{
		ensureReadable();
		return m_Period.getValue();
	}

	public void setPeriod( TimePeriod period )
	{
		ensureWritable();
		m_Period.setValue( period );
	}

	public ITargetCriterion getTargetCriterion()
	{
		ensureReadable();
		// Resolves the stored ID to an object and casts it; when nothing resolves, the null result
		// passes through the cast as null.
		return (ITargetCriterion)getBaseFromGenericField( m_TargetID );
	}

	public void setTargetCriterion( ITargetCriterion target )
		throws CheckoutFailure
	{
		ensureWritable();
		// The old reference is dropped and the new one added in one bulk operation. For example,
		// switching from criterion A to B queues A at -1 and B at +1, while passing null queues
		// only A at -1.
		VersionedObjectBase current = getBaseFromGenericField( m_TargetID );
		ITargetCriterion new_obj = target;

		BulkOperationImpl bulk = new BulkOperationImpl();
		if ( current != null )
		{
			bulk.internalAddForReference( current, this, -1 );
		}
		if ( new_obj != null )
		{
			// The new criterion must be a VersionedObjectBase implementation for this cast to
			// succeed.
			bulk.internalAddForReference( (VersionedObjectBase)new_obj, this, 1 );
		}
		// The bulk operation runs before the ID changes, so if perform throws, the stored ID stays
		// as it was.
		getView().perform( bulk );

		if ( new_obj != null )
		{
			m_TargetID.setValue( target.getID() );
		}
		else
		{
			// A null argument is stored as NONE, which later resolves to no criterion.
			m_TargetID.setValue( IVersionedObject.ID.NONE );
		}
	}

	public ITrafficCriterion getTrafficCriterion()
	{
		ensureReadable();
		return (ITrafficCriterion)getBaseFromGenericField( m_TrafficID );
	}

	public void setTrafficCriterion( ITrafficCriterion traffic )
		throws CheckoutFailure
	{
		ensureWritable();
		VersionedObjectBase current = getBaseFromGenericField( m_TrafficID );
		ITrafficCriterion new_obj = traffic;

		// Follows the same order as setTargetCriterion: release the old reference, add the new
		// one, perform the operation, then store the ID.
		BulkOperationImpl bulk = new BulkOperationImpl();
		if ( current != null )
		{
			bulk.internalAddForReference( current, this, -1 );
		}
		if ( new_obj != null )
		{
			bulk.internalAddForReference( (VersionedObjectBase)new_obj, this, 1 );
		}
		getView().perform( bulk );

		if ( new_obj != null )
		{
			m_TrafficID.setValue( traffic.getID() );
		}
		else
		{
			m_TrafficID.setValue( IVersionedObject.ID.NONE );
		}
	}

	// VersionedObjectBase overrides

	@Override
	protected void beforeDelete( BulkOperationImpl op )
	{
		// Both criteria are released by queuing -1 into the same operation that deletes this
		// period, so the counts drop only as part of that operation.
		super.beforeDelete( op );

		// Decrement the reference count of other objects.

		VersionedObjectBase base = getBaseFromGenericField( m_TrafficID );
		VersionedObjectBase base_target = getBaseFromGenericField( m_TargetID );
		if ( base != null )
		{
			op.internalAddForReference( base, this, -1 );
		}
		if ( base_target != null )
		{
			op.internalAddForReference( base_target, this, -1 );
		}
	}

	@Override
	protected FieldBase doGetField( Field fld ) throws IllegalAccessException
	{
		// Reads the reflective field on this instance; only FieldBase-typed fields can be passed
		// without a ClassCastException.
		return (FieldBase)fld.get( this );
	}

	// Data members
	private IPolicy.ID m_OwnerID;
	private final TimePeriodField m_Period;
	private final WeekDaysSetField m_WeekDaysSet;
	private final IDField<IVersionedObject.ID> m_TargetID;
	private final IDField<IVersionedObject.ID> m_TrafficID;
}
