/*
 * Contract for a versioned object carrying hosted-service configuration: an account, several
 * service URLs, a token blob, a script key, a root certificate and two string collections. Single
 * values use get/set pairs. Endpoints and authentication services are read as collections and
 * changed through the paired add and remove calls. Its ID class tags numbers with this interface's
 * TypeValue.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface IHostedConfig
    extends IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(IHostedConfig.class);
    
    String getHostedAccount();
    void setHostedAccount(String value);

    String getPacFileURL();
    void setPacFileURL(String value);

    String getQueryURL();
    void setQueryURL(String value);

    String getMonitorURL();
    void setMonitorURL(String value);

    String getRoamingURL();
    void setRoamingURL(String value);

    String getUserPasswordURL();
    void setUserPasswordURL(String value);
    
    /**
     * Stored as a Blob rather than a String, unlike the other values here; ISettings holds a
     * separate temporary token of the same type.
     */
    Blob getPermToken();
    void setPermToken(Blob value);
    
    String getGPOScriptKey();
    void setGPOScriptKey(String value);

    ICollection<String> getEndpoints();
    void addEndpoint(String value);
    void removeEndpoint(String value);

    ICollection<String> getAuthenticationServices();
    void addAuthenticationService(String value);
    void removeAuthenticationService(String value);

    String getRootCertificate();
    void setRootCertificate(String value);

    String getTricipherPacFileURL();
    void setTricipherPacFileURL(String value);

    IHostedConfig.ID getID();
    
    /**
     * Builds IDs of this type: TypeValue supplies the type part, and val supplies the number.
     */
    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
