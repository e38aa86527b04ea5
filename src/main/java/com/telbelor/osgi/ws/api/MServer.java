/*
 * Declares the remote management operations published as an RPC-style, literal SOAP web service.
 * They cover installing, upgrading, starting, stopping and removing packages, bundle and service
 * queries, system properties and a path-based configuration tree. MServerConnector obtains a
 * client proxy for this interface and calls getServiceReferences and getServiceProperties to find
 * other cluster members. Every operation except updateSettings declares MServerException for
 * faults.
 */
package com.telbelor.osgi.ws.api;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC, use = SOAPBinding.Use.LITERAL)
public interface MServer {

	/**
	 * Package operations take the bundle id as a String, while the getBundle queries take it as a
	 * long.
	 */
	String deployPackage(String bundleClassPath) throws MServerException;

	String upgradePackage(String bundleClassPath) throws MServerException;

	void undeployPackage(String bundleId) throws MServerException;

	String[] listPackages() throws MServerException;

	void startPackage(String bundleId) throws MServerException;

	void stopPackage(String bundleId) throws MServerException;

	int statusPackage(String bundleId) throws MServerException;

	String[] listConfigurationsByPackage(String bundleId)
			throws MServerException;

	/*
	 * getBundles () Array of bundles..
	 */
	long[] getBundles() throws MServerException;

	/**
	 * Returns the bundle symbolic name.
	 */
	String getBundleName(long bundleId) throws MServerException;

	/**
	 * Returns the location identifier of this bundle.
	 */
	String getBundleLocation(long bundleId) throws MServerException;

	/**
	 * Return the current state of this bundle.
	 */
	int getBundleState(long bundleId) throws MServerException;

	long[] getRegisteredServices(long bundleId) throws MServerException;

	long[] getServicesInUse(long bundleId) throws MServerException;

	/**
	 * Returns the ids of the service references matching the class and filter.
	 */
	long[] getServiceReferences(String clazz, String filter)
			throws MServerException;

	/**
	 * MServerConnector.getProperties reads each row as a key in column 0 and a value in column 1;
	 * the connector passes ids returned by getServiceReferences.
	 */
	String[][] getServiceProperties(long bundleId) throws MServerException;

	void updateSettings(String[][] settings);

	public String[][] getSystemProperties() throws MServerException;

	public void updatePackage(String bundleId) throws MServerException;

	public String[] list(String path) throws MServerException;

	public String[][] show(String path) throws MServerException;

	public String create(String path) throws MServerException;

	public String createFactory(String path) throws MServerException;

	public void delete(String path) throws MServerException;

	public String update(String path, String[][] props) throws MServerException;

}
