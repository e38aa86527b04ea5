package com.telbelor.osgi.ws.server;

/**
 * Thrown by a ResourceProcessor when a batch step fails.
 */
public class ResourceProcessorException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message names the failed batch step; no cause is chained.
	 */
	public ResourceProcessorException(String message) {
		super(message);
	}
}
