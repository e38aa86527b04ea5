/*
 * Describes a filtering plug-in component whose behaviour depends on the integration code in
 * filteringservice.integration. When installing with the component selected,
 * updateProductProperties copies the server address, port, integration and any
 * integration-specific paths into the shared installer configuration under FilteringPlugin/ keys.
 * Service detection watches the W3SVC web service for the MSP code on Windows and otherwise defers
 * to the CitrixIntegration component, which also supplies the process command. The Unix executable
 * name is the integration code in lower case, and selections, versions and install mode are kept
 * as Java properties under filteringplugin keys.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.annotations.Configurable;
import com.welrizo.config.components.properties.FilteringPluginProperties;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.process.WsService;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Win32ServiceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

@Configurable
public class FilteringPlugin extends EIMComponent {

   /**
    * Filled on the first getInstance call and returned unchanged afterwards.
    */
   private static FilteringPlugin filteringPlugin = null;


   /**
    * getInstance
    *
    * @return FilteringPlugin
    */
   public static FilteringPlugin getInstance() {

      if (filteringPlugin == null) {
         filteringPlugin = new FilteringPlugin();
      } //if

      return filteringPlugin;

   } //getInstance


   /**
    * buildWebList
    *
    * @param list Vector
    */
   public void buildWebList(Vector list) {
   }


   /**
    * updateProductProperties
    *
    * @param isUninstall boolean
    */
   public void updateProductProperties(boolean isUninstall) {
      // The inherited update runs first for install and uninstall alike; only the extra keys below
      // depend on installing with the component selected.
      super.updateProductProperties(isUninstall);

      if (isUninstall == false && isSelected()) {
         HashMap<String, String> map = new HashMap<String, String>();
         //build information and put into map
         String integration = GenericPropertyCollector.getString("filteringservice.integration");
         map.put("EIMServerIP",
                 GenericPropertyCollector.getString("filteringservice.ip"));
         map.put("EIMServerPort",
                 GenericPropertyCollector.getString("filteringservice.port"));
         map.put("Integration",
                 GenericPropertyCollector.getString("filteringservice.integration"));

         if (integration.equals("ISA")) {
            map.put("ISAInstallPath",
                    GenericPropertyCollector.getString("filteringplugin.isa.path"));
         }
         if (integration.equals("NSP")) {
            map.put("NSPPath",
                    GenericPropertyCollector.getString("filteringplugin.nsp.path"));
         }

         if (integration.equals("SQD")) {
            map.put("SqdConfFile",
                    GenericPropertyCollector.getString("filteringplugin.squid.conf.file"));
            map.put("SqdExeFile",
                    GenericPropertyCollector.getString("filteringplugin.squid.exe.file"));
            map.put("SquidVersion",
                    GenericPropertyCollector.getString("filteringplugin.squid.version.found"));

         }

         try {
            // The same in-memory install.xml that super wrote through, so neither save drops the other.
            InstallerConf installerConf = InstallerConf.getInstance();

            Set keys = map.entrySet();
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
               Map.Entry entry = (Map.Entry) iter.next();
               String key = (String) entry.getKey();
               String value = (String) entry.getValue();
               // Each key is prefixed with the product name, so EIMServerPort is stored as
               // FilteringPlugin/EIMServerPort; HashMap iteration gives no fixed write order.
               installerConf.setData(this.getProductName() + "/" + key, value);
            }
         }
         catch (WelrizoInstallerException e) {
            // The failure is only logged, so the update returns normally without these keys
            // written.
            Logger.global.log(Level.SEVERE,
                              "problem editting welrizo ini file");
         }
      }
   }

   /**
    * getPluginSections
    *
    * @return String[]
    */
   public String[] getPluginSections() {
      return new String[] {"Uninstall",
             "SharedFiles"};
   }

   /**
    * validate
    */
   public void validate() throws ConfigException {
      // The integration check is done by FilteringPluginProperties; a refusal becomes a
      // ConfigException naming the integration code.
      if (!FilteringPluginProperties.getInstance().validateIntegration()) {
         throw new ConfigException("Filtering Plug-in integration " + GenericPropertyCollector.getString("filteringservice.integration") + " refused");
      }
   }


   /**
    *
    * @param activeServices Vector
    * @return boolean
    * @throws ServiceException
    */
   public boolean detectActiveServices(Vector activeServices) throws
                                                             ServiceException {

      String targetDir = GenericPropertyCollector.
                                 getString("main.installpath");
      boolean exists = false;

      String integration = getJavaStrProperty("filteringservice.integration");

      // MSP counts only on Windows with W3SVC running; then that service is added with the bin
      // directory under main.installpath and true is returned, otherwise false.
      if (integration.equals("MSP")) {
        if (OsProperties.isWindows()) {
            if (Win32ServiceUtil.
                serviceIsRunning("W3SVC")) {
               WsService serv = new WsService(
                       "World Wide Web Publishing Service",
                       "W3SVC",
                       targetDir + File.separator + "bin" + File.separator);
               activeServices.add(serv);
               exists = true;
            }
         }
      }

      else
      {
          // Any code other than MSP defers to CitrixIntegration when it is selected; if not,
          // nothing is added and false is returned.
          if(CitrixIntegration.getInstance().isSelected())
          {
              exists = CitrixIntegration.getInstance().detectActiveServices(
                      activeServices);
          }
      }

        return exists;
   }


   /**
    * stopService
    *
    * @return int
    */
   public int stopService() throws ConfigException {
      // Returns 0 without stopping anything.
      return 0;
   }


   /**
    * Returns the CitrixIntegration command when that component is selected, else an empty string.
    */
   protected String getProcessCmd(){
       String cmd = "";

       if(CitrixIntegration.getInstance().isSelected() == true)
       {
           cmd = CitrixIntegration.getInstance().getProcessCmd();
       }

       return cmd;
   }

   /**
    * selectForInstall
    */
   public void selectForInstall() {
      setJavaProperty("filteringplugin.select",
                      true);
   }

   /**
    * deselectForInstall
    */
   public void deselectForInstall() {
      setJavaProperty("filteringplugin.select",
                      false);
   }

   /**
    * selectForUninstall
    */
   public void selectForUninstall() {
      setJavaProperty("uninstall.filteringplug-in",
                      true);
   }

   /**
    * deselectForUninstall
    */
   public void deselectForUninstall() {
      setJavaProperty("uninstall.filteringplug-in",
                      false);
   }

   /**
    * isSelected
    *
    * @return boolean
    */
   public boolean isSelected() {
      return getJavaBoolProperty("filteringplugin.select");
   }

   /**
    * isSelectedForUninstall
    *
    * @return boolean
    */
   public boolean isSelectedForUninstall() {
      return getJavaBoolProperty("uninstall.filteringplug-in");
   }

   /**
    * getInstallPropertyName
    *
    * @return String
    */
   public String getInstallPropertyName() {
      return "filteringplugin.select";
   }

   /**
    * getUninstallPropertyName
    *
    * @return String
    */
   public String getUninstallPropertyName() {
      return "uninstall.filteringplug-in";
   }

   /**
    * setProductVersion
    *
    * @param productVersion String
    */
   public void setProductVersion(String productVersion) {
      setJavaProperty("filteringplugin.productversion", productVersion);
   }

   /**
    * getProductVersion
    *
    * @return String
    */
   public String getProductVersion() {
      return getJavaStrProperty("filteringplugin.productversion");
   }

   /**
    * setBetaVersion
    *
    * @param betaVersion String
    */
   public void setBetaVersion(String betaVersion) {
      setJavaProperty("filteringplugin.betaversion",
                      betaVersion);
   }

   /**
    * getBetaVersion
    *
    * @return String
    */
   public String getBetaVersion() {
      return getJavaStrProperty("filteringplugin.betaversion");
   }

   /**
    * setActive
    *
    * @param active String
    */
   public void setActive(String active) {
      setJavaProperty("filteringplugin.active", active);
   }

   /**
    * getActive
    *
    * @return String
    */
   public String getActive() {
      return getJavaStrProperty("filteringplugin.active");
   }

   /**
    * getEnumValue
    *
    * @return int
    */
   public int getEnumValue() {
      return 1252;
   }

   /**
    * getWinExecName
    *
    * @return String
    */
   public String getWinExecName() {
      return "";
   }

   /**
    * getUnixExecName
    *
    * @return String
    */
   public String getUnixExecName() {
      // Select "true" with integration "SQD" gives "sqd"; an unselected plug-in or an empty code
      // gives "".
      String integrationCode = getIntegration();

      if(StringUtil.isEmpty(integrationCode)){
	     integrationCode = "";
      }
      else{
	     integrationCode = integrationCode.toLowerCase();
      }

      return integrationCode;

   }

   /**
    * Returns null unless filteringplugin.select is non-empty and parses as true, which
    * Boolean.valueOf does ignoring case; then the raw integration code is returned.
    */
   private String getIntegration(){

      String selected = PropertiesUtils.getProperty("filteringplugin.select");

      String integration = null;

      if(StringUtil.isNotEmpty(selected) && Boolean.valueOf(selected).booleanValue()){
        integration = PropertiesUtils.getProperty("filteringservice.integration");
      }

      return integration;

   }

   /**
    * getUnixProcessName
    *
    * @return String
    */
   public String getUnixProcessName() {
      return "";
   }

   /**
    * getInstallMode
    *
    * @return String
    */
   public String getInstallMode() {
      return getJavaStrProperty("filteringplugin.installmode");
   }

   /**
    * getDisplayName
    *
    * @return String
    */
   public String getDisplayName() {
      return "Filtering Plug-in";
   }

   /**
    * getDescription
    *
    * @return String
    */
   public String getDescription() {
      return Messages.getString(
              "02880.FilteringPluginConst");
   }

   /**
    * getAliasName
    *
    * @return String
    */
   public String getAliasName() {
      return "plugin";
   }

   /**
    * getWinServiceName
    *
    * @return String
    */
   public String getWinServiceName() {
      return "";
   }

   /**
    * getProductName
    *
    * @return String
    */
   public String getProductName() {
      return "FilteringPlugin";
   }

   /**
    * getSharedWebList
    *
    * @return String[]
    */
   public String[] getSharedWebList() {
      // Returns null rather than an empty array, and getOsWebList does the same.
      return null; //NONE
   }

   /**
    * getOsWebList
    *
    * @return String[]
    */
   public String[] getOsWebList() {
      return null; //NONE
   }

   /**
    * getProductReferenceBeanId
    *
    * @return String
    */
   public String getProductReferenceBeanId() {
      return "filteringPluginReference_Product_FilteringPlugin";
   }

   /**
    * getPropertyClass
    *
    * @return GenericPropertyCollector
    */
   public GenericPropertyCollector getPropertyClass() {
      return null;
   }

   /**
    * getPriority
    *
    * @return int
    */
   public int getPriority() {
      return 5;
   }
}
