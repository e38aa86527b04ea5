package com.welrizo.PolicyBroker;

import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Impl.GlobalContextImpl;
import com.welrizo.PolicyBroker.Impl.LocalUserImpl;
import com.welrizo.PolicyBroker.Impl.RemoteUserImpl;
import com.welrizo.PolicyBroker.Impl.SecurityAccountsImpl;
import com.welrizo.PolicyBroker.Impl.UserRoleImpl;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;

/**
 * <p>Title: Policy Model Loader</p>
 * <p>Description: Defines the schema of the Policy Broker Common class library
 * including the min compatible and current version.</p>
 */
public final class Loader implements ILibraryExtension.Ver2 {

    /**
     * Supported range of the base and common object models that clients can request.
     */
    public static final int SpecMinCompatible = 1;
    public static final int SpecCurrent = 3;
    public static final int SchemaSpecMinCompatible = 1;
    public static final int SchemaSpecCurrent = 3;
    public static final int PlugInSpecMinCompatible = 1;
    public static final int PlugInSpecCurrent = 2;

    // database-related versions
    class PolicyDB {
        public static final int SpecMinCompatible = 3;
        /**
         * The database schema version this framework uses.
         */
        public static final int SpecCurrent = 3; // schema spec to use
    }

    /**
     * performs all neccessary initialization for the currently loaded
     * component version
     */
    public void register() {
        // Types are registered before implementations.
        registerTypes();
        registerImpls();
    }

    public ComponentVersion getVersion() {
        return s_Version;
    }

    private static void registerTypes() {
        // The numbers given here are persistent type ids and must stay unique across all
        // registered types; TypeMap narrows them to short.
        TypeMap.add(IView.class, 2, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new IView.ID(val); }
        });

        TypeMap.add(IGlobalContext.class, 20, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new IGlobalContext.ID(val); }
        });
        TypeMap.add(ISecurityAccounts.class, 21, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new ISecurityAccounts.ID(val); }
        });
        TypeMap.add(IUserRole.class, 22, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new IUserRole.ID(val); }
        });
        TypeMap.add(ILocalUser.class, 23, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new ILocalUser.ID(val); }
        });
        TypeMap.add(IRemoteUser.class, 24, new TypeMap.IDCreator() {
            public IPersistentObject.ID create(int val) { return new IRemoteUser.ID(val); }
        });
    }
    private static void registerImpls() {
        VersionedObjectFactory.registerImpl(
            IGlobalContext.class, GlobalContextImpl.class.getName());
        VersionedObjectFactory.registerImpl(
            ISecurityAccounts.class, SecurityAccountsImpl.class.getName());
        VersionedObjectFactory.registerImpl(
            IUserRole.class, UserRoleImpl.class.getName());
        VersionedObjectFactory.registerImpl(
            ILocalUser.class, LocalUserImpl.class.getName());
        VersionedObjectFactory.registerImpl(
            IRemoteUser.class, RemoteUserImpl.class.getName());
    }

    // this area is used to ensure the versions of the components, well described by spec descriptors,
    // are ok together.

    private static ComponentVersion s_Version;
    static {
        ComponentVersion.SpecDescriptor[] desc = new ComponentVersion.SpecDescriptor[] {
            new ComponentVersion.SpecDescriptor("OMBase", 0, SpecMinCompatible, SpecCurrent),
            new ComponentVersion.SpecDescriptor("OMCommon", 0, SpecMinCompatible, SpecCurrent),
            new ComponentVersion.SpecDescriptor("DBSchema", 1, SchemaSpecMinCompatible, 2),
            new ComponentVersion.SpecDescriptor("DBCommon", 1, SchemaSpecMinCompatible, 2),
            new ComponentVersion.SpecDescriptor("Adapter", 1, SchemaSpecCurrent, SchemaSpecCurrent),
            new ComponentVersion.SpecDescriptor("OMPlugIn", 1, PlugInSpecMinCompatible, PlugInSpecCurrent),
            new ComponentVersion.SpecDescriptor("SOAP", 1, PlugInSpecMinCompatible, PlugInSpecCurrent)
        };
        // version numbers should always monotonically increase, no matter what whenever the library
        // is released, regardless of whether it is used in dev releases or not!
        s_Version = new ComponentVersion(7, 6, 0, 0, desc);
    }
}
