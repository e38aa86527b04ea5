/*
 * Describes the user service as an installable component: fixed names, a Windows service name,
 * file lists and a priority of 7, plus state kept as Java properties under userservice keys and
 * the key uninstall.userservice. Reads and writes go through setJavaProperty, getJavaStrProperty
 * and getJavaBoolProperty declared on WelrizoComponent, and the key-name getters return the same
 * strings the select methods write. One shared instance comes from getInstance. On Unix,
 * stopService uses its own process-stop loop instead of the inherited stop.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.UserServiceConst;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;

@WelrizoDependecies
@Configurable
public class UserInfoServer extends EIMComponent {
    /**
     * Shared instance, null until the first getInstance call; every later call returns that same
     * object.
     */
    private static UserInfoServer userService = null;

    public static UserInfoServer getInstance() {
        if (userService == null) {
            userService = new UserInfoServer();
        }
        return userService;
    }

    /**
     * Off Unix this returns whatever the inherited stop returns. On Unix it calls
     * UnixProcessUtil.loopForcefulStop with getUnixProcessName and the values 9000L and 10, then
     * returns 0 whenever that call returns without throwing. A ConfigException from that call
     * propagates to the caller.
     */
    public int stopService() throws ConfigException {
        if (!OsProperties.isUnix()) {
            return super.stopService();
        } else {
            UnixProcessUtil.loopForcefulStop(getUnixProcessName(), 9000L, 10);
            return 0;
        }
    }

    /**
     * Install selection is a boolean under userservice.select, the same string
     * getInstallPropertyName returns, so a key change must be made in both places.
     */
    public void selectForInstall() {
        setJavaProperty("userservice.select", true);
    }

    public void deselectForInstall() {
        setJavaProperty("userservice.select", false);
    }

    /**
     * Uninstall selection uses a key without the userservice prefix; getUninstallPropertyName must
     * return this same string.
     */
    public void selectForUninstall() {
        setJavaProperty("uninstall.userservice", true);
    }

    public void deselectForUninstall() {
        setJavaProperty("uninstall.userservice", false);
    }

    public boolean isSelected() {
        return getJavaBoolProperty("userservice.select");
    }

    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.userservice");
    }

    public String getInstallPropertyName() {
        return "userservice.select";
    }

    public String getUninstallPropertyName() {
        return "uninstall.userservice";
    }

    public void setProductVersion(String prodVersion) {
        setJavaProperty("userservice.productversion", prodVersion);
    }

    public String getProductVersion() {
        return getJavaStrProperty("userservice.productversion");
    }

    public void setBetaVersion(String betaVersion) {
        setJavaProperty("userservice.betaversion", betaVersion);
    }

    public String getBetaVersion() {
        return getJavaStrProperty("userservice.betaversion");
    }

    public void setActive(String active) {
        setJavaProperty("userservice.active", active);
    }

    public String getActive() {
        return getJavaStrProperty("userservice.active");
    }

    /**
     * Fixed identifier, distinct from WebUI (1254) and WispProxyServer (1271).
     */
    public int getEnumValue() {
        return 1241;
    }

    public String getWinExecName() {
        return "UserService.exe";
    }

    public String getUnixExecName() {
        return "UserService";
    }

    /**
     * Same string as getUnixExecName; it is the name stopService hands to the Unix stop loop.
     */
    public String getUnixProcessName() {
        return "UserService";
    }

    /**
     * Overrides the inherited priority with 7; WebUI uses 10 and the LEVEL constants in
     * WelrizoComponent run from 0 to 10.
     */
    @Override
    public int getPriority() {
        return 7;
    }

    public String getInstallMode() {
        return getJavaStrProperty("userservice.installmode");
    }

    public String getDisplayName() {
        return "User Service";
    }

    public String getDescription() {
        // Text is looked up through Messages by key, unlike getDisplayName, which is fixed here.
        return Messages.getString("03250.UserServiceConst");
    }

    public String getAliasName() {
        return "us";
    }

    public String getWinServiceName() {
        return "WelrizoUserService";
    }

    public String getProductName() {
        return "UserService";
    }

    public String[] getSharedWebList() {
        return UserServiceConst.SHARED_WEB_LIST;
    }

    public String[] getOsWebList() {
        return UserServiceConst.OS_WEB_LIST;
    }

    public String getProductReferenceBeanId() {
        return "userServiceReference_Product_UserService";
    }

    public String[] getBackupList() {
        return UserServiceConst.BACKUP_LIST;
    }

    /**
     * Returns null, so this component supplies no property collector of its own.
     */
    public GenericPropertyCollector getPropertyClass() {
        return null;
    }

}
