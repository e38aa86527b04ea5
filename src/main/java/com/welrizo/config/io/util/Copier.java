/*
 * Copies or deletes directories and files as described by a bundled properties descriptor, mapping
 * paths under a source folder to paths under a target folder. The constructor loads the
 * descriptor. copy and delete each build a directory map with parseDirs and then a file map with
 * parseFiles. Both maps draw on getCopyDescriptor, which combines the current OS section with the
 * shared section. Directories are handled before files, and a failing entry is logged and skipped
 * so the remaining entries still run.
 */
package com.welrizo.config.io.util;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.io.copier.DefaultFileCopier;
import com.welrizo.config.io.copier.FileCopier;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.io.WildFilenameFilter;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * =============================================================================
 * 
 * Generic Class Copiers
 * 
 * =============================================================================
 */
public class Copier {

	private FileCopier fileCopier;
	private Properties properties;
	private static Logger logger = LoggingUtil.getGlobalLogger();

	public Copier(FileCopier fileCopier, String copyDescriptor) throws ConfigException {
		// A null fileCopier falls back to DefaultFileCopier.
		if (fileCopier == null) {
			this.fileCopier = new DefaultFileCopier();
		} else {
			this.fileCopier = fileCopier;
		}
		
		// getProperties turns a load IOException into an empty set, so an unreadable descriptor
		// ends in the same ConfigException as an empty one.
		this.properties = getProperties(copyDescriptor);
		if (isEmpty(this.properties)) {
			throw new ConfigException("Cannot process empty copy descriptor");
		}
	}

	/**
	 * 
	 * @param baseDir	When in insallation - should be thename of the source extract folder
	 * @param targetPath	When in install - should be <InstallDir>/Welrizo
	 */
	public void copy(String baseDir, String targetPath) {
		// add support for dirs first
		Map<String, String> dirMap = null;
		try {
			// parseDirs throws when baseDir is empty or missing. The empty map lets the method
			// still reach the file step, which then logs the missing source.
			dirMap = parseDirs(baseDir, targetPath);
		} catch (ConfigException e) {
			dirMap = new HashMap<String, String>();
			LoggingUtil.getGlobalLogger().log(Level.WARNING, "Failed to copy directory", e);
		}
		
		for (Map.Entry<String, String> mapEntry : dirMap.entrySet()) {
			try {
				String src = mapEntry.getKey();
				String dest = mapEntry.getValue();
				// The destination folder is created before copyDirectory writes into it.
				if (!FileUtil.fileExists(dest)) {
					FileUtil.makeDirs(dest);
				}
				LoggingUtil.getGlobalLogger().log(Level.FINE, "Copy directory: " + src + " :: " + dest);
				this.fileCopier.copyDirectory(src, dest);

			} catch (Throwable e) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING,"Failed to copy directory", e);
			}
		}
		
		Map<String, String> map = null;
		try {
			// Any Throwable here, not only ConfigException, yields an empty file map. One bad
			// entry therefore drops every file copy, while the directory copies above have already
			// run.
			map = parseFiles(baseDir, targetPath);
		} catch (Throwable e) {
			map = new HashMap<String, String>();
			Copier.logger.log(Level.WARNING, "Failed to copy file", e);
		}

		// A missing baseDir leads to the warning below rather than silently doing nothing with the
		// empty map.
		if (FileUtil.fileExists(baseDir)) {
			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				Copier.logger.fine("File copy=" + mapEntry.getKey() + "::" + mapEntry.getValue());
				try {
					this.fileCopier.copyFile(mapEntry.getKey(), mapEntry.getValue());
				} catch (Throwable e) {
					Copier.logger.log(Level.WARNING, "Failed to copy file", e);
				}
			}
		}else{
			Copier.logger.warning("Source directory " + baseDir + " does not exist");
		}
	}

	/**
	 * Returns a map lookup ready for separator conversion
	 * 
	 * @param baseDir
	 * @param targetDir
	 * @return
	 * @throws ConfigException
	 */
	private Map<String, String> parseFiles(String baseDir, String targetDir) throws ConfigException {
		// Same guard as parseDirs; copy and delete turn this exception into an empty map.
		if (StringUtils.isEmpty(baseDir) || FileUtil.fileNotExists(baseDir)) {
			throw new ConfigException();
		}
		
		String descriptorName = "files";
		Map<String,String> map = getCopyDescriptor(descriptorName);
		Map<String,String> targetMap = new HashMap<String, String>();
		Set<Map.Entry<String,String>> entrySet = map.entrySet();
		
		for (Map.Entry<String,String> mapEntry : entrySet) {
			// One descriptor key may list several comma-separated patterns that all share a single
			// destination folder.
			String[] entries = mapEntry.getKey().split(",");
			for (String currentEntry : entries){ 
				String currentValue = mapEntry.getValue();
				String wildCard = currentEntry;
				String path = "";
				if (currentEntry.contains("/")){
					wildCard=currentEntry.substring(currentEntry.lastIndexOf("/")+1, currentEntry.length());
					path=File.separator + currentEntry.substring(0, currentEntry.lastIndexOf("/"));
				}
				
				
				WildFilenameFilter wff = new WildFilenameFilter(wildCard); 
				String finalPath = baseDir + path;
				
				File dir = new File(finalPath);
				// list returns null when finalPath is not a readable directory. The check below
				// turns that into an empty list, so a missing subfolder is skipped quietly.
				String[] fileList = dir.list(wff);
				
				Copier.logger.fine("Processing:: " + baseDir +" :: " +  finalPath + " :: filter("+wildCard+")");
				
				if (ArrayUtils.isEmpty(fileList)) {
					fileList = new String[0];
				}
				for (String fileName: fileList){
					
					String src = FilenameUtils.normalize(finalPath + File.separator + fileName);
					
					String filename = "";
					// An empty destination value puts files straight under targetDir. With the
					// value "bin", a matched "a.jar" goes to targetDir/bin/a.jar.
					if (StringUtil.isNotEmpty(currentValue)){	
						filename = targetDir + File.separator + currentValue + File.separator + fileName;
					}else{
						filename = targetDir + File.separator + fileName;
					}
					
					String dest = FilenameUtils.normalize(filename);
					
					LoggingUtil.getGlobalLogger().fine(src + " :: " + dest);
					// The map is keyed by source path, so a file matched by two patterns keeps
					// only the destination put last.
					targetMap.put(src, dest);
				}
			}
		}	
		return targetMap;
	}

	/**
	 * Returns a map lookup ready for separator conversion
	 * 
	 * @param baseDir
	 * @param targetDir
	 * @return
	 * @throws ConfigException
	 */
	private Map<String, String> parseDirs(String baseDir, String targetDir) throws ConfigException {
		if (StringUtils.isEmpty(baseDir) || FileUtil.fileNotExists(baseDir)) {
			throw new ConfigException();
		}

		String descriptorName = "dirs";
		Map<String, String> map = getCopyDescriptor(descriptorName);
		Map<String, String> targetMap = new HashMap<String, String>();

		for (Map.Entry<String, String> mapEntry : map.entrySet()) {
			
			String[] sources = mapEntry.getKey().split(",");
			for (String src : sources){
				// Sources are relative to baseDir, and each directory keeps its last name under
				// the destination. For example, "web/images" with the value "site" maps
				// baseDir/web/images to targetDir/site/images.
				src = FilenameUtils.normalize(baseDir + File.separator + src);
				String fileName = FilenameUtils.getName(src);
				// An empty value leaves a doubled separator, which normalize merges, so the folder
				// lands directly under targetDir.
				String dest = FilenameUtils.normalize(targetDir + File.separator + mapEntry.getValue() + File.separator + fileName);
				
				LoggingUtil.getGlobalLogger().fine(src + " :: " + dest);
				targetMap.put(src, dest);
			}
		}
		return targetMap;
	}

	private Map<String, String> getCopyDescriptor(String descriptorName) {
		Properties internalProperties = this.properties;
		Properties properties = getCopyProperties(descriptorName, internalProperties);

		Map<String, String> map = new HashMap<String, String>();

		for (Map.Entry<Object, Object> mapEntry : properties.entrySet()) {
			String entryValue = (String) mapEntry.getValue();
			String[] temp = entryValue.split(":");
			if (temp.length == 0) {
				continue;
			}
			// A value without a colon maps to an empty destination, and text after a second colon
			// is ignored. A value made only of colons splits into nothing and is dropped. When two
			// values name the same sources, the one iterated last wins.
			if (temp.length == 1) {
				map.put(temp[0], "");
			} else {
				map.put(temp[0], temp[1]);
			}
		}
		return map;
	}

	private Properties getCopyProperties(String descriptorName, Properties internalProperties) {
		// Read in os specific properties first
		String descriptorOS = descriptorName + "." + OsProperties.getCurrentOsName();
		// Section keys carry a prefix such as "files.<os name>" or "dirs.shared", where the OS
		// name comes from OsProperties.getCurrentOsName().
		Properties properties = PropertiesUtils.getPrefixedProperties(internalProperties, descriptorOS);

		// Now read in the shared/common properties
		String descriptorShared = descriptorName + "." + "shared";
		Properties sharedProperties = PropertiesUtils.getPrefixedProperties(internalProperties, descriptorShared);
		
		// The shared entries go to mergeProperties together with the OS-specific set, and that
		// OS-specific object is what is returned.
		PropertiesUtils.mergeProperties(sharedProperties, properties);
		return properties;
	}

	private Properties getProperties(String propertiesFile) {
		Properties properties = new Properties();
		try {
			// On IOException the empty Properties created above is returned, which the constructor
			// then rejects.
			properties = PropertiesUtils.getInternalProperties(propertiesFile);
		} catch (IOException e) {
			LoggingUtil.getGlobalLogger().warning(propertiesFile + " cannot be loaded");
		}
		return properties;
	}

	public static boolean isEmpty(Properties properties) {
		// Null counts as empty, so a null from the loader is rejected as well.
		return (properties == null || properties.size() == 0);
	}

	/**
	 * Undoes copy: the same descriptor maps are built, but only their destinations are deleted.
	 * The file map comes from listing the source folder, so baseDir must still exist; if it does
	 * not, nothing is deleted.
	 */
	public void delete(String baseDir, String targetPath) {
		Map<String, String> dirMap = null;
		try {
			dirMap = parseDirs(baseDir, targetPath);
		} catch (ConfigException e) {
			dirMap = new HashMap<String, String>();
			logger.log(Level.WARNING,"No Dirs parsed",e);
		}

		for (Map.Entry<String, String> mapEntry : dirMap.entrySet()) {
			try {
				String src = mapEntry.getKey();
				String dest = mapEntry.getValue();
				LoggingUtil.getGlobalLogger().log(Level.FINE, "DeleteDir::" + dest);
				// Whole destination directories are removed, and the source side is never touched.
				this.fileCopier.deleteDirectory(dest);
			} catch (Throwable e) {
				LoggingUtil.getGlobalLogger().log(Level.WARNING,"Failed to delete directory", e);
			}
		}
		
		Map<String, String> map =null;
		try{
			map	= parseFiles(baseDir, targetPath);
		} catch (Throwable e) {
			map = new HashMap<String, String>();
			logger.log(Level.WARNING,"No Files parsed",e);
		}
			
		// Files are deleted only when targetPath exists, whereas the directory deletions above run
		// without this check.
		if (FileUtil.fileExists(targetPath)) {
			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				logger.fine("DeleteFile::" + mapEntry.getValue());
				try {
					this.fileCopier.deleteFile(mapEntry.getValue());
				} catch (Throwable e) {
					Copier.logger.log(Level.WARNING,"Failed to delete file",e);
				}
			}
		}else{
			logger.warning("Source directory " + targetPath + " does not exist");
		}
	}

	/**
	 * Prints the directory and file mappings that a descriptor produces for a fixed local path,
	 * without copying anything.
	 */
	public static void main(String[] args) {
		String targetPath = "C:\\work\\test\\telluride\\Websense";
		String baseDir = targetPath;

		try {
			Copier copier = new Copier(new DefaultFileCopier(), "xerox/explorer.properties");
			Map<String, String> map = copier.parseDirs(baseDir, targetPath);

			for (Map.Entry<String, String> mapEntry : map.entrySet()) {
				System.out.println("key:" + mapEntry.getKey() + " :: " + mapEntry.getValue());
			}

			Map<String, String> mapFiles = copier.parseFiles(baseDir, targetPath);
			for (Map.Entry<String, String> mapEntry : mapFiles.entrySet()) {
				System.out.println("key:" + mapEntry.getKey() + " :: " + mapEntry.getValue());

			}

		} catch (ConfigException e) {
			e.printStackTrace();
		}
	}
}
