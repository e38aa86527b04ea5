/*
 * Works out which kind of upgrade is running by comparing the previous product version, read from
 * upgrade.oldproductversion, against lists of version prefixes. Each isPre method stores its
 * answer as a boolean mode property and returns it. validateDatas copies ProductVersion,
 * BetaVersion and Active for a section from InstallerConf into a WelrizoComponent, after checking
 * that the system install path exists on disk. isGamma reads the registry service pack value for
 * 5.5 installs. Static helpers go through one lazily created instance.
 */
package com.welrizo.config.components.upgrade;

import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.info.util.LegacyInfo;
import com.welrizo.config.system.applicationservice.SystemInfo;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UpgradeUtil {

    /**
     * Singleton pattern
     */
    public static UpgradeUtil getInstance() {
        // The instance is created on the first call; its systemInfo field is taken from
        // LegacyInfo.getInstance() at construction.
        if (upgradeUtil == null) {
            upgradeUtil = new UpgradeUtil();
        }
        return upgradeUtil;
    }

    public boolean validateDatas(final String sectionName,
            final WelrizoComponent component) {

        final String productVersionKey = "ProductVersion";
        final String betaVersionKey = "BetaVersion";
        final String activeKey = "Active";
        final InstallerConf installerConf = InstallerConf.getInstance();
        final String installPath = systemInfo.systemPath();

        // Returns false before InstallerConf is consulted if the install path is empty or missing
        // on disk.
        if (installPath.equalsIgnoreCase("")
                || !new File(installPath).exists()) {
            logger.fine("install path value is empty or does not exists");
            return false;
        }

        try {
            final String productVersion = installerConf.getValue(sectionName,
                    productVersionKey);
            if (productVersion.equalsIgnoreCase("")) {
                logger.fine("productVersion value does not exist");
                return false;
            }
            // Each value is stored on the component as soon as it is found. So if BetaVersion is
            // missing, the component already holds the ProductVersion while the method returns
            // false.
            component.setProductVersion(productVersion);
            final String betaVersion = installerConf.getValue(sectionName,
                    betaVersionKey);
            if (betaVersion.equalsIgnoreCase("")) {
                logger.fine("betaVersion value does not exist");
                return false;
            }
            component.setBetaVersion(betaVersion);
            final String activeValue = installerConf.getValue(sectionName,
                    activeKey);
            if (activeValue.equalsIgnoreCase("")) {
                logger.fine("active value does not exist");
                return false;
            }
            component.setActive(activeValue);
        } catch (WelrizoInstallerException e) {
            // Any InstallerConf error also yields false, and values already stored on the
            // component remain there.
            logger.log(Level.SEVERE, "Problem with InstallerConf object", e);
            return false;
        }

        return true;
    }

    public static boolean isPre55Upgrade() {
        logger.log(Level.FINE, "Start");

        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2" };
        // For example, an old version of "5.2.1" matches the prefix "5.2", so
        // IN_PRE_55_UPGRADE_MODE becomes true; "5.5.0" matches none of the three prefixes and
        // gives false.
        final boolean pre55Upgrade = UpgradeUtil.getInstance().matchOlderVersion(oldVersions);
        GenericPropertyCollector.setBoolean("IN_PRE_55_UPGRADE_MODE", pre55Upgrade);

        logger.log(Level.FINE, "End");

        return pre55Upgrade;
    }

    public boolean matchOlderVersion(String[] oldVersions) {
        String oldProductVersion = GenericPropertyCollector
                .getString("upgrade.oldproductversion");
        // The stored old version is passed as read; a null or empty value makes the matcher return
        // false.
        return oldVersionMatcher(oldVersions, oldProductVersion);
    }

    public boolean oldVersionMatcher(String oldVersion, String oldProductVersion) {
        // A single version is wrapped in a one-element array so it can use the array matcher.
        String[] oldVersions = { oldVersion };
        return oldVersionMatcher(oldVersions, oldProductVersion);
    }

    public boolean oldVersionMatcher(String[] oldVersions, String oldProductVersion) {
        boolean matchOlderVersion = false;
        if (oldProductVersion != null
                && !oldProductVersion.equalsIgnoreCase("")) {
            for (int i=0; i < oldVersions.length; i++){
                // This is a case-sensitive prefix test, and the first hit ends the loop; for
                // example "6.1.2" against {"5.0", "6.1"} matches on the second entry.
                if (oldProductVersion.startsWith(oldVersions[i])){
                    matchOlderVersion = true;
                    break;
                }
            }
        }
        return matchOlderVersion;
    }

    public static boolean isPreFusionUpgrade() {
        logger.log(Level.FINE, "Start");

        // Each later list extends the earlier one with further prefixes, so a version that counts
        // as pre-55 also counts as pre-Fusion, pre-Aries, pre-Capricorn, pre-Dorado and
        // pre-MServer.
        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2", "5.5" };
        final boolean preFusionUpgrade = UpgradeUtil.getInstance().matchOlderVersion(oldVersions);
        GenericPropertyCollector.setBoolean("IN_PRE_FUSION_UPGRADE_MODE",
                preFusionUpgrade);

        logger.log(Level.FINE, "End");

        return preFusionUpgrade;
    }

    public static boolean isPreAriesUpgrade() {
        logger.log(Level.FINE, "Start");

        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2", "5.5", "6.1" };
        final boolean preAriesUpgrade = UpgradeUtil.getInstance().matchOlderVersion(oldVersions);
        GenericPropertyCollector.setBoolean("IN_PRE_ARIES_UPGRADE_MODE",
                preAriesUpgrade);

        logger.log(Level.FINE, "End");

        return preAriesUpgrade;
    }

    public static boolean isPreCapricornUpgrade() {
        logger.log(Level.FINE, "Start");

        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2", "5.5",  "6.1", "6.2" };
        final boolean preCapricornUpgrade = UpgradeUtil.getInstance().matchOlderVersion(oldVersions);
        GenericPropertyCollector.setBoolean("IN_PRE_CAPRICORN_UPGRADE_MODE",
                preCapricornUpgrade);

        logger.log(Level.FINE, "End");

        return preCapricornUpgrade;
    }

    public static boolean isPreDoradoUpgrade() {
        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2", "5.5",  "6.1", "6.2", "6.3", "6.8" };
        // Goes through isPreSomethingUpgrade, which performs the same match-and-store steps as the
        // explicit methods above, with the property name passed in.
        return isPreSomethingUpgrade("IN_PRE_DORADO_UPGRADE_MODE", oldVersions);
    }

    public static boolean isPreMServer() {
        final String[] oldVersions = new String[] { "5.0", "5.1", "5.2", "5.5",  "6.1", "6.2", "6.3", "6.8", "7.0", "7.1" };
        return isPreSomethingUpgrade("IN_PRE_MSERVER_MODE", oldVersions);
    }

    private static boolean isPreSomethingUpgrade(final String label, final String[] oldVersions) {
        logger.log(Level.FINE, "Start");

        final boolean preSomethingUpgrade = UpgradeUtil.getInstance().matchOlderVersion(oldVersions);
        // label is the property name the result is written under.
        GenericPropertyCollector.setBoolean(label, preSomethingUpgrade);

        logger.log(Level.FINE, "End");

        return preSomethingUpgrade;
    }

    /**
     * This method checks if the installation is gamma and stores the
     * result in the IS_GAMMA property
     * 
     * @return always false
     */
    public static boolean isGamma() {
        logger.log(Level.INFO, "Start");
        final boolean result = false;
        final String oldProductVersion = GenericPropertyCollector
                .getString("upgrade.oldproductversion");
        // Only old versions starting with 5.5 reach the registry; for any other version IS_GAMMA
        // is not written.
        if (oldProductVersion.startsWith("5.5")) {
            // hive 4 is HKEY_LOCAL_MACHINE
            final int hive = 4;
            final String key = "SOFTWARE\\Welrizo" + "\\Servicepack";
            String spVersion = "";
            try {
                final Registry registry = RegistryFactory.getRegistry();
                if (registry.keyExists(hive, key)) {
                    logger.log(Level.FINE, "Subkey " + key + " found");
                    spVersion = registry.getStringValue(4,
                            key, "SPVersion", false);
                    // An SPVersion of "3" sets IS_GAMMA to true and any other value sets it to
                    // false; a missing key or a registry error leaves the property unwritten.
                    if (spVersion.equalsIgnoreCase("3")) {
                        GenericPropertyCollector.setBoolean("IS_GAMMA", true);
                    } else {
                        GenericPropertyCollector.setBoolean("IS_GAMMA", false);
                    }
                }
            } catch (ServiceException ex) {
                logger.log(Level.SEVERE, "Problem with registry", ex);
            }
        }

        logger.log(Level.INFO, "End");
        return result;
    }

    public boolean win32ValidateDatas(final Registry regserv,
            final String sectionName, final WelrizoComponent component)
            throws ServiceException {
        // Delegates to validateDatas on the shared instance.
        return getInstance().validateDatas(sectionName, component);
    }

    private static Logger logger = LoggingUtil.getGlobalLogger();
    /**
     * Initialized from LegacyInfo.getInstance() when the instance is constructed; validateDatas
     * takes its install path from it.
     */
    private SystemInfo systemInfo = LegacyInfo.getInstance();
    private static UpgradeUtil upgradeUtil = null;

}
