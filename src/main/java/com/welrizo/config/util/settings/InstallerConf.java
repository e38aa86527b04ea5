/*
 * Provides one shared object that reads and writes install.xml in the bin folder of the product's
 * install directory. The install directory comes from the registry on Windows or from an ini file
 * on Unix, and from the main.installpath property when that lookup is empty or throws. getInstance
 * creates the instance lazily and loads the XML the first time the install directory exists;
 * reInitXml reloads it on demand. getValue, sectionExists and getSubjects check that the directory
 * and file exist on every call and otherwise return "", false or null. The writers go straight to
 * the loaded XmlFile.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;
import com.welrizo.config.util.xml.XmlFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class InstallerConf implements InstallerConfInterface {
    /**
     * returns target install dir
     */
    public String getTargetDir() {
        // The install path is taken from the registry on Windows or /etc/Welrizo on Unix, then
        // from the main.installpath property if that lookup gives an empty path or fails.
        String path = null;
        // Any Throwable from the platform lookup, including registry errors, is caught and
        // replaced by the property value.
        try {
            if (OsProperties.isWindows()) {
                path = getTargetDirWindows();
            } else {
                path = getTargetDirUnix();
            }
            // StringUtils.isEmpty is true for both null and "", so either result triggers the
            // fallback.
            if (StringUtils.isEmpty(path)) {
                path = GenericPropertyCollector.getString("main.installpath");
            }
        } catch (Throwable e) {
            path = GenericPropertyCollector.getString("main.installpath");
        } finally {
            // A missing directory is only logged; the path is still returned and may be null if
            // the property is unset.
            if (FileUtil.fileNotExists(path)) {
                logger.warning("Target directory::" + path + " is invalid");
            }
        }
        return path;
    }
    /**
     * Protected so that instances normally come from getInstance.
     */
    protected InstallerConf() {
        logger.log(Level.FINE, "InstallerConf file object invoked.");
    }

    /**
     * The first call creates the instance. Every call then retries initXml, which loads only while
     * m_xmlFile is null, so a load that failed because the install directory was missing is
     * retried on later calls.
     */
    public static InstallerConf getInstance()
    {
        if (installerConf == null) {
            installerConf = new InstallerConf();
        }

        // initilize here
        installerConf.initXml();

        return installerConf;
    }

    protected void initXml()
    {
        if (m_xmlFile == null) {
            // If the install directory does not exist, m_xmlFile stays null and the writers have
            // nothing to act on until a later load succeeds.
            if (validHome()) {
                try {
                    m_xmlFile = new XmlFile(getConfFile());
                } catch (WelrizoInstallerException e) {
                    logger.log(Level.WARNING, "Cannot initialize XML object", e);
                }
            }
        }
    }

    /**
     * Creates a new instance of m_xmlFile from the install.xml file.
     */
    public void reInitXml() {
        // Unlike initXml, this replaces an already loaded XmlFile with a fresh one read from disk.
        if (validHome()) {
            try {
                m_xmlFile = new XmlFile(getConfFile());
            } catch (WelrizoInstallerException e) {
                logger.log(Level.WARNING, "Cannot initialize XML object", e);
            }
        }
    }

    public String getConfFile() {
        // For example, an install directory of /opt/app gives /opt/app/bin/install.xml on Unix.
        String confFile = getTargetDir() + File.separator + "bin" + File.separator + "install.xml";
        // A missing file is only logged at FINE level; callers still get the path.
        if (!FileUtil.fileExists(confFile)) {
            logger.log(Level.FINE, "InstallerConf file does not exist::" + confFile);
        }
        return confFile;
    }

    /**
     * Get value of property (key) in subject (section).
     */
    @Override
    public String getValue(String section, String property)
            throws WelrizoInstallerException {
        // Returns "" when the file or the section is missing, so callers cannot tell an absent
        // value from an empty one.
        String result = "";
        if (existsXml()) {
            List<String> rootElements = m_xmlFile.listRootElements();
            if (rootElements.contains(section)) {
                // The lookup path joins section and property with a slash, e.g. section "A" and
                // property "B" give "A/B".
                result = m_xmlFile.getData(section + "/" + property);
            } else {
                logger.log(Level.FINE, "Section: " + section + " not found.");
            }
        }
        return result;
    }

    /**
     * Checks of this section exists
     *
     * @param section
     * @return true if section exists, false other wise
     */
    @Override
    public boolean sectionExists(String section) {
        boolean success = false;
        if (existsXml()) {
            try {
                List<String> rootElements = m_xmlFile.listRootElements();
                if (rootElements.contains(section)) {
                    success = true;
                } else {
                    success = false;
                }
            } catch (WelrizoInstallerException e) {
                // A read error is treated as the section not existing.
                logger.log(Level.FINE, "Assuming false::cause::" + e.getMessage());
                success = false;
            }
        }
        return success;
    }

    @Override
    public void setData(String property, String value)
            throws WelrizoInstallerException {

        // Null arguments are rejected before the XML is touched.
        if (property == null) {
            logger.log(Level.WARNING, "String property was null");
            throw new WelrizoInstallerException();
        }
        if (value == null) {
            logger.log(Level.WARNING, "String value was null");
            throw new WelrizoInstallerException();
        }
        logger.log(Level.FINE, property + " " + value);
        // Needs m_xmlFile to have been loaded through getInstance; unlike the readers, there is no
        // existence check here.
        m_xmlFile.setData(property, value);
    }

    @Override
    public boolean setData(HashMap<String, String> properties) {
        try {
            // The map form reports failure as false instead of throwing.
            m_xmlFile.setData(properties);
        } catch (WelrizoInstallerException e) {
            return false;
        }
        return true;
    }

    @Override
    public void removeElement(String property)
            throws WelrizoInstallerException {
        m_xmlFile.removeElement(property);
    }

    private boolean existsXml() {
        boolean result = false;
        // The target directory is resolved again on each call, so each read repeats the registry
        // or ini lookup.
        String installPath = getTargetDir();

        if ((FileUtil.fileExists(installPath)) && (FileUtil.fileExists(getConfFile()))) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean validHome() {
        String targetDir = getTargetDir();
        return FileUtil.fileExists(targetDir);

    }

    @Override
    public String[] getSubjects() {
        String[] rootElements = null;

        // Returns null when the file is absent but an empty array when reading fails, so callers
        // must handle both.
        if (existsXml()) {
            try {
                rootElements = m_xmlFile.listRootElementsToArray();
            } catch (Exception e) {
                return new String[0];
            }
        }
        return rootElements;

    }

    @Override
    public void setJavaPropertyFromXml(String javaPropertyName, String sectionName, String propertyName)
            throws WelrizoInstallerException {
        // get the value
        String value = getValue(sectionName, propertyName);
        // A missing section or an empty value sets no property, leaving any earlier value in
        // place.
        if (value != null && value.length() > 0) {
            boolean hide = false;
            PropertiesUtils.setProperty(javaPropertyName, value, hide);

        }
    }

    /**
     * Returns target install dir for UNIX. If install path is not found in
     * UNIX, return ""
     */
    private String getTargetDirUnix() {
        IniFile iniFile = null;
        String targetDir = "";

        try {


            // Without this file the method returns "", which makes getTargetDir fall back to the
            // property.
            if (FileUtil.fileExists("/etc/Welrizo")) {
                iniFile = new IniFile("/etc/Welrizo", false, false);
                targetDir = iniFile.getValue("Welrizo", "InstallPath");
                File fp = new File(targetDir);
                // A configured path that does not exist on disk is also turned into "", so it is
                // never returned.
                if (fp.exists()) {
                    logger.log(Level.FINE, "InstallPath = '" + targetDir + "'");
                } else {
                    logger.log(Level.FINE, "InstallPath does not exists");
                    targetDir = "";
                }
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Problem with IniFile object", e);
            targetDir = "";
        }

        return targetDir;

    }

    /**
     * Returns target install dir
     */
    private String getTargetDirWindows() {
        Registry registry = RegistryFactory.getRegistry();

        String keyName = "Software\\Welrizo";
        String valueName = "InstallPath";
        boolean error = false;
        String targetDir = "";

        try {
            // A ServiceException is logged and "" is returned, which sends getTargetDir to the
            // property fallback.
            targetDir = registry.getStringValue(4, keyName, valueName, error);
        } catch (ServiceException e) {
            logger.fine("Cannot obtain home directory. Try global variable.");
        }
        return targetDir;
    }

    private XmlFile m_xmlFile = null;
    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Set by getInstance on its first call and reused by every later call.
     */
    private static InstallerConf installerConf = null;
}
