/*
 * Shared constant: a Windows registry key path under App Paths.
 */
package com.welrizo.config.info.data;

public interface Constants {

	public static final String REPORTING_APP_PATH = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\WelrizoReporter";
}
