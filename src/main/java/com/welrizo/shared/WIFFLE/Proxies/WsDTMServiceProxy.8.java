package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;
import java.util.Vector;

/**
 * Each remote call sends its operation name first, then its arguments in a fixed order, then reads
 * an int result code. Output holders are filled only when that code is WIFFLE_SUCCESS. Overloads
 * taking plain Java values wrap them and delegate to the WIFFLE-typed version.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy {

	/**
	 * This version of GetInventoryReport takes a generic Vector argument to hold the resulting
	 * inventory report.
	 *
	 * This method executes synchronously and waits for the results to be returned.
	 * @param wkstnID
	 * @param nInventoryTime
	 * @param eViewType
	 * @param eFilterType
	 * @param strFilterVal
	 * @param theVector
	 * @return the error code of the WsWIFFLE variant of GetInventoryReport
	 */	
	public int GetInventoryReport(long wkstnID, long nInventoryTime,
			WsEnumViewType eViewType, WsEnumFilterType eFilterType,
			String strFilterVal,
			Vector theVector)
	{
		WsInventoryReportVector v_theVector = 
				new WsInventoryReportVector( theVector ); 

		// The result list is read back from the wrapper into the caller's Vector below, whatever
		// the returned code is.
		int errorCode = 
			GetInventoryReport(
					new WsWIFFLEUnsignedInteger(wkstnID),
					new WsWIFFLEUnsignedInteger(nInventoryTime),
					eViewType,
					eFilterType,
					new WsWIFFLEWideString(strFilterVal),
					v_theVector );
		
		// extract data from the WIFFLE Vector
		theVector.clear();
		// The caller's Vector ends up holding exactly the wrapper's elements, in the wrapper's
		// order. On a failure code it holds whatever the wrapper held, since nothing was read from
		// the response.
		for(int i = 0; i < v_theVector.size(); i++) 
		{
			theVector.addElement(v_theVector.elementAt(i));
		}
			
		return errorCode;
	}

	
	/**
	 * This version of GetHardwareInventoryReport takes a WsHardwareInventoryReportVector
	 * as an argument to hold the resulting inventory report.
	 * 
	 * GetHardwareInventoryReport Retrieves the hardware inventory report for a workstation under specified inventory date from server
	 * @param nWkstnId workstation ID
	 * @param nInventoryTime hardware inventory time
	 * @param theVector WsHardwareInventoryReportVector container to store results
	 * @return the server's error code, WIFFLE_INTERRUPTED or WIFFLE_ERROR
	 */
	public int GetHardwareInventoryReport(
			WsWIFFLEUnsignedInteger  nWkstnId,
			WsWIFFLEUnsignedInteger  nInventoryTime,
			WsHardwareInventoryReportVector theVector )
	{
		// The flag is read once, before the call, so one call always handles its errors in one
		// mode even if the setting changes while Send is blocked.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
	
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	
	
			// The operation name must match the server's name exactly, including the trailing "1".
			// It must be added before any argument, because the server reads the parameters in
			// sequence.
			message.AddStringParameter("GetHardwareInventoryReport1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nWkstnId.AddToMessage(message);	
			// The argument order here is the wire order. Swapping these two calls would swap the
			// workstation ID and the time on the server side with no error.
			nInventoryTime.AddToMessage(message);	
	
			WsWIFFLEMessage response = Send(message);
	
			// The result code is always the first value in the response, and any payload follows
			// it. It must be read first so the cursor sits at the payload.
			int error = response.GetIntParameter(); // result
			
			// On any other code the response is not read further, and theVector keeps its prior
			// contents.
			if(error == WIFFLE_SUCCESS)
				// Call the appropriate GetFromMessage methods for the arg list
				theVector.GetFromMessage(response);
	
			return error;
		} catch (InterruptedException ie) {
			// This catch must stay ahead of the general Exception catch. If they were swapped,
			// this block could never be reached and would not compile.
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			// With throwing disabled, every failure in building, sending or decoding is reduced to
			// WIFFLE_ERROR, and the stack trace goes only to stderr.
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	/**
	 * This version of GetHardwareInventoryReport takes a generic Vector
	 * as an argument to hold the resulting inventory report.
	 * GetHardwareInventoryReport Retrieves the hardware inventory report for a workstation under specified inventory date from server
	 * @param nWkstnId workstation ID
	 * @param nInventoryTime hardware inventory time
	 * @param theVector a generic Vector to hold the results of GetHardwareInventoryReport
	 * @return the error code of the WsWIFFLE variant
	 */
	public int GetHardwareInventoryReport(long nWkstnId, long nInventoryTime,Vector theVector )
	{
		// Wrap the vector elements in a WsHardwareInventoryReportVector
		WsHardwareInventoryReportVector v_theVector = 
					new WsHardwareInventoryReportVector( theVector );	
		
		// A failure code from the call below still leads to the clear-and-copy, so theVector never
		// keeps the caller's original contents.
		int errorCode = 
			GetHardwareInventoryReport(
					new WsWIFFLEUnsignedInteger(nWkstnId),
					new WsWIFFLEUnsignedInteger(nInventoryTime),
					v_theVector );
		
		// extract data from the WIFFLE Vector
		theVector.clear();
		// The copy happens after the call, so the elements the caller sees are the ones decoded
		// from the response.
		for(int i = 0; i < v_theVector.size(); i++) 
			theVector.addElement(v_theVector.elementAt(i));
			
		return errorCode;
	}
	/**
	 * This method requests the server to lock down the specified workstation.
	 * This method executes synchronously and waits for the results to be returned.
	 * @param siPath the workstation ID.
	 * @param uiDateAdded the lockdown date.
	 * @return the server's error code, WIFFLE_INTERRUPTED or WIFFLE_ERROR
	 */	

	public int LockdownWkstn(  
			WsWIFFLEWideString  siPath,
			WsWIFFLEUnsignedInteger  uiDateAdded )
	{
		// The flag is read once, before the call, so the whole call uses one error-handling mode.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// The server's operation name must match exactly. The path is sent before the date,
			// and the server expects that order.
			message.AddStringParameter("LockdownWkstn1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siPath.AddToMessage(message);	
			uiDateAdded.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			// No payload follows the result code for this operation, so the success branch has
			// nothing to read.
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	/**
	 *   This version of LockdownWkstn takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int LockdownWkstn(   
				String  siPath,
				long  uiDateAdded )
	{
		// The plain values are wrapped and passed on unchanged. Error handling and the return code
		// come entirely from the WIFFLE-typed overload.
		int errorCode = 
			LockdownWkstn(  
					new WsWIFFLEWideString(siPath),	 
					new WsWIFFLEUnsignedInteger(uiDateAdded) 
				);
		
		return errorCode;
	}


	/**
	 * This sends the workstation ID and the inventory time. On WIFFLE_SUCCESS it fills apps from
	 * the response; on any other code apps is left untouched.
	 */
	public int GetInventoryForWkstn(
			WsWIFFLEWideString siWkstnID,
		    WsWIFFLEUnsignedInteger uiInventoryTime,
		    WsAppIds apps )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			// The apps holder is not sent. It only receives the reply.
			message.AddStringParameter("GetInventoryForWkstn1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siWkstnID.AddToMessage(message);	
			uiInventoryTime.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				apps.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetInventoryForWkstn takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int GetInventoryForWkstn(   
				String siWkstnID,
				long uiInventoryTime,
				Vector apps )
	{
		// The wrapper collects the reply, and its contents are copied back into the caller's
		// Vector below.
		WsAppIds v_apps = 
			new WsAppIds( apps ); 
			
		int errorCode = 
			GetInventoryForWkstn(  
					new WsWIFFLEWideString(siWkstnID),	 
					new WsWIFFLEUnsignedInteger(uiInventoryTime),	 
					v_apps );
		
		// extract data from the WIFFLE Vector
		apps.clear();
		// The caller's Vector is cleared and refilled even when the returned code is not
		// WIFFLE_SUCCESS.
		for(int i = 0; i < v_apps.size(); i++) 
		{
			apps.addElement(v_apps.elementAt(i));
		}
			
		return errorCode;
	}

	/**
	 * This sends one application ID and decodes the reply into tAppInf_t only on WIFFLE_SUCCESS.
	 */
	public int GetAppInfoByID(
		    WsWIFFLEWideString siAppID,
		    WsApplicationInf_t tAppInf_t )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetAppInfoByID1");
			
			// Call the appropriate AddToMessage methods for the arg list
			siAppID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				tAppInf_t.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetAppInfoByID takes a plain String ID instead of a WsWIFFLE type.
	 */
	public int GetAppInfoByID(   
				String siAppID,
				WsApplicationInf_t tAppInf_t )
	{
		int errorCode = 
			GetAppInfoByID(  
					new WsWIFFLEWideString(siAppID),	 
					tAppInf_t );
	
		return errorCode;
	}
	
	
	/**
	 * The request carries only the operation name. The server time is decoded into uiServerTime
	 * only on success; on failure uiServerTime keeps its prior value.
	 */
	public int GetServerTime(
		    WsWIFFLEUnsignedInteger uiServerTime )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetServerTime1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				uiServerTime.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	
	/**
	 * The application list is sent before the category ID. The reply carries only the result code.
	 */
	public int AssignCategoryToApps(
		    WsAppIds vAppSigns,
		    WsWIFFLEUnsignedInteger uiCatID )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AssignCategoryToApps1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vAppSigns.AddToMessage(message);	
			uiCatID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AssignCategoryToApps takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AssignCategoryToApps(   
				Vector vAppSigns,
				long uiCatID )
	{
		// Nothing is copied back into vAppSigns afterwards, because this operation returns no
		// list.
		WsAppIds v_vAppSigns = 
			new WsAppIds( vAppSigns ); 
			
		int errorCode = 
			AssignCategoryToApps(  
					v_vAppSigns,	 
					new WsWIFFLEUnsignedInteger(uiCatID)	 
				);
	
		
		return errorCode;
	}

	
	/**
	 * The request carries no arguments. vCategories is filled from the reply only on
	 * WIFFLE_SUCCESS.
	 */
	public int GetCategoryList(
		    WsCategoryVector vCategories )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetCategoryList1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				vCategories.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}

	
	/**
	 * This sends one category ID and decodes the application sets into vAppSets only on success.
	 */
	public int GetInventoryReportByCategoryId(
		    WsWIFFLEUnsignedInteger nCategoryId,
		    WsInventory vAppSets )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetInventoryReportByCategoryId1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCategoryId.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				vAppSets.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of GetInventoryReportByCategoryId takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int GetInventoryReportByCategoryId(   
				long nCategoryId,
				Vector vAppSets )
	{
		// The wrapper receives the reply. Its elements are copied back into the caller's Vector
		// after the call, whatever the outcome.
		WsInventory v_vAppSets = 
			new WsInventory( vAppSets ); 
			
		int errorCode = 
			GetInventoryReportByCategoryId(  
					new WsWIFFLEUnsignedInteger(nCategoryId),	 
					v_vAppSets );
		
		// extract data from the WIFFLE Vector
		vAppSets.clear();
		for(int i = 0; i < v_vAppSets.size(); i++) 
		{
			vAppSets.addElement(v_vAppSets.elementAt(i));
		}
			
		return errorCode;
	}

	/**
	 * The whole category record is sent. The new ID is read into nCreatedId only on
	 * WIFFLE_SUCCESS, so on failure nCreatedId keeps its prior value.
	 */
	public int CreateCustomCategory(
		    WsCategory_t tCategory_t,
		    WsWIFFLEUnsignedInteger nCreatedId )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("CreateCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			tCategory_t.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCreatedId.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	/**
	 * The category ID is sent before the new name. nCreatedId is an output holder only and is
	 * never sent.
	 */
	public int RenameCustomCategory(
		    WsWIFFLEUnsignedInteger nCatID,
		    WsWIFFLEWideString strNewName,
		    WsWIFFLEUnsignedInteger nCreatedId )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RenameCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCatID.AddToMessage(message);	
			strNewName.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCreatedId.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RenameCustomCategory takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RenameCustomCategory(   
				long nCatID,
				String strNewName,
				WsWIFFLEUnsignedInteger nCreatedId )
	{
		// nCreatedId is passed through as given, so the caller must supply a holder for the ID the
		// server returns.
		int errorCode = 
			RenameCustomCategory(
					new WsWIFFLEUnsignedInteger(nCatID),
					new WsWIFFLEWideString(strNewName),
					nCreatedId
				);
		return errorCode;	
	}


	/**
	 * This sends one category ID. The reply carries only the result code.
	 */
	public int DeleteCustomCategory(
		    WsWIFFLEUnsignedInteger nCatID )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("DeleteCustomCategory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			nCatID.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of DeleteCustomCategory takes a plain long instead of a WsWIFFLE type.
	 */
	public int DeleteCustomCategory(   
				long nCatID )
	{
		int errorCode = 
			DeleteCustomCategory(
					new WsWIFFLEUnsignedInteger(nCatID)	 
				);
		return errorCode;	
	}


	/**
	 * The order on the wire is client ID, inventory time, then set version. The same order is used
	 * by RemoveInventoryAppSet.
	 */
	public int AddInventoryAppSet(
		    WsWIFFLEWideString strClientID,
		    WsWIFFLEUnsignedInteger nInventoryTime,
		    WsWIFFLEUnsignedInteger nSoftwareSetVersion )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AddInventoryAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strClientID.AddToMessage(message);	
			nInventoryTime.AddToMessage(message);	
			nSoftwareSetVersion.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AddInventoryAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AddInventoryAppSet(   
				String strClientID,
				long nInventoryTime,
				long nSoftwareSetVersion )
	{
		int errorCode = 
			AddInventoryAppSet(  
					new WsWIFFLEWideString(strClientID),	 
					new WsWIFFLEUnsignedInteger(nInventoryTime),	 
					new WsWIFFLEUnsignedInteger(nSoftwareSetVersion)	 
				);
	
		return errorCode;	
	}


	/**
	 * The arguments go out in the same order as for AddInventoryAppSet, and the reply carries only
	 * the result code.
	 */
	public int RemoveInventoryAppSet(
		    WsWIFFLEWideString strClientID,
		    WsWIFFLEUnsignedInteger nInventoryTime,
		    WsWIFFLEUnsignedInteger nSoftwareSetVersion )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RemoveInventoryAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strClientID.AddToMessage(message);	
			nInventoryTime.AddToMessage(message);	
			nSoftwareSetVersion.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RemoveInventoryAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RemoveInventoryAppSet(   
				String strClientID,
				long nInventoryTime,
				long nSoftwareSetVersion )
	{
		int errorCode = 
			RemoveInventoryAppSet(  
					new WsWIFFLEWideString(strClientID),	 
					new WsWIFFLEUnsignedInteger(nInventoryTime),	 
					new WsWIFFLEUnsignedInteger(nSoftwareSetVersion)	 
				);
	
	
		return errorCode;	
	}


	/**
	 * The hash is sent before the category. The reply carries only the result code.
	 */
	public int AddApplicationToAppSet(
		    WsWIFFLEWideString strFullHash,
		    WsWIFFLEUnsignedInteger nCategory )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AddApplicationToAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strFullHash.AddToMessage(message);	
			nCategory.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of AddApplicationToAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int AddApplicationToAppSet(   
				String strFullHash,
				long nCategory )
	{
		int errorCode = 
			AddApplicationToAppSet(  
					new WsWIFFLEWideString(strFullHash),	 
					new WsWIFFLEUnsignedInteger(nCategory)	 
				);
	
	
		return errorCode;	
	}


	/**
	 * The arguments go out in the same order as for AddApplicationToAppSet.
	 */
	public int RemoveApplicationFromAppSet(
		    WsWIFFLEWideString strFullHash,
		    WsWIFFLEUnsignedInteger nCategory )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RemoveApplicationFromAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strFullHash.AddToMessage(message);	
			nCategory.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of RemoveApplicationFromAppSet takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int RemoveApplicationFromAppSet(   
				String strFullHash,
				long nCategory )
	{
		int errorCode = 
			RemoveApplicationFromAppSet(  
					new WsWIFFLEWideString(strFullHash),	 
					new WsWIFFLEUnsignedInteger(nCategory)	 
				);
	
	
		return errorCode;	
	}


	/**
	 * The whole list is serialized by the list's own AddToMessage. The reply carries only the
	 * result code.
	 */
	public int AddAppsToAppSet(
		    WsApplicationList_t vApps )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("AddAppsToAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vApps.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	public int RemoveAppsFromAppSet(
		    WsApplicationList_t vApps )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("RemoveAppsFromAppSet1");
			
			// Call the appropriate AddToMessage methods for the arg list
			vApps.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	/**
	 * The request carries no arguments. The ID is read into nCategoryID only on WIFFLE_SUCCESS.
	 */
	public int GetAppSetCategoryID(
		    WsWIFFLEUnsignedInteger nCategoryID )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("GetAppSetCategoryID1");
			
			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
				// Call the appropriate GetFromMessage methods for the arg list
				nCategoryID.GetFromMessage(response);
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}


	/**
	 * The order on the wire is inventory text, category ID, then set name. The reply carries only
	 * the result code.
	 */
	public int UploadCustomerInventory(
		    WsWIFFLEWideString strXmlRpcInventory,
		    WsWIFFLEUnsignedInteger nCategoryID,
		    WsWIFFLEWideString strSoftwareSetName )
	{
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();	

			message.AddStringParameter("UploadCustomerInventory1");
			
			// Call the appropriate AddToMessage methods for the arg list
			strXmlRpcInventory.AddToMessage(message);	
			nCategoryID.AddToMessage(message);	
			strSoftwareSetName.AddToMessage(message);	

			WsWIFFLEMessage response = Send(message);

			int error = response.GetIntParameter(); // result
			
			if(error == WIFFLE_SUCCESS) {
			}

			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			else
				return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			else {
				e.printStackTrace();
				return WIFFLE_ERROR;
			}
		}
	}
	
	/**
	 *   This version of UploadCustomerInventory takes plain Java arguments instead of WsWIFFLE types.
	 */
	public int UploadCustomerInventory(   
				String strXmlRpcInventory,
				long nCategoryID,
				String strSoftwareSetName )
	{
		int errorCode = 
			UploadCustomerInventory(  
					new WsWIFFLEWideString(strXmlRpcInventory),	 
					new WsWIFFLEUnsignedInteger(nCategoryID),	 
					new WsWIFFLEWideString(strSoftwareSetName)	 
				);
	
	
		return errorCode;	
	}


}
