/*
 * Installs, cleans up and removes the files of the filtering plugin integration named by the
 * filteringservice.integration property. copy runs a minimum install into the install's bin folder
 * for small-footprint 32-bit setups, then copies into a target path specific to the integration
 * unless that integration is ISA. Each step derives a properties resource name from the
 * integration and passes it, with the shared fileCopier, to Copier. cleanup and delete add work
 * for particular integrations: ISA leftovers are removed on upgrade, and Squid configuration is
 * written or removed, followed by a restart of Squid if it is running.
 */
package com.welrizo.config.io.copiers;

import com.welrizo.config.components.FilteringPlugin;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.info.provider.util.ProviderUtil;
import com.welrizo.config.io.copier.DefaultFileCopier;
import com.welrizo.config.io.copier.FileCopier;
import com.welrizo.config.io.util.Copier;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.integrations.ISADetection;
import com.welrizo.config.util.integrations.InktomiUtil;
import com.welrizo.config.util.integrations.SquidConfigUtil;
import com.welrizo.config.util.integrations.conf.PluginEnum;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class FilteringPluginCopier {

    final String RESOURCE_LOCATION = "xerox";
    private FileCopier fileCopier = new DefaultFileCopier();
    private static Logger logger = LoggingUtil.getGlobalLogger();

    public void copy(String basePath) throws ConfigException {
        if (FilteringPlugin.getInstance().isSelected()) {
            minimumInstall(basePath);
            // ISA gets only the minimum install; integrations that asEnum does not map to ISA also
            // go through pluginCopy.
            if (PluginEnum.asEnum(getCurrentIntegration()) != PluginEnum.ISA) {
                pluginCopy(basePath);
            }
        }
    }

    public void pluginCopy(String basePath) throws ConfigException {
        String targetPath = getTargetPath();
        if (StringUtil.isEmpty(targetPath)) {
            String extractDir = GenericPropertyCollector.getString("main.extract.path");
            if (StringUtil.isNotEmpty(extractDir)) {
                basePath = extractDir;
            }
        }
        // Nothing is copied when no target path is resolved, for example FW1, or a Citrix or
        // Inktomi lookup that failed and returned an empty string.
        if (StringUtil.isNotEmpty(targetPath)) {
            copyProcess(basePath, targetPath, getCopierPopertiesFileName());
        }
    }

    public void minimumInstall(String basePath) throws ConfigException {
        // Runs only for small-footprint installs on a non-64-bit OS and only when an extract
        // directory is known; files go from that directory into basePath/bin/.
        if (ProviderUtil.isSmallFoot() && !OsProperties.is64bit()) {
            String extractDir = GenericPropertyCollector.getString("main.extract.path");
            if (StringUtil.isNotEmpty(extractDir)) {
                copyProcess(extractDir, basePath + File.separator + "bin" + File.separator, getCopierBasePopertiesFileName());
                // Citrix additionally gets its CitrixPlugin folder copied from the extract
                // directory to basePath/CitrixPlugin.
                if (PluginEnum.asEnum(getCurrentIntegration()) == PluginEnum.CTX) {
                    copyCTXmsi(extractDir, basePath);
                }
            }
        }
    }

    private void copyCTXmsi(String extractDir, String basePath) {
        String msiFolders = extractDir + File.separator + "Windows" + File.separator + "CitrixPlugin";
        String destFolder = basePath + File.separator + "CitrixPlugin";
        logger.log(Level.INFO, "Citrix plugin copy from " + msiFolders + " to " + destFolder);
        try {
            FileUtil.copyDirectory(msiFolders, destFolder, true);
        } catch (Throwable t) {
            logger.log(Level.WARNING, "Failed copying CTX plugin folder", t);
        }
    }

    private void copyProcess(String baseDir, String targetPath, String propertiesFile) throws ConfigException {
        Copier copier = new Copier(getFileCopier(), propertiesFile);
        // Skips without a log entry when the target does not exist. Copy failures are logged
        // without the exception and are not rethrown. The Copier is built outside the try, so an
        // exception from its constructor still propagates.
        if (FileUtil.fileExists(targetPath)) {
            try {
                copier.copy(baseDir, targetPath);
            } catch (Exception e) {
                logger.log(Level.WARNING, "Failed to copy from " + baseDir + " to " + targetPath);
            }
        }
    }

    /**
     * Finds the selected filtering plugin and returns its specifier
     *
     * @return String specifier of current selected filtering plugin.
     */
    public String getCurrentIntegration() {
        String fpIntegration = GenericPropertyCollector.getString("filteringservice.integration");
        String currentIntegration = null;
        PluginEnum[] enums = PluginEnum.values();
        // Every value is checked with no break, so if several match, the last one wins. Example:
        // the property value Sqd upper-cases to SQD, and if PluginEnum.SQD prints as SQD, the
        // method returns sqd.
        for (PluginEnum currentModule : enums) {
            if (fpIntegration.toUpperCase().equals(currentModule.toString())) {
                String msg = "Found integration plugin :: " + fpIntegration + " @" + currentModule.toString();
                LoggingUtil.getGlobalLogger().info(msg);
                currentIntegration = currentModule.toString().toLowerCase();
            }
        }
        // When nothing matches, the method returns UNKNOWN instead of null, so callers can call
        // toUpperCase on the result directly.
        return currentIntegration == null ? "UNKNOWN" : currentIntegration;
    }

    public String getCopierPopertiesFileName() {
        String fileName = null;
        String currentIntegration = getCurrentIntegration();
        if (StringUtil.isNotEmpty(currentIntegration)) {
            // Example: integration sqd gives xerox/sqd.properties; the minimum variant below gives
            // xerox/sqd.minimum.properties.
            fileName = RESOURCE_LOCATION + "/" + currentIntegration + ".properties";
        }
        return fileName;
    }

    public String getCopierBasePopertiesFileName() {
        String fileName = null;
        String currentIntegration = getCurrentIntegration();
        if (StringUtil.isNotEmpty(currentIntegration)) {
            fileName = RESOURCE_LOCATION + "/" + currentIntegration + ".minimum.properties";
            logger.fine("Processing file::" + fileName);
        }
        return fileName;
    }

    private String getTargetPath() {
        String path = null;
        // The lower-case name is upper-cased again before lookup; if asEnum returns null, there is
        // no target.
        PluginEnum pluginEnum = PluginEnum.asEnum(getCurrentIntegration().toUpperCase());
        if(pluginEnum == null){
            return null;
        }
        switch(pluginEnum){
            case CTX:
                path = getCitrixHome();
                break;
            case INK:
                path = getInktomiInstallPath();
                break;
            case ISA:
                path = getISAPath();
                break;
            case SQD:
                // makeDirs is called on this fixed directory before it is returned, ahead of the
                // existence check in copyProcess.
                path = "/etc/wsLib";
                FileUtil.makeDirs(path);
                break;
            case FW1:
                path = null;
                break;
        }

        return path;
    }

    private String getISAPath() {
        // An explicit filteringplugin.isa.path property takes precedence; otherwise detection runs
        // only on Windows, and other systems get null.
        String isapath = GenericPropertyCollector.getString("filteringplugin.isa.path");
        if (StringUtils.isNotEmpty(isapath)) {
            return isapath;
        }
        String path = null;
        if (OsProperties.isWindows()) {
            ISADetection detection = ISADetection.getInstance();
            detection.init();
            path = detection.getInstallPath();
        }
        return path;
    }

    private String getInktomiInstallPath() {
        InktomiUtil inktomiUtil = new InktomiUtil();
        String trafficServerHome = "";

        // Returns the filteringplugin.inktomi.dir property read after detect(); if detection
        // throws, the empty string is returned and pluginCopy copies nothing.
        try {
            inktomiUtil.detect();
            trafficServerHome = GenericPropertyCollector.getString("filteringplugin.inktomi.dir");
        } catch (WelrizoInstallerException e) {
            logger.log(Level.WARNING, "Failed to fetch traffic server home", e);
        }
        return trafficServerHome;
    }

    private String getCitrixHome() {
        String path = "";
        // On a registry failure the empty string is returned, which pluginCopy treats as no
        // target.
        try {
            path = RegistryFactory.getRegistry().getSystem32Home() + File.separator + "drivers";
        } catch (ServiceException e) {
            logger.warning("Cannot fetch system32 path");
        }
        return path;
    }

    public void cleanup() throws ConfigException {
        PluginEnum pluginEnum = PluginEnum.asEnum(getCurrentIntegration().toUpperCase());
        if(pluginEnum == null){
            return;
        }
        // Only ISA and SQD need cleanup; any other integration returns without doing anything.
        switch (pluginEnum)   {
            case ISA:
                cleanupISA();
                break;
            case SQD:
                cleanupSquid();
                break;
        }
    }

    private void cleanupSquid() throws ConfigException {
        String installDir = GenericPropertyCollector.getString("main.installpath");
        String wsRedtor = installDir + File.separator + "bin" + File.separator + "WsRedtor";
        logger.info("Permission change for Squid install::"+wsRedtor);
        FileUtil.chmod(wsRedtor, 777);
        // the redirector goes into squid.conf, and a running Squid is restarted to read it
        SquidConfigUtil squidConfigUtil = new SquidConfigUtil(System.getProperties());
        squidConfigUtil.installSquidConf(GenericPropertyCollector.getString("filteringplugin.squid.conf.file"), installDir);
        restartSquid(squidConfigUtil);
    }

    private void restartSquid(SquidConfigUtil squidConfigUtil) {
        // Only a running Squid is stopped and started again; a stopped Squid is left stopped.
        if (squidConfigUtil.isSquidRunning()) {
            squidConfigUtil.stopSquid();
            squidConfigUtil.startSquid();
        }
    }

    private void cleanupISA() {
        // Leftover files are removed only during an upgrade. Each delete is tried on its own, and
        // a failure is logged before the loop moves to the next file.
        if (InstallMode.getMode() == ModeEnum.IN_UPGRADE_MODE) {
            String[] isaLeftovers = {"ISA-install-00.dll", "stlport_vc71.5.1.dll"};
            String isaPth = getISAPath() + File.separator;
            for (String file2cleanup : isaLeftovers) {
                try {
                    getFileCopier().deleteFile(isaPth + file2cleanup);
                    logger.config("Cleanup ISA:" + isaPth + file2cleanup);

                } catch (ConfigException e) {
                    logger.warning("Could not delete in ISA Cleanup:" + isaPth + file2cleanup);
                }
            }
        }
    }

    public void delete() throws ConfigException {
        // Removes the files listed in the integration's properties from the resolved target, using
        // main.installpath as the base. For Squid it also removes the configuration entry, runs
        // the Squid cleanup and restarts Squid if it is running.
        if (FilteringPlugin.getInstance().isSelectedForUninstall()) {
            Copier copier = new Copier(getFileCopier(), getCopierPopertiesFileName());
            String baseDir = GenericPropertyCollector.getString("main.installpath");
            copier.delete(baseDir, getTargetPath());
            if (PluginEnum.asEnum(getCurrentIntegration().toUpperCase()) == PluginEnum.SQD) {
                SquidConfigUtil squidConfigUtil = new SquidConfigUtil(System.getProperties());
                squidConfigUtil.uninstallSquidConf(GenericPropertyCollector.getString("filteringplugin.squid.conf.file"));
                squidConfigUtil.cleanupSquid();
                restartSquid(squidConfigUtil);
            }
        }
    }

    /**
     * Replaces the copier used by every copy and delete in this class, for example an injected
     * copier in place of the DefaultFileCopier.
     */
    public void setFileCopier(FileCopier fileCopier) {
        this.fileCopier = fileCopier;
    }

    public FileCopier getFileCopier() {
        return this.fileCopier;
    }
}
