/*
 * Reports whether a process with the given file name is running, by listing processes through
 * JNIWrapper.
 */
package com.welrizo.config.util.win32;

import com.jniwrapper.win32.process.Process;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.JNIWrapperUtil;

import java.util.List;

public class Win32ProcessUtil {
	
	public static boolean isProcessRunning(String processName, String procSearchKey) {
		try {
			// A setup failure is only logged, and the process listing is still attempted.
			JNIWrapperUtil.setUp();
		}catch (WelrizoInstallerException e) {
			LoggingUtil.getGlobalLogger().warning("Could not setup JNIWrapper.");
		}
		List<Process> processes = Process.getProcesses();
		for (Process proc : processes) {
			// Matches each process file name case-insensitively; the first match ends the search.
			if (processName.equalsIgnoreCase(proc.getProcessFileName()))
				return true;
		}
		return false;
	}
	
	public static void main(String[] args) {
	}

}
