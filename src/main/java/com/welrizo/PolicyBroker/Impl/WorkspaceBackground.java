/*
 * Runs a WorkspaceBackgroundJob on its own thread and turns each request into a Task placed on a
 * shared queue. The job's registrations are therefore changed only on that thread. destroy queues
 * a stop task behind any pending tasks and waits for the thread to end.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.IMustDestroy;
import com.welrizo.PolicyBroker.IWorkspace;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

final class WorkspaceBackground implements IMustDestroy {
	WorkspaceBackground(WorkspaceImpl wks) {
		m_Thread = new Thread(new WorkspaceBackgroundJob(m_Queue, wks),
				"Workspace Background Job");
		m_Thread.start();
	}

	public void destroy() {
		try {
			// The stop task is queued like any other, so requests already waiting run before the
			// job stops.
			m_Queue.put(new Task() {
				public void execute(WorkspaceBackgroundJob job) {
					job.stop();
				}
			});
			// A thread that joins itself waits forever, so a destroy run on the background thread
			// only queues the stop.
			if(m_Thread.getId() != Thread.currentThread().getId())
			{
				m_Thread.join();
			}
			// The field stays set when the wait is interrupted, so isDestroyed then stays false.
			m_Thread = null;
		} 
		catch (final InterruptedException ex) 
		{
			Logger.getLogger("global").log(Level.INFO, "InterruptedException while waiting for background thread");
			Thread.currentThread().interrupt();
		}
	}

 	@Override
	public boolean isDestroyed() {
		return m_Thread == null;
	}

 	@Override
	protected void finalize() throws Throwable {
		super.finalize();
 		if(!isDestroyed())
		{
			Logger.getLogger("global").log(Level.SEVERE, "WorkspaceBackground not destroyed", m_CallerTrace);
			destroy();
		}
	}

	public void subscribe(final boolean subscribe, final IWorkspace.INotify notify) {
		submitTask(new Task() {
			public void execute(WorkspaceBackgroundJob job) {
				job.registerNotify(subscribe, notify);
			}
		});
	}

	void registerChangelist(final boolean reg, final int id) {
		submitTask(new Task() {
			public void execute(WorkspaceBackgroundJob job) {
				job.registerChangelist(reg, id);
			}
		});
	}

	void registerView(final boolean reg, final int id) {
		submitTask(new Task() {
			public void execute(WorkspaceBackgroundJob job) {
				job.registerView(reg, id);
			}
		});
	}

	private void submitTask(Task task) {
		try {
			// The queue is created with no set capacity, so put does not wait for space; on
			// interruption the thread's interrupt flag is restored.
			m_Queue.put(task);
		} catch (final InterruptedException ex) {
			Logger.getLogger("global").log(Level.INFO, "InterruptedException while waiting for background thread");
			Thread.currentThread().interrupt();
		}
	}

	private final LinkedBlockingQueue<Task> m_Queue = new LinkedBlockingQueue<Task>();
	private Thread m_Thread;
	private final Throwable m_CallerTrace = new Throwable("WorkspaceBackground creation");

	static interface Task {
		void execute(WorkspaceBackgroundJob job);
	}
}
