/*
 * Gathers install problems in one lazily created, shared instance, split into two maps. General
 * messages are keyed by component. Failed components are keyed by display name, with their error
 * text. Both maps replace an existing entry when the same key is added again. Callers report
 * through addMessage or addFailedComponent, then read the results with toString or
 * getFailedComponents.
 */
package com.welrizo.config.install.modules.error;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.util.misc.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class ErrorCollector {

	private Map<String, String> map = new HashMap<String, String>();
	private Map<String, String> failedComponents = new HashMap<String, String>();
	private static ErrorCollector collector;

	private ErrorCollector() {

	}

	public static ErrorCollector getInstance() {
		if (collector == null) {
			collector = new ErrorCollector();
		}
		return collector;
	}

	public void addMessage(String key, String value) {
		map.put(key, value);
	}

	public boolean hasMessages() {
		return ((map != null && map.size() > 0));
	}

	@Override
	public String toString() {
		// Joins every non-empty message, each followed by a newline; the order follows HashMap
		// iteration and is unspecified.
		StringBuffer buffer = new StringBuffer();

		if (this.hasMessages()) {
			Set<Entry<String, String>> set = map.entrySet();

			for (Entry<String, String> mapEntry : set) {
				String value = mapEntry.getValue();
				if (StringUtil.isNotEmpty(value)) {
					buffer.append(mapEntry.getValue() + "\n");
				}
			}
		}

		return buffer.toString();

	}
	public void addFailedComponent( String component, String error) {
		try {
			// Removes every occurrence of "wbsn.", so "wbsn.policyserver" is looked up as
			// "policyserver".
			component = StringUtils.remove(component, "wbsn.");
			WelrizoComponent thisComponent = ComponentFactory.getComponentByName(component);
			String componentName = thisComponent.getDisplayName();
			addFailedName(componentName, error);
		} catch (Throwable e ) {
			// Any failure to find the component or its display name, even an Error, files it under
			// a prefixed raw name instead.
			addFailedName("Core/unknown component: " + component, error);
		}
	}
	
	public void addFailedName(String name, String error) {
		failedComponents.put(name, error);
	}

	public Map<String, String> getFailedComponents() {
		return failedComponents;
	}
	
	public boolean hasFailedComponents(){
		if (!failedComponents.isEmpty()){
			return true;
		}else{
			return false;
		}
	}
	
	
}
