/*
 * Holds a client's managing role, its single client rule and a collection of reporting roles, and
 * is generic over the ID type. The links to roles are kept counted: each role gets a +1 reference
 * when linked and a -1 when unlinked. That change is made either directly or through a
 * BulkOperationImpl. The client rule is a child object that setRule creates with this client as
 * parent and deletes when it is replaced. When the rule is deleted elsewhere, onClientRuleDeleted
 * clears its ID. beforeDelete queues the rule for deletion and releases every role reference.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.BulkOperationImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IDField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectInternalCollectionField;
import com.welrizo.PolicyBroker.WSE.IClient;
import com.welrizo.PolicyBroker.WSE.IClientRule;
import com.welrizo.PolicyBroker.WSE.IPolicy;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.wfc.secure.Password;

import java.lang.reflect.Field;

class ClientImpl<IDType extends IVersionedObject.ID> extends VersionedObjectBase<IDType> implements IClient, ClientRuleImpl.IOwner
{
	/**
	 * Constructor for an existing client: the fields start empty until loadFrom fills them.
	 */
	public ClientImpl(ViewImpl view, IDType id)
	{
		super(view, id, InitialType.Existing);
		
		m_ManagingRoleID = new IDField<IRole.ID>(view.getUndoStack());
		m_ClientRuleID = new IDField<IClientRule.ID>(view.getUndoStack());
		m_ReportingRoles = new VersionedObjectInternalCollectionField<IRole, RoleImpl>(IRole.class, view.getUndoStack());
	}
	
	/**
	 * The creating role becomes both the fixed owner and the initial managing role. ID 0 is the
	 * value this class stores for "no rule" or "no role".
	 */
	public ClientImpl(ViewImpl view, IDType id, IPersistentObject.ID parent_id, Object creation_data) throws CheckoutFailure
	{		
		super(view, id, InitialType.New);
		
		m_OwnerID = (IRole.ID)parent_id;		
		m_ManagingRoleID = new IDField<IRole.ID>((IRole.ID)parent_id, view.getUndoStack());
		m_ClientRuleID = new IDField<IClientRule.ID>(new IClientRule.ID(0), view.getUndoStack());
		m_ReportingRoles = new VersionedObjectInternalCollectionField<IRole, RoleImpl>(IRole.class, view.getUndoStack());
		
		// This reference is released by setManagingRole on a change, or by beforeDelete.
		RoleImpl managing_role = (RoleImpl)getView().getObject(m_ManagingRoleID.getValue());
		managing_role.reference(this, 1);
	}
		
	@SuppressWarnings("unchecked")
	protected void loadFrom(PropertyBag bag)
	{
		super.loadFrom(bag);
		
		m_OwnerID = new IRole.ID(BagReader.<Integer>Read(bag, "OwnerID", Integer.class));		
		m_ManagingRoleID.reset(bag, "ManagingRoleID", IRole.TypeValue);
		m_ClientRuleID.reset(bag, "ClientRuleID", IClientRule.TypeValue);
		m_ReportingRoles.reset(bag, "ReportingRoles");		
	}
	
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		super.saveTo(bag, changes_only);
		
		m_ManagingRoleID.writeToBag(bag, "ManagingRoleID");
		m_ClientRuleID.writeToBag(bag, "ClientRuleID");
		m_ReportingRoles.writeToBag(bag, "ReportingRoles");
	}
	
	public IVersionedObject getOwner()
	{
		ensureReadable();
		
		return getView().getObject(m_OwnerID);
	}
	
	public IRole getManagingRole()
	{
		ensureReadable();
		
		return (IRole)getView().getObject(m_ManagingRoleID.getValue());
	}
		
	/**
	 * Both reference changes run in one bulk operation before the ID changes, so if perform
	 * throws, the stored ID stays as it was. For example, moving from role A to role B queues A -1
	 * and B +1. Passing null queues only A -1 and stores ID 0.
	 */
	public void setManagingRole(IRole role) throws CheckoutFailure
	{
		ensureWritable();
		
		RoleImpl current = (RoleImpl)getView().getObject(m_ManagingRoleID.getValue());
		RoleImpl new_one = (RoleImpl)role;
		
		BulkOperationImpl bulk = new BulkOperationImpl();
		if (current != null)
			bulk.internalAddForReference(current, this, -1);
		if (new_one != null)
			bulk.internalAddForReference(new_one, this, +1);

		getView().perform(bulk);
		
		if (new_one != null)
			m_ManagingRoleID.setValue(new_one.getID());
		else
			m_ManagingRoleID.setValue(new IRole.ID(0));
	}

	public ICollection<IRole> getReportingRoles()
	{
		ensureReadable();
		
		return m_ReportingRoles.getClientInterface(getView());
	}
	
	/**
	 * The role gets its reference before it joins the collection. removeReportingRole and
	 * beforeDelete release it again.
	 */
	public void addReportingRole(IRole role) throws CheckoutFailure
	{
		ensureWritable();
		
		RoleImpl impl = (RoleImpl)role;
		impl.reference(this, 1);
		m_ReportingRoles.add(impl);
	}
	
	public void removeReportingRole(IRole role) throws CheckoutFailure
	{
		ensureWritable();
		
		RoleImpl impl = (RoleImpl)role;
		// The reference is dropped only when the role is in the collection.
		if (!m_ReportingRoles.contains(impl))
			return;
		impl.reference(this, -1);
		m_ReportingRoles.remove(impl);
	}
	
	public IClientRule getRule()
	{		
		ensureReadable();
		
		return (IClientRule)getView().getObject(m_ClientRuleID.getValue());
	}

	/**
	 * The old rule is deleted before the new one is created with this client as parent. policy
	 * must not be null, because its ID is read.
	 */
	public IClientRule setRule(IPolicy policy, int quota_time, Password pwd, boolean user_account_override_enabled, int user_account_override_timeout) throws InvalidOperation
	{		
		ensureWritable();
		
		ClientRuleImpl current = (ClientRuleImpl)getView().getObject(m_ClientRuleID.getValue());
		if (current != null)
			current.delete();
		
		ClientRuleImpl new_obj = (ClientRuleImpl)getView().createObject(
				IClientRule.class, 
				getID(), 
				new ClientRuleImpl.CreationData(policy.getID(), quota_time, pwd, user_account_override_enabled, user_account_override_timeout));
		m_ClientRuleID.setValue(new_obj.getID());
		
		return new_obj;
}
	
	/**
	 * Called as the ClientRuleImpl.IOwner callback; it resets the rule ID to 0 without an
	 * ensureWritable check.
	 */
	public void onClientRuleDeleted()
	{
		m_ClientRuleID.setValue(new IClientRule.ID(0));
	}
		
	/**
	 * Queues the rule for deletion and queues -1 references for the managing role and for each
	 * reporting role, balancing the +1s taken when they were linked.
	 */
	protected void beforeDelete(BulkOperationImpl op)
	{
		super.beforeDelete(op);

		ClientRuleImpl client_rule = (ClientRuleImpl)getView().getObject(m_ClientRuleID.getValue());
		if (client_rule != null) {
            op.addForDelete(client_rule);
        }

		RoleImpl managing_role = (RoleImpl)getView().getObject(m_ManagingRoleID.getValue());
		if (managing_role != null)
			op.internalAddForReference(managing_role, this, -1);
		
		for (IRole role : m_ReportingRoles.getClientInterface(getView()))
		{
			RoleImpl role_impl = (RoleImpl)role; 
			op.internalAddForReference(role_impl, this, -1);
		}
	}
	
	/**
	 * Reads a field of this instance by reflection, and the field must hold a FieldBase.
	 */
	@Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{		
		return (FieldBase)fld.get(this);
	}
	

	/**
	 * Set once at creation or load. Unlike m_ManagingRoleID, it has no setter.
	 */
	private IRole.ID m_OwnerID;	
	private final IDField<IRole.ID> m_ManagingRoleID;
	private final IDField<IClientRule.ID> m_ClientRuleID;	
	private final VersionedObjectInternalCollectionField<IRole, RoleImpl> m_ReportingRoles;
}
