/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * an open handle to one service of the
 * service control manager. Handles to the same service share its entry in ServiceManager's table;
 * start() and stop() change its state at once, without a pending phase.
 */
package com.jniwrapper.win32.service;

public class Service
{
    public static class AccessRights
    {
        private boolean all = false;

        public void setAll(boolean all)
        {
            this.all = all;
        }
    }

    public enum CurrentState
    {
        STOPPED, START_PENDING, STOP_PENDING, RUNNING
    }

    public enum StartupType
    {
        AUTO_START, DEMAND_START, DISABLED
    }

    /** One service in the table. */
    static final class Entry
    {
        final String name;
        String displayName;
        CurrentState state = CurrentState.STOPPED;
        StartupType startupType = StartupType.DEMAND_START;
        String startAccount = "LocalSystem";
        String password = "";

        Entry(String name, String displayName)
        {
            this.name = name;
            this.displayName = displayName;
        }
    }

    private static long nextHandle = 1L;

    private final Entry entry;
    private final AccessRights rights;
    private final long handle;
    private boolean closed = false;

    Service(Entry entry, AccessRights rights)
    {
        this.entry = entry;
        this.rights = rights;
        synchronized (Service.class)
        {
            this.handle = nextHandle++;
        }
    }

    private Entry entry(boolean change)
    {
        if (closed)
        {
            throw new IllegalStateException("The handle is invalid");
        }
        // Reads need no rights here, and any change needs setAll(true), whereas Windows checks
        // each specific access right granted when the service was opened.
        if (change && !rights.all)
        {
            throw new SecurityException("Access is denied");
        }
        return entry;
    }

    public CurrentState getCurrentState()
    {
        synchronized (ServiceManager.services)
        {
            return entry(false).state;
        }
    }

    public void start()
    {
        synchronized (ServiceManager.services)
        {
            Entry e = entry(true);
            if (e.startupType == StartupType.DISABLED)
            {
                throw new IllegalStateException("The service cannot be started because it is disabled: " + e.name);
            }
            if (e.state != CurrentState.STOPPED)
            {
                throw new IllegalStateException("An instance of the service is already running: " + e.name);
            }
            e.state = CurrentState.RUNNING;
        }
    }

    public void stop()
    {
        synchronized (ServiceManager.services)
        {
            Entry e = entry(true);
            if (e.state != CurrentState.RUNNING)
            {
                throw new IllegalStateException("The service has not been started: " + e.name);
            }
            e.state = CurrentState.STOPPED;
        }
    }

    /** Takes the service out of the table; this handle stays open until closed. */
    public void delete()
    {
        synchronized (ServiceManager.services)
        {
            // Unlike Windows, which only marks a service for deletion and removes it once it is
            // stopped and every handle to it is closed, this stub drops the entry at once, even
            // while it runs, and handles already open keep working on the dropped entry.
            ServiceManager.services.remove(entry(true).name);
        }
    }

    public void close()
    {
        closed = true;
    }

    public String getDisplayName()
    {
        synchronized (ServiceManager.services)
        {
            return entry(false).displayName;
        }
    }

    public void setDisplayName(String displayName)
    {
        synchronized (ServiceManager.services)
        {
            entry(true).displayName = displayName;
        }
    }

    public void setStartupType(StartupType startupType)
    {
        synchronized (ServiceManager.services)
        {
            entry(true).startupType = startupType;
        }
    }

    public String getStartAccount()
    {
        synchronized (ServiceManager.services)
        {
            return entry(false).startAccount;
        }
    }

    public void setStartAccount(String startAccount)
    {
        synchronized (ServiceManager.services)
        {
            entry(true).startAccount = startAccount;
        }
    }

    public String getPassword()
    {
        synchronized (ServiceManager.services)
        {
            return entry(false).password;
        }
    }

    public void setPassword(String password)
    {
        synchronized (ServiceManager.services)
        {
            entry(true).password = password;
        }
    }

    /** The handle's number (the SC_HANDLE). */
    public long getValue()
    {
        return handle;
    }
}
