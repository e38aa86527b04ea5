/*
 * Installs and controls a Linux service run through jsvc, driven by the configuration map given to
 * the constructor. The constructor works out the server root. install() copies the jsvc binaries
 * and commons-daemon jar into that root's bin directory, writes a control shell script of
 * generated variable assignments followed by a bundled template, and can also register init
 * scripts. start() and stop() run that script with a single argument, and uninstall() stops the
 * service before deleting the script and the init scripts. daemonTools wraps the same map and
 * supplies the properties the methods read.
 */
package com.welrizo.config.util.daemon;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.DaemonRuntimeException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p/>
 * - jsvc style daemon support for Linux.
 */
public class XDaemon implements DaemonRunner {
    /**
     * Put in front of the jsvc options only when the map's "debug" property equals "debug",
     * ignoring case.
     */
    private static final String JSVC_OPTS_DEBUG = "-debug -check";
    private static final String JAVA_OPTS = "-Djava.awt.headless=true";

    /**
     * Followed by a random UUID when unique ids are enabled, so the script's LOOK_FOR holds a
     * system property flag that marks this one process.
     */
    private static final String UNIQUE_ID_PREFIX = "LOOK_FOR=-Dunique.look.for=" ;

    private static final String GREP_ID = "GREP_ID=" ;

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Heap settings for the JVM, set by the constructor and replaceable through setJavaOpts before
     * install() writes them into JAVA_OPTS.
     */
    private String javaOpts;

    private String serverRoot;

    private Map<Object,Object> daemonMap;

    private DaemonTools daemonTools;

    private String workingDirectory;


    /**
     * A null or empty map is rejected here, so every later property lookup has a map behind it.
     */
    public XDaemon(Map<Object,Object> map) throws ConfigException{
        if(map == null || map.isEmpty()){
            throw new ConfigException("Data map required to configure a daemon/service is empty or null");
        }
        daemonMap = map;
        daemonTools = new DaemonTools(daemonMap);

        serverRoot = daemonTools.getProperty(DaemonTools.SERVER_HOME);

        setDirs();

        javaOpts = "-Xms256m -Xmx512m";
    }

    /**
     * When SERVER_HOME exists, it stays the root and its bin directory is the working directory;
     * otherwise SERVER_PWD must exist and becomes the working directory, and its parent becomes
     * the root, so "/opt/app/bin" gives a root of "/opt/app".
     */
    private void setDirs() throws ConfigException{
        serverRoot = daemonTools.getProperty(DaemonTools.SERVER_HOME);

        if(FileUtil.fileExists(serverRoot)){
           workingDirectory = serverRoot + File.separator + "bin";
        }else{
           String xDir = daemonTools.getProperty(DaemonTools.SERVER_PWD);
           if(FileUtil.fileNotExists(xDir)){
            throw new ConfigException(serverRoot + " :: is not a valid path");
           }
           workingDirectory = xDir;
           // need to get the parent of this.
           File file = new File(xDir);
           serverRoot = file.getParent();
        }
    }


    /**
     * For a daemon named "svc" this returns "-outfile svc.log -errfile &1 -pidfile
     * /var/run/svc.pid", with "-debug -check " in front in debug mode.
     */
    private String getOpts(){
        String daemonName = getDaemonName();
        String opts = "";

        String debug = daemonTools.getProperty("debug");

        if ("debug".equalsIgnoreCase(debug)){
            // add debugging
            opts += JSVC_OPTS_DEBUG + " ";
        }

        String pidFile = "/var/run/" + daemonName + ".pid";

        opts += "-outfile " + daemonName + ".log -errfile &1 -pidfile " + pidFile;

        return opts;
    }


    private List<String> getPaths(){
        List<String> pathList = new ArrayList<String>();

        pathList.add("DAEMON_PWD=" + daemonTools.getProperty(DaemonTools.SERVER_PWD));
        pathList.add("JAVA_HOME=" + daemonTools.getProperty(DaemonTools.JAVA_HOME));
        return pathList;
    }


    private void generateCtlScript(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("JSVC_OPTS",getOpts());
        generateScript(map);
    }


    /**
     * Builds the lines in a fixed order: paths, JSVC_OPTS, name, CLASSPATH, JAVA_OPTS, MAIN_CLASS,
     * SERVER_HOME, grep keys, COMMAND and PID_FILE, then the template. The template comes last so
     * it can use every variable assigned above it.
     */
    private void generateScript(Map<String,String> map){
        List<String> lines = new ArrayList<String>();
        String daemonName = getDaemonName();

        lines.add("#");
        lines.add("# - Generated scpript for daemon control");
        lines.add("#");
        lines.add("");
        lines.addAll(getPaths());
        lines.add("");

        // Opts
        String jsvcOpts = StringUtil.toQuotes(map.get("JSVC_OPTS")) ;

        lines.add("JSVC_OPTS=" + jsvcOpts);

    
        lines.add("");

        // Classpath
        String serverHome = serverRoot;

        // The commons-daemon jar copied by configure() comes first, joined to the configured
        // classpath with ":".
        String classpath = StringUtil.toQuotes(serverHome + File.separator + "bin" + File.separator + "commons-daemon.jar" + ":" + generateClassPath());

        // Name
        lines.add("DAEMON_NAME=" + StringUtil.toQuotes(daemonName));

        lines.add("CLASSPATH=" +  classpath );
 
        // JAVA OPTS AKA -D's

        String jvmOptions = daemonTools.formatSystemProperties((Properties)daemonMap.get(DaemonTools.SYSTEM_PROPERTIES));

        // Order of JAVA_OPTS: system property flags, then the headless flag and the heap settings,
        // then any additional options, for example "-Dfoo=bar -Djava.awt.headless=true -Xms256m
        // -Xmx512m".
        StringBuilder stringBuilder = new StringBuilder();
        if(!StringUtil.isEmpty(jvmOptions)){
          stringBuilder.append(jvmOptions + " ");
        }
        stringBuilder.append(JAVA_OPTS + " " + getJavaOpts());

        String jvmAdditionalOptions = daemonTools.resolveAdditionalJvmOptions();

        if(StringUtil.isNotEmpty(jvmAdditionalOptions)){
            stringBuilder.append(" " + jvmAdditionalOptions);
        }

        lines.add("JAVA_OPTS=" + StringUtil.toQuotes(stringBuilder.toString()));


        String mainClass = daemonTools.getProperty(DaemonTools.START_CLASS);

        lines.add("MAIN_CLASS=" + StringUtil.toQuotes(mainClass));

        lines.add("SERVER_HOME=" + StringUtil.toQuotes(daemonTools.getProperty(DaemonTools.SERVER_HOME)));

        String bUnique = daemonTools.getFromMapQuietly(DaemonTools.SERVER_UNIQUE_ID_ENABLED, DaemonTools.FALSE);

        String uniqueID = UUID.randomUUID().toString() ;

        // Without unique ids, GREP_ID is the literal "$MAIN_CLASS", which the shell expands to the
        // MAIN_CLASS value assigned earlier in the script, and LOOK_FOR is left empty.
        if (Boolean.valueOf(bUnique)){
            // create unique grep key
            lines.add(UNIQUE_ID_PREFIX + uniqueID);
            lines.add(GREP_ID + uniqueID);
        }else{
            // create normal grep key 
            lines.add(GREP_ID + "$MAIN_CLASS");
            lines.add("LOOK_FOR=");
        }

        String serviceFilePath = daemonTools.getExe();
        lines.add("COMMAND=" + StringUtil.toQuotes(serviceFilePath));

        lines.add("#");
        lines.add("#");
        lines.add("");

       String pidFile = "/var/run/" + daemonName + ".pid";
       lines.add("PID_FILE=" + StringUtil.toQuotes(pidFile));
       lines.add("DAEMON_NAME=" + StringUtil.toQuotes(daemonName));

       lines.add("");
       lines.add("#");
       lines.add("#");
       lines.add("");
 

       lines.add("");

       // Loading the template and writing the file both throw checked exceptions; each is wrapped
       // in DaemonRuntimeException, so this method needs no throws clause and install() fails on
       // either.
       try{
       lines.addAll(getFileContents());
       }catch(ConfigException configException){
           throw new DaemonRuntimeException(configException);
       }

       String fileName = getShellScript();

        try {
            FileUtil.createShellScript(fileName,lines);
        } catch (IOException e) {
            logger.log(Level.SEVERE,"Failed to generate startup scripts for daemon" + getDaemonName(),e);
            
            throw new DaemonRuntimeException(e);
        }

    }


    /**
     * Failure here is only logged as a warning, so install() still returns 0 after the control
     * script is written.
     */
    private void generateInitScript(){
        Properties properties = new Properties();
        properties.setProperty(InitD.DAEMON_HOME, daemonTools.getProperty(DaemonTools.SERVER_PWD));
        properties.setProperty(InitD.MODULE_NAME, getDaemonName());

        InitD initD = new InitD(properties);

        try {
            initD.run();
        } catch (ConfigException e) {
            logger.log(Level.WARNING,"Failed to create init script",e);
        }

    }

    private void deleteInitScript(){
        Properties properties = new Properties();
        properties.setProperty(InitD.DAEMON_HOME, daemonTools.getProperty(DaemonTools.SERVER_PWD));
        properties.setProperty(InitD.MODULE_NAME, getDaemonName());
        InitD initD = new InitD(properties);
        initD.deleteScripts();
    }


    /**
     * Path of the control script: the root's bin directory plus SERVICE_NAME; start(), stop() and
     * uninstall() add ".sh" to it.
     */
    private String getShellScript(){
        String fileName = serverRoot + File.separator  + "bin" + File.separator + daemonTools.getProperty(DaemonTools.SERVICE_NAME);
        return fileName;
    }


    /**
     * This cleaned name is used for the log file, the pid file, the script's DAEMON_NAME and the
     * init module name.
     */
    private String getDaemonName(){
        String daemonName = daemonTools.cleanProcessName();
        return daemonName;
    }


    private String generateClassPath(){
        String classpath = null;
        try {
            // On ConfigException the script generation fails rather than writing a broken CLASSPATH.
            classpath = daemonTools.formatClassPathString((List)daemonMap.get(DaemonTools.SYSTEM_CLASSPATH));
        } catch (ConfigException e) {
            throw new DaemonRuntimeException(e);
        }
        return classpath;
    }


    /**
     * configure() must run first, because the generated CLASSPATH points at the jar it copies into
     * bin.
     */
    @Override
    public int install() throws ConfigException {
        configure();

        generateCtlScript();

        String generateScript = daemonTools.getFromMap(DaemonTools.SERVICE_REGISTER_INITD, DaemonTools.FALSE);

        if(Boolean.valueOf(generateScript)){
            generateInitScript();
        }

        return 0;
    }

    /**
     * Returns whatever ProcPB.exec returns after it runs the control script with the "start"
     * argument.
     */
    @Override
    public int start() throws ConfigException {
        String startScript = getShellScript() + getExtension();

        ArrayList<String> args = new ArrayList<String>();
        args.add("start");
        return ProcPB.exec(startScript, args);
    }

    @Override
    public int stop() throws ConfigException {
        String startScript = getShellScript() + getExtension();
        ArrayList<String> args = new ArrayList<String>();
        args.add("stop");
        return ProcPB.exec(startScript, args);
    }
 

    @Override
    public int restart() throws ConfigException {
        return 0;
    }

    /**
     * Stops first, while the script still exists, then deletes the script and the init scripts
     * even if stop reported a failure code; that code is what is returned.
     */
    @Override
    public int uninstall() throws ConfigException {
        int code = stop();
        FileUtil.deleteQuietly(getShellScript() + getExtension());

        deleteInitScript();

        return code;
    }

    /**
     * Reads the bundled daemonctl.sh template, whose lines are appended after the generated
     * variables.
     */
    private List<String> getFileContents() throws ConfigException {
        List<String> list = null;
        try{
            String resource = FileUtil.getJarResourceStatic("/daemon/daemonctl.sh");
            list = FileUtil.readFileIntoList(resource);
        }catch(IOException ioException){
          throw new ConfigException(ioException);
        }
        return list;
    }

    private String getExtension(){
        return ".sh";
    }


    @Override
    public int upgrade() throws ConfigException {
        return 0;
    }

    public void setJavaOpts(String javaOpts) {
        this.javaOpts = javaOpts;
    }

    public String getJavaOpts() {
        return javaOpts;
    }

    /**
     * RHEL 4 hosts take the binaries from the RHEL4 subdirectory; every host gets the same three
     * files in the root's bin directory, and jsvc is then marked executable.
     */
    @Override
    public int configure() throws ConfigException {
        try {
            String base = "/daemon/linux/";
             if(OsProperties.isRedHatLinux4()){
              // RHEL4
              base = base + "RHEL4/";
              logger.log(Level.INFO,"RHEL 4 detected requires lower glibc jsvc, overriding base.");
             }

            copyResource(base + "jsvc.tar.gz",serverRoot + File.separator + "bin");
            copyResource(base + "commons-daemon.jar",serverRoot + File.separator + "bin");
            copyResource(base + "jsvc",serverRoot + File.separator + "bin");

            String fileName = serverRoot + File.separator + "bin" + File.separator + "jsvc";

            FileUtil.chmod(fileName,744);

        } catch (IOException e) {
            throw new ConfigException(e);
        }
        return 0;
    }

    /**
     * Keeps the resource's own file name, so "/daemon/linux/jsvc" is copied to the root's
     * bin/jsvc.
     */
    private void copyResource(String resourceName,String destination) throws IOException {
        File resFile = new File(FileUtil.getJarResourceStatic(resourceName));
        File target = new File(destination + File.separator + resFile.getName());
        FileUtil.copyFile2(resFile.getCanonicalPath(),target.getCanonicalPath());
    }

    public static void main(String[] args) {

        Map<Object,Object> map = new HashMap<Object,Object>();
        map.put(DaemonTools.SERVER_HOME,"C:\\temp");
        try {
            XDaemon daemon = new XDaemon(map);
            daemon.configure();
        } catch (ConfigException e) {
            e.printStackTrace();
        }
    }
}
