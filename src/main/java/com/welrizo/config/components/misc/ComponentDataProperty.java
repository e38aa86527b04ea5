package com.welrizo.config.components.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is required because the wrapper reads this annotation through reflection with
 * getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ComponentDataProperty {
	
	/**
	 * Property name that is used to store the data in <code>Properties</code> class
	 * @return
	 */
	String value();

}
