package com.welrizo.config.components;

import com.welrizo.config.components.data.ComponentData;
import com.welrizo.config.components.data.ConfigurableComponent;
import com.welrizo.config.util.data.GenericPropertyCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries over the components by configuration, selection and install state.
 * 
 */

public class ComponentsManager {

	/**
	 * @return list of all WC components that are configurable
	 */
	public static WelrizoComponent[] getConfigurableComponents() {
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllWelrizoComponents();
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent component : allComponents) {
			if (component.isConfigurable())
				list.add(component);
		}
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return list of all WC components that are configurable
	 */
	public static List<WelrizoComponent> getConfigurableComponentsList() {
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllWelrizoComponents();
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent component : allComponents) {
			if (component.isConfigurable())
				list.add(component);
		}
		return list;
	}

	/**
	 * @return list of all WC components that are configured
	 */
	public static WelrizoComponent[] getConfiguredComponents() {
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllWelrizoComponents();
		ComponentData dataObject;
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent component : allComponents) {
			if (component.isConfigurable()) {
				// Every component reporting isConfigurable must be a ConfigurableComponent, or
				// this cast throws ClassCastException.
				dataObject = ((ConfigurableComponent) component)
						.getDataObject();
				// Only selected components count; unselected configurable ones are in neither the
				// configured nor the unconfigured list.
				if (dataObject.isSelect() && dataObject.isConfigured()) {
					list.add(component);
				}
			}
		}
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * @return list of all WC components that are not configured
	 */
	public static WelrizoComponent[] getUnconfiguredComponents() {
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllWelrizoComponents();
		ComponentData dataObject;
		ArrayList<WelrizoComponent> list = new ArrayList<WelrizoComponent>();
		for (WelrizoComponent component : allComponents) {
			if (component.isConfigurable()) {
				dataObject = ((ConfigurableComponent) component)
						.getDataObject();
				if (dataObject.isSelect() && !dataObject.isConfigured()) {
					list.add(component);
				}
			}
		}
		return list.toArray(new WelrizoComponent[list.size()]);
	}

	/**
	 * Raw list of the selected product components, in priority order.
	 */
	public static List getSelectedforInstallComponents() {
		ArrayList selectedList = new ArrayList();
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllProductComponents();
		for (int i = 0; i < allComponents.length; i++) {
			if (allComponents[i].isSelected())
				selectedList.add(allComponents[i]);
		}
		return selectedList;
	}

	/**
	 * @return list of all selected WC components for uninstall
	 */
	public static List<WelrizoComponent> getSelectedforUninstallComponents() {
		ArrayList<WelrizoComponent> selectedList = new ArrayList<WelrizoComponent>();
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllProductComponents();
		for (int i = 0; i < allComponents.length; i++) {
			if (allComponents[i].isSelectedForUninstall())
				selectedList.add(allComponents[i]);
		}
		return selectedList;
	}

	/**
	 * @return list of all installed WC components on the machine
	 */
	public static List<WelrizoComponent> getAllInstalledComponents() {
		ArrayList<WelrizoComponent> installedList = new ArrayList<WelrizoComponent>();
		WelrizoComponent[] allComponents = ComponentFactory
				.getAllProductComponents();
		for (int i = 0; i < allComponents.length; i++) {
			if (allComponents[i].isInstalledOnBox())
				installedList.add(allComponents[i]);
		}
		return installedList;
	}

	/**
	 * @return list of all installed WC components on the machine that are not
	 *         selected for uninstall
	 */
	public static List<WelrizoComponent> getAllInstalledComponentsNotSelectedForUninstall() {
		ArrayList<WelrizoComponent> installedList = new ArrayList<WelrizoComponent>();
		List<WelrizoComponent> allComponents = ComponentsManager
				.getAllInstalledComponents();
		for (WelrizoComponent component : allComponents) {
			if (!component.isSelectedForUninstall())
				installedList.add(component);
		}
		return installedList;
	}

	/**
	 * Determines if the requested component is the only one remaining in the
	 * selected components collection
	 * 
	 * @param componentToCheck
	 * @return true if the componentToCheck is the only remaing component in the
	 *         selected list
	 */
	public static boolean isOnlySelection(WelrizoComponent componentToCheck) {
		boolean isOnlySelection = false;

		ArrayList selectedComponents = new ArrayList(getSelectedforInstallComponents());
		if (selectedComponents.size() == 1) {
			// Check if the remaining component is the only component requested
			WelrizoComponent onlyComponent = (WelrizoComponent) selectedComponents.get(0);
			// Compares by display name rather than identity, so only one selected component with
			// that name counts as a match.
			if (onlyComponent.getDisplayName().equalsIgnoreCase(componentToCheck.getDisplayName())) {
				isOnlySelection = true;
			}
		}
		return isOnlySelection;
	}

	/**
	 * Determines if the requested component is the only one installed
	 * 
	 * @param componentToCheck
	 * @return true if the componentToCheck is the only installed component
	 */
	public static boolean isOnlyInstalled(WelrizoComponent componentToCheck) {
		boolean isOnlySelection = false;

		// Uses the same single-entry check by display name as isOnlySelection, applied here to
		// installed components.
		ArrayList selectedComponents = new ArrayList(getAllInstalledComponents());
		if (selectedComponents.size() == 1) {
			// Check if the remaining component is the only component requested
			WelrizoComponent onlyComponent = (WelrizoComponent) selectedComponents.get(0);
			if (onlyComponent.getDisplayName().equalsIgnoreCase(componentToCheck.getDisplayName())) {
				isOnlySelection = true;
			}
		}
		return isOnlySelection;
	}

	/**
	 * Determines if the Policy Server component is required based on other
	 * selections.
	 * 
	 * @return true if Policy server is required.
	 */
	public static boolean isPolicyServerRequired(boolean isInstall) {
		boolean isRequired = false;

		WelrizoComponent[] components = ComponentFactory
				.getProductComponents();

		// Checked after loading the components, so getProductComponents still runs and can throw
		// on a missing PRODUCT_SELECTION even on a Citrix server.
		if (GenericPropertyCollector.getBoolean("citrix.server.exists")) {
			return false;
		}

		boolean isSelected = false;
		for (int i = 0; i < components.length; i++) {
			if (isInstall) {
				isSelected = components[i].isSelected();
			} else {
				isSelected = components[i].isSelectedForUninstall();
			}
			// Exclude other components from checking
			if (isSelected
					&& !components[i].getDisplayName().equalsIgnoreCase(
							"TRITON - Web Security")
					&& !components[i].getDisplayName().equalsIgnoreCase(
							"CPM Client Agent Pack")
					&& !components[i].getDisplayName().equalsIgnoreCase(
							"Remote Filtering Server")
					&& !components[i].getDisplayName().equalsIgnoreCase(
							"Remote Filtering Client Pack")
					&& !components[i].getDisplayName().equalsIgnoreCase(
							"Policy Broker")) {

				// Any selected component outside the listed display names requires Policy Server;
				// if only the listed names are selected, or nothing is, it is not required.
				return true;
			}

		}
		return isRequired;
	}

}
