package com.welrizo.config.info.message;

import com.welrizo.config.i18n.Messages;
import com.welrizo.config.info.severity.SeverityType;
import com.welrizo.config.util.misc.StringUtil;

/**
 * Implementation for @see {@link MessageDefinition}
 */
public class InstallerMessageDefinition
    implements MessageDefinition
{
	private static final long serialVersionUID = 8775214650505373206L;

	/**
	 * commentary for detailed description of error (prolonged)
	 */
	private String comment;

	/**
	 * key for the proper string in resource bundle
	 */
	private String resourceBundleCode;

	/**
	 * warning severity
	 */
	private SeverityType severity;

	/**
	 * Creates installer error.
	 * 
	 * @param resourceBundleCode key for resource bundle
	 * @param severity severity of error
	 * @param comment commentary for detailed description of error
	 */
	public InstallerMessageDefinition(String resourceBundleCode, SeverityType severity, String comment)
	{
		// Chains to the two-argument constructor, then replaces its empty comment.
		this(resourceBundleCode, severity);

		this.comment = comment;
	}

	/**
	 * Creates installer message.
	 * 
	 * @param resourceBundleCode key for resource bundle
	 * @param severity severity of error
	 */
	public InstallerMessageDefinition(String resourceBundleCode, SeverityType severity)
	{
		this.resourceBundleCode = resourceBundleCode;
		this.severity = severity;
		// Defaults to an empty string so getComment never returns null for this constructor.
		this.comment = "";
	}

	/**
	 * Gets commentary for detailed description of error
	 * 
	 * @return String - commentary for detailed description of error
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * Gets the key for resource bundle
	 * 
	 * @return String - key for resource bundle
	 */
	public String getResourceBundleKey()
	{
		return resourceBundleCode;
	}

	/**
	 * Gets severity.
	 * 
	 * @return SeverityType
	 */
	public SeverityType getSeverity()
	{
		return severity;
	}

	/**
	 * Returns resource bundle message for this error.
	 * 
	 * @return String
	 */
	@Override
	public String getResourceMessage()
	{
		// Falls back to the "undefined.message" text when the key yields an empty or null string,
		// so callers always get a generic text instead.
		String msg = Messages.getString(resourceBundleCode);
		if (StringUtil.isEmpty(msg))
		{
			msg = Messages.getString("undefined.message"); //$NON-NLS-1$
		}
		return msg;
	}
}
