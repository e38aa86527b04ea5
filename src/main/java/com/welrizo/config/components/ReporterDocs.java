/*
 * Describes the reporting documentation component to the installer. Its install and uninstall
 * selection is kept in two boolean Java properties, and the same property names are handed out by
 * getInstallPropertyName and getUninstallPropertyName, so callers that use the names directly
 * touch the same flags. The component has no executables, services, version, beta or active
 * values. Its web lists come from ReporterDocsConst. Through ReportingComponent it can also be
 * given a database connection.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.constants.ReporterDocsConst;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ReporterDocs extends ReportingComponent
{

    /**
     * Single shared instance: it is created by the first getInstance call and returned on every
     * later call.
     */
    private static ReporterDocs reporterDocs = null;

    public static ReporterDocs getInstance()
    {
        if(reporterDocs == null)
        {
            reporterDocs = new ReporterDocs();
        }

        return reporterDocs;
    }

    /**
     * Only writes a FINE log entry. No product registration happens on install or uninstall, so
     * isUninstall has no effect.
     */
    public void updateProductProperties(boolean isUninstall)
    {
        Logger.global.log(Level.FINE, "No registration needed for Reporter Docs");
    }


    /**
     * The install flag is reporterdocs.select, the same name getInstallPropertyName returns.
     */
    public void selectForInstall()
    {
        setJavaProperty("reporterdocs.select", true);
    }
    public void deselectForInstall()
    {
        setJavaProperty("reporterdocs.select", false);
    }
    /**
     * The uninstall flag is uninstall.reporterdocumentation, the same name
     * getUninstallPropertyName returns.
     */
    public void selectForUninstall()
    {
        setJavaProperty("uninstall.reporterdocumentation", true);
    }
    public void deselectForUninstall()
    {
        setJavaProperty("uninstall.reporterdocumentation", false);
    }
    public boolean isSelected()
    {
        return getJavaBoolProperty("reporterdocs.select");
    }
    
    public boolean isSelectedForUninstall()
    {
        return getJavaBoolProperty("uninstall.reporterdocumentation");
    }
    public String getInstallPropertyName()
    {
        return "reporterdocs.select";
    }
    public String getUninstallPropertyName()
    {
        return "uninstall.reporterdocumentation";
    }

    /**
     * This component stores no version, beta or active value: the setters discard their argument
     * and the getters return empty strings.
     */
    public void setProductVersion(String version)
    {
        
    }
    public String getProductVersion()
    {
        return "";
    }
    public void setBetaVersion(String betaVersion)
    {
        
    }
    public String getBetaVersion()
    {
        return "";
    }
    public void setActive(String active)
    {
        
    }
    public String getActive()
    {
        return "";
    }
    public int getEnumValue()
    {
        return 1269;
    }
    public String getWinExecName()
    {
        return "";
    }
    public String getUnixExecName()
    {
        return "";
    }
    public String getUnixProcessName()
    {
        return "";
    }
    public String getInstallMode()
    {
        return "";
    }
    public String getDisplayName()
    {
        return "Reporting Documentation";
    }
    public String getDescription()
    {
        return "";
    }
    public String getAliasName()
    {
        return "";
    }
    public String getWinServiceName()
    {
        return "";
    }
    public String getProductName()
    {
        return "ReporterDocs";
    }

    public String[] getSharedWebList()
    {
        return ReporterDocsConst.SHARED_WEB_LIST;
    }
    public String[] getOsWebList()
    {
        return ReporterDocsConst.OS_WEB_LIST;
    }
    
	public String getProductReferenceBeanId()
	{
		return "reporterDocsReference_Product_ReporterDocs";
	}    
    
    /**
     * Returns null, so callers get no property collector for this component.
     */
    public GenericPropertyCollector getPropertyClass()
    {
        return null;
    }
    public int getPriority()
    {
        return 10;
    }
}
