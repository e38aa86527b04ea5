/*
 * Orders components by descending getPriority, the order every sorted list in the factory uses.
 */
package com.welrizo.config.components;

import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ComponentPriorityComparator implements Comparator<WelrizoComponent> {

	@Override
	public int compare(WelrizoComponent o1, WelrizoComponent o2) {
		if (!(o1 instanceof WelrizoComponent && o2 instanceof WelrizoComponent)) {
			Logger.global.log(Level.SEVERE,"objects are not implementing WelrizoComponent");

		}

		// The difference is negated, so priorities 5 and 3 give -2 and the priority-5 component
		// sorts first.
		WelrizoComponent component1 = o1;
		WelrizoComponent component2 = o2;
		// sort descending order of priority
		return (component1.getPriority() - component2.getPriority()) * -1;
	}

}
