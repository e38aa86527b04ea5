/*
 * Declares a SOAP web service contract, bound RPC style with literal encoding, for storing,
 * reading, deleting and listing named data entries, recording the broker service location,
 * validating servers, querying what is installed and fetching log database connection details.
 * Only method signatures are declared here, so all behaviour comes from an implementation, and
 * most operations report failure through declared exceptions such as UnknownHostException,
 * NumberFormatException or WelrizoInstallerException.
 */
package com.welrizo.config.util.wiffle;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.dto.PolicyBrokerDTO;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding (style=SOAPBinding.Style.RPC, use=SOAPBinding.Use.LITERAL)
public interface WiffleService
{
    // Interface fields are implicitly public static final, so these constants are shared by every
    // implementation and caller.
    final String WIFFLE_LOGSERVER_CONNECTION_CONTAINER = "LogDatabase/Connection";
    // The port is kept as a string, so callers that need a number must parse it.
    final String WIFFLE_DETERMINISTIC_PORT     = "55825";    
    final String INSTALLER_DETERMINISTIC_PORT  = "INSTALLER_PORT";
    
    // Differs from setData only by letter case, and Java treats them as separate methods: this one
    // takes vectors, the other a single name and value.
    public void SetData (Vector<String> data,
                         Vector<String> dataName)
                    throws java.net.UnknownHostException,
                           java.lang.NumberFormatException;
    
    public void DeleteData (String dataName) 
                    throws java.net.UnknownHostException,
                           java.lang.NumberFormatException;
    
    public void setBrokerServiceLocation(String brokerSvrIP, String brokerSvrPort)
                    throws java.lang.NumberFormatException;
    
    public PolicyBrokerDTO getBrokerServiceLocation()
    				throws  WelrizoInstallerException;

    public Vector<String> GetData (Vector<String> dataName)
                    throws java.lang.NumberFormatException,
                           java.net.UnknownHostException;

    
    void setData(String name, String value) throws ParseException;
    String getData(String name) throws IOException;
    
    public void writeWiffleData(String str, String key);
    
    public Vector<String> GetKeys(String dataName)
                    throws java.lang.NumberFormatException,
                    		WelrizoInstallerException;

    public String getWifflePlatform()
    		throws WelrizoInstallerException;
    
    public boolean validateEIMServerOnce();
    
    public boolean validateEIMServer();
    
    public boolean validatePolicyServer(String policyServerIP, String policyServerPort);
    
    public void setTranslatableData(Vector<String> data,
            Vector<String> dataName)
            throws java.lang.NumberFormatException,
                    java.net.UnknownHostException;
    
    Vector<Object> getServers(String dataName);
    List<String> getServersAsList(String dataName);
    void setOperationMode(String pathVect, String dataVect);
    
    boolean isNetworkAgentInstalled();
    boolean isRTAInstalled();
    
    // Declares plain Exception, so callers must catch or rethrow it broadly.
    Map<String,String> getLogServerDBConnectionInfo() throws Exception;
}
