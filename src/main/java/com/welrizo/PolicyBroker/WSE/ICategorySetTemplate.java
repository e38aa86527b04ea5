/*
 * Category set template: for each category it holds a Value that pairs a disposition with the set
 * of locks on it, and it has its own typed ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

import java.util.EnumSet;

/**
 * Category set template.
 */
public interface ICategorySetTemplate 
	extends IVersionedObject,
	ISetTemplate<ICategory, ICategoryDisposition, ICategorySetTemplate.Value, ICategorySetTemplate.Lock> {
	
	/**
	 * Lock flags are bit values converted through IBitSet.Factory; None is 0 and so has no bit.
	 * For example, 6 carries the Keywords (2) and FileTypes (4) bits.
	 */
	public enum Lock implements IBitSet<Lock> {
		None(0),
		General(1),
		Keywords(2),
		FileTypes(4);
		
		private Lock(int val) {
			m_Value = val;
		}

		public int intValue() {
			return m_Value;
		}
		
		private final int m_Value;
	
		public static EnumSet<Lock> valueOf(int val) {
			return IBitSet.Factory.valueOf(Lock.class, val);
		}
		
		public static int intValue(EnumSet<Lock> val) {
			return IBitSet.Factory.intValue(val);
		}
	}
	
	/**
	 * Entry of a template for one category: its disposition and the locks set on it.
	 */
	public interface Value {
		public ICategoryDisposition getDisposition();
		public EnumSet<Lock> getLock();
	}
	
	public final static short TypeValue = TypeMap.getTypeIdOf(ICategorySetTemplate.class);
	
	/**
	 * Passes the TypeMap code for ICategorySetTemplate into the ID, so the ID is tagged with this
	 * type.
	 */
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) {
			super(ICategorySetTemplate.TypeValue, val);
		}
	}
	
	public ID getID();
}
