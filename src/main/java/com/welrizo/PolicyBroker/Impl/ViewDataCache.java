/*
 * Keeps one object instance per object ID for a view, grouped by object class. Each class's group
 * is built on first request by loading every property bag the database holds for that view and
 * class, and creating an object for each "ObjectID". Before a group is searched, iterated or
 * loaded from, it compares the view's current ID with the one its data was loaded for. If they
 * differ, it reloads the bags, keeps the objects it already has and adds objects for new IDs.
 * loadObject then fills an object from its stored bag.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IView;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.wfc.collections.ReadOnlyIteratorProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ViewDataCache implements Iterable<Iterable<VersionedObjectBase> >
{

	ViewDataCache(Database db, ViewImpl view)
	{
		m_Database = db;
		m_View = view;
		m_PerTypeCache = new HashMap<Class<? extends IVersionedObject>, PerType>();
	}


	/**
	 * Finds the class from the ID, creating and loading that class's group if needed; throws
	 * ProgrammerError when the group has no object with this ID.
	 */
	VersionedObjectBase<? extends IVersionedObject.ID> find(IVersionedObject.ID id)
	{
		PerType per_type = getType(VersionedObjectFactory.getClassFromID(id));
		return per_type.find(id.getValue());
	}

	/**
	 * Used for freshly created objects; an ID already in the group is treated as a programming
	 * error and is not overwritten.
	 */
	void add(VersionedObjectBase<? extends IVersionedObject.ID> obj)
	{
		PerType per_type = getType(VersionedObjectFactory.getClassFromID(obj.getID()));
		boolean res = per_type.insert(obj);
		if(!res)
		{
			throw new ProgrammerError("insertion of a new object into cache failed");
		}
	}

	/**
	 * Returns false when the view's current data has no bag for this ID.
	 */
	boolean loadObject(IVersionedObject.ID id)
	{
		PerType per_type = getType(VersionedObjectFactory.getClassFromID(id));
		return per_type.loadObject(id.getValue());
	}


	/**
	 * Covers only classes already requested through find, add or loadObject; a class never touched
	 * has no group yet.
	 */
	public Iterator<Iterable<VersionedObjectBase> > iterator()
	{
		return new ReadOnlyIteratorProxy<>(m_PerTypeCache.values().iterator());
	}




	
	
	Iterable<VersionedObjectBase> find(Class<? extends IVersionedObject> cls)
	{
		PerType ret = getType(cls);
		return ret;
	}


	
	private final class PerType implements Iterable<VersionedObjectBase>
	{
		private PerType(Class<? extends IVersionedObject> cls)
		{
			m_Cls = cls;
			m_DataViewID = m_View.getID().getValue();
			m_RawData = new HashMap<Integer, PropertyBag>();
			PropertyBagList bags = m_Database.getVersionedObjects(m_View, m_Cls);
			m_Cache = new HashMap<Integer, VersionedObjectBase<? extends IVersionedObject.ID> >();
			for(PropertyBag bag : bags)
			{
				// Both maps are keyed by the bag's "ObjectID" value, so a later bag with the same
				// ID replaces the earlier one.
				int object_id = BagReader.Read(bag, "ObjectID", Integer.class);
				m_RawData.put(object_id, bag);
				VersionedObjectBase<? extends IVersionedObject.ID> obj =  VersionedObjectFactory.getExisting(m_View, cls, object_id);
				m_Cache.put(object_id, obj);
			}
		}

		/**
		 * Refreshes first, so the objects iterated match the view's current version.
		 */
		public Iterator<VersionedObjectBase> iterator()
		{
			updateRawData();
			return new ReadOnlyIteratorProxy<VersionedObjectBase>(m_Cache.values().iterator());
		}

		VersionedObjectBase<? extends IVersionedObject.ID> find(int object_id)
		{
			updateRawData();
			VersionedObjectBase<? extends IVersionedObject.ID> obj = m_Cache.get(object_id);
			if(obj == null)
			{
				throw new ProgrammerError("per data cache doesn't contain object that must be there");
			}
			return obj;
		}

		boolean insert(VersionedObjectBase<? extends IVersionedObject.ID> obj)
		{
			int object_id = obj.getID().getValue();
			if(m_Cache.containsKey(object_id))
			{
				return false;
			}
			m_Cache.put(object_id, obj);
			return true;
		}

		boolean loadObject(int object_id)
		{
			updateRawData();
			VersionedObjectBase obj = m_Cache.get(object_id);
			PropertyBag bag = m_RawData.get(object_id);
			if(bag == null)
			{
				return false;
			}
			obj.loadFrom(bag);
			return true;
		}

		// Reloads the raw data when the view has moved to another version
		private void updateRawData()
		{
			// Existing entries in m_Cache are kept rather than rebuilt, so a caller holding an
			// object sees the same instance after the view changes ID; only IDs new to this
			// version get objects.
			if(m_DataViewID != m_View.getID().getValue())
			{
				m_RawData.clear();
				PropertyBagList bags = m_Database.getVersionedObjects(m_View, m_Cls);
				m_DataViewID = m_View.getID().getValue();
				for(PropertyBag bag : bags)
				{
					int object_id = BagReader.Read(bag, "ObjectID", Integer.class);
					m_RawData.put(object_id, bag);
					if(!m_Cache.containsKey(object_id))
					{
						VersionedObjectBase<? extends IVersionedObject.ID> obj =  VersionedObjectFactory.getExisting(m_View, m_Cls, object_id);
						m_Cache.put(object_id, obj);
					}
				}
			}
		}

		private final Class<? extends IVersionedObject> m_Cls;
		private final Map<Integer, VersionedObjectBase<? extends IVersionedObject.ID> > m_Cache;
		private final Map<Integer, PropertyBag> m_RawData;
		/**
		 * View ID that the contents of m_RawData belong to; it is compared with the view's ID on
		 * every access.
		 */
		private int m_DataViewID;
	}


	
	/**
	 * The first use of a class costs a database query in the PerType constructor.
	 */
	private PerType getType(Class<? extends IVersionedObject> cls)
	{
		PerType ret = m_PerTypeCache.get(cls);
		if(ret == null)
		{
			ret = new PerType(cls);
			m_PerTypeCache.put(cls, ret);
		}
		return ret;
	}


	
	private final Database m_Database;
	private final ViewImpl m_View;
	private final Map<Class<? extends IVersionedObject>, PerType> m_PerTypeCache;
}
