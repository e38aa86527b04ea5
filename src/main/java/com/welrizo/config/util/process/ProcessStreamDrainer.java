package com.welrizo.config.util.process;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Helper class that drains a Process stdout stream on a daemon thread.<br>
 *
 * If not drained, the {@link Process} output will fill up, and the
 * process will block until the buffer is cleared.<br>
 *
 * When an OutputStream is given, the stdout of the process is redirected to it.
 * When there is no more data left to read from the Process output, the thread
 * completes its execution.
 */
public class ProcessStreamDrainer 
{
	private final Thread outThread;
	private final boolean redirectStandardStreams;

	private static final String OUT_DRAINER = "StdoutDrainer";

	/**
	 * Starts draining the stdout of the process without redirecting it.
	 *
	 * @param processName
	 *            Name of process associated with this drain, used in the thread name.
	 */
	public static ProcessStreamDrainer drain(String processName, Process process)
	{
		ProcessStreamDrainer psd = new ProcessStreamDrainer(processName,
				process, false,null);
		psd.drain();
		return psd;
	}
	
	/**
	 * Redirects the stdout of a process to the passed in OutputStream.<br>
	 * If the stream is null, the output is drained without redirecting.
	 *
	 * @param processName
	 *            Name of process associated with this drain, used in the thread name.
	 */
	public static ProcessStreamDrainer redirect(String processName, Process process, OutputStream os)
	{
		boolean redirect=false;
		if(os != null){
			redirect = true;
		}
		
		ProcessStreamDrainer psd = new ProcessStreamDrainer(processName,
				process, redirect,os);
		psd.drain();
		return psd;
	}

	/**
	 * Wait for the associated drainer thread to terminate.
	 *
	 * @throws InterruptedException
	 *             if the waiting thread is interrupted
	 *
	 */
	public final void waitFor() throws InterruptedException 
	{
		outThread.join();
	}

	/**
	 * A redirect with a null stream would throw, so redirect sets the flag only for a non-null os.
	 */
	private ProcessStreamDrainer(String processName, Process process, boolean redirect, OutputStream os) 
	{
		if (process == null) 
		{
			throw new NullPointerException("Internal Error: null Process object");
		}

		redirectStandardStreams = redirect;
		
		//Read the stdout stream of the Process, optionally copying it to a PrintStream on os
		ProcessStreamDrainerWorker worker = null;
		if(redirectStandardStreams)
		{
			// Autoflush is on, so each line reaches os without an explicit flush.
			worker = new ProcessStreamDrainerWorker(process.getInputStream(),new PrintStream(os,true));
		}else{
			worker = new ProcessStreamDrainerWorker(process.getInputStream());
		}
				
		outThread = new Thread(worker, processName + "-" + OUT_DRAINER);
		
		//Daemon thread so it does not keep the JVM alive
		outThread.setDaemon(true);
	}

	/**
	 * Started outside the constructor so the thread never runs before construction finishes.
	 */
	private void drain() 
	{
		outThread.start();
	}
}
