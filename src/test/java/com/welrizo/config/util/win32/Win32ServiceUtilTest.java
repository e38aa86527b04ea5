/*
 * Checks that Win32ServiceUtil can start and stop a service created directly through
 * ServiceManager and reports each state. It also checks that a name never created is reported as
 * neither existing nor running.
 */
package com.welrizo.config.util.win32;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jniwrapper.win32.service.ServiceManager;

import org.junit.Test;

/**
 * J15, Windows services: runs Win32ServiceUtil against the in-memory service table of the JNI
 * library's stand-in.
 */
public class Win32ServiceUtilTest {

    @Test
    public void aServiceIsStartedAndStopped() {
        // The service is made through ServiceManager, so the utility works on a service it did not
        // create itself.
        new ServiceManager().createService("Win32ServiceUtilTestSvc", "Service of Win32ServiceUtilTest");
        // The finally block deletes the service even when an assertion fails, so the service table
        // does not keep it after this test.
        try {
            assertTrue(Win32ServiceUtil.startService("Win32ServiceUtilTestSvc"));
            assertTrue(Win32ServiceUtil.serviceIsRunning("Win32ServiceUtilTestSvc"));

            assertTrue(Win32ServiceUtil.stopService("Win32ServiceUtilTestSvc"));
            assertTrue(Win32ServiceUtil.serviceIsStopped("Win32ServiceUtilTestSvc"));
        } finally {
            Win32ServiceUtil.deleteService("Win32ServiceUtilTestSvc");
        }
    }

    @Test
    public void aMissingServiceIsReported() {
        assertFalse(Win32ServiceUtil.serviceExists("NoSuchWelrizoService"));
        // serviceIsRunning must answer false for an unknown name rather than throw.
        assertFalse(Win32ServiceUtil.serviceIsRunning("NoSuchWelrizoService"));
    }
}
