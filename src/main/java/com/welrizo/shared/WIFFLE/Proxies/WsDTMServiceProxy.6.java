package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;
import java.util.Vector;

/**
 * Proxy methods that send workstation, application and deployment requests
 * to the DTM service.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{
	/**
	 * <pre>
	 * Get the count of blocked application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of blocked application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetBlockedApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		// The throw-or-return policy is read once per call, before the request is sent, so a
		// change to the controller setting during the call does not affect how this call reports
		// failure.
		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			// The first parameter of every request is the operation name with a trailing "1"; the
			// service dispatches on this exact string, so it must not be changed on one side only.
			message.AddStringParameter( "GetBlockedApplicationCount1" );

			// Send blocks until the reply arrives; an interruption while waiting surfaces as
			// InterruptedException and is handled separately below.
			replyMsg = Send( message );

			// The reply always begins with an int result code, and this must be read before any
			// payload, because the message is consumed in order.
			nRetValue = replyMsg.GetIntParameter();

			// Output parameters are only filled on success; on any other code nCount keeps the
			// value the caller passed in, so callers must check the return value before using it.
			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			// When the controller is set to throw proxy errors, the interruption is wrapped in an
			// unchecked exception and no result code is returned.
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			// In return-code mode an interruption is reported as WIFFLE_INTERRUPTED rather than
			// WIFFLE_ERROR, so callers can tell a cancelled wait from a failed request.
			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			// Any other failure, including one raised while decoding the reply, is wrapped and
			// rethrown when the controller asks for thrown errors.
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			// In return-code mode the stack trace is printed and the call reports WIFFLE_ERROR;
			// partially decoded output parameters may already have been changed.
			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of categorized net block application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetCategorizedNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetCategorizedNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of all uncategorized net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・ the count of uncategorized net block application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetUncategorizedNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetUncategorizedNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of all net block category application
	 * 
	 * Parameters:
	 *        nCount・・・・・・the count of category application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetAllNetBlockApplicationCount( WsWIFFLEUnsignedInteger nCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetAllNetBlockApplicationCount1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the count of given category application
	 * 
	 * Parameters:
	 *        nCatId・・・・ the category id of the category application to get
	 *        nCount ・・・・the count of category application
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Internal use only.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetApplicationCount( WsWIFFLEUnsignedInteger nCatId,
							WsWIFFLEUnsignedInteger nCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetApplicationCount1" );
			// The category id is sent after the operation name; the service reads parameters in
			// the order they are added.
			nCatId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps the primitive id in WsWIFFLEUnsignedInteger and delegates,
	 * returning the same result code.
	 */
	public int GetApplicationCount( long nCatId, WsWIFFLEUnsignedInteger nCount) 
	{
		int nRetValue = GetApplicationCount(new WsWIFFLEUnsignedInteger (nCatId),
							nCount);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Check whether the license has expired
	 * 
	 * Parameters:
	 *        nFlag・・・・・・ the expiry flag returned by the service
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int IsLicenseExpired( WsWIFFLEUnsignedInteger nFlag)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "IsLicenseExpired1" );

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				nFlag.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the inventory counts of a given workstation
	 * 
	 * Parameters:
	 *        strClientId・・・・・・ ID of the client workstation
	 *        nExeCount・・・・・・ the count of executables
	 *        nAppCount・・・・・・ the count of applications
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int GetWorkStationInvCountDetail( WsWIFFLEWideString strClientId, WsWIFFLEUnsignedInteger nExeCount,
							WsWIFFLEUnsignedInteger nAppCount)
	{
		int	nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWorkStationInvCountDetail1" );
			// The client id is the only request argument after the operation name.
			strClientId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The reply carries the executable count before the application count, so these
				// two reads must stay in this order.
				nExeCount.GetFromMessage( replyMsg );
				nAppCount.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps the client id in WsWIFFLEWideString and delegates to the
	 * wrapper-typed version.
	 */
	public int GetWorkStationInvCountDetail( String strClientId, WsWIFFLEUnsignedInteger nExeCount,
							WsWIFFLEUnsignedInteger nAppCount)
	{
		int nRetValue = GetWorkStationInvCountDetail(new WsWIFFLEWideString (strClientId),
							nExeCount, nAppCount);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have not been installed DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that have not been installed DTM client
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetUninstalledWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetUninstalledWkstns1" );
			// The domain filter is sent as a wide string; per the method comment an empty string
			// selects all computers, a name selects one domain and an address selects an IP range.
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The workstation list is decoded into the caller's WsWorkStationVector only when
				// the service reported success.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetUninstalledWkstns( String szDomain, Vector vWorkStations ) 
	{
		// The wrapper is built from the caller's Vector; its contents are copied back into that
		// Vector after the call, so the caller sees the reply in place of what it passed in.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetUninstalledWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		// The caller's Vector is cleared before copying, even when the call failed; on any
		// non-success result it then holds whatever the wrapper held, which the service reply did
		// not fill.
		vWorkStations.clear ();
		// Elements are copied one at a time with addElement so the caller keeps its own Vector
		// instance rather than receiving a new one.
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Update a given station
	 * 
	 * Parameters:
	 *      szWkstId・・・・・・ID of the computer to update
	 *      wkstn・・・・・・The computer that need to update
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int UpdateWkstnByID( WsWIFFLEWideString szWkstId, WsStationInfo_t wkstn) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "UpdateWkstnByID1" );
			szWkstId.AddToMessage(message);
			// The station record follows the id in the request; the order of these two parameters
			// must match what the service reads.
			wkstn.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			// This operation returns no payload; only the result code is read from the reply.
			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps the id string before delegating; the station record is
	 * passed through unchanged.
	 */
	public int UpdateWkstnByID( String szWkstId, WsStationInfo_t wkstn) 
	{
		int nRetValue = UpdateWkstnByID(new WsWIFFLEWideString (szWkstId),
							wkstn);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Delete a given station
	 * 
	 * Parameters:
	 *      Station・・・・・・The computer that need to delete
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int DeleteWkstn( WsStationInfo_t Station) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "DeleteWkstn1" );
			// The whole station record is sent as the only argument; the reply carries no payload
			// beyond the result code.
			Station.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Refresh the workstations' status
	 * 
	 * Parameters:
	 *      szDomain・・・・・・The domain of computers that need refresh
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int RefreshWorkstationStatus( WsWIFFLEWideString szDomain ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "RefreshWorkstationStatus1" );
			// The reply holds only a result code; refreshed status is not returned here and must
			// be fetched with one of the workstation list calls.
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps the domain string and delegates.
	 */
	public int RefreshWorkstationStatus( String szDomain ) 
	{
		int nRetValue = RefreshWorkstationStatus(new WsWIFFLEWideString (szDomain));
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have had DTM client installed but are disconnected
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that have had DTM client installed but disconnected.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetDisconnectedWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetDisconnectedWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetDisconnectedWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern as the other list overloads; the caller's Vector is
		// cleared and refilled after the call regardless of the result code.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations); 
		int nRetValue = GetDisconnectedWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are communicable
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that communicable.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetActiveWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetActiveWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetActiveWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern; on failure the caller's Vector is refilled from the
		// wrapper, not left as it was.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetActiveWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are pending to install DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The pending computers.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetPendingInstallWkstns(WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter("GetPendingInstallWkstns1");
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetPendingInstallWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern as the other list overloads.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetPendingInstallWkstns(new WsWIFFLEWideString (szDomain),
							v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that are uninstalled/disconnected/hidden
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers that need to check
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that are not responding.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetNotRespondingWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetNotRespondingWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetNotRespondingWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern as the other list overloads.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetNotRespondingWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}

		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the machines that have been installed with DTM(except hidden workstations)
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The installed computers.
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetInstalledWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetInstalledWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetInstalledWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern as the other list overloads.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetInstalledWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations that have been hidden from DTM client
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *        szDomain は以下の値をとります：
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The computers that hidden from DTM client
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetHiddenFromViewWkstns( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetHiddenFromViewWkstns1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	public int GetHiddenFromViewWkstns( String szDomain, Vector vWorkStations ) 
	{
		// Same copy-in, copy-out pattern as the other list overloads.
		WsWorkStationVector v_WorkStations = new WsWorkStationVector (vWorkStations);
		int nRetValue = GetHiddenFromViewWkstns(new WsWIFFLEWideString (szDomain), v_WorkStations);
		vWorkStations.clear ();
		for(int idx = 0; idx < v_WorkStations.size(); idx++)
		{
			vWorkStations.addElement (v_WorkStations.elementAt (idx));
		}
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get a workstation by ID
	 * 
	 * Parameters:
	 *        szWkstId ・・・・・・ID of computer to get.
	 *        wkstn・・・・・・ The computer
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetWkstnByID( WsWIFFLEWideString szWkstId, WsStationInfo_t wkstn) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWkstnByID1" );
			szWkstId.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The station record is decoded into the caller's object only on success;
				// otherwise it is left untouched.
				wkstn.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps the id string and delegates.
	 */
	public int GetWkstnByID( String szWkstId, WsStationInfo_t wkstn) 
	{
		int nRetValue = GetWkstnByID(new WsWIFFLEWideString (szWkstId),
							wkstn);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Set the deployment status of a given computer
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of the computer
	 *      szComputerName・・・・・・ The name of the computer
	 *      status・・・・・・ The deployment status to set
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Exception:
	 * </pre>
	 */
	public int SetDeploymentStatus( WsWIFFLEWideString szDomain, WsWIFFLEWideString szComputerName,
							WsEnumDeploymentStatus status) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try 
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "SetDeploymentStatus1" );
			// Domain, computer name and status are sent in this fixed order, which the service
			// relies on to read them back.
			szDomain.AddToMessage(message);
			szComputerName.AddToMessage(message);
			status.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			// No payload is returned; the result code alone reports whether the status was set.
			if ( nRetValue == WIFFLE_SUCCESS )
			{
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}

	/**
	 * Convenience overload that wraps both strings before delegating; the status value is passed
	 * through unchanged.
	 */
	public int SetDeploymentStatus( String szDomain, String szComputerName, WsEnumDeploymentStatus status) 
	{
		int nRetValue = SetDeploymentStatus(new WsWIFFLEWideString (szDomain),
							new WsWIFFLEWideString (szComputerName), status);
		return nRetValue;
	}

	/**
	 * <pre>
	 * Get the workstations together with their install status
	 * 
	 * Parameters:
	 *      szDomain・・・・・・ The domain of computers to retrieve
	 *              "" 	すべてのコンピュータを出力します
	 *              名前 	指定された domain にあるすべてのコンピュータを出力します
	 *              xxx.xxx.xxx.xxx    指定されたIPの範囲内のコンピュータを出力します
	 *      vWorkStations・・・・・・The retrieved computers
	 * 
	 * Return Value:
	 *        Returns any errors occurred.
	 * 
	 * Permission:
	 *        Public use                              
	 *
	 * Exception:
	 * </pre>
	 */
	public int GetWkstnsWithInstallStatus( WsWIFFLEWideString szDomain, WsWorkStationVector vWorkStations ) 
	{
		int nRetValue = WIFFLE_SUCCESS;

		boolean bThrowErrors = WsWIFFLEController.isThrowingProxyErrors();

		try
		{
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			WsWIFFLEMessage replyMsg;

			message.AddStringParameter( "GetWkstnsWithInstallStatus1" );
			szDomain.AddToMessage(message);

			replyMsg = Send( message );

			nRetValue = replyMsg.GetIntParameter();

			if ( nRetValue == WIFFLE_SUCCESS )
			{
				// The list is decoded into the caller's WsWorkStationVector only on success; there
				// is no String and Vector overload for this call.
				vWorkStations.GetFromMessage( replyMsg );
			}
		}
		catch ( InterruptedException ie )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( ie );
			}

			nRetValue = WIFFLE_INTERRUPTED;
		}
		catch ( Exception e )
		{
			if ( bThrowErrors )
			{
				throw new RuntimeException( e );
			}

			e.printStackTrace();
			nRetValue = WIFFLE_ERROR;
		}

		return nRetValue;
	}
}
