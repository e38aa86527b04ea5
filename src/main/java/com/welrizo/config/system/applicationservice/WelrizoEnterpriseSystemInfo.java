package com.welrizo.config.system.applicationservice;

import java.util.Properties;

/**
 * Implementation for welrizo system info.
 * 
 */
public class WelrizoEnterpriseSystemInfo implements SystemInfo {

	private Properties eimMainConfigurator;
	
	public WelrizoEnterpriseSystemInfo(){
	}
	
	/**
	 * Sets local welrizo configurator properties.
	 * @param eimMainconfigurator Properties.
	 */
	public void setConfigurator(Properties eimMainconfigurator){
		eimMainConfigurator = eimMainconfigurator;
	}
	
	@Override
	public String systemPath() {
	
		String systemPath = eimMainConfigurator.getProperty("main.installpath");
		
		return systemPath;
	}

	
}
