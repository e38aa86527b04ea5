package com.telbelor.osgi.ws.server;

/**
 * Failure of a ResourceProcessor batch step.
 */
public class ResourceProcessorException extends Exception {
}
