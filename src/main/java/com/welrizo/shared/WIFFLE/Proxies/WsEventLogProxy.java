/*
 * Client-side stub for a remote event-log service: each public operation builds a message, writes
 * a selector string and its arguments in a fixed order, sends it, and reads an integer status
 * back. The nested types serialize themselves into or out of a message. A list writes its element
 * count before its elements, so a reader can rebuild it in the same order. Overloads that take
 * plain Java values wrap them in the matching wire types and delegate to the wire-typed method, so
 * every request for an operation goes through one place. The controller's throw-errors flag
 * decides whether failures come back as status codes or as RuntimeExceptions.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEString;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedInteger;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * The service name passed to the superclass selects the remote target. Each remote method sends a
 * selector such as "Log3" that depends on which overload was called, not on the argument values.
 * So the server sees which optional fields were supplied from the selector alone.
 */
public class WsEventLogProxy extends WsWIFFLEServiceProxy {
	/**
	 * Typed payload item: a numeric type tag paired with opaque raw bytes, written and read as a
	 * pair.
	 */
	public static class Substitution implements WsWIFFLECustomType {
		/**
		 * Created up front so that GetFromMessage has an instance to fill and SetType never meets
		 * a null.
		 */
		public WsWIFFLEUnsignedInteger type = new WsWIFFLEUnsignedInteger();
		public WsWIFFLERawData data = new WsWIFFLERawData();

		public long GetType() {
			return type.getValue();
		}

		public void SetType(long value) {
			type.setValue(value);
		}

		public WsWIFFLERawData GetData() {
			return data;
		}

		/**
		 * Replaces the reference rather than copying, so later changes to the passed object show
		 * up in what AddToMessage writes.
		 */
		public void SetData(WsWIFFLERawData value) {
			data = value;
		}

		/**
		 * Writes the type before the data. GetFromMessage reads in the same order, and swapping
		 * either side would misalign every field read after it.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			type.AddToMessage(message);
			data.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			type.GetFromMessage(response);
			data.GetFromMessage(response);
		}
	}

	/**
	 * List of Substitution items on the wire: a count followed by each item.
	 */
	public static class Substitutions extends Vector
			implements WsWIFFLECustomType {
		public Substitutions() {
			super();
		}

		/**
		 * Every element of v must be a Substitution, or the cast throws ClassCastException before
		 * the list is fully built. An empty vector gives an empty list.
		 */
		public Substitutions(Vector v) {
			for (int i = 0; i < v.size(); i++) {
				Substitution data = (Substitution) v.elementAt(i);
				addElement(data);
			}
		}

		public Substitution GetElementAt(int i) {
			return (Substitution) super.elementAt(i);
		}

		/**
		 * The size goes first so the reader knows how many items follow. For example, two items
		 * produce: 2, type1, data1, type2, data2, and an empty list writes just 0.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			message.AddIntParameter(size());
			for (int i = 0; i < size(); i++) {
				Substitution data = (Substitution) elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * Appends to whatever the list already holds rather than clearing it first, so reuse it
		 * only on a fresh instance. A count of zero or less adds nothing.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			int s = response.GetIntParameter();
			for (int i = 0; i < s; i++) {
				Substitution data = new Substitution();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}

	/**
	 * One complete log record, carrying the same fields as the widest Log overload plus its
	 * substitutions. It is used as an element of ErrorSequence_wt.
	 */
	public static class ErrorInstance_wt implements WsWIFFLECustomType {
		public WsWIFFLEUnsignedInteger messageId = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger moduleId = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEWideString processName = new WsWIFFLEWideString();
		public WsWIFFLEString locationFilename = new WsWIFFLEString();
		public WsWIFFLEUnsignedInteger locationLineno = new WsWIFFLEUnsignedInteger();
		public WsWIFFLEUnsignedInteger severity = new WsWIFFLEUnsignedInteger();
		/**
		 * Starts as an empty list, so an instance sent without SetData writes a count of 0.
		 */
		public Substitutions data = new Substitutions();

		public long GetMessageId() {
			return messageId.getValue();
		}

		public void SetMessageId(long value) {
			messageId.setValue(value);
		}

		public long GetModuleId() {
			return moduleId.getValue();
		}

		public void SetModuleId(long value) {
			moduleId.setValue(value);
		}

		public String GetProcessName() {
			return processName.getValue();
		}

		public void SetProcessName(String value) {
			processName.setValue(value);
		}

		public String GetLocationFilename() {
			return locationFilename.getValue();
		}

		public void SetLocationFilename(String value) {
			locationFilename.setValue(value);
		}

		public long GetLocationLineno() {
			return locationLineno.getValue();
		}

		public void SetLocationLineno(long value) {
			locationLineno.setValue(value);
		}

		public long GetSeverity() {
			return severity.getValue();
		}

		public void SetSeverity(long value) {
			severity.setValue(value);
		}

		/**
		 * Returns the live list, so adding to it changes what a later AddToMessage sends.
		 */
		public Substitutions GetData() {
			return data;
		}

		public void SetData(Substitutions value) {
			data = value;
		}

		/**
		 * Field order here defines the record layout: ids, process name, file, line, severity,
		 * then the counted substitutions. GetFromMessage must keep exactly this order.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			locationFilename.AddToMessage(message);
			locationLineno.AddToMessage(message);
			severity.AddToMessage(message);
			data.AddToMessage(message);
		}

		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			messageId.GetFromMessage(response);
			moduleId.GetFromMessage(response);
			processName.GetFromMessage(response);
			locationFilename.GetFromMessage(response);
			locationLineno.GetFromMessage(response);
			severity.GetFromMessage(response);
			data.GetFromMessage(response);
		}
	}

	/**
	 * Batch of log records on the wire: a count followed by each ErrorInstance_wt.
	 */
	public static class ErrorSequence_wt extends Vector
			implements WsWIFFLECustomType {
		public ErrorSequence_wt() {
			super();
		}

		/**
		 * Each element of v must be an ErrorInstance_wt, or the cast throws ClassCastException.
		 */
		public ErrorSequence_wt(Vector v) {
			for (int i = 0; i < v.size(); i++) {
				ErrorInstance_wt data = (ErrorInstance_wt) v.elementAt(i);
				addElement(data);
			}
		}

		public ErrorInstance_wt GetElementAt(int i) {
			return (ErrorInstance_wt) super.elementAt(i);
		}

		/**
		 * Nesting follows from the element writer. A batch of one record with two substitutions
		 * writes 1, then the record's six scalar fields, then 2 and the two substitution pairs.
		 */
		public void AddToMessage(WsWIFFLEMessage message) throws IOException {
			message.AddIntParameter(size());
			for (int i = 0; i < size(); i++) {
				ErrorInstance_wt data = (ErrorInstance_wt) elementAt(i);
				data.AddToMessage(message);
			}
		}

		/**
		 * Appends to the current contents, as Substitutions does. Each element is a fresh
		 * instance, so elements never share state.
		 */
		public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
			int s = response.GetIntParameter();
			for (int i = 0; i < s; i++) {
				ErrorInstance_wt data = new ErrorInstance_wt();
				data.GetFromMessage(response);
				addElement(data);
			}
		}
	}

	/**
	 * Both constructors bind to the same service name and differ only in how the superclass
	 * locates it: through a configuration proxy or a direct object address.
	 */
	public WsEventLogProxy(WsConfigServiceProxy proxy) {
		super("WsEventLog", proxy);
	}

	public WsEventLogProxy(WsWIFFLEObjectAddress addr) {
		super("WsEventLog", addr);
	}

	public int GetProxyVersion() {
		return 2;
	}

	/**
	 * Sends the bare "Init1" selector with no arguments and returns the service's status code
	 * unchanged.
	 */
	public int Init() {
		// The flag is read once at entry, so a change made during the call does not affect how
		// this call reports failure.
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Init1");
			WsWIFFLEMessage response = Send(message);
			// The status is always the first value in a response, and for this call it is the only
			// value read.
			int error = response.GetIntParameter();
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		// Reached only when a non-interrupt exception was caught and throwing is disabled.
		return WIFFLE_ERROR;
	}

	/**
	 * Same no-argument request and response pattern as Init, using the "InstallDefaultMessages1"
	 * selector.
	 */
	public int InstallDefaultMessages() {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("InstallDefaultMessages1");
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Looks up a string by id. On success the text is read from the response into the
	 * caller-supplied data object, which serves as the output parameter.
	 */
	public int GetString(WsWIFFLEUnsignedInteger stringId, WsWIFFLEWideString data) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetString1");
			stringId.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			// Only on success does the response carry the string. On any other status data is left
			// as the caller passed it, so check the return value before reading it.
			if (error == WIFFLE_SUCCESS) {
				data.GetFromMessage(response);
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Wraps the primitive id and delegates, so the request still goes out as "GetString1".
	 */
	public int GetString(long stringId, WsWIFFLEWideString data) {
		int errorCode = this.GetString(new WsWIFFLEUnsignedInteger(stringId), data);
		return errorCode;
	}

	/**
	 * Same as the one-argument lookup, with a locale name sent after the id under the "GetString2"
	 * selector.
	 */
	public int GetString(WsWIFFLEUnsignedInteger stringId, WsWIFFLEWideString localeName, WsWIFFLEWideString data) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetString2");
			stringId.AddToMessage(message);
			localeName.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				data.GetFromMessage(response);
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * For example, GetString(7, "de", out) sends "GetString2", 7, "de" and fills out only if the
	 * status equals WIFFLE_SUCCESS.
	 */
	public int GetString(long stringId, String localeName, WsWIFFLEWideString data) {
		int errorCode = this.GetString(new WsWIFFLEUnsignedInteger(stringId), new WsWIFFLEWideString(localeName), data);
		return errorCode;
	}

	/**
	 * Adds a boolean after the locale under "GetString3". The flag is sent as given, and any
	 * locale fallback is decided by the service.
	 */
	public int GetString(WsWIFFLEUnsignedInteger stringId, WsWIFFLEWideString localeName, WsWIFFLEWideString data,
			WsWIFFLEBoolean specificLocale) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("GetString3");
			stringId.AddToMessage(message);
			localeName.AddToMessage(message);
			specificLocale.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
				data.GetFromMessage(response);
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * For example, GetString(7, "de", out, true) sends "GetString3", 7, "de", true, and the
	 * returned status still decides whether out was filled.
	 */
	public int GetString(long stringId, String localeName, WsWIFFLEWideString data, boolean specificLocale) {
		int errorCode = this.GetString(new WsWIFFLEUnsignedInteger(stringId), new WsWIFFLEWideString(localeName), data,
				new WsWIFFLEBoolean(specificLocale));
		return errorCode;
	}

	/**
	 * Smallest log request: message id, module id and process name under "Log1". Nothing beyond
	 * the status is read back.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log1");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			// The status is the full result: log calls return no data even on success.
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Primitive-argument form of the three-field log call, sent as "Log1".
	 */
	public int Log(long messageId, long moduleId, String processName) {
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName));
		return errorCode;
	}

	/**
	 * Adds a severity after the process name and uses the "Log2" selector.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName, WsWIFFLEUnsignedInteger severity) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log2");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			severity.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	public int Log(long messageId, long moduleId, String processName, long severity) {
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName), new WsWIFFLEUnsignedInteger(severity));
		return errorCode;
	}

	/**
	 * Adds a source file name and line number instead of a severity, under "Log3". The file name
	 * goes out as WsWIFFLEString, not the wide string used for the process name.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName, WsWIFFLEString locationFilename, WsWIFFLEUnsignedInteger locationLineno) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log3");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			locationFilename.AddToMessage(message);
			locationLineno.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Wraps each primitive in its wire type and delegates, so the request goes out as "Log3".
	 */
	public int Log(long messageId, long moduleId, String processName, String locationFilename,
			long locationLineno) {
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName), new WsWIFFLEString(locationFilename),
				new WsWIFFLEUnsignedInteger(locationLineno));
		return errorCode;
	}

	/**
	 * Sends both location and severity under "Log4". The location comes before the severity,
	 * matching the field order of ErrorInstance_wt.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName, WsWIFFLEString locationFilename, WsWIFFLEUnsignedInteger locationLineno,
			WsWIFFLEUnsignedInteger severity) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log4");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			locationFilename.AddToMessage(message);
			locationLineno.AddToMessage(message);
			severity.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	public int Log(long messageId, long moduleId, String processName, String locationFilename, long locationLineno,
			long severity) {
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName), new WsWIFFLEString(locationFilename),
				new WsWIFFLEUnsignedInteger(locationLineno), new WsWIFFLEUnsignedInteger(severity));
		return errorCode;
	}

	/**
	 * Full single-record form under "Log5": all six scalar fields followed by the counted
	 * substitution list. The layout matches one ErrorInstance_wt.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName, WsWIFFLEString locationFilename, WsWIFFLEUnsignedInteger locationLineno,
			WsWIFFLEUnsignedInteger severity, Substitutions data) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log5");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			locationFilename.AddToMessage(message);
			locationLineno.AddToMessage(message);
			severity.AddToMessage(message);
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Copies data into a new Substitutions. Every element must already be a Substitution, or the
	 * constructor throws ClassCastException before any request is sent.
	 */
	public int Log(long messageId, long moduleId, String processName, String locationFilename, long locationLineno,
			long severity, Vector data) {
		Substitutions v_data = new Substitutions(data);
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName), new WsWIFFLEString(locationFilename),
				new WsWIFFLEUnsignedInteger(locationLineno), new WsWIFFLEUnsignedInteger(severity), v_data);
		return errorCode;
	}

	/**
	 * Location plus substitutions with no severity, under "Log6". The service tells this apart
	 * from "Log5" only by the selector.
	 */
	public int Log(WsWIFFLEUnsignedInteger messageId, WsWIFFLEUnsignedInteger moduleId,
			WsWIFFLEWideString processName, WsWIFFLEString locationFilename, WsWIFFLEUnsignedInteger locationLineno,
			Substitutions data) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log6");
			messageId.AddToMessage(message);
			moduleId.AddToMessage(message);
			processName.AddToMessage(message);
			locationFilename.AddToMessage(message);
			locationLineno.AddToMessage(message);
			data.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}

	/**
	 * Vector form of the "Log6" call, with the same element-type requirement as the "Log5"
	 * wrapper.
	 */
	public int Log(long messageId, long moduleId, String processName, String locationFilename, long locationLineno,
			Vector data) {
		Substitutions v_data = new Substitutions(data);
		int errorCode = this.Log(new WsWIFFLEUnsignedInteger(messageId), new WsWIFFLEUnsignedInteger(moduleId),
				new WsWIFFLEWideString(processName), new WsWIFFLEString(locationFilename),
				new WsWIFFLEUnsignedInteger(locationLineno), v_data);
		return errorCode;
	}

	/**
	 * Sends a whole batch of records in one request under "Log7" and returns a single status for
	 * the batch.
	 */
	public int Log(ErrorSequence_wt sequence) {
		boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
		try {
			WsWIFFLEMessage message = new WsWIFFLEMessage();
			message.AddStringParameter("Log7");
			// Writes the record count and then each record in full. An empty sequence still sends
			// a request carrying a count of 0.
			sequence.AddToMessage(message);
			WsWIFFLEMessage response = Send(message);
			int error = response.GetIntParameter();
			if (error == WIFFLE_SUCCESS) {
			}
			return error;
		} catch (InterruptedException ie) {
			if (throwErrors)
				throw new RuntimeException(ie);
			return WIFFLE_INTERRUPTED;
		} catch (Exception e) {
			if (throwErrors)
				throw new RuntimeException(e);
			e.printStackTrace();
		}
		return WIFFLE_ERROR;
	}
}
