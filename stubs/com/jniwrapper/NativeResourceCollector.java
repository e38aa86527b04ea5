/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * frees a buffer's native memory once the buffer
 * object is garbage collected.
 */
package com.jniwrapper;

import java.lang.ref.Cleaner;

public final class NativeResourceCollector
{
    private static final NativeResourceCollector instance = new NativeResourceCollector();
    private final Cleaner cleaner = Cleaner.create();

    private NativeResourceCollector()
    {
    }

    public static NativeResourceCollector getInstance()
    {
        return instance;
    }

    void addNativeResource(Object owner, final bl memory)
    {
        cleaner.register(owner, new Runnable()
        {
            public void run()
            {
                memory.release();
            }
        });
    }
}
