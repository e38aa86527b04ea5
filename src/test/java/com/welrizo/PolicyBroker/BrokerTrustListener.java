package com.welrizo.PolicyBroker;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Makes the broker stand-in's keystore and sets javax.net.ssl.trustStore before the first test
 * class runs, so the JVM's default SSL context trusts it whichever test class first uses HTTPS.
 */
public class BrokerTrustListener extends RunListener
{
    @Override
    public void testRunStarted(Description description) throws Exception
    {
        // This is called only to set the trust-store properties; the returned file is not needed.
        BrokerFixture.keystore();
    }
}
