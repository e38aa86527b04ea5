/*
 * Lists the transient keys used for database and reporting checks, plus the osql executable name
 * and a general failure message. STR_KEYS and BOOL_KEYS group them. Unlike the component
 * interfaces, it has no section, service or archive names.
 */
package com.welrizo.config.components.constants;

import com.welrizo.config.i18n.Messages;

public interface DBConst {
	public static final String LOCAL_SQL_SERVER= "transient.wsdb.onbox.sql.server"; //$NON-NLS-1$
	public static final String ENGINE= "transient.wsdb.engine"; //$NON-NLS-1$
	public static final String DB_VER_MAJOR = "transient.wsdb.verMajor"; //$NON-NLS-1$
	public static final String DB_VER_MINOR = "transient.wsdb.verMinor"; //$NON-NLS-1$
	public static final String DB_FAILED_MESSAGE = "transient.wsdb.failed.msg"; //$NON-NLS-1$	
	public static final String DB_MDAC_FAILED_MESSAGE = "transient.wsdb.mdac.msg";	 //$NON-NLS-1$
	public static final String DB_EXISTS = "transient.wsdb.dbExists";  //$NON-NLS-1$
	public static final String DB_CORRUPTED = "transient.wsdb.corrupted";  //$NON-NLS-1$
	public static final String DB_VERIFY_FAILED = "transient.wsdb.verify.fail";  //$NON-NLS-1$
	public static final String DB_VERIFY_FAILED_ENGINE = "transient.wsdb.verify.fail.engine"; //$NON-NLS-1$
	public static final String HAS_ONBOX_SQL = "transient.wsdb.onbox.sql";  //$NON-NLS-1$
	public static final String REPORTER_PRE_INSTALL_FAILED = "transient.reporting.sqlcheck.failed"; //$NON-NLS-1$
	public static final String REPORTER_UNSUPPORTED_VERSION_DETECTED = "transient.reporting.sql7.detected"; 	 //$NON-NLS-1$
	public static final String DB_HAS_VALID_MDAC = "transient.wsdb.mdac.valid";  //$NON-NLS-1$
	/**
	 * A bare executable name, with no path.
	 */
	public static final String SQL_EXE = "osql.exe"; //$NON-NLS-1$
	/**
	 * Unlike every other member here, this is not a compile-time constant. Messages.getString runs
	 * when the interface is initialized, so the text is whatever that lookup returns at that time.
	 * Callers read the field itself instead of an inlined literal.
	 */
	public static final String SQL_GENERAL_FAILED_MSG = Messages.getString("02710.DBProperties"); //$NON-NLS-1$

	public static final String[] STR_KEYS = {			
		LOCAL_SQL_SERVER,
		ENGINE,
		DB_EXISTS,
		DB_CORRUPTED,
		DB_VER_MAJOR,
		DB_VER_MINOR,
		DB_VERIFY_FAILED,
		DB_VERIFY_FAILED_ENGINE,
		DB_FAILED_MESSAGE,
		DB_MDAC_FAILED_MESSAGE,
		SQL_GENERAL_FAILED_MSG
	};

	public static final String[] BOOL_KEYS = {
		HAS_ONBOX_SQL, 
		REPORTER_PRE_INSTALL_FAILED, 
		REPORTER_UNSUPPORTED_VERSION_DETECTED, 
		DB_HAS_VALID_MDAC
	};

}
