/*
 * Maps integer component ids to the component instances returned by each class's getInstance, in a
 * static map built on first lookup, and answers queries over those components. The product and
 * per-offering selectors get id lists from IdManager and resolve them through getComponents, which
 * sorts the result by descending priority with ComponentPriorityComparator. The finder methods
 * filter every mapped component by selection or install state. The bulk service methods walk the
 * installed components in reverse priority order and fold each per-service result into one exit
 * code.
 */
package com.welrizo.config.components;

import com.welrizo.config.components.factory.IdManager;
import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.process.UnixProcessUtil;
import com.welrizo.config.util.system.OsProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.ClassUtils;

/**
 * Factory to hold and provide the standard Welrizo Components.
 */

public class ComponentFactory {

	/**
	 * Shared logger for unknown-id warnings and for failed stop or uninstall calls.
	 */
	private static Logger logger = LoggingUtil.getGlobalLogger();

	/**
	 * @return the components belonging to the product selection, or the
	 *         Citrix components when a Citrix server exists
	 */
	public static WelrizoComponent[] getProductComponents() {

		// The Citrix property is checked before PRODUCT_SELECTION is used. When it is true, the
		// selection is ignored and only the two Citrix ids are returned.
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();

		// Get the properties that are relevant to how the product is installed
		String productSelection = GenericPropertyCollector
				.getString("PRODUCT_SELECTION");
		if (GenericPropertyCollector.getBoolean(
				"citrix.server.exists")) {
			// Per initMap, 1246 is Manager and 1252 is FilteringPlugin. They are added in this
			// fixed order rather than sorted by priority.
			list.add(ComponentFactory.getComponent(1246));
			list.add(ComponentFactory.getComponent(1252));
		} else {
			if (productSelection.equals("eim")) {

				list.addAll(ComponentFactory.getComponents(IdManager
						.getEIMComponentIds()));

			} else if (productSelection
					.equals("cpm")) {
				list.addAll(ComponentFactory.getComponents(IdManager
						.getCPMComponentIds()));

			} else if (productSelection
					.equals("reporter")) {
				list.addAll(ComponentFactory.getComponents(IdManager
						.getReportingComponentIds()));

			} else if (productSelection
					.equals("both")) {
				// For "both", two separately sorted lists are concatenated and not sorted again.
				// The result is an EIM priority run followed by a reporting priority run.
				list.addAll(ComponentFactory.getComponents(IdManager
						.getEIMComponentIds()));
				list.addAll(ComponentFactory.getComponents(IdManager
						.getReportingComponentIds()));

			} else {
				// Any other value, such as an empty string, falls back to every product component
				// id.
				list.addAll(Arrays.asList(getAllProductComponents()));
			}
		}
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all components required for CPM Individual product.
	 */

	public static WelrizoComponent[] getCPMComponents() {
		// This uses the typical CPM id list, which is not the getCPMComponentIds list that
		// getProductComponents uses for "cpm".
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getTypicalCPMComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	public static WelrizoComponent[] getEIMComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getEIMComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all components required for Blue Coat Individual
	 *         product.
	 */
	public static WelrizoComponent[] getBlueCoatComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getBlueCoatComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all components required for Policy Primary.
	 */

	public static WelrizoComponent[] getPolicyPrimaryComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getPolicyPrimaryComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all components required for Policy Light.
	 */
	public static WelrizoComponent[] getPolicyLightComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getPolicyLightComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all components required for WebFilterOnly product.
	 */
	public static WelrizoComponent[] getFilteringOnlyComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getFilteringOnlyComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return Array of all NA-only components.
	 */
	public static WelrizoComponent[] getNAOnlyComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		list.addAll(ComponentFactory.getComponents(IdManager
				.getNAOnlyComponentIds()));
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return array of all product components
	 */
	public static WelrizoComponent[] getAllProductComponents() {
		// The id list is resolved and sorted by getComponents. The copy into a second list only
		// converts the result to an array.
		ArrayList<WelrizoComponent> componentList = new ArrayList<WelrizoComponent>();
		componentList.addAll(getComponents(IdManager.getAllProductComponentIds()));
		return componentList
				.toArray(new WelrizoComponent[componentList.size()]);
	}

	/**
	 * Select all the given components for install.
	 * 
	 * @param productComponents
	 * 
	 */
	public static List<WelrizoComponent> selectAllComponentsForInstall(
			List<WelrizoComponent> productComponents) {
		// Each component is marked for install and also collected into a new list holding the same
		// instances. If CollectionsUtil.isNotEmpty reports the input as empty, nothing is marked
		// and an empty list is returned.
		List<WelrizoComponent> selectedComponents = new ArrayList<WelrizoComponent>();
		if (CollectionsUtil.isNotEmpty(productComponents)) {
			for (WelrizoComponent welrizoComponent : productComponents) {
				welrizoComponent.selectForInstall();
				selectedComponents.add(welrizoComponent);
			}
		}
		return selectedComponents;
	}

	/**
	 * Select all the components for uninstall. Only select components that
	 * are installed on this machine
	 * 
	 */
	public static void selectAllComponentsForUninstall() {
		// Only components that report isInstalledOnBox are marked for uninstall. Nothing is
		// deselected, so marks set earlier on other components stay in place.
		ArrayList<WelrizoComponent> componentList = new ArrayList<WelrizoComponent>();
		componentList.addAll(getAllInstalledComponents());

		if (CollectionsUtil.isNotEmpty(componentList)) {
			for (WelrizoComponent welrizoComponent : componentList) {
				if (welrizoComponent.isInstalledOnBox())
					welrizoComponent.selectForUninstall();
			}
		}

	}

	/**
	 * Keeps the product components whose isInstalledOnBox is true, in priority order. This differs
	 * from findAllInstalledComponents, which tests isOnBox over every mapped component.
	 */
	private static List<WelrizoComponent> getAllInstalledComponents() {
		ArrayList<WelrizoComponent> componentList = new ArrayList<WelrizoComponent>();
		componentList.addAll(ComponentFactory
				.getComponents(IdManager.getAllProductComponentIds()));
		ArrayList<WelrizoComponent> finalList = new ArrayList<WelrizoComponent>();

		if (CollectionsUtil.isNotEmpty(componentList)) {
			for (WelrizoComponent welrizoComponent : componentList) {
				if (welrizoComponent.isInstalledOnBox()) {
					finalList.add(welrizoComponent);
				}

			}
		}
		return finalList;
	}

	/**
	 * @return list of all Welrizo components in Welrizo installer
	 */
	public static WelrizoComponent[] getWelrizoComponents() {
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		// Product components and the extra Welrizo ids may overlap, so the result can hold the
		// same instance twice; sorting does not remove duplicates.
		list.addAll(Arrays.asList(getProductComponents()));
		list.addAll(ComponentFactory
				.getComponents(IdManager.getWelrizoComponentIds()));
		// Sorts across both parts. Collections.sort is stable, so components with equal priority
		// keep the order in which they were added.
		Collections.sort(list, new ComponentPriorityComparator());
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return an array of all known components, sorted by priority
	 */
	public static WelrizoComponent[] getAllWelrizoComponents() {
		// Builds the id map on first use, so this method can be called before any lookup by id.
		if (componentsMap == null) {
			initMap();
		}
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		// HashMap values come in no defined order. The sort fixes the order by priority, but ties
		// keep whatever order the map iteration produced.
		list.addAll(componentsMap.values());
		Collections.sort(list, new ComponentPriorityComparator());
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * initialize the map of ids vs. wc components
	 */
	private static void initMap() {
		// Each id gets one entry, and a repeated put for the same id would replace the earlier
		// instance. Ids absent here, such as 1253, make getComponent return null. A component
		// shows up in getAllWelrizoComponents and the finders only through an entry here, and the
		// IdManager lists choose among these ids.
		componentsMap = new HashMap<Integer, WelrizoComponent>();
		componentsMap.put(1240, PolicyServer.getInstance());
		componentsMap.put(1241, UserInfoServer.getInstance());
		componentsMap.put(1244, DCAgent.getInstance());
		componentsMap.put(1263, AuthServer.getInstance());
		componentsMap.put(1242, FilteringService.getInstance());
		componentsMap.put(1252,
				FilteringPlugin.getInstance());
		componentsMap.put(1245,
				NetworkAgent.getInstance());
		componentsMap.put(1249, RadiusAgent.getInstance());
		componentsMap.put(1251,
				EDirectoryAgent.getInstance());
		componentsMap.put(1250, Snmp.getInstance());
		componentsMap.put(1246, Manager.getInstance());
		componentsMap.put(1243, RtmServer.getInstance());
		componentsMap.put(1254, WebUI.getInstance());
		componentsMap.put(1255, SharedFiles.getInstance());
		componentsMap.put(1256,
				SupportFiles.getInstance());
		componentsMap.put(1248, LogServer.getInstance());
		componentsMap.put(1257, CPMServer.getInstance());

		componentsMap.put(1259,
				ClientDeploymentService.getInstance());

		componentsMap.put(1258,
				CPMReporter.getInstance());

		componentsMap.put(1268,
				ReporterShared.getInstance());

		componentsMap.put(1269, ReporterDocs.getInstance());
		componentsMap.put(1247, DBManager.getInstance());

		componentsMap.put(1262, EIMExplorer.getInstance());

		componentsMap.put(1270, DTFAgent.getInstance());
		componentsMap.put(1260, CPMAgent.getInstance());

		componentsMap.put(1272, EIMDocs.getInstance());
		componentsMap.put(1273, CPMDocs.getInstance());

		componentsMap.put(1271,
				WispProxyServer.getInstance());
		componentsMap.put(1274,
				UsageMonitor.getInstance());
		componentsMap.put(1275,
				IntegrationService.getInstance());

		componentsMap
				.put(1277, PolicyBroker.getInstance());
		componentsMap.put(1278,
				LinkingService.getInstance());
		componentsMap.put(1280, SyncService.getInstance());
		componentsMap.put(1281, Das.getInstance());

	}

	/**
	 * @return an array of WC components
	 */
	public static ArrayList<WelrizoComponent> getComponents(List<Integer> idList) {
		// Resolves ids in list order and then sorts by descending priority, so the caller's
		// ordering is discarded. An id repeated in idList yields the same instance more than once.
		ArrayList<WelrizoComponent> components = new ArrayList<WelrizoComponent>();
		for (int i = 0; i < idList.size(); i++) {
			components.add(getComponent(idList.get(i)));
		}
		// Sort the installed components
		Collections.sort(components, new ComponentPriorityComparator());
		return components;
	}

	/**
	 * @return the WC component based on the requested id
	 */
	public static WelrizoComponent getComponent(Integer id) {
		// Lazy creation of the shared map, which is then reused by every later call.
		if (componentsMap == null) {
			initMap();
		}

		// An unknown id logs a warning and returns null instead of throwing, so callers that use
		// the result directly need a known id.
		if (componentsMap.containsKey(id)) {
			return componentsMap.get(id);
		} else {
			logger.log(Level.WARNING, "invalid component id = " + id);
			return null;
		}
	}

	/**
	 * @return the WC component based on the requested id
	 */
	public static WelrizoComponent getComponent(int id) {
		// Boxes the primitive and delegates, so calls with int literals such as getComponent(1246)
		// resolve to this overload.
		return getComponent(new Integer(id));
	}

	/**
	 * @return the WC component based on the requested name
	 */
	public static WelrizoComponent getComponentByName(String name) {
		// Compares the argument with getProductName, ignoring case, and returns the first match in
		// priority order, or null if none matches. The name must be non-null, because
		// equalsIgnoreCase is called on it.
		List<WelrizoComponent> list = getAllComponents();
		for (WelrizoComponent welrizoComponent : list) {
			if (name.equalsIgnoreCase(welrizoComponent.getProductName())) {
				return welrizoComponent;
			}
		}
		return null;
	}

	/**
	 * Prints the display name of every mapped component, one per line, highest priority first.
	 */
	public static void main(String[] args) {
		List<WelrizoComponent> components = ComponentFactory.getAllComponents();
		for (WelrizoComponent welrizoComponent : components) {
			System.out.println(welrizoComponent.getDisplayName());
		}
	}

	/**
	 * Copies the array into a new ArrayList because Arrays.asList is fixed-size. Callers such as
	 * the service methods can then reverse or otherwise change the list.
	 */
	public static List<WelrizoComponent> getAllComponents() {
		List<WelrizoComponent> components = new ArrayList<WelrizoComponent>(
				Arrays.asList(getAllWelrizoComponents()));
		return components;
	}

	/**
	 * Scans every mapped component, not just those for the current product selection.
	 */
	public static List<WelrizoComponent> findAllSelected() {
		List<WelrizoComponent> allComponents = getAllComponents();
		List<WelrizoComponent> selectedComponents = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent welrizoComponent : allComponents) {
			if (welrizoComponent.isSelected()) {
				selectedComponents.add(welrizoComponent);
			}
		}
		return selectedComponents;
	}

	public static List<WelrizoComponent> findAllSelectedForUninstall() {
		List<WelrizoComponent> allComponents = getAllComponents();
		List<WelrizoComponent> selectedComponents = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent welrizoComponent : allComponents) {
			if (welrizoComponent.isSelectedForUninstall()) {
				selectedComponents.add(welrizoComponent);
			}
		}
		return selectedComponents;
	}

	/**
	 * @param Name
	 *            of component in String format
	 * @return WelrizoComponent if selected for install
	 */
	public static WelrizoComponent findSelectedByName(String name) {
		List<WelrizoComponent> wComponents = findAllSelected();
		for (WelrizoComponent welrizoComponent : wComponents) {
			// Matches on the simple class name, ignoring case. For example, an instance whose
			// class is PolicyServer matches "policyserver". Only components already selected for
			// install are searched.
			String currentName = ClassUtils.getShortCanonicalName(welrizoComponent.getClass());
			if (currentName.equalsIgnoreCase(name)) {
				return welrizoComponent;
			}
		}
		return null;
	}

	/**
	 * @param Name
	 *            of component in String format
	 * @return WelrizoComponent if found on the list (irrespective of any
	 *         selection)
	 */

	public static WelrizoComponent findByName(String name) {
		// Same class-name match as findSelectedByName but without the selection filter. This
		// differs from getComponentByName, which compares getProductName.
		List<WelrizoComponent> wComponents = getAllComponents();
		for (WelrizoComponent welrizoComponent : wComponents) {
			String currentName = ClassUtils.getShortCanonicalName(welrizoComponent.getClass());
			if (currentName.equalsIgnoreCase(name)) {
				return welrizoComponent;
			}
		}
		return null;
	}

	/**
	 * Filters with isOnBox over every mapped component. The result keeps priority order, which the
	 * service methods reverse.
	 */
	public static List<WelrizoComponent> findAllInstalledComponents() {
		List<WelrizoComponent> allComponents = getAllComponents();
		List<WelrizoComponent> installedComponents = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent welrizoComponent : allComponents) {
			if (welrizoComponent.isOnBox()) {
				installedComponents.add(welrizoComponent);
			}
		}
		return installedComponents;
	}

	public static void selectBlueCoatComponents() {
		// Marks each Blue Coat component for install. Components already selected stay selected.
		WelrizoComponent[] components = getBlueCoatComponents();
		for (WelrizoComponent welrizoComponent : components) {
			welrizoComponent.selectForInstall();
		}
	}

	/**
	 * Keeps the installed components (by isOnBox) that are not marked for uninstall.
	 */
	public static List<WelrizoComponent> findInstalledNotSelectedUninstallComponents() {
		List<WelrizoComponent> components = findAllInstalledComponents();
		List<WelrizoComponent> installedComponents = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent welrizoComponent : components) {
			if (!welrizoComponent.isSelectedForUninstall()) {
				installedComponents.add(welrizoComponent);
			}
		}
		return installedComponents;
	}

	/**
	 * Stop all the services on the box
	 */
	public static int stopAllServices() {
		// code holds the result of one service and exitCode the overall result. Any nonzero code,
		// for example results 0, 2, 0, makes the method return -1. A Throwable is logged without
		// changing exitCode and the loop continues, so a thrown failure alone still gives 0. The
		// Unix path and any other OS also return 0.
		int code = 0;
		int exitCode = 0;

		if (OsProperties.isUnix()) {
			UnixProcessUtil.welrizoAdminStop();
		} else if (OsProperties.isWindows()) {
			List<WelrizoComponent> components = ComponentFactory.findAllInstalledComponents();
			// Reversing the priority order stops the lowest-priority components first and the
			// highest-priority ones last.
			Collections.reverse(components);
			for (WelrizoComponent welrizoComponent : components) {
				try {
					logger.fine("Processing :: " + welrizoComponent.getDisplayName());
					code = welrizoComponent.stopService();
					if (code != 0) {
						exitCode = -1;
					}
				} catch (Throwable e) {
					logger.log(Level.WARNING, "Service :: " + welrizoComponent.getDisplayName()
							+ " did not stop.", e);
				}
			}
		}

		return exitCode;
	}

	/**
	 * Starts all the services on the box
	 */
	public static int startAllServices() {
		// Only Unix triggers a start. The Windows branch does nothing, and every path returns 0.
		int exitCode = 0;

		if (OsProperties.isUnix()) {
			UnixProcessUtil.welrizoAdminStart();
		} else if (OsProperties.isWindows()) {
		}
		return exitCode;
	}

	/**
	 * Null until initMap first runs. Every lookup method checks it before use.
	 */
	private static HashMap<Integer, WelrizoComponent> componentsMap = null;

	public static int uninstallByName(String name) {
		// Looks the component up by simple class name. Returns -1 when no class matches or when
		// uninstallService throws ConfigException, and otherwise returns the service's own code.
		WelrizoComponent component = ComponentFactory.findByName(name);
		int code = -1;
		if (component != null) {
			try {
				code = component.uninstallService();
			} catch (ConfigException e) {
				logger.log(Level.WARNING, "Failed to remove service::" + component.getDisplayName());
			}
		}
		return code;
	}

	/**
	 * Instance method with the same result rules as uninstallByName, minus the lookup. The
	 * component must be non-null.
	 */
	public int uninstallByComponent(WelrizoComponent component) {
		int code = -1;
		try {
			code = component.uninstallService();
		} catch (ConfigException e) {
			logger.log(Level.WARNING, "Failed to remove service::" + component.getDisplayName());
		}
		return code;
	}

	/**
	 * Uninstall all the services on the box
	 */
	public static int uninstallAllServices() {
		// Walks the installed components in reverse priority order and returns -1 if any uninstall
		// returns nonzero. Only ConfigException is caught and logged. Any other exception leaves
		// the method and skips the remaining components.
		int code = 0;
		int exitCode = 0;

		List<WelrizoComponent> components = ComponentFactory.findAllInstalledComponents();
		Collections.reverse(components);
		for (WelrizoComponent welrizoComponent : components) {
			try {
				logger.fine("Processing :: " + welrizoComponent.getDisplayName());
				code = welrizoComponent.uninstallService();
				if (code != 0) {
					exitCode = -1;
				}
			} catch (ConfigException e) {
				logger.log(Level.WARNING, "Service :: " + welrizoComponent.getDisplayName()
						+ " did not stop.", e);
			}
		}

		return exitCode;
	}

}
