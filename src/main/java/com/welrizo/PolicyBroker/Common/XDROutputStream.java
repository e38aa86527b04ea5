/*
 * Writes values in the XDR layout that XDRInputStream reads. Each value becomes four-byte
 * big-endian units, and byte data becomes a length followed by the bytes, padded with zeros to a
 * multiple of four. Strings and passwords go out as UTF-8, and the temporary buffers holding
 * password text are zeroed once written.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.PolicyBroker.ProgrammerError;
import com.welrizo.wfc.secure.Password;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Date;

public class XDROutputStream {

	public XDROutputStream(OutputStream stream) {
		m_Stream = stream;
	}
	
	public void flush() throws IOException {
		m_Stream.flush();
	}

	public final void write(boolean val) throws IOException {
		writeUnit(val ? 1 : 0);
	}
	
	public final void write(byte val) throws IOException {
		writeUnit(val & 0xff);
	}
	
	public final void write(short val) throws IOException {
		writeUnit(val & 0xffff);
	}
	
	public final void write(int val) throws IOException {
		writeUnit(val);
	}
	
	/**
	 * Written exactly like a byte array of its UTF-8 encoding, which readString reads back.
	 */
	public final void write(String val) throws IOException {
		write(val.getBytes("UTF-8"));
	}
	
	public final void write(byte[] val) throws IOException {
		int size = val.length;
		writeUnit(size);
		if( size != 0 ) {
			writeBytes(val);
		}
	}
	
	public final void write(int[] val) throws IOException {
		int size = val.length;
		writeUnit(size);
		for(int i=0;i<size;i++) {
			writeUnit(val[i]);
		}
	}
	
	/**
	 * Produces the same layout as write(int[]), so readIntArray can read either.
	 */
	public final void write(Collection<Integer> val) throws IOException {
		int size = val.size();
		writeUnit(size);
		for(int v : val) {
			writeUnit(v);
		}
	}
	
	public final void write(Password val) throws IOException {
		
		int size = val.size();
		CharBuffer buf = CharBuffer.allocate(size);
		for(int i=0;i<size;i++) {
			buf.put(i,val.at(i));
		}
		
		Charset charset = Charset.forName("UTF-8");
		ByteBuffer bytes = charset.encode(buf);
		
		for(int i=0;i<size;i++) {
			buf.put(i,'\0');
		}
		
		write(bytes);
		
		for(int i=0;i<bytes.limit();i++) {
			bytes.put(i,(byte)0);
		}
	}

	/**
	 * Uses limit rather than position, with absolute indexes from 0, so the whole buffer is
	 * written regardless of its position. A last partial unit keeps its bytes at the high end, so
	 * a limit of 5 writes two units, with byte 4 in the top byte of the second and zeros below it.
	 */
	public final void write(ByteBuffer val) throws IOException {
		int size = val.limit();
		writeUnit(size);
		if(size > 0) {
			for(int i=0;i<size;) {
				int unit = 0;
				for(int j=0;j<4;j++) {
					unit<<=8;
					if(i<size) {
						unit |= ((int)val.get(i++))&0xff;
					}
				}
				writeUnit(unit);
			}
		}
	}
	
	/**
	 * Truncates to whole seconds, so 1500 ms is written as 1; times before the epoch or past
	 * 2147483647 seconds raise ProgrammerError, since the value must fit one non-negative 32-bit
	 * unit.
	 */
	public final void write(Date val) throws IOException {
		long ms = val.getTime();
		ms /= 1000;
		if (ms < 0 || ms > 0x7fffffffL ) {
			throw new ProgrammerError("time is beyond 32-bit range");
		}
		write((int)ms);
	}
	
	/**
	 * Gives subclasses direct access to the underlying stream.
	 */
	protected OutputStream getOut() {
		return m_Stream;
	}

	private void writeUnit(int val) throws IOException {
		byte[] buf = new byte[] {
			(byte)((val>>>24)&0xff),
			(byte)((val>>>16)&0xff),
			(byte)((val>>>8)&0xff),
			(byte)(val&0xff)
		};
		m_Stream.write(buf);
	}

	private void writeBytes(byte[] buf,int	off,int len) throws IOException {
		m_Stream.write(buf,off,len);
		// pad with zero bytes up to a multiple of four
		byte[] spare = new byte[] {0,0,0,0};
		// For len 5 the remainder is 1, so spare[1..3] adds three zero bytes, making eight bytes
		// in all.
		int offset = len%spare.length;
		if(offset != 0) {
			m_Stream.write(spare,offset,spare.length-offset);
		}
	}
	
	private void writeBytes(byte[] buf) throws IOException {
		writeBytes(buf, 0, buf.length);
	}
	
	private final OutputStream m_Stream;
}
