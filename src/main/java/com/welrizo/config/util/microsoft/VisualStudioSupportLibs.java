package com.welrizo.config.util.microsoft;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.WSDaemonInstall;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

/**
 * Encapsulates Microsoft behavior related with Visual Studio Libraries
 */

public class VisualStudioSupportLibs {

    /**
     * Runs the Microsoft redistributable installer (vcredist_x86.exe) located
     * under the /bin/ms folder of the target directory in quiet mode.
     * Process output is written to log files in the target directory.
     * @param targetDir
     * @throws ConfigException
     */
    public static void installMsRedist(String targetDir) throws ConfigException {
        if (OsProperties.isWindows()) {
            String logOutputDir = targetDir;
            String logPrefix = "vcdist";

            // The installer is expected at targetDir/bin/ms/vcredist_x86.exe; nothing checks that
            // it exists before the process is launched.
            String msFolder = targetDir + File.separator + "bin" + File.separator + "ms";
            String processCmd = msFolder + File.separator + "vcredist_x86.exe";

            FileOutputStream fos = null;
            FileOutputStream fosErr = null;
            // The verbose MSI log goes to the temp directory, while stdout and stderr go to
            // targetDir.
            String tempDir = FileUtil.getWelrizoTempDir().getAbsolutePath();
            try {
                // These files are opened before the process runs, so an unwritable targetDir fails
                // here as a ConfigException and nothing is launched.
                fos = new FileOutputStream(logOutputDir + File.separator + logPrefix + "stdout.txt");
                fosErr = new FileOutputStream(logOutputDir + File.separator + logPrefix + "stderr.txt");
            } catch (FileNotFoundException fnfe) {
                throw new ConfigException(fnfe);
            }

            try {
                /* final installer command should be as follows
                            "vcredist_x86.exe" /q:a /c:" msiexec.exe /i VCREDIST.MSI /qn /L*v  fullpath/vcredist_x86.log"
                   fullpath is the temp directory.
                 */
                ArrayList<String> args = new ArrayList<String>();
                // Each element is passed as a separate argument, in order: /q:a, /c:, then the
                // msiexec command line that follows it.
                args.add("/q:a");
                args.add("/c:");
                // If msiexec.exe was not found this adds an empty string, and the installer is
                // still launched.
                args.add(MSI.getExec());
                args.add("/i");
                args.add("vcredist.msi");
                args.add(MSI.NO_UI);
                args.add(MSI.VERBOSE_LOG);
                args.add(tempDir + File.separator + "vcredist_x86.log"); 
                WSDaemonInstall process = new WSDaemonInstall(processCmd, fos, fosErr);
                // The exit code is only logged and is never checked, so a failed install does not
                // raise an error here.
                int code = process.customRun(args, false);
                LoggingUtil.getGlobalLogger().fine("MS installer exits with::"+code);
            } catch (Exception e) {
                throw new ConfigException(e);
            } finally {
                // Both streams are closed on every path, including when the run throws.
                IOUtils.closeQuietly(fos);
                IOUtils.closeQuietly(fosErr);
            }

        }
    }

}
