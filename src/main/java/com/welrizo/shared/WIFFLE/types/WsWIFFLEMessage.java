package com.welrizo.shared.WIFFLE.types;

import com.welrizo.shared.WIFFLE.WsWIFFLEController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One WIFFLE message, and the one definition of its layout that both ends use.
 *
 * Frame (GetMessageBuffer): int unused, int total length (8 + body length), body.
 * Body: int message type, int message ID, To address, From address (each: IPv4 as 4 bytes, int
 * port, int object ID, see WsWIFFLEObjectAddress), then the parameters in the order they were
 * added, big-endian: int 4 bytes, short 2, unsigned byte 1, unsigned short 2, unsigned int 4,
 * boolean 1, string = int byte count + UTF-8 bytes, wide string = int char count + UTF-16BE
 * chars, raw data = int length + bytes. A null string or raw value goes as empty.
 *
 * Message types: 1 call (the default), 0 status probe, 2 reply, 5 register callback, 6 deregister
 * callback, 8 callback notification. Parameters carry no tag: a message built here is written
 * with the Add methods; a received one (built from its body) is read with the Get methods, in
 * the order and types the sender wrote.
 */
public class WsWIFFLEMessage
{
	private int m_messageType = 1;
	private int m_messageID = 0;
	private WsWIFFLEObjectAddress m_toAddress;
	private WsWIFFLEObjectAddress m_fromAddress;

	private final ByteArrayOutputStream m_params = new ByteArrayOutputStream();
	private final DataOutputStream m_out = new DataOutputStream(m_params);
	/**
	 * A message built for sending has an empty input stream, so any Get on it throws EOFException.
	 */
	private final DataInputStream m_in;
	private final int m_receivedLength;

	public WsWIFFLEMessage() {
		m_in = new DataInputStream(new ByteArrayInputStream(new byte[0]));
		m_receivedLength = 0;
	}

	/**
	 * Parses a received body: the frame without its 8-byte header.
	 */
	public WsWIFFLEMessage(byte[] body, int len) throws IOException {
		// Only the first len bytes of body are parsed, so body may be a larger buffer.
		m_in = new DataInputStream(new ByteArrayInputStream(body, 0, len));
		m_receivedLength = len;
		// The header is consumed here, which leaves m_in at the first parameter. A body shorter
		// than the 32 header bytes throws EOFException.
		m_messageType = m_in.readInt();
		m_messageID = m_in.readInt();
		m_toAddress = WsWIFFLEObjectAddress.GetFromInputStream(m_in);
		m_fromAddress = WsWIFFLEObjectAddress.GetFromInputStream(m_in);
	}

	public void SetMessageType(int type) {
		m_messageType = type;
	}

	public int GetMessageType() {
		return m_messageType;
	}

	public void SetMessageID(int id) {
		m_messageID = id;
	}

	public int GetMessageID() {
		return m_messageID;
	}

	public void SetToAddress(WsWIFFLEObjectAddress addr) {
		m_toAddress = addr;
	}

	public WsWIFFLEObjectAddress GetToAddress() {
		return m_toAddress;
	}

	public void SetFromAddress(WsWIFFLEObjectAddress addr) {
		m_fromAddress = addr;
	}

	public WsWIFFLEObjectAddress GetFromAddress() {
		return m_fromAddress;
	}

	/**
	 * The whole frame, header included. It is built here, on each call, because the header
	 * fields (From in particular) are set after the parameters.
	 */
	public byte[] GetMessageBuffer() throws IOException {
		// The parameters are copied, not consumed. Calling this twice gives the same frame unless
		// a header field changed in between.
		byte[] params = m_params.toByteArray();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream bodyOut = new DataOutputStream(body);
		bodyOut.writeInt(m_messageType);
		bodyOut.writeInt(m_messageID);
		AddAddress(bodyOut, m_toAddress);
		AddAddress(bodyOut, m_fromAddress);
		bodyOut.write(params);
		bodyOut.flush();

		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream frameOut = new DataOutputStream(frame);
		frameOut.writeInt(0);
		// The length counts the 8 header bytes too. A message with no parameters has a 32-byte
		// body, so this field is 40 and the frame is 40 bytes long.
		frameOut.writeInt(8 + body.size());
		body.writeTo(frameOut);
		frameOut.flush();
		return frame.toByteArray();
	}

	// An address not set yet goes as 0.0.0.0, port 0, object 0.
	private static void AddAddress(DataOutputStream out, WsWIFFLEObjectAddress addr) throws IOException {
		if (addr == null) {
			// Twelve zero bytes are the size AddToOutputStream writes, so the body layout stays
			// the same.
			out.write(new byte[12]);
		}
		else {
			addr.AddToOutputStream(out);
		}
	}

	/**
	 * Prints the header when the controller's debug mode is on.
	 */
	public void Debug() {
		WsWIFFLEController controller = WsWIFFLEController.GetInstance();
		// Nothing is printed when there is no controller instance.
		if (controller != null && controller.GetDebugMode() > 0) {
			controller.PrintDebugString("Message: type " + m_messageType + ", ID " + m_messageID
					+ ", to " + AddressString(m_toAddress) + ", from " + AddressString(m_fromAddress)
					+ ", " + (m_receivedLength > 0 ? "received body " + m_receivedLength : "parameters " + m_params.size()) + " bytes");
		}
	}

	private static String AddressString(WsWIFFLEObjectAddress addr) {
		return addr == null ? "-" : addr.getAddress().getHostAddress() + ":" + addr.getPort() + "/" + addr.GetObjectID();
	}

	public void AddIntParameter(int value) throws IOException {
		m_out.writeInt(value);
	}

	public void AddShortParameter(short value) throws IOException {
		m_out.writeShort(value);
	}

	/**
	 * Only the low 8 bits are written. Values 0-255 round-trip; 256 goes out as 0.
	 */
	public void AddUnsignedByteParameter(short value) throws IOException {
		m_out.writeByte(value);
	}

	/**
	 * Only the low 16 bits are written. Values 0-65535 round-trip; 65536 goes out as 0.
	 */
	public void AddUnsignedShortParameter(int value) throws IOException {
		m_out.writeShort(value);
	}

	/**
	 * The cast keeps the low 32 bits. 4294967295 goes out as -1, and GetUnsignedIntParameter reads
	 * it back as 4294967295.
	 */
	public void AddUnsignedIntParameter(long value) throws IOException {
		m_out.writeInt((int)value);
	}

	public void AddBooleanParameter(boolean value) throws IOException {
		m_out.writeBoolean(value);
	}

	public void AddStringParameter(String value) throws IOException {
		// The length is the UTF-8 byte count, not the char count. "é" is one char but two bytes.
		byte[] bytes = (value == null) ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
		m_out.writeInt(bytes.length);
		m_out.write(bytes);
	}

	public void AddWideStringParameter(String value) throws IOException {
		if (value == null)
			value = "";
		// The count is in UTF-16 chars. writeChars writes two bytes for each, so the reader reads
		// twice the count in bytes.
		m_out.writeInt(value.length());
		m_out.writeChars(value);
	}

	public void AddRawDataParameter(WsWIFFLERawData value) throws IOException {
		byte[] bytes = (value == null || value.GetData() == null) ? new byte[0] : value.GetData();
		m_out.writeInt(bytes.length);
		m_out.write(bytes);
	}

	public int GetIntParameter() throws IOException {
		return m_in.readInt();
	}

	public short GetShortParameter() throws IOException {
		return m_in.readShort();
	}

	public short GetUnsignedByteParameter() throws IOException {
		// The byte is read as 0-255 and widened to short, so it is never sign-extended.
		return (short)m_in.readUnsignedByte();
	}

	public int GetUnsignedShortParameter() throws IOException {
		return m_in.readUnsignedShort();
	}

	public long GetUnsignedIntParameter() throws IOException {
		// The mask removes the sign: an int of -1 comes back as 4294967295.
		return m_in.readInt() & 0xFFFFFFFFL;
	}

	public boolean GetBooleanParameter() throws IOException {
		return m_in.readBoolean();
	}

	public String GetStringParameter() throws IOException {
		return new String(ReadBytes(m_in.readInt()), StandardCharsets.UTF_8);
	}

	public String GetWideStringParameter() throws IOException {
		// The count is in chars, and each char is two bytes of UTF-16BE.
		return new String(ReadBytes(2 * m_in.readInt()), StandardCharsets.UTF_16BE);
	}

	public void GetRawDataParameter(WsWIFFLERawData value) throws IOException {
		// value must be non-null. Its data is replaced with a newly read array.
		value.SetData(ReadBytes(m_in.readInt()));
	}

	/**
	 * The type itself calls this message's Get methods, in its own field order.
	 */
	public void GetCustomParameter(WsWIFFLECustomType value) throws IOException {
		value.GetFromMessage(this);
	}

	private byte[] ReadBytes(int count) throws IOException {
		// The length is checked against the bytes still left before any array is allocated, so a
		// corrupt count fails here. For a ByteArrayInputStream, available() is exactly the bytes
		// remaining.
		if (count < 0 || count > m_in.available())
			throw new IOException("bad parameter length " + count);
		byte[] bytes = new byte[count];
		m_in.readFully(bytes);
		return bytes;
	}
}
