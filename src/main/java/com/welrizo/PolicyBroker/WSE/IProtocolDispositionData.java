/*
 * Declares the read-only view of a protocol disposition: an action, a log flag and a bandwidth
 * optimization setting.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IIntValued;
import com.welrizo.PolicyBroker.ProgrammerError;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolDispositionData {

	enum Action implements IIntValued {
		Permit (0),
		Block (1),
		;
		private final int m_Value;

		Action (int val) {
			m_Value = val;
		}

		public int intValue () {
			return m_Value;
		}

		/**
		 * Maps a stored int back to its action, 0 to Permit and 1 to Block; any other value throws
		 * ProgrammerError.
		 */
		public static Action valueOf (int val) {
			for (Action action : Action.values ()) {
				if (action.intValue () == val) {
					return action;
				}
			}
			throw new ProgrammerError ("bad protocol disposition action value "+ val);
		}
	}

	public Action getAction ();

	public boolean getLog ();

	public BandwidthOptimization getBandwidthOptimization ();

}
