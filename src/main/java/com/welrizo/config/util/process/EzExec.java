package com.welrizo.config.util.process;

import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteStreamHandler;
import org.apache.commons.exec.ExecuteWatchdog;
import org.apache.commons.exec.PumpStreamHandler;

/**
 * Builds and runs an external process through Apache Commons Exec; decode, validate and
 * printParameters act on the static instance from init, not on this; run acts on this.
 */
public class EzExec {
    private static EzExec executer;
    private int exitValue = 0;
    private String cmd;
    private String workingDir;
    private List<String> args;
    private Map<String, String> env;
    private OutputStream out;
    private OutputStream err;
    private String outpath; // file path to use for the output stream
    private String errpath;
    private String commandline;
    private Long timeout = 0L;
    private boolean noLog = false;
    private boolean waitFor = true;

    public static void main(String[] args) {
        Properties quickExec = new Properties();
        quickExec.put("Cmd", "netstat");
        quickExec.put("WorkingDir", "c:\\");
        quickExec.put("OutPath", "netstat.out.txt");
        quickExec.put("ErrPath", "netstat.err.txt");
        quickExec.put("NoLog", "false");
        quickExec.put("argument1", "-on");
        quickExec.put("WaitFor", "false");
        quickExec.put("Timeout", "9000");

        try {
            EzExec example1;
            example1 = EzExec.init().decode(quickExec);
            example1.validate();
            example1.execute();
        } catch (Exception e) {
            System.out.println("Error!");
        }

        try {
            EzExec example1;
            example1 = EzExec.init().decode(quickExec);
            example1.validate();
            example1.execute();
        } catch (Exception e) {
            System.out.println("Error!");
        }

        try {
            quickExec.put("argument1", "-an");
            EzExec example1;
            example1 = EzExec.init().decode(quickExec);
            example1.validate();
            example1.execute();
        } catch (Exception e) {
            System.out.println("Error!");
        }

        try {
            quickExec.put("argument1", "-on");
            EzExec example1;
            example1 = EzExec.init().decode(quickExec);
            example1.validate();
            example1.execute();
        } catch (Exception e) {
            System.out.println("Error!");
        }

        Util.delay(10000);
        
        EzExecRegistrar.print("c:\\exec.csv");
        
       System.out.println("DONE!");
    }

	/**
	 * Opens the executer for building a command line execution request
	 * 
	 * @return
	 */
    public static EzExec init() {

		// Every call replaces the shared instance, so a second init discards any settings built up
		// on the first.
		executer = new EzExec();
		return executer;
	}

	/**
	 * Runs a process execution from a properties file
	 * 
	 * @param filepath
	 *            THe full path to the properties file representing an executable
	 *            action. The file should contain key=value pairs for each
	 *            parameter. It is preferable that these properties be same as
	 *            the getters and setters with the initial get or set omited. So
	 *            for instance the method "getExitValue()" corresponds to a key
	 *            in the properties file is "ExitValue". An exception to this is
	 *            the instance variable "cmd" which is used to represent the
	 *            executable portion of the command line. It has the getter and
	 *            setter method of getCmd and setCmd respectively.</br> The
	 *            command line arguments should be followed by a previx of
	 *            "argument" with the number representing the sequence of
	 *            appearance on the command line e.g.
	 *            argument1=-w,argument2=4300,argument3=4
	 * @return The exit value of the process
	 * @throws Exception
	 */
	public int runFromFile(String filepath) throws Exception {
		int code = 0;
		File execFile = new File(filepath);
		Properties execFileParams = new Properties();

		try {
			execFileParams.load(new FileInputStream(execFile));
		} catch (IOException e) {
			throw e;
		}
		
		// Uses the static instance, so init must have been called first or this throws a
		// NullPointerException.
		code = executer.decode(execFileParams).execute();
		
		return code;
	}
	
	private Map<String,String> propsToMap(Properties in){
		Map<String,String> outMap = new HashMap<String,String>();
		
		Enumeration keys = in.keys();
		while(keys.hasMoreElements()){
			String key = keys.nextElement().toString();
			String value = in.getProperty(key);
			outMap.put(key, value);
		}
		
		return outMap;
	}

	/** Decodes basic parameters from a properties object */
	public EzExec decode(Properties quickexec) {

		// A null or empty properties object changes nothing and returns the current instance.
		if (quickexec != null && quickexec.size() > 0) {
			if (!StringUtil.isEmpty(quickexec.getProperty("Cmd"))) {
                executer.setCmd(quickexec.getProperty("Cmd"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("WorkingDir"))) {
				executer.setWorkingDir(quickexec.getProperty("WorkingDir"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("OutPath"))) {
				executer.setOutpath(quickexec.getProperty("OutPath"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("ErrPath"))) {
				executer.setErrpath(quickexec.getProperty("ErrPath"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("NoLog"))) {
                executer.setNoLog(Boolean.parseBoolean(quickexec.getProperty("NoLog")));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("WaitFor"))) {
				executer.setWaitFor(Boolean.parseBoolean(quickexec.getProperty("WaitFor")));
			}

            // Set timeout, if not blank string and is numeric
			if (!StringUtil.isEmpty(quickexec.getProperty("Timeout"))) {
				// A non-numeric value is ignored and leaves the timeout as it was.
				executer.setTimeout(quickexec.getProperty("Timeout"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("Commandline"))) {
				executer.setCommandline(quickexec.getProperty("Commandline"));
			}

			if (!StringUtil.isEmpty(quickexec.getProperty("ExitValue"))) {
				executer.setExitValue(quickexec.getProperty("ExitValue"));
			}

			// the following loop does the following
			// get the next parameter, if not empty
			// add parameter
			// increment argument sequence number
			// test for next argument sequence, if not empty
			// repeat

			int argsCounter = 1;
			// Arguments are read from argument1 upward and stop at the first gap; with argument1
			// and argument3 only argument1 is added.
			while (!StringUtil.isEmpty(quickexec.getProperty("argument" + argsCounter))) {
				// Arguments append to any already set, so decoding twice into the same instance
				// repeats them.
				executer.addArgument(quickexec.getProperty("argument" + argsCounter));
				argsCounter++;
			}
		}

		return executer;
	}

	public void validate() throws Exception {
		// Despite their names these flags are true when the value is present; the check fails only
		// if both cmd and commandline are empty.
		boolean isCmdBlank = !StringUtil.isEmpty(executer.getCmd());
		boolean isCmdLineBlank = !StringUtil.isEmpty(executer.getCommandline());

		if ( !(isCmdBlank ) && !( isCmdLineBlank) ) {
			throw new Exception(
					"A process cmd or an entire command line must be passed.");
		}
    }
	
	public void printParameters(){
		StringBuffer line = new StringBuffer();

		// Build log entry line
        
		line.append(" [**Parameters Not Logged**] ");
		
		if (!StringUtil.isEmpty(executer.getWorkingDir()))
			line.append("WorkingDir:" + executer.getWorkingDir());

        line.append(" Executing:");
		if (!StringUtil.isEmpty(executer.getCommandline())) {
			line.append(executer.getCommandline());
			line.append(" ");
		} else if (!StringUtil.isEmpty(executer.getCmd())) {
			line.append(executer.getCmd());
			line.append(" ");
			// With noLog set, arguments are left out of the log line because they may hold values
			// that should not be recorded.
			if (!executer.isNoLog()) {
				if (executer.getArgs().size() > 0) {
					Iterator iter = executer.getArgs().iterator();
					while (iter.hasNext()) {
						line.append(iter.next());
						line.append(" ");
					}
				}
			} else {
				line.append(" [**Parameters Not Logged**] ");
			}
		}

		Logger.global.log(Level.INFO, line.toString());

		// Collect the remaining parameters
		line = new StringBuffer();
		// This second line is built but never logged.
		if (executer.getTimeout() > 0)
			line.append(" Timeout set:" + executer.getTimeout());

		if (!StringUtil.isEmpty(executer.getOutpath()))
			line.append(" OutPath:" + executer.getOutpath());

		if (!StringUtil.isEmpty(executer.getErrpath()))
			line.append(" ErrPath:" + executer.getErrpath());

		if (executer.getExitValue() != 0)
			line.append(" Expecting Exit Value:" + executer.getExitValue());
	}

    // if outstream is null, verify if filepath is passed,
    // if yes, use a filestream, if no then use system
    // output stream
    private OutputStream verifyStream(OutputStream outstream, String filepath) {
        // An explicit stream wins over a file path; a file that cannot be opened falls back to
        // System.out.
        if (outstream != null)
            return outstream;
        
        if (!StringUtil.isEmpty(filepath)) {
            try {
                return new FileOutputStream(new File(filepath));
            } catch (FileNotFoundException e) {
            }
        }
        
        return System.out;
    }

    private void closeOpened(OutputStream stream, OutputStream given) {
        if (stream != null && stream != given && stream != System.out) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public int execute() throws Exception {
        validate();

        // launch in a background thread and return right away
        if (!executer.isWaitFor()) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ExecuterThread(executer));
            executor.shutdown();
            return executer.getExitValue();
        }

        return run();
    }

    private int run() throws Exception {
        EzExec executer = this;
        int exitValue = -1;
        // Registered before running so the registrar has an entry even when setup fails.
        String registrarID = EzExecRegistrar.register(executer);

        // build command line
        // a command line consisting of an actual executable/script
        // from the shell should be passed as a cmd with optional
        // arguments
        // or it could be an entire command line from the shell to execute
        // it is prefered that the program arguments be passed as arguments
        // list not embedded within the cmd which represents the program
        // binary or script
        OutputStream outStream = null;
        OutputStream errStream = null;
        try {
            DefaultExecutor processExecuter = new DefaultExecutor();
            outStream = verifyStream(executer.getOut(), executer.getOutpath());
            errStream = verifyStream(executer.getErr(), executer.getErrpath());
            ExecuteStreamHandler esh =
                    new PumpStreamHandler(outStream, errStream);

            processExecuter.setStreamHandler(esh);

            // check if there's a time out specified
            if (executer.getTimeout() > 0) {
                ExecuteWatchdog watchdog = new ExecuteWatchdog(executer.getTimeout());
                processExecuter.setWatchdog(watchdog);
            }

            // set the working dir, if there is one
            if (!StringUtil.isEmpty(executer.getWorkingDir())) {
                processExecuter.setWorkingDirectory(new File(executer.getWorkingDir()));
            }

            CommandLine cl;
            // If cmd is empty go with the commandline attribute
            if (!StringUtil.isEmpty(executer.getCmd())) {
                cl = new CommandLine(executer.getCmd());

                // add any arguments to the command line
                if (executer.getArgs().size() > 0) {
                    // a typed empty array makes toArray return a String[]
                    String[] tmp = new String[0];
                    cl.addArguments(executer.getArgs().toArray(tmp));
                }
            } else if (!StringUtil.isEmpty(executer.getCommandline())) {
                cl = CommandLine.parse(executer.getCommandline());
            } else {
                throw new Exception("No command was passed to execute.");
            }


            // Any other exit code makes execute throw, so a non-zero expected value must be set
            // for tools that succeed with one.
            processExecuter.setExitValue(executer.getExitValue());

            // initiate execution
            try {
                exitValue = processExecuter.execute(cl);
            } catch (Exception e) {
                // The exit code logged here is still -1, since execute threw before returning one.
                if (executer.isNoLog())
                    Logger.global.log(Level.FINE, "Failed: " + cl.getExecutable() + " Exited with exit code::" + exitValue);
                else
                    Logger.global.log(Level.FINE, "Failed: " + cl.getExecutable() + " " + printableArgs(cl.getArguments()) + " Exited with exit code::" + exitValue);
    
                throw e;
            }

            if (executer.isNoLog())
                Logger.global.log(Level.FINE, "Running: " + cl.getExecutable() + " Exited with exit code::" + exitValue);
            else
                Logger.global.log(Level.FINE, "Running: " + cl.getExecutable() + " " + printableArgs(cl.getArguments()) + " Exited with exit code::" + exitValue);
        } catch (Exception e) {
            // The run is concluded on both the failure and success paths, so every registered ID
            // is closed.
            EzExecRegistrar.conclude(registrarID, exitValue);
            throw e;
        } finally {
            closeOpened(outStream, executer.getOut());
            closeOpened(errStream, executer.getErr());
        }

        EzExecRegistrar.conclude(registrarID, exitValue);
        return exitValue;
    }

    public String getCommandline() {
        return commandline;
    }

    public void setCommandline(String commandline) {
        this.commandline = commandline;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public void setTimeout(String timeout) {
        // Long.decode also accepts hex and octal forms such as 0x10 or 010, given that isNumeric
        // passes them.
        if (Util.isNumeric(timeout, Long.class))
            setTimeout(Long.decode(timeout));
    }

    public EzExec addArgument(String arg) {

        if (this.args == null) {
            this.args = new ArrayList();
        }

        args.add(arg);
        return this;
    }

    public String getOutpath() {
        return outpath;
    }

    public void setOutpath(String outpath) {
        this.outpath = outpath;
    }

    public String getErrpath() {
        return errpath;
    }

    public void setErrpath(String errpath) {
        this.errpath = errpath;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getWorkingDir() {
        return workingDir;
    }

    public void setWorkingDir(String workingDir) {
        this.workingDir = workingDir;
    }

    /**
     * Never returns null; creates an empty list on first use.
     */
    public List<String> getArgs() {
        if (this.args == null) {
            this.args = new ArrayList();
        }

        return this.args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }
    
    public String printableArgs() {
        // List.toString gives [a, b]; removing commas gives [a b].
        if (getArgs().size() > 0)
            return args.toString().replaceAll(",", "");
        
        return "";
    }
    
    public String printableArgs(List<String> args) {
        if (args != null && args.size() > 0)
            return args.toString().replaceAll(",", "");
        
        return "";
    }

    public String printableArgs(String[] args) {
        if (args != null && args.length > 0)
            return Arrays.toString(args).replaceAll(",", "");
        
        return "";
    }

    public Map<String, String> getEnv() {
        return env;
    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    public OutputStream getOut() {
        return out;
    }

    public void setOut(OutputStream out) {
        this.out = out;
    }

    public OutputStream getErr() {
        return err;
    }

    public void setErr(OutputStream err) {
        this.err = err;
    }

    public boolean isNoLog() {
        return noLog;
    }

    public void setNoLog(boolean noLog) {
        this.noLog = noLog;
    }

    public boolean isWaitFor() {
        return waitFor;
    }

    public void setWaitFor(boolean waitFor) {
        this.waitFor = waitFor;
    }

    public int getExitValue() {
        return exitValue;
    }

    public void setExitValue(int exitValue) {
        this.exitValue = exitValue;
    }

    public void setExitValue(String exitValue) {
        // Integer.decode also accepts hex and octal forms given that isNumeric passes them.
        if (Util.isNumeric(exitValue, Integer.class))
            setExitValue(Integer.decode(exitValue));
    }

    /**
     * Runs a process in the background; any exception is swallowed, so failures there are not
     * reported.
     */
    private static class ExecuterThread implements Runnable {

        public EzExec executerInThread;

        public ExecuterThread(EzExec inExec) {
            this.executerInThread = inExec;
        }

        public void run() {
            try {
                executerInThread.run();
            } catch (Exception e) {

            }
        }
    }


}
