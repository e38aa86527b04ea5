/*
 * Wraps a Property value so it can be stored in an IPropertyMap. Each constructor builds the
 * wrapped Property from one typed value, and the accessors forward to the Property's capitalized
 * methods.
 */
package com.welrizo.PolicyBroker;

import com.welrizo.PolicyBroker.Common.Property;
import com.welrizo.wfc.secure.Password;

import java.util.Date;

public final class GlobalProperty {
    
	    // construction
	    public GlobalProperty()                                     { m_Impl = new Property(); }
	    public GlobalProperty(short val)                            { m_Impl = new Property(val); }
	    public GlobalProperty(int val)                              { m_Impl = new Property(val); }
	    public GlobalProperty(boolean val)                          { m_Impl = new Property(val); }
	    public GlobalProperty(String val)                           { m_Impl = new Property(val); }
	    public GlobalProperty(Password val)                         { m_Impl = new Property(val); }
	    public GlobalProperty(byte[] val)                           { m_Impl = new Property(val); }
	    public GlobalProperty(int[] val)                            { m_Impl = new Property(val); }
	    public GlobalProperty(Date val)                             { m_Impl = new Property(val); }
	    /**
	     * Generic form for types without a dedicated overload; the Class token goes along with the
	     * value.
	     */
	    public <X> GlobalProperty(X val, Class<X> cls)              { m_Impl = new Property(val,cls); }
	    /**
	     * Adopts the given Property itself rather than building a new one, so the caller and this
	     * wrapper share it.
	     */
	    public GlobalProperty(Property val)                         { m_Impl = val; }
	    
	    // accessor
	    public <T> T                        as(Class<T> cls) throws Property.WrongType  { return m_Impl.As(cls); }
	    public <T> boolean                  is(Class<T> cls)                            { return m_Impl.Is(cls); }
	    public boolean                      isEmpty()                                   { return m_Impl.IsEmpty(); }
	    /**
	     * Unwraps the type index object to a plain int via GetValue.
	     */
	    public int                          getTypeIndex()                              { return m_Impl.GetTypeIndex().GetValue(); }
	    public Property                     getImpl()                                   { return m_Impl; }
	    
	    /**
	     * Set once in every constructor, so a GlobalProperty keeps pointing to the same Property.
	     */
	    private final Property m_Impl;
	}
