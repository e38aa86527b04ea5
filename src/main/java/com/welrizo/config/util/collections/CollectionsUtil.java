package com.welrizo.config.util.collections;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CollectionsUtil {

	
    /**
     * Finds the first element that contains a given string.
     * Starts looking at element index 0.
     * 
     * @param vList
     *            List<String> passed by reference.
     * @param lookfor
     *            String to look for.
     *
     * @return int index of element where string 'lookfor' was found or -1
     *         value.
     */
    @SuppressWarnings("rawtypes")
    public static int searchList ( final List vList, final String lookfor ) {
        return searchList ( vList, lookfor, 0 );
    }

    /**
     * Finds the first element that contains a given string.
     * 
     * @param vList
     *            List<String> passed by reference.
     * @param lookfor
     *            String to look for.
     * @param offset The index position into list to start looking at.
     * 
     * @return int index of element where string 'lookfor' was found or -1
     *         value.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static int searchList ( final List vList, final String lookfor, final int offset ) {
        int pos = -1;
        String currentItem = "";
        for ( int i = offset; i < vList.size (); i++ ) {
            currentItem = (String) vList.get ( i );
            if ( currentItem != null ) {
                if ( currentItem.contains ( lookfor ) ) {
                    Logger.global.log ( Level.FINE, "Found @ " + i+ "::" + currentItem );
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }
    
	public static boolean isEmpty (Collection<?> coll) {
	        return coll == null || coll.isEmpty ();
	    }

	    public static boolean isNotEmpty (Collection<?> coll) {
	        return !isEmpty (coll);
	    }
	    
	    
	    /**
	     * Element order is not kept, because the result follows HashSet iteration order.
	     * Duplicates are judged by equals and hashCode, and one null survives.
	     */
	    public static <E> void  removeDuplicates (final List<E> arlList) {

	        final HashSet<E> h = new HashSet<E> (arlList);
	        arlList.clear ();
	        arlList.addAll (h);

	    }


}
