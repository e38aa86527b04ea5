/*
 * Client-side proxy that turns path-based calls on containers and data entries into request
 * messages for the service named WsPolicyService. Each remote method builds a fresh
 * WsWIFFLEMessage and writes an operation tag first, one tag per overload. It then appends its
 * arguments through AddToMessage, hands the message to the inherited Send, and reads an integer
 * status as the first item of the reply. Output arguments are filled from the reply only when that
 * status equals WIFFLE_SUCCESS, in the order they are declared. The three nested Vector subclasses
 * give lists a count-prefixed encoding, and the String and plain-Vector overloads wrap their
 * arguments and delegate to the typed ones.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.util.Vector;

/**
 * The class keeps no fields of its own; each call builds and discards its own message, so calls
 * share no request state here. Whether a failure surfaces as a RuntimeException or as
 * WIFFLE_INTERRUPTED or WIFFLE_ERROR depends on the controller flag read at the start of each
 * call.
 */
public class WsPolicyServiceProxy extends WsWIFFLEServiceProxy {

    /**
     * List of WsWIFFLEWideString paths that can write itself into a message and read itself back.
     * The Vector is unparameterised, so element types are checked only by the casts in the copy
     * constructor, GetElementAt and AddToMessage.
     */
    public static class PathVec_wt extends Vector implements WsWIFFLECustomType {

        /**
         * Starts empty; this is the form to pass when the list is an output that GetFromMessage
         * will fill.
         */
        public PathVec_wt() {
            
        }
        
        /**
         * Copies each element of v in order, casting it to WsWIFFLEWideString. An element of
         * another type raises ClassCastException part-way through the copy, and a null v raises
         * NullPointerException. The new list holds the same element objects as v, not duplicates
         * of them.
         */
        public PathVec_wt(Vector v) {            
            for (int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)(v.elementAt(i));
                addElement(data);
            }
        }

        /**
         * Typed access; an index outside 0 to size()-1 raises ArrayIndexOutOfBoundsException from
         * Vector.
         */
        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        /**
         * Writes the element count as an int, then each path through its own AddToMessage. A list
         * of two paths becomes the count 2 followed by two wide strings, and an empty list writes
         * just 0.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException {
            message.AddIntParameter(size());
            for (int i = 0; i < size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Reads the count, then that many wide strings, appending each one after whatever the list
         * already holds. The list is not cleared first, so a list of 1 element that reads a count
         * of 3 ends with 4. A count of zero or below adds nothing, and an IOException part-way
         * leaves the elements read so far in place.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException {
            int s = response.GetIntParameter();
            for (int i = 0; i < s; i++) {
                // A new object per element, so no instance is shared between two positions in the
                // list.
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
        }

    }

    /**
     * Same count-prefixed form and wide-string elements as PathVec_wt, but a distinct type.
     * Because of that, the compiler rejects a path list passed where a value list is expected in
     * overloads such as CreateData(PathVec_wt, DataVec_wt, ...).
     */
    public static class DataVec_wt extends Vector implements WsWIFFLECustomType {

        public DataVec_wt() {
            
        }
        
        /**
         * Element-by-element copy with a WsWIFFLEWideString cast, failing with ClassCastException
         * on the first element of another type.
         */
        public DataVec_wt(Vector v) {            
            for (int i = 0; i < v.size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)(v.elementAt(i));
                addElement(data);
            }
        }

        public WsWIFFLEWideString GetElementAt(int i) {
            return (WsWIFFLEWideString)super.elementAt(i);
        }

        /**
         * Every method in this class that sends a value list writes it right after a PathVec_wt of
         * paths, so the request carries the count and paths first, then the count and values.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException {
            message.AddIntParameter(size());
            for (int i = 0; i < size(); i++) {
                WsWIFFLEWideString data = (WsWIFFLEWideString)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Filled from replies in GetData2 and GetData3; like the path list it appends after
         * existing elements rather than replacing them.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException {
            int s = response.GetIntParameter();
            for (int i = 0; i < s; i++) {
                WsWIFFLEWideString data = new WsWIFFLEWideString();
                data.GetFromMessage(response);
                addElement(data);
            }
        }

    }

    /**
     * Per-item status list of WsWIFFLEUnsignedInteger, read from the replies of the batch
     * overloads that take a results argument. It uses the same count-prefixed form as the string
     * lists, but its copy constructor and getter cast to WsWIFFLEUnsignedInteger.
     */
    public static class ErrVec_wt extends Vector implements WsWIFFLECustomType {

        public ErrVec_wt() {
            
        }
        
        /**
         * An element that is not a WsWIFFLEUnsignedInteger, such as an Integer placed in a plain
         * Vector, fails the cast with ClassCastException.
         */
        public ErrVec_wt(Vector v) {            
            for (int i = 0; i < v.size(); i++) {
                WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)(v.elementAt(i));
                addElement(data);
            }
        }

        public WsWIFFLEUnsignedInteger GetElementAt(int i) {
            return (WsWIFFLEUnsignedInteger)super.elementAt(i);
        }

        /**
         * Writes the count, then each status through its own AddToMessage, mirroring
         * GetFromMessage below.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws java.io.IOException {
            message.AddIntParameter(size());
            for (int i = 0; i < size(); i++) {
                WsWIFFLEUnsignedInteger data = (WsWIFFLEUnsignedInteger)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Reads the count and then that many unsigned integers, appending them after any entries
         * already present; a zero count leaves the list unchanged.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws java.io.IOException {
            int s = response.GetIntParameter();
            for (int i = 0; i < s; i++) {
                WsWIFFLEUnsignedInteger data = new WsWIFFLEUnsignedInteger();
                data.GetFromMessage(response);
                addElement(data);
            }
        }

    }

    /**
     * Passes the fixed service name and the given config-service proxy to the base constructor;
     * Send then relies on whatever the base class set up.
     */
    public WsPolicyServiceProxy(WsConfigServiceProxy proxy) {
        super("WsPolicyService", proxy);
    }

    /**
     * Same service name, but given an object address instead of a config-service proxy.
     */
    public WsPolicyServiceProxy(WsWIFFLEObjectAddress addr) {
        super("WsPolicyService", addr);
    }

    /**
     * Fixed value, independent of anything the service sends back.
     */
    public int GetProxyVersion() {
        return 2;
    }

    /**
     * Sends tag CreateContainer1 with one path and returns the status from the reply; nothing else
     * in the reply is read. Every remote method below follows the same sequence: tag, arguments,
     * Send, status, then outputs only on success, with the same two catch branches.
     */
    public int CreateContainer(WsWIFFLEWideString path) {
        // Read once before the request, so a change to the controller setting while Send is
        // waiting does not change how this call reports failure.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The tag is always the first parameter; it selects the operation and the parameter
            // layout that follows it.
            message.AddStringParameter("CreateContainer1");
            path.AddToMessage(message);
            // Send can throw InterruptedException or another exception while waiting for the
            // reply; both are handled by the catches below.
            WsWIFFLEMessage response = Send(message);
            // The status is the first int of every reply. A null path would already have failed at
            // AddToMessage above, and that failure ends up in the general catch.
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        // Reached only from the general catch when throwing is off.
        return WIFFLE_ERROR;
    }

    /**
     * Wraps the plain String in a WsWIFFLEWideString and delegates, so both forms send the same
     * CreateContainer1 request.
     */
    public int CreateContainer(String path) {
        int errorCode = CreateContainer(new WsWIFFLEWideString(path));
        return errorCode;
    }

    /**
     * Batch form under tag CreateContainer2: one count-prefixed path list and a single overall
     * status back. With an empty list the request carries only the tag and a count of 0.
     */
    public int CreateContainer(PathVec_wt paths) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("CreateContainer2");
            paths.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Batch form under tag CreateContainer3 that also reads a per-path status list into results on
     * success. results is appended to, not replaced, so pass an empty list to get exactly one
     * entry per returned status.
     */
    public int CreateContainer(PathVec_wt paths, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("CreateContainer3");
            paths.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Read only on success; on any other status results keeps exactly what it held
                // before.
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Sends path, value and persist in that order under tag CreateData1, with persist carried as a
     * WsWIFFLEBoolean; only the status comes back.
     */
    public int CreateData(WsWIFFLEWideString path, WsWIFFLEWideString value, WsWIFFLEBoolean persist) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("CreateData1");
            path.AddToMessage(message);
            value.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Wraps all three primitives, so CreateData("a", "b", true) sends the same CreateData1 request
     * as the typed form.
     */
    public int CreateData(String path, String value, boolean persist) {
        int errorCode = CreateData(new WsWIFFLEWideString(path),
            new WsWIFFLEWideString(value), new WsWIFFLEBoolean(persist));
        return errorCode;
    }
    
    /**
     * Batch form under tag CreateData2: the whole path list, then the whole value list, then one
     * persist flag that covers every item. The two lists are sent as given; their sizes are not
     * compared here.
     */
    public int CreateData(PathVec_wt paths, DataVec_wt values, WsWIFFLEBoolean persist) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("CreateData2");
            paths.AddToMessage(message);
            values.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Bridges plain Vectors, whose elements must already be WsWIFFLEWideString. A wrong element
     * makes the copy throw ClassCastException before anything is sent. That exception comes from
     * this method, outside the try of the delegate, so it reaches the caller whatever the throwing
     * setting.
     */
    public int CreateData(Vector paths, Vector values, boolean persist) {
    	// Call "overloaded" method -- as if vectors passed in were PathVec_t and DataVec_t...
    	PathVec_wt v_paths = new PathVec_wt(paths);
    	DataVec_wt v_values = new DataVec_wt(values);
    	int errorCode = CreateData(v_paths, v_values, new WsWIFFLEBoolean(persist) );
    	return errorCode;
    }
    
    /**
     * Batch form under tag CreateData3. On success it reads one status per item into results,
     * right after the overall status.
     */
    public int CreateData(PathVec_wt paths, DataVec_wt values, WsWIFFLEBoolean persist, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("CreateData3");
            paths.AddToMessage(message);
            values.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Like the three-Vector bridge, but results is also copied in, filled and copied back. Because
     * ErrVec_wt.GetFromMessage appends, a results vector holding 2 old entries and a reply of 3
     * statuses ends with 5 elements, the old 2 first. Any element already in results that is not a
     * WsWIFFLEUnsignedInteger makes the copy throw before the request is sent.
     */
    public int CreateData(Vector paths, Vector values, boolean persist, Vector results) {
    	// Call "overloaded" method -- as if vectors passed in were PathVec_t, DataVec_t, ErrVec_t...
    	// Copy data from Vectors to PathVec, DataVec...
    	PathVec_wt v_paths = new PathVec_wt(paths);
    	DataVec_wt v_values = new DataVec_wt(values);
    	ErrVec_wt v_results = new ErrVec_wt(results);
    	int errorCode = CreateData(v_paths, v_values, new WsWIFFLEBoolean(persist), v_results);
    	// Copy data back to Vector from ErrVec_
    	results.clear();
    	// Runs after the clear whatever status came back, so after a failure results again holds
    	// just its original elements.
    	for(int i=0; i<v_results.size(); i++){ results.addElement( (v_results.elementAt(i)) ); }
    	return errorCode;
    }
    
    /**
     * Sends tag ReplaceName1 with the path, then the new name; only the status comes back.
     */
    public int ReplaceName(WsWIFFLEWideString path, WsWIFFLEWideString name) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("ReplaceName1");
            path.AddToMessage(message);
            name.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * String form of ReplaceName; the arguments keep the same order, path before name.
     */
    public int ReplaceName(String path, String name) {
        int errorCode = ReplaceName(new WsWIFFLEWideString(path),
            new WsWIFFLEWideString(name));
        return errorCode;
    }
    
    /**
     * Sends SetData1 with path and value only; unlike SetData4, this request carries no persist
     * flag.
     */
    public int SetData(WsWIFFLEWideString path, WsWIFFLEWideString value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData1");
            path.AddToMessage(message);
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Wraps both strings and delegates to the SetData1 form.
     */
    public int SetData(String path, String value) {
        int errorCode = SetData(new WsWIFFLEWideString(path),
            new WsWIFFLEWideString(value));
        return errorCode;
    }
    
    /**
     * Batch write under tag SetData2: paths, then values, and a single status back.
     */
    public int SetData(PathVec_wt path, DataVec_wt value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData2");
            path.AddToMessage(message);
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Batch write under tag SetData3. It sends the same layout as SetData2, and on success also
     * reads one status per item into results.
     */
    public int SetData(PathVec_wt path, DataVec_wt value, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData3");
            path.AddToMessage(message);
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Single write under tag SetData4, with the persist flag after path and value. This is the
     * argument layout of CreateData1 under a different tag.
     */
    public int SetData(WsWIFFLEWideString path, WsWIFFLEWideString value, WsWIFFLEBoolean persist) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData4");
            path.AddToMessage(message);
            value.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Wraps the strings and the boolean, then sends the same SetData4 request.
     */
    public int SetData(String path, String value, boolean persist) {
        int errorCode = SetData(new WsWIFFLEWideString(path),
            new WsWIFFLEWideString(value), new WsWIFFLEBoolean(persist));
        return errorCode;
    }
    
    /**
     * Batch write under tag SetData5 with one persist flag for the whole batch, written after both
     * lists.
     */
    public int SetData(PathVec_wt path, DataVec_wt value, WsWIFFLEBoolean persist) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData5");
            path.AddToMessage(message);
            value.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Plain-Vector bridge to SetData5. A cast failure while copying either vector is thrown here,
     * before the delegate's try, so it is never turned into a status code.
     */
    public int SetData(Vector path, Vector value, boolean persist) {
    	// Call "overloaded" method -- as if vectors passed in were PathVec_t and DataVec_t...
    	PathVec_wt v_path = new PathVec_wt(path);
    	DataVec_wt v_value = new DataVec_wt(value);
    	int errorCode = SetData(v_path, v_value, new WsWIFFLEBoolean(persist));
    	return errorCode;
    }

    /**
     * Batch write under tag SetData6, the variant with persist that also appends per-item statuses
     * to results on success.
     */
    public int SetData(PathVec_wt path, DataVec_wt value, WsWIFFLEBoolean persist, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetData6");
            path.AddToMessage(message);
            value.AddToMessage(message);
            persist.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Uses the same copy-in, call, copy-back sequence as the four-argument CreateData bridge, so
     * results keeps its earlier elements ahead of the returned statuses.
     */
    public int SetData(Vector path, Vector value, boolean persist, Vector results) {
    	// Call "overloaded" method -- as if vectors passed in were PathVec_t and DataVec_t...
    	// Copy data from Vectors to PathVec, DataVec...
    	PathVec_wt v_path = new PathVec_wt(path);
    	DataVec_wt v_value = new DataVec_wt(value);
    	ErrVec_wt v_results = new ErrVec_wt(results);
    	int errorCode = SetData(v_path, v_value, new WsWIFFLEBoolean(persist), v_results);
    	// Copy data back to Vector from ErrVec_
    	results.clear();
    	// Copies back for every outcome, including WIFFLE_ERROR and WIFFLE_INTERRUPTED.
    	for(int i=0; i<v_results.size(); i++){ results.addElement( (v_results.elementAt(i)) ); }
    	return errorCode;
    }

    /**
     * Sends path and value under tag SetTranslatableString1; the request has the same layout as
     * SetData1, and only the tag differs.
     */
    public int SetTranslatableString(WsWIFFLEWideString path, WsWIFFLEWideString value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetTranslatableString1");
            path.AddToMessage(message);
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    

    /**
     * Wraps both strings and delegates to the SetTranslatableString1 form.
     */
    public int SetTranslatableString(String path, String value) {
        int errorCode = SetTranslatableString(new WsWIFFLEWideString(path),
            new WsWIFFLEWideString(value));
        return errorCode;
    }

    /**
     * Batch form under tag SetTranslatableString2, sending paths then values; only the overall
     * status is read back.
     */
    public int SetTranslatableString(PathVec_wt path, DataVec_wt value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetTranslatableString2");
            path.AddToMessage(message);
            value.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Sends only the path under tag GetData1, and on success fills value from the reply through
     * its GetFromMessage. value is a caller-supplied output. If it is null, the failure happens
     * after the request was sent and is reported like any other exception.
     */
    public int GetData(WsWIFFLEWideString path, WsWIFFLEWideString value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetData1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // Skipped on any non-success status, so value keeps whatever it held before the
                // call.
                value.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Only the path is wrapped; the output stays the caller's own WsWIFFLEWideString, so the
     * result reaches them through it.
     */
    public int GetData(String path, WsWIFFLEWideString value) {
        int errorCode = GetData(new WsWIFFLEWideString(path), value);
        return errorCode;
    }

    /**
     * Batch read under tag GetData2: sends the path list, and on success appends the returned
     * values to value.
     */
    public int GetData(PathVec_wt paths, DataVec_wt value) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetData2");
            paths.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                value.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Batch read under tag GetData3, whose reply holds the status, then the value list, then the
     * status list, read in that order. Swapping the two reads would parse the value list as
     * unsigned integers.
     */
    public int GetData(PathVec_wt paths, DataVec_wt value, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetData3");
            paths.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                value.GetFromMessage(response);
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Sends tag DeleteData1 with one path and returns only the status.
     */
    public int DeleteData(WsWIFFLEWideString path) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteData1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Wraps the String and delegates to the DeleteData1 form.
     */
    public int DeleteData(String path) {
        int errorCode = DeleteData(new WsWIFFLEWideString(path));
        return errorCode;
    }
 
    /**
     * Batch delete under tag DeleteData2, with a single overall status.
     */
    public int DeleteData(PathVec_wt path) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteData2");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Batch delete under tag DeleteData3. On success it appends per-path statuses to results.
     */
    public int DeleteData(PathVec_wt path, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteData3");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Same request shape as DeleteData1, one path and a status back, under tag DeleteContainer1.
     */
    public int DeleteContainer(WsWIFFLEWideString path) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteContainer1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Wraps the String and delegates to the DeleteContainer1 form.
     */
    public int DeleteContainer(String path) {
        int errorCode = DeleteContainer(new WsWIFFLEWideString(path));
        return errorCode;
    }
 
    /**
     * Batch form under tag DeleteContainer2, returning one overall status.
     */
    public int DeleteContainer(PathVec_wt path) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteContainer2");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Batch form under tag DeleteContainer3. On success it appends one status per path to results.
     */
    public int DeleteContainer(PathVec_wt path, ErrVec_wt results) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("DeleteContainer3");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                results.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }

    /**
     * Sends one path under tag GetCount1. On success the reply holds two integers after the
     * status, which are read into the caller's objects in place.
     */
    public int GetCount(WsWIFFLEWideString path, WsWIFFLEInteger itemCount, WsWIFFLEInteger containerCount) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetCount1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                // The order is fixed: the first integer after the status goes to itemCount, the
                // second to containerCount.
                itemCount.GetFromMessage(response);
                containerCount.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
 
    /**
     * Only the path is wrapped; both counters remain the caller's objects, so the results reach
     * them.
     */
    public int GetCount(String path, WsWIFFLEInteger itemCount, WsWIFFLEInteger containerCount) {
        int errorCode = GetCount(new WsWIFFLEWideString(path), itemCount, containerCount);
        return errorCode;
    }    
    
    /**
     * Sends a path under tag GetContainers1, and on success appends the returned path list to
     * containers.
     */
    public int GetContainers(WsWIFFLEWideString path, PathVec_wt containers) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetContainers1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                containers.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Vector bridge: the caller's elements are copied into a PathVec_wt, returned entries are
     * appended after them, and the combined list is written back. If containers starts with one
     * path and the reply lists two, it ends with three. An element that is not a
     * WsWIFFLEWideString makes the copy throw before the request.
     */
    public int GetContainers(String path, Vector containers) {
    	// Call "overloaded" method -- as if Vector passed in is PathVec_t...
    	// Copy Vector info into PathVec_t
    	PathVec_wt v_containers = new PathVec_wt(containers);
    	int errorCode = GetContainers(new WsWIFFLEWideString(path), v_containers);
    	// Copy PathVec_t info back into passed-in Vector
    	containers.clear();
    	// Copies back whatever the status was, so after a failure containers holds only its
    	// original elements.
    	for(int i=0; i<v_containers.size(); i++){ containers.addElement( (v_containers.elementAt(i)) ); }
    	return errorCode;
    }    
    
    /**
     * Same shape as GetContainers, under tag GetKeys1, filling items on success.
     */
    public int GetKeys(WsWIFFLEWideString path, PathVec_wt items) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetKeys1");
            path.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
                items.GetFromMessage(response);
            }
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Bridge with the same copy-in, append and copy-back behaviour as GetContainers(String,
     * Vector), including the ClassCastException for elements of another type.
     */
    public int GetKeys(String path, Vector items) {
    	// Call "overloaded" method -- as if Vector passed in is PathVec_t...
    	// Copy Vector info into PathVec_t
    	PathVec_wt v_items = new PathVec_wt(items);
    	int errorCode = GetKeys(new WsWIFFLEWideString(path), v_items);
    	// Copy PathVec_t info back into passed-in Vector
    	items.clear();
    	for(int i=0; i<v_items.size(); i++){ items.addElement( (v_items.elementAt(i)) ); }
    	return errorCode;    	
    }    
    
    /**
     * Sends only the tag ReloadFile1, with no arguments, and returns the status. No output is
     * read, so the method has no success check.
     */
    public int ReloadFile() {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("ReloadFile1");
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            // Whatever status the reply carries is passed through unchanged.
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
    /**
     * Argument-free request under tag UpdateFile1, returning the reply status with the same
     * failure handling as the other methods.
     */
    public int UpdateFile() {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();   
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("UpdateFile1");
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            return error;
        } catch (InterruptedException ie) {
            if (throwErrors) {
                throw new RuntimeException(ie);
            }
            else {
                return WIFFLE_INTERRUPTED;
            }
        } catch (Exception e) {
            if (throwErrors) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
        }
        return WIFFLE_ERROR;
    }
    
}
