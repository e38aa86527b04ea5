package com.welrizo.PolicyBroker;

import java.util.Date;

/**
 * Read-only view of one audit entry, as returned by IWorkspace.getAuditRecords.
 */
public interface AuditRecord {

    /** @return the local date the audit action happened. */
	public Date getDate();

	/** @return the user who performed the audited action. */
	public String getUser();

	/** @return the action the user performed. */
	public String getAction();
	
}
