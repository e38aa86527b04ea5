/*
 * Stand-in for the control container's MServer web service (the OSGi container's module and
 * configuration service that the daemon WelrizoControlService publishes at https://ip:port/fw).
 * Bundles, configurations and system properties are kept in memory.
 */
package com.welrizo.config.osgi;

import com.telbelor.osgi.ws.api.MServer;
import com.telbelor.osgi.ws.api.MServerException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jws.WebService;

@WebService(serviceName = "fw", portName = "mserverPort", targetNamespace = "http://fw.ws.osgi.config.vendor.example/",
        endpointInterface = "com.telbelor.osgi.ws.api.MServer")
public class MServerImpl implements MServer {

    public static final int ACTIVE = 32;
    public static final int RESOLVED = 4;
    public static final int NOT_FOUND = 1;
    public static final int BAD_FILTER = 2;

    private static final Pattern SIMPLE_FILTER = Pattern.compile("\\(([^=()]+)=([^()]*)\\)");

    private static class Bundle {
        long id;
        String name;
        String location;
        int state;
    }

    private final Map<Long, Bundle> bundles = new TreeMap<Long, Bundle>();
    private final Map<String, Map<String, String>> configurations = new TreeMap<String, Map<String, String>>();
    private final Properties systemProperties;
    /**
     * Ids start at 1 and no bundle 0 is ever listed, unlike an OSGi framework, where id 0 is the
     * system bundle.
     */
    private long nextBundleId = 1;
    private long nextFactoryId = 0;

    public MServerImpl(Properties systemProperties) {
        this.systemProperties = systemProperties;
    }

    /** Installs the bundle; one of the same name that the container already holds is replaced, keeping its id. */
    public synchronized String deployPackage(String bundleClassPath) throws MServerException {
        String name = nameOf(bundleClassPath);
        for (Bundle held : bundles.values()) {
            if (held.name.equalsIgnoreCase(name)) {
                held.location = bundleClassPath;
                held.state = ACTIVE;
                return String.valueOf(held.id);
            }
        }
        Bundle bundle = new Bundle();
        bundle.id = nextBundleId++;
        bundle.name = name;
        bundle.location = bundleClassPath;
        bundle.state = ACTIVE;
        bundles.put(bundle.id, bundle);
        return String.valueOf(bundle.id);
    }

    /** Replaces the bundle of the same name, keeping its id; installs it when absent. */
    public synchronized String upgradePackage(String bundleClassPath) throws MServerException {
        return deployPackage(bundleClassPath);
    }

    public synchronized void undeployPackage(String bundleId) throws MServerException {
        bundles.remove(find(bundleId).id);
    }

    public synchronized String[] listPackages() throws MServerException {
        List<String> names = new ArrayList<String>();
        for (Bundle bundle : bundles.values()) {
            names.add(bundle.name);
        }
        return names.toArray(new String[0]);
    }

    public synchronized void startPackage(String bundleId) throws MServerException {
        find(bundleId).state = ACTIVE;
    }

    public synchronized void stopPackage(String bundleId) throws MServerException {
        find(bundleId).state = RESOLVED;
    }

    public synchronized int statusPackage(String bundleId) throws MServerException {
        return find(bundleId).state;
    }

    /** The pids equal to the bundle's name or below it ("name." prefix). */
    public synchronized String[] listConfigurationsByPackage(String bundleId) throws MServerException {
        String name = find(bundleId).name;
        List<String> pids = new ArrayList<String>();
        for (String pid : configurations.keySet()) {
            if (pid.equals(name) || pid.startsWith(name + ".")) {
                pids.add(pid);
            }
        }
        return pids.toArray(new String[0]);
    }

    public synchronized long[] getBundles() throws MServerException {
        long[] ids = new long[bundles.size()];
        int i = 0;
        for (Long id : bundles.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    public synchronized String getBundleName(long bundleId) throws MServerException {
        return get(bundleId).name;
    }

    public synchronized String getBundleLocation(long bundleId) throws MServerException {
        return get(bundleId).location;
    }

    public synchronized int getBundleState(long bundleId) throws MServerException {
        return get(bundleId).state;
    }

    /** The stand-in registers no services. */
    public synchronized long[] getRegisteredServices(long bundleId) throws MServerException {
        get(bundleId);
        return new long[0];
    }

    public synchronized long[] getServicesInUse(long bundleId) throws MServerException {
        get(bundleId);
        return new long[0];
    }

    public synchronized long[] getServiceReferences(String clazz, String filter) throws MServerException {
        matcher(filter);
        return new long[0];
    }

    public synchronized String[][] getServiceProperties(long bundleId) throws MServerException {
        throw new MServerException("No service " + bundleId, NOT_FOUND);
    }

    /** Rows of {key, value} are merged into the container's system properties. */
    public synchronized void updateSettings(String[][] settings) {
        for (String[] row : settings) {
            systemProperties.setProperty(row[0], row[1]);
        }
    }

    public synchronized String[][] getSystemProperties() throws MServerException {
        Map<String, String> rows = new TreeMap<String, String>();
        for (String key : systemProperties.stringPropertyNames()) {
            rows.put(key, systemProperties.getProperty(key));
        }
        return toRows(rows);
    }

    /** Brings the bundle back to active, as after an update from its location. */
    public synchronized void updatePackage(String bundleId) throws MServerException {
        find(bundleId).state = ACTIVE;
    }

    /** Takes an LDAP filter of the simple form (key=value), where '*' in value matches any text. */
    public synchronized String[] list(String path) throws MServerException {
        Matcher m = matcher(path);
        Pattern value = Pattern.compile(("\\Q" + m.group(2) + "\\E").replace("*", "\\E.*\\Q"));
        List<String> pids = new ArrayList<String>();
        for (Map.Entry<String, Map<String, String>> entry : configurations.entrySet()) {
            // The property name is looked up with its case kept, whereas OSGi filter matching and
            // configuration keys ignore the case of names.
            String v = entry.getValue().get(m.group(1));
            if (v != null && value.matcher(v).matches()) {
                pids.add(entry.getKey());
            }
        }
        return pids.toArray(new String[0]);
    }

    public synchronized String[][] show(String path) throws MServerException {
        return toRows(configuration(path));
    }

    public synchronized String create(String path) throws MServerException {
        if (!configurations.containsKey(path)) {
            // The new configuration already holds its service.pid, so list and show find it before
            // any update, whereas in OSGi Configuration Admin a configuration that was never
            // updated has no properties and listConfigurations leaves it out.
            Map<String, String> props = new LinkedHashMap<String, String>();
            props.put("service.pid", path);
            configurations.put(path, props);
        }
        return path;
    }

    public synchronized String createFactory(String path) throws MServerException {
        String pid = create(path + "." + nextFactoryId++);
        configurations.get(pid).put("service.factoryPid", path);
        return pid;
    }

    public synchronized void delete(String path) throws MServerException {
        configuration(path);
        configurations.remove(path);
    }

    /** Replaces the configuration's properties; its service.pid and service.factoryPid stay. */
    public synchronized String update(String path, String[][] props) throws MServerException {
        Map<String, String> config = configuration(path);
        String factoryPid = config.get("service.factoryPid");
        config.clear();
        for (String[] row : props) {
            config.put(row[0], row[1]);
        }
        config.put("service.pid", path);
        if (factoryPid != null) {
            config.put("service.factoryPid", factoryPid);
        }
        return path;
    }

    /** The bundle's name is the last segment of its location. */
    private static String nameOf(String location) {
        return location.substring(Math.max(location.lastIndexOf('/'), location.lastIndexOf('\\')) + 1);
    }

    /** A bundle by its id or, failing that, by its name ignoring case. */
    private Bundle find(String bundleId) throws MServerException {
        for (Bundle bundle : bundles.values()) {
            if (String.valueOf(bundle.id).equals(bundleId) || bundle.name.equalsIgnoreCase(bundleId)) {
                return bundle;
            }
        }
        throw new MServerException("No bundle " + bundleId, NOT_FOUND);
    }

    private Bundle get(long bundleId) throws MServerException {
        Bundle bundle = bundles.get(bundleId);
        if (bundle == null) {
            throw new MServerException("No bundle " + bundleId, NOT_FOUND);
        }
        return bundle;
    }

    private Map<String, String> configuration(String pid) throws MServerException {
        Map<String, String> config = configurations.get(pid);
        if (config == null) {
            throw new MServerException("No configuration " + pid, NOT_FOUND);
        }
        return config;
    }

    private Matcher matcher(String filter) throws MServerException {
        // Any other filter gives BAD_FILTER here, including the &, | and ! forms and the >=, <=
        // and ~= operators of OSGi filters, and so does null, which OSGi takes to mean every
        // service or configuration.
        Matcher m = SIMPLE_FILTER.matcher(filter == null ? "" : filter);
        if (!m.matches()) {
            throw new MServerException("Unsupported filter " + filter, BAD_FILTER);
        }
        return m;
    }

    private String[][] toRows(Map<String, String> map) {
        String[][] rows = new String[map.size()][];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            rows[i++] = new String[]{entry.getKey(), entry.getValue()};
        }
        return rows;
    }
}
