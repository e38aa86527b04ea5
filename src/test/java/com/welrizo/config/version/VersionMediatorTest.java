/*
 * Checks that VersionMediator.setInstallerMode picks modify mode when one installed component has
 * the product's version. The mode flags are system properties, so each test clears them
 * afterwards.
 */
package com.welrizo.config.version;

import static org.junit.Assert.assertEquals;

import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;

import org.junit.After;
import org.junit.Test;

public class VersionMediatorTest {

	/**
	 * These properties are cleared after each test, so a mode set here cannot leak into other
	 * tests in the same JVM.
	 */
	private static final String[] FLAGS = {"PRODUCT_VERSION", "IN_FRESH_INSTALL_MODE", "IN_MODIFY_MODE",
			"IN_UPGRADE_MODE", "IN_NEWER_VER_MODE", "IN_MAINTENANCE_MODE", "SP_MODE"};

	@After
	public void clearFlags() {
		for (String flag : FLAGS) {
			System.clearProperty(flag);
		}
	}

	@Test
	public void oneInstalledComponentOfTheSameVersionGivesModifyMode() {
		System.setProperty("PRODUCT_VERSION", "7.6.0.0.0070");
		// the detection starts every run as a fresh install
		System.setProperty("IN_FRESH_INSTALL_MODE", "true");

		VersionMediator.setInstallerMode(new Version("7.6.0.0", "RELEASE"));

		assertEquals(ModeEnum.IN_MODIFY_MODE, InstallMode.getMode());
	}
}
