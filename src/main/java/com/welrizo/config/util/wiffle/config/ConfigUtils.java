/*
 * Wraps a caller-supplied settings map, returning a default when a stored value is empty and
 * parsing integer settings.
 */
package com.welrizo.config.util.wiffle.config;

import com.welrizo.config.util.misc.StringUtil;

import java.util.Map;

public class ConfigUtils
{
	private Map<String, String> infoMap;

	public ConfigUtils(Map<String, String> infoMap)
	{
		this.infoMap = infoMap;
	}

	/**
	 * With a default of 5 and no entry, getFromMap returns "5" and this returns 5; a non-numeric
	 * entry makes Integer.valueOf throw NumberFormatException.
	 */
	public int getIntValueFromMap(String key, int defaultValue)
	{
		String stringDefaultValue = String.valueOf(defaultValue);
		String value = getFromMap(key, stringDefaultValue);
		int iValue = 0;
		if (StringUtil.isEmpty(value))
		{
			iValue = 0;
		}
		else
		{
			iValue = Integer.valueOf(value);
		}

		return iValue;
	}

	public String getFromMap(String key, String defaultValue)
	{
		String setting = infoMap.get(key);
		if (StringUtil.isEmpty(setting))
		{
			if (StringUtil.isEmpty(defaultValue))
			{
				setting = "";
			}
			else
			{
				setting = defaultValue;
			}
		}
		return setting;
	}

}
