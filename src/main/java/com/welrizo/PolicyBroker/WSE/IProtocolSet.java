/*
 * Declares a named protocol set that is both a traffic criterion and a set mapping protocols to
 * protocol dispositions, with a Mode setting and a typed ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolSet
	extends INamedObject, ITrafficCriterion, ISet<IProtocol, IProtocolDisposition>
{

	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolSet.class);

	enum Mode implements IIntValued {
		Normal (0),
		Default (1),
		MonitorOnly (2),
		PermitAll (3),
		;
		private final int m_Value;

		Mode (int val) {
			m_Value = val;
		}

		public int intValue () {
			return m_Value;
		}

		/**
		 * Looks up the mode by its stored int, from Normal at 0 to PermitAll at 3. For example, 2
		 * yields MonitorOnly and 4 throws ProgrammerError.
		 */
		public static Mode valueOf (int val) {
			for (Mode mode : Mode.values ()) {
				if (mode.intValue () == val) {
					return mode;
				}
			}
			throw new ProgrammerError ("bad mode "+ val);
		}
	}

	Mode getMode ();

	void setMode (Mode mode);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
