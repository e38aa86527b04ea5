/*
 * Writes a two-line shell script under /etc/init.d for the module, then symlinks it into the
 * run-level directories as S and K entries that carry the priority prefix. The script runs the
 * module's executable from installPath and passes on its own first argument. Set the module name
 * and priority before calling run; the priority defaults to "11". On Windows nothing happens, and
 * if the script cannot be written no links are made.
 */
package com.welrizo.config.util.process;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * *
 * This class is used to deal with UNIX OS instances
 * ***
 */
public class UNIXDaemonCreateAction {


    /**
     * Writes the init.d start script for the module and links it into the run level directories.
     * On a WINDOWS machine the run is simply ignored.
     */
    public void run(String installPath) {
        
        // The Windows check comes first, so no file is touched on that platform.
        if(OsProperties.isWindows())
            return;
        
        // Example: module name "Agent" gives /etc/init.d/WSAgent.sh.
        String fileName = "/etc/init.d/WS"+getModuleName()+".sh";
        String[] fileContent = new String[2];
        int i = 0;

        fileContent[i++] =  "#!/bin/sh"; 
        // Example: installPath /opt/ws with module "Agent" gives the line "/opt/ws/Agent $1", so
        // the start or stop word that init passes to the script reaches the module program.
        fileContent[i++] = installPath + File.separator + getModuleName() + " " + "$1";
 
        try {
            File file = new File(fileName);
            // Any existing script is removed and created anew before writing.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            FileUtil.writeFile(fileName, fileContent);
            // Everyone may read and run the script. Write permission is cleared for all users and
            // then given back to the owner only, so the order of the last two calls matters:
            // reversed, no one could write the file.
            file.setReadable(true, false);
            file.setExecutable(true, false);
            file.setWritable(false, false);
            file.setWritable(true, true);
        } catch (IOException e) {
            LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem with File operations", e);
            // Returning here keeps links from being made to a script that was not written.
            return;
        }

        String linkdir1 = "";
        String linkdir2 = "";
        String[] fileList = null;
        
        if(OsProperties.isLinux()) {
            LoggingUtil.getGlobalLogger().log(Level.FINE, "Linux OS");
            linkdir1 = "/etc/rc3.d";
            linkdir2 = "/etc/rc5.d";
            fileList = new String[4];
            // Example: priority "11" and module "Agent" give /etc/rc3.d/S11Agent and
            // /etc/rc3.d/K11Agent, and the same pair in rc5.d.
            fileList[0] = linkdir1 + "/S" +  getPriority() + getModuleName();
            fileList[1] = linkdir1 + "/K" +  getPriority() + getModuleName();
            fileList[2] = linkdir2 + "/S" +  getPriority() + getModuleName();
            fileList[3] = linkdir2 + "/K" +  getPriority() + getModuleName();
        }
        
        // On Solaris only /etc/rc2.d receives links, and this list replaces any set above.
        if(OsProperties.getShortOsName().equalsIgnoreCase("SunOS")) {
            LoggingUtil.getGlobalLogger().log(Level.FINE, "Solaris OS");
            linkdir1 = "/etc/rc2.d";
            fileList = new String[2];
            fileList[0] = linkdir1 + "/S" +  getPriority() + getModuleName();
            fileList[1] = linkdir1 + "/K" +  getPriority() + getModuleName();
        }

        
        // Each link runs "/bin/ln -s -f script link", where -f replaces an existing link.
        // Runtime.exec does not wait for ln to finish. A failed start is logged and the loop goes
        // on to the next link.
        for(i = 0; i < fileList.length; i++) {
            try {
                String[] commandArray = new String[5];
                commandArray[0] ="/bin/ln"; 
                commandArray[1] ="-s";
                commandArray[2] ="-f";
                commandArray[3] = fileName;
                commandArray[4] = fileList[i];
                
                Runtime.getRuntime().exec(commandArray);
            } catch(IOException e) {
                LoggingUtil.getGlobalLogger().log(Level.SEVERE, "Problem running link command", e);
            }
        }
    }

    public void setPriority(String p) {
        m_szPriority = p;
    }

    public String getPriority() {
        return m_szPriority;
    }


    public void setModuleName(String p) {
        m_szModuleName = p;
    }

    public String getModuleName() {
        return m_szModuleName;
    }

    /**
     * The priority text goes between the S or K and the module name in every link name.
     */
    private String m_szPriority = "11";
    /**
     * If the module name is never set, the paths are built with nothing in its place, such as
     * /etc/init.d/WS.sh.
     */
    private String m_szModuleName = "";
}
