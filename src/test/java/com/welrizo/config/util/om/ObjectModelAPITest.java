/*
 * Tests ObjectModelAPI against a PolicyBrokerStandIn started through BrokerFixture with a small
 * table of users. Each test that needs a broker starts its own and stops it in a finally block.
 * The password change is proved by logging in as the super administrator with the new password.
 * Validation is checked against a running broker and against a port where nothing listens. The
 * last test counts threads named Workspace Background Job before and after the call, to show that
 * a session opened without an administrator user is still shut down.
 */
package com.welrizo.config.util.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrizo.PolicyBroker.BrokerFixture;
import com.welrizo.PolicyBroker.Identity;
import com.welrizo.PolicyBroker.Library;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.stubs.policybroker.PolicyBrokerStandIn;
import com.welrizo.wfc.locale.LangID;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * J11 through ObjectModelAPI, against the Policy Broker stand-in.
 */
public class ObjectModelAPITest
{
    private static final String HOST = "127.0.0.1";

    /**
     * Binds port 0 to learn a free port, then closes the socket so the broker or the test can use
     * that number.
     */
    private static int freePort() throws Exception
    {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST)))
        {
            return s.getLocalPort();
        }
    }

    /** A broker holding the installer's account, whose password is derived from its address. */
    private static PolicyBrokerStandIn startBroker(int port, String admin_password) throws Exception
    {
        Map<String, String> users = new HashMap<String, String>();
        // The installer account's password is the encrypted form of the host followed directly by
        // the port number. With port 50000, for example, the text is 127.0.0.150000.
        users.put("Welrizo", new WsWIFFLEPassword(HOST + port, false).GetEncryptedPassword());
        if (admin_password != null)
            users.put(ObjectModelManager.SUPER_ADMIN_USER_NAME, admin_password);
        return BrokerFixture.start(port, users);
    }

    private static int workspaceThreads()
    {
        int ret = 0;
        // Counts the live threads that carry the workspace job name.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("Workspace Background Job"))
                ++ret;
        return ret;
    }

    @Test
    public void changeWelrizoAdministratorPasswordStoresTheNewPassword() throws Exception
    {
        int port = freePort();
        PolicyBrokerStandIn broker = startBroker(port, "old-secret");
        try
        {
            new ObjectModelAPI(HOST, Integer.toString(port)).changeWelrizoAdministratorPassword("new-secret");

            // The login succeeds only if the broker now holds the new password. destroy closes the
            // workspace so that it does not outlive the broker.
            Library.createWorkspace(HOST, port, new Identity(Identity.Type.Local, ObjectModelManager.SUPER_ADMIN_USER_NAME),
                    BrokerFixture.password("new-secret"), "test", LangID.get("en", "US")).destroy();
        }
        finally
        {
            broker.stop();
        }
    }

    @Test
    public void validatePolicyBrokerAcceptsARunningBroker() throws Exception
    {
        // Port 0 lets the broker choose its port, and the client dials the port read back through
        // getPort.
        PolicyBrokerStandIn broker = startBroker(0, "secret");
        try
        {
            assertTrue(new ObjectModelAPI(HOST, Integer.toString(broker.getPort())).validatePolicyBroker());
        }
        finally
        {
            broker.stop();
        }
    }

    @Test
    public void validatePolicyBrokerRefusesAnAddressWhereNothingListens() throws Exception
    {
        try
        {
            // freePort has already closed its socket, so nothing answers at this port.
            new ObjectModelAPI(HOST, Integer.toString(freePort())).validatePolicyBroker();
            fail("validated an address where nothing listens");
        }
        catch (WelrizoInstallerException ex)
        {
            assertEquals("Invalid Policy Broker address specified", ex.getMessage());
        }
    }

    /** Without the administrator user the session must still be shut down. */
    @Test
    public void changeWelrizoAdministratorPasswordClosesTheSessionWithoutAnAdministrator() throws Exception
    {
        int port = freePort();
        PolicyBrokerStandIn broker = startBroker(port, null);
        try
        {
            // The count is taken just before the call, so only threads that the call leaves
            // running change the comparison.
            int before = workspaceThreads();
            new ObjectModelAPI(HOST, Integer.toString(port)).changeWelrizoAdministratorPassword("new-secret");
            assertEquals(before, workspaceThreads());
        }
        finally
        {
            broker.stop();
        }
    }
}
