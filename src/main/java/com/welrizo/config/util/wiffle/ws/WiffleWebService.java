package com.welrizo.config.util.wiffle.ws;

import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * <p>
 * This is the SEI used in generating the web service wrapper for the
 * WIFFLE User Interface.
 * </p>
 * 
 */
@WebService
public interface WiffleWebService {

    /**
     * This will write the string value "data" to the policy store as the value of "key".
     * 
     * @param key
     * @param value
     * @throws WiffleException
     */
    public void setData(PolicyServerAddress policyServerAddress, String key, String value) throws WiffleException;

    /**
     * This will request that the TS assign values to key/value pairs that comprise the content of
     * this transaction.
     * 
     * @param items
     * @param values
     * @throws WiffleException
     */
    @WebMethod(operationName = "setDataList")
    @RequestWrapper(className = "com.welrizo.config.util.wiffle.ws.jaxws.SetDataList")
    public void setData(PolicyServerAddress policyServerAddress, List items, List values) throws WiffleException;

    /**
     * This will request that the TS assign values to translatable key/value pairs.
     * 
     * @param items
     * @param values
     * @throws WiffleException
     */
    public void setTranslatableData(PolicyServerAddress policyServerAddress, List items, List values)
            throws WiffleException;

    /**
     * Gets a piece of policy information identified by key.
     * 
     * @param key
     * @return The string value at location {@code key} in the data store.
     * @throws WiffleException
     */
    public String getData(PolicyServerAddress policyServerAddress, String key) throws WiffleException;

    /**
     * This will request values corresponding to "keys" from the Policy Store.
     * 
     * @param keys
     * @return the values corresponding to the {@code keys}
     * @throws WiffleException
     */
    @WebMethod(operationName = "getDataList")
    @RequestWrapper(className = "com.welrizo.config.util.wiffle.ws.jaxws.GetDataList")
    @ResponseWrapper(className = "com.welrizo.config.util.wiffle.ws.jaxws.GetDataListResponse")
    @XmlJavaTypeAdapter(MapAdapter.class)
    public Map getData(PolicyServerAddress policyServerAddress, List keys) throws WiffleException;

    /**
     * Gets all sub-keys beneath the supplied key.
     * 
     * @param string The key to get the sub-keys beneath.
     * @return All sub-keys
     * @throws WiffleException
     */
    List getKeys(PolicyServerAddress policyServerAddress, String string) throws WiffleException;

    /**
     * Deletes the data stored at {@code value}.
     * 
     * @param policyServerAddress
     * @param value
     * @throws WiffleException
     */
    public void deleteData(PolicyServerAddress policyServerAddress, String value) throws WiffleException;

    /**
     * Returns the servers of the given component as a List.
     * 
     * @param policyServerAddress
     * @param componentName
     * @return the list of components/{@code componentName}
     * @throws WiffleException
     */
    public List getServers(PolicyServerAddress policyServerAddress, String componentName) throws WiffleException;

    /**
     * Verify whether a component specified by {@code componentName} has been installed or not.
     * 
     * @param policyServerAddress
     * @param componentName
     * @return true if at least one server of the component is found
     * @throws WiffleException
     */
    public boolean isComponentInstalled(PolicyServerAddress policyServerAddress, String componentName) throws WiffleException;

    /**
     * Validates the Policy Server at {@code policyServerAddress}.
     * 
     * @param policyServerAddress
     * @param servpolIp
     * @param servpolPort
     * @return true if the Policy Server is valid
     * @throws WiffleException
     */
    public boolean validatePolicyServer(PolicyServerAddress policyServerAddress, String servpolIp, String servpolPort)
            throws WiffleException;
    
    /**
     * Utility operation that sets the Broker Service location (IP and port).
     * 
     * @param policyServerAddress
     * @param newIp
     * @param newPort
     * @throws WiffleException
     */
    public void setBrokerServiceLocation(PolicyServerAddress policyServerAddress, String newIp, String newPort) throws WiffleException;

    /**
     * Utility operation that get the Broker Service location in Map<String, String>. Keys of the map
     * are: ip, port
     * 
     * @param policyServerAddress
     * @return Map containing keys and value for Broker Service location
     * @throws WiffleException
     */
    @XmlJavaTypeAdapter(MapAdapter.class)
    public Map getBrokerServiceLocation(PolicyServerAddress policyServerAddress) throws WiffleException;
    
    /**
     * Utility operation that retrieves the WIFFLE platform of the policy server
     * 
     * @param policyServerAddress
     * @return the platform
     * @throws WiffleException
     */
    public String getEimPlatform(PolicyServerAddress policyServerAddress) throws WiffleException;
    
    /**
     * Utility operation that returns map containing Log Server DB connection information.
     * 
     * @param policyServerAddress
     * @return information related to log server DB connection info
     * @throws WiffleException
     */
    @XmlJavaTypeAdapter(MapAdapter.class)
    public Map getLogServerDBConnectionInfo(PolicyServerAddress policyServerAddress) throws WiffleException;
}
