/*
 * Names the settings for the filtering-service component in the same style as the installer's main
 * constants. It provides dotted filteringservice.* keys for stored state, bare names for the
 * component's own ini entries, service and executable names, integration codes with display names,
 * and path lists for downloads and backup. STR_KEYS and BOOL_KEYS at the end group the dotted keys
 * by value type, so code can handle them in bulk.
 */
package com.welrizo.config.components.constants;

import java.io.File;

/**
 *
 * @(#) EimServerConst.java
 * Provides the set of attributes/values required for eim installation.
 */

public interface EimServerConst {

    public static final String IP = "filteringservice.ip";
    public static final String PORT = "filteringservice.port";
    public static final String MSG_PORT = "filteringservice.message.port";
    public static final String MSG_IP = "filteringservice.blockpage.ip";
    /**
     * FILTER_PORT carries the same key text as PORT, so both address one stored value, and
     * STR_KEYS, which lists both, contains that key twice.
     */
    public static final String FILTER_PORT = "filteringservice.port";
    public static final String INTEGRATION = "filteringservice.integration";
    public static final String FILTERING_SETUP = "filteringservice.install.choice";
    public static final String DNS_LOOKUP = "filteringservice.dns.value";
    public static final String INSTALL_MODE = "filteringservice.installmode";
    public static final String PRODUCTVERSION_VALUE = "filteringservice.productversion";
    public static final String BETAVERSION_VALUE = "filteringservice.betaversion";
    public static final String ACTIVE_VALUE = "filteringservice.active";
    public static final String OS_CODE = "filteringservice.core.os";
    public static final String OS_DISPLAY_NAME = "filteringservice.core.os.longname";
    public static final String UID = "filteringservice.uid";
    public static final String DEPLOY_CHOICE = "filteringservice.deploychoice";
    public static final String INIT_POLICY = "filteringservice.initpolicy";
    public static final String INPUT_REQUIRED = "filteringservice.input.required";
    public static final String PROMPT_INIT_POLICY_PANEL = "PROMPT_INIT_POLICY_PANEL";
    public static final String SELECT = "filteringservice.select";
    public static final String SELECT_UNINSTALL = "uninstall.filteringservice";

    public static final String SECTION_NAME = "EIMServer";
    public static final String DISPLAY_NAME = "Filtering Service";
    public static final String DESCRIPTION = "02860.EimServerConst";
    public static final String WIN_SERVICE_NAME = "Welrizo EIM Server";
    public static final String WIN_EXEC_NAME = "EIMServer.exe";
    public static final String UNIX_PROCESS_NAME = "EIMServer";
    public static final String UNIX_EXEC_NAME = "EIMServer";
    public static final String ALIAS_NAME = "filtering";
    public static final String REFERENCE_BEANID  = "filteringServiceReference_Product_FilteringService";
    public static final String INI_FILENAME = "eimserver.ini";
    public static final String FORCE_DOWNLOAD_TXT = "forceDownload.txt";

    /**
     * Ports are kept as text, 15868 for filtering and 15871 for messages, and must be parsed
     * before use as numbers.
     */
    public static final String DEFAULT_PORT = "15868";
    public static final String DEFAULT_MSG_PORT = "15871";

    public static final String DEPLOY_STANDALONE = "standalone";
    public static final String DEPLOY_INTEGRATED = "integrate";

    /**
     * These are bare names with no filteringservice prefix, so they are separate from the dotted
     * keys above; eimserver.ini, named by INI_FILENAME, is also one of the BACKUP_LIST entries.
     */
    public static final String  MSG_PORT_KEY       = "BlockMsgServerPort";
    public static final String  SERVER_PORT_KEY    = "EIMServerPort";
    public static final String  FILTERING_SETUP_KEY = "FilterSetup";
    public static final String  IP_KEY =  "EIMServerIP";
    public static final String  DNS_KEY =  "DNSLookup";
    public static final String  INTEGRATION_KEY  = "Integration";
    public static final String  WIFFLE_SERVER_NAME = "WsEIMService";
    public static final String  MONITOR_ONLY_POLICY = "monitor";
    public static final String  DEFAULT_POLICY = "default";

    //INTEGRATION constants
    public static final String CCE_CODE = "CCE";
    /**
     * Display names embed the HTML reference for the registered sign, so they render properly in
     * HTML but show the raw reference if printed as plain text.
     */
    public static final String CCE_DISPLAY_NAME = "Cisco&#174; Content Engine";

    public static final String PIX_CODE = "PIX";
    public static final String PIX_DISPLAY_NAME ="Cisco&#174; PIX&#174; Firewall";

    public static final String IOS_CODE = "IOS";
    public static final String IOS_DISPLAY_NAME ="Cisco&#174; Routers";

    public static final String ASA_CODE ="ASA";
    public static final String ASA_DISPLAY_NAME ="Cisco&#174; Adaptive Security Appliances";

    public static final String NORTEL_CODE ="NRG";
    public static final String NORTEL_DISPLAY_NAME ="Nortel GGSN";

    public static final String[] Cisco_SHARED_WEB_LIST = {"Shared/Integration/Cisco/Cisco.zip"};

    public static final String WSG_CODE = "WSG";
    public static final String WSG_DISPLAY_NAME = "Universal Welrizo Installation";

    public static final String WCG_CODE = "WCG";
    public static final String WCG_DISPLAY_NAME = "Welrizo Content Gateway";

    /**
     * The download lists use forward slashes on every OS, unlike BACKUP_LIST, which is built with
     * File.separator.
     */
    public static final String[] WSG_SHARED_WEB_LIST = {"Shared/Integration/WSG/WSG.zip"};

    public static final String WNA_CODE = "WNA";
    public static final String WNA_DISPLAY_NAME = "Welrizo Stand-alone Installation";

    /**
     * WSX_CODE has no display name or download list here. It, PIX_CODE and NORTEL_CODE are not
     * among the ten INTEGRATION_CHOICES codes, whereas ASA, CCE, IOS, WSG, WCG and WNA are.
     */
    public static final String WSX_CODE = "WSX";

    public static final String[] WNA_SHARED_WEB_LIST = {"Shared/Integration/WNA/WNA.zip"};

    public static final int DATABASE_INDEX = 0;

    /**
     * The entries are relative paths with no leading separator, so they resolve against whatever
     * base directory the caller joins them to, using the platform separator.
     */
    public static final String[] BACKUP_LIST   = {"bin" + File.separator + "Welrizo", "bin"+ File.separator + "eimserver.ini",
        "BlockPages" + File.separator + "en" + File.separator + "Custom",
        "BlockPages" + File.separator + "Images"};

    // Webfiltering downloaded files
    public static final String[] SHARED_WEB_LIST = {"Shared/WebFilter/WebFilter.zip"};
    public static final String []  OS_WEB_LIST ={"WebFilter/WebFilter.zip"};

    public static final String[] STR_KEYS = {IP, PORT, MSG_PORT, MSG_IP, FILTER_PORT, INTEGRATION, FILTERING_SETUP, DNS_LOOKUP, PRODUCTVERSION_VALUE,
        BETAVERSION_VALUE, ACTIVE_VALUE, INSTALL_MODE, OS_CODE, OS_DISPLAY_NAME, UID, INIT_POLICY, DEPLOY_CHOICE};

    /**
     * SELECT and SELECT_UNINSTALL are flags here even though their keys read like names, so their
     * values are true or false.
     */
    public static final String[] BOOL_KEYS = {INPUT_REQUIRED, PROMPT_INIT_POLICY_PANEL, SELECT, SELECT_UNINSTALL};

 // Installation Choice. Can contain value - fullInstall/serverOnly/filterOnly
 public static final String[]  INSTALL_CHOICES = {"fullInstall","serverOnly","filterOnly"};

 // Integration choices
    public static final String[] INTEGRATION_CHOICES = {"FW1","ASA","CCE","IOS","WSG", "WCG", "ISA", "CTX", "WNA", "SQD"};

}
