/*
 * Launches external commands and returns their exit codes. The static exec overloads all end in
 * the private run method, either directly or through the List<Argument> overload, which first
 * rejects a missing working directory. run puts the command in front of the arguments and passes
 * each through proofPassingArguments. It merges stderr into stdout and hands that single stream to
 * a ProcessStreamDrainer, which copies it to the caller's stream or just consumes it. The
 * overloads differ in where the streams come from: the caller, files built from a log prefix and
 * directory, file paths, or a map. Launch failures are logged and reported as FILE_NOT_FOUND.
 */
package com.welrizo.config.util.process;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

/**
 * Runs external commands through ProcessBuilder.
 */
public class ProcPB{
	/**
	 * Returned for launch failures, a blank command, a rejected working directory and an
	 * interrupted wait; a child that itself exits with -1 gives the same value.
	 */
	public static final int FILE_NOT_FOUND = -1;
	/**
	 * exec(Map) returns EMPTY_ARGS-2, which is -4, rather than this value itself.
	 */
	private static int EMPTY_ARGS = -2;

	private static Logger logger = LoggingUtil.getGlobalLogger();
	
	public static final String STDOUT_FILENAME = "_stdout.txt";
	public static final String STDERR_FILENAME = "_stderr.txt";
	
	public static int exec(String cmd)
	{
		int code = FILE_NOT_FOUND;

		try {
			// run treats the empty working directory as none, so the child starts in the current
			// directory; this overload waits for the exit code.
			code = run(cmd, new ArrayList<Argument>(),"",null,null,null,false,true);
		} catch (IOException e) {
			Logger.global.log(Level.SEVERE, "Error executing " +  cmd, e);
		}
		
		return code;
	}
	
	public static int exec(String cmd, List<String> args) 
	{
		int code = FILE_NOT_FOUND;

		try {
			// args must not be null, because toArguments iterates over it.
			code = run(cmd, toArguments(args),"",null,null,null,false,true);
		} catch (IOException e) {
			Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
		}
		
		return code;
	}

	/**
	 * Reads the keys command, args, workingDir, env, outputstream, errorstream, hideLog and wait,
	 * and casts their values unchecked, so a value of the wrong type throws ClassCastException.
	 */
	public static int exec(Map<String,Object> map)
	{
		//Command
		String command = (String)map.get("command");
		if(StringUtil.isBlank(command))
		{
			return FILE_NOT_FOUND;
		}
		
		//Args
		List<String>args = (List<String>)map.get("args");
		if(args == null || args.size() <= 0)
		{
			// -2 minus 2 gives -4 for a missing or empty args list, so a command without arguments
			// cannot be run through this overload.
			return EMPTY_ARGS-2;
		}
		
		//Working dir
		String workingDir = (String)map.get("workingDir");
		// A working directory that fails the check is dropped rather than rejected, and the child
		// then runs in the current directory.
		if(!FileUtil.fileExists(workingDir))
		{
			workingDir = null;
		}
		
		//Env
		Map<String,String> env = (Map<String,String>)map.get("env");
		if(env == null || env.size() <= 0)
		{
			env = null;
		}
		
		//OutputStream
		OutputStream out = (OutputStream)map.get("outputstream");
		if(out == null)
		{
			out = null;
		}
		
		//ErrorStream
		OutputStream err = (OutputStream)map.get("errorstream");
		if(err == null)
		{
			err = null;
		}
		
		//NoLog
		boolean hideLog = Boolean.valueOf((Boolean)map.get("hideLog"));
		
		//WaitFor
		boolean waitFor = Boolean.valueOf((Boolean)map.get("wait"));
		// The hideLog and wait lines above unbox the cast Boolean before Boolean.valueOf, so both
		// entries must be present, or a NullPointerException is thrown before this point.
		int code = FILE_NOT_FOUND;
		
		//Run!
		try {
			code = run(command, toArguments(args), workingDir, env, out, err, hideLog, waitFor);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Failed to launch process", e);
		}
				
		return code;
	}
	
	public static int exec(String cmd, List<String> args, boolean noLog) 
	{
		int code = FILE_NOT_FOUND;

		try {
			// With noLog set, run logs only the command and hides its arguments.
			code = run(cmd, toArguments(args),"",null,null,null,noLog,true);
		} catch (IOException e) {
			Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
		}
		
		return code;
	}

	public static int exec(String cmd, List<String> args, String workingDir, String logPrefix, String logOutputDir) 
	{
		int code = FILE_NOT_FOUND;

		try {
			// Passes waitFor true, so the child has exited and its output is written before the
			// log files are closed.
			code = exec(cmd, args,workingDir,null,logPrefix,logOutputDir, true);
		} catch (IOException e) {
			Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
		}
		
		return code;
	}
	
	
	public static int exec(String cmd, List<String> args, String workingDir, Map<String,String> env, String logPrefix, String logOutputDir, boolean waitFor) 
	throws IOException
	{
		int code = FILE_NOT_FOUND;

		OutputStream out = null;
		OutputStream err = null;


		// Log files are opened only when both prefix and directory are non-empty; otherwise out
		// and err stay null, and run only consumes the output.
		if( (logPrefix != null) 
				&& (logPrefix.length() > 0)
				&& (logOutputDir != null)
				&& (logOutputDir.length() > 0)
		){
			try{
				File f = new File(logOutputDir);
				if (false == f.exists())
				{
					f.mkdirs();
				}

				// For example, directory /tmp/logs and prefix setup give
				// /tmp/logs/setup_stdout.txt; FileOutputStream truncates an existing file.
				File fout = new File(logOutputDir + File.separator + logPrefix + STDOUT_FILENAME);
				File ferr = new File(logOutputDir + File.separator + logPrefix + STDERR_FILENAME);

				out = new FileOutputStream(fout);
				err = new FileOutputStream(ferr);
			}catch(FileNotFoundException e){
				// If either file cannot be opened, both streams are set to null and the command
				// still runs.
				Logger.global.log(Level.SEVERE, "Problem creating log files.  Logging to global log file" + e);
				out = null;
				err = null;
			}
		}


			// Calls run directly, so a missing working directory is created rather than rejected;
			// because run merges stderr into stdout, the child's error text lands in the _stdout
			// file.
			code = run(cmd, toArguments(args),workingDir, env, out, err, false, waitFor);
			
			// These streams were opened here, so this method closes them; closeQuietly does
			// nothing for null.
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(err);

			return code;
		}
	
		public static int exec(List<String> args, String workingDir, OutputStream out, OutputStream err) 
		throws IOException
		{
			int code = FILE_NOT_FOUND;
			String cmd = "";

			try {
				if((args == null) || (args.size() < 1))
				{
					Logger.global.log(Level.SEVERE, "Error executing, no cmd was passed to ProcPB, nothing to execute");
					return code;
				}
				
				// Takes the first element out of the caller's list, which changes that list:
				// [java, -version] runs java and leaves [-version].
				cmd = args.remove(0);
				// Resolves to the OutputStream overload with no extra environment and waitFor
				// true.
				code = exec(cmd, args,workingDir,null,out,err, true);
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
			}
			
			return code;
		}
		
		public static int exec(List<String> args, String workingDir, OutputStream out, OutputStream err, boolean waitFor) 
		throws IOException
		{
			int code = FILE_NOT_FOUND;
			String cmd = "";

			try {
				if((args == null) || (args.size() < 1))
				{
					Logger.global.log(Level.SEVERE, "Error executing, no cmd was passed to ProcPB, nothing to execute");
					return code;
				}
				
				cmd = args.remove(0);
				code = exec(cmd, args,workingDir,null,out,err, waitFor);
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
			}
			
			return code;
		}
		
		public static int exec(String cmd, List<String> args, String workingDir, Map<String,String> env, OutputStream out, OutputStream err, boolean waitFor) 
		throws IOException
		{
			// Arguments are logged in full because noLog is false.
			return exec(cmd, toArguments(args), workingDir, env, out, err, waitFor, false);
		}
		
		public static int exec(String cmd, List<Argument> args, String workingDir, Map<String,String> env, OutputStream out, OutputStream err, boolean waitFor, boolean noLog) 
		throws IOException
		{
			int code = FILE_NOT_FOUND;

			// Unlike run, this path refuses a working directory that fails FileUtil.fileExists and
			// returns FILE_NOT_FOUND instead of creating it.
			if(!FileUtil.fileExists(workingDir))
			{
				Logger.global.log(Level.WARNING, "workingDir does not exist:"+workingDir);
				return FILE_NOT_FOUND;
			}
			
			try {

				code = run(cmd, args, workingDir, env, out, err, noLog, waitFor);
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
			}
			
			return code;
		}
		
		/**
		 * Convert the incoming string list into a list of Arguments.
		 */
		public static List<Argument> toArguments(List<String> stringArgs)
		{
			List<Argument> args = new ArrayList<>();
			// A null list throws NullPointerException here; null elements are kept, and
			// proofPassingArguments later replaces them.
			for(String stringArg : stringArgs)
			{
				args.add(new SimpleArgument(stringArg));
			}
			
			return args;
		}
		
		/**
		 * Return the raw arguments represented as strings
		 */
		private static List<String> fromArguments(List<Argument> args)
		{
			List<String> stringArgs = new ArrayList<>();
			for(Argument arg : args)
			{
				// The raw strings are what the child receives, while fromArgumentsToPrint uses
				// getPrintable for log text.
				stringArgs.add(arg.getRawString());
			}
			
			return stringArgs;
		}
		
		private static List<String> fromArgumentsToPrint(List<Argument> args)
		{
			List<String> stringArgs = new ArrayList<>();
			for(Argument arg : args)
			{
				stringArgs.add(arg.getPrintable());
			}
			
			return stringArgs;
		}
		
		public static int exec(String cmd, List<String> args, String workingDir, Map<String,String> env, String outpath, String errpath, boolean waitFor, boolean noLog) 
		throws IOException
		{
			int code = FILE_NOT_FOUND;

			try {
				// Both files are created or truncated and are closed by try-with-resources once
				// exec returns; a failure to open either is logged and gives FILE_NOT_FOUND.
				try (OutputStream out = new FileOutputStream(outpath); OutputStream err = new FileOutputStream(errpath)) {
					code = exec(cmd,toArguments(args),workingDir,env,out, err, waitFor, noLog);
				}
			} catch (IOException e) {
				Logger.global.log(Level.SEVERE, "Error executing " + cmd + " " + args, e);
			}
			
			return code;
		}

		private static int runNew(String cmd, List<String> args, String workingDir, Map<String,String> env, OutputStream out, OutputStream err, boolean noLog, boolean waitFor) 
		throws IOException
		{		
			int code = 0;
			
			EzExec executer = EzExec.init();
	    	 
			executer.setCmd (cmd);
			executer.setArgs (args);
			executer.setOut (out);
			executer.setErr (err);
			executer.setNoLog (noLog);
			executer.setWaitFor (waitFor);
	    	  
			if ((workingDir != null) && (workingDir.length() > 0))
			{
				File wd = new File(workingDir);
				if(!wd.exists())
				{
					wd.mkdirs();
				}
				executer.setWorkingDir(workingDir);
			}

			if ((env != null) && (env.size() > 0)) {
				executer.setEnv(env);
			}

			try {
				executer.execute();
			}catch(Exception e)
			{
				Logger.global.log(Level.SEVERE, "Exception while executing " + e);
			}	

			return code;
		}
		
		/**
		 * Returns the child's exit code when waitFor is set, otherwise 0; the out and err streams
		 * stay open, they belong to the caller.
		 */
		private static int run(String cmd, List<Argument> args, String workingDir, Map<String,String> env, OutputStream out, OutputStream err, boolean noLog, boolean waitFor) 
		throws IOException
		{
			int code = 0;
			
			//Assemble a list of arguments with the command at the front
			List<Argument> workingAgs = new ArrayList<>();
			if(args != null)
			{
				workingAgs.addAll(args);
			}
			// The command is inserted at index 0 after the copy, so it comes before its arguments
			// and the caller's list is left unchanged.
			workingAgs.add(0, new SimpleArgument(cmd));
			
			//For debugging messages.
			List<String> prtArgs = fromArgumentsToPrint(workingAgs);
			
            // These strings, not prtArgs, are the ones passed to ProcessBuilder.
            List<String> rawArgs = proofPassingArguments(fromArguments(workingAgs));
			
			ProcessBuilder pb = new ProcessBuilder(rawArgs);
			
			// A null or empty workingDir keeps the JVM's current directory; a missing one is
			// created along with its parents.
			if ((workingDir != null) && (workingDir.length() > 0))
			{
				File wd = new File(workingDir);
				if(!wd.exists())
				{
					wd.mkdirs();
				}
				pb.directory(wd);
			}

			if ((env != null) && (env.size() > 0))
			{
				// Entries are merged over the inherited environment and replace variables of the
				// same name.
				Map<String,String> existingEnvironment = pb.environment();
				existingEnvironment.putAll(env);
			}
			
			// With one merged pipe there is only one stream to drain, so the child cannot stall on
			// a full stderr buffer while only stdout is read.
			pb.redirectErrorStream(true);
			
			Process p = pb.start();
			
			
			try
			{
				//Drain stdout (stderr is merged into it) on a daemon thread, redirecting it to out when given
				ProcessStreamDrainer drainer = ProcessStreamDrainer.redirect(cmd, p,out);
				
	            // Without waitFor, the child and the daemon drainer keep running after this
	            // returns, and the caller's out stream must stay open until the drainer finishes.
	            if(waitFor)
	            {
	                code = p.waitFor();
	                //All of the output is in out before the caller reads it
	                drainer.waitFor();
	            }else
	            {
	                //Not waiting for the process, so report success
	                code = 0;
	            }
				if(noLog){				
					Logger.global.log(Level.FINE, "Running: " + cmd + " *** hidden ***.  Exited with exit code::" + code);
				}
				else{
					Logger.global.log(Level.FINE, "Running: " + prtArgs + " Exited with exit code::" + code);
				}
			}catch(InterruptedException e){
				Logger.global.log(Level.SEVERE, "Thread interrupted while executing " + prtArgs + e);
				// Stops the child, keeps the interrupt flag and returns a failure code.
				p.destroy();
				Thread.currentThread().interrupt();
				return FILE_NOT_FOUND;
			}
			
			return code;
			
		}
		
		public static void main(String[] blah)
		{
			List<String> args = new ArrayList<String>();
			
			args.add("Tomcat");
			args.add("-r");
			
			int code = FILE_NOT_FOUND;
			
			// Demonstration entry point: runs a fixed command with two arguments and hidden
			// logging, then prints the exit code.
			code = exec("/opt/Welrizo/WelrizoAdmin", args,true);
			
			System.out.println("Return code = " + code);
		}

        /**
         * Passes each non-blank argument through StringUtil.commandToQuotes; null or blank
         * arguments are replaced by an empty quoted string.
         */
        private static List<String> proofPassingArguments(List<String>incoming)
        {
            List<String>retVal=new ArrayList<String>();
            for(int x=0;x<incoming.size();x++)
            {
                // Whitespace-only text counts as blank, so "  " also becomes the two-character
                // quoted empty string and keeps its place in the argument list.
                if((incoming.get(x) != null) && (incoming.get(x).trim().length() > 0))
                {
                    retVal.add(StringUtil.commandToQuotes(incoming.get(x)));
                }
                else{
                    retVal.add("\"\"");
                }
            }
        
            return retVal;
        }
        
	}
