package com.welrizo.config.util.misc;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * J19: port reservation through Util.portManager and the port cache.
 */
public class PortManagerTest
{
    @Test
    public void aReservedPortIsNotHandedOut() throws Exception
    {
        assertNotEquals("15872", Util.portManager("15872", "J19_TEST_PORT"));
    }
}
