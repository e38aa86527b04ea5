/*
 * Keeps the install bookkeeping files under the target directory's conf folder, and builds every
 * path from the target path through osgiConfPath and getDataPath. saveData writes the collected
 * properties into conf/in and then merges each top-level properties file there into conf/restore.
 * classifyData folds the configuration order into installed-components.properties, copies the
 * conf/in properties files into a snapshot folder under conf/in/classified, deletes them from
 * conf/in and records that folder in current.properties. The methods that edit the
 * conf/WelrizoDaemon line list return at once on Windows, and most failures are logged as warnings
 * rather than thrown.
 */
package com.welrizo.config.install;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.install.data.DependencyDataManager;
import com.welrizo.config.install.modules.ModuleUtil;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.WelrizoComponentsProperties;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * Reads and writes install bookkeeping under <target>/conf: the properties data in conf/in, the
 * restore copies in conf/restore, the classified snapshots, and the Unix daemon list file
 * conf/WelrizoDaemon.
 */
public class InstallerDataManager {

    /**
     * Root of every path this class builds. It is set by the constructor and can be replaced
     * through setTargetPath, which moves all derived paths at once.
     */
    private String m_targetPath;
    /**
     * Path of setup.xml directly in the target directory, set in the constructor and read only by
     * fileExists.
     */
    private String xmlFileName = "";
    /**
     * Names appended to the conf paths built below; the daemon list and the configuration order
     * file are plain file names, while the restore name is a folder.
     */
    private static final String WELRIZO_DAEMONS = "WelrizoDaemon";
    private static final String CONFIGURATION_ORDER = "configuration-order.properties";
    private static final String RESTORE = "restore";
    
    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Rejects a missing target directory, so every later path is built on an existing root; the
     * conf subfolders are created only as the save methods need them.
     */
    public InstallerDataManager(String targetPath) throws WelrizoInstallerException {
        if (!FileUtil.fileExists(targetPath)) {
            throw new WelrizoInstallerException("Target directory does not exist");
        }
        xmlFileName = targetPath + File.separator + "setup.xml";
        setTargetPath(targetPath);
    }

    public void saveData() {
        
        // Order matters here: dependencies are attached before PropertiesUtils.saveData writes
        // conf/in, and the restore point is built from the files just written, so it reflects this
        // save.
        String propertiesOutputDir = getDataPath(); 

        DependencyDataManager ddm = new DependencyDataManager();
        ddm.attachDependencies();

        FileUtil.makeDirs(propertiesOutputDir);
        // This argument and getDataPath give the same conf/in folder, so the save goes into the
        // directory makeDirs has just ensured.
        PropertiesUtils.saveData(osgiConfPath() + File.separator + "in");
        
        // create restore point (separate step)
        try
        {
        	// Any Throwable from the restore step is caught and only logged, so saveData still
        	// completes when conf/restore cannot be updated.
        	createRestorePoint();
        } catch (Throwable e)
        {
        	 logger.warning("Failed to create restore point. Reason::" + e.getMessage() );
        }
    }
    
    /**
     * Merges each .properties file directly in conf/in into the file of the same name in
     * conf/restore, one at a time; the recursive flag is false, so the classified and installed
     * subfolders are not scanned.
     */
    private void createRestorePoint()
    {
    	String restoreDir = osgiConfPath() + File.separator + RESTORE;
    	String inDir = osgiConfPath() + File.separator + "in";
    	String[] extensions = { "properties" };
    	Collection list = FileUtils.listFiles(new File(inDir), 
    			extensions, false);

    	for (Object object : list) {
    		String currentFile = ((File)object).getName();
    		logger.fine("About to process::"+currentFile);
    		String source = inDir + File.separator + currentFile;
    		String target = restoreDir + File.separator + currentFile;
    		PropertiesUtils.mergeProperties(source, target);

    	}
    }

    public static void main(String[] args)
    {
    	String[] extensions = { "txt" };   
    	String inDir = "C:\\temp";
    	
    	Collection list = FileUtils.listFiles(new File(inDir), 
    			extensions, false);
    	
    	for (Object object : list) {
    		String currentFile = ((File)object).getName();
    		System.out.println(currentFile);
    	}
    }
    
    /**
     * Writes the component order map, keyed by integer order numbers, to
     * conf/in/configuration-order.properties after making sure conf/in exists; when the components
     * properties fail to load, only a warning is logged and nothing is written.
     */
    public void saveConfigurationMapToFile()
    {
    	try
    	{
           WelrizoComponentsProperties componentsProperties = new WelrizoComponentsProperties();
           SortedMap<Integer, String> map = componentsProperties.getConfigurationMap();
           
           String propertiesOutputDir = getDataPath(); 
           FileUtil.makeDirs(propertiesOutputDir);
           
           PropertiesUtils.saveMapToFile(map, getConfigurationPropertiesFile());
    	} catch (WelrizoInstallerException e)
    	{
    		LoggingUtil.getGlobalLogger().warning("Failed to save configuration map to file. Cause: " + e.getMessage());
    	}
    }

    /**
     * Returns the configuration map in reverse order for uninstalling, or null when
     * WelrizoComponentsProperties throws, so callers have to check for null.
     */
    public Map<Integer, String> getUninstallMap() {
        Map<Integer, String> map = null;
        try {
            WelrizoComponentsProperties componentsProperties = new WelrizoComponentsProperties();
            map = componentsProperties.getConfigurationMapInReverse();
        } catch(WelrizoInstallerException e) {
            LoggingUtil.getGlobalLogger().warning("Failed to generate uninstall list. Cause: " + e.getMessage());
        }
        return map;
    }
    
    public List<WelrizoComponent> getUninstallComponents()
    {
    	return ComponentFactory.findAllSelectedForUninstall();
    }
    
    /**
     * Merges the exec names of all selected components into conf/WelrizoDaemon. An existing file
     * is read first; a missing, unreadable or empty file starts a fresh list, and components
     * without an exec name add nothing.
     */
    public void addDaemons() {
        if (OsProperties.isWindows()) return;
        List<WelrizoComponent> components = ComponentFactory.findAllSelected();
        List<String> daemonList = null;
        if (FileUtil.fileExists(getWelrizoDaemonsPath())) {
           try {
               daemonList = FileUtil.readFileIntoList(getWelrizoDaemonsPath());
           } catch (IOException e) {
               logger.warning("Could not load daemon list");
           } 
        } 
        
        // isEmpty covers both the null left by a missing or unreadable file and an empty read, so
        // the add loop below always has a list to work on.
        if (CollectionsUtil.isEmpty(daemonList)) {
            daemonList = new ArrayList<String>();
        }
        
        for (WelrizoComponent welrizoComponent : components) {
           // Windows has already returned above, so this is the component's Unix exec name.
           String execName = getExecName(welrizoComponent);
           if (StringUtil.isNotEmpty(execName)) {
              daemonList.add(execName);
           }
        }
        // Drop duplicate entries from the daemon list.
        Set<String> set = new HashSet<String>();
        // A HashSet keeps no line order. For example, reading [a, b] and adding b writes a and b
        // once each, in whatever order the set iterates.
        set.addAll(daemonList);
        try {
            FileUtil.writeFile(getWelrizoDaemonsPath(), set);
        } catch (IOException e) {
            logger.log(Level.WARNING, "Failed to write daemons list", e);
        }
    }

    /**
     * Chooses the Windows or Unix exec name by the running OS and passes the component's value
     * through unchanged; addDaemons, removeDaemons and removeAllDaemons test it with
     * StringUtil.isNotEmpty before use.
     */
    private String getExecName(WelrizoComponent welrizoComponent) {
       String execName = null;
       if (OsProperties.isWindows()) {
           execName = welrizoComponent.getWinExecName();
       } else {
           execName = welrizoComponent.getUnixExecName();
       }
       return execName;
    }

    /**
     * Deletes from conf/WelrizoDaemon the line of each component selected for uninstall; an IO
     * failure for one component is logged and the loop goes on with the next.
     */
    public void removeDaemons() {
        if (OsProperties.isWindows()) return; 
        List<WelrizoComponent> components = ComponentFactory.findAllSelectedForUninstall();
        for (WelrizoComponent welrizoComponent : components) {
           try {
                // Entries are matched in lower case; a component with no exec name is skipped.
                String execName = getExecName(welrizoComponent);
                if (StringUtil.isNotEmpty(execName)) {
                    FileUtil.deleteLine(getWelrizoDaemonsPath(), execName.toLowerCase(), false);
                }
            } catch (IOException e) {
                logger.log(Level.WARNING, "Failed to remove daemon from list.", e);
            }
        }
    }

    /**
     * Single-component form of removeDaemons; an IO failure is logged, not thrown.
     */
    public void removeDaemon(WelrizoComponent welrizoComponent) {
        if (OsProperties.isWindows()) return; 
        try {
            FileUtil.deleteLine(getWelrizoDaemonsPath(), getExecName(welrizoComponent).toLowerCase(), false);
        } catch (IOException e) {
            logger.log(Level.WARNING, "Failed to remove daemon from list.", e);
        }
    }

    /**
     * Appends the exec name only when the list lacks it, and rewrites the file only in that case,
     * so the existing lines keep their order; the contains check is case-sensitive.
     */
    public void addDaemon(WelrizoComponent welrizoComponent) {
        if (OsProperties.isWindows()) return;
        // getDaemonList returns null when the file cannot be read; that is treated as an empty list.
        List<String> daemonList = getDaemonList();
        if (daemonList == null) {
            daemonList = new ArrayList<String>();
        }
        String execName = getExecName(welrizoComponent);
        try {
            if (!daemonList.contains(execName)) {
                daemonList.add(execName);
                FileUtil.writeFile(getWelrizoDaemonsPath(), daemonList);
                logger.log(Level.FINE, "Adding " + execName + " to WelrizoDaemon.");
            } 
        } catch (IOException e) {
            logger.log(Level.WARNING, "Failed to add daemon to list.", e);
        }
    }

    /**
     * Reads conf/WelrizoDaemon line by line and, unlike the editing methods, does not skip on
     * Windows; an IOException is logged as SEVERE.
     */
    public List<String> getDaemonList() {
        List<String> daemonList = null;
        try {
            daemonList = FileUtil.readFileIntoList(getWelrizoDaemonsPath());
        } catch(IOException e) {
            logger.log(Level.SEVERE, "Unable to read daemon list.", e);
        }
        return daemonList;
    }

    /**
     * Same removal as removeDaemons, but it covers every component from
     * ComponentFactory.getAllComponents, not only those selected for uninstall.
     */
    public void removeAllDaemons() {
        if (OsProperties.isWindows()) return; 
        List<WelrizoComponent> components = ComponentFactory.getAllComponents();
        for (WelrizoComponent welrizoComponent : components) {
           try {
                String execName = getExecName(welrizoComponent);
                if (StringUtil.isNotEmpty(execName)) {
                    FileUtil.deleteLine(getWelrizoDaemonsPath(), execName.toLowerCase(), false);
                }
            } catch (IOException e) {
                logger.log(Level.WARNING, "Failed to remove daemon from list.", e);
            }
        }
    }

    public void removeInstalledComponents() {
        try {
            List<WelrizoComponent> components = ComponentFactory.findAllSelectedForUninstall();
            // The entries removed have the value "wbsn." followed by the module core name; the file is
            // rewritten only when it could be loaded.
            Properties properties = PropertiesUtils.loadPropertiesFromFile(getInstalledPropertiesFile());
            if (properties != null) {
                for (WelrizoComponent welrizoComponent : components) {
                    // Collection.remove on the values view drops a single matching entry, so if
                    // two keys share the value, only one of them is removed for each component.
                    properties.values().remove("wbsn." + ModuleUtil.getCoreName(welrizoComponent));
                }
                PropertiesUtils.savePropertiesToFile(properties, getInstalledPropertiesFile());
            }
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Failed to remove component from installed components list", e.getMessage());
        }
    }

    /**
     * Resolves to <target>/conf/WelrizoDaemon, which lies outside conf/in, so the copy and delete
     * in classifyData never touch it.
     */
    private String getWelrizoDaemonsPath() {
        return getTargetPath() + File.separator + "conf" + File.separator + WELRIZO_DAEMONS; 
    }
    
    public void classifyData()
    {
    	// This id names the new snapshot folder under conf/in/classified; two calls that get the
    	// same id write into the same folder.
    	String classificationId = com.welrizo.config.util.misc.Util.getDateForClassification();
    	Properties properties = PropertiesUtils.loadPropertiesFromFile(getConfigurationPropertiesFile());
        // The configuration order has to be merged before conf/in is emptied below, because
        // configuration-order.properties sits in conf/in and is deleted with the other .properties
        // files.
        PropertiesUtils.mergePropertiesToFile(properties, getInstalledPropertiesFile());
        FileUtil.makeDirs(FilenameUtils.getFullPathNoEndSeparator(getInstalledPropertiesFile()));
        
    	String dest = getClassifiedPath() + File.separator + classificationId ;
    	FileUtil.makeDirs(dest);
        
    	try
	        {
	    	   // The copy comes before the delete, so the snapshot holds the files before they
	    	   // leave conf/in.
	    	   FileUtil.copyFilesByExtension(getDataPath(), dest, ".properties");
	    	   // After the delete, current.properties is rewritten with the single key
	    	   // current.path pointing at this snapshot folder, replacing the previous value.
	    	   FileUtil.deleteFiles(new File(getDataPath()), "*.properties");
	    	   // write the current path
	    	   FileUtils.writeStringToFile(new File(getClassifiedPath() + File.separator + "current.properties" ), 
	    			   						"current.path="+dest);
	        }
	        catch (FileNotFoundException fnf)
	        {
	           // This catch has to stay above the IOException catch, since FileNotFoundException
	           // is a subclass of IOException and would otherwise be unreachable.
	           logger.warning("Failed to clean configuration data");
	        }
	        catch (IOException e)
	        {
	           logger.log(Level.WARNING, "Failed to classify data", e);
	        } catch (Throwable e)
	        {
	        	logger.log(Level.WARNING, "Data classification error encountered", e);
	        }
    }
    
    
    public void setTargetPath(String targetPath) {
        m_targetPath = targetPath;
    }

    public String getTargetPath() {
        return m_targetPath;
    }

    private String getRestorePath()
    {
    	return osgiConfPath() + File.separator + RESTORE;
    }   
    
    /**
     * Written by saveConfigurationMapToFile and read by classifyData.
     */
    private String getConfigurationPropertiesFile()
    {
    	return getDataPath() + File.separator + CONFIGURATION_ORDER;
    }

    /**
     * Kept in conf/in/installed, a subfolder of the data folder that classifyData's merge and
     * removeInstalledComponents both use.
     */
    private String getInstalledPropertiesFile()
    {
    	return getDataPath() + File.separator + "installed" + File.separator + "installed-components.properties";
    }
    
    /**
     * Snapshots are stored inside the data folder itself, as conf/in/classified.
     */
    private String getClassifiedPath()
    {
    	return getDataPath() + File.separator + "classified";
    }
    
    private String getDataPath()
    {
    	// destination is <target>/conf/in
    	String propertiesOutputDir = osgiConfPath() + File.separator + "in"; 
    	return propertiesOutputDir;
    }
    
    private String osgiConfPath()
    {
    	String osgiPath = getTargetPath() + File.separator + "conf";
    	return osgiPath;
    }
    
    /**
     * True when setup.xml exists directly in the target directory given to the constructor.
     */
    protected boolean fileExists() {

        File fileTester = new File(xmlFileName);
        return fileTester.exists();
    }
    
 
}
