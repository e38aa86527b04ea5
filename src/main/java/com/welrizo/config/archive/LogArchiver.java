/*
 * Gathers installer and service logs, text output and configuration files under a target directory
 * into one zip file, then deletes some of them. execute is the entry point and wraps archiveAll so
 * that nothing thrown escapes. archiveAll builds a list of wildcard paths in getArchiveList and
 * expands them through FileUtil.convertWildCard. It then drops any path containing ".lck" and zips
 * the rest into a file named by getArchiveName. cleanUp runs after a successful zip, or when the
 * expanded list is null or empty; a zip exception returns before cleanup.
 */
package com.welrizo.config.archive;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.io.ZipUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogArchiver {

	/**
	 * One logger shared by all instances, taken from the global logger of LoggingUtil.
	 */
	private static Logger logger = LoggingUtil.getGlobalLogger();
	private String targetPath;

	public LogArchiver(String targetPath) {
		this.targetPath = targetPath;
	}

	/**
	 * Catches Throwable, not just Exception, so even an Error raised while archiving is only
	 * logged as a warning and the caller carries on.
	 */
	public void execute()  {
		try {
			archiveAll();	
		} catch (Throwable e) {
			logger.log(Level.WARNING,"Failed to archive logs", e);
		}
			
	}
	
	private void archiveAll() {
		
		File fpZipDir = new File(getTargetPath());
		// The target path is made absolute before the archive name is appended, so a relative
		// target still yields a full zip path for the log and for ZipUtil.
		String fullZipFilePath = fpZipDir.getAbsolutePath() + File.separator + getArchiveName();
		logger.log(Level.FINE, "Zip full path is " + fullZipFilePath);

		String[] originalList = getArchiveList();
		String[] fileList = FileUtil.convertWildCard(originalList);
		
		ArrayList<String> lckFilterList = new ArrayList<String>();
		// With nothing matched there is nothing to zip, but control still falls through to cleanUp
		// below.
		if(fileList == null || fileList.length == 0){
			
		} else {
			for(int i=0;i<fileList.length;i++){
				// A substring test, not a suffix test: "app.log.lck" and "x.lck.txt" are both
				// dropped, while "app.log" is kept.
				if(fileList[i].indexOf(".lck") == -1){
					lckFilterList.add(fileList[i]);
				}
			}
			String[] finalList = lckFilterList.toArray(new String[lckFilterList.size()]); 
			try {
				// A zip failure is logged and cleanup is skipped, so the log files are kept
				// for a later archive.
				ZipUtil.zip(finalList, fullZipFilePath, false);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Failed to zip.", e);
				return;
			}
		}
		// Only three patterns are deleted, so archived files such as those under conf or the logs
		// subfolder stay in place.
		cleanUp();
	}
	
	private void cleanUp(){
		
		deleteFiles(getTargetPath(), "*.log");
		deleteFiles(LoggingUtil.getLogFolder(LoggingUtil.getDdiLogger()), "Welrizo*.*");
		deleteFiles(getTargetPath(), "*.txt");
	}
	
	/**
	 * Any Throwable from the deletion is swallowed, so a failure on one pattern does not stop
	 * cleanUp from trying the next.
	 */
	private void deleteFiles(String dirName, String filter){
		
		File dir = new File(dirName);
		try {
			FileUtil.deleteFiles(dir, filter);
		} catch (Throwable e) {
		}
	}
	
	private String getTargetPath() {
		return targetPath;
	}

	/**
	 * Returns wildcard paths, not real files; expansion happens later in archiveAll. The current
	 * classified data folder is added only when conf/in/classified/current.properties exists and
	 * its "current.path" value names an existing path.
	 */
	private String[] getArchiveList(){
		
		String tmpDir = FileUtil.getTmpDir();
		List<String> fileList = new ArrayList<String>();
		String confPath = getTargetPath() + File.separator + "conf";

		String classifiedPath = getTargetPath() + File.separator + "conf"
				+ File.separator + "in" + File.separator
				+ "classified";
		String classifiedFile = classifiedPath + File.separator + "current.properties";
		String currentClassifiedPath = null;

		try {
			if (FileUtil.fileExists(classifiedFile)) {
				currentClassifiedPath = PropertiesUtils.getPropertyFromFile(classifiedFile, "current.path");
				if (FileUtil.fileExists(currentClassifiedPath)) {
					fileList.add(currentClassifiedPath + File.separator + "*.properties");
					logger.fine("current data::" + currentClassifiedPath + File.separator + "*.properties");
				}
			}
		} catch (Exception e) {
			// If reading the property threw, currentClassifiedPath may still be null here, and
			// that is what gets logged.
			logger.warning("Could not capture current data folder::" + currentClassifiedPath);
		}

		fileList.add(LoggingUtil.getLogFolder(LoggingUtil.getDdiLogger()) + File.separator + "Welrizo*.txt");
		fileList.add(tmpDir + File.separator + "sqlversioncpm.txt");
		fileList.add(tmpDir + File.separator + "sqlversioncpm.txt");
		fileList.add(tmpDir + File.separator + "PreInstallCheckSQL.txt");
		// Patterns may overlap, for example "*.txt" and "Welrizo*.txt" in the same folder, so one
		// file can be matched more than once.
		fileList.add(getTargetPath() + File.separator + "*.txt");
		fileList.add(getTargetPath() + File.separator + "regsvr32*.txt");
		fileList.add(getTargetPath() + File.separator + "Welrizo*.txt");
		fileList.add(getTargetPath() + File.separator + "Welrizo*.log");
		fileList.add(getTargetPath() + File.separator + "logs" + File.separator + "*.*");
		fileList.add(getTargetPath() + File.separator + "bin" + File.separator + "install.xml");
		fileList.add(confPath + File.separator + "osgi"	+ File.separator + "logs" + File.separator + "*.txt");
		fileList.add(confPath + File.separator + "osgi"	+ File.separator + "logs" + File.separator + "*.log");
		fileList.add(confPath + File.separator + "osgi" + File.separator + "bin" + File.separator + "*.log");
		fileList.add(confPath + File.separator + "in" + File.separator + "*.*");
		fileList.add(confPath + File.separator + "in" + File.separator + "installed" + File.separator + "*.*");
		
		String[] files = fileList.toArray(new String[fileList.size()]);
		return files;
		
	}
	
	/**
	 * Prefers the run's "main.starttime" property so the name matches the rest of that run; only
	 * an empty value falls back to the current clock.
	 */
	private String getArchiveName(){
		
		String timeStamp = GenericPropertyCollector.getString("main.starttime");
		if(StringUtil.isEmpty(timeStamp)){
			timeStamp = startTime();
		}
		String archiveName = "log_" + timeStamp + ".zip";
		return archiveName;
	}

	/**
	 * The quoted h, m and s print as literal letters after hours, minutes and seconds, so the name
	 * has no colons; the month is abbreviated in the default locale.
	 */
	private String startTime(){
        long curTime =  System.currentTimeMillis();
        Date curDate = new Date( curTime );
        String pattern = "MMMdd.yyyy_HH'h'mm'm'ss's'";
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        return simple.format(curDate);
	}

	/**
	 * Calls archiveAll directly, so unlike execute, an exception here ends the program.
	 */
	public static void main(String[] args) {

		LogArchiver la = new LogArchiver("C:\\workarea\\test\\beta\\Websense");
		la.archiveAll();

	}

}
