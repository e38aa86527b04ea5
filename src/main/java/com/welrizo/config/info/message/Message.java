package com.welrizo.config.info.message;

import com.welrizo.config.info.severity.SeverityType;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents an installer message (error or warning).
 * 
 */
public class Message
	implements Serializable
{
	/**
	 * Serializable because it implements Serializable; extraData and the params values must also
	 * be serializable for this to succeed.
	 */
	private static final long serialVersionUID = 4756924886395351455L;

	/**
	 * Map of parameters for message.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> params = Collections.EMPTY_MAP;

	/**
	 * Definition of the error; contains information about severity and so on.
	 */
	private final MessageDefinition messageDefinition;

	/**
	 * For any extra data which wants to be carried with the message.
	 */
	private Object extraData;

	/**
	 * Creates Message by specified Definition.
	 * 
	 * @param def Definition of the error; contains information about severity and so on.
	 */
	public Message(MessageDefinition def)
	{
		this.messageDefinition = def;
	}

	/**
	 * Creates Message with parameters.
	 * 
	 * @param def Definition of the error; contains information about severity and so on.
	 * @param params - Map of parameters for message.
	 */
	public Message(MessageDefinition def, Map<String, Object> params)
	{
		this(def);
		if (params != null)
		{
			// A null params argument keeps the empty default, so getParams never returns null.
			this.params = params;
		}
	}

	/**
	 * For any extra data which wants to be carried with the message.
	 * 
	 * @return extraData.
	 */
	public Object getExtraData()
	{
		return extraData;
	}

	/**
	 * Gets Severity.
	 * 
	 * @return SeverityType
	 */
	public SeverityType getSeverity()
	{
		return messageDefinition.getSeverity();
	}

	/**
	 * Returns unmodifiable map of parameters.
	 * 
	 * @return unmodifiable map of parameters.
	 */
	public Map<String, Object> getParams()
	{
		// Callers get a read-only view; changes must go through addParameter.
		return Collections.unmodifiableMap(params);
	}

	/**
	 * Adds parameter to message.
	 * Parameter is used in format of String message.
	 * 
	 * @param parameterKey - Key of parameter.
	 * @param value - Value of parameter.
	 */
	public void addParameter(String parameterKey, Object value)
	{
		// the shared empty map cannot be modified
		if (params == Collections.EMPTY_MAP)
		{
			// Identity comparison is deliberate: only the shared instance needs replacing, not any
			// empty map.
			params = new HashMap<String, Object>();
		}
		params.put(parameterKey, value);
	}

	/**
	 * Sets extra data for message.
	 * 
	 * @param extraData
	 */
	public void setExtraData(Object extraData)
	{
		this.extraData = extraData;
	}

	/**
	 * Gets resource bundle code.
	 * 
	 * @return resource bundle code
	 */
	public String getResourceBundleCode()
	{
		return messageDefinition.getResourceBundleKey();
	}
}
