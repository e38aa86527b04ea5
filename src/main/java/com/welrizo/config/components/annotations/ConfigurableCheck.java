package com.welrizo.config.components.annotations;

import com.welrizo.config.components.AuthServer;
import com.welrizo.config.components.DCAgent;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.logging.Level;

/**
 * 
 *	<br/>Helper class to determine whether or not a 
 *  component is to be provided Config access or not<br/><br/>
 *   
 *  .isConfigurable(WelrizoComponent welrizoComponent) returns true or false
 *  depending on the presence or absence of the @Configurable annotation.
 */

public class ConfigurableCheck {
	
	/**
	 * Lazily created by getInstance; there is no locking, so two threads calling it at once can
	 * each build an instance.
	 */
	private static ConfigurableCheck configurableCheck;
	
	private ConfigurableCheck(){
		
	}
	
	/**
	 * Creates the instance on first call and returns that same one afterwards.
	 */
	public static ConfigurableCheck getInstance(){
		if (configurableCheck == null){
			configurableCheck = new ConfigurableCheck();
		}
		return configurableCheck;
	}

	/**
	 * Returns true if welrizoComponent reference is marked as @Configurable
	 * else returns false
	 * 
	 * @param welrizoComponent the component to check
	 * @return boolean
	 */
	public boolean isConfigurable(WelrizoComponent welrizoComponent) {
		// Any exception while reading the annotation is logged and reported as not configurable,
		// so callers never see an exception from here.
		try {
			// A null component throws here, which is caught below and gives false.
			Class<? extends WelrizoComponent> cl = welrizoComponent.getClass();
			// Only the runtime class is checked; Configurable has no @Inherited, so a subclass of
			// an annotated class is not configurable unless it is annotated itself.
			Configurable configurable =  cl.getAnnotation(Configurable.class);
			if (configurable == null){
				return false;
			}
			return true;
		} catch(Exception e){
			LoggingUtil.getConfigLogger().log(Level.WARNING,
				"Error while processing dependencies", e); //$NON-NLS-1$
		}
		return false;
		
	}
	
	/**
	 * Prints the check result for two component singletons.
	 */
	public static void main(String[] args) {
		System.out.println(getInstance().isConfigurable(AuthServer.getInstance()));
		System.out.println(getInstance().isConfigurable(DCAgent.getInstance()));

	}
}
