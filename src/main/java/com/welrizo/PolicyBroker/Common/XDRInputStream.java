/*
 * Reads values in the XDR layout from an input stream. Every value occupies four-byte big-endian
 * units, and byte data is preceded by its length and padded with zeros to a multiple of four.
 * Variable-length data is allocated in bounded steps as it arrives.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.wfc.secure.Password;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;

public final class XDRInputStream {

	// storage is grown in steps while data arrives; a multiple of four
	private static final int CHUNK_SIZE = 8192;

	public XDRInputStream(InputStream stream) {
		m_Stream = stream;
	}
	
	public boolean readBool() throws IOException {
		int val = readUnit();
		if(val!=0 && val!=1) {
			throw new IOException();
		}
		return val!=0;
	}
	
	/**
	 * Accepts only units from 0 to 127; a unit of 200, for example, throws IOException rather than
	 * wrapping to a negative byte.
	 */
	public byte readByte() throws IOException {
		int val = readUnit();
		if(val > Byte.MAX_VALUE || val < 0) {
			throw new IOException();
		}
		return (byte)val;
	}
	
	public short readShort() throws IOException {
		int val = readUnit();
		if(val > Short.MAX_VALUE || val < 0) {
			throw new IOException();
		}
		return (short)val;
	}
	
	public int readInt() throws IOException {
		return readUnit();
	}
	
	public String readString() throws IOException {
		byte[] utf8_data = readByteArray();
		return new String(utf8_data,"UTF-8");
	}
	
	/**
	 * Allocates at most CHUNK_SIZE bytes up front and grows only as data is read, so a large
	 * declared size cannot force a large allocation before the bytes exist. Because CHUNK_SIZE is
	 * a multiple of four, only the final chunk can leave a remainder, so readBytes consumes
	 * padding once, at the end.
	 */
	public byte[] readByteArray() throws IOException {
		int size = readUnit();
		if(size < 0) {
			throw new IOException();
		}
		byte[] data = new byte[Math.min(size, CHUNK_SIZE)];
		int filled = 0;
		while(filled < size) {
			int len = Math.min(size - filled, CHUNK_SIZE);
			if(filled + len > data.length) {
				data = grow(data, size);
			}
			readBytes(data,filled,len);
			filled += len;
		}
		return data;
	}
	
	public int[] readIntArray() throws IOException {
		int size = readUnit();
		if(size < 0) {
			throw new IOException();
		}
		int[] data = new int[Math.min(size, CHUNK_SIZE)];
		for(int i=0;i<size;i++) {
			if(i == data.length) {
				// Doubles the capacity, capped at size; for a size of 20000 the array goes from
				// 8192 to 16384 and then to 20000.
				data = Arrays.copyOf(data, (int)Math.min((long)size, 2L * data.length));
			}
			data[i] = readUnit(); 
		}
		return data;
	}
	
	/**
	 * The byte and char buffers are overwritten with zeros after their contents move into the
	 * Password.
	 */
	public Password readPassword() throws IOException {
		ByteBuffer bytes = readByteBuffer();

		Charset charset = Charset.forName("UTF-8");
		CharBuffer buf = charset.decode(bytes);
		
		for(int i=0;i<bytes.limit();i++) {
			bytes.put(i,(byte)0);
		}
		Password ret = new Password();
		for(int i=0;i<buf.limit();i++) {
			ret.append(buf.get(i));
			buf.put(i,'\0');
		}
		return ret;
	}
	
	/**
	 * The unit is signed seconds; widening to long before multiplying keeps values such as
	 * 2147483647 from overflowing.
	 */
	public Date readDate() throws IOException {
		long val = readInt();
		val *= 1000;
		return new Date(val);
	}
	
	/**
	 * Reads a length and then whole units, unpacking each one big-endian into four bytes; bytes
	 * past the length come from the final unit's padding and are dropped, so a length of 5 reads
	 * two units and keeps five bytes.
	 */
	ByteBuffer readByteBuffer() throws IOException {
		int raw_size = readInt();
		if(raw_size < 0) {
			throw new IOException();
		}
		byte[] data = new byte[Math.min(raw_size, CHUNK_SIZE)];
		for(int i=0;i<raw_size;) {
			int unit = readInt();
			byte[] buf = new byte[4];
			buf[0] = (byte)((unit>>24)&0xff);
			buf[1] = (byte)((unit>>16)&0xff);
			buf[2] = (byte)((unit>>8)&0xff);
			buf[3] = (byte)(unit&0xff);
			for(int j=0;j<4;j++) {
				if(i<raw_size) {
				  if(i == data.length) {
					  data = grow(data, raw_size);
				  }
				  data[i] = buf[j];
				}
				i++;
			}
		}
		ByteBuffer bytes = ByteBuffer.wrap(data);
		bytes.rewind();
		return bytes;
	}
	
	/**
	 * The old array is zeroed after copying, so no stale copy of the data is left behind.
	 */
	private static byte[] grow(byte[] data, int size) {
		byte[] larger = Arrays.copyOf(data, (int)Math.min((long)size, 2L * data.length));
		Arrays.fill(data, (byte)0);
		return larger;
	}
	
	/**
	 * An end of stream before four bytes throws EOFException.
	 */
	private int readUnit() throws IOException {
		byte[] buf = new byte[] {0,0,0,0};
		new DataInputStream(m_Stream).readFully(buf);
		return 
		((buf[0]&0xff)<<24) |
		((buf[1]&0xff)<<16) |
		((buf[2]&0xff)<<8) |
		(buf[3]&0xff)
		;
	}
	
	private void readBytes(byte[] buf,int	off,int len) throws IOException {
		new DataInputStream(m_Stream).readFully(buf,off,len);
		// data is padded with zero bytes up to a multiple of four
		byte[] spare = new byte[] {0,0,0,0};
		// For len 5 the remainder is 1, so three padding bytes are read into spare[1..3] and all
		// of them must be zero.
		int offset = len%spare.length;
		if(offset!=0) {
			if(m_Stream.read(spare, offset, spare.length - offset) != spare.length - offset) {
				throw new IOException();
			} else {
				if(spare[0]!=0 || spare[1]!=0 || spare[2]!=0 || spare[3]!=0) {
					throw new IOException();
				}
			}
		}
	}

	private final InputStream m_Stream;
}
