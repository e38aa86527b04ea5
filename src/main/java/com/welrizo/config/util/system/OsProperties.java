/*
 * Answers questions about the host platform: OS family, Windows release, Linux distribution and
 * version, kernel support, and CPU architecture. Most checks compare the Java os.name and
 * os.version properties through getSystemOsName and getSystemVersion. The Red Hat checks build on
 * one another: isRedHatLinux tests that the release file exists, getRedHatReleaseFileContent reads
 * its first entry, and the edition, nickname and version checks search that text.
 * getOsDescription, getOsCode and getShortOsName try these predicates in a fixed order, so the
 * first match decides the result.
 */
package com.welrizo.config.util.system;

import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.GenericVersionCheck;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Houses system properties that are commonly used in the installer
 * and the logic needed, for example, to compute an os description.
 * All values are read freshly on each call.
 */


public class OsProperties {

    /**
     * Release nicknames that isRedHatLinux4 and isRedHatLinux5 look for, ignoring case, anywhere
     * in the first line of the release file.
     */
    private static final String RED_HAT_NICKNAME_4 = "Nahant";
    private static final String RED_HAT_NICKNAME_5 = "Tikanga";



    /**
     * If this file exists, the host counts as Red Hat. CentOS also has it and is told apart by the
     * file's content.
     */
    private static final String RED_HAT_RELEASE_FILE = "/etc/redhat-release";

    public static String getCurrentOsName() {
        // Windows is tested first; Solaris and every other OS give "unknown" here, while getOsCode
        // gives Solaris its own code.
        if (isWindows())    return "windows";
        else if (isLinux()) return "linux";
        else                return "unknown";
    }

    public static boolean isNotWindows() {
        return !isWindows();
    }
    
    public static boolean isWindows() {
        String osStr = getSystemOsName();
        // Case-sensitive substring test, so any os.name that contains "Windows", such as "Windows
        // XP" or "Windows 7", counts as Windows.
        int index =  osStr.indexOf("Windows");
        if (index == -1){
            return false;
        }
        return true;
    }

    public static boolean isUnix(){
        // Every non-Windows OS counts as Unix here, including Solaris and unrecognised systems.
        return !isWindows();
    }

    public static boolean isLinux(){
        String osStr = getSystemOsName();
        // Needs os.name to equal "Linux" ignoring case; a prefix or a substring does not match.
        if (osStr.equalsIgnoreCase("Linux")){
            return true;
        }
        return false;
    }

    public static boolean isVoleraLinux(){
        final String VOLERA_RELEASE_FILE = "/etc/volera-release";
        if (!isLinux()){
            return false;
        }
        // Only the file's existence is checked; its content is never read.
        File fileTester = new File(VOLERA_RELEASE_FILE);
        return fileTester.exists();
    }

    public static boolean isCentOSLinux(){
        if (!isLinux()){
            return false;
        }
        File redhat_release = new File(RED_HAT_RELEASE_FILE);
        String osDesc = null;
        try {
            // If the file is missing or unreadable, the IOException is logged and the host is
            // reported as not CentOS.
            osDesc = FileUtils.readFileToString(redhat_release);
        } catch (IOException e) {
            LoggingUtil.getGlobalLogger().log(Level.WARNING, "Could not read from file: " + redhat_release.getAbsolutePath());
            return false;
        }
        // Case-sensitive search of the whole file text.
        return osDesc.contains("CentOS");
    }

    public static boolean isRedHatLinux(){
        if (!isLinux()){
            return false;
        }
        File redhat_release = new File(RED_HAT_RELEASE_FILE);
        return redhat_release.exists();
    }

    private static String getRedHatReleaseFileContent() throws IOException {
        if (!isRedHatLinux()){
            throw new IOException("Not Red Hat Linux...");
        }
        // Only element 0 is used. An empty vector makes get(0) throw an IndexOutOfBoundsException,
        // which getOsDescription catches.
        Vector<String> vt = FileUtil.readFileIntoVector(RED_HAT_RELEASE_FILE);
        return vt.get(0);
    }

    public static boolean inRedHatReleaseFileContent(String string) {
        if (StringUtil.isEmpty(string)){
            return false;
        }
        try {
            // Both sides are lowercased, so "nahant" matches a first line such as "release 4
            // (Nahant)", because indexOf returns a non-negative position.
            if (getRedHatReleaseFileContent().toLowerCase().indexOf(string.toLowerCase()) == -1)
                return false;
            else
                return true;
        } catch (Exception e) {
            // Also catches the IOException thrown on non-Red Hat hosts and an empty-file index
            // error, so callers just get false.
            LoggingUtil.getGlobalLogger().log(Level.WARNING,"Could not read red hat release file");
        }
        return false;
    }

    public static boolean isRedHatLinux4() {
        return inRedHatReleaseFileContent(RED_HAT_NICKNAME_4);
    }
    
    public static boolean isRedHatLinux5() {
        return inRedHatReleaseFileContent(RED_HAT_NICKNAME_5);
    }
    
    public static boolean isRedHatEnterpriseEdition() throws IOException {
        // Case-sensitive search for "Enterprise". Throws IOException when the host is not Red Hat,
        // and isRedHatStandardEdition passes that on.
        if (getRedHatReleaseFileContent().indexOf("Enterprise") != -1){
            return true;
        }
        return false;

    }
    
    public static boolean isRedHatStandardEdition() throws IOException {
        return !isRedHatEnterpriseEdition();
    }

    public static String getRedHatVersion() throws IOException {
        if (!isRedHatLinux()){
            throw new IOException("Not Red Hat Linux...");
        }
        // The edition decides which whitespace token of the first line counts as the version:
        // token 7 for Enterprise, token 5 otherwise. The file is read again for each call.
        if (isRedHatEnterpriseEdition())
            return Util.getTokenX(getRedHatReleaseFileContent(), null, 7);
        else 
            return Util.getTokenX(getRedHatReleaseFileContent(), null, 5);
    }
    public static boolean isSolaris(){
        String osStr = getSystemOsName();
        if (osStr.equalsIgnoreCase("SunOS")){
            return true;
        }
        return false;
    }
    
    public static boolean isWinME(){
        String osStr = getSystemOsName();
        if (osStr.equalsIgnoreCase("Windows ME")){
            return true;
        }
        return false;
    }

    public static boolean isWin98(){
        String osStr = getSystemOsName();
        if (osStr.equalsIgnoreCase("Windows 98")){
            return true;
        }
        return false;
    }

    public static boolean isWin2000(){
        String osStr = getSystemOsName();
        // The Windows checks mix two styles: some need an os.name that starts with the given text
        // (case-sensitive), others need an exact match ignoring case.
        if (osStr.startsWith("Windows 2000")){
            return true;
        }
        return false;
    }

    public static boolean isWin2003(){
        String osStr = getSystemOsName();
        if (osStr.startsWith("Windows 2003")){
            return true;
        }
        return false;
    }
    
    public static boolean isWin2008(){
        String osStr = getSystemOsName();
        if (osStr.startsWith("Windows Server 2008")){
            return true;
        }
        return false;
    }

    public static boolean isWin7(){
        String osStr = getSystemOsName();
        if (osStr.startsWith("Windows 7")){
            return true;
        }
        return false;
    }

    public static boolean isWinXP(){
        String osStr = getSystemOsName();
        if (osStr.startsWith("Windows XP")){
            return true;
        }
        return false;
    }

    public static boolean isWinNT(){
        String osStr = getSystemOsName();
        if (osStr.equalsIgnoreCase("Windows NT")){
            return true;
        }
        return false;
    }

    public static boolean isWinVista(){
        String osStr = getSystemOsName();
        String osVer = getSystemVersion();
        // Vista is recognised only when os.name starts with "Windows NT" and os.version is exactly
        // "6.0".
        if (osStr.startsWith("Windows NT")  && osVer.equalsIgnoreCase("6.0")){
            return true;
        }
        return false;
    }

    public static boolean isWin95(){
        String osStr = getSystemOsName();
        if (osStr.equalsIgnoreCase("Windows 95")){
            return true;
        }
        return false;
    }


    public static String getOsDescription() {
        // Added only on Windows: a patch level of "Service Pack 3" turns "Windows XP" into
        // "Windows XP Service Pack 3".
        String osPatchLevel = PropertiesUtils.getJavaProperty("sun.os.patch.level");
        
        if (isWindows()) {
            if (StringUtils.isNotEmpty(osPatchLevel))
                return getSystemOsName() + " " + osPatchLevel;
            else
                return getSystemOsName();
        } else { 
            // CentOS must be tested before Red Hat, because CentOS hosts also have the Red Hat
            // release file. CentOS returns the whole first line.
            if (isCentOSLinux()) {
                try {
                    return getRedHatReleaseFileContent();
                } catch (IOException e) {
                    return getSystemOsName();                    
                } catch (IndexOutOfBoundsException e) {
                    return getSystemOsName();                                        
                }
            } else if (isRedHatLinux()) {
                try {
                    String content = getRedHatReleaseFileContent();                    
                    // Keeps the text before the first "(": "Red Hat Enterprise Linux Server
                    // release 5.4 (Tikanga)" gives the same text up to and including the space
                    // before "(". With no "(", the index is -1, substring throws, and the catch
                    // falls back to os.name.
                    int index = content.indexOf("(");
                    return content.substring(0, index);
                } catch (IOException e) {
                    return getSystemOsName();
                } catch (IndexOutOfBoundsException e) {
                    return getSystemOsName();                                        
                }
            } else if (isSolaris()) {
                //return something like "SunOS 5.6"
                String version = PropertiesUtils.getJavaProperty("os.version");
                // Gives os.name followed by a space and os.version.
                return getSystemOsName() + " " + version;
            } else {
                return getSystemOsName();
            }
        }
    }
    
    /**
     * Codes are tested in this order, so a Windows host always gets "NTX" whatever else would
     * match.
     */
    public static String getOsCode() {
        if (isWindows()) {
            return "NTX";
        } else if (isLinux()) {
            return "LNX";
        } else if (isSolaris()) {
            return "SOL";
        } else {
            return "unknown";
        }       
    }
    
    public static boolean is32Bit() {
        String osArch = System.getProperty("os.arch");
        // Only an os.arch of exactly "x86" (ignoring case) counts as 32-bit; any other value
        // returns false.
        if ("x86".equalsIgnoreCase(osArch)) {
            return true;
        } 
        return false;
        
    }
    
    public static boolean is64bit() {      
        // os.arch describes the running JVM, so a 32-bit JVM on a 64-bit OS is reported as not
        // 64-bit.
        String [] _64bitValues = { "x86_64", "amd64", "ia64" }; 
        String osArch = getJavaArchitecture();
        boolean is64bit = false;
        for (String string : _64bitValues) {
            if (string.equalsIgnoreCase(osArch)) {
                is64bit = true;
                break;
            } else {
                is64bit = false;
            }
        }
        return is64bit;
    }
    
    public static boolean isWindows64bit(){
        
        String [] _64bitValues = { "x86_64", "amd64", "ia64" }; 
        String osArch = getJavaArchitecture();
        boolean is64bit = false;
        if (isWindows()){ 
            // On Windows the registry's PROCESSOR_ARCHITECTURE replaces os.arch, so a value such
            // as "AMD64" matches "amd64" whatever the JVM's own bitness. Other systems keep
            // os.arch.
            osArch = getRegistryArchitecture();
        }
        for (String string : _64bitValues) {
            if (string.equalsIgnoreCase(osArch)) {
                is64bit = true;
                break;
            } else {
                is64bit = false;
            }
        }
        return is64bit;        
    }
        
    private static String getRegistryArchitecture(){
        String value = "";
        try {
            Registry reg = RegistryFactory.getRegistry();
            // Any exception is printed and gives an empty string, which matches no 64-bit value,
            // so isWindows64bit returns false.
            value =  reg.getStringValue(4, "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment", "PROCESSOR_ARCHITECTURE", false);
            return value; 
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Gets osArchtecture from java.
     * @return String
     */
    private static String getJavaArchitecture() {
        return System.getProperty("os.arch");
    }      

    public static boolean isWindowsSupported() {
        // Returns true only when the OS is none of XP, 98, exact "Windows NT" and 7; any
        // non-Windows OS also returns true.
        if (isWinXP() == false && !isWin98() && !isWinNT() && !isWin7()){
            return true;
        }
        return false;
    }

    // Any Linux kernel at or above 2.5.0 is treated as a supported kernel.
    static final String SUPPORTED_LINUX_KERNEL_MINIMUM = "2.5.0";
    static final String SUPPORTED_LINUX_KERNEL = "supported.linux.kernel";
        
    public static boolean isKernelVersionSupported() {
        if (isLinux()) {
            // Only Linux is checked. The minimum is passed first and the running os.version
            // second. Every other OS is accepted outright.
            return GenericVersionCheck.compareVersions(SUPPORTED_LINUX_KERNEL_MINIMUM,getSystemVersion());
        }
        return true;
    }
    
    /**
     * -Dos.name is used for os type.
     * @return String
     */
    private static String getSystemOsName() {
        return PropertiesUtils.getJavaProperty("os.name");
    }
    
    /**
     * -Dos.version is used for os version.
     * @return String
     */
    private static String getSystemVersion() {
        return PropertiesUtils.getJavaProperty("os.version");
    }

    public static String getShortOsName() {
        
        // Tried from top to bottom. Names not tested here, such as "Windows 7" or "Windows Server
        // 2008", match no branch.
        if (isWinXP()){
            return "XP";
        } else if(isWin2003()) {
            return "2003";
        } else if (isWin2000()) {
            return "2000";
        } else if (isWin95()) {
            return "95";
        } else if (isWinME()) {
            return "ME";
        } else if (isWinNT()) {
            return "NT";
        } else if (isWin98()) {
            return "98";
        } else if (isLinux()) {
            return "Linux";
        } else if (isSolaris()) {
            return "SunOS";
        }
        // Empty string when no known OS matches.
        return "";
    }
}
