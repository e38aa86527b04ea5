/*
 * Represents a view of the versioned data at one version, and its own ID is that version's ID.
 * Objects are read through a ViewDataCache and are changed through a Changelist that is created on
 * first need. Checkpoints, revert and checkin trim or end that changelist and then run an
 * operation over every cached object, so each object reverts, submits or advances in step.
 * Advancing or checking in changes the view's ID, which makes the cache reload its raw data on the
 * next access. The view registers with the workspace when built and unregisters in destroy;
 * finalize only logs and cleans up a view that was never destroyed.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.IBulkOperation;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IGlobalContext;
import com.welrizo.PolicyBroker.IPersistentObject;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.IView;
import com.welrizo.PolicyBroker.IllegalOperation;
import com.welrizo.PolicyBroker.InvalidOperation;
import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.PolicyBroker.TypeMap;
import com.welrizo.PolicyBroker.Utils.BagReader;
import com.welrizo.PolicyBroker.Utils.VersionedObjectDynamicCollectionImpl;
import com.welrizo.PolicyBroker.Utils.VersionedObjectSelectors;
import com.welrizo.wfc.locale.LangID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ViewImpl extends PersistentObjectBase<IView.ID> implements
		IView, Iterable<Iterable<VersionedObjectBase>> {
	ViewImpl(WorkspaceImpl wks, Database db, PropertyBag fields) {
		super(new IView.ID(BagReader.<Integer>Read(fields, "ObjectID",
				Integer.class)));

		m_Workspace = wks;
		m_Database = db;
		m_Cache = new ViewDataCache(db, this);
		m_RootObjectID = m_Database.getRootObjectID();
		m_UndoStack = new UndoStack();
		// Reserved IDs, keyed by parent ID and then type ID; each list holds packed ID pairs that
		// getReservedID takes from the front.
		m_ReservedObjects = new TreeMap<IPersistentObject.ID, SortedMap<Short, List<Long>>>();

		m_Workspace.registerView(true, getID().getValue());
	}


	/**
	 * Logs the stack captured in m_CallerTrace, so the code that created the leaked view can be
	 * found.
	 */
	protected void finalize() throws Throwable
	{
		super.finalize();
		if(!isDestroyed())
		{
			Logger.getLogger("global").log(Level.SEVERE, "ViewImpl not destroyed", m_CallerTrace);
			destroy();
		}
	}



	/**
	 * Any open changelist is undone back to checkpoint 0 and destroyed before the view
	 * unregisters. Failures are logged, so the fields are still cleared and the view still ends up
	 * destroyed.
	 */
	public void destroy()
	{
		Changelist changelist = releaseChangelist();
		if(changelist != null)
		{
			try
			{
				changelist.undo(0);
			}
			catch(final Exception ex)
			{
				Logger.getLogger("global").log(Level.WARNING, "Exception in ViewImpl.Destroy", ex);
			}
			finally
			{
				changelist.destroy();
			}
		}
		try
		{
			m_Workspace.registerView(false, getID().getValue());
		}
		catch(final Exception ex)
		{
			Logger.getLogger("global").log(Level.WARNING, "Exception in ViewImpl.Destroy", ex);
		}

		// isDestroyed checks only this field.
		m_Workspace = null;
		m_Database = null;
		m_Cache = null;
		m_ReservedObjects = null;
		
	}

	@Override
	public boolean isDestroyed()
	{
		return m_Workspace == null;
	}



	public WorkspaceImpl getWorkspace() {
		return m_Workspace;
	}

	public IBulkOperation createBulkOperation() {
		return new BulkOperationImpl();
	}

	/**
	 * The operation fills a CheckoutData that goes to the changelist in one perform call;
	 * notifyFinished runs only if perform did not throw.
	 */
	public void perform(IBulkOperation op) throws IVersionedObject.CheckoutFailure {
		BulkOperationImpl real_op = (BulkOperationImpl) op;
		CheckoutData checkout = new CheckoutData();
		real_op.fill(checkout);
		getChangelist().perform(checkout);
		real_op.notifyFinished();
	}

	/**
	 * The checkpoint number from the changelist is also recorded in the undo stack, so revert can
	 * unwind both to the same point.
	 */
	public CheckPoint createCheckPoint() {
		Changelist cl = getChangelist();
		int ret = cl.createCheckPoint();
		m_UndoStack.setCheckpoint(ret);
		return new CheckPointImpl(ret);
	}

	public void revert(CheckPoint cp) {
		int checkpoint = CheckPointImpl.getValue((CheckPointImpl) cp);
		// Checkpoint 0, which a null checkpoint also gives, is a full revert: the changelist is
		// detached and destroyed afterwards, so the next change starts a new one. Any other value
		// undoes within the current changelist and creates one if none exists.
		Changelist changelist = checkpoint == 0 ? releaseChangelist()
				: getChangelist();
		try {
			if (changelist != null) {
				changelist.undo(checkpoint);
			}
			m_UndoStack.setCheckpoint(checkpoint);
			// Objects revert after the changelist is undone and the undo stack is moved to the
			// checkpoint; the undo stack itself reverts last.
			forEachInCache(new RevertVersionedObject());
			m_UndoStack.revert();
			if (checkpoint == 0 && !m_UndoStack.isEmpty()) {
				throw new ProgrammerError(
						"Undo stack not empty after full revert");
			}
		} finally {
			// Reservations are dropped on every revert, full or partial, even when undoing throws.
			m_ReservedObjects.clear();
			if (checkpoint == 0 && changelist != null) {
				changelist.destroy();
			}
		}
	}

	public void touchChangelist() {
	}

	public void checkin() {
		// The changelist is detached at the start, so finally destroys it whatever happens.
		Changelist changelist = releaseChangelist();
		try {
			Submission sub = new Submission();
			forEachInCache(new ExportVersionedObject(sub));
			if (changelist != null) {
				// An empty export means no object holds a change, so the changelist is undone
				// instead of checked in and the view keeps its ID.
				if (sub.isEmpty()) {
					changelist.undo(0);
				} else {
					// Checkin returns the new version's ID, which becomes the view's ID before the
					// objects submit.
					int id = changelist.checkin(sub);
					setID(new IView.ID(id));
				}
			}
			forEachInCache(new SubmitVersionedObject());
			m_UndoStack.setCheckpoint(0);
			if (!m_UndoStack.isEmpty()) {
				throw new ProgrammerError(
						"Undo stack not empty after checkin");
			}
		} finally {
			m_ReservedObjects.clear();
			if (changelist != null) {
				changelist.destroy();
			}
		}
	}

	public void advance(int new_id) throws IllegalOperation {
		// An ID of 0 means the database's current view ID.
		if (new_id == 0) {
			new_id = m_Workspace.getDatabase().getCurrentViewID();
		}

		int current_id = getID().getValue();

		// Example: a view at 12 asked to move to 10 throws, asked for 12 returns at once, and
		// asked for 15 takes ID 15 and advances the changelist and every cached object.
		if (new_id < current_id) {
			throw new IllegalOperation(
					IllegalOperation.ErrorCode.ViewAdvanceBackwards);
		}

		if (new_id == current_id) {
			return;
		}

		setID(new IView.ID(new_id));
		if (m_Changelist != null) {
			m_Changelist.advance(new_id);
		}

		forEachInCache(new AdvanceVersionedObject());
	}

	public IGlobalContext getGlobalContext() {
		return (IGlobalContext) getObject(new IGlobalContext.ID(m_RootObjectID));
	}

	@SuppressWarnings("unchecked")
	public VersionedObjectBase getObject(IVersionedObject.ID id) {
		// Type 0 is rejected as a programming error; value 0 stands for no object and yields null
		// without touching the cache.
		if (id.getType() == 0) {
			throw new ProgrammerError("object type is 0");
		}

		if (id.getValue() == 0) {
			return null;
		}

		return m_Cache.find(id);
	}

	public <T extends IVersionedObject> ICollection<T> getAllObjects(Class<T> cls) {
		return new VersionedObjectDynamicCollectionImpl<>(this, cls, VersionedObjectSelectors.AllSelector.get());
	}

	public Iterator<Iterable<VersionedObjectBase>> iterator() {
		return m_Cache.iterator();
	}

	public boolean loadObject(
			VersionedObjectBase<? extends IVersionedObject.ID> obj) {
		return m_Cache.loadObject(obj.getID());
	}

	public UndoStack getUndoStack() {
		return m_UndoStack;
	}

	/**
	 * Unlike getObject, this method makes no checks on the ID's type or value.
	 */
	public VersionedObjectBase findObject(IVersionedObject.ID id) {
		return m_Cache.find(id);
	}

	public Iterable<VersionedObjectBase> findType(
			Class<? extends IVersionedObject> cls) {
		return m_Cache.find(cls);
	}

	
	public void reserveObjects(IPersistentObject.ID parent_id, Class<? extends IVersionedObject> cls, int count)
			throws InvalidOperation
	{
		short type_id;
		List<Long> entry;
		SortedMap<Short, List<Long>> entries;
		List<Long> result_list;

		// A count of 0 returns before any changelist is created. Otherwise the changelist reserves
		// count IDs for the parent and class, and they are appended to that pair's list behind any
		// earlier reservations.
		if(count == 0)
		{
			return;
		}
		type_id = TypeMap.getTypeIdOf(cls);
		if(!m_ReservedObjects.containsKey(parent_id))
		{
			m_ReservedObjects.put(parent_id, new TreeMap<Short, List<Long>>());
		}
		entries = m_ReservedObjects.get(parent_id);
		if(!entries.containsKey(type_id))
		{
			entries.put(type_id, new ArrayList<Long>());
		}
		entry = entries.get(type_id);
		result_list = reserveForAdd(parent_id.getType(), parent_id.getValue(), type_id, count);
		for(long result : result_list)
		{
			entry.add(result);
		}
	}


	private List<Long> reserveForAdd(short owner_type_id, int owner_id, short type_id, int count)
			throws InvalidOperation
	{
		return getChangelist().reserveForAdd(owner_type_id, owner_id, type_id, count);
	}


	// Takes a previously reserved id if there is one, otherwise checks out a new one
	private long getReservedID(IPersistentObject.ID parent_id, short type_id, int ext_id)
			throws InvalidOperation
	{
		long id_pair;
		SortedMap<Short, List<Long>> entries;
		List<Long> entry;

		// Reserved IDs serve only objects without an external ID; a nonzero ext_id always goes to
		// checkOutForAdd.
		if(ext_id == 0)
		{
			entries = m_ReservedObjects.get(parent_id);
			if(entries != null)
			{
				entry = entries.get(type_id);
				if((entry != null) && (entry.size() != 0))
				{
					// remove(0) hands out the oldest reservation first.
					id_pair = entry.remove(0);
					return id_pair;
				}
			}
		}
		return checkOutForAdd(parent_id.getType(), parent_id.getValue(), type_id, ext_id);
	}





	public VersionedObjectBase createObject(
			Class<? extends IVersionedObject> cls, IPersistentObject.ID parent_id,
			VersionedObjectCreationData creation_data) throws InvalidOperation {

		long id_pair;
		int new_id, new_ext_id;
		int ext_id = creation_data.extractExternalID();
		short type_id = TypeMap.getTypeIdOf(cls);
		id_pair = getReservedID(parent_id, type_id, ext_id);

		// The pair holds the new object ID in its low 32 bits and the external ID in its high 32
		// bits; for example, (7L << 32) | 42 gives new_id 42 and new_ext_id 7.
		new_id = (int) (id_pair & 0xffffFFFFL);
		new_ext_id = (int) (id_pair >>> 32L);

		creation_data.setExternalID(new_ext_id);

		VersionedObjectBase<? extends IVersionedObject.ID> ret = VersionedObjectFactory
				.createNew(this, cls, new_id, parent_id, creation_data);

		// The new object enters the cache at once, so later lookups of its ID return this
		// instance.
		m_Cache.add(ret);

		return ret;
	}

	public LangID getDefaultLanguage() {
		return m_Workspace.getDefaultLanguage();
	}

	private long checkOutForAdd(short owner_type_id, int owner_id, short type_id, int ext_id) throws InvalidOperation {
		return getChangelist().checkOutForAdd(owner_type_id, owner_id, type_id, ext_id);
	}

	/**
	 * Iterating each class group first reloads its raw data if the view ID has changed.
	 */
	private <Oper extends CacheOperation> void forEachInCache(Oper oper) {
		for (Iterable<VersionedObjectBase> per_type : m_Cache) {
			for (VersionedObjectBase object : per_type) {
				oper.Exec(object);
			}
		}
	}

	/**
	 * Created on first need, so a view that only reads never holds a changelist.
	 */
	private Changelist getChangelist() {
		if (m_Changelist == null) {
			m_Changelist = new Changelist(this, m_Database);
		}
		return m_Changelist;
	}
	
	/**
	 * Ownership passes to the caller, who must destroy the returned changelist.
	 */
	private Changelist releaseChangelist()
	{
		Changelist changelist = m_Changelist;
		m_Changelist = null;
		return changelist;
	}
	
	/**
	 * Holds the stack at construction for the log written in finalize.
	 */
	private final Throwable m_CallerTrace = new Throwable("ViewImpl creation");

	private WorkspaceImpl m_Workspace;
	private Database m_Database;

	private final int m_RootObjectID;
	private final UndoStack m_UndoStack;
	private Changelist m_Changelist;
	private ViewDataCache m_Cache;
	private SortedMap<IPersistentObject.ID, SortedMap<Short, List<Long>>> m_ReservedObjects;


	private static class CheckPointImpl implements CheckPoint {
		CheckPointImpl(int val) {
			m_Value = val;
		}

		private static int getValue(CheckPointImpl cp) {
			// A null checkpoint counts as checkpoint 0, a full revert.
			return cp != null ? cp.m_Value : 0;
		}

		private final int m_Value;
	}

	private static interface CacheOperation {
		public void Exec(VersionedObjectBase obj);
	}

	private final class RevertVersionedObject implements CacheOperation {
		public void Exec(VersionedObjectBase obj) {
			obj.revert();
		}
	};

	private final class SubmitVersionedObject implements CacheOperation {
		public void Exec(VersionedObjectBase obj) {
			obj.submit();
		}
	};

	private final class AdvanceVersionedObject implements CacheOperation {
		public void Exec(VersionedObjectBase obj) {
			obj.advance();
		}
	};

	private final class ExportVersionedObject implements CacheOperation {
		ExportVersionedObject(Submission sub) {
			m_Sub = sub;
		}

		public void Exec(VersionedObjectBase obj) {
			obj.export(m_Sub);
		}

		private final Submission m_Sub;
	};
}
