package com.welrizo.PolicyBroker.Common;

/**
 * An object that splits up a client request into a set of server requests.
 */
public interface Disperser<Out, Inp>
{
	/**
	 * Returns the server requests produced from one client request.
	 */
	Out[] process(Inp req);
}
