package com.welrizo.PolicyBroker.Impl;

/*
 * This is the base class of parameters that are to be passed to objects
 * on creation.
 */

public class VersionedObjectCreationData {
	/**
	 * The default means there is no external ID. Subclasses override this to carry one.
	 */
	public int extractExternalID() {
		return 0;
	}

	public void setExternalID(int ext_id) {
	}
}
