/*
 * Abstract base for reporting components; it adds a database connection that callers set and
 * subclasses can use.
 */
package com.welrizo.config.components;

import com.welrizo.config.util.database.DbConnection;

public abstract class ReportingComponent extends GenericComponent implements WelrizoComponent
{
	
	protected DbConnection dbConnection;

	public void setDbConnection(DbConnection dbConnection) {
		this.dbConnection = dbConnection;
	}

}
