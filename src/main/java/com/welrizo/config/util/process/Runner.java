package com.welrizo.config.util.process;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.settings.InstallerConf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The Runner runs a command using the WSDaemonInstall class
 */
public class Runner {
	
	/**
	 * Runs a command and returns a value
	 * The command to run is assumed to be the full path and args are the command arguments
	 * @param command
	 * @param args
	 * @return exitCode from command
	 */
	public static int runCommand(String command, ArrayList<String> args) throws WelrizoInstallerException
	{
        String targetDir = InstallerConf.getInstance().getTargetDir();
        int code = -1;
        
        try
        {
            //The log prefix is the command name followed by a method name taken from the call stack.
            // e.g. "/opt/Welrizo/apache/bin/rotatelogs" gives a prefix starting with rotatelogs_
            String fileName = extractFileName(command);
            // Index 3 of the stack trace is taken as the caller's method name, which depends on
            // the call depth.
            String logPrefix = fileName + "_" + Thread.currentThread().getStackTrace()[3].getMethodName();        
            
            // There is no separator between the prefix and stdout.txt, e.g.
            // rotatelogs_startstdout.txt.
            FileOutputStream fos = new FileOutputStream(targetDir + File.separator +logPrefix + "stdout.txt");
            FileOutputStream fosErr = new FileOutputStream(targetDir + File.separator +logPrefix+ "stderr.txt");
            WSDaemonInstall process = new WSDaemonInstall (command, fos,fosErr);
            
            // Always runs with false as the second argument.
            code = process.customRun(args, false);
        }catch(FileNotFoundException e) {
            throw new WelrizoInstallerException(e);
        } 
        
		return code;
	}

	/**
     * Given a full path to a file, i.e. an executable, the last name in
     * the path is plucked and its extension removed.  A good example
     * would be a command similar to "/opt/Welrizo/apache/bin/rotatelogs"
     * @param command
     * @return the last name from within the path given, without extension
     */
    private static String extractFileName(String command)
    {
        File fp=new File(command);
        
        //Strip out the last name from the full path
        //e.g. "/opt/Welrizo/apache/bin/rotatelogs" will become rotatelogs
        String fileName=fp.getName();
        
        //Remove extension from the last name.  i.e. test.exe -> just test
        //if it doesn't exist then the command name is the same as the last name.
        String commandName= (fileName.length() > 0) ? (fileName.indexOf(".") !=-1 ? fileName.substring(0, fileName.indexOf(".")): fileName) : "uknown_command"+ Util.getCurrentDate(); 
    
        return commandName;
    }

}
