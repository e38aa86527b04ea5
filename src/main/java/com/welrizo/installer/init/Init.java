/*
 * Runs the installer's startup detection against a shared Context. The initial, operating-system
 * and legacy detectors run in a fixed order, followed by extra integration detection chosen by the
 * current install mode.
 */
package com.welrizo.installer.init;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.context.InstallerContext;
import com.welrizo.config.info.detect.Detect;
import com.welrizo.config.info.detect.current.InitialDetector;
import com.welrizo.config.info.detect.integrations.IntegrationsDetector;
import com.welrizo.config.info.detect.legacy.LegacyDetector;
import com.welrizo.config.info.detect.os.OperatingSystemDetector;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;
import com.welrizo.config.info.severity.SeverityType;
import com.welrizo.config.util.misc.SigarUtil;

public class Init {

	/**
	 * If any step throws ConfigException, the remaining steps are skipped and a fatal
	 * i18n.init.failure message is added; results from steps already run stay in the context.
	 */
	public void setup(Context context) {
		try {
			SigarUtil.setUp();
			initialDetect(context);
			operatingSystem(context);
			detectLegacy(context); 
			detectByMode(context);
		} catch (ConfigException e) {
			context.addMessage("i18n.init.failure", SeverityType.FATAL);
		}
	}

	private void detectByMode(Context context) {
		// The mode comes from InstallMode's static state, not from the context passed in.
		ModeEnum modeEnum = InstallMode.getMode();

		// Upgrade, uninstall and modify all run the same IntegrationsDetector; any other mode adds
		// nothing.
		switch (modeEnum) {
		case IN_UPGRADE_MODE:
			upgradeDetect(context);
			break;
		case IN_UNINSTALL_MODE:
			uninstallDetect(context);
			break;
		case IN_MODIFY_MODE:
			modifyDetect(context);
			break;
		default:
			// Nothing more to detect
			break;
		}
    }

	private void upgradeDetect(Context context) {
		IntegrationsDetector detector = new IntegrationsDetector();
		detector.detect(context);
	}

	private void uninstallDetect(Context context) {
		IntegrationsDetector detector = new IntegrationsDetector();
		detector.detect(context);
	}

	private void modifyDetect(Context context) {
		IntegrationsDetector detector = new IntegrationsDetector();
		detector.detect(context);
	}

	private void initialDetect(Context context) {
		Detect detect = new InitialDetector();
		detect.detect(context);
	}

	private void operatingSystem(Context context) {
		Detect detect = new OperatingSystemDetector();
		detect.detect(context);
	}

	private void detectLegacy(Context ctx) {
		Detect detect = new LegacyDetector();
		detect.detect(ctx);
	}

	public void destroy(Context context) {

	}

	/**
	 * Runs only operating-system detection on a new InstallerContext, without SigarUtil setup or
	 * the other detectors.
	 */
	public static void main(String[] args) {
		Context context = new InstallerContext();
		Detect detector = new OperatingSystemDetector();
		detector.detect(context);
	}
}
