package com.welrizo.shared.WIFFLE.types;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A class that encapsulates raw data which can be passed over the WIFFLE protocol.
 *
 */
public class WsWIFFLERawData {

	/**
	 * Stays null after the no-argument constructor until SetData is called.
	 */
	private byte[] m_byteArray;

	/**
	 * Constructor wrapping the given byte array.
	 * 
	 * @param byteArray the raw data
	 */
	public WsWIFFLERawData(byte[] byteArray) {
		// The array is stored as given, so later changes by the caller show through.
		m_byteArray = byteArray;
	}

	/**
	 * Constructor that stores a string as its length followed by its UTF-16BE characters.
	 * 
	 * @param wideString string to be written to the message buffer
	 */
	public WsWIFFLERawData(String wideString) {
		try {
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			DataOutputStream ds = new DataOutputStream(bs);
			
			// The prefix counts chars, not bytes, and each char takes two bytes. For example, "ab"
			// becomes 4 + 4 = 8 bytes.
			ds.writeInt(wideString.length());
			ds.writeChars(wideString);
			ds.flush();
			
			// If writing fails, the exception is dropped and the array stays unset.
			m_byteArray = bs.toByteArray();
		} catch (Exception e) {}

	}

	/**
	 * Constructor without data; the data can be set later.
	 * 
	 */
	public WsWIFFLERawData() {
	}


	public byte[] GetData() {
		return m_byteArray;
	}

	public void SetData(byte[] byteArray) {
		m_byteArray = byteArray;
	}
	
	public String GetWideString() throws IOException {
		DataInputStream ds = new DataInputStream(new ByteArrayInputStream(m_byteArray));
		int size = ds.readInt();
		StringBuffer str = new StringBuffer();
		// Reads until the prefixed char count is reached. Too few bytes end in an EOFException
		// from readChar.
		while (str.length() != size) {
			char c = ds.readChar();
			str.append(c);
		}
		return str.toString();
	}

	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		message.AddRawDataParameter(this);
	}

	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		message.GetRawDataParameter(this);
	}

}
