/*
 * Converters between stored forms and client objects: one maps versioned-object IDs to objects
 * looked up in a ViewImpl and back to their IDs, the other checks and casts plain Objects to a
 * given class.
 */
package com.welrizo.PolicyBroker.Utils;

import com.welrizo.PolicyBroker.IVersionedObject;
import com.welrizo.PolicyBroker.Impl.VersionedObjectBase;
import com.welrizo.PolicyBroker.Impl.ViewImpl;
import com.welrizo.PolicyBroker.OutOfSyncException;
import com.welrizo.wfc.collections.Converter;

public final
class Extractors {
	public static final class VersionedObjectByID<T extends IVersionedObject, IDType extends IVersionedObject.ID> implements Converter<T, IDType, OutOfSyncException>{
		public VersionedObjectByID( ViewImpl view,  Class<T> cls){
			m_View   = view;
			m_DestClass  = cls;
		}

		public T convert(IDType src){
			VersionedObjectBase	obj = m_View.getObject(src);
			// isInstance is false for null as well as for a wrong type, so an ID the view yields
			// no object for also ends in ClassCastException.
			if( ! m_DestClass.isInstance(obj))
				throw new ClassCastException("object does not belong to " + m_DestClass);
            return (T)obj;
		}

        public IDType reverseConvert(T obj){
			// The reverse direction needs no view: the object's own ID is cast to IDType.
			return (IDType)obj.getID();
		}

		private final ViewImpl 		             m_View;
		private final Class<T>		             m_DestClass;
	}

	public static final class ObjectExtractor<T> implements Converter<T,Object, OutOfSyncException>{
        public ObjectExtractor( Class<T> cls){
			m_DestClass  = cls;
		}

		public T		 convert(Object src){
			// A null src fails this check too.
			if( ! m_DestClass.isInstance(src))
				throw new ClassCastException("object does not belong to " + m_DestClass);
            return (T)src;
		}

		public Object reverseConvert(T obj){ return obj;}
		private final Class<T>	      m_DestClass;
	}
}
