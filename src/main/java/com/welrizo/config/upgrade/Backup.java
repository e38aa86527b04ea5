/*
 * Copies installation files aside before an upgrade and puts them back afterwards. backup reads
 * target lists from two classpath resources, copies each existing file or directory into a
 * timestamped folder under the backup directory, and saves that folder's map from original path to
 * copy as backuplist.properties, while last.bak records the folder's timestamp. restore reads
 * last.bak to find the latest folder, then copies every mapped entry back, merging INI files
 * instead of overwriting them. Copy failures are logged and skipped, so one bad entry does not
 * stop the rest.
 */
package com.welrizo.config.upgrade;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.IniFile;
import com.welrizo.config.util.io.IniFileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * The backup class does the following:
 * 
 * 1) Backs up a file from the destination machine.
 * 2) Restores a file to the destination machine.
 * 
 */
public class Backup {
    private static final String DATE_FORMAT_NOW = "yyyy-MM-dd-HH-mm-ss";
    private static final String BACKUP_RESOURCE_FILE = "/backup/backup.txt";
    private static final String ABSOLUTE_BACKUP_RESOURCE_FILE = "/backup/absolutebackup.txt";
    private static final String LAST_BACKUP = "last.bak";
    private String backedUpProperties = "backuplist.properties";
    
    private String websensehome;
    private String backupDir;
    private String backupStartTime;
    /**
     * Stays null on other platforms or when the registry lookup fails.
     */
    private String windowsHome;
    
    private static Logger logger = LoggingUtil.getGlobalLogger();
    
    public Backup(String wbsnhome) {
	websensehome = wbsnhome;
	backupDir = websensehome+ File.separator+"backup";

        if (OsProperties.isWindows()) {
            Registry reg =  RegistryFactory.getRegistry();
            try {
                windowsHome = reg.getWindowsHome();
            } catch (ServiceException e) {
                logger.log(Level.WARNING,"Failed to get windows home directory.");
            }
        }
    }
    
    public void backup() throws WelrizoInstallerException {
	try {
	    runBackup();
	} catch (IOException e) {
	    throw new WelrizoInstallerException(e);
	}
    }

    
    private void runBackup() throws IOException  {
	// Taken once per run because the same stamp names the run folder and is written into last.bak.
	backupStartTime = getDate();
	Properties props = new Properties();
	
	// First step create the directories that we need to backup
	// to 
	FileUtil.makeDirs(backupDir);
	// second make the last.bak file with the current date
	generateLastBackupFile();
	String backedUpFilesDir = backupDir +File.separator+backupStartTime;
	FileUtil.makeDirs(backedUpFilesDir);
	
	
	// now get the files that we want to backup
	List<String> listToCopy = FileUtil.readFileIntoList(this.getBackupResourceFile());
	
	List<String> expressionList = new ArrayList<String>();
	String currentFile = "";
	for (String nextFile : listToCopy) {
	    if (StringUtils.isEmpty(nextFile)) {
		continue;
	    }
	    
	    // Entries with this placeholder are resolved against windowsHome and collected so the
	    // later install-relative loop does not process them again.
	    if (StringUtils.contains(nextFile, "${windows.dir}")) {
		currentFile = this.windowsHome+StringUtils.remove(nextFile, "${windows.dir}");
		backupFile(currentFile, backedUpFilesDir, props);
		expressionList.add(nextFile);
	    }
	}
	// removeAll drops every occurrence of each collected entry, duplicates included.
	listToCopy.removeAll(expressionList);
	
	// All entries share one props map, so a source path listed twice keeps only its last copy
	// location.
	List<String> absoluteList = getAbsoluteBackups();
	if (CollectionsUtil.isNotEmpty(absoluteList))  { 
	    for (String string : absoluteList) {
		backupFile(string, backedUpFilesDir, props);
	    }
	}
	for (String nextFile : listToCopy) {
	    if(StringUtils.isNotEmpty(nextFile))   {	 
	    	// entries relative to the installation directory
	    	currentFile = websensehome + File.separator + nextFile;
	    	backupFile(currentFile, backedUpFilesDir, props);
	    }
	}
	// Saved inside the run folder, so restore can find the map from the timestamp alone.
	PropertiesUtils.savePropertiesToFile(props,backedUpFilesDir + File.separator +backedUpProperties);   
    }


    /**
     * Keeps only listed paths that exist at this moment; if the resource cannot be read the result
     * is empty and backup continues with the other lists.
     */
    private List<String> getAbsoluteBackups() {
	List<String> absoluteList = new ArrayList<String>();
	try {
	    List<String> listToCopy = FileUtil.readFileIntoList(getBackupResourceFile(ABSOLUTE_BACKUP_RESOURCE_FILE));
	    for (String string : listToCopy) {
		logger.fine("Backup:prepare::"+string);
		if(FileUtil.fileExists(string)) {
		    absoluteList.add(string);
		    logger.fine("Backup:actual::"+string);
		}
	    }
	} catch (IOException e) {
	    logger.fine("Backup build up failed to read absolute backup file. Cause::"+e.getMessage());
	} 
	return absoluteList;
    }

    
    
    /**
     * Missing sources get no props entry. Files and directories alike land in the flat run folder
     * under their own name plus a fresh stamp, e.g. notes.txt becomes notes.txt.<stamp>.
     */
    private void backupFile(String fileToCopy, String backedUpFilesDir, Properties props) {
	if (FileUtil.fileNotExists(fileToCopy))  {
	    return;
	}
	String fileName  = FilenameUtils.getName(fileToCopy);
	String destination = null;

	// if <item>notes.txt</item>
	if (new File (fileToCopy).isFile()) {
	    // back up as notes.txt.<timestamp>
        destination = backedUpFilesDir + File.separator +  fileName  +"."+getDateWithMilliseconds();
	    copyFile(fileToCopy, destination);
	} else {
        //copy directory
	    String dirName  = FilenameUtils.getName(fileToCopy);
	    destination = backedUpFilesDir + File.separator +  dirName +"."+getDateWithMilliseconds();
	    copyDirectory(fileToCopy, destination);
	}
	props.put(FileUtil.convertToNativePath(fileToCopy), FileUtil.convertToNativePath(destination));
    }

    
    private void generateLastBackupFile() throws IOException {
	if (FileUtil.fileExists(backupDir +File.separator +LAST_BACKUP)) {
	    FileUtil.deleteFile(backupDir +File.separator +LAST_BACKUP);
	}
	File lastBack = new File(backupDir, LAST_BACKUP);
	// The first line is a header; restore reads the stamp from the second line, so this two-line
	// layout must be kept.
	FileUtils.writeStringToFile(lastBack, "#YYYY-MM-DD-hh-mm-ss\n"+backupStartTime);
    }

    private String getDate() {
	Calendar cal = Calendar.getInstance();
	 SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	 return(sdf.format(cal.getTime()));
    }
    
    private String getDateWithMilliseconds() {
	   try {
		// Keeps successive stamps at least 10 ms apart, since same-named items from different
		// folders share one flat run folder and differ only by this suffix.
		Thread.sleep(10);
	} catch (InterruptedException e) {
		//just ignore
	}
    return Util.getDateForBackup();
    }
    public void restore() throws WelrizoInstallerException {
	try {
	
	    // first find the last backed up items
	    List lineList = FileUtils.readLines(new File(backupDir +File.separator+LAST_BACKUP));
	    // Index 1 is the stamp written after the header line; a last.bak with fewer than two lines
	    // makes get throw.
	    String lastBackup = (String) lineList.get(1);
	    Properties props = new Properties();
	    props.load(new FileInputStream(new File(backupDir +File.separator+lastBackup+File.separator+backedUpProperties)));
	    

	    String source = "";
	    String dest = "";
	    for (Map.Entry<Object,Object> mapEntry : props.entrySet()) {
		// The map is read in reverse: the stored value is the backup copy and the key is the
		// original location to write back.
		source = (String) mapEntry.getValue();
		dest = (String) mapEntry.getKey();
		logger.fine("Source::"+source+"::target::->"+dest);
		if (new File(source).isFile()) {
		    // INI files with at least one section are merged into the current destination rather
		    // than copied over it.
		    if (isIniFile(source)) {
			iniMerge(source, dest);
		    } else {
			copyFile(source, dest);
		    }
		} else {
		    copyDirectory(source, dest);
		}
	    }
	} catch (FileNotFoundException e) {
	    throw new WelrizoInstallerException(e);
	} catch (IOException e) {
	    throw new WelrizoInstallerException(e);
	}
    }

    private void iniMerge(String source, String dest) {
	try {
	    logger.fine("Merge :: " + source + " to -> " + dest);
	    IniFileUtil.merge(source, dest);
	} catch (Throwable e) {
	    logger.fine("Failed to copy::"+source+" to ::"+dest+" :: Cause :: "+e.getMessage());
	} 
    }


    private void copyFile(String source, String dest) {
	try {
	    logger.fine("Copy :: " + source + " to -> " + dest);
	    FileUtil.copyFile(source, dest);
	} catch (Throwable e) {
	    logger.fine("Failed to copy::"+source+" to ::"+dest+" :: Cause :: "+e.getMessage());
	} 
    }


    private void copyDirectory(String source, String dest) {
	try {
	    logger.fine("Copy :: " + source + " to -> " + dest);
	    // Unlike copyFile, only IOException is caught here; other errors reach the caller of
	    // restore.
	    FileUtil.copyDirectory(source, dest);
	} catch (IOException e) {
	    logger.fine("Failed to copy::"+source+" to ::"+dest+" :: Cause :: "+e.getMessage());
	} 
    }

    private String getBackupResourceFile()  {
    	String name = BACKUP_RESOURCE_FILE;
    	return getBackupResourceFile(name);
    }
    
    /**
     * Extracts the classpath resource into a unique temporary directory and returns its absolute
     * path, because the list readers work on file paths.
     */
    private String getBackupResourceFile(String fileName)  {
        ClassLoader loader = Backup.class.getClassLoader();
        File destination = FileUtil.getWelrizoTempDirPathUnique();
        File resourceFile = FileUtil.getClassPathResource(fileName, destination, loader);
        return resourceFile.getAbsolutePath();
    }
    
    
    private boolean isIniFile(String name){
        // Matches .ini anywhere in the lower-cased name, e.g. setup.INI.old; the file then counts
        // only if it parses with at least one section, and a read error yields false so it is
        // copied plainly.
        if (name.toLowerCase().contains(".ini")) {
            try{
                IniFile iniFile = new IniFile(name, false, false);
                String[] subjects = iniFile.getSubjects();
                if (subjects.length > 0){
                    return true;
                }else{
                    return false;
                }
            }catch(IOException e){
                return false;
            }
        }
        return false;
    }

	public static void main(String[] args) throws IOException {
	}

}
