package com.welrizo.config.util.process;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.misc.ErrorParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * *
 * This class will execute a specified VBS script by its name and run any args
 * you provide in the arg list. The output file will be sent back for processing by the caller.
 * ****
 */

public class VbsObject {
    
    /** Creates a new instance of VbsObject */
    public VbsObject() {
    }
    
    /**
     * Runs the script with the output file as last argument and returns the error text found in it.
     * @param vbs
     * @param args
     * @param outFile
     * @return
     * @throws java.lang.Exception
     */
    public static String runVbs(String vbs, ArrayList args, String outFile) throws Exception {
            File fileTester = new File(outFile);
            // Deleting the old output first means errors left from an earlier run cannot be read
            // as this run's result.
            fileTester.delete();
            
            // This changes the caller's list: the output path is added as the last script
            // argument, and the call below also puts cscript.exe and the script at the front.
            args.add(outFile);
            
            runVbs(vbs, args);
            
            String outputString = ErrorParser.processError(outFile, "error");

            if (outputString != null && outputString.length() > 0) {
                Logger.global.log(Level.FINE, "outputString " +outputString);
            }
            
            return outputString;
    }

    
    /**
     * Runs the script with cscript.exe and returns its exit code.
     * @param vbs
     * @param args
     */
    public static int runVbs(String vbs, ArrayList args) throws Exception {
        String strCommand = "cscript.exe";
        String[] cmdArray = null;
        
        // The caller's list is changed in place, so calling this twice with the same list repeats
        // the prefix.
        args.add(0, strCommand);
        args.add(1, vbs);
        
        cmdArray = new String[args.size()];
        cmdArray = (String[]) args.toArray(cmdArray);
        
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < cmdArray.length; i++) {
            sb.append(cmdArray[i] + " ");
        }
        
        Logger.global.log(Level.FINE, sb.toString());
        
        Proc runner = new Proc(cmdArray);
        int exitCode = runner.execute();
        Logger.global.log(Level.FINE, "Exit code from VBS " + exitCode);
        
        return exitCode;
    }

    
    /**
     * Runs the script for the process name and returns the lines it wrote.
     * @param processName
     * @param vbs
     * @return
     * @throws java.lang.Exception
     */
    public static Vector getRunningProcesses(String processName, String vbs) throws Exception {
        String tempPath = FileUtil.getWelrizoTempDir().getAbsolutePath();
        String outFile = tempPath + File.separator + "getRunningProcesses.txt";
        File fp = new File(outFile);
        Vector fileOutput = null;
        ArrayList args = new ArrayList();

        args.add(processName);
        VbsObject.runVbs(vbs, args, fp.getAbsolutePath());
        
        if (fp.exists()) {
            // The script output is read as UTF-16. If there is no output file, an empty Vector is
            // returned instead of null.
            fileOutput = FileUtil.readFileIntoVector(outFile, "UTF-16");
        } else {
            fileOutput = new Vector();
        }
        

        return fileOutput;
    }
    
}
