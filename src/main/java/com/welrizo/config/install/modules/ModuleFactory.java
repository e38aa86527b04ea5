/*
 * Maps a component name to prefixed deployment-package names. The name is trimmed, stripped of an
 * optional "wbsn." prefix, upper-cased and matched against ModuleEnum constant names. GENERIC,
 * whether matched or the default, yields the name itself; any other match asks its handler. Each
 * result is then lower-cased and prefixed. Example: " wbsn.DasService " becomes DASSERVICE, the
 * Das handler gives "das", and the result is "wbsn.das".
 */
package com.welrizo.config.install.modules;

import com.welrizo.config.util.io.LoggingUtil;

public class ModuleFactory {

    public final static String PREFIX = "wbsn.";

    /**
     * Returns deployment packages for the given component name.
     * @param componentName name of the component, optionally prefixed
     * @return prefixed deployment package names
     */
    public String[] getDeploymentPackages(String componentName) {

        String moduleName = componentName.trim();
        // The prefix test is case-sensitive: "WBSN.main" keeps its prefix, matches nothing and
        // ends as "wbsn.wbsn.main".
        if (moduleName.startsWith(PREFIX)) {
            moduleName = moduleName.substring(PREFIX.length());
        }
        moduleName = moduleName.toUpperCase();
        String[] deploymentPackages = null;

        ModuleEnum moduleEnum = ModuleEnum.GENERIC;
        ModuleEnum[] enums = ModuleEnum.values();

        for (ModuleEnum currentModule : enums) {
            if (moduleName.equals(currentModule.toString())) {
                String msg = "Found matching handler for :: " + componentName + " " + "@" + currentModule.toString();
                LoggingUtil.getGlobalLogger().info(msg);
                moduleEnum = ModuleEnum.valueOf(moduleName);
            }
        }

        if (moduleEnum.equals(ModuleEnum.GENERIC)) {
            deploymentPackages = new String[]{moduleName};
        } else {
            // Handlers for MAIN, EIMDOCS, REPORTERDOCS and DTFAGENT return GenericModule's empty
            // array, so those names produce no packages rather than their own name.
            deploymentPackages = moduleEnum.returnHandlerClass().getDeploymentPackages();
        }

        for (int i = 0; i < deploymentPackages.length; i++) {
            deploymentPackages[i] = PREFIX + deploymentPackages[i].toLowerCase();
        }

        return deploymentPackages;
    }
}
