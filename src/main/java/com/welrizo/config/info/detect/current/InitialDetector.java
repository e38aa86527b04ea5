/*
 * Gathers main system information via MainInfoProvider and stores it under the context's
 * "properties" entry.
 */
package com.welrizo.config.info.detect.current;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.context.Context;
import com.welrizo.config.info.detect.AbstractDetector;
import com.welrizo.config.info.provider.InfoProvider;
import com.welrizo.config.info.provider.system.MainInfoProvider;
import com.welrizo.config.info.severity.SeverityType;

public class InitialDetector extends AbstractDetector 
{
    Context context;
    
    public InitialDetector() 
    {
    	super();
	}
	
	/**
	 * Keeps the context in a field because getMainInfo reads it from there.
	 */
	public void detect(Context context) 
	{
        this.context = context;
        getMainInfo();
	}
	
	private void getMainInfo() 
	{
	    InfoProvider main = new MainInfoProvider();
	    try {
			saveProperties(context, main.getInfo());
		} catch (ConfigException e) {
		    // Failure is not rethrown; the message becomes a WARNING entry.
		    e.printStackTrace();
		    context.addMessage(e.getMessage(), SeverityType.WARNING);
		}
	}

}
