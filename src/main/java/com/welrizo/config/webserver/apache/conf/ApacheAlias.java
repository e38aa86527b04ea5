package com.welrizo.config.webserver.apache.conf;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WebServerException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.webserver.apache.util.ApacheUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApacheAlias {

    private String serverRoot;

    private ApacheUtils apacheUtils;

    public ApacheAlias(String serverRoot) {
        this.serverRoot = serverRoot;
        apacheUtils = new ApacheUtils(serverRoot);
    }

    public void createAliasSimple(String aliasName, String pathName)
                    throws WebServerException {
        createAlias(aliasName, pathName, ApacheAliasEnum.SIMPLE);
    }

    public void createAliasStandard(String aliasName, String pathName)
                    throws WebServerException {
        createAlias(aliasName, pathName, ApacheAliasEnum.STANDARD);
    }

    public void createAliasOverride(String aliasName, String pathName)
                    throws WebServerException {
        createAlias(aliasName, pathName, ApacheAliasEnum.OVERRIDE);
    }

    public void createAlias(String aliasName, String pathName,
                    ApacheAliasEnum aliasType)
                    throws WebServerException {
        // ensure that the alias name starts with a '/'
        if (!aliasName.startsWith("/")) {
            aliasName = "/" + aliasName;
        }

        switch (aliasType) {
        case SIMPLE:
            addAliasSimple(aliasName, pathName);
            break;
        case STANDARD:
            addAliasStandard(aliasName, pathName);
            break;
        case OVERRIDE:
            addAliasHacked(aliasName, pathName);
            break;
        }

        // make sure the directory is readable, writable only by its owner
        FileUtil.chmodDirectory(pathName, 755);
    }

    @SuppressWarnings("unchecked")
    private void addAliasHacked(String aliasName, String pathName)
                    throws WebServerException {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);
        
        confLines.addAll(getAliasSyntax(aliasName , pathName));
        confLines.addAll(getDirectory(pathName, true));
        confLines = getHeaderFooter(aliasName, confLines);

        writeAliasToFile(aliasName, confLines);
    }

    @SuppressWarnings("unchecked")
    private void addAliasSimple(String aliasName, String pathName)
                    throws WebServerException {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);

        confLines.addAll(getAliasSyntax(aliasName , pathName));
        confLines.addAll(getDirectory(pathName, false, simpleOptions()));
        confLines = getHeaderFooter(aliasName, confLines);

        writeAliasToFile(aliasName, confLines);
    }

    @SuppressWarnings("unchecked")
    private void addAliasStandard(String aliasName, String pathName)
                    throws WebServerException {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);

        confLines.addAll(getScriptAliasSyntax(aliasName, pathName));
        confLines.addAll(getAliasSyntax(aliasName , pathName));
        confLines.addAll(getDirectory(pathName));
        confLines = getHeaderFooter(aliasName, confLines);

        writeAliasToFile(aliasName, confLines);
    }

    @SuppressWarnings("unchecked")
    private List<String> getHeaderFooter(String aliasName, List<String> confLines) {
        confLines.add(0, "# ----------------------------------------");
        confLines.add(0, "#");
        confLines.add(0, "# Alias: " + aliasName);
        confLines.add(0, "#");
        confLines.add(0, "# Auto generated :: do not edit");
        confLines.add(0, "#");
        confLines.add(0, "# ----------------------------------------");
        confLines.add(0, ""); // spacer
        return confLines;
    }

    @SuppressWarnings("unchecked")
    private List<String> getAliasSyntax(String aliasName, String pathName) {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);
        confLines.add("Alias " + aliasName + " \"" + pathName + "\"");
        confLines.add("AliasMatch (?i)^" + aliasName + "(.*) \"" + pathName + "$1\"");
        confLines.add("");
        return confLines;
    }

    @SuppressWarnings("unchecked")
    private List<String> getScriptAliasSyntax(String aliasName, String pathName) {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);
        confLines.add("ScriptAlias " + aliasName + "/cgi-bin \"" + pathName + "/cgi-bin\"");
        confLines.add("");
        return confLines;
    }

    @SuppressWarnings("unchecked")
    private List<String> getDirectory(String pathName) {
        return getDirectory(pathName, false);
    }

    @SuppressWarnings("unchecked")
    private List<String> getDirectory(String pathName, boolean setCgi) {
        return getDirectory(pathName, setCgi, standardOptions(setCgi));
    }

    @SuppressWarnings("unchecked")
    private List<String> getDirectory(String pathName, boolean setCgi, List<String> overrideOptions) {
        List<String> confLines = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);
        confLines.add("<Directory \"" + pathName + "\">");
        confLines.addAll(overrideOptions);
        confLines.add("</Directory>");
        confLines.add("");
        return confLines;
    }

    @SuppressWarnings("unchecked")
    private List<String> standardOptions(boolean setCgi) {
        List<String> confLines = new ArrayList<String>();
        confLines.add("    AllowOverride None");
        if (setCgi) {
            confLines.add("    Options +ExecCGI");
        }
        confLines.add("    Order allow,deny");
        confLines.add("    Allow from all");
        if (setCgi) {
            confLines.add("    AddHandler cgi-script .exe");
        }
        confLines.add("    AddDefaultCharset UTF-8");
        confLines.add("    DirectoryIndex index.html");
        return confLines;
    }

    @SuppressWarnings("unchecked")
    private List<String> simpleOptions() {
        List<String> confLines = new ArrayList<String>();
        confLines.add("    AllowOverride All");
        confLines.add("    Options +Indexes");
        confLines.add("    Order allow,deny");
        confLines.add("    Allow from all");
        return confLines;
    }

    @SuppressWarnings("unchecked")
    public void createAliasSimple(String pathName, String aliasName, String indexFiles) 
    throws Exception 
    {
        List<String> confLines = new ArrayList<String>();
        List<String> optionsList = new ArrayList<String>();
        pathName = FileUtil.convertToUnixPath(pathName);

        optionsList.add("    AllowOverride all");
        optionsList.add("    Options Indexes");
        optionsList.add("    DirectoryIndex " + indexFiles);
        
        confLines.addAll(getAliasSyntax(aliasName , pathName));
        confLines.addAll(getDirectory(pathName, false, optionsList));
        confLines = getHeaderFooter(aliasName, confLines);

        writeAliasToFile(aliasName, confLines);
    }
    
    private void writeAliasToFile(String aliasName, List<String> confLines)
                    throws WebServerException {

        // drop the leading slash for the .conf file name
        String webDocName = aliasName;
        if (aliasName.startsWith("/")) {
            webDocName = aliasName.substring(aliasName.indexOf("/") + 1, aliasName.length());
        }

        String prop = apacheUtils.getProperty(
                        "apache.conf.file.prefix",
                        "welrizo");
        if (prop == null) {
            prop = "default-";
        }
        
        prop += "alias-";
        
        String fileName = serverRoot + File.separatorChar +
                "conf" + File.separatorChar +
                prop + webDocName + ".conf";

        try {
            writeToFile(confLines, fileName);
            writeInclude();
        } catch (IOException ex) {
            throw new WebServerException("Failed to write alias to file", ex);
        } catch (ConfigException e) {
            throw new WebServerException(e);
        }
    }

    private void writeToFile(List<String> confLines, String fileName)
                    throws IOException {
        if (confLines == null || confLines.size() <= 0) {
            return;
        }
        FileUtil.writeFile(fileName, confLines);
    }

    private void writeInclude ()
                    throws ConfigException {
        int index;
        String httpdPath = apacheUtils.getHttpdConf();

        String prop = apacheUtils.getProperty(
                        "apache.conf.file.prefix",
                        "welrizo");
        
        prop += "alias-";
        
        String includeLine = "Include conf/" + prop + "*.conf";

        try {
            index = FileUtil.findStringInFile(apacheUtils.getHttpdConf(), includeLine);
            if (index < 0) {
                FileUtil.appendLine(httpdPath, includeLine);
            }
        } catch (IOException e) {
            throw new ConfigException("Failed to write: " + includeLine, e);
        }
    }

    /**
     * Quick main for testing
     */
    public static void main (String[] args) {
        ApacheAlias alias = new ApacheAlias("C:\\work\\code\\sdjug\\apache");
        try {
            alias.createAliasSimple("demo_simple", "C:\\temp");
            alias.createAliasStandard("demo_standard", "C:\\temp");
            alias.createAliasOverride("demo_override", "C:\\temp");
        } catch (WebServerException e) {
            e.printStackTrace();
        }
    }

}
