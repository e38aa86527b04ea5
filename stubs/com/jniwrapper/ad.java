/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the base of the per-platform support
 * objects PlatformContext picks. Nothing is called on them.
 */
package com.jniwrapper;

abstract class ad
{
}
