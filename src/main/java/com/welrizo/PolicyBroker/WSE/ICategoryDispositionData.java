package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.ProgrammerError;

/**
 * Defines data associated with category disposition. 
 */
public interface ICategoryDispositionData {

	/**
	 * Action taken based on category disposition.
	 */
	public enum Action implements IIntValued {
		/**
		 * Permit an event
		 */
		Permit(0),
		/**
		 * Block an event
		 */
		Block(1),
		/**
		 * Quota an event
		 */
		Quota(2),
		/**
		 * The stored integer values are persisted as they are, so they must not be renumbered.
		 */
		Continue(3);
		
		private Action(int val) {
			m_Value = val;
		}
		
		public int intValue() {
			return m_Value;
		}
		
		private final int m_Value;
	
		public static Action valueOf(int val) {
			for(Action action : Action.values()) {
				if(action.intValue() == val)
					return action;
			}
			
			// An unknown stored value is treated as a programming error, not as bad user input.
			throw new ProgrammerError("bad category disposition action value " + val); //$NON-NLS-1$
		}
	}

	ICategoryDispositionData.Action getAction();
	ICollection<IFileType> getBlockedFileTypes();
	boolean getBlockKeywords();
	BandwidthOptimization getBandwidthOptimization();
}
