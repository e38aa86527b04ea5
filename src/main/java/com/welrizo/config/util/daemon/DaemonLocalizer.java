package com.welrizo.config.util.daemon;

/**
 * Provides an interface for the daemon messages to be translated.
 * 
 */
public interface DaemonLocalizer {
	
	/** The prefix for translation lookups for service names. */
	public static final String SERVICE_NAME_PREFIX = "global.ServiceNames.";
	/** The prefix for translation lookups for service descriptions. */
	public static final String SERVICE_DESCRIPTION_PREFIX = "global.ServiceDescriptions.";
	
	/**
	 * Translate the key.
	 * 
	 * @param key the translation key to find.
	 * @param dsp the base/default string associated with the translation key.
	 * @return the translated string.
	 */
	String getTranslation(String key,String dsp);
    
	
	/**
	 * 
	 * Provides the description for the service given by <code>serviceName</code>.
	 * @param serviceName The name of the service for which the description is needed
	 * @return description of the service.
	 */
	String getDescription(String serviceName);
	
	/**
	 * 
	 * Provides the display name for the service given.
	 * @param serviceName The name of the service.
	 * @return Returns the translated service
	 */
	String getDisplayName(String serviceName);
    
}
