/*
 * Represents a single typed value that is either empty or holds one of eight kinds (short, int,
 * boolean, string, password, byte array, int array, date), and moves it to and from the XDR
 * streams. TypeIndex ties each kind to its numeric wire code, its Java class and a creator object.
 * A Property keeps one private wrapper whose kind and payload come from that creator. On reading,
 * the type code is read first and selects which wrapper parses the payload that follows, and
 * saveTo writes the code and then the payload. Callers check the kind with Is or extract the value
 * with As, which fails with WrongType on a mismatch.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.wfc.secure.Password;

import java.io.IOException;
import java.util.Date;

/**
 * The wrapper reference is fixed at construction, so a Property never changes its kind; byte
 * array, int array and password payloads are kept as the references passed in.
 */
public final class Property implements IXDRSerializable {

	/**
	 * Thrown by As when the requested class differs from the stored kind; the message names the
	 * stored TypeIndex constant and the requested class name.
	 */
	public static final class WrongType extends Exception {
		
		WrongType(TypeIndex present,Class asked_for) {
			m_PresentType = present;
			m_AskedFor = asked_for;
		}
		
		@Override
		public String getMessage() {
			return "Property contains " + m_PresentType.name() + " but is asked for " + m_AskedFor.getName();
		}

		private final TypeIndex m_PresentType;
		private final Class m_AskedFor;
	}

	/**
	 * Each TypeIndex constant carries one of these to build its matching wrapper, either by
	 * parsing a payload from a stream or by casting an existing value; the cast throws
	 * ClassCastException if the value has another type.
	 */
	private static abstract class  WrapperCreator {

		abstract WrapperBase createWrapper(XDRInputStream stream)
				throws IOException;

		abstract WrapperBase createWrapper(Object val);
		
	}

	/**
	 * The int code is what goes on the wire, so changing a code changes the format that loadFrom
	 * accepts; the class is what Is, As and the generic constructor match against.
	 */
	public enum TypeIndex implements IXDRSerializable {
		/**
		 * The empty kind: code -1 and a null class, which is how IsEmpty and Is(null) recognise
		 * it; its wrapper has no payload.
		 */
		NullValue(-1, null,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream) {
						return new WrapperNull();
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperNull();
					}
				}),
		ShortValue(0, Short.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperShort(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperShort(((Short)val).shortValue());
					}
				}),
		IntValue(1, Integer.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperInt(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperInt(((Integer)val).intValue());
					}
				}),
		BoolValue(2, Boolean.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperBool(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperBool(((Boolean)val).booleanValue());
					}
				}),
		StringValue(3, String.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperString(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperString((String)val);
					}
				}),
		PasswordValue(4, Password.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperPassword(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperPassword((Password)val);
					}
				}),
		BlobValue(5, byte[].class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperBlob(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperBlob((byte[])val);
					}
				}),
		IntArrayValue(6, int[].class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperIntArray(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperIntArray((int[])val);
					}
				}),
		DateValue(7, Date.class,
				new WrapperCreator() {
					@Override
					WrapperBase createWrapper(XDRInputStream stream)
							throws IOException {
						return new WrapperDate(stream);
					}
					@Override
					WrapperBase createWrapper(Object val) {
						return new WrapperDate((Date)val);
					}
				});

		public int GetValue() {
			return m_Value;
		}
		
		public Class GetClass() {
			return m_Class;
		}

		/**
		 * Writes only the numeric code, for example 3 for StringValue; loadFrom(XDRInputStream)
		 * reads it back.
		 */
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Value);
		}
		
		WrapperBase createWrapper(XDRInputStream stream) throws IOException {
			return m_Creator.createWrapper(stream);
		}

		WrapperBase createWrapper(Object val) {
			return m_Creator.createWrapper(val);
		}
		
		/**
		 * Linear search over the constants by code; a code with no constant, such as 8, throws
		 * IOException, so the stream is rejected before any payload is read.
		 */
		static TypeIndex loadFrom(XDRInputStream stream) throws IOException {
			int value = stream.readInt();
			for(TypeIndex idx : values()) {
				if( value == idx.GetValue() ) {
					return idx;
				}
			}
			throw new IOException("invalid property type");
		}
		
		/**
		 * Matches by identity, so a primitive class such as int.class, or a subclass of Date,
		 * finds no constant and raises ProgrammerError; a null class matches NullValue because
		 * that constant's class is null.
		 */
		static TypeIndex loadFrom(Class cls) {
			for(TypeIndex idx : values()) {
				if( cls == idx.GetClass() ) {
					return idx;
				}
			}
			throw new ProgrammerError("invalid property class " + cls.toString());
		}
		
		TypeIndex(int value, Class cls, WrapperCreator creator) {
			m_Value = value;
			m_Class = cls;
			m_Creator = creator;
		}

		private final int m_Value;
		private final Class m_Class;
		private final WrapperCreator m_Creator;
	}

	/**
	 * Common shape of all payload holders: the kind they represent, the payload boxed as an
	 * Object, and saveTo for the payload alone, without the type code.
	 */
	private static abstract class  WrapperBase implements IXDRSerializable {

		public abstract TypeIndex getTypeIndex();

		public abstract Object getData();
	}
	
	private static final class WrapperNull extends WrapperBase {
		
		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.NullValue;
		}

		@Override
		public Object getData() {
			return null;
		}

		/**
		 * Empty properties carry no payload, so only the type code -1 is written for them.
		 */
		@Override
		public void saveTo(XDROutputStream stream) {
		}
	}
	
	private static final class WrapperShort extends WrapperBase {

		public WrapperShort() {
		}
		
		public WrapperShort(short val) {
			m_Data = val;
		}
		
		/**
		 * Each stream constructor reads exactly the payload its saveTo writes, so the
		 * code-then-payload sequence stays aligned for the next read.
		 */
		public WrapperShort(XDRInputStream stream) throws IOException {
			m_Data = stream.readShort();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.ShortValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private short m_Data;
	}
	
	private static final class WrapperInt extends WrapperBase {

		public WrapperInt() {
		}
		
		public WrapperInt(int val) {
			m_Data = val;
		}
		
		public WrapperInt(XDRInputStream stream) throws IOException {
			m_Data = stream.readInt();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.IntValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private int m_Data;
	}
	
	private static final class WrapperBool extends WrapperBase {

		public WrapperBool() {
		}
		
		public WrapperBool(boolean val) {
			m_Data = val;
		}
		
		public WrapperBool(XDRInputStream stream) throws IOException {
			m_Data = stream.readBool();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.BoolValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private boolean m_Data;
	}
	
	private static final class WrapperString extends WrapperBase {

		public WrapperString() {
		}
		
		public WrapperString(String val) {
			m_Data = val;
		}
		
		public WrapperString(XDRInputStream stream) throws IOException {
			m_Data = stream.readString();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.StringValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private String m_Data;
	}
	
	private static final class WrapperPassword extends WrapperBase {

		public WrapperPassword() {
		}
		
		public WrapperPassword(Password val) {
			m_Data = val;
		}
		
		public WrapperPassword(XDRInputStream stream) throws IOException {
			m_Data = stream.readPassword();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.PasswordValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private Password m_Data;
	}
	
	private static final class WrapperBlob extends WrapperBase {

		public WrapperBlob() {
		}
		
		public WrapperBlob(byte[] val) {
			m_Data = val;
		}
		
		public WrapperBlob(XDRInputStream stream) throws IOException {
			m_Data = stream.readByteArray();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.BlobValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private byte[] m_Data;
	}
	
	private static final class WrapperIntArray extends WrapperBase {

		public WrapperIntArray() {
		}
		
		public WrapperIntArray(int[] val) {
			m_Data = val;
		}
		
		public WrapperIntArray(XDRInputStream stream) throws IOException {
			m_Data = stream.readIntArray();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.IntArrayValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private int[] m_Data;
	}
	
	private static final class WrapperDate extends WrapperBase {

		public WrapperDate() {
		}
		
		public WrapperDate(Date val) {
			m_Data = val;
		}
		
		public WrapperDate(XDRInputStream stream) throws IOException {
			m_Data = stream.readDate();
		}

		@Override
		public TypeIndex getTypeIndex() {
			return TypeIndex.DateValue;
		}

		@Override
		public Object getData() {
			return m_Data;
		}

		@Override
		public void saveTo(XDROutputStream stream) throws IOException {
			XDRWriter.Write(stream, m_Data);
		}

		private Date m_Data;
	}
	
	private Property(WrapperBase wrapper) {
		m_Value = wrapper;
	}

	public Property() {
		this(new WrapperNull());
	}
	
	public Property(short val) {
		this(new WrapperShort(val));
	}
	
	public Property(int val) {
		this(new WrapperInt(val));
	}
	
	public Property(boolean val) {
		this(new WrapperBool(val));
	}

	public Property(String val) {
		this(new WrapperString(val));
	}
	
	public Property(Password val) {
		this(new WrapperPassword(val));
	}
	
	public Property(byte[] val) {
		this(new WrapperBlob(val));
	}
	
	public Property(int[] val) {
		this(new WrapperIntArray(val));
	}

	public Property(Date val) {
		this(new WrapperDate(val));
	}
	
	/**
	 * Reads the type code, then lets that kind's wrapper consume the payload; an unknown code
	 * throws IOException before any payload byte is consumed.
	 */
	public Property(XDRInputStream stream) throws IOException {
		TypeIndex index = TypeIndex.loadFrom(stream);
		m_Value = index.createWrapper(stream);
	}
	
	/**
	 * Picks the kind from cls rather than from the runtime type of val, so the class must exactly
	 * match a TypeIndex class; for example 7 with Integer.class gives an IntValue property, and a
	 * null cls gives an empty one.
	 */
	public <X> Property(X val, Class<X> cls) {
		TypeIndex index = TypeIndex.loadFrom(cls);
		m_Value = index.createWrapper(val);
	}
	
	/**
	 * Returns the payload cast to cls when Is(cls) holds; for example new
	 * Property(5).As(Integer.class) yields 5, while As(Short.class) throws WrongType naming
	 * IntValue. As(null) on an empty property returns null.
	 */
	public <T> T As(Class<T> cls) throws WrongType {
		if( Is(cls) ) {
			return (cls == null) ? null : cls.cast(m_Value.getData());
		}
		throw new WrongType(m_Value.getTypeIndex(), cls);
	}
	
	/**
	 * Compares against the boxed class, so Is(Integer.class) is true for an int property but
	 * Is(int.class) is false; a null cls asks whether the property is empty.
	 */
	public <T> boolean Is(Class<T> cls) {
		return (cls == null) ? IsEmpty() : cls.equals(GetTypeIndex().GetClass());
	}
	
	public boolean IsEmpty() {
		return GetTypeIndex().GetClass() == null;
	}
	
	public TypeIndex GetTypeIndex() {
		return m_Value.getTypeIndex();
	}
	
	/**
	 * Writes the type code before the payload, the order in which the stream constructor reads
	 * them.
	 */
	public void saveTo(XDROutputStream stream) throws IOException {
		XDRWriter.Write(stream,GetTypeIndex());
		XDRWriter.Write(stream,m_Value);
	}
	
	private final WrapperBase m_Value;
}
