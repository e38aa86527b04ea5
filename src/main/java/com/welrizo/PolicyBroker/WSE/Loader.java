/*
 * Plugs this package's object model into the broker's shared registries. register() first gives
 * each interface a type number and a factory for its typed ID in TypeMap. It then maps the same
 * interfaces, in the same order, to their implementation class names in VersionedObjectFactory.
 * getVersion() reports a ComponentVersion built once in the static initializer, and that version
 * includes the schema range from the two public constants. All registration state lives in those
 * registries, not in Loader, so instances hold no fields and every registration method is static.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.ILibraryExtension;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectFactory;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.WSE.Impl.CategoryDispositionImpl;
import com.welrizo.PolicyBroker.WSE.Impl.CategoryImpl;
import com.welrizo.PolicyBroker.WSE.Impl.CategoryNotificationImpl;
import com.welrizo.PolicyBroker.WSE.Impl.CategorySetImpl;
import com.welrizo.PolicyBroker.WSE.Impl.CategorySetTemplateImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ClientRuleImpl;
import com.welrizo.PolicyBroker.WSE.Impl.DirectoryObjectImpl;
import com.welrizo.PolicyBroker.WSE.Impl.FileExtensionSetImpl;
import com.welrizo.PolicyBroker.WSE.Impl.FileTypeImpl;
import com.welrizo.PolicyBroker.WSE.Impl.KeywordImpl;
import com.welrizo.PolicyBroker.WSE.Impl.NetworkImpl;
import com.welrizo.PolicyBroker.WSE.Impl.PolicyImpl;
import com.welrizo.PolicyBroker.WSE.Impl.PolicyPeriodImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolCriterionImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolDispositionImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolGroupImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolNotificationImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolSetImpl;
import com.welrizo.PolicyBroker.WSE.Impl.ProtocolSetTemplateImpl;
import com.welrizo.PolicyBroker.WSE.Impl.RecategorizedUrlImpl;
import com.welrizo.PolicyBroker.WSE.Impl.RiskClassImpl;
import com.welrizo.PolicyBroker.WSE.Impl.RoleImpl;
import com.welrizo.PolicyBroker.WSE.Impl.RoleLockImpl;
import com.welrizo.PolicyBroker.WSE.Impl.SettingImpl;
import com.welrizo.PolicyBroker.WSE.Impl.SettingsImpl;
import com.welrizo.PolicyBroker.WSE.Impl.SysAlertsImpl;
import com.welrizo.PolicyBroker.WSE.Impl.SysEventImpl;
import com.welrizo.PolicyBroker.WSE.Impl.UnfilteredUrlImpl;
import com.welrizo.PolicyBroker.WSE.Impl.WebFilteringImpl;
import com.welrizo.PolicyBroker.WSE.Impl.YesListImpl;

public final class Loader implements ILibraryExtension.Ver2
{
    /**
     * These are compile-time constants, so other classes that read them get the values inlined at
     * compile time. After changing them, those classes must be recompiled as well. The static
     * initializer passes them, minimum first, as the last two arguments of the OMWSE descriptor.
     */
    public static final int SchemaSpecMinCompatible = 3;
    public static final int SchemaSpecCurrent = 5;

    /**
     * There is nothing to set up here; all the work happens in static methods and in the static
     * initializer.
     */
    public Loader()
    {
    }

    ///////////////////////////////////////////////////////////////////////////////
    // ILibraryExtension.Ver2 Interface
    ///////////////////////////////////////////////////////////////////////////////

    public void register()
    {
        // Types are registered before implementations. Both steps write to static registries, so a
        // second call to register() repeats every add and registerImpl call.
        registerTypes();
        registerImpls();
    }

    public ComponentVersion getVersion()
    {
        // The static initializer has already run before any constructor can, so on a created
        // Loader this never returns null.
        return s_Version;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Private Implementation
    ///////////////////////////////////////////////////////////////////////////////

    private static void registerTypes()
    {
        // Each call pairs an interface with its type number and an IDCreator. That creator's
        // create(int) wraps the int in the interface's own ID class, whose constructor passes the
        // interface's TypeValue, the result of TypeMap.getTypeIdOf. Passing a class literal does
        // not initialize the interface, so TypeValue is not read here; it is looked up when the
        // interface is first initialized, for example by the first create call.
        TypeMap.add(IWebFiltering.class, 51, new TypeMap.IDCreator()
        {
            // For example, create(7) returns new IWebFiltering.ID(7), which calls super with
            // IWebFiltering.TypeValue and 7.
            public IPersistentObject.ID create(int val) { return new IWebFiltering.ID(val); }
        });

        TypeMap.add(IRole.class, 52, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IRole.ID(val); }
        });

        TypeMap.add(IPolicy.class, 53, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IPolicy.ID(val); }
        });

        TypeMap.add(ICategory.class, 54, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ICategory.ID(val); }
        });

        TypeMap.add(IProtocol.class, 55, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocol.ID(val); }
        });

        TypeMap.add(ICategorySet.class, 56, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ICategorySet.ID(val); }
        });

        TypeMap.add(IProtocolSet.class, 57, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolSet.ID(val); }
        });

        TypeMap.add(IFileType.class, 58, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IFileType.ID(val); }
        });

        TypeMap.add(ICategorySetTemplate.class, 59, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ICategorySetTemplate.ID(val); }
        });

        TypeMap.add(IProtocolSetTemplate.class, 60, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolSetTemplate.ID(val); }
        });

        TypeMap.add(IRiskClass.class, 61, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IRiskClass.ID(val); }
        });

        // IYesList and IUnfilteredUrl, both pattern sets, get separate numbers (62 and 72), so
        // their IDs carry different type values.
        TypeMap.add(IYesList.class, 62, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IYesList.ID(val); }
        });

        TypeMap.add(ICategoryDisposition.class, 63, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ICategoryDisposition.ID(val); }
        });

        TypeMap.add(IProtocolGroup.class, 64, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolGroup.ID(val); }
        });

        TypeMap.add(IProtocolDisposition.class, 65, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolDisposition.ID(val); }
        });

        TypeMap.add(IPolicyPeriod.class, 66, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IPolicyPeriod.ID(val); }
        });

        TypeMap.add(INetwork.class, 67, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new INetwork.ID(val); }
        });

        TypeMap.add(IDirectoryObject.class, 68, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IDirectoryObject.ID(val); }
        });

        TypeMap.add(IProtocolCriterion.class, 69, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolCriterion.ID(val); }
        });

        TypeMap.add(IKeyword.class, 70, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IKeyword.ID(val); }
        });

        TypeMap.add(IRecategorizedUrl.class, 71, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IRecategorizedUrl.ID(val); }
        });

        TypeMap.add(IUnfilteredUrl.class, 72, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IUnfilteredUrl.ID(val); }
        });

        TypeMap.add(IFileExtensionSet.class, 73, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IFileExtensionSet.ID(val); }
        });

        TypeMap.add(IClientRule.class, 74, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IClientRule.ID(val); }
        });

        TypeMap.add(ISysAlerts.class, 75, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ISysAlerts.ID(val); }
        });

        // ISysEvent declares no getID method of its own, yet its nested ID class is registered
        // like the others.
        TypeMap.add(ISysEvent.class, 76, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ISysEvent.ID(val); }
        });

        TypeMap.add(ISettings.class, 77, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ISettings.ID(val); }
        });

        TypeMap.add(ISetting.class, 78, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ISetting.ID(val); }
        });

        TypeMap.add(ICategoryNotification.class, 79, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new ICategoryNotification.ID(val); }
        });
        
        TypeMap.add(IProtocolNotification.class, 80, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IProtocolNotification.ID(val); }
        });

        // Numbers run from 51 through 80 in listing order, and then IRoleLock takes 84; 81 to 83
        // do not appear in this method.
        TypeMap.add(IRoleLock.class, 84, new TypeMap.IDCreator()
        {
            public IPersistentObject.ID create(int val) { return new IRoleLock.ID(val); }
        });
    }

    private static void registerImpls()
    {
        // Each interface gets its implementation as a class name String from getName(). The list
        // has the same 31 interfaces, in the same order, that registerTypes numbers. An interface
        // added to one list but not the other would have a type number without an implementation,
        // or the reverse. Using the class literal for getName() does not run the Impl class's
        // static initializer.
        VersionedObjectFactory.registerImpl(IWebFiltering.class, WebFilteringImpl.class.getName());
        VersionedObjectFactory.registerImpl(IRole.class, RoleImpl.class.getName());
        VersionedObjectFactory.registerImpl(IPolicy.class, PolicyImpl.class.getName());
        VersionedObjectFactory.registerImpl(ICategory.class, CategoryImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocol.class, ProtocolImpl.class.getName());
        VersionedObjectFactory.registerImpl(ICategorySet.class, CategorySetImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolSet.class, ProtocolSetImpl.class.getName());
        VersionedObjectFactory.registerImpl(IFileType.class, FileTypeImpl.class.getName());
        VersionedObjectFactory.registerImpl(ICategorySetTemplate.class, CategorySetTemplateImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolSetTemplate.class, ProtocolSetTemplateImpl.class.getName());
        VersionedObjectFactory.registerImpl(IRiskClass.class, RiskClassImpl.class.getName());
        VersionedObjectFactory.registerImpl(IYesList.class, YesListImpl.class.getName());
        VersionedObjectFactory.registerImpl(ICategoryDisposition.class, CategoryDispositionImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolGroup.class, ProtocolGroupImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolDisposition.class, ProtocolDispositionImpl.class.getName());
        VersionedObjectFactory.registerImpl(IPolicyPeriod.class, PolicyPeriodImpl.class.getName());
        VersionedObjectFactory.registerImpl(INetwork.class, NetworkImpl.class.getName());
        VersionedObjectFactory.registerImpl(IDirectoryObject.class, DirectoryObjectImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolCriterion.class, ProtocolCriterionImpl.class.getName());
        VersionedObjectFactory.registerImpl(IKeyword.class, KeywordImpl.class.getName());
        VersionedObjectFactory.registerImpl(IRecategorizedUrl.class, RecategorizedUrlImpl.class.getName());
        VersionedObjectFactory.registerImpl(IUnfilteredUrl.class, UnfilteredUrlImpl.class.getName());
        VersionedObjectFactory.registerImpl(IFileExtensionSet.class, FileExtensionSetImpl.class.getName());
        VersionedObjectFactory.registerImpl(IClientRule.class, ClientRuleImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISysAlerts.class, SysAlertsImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISysEvent.class, SysEventImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISettings.class, SettingsImpl.class.getName());
        VersionedObjectFactory.registerImpl(ISetting.class, SettingImpl.class.getName());
        VersionedObjectFactory.registerImpl(ICategoryNotification.class, CategoryNotificationImpl.class.getName());
        VersionedObjectFactory.registerImpl(IProtocolNotification.class, ProtocolNotificationImpl.class.getName());
        VersionedObjectFactory.registerImpl(IRoleLock.class, RoleLockImpl.class.getName());
    }

    /**
     * Set once, when the class is initialized, and shared by every Loader instance.
     */
    private static ComponentVersion s_Version;
    static
    {
        // Each descriptor pairs a label with three ints. Only the OMWSE entry takes its last two
        // ints from the schema constants, so with the current values it reads 0, 3, 5; the other
        // three entries use literals.
        ComponentVersion.SpecDescriptor[] aDesc = new ComponentVersion.SpecDescriptor[]
        {
            new ComponentVersion.SpecDescriptor("OMPlugIn", 0, 1, 2),
            new ComponentVersion.SpecDescriptor("OMWSE", 0, SchemaSpecMinCompatible, SchemaSpecCurrent),
            new ComponentVersion.SpecDescriptor("OMBase", 1, 3, 3),
            new ComponentVersion.SpecDescriptor("DBWSE", 1, 5, 5),
        };
        // The four leading ints and the descriptor array are fixed when the class is initialized;
        // changing either one changes what getVersion returns for every instance.
        s_Version = new ComponentVersion(7, 6, 0, 0, aDesc);
    }
}
