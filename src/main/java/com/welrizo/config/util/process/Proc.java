/*
 * Runs one external command on a dedicated thread. The constructors only record the command,
 * either as a string to split on whitespace or as a ready-made array, plus optional environment,
 * directory, streams and wait flag; run builds and starts the process from them. When waiting, two
 * StreamGobbler threads drain stdout and stderr, and the exit code then lands in exitValue.
 * execute starts the thread, polls every 500 ms until it ends and returns exitValue, so each Proc
 * runs once, since a Thread cannot be started twice.
 */
package com.welrizo.config.util.process;

import java.io.File;
import java.io.OutputStream;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Executes a child process on its own thread, optionally waiting for it to finish.
 */
public class Proc  extends Thread {

	int exitValue;
	String cmd;
	/**
	 * Null lets the child inherit this JVM's working directory.
	 */
	File m_dir = null;
	String cmdArray[];
	/**
	 * KEY=VALUE entries laid over the inherited environment; null leaves it unchanged.
	 */
	String env[];
	private boolean m_bWait = true; // automatically wait for the process finish by default
	/**
	 * True only for the array constructors; it selects cmdArray over splitting cmd.
	 */
	private boolean m_bArgs = false;
	OutputStream out;
	OutputStream err;

	public Proc(String cmd) {
		this.cmd = cmd;
		this.env = null;
		this.out = null;
		this.err = null;
	}

	public Proc(String[] cmd) {
		cmdArray = cmd;
		this.env = null;
		this.out = null;
		this.err = null;
		m_bArgs = true;
	}

	public Proc(String[] cmd, String[] env) {
		cmdArray = cmd;
		this.env = env;
		this.out = null;
		this.err = null;
		m_bArgs = true;
	}

	public Proc(String[] cmd, OutputStream out, OutputStream err) {
		cmdArray = cmd;
		this.env = null;
		this.out = out;
		this.err = err;
		m_bArgs = true;
	}

	public Proc(String[] cmd, File directory, OutputStream out, OutputStream err) {
		cmdArray = cmd;
		this.env = null;
		this.out = out;
		this.err = err;
		m_bArgs = true;
		m_dir = directory;
	}
	
    public Proc(String[] cmd, File directory, boolean wait) {
        cmdArray = cmd;
        this.env = null;
        this.out = null;
        this.err = null;
        m_bArgs = true;
        m_bWait = wait;
        m_dir = directory;
    }
	
	public Proc(String cmd, boolean wait) {
		this.cmd = cmd;
		this.env = null;
		this.out = null;
		this.err = null;
		m_bWait = wait;
	}
	
	public Proc(String cmd, File directory, boolean wait) {
		this.cmd = cmd;
		this.env = null;
		this.out = null;
		this.err = null;
		m_dir = directory;
		m_bWait = wait;
	}

	public Proc(String cmd, String[] env) {
		this.cmd = cmd;
		this.env = env;
		this.out = null;
		this.err = null;
	}

	public Proc(String cmd, OutputStream out, OutputStream err) {
		this.cmd = cmd;
		this.env = null;
		this.out = out;
		this.err = err;
	}

	public Proc(String cmd, String[] env, OutputStream out, OutputStream err) {
		this.cmd = cmd;
		this.env = env;
		this.out = out;
		this.err = err;
	}

	@Override
	public void run() {
		try {
			ProcessBuilder pb = null;
			if( m_bArgs ){
			    pb = new ProcessBuilder(cmdArray);
			} else{
			    // Trims, then splits on runs of whitespace, so "  ls  -l " gives ls and -l;
			    // quoting is not honoured, so a quoted "a b" becomes two arguments.
			    pb = new ProcessBuilder(cmd.trim().split("\\s+"));
			}
			
			mapEnvironmentVariables(pb.environment(),this.env);
			pb.directory(m_dir);
			Process proc = pb.start();

			// Without waiting, the thread ends here: nothing drains the child's pipes, and
			// exitValue keeps its old value, 0 for a new Proc.
			if ( !m_bWait ) {
				return;
			}

			// any output?
			StreamGobbler outGobbler = new
			StreamGobbler(proc.getInputStream(), StreamGobbler.STDOUT, out);

			// any error message?
			StreamGobbler errGobbler = new
			StreamGobbler(proc.getErrorStream(), StreamGobbler.STDERR, err);

			// kick them off
			outGobbler.start();
			errGobbler.start();

			boolean done = false;
			while(!done) {
				// Both gobblers end when the child closes its pipes, so this loop waits for the
				// output to finish rather than for the process to exit.
				if(errGobbler.isAlive() || outGobbler.isAlive()) {
					try {
						sleep(500);
					} catch(InterruptedException ie) {
					}
				} else {
					done = true;
				}
			}

            // The caller's streams are closed here and cannot be reused after execute.
            if( out != null ){
    			out.flush();
    			out.close();
            }
			
			if( err != null ){
	            err.flush();
	            err.close();
			}
			
			String os = System.getProperty("os.name");
			// When os.name is null, no exit code is read and exitValue stays as it was.
			if ( os != null) {
				if (os.startsWith("Windows")) {
					// On Windows poll exitValue in a non-blocking loop instead of blocking in proc.waitFor()
					done = false;
					while(!done) {
						try {
							exitValue = proc.exitValue();
							done = true;
						}
						catch(IllegalThreadStateException se) {
							try {
								sleep(500);
							} catch(InterruptedException ie) {
							}
						}
					}
				}
				else {
					// Not Windows
					exitValue = proc.waitFor();
				}
			}
		} catch (Exception e) {
			Logger.global.log(Level.SEVERE, "Exception thrown during runtime execute", e );
			// Any failure to start, read or close is reported as -1.
			exitValue = -1;
		}
	}

	private Map<String,String> mapEnvironmentVariables(Map<String,String> envMap, String[] envArray)
	{
		if(envArray == null)
		{
			return envMap;
		}
		
		for (String cur: envArray)
		{
			// A limit of 2 splits only at the first '=': "A=b=c" gives key A and value b=c. An
			// entry without '=' has no second element, and the index then throws; run turns that
			// into exitValue -1.
			String[] curSplit = cur.split("=", 2);
			String key = curSplit[0].trim();
			String value = curSplit[1].trim();
			envMap.put(key, value);
		}
		
		return envMap;
	}
	public int execute() {		
		this.start();

		boolean done = false;
		// It sleeps before the first check, so even a quick command takes at least 500 ms to
		// return.
		while(!done) {
			try {
				sleep(500);
			} catch(InterruptedException ie) {
			}

			if(!this.isAlive()) {
				break;
			}
		}
		return exitValue;
	}

	public int execute(boolean bWait) {		
	    if( !bWait )
	    {
	        // The thread has finished when execute returns, so restoring the flag afterwards
	        // confines the temporary value to this run.
	        boolean bOldWait = m_bWait;
	        m_bWait = false;
	        int nRet = this.execute();
	        m_bWait = bOldWait;
	        return nRet;
	    }
	    else{
	        return this.execute();
	    }
	}
}
