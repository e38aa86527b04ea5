/*
 * Drives module install, upgrade, update and uninstall on the OSGi server through a
 * BundleController. The constructor reads the server's system.properties under the target path to
 * build the WSDL address, and creates the controller once; every later call goes through it. Each
 * single-module operation resets the shared BundleStatus and dispatches on its mode in mCall.
 * Except for uninstall, it then passes the package to ErrorHandler.handleFailedComponent. The
 * batch methods loop over these, so an exception from one package stops the remaining ones.
 */
package com.welrizo.config.install.modules;

import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.install.InstallerDataManager;
import com.welrizo.config.install.modules.bundle.Bundle;
import com.welrizo.config.install.modules.bundle.BundleController;
import com.welrizo.config.install.modules.bundle.BundleStatus;
import com.welrizo.config.install.modules.bundle.WelrizoBundleController;
import com.welrizo.config.install.modules.error.ErrorHandler;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.data.ComponentSectionsEnum;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.SortedMap;
import java.util.logging.Level;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Utilities to install, upgrade, update and uninstall modules through the
 * bundle controller.
 *
 * @see WelrizoBundleController
 */
public class ModuleUtil {
    /**
     * Installation root, used to locate the server's conf files and the configuration-order file.
     */
    private String targetPath;
    /**
     * Built once by the constructor; every bundle operation, query and settings update goes
     * through it.
     */
    private BundleController bundleController;

    /**
     * mCall dispatches only INSTALL, UPGRADE, UPDATE and UNINSTALL; the other modes reach its
     * default branch and do nothing.
     */
    private enum BundleMode {

        INSTALL, UPGRADE, UPDATE, UNINSTALL, ENABLE, DISABLE
    }

    /**
     * Any failure, such as an unreadable properties file or a failing controller construction, is
     * rethrown as a ConfigException.
     */
    public ModuleUtil(String targetPath) throws ConfigException {
        this.setTargetPath(targetPath);
        try {
            // For target "/opt/x" this reads /opt/x/<OSGI_SERVER_HOME>/conf/system.properties.
            String configDir = targetPath + File.separator + Conf.OSGI_SERVER_HOME + File.separator + "conf";
            String configFile = configDir + File.separator + "system.properties";
            Properties mServerSystemProps = new Properties();
            mServerSystemProps.load(new FileReader(configFile));
            // If the key is absent, the concatenation below inserts the text "null" as the port.
            String mServerPort = mServerSystemProps.getProperty("wbsn.osgi.http.port");
            String mServerUrl = "https://" + getMServerIP(mServerSystemProps) + ":" + mServerPort;

            String address = buildAddress(mServerUrl);
            this.bundleController = new WelrizoBundleController(address, mServerSystemProps);

            String msg = "Connecting to:: " + address;
            LoggingUtil.getConfigLogger().fine(msg);
        } catch (Exception e) {
            throw new ConfigException(e);
        }
    }

    /**
     * The configured IP is used only when it is non-empty and passes validation. Otherwise, or on
     * any exception, the local address from NetworkUtil is used.
     */
    private String getMServerIP(Properties mServerSystemProps) {
        String mServerIP = "";
        try {
            mServerIP = mServerSystemProps.getProperty("wbsn.osgi.http.ip");
            if (StringUtils.isNotEmpty(mServerIP) && NetworkUtil.validateIPAddress(mServerIP)) {
                LoggingUtil.getConfigLogger().fine("mServer client communication on:" + mServerIP);
                return mServerIP;
            }
        } catch (Exception e) {
            LoggingUtil.getConfigLogger().log(Level.WARNING, "Error getting mServer ip for client communication", e);
        }
        //if mServerIP not valid then fall back to the local IP address
        mServerIP = NetworkUtil.getIPAddress();
        LoggingUtil.getConfigLogger().fine("Defaulting to NetworkUtil for mServer client communciation on:" + mServerIP);
        return mServerIP;

    }

    public SortedMap<Integer, String> getComponentsMap() {
        // The entries are loaded into a map sorted by integer key, giving the configuration order.
        String propsFile = getTargetPath() + File.separator + "conf" + File.separator + "in" + File.separator + "configuration-order.properties";
        SortedMap<Integer, String> sortedMap = PropertiesUtils.loadSortedMapFromFile(propsFile);
        return sortedMap;
    }

    /**
     * Returns null if InstallerDataManager throws, because the exception is swallowed. On success
     * the list is reversed, so components are uninstalled in the opposite of their stored order.
     */
    public List<WelrizoComponent> getUninstallComponents() {
        InstallerDataManager idm = null;
        List<WelrizoComponent> components = null;
        try {
            idm = new InstallerDataManager(this.getTargetPath());
            components = idm.getUninstallComponents();
            // uninstall in reverse order
            Collections.reverse(components);
        } catch (WelrizoInstallerException e) {
        }
        return components;
    }

    /**
     * Only "wbsn.main" counts as a core module here.
     */
    public void installCoreModules() throws WelrizoInstallerException {
        List<String> list = new ArrayList<>(); // core modules to install
        list.add("wbsn.main");
        for (String string : list) {
            installModule(string);
        }
    }

    /**
     * A null array is a no-op; packages are installed in array order.
     */
    public void installMultipleModules(String[] modules) throws WelrizoInstallerException {
        if (modules != null) {
            for (String string : modules) {
                installModule(string);
            }
        }
    }

    public void upgradeMultipleModules(String[] modules) throws WelrizoInstallerException {
        if (modules != null) {
            for (String string : modules) {
                upgradeModule(string);
            }
        }
    }

    public void uninstallMultipleModules(String[] modules) throws WelrizoInstallerException {
        if (modules != null) {
            for (String string : modules) {
                uninstallModule(string);
            }
        }
    }

    public String buildAddress(String serverUrl) {
        String address = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        String finalAddress = address + "fw?wsdl";
        return finalAddress;
    }

    /**
     * ErrorHandler runs after the controller call, once BundleStatus has been reset for this
     * package.
     */
    public void installModule(String deploymentPackage) throws WelrizoInstallerException {
        this.mCall(deploymentPackage, BundleMode.INSTALL);
        ErrorHandler.handleFailedComponent(deploymentPackage);
    }

    public void updateModule(String deploymentPackage) throws WelrizoInstallerException {
        this.mCall(deploymentPackage, BundleMode.UPDATE);
        ErrorHandler.handleFailedComponent(deploymentPackage);
    }

    /**
     * Unlike the other operations, uninstall does not pass through ErrorHandler.
     */
    public void uninstallModule(String module) throws WelrizoInstallerException {
        this.mCall(module, BundleMode.UNINSTALL);
    }

    public void upgradeModule(String deploymentPackage) throws WelrizoInstallerException {
        this.mCall(deploymentPackage, BundleMode.UPGRADE);
        ErrorHandler.handleFailedComponent(deploymentPackage);
    }

    private void mCall(String deploymentPackage, BundleMode mode) {
        // Clears the shared BundleStatus singleton before every call, so status recorded for an
        // earlier package is not carried into this one.
        BundleStatus.getInstance().reset();

        LoggingUtil.getConfigLogger().fine(mode.toString() + " package:" + deploymentPackage);

        switch (mode) {
            case INSTALL:
                this.bundleController.deployBundle(deploymentPackage);
                break;
            case UPGRADE:
                this.bundleController.upgradeBundle(deploymentPackage);
                break;
            case UPDATE:
                this.bundleController.updateBundle(deploymentPackage);
                break;
            case UNINSTALL:
                this.bundleController.uninstallBundle(deploymentPackage);
                break;
            default:
                break;
        }
    }

    public int getBundleState(String deploymentPackage) {
        return this.bundleController.getBundleState(deploymentPackage);
    }

    private String getComponentNameFromDeploymentPackage(String deploymentPackage) {
        // getBaseName drops the directories and the last extension, so "dir/wbsn.das.dp" gives
        // "wbsn.das".
        String componentName = FilenameUtils.getBaseName(deploymentPackage);
        return componentName;
    }

    public List<Bundle> getBundles() {
        List<Bundle> bundles = this.bundleController.getBundles();
        return bundles;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return this.targetPath;
    }

    /**
     * If the class's simple name, upper-cased, equals a ComponentSectionsEnum constant, the
     * lower-cased class name is returned; for example, class Main with a MAIN constant gives
     * "main". Otherwise the lower-cased product name is returned.
     */
    public static String getCoreName(WelrizoComponent welrizoComponent) {
        String componentName = welrizoComponent.getClass().getSimpleName();
        for (ComponentSectionsEnum section : ComponentSectionsEnum.values()) {
            if (componentName.toUpperCase().equals(section.toString())) {
                return componentName.toLowerCase();
            }
        }

        return welrizoComponent.getProductName().toLowerCase();
    }

    /**
     * The settings matrix is handed to the controller unchanged.
     */
    public void updateSettings(String[][] settings) {
        this.bundleController.updateSettings(settings);
    }
}
