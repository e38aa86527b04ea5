package com.welrizo.config.install.modules;

/**
 * Handler for the das module.
 * @see Module
 */
public class Das implements Module {
    /**
     * Returns the package name "das".
     */
    public String[] getDeploymentPackages() {
        return new String[]{"Das".toLowerCase()};
    }
}
