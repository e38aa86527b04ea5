/*
 * Enumerates installer event kinds, from detection through cleanup, backup and restore, plus
 * UNKNOWN_EVENT.
 */
package com.welrizo.config.components.enumeration;

public enum InstallerEventsEnum
{	
	DETECT,
	UPDATE_PRODUCT_PROPERTIES,
	INIT_PRODUCT_REFERENCE,
	PRE_INSTALL_CONFIGURE,
	POST_INTALL_CONFIGURE,
	PRE_CLEAN_UP ,
	POST_CLEAN_UP,
	BACKUP,
	RESTORE,
	UNKNOWN_EVENT;
}
