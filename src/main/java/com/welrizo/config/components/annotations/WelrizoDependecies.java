package com.welrizo.config.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation holding the integer codes of the components
 * a deployable component depends on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WelrizoDependecies {

	/**
	 * Components annotated without naming dependencies get these two codes.
	 */
	int[] dependencies() default { 1240, 1277 };
}
