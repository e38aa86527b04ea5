/*
 * Loads three DLLs from the jar and calls the native mspIis4inst with a fixed description, the
 * configured filter string and the uninstall flag. Callers set those values through the setters
 * before calling run. run returns at once on Unix. It only logs the outcome, so success is never
 * reported back to the caller.
 */
package com.welrizo.config.util.win32;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.system.OsProperties;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Win32JniMspConfig {

    public Win32JniMspConfig () {
    
    }

    public void run () {
        if (OsProperties.isUnix()){
        	return;
        }
        
        try {
            // All loads happen before the native call, which can only bind after its library is
            // loaded. An IOException from any resource lookup skips the call and is logged.
            System.load(FileUtil.getJarResourceStatic("/Resources/JNI/MSVCR71.dll"));
            System.load(FileUtil.getJarResourceStatic("/Resources/JNI/MSVCP71.dll"));
            System.load(FileUtil.getJarResourceStatic("/Resources/JNI/MSProxyConfig.dll"));
            String success = "";
            success = mspIis4inst(m_sDescription, m_szIsapiFilter, isUninstall());
            // Only the exact string "true" counts as success; any other value is logged as SEVERE.
            if(success.equals("true")) {
                Logger.global.log(Level.FINE, "MSProxyConfig.dll call succeeded");
            } else {
                Logger.global.log(Level.SEVERE, "MSProxyConfig.dll call failed");
            }
        } catch (IOException e) {
            Logger.global.log(Level.WARNING, "Problem getting resource");
        }
    }

    public native String mspIis4inst(String description, String isapiFilter, boolean uninstall);


    /**
     * Passed as the description argument; it has no setter.
     */
    private String m_sDescription = "Welrizo";
    private String m_szIsapiFilter = "";
    private boolean m_bUninstall = false;
    private String m_sDllPath   = "";

    public String getDllPath() {
        return m_sDllPath;
    }

    public void setDllPath(String path) {
        m_sDllPath = path;
    }

    public String getIsapiFilter() {
        return m_szIsapiFilter;
    }
    public void setIsapiFilter(String isapiFilter) {
        m_szIsapiFilter = isapiFilter;
    }
    public boolean isUninstall() {
        return m_bUninstall;
    }
    public void setUninstall(boolean uninstall) {
        m_bUninstall = uninstall;
    }


}
