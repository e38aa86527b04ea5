/*
 * Keeps a two-way registry between persistent interface classes and numeric type ids, together
 * with a factory for each class's ID objects. The add method fills all three maps in one call, so
 * lookup by class, lookup by id and ID creation all agree. Looking up an unregistered class or id
 * throws ProgrammerError instead of returning null.
 */
package com.welrizo.PolicyBroker;

import java.util.HashMap;
import java.util.Map;

public final class TypeMap {

	private static final Map<Class, Integer> s_TypeToId = new HashMap<Class, Integer>();
	private static final Map<Integer, Class> s_IdToType = new HashMap<Integer, Class>();
    private static final Map<Class, IDCreator> s_TypeToIDCreator = new HashMap<Class, IDCreator>();

    abstract public static class IDCreator {
        abstract public IPersistentObject.ID create(int val);
    }

	public static void add(Class cls, int val, IDCreator creator) {
		s_TypeToId.put(cls, val);
		s_IdToType.put(val, cls);
        s_TypeToIDCreator.put(cls, creator);
	}
	public static short getTypeIdOf(Class cls) {
		Integer ret = s_TypeToId.get(cls);
		if (ret == null) {
			throw new ProgrammerError("class " + cls.toString() + " doesn't have an id associated with it");
		}
		// The stored int is narrowed to short here, and getClassOf widens it back to int for its
		// lookup.
		return ret.shortValue();
	}
    public static Class getClassOf(short id) {
        Class ret = s_IdToType.get((int)id);
        if (ret == null) {
            throw new ProgrammerError("id " + Short.toString(id) + " doesn't have a class associated with it");
        }
        return ret;
    }
    public static <X extends IPersistentObject>
    IPersistentObject.ID createIDFor(Class<X> cls, int val) {
        IDCreator creator = s_TypeToIDCreator.get(cls);
        if (creator == null) {
            throw new ProgrammerError("class " + cls.toString() + " doesn't have an id creator associated with it");
        }
        return creator.create(val);
    }
    /**
     * The short id is resolved to its class first, so an unknown id fails in getClassOf before any
     * creator is looked up.
     */
    public static IPersistentObject.ID createIDFor(short type_id, int val) {
        return createIDFor(getClassOf(type_id), val);
    }

	private TypeMap() {}
}
