package com.welrizo.shared.WIFFLE.Proxies;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;
import java.util.Vector;

/**
 * This class is an interface to the DTM service on the remote server.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy {
	
	/*
	 * WsDTMService proxy methods 
	 */
	public int UploadCustomerInventory(WsWIFFLEWideString xmlRpcInventory, WsCategory_t category, WsWIFFLEWideString softwareSetName) {
		
		// Read once at the start so one call behaves consistently even if the setting changes
		// while the request is in flight.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			// The first parameter is the remote method name; the trailing digit is part of that
			// name, so a method and the server's handler must agree on it exactly.
			message.AddStringParameter("UploadCustomerInventory2");
			// Parameters are written in the order the remote method reads them; reordering these
			// lines changes which value the server sees for each argument, even though the Java
			// signature is unchanged.
			xmlRpcInventory.AddToMessage(message);
			category.AddToMessage(message);
			softwareSetName.AddToMessage(message);
			nextInQ = Send(message);
			// Every reply begins with an int status code, which must be read before any returned
			// values since the reply is consumed in order.
			int error = nextInQ.GetIntParameter();
			// The status is returned as is, so callers see the server's own code, not only
			// WIFFLE_SUCCESS or WIFFLE_ERROR.
			if (error == WIFFLE_SUCCESS) {
				// no values returned.		
			}

			return error;

		} catch (InterruptedException ie) {
			// When proxy errors are thrown, an interrupt surfaces as a RuntimeException wrapping
			// the InterruptedException; otherwise it becomes the WIFFLE_INTERRUPTED code.
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			// Any other failure, including a malformed or short reply, is either rethrown wrapped
			// or printed and mapped to WIFFLE_ERROR; callers that do not check the code get no
			// other sign of it.
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * String convenience overload: wraps each String as a wide string and returns the same status
	 * code as the wrapped form.
	 */
	public int UploadCustomerInventory(String xmlRpcInventory, WsCategory_t category, String softwareSetName) {

		int errorCode = UploadCustomerInventory(new WsWIFFLEWideString(xmlRpcInventory), 
			category, 
			new WsWIFFLEWideString(softwareSetName));
		
		return errorCode;
	}
	
	
	/**
	 * Sends only the application and table names; nPosition is an out parameter filled from the
	 * reply.
	 */
	public int GetBookMark(WsWIFFLEWideString strApplicationName, WsWIFFLEWideString strTableName, WsWIFFLEUnsignedInteger nPosition) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("GetBookMark1");
			strApplicationName.AddToMessage(message);
			strTableName.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nPosition.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int GetBookMark(String strApplicationName, String strTableName, WsWIFFLEUnsignedInteger nPosition) {

		int errorCode = GetBookMark(new WsWIFFLEWideString(strApplicationName), 
			new WsWIFFLEWideString(strTableName), 
			nPosition);
		
		return errorCode;
	}
	
	
	/**
	 * Position and comment travel after the two names, in that order, matching the request layout
	 * the server reads.
	 */
	public int SetBookMark(WsWIFFLEWideString strApplicationName, WsWIFFLEWideString strTableName, WsWIFFLEUnsignedInteger nPosition, WsWIFFLEWideString strComment) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("SetBookMark1");
			strApplicationName.AddToMessage(message);
			strTableName.AddToMessage(message);
			nPosition.AddToMessage(message);
			strComment.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// no values returned.		
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * nPosition is taken as a long so values above the signed int range can still be sent as an
	 * unsigned integer.
	 */
	public int SetBookMark(String strApplicationName, String strTableName, long nPosition, String strComment) {

		int errorCode = SetBookMark(new WsWIFFLEWideString(strApplicationName), 
			new WsWIFFLEWideString(strTableName), 
			new WsWIFFLEUnsignedInteger(nPosition), 
			new WsWIFFLEWideString(strComment));
		
		return errorCode;
	}
	
	
	/**
	 * Paged fetch: nLastPosition and nMaxCount go out, and lnkVector is filled from the reply only
	 * when the status is WIFFLE_SUCCESS.
	 */
	public int AppCatcherGetSoftwareLnk(WsAppCatcherLnkVector lnkVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetSoftwareLnk1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				lnkVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * Vector overload: wraps the caller's Vector, runs the call, then copies the wrapper's
	 * elements back into it.
	 */
	public int AppCatcherGetSoftwareLnk(Vector lnkVector, long nLastPosition, long nMaxCount) {

		// The wrapper is built from the caller's Vector so decoded entries land in an object the
		// typed call understands.
		WsAppCatcherLnkVector v_lnkVector = new WsAppCatcherLnkVector(lnkVector);
		int errorCode = AppCatcherGetSoftwareLnk(v_lnkVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		// The caller's Vector is emptied and refilled from the wrapper whatever the return code,
		// so after a failed call it holds whatever the wrapper held, not necessarily its original
		// contents.
		lnkVector.clear();
		// Copying element by element keeps the caller's own Vector instance, so other references
		// to it see the new contents.
		for (int i = 0; i < v_lnkVector.size(); i++) {
				lnkVector.addElement(v_lnkVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	public int AppCatcherGetNetworkActivity(WsNetworkActivityVector netActivityVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetNetworkActivity1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				netActivityVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetNetworkActivity(Vector netActivityVector, long nLastPosition, long nMaxCount) {

		WsNetworkActivityVector v_netActivityVector = new WsNetworkActivityVector(netActivityVector);
		int errorCode = AppCatcherGetNetworkActivity(v_netActivityVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		netActivityVector.clear();
		for (int i = 0; i < v_netActivityVector.size(); i++) {
				netActivityVector.addElement(v_netActivityVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	public int AppCatcherGetAllAppDigest(WsAppCatcherAppsVector theAppsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetAllAppDigest1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theAppsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetAllAppDigest(Vector theAppsVector, long nLastPosition, long nMaxCount) {

		WsAppCatcherAppsVector v_theAppsVector = new WsAppCatcherAppsVector(theAppsVector);
		int errorCode = AppCatcherGetAllAppDigest(v_theAppsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theAppsVector.clear();
		for (int i = 0; i < v_theAppsVector.size(); i++) {
				theAppsVector.addElement(v_theAppsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	public int AppCatcherGetUnCatAppDigest(WsAppCatcherAppsVector theAppsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatAppDigest1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theAppsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetUnCatAppDigest(Vector theAppsVector, long nLastPosition, long nMaxCount) {

		WsAppCatcherAppsVector v_theAppsVector = new WsAppCatcherAppsVector(theAppsVector);
		int errorCode = AppCatcherGetUnCatAppDigest(v_theAppsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theAppsVector.clear();
		for (int i = 0; i < v_theAppsVector.size(); i++) {
				theAppsVector.addElement(v_theAppsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Unlike the paged calls, this request carries nDaysAgo as an unsigned short before nMaxCount
	 * and sends no position.
	 */
	public int AppCatcherGetLogDigest(WsWIFFLEUnsignedShort nDaysAgo, WsAppCatcherLogSummaryVector theLogsVector, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetLogDigest1");
			nDaysAgo.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * nDaysAgo is an int here but is sent as an unsigned short, so it must fit that range on the
	 * wire.
	 */
	public int AppCatcherGetLogDigest(int nDaysAgo, Vector theLogsVector, long nMaxCount) {

		WsAppCatcherLogSummaryVector v_theLogsVector = new WsAppCatcherLogSummaryVector(theLogsVector);
		int errorCode = AppCatcherGetLogDigest(new WsWIFFLEUnsignedShort(nDaysAgo), 
			v_theLogsVector, 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theLogsVector.clear();
		for (int i = 0; i < v_theLogsVector.size(); i++) {
				theLogsVector.addElement(v_theLogsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * The four unsigned integers are sent in this order: record limit, day offset, then the
	 * minimum and maximum log ids; the summary vector is output only.
	 */
	public int AppCatcherGetUnCatLogDigest(WsWIFFLEUnsignedInteger nMaxNumberOfRecords, WsWIFFLEUnsignedInteger nDayAgo, 
               WsWIFFLEUnsignedInteger nMinLogId, WsWIFFLEUnsignedInteger nMaxLogId, 
               WsAppCatcherLogSummaryVector theLogSummaryVector) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatLogDigest1");
			nMaxNumberOfRecords.AddToMessage(message);
			nDayAgo.AddToMessage(message);
			nMinLogId.AddToMessage(message);
			nMaxLogId.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogSummaryVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetUnCatLogDigest(long nMaxNumberOfRecords, long nDayAgo, long nMinLogId, long nMaxLogId, Vector theLogSummaryVector) {

		WsAppCatcherLogSummaryVector v_theLogSummaryVector = new WsAppCatcherLogSummaryVector(theLogSummaryVector);
		int errorCode = AppCatcherGetUnCatLogDigest(new WsWIFFLEUnsignedInteger(nMaxNumberOfRecords), 
			new WsWIFFLEUnsignedInteger(nDayAgo), 
			new WsWIFFLEUnsignedInteger(nMinLogId), 
			new WsWIFFLEUnsignedInteger(nMaxLogId), 
			v_theLogSummaryVector);
		theLogSummaryVector.clear();
		for (int i = 0; i < v_theLogSummaryVector.size(); i++) {
				theLogSummaryVector.addElement(v_theLogSummaryVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Same request layout as the uncategorised variant; only the remote method name differs.
	 */
	public int AppCatcherGetCatLogDigest(WsWIFFLEUnsignedInteger nMaxNumberOfRecords, WsWIFFLEUnsignedInteger nDayAgo, 
               WsWIFFLEUnsignedInteger nMinLogId, WsWIFFLEUnsignedInteger nMaxLogId, 
               WsAppCatcherLogSummaryVector theLogSummaryVector) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetCatLogDigest1");
			nMaxNumberOfRecords.AddToMessage(message);
			nDayAgo.AddToMessage(message);
			nMinLogId.AddToMessage(message);
			nMaxLogId.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theLogSummaryVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetCatLogDigest(long nMaxNumberOfRecords, long nDayAgo, long nMinLogId, long nMaxLogId, Vector theLogSummaryVector) {

		WsAppCatcherLogSummaryVector v_theLogSummaryVector = new WsAppCatcherLogSummaryVector(theLogSummaryVector);
		int errorCode = AppCatcherGetCatLogDigest(new WsWIFFLEUnsignedInteger(nMaxNumberOfRecords), 
			new WsWIFFLEUnsignedInteger(nDayAgo), 
			new WsWIFFLEUnsignedInteger(nMinLogId), 
			new WsWIFFLEUnsignedInteger(nMaxLogId), 
			v_theLogSummaryVector);
		theLogSummaryVector.clear();
		for (int i = 0; i < v_theLogSummaryVector.size(); i++) {
				theLogSummaryVector.addElement(v_theLogSummaryVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Takes no request parameters; nId is written only when the reply reports success.
	 */
	public int AppCatcherGetCatMaxLogId(WsWIFFLEUnsignedInteger nId) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetCatMaxLogId1");
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nId.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * Takes no request parameters; nId is left unchanged on any non-success code.
	 */
	public int AppCatcherGetUnCatMaxLogId(WsWIFFLEUnsignedInteger nId) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetUnCatMaxLogId1");
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				nId.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	/**
	 * Same paged request layout as the other AppCatcher list calls: last position, then maximum
	 * count.
	 */
	public int AppCatcherGetAddRemoveProgs(WsAppCatcherProgsVec theProgsVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetAddRemoveProgs1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theProgsVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetAddRemoveProgs(Vector theProgsVector, long nLastPosition, long nMaxCount) {

		WsAppCatcherProgsVec v_theProgsVector = new WsAppCatcherProgsVec(theProgsVector);
		int errorCode = AppCatcherGetAddRemoveProgs(v_theProgsVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theProgsVector.clear();
		for (int i = 0; i < v_theProgsVector.size(); i++) {
				theProgsVector.addElement(v_theProgsVector.elementAt(i));
			}
		
		return errorCode;
	}
	
	
	/**
	 * Same paged request layout; theSoftwaresVector is filled from the reply only on success.
	 */
	public int AppCatcherGetHKLM_Software(WsAppCatcherSoftwareVec theSoftwaresVector, WsWIFFLEUnsignedInteger nLastPosition, WsWIFFLEUnsignedInteger nMaxCount) {
		
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
				
		WsWIFFLEMessage nextInQ = null;
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			
			message.AddStringParameter("AppCatcherGetHKLM_Software1");
			nLastPosition.AddToMessage(message);
			nMaxCount.AddToMessage(message);
			nextInQ = Send(message);
			int error = nextInQ.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				// process any values returned.		
				theSoftwaresVector.GetFromMessage(nextInQ);
			}

			return error;

		} catch (InterruptedException ie) {
			if (throwErrors) throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors) throw new RuntimeException(e);
			e.printStackTrace();
			return WIFFLE_ERROR;
		} 
	}
	
	
	public int AppCatcherGetHKLM_Software(Vector theSoftwaresVector, long nLastPosition, long nMaxCount) {

		WsAppCatcherSoftwareVec v_theSoftwaresVector = new WsAppCatcherSoftwareVec(theSoftwaresVector);
		int errorCode = AppCatcherGetHKLM_Software(v_theSoftwaresVector, 
			new WsWIFFLEUnsignedInteger(nLastPosition), 
			new WsWIFFLEUnsignedInteger(nMaxCount));
		theSoftwaresVector.clear();
		for (int i = 0; i < v_theSoftwaresVector.size(); i++) {
				theSoftwaresVector.addElement(v_theSoftwaresVector.elementAt(i));
			}
		
		return errorCode;
	}
		
		}
