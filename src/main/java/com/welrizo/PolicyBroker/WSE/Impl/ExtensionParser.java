package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.WSE.Extension;
import com.welrizo.wfc.collections.Accumulator;

import java.util.Iterator;

/**
 * This singleton implements logic needed to persist and parse Extension objects
 * that are based on a single encapsulated string.
**/

final class ExtensionParser implements Accumulator<Extension, String>, Disperser<String, Extension>
{
	/** {@inheritDoc} */
	public Extension process(Iterator<? extends String> it)
	{
		// Each extension takes exactly one string. An empty iterator throws
		// NoSuchElementException.
		return new Extension(it.next());
	}

	/** {@inheritDoc} */
	public String[] process(Extension val)
	{
		// Writes a single string, the counterpart of the parse above, so a value survives a save
		// and reload.
		return new String[] {val.getValue()};
	}

	/**
	 * Returns the singleton instance of the parser.
	 * @return Singleton instance.
	**/

	static ExtensionParser getInstance()
	{
		return s_Instance;
	}

	// Constructor
	// ===========

	private ExtensionParser()
	{
	}

	// Fields
	// ======

	private static final ExtensionParser s_Instance = new ExtensionParser();
}
