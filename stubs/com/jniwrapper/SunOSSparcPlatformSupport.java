/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * one of the per-platform support objects
 * PlatformContext picks (only constructed).
 */
package com.jniwrapper;

class SunOSSparcPlatformSupport extends ad
{
}
