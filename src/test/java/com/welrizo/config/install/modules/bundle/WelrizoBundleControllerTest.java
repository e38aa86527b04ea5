/*
 * Deploys wbsn.main through WelrizoBundleController against a fresh StandInContainer, reads its
 * state, and uninstalls it. It then expects the status to read Undefined and the shared
 * BundleStatus to record no failure.
 */
package com.welrizo.config.install.modules.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrizo.config.osgi.Main;
import com.welrizo.config.osgi.StandInContainer;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WelrizoBundleControllerTest {

	@Rule
	public TemporaryFolder target = new TemporaryFolder();

	private Main container;

	@Before
	public void startContainer() throws Exception {
		container = StandInContainer.start(target.getRoot());
	}

	@After
	public void stopContainer() {
		StandInContainer.stop(container);
	}

	@Test(timeout = 30000)
	public void deploysReadsStateAndUndeploys() throws Exception {
		Properties props = StandInContainer.systemProperties(target.getRoot());
		// BundleStatus is shared through getInstance, so it is reset before the controller runs;
		// the isSuccess check at the end then reflects only this test.
		BundleStatus.getInstance().reset();
		WelrizoBundleController controller = new WelrizoBundleController(StandInContainer.wsdl(props), props);

		controller.deployBundle("wbsn.main");
		assertEquals(32, controller.getBundleState("wbsn.main"));
		controller.uninstallBundle("wbsn.main");

		assertEquals("Undefined", controller.checkStatus("wbsn.main"));
		// If the check fails, the recorded error message becomes the assertion text, which shows
		// what went wrong.
		assertTrue(BundleStatus.getInstance().getErrorMessage(), BundleStatus.getInstance().isSuccess());
	}
}
