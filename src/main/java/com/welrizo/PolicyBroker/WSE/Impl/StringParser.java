/*
 * Singleton converter between a single String and its list form: accumulating returns only the
 * first item of the iterator, and dispersing wraps the value in a one-element array.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.wfc.collections.Accumulator;

import java.util.Iterator;

final class StringParser implements Accumulator<String, String>, Disperser<String, String>
{
	public String process(Iterator<? extends String> it) 
	{
		return it.next();
	}

	public String [] process(String val) 
	{
		return new String [] { val };
	}

	static StringParser getInstance()
	{
		return s_Instance;
	}

	private StringParser() {}

	private static final StringParser s_Instance = new StringParser();
}
