/*
 * Declares a named, versioned protocol disposition that inherits the getters for action, log flag
 * and bandwidth optimization from IProtocolDispositionData and adds the matching setters.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IProtocolDisposition extends INamedObject, IVersionedObject,
	IProtocolDispositionData
{
	public static final short TypeValue = TypeMap.getTypeIdOf (IProtocolDisposition.class);

	void setAction (IProtocolDispositionData.Action action);

	void setLog (boolean log);

	void setBandwidthOptimization (BandwidthOptimization bandwidthOptimization);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
