/*
 * Abstract base for component providers: a Properties object implementing InfoProvider, leaving
 * getInfo, gather and setAdditionalData to subclasses.
 */
package com.welrizo.config.info.provider.components;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.InfoProvider;

import java.util.Properties;

public abstract class AbstractComponentInfoProvider extends Properties implements InfoProvider
{
	private static final long serialVersionUID = 4350316391322379572L;

	public abstract Properties getInfo() throws ConfigException;

}
