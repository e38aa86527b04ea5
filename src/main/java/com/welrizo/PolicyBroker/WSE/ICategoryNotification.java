/*
 * Per-category notification settings: a log flag, separate alerts for blocked and permitted
 * events, a name and an SSL bypass flag. Each setting has a getter and a setter.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.TypeMap;

public interface ICategoryNotification extends ICategoryBound, IVersionedObject {
	ID getID();
	boolean getLog();
	void setLog(boolean log);
	/**
	 * EventAlert exposes only getters, so changing an alert means setting a new one.
	 */
	EventAlert getBlockedAlert();
	void setBlockedAlert(EventAlert blocked_alert);
	EventAlert getPermittedAlert();
	void setPermittedAlert(EventAlert permitted_alert);
	String getName();
	void setName(String name);
	boolean getSslBypass();
	void setSslBypass(boolean ssl_bypass);

	/**
	 * Type code from TypeMap that is passed into every ICategoryNotification.ID.
	 */
	public final static short TypeValue = TypeMap.getTypeIdOf(ICategoryNotification.class);
	
	public final static class ID extends IVersionedObject.ID {
		public ID(int val) {
			super(ICategoryNotification.TypeValue, val);
		}
	}
}
