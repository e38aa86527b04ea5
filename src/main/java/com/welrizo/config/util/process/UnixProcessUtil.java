/*
 * Finds, checks and stops processes on Linux and Solaris by running external tools. A PID lookup
 * runs ps -ef into one temp file through WSDaemonInstall and greps that file for the name into a
 * second temp file. It then takes a token from the first matching line that contains no filter
 * keyword, and "-1" means not found. processIsRunning builds on that lookup, and the killall and
 * kill paths use it to poll until the process is gone or the 120-second limit passes. Other stop
 * paths use pkill through ProcPB or a generated shell pipeline; loopForcefulStop alternates the
 * two, and the admin helpers run the WelrizoAdmin program with start or stop.
 */
package com.welrizo.config.util.process;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.IOUtils;

/**
 * *
 * Helpers to find, check and stop processes on UNIX systems.
 * ***
 */

public class UnixProcessUtil {

    /** Creates a new instance of UnixProcessUtil */
    public UnixProcessUtil() {
    }
    private static Logger logger = LoggingUtil.getGlobalLogger();
    /**
     * Limit of 120000 ms, or two minutes, for the polling loops in the kill methods.
     */
    private static final int TIME_OUT_LIMIT = 120000;
    
    /**
     * Uses the default filters "grep", "sh -c" and "java -cp". Matching lines that contain any of
     * them are not counted, so the grep itself and shell or Java launch lines do not count as the
     * process.
     */
    public static boolean processIsRunning(String processName) {
        logger.log(Level.FINE, "process name = " + processName);
        if(unixGetPID(processName).equalsIgnoreCase("-1")) {
            return false;
        }
        
        return true;
    }

    /**
     * The caller's keywords replace the defaults entirely. With a null list, the first grep match
     * counts as running.
     */
    public static boolean processIsRunning(String processName, ArrayList filteringKeywords) {
        logger.log(Level.FINE, "process name = " + processName);
        if(unixGetPID(processName, filteringKeywords).equalsIgnoreCase("-1")) {
            return false;
        }

        return true;
    }
    
    public static boolean stopProcess(String processName) {
        return stopProcess(processName, false);
    }
    
    /**
     * Only Linux and Solaris are handled; any other OS returns false without trying to stop
     * anything.
     */
    public static boolean stopProcess(String processName, boolean forceShutdown) {
        
        if(OsProperties.isLinux()) {
            logger.log(Level.FINE, "Have linux process");
            return killLinuxProcess(processName, forceShutdown);
        } else 
            if(OsProperties.isSolaris()) {
                logger.log(Level.FINE, "Have Solaris process");
                return killSolarisProcess(processName, forceShutdown);
            }
        
        return false;
    }

    /**
     * Stops the process with killall and waits until it is gone.
     * @param processName
     * @param forceShutdown
     */
    private static boolean killLinuxProcess(String processName, boolean forceShutdown) {
        Runtime runTime = Runtime.getRuntime();
        String cmd = "";
        
        // The name decides the signal. The two cache names always get -9 and NetworkAgent always
        // gets -HUP, whatever forceShutdown says. Other names get -9 only when forced and
        // otherwise killall's default signal. Example: ("netcache", false) gives "killall -9
        // netcache".
        if(processName.equalsIgnoreCase("wsnetcache") || processName.equalsIgnoreCase("netcache")) {
            cmd  = "killall -9 " + processName;
        } else 
	    if(processName.equalsIgnoreCase("NetworkAgent")) {
            cmd = "killall -HUP " + processName;
	    }
	else {     
		    if(forceShutdown) {
            		cmd  = "killall -9 " + processName;
        	    } else {
            		cmd = "killall " + processName;
        	    }
	}
        
        try {
            Process p = runTime.exec(cmd);
            long current = new Date().getTime();
            boolean notDone = false;


            while(true) {
                notDone = false;

                int exit = -99999;
                
                try {
                    // exitValue throws IllegalThreadStateException while killall is still running,
                    // which marks this pass as not done.
                    exit = p.exitValue();
                } catch(IllegalThreadStateException ex) {
                        logger.log(Level.FINE, "not done...");
                        notDone = true;
                    } catch(IllegalStateException e) {
                        logger.log(Level.FINE, "not done...");
                        notDone = true;
                }
                
                

                // Once killall has exited, whatever its exit code, the timer restarts and the PID
                // lookup is polled every 3 seconds. The method returns true only when the name is
                // gone, or false if it is still present after 120 seconds.
                if(!notDone) {
                    logger.log(Level.FINE, "exit code is " + exit);
                    p.destroy();
                    current = new Date().getTime();
                    while(processIsRunning(processName)) {
                        if((new Date().getTime() - current) > TIME_OUT_LIMIT) {
                            return false;
                        }

                        try {
                            Thread.currentThread();Thread.sleep(3000);
                        } catch(InterruptedException ex) {
                            logger.log(Level.SEVERE, "Process interrupted", ex);
                        }
                    }

                    return true;
                }

                // The method returns false if killall itself does not finish within the limit.
                if((new Date().getTime() - current) > TIME_OUT_LIMIT) {
                    return false;
                }

                try {
                    // An interrupted sleep is only logged, and the loop keeps polling.
                    Thread.currentThread();Thread.sleep(3000);
                } catch(InterruptedException ex1) {
                    logger.log(Level.SEVERE, "Process interrupted", ex1);
                }
            }
        } 
        catch(IOException e) {
            logger.log(Level.SEVERE, "Problem running process", e);
        }

        // Reached only when killall cannot be started.
        return false;
    }

    /**
     * Kills the process by its PID, retrying until it is gone or the attempts run out.
     * @param processName
     * @param forceShutdown
     */
    private static boolean killSolarisProcess(String processName, boolean forceShutdown) {
        String id = "";
        boolean notDone = false;
        Runtime runTime = null;
        int count = 0;
        long current = new Date().getTime();
        
        while(true) {
            // Each pass looks up one PID. "-1" ends the loop with true, so a name that is not
            // running returns true at once.
            id = unixGetPID(processName);
            logger.log(Level.FINE, "id for " + processName + " is " + id);
            String cmd = "";
            
            if(id.equalsIgnoreCase("-1")) {
                break;
            }
            
            runTime = Runtime.getRuntime();
            
            // At most four kill commands are sent. A fifth pass that still finds a PID returns
            // false.
            if(count >= 4) {
                return false;
            }
            
            if(forceShutdown) {
                // Kills by the PID text from the lookup; the exit code of kill is only logged.
                cmd = "kill -9 " + id;
            } else {
                cmd = "kill " + id;
            }
            
            try {
                Process p = runTime.exec(cmd);
                notDone = false;
                int exit = -999999;
                
                while(true) {
                    notDone = false;
                    
                    try {
                        exit = p.exitValue();
                    } catch(IllegalStateException e) {
                        logger.log(Level.FINE, "not done...");
                        notDone = true;
                    } catch(IllegalThreadStateException ex) {
                        logger.log(Level.FINE, "not done...");
                        notDone = true;
                    }
                    
                    if(!notDone) {
                        logger.log(Level.FINE, "exit code is " + exit);
                        p.destroy();
                        break;
                    }
                    
                    // current is set once before the outer loop, so the 120-second limit covers
                    // all attempts together, not each kill.
                    if((new Date().getTime() - current) > TIME_OUT_LIMIT) {
                        return false;
                    }
                    
                    
                    Thread.currentThread();Thread.sleep(3000);
                }
            } catch(InterruptedException ex1) {
                logger.log(Level.SEVERE, "Process interrupted", ex1);
            } catch(IOException e) {
                logger.log(Level.SEVERE, "Problem running process", e);
            }
            
            count++;
        }
        
        return true;
    }
    
    /**
     * Returns the PID of the named process, or "-1" if it is not found.
     * @param name
     * @return
     */
    private static String unixGetPID(String name) {
        // Default filters used by the one-argument lookup and by processIsRunning(String).
        ArrayList filterKeywords = new ArrayList();
        filterKeywords.add("grep");
        filterKeywords.add("sh -c");
        filterKeywords.add("java -cp");
        
        return unixGetPID(name, filterKeywords);
    }
    
    
    /**
     * Returns the PID of the first matching ps line that contains none of the filter keywords, or "-1".
     * @param name
     * @param filterKeywords
     * @return
     */
    private static String unixGetPID(String name, ArrayList filterKeywords) {
        BufferedOutputStream out = null;
        File tmp = null;
        File tmp2 = null;
        
        try {
            // tmp receives the ps -ef output and tmp2 receives the grep result.
            tmp = FileUtil.createTempFile();
            tmp2 = FileUtil.createTempFile();
            
            out = new BufferedOutputStream(new FileOutputStream(tmp));
            ArrayList args = new ArrayList();
            
            //ps -ef > ps_tempfile
            if(OsProperties.isLinux()) {
                // On Linux, --cols 1000 widens the ps output so long command lines keep the name.
                args.add("--cols");
                args.add("1000");
            }
            
            args.add("-ef");
            WSDaemonInstall process = new WSDaemonInstall("ps", out, System.err);
            // runAnyCommand with two arguments waits for ps to finish, so tmp is complete before
            // grep reads it.
            process.runAnyCommand(args, false);
            // The stream to the first file is closed before it is replaced; the last one is closed
            // in finally.
            IOUtils.closeQuietly(out);
            out = new BufferedOutputStream(new FileOutputStream(tmp2));
            args.clear();
            // The name is passed to grep as a case-sensitive pattern and matches as a substring,
            // so "Agent" also matches a "NetworkAgent" line.
            args.add(name);
            args.add(tmp.getPath());

            //grep name ps_tempfile > filename
            process = new WSDaemonInstall("grep", out, System.err);
            process.runAnyCommand(args, false);
            
            // The grep lines are read before both temp files are deleted.
            Vector lines = FileUtil.readFileIntoVector(tmp2.getCanonicalPath());
            tmp.delete();
            tmp2.delete();
            String line = "";

            if(lines.size() == 0) {
                logger.log(Level.FINE, "lines are empty");
                return "-1";
            } else {
                // The scan stops at the first line that passes the filters. A filtered line is
                // blanked, so if every match contains a keyword, line ends empty and "-1" is
                // returned.
                for(int i = 0; i<lines.size(); i++) {
                    
                    line = (String)lines.get(i);
                    line = line.trim();                    
                    if(filterKeywords != null) {
                        boolean skip = false;
                        for(int j = 0; j < filterKeywords.size(); j++) {
                            String keyword = (String)filterKeywords.get(j);
                            
                            if(line.indexOf(keyword) != -1) {
                                logger.log(Level.FINE, keyword + " in line");
                                line = "";
                                break;
                            }
                        }
                    }
                    
                    if(!line.equals("")) {
                        break;
                    }
                }
            }

            
            if(line.length() == 0) {
                logger.log(Level.FINE, "line = \"" + line + "\" return -1");
                return "-1";
            } else {
                logger.log(Level.FINE, "line = \"" + line + "\"");
                // The method returns token 2 of the kept line as the PID; in ps -ef output the PID
                // is the second column, after the owner.
                return Util.getTokenX(line, null, 2);
            }
        } catch(IOException e) {
            // After an IO failure the stream is closed in finally and the method falls through to
            // "-1".
            logger.log(Level.SEVERE, "Problem with File objects", e);
        }
        finally {
            IOUtils.closeQuietly(out);
        } 
        
        return "-1";
    }
    
    
    /**
     * Checks whether the given name appears in the ps -ef output.
     * @param name
     * @return
     */
    public static boolean processIsRunning2(String name) {
        // Uses no filters and no grep step. The answer rests on FileUtil.findStringInFile over the
        // whole ps output, and a result of zero or less counts as not running.
        BufferedOutputStream out = null;
        File tmp = null;
        
        try {
            try {
                tmp = FileUtil.createTempFile();
                out = new BufferedOutputStream(new FileOutputStream(tmp));
                
                ArrayList args = new ArrayList();
                
                //ps -ef > ps_tempfile
                if(OsProperties.isLinux()) {
                    args.add("--cols");
                    args.add("1000");
                }
                
                args.add("-ef");
                WSDaemonInstall process = new WSDaemonInstall("ps", out, System.err);
                process.runAnyCommand(args, false);
                int lineFound = FileUtil.findStringInFile(tmp.getAbsolutePath(), name); 
                
                tmp.delete();
                
                if(lineFound <= 0) {
                    return false;
                }
            } 
            catch(IOException e) {
                logger.log(Level.SEVERE, "Problem finding process", e);
                return false;
            }
        } finally
        {
            IOUtils.closeQuietly(out);
        }
        
        return true;
    }
    
    /**
     * Kills every matching process with a generated shell script, then checks it is gone.
     * @param process
     * @param millis
     * @return boolean
     */
    public static boolean forcefulStop(String process, long millis) {
        String processCmd = "ps";
        ArrayList<String> args = new ArrayList<String>();
        boolean retVal;

        // A null or empty name returns false before anything runs.
        if (process == null || process.equals(""))
            return false;

        // The one-line pipeline lists processes, greps the name, drops grep's own lines, prints
        // column 2 (the PID) with awk and passes each PID to kill -9. The quote replace turns it's
        // into 'it'\''s'.
        logger.log(Level.INFO, "Creating shell script for Forceful Stop of " + process);
        // the name is single-quoted so the shell treats it as plain text
        args.add("ps -ef | grep '" + process.replace("'", "'\\''") + "' | grep -v grep  "
                + " | awk {'print$2'} | xargs kill -9");
        try {
            // The script is run and then deleted at the temp file's path with ".sh" added.
            String tempFile = FileUtil.createTempFile("ps").getAbsolutePath();
            FileUtil.createShellScript(tempFile, args);
            ProcPB.exec(tempFile + ".sh");
            FileUtil.deleteFile(tempFile + ".sh");
        } catch (Exception e) {
            // Any failure is only logged; the method still waits and checks.
            logger.log(Level.SEVERE, "Problem Forcefuly Stopping Process: " + processCmd + e);
        }

        Util.delay(millis);

        // After waiting millis, the method returns true only if the filtered PID lookup no longer
        // finds the name.
        retVal = !processIsRunning(process);
        logger.log(Level.INFO, "Forceful Stop Successful::" + retVal);
        return retVal;
    }
    
    /**
     * Stops the process with pkill through ProcPB, then checks it is gone.
     * @param process
     * @param millis
     * @return boolean
     */
    public static boolean processKill (String process, long millis) {
        String processCmd = "pkill";
        ArrayList<String> args = new ArrayList<String>();
        boolean retVal;

        if (process == null || process.equals(""))
            return false;

        // Output from pkill is logged under the main.installpath directory with the prefix
        // pkill_<name>. Example: "netcache" gives the prefix "pkill_netcache".
        String logOutputDir = GenericPropertyCollector.getStringPath("main.installpath");
        String logPrefix = "pkill_" + process;

        logger.log(Level.INFO, "Process Kill Stop of " + process);
        args.add(process);
        try {
            ProcPB.exec(processCmd, args, logOutputDir, logPrefix, logOutputDir);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Problem Process Kill Stop of Process: " + processCmd + e);
        }

        Util.delay(millis);

        retVal = !processIsRunning(process);
        logger.log(Level.INFO, "Problem Process Kill Stop Successful::" + retVal);
        return retVal;
    }
    
    
    /**
     * looping stop with availability checks
     * @param process
     * @param millis
     * @param attempts
     * @return boolean
     */
    public static boolean loopForcefulStop(String process, long millis, int attempts) {

        // Rounds run from 1 to attempts. Each round tries pkill and then the script pipeline, and
        // each of these waits millis before checking. An attempts value of 0 or less returns false
        // without trying. Example: attempts 3 and millis 2000 can wait up to six times 2 seconds.
        for (int x = 1; x < attempts + 1; x++) {

            logger.log(Level.INFO, "Forceful attempt to stop " + process + " #" + x);
            
            if (processKill(process, millis) == true) {
                return true;
            }
            
            if (forcefulStop(process, millis) == true) {
                return true;
           }
        }
        return false;
    }
    
    /**
     * stops all managed welrizo processes
     */
    public static void welrizoAdminStop() {
        // Passes "stop" with the log prefix stop_allServices to the shared runner.
        List<String> args = new ArrayList<String>();
        String msg = "Stopping All Services WelrizoAdmin";
        String logPrefix = "stop_allServices";
        args.add("stop");
        welrizoAdminRunner(args, logPrefix, msg);
     }
    
        
    /**
     * starts all managed welrizo processes
     */
    public static void welrizoAdminStart() {
        // Passes "start" with the log prefix start_allServices to the shared runner.
        List<String> args = new ArrayList<String>();
        String msg = "Starting All Services WelrizoAdmin";
        String logPrefix = "start_allServices";
        args.add("start");
        welrizoAdminRunner(args, logPrefix, msg);
     }
    
    /**
     * run ProcPB commands for websenseadmin
     * @param args -- String list
     * @param msg -- String, log output
     */
    public static int welrizoAdminRunner(List<String> args, String logPrefix, String msg){
        int code = 0;
        // The command is WelrizoAdmin in the installer's target directory, and its logs go to the
        // main.installpath directory.
        String targetDir = InstallerConf.getInstance().getTargetDir();
        String processCmd = targetDir + File.separator + "WelrizoAdmin";
        String logOutputDir = GenericPropertyCollector.getStringPath("main.installpath");
        logger.log(Level.INFO, msg);
        
        try {
            // Returns ProcPB's exit code. If exec throws, the error is logged and the initial 0 is
            // returned.
            code = ProcPB.exec (processCmd, args, logOutputDir, logPrefix, logOutputDir);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Problem: " + msg + " : " + processCmd + e);
         }
        return code;
     }
 }
