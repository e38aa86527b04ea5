/*
 * Groups string constants that name aliases for the web server configuration. Any class can
 * reference them through the interface.
 */
package com.welrizo.config.webserver.data;

/**
 * Aliases used in the web server configuration.
 */
public interface WelrizoAliases
{
    String EIM_EXPLORER_ALIAS        = "explorer_wse";
    String CPM_EXPLORER_ALIAS        = "explorer_cm";
    String ONLINE_HELP_ALIAS         = "online_help";
    String WELRIZO_ALIAS            = "Welrizo";
    String DBMANAGER_ALIAS           = "DBManager";
}
