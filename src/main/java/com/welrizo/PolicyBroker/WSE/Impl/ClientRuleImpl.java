/*
 * Models a client rule as a versioned object in a view, holding an owner ID, a policy ID, a quota
 * time, a password and a user-account-override flag and timeout, each in a field object tied to
 * the view's undo stack. A rule that already exists is built with empty fields and filled by
 * loadFrom, while a new one is built from CreationData and takes a reference on its policy at
 * once. Getters check readability and setters check writability before touching a field. Policy
 * references are kept balanced through bulk operations in setPolicy and beforeDelete, and
 * afterDelete tells the owner that the rule is gone.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.BoolField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.PasswordField;
import com.welrizo.PolicyBroker.WSE.IClientRule;
import com.welrizo.PolicyBroker.WSE.IPolicy;
import com.welrizo.wfc.secure.Password;

import java.lang.reflect.Field;

/**
 * The implementation for the "ClientRule" IDL object. 
 */

public final class ClientRuleImpl
	extends VersionedObjectBase<IClientRule.ID>
	implements IClientRule
{
	/**
	 * Initial values for a new rule, handed to the constructor as an untyped Object and cast back
	 * there; any other type of creation data throws ClassCastException.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		final IPolicy.ID PolicyID;
		final int QuotaTime;
		final Password Password;
		final boolean UserAccountOverrideEnabled;
		final int UserAccountOverrideTimeout;

		CreationData(IPolicy.ID policy_id, int quota_time, com.welrizo.wfc.secure.Password pwd, boolean user_account_override_enabled, int user_account_override_timeout)
		{
			this.PolicyID = policy_id;
			this.QuotaTime =  quota_time;
			this.Password = pwd;
			this.UserAccountOverrideEnabled = user_account_override_enabled;
			this.UserAccountOverrideTimeout = user_account_override_timeout;
		}
	}

	/**
	 * Callback for objects that own client rules; afterDelete casts the owner to this type, so an
	 * owner that does not implement it fails at deletion.
	 */
	static interface IOwner
	{
		void onClientRuleDeleted();
	}

	/**
	 * Used for an existing record: the fields start without values, and the owner ID stays unset
	 * until loadFrom reads them from the property bag.
	 */
	public ClientRuleImpl(ViewImpl view, IClientRule.ID id)
	{
		super(view, id, InitialType.Existing);
		m_Password = new PasswordField( view.getUndoStack() );
        m_PolicyID = new IDField<IPolicy.ID>( view.getUndoStack() );
        m_QuotaTime = new IntField( view.getUndoStack() );
        m_UserAccountOverrideEnabled = new BoolField( view.getUndoStack() );
        m_UserAccountOverrideTimeout = new IntField( view.getUndoStack() );
	}

	/**
	 * Builds a new rule with parent_id as its owner. The policy is looked up only after m_PolicyID
	 * holds its value and gets a +1 reference for this rule; if the view has no object for that
	 * ID, no reference is taken.
	 */
	public ClientRuleImpl(ViewImpl view, IClientRule.ID id, IPersistentObject.ID parent_id, Object creation_data)
		throws CheckoutFailure
	{
		super(view, id, InitialType.New);

		CreationData data = (CreationData)creation_data;

		m_OwnerID = (IVersionedObject.ID)parent_id;
		m_Password = new PasswordField( data.Password, view.getUndoStack() );
 		m_PolicyID = new IDField<IPolicy.ID>( data.PolicyID, view.getUndoStack() );
		m_QuotaTime = new IntField( data.QuotaTime, view.getUndoStack() );
        m_UserAccountOverrideEnabled = new BoolField( data.UserAccountOverrideEnabled, view.getUndoStack() );
        m_UserAccountOverrideTimeout = new IntField( data.UserAccountOverrideTimeout, view.getUndoStack() );
		PolicyImpl policy = (PolicyImpl)this.getView().getObject( m_PolicyID.getValue() );
		if (policy != null)
			policy.reference(this, +1);
	}

	/** {@inheritDoc} */
	protected void loadFrom(PropertyBag bag)
	{
		super.loadFrom(bag);

		// The owner ID is rebuilt from a type code read as a Short and a number read as an
		// Integer, so the bag must hold both entries with those types.
		m_OwnerID = (IVersionedObject.ID)TypeMap.createIDFor(
			BagReader.Read(bag, "OwnerTypeID", Short.class).shortValue(),
			BagReader.Read(bag, "OwnerID", Integer.class).intValue() );

		m_PolicyID.reset(bag, "PolicyID", IPolicy.TypeValue);
		m_QuotaTime.reset(bag, "QuotaTime");
		// The password uses the key sensPassword; each key here must match the one in saveTo, or a
		// saved rule will not load back.
		m_Password.reset(bag, "sensPassword");
		m_UserAccountOverrideEnabled.reset(bag,"UserAccountOverrideEnabled");
		m_UserAccountOverrideTimeout.reset(bag, "UserAccountOverrideTimeout");
	}

	/** {@inheritDoc} */
	@Override
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		super.saveTo(bag, changes_only);

		m_PolicyID.writeToBag(bag, "PolicyID");
		m_QuotaTime.writeToBag(bag, "QuotaTime");
		m_Password.writeToBag(bag, "sensPassword");
		m_UserAccountOverrideEnabled.writeToBag(bag, "UserAccountOverrideEnabled");
		m_UserAccountOverrideTimeout.writeToBag(bag, "UserAccountOverrideTimeout");
	}

	// IClientRule methods
	// ===================

	/** {@inheritDoc} */
	public IVersionedObject getOwner()
	{
		this.ensureReadable();
		return this.getView().getObject(m_OwnerID);
	}

    /** {@inheritDoc} */
	public int getQuotaTime()
	{
		this.ensureReadable();
		return m_QuotaTime.getValue();
    }

	/** {@inheritDoc} */
	public void setQuotaTime(final int time)
	{
		this.ensureWritable();
		m_QuotaTime.setValue(time);
	}
	
	public Password getPassword()
	{
		this.ensureReadable();
		return m_Password.getValue();
	}
	
	/** {@inheritDoc} */
	public void setPassword(Password password)
	{
		this.ensureWritable();
		m_Password.setValue(password);
	}
	
	/** {@inheritDoc} */
	public IPolicy getPolicy()
	{
		this.ensureReadable();
		return (IPolicy) this.getView().getObject( m_PolicyID.getValue() );
	}

	/** {@inheritDoc} */
	public void setPolicy(IPolicy policy)
		throws CheckoutFailure
	{
		this.ensureWritable();

		VersionedObjectBase current = getView().getObject( m_PolicyID.getValue() );

		VersionedObjectBase new_obj = (VersionedObjectBase)policy;

		// Both reference changes go into one bulk operation. For example, switching from policy A
		// to policy B queues -1 on A and +1 on B, and setting the same policy again queues both on
		// it.
		BulkOperationImpl bulk = new BulkOperationImpl();
		if (current != null)
		{
			bulk.internalAddForReference(current, this, -1);
		}
		if (new_obj != null)
		{
			bulk.internalAddForReference(new_obj, this, +1);
		}

		this.getView().perform(bulk);
		// The ID is stored only after perform returns, so if perform throws, the rule still names
		// its old policy.
		if (new_obj != null)
		{
			m_PolicyID.setValue(policy.getID());
		}
        else
        {
            // For a null policy only the -1 on the old policy was queued, and the rule keeps ID 0.
            m_PolicyID.setValue(new IPolicy.ID( 0 ));
        }
	}

    /** {@inheritDoc} */
    public boolean getUserAccountOverrideEnabled()
    {
        this.ensureReadable();
        return m_UserAccountOverrideEnabled.getValue();
    }

    /** {@inheritDoc} */
    public void setUserAccountOverrideEnabled( boolean enabled )
    {
        this.ensureWritable();
        m_UserAccountOverrideEnabled.setValue( enabled );
	}

    /** {@inheritDoc} */
    public int getUserAccountOverrideTimeout()
    {
        this.ensureReadable();
        return m_UserAccountOverrideTimeout.getValue();
	}
	
    /** {@inheritDoc} */
    public void setUserAccountOverrideTimeout( int timeout )
    {
        this.ensureWritable();
        m_UserAccountOverrideTimeout.setValue( timeout );
    }
    
	/** {@inheritDoc} */
	@Override
	protected void beforeDelete(BulkOperationImpl op)
    {
		// After the base class has run, the delete operation gets a -1 reference on this rule's
		// policy, if one resolves, and a checkout of the owner.
		super.beforeDelete(op);

		PolicyImpl policy = (PolicyImpl)this.getView().getObject( m_PolicyID.getValue() );
		if (policy != null)
			op.internalAddForReference(policy, this, -1);

		op.internalAddForCheckout(getView().getObject(m_OwnerID));
	}

	@Override
	protected void afterDelete()
	{
		// The owner must still resolve in the view: a null lookup throws NullPointerException and
		// an owner that is not an IOwner throws ClassCastException. The owner is notified before
		// the base class finishes.
		IOwner owner = (IOwner)this.getView().getObject(m_OwnerID);

		owner.onClientRuleDeleted();

		super.afterDelete();
	}

	/**
	 * @see com.welrizo.PolicyBroker.Impl.VersionedObjectBase#doGetField(java.lang.reflect.Field)
	 */
	@Override
	protected FieldBase doGetField(Field fld)
		throws IllegalAccessException
	{
		// Reads one of this class's fields by reflection; the field must hold a FieldBase or the
		// cast fails.
		return (FieldBase)fld.get(this);
	}

	// Fields
	// ======

	private IVersionedObject.ID m_OwnerID;
	private final IDField<IPolicy.ID> m_PolicyID;
	private final IntField m_QuotaTime;
	private final PasswordField m_Password;
    private final BoolField m_UserAccountOverrideEnabled;
    private final IntField m_UserAccountOverrideTimeout;
}
