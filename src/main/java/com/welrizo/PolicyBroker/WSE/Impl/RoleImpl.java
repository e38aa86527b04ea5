/*
 * Implements a role as a versioned object inside a view. The role's own state is a localized name
 * and description, a precedence, reporting permissions, an owner ID, a root flag, the IDs of a
 * category set template, a protocol set template and a lock, and an inline list of
 * category-to-risk-class entries. Child objects of many kinds are not stored in the role. Each add
 * method asks the view to create the child with this role's ID as parent and records it in a
 * collection field, and each getter reads children back through a selector for objects owned by
 * this role. loadFrom and saveTo move the role's own state through a PropertyBag, and beforeDelete
 * queues the helpers and every owned child on a bulk delete.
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
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.DirectCollectionField;
import com.welrizo.PolicyBroker.Utils.FieldBase;
import com.welrizo.PolicyBroker.Utils.IntField;
import com.welrizo.PolicyBroker.Utils.LocStringField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectExternalCollectionField;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelector;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;
import com.welrizo.PolicyBroker.WSE.ICatToRC;
import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategoryDispositionData;
import com.welrizo.PolicyBroker.WSE.ICategoryNotification;
import com.welrizo.PolicyBroker.WSE.ICategorySet;
import com.welrizo.PolicyBroker.WSE.ICategorySetTemplate;
import com.welrizo.PolicyBroker.WSE.IDirectoryObject;
import com.welrizo.PolicyBroker.WSE.IFileExtensionSet;
import com.welrizo.PolicyBroker.WSE.IFileType;
import com.welrizo.PolicyBroker.WSE.IKeyword;
import com.welrizo.PolicyBroker.WSE.INetwork;
import com.welrizo.PolicyBroker.WSE.IPRange;
import com.welrizo.PolicyBroker.WSE.IPolicy;
import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolDispositionData;
import com.welrizo.PolicyBroker.WSE.IProtocolGroup;
import com.welrizo.PolicyBroker.WSE.IProtocolNotification;
import com.welrizo.PolicyBroker.WSE.IProtocolSet;
import com.welrizo.PolicyBroker.WSE.IProtocolSetTemplate;
import com.welrizo.PolicyBroker.WSE.IRecategorizedUrl;
import com.welrizo.PolicyBroker.WSE.IRiskClass;
import com.welrizo.PolicyBroker.WSE.IRole;
import com.welrizo.PolicyBroker.WSE.IRoleLock;
import com.welrizo.PolicyBroker.WSE.IUnfilteredUrl;
import com.welrizo.PolicyBroker.WSE.IYesList;
import com.welrizo.PolicyBroker.WSE.ReportingPermissions;
import com.welrizo.PolicyBroker.WSE.Utils.ReportingPermissionsField;

import java.lang.reflect.Field;

public final class RoleImpl extends VersionedObjectBase<IRole.ID> implements IRole
{
	/**
	 * Carries the caller's name and precedence from addSubRole to the new-object constructor. That
	 * constructor casts its creation_data_ argument to this type, so any other creation data
	 * object fails there with a ClassCastException.
	 */
	static final class CreationData extends VersionedObjectCreationData
	{
		CreationData( LocString name, int precedence )
		{
			Name = name;
			Precedence = precedence;
		}
		final LocString Name;
		final int Precedence;
	}

	/**
	 * Constructor for a role that already exists in storage. The undo-backed fields are built
	 * without an initial value, and the owner, template and lock IDs stay null until loadFrom
	 * assigns them. getOwner, getParent, getLock and the template getters therefore need a load
	 * first.
	 */
	public RoleImpl( ViewImpl view, IRole.ID id )
	{
		super( view, id, InitialType.Existing );

		m_Name = new LocStringField( view.getUndoStack() );
		m_Description = new LocStringField( view.getUndoStack() );
		m_Precedence = new IntField( view.getUndoStack() );
		m_ReportingPermissions = new ReportingPermissionsField( view.getUndoStack() );
		// The root flag is false in both constructors; only loadFrom can set it true, from the
		// stored IsRoot value.
		m_IsRoot = false;
		m_CatsToRCs = new DirectCollectionField<ICatToRC, CatToRCImpl>( view.getUndoStack() );
	}

	/**
	 * Constructor for a role created now through the view. parent_id becomes the owner, and
	 * creation_data_ must be a CreationData.
	 */
	public RoleImpl( ViewImpl view, IRole.ID id, IPersistentObject.ID parent_id, Object creation_data_ )
		throws InvalidOperation
	{
		super( view, id, InitialType.New );

		CreationData data = (CreationData) creation_data_;
		m_Name = new LocStringField( data.Name, view.getUndoStack() );
		// A new role starts with an empty description and default reporting permissions; only the
		// name and precedence come from the caller.
		m_Description = new LocStringField( new LocString( "" ), view.getUndoStack() );
		m_Precedence = new IntField( data.Precedence, view.getUndoStack() );
		m_ReportingPermissions = new ReportingPermissionsField( new ReportingPermissions(), view.getUndoStack() );

		// The owner is kept as a general versioned ID; getParent later wraps its numeric value as
		// a role ID.
		m_OwnerID = (IVersionedObject.ID) parent_id;
		m_IsRoot = false;

		// every new role gets its own category set template, protocol set template and lock
		CategorySetTemplateImpl cs_template = (CategorySetTemplateImpl)
				createNewObj( ICategorySetTemplate.class, new CategorySetTemplateImpl.CreationData( new LocString("Template") ) );
		// Each helper is created as a child of this role through createNewObj. The stored IDs are
		// how getCategorySetTemplate, getProtocolSetTemplate, getLock and beforeDelete find the
		// helpers again, and a failed creation throws InvalidOperation out of the constructor.
		m_CSTemplateID = cs_template.getID();
		ProtocolSetTemplateImpl ps_template = (ProtocolSetTemplateImpl)
				createNewObj( IProtocolSetTemplate.class, new ProtocolSetTemplateImpl.CreationData( new LocString("Template") ) );
		m_PSTemplateID = ps_template.getID();
		RoleLockImpl role_lock = (RoleLockImpl)
				createNewObj( IRoleLock.class, new RoleLockImpl.CreationData() );
		m_RoleLockID = role_lock.getID();

		m_CatsToRCs = new DirectCollectionField<ICatToRC, CatToRCImpl>( view.getUndoStack() );
	}

	/**
	 * Rebuilds the owner ID from a stored type code and number through TypeMap, then resets each
	 * undo-backed field from its key. The inline category-to-risk-class entries are parsed with
	 * this role's view and ID, so each parsed entry is tied to this role.
	 */
	@Override
	protected void loadFrom( PropertyBag bag )
	{
		m_OwnerID = (IVersionedObject.ID)
				TypeMap.createIDFor( BagReader.Read( bag, "OwnerTypeID", Short.class ),
														 BagReader.Read( bag, "OwnerID", Integer.class ) );
		m_Name.reset( bag, "Name" );
		m_Description.reset( bag, "Description" );
		m_Precedence.reset( bag, "Precedence" );
		m_ReportingPermissions.reset( bag, "ReportingPermissions" );

		m_CatsToRCs.reset( bag, "CatsToRCs", new CatToRCImpl.InputParser( getView(), getID() ) );

		// These four are plain members rather than undo-backed fields, so they are read straight
		// from the bag as a boolean and three integers wrapped in their ID types.
		m_IsRoot = BagReader.Read( bag, "IsRoot", Boolean.class );
		m_CSTemplateID = new ICategorySetTemplate.ID( BagReader.Read( bag, "CSTemplateID", Integer.class ) );
		m_PSTemplateID = new IProtocolSetTemplate.ID( BagReader.Read( bag, "PSTemplateID", Integer.class ) );
		m_RoleLockID = new IRoleLock.ID( BagReader.Read( bag, "RoleLockID", Integer.class ) );

		// The child collections are cleared, not filled, so nothing they held before the reload
		// survives. Their contents are read again through the owner selector when a getter or
		// deleteAll asks for them.
		m_Roles.clear();
		m_Policies.clear();
		m_Categories.clear();
		m_CategorySets.clear();
		m_CatDisps.clear();
		m_ProtocolGroups.clear();
		m_Protocols.clear();
		m_ProtocolSets.clear();
		m_ProtDisps.clear();
		m_YesLists.clear();
		m_FileTypes.clear();
		m_Networks.clear();
		m_DirectoryObjects.clear();
		m_RiskClasses.clear();
		m_Keywords.clear();
		m_RecategorizedUrls.clear();
		m_UnfilteredUrls.clear();
		m_FileExtensionSets.clear();
		m_CategoryNotifications.clear();
		m_ProtocolNotifications.clear();
	}

	/**
	 * The undo-backed fields and the category-to-risk-class list are always handed to writeToBag.
	 * The root flag and the three helper IDs are written only when changes_only is false, as a
	 * boolean and plain integers.
	 */
	public void saveTo( PropertyBag bag, boolean changes_only )
	{
		m_Name.writeToBag( bag, "Name" );
		m_Description.writeToBag( bag, "Description" );
		m_Precedence.writeToBag( bag, "Precedence" );
		m_ReportingPermissions.writeToBag( bag, "ReportingPermissions" );

		m_CatsToRCs.writeToBag( bag, "CatsToRCs", new CatToRCImpl.OutputParser() );

		if( ! changes_only )
		{
			bag.insert( "IsRoot", m_IsRoot );
			bag.insert( "CSTemplateID", m_CSTemplateID.getValue() );
			bag.insert( "PSTemplateID", m_PSTemplateID.getValue() );
			bag.insert( "RoleLockID", m_RoleLockID.getValue() );
		}
	}

	/**
	 * Resolves the owner through the view on each call, so the result can be any versioned object
	 * type recorded by OwnerTypeID.
	 */
	public IVersionedObject getOwner()
	{
		ensureReadable();
		return getView().getObject( m_OwnerID );
	}

	/**
	 * Returns only the text for the view's default language; getLocName gives the full localized
	 * value.
	 */
	public String getName()
	{
		ensureReadable();
		return m_Name.getValue().get( getView().getDefaultLanguage() );
	}

	/**
	 * Replaces the whole stored LocString with one built from this single string, so the previous
	 * value and any per-language texts it held are dropped.
	 */
	public void setName( String name )
	{
		ensureWritable();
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

	/**
	 * Like setName, this replaces the whole localized description with one built from a single
	 * string.
	 */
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

	/**
	 * A root role returns null. Otherwise the owner's numeric value is wrapped as a role ID and
	 * looked up; for example, owner value 42 yields the object with role ID 42, cast to IRole.
	 */
	public IRole getParent()
	{
		ensureReadable();
		return m_IsRoot ? null : (IRole) getView().getObject( new IRole.ID( m_OwnerID.getValue() ) );
	}

	public IRoleLock getLock()
	{
		ensureReadable();
		return (IRoleLock) getView().getObject( m_RoleLockID );
	}

	/**
	 * Sub-roles are the roles whose owner is this role, found through the owner selector; the read
	 * check runs inside getExternalCol.
	 */
	public ICollection<IRole> getSubRoles()
	{
		return getExternalCol( m_Roles, IRole.class );
	}

	public IRole addSubRole( String name, int precedence )
		throws InvalidOperation
	{
		return addSubRole( new LocString( name ), precedence );
	}

	/**
	 * The view runs the new-object constructor above with a CreationData and this role as parent,
	 * and the result is then recorded in m_Roles. Every add method below follows this same
	 * create-then-record pattern with its own creation data.
	 */
	public IRole addSubRole( LocString name, int precedence )
		throws InvalidOperation
	{
		RoleImpl ret = (RoleImpl) createNewObj( IRole.class, new CreationData( name, precedence ) );
		m_Roles.add( ret );
		return ret;
	}

	public int getPrecedence()
	{
		ensureReadable();
		return m_Precedence.getValue();
	}

	public void setPrecedence( int precedence )
	{
		ensureWritable();
		m_Precedence.setValue( precedence );
	}

	public ReportingPermissions getReportingPermissions()
	{
		ensureReadable();
		return m_ReportingPermissions.getValue();
	}

	public void setReportingPermissions( ReportingPermissions permissions )
	{
		ensureWritable();
		m_ReportingPermissions.setValue( permissions );
	}

	public ICollection<INetwork> getNetworks()
	{
		return getExternalCol( m_Networks, INetwork.class );
	}

	public INetwork addNetwork( IPRange range )
		throws InvalidOperation
	{
		NetworkImpl ret = (NetworkImpl) createNewObj( INetwork.class, new NetworkImpl.CreationData( range ) );
		m_Networks.add( ret );
		return ret;
	}

	public ICollection<IDirectoryObject> getDirectoryObjects()
	{
		return getExternalCol( m_DirectoryObjects, IDirectoryObject.class );
	}

	public IDirectoryObject addDirectoryObject( IDirectoryObject.Account account, String path )
		throws InvalidOperation
	{
		DirectoryObjectImpl ret = (DirectoryObjectImpl)
				createNewObj( IDirectoryObject.class, new DirectoryObjectImpl.CreationData( account, path ) );
		m_DirectoryObjects.add( ret );
		return ret;
	}

	public ICollection<IPolicy> getPolicies()
	{
		return getExternalCol( m_Policies, IPolicy.class );
	}

	public IPolicy addPolicy( String name )
		throws InvalidOperation
	{
		return addPolicy( new LocString( name ) );
	}

	public IPolicy addPolicy( LocString name )
		throws InvalidOperation
	{
		PolicyImpl ret = (PolicyImpl) createNewObj( IPolicy.class, new PolicyImpl.CreationData( name ) );
		m_Policies.add( ret );
		return ret;
	}

	public ICollection<ICategory> getCategories()
	{
		return getExternalCol( m_Categories, ICategory.class );
	}

	public ICategory addCategory( ICategory parent, String name, int externalID )
		throws InvalidOperation
	{
		return addCategory( parent, new LocString( name ), externalID );
	}

	public ICategory addCategory( ICategory parent, LocString name, int externalID )
		throws InvalidOperation
	{
		// A null parent is passed as 0. For example, a top-level category gets parent value 0,
		// while a child of the category whose ID value is 7 gets 7.
		CategoryImpl ret = (CategoryImpl) createNewObj( ICategory.class,
																			new CategoryImpl.CreationData( parent!= null ? parent.getID().getValue() : 0,
																																		 name, externalID ) );
		m_Categories.add( ret );
		return ret;
	}

	/**
	 * Unlike the owned-object collections, this list lives inside the role itself and is saved and
	 * loaded with it.
	 */
	public ICollection<ICatToRC> getCatToRCs()
	{
		ensureReadable();
		return m_CatsToRCs.getClientInterface();
	}

	/**
	 * Looks for an existing entry whose category and risk class are the same objects, compared
	 * with ==. A match is switched to Set and returned, so repeated calls with the same pair of
	 * objects do not append a second entry. Otherwise a new Set entry tied to this role is
	 * appended.
	 */
	public ICatToRC setCatToRC( ICategory cat, IRiskClass rc )
	{
		ensureWritable();
		for(CatToRCImpl cat_to_rc : m_CatsToRCs.getValue())
			if (cat_to_rc.getCategory () == cat && cat_to_rc.getRiskClass () == rc)
			{
				cat_to_rc.setAction (CatToRCImpl.Action.Set);
				return cat_to_rc;
			}

		// This point is reached only when no entry matched, and cat.getID() and rc.getID() mean a
		// null category or risk class throws NullPointerException here.
		CatToRCImpl ret = new CatToRCImpl (getView (), getID (), cat.getID(), rc.getID(), CatToRCImpl.Action.Set);
		m_CatsToRCs.add (ret);
		return ret;
	}

	/**
	 * Mirrors setCatToRC. An existing entry for the pair is flipped to Unset rather than removed,
	 * and a missing pair gets a new Unset entry, so the pair stays in the list carrying an Unset
	 * action.
	 */
	public ICatToRC unsetCatToRC( ICategory cat, IRiskClass rc )
	{
		ensureWritable();
		for( CatToRCImpl cat_to_rc : m_CatsToRCs.getValue() )
		{
			if( ( cat_to_rc.getCategory() == cat ) && ( cat_to_rc.getRiskClass() == rc ) )
			{
				cat_to_rc.setAction( CatToRCImpl.Action.Unset );
				return cat_to_rc;
			}
		}

		CatToRCImpl ret = new CatToRCImpl( getView(), getID(), cat.getID(), rc.getID(), CatToRCImpl.Action.Unset);
		m_CatsToRCs.add( ret );
		return ret;
	}

	/**
	 * Removes the entry from the list outright. The argument must be a CatToRCImpl, or the cast
	 * throws ClassCastException.
	 */
	public void removeCatToRC( ICatToRC cat_to_rc )
	{
		ensureWritable();
		m_CatsToRCs.remove( (CatToRCImpl) cat_to_rc );
	}

	public ICollection<IFileType> getFileTypes()
	{
		return getExternalCol( m_FileTypes, IFileType.class );
	}

	public IFileType addFileType( String name, int ext_id )
		throws InvalidOperation
	{
		return addFileType( new LocString( name ), ext_id );
	}

	public IFileType addFileType( LocString name, int ext_id )
		throws InvalidOperation
	{
		FileTypeImpl ret = (FileTypeImpl) 
				createNewObj( IFileType.class, new FileTypeImpl.CreationData( name, ext_id ) );
		m_FileTypes.add( ret );
		return ret;
	}

	public ICollection<IFileExtensionSet> getFileExtensionSets()
	{
		return getExternalCol( m_FileExtensionSets, IFileExtensionSet.class );
	}

	/**
	 * Only the file type's ID goes into the creation data, and a null file type throws
	 * NullPointerException when that ID is read.
	 */
	public IFileExtensionSet addFileExtensionSet( IFileType file_type )
		throws InvalidOperation
	{
		FileExtensionSetImpl ret = (FileExtensionSetImpl)
				createNewObj( IFileExtensionSet.class, new FileExtensionSetImpl.CreationData( file_type.getID() ) );
		m_FileExtensionSets.add( ret );
		return ret;
	}

	public ICollection<IProtocol> getProtocols()
	{
		return getExternalCol( m_Protocols, IProtocol.class );
	}

	public IProtocol addProtocol( IProtocolGroup parent, String name, int externalID )
		throws InvalidOperation
	{
		return addProtocol( parent, new LocString( name ), externalID );
	}

	/**
	 * As with categories, a null parent group is passed as 0, and otherwise the group's ID value
	 * is passed.
	 */
	public IProtocol addProtocol( IProtocolGroup parent, LocString name, int externalID )
		throws InvalidOperation
	{
		ProtocolImpl ret = (ProtocolImpl)
				createNewObj( IProtocol.class, new ProtocolImpl.CreationData( parent != null ? parent.getID().getValue() : 0,
																																			name, externalID ) );
		m_Protocols.add( ret );
		return ret;
	}

	/**
	 * Returns the template created by the new-object constructor, or the one named by CSTemplateID
	 * after a load.
	 */
	public ICategorySetTemplate getCategorySetTemplate()
	{
		ensureReadable();
		return (ICategorySetTemplate) getView().getObject( m_CSTemplateID );
	}

	public ICollection<ICategorySet> getCategorySets()
	{
		ensureReadable();
		return getExternalCol( m_CategorySets, ICategorySet.class );
	}

	public ICategorySet addCategorySet( String name )
		throws InvalidOperation
	{
		return addCategorySet( new LocString( name ) );
	}

	public ICategorySet addCategorySet( LocString name )
		throws InvalidOperation
	{
		CategorySetImpl ret = (CategorySetImpl) createNewObj( ICategorySet.class,
																											new CategorySetImpl.CreationData( name ) );
		m_CategorySets.add( ret );
			return ret;
	}

	public ICollection<ICategoryDisposition> getCategoryDispositions()
	{
		return getExternalCol( m_CatDisps, ICategoryDisposition.class );
	}

	public ICategoryDisposition addCategoryDisposition(	String name,
																											ICategoryDispositionData.Action action,
																											boolean block_keywords, BandwidthOptimization opt )
		throws InvalidOperation
	{
		return addCategoryDisposition( new LocString( name ), action, block_keywords, opt );
	}

	/**
	 * The action, keyword-blocking flag and bandwidth option become the new disposition's starting
	 * state through its creation data.
	 */
	public ICategoryDisposition addCategoryDisposition(	LocString name,
																											ICategoryDispositionData.Action action,
																											boolean block_keywords, BandwidthOptimization opt )
		throws InvalidOperation
	{
		CategoryDispositionImpl ret =
				(CategoryDispositionImpl) createNewObj( ICategoryDisposition.class,
																								new CategoryDispositionImpl.CreationData(
																											name, action, block_keywords, opt ) );
		m_CatDisps.add( ret );
		return ret;
	}

	public ICollection<IProtocolGroup> getProtocolGroups()
	{
		return getExternalCol( m_ProtocolGroups, IProtocolGroup.class );
	}

	public IProtocolGroup addProtocolGroup( String name, int ext_id )
		throws InvalidOperation
	{
		return addProtocolGroup( new LocString( name ), ext_id );
	}

	public IProtocolGroup addProtocolGroup( LocString name, int ext_id )
		throws InvalidOperation
	{
		ProtocolGroupImpl ret = (ProtocolGroupImpl) createNewObj( IProtocolGroup.class,
																												new ProtocolGroupImpl.CreationData( name, ext_id ) );
		m_ProtocolGroups.add( ret );
		return ret;
	}

	/**
	 * Returns the template created with a new role, or the one named by PSTemplateID after a load.
	 */
	public IProtocolSetTemplate getProtocolSetTemplate()
	{
		ensureReadable();
		return (IProtocolSetTemplate) getView().getObject( m_PSTemplateID );
	}

	public ICollection<IProtocolSet> getProtocolSets()
	{
		return getExternalCol( m_ProtocolSets, IProtocolSet.class );
	}

	public IProtocolSet addProtocolSet( String name )
		throws InvalidOperation
	{
		return addProtocolSet( new LocString( name ) );
	}

	public IProtocolSet addProtocolSet( LocString name )
		throws InvalidOperation
	{
		ProtocolSetImpl ret = (ProtocolSetImpl) createNewObj( IProtocolSet.class,
																											new ProtocolSetImpl.CreationData( name ) );
		m_ProtocolSets.add( ret );
		return ret;
	}

	public ICollection<IProtocolDisposition> getProtocolDispositions()
	{
		return getExternalCol( m_ProtDisps, IProtocolDisposition.class );
	}

	public IProtocolDisposition addProtocolDisposition( String name,
																											IProtocolDispositionData.Action action,
																											boolean log, BandwidthOptimization opt )
		throws InvalidOperation
	{
		return addProtocolDisposition( new LocString( name ), action, log, opt );
	}

	/**
	 * The action, logging flag and bandwidth option become the new disposition's starting state
	 * through its creation data.
	 */
	public IProtocolDisposition addProtocolDisposition(	LocString name,
																											IProtocolDispositionData.Action action,
																											boolean log, BandwidthOptimization opt )
		throws InvalidOperation
	{
		ProtocolDispositionImpl ret =
				(ProtocolDispositionImpl) createNewObj( IProtocolDisposition.class,
																								new ProtocolDispositionImpl.CreationData(
																										name, action, log, opt ) );
		m_ProtDisps.add( ret );
		return ret;
	}

	public ICollection<IYesList> getYesLists()
	{
		return getExternalCol( m_YesLists, IYesList.class );
	}

	public IYesList addYesList( String name )
		throws InvalidOperation
	{
		return addYesList( new LocString( name ) );
	}

	public IYesList addYesList( LocString name )
		throws InvalidOperation
	{
		YesListImpl ret = (YesListImpl) createNewObj( IYesList.class, new YesListImpl.CreationData( name ) );
		m_YesLists.add( ret );
		return ret;
	}

	public ICollection<IRiskClass> getRiskClasses()
	{
		return getExternalCol( m_RiskClasses, IRiskClass.class );
	}

	public IRiskClass addRiskClass( String name, int ext_id )
		throws InvalidOperation
	{
		return addRiskClass( new LocString( name ), ext_id );
	}

	public IRiskClass addRiskClass( LocString name, int ext_id )
		throws InvalidOperation
	{
		RiskClassImpl ret = (RiskClassImpl) createNewObj( IRiskClass.class,
																											new RiskClassImpl.CreationData( name, ext_id ) );
		m_RiskClasses.add( ret );
		return ret;
	}

	public ICollection<IKeyword> getKeywords()
	{
		return getExternalCol( m_Keywords, IKeyword.class );
	}

	/**
	 * Only the category's ID is passed on, so cat must not be null. The same holds for the
	 * recategorized URL, unfiltered URL and notification adders below.
	 */
	public IKeyword addKeyword( ICategory cat )
		throws InvalidOperation
	{
		KeywordImpl ret = (KeywordImpl)
				createNewObj( IKeyword.class, new KeywordImpl.CreationData( cat.getID() ) );
		m_Keywords.add( ret );
		return ret;
	}

	public ICollection<IRecategorizedUrl> getRecategorizedUrls()
	{
		return getExternalCol( m_RecategorizedUrls, IRecategorizedUrl.class );
	}

	public IRecategorizedUrl addRecategorizedUrl( ICategory cat )
		throws InvalidOperation
	{
		RecategorizedUrlImpl ret = (RecategorizedUrlImpl)
				createNewObj( IRecategorizedUrl.class, new RecategorizedUrlImpl.CreationData( cat.getID() ) );
		m_RecategorizedUrls.add( ret );
		return ret;
	}

	public ICollection<IUnfilteredUrl> getUnfilteredUrls()
	{
		return getExternalCol( m_UnfilteredUrls, IUnfilteredUrl.class );
	}

	public IUnfilteredUrl addUnfilteredUrl( ICategory cat )
		throws InvalidOperation
	{
		UnfilteredUrlImpl ret = (UnfilteredUrlImpl)
				createNewObj( IUnfilteredUrl.class, new UnfilteredUrlImpl.CreationData( cat.getID() ) );
		m_UnfilteredUrls.add( ret );
		return ret;
	}

	public ICollection<ICategoryNotification> getCategoryNotifications()
	{
		return getExternalCol( m_CategoryNotifications, ICategoryNotification.class );
	}

	public ICategoryNotification addCategoryNotification( ICategory cat )
		throws InvalidOperation
	{
		CategoryNotificationImpl ret = (CategoryNotificationImpl)
				createNewObj( ICategoryNotification.class, new CategoryNotificationImpl.CreationData( cat.getID() ) );
		m_CategoryNotifications.add( ret );
		return ret;
	}

	public ICollection<IProtocolNotification> getProtocolNotifications()
	{
		return getExternalCol( m_ProtocolNotifications, IProtocolNotification.class );
	}

	/**
	 * Only the protocol's ID is passed on, so prot must not be null.
	 */
	public IProtocolNotification addProtocolNotification( IProtocol prot )
		throws InvalidOperation
	{
		ProtocolNotificationImpl ret = (ProtocolNotificationImpl)
				createNewObj( IProtocolNotification.class, new ProtocolNotificationImpl.CreationData( prot.getID() ) );
		m_ProtocolNotifications.add( ret );
		return ret;
	}

	/**
	 * Collects everything the role owns into one bulk operation. The superclass step runs first,
	 * then the two templates and the lock are added by their stored IDs, then every child found
	 * through the owner selector in each collection, sub-roles included.
	 */
	@Override
	protected void beforeDelete( BulkOperationImpl op )
	{
		super.beforeDelete( op );

		// The helpers are not held in any collection field here, so each is fetched by its stored
		// ID and added with addForDelete.
		op.addForDelete( getView().getObject( m_CSTemplateID ) );
		op.addForDelete( getView().getObject( m_PSTemplateID ) );
		op.addForDelete( getView().getObject( m_RoleLockID ) );

		// Owned children, unlike the helpers above, are queued with internalAddForDelete through
		// deleteAll.
		deleteAll( op, m_Roles, IRole.class );
		deleteAll( op, m_Policies, IPolicy.class );
		deleteAll( op, m_Categories, ICategory.class );
		deleteAll( op, m_CategorySets, ICategorySet.class );
		deleteAll( op, m_CatDisps, ICategoryDisposition.class );
		deleteAll( op, m_ProtocolGroups, IProtocolGroup.class );
		deleteAll( op, m_Protocols, IProtocol.class );
		deleteAll( op, m_ProtocolSets, IProtocolSet.class );
		deleteAll( op, m_ProtDisps, IProtocolDisposition.class );
		deleteAll( op, m_YesLists, IYesList.class );
		deleteAll( op, m_FileTypes, IFileType.class );
		deleteAll( op, m_Networks, INetwork.class );
		deleteAll( op, m_DirectoryObjects, IDirectoryObject.class );
		deleteAll( op, m_RiskClasses, IRiskClass.class );
		deleteAll( op, m_Keywords, IKeyword.class );
		deleteAll( op, m_RecategorizedUrls, IRecategorizedUrl.class );
		deleteAll( op, m_UnfilteredUrls, IUnfilteredUrl.class );
		deleteAll( op, m_FileExtensionSets, IFileExtensionSet.class );
		deleteAll( op, m_CategoryNotifications, ICategoryNotification.class );
		deleteAll( op, m_ProtocolNotifications, IProtocolNotification.class );
	}

	/**
	 * Reads the reflected field's value from this instance and casts it to FieldBase. fld must be
	 * a field of this class whose value is a FieldBase, or the cast fails.
	 */
	@Override
	protected FieldBase doGetField( Field fld )
		throws IllegalAccessException
	{
		return (FieldBase) fld.get( this );
	}

	/**
	 * Builds the client-facing collection of one kind of child, limited to objects owned by this
	 * role. Every getter for owned children uses this overload.
	 */
	private <T extends IVersionedObject>
	ICollection<T> getExternalCol(	VersionedObjectExternalCollectionField<T, ?> field,
																	Class<T> cls )
	{
		ensureReadable();
		return field.getClientInterface( getView(), cls, VersionedObjectSelectors.getOwnerSelector( getID() ) );
	}

	/**
	 * Same as the overload above, but with a caller-chosen selector in place of the owner
	 * selector.
	 */
	private <T extends IVersionedObject>
	ICollection<T> getExternalCol(	VersionedObjectExternalCollectionField<T, ?> field,
																	Class<T> cls,
																	VersionedObjectSelector sel )
	{
		ensureReadable();
		return field.getClientInterface( getView(), cls, sel );
	}

	/**
	 * Asks the view to create an object of the given interface type with this role's ID as parent.
	 * Callers cast the returned base object to the concrete class they expect.
	 */
	private <T extends IVersionedObject>
	VersionedObjectBase createNewObj( Class<T> cls, VersionedObjectCreationData data )
		throws InvalidOperation
	{
		ensureReadable();
		return getView().createObject( cls, getID(), data );
	}

	/**
	 * Reads the concrete objects owned by this role from one collection field and queues each on
	 * the bulk operation.
	 */
	private <T extends IVersionedObject, Impl extends VersionedObjectBase>
	void deleteAll( BulkOperationImpl op,
									VersionedObjectExternalCollectionField<T, Impl> col,
									Class<T> cls )
	{
		for( Impl obj : col.getValue( getView(), cls, VersionedObjectSelectors.getOwnerSelector( getID() ) ) )
			op.internalAddForDelete( obj );
	}

	private final LocStringField m_Name;
	private final LocStringField m_Description;
	/**
	 * Set from parent_id for a new role, or from OwnerTypeID and OwnerID on load.
	 */
	private IVersionedObject.ID m_OwnerID;
	private boolean m_IsRoot;
	private final IntField m_Precedence;
	private final ReportingPermissionsField m_ReportingPermissions;
	/**
	 * IDs of the helper objects each role owns. They are set by the new-object constructor or by
	 * loadFrom, and written by saveTo only on a full save.
	 */
	private ICategorySetTemplate.ID m_CSTemplateID;
	private IProtocolSetTemplate.ID m_PSTemplateID;
	private IRoleLock.ID m_RoleLockID;

	/**
	 * Each collection field below holds one kind of owned child. Their contents are read through
	 * the owner selector, and loadFrom clears them all.
	 */
	private final VersionedObjectExternalCollectionField<IRole, RoleImpl>
		m_Roles = new VersionedObjectExternalCollectionField<IRole, RoleImpl>();
	private final VersionedObjectExternalCollectionField<IPolicy, PolicyImpl>
		m_Policies = new VersionedObjectExternalCollectionField<IPolicy, PolicyImpl>();
	private final VersionedObjectExternalCollectionField<ICategory, CategoryImpl>
		m_Categories = new VersionedObjectExternalCollectionField<ICategory, CategoryImpl>();
	private final VersionedObjectExternalCollectionField<ICategorySet, CategorySetImpl>
		m_CategorySets = new VersionedObjectExternalCollectionField<ICategorySet, CategorySetImpl>();
	private final VersionedObjectExternalCollectionField<ICategoryDisposition, CategoryDispositionImpl>
		m_CatDisps = new VersionedObjectExternalCollectionField<ICategoryDisposition, CategoryDispositionImpl>();
	private final VersionedObjectExternalCollectionField<IProtocolGroup, ProtocolGroupImpl>
		m_ProtocolGroups = new VersionedObjectExternalCollectionField<IProtocolGroup, ProtocolGroupImpl>();
	private final VersionedObjectExternalCollectionField<IProtocol, ProtocolImpl>
		m_Protocols = new VersionedObjectExternalCollectionField<IProtocol, ProtocolImpl>();
	private final VersionedObjectExternalCollectionField<IProtocolSet, ProtocolSetImpl>
		m_ProtocolSets = new VersionedObjectExternalCollectionField<IProtocolSet, ProtocolSetImpl>();
	private final VersionedObjectExternalCollectionField<IProtocolDisposition, ProtocolDispositionImpl>
		m_ProtDisps = new VersionedObjectExternalCollectionField<IProtocolDisposition, ProtocolDispositionImpl>();
	private final VersionedObjectExternalCollectionField<IFileType, FileTypeImpl>
		m_FileTypes = new VersionedObjectExternalCollectionField<IFileType, FileTypeImpl>();
	private final VersionedObjectExternalCollectionField<IYesList, YesListImpl>
		m_YesLists = new VersionedObjectExternalCollectionField<IYesList, YesListImpl>();
	private final VersionedObjectExternalCollectionField<INetwork, NetworkImpl>
		m_Networks = new VersionedObjectExternalCollectionField<INetwork, NetworkImpl>();
	private final VersionedObjectExternalCollectionField<IDirectoryObject, DirectoryObjectImpl>
		m_DirectoryObjects = new VersionedObjectExternalCollectionField<IDirectoryObject, DirectoryObjectImpl>();
	private final VersionedObjectExternalCollectionField<IRiskClass, RiskClassImpl>
		m_RiskClasses = new VersionedObjectExternalCollectionField<IRiskClass, RiskClassImpl>();
	private final VersionedObjectExternalCollectionField<IKeyword, KeywordImpl>
		m_Keywords = new VersionedObjectExternalCollectionField<IKeyword, KeywordImpl>();
	private final VersionedObjectExternalCollectionField<IRecategorizedUrl, RecategorizedUrlImpl>
		m_RecategorizedUrls = new VersionedObjectExternalCollectionField<IRecategorizedUrl, RecategorizedUrlImpl>();
	private final VersionedObjectExternalCollectionField<IUnfilteredUrl, UnfilteredUrlImpl>
		m_UnfilteredUrls = new VersionedObjectExternalCollectionField<IUnfilteredUrl, UnfilteredUrlImpl>();
	private final VersionedObjectExternalCollectionField<IFileExtensionSet, FileExtensionSetImpl>
		m_FileExtensionSets = new VersionedObjectExternalCollectionField<IFileExtensionSet, FileExtensionSetImpl>();
	private final VersionedObjectExternalCollectionField<ICategoryNotification, CategoryNotificationImpl>
		m_CategoryNotifications = new VersionedObjectExternalCollectionField<ICategoryNotification, CategoryNotificationImpl>();
	private final VersionedObjectExternalCollectionField<IProtocolNotification, ProtocolNotificationImpl>
		m_ProtocolNotifications = new VersionedObjectExternalCollectionField<IProtocolNotification, ProtocolNotificationImpl>();

	/**
	 * Inline, undo-backed list of category-to-risk-class entries. It is parsed on load and written
	 * on every save.
	 */
	private final DirectCollectionField<ICatToRC, CatToRCImpl> m_CatsToRCs;
}
