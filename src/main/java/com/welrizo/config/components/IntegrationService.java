/*
 * Defines the integration service component on top of ReportingComponent, with fixed names, a
 * Windows-only executable, and selection and version data kept under integrationservice.* and
 * uninstall.integrationservice keys in GenericPropertyCollector. Detection falls back to the
 * presence of the Windows service and then reports version 5.5.0 RELEASE. The command path comes
 * from the install path, or from the reporting home's LogServer directory during a pre-install,
 * pre-fusion upgrade. installService runs it with -i and the configured port, and a fresh install
 * also writes that port to the registry.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.IntegrationServiceConst;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Integration service class
 */
public class IntegrationService extends ReportingComponent {

    /**
     * Created by the first getInstance call and reused afterwards; getInstance does no locking.
     */
    private static IntegrationService integrationService = null;
    
    public static IntegrationService getInstance() {
        if (integrationService == null) {
            integrationService = new IntegrationService();
        }
        return integrationService;
    }
    
    /**
     * We need to detect the integration service here otherwise
     * we won't be able to check its on box status. If the
     * normal detection fails but the service is installed,
     * we treat it as version 5.5.
     */
    @Override
    public boolean isInstalledOnBox() {
        // The inherited data and registry check runs first, and the service-existence check is
        // tried only if it fails.
        boolean detected = false;
        detected = super.isInstalledOnBox();
        if (!detected) {
            boolean hasService = detectIntegrationService();
            if (hasService) {
                // These values go only into the properties, so getVersion later reads 5.5.0 and
                // RELEASE from them. This path skips the active flag and does not set the
                // inherited isInstalled field.
                this.setProductVersion("5.5.0");
                this.setBetaVersion("RELEASE");
                detected = true;
            }
        }
        return detected;
    }
    
    /**
     * Detects if the installed service (for integration service)
     * exists on the box.
     * @return true, if integration service exits
     */
    private boolean detectIntegrationService() {
        // Only Windows can report the service, so on Unix this always returns false.
        if ( OsProperties.isWindows() &&
             Win32ServiceUtil.serviceExists("WelrizoIntegrationService")) {
            return true;
        }
        return false;
    }
    
    @Override
    public String[] getPluginSections() {
        String[] pluginSections = { "Uninstall", "SharedFiles" };
        return pluginSections;
    }
    
    @Override
    protected String getProcessCmd() {
        String processCmd = "";
        String targetDir = GenericPropertyCollector.getString("main.installpath");
        String installEvent = GenericPropertyCollector.getString("main.installevent");

        // All three conditions must hold: pre-install event, upgrade mode and pre-fusion upgrade
        // mode. Then the executable in LogServer is used on any OS, without a bin directory; for
        // example, reporting home D:\R gives D:\R\LogServer\WsIntSvc.exe.
        if (installEvent.equals("PRE_INSTALL") && 
            GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") &&
            GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE")) {
            targetDir = GenericPropertyCollector.getString("reporting.home.installpath");
            targetDir = targetDir + File.separator + "LogServer";
            processCmd = targetDir  + File.separator + getWinExecName();
        } else {
            if (OsProperties.isWindows()) {
                if (getWinExecName().equals("")) {
                    Logger.global.log(Level.WARNING, "Exec name is empty in windows for " + getDisplayName());
                } else {
                    // Otherwise the default layout applies but is based on main.installpath,
                    // giving <installpath>\bin\WsIntSvc.exe. On Unix the exec name is empty, so a
                    // warning is logged and the command stays empty.
                    processCmd =  targetDir + File.separator + "bin" + File.separator + getWinExecName();
                }
            } else {
                if (getUnixExecName().equals("")) {
                    Logger.global.log(Level.WARNING, "Exec name is empty in unix for " + getDisplayName());
                } else {
                    String welrizoAdmin = "WelrizoAdmin";
                    processCmd = targetDir + File.separator + welrizoAdmin;
                }
            }
        }
        return processCmd;
    }
    
    /**
     * Builds arguments like [-i, <port>], with IntegrationService put first on Unix, and logs to
     * install_IntegrationService files under main.installpath. Exceptions from runCmd propagate to
     * the caller.
     */
    public int installService() throws Exception{
        GenericPropertyCollector.getString("main.installpath");
        int code = -1;
        String processCmd = getProcessCmd();
        // An empty command returns -1 before anything runs. On Unix this happens outside the
        // pre-fusion upgrade path, because the Unix exec name is empty.
        if (processCmd.equals("")) {
            return -1;
        }
    
        String logOutputDir = GenericPropertyCollector.getString("main.installpath");
        String logPrefix = "install_" + getProductName();
        ArrayList args = new ArrayList();
        if (OsProperties.isUnix()) {
            args.add(getProductName());
        }
        args.add("-i");
        args.add(GenericPropertyCollector.getString("integrationservice.port"));
    
        code = GenericComponent.runCmd(processCmd, args, logPrefix, logOutputDir, false);
        return code;
    }
    
    @Override
    public void updateProductProperties(boolean isUninstall) {
        
        // The shared install or uninstall record is written first; the port write below comes on
        // top of it.
        super.updateProductProperties(isUninstall);
    
        // The port is written only on a fresh install of a selected component, whatever
        // isUninstall is; upgrades do not write it here.
        if (GenericPropertyCollector.getBoolean("IN_FRESH_INSTALL_MODE") && isSelected()) {
            try {
                Registry reg = RegistryFactory.getRegistry();
                String subkey = "SOFTWARE\\Welrizo\\IntegrationService";
                // Stores the configured port as the Port value under the subkey; a failure is
                // logged and not thrown.
                reg.setStringValue(4, subkey, "Port", false, 
                        GenericPropertyCollector.getString("integrationservice.port"));
            } catch (ServiceException ex) {
                Logger.global.log(Level.SEVERE, "Problem writing Integration port", ex);            
            }
        
        }
    }
    
    @Override
    public void selectForInstall() {
        // Selection lives only in the global property store, so every instance and any other
        // reader of integrationservice.select sees the same value.
        setJavaProperty("integrationservice.select", true);
    }
    
    @Override
    public void deselectForInstall() {
        setJavaProperty("integrationservice.select", false);
    }
    
    @Override
    public void selectForUninstall() {
        setJavaProperty("uninstall.integrationservice", true);
    }
    
    @Override
    public void deselectForUninstall() {
        setJavaProperty("uninstall.integrationservice", false);
    }
    
    @Override
    public boolean isSelected() {
        return getJavaBoolProperty("integrationservice.select");
    }

    @Override
    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.integrationservice");
    }
    
    @Override
    public String getInstallPropertyName() {
        return "integrationservice.select";
    }
    
    @Override
    public String getUninstallPropertyName() {
        return "uninstall.integrationservice";
    }
    
    @Override
    public void setProductVersion(String productVersion) {
        // Versions are kept as properties, which is how the fallback in isInstalledOnBox feeds
        // getVersion.
        setJavaProperty("integrationservice.productversion", productVersion);
    }
    
    @Override
    public String getProductVersion() {
        return getJavaStrProperty("integrationservice.productversion");
    }
    
    @Override
    public void setBetaVersion(String betaVersion) {
        setJavaProperty("integrationservice.betaversion", betaVersion);
    }
    
    @Override
    public String getBetaVersion() {
        return getJavaStrProperty("integrationservice.betaversion");
    }
    
    @Override
    public void setActive(String active) {
        setJavaProperty("integrationservice.active", active);
    }
    
    @Override
    public String getActive() {
        // The inherited detection compares this value to yes, ignoring case.
        return getJavaStrProperty("integrationservice.active");
    }
    
    @Override
    public int getEnumValue() {
        // Passed to ComponentFactory.getComponent during the inherited detection.
        return 1275;
    }
    
    @Override
    public String getWinExecName() {
        // Used both in the bin path and in the LogServer path of getProcessCmd.
        return "WsIntSvc.exe";
    }
    
    @Override
    public String getUnixExecName() {
        // An empty Unix exec name means getProcessCmd yields no Unix command outside the
        // pre-fusion path, and detectActiveServices never reports a Unix process.
        return "";
    }
    
    @Override
    public String getUnixProcessName() {
        return "";
    }
    
    @Override
    public String getInstallMode() {
        return getJavaStrProperty("integrationservice.installmode");
    }
    
    @Override
    public String getDisplayName() {
        return "Integration Service";
    }
    
    @Override
    public String getDescription() {
        return Messages.getString("02920.IntegrationServiceConst");
    }
    
    @Override
    public String getAliasName() {
        return "is";
    }
    
    @Override
    public String getWinServiceName() {
        // The same name that detectIntegrationService looks for; it is used for the Windows
        // running, stop and active-service checks.
        return "WelrizoIntegrationService";
    }
    
    @Override
    public String getProductName() {
        return "IntegrationService";
    }
    
    @Override
    public String[] getSharedWebList() {
        return IntegrationServiceConst.SHARED_WEB_LIST;
    }
    
    @Override
    public String[] getOsWebList() {
        return IntegrationServiceConst.OS_WEB_LIST;
    }
    
    public String getProductReferenceBeanId() {
        return "integrationServiceReference_Product_IntegrationService";
    }
    
    public GenericPropertyCollector getPropertyClass() {
        return null;
    }
    
    @Override
    public int getPriority() {
        // Overrides the default of 0.
        return 3;
    }
}
