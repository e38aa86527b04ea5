/*
 * Exercises the library end to end against a Policy Broker that BrokerFixture starts once per
 * class with one administrator account, after Library.init has registered the required component
 * descriptors. Every test reaches the broker through logon, which opens a workspace for a local
 * identity on the loopback address and on the port the running broker reports. One test creates a
 * local user in one view, checks it in, and expects both a later view and a fresh logon to see it.
 * Another expects a bad password to be refused with its error code, and the last checks that
 * LocString equality ignores the order of its entries.
 */
package com.welrizo.PolicyBroker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrizo.stubs.policybroker.PolicyBrokerStandIn;
import com.welrizo.wfc.locale.LangID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J11 through the library itself, against the Policy Broker stand-in.
 */
public class LibraryBrokerTest
{
    private static final String ADMIN = "WelrizoAdministrator";
    private static PolicyBrokerStandIn s_Broker;

    @BeforeClass
    public static void start() throws Exception
    {
        // The port is read back through getPort in logon, so this class never has to know it; the
        // account map seeds the administrator that the tests log on as.
        s_Broker = BrokerFixture.start(0, Collections.singletonMap(ADMIN, "admin-pw"));
        Library.init(new Library.ReqDescriptor[] {
            new Library.ReqDescriptor("OMBase", 3, 3),
            new Library.ReqDescriptor("OMCommon", 3, 3)
        });
    }

    @AfterClass
    public static void stop()
    {
        s_Broker.stop();
    }

    private static IWorkspace logon(String user, String pwd)
    {
        return Library.createWorkspace("127.0.0.1", s_Broker.getPort(), new Identity(Identity.Type.Local, user),
                BrokerFixture.password(pwd), "test", LangID.get("en", "US"));
    }

    @Test
    public void localUserCreatedAndCheckedInIsSeenInANewView() throws Exception
    {
        IWorkspace ws = logon(ADMIN, "admin-pw");
        try
        {
            IView view = ws.createView(0);
            // The first view's ID is kept so the later view can be shown to be a new one, with a
            // larger ID.
            int first = view.getID().getValue();
            view.getGlobalContext().getSecurityAccounts().createLocalUser("operator", BrokerFixture.password("op-pw"));
            // The user is checked in before the view is destroyed, so it reaches the broker and
            // the next view can read it back.
            view.checkin();
            view.destroy();

            IView next = ws.createView(0);
            List<String> names = new ArrayList<String>();
            for (ILocalUser user : next.getGlobalContext().getSecurityAccounts().getLocalUsers())
                names.add(user.getName());
            assertTrue(next.getID().getValue() > first);
            assertTrue(names.toString(), names.contains("operator"));
            next.destroy();
        }
        finally
        {
            ws.destroy();
        }
        // Runs after the administrator's workspace is gone; a refused logon throws, as the next
        // test shows, so reaching destroy proves the new account was stored.
        logon("operator", "op-pw").destroy();
    }

    @Test
    public void wrongPasswordIsRefused()
    {
        try
        {
            logon(ADMIN, "wrong").destroy();
            fail("logon with a wrong password succeeded");
        }
        catch (SecurityException ex)
        {
            assertEquals(SecurityException.ErrorCode.InvalidUsernameOrPassword, ex.getErrorCode());
        }
    }

    @Test
    public void localizedStringsWithTheSameEntriesInAnotherOrderAreEqual()
    {
        LocString.Entry german = new LocString.Entry(LangID.get("de", "DE"), "Hallo");
        LocString.Entry british = new LocString.Entry(LangID.get("en", "GB"), "Hello");
        // The entries are passed in reverse order, so the assertion needs equals to ignore entry
        // order.
        assertEquals(new LocString(german, british), new LocString(british, german));
    }
}
