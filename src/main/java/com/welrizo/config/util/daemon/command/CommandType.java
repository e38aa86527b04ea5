/*
 * Names the daemon commands; asEnum matches names ignoring case and maps anything else, null
 * included, to UNKNOWN.
 */
package com.welrizo.config.util.daemon.command;

public enum CommandType {

    START,STOP,UNKNOWN;


    public static CommandType asEnum(String str){
          for(CommandType me : CommandType.values()) {
            if(me.name().equalsIgnoreCase(str))
               return me;
            }
         return UNKNOWN;
        }

}
