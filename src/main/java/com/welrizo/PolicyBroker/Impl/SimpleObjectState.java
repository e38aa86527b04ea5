/*
 * Holder that wraps one value of any type as an ObjectState, fixed at construction.
 */
package com.welrizo.PolicyBroker.Impl;

public class SimpleObjectState <T> implements ObjectState
{
	public SimpleObjectState (T data)
	{
		m_Data = data;
	}
	
	public T getData ()
	{
		return m_Data;
	}
	
	private final T m_Data;
}
