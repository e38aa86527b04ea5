/*
 * Static helpers for daemon command handling: picking the command word out of the arguments,
 * rejecting empty property values and checking that a path exists.
 */
package com.welrizo.config.util.daemon.command;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class DaemonUtils {

    public static String WELRIZO_DAEMON_PREFIX = "welrizo.daemon";

    public static String DAEMON_HOME = "welrizo.daemon.home";

    public DaemonUtils(){
    }

    /**
     * The outer loop follows enum order, so "start" is checked against every argument before
     * "stop"; {"x","STOP","start"} returns "start", exactly as typed. UNKNOWN is also a value, so
     * an argument "unknown" matches; with no match the default "unknown" is returned.
     */
    public static String extractCommand(String[] args){
        String command = "unknown";
        String logArgs = Util.argsToString(new ArrayList<String>(Arrays.asList(args)));

        if (!StringUtil.isEmpty(logArgs)) {
        }

        for(CommandType commandType :  CommandType.values()){
          for(int i=0;i < args.length;i++){
              if(commandType.toString().toLowerCase().equalsIgnoreCase(args[i])){
                  return args[i] ;
              }
          }
        }
        return command;
    }


    /**
     * Never allow empty properties to go through.
     * @param properties
     * @throws com.welrizo.config.exception.WelrizoInstallerException
     */
    public static void processEmtyProperties(Properties properties) throws WelrizoInstallerException{
       // Each value is cast to String, and the first empty one stops the scan with an exception.
       Iterator it = properties.entrySet().iterator();
       while(it.hasNext()){
        Map.Entry<Object,Object> mapEntry = (Map.Entry<Object,Object>)it.next();
        if(StringUtil.isEmpty((String)mapEntry.getValue())){
            throw new WelrizoInstallerException("Empty properties are not allowed");
        }
       }
    }


    public static boolean fileExists(String path){
        // Null or empty paths count as missing without touching the file system.
        if(path == null || path.length() <= 0){
            return false;
        }
        File fp = new File(path);
        return fp.exists();
    }

    public static boolean fileNotExists(String path){
        return !fileExists(path);
    }
}
