package com.welrizo.config.util.process;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * *
 *  This class is used to install/uninstall a daemon program.
 *  A caller could do custom arguments if need be.
 * ***
 */
public class WSDaemonInstall {
    
    public static final String START_ARG = "-r";
    public static final String STOP_ARG = "-s";
    public static final String INSTALL_ARG = "-i";
    public static final String UNISTALL_ARG = "-u";
    public static final String FORMAT_ARG = "-f";
    public static final int DAEMON_INSTALL = 1;
    public static final int DAEMON_UNINSTALL = 2;
    public static final int DAEMON_CUSTOM = 3;
   
    private OutputStream out;
    private OutputStream err;
    
    /**
     * @param processCmd  the daemon program we are running
     * @param out stream for the program's output; log files are used if this or err is null
     * @param err stream for the program's error output
     */
    public WSDaemonInstall(String processCmd, OutputStream out, OutputStream err) {
        this.out=out;
        this.err=err;
        m_processCmd = processCmd;
        initVars();
        // When either stream is null, both are replaced with log files. Any stream the caller
        // passed is then dropped.
        if (out == null || err == null) {
            try {
                initStreams();
            } catch (FileNotFoundException e) {
                logger.warning("Failed to initialize streams");
            }
        }
    }

    
    /**
     * @param processCmd the command or script we are running
     * @param logPrefix stdout & stderr prefix used for this object.
     * @param logOutputDir the directory where output files stdout.txt and stderr.txt are to go.
     */
    public WSDaemonInstall(String processCmd, String logPrefix, String logOutputDir) throws FileNotFoundException {
        m_processCmd = processCmd;
        m_logPrefix = logPrefix;
        m_logOutputDir = logOutputDir;
        initVars();
        initStreams();
    }

    
    /**
     * Opens the stdout and stderr log files in the output directory.
     * @throws FileNotFoundException
     */
    private void initStreams() throws  FileNotFoundException {
        File fileTester = new File( m_logOutputDir );
        try {
            logger.log(Level.FINE, fileTester.getCanonicalFile().toString());
        } catch (IOException ex) {
            logger.log(Level.WARNING, "Failed to get canonical path", ex);
        }
        FileOutputStream fos = new FileOutputStream( m_logOutputDir+File.separator+m_logPrefix+"stdout.txt");
        FileOutputStream fosErr = new FileOutputStream( m_logOutputDir+File.separator+m_logPrefix+"stderr.txt");
        out=fos;
        err=fosErr;
    }

    
    /**
     * initialized member variables
     *
     */
    private void initVars() {
        m_randomString=getRandomString();
        m_logPrefix= initLogPrefix(m_logPrefix);
        m_logOutputDir = initOutputDir(m_logOutputDir);
        logger.fine("raw processCmd:: "+m_processCmd);
        // A bare command name (such as "ps") that is no file here is looked up on the PATH.
        if (FileUtil.fileNotExists(m_processCmd) && m_processCmd.indexOf(File.separator) < 0) {
            for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
                File found = new File(dir, m_processCmd);
                if (found.isFile() && found.canExecute()) {
                    m_processCmd = found.getPath();
                    break;
                }
            }
        }
        // A command found neither as a file nor on the PATH is replaced with a random UUID string,
        // which then fails to start.
        if (FileUtil.fileExists(m_processCmd) ){
            int pos = m_processCmd.lastIndexOf( File.separator );
            logger.log(Level.FINE, "Process::"+m_processCmd);
            // A bare existing name with no separator runs in the Welrizo temp directory.
            if (pos < 0) {
                m_workingDir = FileUtil.getWelrizoTempDir().getAbsolutePath();            
            }
            else {
                m_workingDir = m_processCmd.substring( 0, pos);
            }
        }
        else {
            logger.warning("Fake command:: "+m_randomString);
            m_workingDir = FileUtil.getWelrizoTempDir().getAbsolutePath(); 
            m_processCmd = m_randomString;
        }
        logger.fine("final processCmd:: "+m_processCmd);
    }

    
    private String initLogPrefix(String logPrefix) {
        // Without a prefix, log files are named after the random string, so each instance writes
        // its own files.
        return StringUtil.isNotEmpty(logPrefix) ? logPrefix : m_randomString;
    }

    
    private String initOutputDir(String logOutputDir) {
        return FileUtil.fileExists(logOutputDir) ? logOutputDir : FileUtil.getWelrizoTempDir().getAbsolutePath();
    }

    
    private String getRandomString() {
        String s= UUID.randomUUID().toString();
        return StringUtil.isNotEmpty(s) ? s : String.valueOf(System.currentTimeMillis());
    }

    
    /**
     * Installs and starts, or stops and uninstalls, the daemon.
     * @param operation DAEMON_INSTALL or DAEMON_UNINSTALL
     * @return exit code of the last command run
     */
    public int standardRun(int operation) {
        ArrayList<String> argsList = new ArrayList<String>();
        String processCmd = m_processCmd;//access daemon program
        
        if(FileUtil.fileNotExists(processCmd)) {
            logger.log(Level.WARNING, processCmd + " does not exist...");
            return -1;
        }
        
        switch(operation) {
            case DAEMON_INSTALL:
                // Install runs "-i" and then "-r" to start. Uninstall runs "-s" to stop and then
                // "-u". The second step runs only if the first exits with 0.
                argsList.add(0,processCmd);
                argsList.add(1, INSTALL_ARG);
                logger.log(Level.FINE, "Installing " + processCmd);
                break;
            case DAEMON_UNINSTALL:
                argsList.add(0, processCmd);
                argsList.add(1, STOP_ARG);
                logger.log(Level.FINE, "Uninstalling " + processCmd);
                break;
            default:
                throw new IllegalArgumentException("No operation mode specified.");                
        }
        
        int exitCode = runProc(argsList);
        if (exitCode == 0) {
            // The 2 second pause between the two commands lets the first step settle before the
            // second runs.
            delay(2000);
            switch(operation) {
                case DAEMON_INSTALL:
                    argsList.remove(INSTALL_ARG);
                    argsList.add(1, START_ARG);
                    logger.log(Level.FINE, "Installing " + processCmd);
                    break;
                case DAEMON_UNINSTALL:
                    argsList.remove(STOP_ARG);
                    argsList.add(1, UNISTALL_ARG);
                    logger.log(Level.FINE, "Uninstalling " + processCmd);
                    break;
                default:
                    throw new IllegalArgumentException("No operation mode specified.");                
            }
            exitCode = runProc(argsList);
        }
        return exitCode;
    }

    
     /**
     * 
     * @return the exit code of the command
     */
    public int customRun(ArrayList<String> argsList) {
        return customRun(argsList, false);
    }
    /**
     * Custom run without waiting for the program to exit.
     * @return
     */
    public int customRunNoWait(ArrayList<String> argsList) {
        return runAnyCommand(argsList, false, false);
    }

     /**
     * 
     * @return the exit code of the command
     */
    public int customRun(ArrayList<String> argsList,boolean noLog) {
        // A missing command is only logged here, and the run still goes ahead.
        if(FileUtil.fileNotExists(m_processCmd)) {
            logger.log(Level.WARNING, m_processCmd + " does not exist...");
        }
        return runAnyCommand(argsList,noLog);
    }


    /**
     * Runs the command with the given arguments.
     * @param argsList
     * @return
     */
    
    public int runAnyCommand(ArrayList<String> argsList,boolean noLog,boolean waitFor) {
        // The copy keeps the caller's list as it was. The command is always placed first.
        ArrayList<String> completeArgs = new ArrayList<String>(argsList);
        completeArgs.add(0, m_processCmd);
        int exitCode = runProc(completeArgs,waitFor);
        if(noLog){
            logger.log(Level.FINE, m_processCmd + "**** exited with exit code::" + exitCode);
        }else{
            logger.log(Level.FINE, Util.argsToString(completeArgs)+ " exited with exit code::" + exitCode);
        }
        return exitCode;
    }
    public int runAnyCommand(ArrayList<String> argsList,boolean noLog) {
        return runAnyCommand(argsList,noLog,true);
    }


    /**
     * Runs the full command line in the working directory and waits for it.
     * @param argsList
     * @return
     */
    private int runProc(ArrayList<String> argsList) {
        return runProc(argsList,true);
    }
    private int runProc(ArrayList<String> argsList,boolean waitFor) {
        
        String[] cmdArray = new String[argsList.size()];
        cmdArray = argsList.toArray(cmdArray);
        
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < cmdArray.length; i++) {
            sb.append(cmdArray[i] + " ");
        }
        
        String processCmd = m_processCmd;
        
        File dir = null;
        
        try {
            dir = new File(m_workingDir);
            logger.log(Level.FINE, "working dir = " + dir.getCanonicalPath());
        } catch(IOException e) {
            logger.log(Level.SEVERE, "IO Exception occurred on working dir", e);
        }
        
        int exitCode = -1;
        
        try {
            // If exec fails, the result is -1. When waitFor is false, the value returned does not
            // come from a process exit.
            exitCode = ProcPB.exec(argsList, m_workingDir, out, err, waitFor);
        } catch(IOException e) {
            logger.log(Level.SEVERE, "Problem running " + m_processCmd + " " + argsList + e);
        }
        
        logger.log(Level.FINE, "Proccess " + processCmd+" exited with " + exitCode);
        return exitCode;
    }

    /**
     * Sleeps for the given time.
     * 
     * @param millis -- amount of time to sleep between commands
     */
    private void delay(long millis) {
        try {
            Thread.sleep(millis);
        }
        catch (InterruptedException ex) {
            logger.log(Level.SEVERE, "Sleep failed", ex);
        }
    }
    
    
    private String m_processCmd = "";
    private String m_workingDir = "";
    private String m_randomString;
    String m_logPrefix;
    String m_logOutputDir;
    
    private static Logger logger = LoggingUtil.getGlobalLogger();

}
