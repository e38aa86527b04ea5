/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a buffer over native memory. Nothing is called through this type, so it declares nothing.
 */
package com.jniwrapper;

public interface MemoryBuffer
{
}
