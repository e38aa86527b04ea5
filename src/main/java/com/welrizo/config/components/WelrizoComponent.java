/*
 * Defines what an installable component offers: detection on the host, service start, stop and
 * uninstall, keyed Java property access, install and uninstall selection, version and status
 * strings, fixed names, web file lists and a priority. The LEVEL constants name the integers 0
 * through 10. The shown components return 7 and 10 from getPriority as literals rather than
 * through these constants.
 */
package com.welrizo.config.components;

import com.welrizo.config.exception.ConfigException;

import java.util.Vector;

public interface WelrizoComponent {
    /**
     * LEVEL_ZERO through LEVEL_TEN are 0 to 10 in steps of one, so each constant equals the number
     * in its name.
     */
    public final static int LEVEL_ZERO = 0;

    public final static int LEVEL_ONE = 1;

    public final static int LEVEL_TWO = 2;
    
    public final static int LEVEL_THREE = 3;
    
    public final static int LEVEL_FOUR = 4;
    
    public final static int LEVEL_FIVE = 5;
    
    public final static int LEVEL_SIX = 6;

    public final static int LEVEL_SEVEN = 7;

    public final static int LEVEL_EIGHT = 8;

    public final static int LEVEL_NINE = 9;

    public final static int LEVEL_TEN = 10;
    
    /**
     * Takes the host operating system's name and version as separate strings.
     */
    public void detect(String osxName, String osxVersion);
    
    public void setupProperties();
    
    public boolean isInstalledOnBox();
    
    public boolean isOnBox();
    
    public void updateProductProperties(boolean wantSharedDetails);
    
    /**
     * Takes a raw Vector, so the element type is not checked at compile time, and it may throw any
     * Exception, unlike the service methods, which declare ConfigException.
     */
    public boolean detectActiveServices(Vector arrServiceFiles) throws Exception;
    
    public boolean isConfigurable();
    
    public int stopService() throws ConfigException;
    
    public int startService() throws ConfigException;
    
    public boolean isServiceRunning() throws ConfigException;
    
    public int uninstallService() throws ConfigException;
    
    public void validate() throws ConfigException;
    
    /**
     * The boolean and String overloads pair with getJavaBoolProperty and getJavaStrProperty. The
     * shown components store selection flags as booleans, and version, beta, active and install
     * mode values as strings.
     */
    public void setJavaProperty(String p_strKey, boolean p_flgValue);
    
    public void setJavaProperty(String p_strKey, String p_strValue);
    
    public String getJavaStrProperty(String p_strKey);
    
    public boolean getJavaBoolProperty(String p_strKey);
    
    public void selectForInstall();
    
    public void deselectForInstall();
    
    public void selectForUninstall();
    
    public void deselectForUninstall();
    
    /**
     * Return the keys that selectForInstall and selectForUninstall write; the shown
     * implementations return identical strings.
     */
    public String getInstallPropertyName();
    
    public String getUninstallPropertyName();
    
    public boolean isSelected();
    
    public boolean isSelectedForUninstall();
    
    public void setProductVersion(String prodVersion);
    
    public String getProductVersion();
    
    public void setBetaVersion(String betaVersion);
    
    public String getBetaVersion();
    
    public void setActive(String active);
    
    public String getActive();
    
    public int getEnumValue();
    
    public String getWinExecName();
    
    public String getUnixExecName();
    
    public String getProductName();
    
    public String getInstallMode();
    
    public String getDisplayName();
    
    public String getDescription();
    
    public String getWinServiceName();
    
    public String getAliasName();
    
    public String[] getSharedWebList();
    
    public String[] getOsWebList();
    
    /**
     * Compared against the LEVEL range 0 to 10.
     */
    public int getPriority();
}
