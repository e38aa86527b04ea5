/*
 * ConfigException subtype for installer failures; the no-argument and numeric forms build their
 * message from the same Messages bundle key.
 */
package com.welrizo.config.exception;

import com.welrizo.config.i18n.Messages;

public class WelrizoInstallerException extends ConfigException 
{

	private static final long serialVersionUID = -5665321849449787613L;

	public WelrizoInstallerException(String str) 
	{
		super(str);
	}

	public WelrizoInstallerException(String str, Throwable cause) 
	{
		super(str, cause);
	}

	public WelrizoInstallerException(Throwable cause) 
	{
		super(cause);
	}

	public WelrizoInstallerException() {
		super(Messages.getString("00060.WelrizoInstallerException")); //$NON-NLS-1$
	}
	
	/**
	 * Appends the code after the bundle text, e.g. 5 gives "<text> error :: 5".
	 */
	public WelrizoInstallerException(long ll) 
	{
		super(Messages.getString("00060.WelrizoInstallerException") + " error :: " + ll); //$NON-NLS-1$
	}
}
