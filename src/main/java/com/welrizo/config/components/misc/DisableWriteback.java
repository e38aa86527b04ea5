package com.welrizo.config.components.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Custom annotation that can be placed on the accessor methods to indicate to XMLComponentDataWrapper,
 * 	that data should not be written back to the xml file.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DisableWriteback {
	 /**
	  * Only the annotation's presence is checked, so marking a getter with false still suppresses
	  * writeback.
	  */
	 boolean value() default true;
}
