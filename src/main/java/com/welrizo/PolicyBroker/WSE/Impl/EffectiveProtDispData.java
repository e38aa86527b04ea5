/*
 * Builds the effective disposition of one protocol across merged sources, with separate sources
 * for the action, logging and bandwidth optimization. A merge replaces the action and log sources
 * only when their locks are not yet set, always replaces the bandwidth source, and then adds the
 * incoming locks.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolDispositionData;
import com.welrizo.PolicyBroker.WSE.IProtocolSetTemplate;

import java.util.EnumSet;

final class EffectiveProtDispData
	implements EffectiveSetImpl.Mergeable<IProtocolDisposition, IProtocolSetTemplate.Lock>, IProtocolDispositionData
{
	// Constructor
	// ===========

	/**
	 * Creates an initial "effective" disposition.
	 * @param disp The initial source disposition.  May be <code>null</code>.
	 * @param lock The initial lock settings.
	**/

	EffectiveProtDispData(ProtocolDispositionImpl disp, EnumSet<IProtocolSetTemplate.Lock> lock)
	{
		m_GeneralHolder = disp;
		m_LogHolder = disp;
		m_BWOHolder = disp;

		// The lock set is copied so that later merges never add to the caller's set; null starts
		// with no locks.
		m_Lock = (lock == null)
			? EnumSet.<IProtocolSetTemplate.Lock>noneOf(IProtocolSetTemplate.Lock.class)
			: lock.clone();
	}

	// IProtocolDispositionData
	// ========================

	/** {@inheritDoc} */
	public Action getAction()
	{
		return m_GeneralHolder.getAction();
	}

    /** {@inheritDoc} */
	public boolean getLog()
	{
		return m_LogHolder.getLog();
	}

    /** {@inheritDoc} */
	public BandwidthOptimization getBandwidthOptimization()
	{
		return m_BWOHolder.getBandwidthOptimization();
	}

	// Mergeable
	// =========

	/** {@inheritDoc} */
	public void merge(IProtocolDisposition disp, EnumSet<IProtocolSetTemplate.Lock> lock)
	{
		// Example: if the initial locks include Log, merging D2 takes D2's action and bandwidth
		// setting, but getLog keeps reading the first disposition.
		if (!m_Lock.contains(IProtocolSetTemplate.Lock.General))
			m_GeneralHolder = disp;
		if (!m_Lock.contains(IProtocolSetTemplate.Lock.Log))
			m_LogHolder = disp;
        m_BWOHolder = disp;

		if (lock != null)
			m_Lock.addAll(lock);
	}

	// Fields
	// ======

	private IProtocolDisposition m_GeneralHolder;
	private IProtocolDisposition m_LogHolder;
	private IProtocolDisposition m_BWOHolder;
	private final EnumSet<IProtocolSetTemplate.Lock> m_Lock;
}
