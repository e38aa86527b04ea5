/*
 * Collects the creations, modifications and deletions of versioned objects into three update
 * lists, each entry keyed by the object's ID value and ID type. Create and modify entries also
 * carry the object itself, while a delete entry carries only the ID value and type. A modification
 * that reports itself empty is dropped, so isEmpty becomes false only once a create, a delete or a
 * non-empty change has been added.
 */
package com.welrizo.PolicyBroker.Impl;

import com.welrizo.PolicyBroker.Common.ObjectCreate;
import com.welrizo.PolicyBroker.Common.ObjectDelete;
import com.welrizo.PolicyBroker.Common.ObjectModify;
import com.welrizo.PolicyBroker.Common.ObjectUpdateList;

final class Submission
{
	boolean isEmpty ()
	{
		return m_Creates.Size () == 0 &&
		       m_Changes.Size () == 0 &&
		       m_Deletes.Size () == 0;
	}

	void saveNewObject (VersionedObjectBase obj)
	{
		m_Creates.Add (newObjectCreate (obj));
	}

	void saveEditedObject (VersionedObjectBase obj)
	{
		ObjectModify modify = newObjectModify (obj);
		if (! modify.isEmpty ())
			m_Changes.Add (modify);
	}

	void saveDeletedObject (VersionedObjectBase obj)
	{
		m_Deletes.Add (newObjectDelete (obj));
	}

	ObjectUpdateList <ObjectCreate> getCreates ()
	{
		return m_Creates;
	}

	ObjectUpdateList <ObjectModify> getChanges ()
	{
		return m_Changes;
	}

	ObjectUpdateList <ObjectDelete> getDeletes ()
	{
		return m_Deletes;
	}

	private ObjectCreate newObjectCreate (VersionedObjectBase obj)
	{
		return new ObjectCreate (obj.getID ().getValue (), obj.getID ().getType (), obj);
	}

	private ObjectModify newObjectModify (VersionedObjectBase obj)
	{
		return new ObjectModify (obj.getID ().getValue (), obj.getID ().getType (), obj);
	}

	private ObjectDelete newObjectDelete (VersionedObjectBase obj)
	{
		return new ObjectDelete (obj.getID ().getValue (), obj.getID ().getType ());
	}

	private final ObjectUpdateList <ObjectCreate> m_Creates = new ObjectUpdateList <ObjectCreate> ();
	private final ObjectUpdateList <ObjectModify> m_Changes = new ObjectUpdateList <ObjectModify> ();
	private final ObjectUpdateList <ObjectDelete> m_Deletes = new ObjectUpdateList <ObjectDelete> ();
}
