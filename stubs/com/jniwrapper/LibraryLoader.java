/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * what loads native libraries. Nothing is
 * called through this type, so it declares nothing.
 */
package com.jniwrapper;

public interface LibraryLoader
{
}
