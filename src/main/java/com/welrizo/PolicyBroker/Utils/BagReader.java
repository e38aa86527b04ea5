package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.Common.Property;
import com.welrizo.PolicyBroker.Common.PropertyBag;
import com.welrizo.PolicyBroker.OutOfSyncException;

/**
 *  Functions for reading values from property bags with exception translation
 */
public final class BagReader 
{
	/**
	 * Read property value from bag, translate runtime exception
	 * @param <T>
	 * @param bag
	 * @param field - name of field
	 * @param cls - expected type of data
	 * @return parsed value
	 */
	public static <T> T Read(PropertyBag bag, String field, Class<T> cls)
	{
		// Both lookup failures are reported as the same communication error, so callers never see
		// the bag's own exceptions.
		try
		{
			return bag.get(field).As(cls);
		}
		catch (PropertyBag.NoSuchKey ex)
		{
			throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
		}
		catch (Property.WrongType ex)
		{
			throw new OutOfSyncException(OutOfSyncException.ErrorCode.CommProblem, ex);
		}
	}
}
