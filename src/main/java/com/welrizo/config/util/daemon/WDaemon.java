/*
 * Installs, starts, stops and removes a Windows service that runs a Java program through a bundled
 * service executable. The constructor wraps the settings map in DaemonTools and works out the
 * server root and working directory. install copies the 32- or 64-bit daemon.exe via configure,
 * runs it with options from the map plus environment variables, waits for it, then sets
 * restart-on-failure through RecoveryUtil. start and stop go through Win32ServiceUtil, and
 * uninstall runs the executable with a delete switch.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

public class WDaemon implements DaemonRunner {

    /**
     * The caller's map is held by reference; DaemonTools is built from this same map, and install
     * also reads the system properties and classpath from it directly.
     */
    private Map <Object,Object>daemonMap;
    private DaemonTools daemonTools;
    private String serverRoot;
    /**
     * Filled by install from the localizer, falling back to the service name when no translation
     * is found.
     */
    private String serviceDisplayName;
    private String serviceDescription;
    private DaemonLocalizer localizer;
    /**
     * Passed as the service start path: serverRoot/bin when the root exists, otherwise the
     * configured working path.
     */
    private String workingDirectory;

    public WDaemon(Map<Object,Object> map) throws ConfigException {

        // Null and empty maps are rejected before anything reads from them.
        if ( map == null || map.isEmpty()) {
            throw new ConfigException("Data map required to configure a daemon/service is empty or null");
        }

        this.daemonMap = map;

        daemonTools = new DaemonTools(daemonMap);
        
        serverRoot = daemonTools.getProperty(DaemonTools.SERVER_HOME);

        // setDirs reads SERVER_HOME again and may replace serverRoot with a parent directory, so
        // it must run before serverRoot is used anywhere else.
        setDirs();
        
        String targetDir = InstallerConf.getInstance().getTargetDir();
        
        // Localized names are looked up relative to the installer's target directory.
        localizer = new DefaultDaemonLocalizer(targetDir);
        
    } // ctr

    /**
     * Both display name and description fall back to the given value when the localizer returns an
     * empty result.
     */
    private void safeGetTranslation(String defaultValue) {
        this.serviceDisplayName = setDefault(localizer.getDisplayName(defaultValue), defaultValue); 
        this.serviceDescription = setDefault(localizer.getDescription(defaultValue), defaultValue);
    }

    /**
     * Returns value when StringUtil.isNotEmpty accepts it, otherwise the default.
     */
    private String setDefault(String value, String defaultValue) {
        String ret = StringUtil.isNotEmpty(value)? value : defaultValue;
        return ret;
    }


    /**
     * Example: if SERVER_HOME does not exist on disk and SERVER_PWD is C:\srv\mserver, the working
     * directory becomes that path and serverRoot becomes C:\srv; if neither exists, the
     * ConfigException names the SERVER_HOME value.
     */
    private void setDirs() throws ConfigException {

        this.serverRoot = daemonTools.getProperty(DaemonTools.SERVER_HOME);

        if (FileUtil.fileExists(serverRoot)) {
            this.workingDirectory = serverRoot + File.separator +"bin";
        } else {

            String xDir = daemonTools.getProperty(DaemonTools.SERVER_PWD);

            if (FileUtil.fileNotExists(xDir)) {
                throw new ConfigException(serverRoot+" :: is not a valid path");
            } else {

                this.workingDirectory = xDir;
                File file = new File(xDir);
                this.serverRoot = file.getParent();
            }
        }
    }

    /**
     * Manual check of how File.getParent derives a root from a working path.
     */
    public static void main(String[] args) {

        String xDir = "C:\\workarea\\config\\mserver";
        File file = new File(xDir);
        System.out.println(file.getParent());

    }

    public int install() throws ConfigException {

        // Spaces are removed from the configured name, so a name with spaces, such as My Svc, is
        // installed as MySvc.
        String service = resolveServiceName();

        safeGetTranslation(service);

        // A display name given in the map takes precedence over the localized one.
        String displayName = daemonTools.getFromMap(DaemonTools.SERVICE_DISPLAY_NAME, serviceDisplayName);

        int code = -1;

        // first we generate the daemon.exe for the service.
        configure();

        try {

            String serviceFilePath = daemonTools.getExe();
            // JAVA_HOME has no default here; PR_JVM below is derived from this path.
            File jvmPath = new File(daemonTools.getFromMap(DaemonTools.JAVA_HOME, null));
            File serverHome   = new File(serverRoot);
            File executable   = new File(serviceFilePath);

            ArrayList <String> cmd = new ArrayList <String> ();

            cmd.add(executable.getCanonicalPath());

            // When the service already exists, the //US// switch is used, which the log line
            // describes as an update; otherwise //IS// is passed.
            if (Win32ServiceUtil.serviceExists(service)) {
                LoggingUtil.getGlobalLogger().log(Level.FINE, "Service: "+service+" exists, update instead of delete.");
                cmd.add("//US//" + service);
            } else {
                cmd.add("//IS//" + service);
            }


            cmd.add("--DisplayName"); cmd.add(displayName);
            // The second argument of each getFromMap call is the default used when the key is
            // absent: auto startup, start and stop parameters, a 300 stop timeout, and 128 and 256
            // for the heap sizes.
            cmd.add("--Startup");     cmd.add(daemonTools.getFromMap(DaemonTools.STARTUP_MODE, "auto"));

            cmd.add("--StartClass");  cmd.add(daemonTools.getFromMap(DaemonTools.START_CLASS, null));
            cmd.add("--StopClass");   cmd.add(daemonTools.getFromMap(DaemonTools.STOP_CLASS, null));

            cmd.add("--StartParams"); cmd.add(daemonTools.getFromMap(DaemonTools.START_PARAMS, "start"));


            cmd.add("--StopParams");  cmd.add(daemonTools.getFromMap(DaemonTools.STOP_PARAMS, "stop"));
            cmd.add("--StartPath");   cmd.add(workingDirectory);



            // System properties from the map are formatted into one options string, which is added
            // only when it is not empty.
            String jvmOptions = daemonTools.formatSystemProperties((Properties)daemonMap.get(DaemonTools.SYSTEM_PROPERTIES));

            if ( ! StringUtil.isEmpty(jvmOptions) ) {
                cmd.add("--JvmOptions");  cmd.add(daemonTools.formatSystemProperties((Properties)daemonMap.get(DaemonTools.SYSTEM_PROPERTIES)));
            }



            // Extra JVM options resolved by DaemonTools go under the separate ++JvmOptions switch
            // and only when present.
            String jvmAdditionalOptions = daemonTools.resolveAdditionalJvmOptions();
            if (StringUtil.isNotEmpty(jvmAdditionalOptions)) {
                cmd.add("++JvmOptions");    cmd.add(jvmAdditionalOptions);
            }

            cmd.add("--StartMode"); cmd.add(daemonTools.getFromMap(DaemonTools.START_MODE, "jvm"));
            cmd.add("--StopMode");  cmd.add(daemonTools.getFromMap(DaemonTools.START_MODE, "jvm"));
            cmd.add("--StopTimeout"); cmd.add(daemonTools.getFromMap(DaemonTools.STOP_TIMEOUT, "300"));

            cmd.add("--JvmMs");     cmd.add(daemonTools.getFromMap(DaemonTools.MIN_MEMORY, "128"));
            cmd.add("--JvmMx");     cmd.add(daemonTools.getFromMap(DaemonTools.MAX_MEMORY, "256"));

            // The log directory defaults to serverRoot/logs and is created if missing, before the
            // logging check, because PR_LOGPATH is set whether or not logging is enabled.
            String logPath = daemonTools.getFromMap(DaemonTools.SERVICE_LOG_PATH, serverRoot+File.separator+"logs");

            if (!FileUtil.fileExists(logPath)) {
                new File(logPath).mkdirs();
            }

            if (isLoggingEnabled()) {

                // The log prefix defaults to the service name and is passed through formatLogName;
                // an explicit LOGGING_PATH overrides the directory created above.
                cmd.add("--LogPrefix"); cmd.add(DaemonTools.formatLogName(daemonTools.getFromMap(DaemonTools.LOGGING_PREFIX, service)));
                cmd.add("--LogPath");   cmd.add(daemonTools.getFromMap(DaemonTools.LOGGING_PATH, logPath));
                cmd.add("--LogLevel");  cmd.add(daemonTools.getFromMap(DaemonTools.LOGGING_LEVEL, DaemonTools.DEFAULT_LOGGING_LEVEL));

                cmd.add("--StdOutput"); cmd.add("auto");
                cmd.add("--StdError");  cmd.add("auto");
            }

            // The --Type switch is added only when SERVICE_TYPE equals SERVICE_INTERACTIVE,
            // ignoring case.
            if (isInteractive()) {
                cmd.add("--Type"); cmd.add(DaemonTools.SERVICE_INTERACTIVE);
            }


            String[] cmds = cmd.toArray(new String[cmd.size()]);

            ProcessBuilder pb = new ProcessBuilder(cmds);
            // The tool runs with serverRoot as its current directory.
            pb.directory(serverHome);

            Map<String, String> env = pb.environment();

            // The description, install path, log path and classpath reach the tool as environment
            // variables rather than command-line arguments.
            env.put("PR_DESCRIPTION", daemonTools.getFromMap(DaemonTools.SERVICE_DESCRIPTION, serviceDescription));
            env.put("PR_INSTALL",  executable.getCanonicalPath());
            env.put("PR_LOGPATH",  logPath);
            env.put("PR_CLASSPATH", daemonTools.formatClassPathString((List)daemonMap.get(DaemonTools.SYSTEM_CLASSPATH)));
            // The JVM path uses jre\bin\client\jvm.dll under JAVA_HOME, or the server JVM when no client JVM exists.
            String jvmDir = jvmPath.getCanonicalPath()+File.separator+"jre"+File.separator+"bin"+File.separator;
            // For JAVA_HOME C:\jdk, C:\jdk\jre\bin\client\jvm.dll is checked; if it is absent,
            // PR_JVM becomes C:\jdk\jre\bin\server\jvm.dll without checking that file.
            String jvmType = new File(jvmDir+"client"+File.separator+"jvm.dll").exists() ? "client" : "server";
            env.put("PR_JVM", jvmDir+jvmType+File.separator+"jvm.dll");

            Process p = pb.start();
            // waitFor blocks until the tool ends, and its exit code becomes install's return
            // value.
            code = p.waitFor();            

        } catch (IOException e) {
            // The ConfigException wraps getCause of the caught exception, not the caught exception
            // itself.
            throw new ConfigException (e.getCause());
        } catch (InterruptedException e) {
            throw new ConfigException (e.getCause());
        }



        // set recovery settings
        RecoveryUtil recoveryUtil = new RecoveryUtil();

        // Recovery settings are applied after the tool finishes, whatever its exit code; a failure
        // is logged as a warning with the last native error and leaves the returned code
        // unchanged.
        try {
            recoveryUtil.changeRecoveryFirstFailure(service);
        } catch (Exception e) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING, "Failed to set recover settings for service "+service+" cause "+ recoveryUtil.getLastError(), e);
        }



        return code;
    }

    /**
     * Any exception while reading the setting counts as not interactive.
     */
    private boolean isInteractive() {
        boolean b = false;
        try {
            String isInteractive = daemonTools.getFromMap(DaemonTools.SERVICE_TYPE, null);
            if (StringUtil.isNotEmpty(isInteractive) &&
                    DaemonTools.SERVICE_INTERACTIVE.equalsIgnoreCase(isInteractive)) {
                b = true;
            }
        } catch (Throwable e) {
            b = false;
        }
        return b;
    }

    /**
     * The setting defaults to DEFAULT_LOGGING_ENABLED; Boolean.valueOf turns any text other than
     * true, ignoring case, into false, and any exception also yields false.
     */
    private boolean isLoggingEnabled() {
        boolean enabled = false;
        try {

            String loggingEnabled = daemonTools.getFromMap(DaemonTools.LOGGING_ENABLED, DaemonTools.DEFAULT_LOGGING_ENABLED);

            if (StringUtil.isNotEmpty(loggingEnabled)) {
                enabled = Boolean.valueOf(loggingEnabled);
            }

        } catch (Throwable e) {
            enabled = false;
        }
        return enabled;
    }


    private String resolveServiceName() throws ConfigException {

        // With no SERVICE_NAME, the null passes through cleanupServiceName unchanged.
        String service = daemonTools.getFromMap(DaemonTools.SERVICE_NAME,null);

        return cleanupServiceName(service);
    }

    private String cleanupServiceName(String service) {
        if (StringUtil.isNotEmpty(service)) {
            service = StringUtil.removeSpaces(service);
        }
        return service;
    }

    public int start() throws ConfigException {
        LoggingUtil.getGlobalLogger().log(Level.FINE,"start service");
        String serviceName = resolveServiceName();
        int code = -1;
        // Success from Win32ServiceUtil maps to 0 and failure to -1; stop uses the same mapping.
        boolean success = Win32ServiceUtil.startService(serviceName);
        if ( success ) {
            code = 0;
        }
        return code;
    }

    public int stop() throws ConfigException {
        LoggingUtil.getGlobalLogger().log(Level.FINE,"stop service");
        boolean success = false; String serviceName = resolveServiceName(); int code = -1;

        success = Win32ServiceUtil.stopService(serviceName);

        if ( success ) {
            code = 0;
        }
        
        return code;
    }

    public int uninstall() throws ConfigException {
        LoggingUtil.getGlobalLogger().log(Level.FINE,"uninstal service");

        int code = -1;
        try {

            String serviceFilePath = daemonTools.getExe();
            File serverHome   = new File(serverRoot);
            File executable   = new File(serviceFilePath);

            ArrayList <String> cmd = new ArrayList <String> ();

            cmd.add("\""+executable.getCanonicalPath()+"\"");

            String service = resolveServiceName();

            // The //DS// switch with the cleaned service name is what uninstall passes to remove
            // the service.
            cmd.add("//DS//" + service);

            String[] cmds = cmd.toArray(new String[cmd.size()]);
            // allCmds only feeds the log line; the process receives the array itself.
            String allCmds ="";
            for (String string : cmds) {
                allCmds += " "+string;
            }
            LoggingUtil.getGlobalLogger().log(Level.FINE,"Running: "+allCmds);
            
            ProcessBuilder pb = new ProcessBuilder(cmds);
            pb.directory(serverHome);

            Process p = pb.start();
            // runAndLog supplies the code that uninstall returns.
            code = daemonTools.runAndLog(p);

        } catch (IOException e) {
            throw new ConfigException (e.getCause());
        } catch (InterruptedException ie) {
            throw new ConfigException (ie);
        }

        return code;
    }

    /**
     * Picks the x86 or 64bit resource folder by OS bitness and copies that daemon.exe to
     * serverRoot/bin/<cleaned process name>.exe; it returns 0 on success, and copy failures
     * surface as ConfigException.
     */
    public int configure() throws ConfigException {

        String bitPath = "x86";
        if (OsProperties.is64bit()) {
            bitPath = "64bit";
        }

        String daemon;
        try {
            daemon = FileUtil.getJarResourceStatic("/daemon/windows/"+bitPath+"/daemon.exe");

            FileUtil.copyFile2(daemon,
                    serverRoot + File.separator
                    + "bin" + File.separator
                    + daemonTools.cleanProcessName() + ".exe");

        } catch (IOException e) {
            throw new ConfigException(e);
        }

        return 0;
    }

    /**
     * Restart and upgrade perform no action and return 0.
     */
    public int restart() throws ConfigException {
        return 0;
    }

    public int upgrade() throws ConfigException {
        return 0;
    }
}
