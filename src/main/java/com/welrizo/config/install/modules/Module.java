package com.welrizo.config.install.modules;

/**
 * Module-handler interface. Specified handlers return deployment-package(s) for
 * each module.
 */
public interface Module {
    /**
     * Returns deployment-package(s) for the module.
     * Can return more than one deployment-package.
     * @return List of deployment-packages needed for module
     */
    public String[] getDeploymentPackages();
}
