/*
 * Exposes a Set of stored values as an ICollection of T: size is the set's size, and iteration
 * converts each stored element through the Converter as it is reached. change swaps in another set
 * and converter, so later size and iterator calls use them.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.wfc.collections.Converter;
import com.welrizo.wfc.collections.ConvertingIterator;

import java.util.Iterator;
import java.util.Set;

public class CollectionImpl <T, StoredType, Exc extends RuntimeException> implements ICollection<T>
{
	public CollectionImpl(Set<StoredType> col, Converter<T, StoredType, Exc> extr)
	{
		m_Col = col;
		m_Extractor = extr;
	}
	
	// @Override method
	public int size()
	{
		return m_Col.size();
	}
	
	// @Override method
	public Iterator<T> iterator()
	{
        return new ConvertingIterator<>(m_Col.iterator(), m_Extractor);
	}
	
	protected void change(Set<StoredType> col, Converter<T, StoredType, Exc> extr)
	{
		m_Col = col;
		m_Extractor = extr;
	}
	
    private Set<StoredType> m_Col;
    private Converter<T, StoredType, Exc> m_Extractor; 
}
