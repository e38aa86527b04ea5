package com.welrizo.config.util.io;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.misc.WSFormatter;
import com.welrizo.config.util.misc.WsFormat;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Sets up four anonymous file loggers in a static block. It also sends records from the "global"
 * and "wbsn" named loggers into the config log.
 */
public class LoggingUtil {
	private static final String DEFAULT_CONFIG_LOGGER_NAME = "wbsn.config";
	private static final String DEFAULT_DDI_LOGGER_NAME = "wbsn.config.ddi";
	private static final String DEFAULT_OSGI_LOGGER_NAME = "wbsn.config.osgi";
	private static Logger configLogger ; // java.util.Logging
	private static Logger osgiLogger ; // java.util.Logging
	private static Logger ddiLogger ; // java.util.Logging
	private static Logger wiffleLogger ; // java.util.Logging
	

	public static final String DEFAULT_DDI_FILE = "WelrizoDataDrivenOutput";
	public static final String DEFAULT_OSGI_LOG_FILE = "WelrizoOsgiOutput";
	public static final String DEFAULT_CONFIG_LOG_FILE = "WelrizoConfigOutput";
	public static final String DEFAULT_WIFFLE_LOG_FILE = "WelrizoPolicyServerCommunication";
	
	
	public static Logger getConfigLogger() {
		return configLogger;
	}


	public static Logger getDdiLogger() {
		return ddiLogger;
	}


	public static Logger getOsgiLogger() {
		return osgiLogger;
	}


	public static Logger getWiffleLogger() {
		return wiffleLogger;
	}


	static {
        // The system temp directory, unless the logs.dir property names a directory that already
        // exists; getLogFolder reports the one chosen.
        String logDir = System.getProperty("java.io.tmpdir");
        String propertyValue = getProperty("logs.dir");
        
        if (propertyValue != null && propertyValue.length() > 0) {
            File fp = new File(propertyValue);
            if (fp.exists()) {
                logDir = fp.getAbsolutePath();
            }
        }
        
        ddiLogger = createFileLogger(logDir, DEFAULT_DDI_FILE, "Data Driven Mode / Silent Installer Output");
        osgiLogger = createFileLogger(logDir, DEFAULT_OSGI_LOG_FILE, "OSGI Output");
        configLogger = createFileLogger(logDir, DEFAULT_CONFIG_LOG_FILE, "Configuration data");
        wiffleLogger = createFileLogger(logDir, DEFAULT_WIFFLE_LOG_FILE, "Welrizo Policy Server Communication Log");
        
        // add the copy loggers to parent loggers.
        configGlobalFileLogger();
 	}


	private static String getProperty(String key) {
		String propertyValue = "";
		
		// System.getProperty may throw a SecurityException. In that case the caller gets "".
		try {
			propertyValue = System.getProperty(key);
		} catch (Exception ex) {
			propertyValue = "";
		}
		
		return propertyValue;
	}

	/**
	 * Switches the logging directory from its current location to the specified directory.
	 * @param logger logger whose file handlers are moved
	 * @param logDir
	 */
	public static void switchLogDir(Logger logger, String logDir) {
	    // Each ProxyHandler is replaced by a new handler that uses the same file base name in
	    // logDir. The new one is added before the old one is removed, so no record is lost in
	    // between. An IOException keeps the old handler.
	    Handler[] handlers = logger.getHandlers();
	    for (Handler handler : handlers) {
            if (handler instanceof ProxyHandler) {
                ProxyHandler fileHandler;
                try {
                    fileHandler = (ProxyHandler) handler;
                    Handler newHandler = getFileLogger(logDir, fileHandler.fileName);
                    logger.addHandler(newHandler);
                    logger.removeHandler(fileHandler);
                    fileHandler.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
	    }
	}

	

	/**
	 * Builds the header written at the top of a log.
	 * @return header text
	 */
	private static String getHeaderInfo(String title) {
		
		long curTime = System.currentTimeMillis();
		Date curDate = new Date (curTime);
		String sep = WsFormat.getInstance().getLineSeparator();
		StringBuffer sb = new StringBuffer();
		
		sb.append(sep+"*******************************************************");
		sb.append(sep+title+sep);
		sb.append("Current Time:"+curDate+sep);
		sb.append("OS: "+System.getProperty("os.name")+" "+System.getProperty("os.version")+" "+  System.getProperty("sun.os.patch.level")+sep);
		sb.append("*******************************************************");
		
		return sb.toString();
			
	}

	
	/**
	 * Creates a logger writing to a rotating file in the given directory.
	 * @return the new logger
	 */
	public static Logger createFileLogger(String logDir, String logFile, String loggerTitle) {
		// The logger is anonymous and does not use parent handlers, so records go only to its own
		// file. If opening the file fails, the logger has no handler and the header is dropped.
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false); // turn off global logging
		try {
			logger.setLevel(Level.ALL);
			logger.addHandler(getFileLogger(logDir, logFile));
		} catch (IOException ioe) {
		}
		String installerHeader = getHeaderInfo(loggerTitle);
		logger.info(installerHeader);
		return logger;
	}

	
	/**
	 * Convenience routine for writing out a data driven mode error message
	 * @param msg error message
	 * @param propertyName indicates which property (ddi.xml) is missing or invalid
	 */
	public static void dataDrivenLog(String msg, String propertyName){
		getDdiLogger().log(Level.CONFIG, msg, propertyName);
	}
	
	
	
	/**
	 * Convenience routine for writing out a data driven mode error message
	 * @param msg error message
	 */
	public static void dataDrivenLog(String msg){
		getDdiLogger().config(msg);
	}
	
	

	/**
	 * Reports the log directory
	 * @return log directory
	 */
	public static String getLogFolder(Logger logger) {
		String logDir = null;
		Handler[] handlers = logger.getHandlers();
		for (Handler handler: handlers) {
			if (handler instanceof ProxyHandler) {
				ProxyHandler fileHandler = (ProxyHandler) handler;
				logDir = fileHandler.dirName;
			}
		}
		if (logDir == null || !new File(logDir).exists()) {
			logDir = FileUtil.getWelrizoTempDir().getAbsolutePath();
			File dir = new File(logDir);
			if (!dir.exists()){
				dir.mkdirs();
			}
		}
		return logDir;
	}
	

	/**
	 * Get the global logger.  While we have multiple loggers, in the interest of consistency,
	 * this routine will return configLogger since it is used the majority of the time.
	 * @return global logger
	 */
	public static Logger getGlobalLogger(){
		return getConfigLogger();
	}

	
	/**
	 * Configures global logging to go to the console.
	 */
	public static void configGlobalConsoleLogger(){
		ConsoleHandler consoleHandle = new ConsoleHandler();
		consoleHandle.setFormatter(new WSFormatter());
		consoleHandle.setLevel(Level.ALL);
		Logger.getLogger("global").setLevel(Level.ALL);
		Logger.getLogger("global").addHandler(consoleHandle);
	}


	/**
	 * Configures global logging to go to a file.
	 */
	public static void configGlobalFileLogger() {
        // Existing handlers on "global" and "wbsn" are removed so their records are copied once
        // into the config log. They do not also reach the console.
        Logger globalLogger = Logger.getLogger("global");
        globalLogger.setUseParentHandlers(false);
        globalLogger.setLevel(Level.ALL);
        for (Handler handler: globalLogger.getHandlers()) {
            globalLogger.removeHandler(handler);
        }
        globalLogger.addHandler(new CopyLogHandler());

        Logger wbsnLogger = Logger.getLogger("wbsn");
        wbsnLogger.setUseParentHandlers(false);
        wbsnLogger.setLevel(Level.ALL);
        for (Handler handler: wbsnLogger.getHandlers()) {
            wbsnLogger.removeHandler(handler);
        }
        wbsnLogger.addHandler(new CopyLogHandler());

    }



	/**
	 * Write an error message to the log, preceded by the caller's location. 
	 * @param msg messages
	 */
	public static void logError (String msg, Throwable throwable) {

		Throwable ex = new Throwable();
		String callerClassName = "";
		String callerMethodName = "";
		int callerLineNum = 0;

		// Element 0 is this method and element 1 is its direct caller.
		StackTraceElement ste = ex.getStackTrace()[1]; 
		if (ste != null) {
			callerClassName = ste.getClassName();
			callerMethodName = ste.getMethodName();
			callerLineNum = ste.getLineNumber();

			String callTrace = "error origin::" + callerClassName + "::"
					+ callerMethodName + "::" + callerLineNum;
			getConfigLogger().severe(callTrace);
		}

		getConfigLogger().log(Level.SEVERE, msg, throwable);

	}


	/**
	 * Write a message to the log, preceded by the caller's location. 
	 * @param msg messages
	 */
	public static void logMessage(String msg) {
		Throwable ex = new Throwable();
		String callerClassName = "";
		String callerMethodName = "";
		int callerLineNum = 0;

		StackTraceElement ste = ex.getStackTrace()[1]; 

		if (ste != null) {
			callerClassName = ste.getClassName();
			callerMethodName = ste.getMethodName();
			callerLineNum = ste.getLineNumber();

			String callTrace = "log origin::" + callerClassName + "::"
					+ callerMethodName + "::" + callerLineNum;
			getConfigLogger().fine(callTrace);

		}

		getConfigLogger().log(Level.FINE, msg);

	}

	/**
	 * Logs up to ten stack frames leading to this call
	 * @param msg label
	 */
	public static void logTracer(String msg) {
		Throwable ex = new Throwable();
		String callerClassName = "";
		String callerMethodName = "";
		int callerLineNum = 0;

		StackTraceElement[] stes = ex.getStackTrace();
		StackTraceElement ste = null;
		// We will only log 10 deep of stack traces - set flag
		int tenDeep = 0;

		for (int x = 0; x < stes.length; x++) {

			ste = stes[x];
			if (ste != null) {
				callerClassName = ste.getClassName();
				callerMethodName = ste.getMethodName();
				callerLineNum = ste.getLineNumber();

				String callTrace = "log origin::" + callerClassName + "::"
						+ callerMethodName + "::" + callerLineNum;
				getConfigLogger().fine(callTrace);

				// Stops after 10 frames. Frame 0 is logTracer itself.
				if (++tenDeep > 9) {
					x = stes.length; // we have 10 levels deep, break.
				}
			}
		}
		// log the original message as well
		getConfigLogger()
				.log(Level.FINE, msg);
	}

	
	/**
	 * Appends a timestamped warning to the collected installer warning message
	 * and flags that a warning occurred.
	 * @param s
	 */
	public static void logWarning(String s) {

		long curTime = System.currentTimeMillis();
		Date curDate = new Date(curTime);
		String sep = WsFormat.getInstance().getLineSeparator();
		String existingMsg = GenericPropertyCollector
				.getString("main.warningmsg");
		String msg = "";
		GenericPropertyCollector.setBoolean(
				"main.installerwarning", true);
		// Starts with a line separator, so each warning lands on its own line.
		msg = existingMsg + sep + curDate + ":" + " " + s;

		GenericPropertyCollector.setString("main.warningmsg", msg);

	}

	

	private static Handler getFileLogger(String dir, String file) throws IOException {
	    // "%g" is the rotation number. Each file is capped at 10 MB, up to 10 files are kept
	    // (WelrizoConfigOutput0.txt through WelrizoConfigOutput9.txt), and old files are
	    // overwritten instead of appended to.
	    String filePattern = dir + "/" + file
                + "%g.txt";
        int size = 10 * 1024 * 1024;
        FileHandler fileHandle = new FileHandler(filePattern, size, 10,
                false);
        fileHandle.setFormatter(new WSFormatter());
        fileHandle.setLevel(Level.ALL);
        return new ProxyHandler(dir, file, fileHandle);
	}
	
	/**
	 * Re-logs only the level, source and raw message into configLogger. Parameters and any
	 * throwable are dropped.
	 */
	static class CopyLogHandler extends Handler {
        @Override
        public void publish(LogRecord record) {
            configLogger.logp(record.getLevel(), 
                    record.getSourceClassName(), record.getSourceMethodName(), record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() throws SecurityException {
        }
	    
	}
	
	
	/**
	 * Wraps a file handler and remembers its directory and base name, so switchLogDir and
	 * getLogFolder can read them. A null handler is replaced by a temp-dir file handler or the
	 * console.
	 */
	static class ProxyHandler extends Handler
	{
	    private String dirName;
	    private String fileName;
	    private Handler target;
	    
	    ProxyHandler(String dirName, String fileName, Handler handler){
	        this.dirName = dirName;
	        this.fileName = fileName;
	        this.target = initHandler(handler);
	    }
	    
        @Override
        public void publish(LogRecord record) {
            target.publish(record);
        }

        @Override
        public void flush() {
            target.flush();
        }

        @Override
        public void close() throws SecurityException {
            target.close();
        }
        
        private Handler nullSafeHandleGetter(){
            return target == null ? initHandler(target) : target;
        }
        
        private Handler initHandler(Handler handler){
            if (handler == null){
                try {
                    handler = getFileLogger(FileUtil.getTmpDir(), DEFAULT_CONFIG_LOG_FILE);
                }
                catch (Throwable e) {
                    // no file can be written, fall back to the console
                    handler = new ConsoleHandler();
                }
            }
            return handler;
        }
	}


}
