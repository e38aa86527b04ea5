/*
 * Stand-in for the Policy Server's central configuration tree (the store behind its
 * WsConfigService), kept in memory. Part of the Policy Server stand-in, see PolicyServerStandIn.
 */
package com.welrizo.stubs.policyserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Containers hold named containers and named keys; a key holds raw bytes. Paths are '/'
 * separated; leading, trailing and doubled slashes are ignored, so "rtm/local" and "/rtm/local/"
 * name the same container. Writing a key creates the containers above it. Every method answers
 * a WIFFLE status: 0, or PATH_NOT_FOUND.
 */
class ConfigTree
{
	/** The status the clients check for "path does not exist" (PolicyServerAPI.getData, GetKeys). */
	static final int PATH_NOT_FOUND = 1100021762;

	private static class Container
	{
		final Map<String, Container> containers = new LinkedHashMap<String, Container>();
		final Map<String, byte[]> keys = new LinkedHashMap<String, byte[]>();
	}

	private final Container m_root = new Container();

	private static List<String> Split(String path)
	{
		List<String> parts = new ArrayList<String>();
		for (String part : path.split("/")) {
			if (!part.isEmpty())
				parts.add(part);
		}
		return parts;
	}

	private Container Find(List<String> parts, boolean create)
	{
		Container container = m_root;
		for (String part : parts) {
			Container child = container.containers.get(part);
			if (child == null) {
				if (!create)
					return null;
				child = new Container();
				container.containers.put(part, child);
			}
			container = child;
		}
		return container;
	}

	private Container Parent(List<String> parts, boolean create)
	{
		return parts.isEmpty() ? null : Find(parts.subList(0, parts.size() - 1), create);
	}

	private static String Last(List<String> parts)
	{
		return parts.get(parts.size() - 1);
	}

	synchronized int GetData(String path, List<byte[]> out)
	{
		List<String> parts = Split(path);
		Container parent = Parent(parts, false);
		byte[] value = (parent == null) ? null : parent.keys.get(Last(parts));
		if (value == null)
			return PATH_NOT_FOUND;
		out.add(value);
		return 0;
	}

	synchronized int SetData(String path, byte[] value)
	{
		List<String> parts = Split(path);
		if (parts.isEmpty())
			return PATH_NOT_FOUND;
		Parent(parts, true).keys.put(Last(parts), value);
		return 0;
	}

	/**
	 * Removes the key at the path, or the whole container there when no key has that name (the
	 * RTM unregistration deletes its "rtm" subtree this way).
	 */
	synchronized int DeleteData(String path)
	{
		List<String> parts = Split(path);
		Container parent = Parent(parts, false);
		if (parent == null)
			return PATH_NOT_FOUND;
		if (parent.keys.remove(Last(parts)) != null || parent.containers.remove(Last(parts)) != null)
			return 0;
		return PATH_NOT_FOUND;
	}

	synchronized int GetContainers(String path, List<String> out)
	{
		Container container = Find(Split(path), false);
		if (container == null)
			return PATH_NOT_FOUND;
		out.addAll(container.containers.keySet());
		return 0;
	}

	synchronized int GetKeys(String path, List<String> out)
	{
		Container container = Find(Split(path), false);
		if (container == null)
			return PATH_NOT_FOUND;
		out.addAll(container.keys.keySet());
		return 0;
	}
}
