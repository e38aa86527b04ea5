/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the Windows service control manager.
 * The services are a table kept in memory for the life of the JVM; names are compared ignoring
 * case, as on Windows. The table starts empty and createService adds to it.
 */
package com.jniwrapper.win32.service;

import java.util.Map;
import java.util.TreeMap;

public class ServiceManager
{
    static final Map<String, Service.Entry> services = new TreeMap<String, Service.Entry>(String.CASE_INSENSITIVE_ORDER);

    /** Adds a stopped service started on demand, as an installer would register it. */
    public void createService(String name, String displayName)
    {
        synchronized (services)
        {
            if (services.containsKey(name))
            {
                throw new IllegalStateException("The specified service already exists: " + name);
            }
            services.put(name, new Service.Entry(name, displayName));
        }
    }

    public String[] getServiceNames()
    {
        synchronized (services)
        {
            return services.keySet().toArray(new String[0]);
        }
    }

    public Service open(String name, Service.AccessRights rights)
    {
        synchronized (services)
        {
            Service.Entry entry = services.get(name);
            if (entry == null)
            {
                throw new IllegalArgumentException("The specified service does not exist as an installed service: " + name);
            }
            return new Service(entry, rights);
        }
    }
}
