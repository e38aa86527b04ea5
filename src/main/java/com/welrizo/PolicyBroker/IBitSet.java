package com.welrizo.PolicyBroker;

import java.util.EnumSet;

/**
 * Allows one to convert a flat integer value into an EnumSet. The Enum class must implement this interface, giving a value for each of the set bits.
 */
public interface IBitSet<T extends Enum<T> & IBitSet<T>> {
	public int intValue();
	
	static public final class Factory
	{
		/**
		 * Splits val into enum constants whose bits are wholly contained in it, clearing each
		 * matched bit. Any bit left over causes IllegalArgumentException. Example: with constants
		 * 1 and 4, val 5 gives both, and val 7 throws.
		 */
		static public <T extends Enum<T> & IBitSet<T>> EnumSet<T> valueOf(Class<T> cls,int val)
		{
			EnumSet<T> all = EnumSet.allOf(cls);
			EnumSet<T> ret = EnumSet.noneOf(cls);
			for(T lock : all)
			{
				int bit = lock.intValue();
				if ((bit & val) == bit)
				{
					ret.add(lock);
					val &= ~bit;
				}
			}
			if (val != 0)
				throw new IllegalArgumentException("bad bit field");
			return ret;
		}
		/**
		 * Inverse of valueOf: ORs together the bits of the constants; an empty set gives 0.
		 */
		static public <T extends Enum<T> & IBitSet<T>> int intValue(EnumSet<T> val)
		{
			int ret = 0;
			for(T lock : val)
				ret |= lock.intValue();
			return ret;
		}
	}
}
