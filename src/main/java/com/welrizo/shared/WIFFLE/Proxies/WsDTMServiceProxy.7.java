package com.welrizo.shared.WIFFLE.Proxies;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;
import java.util.Vector;

/**
 * Client-side proxy for the DTM service. Each typed method builds one request message, sends it
 * and returns the service's error code. Output objects are filled only when that code is
 * WIFFLE_SUCCESS.
 */
public class WsDTMServiceProxy extends WsWIFFLEServiceProxy
{

	/////////////////////////////////////
	// Methods

    public int GetWkstnsWithInstallStatus( String domain, Vector wkstns )
    {
        // Adapts a plain Vector to the typed overload. The caller's Vector is then refilled from
        // the wrapper, so the caller sees whatever the call left in it.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        // The error code is kept and returned unchanged. The copy-back below runs whether or not
        // the call succeeded.
        int errorCode = GetWkstnsWithInstallStatus( new WsWIFFLEWideString( domain ), v_wkstns );
        // The caller's Vector is cleared before the refill so stale entries are not mixed with the
        // reply.
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int GetWkstnsWithUninstallStatus( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        // The throw mode is read once, before sending, so a change to it during a slow call does
        // not affect how this call reports failure.
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The first string names the remote operation. It must match the service's name
            // exactly, including its trailing suffix, or the service will not dispatch the call.
            message.AddStringParameter( "GetWkstnsWithUninstallStatus1" );
            // Parameters are written in the order the service reads them. Reordering the
            // AddToMessage calls breaks the request.
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            // The reply always starts with the integer error code. Any payload follows it, so this
            // read must come first.
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // The workstation list is read only on success. On any other code the payload is
                // not read and the wkstns contents are left as they were.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            // In throw mode the interrupt is wrapped and rethrown instead of being turned into a
            // code.
            if ( doThrow ) { throw new RuntimeException( exc ); }
            // Interruption has its own code so callers can tell a cancelled wait from a failed
            // call.
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            // Outside throw mode, any other failure, such as a send or parse error, is only
            // printed. Control then falls through to the generic error return.
            exc.printStackTrace();
        }
        // Reached only after a non-interrupt exception in non-throw mode.
        return WIFFLE_ERROR;
    }

    public int GetWkstnsWithUninstallStatus( String domain, Vector wkstns )
    {
        // Same Vector adaptation as the install-status variant. The caller's Vector is replaced
        // with the wrapper's contents after the call, regardless of the returned code.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetWkstnsWithUninstallStatus( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int SetRDL( WsWorkStationVector clients, WsWIFFLEInteger rdlStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRDL1" );
            // The client list goes before the status value. The service reads the two in this
            // order.
            clients.AddToMessage( message );
            rdlStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            // The reply carries no payload beyond the error code, so there is nothing to read on
            // success.
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRDL( Vector clients, int rdlStatus )
    {
        // Wraps the plain Vector and int for the typed call. Nothing is copied back because this
        // operation returns no list.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRDL( v_clients , new WsWIFFLEInteger( rdlStatus ) );
        return errorCode;
}

    public int SetRTL( WsWorkStationVector clients, WsWIFFLEInteger rtlStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRTL1" );
            // The client list goes before the status value, matching the order the service
            // expects.
            clients.AddToMessage( message );
            rtlStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRTL( Vector clients, int rtlStatus )
    {
        // The plain int is boxed into a WsWIFFLEInteger for the wire format. No output is copied
        // back to the caller.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRTL( v_clients , new WsWIFFLEInteger( rtlStatus ) );
        return errorCode;
}

    public int GetActive55FPWkstns( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetActive55FPWkstns1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Filled only on success. On failure the caller's wkstns are untouched.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetActive55FPWkstns( String domain, Vector wkstns )
    {
        // After the call the caller's Vector is cleared and refilled from the wrapper, even when
        // the returned code is an error.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetActive55FPWkstns( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int GetCapricornClientsAndBeyond( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetCapricornClientsAndBeyond1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Filled only on success. On failure the caller's wkstns are untouched.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetCapricornClientsAndBeyond( String domain, Vector wkstns )
    {
        // Same copy-back adaptation as the other Vector overloads. The caller's contents are
        // replaced regardless of the error code.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetCapricornClientsAndBeyond( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int InsertWkstnTest( WsStationInfo_t wkstn )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "InsertWkstnTest1" );
            // The single workstation record is the whole request body.
            wkstn.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRegistryProtection( WsWorkStationVector clients, WsWIFFLEInteger rpStatus )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetRegistryProtection1" );
            // The client list goes before the status value, matching the order the service reads
            // them.
            clients.AddToMessage( message );
            rpStatus.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetRegistryProtection( Vector clients, int rpStatus )
    {
        // The plain int is wrapped as a WsWIFFLEInteger. No output is returned besides the code.
        WsWorkStationVector v_clients = new WsWorkStationVector( clients );
        int errorCode = SetRegistryProtection( v_clients , new WsWIFFLEInteger( rpStatus ) );
        return errorCode;
    }

    public int DownloadDatabase()
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request has no parameters, only the operation name.
            message.AddStringParameter( "DownloadDatabase1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            // The reply carries only the error code, so nothing else is read.
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int CancelDownload()
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request has no parameters, only the operation name.
            message.AddStringParameter( "CancelDownload1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetDownloadProgress( WsWIFFLEUnsignedInteger bytes, WsWIFFLEUnsignedInteger total )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDownloadProgress1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // bytes is read before total because that is the order the service writes them.
                // Swapping the two reads would swap the values.
                bytes.GetFromMessage( response );
                total.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetDownloadStatus( WsWIFFLEWideString status )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDownloadStatus1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // status is written only on success. Otherwise it keeps its prior value.
                status.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetNuclearWinterList( WsFilenames files )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetNuclearWinterList1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // files is filled only on success.
                files.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetDBVersion( WsWIFFLEUnsignedInteger version )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetDBVersion1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // version is left unchanged unless the service reports success.
                version.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteOldInventories( WsWIFFLEWideString strClientId, WsWIFFLEUnsignedInteger date )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "DeleteOldInventories1" );
            // The client id goes before the date. The service reads them in this order.
            strClientId.AddToMessage( message );
            date.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteOldInventories( String strClientId, long date )
    {
        // The long date is carried as a WsWIFFLEUnsignedInteger. How that type handles a negative
        // or oversized long is defined by that type, not here.
        int errorCode = DeleteOldInventories( new WsWIFFLEWideString( strClientId ) , new WsWIFFLEUnsignedInteger( date ) );
        return errorCode;
}

    public int DeleteAllInventories( WsWIFFLEWideString strClientId )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "DeleteAllInventories1" );
            // The client id is the only request parameter.
            strClientId.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int DeleteAllInventories( String strClientId )
    {
        // Wraps the plain String for the typed call.
        int errorCode = DeleteAllInventories( new WsWIFFLEWideString( strClientId ) );
        return errorCode;
}

    public int SetBaselineInventory( WsWIFFLEWideString strClientId )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "SetBaselineInventory1" );
            // The client id is the only request parameter.
            strClientId.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int SetBaselineInventory( String strClientId )
    {
        // Wraps the plain String for the typed call.
        int errorCode = SetBaselineInventory( new WsWIFFLEWideString( strClientId ) );
        return errorCode;
}

    public int GetClientCountWithSoftwareInventory( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetClientCountWithSoftwareInventory1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // count is written only on success. On any error it keeps the caller's value.
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetClientCountWithHardwareInventory( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetClientCountWithHardwareInventory1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // count is written only on success. On any error it keeps the caller's value.
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetInventoryCount( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoryCount1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // count is written only on success. On any error it keeps the caller's value.
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetNonInventoriedWkstnCount( WsWIFFLEUnsignedInteger count )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetNonInventoriedWkstnCount1" );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // count is written only on success. On any error it keeps the caller's value.
                count.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetInventoriedWkstns( WsWIFFLEWideString domain, WsWorkStationVector wkstns )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoriedWkstns1" );
            domain.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // Filled only on success. On failure the wrapper keeps its prior contents.
                wkstns.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    public int GetInventoriedWkstns( String domain, Vector wkstns )
    {
        // The caller's Vector is cleared and refilled from the wrapper after the call, whatever
        // code is returned.
        WsWorkStationVector v_wkstns = new WsWorkStationVector( wkstns );
        int errorCode = GetInventoriedWkstns( new WsWIFFLEWideString( domain ), v_wkstns );
        wkstns.clear();
        for ( int i = 0; i < v_wkstns.size(); i++ )
        {
            wkstns.addElement( v_wkstns.elementAt( i ) );
        }
        return errorCode;
    }

    public int GetInventoryReport( WsWIFFLEUnsignedInteger wkstnID, WsWIFFLEUnsignedInteger nInventoryTime, WsEnumViewType eViewType, WsEnumFilterType eFilterType, WsWIFFLEWideString strFilterVal, WsInventoryReportVector theVector )
    {
        boolean  doThrow = WsWIFFLEController.isThrowingProxyErrors();
        try
        {
            // There are five request parameters, written in the fixed order the service reads:
            // workstation id, inventory time, view type, filter type, then filter value.
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter( "GetInventoryReport1" );
            wkstnID.AddToMessage( message );
            nInventoryTime.AddToMessage( message );
            eViewType.AddToMessage( message );
            eFilterType.AddToMessage( message );
            strFilterVal.AddToMessage( message );
            WsWIFFLEMessage response = Send( message );
            int error = response.GetIntParameter();
            if ( error == WIFFLE_SUCCESS )
            {
                // The report rows are read only on success. On failure theVector is left
                // unchanged.
                theVector.GetFromMessage( response );
            }
            return error;
        }
        catch ( InterruptedException exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            return WIFFLE_INTERRUPTED;
        }
        catch ( Exception exc )
        {
            if ( doThrow ) { throw new RuntimeException( exc ); }
            exc.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
}
