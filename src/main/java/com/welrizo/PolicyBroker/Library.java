package com.welrizo.PolicyBroker;

import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Impl.WorkspaceImpl;
import com.welrizo.wfc.locale.LangID;
import com.welrizo.wfc.secure.Password;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * <p>Title: Policy Model Library</p>
 * <p>Description: Common initialization and workspace factory for the Policy Broker Framework</p>
 */
public final class Library {

    /**
     * One requirement from a client component: a specification name with the oldest and newest
     * version of it the client can work with.
     */
    public static final class ReqDescriptor {
        public final String SpecName;
        public final int MinCompatible;
        public final int Current;
        public ReqDescriptor(String spec, int min, int cur) {
            SpecName = spec;
            MinCompatible = min;
            Current = cur;
        }
    }

	/**
	 * Initialize the Library and configure all compatible Extensions according to the
	 * version requirements specified by the client component.
	 * This method should always be called before using any other object in the Policy Broker Framework.
	 * <p/>Example usage: <code>Library.init(new Library.ReqDescriptor[] {
	 *     new Library.ReqDescriptor("OMWSE", Loader.SpecMinCompatible, Loader.SpecCurrent),
	 *     new Library.ReqDescriptor("OMHWS", Loader.SpecMinCompatible, Loader.SpecCurrent)
	 * });</code>, where the Loader class is associated with the specification
	 * to be used (i.e., com.welrizo.PolicyBroker.WSE.Loader for the 'OMWSE' library).
	 * @param descriptors  an array of Library.ReqDescriptor structures that specify the Object Model specification
	 * and compatible minimum/current supported by the client component.
	 * @throws ConfigurationException if anything is configured incorrectly or the integration layer
	 * between component and loader is imcompatible
	 */
	public static void init(ReqDescriptor[] descriptors) {
		// A second call returns at once, so the descriptors passed to it are never checked and no
		// further extensions load.
		if (s_Initialized) {
			return;
		}
        ComponentVersion user_ver = new ComponentVersion(0, 0, 0, 0);
        for (ReqDescriptor desc : descriptors) {
            // Every client requirement is recorded with the same fixed value 1 in the second
            // position, whatever the descriptor holds.
            user_ver.addSpec(desc.SpecName, 1, desc.MinCompatible, desc.Current);
        }
        // The framework loader is created before any check so its version can be compared and
        // later returned by getComponentVersion.
        s_MyLoader = new Loader();
        ComponentVersion my_ver = s_MyLoader.getVersion();
        { // build version info for the error message
            // The message text is built up front so both the framework and any extension failure
            // report the two version sets together.
            String buf = ""; {
                buf += "\nComponent Version:\n" + user_ver.toString();
                buf += "\nFramework Version:\n" + my_ver.toString();
            }
            // verify that the framework has all the version requirements the user requests
            if (!user_ver.reqMatches("OMBase", my_ver) ||
                !user_ver.reqMatches("OMCommon", my_ver)) {
                String ERROR = "The Policy Broker Framework version is incompatible with this Welrizo component." +
                    buf;
                throw new ConfigurationException(ERROR);
            }
            // The framework's own types are registered only after the version check passes, and
            // before any extension loads.
            s_MyLoader.register();
            // Extensions load in the order of the client's descriptors; a spec name with no
            // matching Extension entry is skipped silently.
            for (ReqDescriptor desc : descriptors) {
                for (Extension ext : extensions) {
                    if (ext.Spec.equals(desc.SpecName)) {
                        loadExtension("com.welrizo.PolicyBroker." + ext.Library + ".Loader",
                            ext.Schema, ext.DBSchema, user_ver);
                    }
                }
            }
        }
        // Set only after every extension loaded; if any check throws, the flag stays false and a
        // later init runs everything again.
        s_Initialized = true;
	}

	/**
	 * Create a workspace and started archive for clients to use.
	 * <code><b>DEPRECATED. Use createWorkspaceAs instead.</b></code>
	 * @param broker_url  the host name of the broker to connect to
	 * @throws ConfigurationException if the framework is not init'd
	 * @param lang_id the language this workspace will use.
	 */
	@Deprecated
	public static IWorkspace createWorkspace(String broker_url,int broker_port, Identity identity, Password pwd, LangID lang_id) {
		// An empty client description is passed on in place of one.
		return createWorkspace(broker_url, broker_port, identity, pwd,"", lang_id );
	}

    /**
	 * Create a workspace and started archive for clients to use.
	 * @param broker_url  the host name of the broker to connect to
	 * @throws ConfigurationException if the framework is not init'd
	 * @param lang_id the language this workspace will use.
     * @param client_desc describes this client in an application-specific way.
	 */
	public static IWorkspace createWorkspace(String broker_url,int broker_port, Identity identity,
                                             Password pwd, String client_desc, LangID lang_id) {
		// Workspaces depend on s_ExtensionMap being filled, which only init does.
		if (!s_Initialized) {
			throw new ConfigurationException("library not initialized");
		}
        // Resolves the host before the workspace exists so getInetAddressForHost can answer for
        // it.
        registerHostInetAddress(broker_url);

        return new WorkspaceImpl(broker_url, broker_port, identity.getValue(), pwd, null, client_desc, lang_id, s_ExtensionMap);
	}

	 /**
	 * Create a workspace and started archive for clients to use. With this workspace the provided credentials
	 * act on behalf of another user specified by as_user.
	 * @param broker_url  the host name of the broker to connect to
	 * @throws ConfigurationException if the framework is not init'd
	 * @param as_user  a user to grant the new workspace credentials of
     * @param client_desc describes this client in an application-specific way.
	 * @param lang_id the language this workspace will use.
	 */
	public static IWorkspace createWorkspaceAs(String broker_url,int broker_port, Identity identity,
                                               Password pwd, Identity as_user, String client_desc, LangID lang_id) {
		if (!s_Initialized) {
			throw new ConfigurationException("library not initialized");
		}
        registerHostInetAddress(broker_url);

        // Same as createWorkspace except that as_user is passed on instead of null.
        return new WorkspaceImpl(broker_url, broker_port, identity.getValue(), pwd, as_user, client_desc, lang_id, s_ExtensionMap);
	}

    /**
     * Caches the resolved address once per distinct broker_url string; a null url or a name that
     * does not resolve caches nothing and only logs a warning.
     */
    private static void registerHostInetAddress(String broker_url) {
        try {
            if (broker_url != null && s_GlobalBrokerAddressMap.get(broker_url) == null) {
                InetAddress value = InetAddress.getByName(broker_url);
                s_GlobalBrokerAddressMap.put(broker_url, value);
                // The returned name is not used; the call only makes the address do its reverse
                // lookup at this point.
                value.getHostName();
            }
        } catch (UnknownHostException e) {
            Logger.getLogger(Library.class.getSimpleName()).warning("unknown host exception");
        }
    }

    /**
     * Returns null for a host that was never registered or did not resolve.
     */
    public static InetAddress getInetAddressForHost(String broker_url) {
        return s_GlobalBrokerAddressMap.get(broker_url);
    }

    /**
     * Valid only after init has created s_MyLoader.
     */
    public static ComponentVersion getComponentVersion() {
        return s_MyLoader.getVersion();
    }

    /**
     * Each reflective failure is turned into a ConfigurationException so callers see one exception
     * type.
     */
    private static ILibraryExtension getExtension(String name) {
        try {
            Class cls = Class.forName(name);
            return (ILibraryExtension)cls.getConstructor().newInstance();
        } catch (ClassNotFoundException ex) {
            throw new ConfigurationException("cannot find extension class", ex);
        } catch (NoSuchMethodException ex) {
            throw new ConfigurationException("extension class is invalid", ex);
        } catch (InstantiationException ex) {
            throw new ConfigurationException("extension class is invalid", ex);
        } catch (IllegalAccessException ex) {
            throw new ConfigurationException("extension class is inaccessible", ex);
        } catch (InvocationTargetException ex) {
            throw new ConfigurationException("extension class cannot be loaded", ex);
        }
    }
    private static void loadExtension(String cls, String schema_name, String db_schema_name, ComponentVersion user_ver) {
        // the following try/catch block ensures backwards compatibility for
        // applications with libraries.
        ILibraryExtension ext = getExtension(cls);
        ComponentVersion lib_ver;
        try {
            // Extensions that implement only the older interface fail this cast.
            lib_ver = ((ILibraryExtension.Ver2)ext).getVersion();
        } catch (ClassCastException ex) {
            // Only the WSE loader is given a fixed version description when it lacks getVersion;
            // any other old-style extension makes loading fail.
            if (cls.equals("com.welrizo.PolicyBroker.WSE.Loader")) {
                ComponentVersion.SpecDescriptor[] specs = new ComponentVersion.SpecDescriptor[] {
                    new ComponentVersion.SpecDescriptor("OMPlugIn", 0, 1, 1),
                    new ComponentVersion.SpecDescriptor("OMWSE", 0, 1, 1),
                    new ComponentVersion.SpecDescriptor("OMBase", 1, 1, 1),
                    new ComponentVersion.SpecDescriptor("DBWSE", 1, 1, 1)
                };
                lib_ver = new ComponentVersion(7, 0, 0, 0, specs);
            } else {
                throw ex; // reuse exception
            }
        }

        ComponentVersion my_ver = s_MyLoader.getVersion();
        String buf = "";
        { // create error message
            buf += "\n" + cls + " Version:\n" + lib_ver.toString();
            buf += "\nFramework Version:\n" + my_ver.toString();
            buf += "\nComponent Version:\n" + user_ver.toString();
        }
        // verify that the framework has all the version requirements the lib requests
        if (!my_ver.reqMatches("OMPlugIn", lib_ver) ||
            !lib_ver.reqMatches("OMBase", my_ver) ||
            !user_ver.reqMatches(schema_name, lib_ver)
            ) {
            String ERROR = "The Welrizo extension library " + cls + " is incompatible." +
                buf;
            throw new ConfigurationException(ERROR);
        }
        // Registered and made reachable by its DB schema name only after every check passes.
        ext.register();
        s_ExtensionMap.put(db_schema_name, ext);
    }

	private Library() {}
	
	/**
	 * Keyed by DB schema name; a second extension with the same DB schema name replaces the first.
	 */
	private static final Map<String, ILibraryExtension> s_ExtensionMap = new HashMap<String, ILibraryExtension>();
    private static final Map<String, InetAddress> s_GlobalBrokerAddressMap = new HashMap<String, InetAddress>();
	private static Loader s_MyLoader;
	/**
	 * Written only by init and read without a lock by the workspace factories.
	 */
	private static volatile boolean s_Initialized = false;
	
    /**
     * Maps each specification to the package holding its Loader, with its model schema and DB
     * schema names.
     */
    static final Extension[] extensions = new Extension[] {
        new Extension("OMWSE", "WSE", "OMWSE", "DBWSE"),
        new Extension("OMWCG", "WCG", "OMWCG", "DBWCG"),
        new Extension("OMHWS", "HWS", "OMHWS", "DBHWS")
    };

    public static final class Extension {
        public final String Spec;
        public final String Library;
        public final String Schema;
        public final String DBSchema;
        public Extension(String spec, String library, String schema, String db_schema) {
            Spec = spec;
            Library = library;
            Schema = schema;
            DBSchema = db_schema;
        }
    }

}
