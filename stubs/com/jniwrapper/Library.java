/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a native library. NATIVE_CODE is the
 * base name of the library's own native code, as the project ships it (JNIWrapperUtil extracts
 * jniwrap.dll and jniwrap64.dll).
 */
package com.jniwrapper;

public class Library
{
    public static final String NATIVE_CODE = System.getProperty("os.arch").contains("64") ? "jniwrap64" : "jniwrap";

    private static boolean nativeCodeLoaded = false;

    /** Loads the native code once; throws UnsatisfiedLinkError where it can't be found. */
    public static synchronized void ensureNativeCode()
    {
        if (!nativeCodeLoaded)
        {
            DefaultLibraryLoader.getInstance().loadLibrary(NATIVE_CODE);
            nativeCodeLoaded = true;
        }
    }
}
