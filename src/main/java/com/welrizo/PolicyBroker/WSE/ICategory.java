/*
 * Category contract: a named, versioned, externally bound tree node whose parent can be set, and
 * which has its own ID subtype.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.wfc.collections.TreeLike;

public interface ICategory extends INamedObject, IExternallyBound, IVersionedObject, TreeLike<ICategory> {
	ICategory.ID getID();
	void setParent(ICategory parent) throws InvalidOperation;
	
	/**
	 * Type code from TypeMap that is stamped into every ICategory.ID.
	 */
	public final static short TypeValue = TypeMap.getTypeIdOf(ICategory.class);
	
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) {
			super(ICategory.TypeValue, val);
		}
	}
}
