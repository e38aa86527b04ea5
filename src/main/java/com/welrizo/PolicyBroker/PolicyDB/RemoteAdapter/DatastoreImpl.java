/*
 * Client-side datastore that forwards each remote operation to a server through pooled Axis2
 * web-service proxies. Most operations borrow a proxy, encode their arguments in XDR order into a
 * Param buffer, and send that buffer as hex binary with a method name through call. They decode
 * the reply stream into the result type and return the proxy in a finally block. Failures go
 * through translateException, which rethrows them as CommException or ServerException. The
 * constructor checks protocol compatibility and caches the database version. Callers must call
 * destroy when done, and finalize logs any instance that was never destroyed.
 */
package com.welrizo.PolicyBroker.PolicyDB.RemoteAdapter;

import com.welrizo.PolicyBroker.Common.AddResult;
import com.welrizo.PolicyBroker.Common.AddResultList;
import com.welrizo.PolicyBroker.Common.AuthToken;
import com.welrizo.PolicyBroker.Common.CheckoutResult;
import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutList;
import com.welrizo.PolicyBroker.Common.ObjectCreate;
import com.welrizo.PolicyBroker.Common.ObjectDelete;
import com.welrizo.PolicyBroker.Common.ObjectModify;
import com.welrizo.PolicyBroker.Common.ObjectUpdateList;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.Common.XDRInputStream;
import com.welrizo.PolicyBroker.Common.XDROutputStream;
import static com.welrizo.PolicyBroker.Common.XDRWriter.Write;
import com.welrizo.PolicyBroker.Library;
import com.welrizo.PolicyBroker.PolicyDB.CommException;
import com.welrizo.PolicyBroker.PolicyDB.IDatastore;
import com.welrizo.PolicyBroker.PolicyDB.ServerException;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub.Call;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub.ComplexType;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub.Response;
import com.welrizo.PolicyBroker.service.ServerExceptionFaultException;
import com.welrizo.wfc.secure.Password;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ConnectException;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.axis2.AxisFault;
import org.apache.axis2.databinding.types.HexBinary;

/**
 * Implements IDatastore by remote procedure calls. Argument order in each method is the wire order
 * the server decodes, so parameters must not be reordered or inserted without a matching server
 * change.
 */
public final class DatastoreImpl implements IDatastore
{
    /**
     * Pool that supplies and takes back proxies. It is set to null by destroy, which is how
     * isDestroyed detects teardown. Any operation after destroy would dereference null.
     */
    private ProxyPool m_Pool;
    
    /**
     * Captures the constructing stack when the object is created, so finalize can log where a
     * leaked instance was made rather than where it was collected.
     */
    private final Throwable m_CallerTrace = new Throwable("DatastoreImpl creation");
    
    /**
     * Releases the pool's proxies. It must be called at most once, because a second call would
     * dereference the already-nulled m_Pool.
     */
    public void destroy()
    {
        m_Pool.destroy();
        m_Pool = null;
    }
    
    /**
     * True after destroy, including a constructor that failed and cleaned up after itself.
     */
    public boolean isDestroyed()
    {
        return m_Pool == null;
    }
    
    /**
     * Safety net for callers that forget destroy. It logs the creation trace at SEVERE level and
     * then releases the pool itself.
     */
    protected void finalize() throws Throwable
    {
        // Object.finalize does nothing, so calling it first changes no behaviour. The cleanup
        // below still runs after it.
        super.finalize();
        
        if (!isDestroyed())
        {
            Logger.getLogger("global").log(Level.SEVERE, "DatastoreImpl not destroyed", m_CallerTrace);
            destroy();
        }
    }
    
    /**
     * Connects to host and port, then verifies that the server speaks a compatible protocol before
     * the object can be used.
     */
    public DatastoreImpl(String host, int port) throws CommException, ServerException
    {
        m_Pool = new ProxyPool(host, port);
        try
        {
            // This also fills m_DatabaseVersion, which getDatabaseVersion later returns without a
            // network call.
            checkRemoteVersion();
        }
        catch (CommException ex)
        {
            // Tearing down the pool before rethrowing means a half-built object holds no proxies.
            // Because isDestroyed is then true, its finalize will not log it as leaked.
            destroy();
            throw ex;
        }
        catch (ServerException ex)
        {
            destroy();
            throw ex;
        }
    }


    /**
     * Sends username then password. The reply holds an AuthToken followed by a PropertyBag, and
     * they must be read in that order from the one stream.
     */
    public LogonResult logon(String username, Password password) throws CommException, ServerException
    {
        // Extract happens before the try. If it fails, there is no proxy to return and the finally
        // block is not entered.
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, username);
            Write(param, password);
            XDRInputStream instr = call(proxy, "Logon", param);
            LogonResult ret = new LogonResult();
            // The token is decoded first because it sits first in the reply. The PropertyBag
            // constructor continues from where AuthToken stopped reading.
            ret.Token = new AuthToken(instr);
            ret.Properties = new PropertyBag(instr);
            return ret;
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            // The proxy goes back to the pool on success and on every exception path. Without
            // this, each failed call would permanently shrink the pool.
            m_Pool.Return(proxy);
        }
    }

    /**
     * Same as logon, with an extra PropertyBag written after the password. The reply layout is
     * identical: a token, then properties.
     */
    public LogonResult logonAs(String username, Password password, PropertyBag properties) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, username);
            Write(param, password);
            Write(param, properties);
            XDRInputStream instr = call(proxy, "LogonAs", param);
            LogonResult ret = new LogonResult();
            ret.Token = new AuthToken(instr);
            ret.Properties = new PropertyBag(instr);
            return ret;
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Only the token is sent. The reply stream is ignored, so any payload the server returns is
     * discarded.
     */
    public void logoff(AuthToken token) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            call(proxy, "Logoff", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends the token and decodes the whole reply as one PropertyBag.
     */
    public PropertyBag getGlobals(AuthToken token) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            XDRInputStream instr = call(proxy, "GetGlobals", param);
            return new PropertyBag(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends the token followed by the bag of values. A successful reply carries nothing that is
     * read.
     */
    public void setGlobals(AuthToken token, PropertyBag vals) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, vals);
            call(proxy, "SetGlobals", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * The reply is a single XDR int read directly from the stream.
     */
    public int getCurrentViewID(AuthToken token) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            XDRInputStream instr = call(proxy, "GetCurrentViewID", param);
            return instr.readInt();
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Same shape as getCurrentViewID: send the token, read one int back.
     */
    public int getRootObjectID(AuthToken token) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            XDRInputStream instr = call(proxy, "GetRootObjectID", param);
            return instr.readInt();
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * type_id is a short, so the short overload of Write is chosen. The wire width of this
     * argument therefore differs from that of the int object_id.
     */
    public PropertyBag getObject(AuthToken token, short type_id, int object_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, type_id);
            Write(param, object_id);
            XDRInputStream instr = call(proxy, "GetObject", param);
            return new PropertyBag(instr); 
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * view_id is written before type_id, the reverse of getObject's order of type then id. The
     * wire order follows this method's signature.
     */
    public PropertyBagList getVersionedObjects(AuthToken token, int view_id, short type_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, view_id);
            Write(param, type_id);
            XDRInputStream instr = call(proxy, "GetVersionedObjects", param);
            return new PropertyBagList(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * The client description string goes last. The server's reply is decoded as one PropertyBag.
     */
    public PropertyBag allocChangelist(AuthToken token, int view_id, String client_desc) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, view_id);
            Write(param, client_desc);
            XDRInputStream instr = call(proxy, "AllocChangelist", param);
            return new PropertyBag(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends the token and changelist id. No reply data is read.
     */
    public void freeChangelist(AuthToken token, int changelist_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            call(proxy, "FreeChangelist", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Identical wire shape to freeChangelist and differs only in the method name sent.
     */
    public void touchChangelist(AuthToken token, int changelist_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);            
            call(proxy, "TouchChangelist", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends changelist_id before view_id. A successful reply carries nothing that is read.
     */
    public void advanceChangelist(AuthToken token, int changelist_id, int view_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, view_id);
            call(proxy, "AdvanceChangelist", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Returns the single int the server replies with.
     */
    public int setCheckPoint(AuthToken token, int changelist_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            XDRInputStream instr = call(proxy, "SetCheckPoint", param);
            return instr.readInt();
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * The three checkout lists are written in parameter order cor, coe, cod after the token and
     * changelist id. The reply is decoded into a CheckoutResult.
     */
    public CheckoutResult perform(AuthToken token, int changelist_id,
            ObjectCheckoutList cor, ObjectCheckoutList coe,
            ObjectCheckoutList cod) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, cor);
            Write(param, coe);
            Write(param, cod);
            XDRInputStream instr = call(proxy, "Perform", param);
            return new CheckoutResult(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Create, modify and delete lists are written in that order. The server's answer is read as a
     * single int.
     */
    public int checkin(AuthToken token, int changelist_id,
            ObjectUpdateList<ObjectCreate> creates,
            ObjectUpdateList<ObjectModify> changes,
            ObjectUpdateList<ObjectDelete> deletes) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, creates);
            Write(param, changes);
            Write(param, deletes);
            XDRInputStream instr = call(proxy, "Checkin", param);
            return instr.readInt();
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends token, changelist id and checkpoint in that order. No reply data is read.
     */
    public void undoCheckouts(AuthToken token, int changelist_id, int checkpoint) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, checkpoint);            
            call(proxy, "UndoCheckouts", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Owner, type and ext ids follow the changelist id. type_id again uses the short overload, and
     * the reply is decoded as one AddResult.
     */
    public AddResult checkOutForAdd(AuthToken token, int changelist_id, int owner_id, short type_id, int ext_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, owner_id);
            Write(param, type_id);
            Write(param, ext_id);
            XDRInputStream instr = call(proxy, "CheckOutForAdd", param);
            return new AddResult(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Same argument layout as checkOutForAdd, except the last int is a count. The reply is decoded
     * as an AddResultList.
     */
    public AddResultList reserveForAdd(AuthToken token, int changelist_id, int owner_id, short type_id, int count) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changelist_id);
            Write(param, owner_id);
            Write(param, type_id);
            Write(param, count);
            XDRInputStream instr = call(proxy, "ReserveForAdd", param);
            return new AddResultList(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Makes no call of its own. It delegates to clientPing with two empty sets, so the server
     * receives a ClientPing request that names no views or changelists.
     */
    public PropertyBagList getChangesSince(AuthToken token, int view_id) throws CommException, ServerException
    {
        return clientPing(token, view_id, Collections.<Integer>emptySet(), Collections.<Integer>emptySet());
    }

    /**
     * Sends the object id and decodes the ACL entries as a PropertyBagList.
     */
    public PropertyBagList getAclFor(AuthToken token, int object_id) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, object_id);
            XDRInputStream instr = call(proxy, "GetAclFor", param);
            return new PropertyBagList(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Replaces data is sent whole after the object id. No reply data is read.
     */
    public void setAclFor(AuthToken token, int object_id, PropertyBagList data) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, object_id);
            Write(param, data);
            call(proxy, "SetAclFor", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * The add list is written before the remove list, and the server distinguishes them only by
     * position.
     */
    public void updateAclFor(AuthToken token, int object_id, PropertyBagList add_data, PropertyBagList remove_data) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, object_id);
            Write(param, add_data);
            Write(param, remove_data);            
            call(proxy, "UpdateAclFor", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Both dates are encoded through the Date overload of Write, start before end. The count comes
     * back as one int.
     */
    public int getAuditRecordsCount(AuthToken token, Date start_date, Date end_date) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, start_date);
            Write(param, end_date);            
            XDRInputStream instr = call(proxy, "GetAuditRecordsCount", param);
            return instr.readInt();
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Paging arguments follow the date range, with page_num written before page_size. Swapping the
     * two would silently request a different page.
     */
    public PropertyBagList getAuditRecords(AuthToken token, Date start_date, Date end_date, int page_num, int page_size) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, start_date);
            Write(param, end_date);
            Write(param, page_num);
            Write(param, page_size);
            
            XDRInputStream instr = call(proxy, "GetAuditRecords", param);
            return new PropertyBagList(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Sends the token and one record bag. No reply data is read.
     */
    public void addAuditRecord(AuthToken token, PropertyBag record) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, record);            
            call(proxy, "AddAuditRecord", param);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

    /**
     * Returns the value cached by checkRemoteVersion during construction. Despite the throws
     * clause, no remote call is made here.
     */
    public ComponentVersion getDatabaseVersion() throws CommException, ServerException
    {
        return m_DatabaseVersion;
    }

    /**
     * The changes start view id is followed by the two integer sets, each encoded through the Set
     * overload of Write. The reply is one PropertyBagList.
     */
    public PropertyBagList clientPing(AuthToken token, int changes_start_view_id, Set<Integer> views_to_ping, Set<Integer> clists_to_ping) throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            Param param = new Param();
            Write(param, token);
            Write(param, changes_start_view_id);
            Write(param, views_to_ping);
            Write(param, clists_to_ping);
            XDRInputStream instr = call(proxy, "ClientPing", param);
            return new PropertyBagList(instr);
        }
        catch (Exception ex)
        {
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            m_Pool.Return(proxy);
        }
    }

// Support routines
    private static final class Param extends XDROutputStream
    {
        /**
         * The same ByteArrayOutputStream handed to the superclass, kept so its bytes can be taken
         * out after writing.
         */
        private final ByteArrayOutputStream m_Buffer;

        /**
         * The superclass must receive the stream first, so it is fetched back through getOut and
         * cast, rather than created twice.
         */
        Param()
        {
            super(new ByteArrayOutputStream());
            m_Buffer = (ByteArrayOutputStream)getOut();
        }

        /**
         * Returns only bytes already pushed down from the XDR layer. This is why call flushes the
         * Param before reading it.
         */
        byte[] toByteArray()
        {
            return m_Buffer.toByteArray();
        }
    }
    
    /**
     * Always throws, never returns normally. A ServerExceptionFaultException is checked first, and
     * its XDR payload becomes a ServerException. An AxisFault becomes a CommException, and any
     * other RemoteException becomes a NetworkError CommException. Anything else, such as a
     * decoding failure, becomes a ClientProblem CommException.
     */
    private void translateException(Exception ex) throws CommException, ServerException
    {
        if (ex instanceof ServerExceptionFaultException)
        {
            ServerExceptionFaultException fault = (ServerExceptionFaultException)ex;
            // The fault message carries the server's error as the same hex-binary ComplexType used
            // for normal replies.
            PolicyBrokerStub.ServerException serv_ex = fault.getFaultMessage();
            XDRInputStream str = ComplexTypeToStream(serv_ex.getResult());
            throw new ServerException(str);
        }
        else if (ex instanceof AxisFault)
        {
            AxisFault fault = (AxisFault)ex;
            // For example, an AxisFault caused by a wrapper whose own cause is a ConnectException
            // is reported as NetworkError, with the ConnectException as the cause. An AxisFault
            // with no such two-level cause chain is reported as BadProtocol.
            if (fault.getCause() != null && fault.getCause().getCause() instanceof ConnectException)
                throw new CommException(CommException.Type.NetworkError, fault.getCause().getCause());
            throw new CommException(CommException.Type.BadProtocol, ex);
        }
        else if (ex instanceof RemoteException)
            throw new CommException(CommException.Type.NetworkError, ex);
        else
            throw new CommException(CommException.Type.ClientProblem, ex);
    }
    
    /**
     * Turns a hex-binary ComplexType into an XDR reader over its bytes.
     */
    private XDRInputStream ComplexTypeToStream(ComplexType ct)
    {
        byte[] data = ct.getData().getBytes();
        // A null byte array is replaced by an empty one. The caller then gets an empty stream, and
        // any read from it will fail inside the decoding constructor.
        if (data == null)
            data = new byte[0];
        return new XDRInputStream(new ByteArrayInputStream(data));       
    }

    /**
     * Performs one round trip: it packs params into a Call named by method, sends it through the
     * proxy's stub, and wraps the result bytes as an XDR stream. Every exception type propagates
     * unchanged so the caller can translate it.
     */
    private XDRInputStream call(ProxyPool.Proxy proxy, String method, Param params) throws Exception
    {
        // Flush the params
        params.flush();
        
        // Create ComplexType
        ComplexType data = new ComplexType();
        // The encoded argument bytes travel as hex binary inside the ComplexType.
        data.setData(new HexBinary(params.toByteArray()));

        Call req = new Call();
        req.setMethod(method);
        req.setInput(data);
        
        // Make the call
        Response resp = proxy.Stub().Call(req);
        
        // Process the response
        ComplexType ret = resp.getResult();
        // The server's result is decoded with the same conversion used for fault payloads.
        return ComplexTypeToStream(ret);
    }

    /**
     * Set once by checkRemoteVersion during construction, either from the server or from the
     * fallback, and read by getDatabaseVersion.
     */
    private ComponentVersion m_DatabaseVersion;
    
    /**
     * Runs two calls on one borrowed proxy. It first asks for the server's spec version and
     * requires both the SOAP and Adapter specs to satisfy this library's requirements. It then
     * asks for the database version. For each call, a server that rejects the method as
     * InvalidMethod gets a fixed fallback version instead of an error.
     */
    private void checkRemoteVersion() throws CommException, ServerException
    {
        ProxyPool.Proxy proxy = m_Pool.Extract();
        try
        {
            // The local component version, whose reqMatches decides whether the server's specs are
            // acceptable.
            ComponentVersion my_ver = Library.getComponentVersion();
            ComponentVersion ver;
            try
            {
                // GetServerSpecVersion takes no arguments, so an empty Param is sent.
                Param param = new Param();
                XDRInputStream instr = call(proxy, "GetServerSpecVersion", param);
                ver = new ComponentVersion(instr);
            }
            catch (ServerExceptionFaultException fault)
            {
                // The fault payload is decoded only to inspect its type. Anything other than
                // InvalidMethod is rethrown as the original fault, and the outer catch then turns
                // it into a ServerException through translateException.
                ServerException ex = new ServerException(ComplexTypeToStream(fault.getFaultMessage().getResult()));
                if (ex.getType() != ServerException.Type.InvalidMethod)
                    throw fault;
                ComponentVersion.SpecDescriptor[] desc = new ComponentVersion.SpecDescriptor[] {
                    new ComponentVersion.SpecDescriptor("SOAP", 0, 1, 1),
                    new ComponentVersion.SpecDescriptor("Adapter", 0, 1, 1)
                };
                // The fallback version is used only when the server does not know
                // GetServerSpecVersion, and it feeds the same two checks below.
                ver = new ComponentVersion(7, 0, 0, 0, desc);
            }
            
            // The SOAP spec is checked before the Adapter spec, so when both mismatch the error
            // reports the SOAP check.
            if (!my_ver.reqMatches("SOAP", ver))
            {
                // The message starts with a newline followed by the local and remote versions, so
                // both sides appear in the log.
                String ERROR = "\n" + my_ver + " " + ver; 
                throw new CommException(CommException.Type.BadProtocol, new Exception(ERROR));
            }
            if (!my_ver.reqMatches("Adapter", ver))
            {
                String ERROR = "\n" + my_ver + " " + ver; 
                throw new CommException(CommException.Type.BadProtocol, new Exception(ERROR));
            }

            // Only reached when both spec checks pass, so the database version is never cached for
            // an incompatible server.
            try
            {
                Param param = new Param();
                XDRInputStream instr = call(proxy, "GetDatabaseVersion", param);
                // A successful reply replaces nothing else; the cached value comes only from this
                // call or its fallback.
                m_DatabaseVersion = new ComponentVersion(instr);
            }
            catch (ServerExceptionFaultException fault)
            {
                ServerException ex = new ServerException(ComplexTypeToStream(fault.getFaultMessage().getResult()));
                // The same filter as above: only InvalidMethod is absorbed, and every other server
                // error propagates.
                if (ex.getType() != ServerException.Type.InvalidMethod)
                    throw fault;
                ComponentVersion.SpecDescriptor[] desc = new ComponentVersion.SpecDescriptor[] {
                    new ComponentVersion.SpecDescriptor("DBSchema", 0, 1, 1),
                    new ComponentVersion.SpecDescriptor("DBCommon", 0, 1, 1),
                    new ComponentVersion.SpecDescriptor("DBWSE", 0, 1, 1)
                };
                // The fallback uses DBSchema, DBCommon and DBWSE descriptors in place of a version
                // reported by the server.
                m_DatabaseVersion = new ComponentVersion(7, 0, 0, 0, desc);
            }            
         
        }
        catch (Exception ex)
        {
            // Every exception raised in this method, including rethrown faults, is routed through
            // translateException before it reaches the constructor.
            translateException(ex);
            //throwing points for java compiler
            throw new ProgrammerError("exception not translated");
        }
        finally
        {
            // The proxy is returned even when the version check fails, so the constructor's
            // destroy call finds it back in the pool.
            m_Pool.Return(proxy);
        }        
    }
}
