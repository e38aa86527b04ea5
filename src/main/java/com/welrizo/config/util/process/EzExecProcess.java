/*
 * Record of one EzExec run: the executer, a numeric ID stored as a string, start and stop times in
 * milliseconds, and the actual exit value.
 */
package com.welrizo.config.util.process;

public class EzExecProcess {

	private EzExec executer;
    private int actualExitValue = 0;
    private long startedTime;
    private long stoppedTime;
    private String ID;

    public EzExecProcess(EzExec exec, int randomID) {
        setExecuter(exec);
        // The start time is stamped at construction; stoppedTime and actualExitValue stay 0 until
        // their setters are called.
        setStartedTime(System.currentTimeMillis());
        setID(String.valueOf(randomID));
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public EzExec getExecuter() {
        return executer;
    }

    public void setExecuter(EzExec executer) {
        this.executer = executer;
    }

    public int getActualExitValue() {
        return actualExitValue;
    }

    public void setActualExitValue(int actualExitValue) {
        this.actualExitValue = actualExitValue;
    }

    public long getStartedTime() {
        return startedTime;
    }

    public void setStartedTime(long startedTime) {
        this.startedTime = startedTime;
    }

    public long getStoppedTime() {
        return stoppedTime;
    }

    public void setStoppedTime(long stoppedTime) {
        this.stoppedTime = stoppedTime;
    }
    
    public String getProcessName()
    {
        // Reads cmd from the executer on each call, so it gives null when only a full command line
        // was set.
        return executer.getCmd();
    }
}
