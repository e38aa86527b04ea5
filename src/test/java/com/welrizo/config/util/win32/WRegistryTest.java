/*
 * Writes a string value and a DWORD value under one registry key, reads both back, checks that the
 * key exists, then deletes the key and checks that it is gone. A second test expects a read from a
 * key that was never written to throw ServiceException.
 */
package com.welrizo.config.util.win32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrizo.config.exception.ServiceException;

import org.junit.Test;

/**
 * J15, Windows registry: runs WRegistry against the in-memory registry of the JNI library's
 * stand-in.
 */
public class WRegistryTest {

    /**
     * The first test deletes this key as its last step, so the key only lasts for that test when
     * every assertion before the delete passes.
     */
    private static final String KEY = "SOFTWARE\\WRegistryTest\\Settings";

    @Test
    public void valuesAreWrittenReadBackAndTheKeyDeleted() throws ServiceException {
        WRegistry registry = new WRegistry();
        registry.setStringValue(WRegistry.HKEY_LOCAL_MACHINE, KEY, "InstallPath", false, "C:\\Program Files\\Welrizo");
        registry.setDwordValue(WRegistry.HKEY_LOCAL_MACHINE, KEY, "Port", 15868);

        assertEquals("C:\\Program Files\\Welrizo", registry.getStringValue(WRegistry.HKEY_LOCAL_MACHINE, KEY, "InstallPath", false));
        assertEquals(15868, registry.getDwordValue(WRegistry.HKEY_LOCAL_MACHINE, KEY, "Port", false));
        assertTrue(registry.keyExists(WRegistry.HKEY_LOCAL_MACHINE, KEY));

        // keyExists must turn from true to false once deleteKey has run.
        registry.deleteKey(WRegistry.HKEY_LOCAL_MACHINE, KEY, false);
        assertFalse(registry.keyExists(WRegistry.HKEY_LOCAL_MACHINE, KEY));
    }

    @Test(expected = ServiceException.class)
    public void aMissingValueIsReported() throws ServiceException {
        // Nothing was ever stored under the Missing key, so the read must throw rather than return
        // a value.
        new WRegistry().getStringValue(WRegistry.HKEY_LOCAL_MACHINE, "SOFTWARE\\WRegistryTest\\Missing", "InstallPath", false);
    }
}
