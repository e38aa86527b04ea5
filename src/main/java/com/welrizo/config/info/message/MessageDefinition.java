package com.welrizo.config.info.message;

import com.welrizo.config.info.severity.SeverityType;

import java.io.Serializable;

/**
 * The operation describes error that we want to inform UI about. This
 * information is independent of UI. Correct, user visible message should be by
 * UI.<br />
 * <br />
 * 
 */
public interface MessageDefinition
	extends Serializable
{
	/**
	 * Gets the unique identifier in the resource bundle
	 * 
	 * @return unique identifier in the resource bundle
	 */
	String getResourceBundleKey();

	/**
	 * The commentary for detailed description of error.
	 * 
	 * @return commentary for detailed description of error
	 */
	String getComment();

	/**
	 * Gets severity.
	 * 
	 * @return severity.
	 */
	SeverityType getSeverity();
	
	/**
	 * Gets resource bundle message.
	 * 
	 * @return resource bundle message
	 */
	String getResourceMessage();

}
