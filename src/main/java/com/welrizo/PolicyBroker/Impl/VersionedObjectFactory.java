/*
 * Static registry mapping each versioned interface class to a Creator holding reflective
 * constructors of its implementation. Registration loads the implementation and ID classes by name
 * and looks up two public constructors. A missing constructor is stored as null and reported only
 * when it is used. Creation finds the interface class, either from an ID's type through TypeMap or
 * as given, then runs the 'existing' or 'new' constructor. Exceptions thrown inside a constructor
 * become ProgrammerError, except InvalidOperation from a 'new' constructor, which passes through.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class VersionedObjectFactory {
	private static final class Creator {
		Creator(Class iface_class, String impl_class_name) {
			// The default ID class name is the interface's name plus "$ID", the binary name of a
			// nested class called ID.
			this(iface_class, impl_class_name, iface_class.getName() + "$ID");
		}

		Creator(Class iface_class, String impl_class_name, String id_impl_name) {
			Class main_cls = getClass(impl_class_name);
			Class id_cls = getClass(id_impl_name);

			// Signatures must match exactly: (ViewImpl, ID class) for existing objects and
			// (ViewImpl, ID class, IPersistentObject.ID, Object) for new ones, as UserRoleImpl
			// declares.
			m_ExistingCtor = getCtor(main_cls, ViewImpl.class, id_cls);
			m_NewCtor = getCtor(main_cls, ViewImpl.class, id_cls,
					IPersistentObject.ID.class, Object.class);
		}

		VersionedObjectBase<? extends IVersionedObject.ID> createExisting(
				ViewImpl view, IPersistentObject.ID id) {
			if (m_ExistingCtor == null)
				throw new ProgrammerError("class doesn't have 'existing' ctor");
			try {
				return runCtor(m_ExistingCtor, view, id);
			} catch (InvocationTargetException ex) {
				// An exception thrown by the constructor body is unwrapped and reported as
				// ProgrammerError.
				Throwable cause = ex.getTargetException();
				throw new ProgrammerError("cannot instantiate class", cause);
			}
		}

		VersionedObjectBase<? extends IVersionedObject.ID> createNew(ViewImpl view,
				IPersistentObject.ID id, IPersistentObject.ID parent_id,
				VersionedObjectCreationData creation_data) throws InvalidOperation {
			if (m_NewCtor == null)
				throw new ProgrammerError("class doesn't have 'new' ctor");
			try {
				return runCtor(m_NewCtor, view, id, parent_id, creation_data);
			} catch (InvocationTargetException ex) {
				Throwable cause = ex.getTargetException();
				// InvalidOperation from a 'new' constructor is rethrown as is, so callers can
				// handle rejected creation data.
				if (cause instanceof InvalidOperation)
					throw (InvalidOperation)cause;
				throw new ProgrammerError("cannot instantiate class", cause);
			}
		}

		private static Class getClass(String name) {
			try {
				return Class.forName(name);
			}
			catch (ClassNotFoundException ex) {
				throw new ProgrammerError("registering non-existing class", ex);
			}
		}

		private static Constructor getCtor(Class cls, Class... parameterTypes) {
			try {
				// getConstructor finds only public constructors, so a non-public one is treated as
				// absent.
				return cls.getConstructor(parameterTypes);
			}
			catch (NoSuchMethodException ex) {
				return null;
			}
		}

		private static VersionedObjectBase<? extends IVersionedObject.ID> runCtor(Constructor ctor,
				Object... args) throws InvocationTargetException {

			try {
				// Argument types are checked at this call; an ID of another class than the
				// registered one makes newInstance throw IllegalArgumentException.
				return (VersionedObjectBase) ctor.newInstance(args);
			}
			catch (InstantiationException ex) {
				throw new ProgrammerError("cannot instantiate class", ex);
			} catch (IllegalAccessException ex) {
				throw new ProgrammerError("cannot instantiate class", ex);
			}

		}

		private final Constructor m_ExistingCtor;
		private final Constructor m_NewCtor;
	}

	public static void registerImpl(Class<? extends IVersionedObject> cls,
			String impl_name) {
		// Registering the same interface again replaces the earlier creator.
		s_ClassMap.put(cls, new Creator(cls, impl_name));
	}

	public static void registerImpl(Class<? extends IVersionedObject> cls,
			String impl_name, String id_impl_name) {
		s_ClassMap.put(cls, new Creator(cls, impl_name, id_impl_name));
	}

	public static VersionedObjectBase<? extends IVersionedObject.ID> getExisting(ViewImpl view,
			IVersionedObject.ID id) {
		// The implementation is chosen by the ID's type through TypeMap, and that class is the
		// registry key.
		Creator creator = getCreator(getClassFromID(id));
		return creator.createExisting(view, id);
	}

	public static VersionedObjectBase<? extends IVersionedObject.ID> getExisting(ViewImpl view,
			Class<? extends IVersionedObject> cls, int id) {
		Creator creator = getCreator(cls);
		return creator.createExisting(view, getIDFromClass(cls, id));
	}

	public static VersionedObjectBase createNew(ViewImpl view, IVersionedObject.ID id,
			IPersistentObject.ID parent_id, VersionedObjectCreationData creation_data)
			throws InvalidOperation {
		Creator creator = getCreator(getClassFromID(id));
		return creator.createNew(view, id, parent_id, creation_data);
	}

	public static VersionedObjectBase<? extends IVersionedObject.ID> createNew(ViewImpl view,
			Class<? extends IVersionedObject> cls, int id, IPersistentObject.ID parent_id,
			VersionedObjectCreationData creation_data) throws InvalidOperation {
		Creator creator = getCreator(cls);
		return creator.createNew(view, getIDFromClass(cls, id), parent_id, creation_data);
	}

	public static <T extends IVersionedObject> IVersionedObject.ID getIDFromClass(Class<T> cls,
			int id) {
		return (IVersionedObject.ID) TypeMap.createIDFor(cls, id);
	}

	public static Class<? extends VersionedObjectBase> getClassFromID(IVersionedObject.ID id) {
		Class<? extends VersionedObjectBase> ret = TypeMap.getClassOf(id.getType());	
		return ret;
	}

	private static Creator getCreator(Class<? extends IVersionedObject> cls) {
		Creator ret = s_ClassMap.get(cls);
		// An unregistered class throws ProgrammerError naming the class.
		if (ret == null)
			throw new ProgrammerError("class " + cls.toString()
					+ " does not have a creator associated with it");
		return ret;
	}

	private VersionedObjectFactory() {
	}

	private static Map<Class<? extends IVersionedObject>, Creator> s_ClassMap;

	static {
		// Filled only through registerImpl.
		s_ClassMap = new HashMap();
	}
}
