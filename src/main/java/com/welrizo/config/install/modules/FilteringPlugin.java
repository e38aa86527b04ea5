/*
 * Chooses the deployment package of the filtering plugin from installer properties. getIntegration
 * reads the integration code when filteringplugin.select is true. When that key is absent, it
 * reads the code when uninstall.filteringplug-in is true. getDeploymentPackage maps the code
 * through PluginEnum to a package name, and getDeploymentPackages wraps the result as a zero- or
 * one-element array.
 */
package com.welrizo.config.install.modules;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.integrations.conf.PluginEnum;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

/**
 * Handler for filtering plugins.
 * Determines which filtering plugin is to be configured
 * @see Module
 */
public class FilteringPlugin implements Module {
    public String[] getDeploymentPackages() {
        String deploymentPackage = getDeploymentPackage();
        if (StringUtil.isEmpty(deploymentPackage)) {
            return new String[0];
        }
        return new String[]{deploymentPackage};
    }

    private String getIntegration() {
        final String selected = PropertiesUtils.getProperty("filteringplugin.select");
        String integration = null;

        // A select value that is present but not true gives null without consulting the uninstall
        // flag.
        if (StringUtil.isNotEmpty(selected)) {
            // Boolean.valueOf is true only for "true", ignoring case; any other text counts as
            // false.
            if (Boolean.valueOf(selected)) {
                integration = PropertiesUtils.getProperty("filteringservice.integration");
            }
        } else {
            String uninstallselected = PropertiesUtils.getProperty("uninstall.filteringplug-in");
            if (StringUtil.isNotEmpty(uninstallselected) && Boolean.valueOf(uninstallselected)) {
                integration = PropertiesUtils.getProperty("filteringservice.integration");
            }
        }
        return integration;
    }

    private String getDeploymentPackage() {
        final String integrationCode = getIntegration();

        String deploymentPackage = null;
        if (StringUtil.isNotEmpty(integrationCode)) {
            //default message port of the filtering service
            GenericPropertyCollector.setString("filteringservice.message.port", "15871");

            // The code is upper-cased before lookup, so "sqd" matches SQD; a null result ends with
            // no package.
            PluginEnum integrationsEnum = PluginEnum.asEnum(integrationCode.toUpperCase());
            if (integrationsEnum == null) {
                return null;
            }
            switch (integrationsEnum) {
                // ISA deliberately maps to no deployment package.
                case ISA :
                    deploymentPackage = null;
                    break;
                case SQD :
                    deploymentPackage = PluginEnum.SQD.getDeploymentPackage();
                    break;
                case CTX :
                    deploymentPackage = PluginEnum.CTX.getDeploymentPackage();
                    break;
                case FW1 :
                    deploymentPackage = PluginEnum.FW1.getDeploymentPackage();
                    break;
                default :
                    deploymentPackage = null;
                    break;
            }

        }
        // An empty package name is normalised to null, which getDeploymentPackages turns into an
        // empty array.
        return StringUtil.isEmpty(deploymentPackage) ? null : deploymentPackage;
    }
}
