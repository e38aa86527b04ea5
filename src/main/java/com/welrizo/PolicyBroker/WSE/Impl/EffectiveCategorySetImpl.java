package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.WSE.ICategory;
import com.welrizo.PolicyBroker.WSE.ICategoryDisposition;
import com.welrizo.PolicyBroker.WSE.ICategoryDispositionData;
import com.welrizo.PolicyBroker.WSE.ICategorySetTemplate;

import java.util.EnumSet;

/**
 * The implementation of an "effective" set of categories for
 * a given entity or role.
**/

final class EffectiveCategorySetImpl
	extends EffectiveSetImpl<ICategory, ICategoryDisposition, ICategoryDispositionData, EffectiveCatDispData, ICategorySetTemplate.Lock>
{
	/** {@inheritDoc} */
	@Override
	protected EffectiveCatDispData createEffectiveDisp(ICategoryDisposition disp, EnumSet<ICategorySetTemplate.Lock> lock)
	{
		// Every category disposition passed in must be a CategoryDispositionImpl, or the cast
		// throws ClassCastException.
		return new EffectiveCatDispData((CategoryDispositionImpl)disp, lock);
	}
}
