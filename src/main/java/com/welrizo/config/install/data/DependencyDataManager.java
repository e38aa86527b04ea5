/*
 * Loads a dependencies resource once, at construction, and uses it to pull more components into
 * the current install selection. Each entry's key, taken after its first dot, names a component;
 * if that component is selected, the comma-separated value names further components to select.
 * Shared files are then selected or deselected based on the final selection. The loop is a single
 * pass in the Properties hash order. A component selected during the pass gets its own
 * dependencies attached only if its entry comes later in that order.
 */
package com.welrizo.config.install.data;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.ComponentsManager;
import com.welrizo.config.components.FilteringPlugin;
import com.welrizo.config.components.SharedFiles;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DependencyDataManager {
    
    private Properties properties;

    private static final String PROPERTIES_FILE = "dependecies/dependencies.properties";
    
    public DependencyDataManager() {
        properties = getProperties(PROPERTIES_FILE);        
    }
    
    /**
     * Dependencies are attached first, so the shared-files decision sees components selected
     * through them.
     */
    public void attachDependencies() {
        processAllDependecies();
        attachShared();
    }
    
    /**
     * With no selected components the shared files are left untouched. If the filtering-plugin
     * instance is the only selection, they are always deselected. Otherwise they are selected
     * unless they are already installed on the box.
     */
    private void attachShared() {
        List<WelrizoComponent> components = ComponentFactory.findAllSelected();
        SharedFiles sharedFiles = SharedFiles.getInstance();
        
        if (CollectionsUtil.isNotEmpty(components)) {
            if (!ComponentsManager.isOnlySelection(FilteringPlugin.getInstance()) ) {
                if (sharedFiles.isInstalledOnBox()) {
                    sharedFiles.deselectForInstall();
                } else {
                    sharedFiles.selectForInstall();
                }
            } else {
                sharedFiles.deselectForInstall();
            }
        }        
    }
    
    private void attachDependecies(String dependenciesEntry) {
        // An empty entry splits to a single empty string, which the check below skips; the names
        // are passed to findByName exactly as split, without trimming.
        String[] dependencies = dependenciesEntry.split(",");
        if (StringUtil.isNotEmpty(dependenciesEntry)) {
            //attach the dependencies
            for (String string : dependencies) {
                WelrizoComponent component = ComponentFactory.findByName(string);
                // Names that findByName does not resolve are ignored.
                if (component != null) {
                    component.selectForInstall();
                }
            }
        }
    }
    
    /**
     * Returns the component name from the last entry iterated, or null when no properties were
     * loaded.
     */
    public String processAllDependecies() {
        String name = null;
        if (isNotEmpty(properties)) {
            for (Map.Entry<Object, Object> mapEntry : properties.entrySet()) {
                String currentKey = (String) mapEntry.getKey();
                // Key "dep.main" gives "main"; a key with no dot gives indexOf -1, so the
                // substring starts at 0 and the whole key is used.
                name = currentKey.substring(currentKey.indexOf(".") + 1, currentKey.length());
                String dependencies = (String) mapEntry.getValue(); 
                
                if (isSelected(name)) {
                    attachDependecies(dependencies);
                }
            }
        }
        return name;
    }
    
    private boolean isSelected(String name) {
        WelrizoComponent component = ComponentFactory.findByName(name);
        return (component != null) && (component.isSelected());
    }
    
    /**
     * A load failure is only logged and yields an empty Properties. isEmpty also treats null as
     * empty, so a null result is tolerated too.
     */
    private Properties getProperties(String propertiesFile) {
        Properties properties = new Properties();
        try {
            //gets config properties
            properties = PropertiesUtils.getInternalProperties(propertiesFile);
        } catch (IOException e) {
            LoggingUtil.getGlobalLogger().warning(propertiesFile + " cannot be loaded");
        }
        return properties;  
    }
    
    public static boolean isEmpty(Properties properties) {
        return properties == null || properties.size() == 0;
    }

    public static boolean isNotEmpty(Properties properties) {
        return !isEmpty(properties);
    }
 
}
