/*
 * Web service endpoint that answers each WiffleWebService operation by building a new
 * PolicyServerAPI for the given address, making one call on it and returning the result. Every
 * failure is turned into a WiffleException carrying a short summary and the cause's message. No
 * state is kept between calls. The list-based operations convert between plain Lists and Vectors,
 * wrapping values in WIFFLE raw-data or wide-string types on the way in and unwrapping them on the
 * way out.
 */
package com.welrizo.config.util.wiffle.ws;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.dto.PolicyBrokerDTO;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.wiffle.WiffleService;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.jws.WebService;

/**
 * The published contract, including the distinct operation names for the overloaded setData and
 * getData, comes from the annotations on the endpoint interface; this class supplies only
 * behaviour.
 */
@WebService(serviceName = "WWSWiffleService", endpointInterface = "com.welrizo.config.util.wiffle.ws.WiffleWebService")
public class WiffleWebServiceImpl implements WiffleWebService {

    /**
     * Creates a Policy Server API instance for the given address.
     * 
     * @param policyServerAddress
     * @return the Policy Server API
     * @throws WiffleException
     */
    private WiffleService getPolicyServerAPI(final PolicyServerAddress policyServerAddress)
            throws WiffleException {
        // Each call opens a new API for the given IP and port. A failure here is thrown inside the
        // caller's try, so every caller catches it again and re-wraps it as an unknown exception.
        WiffleService policyServerAPI = null;

        try {
            policyServerAPI = new PolicyServerAPI(policyServerAddress.getIp(), policyServerAddress.getPort());
        } catch (Exception e) {
            throw new WiffleException(e.getMessage(), "Failed to create Policy Server API instance");
        }

        return policyServerAPI;
    }

    @Override
    public void deleteData(PolicyServerAddress policyServerAddress, String value) throws WiffleException {
        try {
            // Removes the data stored under the given key path on that server.
            getPolicyServerAPI(policyServerAddress).DeleteData(value);
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }
    }

    @Override
    public Map getBrokerServiceLocation(PolicyServerAddress policyServerAddress) throws WiffleException {
        Map map = null;
        try {
            // The broker DTO is flattened into a map with the keys ip and port, as documented on
            // the interface.
            PolicyBrokerDTO brokerDTO = getPolicyServerAPI(policyServerAddress).getBrokerServiceLocation();
            map = new HashMap();
            map.put("ip", brokerDTO.getIp());
            map.put("port", brokerDTO.getPort());
        } catch (WelrizoInstallerException e) {
            throw new WiffleException("Failed to get Policy Broker location", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return map;
    }

    @Override
    public String getData(PolicyServerAddress policyServerAddress, String key) throws WiffleException {
        String data = "";

        try {
            // On success the server's value replaces the empty default; any failure throws instead
            // of returning the default.
            data = getPolicyServerAPI(policyServerAddress).getData(key);
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (IOException e) {
            throw new WiffleException("IO exception occured", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return data;
    }

    @Override
    public Map getData(PolicyServerAddress policyServerAddress, List keys) throws WiffleException {
        // The keys are copied before the try, so a null keys list fails with NullPointerException
        // rather than WiffleException.
        Vector vItems = new Vector(keys);
        Map map = new HashMap();

        try {
            String currentItem = "";
            String currentValue = "";
            Vector vValues = getPolicyServerAPI(policyServerAddress).GetData(vItems);

            // Values pair with keys by index, so the counts must match. The WiffleException thrown
            // here is caught by the Throwable clause below and re-wrapped as an unknown exception.
            if (vItems == null || vValues == null || vItems.size() != vValues.size()) {
                throw new WiffleException("Unbalaced data detected",
                        "Null data detected or data lists are not equal");
            }

            // Walks from the end so that removing index i leaves the lower, unvisited indices in
            // place. For keys [a, b] and values [x, y], i=1 puts b→y, then i=0 puts a→x. With
            // duplicate keys the lower index is stored last, so its value wins.
            for (int i = vValues.size() - 1; i >= 0; i--) {
                currentItem = (String) vItems.get(i);
                // Each value must be raw data, and its wide-string form is what goes into the map.
                currentValue = ((WsWIFFLERawData) vValues.get(i)).GetWideString();

                vItems.remove(i);
                vValues.remove(i);

                map.put(currentItem, currentValue);
            }
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return map;
    }

    @Override
    public String getEimPlatform(PolicyServerAddress policyServerAddress) throws WiffleException {
        String platform = "";

        try {
            platform = getPolicyServerAPI(policyServerAddress).getWifflePlatform();
        } catch (WelrizoInstallerException e) {
            throw new WiffleException("Failed to get platform", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return platform;
    }
    
    @Override
    public List getKeys(PolicyServerAddress policyServerAddress, String string) throws WiffleException {
        Vector keys = null;

        try {
            // The Vector from the API is returned as the List, and it may be null if the API
            // returns null.
            keys = getPolicyServerAPI(policyServerAddress).GetKeys(string);
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return keys;
    }

    @Override
    public Map getLogServerDBConnectionInfo(PolicyServerAddress policyServerAddress)
            throws WiffleException {

        Map map = null;

        try {
            // The API's map is returned unchanged; both catch clauses map failures to the same
            // message.
            map = getPolicyServerAPI(policyServerAddress).getLogServerDBConnectionInfo();
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (Exception e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return map;

    }

    @Override
    public List getServers(PolicyServerAddress policyServerAddress, String componentName)
            throws WiffleException {
        List list = new ArrayList();
        try {
            // The API's list replaces the empty default on success.
            list = getPolicyServerAPI(policyServerAddress).getServersAsList(componentName);
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return list;
    }

    @Override
    public boolean isComponentInstalled(PolicyServerAddress policyServerAddress, String componentName) throws WiffleException {
        boolean success = false;
        try {
            Vector serverList = getPolicyServerAPI(policyServerAddress).getServers(componentName);

            // True only for a non-null list with at least one server; an empty result is not an
            // error.
            if ((serverList != null) && (serverList.size() > 0)) {
                success = true;
            }
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return success;
    }

    
    @Override
    public void setBrokerServiceLocation(PolicyServerAddress policyServerAddress, String newIp, String newPort) throws WiffleException {
        try {
            // Both values are passed as strings; a NumberFormatException from the API is reported
            // separately.
            getPolicyServerAPI(policyServerAddress).setBrokerServiceLocation(newIp, newPort);
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }
    }

    @Override
    public void setData(PolicyServerAddress policyServerAddress, String key, String value) throws WiffleException {
        try {
            getPolicyServerAPI(policyServerAddress).setData(key, value);
        } catch (ParseException e) {
            throw new WiffleException("Failed to set data", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }
    }

    @Override
    public void setData(PolicyServerAddress policyServerAddress, List items, List values) throws WiffleException {
        // Keys are passed as plain strings, and only the values are wrapped as raw data. Each
        // value must be a String, and the conversion runs before the try, so a non-String fails
        // with ClassCastException rather than WiffleException.
        Vector vItems = new Vector(items);
        Vector vValues = new Vector();
        for (Object value : values) {
            vValues.add(new WsWIFFLERawData((String) value));
        }
        try {
            getPolicyServerAPI(policyServerAddress).SetData(vItems, vValues);
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }
    }

    @Override
    public void setTranslatableData(PolicyServerAddress policyServerAddress, List items, List values) throws WiffleException {
        // Unlike setData, both keys and values are wrapped as wide strings. The lists are not
        // checked for equal length here.
        Vector vItems = new Vector();
        Vector vValues = new Vector();
        for (Object item : items) {
            vItems.add(new WsWIFFLEWideString((String) item));
        }
        for (Object value : values) {
            vValues.add(new WsWIFFLEWideString((String) value));
        }
        try {
            getPolicyServerAPI(policyServerAddress).setTranslatableData(vItems, vValues);
        } catch (NumberFormatException e) {
            throw new WiffleException("Wrong number format", e.getMessage());
        } catch (UnknownHostException e) {
            throw new WiffleException("Cannot connect to host", e.getMessage());
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }
    }

    @Override
    public boolean validatePolicyServer(PolicyServerAddress policyServerAddress, String servpolIp, String servpolPort)
            throws WiffleException {
        boolean isValid = false;
        try {
            // The address that is checked is passed as strings to the API created for
            // policyServerAddress.
            isValid = getPolicyServerAPI(policyServerAddress).validatePolicyServer(servpolIp, servpolPort);
        } catch (Throwable e) {
            throw new WiffleException("Unknown exception occured", e.getMessage());
        }

        return isValid;
    }

    public static void main(String[] args) {

    }
}
