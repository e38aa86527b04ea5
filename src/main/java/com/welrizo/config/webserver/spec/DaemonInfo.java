/*
 * Declares accessors for a daemon's executable, command and display name.
 */
package com.welrizo.config.webserver.spec;

public interface DaemonInfo
{
	public abstract String getExec();

	public abstract String getCommand();

	public abstract String getDisplayName();

}
