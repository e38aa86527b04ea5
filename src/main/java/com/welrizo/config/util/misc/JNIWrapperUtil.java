package com.welrizo.config.util.misc;

import com.jniwrapper.DefaultLibraryLoader;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Class loads the native libraries for JNIWRapper in
 * production for Windows environments.  
 * We use a unique temp directory to
 * uncompress dlls.
 */
public class JNIWrapperUtil {

    /**
     * This flag is not synchronized, so two threads calling setUp at once can each extract the
     * libraries.
     */
    private static boolean loaded = false;

    /**
     * Prepares the necessary objects for loading the libs
     * @throws WelrizoInstallerException 
     */
    public static void setUp() throws WelrizoInstallerException {

	if (!loaded) {

	    // destination res dir needs to be unique
	    // because we could override or clobber the library.
	    String path = FileUtil.getWelrizoTempDirPathUnique().getAbsolutePath()
		    + File.separator + "jniwrapper";

	    String jniwrapdll = "";
	    String jniwrap64dll = "";
        String jniwraplic = "";

	    // get resources from jar
	    try {
		// Both the 32-bit and the 64-bit DLLs and the licence file are extracted, whatever the JVM
		// architecture.
		jniwrapdll = FileUtil.getJarResource("/jniwrapper/jniwrap.dll");
		jniwrap64dll = FileUtil.getJarResource("/jniwrapper/jniwrap64.dll");
                jniwraplic = FileUtil.getJarResource("/jniwrapper/jniwrap.lic");
	    } catch (IOException e) {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem getting resources from jar.",
			e);
		throw new WelrizoInstallerException(e);
	    }

	    // deploy the windows version of the library.
	    try {
		FileUtil.copyFile(jniwrapdll, path + File.separator + "jniwrap.dll");
		FileUtil.copyFile(jniwrap64dll, path + File.separator + "jniwrap64.dll");
		FileUtil.copyFile(jniwraplic, path + File.separator + "jniwrap.lic");
	    } catch (IOException e) {
		LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem copying library files to temp directory.",
			e);
		throw new WelrizoInstallerException(e);
	    }

	    // Register this folder with the native loader.
	    DefaultLibraryLoader.getInstance().addPath(path);
	    
        LoggingUtil.getGlobalLogger().fine("JNIWrapper libraries loaded successfully.");

	    // The flag is set only after every step succeeds, so a failure lets a later call try
	    // again.
	    loaded = true;
	}

    }

}
