/*
 * Manages the reporter shared files component, whose Windows service runs WsScheduler.exe from a
 * bin folder. getProcessCmd picks the folder from the install event and the upgrade flags and
 * builds the executable path. exeExists checks that path, and stopService calls the inherited stop
 * only when the file is there. detectActiveServices reports the service when it runs on Windows.
 * hasValidSQLConfig runs a pre-install SQL check and stores its outcome in a transient property.
 * Selection is kept in Java properties, and one instance is created on demand.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.ReporterSharedConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.database.DBConfigUtil;
import com.welrizo.config.util.database.DBCredentials;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.WsService;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReporterShared extends GenericComponent
{

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Reads main.installer.brand, but both branches assign wslogdb70, so an SMB brand and any
     * other brand give the same name.
     */
    public String getDefaultDBName()
    {
        String dbName = "";

        String branding = GenericPropertyCollector.getString("main.installer.brand");

        if (branding.equalsIgnoreCase("SMB"))
        {
            dbName = "wslogdb70";
        }
        else
        {
            dbName = "wslogdb70";
        }

        return dbName;
    }

    public void updateProductProperties(boolean isUninstall)
    {
        logger.log(Level.FINE, "No registration needed for Reporter Share Files Component");
    }

    /**
     * Adds a WsService to activeServices and returns true only when the OS is Windows and the
     * named service is running. In every other case the vector is left as it was and false is
     * returned.
     */
    public boolean detectActiveServices(Vector activeServices) throws ServiceException
    {
        WsService serv;

        String targetDir = systemInfo.systemPath();

        if (OsProperties.isWindows())
        {

            if (!getWinServiceName().equals(""))
            {
                if (Win32ServiceUtil.serviceIsRunning(getWinServiceName()))
                {
                    // The executable path is the system path plus bin and the Windows exec name,
                    // for example <systemPath>\bin\WsScheduler.exe.
                    serv = new WsService("Welrizo EIM Report Scheduler", getWinServiceName(), targetDir + File.separator + "bin" + File.separator + getWinExecName());
                    activeServices.add(serv);
                    return true;
                }
                else
                    return false;
            }

        }
        return false;
    }

    /**
     * Builds the full path of the component executable. It returns an empty string, after logging
     * a warning, when the exec name for the current platform is empty.
     */
    protected String getProcessCmd()
    {
        String processCmd = "";

        String targetDir = "";

        String installEvent = GenericPropertyCollector.getString("main.installevent");

        if (installEvent.equals("PRE_INSTALL")) // Pre install process
        {
            // The reporting.home.installpath folder is used only before install and only when both
            // IN_UPGRADE_MODE and IN_PRE_FUSION_UPGRADE_MODE are true. Every other case uses the
            // system path.
            if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE") &&
                GenericPropertyCollector.getBoolean("IN_PRE_FUSION_UPGRADE_MODE"))
            {
                targetDir = GenericPropertyCollector.getString("reporting.home.installpath");
            }
            else
            {
                targetDir = systemInfo.systemPath();
            }
        }
        else // Post install process or uninstall process
        {
            targetDir = systemInfo.systemPath();
        }

        if (OsProperties.isWindows())
        {

            if (getWinExecName().equals(""))
            {
                logger.log(Level.WARNING, "Exec name is empty in windows for " + getDisplayName());

            }
            else
            {
                processCmd = targetDir + File.separator + "bin" + File.separator + getWinExecName();
            }
        }
        else
        {

            // In this class getUnixExecName returns an empty string, so on Unix this branch logs
            // the warning and processCmd stays empty.
            if (getUnixExecName().equals(""))
            {
                logger.log(Level.WARNING, "Exec name is empty in unix for " + getDisplayName());
            }
            else
            {
                String welrizoAdmin = "WelrizoAdmin";
                // On Unix the path points at WelrizoAdmin directly under the target dir, not
                // under bin, and does not use the Unix exec name.
                processCmd = targetDir + File.separator + welrizoAdmin;

            }
        }
        return processCmd;
    }


    /**
     * Runs PreInstallCheck.sql through DBConfigUtil and writes its output to
     * WelrizoPreInstallCheckOutput.txt in the temp folder. It records the outcome in
     * transient.reporting.sqlcheck.failed as the text true or false, so later steps can read it.
     * The return value is the opposite of that flag.
     */
    public boolean hasValidSQLConfig(DBCredentials dbCred)
    {
        boolean isValid = true;
        DBConfigUtil dbConfigUtil;
        dbConfigUtil = new DBConfigUtil(dbCred);
        String sqlOutput = FileUtil.getWelrizoTempDir() + File.separator + "WelrizoPreInstallCheckOutput.txt";
        if (!dbConfigUtil.hasValidSqlResult("PreInstallCheck.sql", sqlOutput))
        {
            isValid = false;
            PropertiesUtils.setProperty("transient.reporting.sqlcheck.failed", String.valueOf(true), false);
        }
        else
        {
            PropertiesUtils.setProperty("transient.reporting.sqlcheck.failed", String.valueOf(false), false);
        }
        return isValid;


    }


    /**
     * If the executable is not at getProcessCmd's path, nothing is stopped and 0 is returned.
     */
    public int stopService() throws ConfigException
    {
        int code = 0;

        if ( exeExists() ) 
        {
            code = super.stopService();
        }
        return code;
    }

    /**
     * True only when a file exists at getProcessCmd's path. A missing file is logged at FINE
     * level, not as a warning.
     */
    private boolean exeExists()
    {
        boolean exist = false;

        if ( FileUtil.fileExists(getProcessCmd()) )
        {
            exist = true;
        }
        else
        {
            logger.fine("cannot find exe; it must be an upgrade or something.");
        }
        return exist;
    }


    /**
     * Single shared instance: it is created by the first getInstance call and reused afterwards.
     */
    private static ReporterShared reporterShared = null;

    public static ReporterShared getInstance()
    {
        if (reporterShared == null)
        {
            reporterShared = new ReporterShared();
        }

        return reporterShared;
    }

    /**
     * Install selection uses reportershared.select and uninstall selection uses
     * uninstall.reportersharedfiles, the names the two property-name getters return.
     */
    public void selectForInstall()
    {
        setJavaProperty("reportershared.select", true);
    }

    public void deselectForInstall()
    {
        setJavaProperty("reportershared.select", false);
    }

    public void selectForUninstall()
    {
        setJavaProperty("uninstall.reportersharedfiles", true);
    }

    public void deselectForUninstall()
    {
        setJavaProperty("uninstall.reportersharedfiles", false);
    }

    public boolean isSelected()
    {
        return getJavaBoolProperty("reportershared.select");
    }

    public boolean isSelectedForUninstall()
    {
        return getJavaBoolProperty("uninstall.reportersharedfiles");
    }

    public String getInstallPropertyName()
    {
        return "reportershared.select";
    }

    public String getUninstallPropertyName()
    {
        return "uninstall.reportersharedfiles";
    }

    /**
     * Version, beta and active values are not stored: the setters ignore their argument and the
     * getters return empty strings.
     */
    public void setProductVersion(String version)
    {

    }

    public String getProductVersion()
    {
        return "";
    }

    public void setBetaVersion(String betaVersion)
    {

    }

    public String getBetaVersion()
    {
        return "";
    }

    public void setActive(String active)
    {

    }

    public String getActive()
    {
        return "";
    }

    public int getEnumValue()
    {
        return 1268;
    }

    /**
     * Used by getProcessCmd and detectActiveServices to build the Windows executable path.
     */
    public String getWinExecName()
    {
        return "WsScheduler.exe";
    }

    public String getUnixExecName()
    {
        return "";
    }

    public String getUnixProcessName()
    {
        return "";
    }

    public String getInstallMode()
    {
        return "";
    }

    public String getDisplayName()
    {
        return "Reporter Shared Files";
    }

    public String getDescription()
    {
        return "";
    }

    public String getAliasName()
    {
        return "reportershared";
    }

    /**
     * Used both as the name to check in Win32ServiceUtil.serviceIsRunning and as the service name
     * stored in the reported WsService.
     */
    public String getWinServiceName()
    {
        return "Welrizo Reporter Scheduler";
    }

    public String getProductName()
    {
        return "ReporterSharedFiles";
    }

    public String[] getSharedWebList()
    {
        return ReporterSharedConst.SHARED_WEB_LIST;
    }

    public String[] getOsWebList()
    {
        return ReporterSharedConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId()
    {
        return "reporterSharedFilesReference_Product_ReporterSharedFiles";
    }

    public GenericPropertyCollector getPropertyClass()
    {
        return null;
    }

    public int getPriority()
    {
        return 6;
    }

    public static void main(String[] args)
    {
        String file = "D:\\work\\testing_area\\sqlout.txt";
        getInstance();
    }

}
