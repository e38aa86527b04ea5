/*
 * Runs a loop on the workspace background thread that executes queued tasks. Whenever no task
 * arrives within the current poll interval, it pings the database with the last known view ID and
 * the registered view and changelist IDs. The change records from each ping go to every subscribed
 * listener, and any exception from a task or a ping is logged and passed to the listeners. The
 * workspace is held weakly, and the registrations and the stop flag are changed by tasks that run
 * in this same loop.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.ChangeRecord;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.Common.TimeCounter;
import com.welrizo.PolicyBroker.IWorkspace;
import com.welrizo.PolicyBroker.IllegalOperation;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

final class WorkspaceBackgroundJob implements Runnable {
	WorkspaceBackgroundJob(BlockingQueue<WorkspaceBackground.Task> queue,
			WorkspaceImpl workspace) {
		m_Queue = queue;
		// Held weakly so the job does not keep the workspace alive; once the workspace is
		// collected, the periodic ping does nothing.
		m_Workspace = new WeakReference<WorkspaceImpl>(workspace);
		m_ToNotify = new HashMap<IWorkspace.INotify, Integer>();
		m_LastViewID = workspace.getDatabase().getCurrentViewID();
		m_ViewIDs = new HashSet<Integer>();
		m_ChangelistIDs = new HashSet<Integer>();
		m_StopFlag = false;
	}

	public void run() {
		TimeCounter counter = new TimeCounter(30000, 2000);

		try {
			while (!m_StopFlag) {
				boolean timeout = false;
				// The wait comes from the TimeCounter, which is told after each round whether the
				// poll timed out.
				WorkspaceBackground.Task task = m_Queue.poll(counter.Interval(),
						TimeUnit.MILLISECONDS);
				if (task != null) {
					doNormalTask(task);
				} else {
					doPeriodicTask();
					timeout = true;
				}
				counter.Update(timeout);
			}
		} catch (final InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}

	void stop() {
		m_StopFlag = true;
	}

	/**
	 * Counts are kept per listener, so a listener subscribed twice needs two unsubscribes before
	 * its callbacks stop. Unsubscribing one that is not registered throws IllegalOperation, which
	 * doNormalTask catches and reports to the listeners.
	 */
	void registerNotify(boolean reg, IWorkspace.INotify notify) {
		Integer count_obj = m_ToNotify.get(notify);
		int count = count_obj == null ? 0 : count_obj.intValue();
		count += reg ? 1 : -1;
		if (count < 0) {
			throw new IllegalOperation(
					IllegalOperation.ErrorCode.NotificationNotRegistered);
		}
		if (count == 0) {
			m_ToNotify.remove(notify);
		} else {
			m_ToNotify.put(notify, count);
		}
	}

	void registerChangelist(boolean reg, int id) {
		if (reg) {
			m_ChangelistIDs.add(id);
		} else {
			m_ChangelistIDs.remove(id);
		}
	}

	void registerView(boolean reg, int id) {
		if (reg) {
			m_ViewIDs.add(id);
		} else {
			m_ViewIDs.remove(id);
		}
	}

	private void doNormalTask(WorkspaceBackground.Task task) {
		try {
			task.execute(this);
		} catch (final Exception ex) {
			notifyOfException(ex);
		}
	}

	private void doPeriodicTask() {
		try {
			WorkspaceImpl wks = m_Workspace.get();
			if (wks == null) {
				return;
			}

			if (wks.getDatabase() == null) {
				return;
			}

			PropertyBagList list = wks.getDatabase().clientPing(m_LastViewID,
					m_ViewIDs, m_ChangelistIDs);
			ChangeRecordColImpl changes = new ChangeRecordColImpl(list);
			for (ChangeRecord change : changes) {
				int id = change.getViewID().getValue();
				// Keeps the highest view ID seen; for example, at 10 with records for views 11 and
				// 13 it becomes 13.
				if (id > m_LastViewID) {
					m_LastViewID = id;
				}
			}
			notifyOfChanges(changes);
		} catch (final Exception ex) {
			notifyOfException(ex);
		}
	}

	private void notifyOfChanges(ChangeRecordColImpl changes) {
		for (IWorkspace.INotify notify : m_ToNotify.keySet()) {
			try {
				notify.onDataChange(changes);
			} catch (final Throwable th) {
				// A failing listener is only logged, so the remaining listeners are still called.
				Logger.getLogger("global").log(Level.INFO, "exception during OnDataChange callback " + th);
			}
		}
	}

	void notifyOfException(Exception ex) {
		Logger.getLogger("global").log(Level.SEVERE, ex.toString());
		for (IWorkspace.INotify notify : m_ToNotify.keySet()) {
			try {
				notify.onException(ex);
			} catch (final Throwable th) {
				Logger.getLogger("global").log(Level.INFO, "exception during OnException callback " + th);
			}
		}
	}

	private final BlockingQueue<WorkspaceBackground.Task> m_Queue;
	private final WeakReference<WorkspaceImpl> m_Workspace;
	private final Map<IWorkspace.INotify, Integer> m_ToNotify;
	/**
	 * Sent with every ping; it starts at the database's current view ID when the job is built.
	 */
	private int m_LastViewID;
	private final Set<Integer> m_ViewIDs;
	private final Set<Integer> m_ChangelistIDs;
	private boolean m_StopFlag;
}
