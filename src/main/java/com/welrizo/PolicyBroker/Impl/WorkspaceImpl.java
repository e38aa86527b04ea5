package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.AuditRecord;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IAcl;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.ILibraryExtension;
import com.welrizo.PolicyBroker.IPropertyMap;
import com.welrizo.PolicyBroker.ISequence;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IView;
import com.welrizo.PolicyBroker.IWorkspace;
import com.welrizo.PolicyBroker.Identity;
import com.welrizo.wfc.locale.LangID;
import com.welrizo.wfc.secure.Password;

import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Workspace is an entry point into PolicyBroker.
 * @see WorkspaceFactory
 */
public final class WorkspaceImpl implements IWorkspace
{
    /**
     * Construct Workspace over a new Database connection
     */
    public WorkspaceImpl(String host, int port, String username, Password pwd, Identity as_user, String desc, LangID def_lang, Map<String,ILibraryExtension> extension_libs)
    {
        m_DefLangID = def_lang;
        m_Database = new Database(host, port, username, pwd, as_user, desc, extension_libs);
        m_Background = new WorkspaceBackground(this);
    }

    /** Destroys workspace */
    public void destroy()
    {
        // The background worker is stopped before the database it works over is torn down, so it
        // never runs against a destroyed connection.
        m_Background.destroy();
        m_Database.destroy();
        // Clearing the field is what marks the workspace destroyed; isDestroyed and finalize rely
        // on it being null only after destroy.
        m_Database = null;
    }

    /** Checks if this workspace is destroyed */
    public boolean isDestroyed()
    {
        return m_Database == null;
    }

    /**
     * Safety net for a workspace dropped without destroy: logs the creation trace so the leaking
     * caller can be found, then releases the resources anyway.
     */
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // Skips a second destroy when the owner already called it, since destroy dereferences the
        // database and would throw on null.
        if (!isDestroyed())
        {
            Logger.getLogger("global").log(Level.SEVERE, "WorkspaceImpl not destroyed", m_CallerTrace);
            // but do destroy
            destroy();
        }
    }

    /**
     * Creates a new View.
     * @param view_id - specify 0 here to open the Last View.
     * @return the view that is created
     */
    public IView createView(int view_id)
    {
        // open last view
        if ( view_id == 0 )
        {
            // A zero id is replaced by the database's current view before the lookup.
            view_id = getLastViewID(m_Database);
        }

        // Loads the view's stored fields; the view shares this workspace's database rather than
        // opening its own.
        PropertyBag fields = m_Database.getObject(new IView.ID(view_id));
        return new ViewImpl(this, m_Database, fields);
    }

    /**
     * Event Processing
     * @param on
     * @param listener
     */
    public void subscribe(boolean on, INotify listener)
    {
        m_Background.subscribe(on, listener);
    }

    // "internal" functions
    /*package*/void registerChangelist(boolean on, int changelistID)
    {
        m_Background.registerChangelist(on, changelistID);
    }
    
    /*package*/void registerView(boolean on, int viewID)
    {
        m_Background.registerView(on, viewID);
    }

    /** Create empty ACL */
    public IAcl createAcl()
    {
        return new AclImpl();
    }

    /** Get ACL for object */
    public IAcl getAclFor(IVersionedObject.ID id)
    {
        return m_Database.getAclFor(id.getValue());
    }

    /** Set ACL for object */
    public void setAclFor(IVersionedObject.ID id, IAcl acl)
    {
        // Only ACLs made by createAcl or returned from this workspace are accepted; any other IAcl
        // implementation fails the cast with ClassCastException.
        m_Database.setAclFor(id.getValue(), (AclImpl) acl);
    }

    /** Modify ACL */
    public void updateAclFor(IVersionedObject.ID id, IAcl add_acl, IAcl remove_acl)
    {
        // Both ACLs go through the same cast, so each must come from this workspace.
        m_Database.updateAclFor(id.getValue(), (AclImpl) add_acl, (AclImpl) remove_acl);
    }

    /** Get the number of audit records for a given timespan */
    public int getAuditRecordsCount(Date first, Date last)
    {
        return m_Database.getAuditRecordsCount(first, last);
    }

    /** Get Audit Records for a given timespan */
    public ISequence<AuditRecord> getAuditRecords(Date first, Date last, int page_num, int page_size)
    {
        return m_Database.getAuditRecords(first, last, page_num, page_size);
    }

    /** Add an audit record for a user action */
    public void audit(String user, String action)
    {
        AuditRecordImpl rec = new AuditRecordImpl(user, action);
        m_Database.addAuditRecord(rec);
    }

    /** Get roles of the current user */
    public ICollection<Integer> getMyUserRoles()
    {
        return m_Database.getMyUserRoles();
    }

    /** Create empty PropertyMap */
    public IPropertyMap createPropertyMap()
    {
        return new PropertyMapImpl ();
    }

    /** Get Globals Map */
    public IPropertyMap getGlobals()
    {
        // Each call builds a fresh map read from the database; edits to it are not stored until
        // passed to setGlobals.
        return new PropertyMapImpl (m_Database);
    }

    /** Set Globals Map */
    public void setGlobals(IPropertyMap globals)
    {
        // Accepts only maps made by createPropertyMap or getGlobals; other IPropertyMap
        // implementations fail the cast.
        PropertyMapImpl impl = (PropertyMapImpl) globals;
        impl.saveTo(m_Database);
    }

    public Database getDatabase()
    {
        // Returns null once the workspace is destroyed.
        return m_Database;
    }

    public LangID getDefaultLanguage()
    {
        return m_DefLangID;
    }

    // ------------------------- (a utility) -----------------------------------

    private static int getLastViewID(Database db)
    {
        return db.getCurrentViewID();
    }

    // ------------------------- data ------------------------------------------

    private final Throwable m_CallerTrace = new Throwable("WorkspaceImpl creation");

    /**
     * Captured at construction so finalize can show where an undestroyed workspace was created.
     */
    private final LangID m_DefLangID;
    private Database m_Database;    // non-null before "destroy"
    private final WorkspaceBackground m_Background;
}
