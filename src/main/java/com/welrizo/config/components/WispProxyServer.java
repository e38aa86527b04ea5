/*
 * Describes the remote filtering server component. Install selection is kept under
 * wispproxy.select, uninstall selection under uninstall.wispproxyserver, and the version, beta,
 * active and install mode strings under wispproxy keys. It adds a list of plugin sections and
 * replaces validation with an empty method. Stopping the service and priority are left to
 * EIMComponent. One shared instance comes from getInstance.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.WispProxyServerConst;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;

@WelrizoDependecies
@Configurable
public class WispProxyServer extends EIMComponent {
    /**
     * Shared instance, null until the first getInstance call and returned unchanged on every call
     * after that.
     */
    private static WispProxyServer wispProxy = null;
    
    public static WispProxyServer getInstance() {
        if (wispProxy == null) {
            wispProxy = new WispProxyServer();            
        }
        return wispProxy;
    }
    
    /**
     * Builds a new two-element array on each call, so a caller changing its copy does not affect
     * later results.
     */
    public String[] getPluginSections() {
        String[] plugins = {"Uninstall", "SharedFiles"};
        return plugins;
    }
    
    /**
     * Declares no ConfigException and does nothing, so validation of this component never fails.
     */
    public void validate(){
        // no Validation for wisp proxy server
    }

    /**
     * Writes the same key getInstallPropertyName returns; both must stay equal.
     */
    public void selectForInstall() {
        setJavaProperty("wispproxy.select", true);
    }

    public void deselectForInstall() {
        setJavaProperty("wispproxy.select", false);
    }

    /**
     * The uninstall key lacks the wispproxy prefix and must match getUninstallPropertyName.
     */
    public void selectForUninstall() {
        setJavaProperty("uninstall.wispproxyserver", true);
    }

    public void deselectForUninstall() {
        setJavaProperty("uninstall.wispproxyserver", false);
    }

    public boolean isSelected() {
        return getJavaBoolProperty("wispproxy.select");
    }

    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.wispproxyserver");
    }

    public String getInstallPropertyName() {
        return "wispproxy.select";
    }

    public String getUninstallPropertyName() {
        return "uninstall.wispproxyserver";
    }

    public void setProductVersion(String prodVersion) {
        setJavaProperty("wispproxy.productversion", prodVersion);
    }

    public String getProductVersion() {
        return getJavaStrProperty("wispproxy.productversion");
    }

    public void setBetaVersion(String betaVersion) {
        setJavaProperty("wispproxy.betaversion", betaVersion);
    }

    public String getBetaVersion() {
        return getJavaStrProperty("wispproxy.betaversion");
    }

    public void setActive(String active) {
        setJavaProperty("wispproxy.active", active);
    }

    public String getActive() {
        return getJavaStrProperty("wispproxy.active");
    }

    /**
     * Fixed identifier, distinct from the other components' values.
     */
    public int getEnumValue() {
        return 1271;
    }

    public String getWinExecName() {
        return "SecureWISPProxy.exe";
    }

    public String getUnixExecName() {
        return "SecureWISPProxy";
    }

    /**
     * The process name SecureWISPProxyApp differs from the Unix executable name SecureWISPProxy,
     * whereas UserInfoServer uses one name for both.
     */
    public String getUnixProcessName() {
        return "SecureWISPProxyApp";
    }
    
    public String getInstallMode() {
        return getJavaStrProperty("wispproxy.installmode");
    }
    
    public String getDisplayName() {
        return "Remote Filtering Server";
    }

    public String getDescription() {
        // Looked up through Messages by key; the display name below is fixed.
        return Messages.getString("032913.WispProxyServerConst");
    }
    
    public String getAliasName() {
        return "wisp";
    }

    public String getWinServiceName() {
        return "WelrizoSecureWISPProxy";
    }

    public String getProductName() {
        return "WispProxy";
    }

    public String[] getSharedWebList() {
        return WispProxyServerConst.SHARED_WEB_LIST;
    }

    public String[] getOsWebList() {
        return WispProxyServerConst.OS_WEB_LIST;
    }

    /**
     * Follows the same bean id pattern as UserInfoServer: lower-camel name, "Reference_Product_",
     * then the class name.
     */
    public String getProductReferenceBeanId() {
        return "wispProxyServerReference_Product_WispProxyServer";
    }

    /**
     * Returns null, so no property collector is supplied here.
     */
    public GenericPropertyCollector getPropertyClass() {
        return null;
    }    
}
