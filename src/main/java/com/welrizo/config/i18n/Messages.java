package com.welrizo.config.i18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Messages {

    private static final String BUNDLE_NAME = "messages"; //$NON-NLS-1$

    /**
     * Loaded when the class is first used; if the "messages" bundle is absent, class
     * initialisation fails instead of reaching the fallback in getString.
     */
    private static ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    private Messages() {
    }

    /**
     * Get a string from resource bundle. In case of MissingResourceException
     * it returns an error message.
     */
    public static String getString(String key) {
        try {
            // The bundle is fetched again on each call and the static field is overwritten, so
            // lookups always use whatever getBundle currently returns.
            RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
            return RESOURCE_BUNDLE.getString(key);

        } catch (MissingResourceException e) {
            Logger.global.log(Level.SEVERE, "unable to resolve string " + key, e); //$NON-NLS-1$
            // A missing key never throws; callers get a visible marker string that includes the
            // key.
            return "**** UNRESOLVE STRING " + key + "****"; //$NON-NLS-1$
        }
    }

    /**
     * Get a formatted string from resource bundle. In case of
     * MissingResourceException it returns an error message. See
     * java.text.MessageFormat for help.
     */
    public static String getString(String key, Object... params) {
        try {
            RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
            String mf = RESOURCE_BUNDLE.getString(key);
            // Parameters fill MessageFormat placeholders by position, e.g. {0} takes params[0].
            return MessageFormat.format(mf, params);
        } catch (MissingResourceException e) {
            Logger.global.log(Level.SEVERE, "unable to resolve string " + key, e); //$NON-NLS-1$

            return "**** UNRESOLVE STRING " + key + "****"; //$NON-NLS-1$
        }

    }

}
