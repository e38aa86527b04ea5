/*
 * Keeps, for each object key, snapshots of its state tagged with the checkpoint that was current
 * when each was saved. setCheckpoint moves the current checkpoint. setStateOnce keeps only the
 * first snapshot per key and checkpoint. getState returns the earliest snapshot at or after the
 * current checkpoint. revert drops snapshots at or after it and forgets keys left with none, so
 * isChanged becomes false for them.
 */
package com.welrizo.PolicyBroker.Impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class UndoStack
{
	UndoStack ()
	{
	}

	void setCheckpoint (int checkpoint)
	{
		m_LastCheckPoint = checkpoint;
	}

	void revert ()
	{
		Iterator <StateRecords> rec_it = m_Mapping.values ().iterator ();
		while (rec_it.hasNext ())
		{
			StateRecords rec = rec_it.next ();
			rec.revertTo (m_LastCheckPoint);
			if (rec.isEmpty ())
				rec_it.remove ();
		}
	}

	public void setStateOnce (Object key, ObjectState state)
	{
		StateRecords rec = m_Mapping.get (key);
		if (rec == null)
		{
			rec = new StateRecords ();
			m_Mapping.put (key, rec);
		}

		rec.setStateOnce (m_LastCheckPoint, state);
	}

	public ObjectState getState (Object key)
	{
		StateRecords rec = m_Mapping.get (key);
		if (rec == null)
			return null;
		return rec.getState (m_LastCheckPoint);
	}

	public boolean isChanged (Object key)
	{
		return m_Mapping.containsKey (key);
	}

	public void removeObject (Object key)
	{
		m_Mapping.remove (key);
	}

	public boolean isEmpty ()
	{
		return m_Mapping.isEmpty ();
	}

	private static class StateRecords
	{
		StateRecords ()
		{
		}

		void setStateOnce (int checkpoint, ObjectState state)
		{
			if (! m_Entries.containsKey (checkpoint))
				m_Entries.put (checkpoint, state);
		}

		ObjectState getState (int checkpoint)
		{
			// Example: with snapshots at 1 and 3, the key is 4; checkpoint 2 gives subMap(2,4) and
			// returns the state at 3, checkpoint 4 gives an empty range and null, and checkpoint 5
			// returns null at once. A record is never empty here, because each is created with an
			// entry and empty ones are removed in revert.
			int key = m_Entries.lastKey ().intValue () + 1;
			if (checkpoint > key)
				return null;
			SortedMap <Integer, ObjectState> range = m_Entries.subMap (checkpoint, key);
			if (range.isEmpty ())
			{
				return null;
			}
			else
			{
				return range.get (range.firstKey ());
			}
		}

		void revertTo (int checkpoint)
		{
			Iterator <Integer> it = m_Entries.keySet ().iterator ();
			while (it.hasNext ())
			{
				int cur_checkpoint = it.next ().intValue ();
				if (cur_checkpoint >= checkpoint)
					it.remove ();
			}
		}

		boolean isEmpty ()
		{
			return m_Entries.isEmpty ();
		}

		private final SortedMap <Integer, ObjectState> m_Entries = new TreeMap <Integer, ObjectState> ();
	}

	private final Map <Object, StateRecords> m_Mapping = new HashMap <Object, StateRecords> ();
	private int m_LastCheckPoint = 0;
}
