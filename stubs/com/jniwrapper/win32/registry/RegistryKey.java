/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * an open key of the Windows registry.
 * The registry here is a tree of keys and values kept in memory for the life of the JVM; as on
 * Windows, key and value names are compared ignoring case and paths are separated by backslashes.
 */
package com.jniwrapper.win32.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RegistryKey
{
    public static final RegistryKey CLASSES_ROOT = new RegistryKey(new Node(), true);
    public static final RegistryKey CURRENT_CONFIG = new RegistryKey(new Node(), true);
    public static final RegistryKey CURRENT_USER = new RegistryKey(new Node(), true);
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey(new Node(), true);

    static final class Node
    {
        final Map<String, Node> subKeys = new TreeMap<String, Node>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    }

    private final Node node;
    private final boolean predefined;
    private boolean closed = false;

    private RegistryKey(Node node, boolean predefined)
    {
        this.node = node;
        this.predefined = predefined;
    }

    Node node()
    {
        if (closed)
        {
            throw new RegistryException("Key is closed");
        }
        return node;
    }

    /** The key at the path below this one, or null. */
    private Node find(String path)
    {
        Node current = node();
        for (String name : path.split("\\\\"))
        {
            if (name.length() == 0)
            {
                continue;
            }
            current = current.subKeys.get(name);
            if (current == null)
            {
                return null;
            }
        }
        return current;
    }

    public boolean exists(String subPath)
    {
        synchronized (RegistryKey.class)
        {
            return find(subPath) != null;
        }
    }

    /** Opens the key at the path, creating it and any missing key above it. No access control here. */
    public RegistryKey createSubKey(String path, boolean writable)
    {
        synchronized (RegistryKey.class)
        {
            Node current = node();
            for (String name : path.split("\\\\"))
            {
                if (name.length() == 0)
                {
                    continue;
                }
                Node next = current.subKeys.get(name);
                if (next == null)
                {
                    next = new Node();
                    current.subKeys.put(name, next);
                }
                current = next;
            }
            return new RegistryKey(current, false);
        }
    }

    public RegistryKey openSubKey(String path)
    {
        synchronized (RegistryKey.class)
        {
            Node found = find(path);
            if (found == null)
            {
                throw new RegistryException("Error opening subkey");
            }
            return new RegistryKey(found, false);
        }
    }

    /** As on Windows, only a key without subkeys can be deleted. */
    public void deleteSubKey(String path)
    {
        synchronized (RegistryKey.class)
        {
            int split = path.lastIndexOf('\\');
            Node parent = split < 0 ? node() : find(path.substring(0, split));
            String name = path.substring(split + 1);
            Node found = parent == null ? null : parent.subKeys.get(name);
            if (found == null || !found.subKeys.isEmpty())
            {
                throw new RegistryException("Error deleting subkey");
            }
            parent.subKeys.remove(name);
        }
    }

    public RegistryValues values()
    {
        node();
        return new RegistryValues(this);
    }

    public List getSubKeyNames()
    {
        synchronized (RegistryKey.class)
        {
            return new ArrayList<String>(node().subKeys.keySet());
        }
    }

    /** Every change is in the tree at once, so there is nothing to write out. */
    public void flush()
    {
        node();
    }

    /** Closing one of the four root keys does nothing, as on Windows. */
    public void close()
    {
        if (!predefined)
        {
            closed = true;
        }
    }
}
