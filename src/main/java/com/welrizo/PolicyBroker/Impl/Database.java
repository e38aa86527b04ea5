/*
 * Wraps one datastore session for one user. The constructor opens the datastore, checks that the
 * framework and each extension library support the database's schema versions, and logs on,
 * keeping the session token and the user's role IDs. Each datastore operation after logon runs
 * inside the same retry loop, which passes every DBException to handleException. A bad token leads
 * to a fresh logon and another attempt, and any other failure is thrown. The owner must call
 * destroy, which logs off and releases the datastore; finalize only reports and cleans up an
 * instance that was never destroyed.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.AddResult;
import com.welrizo.PolicyBroker.Common.AddResultList;
import com.welrizo.PolicyBroker.Common.AuthToken;
import com.welrizo.PolicyBroker.Common.CheckoutResult;
import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.ConfigurationException;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.ILibraryExtension;
import com.welrizo.PolicyBroker.IMustDestroy;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.Identity;
import com.welrizo.PolicyBroker.Library;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.PolicyBroker.PolicyDB.CommException;
import com.welrizo.PolicyBroker.PolicyDB.DBException;
import com.welrizo.PolicyBroker.PolicyDB.DatastoreFactory;
import com.welrizo.PolicyBroker.PolicyDB.IDatastore;
import com.welrizo.PolicyBroker.PolicyDB.ServerException;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.SecurityException;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.CollectionImpl;
import com.welrizo.wfc.secure.Password;
import com.welrizo.wfc.strings.Tokenizer;

import java.lang.management.ManagementFactory;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Database implements IMustDestroy
{
  /**
   * Stack captured at construction; finalize logs it so that a leaked instance can be traced to
   * where it was created.
   */
  private final Throwable m_CallerTrace;
  
  /**
   * Set to null by destroy, and isDestroyed tests exactly this, so no datastore call is valid
   * after destroy.
   */
  private IDatastore m_Datastore;
  private final String m_Username;
  private final Password m_Password;
  private final Identity m_AsUser;
  private final String m_Description;
  
  /**
   * Session token: null until logon succeeds, replaced by each re-logon that handleException
   * starts, and passed to every datastore call after logon.
   */
  private AuthToken m_Token;
  /**
   * Role IDs reported by the last successful logon; each logon clears and refills this set.
   */
  private HashSet<Integer> m_UserRoleIDs;
  
  Database (final String host, final int port, final String username, final Password pwd, 
            final Identity as_user, final String desc, final Map<String, ILibraryExtension> extension_libs)
  {
    m_CallerTrace = new Throwable ("Database creation");
    try
    {
      // If creation fails there is nothing to release yet, so the failure is only translated, by
      // kind, into OutOfSyncException.
      m_Datastore = DatastoreFactory.CreateDatastore (host, port);
    }
    catch (CommException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.CommProblem, ex);
    }
    catch (ServerException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.ServerProblem, ex);
    }
    
    m_Username = username;
    // Built from pwd and reused by every logon, including the re-logons after a bad token.
    m_Password = new Password (pwd);
    m_AsUser = as_user;
    m_Description = desc;
 
    m_Token = null;
    m_UserRoleIDs = new HashSet<Integer>();

    // The schema check runs before logon, so incompatible versions fail with
    // ConfigurationException before any session is opened. On either failure the datastore is
    // destroyed here, since the caller never gets this object to destroy.
    try
    {
      validateSchemaVersion (extension_libs);
      logon();
    }
    catch (RuntimeException ex)
    {
      destroy();
      throw ex;
    }
  }

  @Override 
  public void destroy()
  {
    // Logoff is attempted only with a real session token; a failure there is logged, not thrown,
    // so the datastore below is still released.
    if (m_Token != null && !m_Token.isNull())
    {
      try
      {
        m_Datastore.logoff (m_Token);//may throw
      }
      catch (Exception ex)
      {
        Logger.getLogger ("global").log (Level.INFO, "Exception while logging off " + ex);
      }
    }
    
    m_Datastore.destroy();
    m_Datastore = null;
  }
  @Override 
  public boolean isDestroyed()
  {
    return m_Datastore == null;
  }
  @Override
  protected void finalize() throws Throwable
  {
    super.finalize();
    // Safety net only: an undestroyed instance is reported at SEVERE with its creation stack and
    // then destroyed.
    if (!isDestroyed())
    {
      Logger.getLogger ("global").log (Level.SEVERE, "WorkspaceImpl not destroyed", m_CallerTrace);
      destroy();
    }
  }
  
  int getCurrentViewID()
  {
    // Retry pattern used by the datastore calls below: handleException gets the attempt number and
    // either throws or logs on again, and then the loop tries again. For example, a bad token on
    // attempts 1 and 2 causes two re-logons, and a third bad token ends with ServerUnstable, so
    // the call is made at most three times.
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.getCurrentViewID (m_Token);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }
  
  int getRootObjectID()
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.getRootObjectID (m_Token);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }
  
  PropertyBag getObject (final IPersistentObject.ID id)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        // The ID supplies both the type and the numeric value that the datastore looks up.
        return m_Datastore.getObject (m_Token, id.getType(), id.getValue());
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }    
  }
  
  PropertyBagList getVersionedObjects (final ViewImpl view, final Class<? extends IPersistentObject> cls)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        // The view's ID and the type ID that TypeMap gives for cls together select which objects
        // come back.
        return m_Datastore.getVersionedObjects (m_Token, view.getID().getValue(), TypeMap.getTypeIdOf(cls));
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }        
  }
  
  private String getDescription()
  {
    // Builds an XML changelist description with every value XML-escaped; with m_AsUser set,
    // username holds the impersonated identity's value rather than the logon name, and process
    // comes from the runtime MXBean's name.
    String s = "<changelist>";
    s += "<username>" + (m_AsUser != null ? Tokenizer.EscapeXML (m_AsUser.getValue()) : Tokenizer.EscapeXML (m_Username)) + "</username>";
    s += "<desc>" + Tokenizer.EscapeXML (m_Description) + "</desc>";
    s += "<process>" + Tokenizer.EscapeXML (ManagementFactory.getRuntimeMXBean().getName()) + "</process>";
    s += "</changelist>";
    return s;
  }
    
  PropertyBag allocChangelist (final ViewImpl view)
  {
    // Built once before the loop, so every retry sends the same description.
    final String desc = getDescription();
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.allocChangelist (m_Token, view.getID().getValue(), desc);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }        
  }
  void freeChangelist (final int changelist_id)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        m_Datastore.freeChangelist (m_Token, changelist_id);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }      
  }
  void advanceChangelist (final int changelist_id, final int view_id)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        m_Datastore.advanceChangelist (m_Token, changelist_id, view_id);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }      
  }
  int setCheckPoint (final int changelist_id)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.setCheckPoint (m_Token, changelist_id);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }    
  }
  CheckoutResult perform (final int changelist_id, final CheckoutData chk)
  {
    // When all three checkout lists are empty there is nothing to send, so null is returned
    // without a datastore call; callers must handle null.
    if (chk.getCORList().Size() == 0 && chk.getCOEList().Size() == 0 && chk.getCODList().Size() == 0)
    {
      return null;
    }
    
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.perform (m_Token, changelist_id, chk.getCORList(), chk.getCOEList(), chk.getCODList());
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }      
  }
  int checkin (final int changelist_id, final Submission sub)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        // The submission's creates, changes and deletes go in one call, and the datastore's int
        // result is returned as is.
        return m_Datastore.checkin (m_Token, changelist_id, sub.getCreates(), sub.getChanges(), sub.getDeletes());
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }      
  }
  void undo (final int changelist_id, final int checkpoint)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        m_Datastore.undoCheckouts (m_Token, changelist_id, checkpoint);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }      
  }
  
 AddResult checkOutForAdd (final int changelist_id, final int owner_id, final short type_id, final int ext_id)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.checkOutForAdd (m_Token, changelist_id, owner_id, type_id, ext_id);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
  }
  
  AddResultList reserveForAdd (final int changelist_id, final int owner_id, final short type_id, final int count) 
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.reserveForAdd (m_Token, changelist_id, owner_id, type_id, count);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
  }
  
  PropertyBagList clientPing (final int changes_view_id, final Set<Integer> views_to_ping, final Set<Integer> clists_to_ping)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.clientPing (m_Token, changes_view_id, views_to_ping, clists_to_ping);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
    
  }
  
  AclImpl getAclFor (final int id)
  {    
    for (int i = 1; true; ++i)
    {
      try
      {
        final PropertyBagList list = m_Datastore.getAclFor (m_Token, id);
        return new AclImpl (list);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
    
  }
  void setAclFor (final int id, final AclImpl acl)
  {    
    for (int i = 1; true; ++i)
    {
      try
      {
        // The list is built inside the try, so each retry starts from a fresh list instead of
        // adding acl's entries again to one already filled.
        final PropertyBagList list = new PropertyBagList();
        acl.saveTo (list);
        m_Datastore.setAclFor (m_Token, id, list);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
    
  }
  void updateAclFor (final int id, final AclImpl addAcl, final AclImpl removeAcl)
  {    
    for (int i = 1; true; ++i)
    {
      try
      {
        // As in setAclFor, both lists are rebuilt on every attempt.
        final PropertyBagList add_list = new PropertyBagList();
        addAcl.saveTo (add_list);
        final PropertyBagList remove_list = new PropertyBagList();
        removeAcl.saveTo (remove_list);
        m_Datastore.updateAclFor (m_Token, id, add_list, remove_list);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }          
    
  }
  
  
  public int getAuditRecordsCount(final Date start_date, final Date end_date)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.getAuditRecordsCount (m_Token, start_date, end_date );
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }  
  
  public AuditRecordSeqImpl getAuditRecords(final Date start_date, final Date end_date, final int page_num, final int page_size)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        PropertyBagList list = m_Datastore.getAuditRecords (m_Token, start_date, end_date, page_num, page_size);
        return new AuditRecordSeqImpl (list);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }  
  
  public void addAuditRecord(final AuditRecordImpl rec)
  {
    // The bag is filled once, with changes_only false, and the same bag is resent on each retry.
    PropertyBag bag = new PropertyBag();
    rec.saveTo (bag,false);
    
    for (int i = 1; true; ++i)
    {
      try
      {
        m_Datastore.addAuditRecord (m_Token, bag);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }  
  
  public ICollection<Integer> getMyUserRoles()
  {
    // Exposes the role IDs from the most recent logon; a re-logon inside any retry loop refreshes
    // them.
    return new CollectionImpl<Integer,Integer,RuntimeException> (m_UserRoleIDs, null);
  }
  
  public PropertyBag getGlobals()
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        return m_Datastore.getGlobals (m_Token);
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }
  
  public void setGlobals (final PropertyBag vals)
  {
    for (int i = 1; true; ++i)
    {
      try
      {
        m_Datastore.setGlobals (m_Token, vals);
        return;
      }
      catch (DBException ex)
      {
        handleException (ex, i);
      }
    }
  }
  
  private void logon()
  {
    try
    {
      final IDatastore.LogonResult res;
      // Impersonation path: the logon user's own credentials are sent together with the target
      // identity's value and membership as the AsUser and Membership properties.
      if (m_AsUser != null)
      {
        final PropertyBag properties = new PropertyBag();
        properties.insert ("AsUser", m_AsUser.getValue());
        properties.insert ("Membership", m_AsUser.getMembership());
        res = m_Datastore.logonAs (m_Username, m_Password, properties);
      }
      else
      {
        res = m_Datastore.logon (m_Username, m_Password);
      }
      m_Token = res.Token;
      // A null token means the credentials were rejected; this check comes before the roles are
      // touched, so a failed logon leaves the previous role set in place.
      if (m_Token.isNull())
      {
        throw new SecurityException (SecurityException.ErrorCode.InvalidUsernameOrPassword);
      }
      m_UserRoleIDs.clear();
      // Role IDs come from the UserRoleIDs property of the logon result as an int array;
      // duplicates collapse into one entry in the set.
      final int[] ids = BagReader.Read (res.Properties, "UserRoleIDs", int[].class); 
      for (final int id : ids)
      {
        m_UserRoleIDs.add (id);
      }
    }
    catch (CommException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.CommProblem, ex);
    }
    catch (ServerException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.ServerProblem, ex);
    }
  }
  
  
  private void validateSchemaVersion (final Map<String, ILibraryExtension> extension_libs)
  {    
    try
    {
      final ComponentVersion ver = m_Datastore.getDatabaseVersion();
      final ComponentVersion my_ver = Library.getComponentVersion();

      String buf;
      
      buf = "";
      buf += "\nFramework Version:\n" + my_ver.toString();
      buf += "\nDatabase Version:\n" + ver.toString();      
      
      // The framework's DBSchema and DBCommon requirements must both match the database version;
      // either mismatch fails with both version strings in the message.
      if (!my_ver.reqMatches ("DBSchema", ver) || !my_ver.reqMatches ("DBCommon", ver))
      {
        String ERROR = "The Policy Broker Framework and Welrizo Policy Database versions are incompatible.";
        ERROR += buf;
        throw new ConfigurationException (ERROR);
      }
            
      // Each extension library, keyed by its schema name, must also be matched by the database
      // version, checked one by one, and the first mismatch stops the check.
      for (final Map.Entry<String, ILibraryExtension> lib : extension_libs.entrySet())
      {
        final String schema = lib.getKey();
        final ILibraryExtension ext = lib.getValue();
        ComponentVersion lib_ver;
        try
        {
          lib_ver = ((ILibraryExtension.Ver2)ext).getVersion();
        }
        catch (ClassCastException ex)
        {
          if (schema.equals("DBWSE"))//v7 backwards compatibility hack
          {
            ComponentVersion.SpecDescriptor[] specs = {new ComponentVersion.SpecDescriptor ("DBWSE", 1, 1, 1)};
            lib_ver = new ComponentVersion (7, 0, 0, 0, specs);
          }
          else throw ex;
        }
   
        // buf is reset so that the message names only this library and the database.
        buf = "";
        buf += "\n" + ext.getClass().getName() + " Version:\n" + lib_ver.toString();      
        buf += "\nDatabase Version:\n" + ver.toString();      

        if (!lib_ver.reqMatches (schema, ver))
        {
          String ERROR = "The server schema " + schema.toString() + " is not supported by the Welrizo Policy Database.";
          ERROR += buf;
          throw new ConfigurationException (ERROR);
        }
      }
    }
    catch (CommException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.CommProblem, ex);
    }
    catch (ServerException ex)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.ServerProblem, ex);
    }    
  }

  private void handleException (final DBException ex, final int retry_count)
  {
    // Communication failures are not retried.
    if (ex instanceof CommException)
    {
      throw new OutOfSyncException (OutOfSyncException.ErrorCode.CommProblem, ex);
    }
    else if (ex instanceof ServerException)
    {
      final ServerException sex = (ServerException)ex;
      // AccessDenied becomes a SecurityException at once, with no retry.
      if (sex.getType() == ServerException.Type.AccessDenied)
      {
        throw new SecurityException (SecurityException.ErrorCode.AccessDenied);        
      }
      else if (sex.getType() == ServerException.Type.BadToken)
      {
        // Only a bad token is retried: on attempts 1 and 2 this logs on again and returns so that
        // the caller's loop repeats, and attempt 3 gives up. logon itself may throw, which also
        // ends the caller's loop.
        if (retry_count == 3)
        {
          throw new OutOfSyncException (OutOfSyncException.ErrorCode.ServerUnstable);
        }
        else
        {
          logon();
        }
      }
      else throw new OutOfSyncException (OutOfSyncException.ErrorCode.ServerProblem, sex);
    }
    else throw new ProgrammerError ("unexpected DBException subtype", ex);
  }
}
