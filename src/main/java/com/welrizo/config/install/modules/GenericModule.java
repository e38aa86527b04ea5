package com.welrizo.config.install.modules;

/**
 * Generic handler for modules. Provides no deployment-packages of its own.
 * Used as default if no other matching is defined.
 * @see Module
 */
public class GenericModule implements Module {
    /**
     * Always returns an empty array; ModuleFactory never calls this, because it handles GENERIC by
     * itself.
     */
    public String[] getDeploymentPackages() {
        return deploymentPackages;
    }

    private String[] deploymentPackages = new String[0];
}
