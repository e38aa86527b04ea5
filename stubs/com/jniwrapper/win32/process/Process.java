/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * one entry of the Windows process list.
 * The list is taken from the processes of this host that the JVM can see (ProcessHandle).
 */
package com.jniwrapper.win32.process;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Process
{
    private final String processFileName;

    private Process(String processFileName)
    {
        this.processFileName = processFileName;
    }

    public static List<Process> getProcesses()
    {
        List<Process> processes = new ArrayList<Process>();
        for (ProcessHandle handle : (Iterable<ProcessHandle>)ProcessHandle.allProcesses()::iterator)
        {
            // Processes whose command the JVM cannot read are left out of the list in this stub; a
            // native Windows process list includes them.
            Optional<String> command = handle.info().command();
            if (command.isPresent())
            {
                String path = command.get();
                processes.add(new Process(path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)));
            }
        }
        return processes;
    }

    /** The executable's file name without its folder, such as "java.exe". */
    public String getProcessFileName()
    {
        return processFileName;
    }
}
