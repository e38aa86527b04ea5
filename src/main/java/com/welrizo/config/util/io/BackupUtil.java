package com.welrizo.config.util.io;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This Class will do procedure backup and restore to the target file path
 * An example how to use it:
 * <p>File wseDir = new(wseInstallPath);
 * <p>File backupDir = new(wseBackupPath);
 * <p>String files[] = {wseVersionFileName, wseInstallationLogFileName, iniFileName};
 * <p>BackupUtil bu = new BackupUtil(files, wseDir, backupDir);
 * <p>bu.backup();
 */
public class BackupUtil {
	private HashMap backupMap = new HashMap();
	private File targetDir;
	private File destDir;
	
	/**
	 * Constructor
	 * 
	 * @param backupList String array of file name to be copied 
	 * @param targetDir	the target directory
	 * @param destDir   the destination directory
	 * @throws IOException
	 */
	public BackupUtil(String[] backupList, File targetDir, File destDir) 
			throws IOException {
		this.targetDir = targetDir;
		this.destDir = destDir;
		// Every listed name starts with no explicit destination (null value), so moveFiles falls
		// back to destDir plus the name. A duplicate name collapses into one entry; a null array
		// throws NullPointerException here.
		for (int i=0; i < backupList.length; i++) {
			backupMap.put(backupList[i], null);
		}
	}
	
	/**
	 * Copy the files listed to the destDir directory 
	 * from the original directory
	 *
	 * @throws IOException when a file cannot be copied
	 */
	public void backup() throws IOException {
		boolean isRestoreMode = false;
		moveFiles(isRestoreMode);
	}

	
	/**
	 * Copy files listed back to the original directory from destDir
	 *
	 * @throws IOException when a file cannot be copied
	 */
	public void restore() throws IOException {
		boolean isRestoreMode = true;
		moveFiles(isRestoreMode);
	}
	
	/**
	 * Set an explicit destination path for a listed file
	 * 
	 * @param relativeTargetPath file name as given in the backup list
	 * @param destinationFilePath full path the file is copied to
	 */
	public void overWriteRestorePath(String relativeTargetPath, String destinationFilePath) {
		// Only names given to the constructor can be redirected; unknown names are logged and
		// ignored rather than added.
		if (backupMap.containsKey(relativeTargetPath)) {
			backupMap.put(relativeTargetPath, destinationFilePath);
		}
		else {
			Logger.global.log(Level.WARNING, "File path given does not exists in the file mappping...");
		}
	}
	
	/**
	 * Remove a file from the list of files to be copied
	 * 
	 * @param relativeTargetPath file name as given in the backup list
	 */
	public void removeFromRestoreMapping(String relativeTargetPath) {
		if (backupMap.containsKey(relativeTargetPath)) {
			backupMap.remove(relativeTargetPath);
		}
		else {
			Logger.global.log(Level.WARNING, "File path given does not exists in the restore mappping...");
		}
	}
	
	/**
	 * Begin to copy files from one directory to another
	 * 
	 * @param inRestoreMode
	 * 		is in the restore mode
	 */
	private void moveFiles(boolean inRestoreMode) throws IOException {
		// Iteration follows HashMap order, not the order of the backup list, so copies happen in
		// no fixed sequence.
		Set fileSet = backupMap.entrySet();
		Iterator iter = fileSet.iterator();
		while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String targetDir = "";
			String destDir = "";
			try {
				// Depending on restore mode
				// set target dir and destination dir
				// before moving files
				if (inRestoreMode) {
					// In restore mode the roles swap: files are read from destDir and written into
					// targetDir.
					targetDir = this.destDir.getCanonicalPath();
					destDir = this.targetDir.getCanonicalPath();		
				} else {
					targetDir = this.targetDir.getCanonicalPath();
					destDir = this.destDir.getCanonicalPath();						
				}
			}
			catch (IOException e) {
				// A failure to resolve either directory stops the whole run, leaving any entries
				// not yet reached uncopied.
				Logger.global.log(Level.SEVERE, "Fail to get full directory path", e);
				// Abort the copy files process 
				return;
			}
				
			String fileName = (String) entry.getKey();
			String targetFilePath = "";
			String destFilePath = (String) entry.getValue();
			
			targetFilePath = targetDir + File.separator + fileName;
			// Use the default destination unless restoring with an explicit path set
			if (destFilePath == null || !inRestoreMode)
				destFilePath = destDir + File.separator + fileName;

			try {
				File targetFp = new File(targetFilePath);
				File destFp = new File(destFilePath);
				Logger.global.log(Level.FINE, "moving file from " + 
						targetFilePath + " to " + destFilePath);
				
				// A missing source is only logged; the remaining entries are still processed.
				if (targetFp.exists()) {
					if (targetFp.isDirectory()) {
						FileUtil.copyDirectory(targetFp.getCanonicalPath(), 
								destFp.getCanonicalPath(), true);					
					}
					else {
						FileUtil.copyFile(targetFp.getCanonicalPath(), 
							destFp.getCanonicalPath());							
					}
				}
				else
					Logger.global.log(Level.WARNING,
							"File: " + targetFilePath + " does not exists");
			}
			catch (IOException e) {
				// A failed copy is logged and passed on to the caller, which stops the run.
				Logger.global.log(Level.SEVERE, "Fail to move file from " + 
						targetFilePath + " to " + destFilePath, e);
				throw e;
			}
		}
	}

	/**
	 * Set the target directory
	 * @param dir path to target directory
	 */
	public void setTargetDir(File dir) {
		// Takes effect on the next backup or restore call, since moveFiles reads the field each
		// time.
		targetDir = dir;
	}
}
