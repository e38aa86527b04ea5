/*
 * Declares a pattern set of URLs bound to a category, adding only a typed ID tagged with
 * TypeValue.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

@SuppressWarnings({"JavaDoc"})
public interface IRecategorizedUrl extends IPatternSet, ICategoryBound {

	public static final short TypeValue = TypeMap.getTypeIdOf (IRecategorizedUrl.class);

	final class ID extends IVersionedObject.ID {

		public ID (int val) {
			super (TypeValue, val);
		}
	}

	ID getID ();
}
