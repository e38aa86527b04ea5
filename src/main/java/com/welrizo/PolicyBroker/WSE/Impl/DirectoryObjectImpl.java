/*
 * Models a directory client that adds an account enum, a path and a name to what ClientImpl
 * stores, each in a field tied to the view's undo stack. A new object takes its account and path
 * from CreationData and starts with an empty name, while an existing one gets all three from
 * loadFrom. Getters check readability and setters check writability first. As a
 * ClientRuleImpl.IOwner, it can be notified when a client rule it owns is deleted.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectCreationData;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.Utils.EnumField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.StringField;
import com.welrizo.PolicyBroker.WSE.IDirectoryObject;

import java.lang.reflect.Field;

/**
 * The implementation for the "DirectoryObject" IDL object.
**/

public final class DirectoryObjectImpl
	extends ClientImpl<IDirectoryObject.ID>
	implements IDirectoryObject, ClientRuleImpl.IOwner
{
	/**
	 * Initial account and path for a new object; the same creation_data object is also passed
	 * unchanged to the ClientImpl constructor.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		final IDirectoryObject.Account Account;
		final String Path;

		CreationData(IDirectoryObject.Account account, String path)
		{
			Account = account;
			Path = path;
		}
	}

	public DirectoryObjectImpl(ViewImpl view, IDirectoryObject.ID id)
	{
		super(view, id);

		m_Account = new EnumField<Account>( view.getUndoStack() );
        m_Path = new StringField( view.getUndoStack() );
        m_Name = new StringField( view.getUndoStack() );
 	}

	public DirectoryObjectImpl(ViewImpl view, IDirectoryObject.ID id, IPersistentObject.ID parent_id, Object creation_data)
		throws CheckoutFailure
	{
		super(view, id, parent_id, creation_data);

		CreationData data = (CreationData)creation_data;

 		m_Account = new EnumField<Account>( data.Account, view.getUndoStack() );
        m_Path = new StringField( data.Path, view.getUndoStack() );
        m_Name = new StringField( "", view.getUndoStack() );
	}

	// Persistent Object
	// =================

	/**
	 * @see com.welrizo.PolicyBroker.WSE.Impl.ClientImpl#loadFrom(com.welrizo.PolicyBroker.Common.PropertyBag)
	 */
	@Override
	protected void loadFrom(PropertyBag bag)
	{
		// The base class loads its fields first and saveTo writes them first, so the three fields
		// here always follow the base state.
		super.loadFrom(bag);

		// The array of enum values lets the field map the stored value back to an Account
		// constant.
		m_Account.reset(bag, "Account", IDirectoryObject.Account.values());
		m_Path.reset(bag, "Path");
        m_Name.reset(bag, "Name");

	}

	/**
	 * @see com.welrizo.PolicyBroker.WSE.Impl.ClientImpl#saveTo(com.welrizo.PolicyBroker.Common.PropertyBag, boolean)
	 */
	@Override
	public void saveTo(PropertyBag bag, boolean changes_only)
	{
		super.saveTo(bag, changes_only);

		m_Account.writeToBag(bag, "Account");
        m_Path.writeToBag(bag, "Path");
        m_Name.writeToBag(bag, "Name");
	}

	// IDirectoryObject
	// ===============

	/** {@inheritDoc} */
	public IDirectoryObject.Account getAccount()
	{
		this.ensureReadable();
        return m_Account.getValue();
	}

    /** {@inheritDoc} */
	public void setAccount( final IDirectoryObject.Account account)
	{
		this.ensureWritable();
		m_Account.setValue( account );
	}

    /** {@inheritDoc} */
    public String getPath()
    {
        this.ensureReadable();
        return m_Path.getValue();
    }

    /** {@inheritDoc} */
    public void setPath( final String path)
    {
        this.ensureWritable();
        m_Path.setValue( path );
    }

    /** {@inheritDoc} */
    public String getName()
    {
        this.ensureReadable();
        return m_Name.getValue();
    }

    /** {@inheritDoc} */
    public void setName( final String name)
    {
        this.ensureWritable();
        m_Name.setValue(name);
    }

    @Override
	protected FieldBase doGetField(Field fld) throws IllegalAccessException
	{
		// Fields declared in ClientImpl go to its own doGetField, because reflective access is
		// checked against the calling class; this class's fields are read directly.
		if (fld.getDeclaringClass() == ClientImpl.class)
		{
			return super.doGetField(fld);
		}
		else
		{
			return (FieldBase)fld.get(this);
		}
	}


	private final EnumField<Account> m_Account;
	private final StringField m_Path;
    private final StringField m_Name;

}
