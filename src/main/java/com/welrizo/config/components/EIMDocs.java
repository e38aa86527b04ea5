/*
 * Describes the online help documentation as an installable component, reached through one lazily
 * created instance. Its install and uninstall selections are kept as boolean Java properties under
 * two different keys, and the property-name getters return those same keys. Most metadata getters
 * return empty strings, the version, beta and active setters store nothing, and updating product
 * properties only writes a log line.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.EIMDocsConst;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.logging.Level;

public class EIMDocs extends EIMComponent {

   /**
    * Stays null until getInstance first runs; every later call returns that same object.
    */
   private static EIMDocs eimDocs = null;

   public static EIMDocs getInstance() {

      if (eimDocs == null) {
         eimDocs = new EIMDocs();
      }

      return eimDocs;
   }


   /**
    * Replaces the inherited update with a log-only body, so nothing is written for this component
    * on install or on uninstall.
    */
   @Override
   public void updateProductProperties(boolean isUninstall) {
      LoggingUtil.getGlobalLogger().log(Level.FINE, "No registration needed for Reporter Docs");
   }


   public void preInstallationCleanUp() {
   }

   public void selectForInstall() {
      // Must match the key getInstallPropertyName returns, so isSelected reads back what this
      // writes.
      setJavaProperty("eimdocs.select", true);
   }


   public void deselectForInstall() {
      setJavaProperty("eimdocs.select", false);
   }


   public void selectForUninstall() {
      // Uninstall selection has its own key, so marking for uninstall leaves the install selection
      // untouched.
      setJavaProperty("uninstall.enterprisedocumentation", true);
   }


   public void deselectForUninstall() {
      setJavaProperty("uninstall.enterprisedocumentation", false);
   }


   public boolean isSelected() {
      return getJavaBoolProperty("eimdocs.select");
   }


   public boolean isSelectedForUninstall() {
      return getJavaBoolProperty("uninstall.enterprisedocumentation");
   }


   public String getInstallPropertyName() {
      return "eimdocs.select";
   }


   public String getUninstallPropertyName() {
      return "uninstall.enterprisedocumentation";
   }


   public void setProductVersion(String productVersion) {
   }


   public String getProductVersion() {
      return "";
   }


   public void setBetaVersion(String betaVersion) {
   }


   public String getBetaVersion() {
      return "";
   }


   public void setActive(String active) {
   }


   public String getActive() {
      return "";
   }


   public int getEnumValue() {
      return 1272;
   }


   public String getWinExecName() {
      return "";
   }


   public String getUnixExecName() {
      return "";
   }


   public String getUnixProcessName() {
      return "";
   }


   public String getInstallMode() {
      return "";
   }


   public String getDisplayName() {
      return "Online Help System";
   }


   public String getDescription() {
      return "";
   }


   public String getAliasName() {
      return "";
   }

   public String getWinServiceName() {
      return "";
   }


   public String getProductName() {
      return "EIMDocs";
   }


   public String[] getSharedWebList() {
      return EIMDocsConst.SHARED_WEB_LIST;
   }


   public String[] getOsWebList() {
      return EIMDocsConst.OS_WEB_LIST;
   }


   public String getProductReferenceBeanId() {
      return "eimDocsReference_Product_EIMDocs";
   }


   /**
    * Returns null, so this component supplies no property collector of its own.
    */
   public GenericPropertyCollector getPropertyClass() {
      return null;
   }


   public int getPriority() {
      return 10;
   }


}
