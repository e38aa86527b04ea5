package com.welrizo.PolicyBroker.Common;

import java.io.IOException;

/**
 * An interface implemented by all entities that can be written to an XDROutputStream.
 */
public interface IXDRSerializable
{
	/**
	 * Writes this object so that a matching reading constructor can rebuild it.
	 */
	void saveTo(XDROutputStream str) throws IOException;
}
