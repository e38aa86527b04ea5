/*
 * Adds the setters of a category disposition to the getters it inherits from
 * ICategoryDispositionData, and gives it its own typed ID.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.INamedObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.TypeMap;

public interface ICategoryDisposition extends INamedObject, IVersionedObject, ICategoryDispositionData {
	ICategoryDisposition.ID getID();
	void setAction(ICategoryDispositionData.Action action);
	/**
	 * Changes to blocked file types are declared to throw InvalidOperation.
	 */
	void addBlockedFileType(IFileType file_type) throws InvalidOperation;
	void removeBlockedFileType(IFileType file_type) throws InvalidOperation;
	void setBlockKeywords(boolean block_keywords);
	void setBandwidthOptimization(BandwidthOptimization b_optimization);
	
	/**
	 * Type code from TypeMap that is passed into every ICategoryDisposition.ID.
	 */
	public final static short TypeValue = TypeMap.getTypeIdOf(ICategoryDisposition.class);
	
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) {
			super(ICategoryDisposition.TypeValue, val);
		}
	}
}
