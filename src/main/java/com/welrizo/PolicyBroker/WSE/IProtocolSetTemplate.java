/*
 * Declares a versioned template over protocols and protocol dispositions whose entries are Value
 * objects, each pairing a disposition with a set of Lock flags.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

import java.util.EnumSet;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolSetTemplate
	extends IVersionedObject,
	        ISetTemplate<IProtocol, IProtocolDisposition, IProtocolSetTemplate.Value, IProtocolSetTemplate.Lock>
{
	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolSetTemplate.class);

	// General and Log have the distinct bit values 1 and 2, and None is 0. Conversion between an
	// int and an EnumSet goes through IBitSet.Factory.
	enum Lock implements IBitSet<Lock> {
		None (0),
		General (1),
		Log (2),
		;
		private final int m_Value;

		Lock (int val) {
			m_Value = val;
		}

		public int intValue () {
			return m_Value;
		}

		public static EnumSet<Lock> valueOf (int val) {
			return IBitSet.Factory.<Lock>valueOf (Lock.class, val);
		}

		public static int intValue (EnumSet<Lock> val) {
			return IBitSet.Factory.<Lock>intValue (val);
		}
	}

	interface Value {
		IProtocolDisposition getDisposition ();

		EnumSet<Lock> getLock ();
	}

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
