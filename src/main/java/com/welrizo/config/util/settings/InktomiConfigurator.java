/*
 * Installs, checks or removes a cache-server plugin entry for a filtering service. run reads the
 * debug flag and then takes one of three paths: uninstall, validate only, or full setup. The last
 * two first resolve the filtering server IP and port, falling back to LOOPBACK_IP and PORT_FILTER.
 * inktomiBeforeFileTransfer detects the cache server and fills the root and plugin-dir fields that
 * every later path is built from, so it runs at the start of setup, validation and uninstall.
 * Setup writes the IP and port into wsInk.ini, adds the plugin to plugin.config and/or plugin.db,
 * and hands the plugin directory to the inktomi user through chmod and chown run by Proc.
 */
package com.welrizo.config.util.settings;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.integrations.InktomiUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.process.Proc;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Configure file entries to enable Inktomi Cache Plugin to work.
 *
 * 1) Check is Inktomi is installed.
 * 2) If yes, retrieve Inktomi root dir.
 *
 */
public class InktomiConfigurator
{
	public void run()
	{
        // For Debugging
        m_szDebug = System.getProperty("is.debug");
        // Debug output is on only when the is.debug system property equals "1", ignoring case; an
        // absent property or any other value leaves m_bDebug false.
        if(m_szDebug != null && m_szDebug.equalsIgnoreCase("1"))
            m_bDebug = true;

        // Uninstall is checked before validate-only, so with both flags set the files are still
        // cleaned up and the plugin directory is deleted.
        if(isUninstall())
        {
            uninstallInktomi();
        }
        else
        {
            // A missing or empty IP falls back to LOOPBACK_IP; the value is not checked for
            // format.
            m_szWsServerIP = GenericPropertyCollector.getString("filteringservice.ip");
            if(m_szWsServerIP == null || m_szWsServerIP.length()  <= 0)
                m_szWsServerIP = LOOPBACK_IP;   // fall back to the local machine

            // The port follows the same rule, falling back to PORT_FILTER.
            m_szWsFilterPort = GenericPropertyCollector.getString("filteringservice.port");
            if(m_szWsFilterPort == null || m_szWsFilterPort.length()  <= 0)
                m_szWsFilterPort = PORT_FILTER;

            // default to Inktomi NOT OK
            boolean bValidInktomi = false;
            // m_bValidateOnly starts as true, so a caller must call setValidateOnly(false) before
            // run for any file to be changed.
            if(isValidateOnly())
            {
                // Only validation is to be done, Inktomi will not be edited

                Logger.global.log(Level.FINE, "Validate Only Setup...");

                // Attempt to validate Inktomi/Cache Plugin
                bValidInktomi = inktomiBeforeFileTransfer();
                // The stored flag is the inverse of detection, so true means detection returned
                // false or threw WelrizoInstallerException.
                if(!bValidInktomi)
                {
                    GenericPropertyCollector.setBoolean("filteringplugin.inktomi.invalid", true);
                }
                else
                {
                    GenericPropertyCollector.setBoolean("filteringplugin.inktomi.invalid", false);
                }

                // Returning here skips setupInktomi, so validation never touches files or
                // permissions.
                return;
            }

            setupInktomi();
        }
    }

    /**
     * Check if Inktomi Cache is installed.
     * Gather data.
     */
    public boolean inktomiBeforeFileTransfer()
    {
        InktomiUtil inkUtil = new InktomiUtil();
        boolean success = false;

        try
        {
            // The fields below are filled even when detect returns false; if detect throws, they
            // keep their earlier values, which are "" on a fresh object.
            success = inkUtil.detect();
            m_szInktomiRoot = inkUtil.getInktomiRootDir();
            m_szInktomiVer = inkUtil.getInktomiVersion();
            m_szPluginDir = inkUtil.getPluginDir();
            m_szWsPlugin = inkUtil.getWelrizoPluginDir();

            return success;
        } catch (WelrizoInstallerException ex)
        {
            // A detection exception is reported the same way as a failed detection.
            return false;
        }

    }

    /**
     * The ini settings are written before the config files are edited, and neither step runs if
     * detection fails.
     */
    public void setupInktomi()
    {
        // Attempt to validate Inktomi/Cache Plugin
        if(inktomiBeforeFileTransfer())
        {
            // Modify some Inktomi files
            inputInkIniSettings();

            editInktomiConfigFiles();
        }
    }

    /**
     * Reads m_szInktomiRoot and m_szWsPlugin, so inktomiBeforeFileTransfer must have run first.
     * plugin.config and plugin.db are handled separately: both are edited when both exist, and
     * nothing happens when neither does. For example, a root of /opt/ts gives
     * /opt/ts/config/plugin.config.
     */
    public void editInktomiConfigFiles()
    {
        File           fileTest;
        String         szCurrentFile;

        // The plugin may be enabled through plugin.config or through plugin.db
        szCurrentFile = m_szInktomiRoot + "/config/plugin.config";
        fileTest = new File(szCurrentFile);
        if(fileTest.exists())
        {
            String         szInkPlgCfgFileOwn        = "";
            String         szInkPlgCfgFileGrp        = "";

            
            Logger.global.log(Level.FINE, "szInkPlgCfgFileGrp = " + szInkPlgCfgFileGrp);
            Logger.global.log(Level.FINE, "szInkPlgCfgFileOwn = " + szInkPlgCfgFileOwn);

            // An IOException here is only logged, and the chown below still runs.
            try
            {
                Logger.global.log(Level.FINE, "Editing Inktomi Cfg File");
                // Any line containing "welrizo" is removed first, so re-running setup does not
                // add a second plugin entry.
                FileUtil.deleteLine(szCurrentFile, "welrizo", false);

                // The entry reads "WelrizoEnterprise/libwebsense.so <pluginDir>/wsInk.ini",
                // giving the plugin its ini path as an argument.
                String szWsConfigLine = "WelrizoEnterprise/libwebsense.so "+ m_szWsPlugin + File.separatorChar + "wsInk.ini";
                // The new entry goes at the end of the file.
                FileUtil.appendLine(szCurrentFile, szWsConfigLine);
            } catch (IOException ex)
            {
                Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
            }

            // give the plugin dir to the inktomi user
            String command = "chown -R inktomi " + m_szWsPlugin;
            // The chown runs whether or not the file edit succeeded.
            Proc runChown =  new Proc(command);
            runChown.execute();
        }

        // Same root-relative scheme, e.g. /opt/ts/config/plugin.db.
        szCurrentFile = m_szInktomiRoot + "/config/plugin.db";
        fileTest = new File(szCurrentFile);
        if(fileTest.exists())
        {
            String         szInkPlgDbFileOwn        = "";
            String         szInkPlgDbFileGrp        = null;
            

            Logger.global.log(Level.FINE, "szInkPlgDbFileGrp = " + szInkPlgDbFileGrp);
            Logger.global.log(Level.FINE, "szInkPlgDbFileOwn = " + szInkPlgDbFileOwn);
            
            try
            {
                Logger.global.log(Level.FINE, "Editing Inktomi Db File");
                // The earlier deleteLine removes the old "object" and "Dir" lines, since both
                // contain "welrizo", before the section is appended again.
                FileUtil.deleteLine(szCurrentFile, "welrizo", false);

                // The section header is written before its two keys so they belong to that
                // section.
                FileUtil.appendLine(szCurrentFile, "[WelrizoEnterprise]");
                FileUtil.appendLine(szCurrentFile, "object = libwebsense.so");
                FileUtil.appendLine(szCurrentFile, "Dir = WelrizoEnterprise");
            } catch (IOException ex)
            {
                Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
            }

            // give the plugin dir to the inktomi user
            String command = "chown -R inktomi " + m_szWsPlugin;
            Proc runChown =  new Proc(command);
            runChown.execute();
        }
    }
    

    /**
     * Uses m_szWsServerIP and m_szWsFilterPort, which only run fills in. Calling setupInktomi
     * directly on a new object therefore writes "" for both.
     */
    public void inputInkIniSettings()
    {
        String           szWsInkIniFile, szCommand;
        Proc             runner;

        szWsInkIniFile = m_szWsPlugin + "/wsInk.ini";

        // change permision of wsPlugins files to give inktomi area to read config entries
        szCommand =  "chmod 744 " + m_szWsPlugin + "/libwebsense.so";
        runner = new Proc(szCommand);
        runner.execute();


        Logger.global.log(Level.FINE, "Running iniwrite...");

        try
        {
            String szSection = "initSection";
            // Both values are written under initSection; an IOException on either one is logged
            // and skips the rest of the ini write.
            INI.putProperty(szWsInkIniFile, szSection, "OpenServerIP", m_szWsServerIP);
            INI.putProperty(szWsInkIniFile, szSection, "OpenServerPort", m_szWsFilterPort);

        } catch (IOException ex)
        {
            Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
        }

        // update permission of the files in wsPlugin DIR
        szCommand = "chown -R inktomi " + m_szWsPlugin;
        // The chown runs after the ini write so that a wsInk.ini created by INI.putProperty is
        // also owned by the inktomi user.
        Proc runChown =  new Proc(szCommand);
        runChown.execute();

    }

    /**
     * Remove any chances of Inktomi Settings during Uninstall
     *
     */
    public void uninstallInktomi()
    {
        String         szCurrentFile;
        
        // These prints run before detection, so they show whatever earlier calls left in the
        // fields, which is "" on a fresh object.
        if(m_bDebug)
        {
             System.err.println("m_szInktomiRoot " + m_szInktomiRoot);
             System.err.println("m_szWsPlugin " + m_szWsPlugin);
        }
        // Detection refills the root and plugin paths; if it fails, no file or directory is
        // touched.
        if(inktomiBeforeFileTransfer())
        {
            szCurrentFile = m_szInktomiRoot + "/config/plugin.config";

           if(m_bDebug)
                System.err.println("plugin.config " + szCurrentFile);

            try
            {
                // This removes the plugin.config entry that editInktomiConfigFiles appended.
                FileUtil.deleteLine(szCurrentFile, "welrizo", false);
            } catch (IOException ex)
            {
                Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
            }


            szCurrentFile = m_szInktomiRoot+ "/config/plugin.db";

           if(m_bDebug)
               System.err.println("plugin.db " + szCurrentFile);

            try
            {
                // The four patterns remove the section header, the Dir line and the object line
                // written by editInktomiConfigFiles. An IOException from any one of them skips the
                // deletes after it.
                FileUtil.deleteLine(szCurrentFile, "[WelrizoEnterprise]", false);
                FileUtil.deleteLine(szCurrentFile, "welrizo", false);
                FileUtil.deleteLine(szCurrentFile, "WelrizoEnterprise", false);
                FileUtil.deleteLine(szCurrentFile, "object = libwebsense.so", false);
            } catch (IOException ex)
            {
                Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
            }


            // The plugin directory is deleted last, after the config entries that point into it
            // have been removed.
            File dir = new File(m_szWsPlugin);
            try
            {
                FileUtil.deleteDir(dir);
            } catch (IOException ex)
            {
                Logger.global.log(Level.SEVERE, "IO Exception occur", ex);
            }
        }
    }


    public void setValidateOnly(boolean flag)
    {
        m_bValidateOnly = flag;
    }

    public boolean isValidateOnly()
    {
        return m_bValidateOnly;
    }

    public void setUninstall(boolean flag)
    {
        m_bUninstall = flag;
    }

    public boolean isUninstall()
    {
        return m_bUninstall;
    }

    private boolean m_bUninstall  = false;
    /**
     * Because of this default, run only validates unless setValidateOnly(false) is called first.
     */
    private boolean m_bValidateOnly  = true;    // default: run for VALIDATION ONLY
    private String m_szInktomiRoot  = "";
    private String m_szInktomiVer  = "";
    private String m_szPluginDir  = "";
    private String m_szWsPlugin  = "";
    private String m_szWsServerIP  = "";
    private String m_szWsFilterPort  = "";

    private static final String INK_VER_OK = "3.5.0";
    /**
     * Used by run when the filteringservice.ip property is missing or empty.
     */
    public static final String LOOPBACK_IP = "127.0.0.1";
    /**
     * Used by run when the filteringservice.port property is missing or empty.
     */
    public static final String PORT_FILTER = "15868";

    private String m_szDebug = null;
    private boolean m_bDebug = false;

}
