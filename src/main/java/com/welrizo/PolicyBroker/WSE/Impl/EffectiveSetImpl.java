package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.IBitSet;
import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.IMapping;
import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Utils.MapImpl;
import com.welrizo.PolicyBroker.WSE.IRole;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * This base map implementation allows calculation of "effective" sets
 * of categories or protocols from source sets or templates.
**/

abstract class EffectiveSetImpl<
	KeyIface extends IVersionedObject,
	DispIface extends IVersionedObject, EffDispIface,
	EffDispImpl extends EffectiveSetImpl.Mergeable<DispIface, LockType>,
	LockType extends Enum<LockType> & IBitSet<LockType>
>
	extends MapImpl<KeyIface, KeyIface, EffDispIface, EffDispImpl, RuntimeException>
{
	/**
	 * m_Map cannot be passed to super() because field initializers run only after it returns. The
	 * map is therefore attached in a second step.
	 */
	EffectiveSetImpl()
	{
		super(null, null, null);
		super.change(m_Map, null, null);
	}

	/**
	 * Combines the source disposition set template into the existing
	 * "effective" set.
	 * @param set The source disposition set.  Must not be <code>null</code>.
	**/

	final <IDType extends IVersionedObject.ID, ValueIface>
	void combine(SetTemplateImpl<IDType, KeyIface, DispIface, ValueIface, LockType> set)
	{
		// Each template entry is merged together with its own locks, so a template can freeze
		// settings against later sources.
		for (IMapping<KeyIface, ValueIface> entry : set.getMap())
		{
			KeyIface cat_impl = entry.getKey();
			// Template values must be ValueBase instances that carry both a disposition and a lock
			// set.
			SetTemplateImpl.ValueBase<LockType> val = (SetTemplateImpl.ValueBase<LockType>)entry.getValue();

			@SuppressWarnings("unchecked") DispIface disp_impl = (DispIface)val.internalGetDisposition();
			EnumSet<LockType> lock = val.internalGetLock();

			this.combine(cat_impl, disp_impl, lock);
		}
	}

	/**
	 * Combines the source disposition set into the existing
	 * "effective" set.
	 * @param set The source disposition set.  Must not be <code>null</code>.
	 * @param role The role that defines the keys for which the dispositions need to be provided.
	 * @param eff_calc The effective set calculator that provides a list of all keys for the role.
	 * @param wf The filtering service that backs up the "effective" set.
	**/

	final <IDType extends IVersionedObject.ID>
	void combine(SetImpl<IDType, KeyIface, DispIface> set, IRole role, WebFilteringImpl.EffectiveSetCalc<KeyIface, DispIface, EffDispIface> eff_calc, WebFilteringImpl wf)
	{
		// Explicit entries are gathered first so that the default fills only keys without a
		// disposition of their own.
		Map<KeyIface, DispIface> disp_map = new HashMap<KeyIface, DispIface>();
		for (IMapping<KeyIface, DispIface> entry : set.getMap())
		{
			KeyIface cat_impl = entry.getKey();
			DispIface disp_impl = entry.getValue();
			disp_map.put(cat_impl, disp_impl);
		}
		DispIface def_disp = set.getDefault();
		if (def_disp != null)
		{
			// Example: the role has keys A, B and C, and the set maps only A. With a default, B
			// and C get the default while A keeps its own.
			ICollection<KeyIface> keys = eff_calc.getEffectiveKeys(role, wf);
			for (KeyIface key : keys)
			{
				if (!disp_map.containsKey(key))
					disp_map.put(key, def_disp);
			}
		}

		for (Map.Entry<KeyIface, DispIface> entry : disp_map.entrySet())
		{
			// Plain sets bring no locks. HashMap order does not matter here, because each key is
			// merged only once per call.
			combine(entry.getKey(), entry.getValue(), null);
		}
	}

	/**
	 * Creates an "effective" disposition based on source data.
	 * @param disp The source disposition.  Must not be <code>null</code>.
	 * @param lock The initial set of locks for the disposition.
	 * May be <code>null</code>.
	**/

	protected abstract EffDispImpl createEffectiveDisp(DispIface disp, EnumSet<LockType> lock);

	/**
	 * Combines a single source disposition into the existing
	 * "effective" set.
	 * @param cat_impl The source category.  Must not be <code>null</code>.
	 * @param disp_impl The source disposition.  Must not be <code>null</code>.
	 * @param lock An optional set of locks applied for the source disposition.
	 * May be <code>null</code>.
	**/

	private void combine(KeyIface cat_impl, DispIface disp_impl, EnumSet<LockType> lock)
	{
		// The first source for a key creates its effective disposition, and later sources merge
		// into it. The order of combine calls therefore decides precedence.
		EffDispImpl existing = m_Map.get(cat_impl);
		if (existing != null)
		{
			existing.merge(disp_impl, lock);
		}
		else
		{
			m_Map.put(cat_impl, this.createEffectiveDisp(disp_impl, lock));
		}
	}

	// Mergeable
	// =========

	interface Mergeable<DispIface extends IVersionedObject, LockType extends Enum<LockType> & IBitSet<LockType>>
	{
		void merge(DispIface disp, EnumSet<LockType> lock);
	}

	// Fields
	// ======

	private final Map<KeyIface, EffDispImpl> m_Map = new HashMap<KeyIface, EffDispImpl>();
}
