/*
 * Presents a stored List as an ISequence of client type T, converting elements on access instead
 * of copying the list, so it reflects later changes to that list.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.ISequence;
import com.welrizo.wfc.collections.Converter;
import com.welrizo.wfc.collections.ConvertingIterator;

import java.util.Iterator;
import java.util.List;

public
class SequenceImpl<T, StoredType, Exc extends RuntimeException> implements ISequence<T>{
    public SequenceImpl(List<StoredType> col, Converter<T, StoredType, Exc> extr){
        m_Col       = col;
        m_Extractor = extr;
    }
    public int size(){ return m_Col.size();}
    // a null extractor means the stored elements are handed out unchanged
    public T    get(int index){ return m_Extractor != null ? m_Extractor.convert(m_Col.get(index)) : (T)m_Col.get(index);}
    public Iterator<T>  iterator(){
        // Unlike get, this passes the converter to ConvertingIterator without its own null check.
        return new ConvertingIterator<T, StoredType>(m_Col.iterator(), m_Extractor);
    }

    /**
     * Swaps the backing list and converter in place, so holders of this object see the new
     * contents.
     */
    protected void  change(List<StoredType> col, Converter<T, StoredType, Exc> extr){
        m_Col       = col;
        m_Extractor = extr;
    }

    private List<StoredType>                    m_Col;
    private Converter<T, StoredType, Exc>       m_Extractor;
}
