/*
 * Keeps a static record of command executions. register gives each EzExec a sequence number and
 * stores an EzExecProcess under its ID. conclude later stamps that entry with a stop time and the
 * actual exit value, and print writes all entries to a file as comma-separated rows. All three
 * share one lazily created singleton and one lazily created HashMap, and conclude needs an ID that
 * register returned.
 */
package com.welrizo.config.util.process;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EzExecRegistrar 
{
	private static EzExecRegistrar registrar;
	/**
	 * Maps process ID to its record; register adds entries and conclude updates them, and this
	 * class never removes any, so print lists every registration so far.
	 */
	private static Map<String, EzExecProcess> registry;
	/**
	 * Sequence number for the next EzExecProcess; it starts at 0, so the first registration gets 0
	 * and the second 1.
	 */
	private int counterProcess=0;
	
	private static EzExecRegistrar getInstance()
	{
		if (registrar==null)
			registrar = new EzExecRegistrar();
		
		return registrar;
	}
	
	private Map<String, EzExecProcess> getRegistry()
	{
		if (registry==null)
			registry = new HashMap<String, EzExecProcess>();
		
		return registry;
	}
	
	public static synchronized String register(EzExec exec)
	{
		LoggingUtil.getGlobalLogger().log(Level.FINE, "Added " + exec.getCmd() + " to execution registar");

		EzExecRegistrar singleRegistrar = EzExecRegistrar.getInstance();
		Map<String, EzExecProcess> currentRegistry = singleRegistrar.getRegistry();

		// The counter is read before it is incremented, and both steps run inside the synchronized
		// method, so two registrations cannot get the same number.
		EzExecProcess execProcess = new EzExecProcess(exec,singleRegistrar.getCounterProcess());
		singleRegistrar.addCounterProcess();
		currentRegistry.put(execProcess.getID(), execProcess);
	
		return execProcess.getID();
	}

	public int getCounterProcess() {
		return counterProcess;
	}

	public void addCounterProcess() {
		this.counterProcess ++;
	}

	public static synchronized void conclude (String ID, int exitValue)
	{
		EzExecRegistrar singleRegistrar = EzExecRegistrar.getInstance ();
		Map<String, EzExecProcess> currentRegistry = singleRegistrar.getRegistry ();
		// An ID that register did not return gives null here, and the next line then throws
		// NullPointerException.
		EzExecProcess execProcess = currentRegistry.get(ID);
		execProcess.setStoppedTime (System.currentTimeMillis());
		execProcess.setActualExitValue (exitValue);
		// Stores the same object back under its ID; the entry already holds the updated values.
		currentRegistry.put(execProcess.getID(), execProcess);
	}
	
	public static void print (String path2file)
	{
		EzExecRegistrar singleRegistrar = EzExecRegistrar.getInstance ();
		Map<String, EzExecProcess> currentRegistry = singleRegistrar.getRegistry ();
	
		String loopID = "";
		
		StringBuilder sb = new StringBuilder();
		sb.append("ProcessID, Command, Args, StartTime, StopTime, Expected, ExitValue, WaitFor, NoLog\n");
		
		// Rows follow HashMap key order, not registration order.
		Iterator iter = currentRegistry.keySet ().iterator();
		while (iter.hasNext())
		{
			loopID = iter.next().toString();
			EzExecProcess execProcess = currentRegistry.get(loopID);
			
			sb.append(loopID + ", ");
			sb.append(execProcess.getExecuter().getCmd() + ", ");
			sb.append(execProcess.getExecuter().printableArgs() + ", ");
			sb.append(formatDate(execProcess.getStartedTime()) + ", ");
			sb.append(formatDate(execProcess.getStoppedTime()) + ", ");
			sb.append(execProcess.getExecuter().getExitValue() + ", ");
			sb.append(execProcess.getActualExitValue() + ", ");
			sb.append(execProcess.getExecuter().isWaitFor() + ", ");
			sb.append(execProcess.getExecuter().isNoLog() + " \n");
		}

		String[] pass =new String[1];
		pass[0]  = sb.toString();
		try
		{
			// The whole report goes out as a single string; a write failure is only logged.
			FileUtil.writeFile(path2file, pass);
		}catch (IOException e)
		{
			Logger.global.log(Level.WARNING, "Unable to print execution registrar to" + path2file, e);
		}		
	}
	
	/**
	 * Formats local time as hour:minute:second::millis without zero padding and drops the date,
	 * e.g. 09:05:03.007 gives 9:5:3::7.
	 */
	private static String formatDate(long millis)
	{
		StringBuilder sb = new StringBuilder ();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		
		sb.append(cal.get(Calendar.HOUR_OF_DAY) + ":");
		sb.append(cal.get(Calendar.MINUTE) + ":");
		sb.append(cal.get(Calendar.SECOND) + "::");
		sb.append(cal.get(Calendar.MILLISECOND));
		
		return sb.toString();
	}
}
