/*
 * Detects older installed components and settles the install mode, writing each mode flag both to
 * the global GenericPropertyCollector and to this Properties object so that getInfo publishes it.
 * The order is fixed: old-component existence checks, the DC agent, post-Trident flags and a
 * possible early return, then the product components, the SNMP check, the DB manager and RTM
 * server, mode cleanup, the upgrade-path checks, Policy Broker selection, the Windows-only check,
 * and finally the uninstall override.
 */
package com.welrizo.config.info.provider.products;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.DBManager;
import com.welrizo.config.components.DCAgent;
import com.welrizo.config.components.PolicyBroker;
import com.welrizo.config.components.PolicyServer;
import com.welrizo.config.components.RtmServer;
import com.welrizo.config.components.Snmp;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.components.upgrade.Radius51;
import com.welrizo.config.components.upgrade.UpgradeUtil;
import com.welrizo.config.components.upgrade.WSOldDCAgent1StandAlone;
import com.welrizo.config.components.upgrade.WSOldDCAgent2;
import com.welrizo.config.components.upgrade.WSOldDCAgent2StandAlone;
import com.welrizo.config.components.upgrade.WSOldManager;
import com.welrizo.config.components.upgrade.WSOldServer;
import com.welrizo.config.components.upgrade.WSOldTrident;
import com.welrizo.config.components.upgrade.eDirectory51;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.system.OsProperties;

import java.util.Properties;
import java.util.logging.Level;

public class WelrizoEnterpriseLegacyInfoProvider extends AbstractInfoProvider
{
	/**
	 * Both versions are passed to every detect call; they hold whatever the setters stored, or
	 * null if the setters were never called.
	 */
	private String betaVersion;
	private String productVersion;
	private static final long serialVersionUID = 9219174949433212933L;

	@Override
	public Properties gather() throws ConfigException
	{
		// legacyGather writes straight into this object, which is then returned.
		legacyGather();
		return this;
	}

	private void legacyGather() throws ConfigException
	{
		// These existence checks run before the exists() calls below, which read their outcome.
		WSOldServer.checkExistance();
		WSOldManager.checkExistance();
		WSOldDCAgent2.checkExistance();
		WSOldDCAgent2StandAlone.checkExistance();
		WSOldDCAgent1StandAlone.checkExistance();
		Radius51.checkExistance();
		eDirectory51.checkExistance();

		final DCAgent dcAgnt = DCAgent.getInstance();
		dcAgnt.detect(getProductVersion(), getBetaVersion());

		// The flag goes both to the global collector and to this object, so both InstallMode and
		// the published properties see it.
		if (eDirectory51.exists() || Radius51.exists())
		{
			GenericPropertyCollector.setBoolean("FOUND_POST_TRIDENT_NON_SUPPORTED", true);
			setProperty("FOUND_POST_TRIDENT_NON_SUPPORTED", "true");
		}
		// When pre-Trident components are flagged, none of the later detection, upgrade checks or
		// mode cleanup runs.
		if (GenericPropertyCollector.getBoolean("FOUND_PRE_TRIDENT_COMPONENTS"))
		{
			return;
		}

		WSOldTrident.checkExistance();
		WelrizoComponent[] components = ComponentFactory.getAllProductComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].detect(getProductVersion(), getBetaVersion());
		}

		// The component fetched by this id is cast to Snmp; any other type would throw
		// ClassCastException.
		final Snmp snmp = (Snmp) ComponentFactory.getComponent(1250);
		snmp.detect(getProductVersion(), getBetaVersion());

		// SNMP alone is not enough; another product component must be selected
		if (snmp.isSelected())
		{

			final WelrizoComponent[] componentList = ComponentFactory.getAllProductComponents();

			boolean exists = false;

			for (int i = 0; i < componentList.length; i++)
			{
				if (components[i].isSelected())
				{
					exists = true;
					break;
				}
			}

			if (!exists)
			{
				// SNMP is selected but no product component is, so detection stops with this
				// ConfigException.
				throw new ConfigException("00201.DetectOlderVersionAction");
			}
		}

		final DBManager dbMgr = DBManager.getInstance();
		// Unlike the calls above, this uses the resolve methods, which can rewrite an empty
		// product version to "".
		dbMgr.detect(resolveProductVersion(), resolveBetaVersion());

		final RtmServer rtaServer = RtmServer.getInstance();
		rtaServer.detect(resolveProductVersion(), resolveBetaVersion());

		// Clearing fresh install matters because InstallMode.getMode checks that flag before
		// upgrade, so it would otherwise still report a fresh install.
		if (GenericPropertyCollector.getBoolean("IN_UPGRADE_MODE"))
		{

			GenericPropertyCollector.setBoolean("IN_EVAL_TO_INTEGRATE_MODE", false);
			setProperty("IN_EVAL_TO_INTEGRATE_MODE", "false");

			GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
			setProperty("IN_FRESH_INSTALL_MODE", "false");
		}

		// Run the upgrade-path checks
		UpgradeUtil.isPre55Upgrade();
		// The return values of these checks are discarded here.
		UpgradeUtil.isPreFusionUpgrade();
		UpgradeUtil.isPreAriesUpgrade();
		UpgradeUtil.isPreCapricornUpgrade();
		UpgradeUtil.isPreDoradoUpgrade();
		UpgradeUtil.isPreMServer();

		// Pre-Dorado upgrades install Policy Broker where Policy Server is present
		if (GenericPropertyCollector.getBoolean("IN_PRE_DORADO_UPGRADE_MODE"))
		{
			final PolicyServer ps = PolicyServer.getInstance();
			// Policy Broker is selected whether Policy Server is picked for install now or is
			// already on the box.
			if (ps.isSelected() || ps.isInstalledOnBox())
			{
				LoggingUtil.getGlobalLogger()
						.log(Level.FINE, "Policy Server found.  Install Policy Broker on upgrade");
				final PolicyBroker policyBroker = PolicyBroker.getInstance();
				policyBroker.selectForInstall();
			}
		}

		if (OsProperties.isWindows())
		{
			UpgradeUtil.isGamma();
		}

		// Uninstall overrides the others: fresh install, upgrade and modify are cleared because
		// InstallMode.getMode checks them before uninstall.
		if (GenericPropertyCollector.getBoolean("IN_UNINSTALL_MODE"))
		{
			GenericPropertyCollector.setBoolean("IN_MODIFY_MODE", false);
			GenericPropertyCollector.setBoolean("IN_UPGRADE_MODE", false);
			GenericPropertyCollector.setBoolean("IN_FRESH_INSTALL_MODE", false);
			GenericPropertyCollector.setBoolean("IN_UNINSTALL_MODE", true);

			setProperty("IN_MODIFY_MODE", "false");
			setProperty("IN_UPGRADE_MODE", "false");
			setProperty("IN_FRESH_INSTALL_MODE", "false");
			setProperty("IN_UNINSTALL_MODE", "true");
		}
	}

	/**
	 * Resolve value of product version string. An unset product version is
	 * replaced by an empty string for later calls.
	 * 
	 * @return value of productVersion as it was before resolving.
	 */
	private String resolveProductVersion()
	{
		// Returns the value read before any rewrite, so if productVersion was reported empty and
		// set to "", this call still returns the original value.
		String pVersion = getProductVersion();
		if (StringUtil.isEmpty(pVersion))
		{
			setProductVersion("");
		}
		return pVersion;
	}

	/**
	 * Resolve value of beta version string.
	 * 
	 * @return value of betaVersion.
	 */
	private String resolveBetaVersion()
	{
		String bVersion = getBetaVersion();
		if (StringUtil.isEmpty(bVersion))
		{
			setBetaVersion(bVersion);
		}
		return bVersion;
	}

	/**
	 * @param betaVersion
	 *            the betaVersion to set
	 */
	public void setBetaVersion(String betaVersion)
	{
		this.betaVersion = betaVersion;
	}

	/**
	 * @return the betaVersion
	 */
	public String getBetaVersion()
	{
		return betaVersion;
	}

	/**
	 * @param productVersion
	 *            the productVersion to set
	 */
	public void setProductVersion(String productVersion)
	{
		this.productVersion = productVersion;
	}

	/**
	 * @return the productVersion
	 */
	public String getProductVersion()
	{
		return productVersion;
	}

}
