/*
 * Checks two pieces of port handling. Util.portManager must not return a requested port that
 * counts as reserved. PortCache.toFile must merge the cache's logged ports into an existing
 * properties file, overwriting keys it shares and keeping the file's other keys.
 */
package com.welrizo.config.util.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.welrizo.config.ports.PortCache;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J19: port reservation through Util.portManager and the port cache.
 */
public class PortManagerTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aReservedPortIsNotHandedOut() throws Exception
    {
        // The requested port is expected to be reserved, so a different port has to come back.
        assertNotEquals("15872", Util.portManager("15872", "J19_TEST_PORT"));
    }

    @Test
    public void theSavedCacheKeepsTheNewPortOverTheFilesOldOne() throws Exception
    {
        File file = tmp.newFile("knownports.properties");
        Files.write(file.toPath(), Arrays.asList("J19_SAVED_PORT=15000", "J19_OTHER_PORT=15001"));
        // Only J19_SAVED_PORT is logged in this test; J19_OTHER_PORT exists only in the file.
        PortCache.getInstance().logPort("J19_SAVED_PORT", "15990");

        PortCache.getInstance().toFile(file.getPath());

        Properties saved = PropertiesUtils.loadPropertiesFromFile(file.getPath());
        // The cache's 15990 replaces the file's 15000 for the key the two share.
        assertEquals("15990", saved.getProperty("J19_SAVED_PORT"));
        // A key that this test never logged keeps the value the file already held.
        assertEquals("15001", saved.getProperty("J19_OTHER_PORT"));
    }
}
