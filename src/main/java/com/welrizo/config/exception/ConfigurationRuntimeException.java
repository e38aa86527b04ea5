package com.welrizo.config.exception;

/**
 * Unchecked failure of a configuration run; ServerConfig throws it with the collected messages.
 */
public class ConfigurationRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConfigurationRuntimeException() {
		super();
	}

	/**
	 * Unchecked, so configuration steps need not declare it; SilentInstaller still turns it into
	 * exit code 1.
	 */
	public ConfigurationRuntimeException(String message) {
		super(message);
	}

	public ConfigurationRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConfigurationRuntimeException(Throwable cause) {
		super(cause);
	}
}
