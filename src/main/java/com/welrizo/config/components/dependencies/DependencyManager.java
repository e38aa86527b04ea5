/*
 * Uses the WelrizoDependecies annotation on component classes to decide whether uninstall may go
 * ahead and which components the selected ones depend on. Dependency ids are resolved to component
 * objects through ComponentFactory. canUninstall relies on hasSelectedDependencies and
 * checkDependencies, and getValidationDependencies builds on getSelectedDependencies.
 */
package com.welrizo.config.components.dependencies;

import com.welrizo.config.components.ComponentFactory;
import com.welrizo.config.components.ComponentsManager;
import com.welrizo.config.components.Manager;
import com.welrizo.config.components.NetworkAgent;
import com.welrizo.config.components.PolicyBroker;
import com.welrizo.config.components.PolicyServer;
import com.welrizo.config.components.WelrizoComponent;
import com.welrizo.config.components.annotations.WelrizoDependecies;
import com.welrizo.config.util.io.LoggingUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * This class will be used to parse the dependencies of any given component.
 * For example, if the uninstall of a component has to be enabled or disabled,
 * this dependency manager will be helpful.
 */

public class DependencyManager
{
	static DependencyManager	dependencyManager;

	private DependencyManager()
	{
	}

	public static DependencyManager getInstance()
	{
		// The instance is created on the first call, and every later call returns the same object.
		if (dependencyManager == null)
			dependencyManager = new DependencyManager();
		return dependencyManager;
	}

	
	/**
	 * Returns false when any installed component still depends on a component marked for
	 * uninstall; an empty installed list gives true.
	 */
	public boolean canUninstall()
	{
		List<WelrizoComponent> list = ComponentsManager.getAllInstalledComponents();
		boolean uninstall = true;
		for (WelrizoComponent component : list)
		{
			if(hasSelectedDependencies(component))
			{ 
				LoggingUtil.getGlobalLogger().info("Cannot uninstall because component :: " + component + " has dependencies");
				uninstall = false;
			}
			else
			{
				LoggingUtil.getGlobalLogger().info("Component :: " + component + " passes");
			}
		}
		return uninstall;
	}

	public boolean hasSelectedDependencies(WelrizoComponent welrizoComponent)
	{
		try
		{
			Class cl = welrizoComponent.getClass();
			WelrizoDependecies dependencies = (WelrizoDependecies) cl.getAnnotation(WelrizoDependecies.class);
			// A component that is itself selected for uninstall, or that has no annotation,
			// reports false without its dependencies being checked.
			if (dependencies != null &&  !welrizoComponent.isSelectedForUninstall())
				return checkDependencies(dependencies.dependencies());
		}
		catch (Exception e)
		{
			// Any exception is logged as a warning and yields false, so a failure here never
			// blocks uninstall.
			LoggingUtil.getGlobalLogger().warning("Error while processing dependencies:" + e.toString());
		}
		return false;
	}

	/**
	 * Resolves the ids through ComponentFactory and returns true at the first resolved component
	 * selected for uninstall; an empty array gives false.
	 */
	public boolean checkDependencies(int[] dependencies)
	{
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i : dependencies)
		{
			arrayList.add(new Integer(i));
		}
		ArrayList<WelrizoComponent> arrayList2 = ComponentFactory.getComponents(arrayList);
		for (WelrizoComponent component : arrayList2)
		{
			if (component.isSelectedForUninstall())
				return true;
		}
		return false;
	}

	private List<WelrizoComponent> addDependencyToList(int[] dependencies)
	{
		List<Integer> arrayList = new ArrayList<Integer>();
		for (int i : dependencies)
		{
			arrayList.add(new Integer(i));

		}
		ArrayList<WelrizoComponent> components = ComponentFactory.getComponents(arrayList);
		return components;
	}

	/**
	 * Gathers the dependency components of every selected component; a component that two selected
	 * ones depend on appears only once.
	 */
	public List<WelrizoComponent> getSelectedDependencies()
	{
		List<WelrizoComponent> components = ComponentFactory.findAllSelected();
		List<WelrizoComponent> selectedDependencies = new ArrayList<WelrizoComponent>();

		for (WelrizoComponent welrizoComponent : components)
		{
			Class<? extends WelrizoComponent> cl = welrizoComponent.getClass();
			WelrizoDependecies dependencies = cl.getAnnotation(WelrizoDependecies.class);
			if (dependencies != null)
			{
				selectedDependencies.addAll(addDependencyToList(dependencies.dependencies()));
			}
		}
		// Deduplication passes through a HashSet, so the returned order is not the order in which
		// the dependencies were gathered.
		removeDuplicates(selectedDependencies);
		return selectedDependencies;
	}

	public List<WelrizoComponent> getValidationDependencies()
	{
		List<WelrizoComponent> components = getSelectedDependencies();
		// Without a selected Policy Server, Policy Broker is dropped; indexOf finds the single
		// copy left after deduplication.
		if(PolicyServer.getInstance().isSelected() == false)
		{
			if(components.contains(PolicyBroker.getInstance()))
				components.remove(components.indexOf(PolicyBroker.getInstance()));
		}
		return components;
	}
	
	
	/**
	 * Duplicates are judged by equals and hashCode, and the given list is refilled in place.
	 */
	public static <E> void removeDuplicates(List<E> arlList)
	{
		HashSet<E> h = new HashSet<E>(arlList);
		arlList.clear();
		arlList.addAll(h);
	}


	/**
	 * Selects three components and prints what validation requires; Policy Server is selected, so
	 * Policy Broker stays if present.
	 */
	public static void main(String[] args)
	{
		NetworkAgent.getInstance().selectForInstall();
		Manager.getInstance().selectForInstall();
		PolicyServer.getInstance().selectForInstall();
		List<WelrizoComponent> components = getInstance().getValidationDependencies();
		for (WelrizoComponent welrizoComponent : components)
		{
			System.out.println(welrizoComponent.getProductName());
		}
	}

}
