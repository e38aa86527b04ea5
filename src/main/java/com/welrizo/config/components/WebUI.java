/*
 * Describes the web server setup component. Install selection is kept under webui.select,
 * uninstall selection under uninstall.webserversetup, and the version, beta, active and install
 * mode strings under webui keys. The executable, process and Windows service names all come back
 * empty. It extends GenericComponent, not EIMComponent, and gives itself the top priority of 10.
 * One shared instance comes from getInstance, and the WiffleService field is set only through its
 * setter.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.components.constants.WebUIConst;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.wiffle.WiffleService;

@WelrizoDependecies
@Configurable
public class WebUI extends GenericComponent {

    private WiffleService wiffleService;

    /**
     * Shared instance, null until the first getInstance call and reused on every call after that.
     */
    private static WebUI webui = null;

    /**
     * @param wiffleService the wiffleService to set
     */
    public void setWiffleService(WiffleService wiffleService) {
        this.wiffleService = wiffleService;
    }

    public static WebUI getInstance() {
        if (webui == null) {
            webui = new WebUI();
        }
        return webui;
    }

    /**
     * Writes the same key getInstallPropertyName returns, so a key change must be made in both
     * places.
     */
    public void selectForInstall() {
        setJavaProperty("webui.select", true);
    }

    public void deselectForInstall() {
        setJavaProperty("webui.select", false);
    }

    /**
     * The uninstall key does not share the webui prefix; getUninstallPropertyName must return this
     * exact string.
     */
    public void selectForUninstall() {
        setJavaProperty("uninstall.webserversetup", true);
    }

    public void deselectForUninstall() {
        setJavaProperty("uninstall.webserversetup", false);
    }

    public boolean isSelected() {
        return getJavaBoolProperty("webui.select");
    }

    public boolean isSelectedForUninstall() {
        return getJavaBoolProperty("uninstall.webserversetup");
    }

    public String getInstallPropertyName() {
        return "webui.select";
    }

    public String getUninstallPropertyName() {
        return "uninstall.webserversetup";
    }

    public void setProductVersion(String prodVersion) {
        setJavaProperty("webui.productversion", prodVersion);
    }

    public String getProductVersion() {
        return getJavaStrProperty("webui.productversion");
    }

    public void setBetaVersion(String betaVersion) {
        setJavaProperty("webui.betaversion", betaVersion);
    }

    public String getBetaVersion() {
        return getJavaStrProperty("webui.betaversion");
    }

    public void setActive(String active) {
        setJavaProperty("webui.active", active);
    }

    public String getActive() {
        return getJavaStrProperty("webui.active");
    }

    /**
     * Fixed identifier, distinct from the other components' values.
     */
    public int getEnumValue() {
        return 1254;
    }

    public String getInstallMode() {
        return getJavaStrProperty("webui.installmode");
    }
    
    /**
     * Returns an empty string, as getUnixExecName, getUnixProcessName and getWinServiceName also
     * do, so this component exposes no executable, process or service name.
     */
    public String getWinExecName() {
        return "";
    }

    public String getUnixExecName() {
        return "";
    }

    public String getUnixProcessName() {
        return "";
    }

    /**
     * Priority 10 is the highest value among the LEVEL constants in WelrizoComponent.
     */
    @Override
    public int getPriority() {
        return 10;
    }
    
    public String getDisplayName() {
        return "Web Server Setup";
    }

    public String getDescription() {
        // Looked up through Messages by key, while the display name below is fixed as "Web Server
        // Setup".
        return Messages.getString("032737.WebUIConst");
    }

    public String getAliasName() {
        return "webui";
    }

    public String getWinServiceName() {
        return "";
    }

    public String getProductName() {
        return "WebSetup";
    }

    public String[] getSharedWebList() {
        return WebUIConst.SHARED_WEB_LIST;
    }

    public String[] getOsWebList() {
        return WebUIConst.OS_WEB_LIST;
    }

    /**
     * Returns null, so no property collector is supplied here.
     */
    public GenericPropertyCollector getPropertyClass() {
        return null;
    }

}
