/*
 * Drives module work for one target directory through ModuleUtil. Install and upgrade walk the
 * components map in ascending order-number order and pass each core name's deployment packages
 * from ModuleFactory to ModuleUtil, while uninstall goes over the components selected for
 * uninstall. configureAll installs the core modules before all the others.
 */
package com.welrizo.config.install;

import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.install.modules.ModuleFactory;
import com.welrizo.config.install.modules.ModuleUtil;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public class ModuleInstaller {

    /**
     * Built from the target path in the constructor; all module work is delegated to it.
     */
    private ModuleUtil moduleUtil;
    private String targetPath;

    public ModuleInstaller(String targetPath) throws ConfigException {
        moduleUtil = new ModuleUtil(targetPath);
        setTargetPath(targetPath);
    }

    public void installAllModules() throws WelrizoInstallerException {
        // SortedMap iteration follows ascending integer keys, so a component keyed 1 is installed
        // before one keyed 5.
        SortedMap<Integer, String> configurationMap = moduleUtil.getComponentsMap();
        ModuleFactory moduleFactory = new ModuleFactory();
        for (Map.Entry<Integer, String> mapEntry : configurationMap.entrySet()) {
            String coreName = mapEntry.getValue();
            moduleUtil.installMultipleModules(moduleFactory.getDeploymentPackages(coreName));
        }
    }

    /**
     * An exception for one component leaves the loop, so components after it are not uninstalled.
     */
    public void uninstallModules() throws WelrizoInstallerException {
           List<WelrizoComponent> uninstallComponents = moduleUtil.getUninstallComponents();
           ModuleFactory moduleFactory = new ModuleFactory();
           for (WelrizoComponent welrizoComponent : uninstallComponents) {
               String coreName =  moduleUtil.getCoreName(welrizoComponent);
               moduleUtil.uninstallMultipleModules(moduleFactory.getDeploymentPackages(coreName));
           }
    }

    public void upgradeAllModules() throws WelrizoInstallerException {
        SortedMap<Integer, String> configurationMap = moduleUtil.getComponentsMap();
        ModuleFactory moduleFactory = new ModuleFactory();
        for (Map.Entry<Integer, String> mapEntry : configurationMap.entrySet()) {
            String coreName = mapEntry.getValue();
            moduleUtil.upgradeMultipleModules(moduleFactory.getDeploymentPackages(coreName));
        }
    }

    public void configureAll() throws WelrizoInstallerException {
        installCoreModules();
        installAllModules();
    }

    public void installCoreModules() throws WelrizoInstallerException {
        moduleUtil.installCoreModules();
    }

    public void updateSettings(String[][] settings) throws WelrizoInstallerException {
        moduleUtil.updateSettings(settings);
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }

}
