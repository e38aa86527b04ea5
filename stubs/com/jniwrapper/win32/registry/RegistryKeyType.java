/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the type a registry value is written as.
 */
package com.jniwrapper.win32.registry;

public enum RegistryKeyType
{
    DWORD
}
