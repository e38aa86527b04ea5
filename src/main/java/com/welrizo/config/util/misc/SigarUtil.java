package com.welrizo.config.util.misc;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;

/**
 * Utility class to encapsulate Sigar - 3rd party application - loading and
 * storing the native code in a specified location.
 */
public class SigarUtil {

    private static boolean loaded = false;

    // extracts the sigar natives and points sigar to them
    public synchronized static void setUp() throws ConfigException {

        if (!loaded) {
            // getClassLoader
            ClassLoader loader = SigarUtil.class.getClassLoader();
            File destination = FileUtil.getWelrizoTempDirPathUnique();

            // extracts the "sigar" package from the class path into the destination
            FileUtil.getClassPathPackage("sigar", destination, loader);

            // now point to this directory
            System.setProperty("org.hyperic.sigar.path", destination.getAbsolutePath());

            loaded = true;
        }
    }

    // Returns whether a registry lookup can be performed.
    public boolean verify(){

        try {

            RegistryFactory.getRegistry().getProgramFilesDir();

        } catch (Throwable e) {
            return false;
        }

        return true;

    }

}
