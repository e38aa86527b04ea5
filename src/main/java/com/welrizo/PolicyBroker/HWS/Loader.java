/*
 * Plugs the seven hosted-web-service interfaces into the object library. register first binds each
 * interface to a fixed type number, from 2048 to 2054, with an IDCreator in TypeMap. It then binds
 * each interface to its implementation class name in VersionedObjectFactory. getVersion returns a
 * ComponentVersion built once in a static block from four spec descriptors. Instances hold no
 * state of their own, so every instance reports the same version object.
 */
package com.welrizo.PolicyBroker.HWS;

import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.HWS.Impl.AuthenticationGatewayImpl;
import com.welrizo.PolicyBroker.HWS.Impl.HostedConfigImpl;
import com.welrizo.PolicyBroker.HWS.Impl.HostedWebServiceImpl;
import com.welrizo.PolicyBroker.HWS.Impl.HybridConnectionImpl;
import com.welrizo.PolicyBroker.HWS.Impl.HybridDomainImpl;
import com.welrizo.PolicyBroker.HWS.Impl.SettingImpl;
import com.welrizo.PolicyBroker.HWS.Impl.SettingsImpl;
import com.welrizo.PolicyBroker.ILibraryExtension;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.TypeMap;

/*
 * Implements ILibraryExtension.Ver2 by registering types with
 * TypeMap and supported implementations with the
 * VersionedObjectFactory.
 */

public final class Loader
    implements ILibraryExtension.Ver2
{
    /**
     * Passed as the last two numbers of the OMHWS descriptor below; the other descriptors use
     * literal numbers.
     */
    public static final int SchemaSpecMinCompatible = 2;
    public static final int SchemaSpecCurrent = 3;
    
    /**
     * Assigned once by the static block and never reassigned, so getVersion hands out the same
     * object on every call.
     */
    private static ComponentVersion s_Version;
    
    static
    {
        // Each descriptor pairs a name with three ints. Only OMHWS draws its last two from the
        // schema constants above, so changing those constants changes what getVersion reports.
        ComponentVersion.SpecDescriptor[] desc = 
        {
            new ComponentVersion.SpecDescriptor("OMPlugIn", 0, 1, 2),
            new ComponentVersion.SpecDescriptor("OMHWS", 0, SchemaSpecMinCompatible, SchemaSpecCurrent),
            new ComponentVersion.SpecDescriptor("OMBase", 1, 3, 3),
            new ComponentVersion.SpecDescriptor("DBHWS", 1, 3, 3),
        };
        s_Version = new ComponentVersion(7, 6, 0, 0, desc);
    }
    
    /**
     * Type registration runs before implementation registration, so each interface already has its
     * type number in TypeMap when the factory learns of its implementation.
     */
    @Override
    public void register()
    {
        registerTypes();
        registerImpls();
    }
    
    @Override
    public ComponentVersion getVersion()
    {
        return s_Version;
    }
    
    /**
     * Each IDCreator turns a raw int into the matching nested ID class. For example, an id tied to
     * 2049 becomes an ISettings.ID, which tags itself with ISettings.TypeValue. The numbers 2048
     * to 2054 must stay distinct so that each maps back to one interface.
     */
    private static void registerTypes()
    {
        TypeMap.add(IHostedWebService.class, 2048, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new IHostedWebService.ID(id);
            }
        });
        TypeMap.add(ISettings.class, 2049, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new ISettings.ID(id);
            }
        });
        TypeMap.add(ISetting.class, 2050, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new ISetting.ID(id);
            }
        });
        TypeMap.add(IHybridDomain.class, 2051, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new IHybridDomain.ID(id);
            }
        });
        TypeMap.add(IHybridConnection.class, 2052, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new IHybridConnection.ID(id);
            }
        });
        TypeMap.add(IHostedConfig.class, 2053, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new IHostedConfig.ID(id);
            }
        });
        TypeMap.add(IAuthenticationGateway.class, 2054, new TypeMap.IDCreator() {
            @Override
            public IPersistentObject.ID create(int id) {
                return new IAuthenticationGateway.ID(id);
            }
        });
    }
    
    /**
     * Class names are taken with getName from the imported Impl classes, so a renamed
     * implementation class changes the registered string at compile time.
     */
    private static void registerImpls()
    {
        VersionedObjectFactory.registerImpl(IHostedWebService.class, 
            HostedWebServiceImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISettings.class, 
            SettingsImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISetting.class, 
            SettingImpl.class.getName());
        VersionedObjectFactory.registerImpl(IHybridDomain.class, 
            HybridDomainImpl.class.getName());
        VersionedObjectFactory.registerImpl(IHybridConnection.class, 
            HybridConnectionImpl.class.getName());
        VersionedObjectFactory.registerImpl(IHostedConfig.class,
            HostedConfigImpl.class.getName());
        VersionedObjectFactory.registerImpl(IAuthenticationGateway.class,
            AuthenticationGatewayImpl.class.getName());
    }
}
