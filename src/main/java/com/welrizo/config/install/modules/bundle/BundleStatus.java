/*
 * Keeps a single, lazily created pass/fail flag and the last error message, which every part of
 * the install shares. WelrizoBundleController writes a failure here instead of throwing.
 * ErrorHandler reads the flag after an operation and then sets it back to true, so each check only
 * sees failures since the last reset.
 */
package com.welrizo.config.install.modules.bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public class BundleStatus {

	private String errorMessage;
	private AtomicBoolean success = new AtomicBoolean(true);

	public static enum StatusEnum {
		PASS, FAIL; 
	}
	
	private static BundleStatus bundleStatus;

	private BundleStatus() {
		setSuccess(true);
	}

	/**
	 * Not synchronized; the first caller creates the instance and later callers get that same
	 * object.
	 */
	public static BundleStatus getInstance() {
		if (bundleStatus == null) {
			bundleStatus = new BundleStatus();
		}
		return bundleStatus;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	
	/**
	 * Falls back to creating the holder if the field is null, so the flag can be set in any state.
	 */
	public void setSuccess(boolean success) { 
		if (this.success == null) { 
			this.success = new AtomicBoolean(success);
		} else {
			this.success.set(success);
		}			
	} 
	
	public void reset() {
		setSuccess(true);
	}
	
	public boolean isSuccess() {
		// A missing holder counts as a failure and is fixed to false before reading.
		if(this.success == null) {
			this.success = new AtomicBoolean(false);
		}
		return this.success.get();
	}
	
	public boolean isFailed() {
		return !isSuccess();
	}	 
}
