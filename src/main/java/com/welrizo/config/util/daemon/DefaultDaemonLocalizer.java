/*
 * Looks up localized service names and descriptions in the daemon.ServiceMsgCat resource bundle.
 * The locale is chosen once, at construction, from the LanguageCode entry in the Global section of
 * bin/i18n/i18n.ini under the given root directory. getDescription and getDisplayName differ only
 * in the key prefix they pass to getTranslation, which joins that prefix and the service name into
 * one bundle key.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

public class DefaultDaemonLocalizer implements DaemonLocalizer {
	private String rootDir;
	private Locale locale;

	public DefaultDaemonLocalizer(String rootDir) {
		this.rootDir = rootDir;
		// The locale is resolved here, after rootDir is set, because getLocale builds the ini path
		// from rootDir; later edits to the ini file are not seen by this instance.
		locale = getLocale();
	}

	/*
	 * @see com.welrizo.config.util.daemon.DaemonLocalizer#getTranslation(java.lang.String, java.lang.String)
	 */
	@Override
	public String getTranslation(String serviceName, String prefixLookUp) {
		String value = null;
		try {
			final ResourceBundle bd = ResourceBundle.getBundle(
					"daemon.ServiceMsgCat", locale);

			// A missing trailing dot is added, so prefix global.ServiceNames with service X gives
			// key global.ServiceNames.X.
			if (!prefixLookUp.endsWith(".")) {
				prefixLookUp = prefixLookUp + ".";
			}

			value = bd.getString(prefixLookUp + serviceName);
		} catch (Throwable th) {
			LoggingUtil.getGlobalLogger()
					.warning("Unknown exception::" + logError(th));
		}
		return value;
	}// getTranslation

	/*
	 * @see
	 * com.welrizo.config.util.daemon.DaemonLocalizer#getDescription(java.lang.
	 * String )
	 */
	@Override
	public String getDescription(String serviceName) {
		return getTranslation(serviceName, "global.ServiceDescriptions.");
	}// getDescription

	/*
	 * @see
	 * com.welrizo.config.util.daemon.DaemonLocalizer#getDisplayName(java.lang
	 * .String )
	 */
	@Override
	public String getDisplayName(String serviceName) {
		return getTranslation(serviceName, "global.ServiceNames.");
	}// getDisplayName

	/**
	 * Returns the current Locale
	 *
	 * @return
	 */
	private Locale getLocale() {

		// English stays in effect when the code is null or empty or reading the ini fails.
		Locale locale = Locale.ENGLISH;// DEFAULT

		try {

			final String file = rootDir + File.separator + "bin"
					+ File.separator + "i18n" + File.separator + "i18n.ini";

			String code = INI.getProperty(file, "Global", "LanguageCode");

			if ((code != null) && (code.length() > 0)) {

				if ("pt_BR".equalsIgnoreCase(code)) {
					locale = new Locale("pt", "BR");
				} else if ("zh_CN".equalsIgnoreCase(code)) {
					locale = Locale.SIMPLIFIED_CHINESE;
				} else if ("zh_TW".equalsIgnoreCase(code)) {
					locale = Locale.TRADITIONAL_CHINESE;
				} else {
					// Any other code is passed whole as a language, so fr gives Locale fr.
					locale = new Locale(code);
				}
			}
		} catch (IOException ex) {// Return default not null
			LoggingUtil.getGlobalLogger().warning(
					"Failed to read language code, using default::"
							+ logError(ex));

		} catch (Throwable th) {
			LoggingUtil.getGlobalLogger().warning(
					"Unknown exception::using default::" + logError(th));
		}
		return locale;
	}//getLocale

	private String logError(Throwable th) {
		final String message = "cause::" + th.getCause() + " message::"
				+ th.getMessage();
		return message;
	}//logError

}//DefaultDaemonLocalizer
