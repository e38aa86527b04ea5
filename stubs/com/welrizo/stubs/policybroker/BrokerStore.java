/*
 * Stand-in for the Policy Broker's object store (part of the Policy Broker stand-in, see
 * PolicyBrokerStandIn): the versioned policy objects, the views a check-in creates, the
 * changelists that hold checkouts, and the logged-on users. Everything is kept in memory; each
 * wire method reads its XDR arguments with the client library's own Common classes and answers
 * from what is held here.
 */
package com.welrizo.stubs.policybroker;

import com.welrizo.PolicyBroker.Common.AuthToken;
import com.welrizo.PolicyBroker.Common.ComponentVersion;
import com.welrizo.PolicyBroker.Common.ObjectCheckout;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutForDelete;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutForEdit;
import com.welrizo.PolicyBroker.Common.ObjectCheckoutForReference;
import com.welrizo.PolicyBroker.Common.ObjectCreate;
import com.welrizo.PolicyBroker.Common.ObjectDelete;
import com.welrizo.PolicyBroker.Common.ObjectModify;
import com.welrizo.PolicyBroker.Common.Property;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.Common.PropertyBagList;
import com.welrizo.PolicyBroker.Common.XDRInputStream;
import com.welrizo.PolicyBroker.Common.XDROutputStream;
import com.welrizo.wfc.secure.Password;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Object ids are unique across types; view ids count from 1 (the seed). A view is a full
 * snapshot of the objects it holds, so an old view reads as it was. Keys starting with "pwd" are
 * secrets: they are kept apart and never served back.
 */
final class BrokerStore
{
	static final short TYPE_VIEW = 2;
	static final short TYPE_GLOBAL_CONTEXT = 20;
	static final short TYPE_SECURITY_ACCOUNTS = 21;
	static final short TYPE_LOCAL_USER = 23;

	/** ServerException codes (the XDR int in a fault's detail). */
	static final int INTERNAL_ERROR = 2;
	static final int INVALID_METHOD = 4;
	static final int BAD_TOKEN = 5;

	/** ClientPing change types. */
	private static final int ADDED = 1;
	private static final int EDITED = 2;
	private static final int DELETED = 3;

	private static final String SECRET_PREFIX = "pwd";
	private static final String LOCAL_PREFIX = "local://";

	/** A server error, answered as a fault carrying its code. */
	static final class Fault extends Exception
	{
		private static final long serialVersionUID = 1L;

		final int Code;

		Fault(int code, String message)
		{
			super(message);
			Code = code;
		}
	}

	/** One version of an object; a new version is made for each check-in that changes it. */
	private static final class StoredObject
	{
		final short Type;
		final int ID;
		final PropertyBag Fields;
		final Map<String, Property> Secrets;
		/** The view whose check-in wrote this version. */
		final int ChangedIn;

		StoredObject(short type, int id, PropertyBag fields, Map<String, Property> secrets, int changed_in)
		{
			Type = type;
			ID = id;
			Fields = fields;
			Secrets = secrets;
			ChangedIn = changed_in;
		}
	}

	private static final int EDIT = 1;
	private static final int DELETE = 2;
	private static final int REFERENCE = 3;
	private static final int ADD = 4;

	/** An object id the changelist asked for ahead of its creation. */
	private static final class Addition
	{
		final short Type;
		final int OwnerID;

		Addition(short type, int owner_id)
		{
			Type = type;
			OwnerID = owner_id;
		}
	}

	private static final class Changelist
	{
		final int ID;
		final String User;
		final String Token;
		int ViewID;
		/** Checkouts and additions in the order they were made, as (kind, object id). */
		final List<int[]> Log = new ArrayList<int[]>();
		/** Log lengths at each checkpoint; checkpoint n is Marks[n-1]. */
		final List<Integer> Marks = new ArrayList<Integer>();
		final Map<Integer, Addition> Added = new HashMap<Integer, Addition>();

		Changelist(int id, String user, String token, int view_id)
		{
			ID = id;
			User = user;
			Token = token;
			ViewID = view_id;
		}

		/** Whether this changelist holds the object for the given kind (EDIT, DELETE, ...). */
		boolean holds(int id, int kind)
		{
			for (int[] entry : Log)
				if (entry[1] == id && entry[0] == kind)
					return true;
			return false;
		}

		void undo(int length)
		{
			while (Log.size() > length)
			{
				int[] entry = Log.remove(Log.size() - 1);
				if (entry[0] == ADD)
					Added.remove(entry[1]);
			}
			while (!Marks.isEmpty() && Marks.get(Marks.size() - 1) > length)
				Marks.remove(Marks.size() - 1);
		}
	}

	private final List<Map<Integer, StoredObject>> m_Views = new ArrayList<Map<Integer, StoredObject>>();
	/** Per view, the changes its check-in made, as (change type, type id, object id). */
	private final List<List<int[]>> m_Changes = new ArrayList<List<int[]>>();
	private final Map<Integer, String> m_DeletedBy = new HashMap<Integer, String>();
	private final Map<Integer, Changelist> m_Changelists = new LinkedHashMap<Integer, Changelist>();
	/** Session token (hex) to the logged-on user name. */
	private final Map<String, String> m_Sessions = new HashMap<String, String>();
	private final SecureRandom m_Random = new SecureRandom();
	private final int m_RootID;
	private int m_NextID = 1;
	private int m_NextChangelist = 1;

	/**
	 * Seeds view 1 with what a fresh broker holds: the global context (the root object) with no
	 * extensions, its security accounts, and one special local user per entry of users (name to
	 * password).
	 */
	BrokerStore(Map<String, String> users)
	{
		Map<Integer, StoredObject> seed = new HashMap<Integer, StoredObject>();
		m_RootID = m_NextID++;
		int accounts = m_NextID++;

		PropertyBag root = new PropertyBag();
		root.insert("ObjectID", m_RootID);
		root.insert("Extensions", "");
		root.insert("SecurityAccountsID", accounts);
		seed.put(m_RootID, new StoredObject(TYPE_GLOBAL_CONTEXT, m_RootID, root, new HashMap<String, Property>(), 1));

		PropertyBag sa = new PropertyBag();
		sa.insert("ObjectID", accounts);
		seed.put(accounts, new StoredObject(TYPE_SECURITY_ACCOUNTS, accounts, sa, new HashMap<String, Property>(), 1));

		for (Map.Entry<String, String> user : users.entrySet())
		{
			int id = m_NextID++;
			PropertyBag bag = new PropertyBag();
			bag.insert("ObjectID", id);
			bag.insert("OwnerID", accounts);
			bag.insert("Name", user.getKey());
			bag.insert("UserRoleID", new int[0]);
			bag.insert("IsSpecial", true);
			bag.insert("CanAudit", true);
			bag.insert("Flags", 0);
			bag.insert("UUID", UUID.randomUUID().toString());
			Map<String, Property> secrets = new HashMap<String, Property>();
			secrets.put("pwdPassword", new Property(toPassword(user.getValue())));
			seed.put(id, new StoredObject(TYPE_LOCAL_USER, id, bag, secrets, 1));
		}
		m_Views.add(seed);
		m_Changes.add(new ArrayList<int[]>());
	}

	/**
	 * Runs one wire method on its XDR arguments and returns its XDR reply.
	 * @throws Fault for a server error, IOException for arguments that can't be read
	 */
	synchronized byte[] call(String method, byte[] input) throws Fault, IOException
	{
		XDRInputStream in = new XDRInputStream(new ByteArrayInputStream(input));
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		XDROutputStream out = new XDROutputStream(buf);

		if (method.equals("GetServerSpecVersion"))
			serverVersion().saveTo(out);
		else if (method.equals("GetDatabaseVersion"))
			databaseVersion().saveTo(out);
		else if (method.equals("Logon"))
			logon(in.readString(), in.readPassword(), out);
		else
		{
			String token = toHex(in.readByteArray());
			String user = m_Sessions.get(token);
			if (user == null)
				throw new Fault(BAD_TOKEN, "unknown token");
			dispatch(method, user, token, in, out);
		}
		out.flush();
		return buf.toByteArray();
	}

	private void dispatch(String method, String user, String token, XDRInputStream in, XDROutputStream out)
			throws Fault, IOException
	{
		if (method.equals("Logoff"))
			logoff(token);
		else if (method.equals("GetCurrentViewID"))
			out.write(m_Views.size());
		else if (method.equals("GetRootObjectID"))
			out.write(m_RootID);
		else if (method.equals("GetObject"))
			getObject(in.readShort(), in.readInt()).saveTo(out);
		else if (method.equals("GetVersionedObjects"))
			getVersionedObjects(in.readInt(), in.readShort()).saveTo(out);
		else if (method.equals("AllocChangelist"))
			allocChangelist(user, token, in.readInt(), in.readString()).saveTo(out);
		else if (method.equals("FreeChangelist"))
			m_Changelists.remove(changelist(in.readInt()).ID);
		else if (method.equals("SetCheckPoint"))
		{
			Changelist cl = changelist(in.readInt());
			cl.Marks.add(cl.Log.size());
			out.write(cl.Marks.size());
		}
		else if (method.equals("UndoCheckouts"))
		{
			Changelist cl = changelist(in.readInt());
			int checkpoint = in.readInt();
			if (checkpoint < 0 || checkpoint > cl.Marks.size())
				throw new Fault(INTERNAL_ERROR, "no checkpoint " + checkpoint);
			cl.undo(checkpoint == 0 ? 0 : cl.Marks.get(checkpoint - 1));
		}
		else if (method.equals("AdvanceChangelist"))
		{
			Changelist cl = changelist(in.readInt());
			int view_id = in.readInt();
			if (view(view_id) == null)
				throw new Fault(INTERNAL_ERROR, "no view " + view_id);
			cl.ViewID = view_id;
		}
		else if (method.equals("Perform"))
			perform(changelist(in.readInt()), in, out);
		else if (method.equals("CheckOutForAdd"))
		{
			Changelist cl = changelist(in.readInt());
			int owner = in.readInt();
			short type = in.readShort();
			int ext_id = in.readInt();
			add(cl, owner, type, ext_id, out);
		}
		else if (method.equals("ReserveForAdd"))
		{
			Changelist cl = changelist(in.readInt());
			int owner = in.readInt();
			short type = in.readShort();
			int count = in.readInt();
			out.write(count);
			for (int i = 0; i < count; ++i)
				add(cl, owner, type, 0, out);
		}
		else if (method.equals("Checkin"))
			out.write(checkin(changelist(in.readInt()), in));
		else if (method.equals("ClientPing"))
			clientPing(in).saveTo(out);
		else
			throw new Fault(INVALID_METHOD, method);
	}

	/** Exposes the SOAP and Adapter specs the client requires. */
	private static ComponentVersion serverVersion()
	{
		ComponentVersion.SpecDescriptor[] desc = new ComponentVersion.SpecDescriptor[] {
			new ComponentVersion.SpecDescriptor("SOAP", ComponentVersion.Exposed, 1, 2),
			new ComponentVersion.SpecDescriptor("Adapter", ComponentVersion.Exposed, 3, 3)
		};
		return new ComponentVersion(7, 6, 0, 0, desc);
	}

	/** Exposes the schema specs of the base library and of the WSE and HWS extensions. */
	private static ComponentVersion databaseVersion()
	{
		ComponentVersion.SpecDescriptor[] desc = new ComponentVersion.SpecDescriptor[] {
			new ComponentVersion.SpecDescriptor("DBSchema", ComponentVersion.Exposed, 1, 2),
			new ComponentVersion.SpecDescriptor("DBCommon", ComponentVersion.Exposed, 1, 2),
			new ComponentVersion.SpecDescriptor("DBWSE", ComponentVersion.Exposed, 5, 5),
			new ComponentVersion.SpecDescriptor("DBHWS", ComponentVersion.Exposed, 3, 3)
		};
		return new ComponentVersion(7, 6, 0, 0, desc);
	}

	/**
	 * Checks the name and password against the local users of the latest view. A refusal is an
	 * all-zero token, not a fault.
	 */
	private void logon(String user, Password pwd, XDROutputStream out) throws IOException
	{
		StoredObject found = null;
		if (user.startsWith(LOCAL_PREFIX))
			found = findLocalUser(user.substring(LOCAL_PREFIX.length()));
		PropertyBag props = new PropertyBag();
		if (found == null || !matches(found.Secrets.get("pwdPassword"), pwd))
		{
			new AuthToken().saveTo(out);
			props.saveTo(out);
			return;
		}
		byte[] token = new byte[32];
		m_Random.nextBytes(token);
		m_Sessions.put(toHex(token), user);
		out.write(token);
		int[] roles = read(found.Fields, "UserRoleID", int[].class);
		props.insert("UserRoleIDs", roles == null ? new int[0] : roles);
		props.saveTo(out);
	}

	/** Ends the session and frees the changelists it left open. */
	private void logoff(String token)
	{
		m_Sessions.remove(token);
		for (Iterator<Changelist> it = m_Changelists.values().iterator(); it.hasNext();)
			if (it.next().Token.equals(token))
				it.remove();
	}

	private StoredObject findLocalUser(String name)
	{
		for (StoredObject obj : latest().values())
			if (obj.Type == TYPE_LOCAL_USER && name.equals(read(obj.Fields, "Name", String.class)))
				return obj;
		return null;
	}

	private PropertyBag getObject(short type, int id) throws Fault
	{
		PropertyBag ret = new PropertyBag();
		if (type == TYPE_VIEW)
		{
			if (view(id) == null)
				throw new Fault(INTERNAL_ERROR, "no view " + id);
			ret.insert("ObjectID", id);
			return ret;
		}
		StoredObject obj = latest().get(id);
		if (obj == null || obj.Type != type)
			throw new Fault(INTERNAL_ERROR, "no object " + type + "/" + id);
		return copy(obj.Fields);
	}

	private PropertyBagList getVersionedObjects(int view_id, short type) throws Fault
	{
		Map<Integer, StoredObject> view = view(view_id);
		if (view == null)
			throw new Fault(INTERNAL_ERROR, "no view " + view_id);
		PropertyBagList ret = new PropertyBagList();
		for (StoredObject obj : view.values())
			if (obj.Type == type)
				ret.add(copy(obj.Fields));
		return ret;
	}

	private PropertyBag allocChangelist(String user, String token, int view_id, String desc) throws Fault
	{
		if (view(view_id) == null)
			throw new Fault(INTERNAL_ERROR, "no view " + view_id);
		int id = m_NextChangelist++;
		m_Changelists.put(id, new Changelist(id, user, token, view_id));
		PropertyBag ret = new PropertyBag();
		ret.insert("ObjectID", id);
		return ret;
	}

	/**
	 * Checks out, all or nothing: for edit or delete an object must still exist, must not have
	 * changed after the changelist's view, and must not be held by another changelist; a reference
	 * only needs its object to exist.
	 */
	private void perform(Changelist cl, XDRInputStream in, XDROutputStream out) throws IOException
	{
		List<ObjectCheckout> refs = new ArrayList<ObjectCheckout>();
		for (int i = in.readInt(); i > 0; --i)
			refs.add(new ObjectCheckoutForReference(in));
		List<ObjectCheckout> edits = new ArrayList<ObjectCheckout>();
		for (int i = in.readInt(); i > 0; --i)
			edits.add(new ObjectCheckoutForEdit(in));
		List<ObjectCheckout> deletes = new ArrayList<ObjectCheckout>();
		for (int i = in.readInt(); i > 0; --i)
			deletes.add(new ObjectCheckoutForDelete(in));

		List<ObjectCheckout> failed = new ArrayList<ObjectCheckout>();
		String deleted_by = "";
		String checked_out_by = "";
		for (ObjectCheckout chk : concat(refs, edits, deletes))
		{
			int id = chk.getObjectID();
			if (cl.Added.containsKey(id))
				continue;
			StoredObject obj = latest().get(id);
			Changelist holder = holder(cl, id);
			if (obj == null)
			{
				failed.add(chk);
				deleted_by = m_DeletedBy.containsKey(id) ? m_DeletedBy.get(id) : "";
			}
			else if (chk instanceof ObjectCheckoutForReference)
			{
				if (holder != null && holder.holds(id, DELETE))
				{
					failed.add(chk);
					checked_out_by = holder.User;
				}
			}
			else if (obj.ChangedIn > cl.ViewID)
				failed.add(chk);
			else if (holder != null)
			{
				failed.add(chk);
				checked_out_by = holder.User;
			}
		}

		out.write(failed.isEmpty());
		if (!failed.isEmpty())
		{
			out.write(failed.size());
			for (ObjectCheckout chk : failed)
			{
				out.write(chk.getObjectID());
				out.write(chk.getTypeID());
			}
			out.write(lastViewID());
			out.write(deleted_by);
			out.write(checked_out_by);
			out.write("");
			out.write(false);
			return;
		}
		for (ObjectCheckout chk : refs)
			cl.Log.add(new int[] { REFERENCE, chk.getObjectID() });
		for (ObjectCheckout chk : edits)
			cl.Log.add(new int[] { EDIT, chk.getObjectID() });
		for (ObjectCheckout chk : deletes)
			cl.Log.add(new int[] { DELETE, chk.getObjectID() });
	}

	/** The other changelist that holds the object for edit or delete, or null. */
	private Changelist holder(Changelist mine, int id)
	{
		for (Changelist cl : m_Changelists.values())
			if (cl != mine && (cl.holds(id, EDIT) || cl.holds(id, DELETE)))
				return cl;
		return null;
	}

	/**
	 * Hands out a new object id under an owner that exists (or is itself being added); an AddResult
	 * with id 0 tells who deleted the owner.
	 */
	private void add(Changelist cl, int owner, short type, int ext_id, XDROutputStream out) throws IOException
	{
		if (!latest().containsKey(owner) && !cl.Added.containsKey(owner))
		{
			out.write(0);
			out.write(ext_id);
			out.write(0);
			out.write(lastViewID());
			out.write(m_DeletedBy.containsKey(owner) ? m_DeletedBy.get(owner) : "");
			return;
		}
		int id = m_NextID++;
		cl.Added.put(id, new Addition(type, owner));
		cl.Log.add(new int[] { ADD, id });
		out.write(id);
		out.write(ext_id);
		out.write(0);
	}

	/**
	 * Makes a new view from the latest one with the changelist's creates, modifies and deletes;
	 * each must have been checked out (or added) by this changelist. The changelist stays
	 * allocated, emptied and moved to the new view.
	 */
	private int checkin(Changelist cl, XDRInputStream in) throws Fault, IOException
	{
		List<ObjectCreate> creates = new ArrayList<ObjectCreate>();
		for (int i = in.readInt(); i > 0; --i)
			creates.add(new ObjectCreate(in));
		List<ObjectModify> modifies = new ArrayList<ObjectModify>();
		for (int i = in.readInt(); i > 0; --i)
			modifies.add(new ObjectModify(in));
		List<ObjectDelete> deletes = new ArrayList<ObjectDelete>();
		for (int i = in.readInt(); i > 0; --i)
			deletes.add(new ObjectDelete(in));

		int view_id = m_Views.size() + 1;
		Map<Integer, StoredObject> next = new HashMap<Integer, StoredObject>(latest());
		List<int[]> changes = new ArrayList<int[]>();
		for (ObjectCreate create : creates)
		{
			Addition added = cl.Added.get(create.ID());
			if (added == null || added.Type != create.Type())
				throw new Fault(INTERNAL_ERROR, "object " + create.ID() + " was not checked out for add");
			PropertyBag fields = new PropertyBag();
			Map<String, Property> secrets = new HashMap<String, Property>();
			merge(create.Properties(), fields, secrets);
			fields.insert("ObjectID", create.ID());
			fields.insert("OwnerID", added.OwnerID);
			next.put(create.ID(), new StoredObject(added.Type, create.ID(), fields, secrets, view_id));
			changes.add(new int[] { ADDED, added.Type, create.ID() });
		}
		for (ObjectModify modify : modifies)
		{
			StoredObject old = next.get(modify.ID());
			if (old == null || !cl.holds(modify.ID(), EDIT))
				throw new Fault(INTERNAL_ERROR, "object " + modify.ID() + " was not checked out for edit");
			PropertyBag fields = copy(old.Fields);
			Map<String, Property> secrets = new HashMap<String, Property>(old.Secrets);
			merge(modify.Properties(), fields, secrets);
			next.put(old.ID, new StoredObject(old.Type, old.ID, fields, secrets, view_id));
			changes.add(new int[] { EDITED, old.Type, old.ID });
		}
		for (ObjectDelete delete : deletes)
		{
			StoredObject old = next.get(delete.ID());
			if (old == null || !cl.holds(delete.ID(), DELETE))
				throw new Fault(INTERNAL_ERROR, "object " + delete.ID() + " was not checked out for delete");
			next.remove(old.ID);
			changes.add(new int[] { DELETED, old.Type, old.ID });
		}
		for (ObjectDelete delete : deletes)
			m_DeletedBy.put(delete.ID(), cl.User);

		m_Views.add(next);
		m_Changes.add(changes);
		cl.undo(0);
		cl.ViewID = view_id;
		return view_id;
	}

	/** The changes of every view after the given one. */
	private PropertyBagList clientPing(XDRInputStream in) throws IOException
	{
		int since = in.readInt();
		for (int i = in.readInt(); i > 0; --i)
			in.readInt();
		for (int i = in.readInt(); i > 0; --i)
			in.readInt();
		PropertyBagList ret = new PropertyBagList();
		for (int view_id = Math.max(since, 0) + 1; view_id <= lastViewID(); ++view_id)
		{
			for (int[] change : m_Changes.get(view_id - 1))
			{
				PropertyBag bag = new PropertyBag();
				bag.insert("Type", change[0]);
				bag.insert("ViewID", view_id);
				bag.insert("TypeID", (short)change[1]);
				bag.insert("ObjectID", change[2]);
				ret.add(bag);
			}
		}
		return ret;
	}

	private Changelist changelist(int id) throws Fault
	{
		Changelist ret = m_Changelists.get(id);
		if (ret == null)
			throw new Fault(INTERNAL_ERROR, "no changelist " + id);
		return ret;
	}

	private int lastViewID()
	{
		return m_Views.size();
	}

	private Map<Integer, StoredObject> latest()
	{
		return m_Views.get(m_Views.size() - 1);
	}

	private Map<Integer, StoredObject> view(int id)
	{
		return id >= 1 && id <= m_Views.size() ? m_Views.get(id - 1) : null;
	}

	/** Puts each property of from into fields, or into secrets for a "pwd" key. */
	private static void merge(PropertyBag from, PropertyBag fields, Map<String, Property> secrets)
	{
		for (Map.Entry<String, Property> entry : from)
		{
			if (entry.getKey().startsWith(SECRET_PREFIX))
				secrets.put(entry.getKey(), entry.getValue());
			else
				fields.insert(entry.getKey(), entry.getValue());
		}
	}

	private static PropertyBag copy(PropertyBag bag)
	{
		PropertyBag ret = new PropertyBag();
		for (Map.Entry<String, Property> entry : bag)
			ret.insert(entry.getKey(), entry.getValue());
		return ret;
	}

	private static <T> T read(PropertyBag bag, String key, Class<T> cls)
	{
		try
		{
			return bag.get(key).As(cls);
		}
		catch (PropertyBag.NoSuchKey ex)
		{
			return null;
		}
		catch (Property.WrongType ex)
		{
			return null;
		}
	}

	private static boolean matches(Property stored, Password given)
	{
		Password pwd = stored == null ? null : read(stored, Password.class);
		if (pwd == null || pwd.size() != given.size())
			return false;
		boolean ret = true;
		for (int i = 0; i < pwd.size(); ++i)
			ret &= pwd.at(i) == given.at(i);
		return ret;
	}

	private static <T> T read(Property prop, Class<T> cls)
	{
		try
		{
			return prop.As(cls);
		}
		catch (Property.WrongType ex)
		{
			return null;
		}
	}

	static Password toPassword(String text)
	{
		Password ret = new Password();
		for (char c : text.toCharArray())
			ret.append(c);
		return ret;
	}

	@SafeVarargs
	private static <T> List<T> concat(List<T>... lists)
	{
		List<T> ret = new ArrayList<T>();
		for (List<T> list : lists)
			ret.addAll(list);
		return Collections.unmodifiableList(ret);
	}

	private static String toHex(byte[] data)
	{
		StringBuilder ret = new StringBuilder();
		for (byte b : data)
			ret.append(String.format("%02x", b & 0xff));
		return ret.toString();
	}
}
