package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.DaemonRuntimeException;
import com.welrizo.config.util.conf.Conf;
import com.welrizo.config.util.settings.InstallerConf;

import java.io.File;
import java.util.Map;

/**
 * Common methods for daemon manager API service. The work is delegated to
 * the daemon runner for the current operating system.
 * 
 */
public abstract class AbstractDaemonRunner implements DaemonRunner {

    /** The map for the daemons to process. */
    protected Map<Object, Object> daemonMap;

    /**
     * Used to initialize the map.
     */
    public abstract void init();

    /** {@inheritDoc} */
    public int configure() throws ConfigException {
        // Reports success without delegating to the OS runner. The same holds for restart and
        // upgrade.
        return 0;
    }

    /** {@inheritDoc} */
    public int restart() throws ConfigException {
        return 0;
    }
    
    /**
     * Returns the install directory of this major installation.
     * @return the target directory
     */
    public String getTargetPath() {
        return InstallerConf.getInstance().getTargetDir();
    }
    
    /**
     * Returns the java HOME directory.
     * @return the java home path
     */
    public String getJavaHome() {
        // With target dir /opt/app on Unix this gives /opt/app/uninstall/jvm.
        return getTargetPath() + File.separator + Conf.JAVA_HOME;
    }
    
    /** {@inheritDoc} */
    public int install()  {
        int exitCode = -1;
        DaemonRunner daemonRunner;
        try {
            // A new OS-specific runner is made on each call from daemonMap, which is passed as is,
            // so it must be filled (by init) beforehand. ConfigException is rewrapped as the
            // unchecked DaemonRuntimeException, so callers see no checked exception.
            daemonRunner = DaemonFactory.getDaemon(daemonMap);
            exitCode = daemonRunner.install();
        } catch (ConfigException e) {
            throw new DaemonRuntimeException(e);
        }

        return exitCode;

    }

    /** {@inheritDoc} */
    public int start()  {
        DaemonRunner daemonRunner;
        try {
            daemonRunner = DaemonFactory.getDaemon(daemonMap);
            return daemonRunner.start();
        } catch (ConfigException e) {
            throw new DaemonRuntimeException(e);
        }
    }

    /** {@inheritDoc} */
    public int stop() {
        DaemonRunner daemonRunner;
        try {
            daemonRunner = DaemonFactory.getDaemon(daemonMap);
            return daemonRunner.stop();
        } catch (ConfigException e) {
            throw new DaemonRuntimeException(e);
        }
    }

    /** {@inheritDoc} */
    public int uninstall()  {
        DaemonRunner daemonRunner;
        try {
            daemonRunner = DaemonFactory.getDaemon(daemonMap);
            return daemonRunner.uninstall();
        } catch (ConfigException e) {
            throw new DaemonRuntimeException(e);
        }
    }

    /** {@inheritDoc} */
    public int upgrade() throws ConfigException {
        return 0;
    }

}
