/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the base of the buffer factories. BufferFactory14 is never used through it, so it declares nothing.
 */
package com.jniwrapper;

public abstract class DataBufferFactory
{
}
