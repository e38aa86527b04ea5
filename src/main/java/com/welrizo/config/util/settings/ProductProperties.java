/*
 * Records installed components in the installer configuration. install stores four product items
 * (Active, product version, installer version, beta) under the component's section and adds the
 * component name to the Plugins list of each named plugin section. unInstall removes the name from
 * those lists and then removes the whole component element. Every read and write goes through the
 * InstallerConf singleton, so all of them act on the same loaded install.xml. A Plugins list is
 * stored as comma-separated names, or as "@empty" when there are none.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.version.Version;
import com.welrizo.config.version.VersionMediator;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Given the product info, this class provides a method to update the product
 * information in the installer configuration. Helpful in updating in a
 * consistent manner
 *
 */
public class ProductProperties {

    /**
     * Creates the shared instance on first use; the constructor is also public, and separate
     * instances keep separate productItems.
     */
    public static ProductProperties getInstance()
            throws ServiceException {
        if (productProp == null) {
            productProp = new ProductProperties();
        }
        return productProp;
    }

    public ProductProperties()
            throws ServiceException {
        // The registry is only obtained on Windows; elsewhere regserv stays null.
        if (OsProperties.isWindows()) {
            regserv = RegistryFactory.getRegistry();
        }
    }

    public void install(String componentName, String installerVersion, String[] pluginSections)
            throws ServiceException {
        Version version = VersionMediator.getCurrentVersion();
        String productVersion = version.toString();
        String betaVersion = version.getBeta();

        // productItems is a field, so values stay on the instance between calls; each install
        // overwrites all four keys.
        productItems.put(ACTIVE_KEY, DEFAULT_ACTIVE_VALUE);
        productItems.put(PRODUCT_KEY, productVersion);
        productItems.put(INSTALL_KEY, installerVersion);
        productItems.put(BETA_KEY, betaVersion);

        // Plugin lists are updated before the component is written, so a ServiceException from
        // addToPlugin means the component section is never written.
        for (int i = 0; i < pluginSections.length; i++) {
            addToPlugin(componentName, pluginSections[i]);
        }

        addComponent(componentName);
    }

    public void unInstall(String componentName, String[] pluginSections)
            throws ServiceException {
        // The component is removed after it has been taken out of every plugin list.
        for (int i = 0; i < pluginSections.length; i++) {
            removeFromPlugin(componentName, pluginSections[i]);
        }

        removeComponent(componentName);
    }

    public HashSet getExistingPlugins(String pluginSectionName)
            throws ServiceException, IOException {
        return getExistingPluginsHelper(pluginSectionName);
    }

    public void setExistingPlugins(String pluginSectionName, HashSet plugins)
            throws ServiceException, IOException {
        setExistingPluginsHelper(pluginSectionName, plugins);
    }

    private void addToPlugin(String sectionName, String pluginSectionName) throws ServiceException {
        HashSet plugins;
        plugins = getExistingPluginsHelper(pluginSectionName);
        // A plugin section that does not exist gives null and becomes a new set, so adding to it
        // creates that section's Plugins entry.
        if (plugins == null) {
            plugins = new HashSet();
        }

        // A duplicate name leaves the set unchanged, but the list is still written back.
        if (!plugins.add(sectionName)) {
            Logger.global.log(Level.FINE, sectionName + " already exists in the plugin set");
        }

        setExistingPluginsHelper(pluginSectionName, plugins);
    }

    private void removeFromPlugin(String sectionName, String pluginSectionName) throws ServiceException {
        HashSet plugins;
        plugins = getExistingPluginsHelper(pluginSectionName);
        if (plugins == null) {
            plugins = new HashSet();
        }

        // A name that is not present is only logged, and the list is still written back.
        if (!plugins.remove(sectionName)) {
            Logger.global.log(Level.FINE, sectionName + " does not exists in the plugin set");
        }

        setExistingPluginsHelper(pluginSectionName, plugins);
    }

    private HashSet getExistingPluginsHelper(String pluginSectionName) throws ServiceException {
        String pluginsStr = "";
        HashSet set = new HashSet();

        InstallerConf installerConf = InstallerConf.getInstance();

        try {
            pluginsStr = installerConf.getValue(pluginSectionName, PLUGINS_KEY);
        } catch (WelrizoInstallerException e) {
            Logger.global.log(Level.WARNING, "Error encountered @ InstallerConf access", e);
            if (installerConf.sectionExists(pluginSectionName)) {
                throw new ServiceException("Plugin list of " + pluginSectionName + " could not be read", e);
            }
        }
        Logger.global.log(Level.FINE, "plugin list found in " + pluginSectionName + " = " + pluginsStr);

        if (installerConf.sectionExists(pluginSectionName)) {
            if (!pluginsStr.equals("") && !pluginsStr.equals("@empty")) {
                // StringTokenizer skips empty tokens, so "a,,b" still gives {a, b}.
                StringTokenizer st = new StringTokenizer(pluginsStr, ",");
                while (st.hasMoreTokens()) {
                    set.add(st.nextToken());
                }
            }

            return set;
        } else {
            return null;
        }
    }

    private void setExistingPluginsHelper(String pluginSectionName, HashSet plugins) {
        InstallerConf installerConf = InstallerConf.getInstance();

        if (plugins.size() == 0) {
            Logger.global.log(Level.FINE, "Plugin list is empty");
            try {
                installerConf.setData(pluginSectionName + "/" + PLUGINS_KEY, "@empty");
            } catch (Exception e) {
                Logger.global.log(Level.WARNING, "Error encountered @ InstallerConf access", e);
            }

        } else {
            try {
                // "@empty" is written first and then replaced by the joined list below; if the
                // second write fails, the entry reads as an empty list.
                installerConf.setData(pluginSectionName + "/" + PLUGINS_KEY, "@empty");
            } catch (Exception e) {
                Logger.global.log(Level.WARNING, "Error encountered @ InstallerConf access", e);
            }

            // HashSet order is not defined, so {x, y} may be stored as "x,y" or "y,x".
            Iterator iter = plugins.iterator();
            String pluginsStr = "";

            while (iter.hasNext()) {
                pluginsStr += (String) iter.next();
                // Commas go only between names, so a single name "x" is stored as "x".
                if (iter.hasNext()) {
                    pluginsStr += ",";
                }
            }

            Logger.global.log(Level.FINE, "plugin list adding to " + pluginSectionName + " = " + pluginsStr);
            try {
                installerConf.setData(pluginSectionName + "/" + PLUGINS_KEY, pluginsStr);
            } catch (WelrizoInstallerException e) {
                Logger.global.log(Level.WARNING, "Error encountered @ InstallerConf access", e);
            }
        }
    }

    private void addComponent(String componentName) throws ServiceException {
        try {
            // write the collected product items under the component's section
            Set set = productItems.entrySet();
            java.util.Iterator it = set.iterator();

            // The same in-memory install.xml as the plug-in lists and removeComponent, so no write
            // saves over another.
            InstallerConf installerConf = InstallerConf.getInstance();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                // Each item is written at a component-relative path, e.g. component "C" and key
                // Active give "C/Active".
                installerConf.setData(componentName + "/" + key, value);
            }
        } catch (WelrizoInstallerException e) {
            Logger.global.log(Level.SEVERE, "Problem with iniFile Object", e);
            // A failed write stops the loop, so any items not yet written are left out.
            throw new ServiceException("Component " + componentName + " could not be written", e);
        }
    }

    private void removeComponent(String componentName) {
        try {
            InstallerConf installerConf = InstallerConf.getInstance();
            // Removes the whole component element; errors are only logged, so unInstall does not
            // fail here.
            installerConf.removeElement(componentName);
        } catch (WelrizoInstallerException e) {
            Logger.global.log(Level.SEVERE, "Problem with InstallerConf Object", e);
        }
    }
    private HashMap<String, String> productItems = new HashMap<String, String>();

    private final String DEFAULT_ACTIVE_VALUE = "Yes";
    private final String ACTIVE_KEY = "Active";
    private final String PRODUCT_KEY = "ProductVersion";
    private final String INSTALL_KEY = "InstallerVersion";
    private final String BETA_KEY = "BetaVersion";
    /**
     * The element name under each plugin section that holds the comma-separated list.
     */
    private final String PLUGINS_KEY = "Plugins";
    private Registry regserv;
    private static ProductProperties productProp;
}
