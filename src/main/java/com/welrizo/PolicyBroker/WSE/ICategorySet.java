/*
 * Category set contract: a target criterion that maps categories to dispositions, with a mode and
 * its own typed ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

public interface ICategorySet 
	extends ITargetCriterion, ISet<ICategory, ICategoryDisposition> {
	/**
	 * Each mode carries a fixed int code, which intValue and valueOf convert to and from.
	 */
	public enum Mode implements IIntValued {
		Normal(0),
		Default(1),
		MonitorOnly(2),
		PermitAll(3),
		BlockAll(4)
		;
	
		private Mode(int val) {
			m_Value = val;
		}
		
		public int intValue() {
			return m_Value;
		}

		private final int m_Value;
	
		/**
		 * Linear search over the codes; an unknown code throws ProgrammerError. For example, 4
		 * gives BlockAll and 5 throws.
		 */
		public static Mode valueOf(int val) {
			for(Mode mode : Mode.values()) {
				if(mode.intValue() == val)
					return mode;
			}
			
			throw new ProgrammerError("bad mode " + val); //$NON-NLS-1$
		}
	}

	Mode getMode();
	void setMode(Mode mode);
	ICategorySet.ID getID();
	
	/**
	 * Type code from TypeMap that is passed into every ICategorySet.ID.
	 */
	public final static short TypeValue = TypeMap.getTypeIdOf(ICategorySet.class);
	
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) {
			super(ICategorySet.TypeValue, val);
		}
	}
}
