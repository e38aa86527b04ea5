/*
 * Contract for the versioned settings object returned by IHostedWebService. It exposes the hosted
 * configuration, generic name/value settings, and welcome-page, locale, logging, endpoint-agent
 * and authentication options. Child objects (config settings, hybrid connections, hybrid domains
 * and authentication gateways) are read as collections and created through add methods that return
 * the new child and declare InvalidOperation. Three of the collections hold the same
 * IHybridConnection type, each with its own add method.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.Blob;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

public interface ISettings
    extends IVersionedObject
{
    static final short TypeValue = TypeMap.getTypeIdOf(ISettings.class);

    IHostedConfig getHostedConfig();

    ICollection<ISetting> getConfigSettings();

    /**
     * Returns the created ISetting so the caller can go on working with it; the value is an
     * untyped Object, as in ISetting.
     */
    ISetting addConfigSetting(String name, Object value) throws InvalidOperation;

    public static enum WelcomePageType
        implements IIntValued
    {
        None(0),
        HTTP(1),
        HTTPS(2);

        private final int m_Value;

        WelcomePageType(int val)
        {
            m_Value = val;
        }

        @Override
        public int intValue()
        {
            return m_Value;
        }

        /**
         * Linear search over None, HTTP and HTTPS. For example, valueOf(2) gives HTTPS, while
         * valueOf(3) throws ProgrammerError. It overloads the built-in valueOf(String), so lookup
         * by name still works alongside lookup by number.
         */
        public static WelcomePageType valueOf(int val)
        {
            for(WelcomePageType option : WelcomePageType.values())
                if(option.intValue() == val)
                    return option;

            throw new ProgrammerError("bad option " + val);
        }
    }

    WelcomePageType getWelcomePageType();
    void setWelcomePageType(WelcomePageType value);

    String getContactEmail();
    void setContactEmail(String value);

    String getCountry();
    void setCountry(String value);

    String getLanguage();
    void setLanguage(String value);

    String getTimezone();
    void setTimezone(String value);

    int getLogPollingInterval();
    void setLogPollingInterval(int value);

    boolean getFailOpenEnabled();
    void setFailOpenEnabled(boolean value);

    boolean getForceUserIdentEnabled();
    void setForceUserIdentEnabled(boolean value);

    boolean getUseNTLMEnabled();
    void setUseNTLMEnabled(boolean value);

    boolean getHostedLoggingEnabled();
    void setHostedLoggingEnabled(boolean value);

    ICollection<IHybridConnection> getProxiedConnections();
    /**
     * Despite the plural name, each call takes one name and one connection type and returns a
     * single IHybridConnection.
     */
    IHybridConnection addProxiedConnections(String name, IHybridConnection.HybridConnectionType connectionType) throws InvalidOperation;

    ICollection<IHybridConnection> getNonProxiedDestinations();
    IHybridConnection addNonProxiedDestinations(String name, IHybridConnection.HybridConnectionType connectionType) throws InvalidOperation;

    ICollection<IHybridDomain> getHybridDomains();
    /**
     * The flag passed here sets the new domain's getIncludeSubdomains value, which can later be
     * changed through setIncludeSubdomains.
     */
    IHybridDomain addHybridDomain(String name, boolean includeSubDomains) throws InvalidOperation;

    boolean getProvisionRoamingUserPasswords();
    void setProvisionRoamingUserPasswords(boolean value);

    @Deprecated
    String getHostnameVerifyLocation();

    @Deprecated
    void setHostnameVerifyLocation(String value);

    ICollection<IHybridConnection> getLocalProxyConnections();
    IHybridConnection addLocalProxyConnection(String name, IHybridConnection.HybridConnectionType connectionType) throws InvalidOperation;

    /**
     * A Blob token held on the settings object, separate from the PermToken blob in IHostedConfig.
     */
    Blob getTempToken();
    void setTempToken(Blob value);

    boolean getEndpointAgentEnabled();
    void setEndpointAgentEnabled(boolean value);

    boolean getManualDeploymentEnabled();
    void setManualDeploymentEnabled(boolean value);

    boolean getDeployToAllUsers();
    void setDeployToAllUsers(boolean value);

    int getEndpointInstallReminder();
    void setEndpointInstallReminder(int value);

    boolean getEndpointAutoUpdateEnabled();
    void setEndpointAutoUpdateEnabled(boolean value);

    boolean getSslTerminationEnabled();
    void setSslTerminationEnabled(boolean value);

    boolean getAuthenticationEnabled();
    void setAuthenticationEnabled(boolean value);

    ICollection<IAuthenticationGateway> getAuthenticationGateways();
    /**
     * Takes the gateway's name and metadata URL in one call; the URL can later be changed through
     * IAuthenticationGateway.setMetadataUrl.
     */
    IAuthenticationGateway addAuthenticationGateway(String name, String metadataUrl) throws InvalidOperation;

    ISettings.ID getID();

    public static final class ID
        extends IVersionedObject.ID
    {
        public ID(int val)
        {
            super(TypeValue, val);
        }
    }
}
