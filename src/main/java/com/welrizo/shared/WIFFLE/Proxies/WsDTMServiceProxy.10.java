package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;
import java.util.Vector;

/**
  * The DTMService
  **/
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{
	
	/**
	 * Every method in this class follows one pattern. It sends a message whose first parameter is
	 * the operation name with a trailing 1, then any arguments in declaration order. It then reads
	 * an int status code from the reply, and any results follow that code. The return value is the
	 * service's own status code, or WIFFLE_INTERRUPTED or WIFFLE_ERROR when the exchange fails
	 * locally.
	 */
	public int NotifyCategoryUpdate()
	{
		// The flag is read once per call, before sending, so a change made to it during the call
		// has no effect on that call.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			// The operation name must be added first. Arguments are appended after it in the same
			// order the service reads them.
			msg.AddStringParameter("NotifyCategoryUpdate1");
			
			// Send can block. An interrupt while waiting comes back as InterruptedException, which
			// is handled separately from other failures.
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int TruncateAppFrequencies()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("TruncateAppFrequencies1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int GetAppFrequencies(WsAppFrequencyInfoVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAppFrequencies1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			// The reply body is read only when the service reports success. On other codes the
			// vector is left untouched, and the service's code is returned as is.
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int RefreshOverrides(WsClientIdVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("RefreshOverrides1");
			vector.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			// The empty success branch has nothing to read: this call's reply carries only the
			// status code.
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * The port, transport and description are sent in this order, each encoded by its own wrapper
	 * type.
	 */
	public int InsertNetworkProtocol(WsWIFFLEUnsignedShort nPort, WsWIFFLEWideString strTransport, WsWIFFLEWideString strDescription)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("InsertNetworkProtocol1");
			nPort.AddToMessage(msg);
			strTransport.AddToMessage(msg);
			strDescription.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Convenience overload that wraps plain values into the message types. Any range limit on
	 * nPort for an unsigned short is applied by WsWIFFLEUnsignedShort, not here.
	 */
	public int InsertNetworkProtocol(int nPort, String strTransport, String strDescription)
	{
		return(InsertNetworkProtocol(new WsWIFFLEUnsignedShort(nPort), new WsWIFFLEWideString(strTransport), new WsWIFFLEWideString(strDescription)));
	}

	/**
	 * The key sent is the port plus the transport, with no description.
	 */
	public int DeleteNetworkProtocol(WsWIFFLEUnsignedShort nPort, WsWIFFLEWideString strTransport)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("DeleteNetworkProtocol1");
			nPort.AddToMessage(msg);
			strTransport.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Convenience overload. nPort goes through WsWIFFLEUnsignedShort just as it does for
	 * InsertNetworkProtocol.
	 */
	public int DeleteNetworkProtocol(int nPort, String strTransport)
	{
		return(DeleteNetworkProtocol(new WsWIFFLEUnsignedShort(nPort), new WsWIFFLEWideString(strTransport)));
	}

	public int GetAllProtocols(WsProtocolVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAllProtocols1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * The client id is sent before the schedule string. Swapping these arguments changes what the
	 * service receives.
	 */
	public int ScheduleInventory(WsWIFFLEWideString strClientId, WsWIFFLEWideString schedule)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("ScheduleInventory1");
			strClientId.AddToMessage(msg);
			schedule.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Wraps both strings into WsWIFFLEWideString and delegates to the overload above.
	 */
	public int ScheduleInventory(String strClientId, String schedule)
	{
		return(ScheduleInventory(new WsWIFFLEWideString(strClientId), new WsWIFFLEWideString(schedule)));
	}

	public int CancelInventory(WsWIFFLEWideString strClientId)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("CancelInventory1");
			strClientId.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int CancelInventory(String strClientId)
	{
		return(CancelInventory(new WsWIFFLEWideString(strClientId)));
	}

	public int UnloadDatabase()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("UnloadDatabase1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int LoadDatabase()
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("LoadDatabase1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * serverVersion is an output parameter. It is filled from the reply only on success.
	 */
	public int GetServerVersion(WsWIFFLEWideString serverVersion)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetServerVersion1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				serverVersion.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * databaseVersion is an output parameter. It is filled from the reply only on success.
	 */
	public int GetDatabaseVersion(WsWIFFLEUnsignedInteger databaseVersion)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetDatabaseVersion1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				databaseVersion.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Only maskedHash is sent. The reply fields are read in a fixed order: vendor, suite, app
	 * name, then category, override and parent category. That order must match the order the
	 * service writes them in, or each value lands in the wrong output.
	 */
	public int GetAppInfoByHash(WsWIFFLEWideString maskedHash, WsWIFFLEWideString vendorName, WsWIFFLEWideString suiteName, WsWIFFLEWideString appName, WsWIFFLEUnsignedInteger category, WsWIFFLEUnsignedInteger overrideCategory, WsWIFFLEUnsignedInteger parentCategory)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAppInfoByHash1");
			maskedHash.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			// The output parameters are filled only on success. On any other code they keep
			// whatever values the caller passed in, so callers must check the return value before
			// reading them.
			if (errorCode == WIFFLE_SUCCESS)
			{
				vendorName.GetFromMessage(reply);
				suiteName.GetFromMessage(reply);
				appName.GetFromMessage(reply);
				category.GetFromMessage(reply);
				overrideCategory.GetFromMessage(reply);
				parentCategory.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Overload that wraps only the hash. All six outputs must still be supplied as wrapper
	 * objects, because they are filled in place.
	 */
	public int GetAppInfoByHash(String maskedHash, WsWIFFLEWideString vendorName, WsWIFFLEWideString suiteName, WsWIFFLEWideString appName, WsWIFFLEUnsignedInteger category, WsWIFFLEUnsignedInteger overrideCategory, WsWIFFLEUnsignedInteger parentCategory)
	{
		return(GetAppInfoByHash(new WsWIFFLEWideString(maskedHash), vendorName, suiteName, appName, category, overrideCategory, parentCategory));
	}

	public int UpdateClient(WsWIFFLEWideString domain, WsWIFFLEWideString computerName)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("UpdateClient1");
			domain.AddToMessage(msg);
			computerName.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int UpdateClient(String domain, String computerName)
	{
		return(UpdateClient(new WsWIFFLEWideString(domain), new WsWIFFLEWideString(computerName)));
	}

	/**
	 * The argument is sent as an unsigned integer.
	 */
	public int PurgeLogs(WsWIFFLEUnsignedInteger nSecssOld)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("PurgeLogs1");
			nSecssOld.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * The long is wrapped in WsWIFFLEUnsignedInteger. Any narrowing of values beyond the unsigned
	 * range happens in that type.
	 */
	public int PurgeLogs(long nSecssOld)
	{
		return(PurgeLogs(new WsWIFFLEUnsignedInteger(nSecssOld)));
	}

	/**
	 * The query text is sent as given, and the service's answer comes back as one wide string in
	 * results, on success only.
	 */
	public int QueryDB(WsWIFFLEWideString query, WsWIFFLEWideString results)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("QueryDB1");
			query.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				results.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int QueryDB(String query, WsWIFFLEWideString results)
	{
		return(QueryDB(new WsWIFFLEWideString(query), results));
	}

	/**
	 * stations receives the reply list on success. Whether earlier contents are replaced or
	 * appended to depends on WsNacWkstnVector.GetFromMessage.
	 */
	public int GetMalCodeQuarantinedClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetMalCodeQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				stations.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	public int GetMalCodePermanentlyNonQuarantinedClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetMalCodePermanentlyNonQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				stations.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * The whole stations vector is serialized into the request. Nothing is read back beyond the
	 * status code.
	 */
	public int SetMalCodeClients(WsNacWkstnVector stations)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("SetMalCodeClients1");
			stations.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * The type value is sent ahead of the request. The matching clients are read into vector only
	 * on success.
	 */
	public int GetQuarantinedClients(WsWIFFLEUnsignedInteger type, WsNacWkstnVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetQuarantinedClients1");
			type.AddToMessage(msg);
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

	/**
	 * Adapter for callers holding a plain Vector; its contents are replaced by the reply's
	 * stations. The Vector is passed to the WsNacWkstnVector constructor, and then cleared and
	 * refilled below from v_vector.
	 */
	public int GetQuarantinedClients(long type, Vector vector)
	{
		WsNacWkstnVector v_vector = new WsNacWkstnVector(vector);
		// When proxy errors are set to throw, a failure escapes from here as a RuntimeException.
		// The caller's Vector is then left unchanged.
		int errorCode = GetQuarantinedClients(new WsWIFFLEUnsignedInteger(type), v_vector);
		// The clear runs whatever the error code. If the call fails or returns early with
		// WIFFLE_ERROR or WIFFLE_INTERRUPTED, the caller's Vector ends up holding whatever
		// v_vector holds at that point, not the reply data.
		vector.clear();
		for (int i=0; i<v_vector.size(); i++)
			vector.addElement(v_vector.elementAt(i));
		return(errorCode);
	}

	/**
	 * Same as GetQuarantinedClients but with no type argument sent.
	 */
	public int GetAllQuarantinedClients(WsNacWkstnVector vector)
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		int errorCode;
		WsWIFFLEMessage reply;

		try
		{
			WsWIFFLEMessage msg = new WsWIFFLEMessage();
			msg.AddStringParameter("GetAllQuarantinedClients1");
			
			reply = Send(msg);
			errorCode = reply.GetIntParameter(); 
			if (errorCode == WIFFLE_SUCCESS)
			{
				vector.GetFromMessage(reply);
			}
		}
		catch(InterruptedException ie)
		{
			if (throwErrors)
			{
				throw new RuntimeException(ie);
			}
			else
			{
				return WIFFLE_INTERRUPTED;
			}
		}
		catch(Exception e)
		{
			if (throwErrors)
			{
				throw new RuntimeException(e);
			}
			else
			{
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}

		return (errorCode);
	}

}
