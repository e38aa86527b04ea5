/*
 * Builds the effective disposition of one category as source dispositions are merged in, keeping a
 * separate source for the action, keyword blocking, blocked file types and bandwidth optimization.
 * Each getter reads from the disposition its property was last taken from. A merge replaces a
 * property's source unless that property is already locked, always replaces the bandwidth source,
 * and then adds the incoming locks.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.ICollection;
import com.welrizo.PolicyBroker.WSE.BandwidthOptimization;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategoryDispositionData;
import com.welrizo.PolicyBroker.WSE.ICategorySetTemplate;
import com.welrizo.PolicyBroker.WSE.IFileType;

import java.util.EnumSet;

final class EffectiveCatDispData
	implements EffectiveSetImpl.Mergeable<ICategoryDisposition, ICategorySetTemplate.Lock>, ICategoryDispositionData
{
	// Constructor
	// ===========

	/**
	 * Creates an initial "effective" disposition.
	 * @param disp The initial source disposition.  May be <code>null</code>.
	 * @param lock The initial lock settings.
	**/

	EffectiveCatDispData(CategoryDispositionImpl disp, EnumSet<ICategorySetTemplate.Lock> lock)
	{
		m_GeneralHolder = disp;
		m_BlockKeywordsHolder = disp;
		m_FileTypesHolder = disp;
        m_BWOHolder = disp;

        // The lock set is copied so that later merges do not add to the caller's set; null starts
        // with no locks.
        m_Lock = (lock == null)
			? EnumSet.<ICategorySetTemplate.Lock>noneOf(ICategorySetTemplate.Lock.class)
			: lock.clone();
	}

	// ICategoryDispositionData
	// ========================

	/** {@inheritDoc} */
	public Action getAction()
	{
		return m_GeneralHolder.getAction();
	}

	/** {@inheritDoc} */
	public ICollection<IFileType> getBlockedFileTypes()
	{
		return m_FileTypesHolder.getBlockedFileTypes();
	}

    /** {@inheritDoc} */
	public boolean getBlockKeywords()
	{
		return m_BlockKeywordsHolder.getBlockKeywords();
	}

    /** {@inheritDoc} */
	public BandwidthOptimization getBandwidthOptimization()
	{
		return m_BWOHolder.getBandwidthOptimization();
	}

	// Mergeable
	// =========

	/** {@inheritDoc} */
	public void merge(ICategoryDisposition disp, EnumSet<ICategorySetTemplate.Lock> lock)
	{
		// Locks are checked before the sources change and added after, so a disposition's own
		// locks still let its values in. Example: merge(D2, {General}) takes the action from D2,
		// and a later merge(D3, null) keeps D2's action but takes D3's other values.
		if (!m_Lock.contains(ICategorySetTemplate.Lock.General))
			m_GeneralHolder = disp;
		if (!m_Lock.contains(ICategorySetTemplate.Lock.Keywords))
			m_BlockKeywordsHolder = disp;
		if (!m_Lock.contains(ICategorySetTemplate.Lock.FileTypes))
			m_FileTypesHolder = disp;
        m_BWOHolder = disp;

		if (lock != null)
			m_Lock.addAll(lock);
	}

	// Fields
	// ======

	private ICategoryDisposition m_GeneralHolder;
	private ICategoryDisposition m_BlockKeywordsHolder;
	private ICategoryDisposition m_FileTypesHolder;
	private ICategoryDisposition m_BWOHolder;
	private final EnumSet<ICategorySetTemplate.Lock> m_Lock;
}
