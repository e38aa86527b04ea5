package com.telbelor.osgi.ws.server;

/**
 * Batch lifecycle callbacks. The event source calls begin before processing and prepare after the
 * batch is fully processed; commit or rollback then settle the outcome. Implementations should
 * keep resource state consistent across that order.
 */
public interface ResourceProcessor {

	/**
	 * Called by the event source when a processing batch has been started
	 */
	public void begin();

	/**
	 * Processes the resource based on internal circumstances; forwards flow events immediately
	 */
	public void process() throws ResourceProcessorException;

	/**
	 * Drops the interval resource because an interval flow event happened
	 * @throws ResourceProcessorException
	 */
	public void dropped() throws ResourceProcessorException;

	/**
	 * Drops all the resources that the processor local dict holds
	 * @throws ResourceProcessorException
	 */
	public void dropAllResources() throws ResourceProcessorException;

	/**
	 * Disables resource processor and drop all the local resources
	 * @throws ResourceProcessorException
	 */
	public void disableResources() throws ResourceProcessorException;
	
	/**
	 * Called by the event source when a processing batch has been fully processed; does any resource book-keeping
	 * @throws ResourceProcessorException
	 */
	public void prepare() throws ResourceProcessorException;
	
	/**
	 * A commit call-back
	 */
	public void commit();
	
	/**
	 * A rollback call-back
	 */
	public void rollback();
	
	/**
	 * Cancels properties upon an OFF command
	 */
	public void cancel();
}
