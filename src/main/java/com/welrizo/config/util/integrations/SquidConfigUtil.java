package com.welrizo.config.util.integrations;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.settings.InstallerConf;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;

/**
 * Common utilities used by Squid installer and uninstaller
 * 
 */
public class SquidConfigUtil {

    /**
     * Holds the installer settings. isSquidValid and isSquidStable write the detected version back
     * into it under filteringplugin.squid.version.found.
     */
    private Properties configuration;

    public SquidConfigUtil(Properties configuration) {
        this.configuration = configuration;
    }

    private static final String REDIRECT_TAG_2_5 = "redirect_program";

    private static final String REDIRECT_CHILDREN_TAG_2_5 = "redirect_children";

    private static final String REDIRECT_TAG_2_6 = "url_rewrite_program";

    private static final String REDIRECT_CHILDREN_TAG_2_6 = "url_rewrite_children";

    private static final String REDIRECT_BYPASS_TAG = "redirector_bypass";

    private static final String REDIRECT_BYPASS_VALUE = "off";

    private static final String REDIRECT_CHILDREN_VALUE = "30";

    private static final String SQUID_2_5_VERSION_STRING = "Version 2.5";

    private static final String SQUID_2_6_VERSION_STRING = "Version 2.6";

    private static final String SQUID_2_7_VERSION_STRING = "Version 2.7";

    private static final String SQUID_3_VERSION_STRING = "Version 3";

    /**
     * This method is run to make sure that key items in the squid.conf are
     * correctly placed.
     * 
     * @param sSqdConfFile
     * @param sTargetDir
     */
    public void installSquidConf(String sSqdConfFile, String sTargetDir) throws ConfigException {
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Start");
        int replaceCnt = 0;
        // Example: with sTargetDir "/opt/ws" on Unix this gives "/opt/ws/bin/WsRedtor".
        String sWsRedirectProgram = (sTargetDir + File.separator + "bin" + File.separator + "WsRedtor");
        HashMap<String, String> hash = new HashMap<String, String>();

        // replace the old tag info with desired info
        if (isSquid25()) {
            hash.put(REDIRECT_TAG_2_5, (REDIRECT_TAG_2_5 + " " + sWsRedirectProgram));
        }
        else {
            hash.put(REDIRECT_TAG_2_6, (REDIRECT_TAG_2_6 + " " + sWsRedirectProgram));
        }

        if (isSquid25()) {
            hash.put(REDIRECT_CHILDREN_TAG_2_5, (REDIRECT_CHILDREN_TAG_2_5 + " " + REDIRECT_CHILDREN_VALUE));
        }
        else {
            hash.put(REDIRECT_CHILDREN_TAG_2_6, (REDIRECT_CHILDREN_TAG_2_6 + " " + REDIRECT_CHILDREN_VALUE));
        }

        // The bypass tag has the same name in every supported version, so it is added
        // unconditionally.
        hash.put(REDIRECT_BYPASS_TAG, (REDIRECT_BYPASS_TAG + " " + REDIRECT_BYPASS_VALUE));

        // loop over tags; if found then replace; if not found then write new
        String key;
        // HashMap order is unspecified, so tags may be inserted or appended in any order. Each tag
        // is handled on its own.
        for (Iterator<String> iter = hash.keySet().iterator(); iter.hasNext();) {
            key = iter.next();

            // check to see if tag is found; if true (tag found) then do
            // replaces else write to end of file
            try {
                // Existing lines holding the tag are commented out with "#" and the new line is
                // inserted. A count below 1 means the tag was not present at all.
                replaceCnt = FileUtil.insertAndCommentLine(sSqdConfFile, key, hash.get(key), "#", false);
                if (replaceCnt < 1) {
                    LoggingUtil.getGlobalLogger().log(Level.FINE, key + " not found.  Appending tag to file");
                    FileUtil.appendLine(sSqdConfFile, hash.get(key));
                }
            }
            catch (IOException ex1) {
                LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem with editing squid.conf file", ex1);
                throw new ConfigException(ex1);
            }
        }
        LoggingUtil.getGlobalLogger().log(Level.INFO, "End");
    }

    /**
     * This method is called during uninstall to remove the uncommented
     * redirect program, redirect children and redirector bypass lines from
     * the squid.conf file. The tag names depend on the Squid version.
     * 
     * @param sSqdConfFile
     */
    public void uninstallSquidConf(String sSqdConfFile) {
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Start");
        int iDeletionCount = 0;

        Vector<String> tags = new Vector<String>();
        // The tag set must match the one chosen by installSquidConf, or uninstall removes nothing.
        // Both rely on the same isSquid25 result.
        if (isSquid25()) {
            tags.add(REDIRECT_TAG_2_5);
        }
        else {
            tags.add(REDIRECT_TAG_2_6);
        }

        if (isSquid25()) {
            tags.add(REDIRECT_CHILDREN_TAG_2_5);
        }
        else {
            tags.add(REDIRECT_CHILDREN_TAG_2_6);
        }
        tags.add(REDIRECT_BYPASS_TAG);

        // loop over tags; if found then delete
        String key;
        for (Iterator<String> iter = tags.iterator(); iter.hasNext();) {
            key = iter.next();

            // delete the uncommented line holding the tag
            try {
                // Only uncommented lines are deleted. Lines that install commented out with "#"
                // stay commented and are not restored.
                iDeletionCount = FileUtil.deleteUncommentedLine(sSqdConfFile, key, false, "#");

                if (iDeletionCount < 1) {
                    LoggingUtil.getGlobalLogger().log(Level.FINE, key + " not found during uninstall");
                }
            }
            catch (IOException ex1) {
                LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem with editing squid.conf file", ex1);
            }
        }
        LoggingUtil.getGlobalLogger().log(Level.INFO, "End");
    }

    /**
     * Checks to see if the version of Squid installed is one we support
     * 
     * @return return true if supported version of squid is found
     */
    public boolean isSquidValid() {
        String results = "";
        // The supported list is checked in order, so the first entry contained in the output wins
        // and is stored as the detected version.
        String squidexe = configuration.getProperty("filteringplugin.squid.exe.file");

        try {
            results = getSquidInstallVersion(squidexe);
        }
        catch (Exception e) {
            return false;
        }

        // Matching is by substring. "Version 3" matches any 3.x output, and "Version 2.5" also
        // matches "Version 2.50".
        for (String squidVersion : SUPPORTED_SQUID_VERSIONS) {
            if (squidVersionCheck(squidVersion, results)) {
                configuration.setProperty("filteringplugin.squid.version.found", squidVersion);
                LoggingUtil.getGlobalLogger().log(Level.INFO, "Found Squid version:{0}", squidVersion);
                return true;
            }
        }
        LoggingUtil.getGlobalLogger().log(Level.WARNING,
                "Unable to detect Squid version in information given by Squid:" + results);
        return false;
    }

    /**
     * Checks if the version of Squid installed is a tested and stable version.
     * 
     * @return returns true if the installed version is stable
     */
    public boolean isSquidStable() {
        String results = "";
        String squidexe = configuration.getProperty("filteringplugin.squid.exe.file");

        try {
            results = getSquidInstallVersion(squidexe);
        }
        catch (Exception e) {
            return false;
        }

        // This overwrites filteringplugin.squid.version.found the same way isSquidValid does, but
        // only with 2.5 or 2.6.
        for (String squidVersion : STABLE_SQUID_VERSIONS) {
            if (squidVersionCheck(squidVersion, results)) {
                configuration.setProperty("filteringplugin.squid.version.found", squidVersion);
                LoggingUtil.getGlobalLogger().log(Level.INFO, "Found Stable Squid version:{0}", squidVersion);
                return true;
            }
        }
        LoggingUtil.getGlobalLogger().log(Level.WARNING,
                "Unable to detect Stable Squid version in information given by Squid:" + results);
        return false;
    }

    /**
     * Checks if the version of Squid installed is the given version
     * 
     * @param squidexe The location of the Squid Executable
     * @param squidVersion Squid version to check for
     * 
     * @return true Squid version is all good
     */
    public boolean isSquidVersion(String squidexe, String squidVersion) {
        try {
            // A missing executable, an exec failure or empty output all count as "not this
            // version" rather than an error.
            return squidVersionCheck(squidVersion, getSquidInstallVersion(squidexe));
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets the information provided by "squid -v" in a string
     * 
     * @param squidexe The location of the Squid Executable
     * 
     * @return Text that squid -v provides
     * 
     * @throws Exception If Squid could not be run or did not provide any
     *             information
     */
    public String getSquidInstallVersion(String squidexe) throws Exception {
        String results = "";
        try {
            // The same temp file is reused for every attempt. The FileOutputStream in
            // pullSquidVersion truncates it before each run.
            String tempFile = FileUtil.createTempFile().getAbsolutePath();
            pullSquidVersion(tempFile);
            results = FileUtils.readFileToString(new File(tempFile));

            // check for pull failure and retry up to 3 times
            int attempts = 0;
            // One initial try plus up to 3 retries gives at most 4 runs of squid -v. There is no
            // delay between attempts.
            while ((results.length() <= 0) && (attempts < 3)) {
                LoggingUtil.getGlobalLogger().log(Level.INFO,
                        squidexe + " did not provide any info, re-attempt");
                attempts++;
                pullSquidVersion(tempFile);
                results = FileUtils.readFileToString(new File(tempFile));
            }
        }
        catch (Exception e) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING,
                    squidexe + " did not provide any information to find version.", e);
            // The exception is rethrown after logging, so callers decide whether a failure means
            // "unsupported".
            throw e;
        }
        // if still missing info, throw error
        if (results.length() < 1) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING,
                    squidexe + " did not provide any information to find version.");
            throw new Exception("Failed to get squid version number");
        }
        return results;
    }

    /**
     * Parses the squid version check to see if the given version string was
     * found
     * 
     * @param versionString Squid Version string
     * @param squidInfo what squid -v gave us
     * 
     * @return true if found in squidInfo
     */
    private boolean squidVersionCheck(String versionString, String squidInfo) {
        // The check is case sensitive, unlike the equalsIgnoreCase comparison in isSquid25.
        if (squidInfo.indexOf(versionString) >= 0) {
            LoggingUtil.getGlobalLogger().log(Level.FINE, versionString + " found");
            return true;
        }
        LoggingUtil.getGlobalLogger().log(Level.FINE, versionString + " Not found");
        return false;
    }

    /**
     * Runs the Squid executable with the '-v' option to stdout
     * 
     * @param tempFile Where to send stdout so the calling function can read it
     *        in
     * 
     * @throws FileNotFoundException
     * @throws IOException
     */
    private void pullSquidVersion(String tempFile) throws FileNotFoundException, IOException {
        String squidExe = configuration.getProperty("filteringplugin.squid.exe.file");
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Getting Squid Version with " + squidExe + " in " + tempFile);
        // Stdout goes to the temp file through this stream, and stderr passes straight through to
        // the installer's own stderr.
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(tempFile));
        ArrayList<String> args = new ArrayList<String>();
        args.add(squidExe);
        args.add("-v");
        // The command runs with /tmp as its working directory.
        ProcPB.exec(args, "/tmp", out, System.err);
    }

    /**
     * Checks to see if Squid version is is Squid 2.5
     * 
     * @return true if version is 2.5
     */
    private boolean isSquid25() {
        String version = configuration.getProperty("filteringplugin.squid.version.found");
        // The version is detected lazily on first use. If detection fails the property stays unset
        // and the tags of 2.6 and later are used.
        if (StringUtil.isEmpty(version)) {
            isSquidValid();
            version = configuration.getProperty("filteringplugin.squid.version.found");
        }
        // The match must be exact against the stored string, which is always one of the constants
        // set by isSquidValid or isSquidStable.
        return SquidConfigUtil.SQUID_2_5_VERSION_STRING.equalsIgnoreCase(version);
    }

    /**
     * Remove the library files that we put in /etc/wsLib
     */
    public void cleanupSquid() {
        LoggingUtil.getGlobalLogger().log(Level.FINE, "Start");
        File f = null;
        // This is a fixed Unix path, /etc/wsLib. Only the listed names are removed and the
        // directory itself is left in place.
        String libPath = File.separator + "etc" + File.separator + "wsLib";
        String[] files = {"libace.so",
                "libApplication.so",
                "libbtunicode.so",
                "libgcc_s.so.1",
                "libstdc++.so.3",
                "libstdc++.so.4",
                "libstlport_gcc.so",
                "libutils.so"};
        for (int i = 0; i < files.length; i++) {
            f = new File(libPath + File.separator + files[i]);
            if (f.exists()) {
                LoggingUtil.getGlobalLogger().log(Level.FINE, "Deleteing " + f.getAbsolutePath());
                // The delete result is ignored, so a file that cannot be removed is skipped
                // silently.
                f.delete();
            }
        }
        LoggingUtil.getGlobalLogger().log(Level.FINE, "End");
    }

    /**
     * These lists are declared after the methods but are still static, so they are initialized
     * before any instance can call them.
     */
    private static final String[] SUPPORTED_SQUID_VERSION_STRING = {
            SQUID_2_5_VERSION_STRING,
            SQUID_2_6_VERSION_STRING,
            SQUID_2_7_VERSION_STRING,
            SQUID_3_VERSION_STRING};

    private static final List<String> SUPPORTED_SQUID_VERSIONS = Arrays.asList(SUPPORTED_SQUID_VERSION_STRING);

    private static final String[] STABLE_SQUID_VERSION_STRING = {SQUID_2_5_VERSION_STRING, SQUID_2_6_VERSION_STRING};

    private static final List<String> STABLE_SQUID_VERSIONS = Arrays.asList(STABLE_SQUID_VERSION_STRING);

    /**
     * Checks whether the Squid version found in the given properties is 2.6
     * 
     * @param properties
     * @return true if version is 2.6
     */
    private static boolean isSquid26(Properties properties) {
        String version = properties.getProperty("filteringplugin.squid.version.found");

        // This throws NullPointerException if no version has been detected yet. Unlike isSquid25,
        // it does not trigger detection.
        return version.equalsIgnoreCase(SquidConfigUtil.SQUID_2_6_VERSION_STRING);
    }

    /**
     * Shuts down all Squid current threads
     */
    public void stopSquid() {
        // Run squid with the shutdown option so Squid shuts all its current
        // connections safely before shutting down
        ArrayList<String> args = new ArrayList<String>();
        args.add("-k");
        args.add("shutdown");
        // This blocks for a fixed 30 s afterward and does not check whether Squid actually
        // stopped.
        ProcPB.exec(getSquidExecFile(), args, false);
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Waiting 30 seconds for Squid to shutdown all threads.");
        Util.delay(30000);
    }

    /**
     * Unsafe way to shutdown squid
     */
    public void killSquid() {
        // Run squid with the kill option so it shuts down right away
        ArrayList<String> args = new ArrayList<String>();
        args.add("-k");
        args.add("kill");
        ProcPB.exec(getSquidExecFile(), args, false);
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Waiting 30 seconds for Squid to kill all threads.");
        Util.delay(30000);
    }

    /**
     * Starts Squid
     */
    public void startSquid() {
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Starting squid::" + getSquidExecFile());
        ArrayList<String> args = new ArrayList<String>();
        // Squid is started with no arguments, so it uses its default configuration file.
        int code = ProcPB.exec(getSquidExecFile(), args, false);
        LoggingUtil.getGlobalLogger().log(Level.INFO, "Started squid exit code::" + code);
    }

    /**
     * Figures out where the Squid Executable is.
     * 
     * @return String representation of location
     */
    private String getSquidExecFile() {
        // The configuration property takes precedence. The InstallerConf
        // FilteringPlugin/SqdExeFile value is only a fallback, and the result may still be empty
        // or null.
        String squidExe = configuration.getProperty("filteringplugin.squid.exe.file");

        if (StringUtil.isEmpty(squidExe)) {
            InstallerConf installerConf = InstallerConf.getInstance();
            String section = "FilteringPlugin";
            String key = "SqdExeFile";
            try {
                squidExe = installerConf.getValue(section, key);
            }
            catch (WelrizoInstallerException e) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not locate squid executable in install.xml");
            }

            if (StringUtil.isEmpty(squidExe)) {
                LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not locate squid executable.");
            }
        }
        return squidExe;
    }

    public boolean isSquidRunning() {
        ArrayList filteringKeywords = new ArrayList();
        // "grep" is passed as a keyword, presumably for filtering process listings, so that a grep
        // process is not taken for a running squid.
        filteringKeywords.add("grep");
        return UnixProcessUtil.processIsRunning("squid", filteringKeywords);
    }
}
