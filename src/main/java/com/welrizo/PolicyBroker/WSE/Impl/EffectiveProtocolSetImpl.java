package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.WSE.IProtocol;
import com.welrizo.PolicyBroker.WSE.IProtocolDisposition;
import com.welrizo.PolicyBroker.WSE.IProtocolDispositionData;
import com.welrizo.PolicyBroker.WSE.IProtocolSetTemplate;

import java.util.EnumSet;

/**
 * The implementation of an "effective" set of protocols for
 * a given entity or role.
**/

final class EffectiveProtocolSetImpl
	extends EffectiveSetImpl<IProtocol, IProtocolDisposition, IProtocolDispositionData, EffectiveProtDispData, IProtocolSetTemplate.Lock>
{
	/** {@inheritDoc} */
	@Override
	protected EffectiveProtDispData createEffectiveDisp(IProtocolDisposition disp, EnumSet<IProtocolSetTemplate.Lock> lock)
	{
		// Every protocol disposition passed in must be a ProtocolDispositionImpl, or the cast
		// throws ClassCastException.
		return new EffectiveProtDispData((ProtocolDispositionImpl)disp, lock);
	}
}
