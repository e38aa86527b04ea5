package com.welrizo.shared.WIFFLE.types;

import com.welrizo.shared.util.BlowfishCipher;
import com.welrizo.shared.util.cWSHexEncoder;

import java.io.IOException;
import java.text.Collator;

/**
 * Holds a password in two forms, hex-encoded encrypted text and plaintext. Setting either form
 * recomputes the other, so both always describe the same value.
 */
public class WsWIFFLEPassword
	implements WsWIFFLECustomType
{
	private String m_encryptedPassword;	///	The encrypted password
	private String m_plaintextPassword;
	public static final String s_salt = "SALT_PLACEHOLDER";

	public WsWIFFLEPassword() {
		m_encryptedPassword = "";
		m_plaintextPassword = "";
	}

	/**
	 * A single argument is taken as already encrypted, not as plaintext.
	 */
	public WsWIFFLEPassword(String password) {
		SetPassword(password, true);
	}

	public WsWIFFLEPassword(String password, boolean encrypted) {
		SetPassword(password, encrypted);
	}

	/// Computes the encrypted password from the plaintext
	private void Encrypt() {
		// Empty plaintext gives an empty encrypted string; no block with a zero length prefix is
		// produced.
		if (m_plaintextPassword.length() > 0) {
			BlowfishCipher cipher = new BlowfishCipher(s_salt);

			byte [] passBytes;
			try {
				passBytes = m_plaintextPassword.getBytes("UTF-16BE");
			}
			catch (Exception e) {
				// If the text cannot be encoded, the encrypted form is left empty and no exception
				// is thrown.
				m_encryptedPassword = "";
				return;
			}

			// Pad to a multiple of 8, including an int for length
			int size = ((passBytes.length + 4) / 8) * 8;
			// The buffer is rounded up to whole 8-byte blocks. Example: 3 chars are 6 UTF-16BE
			// bytes, plus 4 is 10, so size is 8 + 8 = 16.
			if ((passBytes.length + 4) % 8 != 0) size += 8;

			byte [] cipherText = new byte [size];
			byte [] clearText = new byte [size];

			// Padding bytes after the text stay zero.
			for (int i=0; i<size; ++i) {
				cipherText[i] = 0;
				clearText[i] = 0;
			}
			// Store length in bytes
			clearText[0] = (byte)(passBytes.length >> 24);
			// The length is a big-endian byte count, and Decrypt reads it back in this order.
			clearText[1] = (byte)(passBytes.length >> 16);
			clearText[2] = (byte)(passBytes.length >> 8);
			clearText[3] = (byte)(passBytes.length);

			// msg to encrypt
			for (int i=0; i < passBytes.length; ++i) {
				clearText[i+4] = passBytes[i];
			}

			// Now encrypt 8 bytes at a time
			int runs = size / 8;

			for (int i=0; i<runs; ++i) {
				// Each 8-byte block is encrypted on its own, at the same offset in both arrays.
				// Decrypt works block by block in the same way.
				cipher.encrypt(clearText, i*8, cipherText, i*8);
			}

			m_encryptedPassword = cWSHexEncoder.encode(cipherText, false);
		}
		else {
			m_encryptedPassword = "";
		}
	}

	/// Computes the plaintext password from the encrypted password
	private void Decrypt() {
		if (m_encryptedPassword.length() > 0) {
			BlowfishCipher cipher = new BlowfishCipher(s_salt);
			byte[] input = cWSHexEncoder.decode(m_encryptedPassword);
			byte [] clearText = new byte [input.length];
			for (int i=0; i<input.length; ++i) {
				clearText[i] = 0;
			}

			// decrypt 8 bytes at a time
			int runs = input.length / 8;
			for (int i=0; i<runs; ++i) {
				cipher.decrypt(input, i*8, clearText, i*8);
			}

			// first 4 bytes are an int indicating plaintext byte length ("encrypted" is padded to a multiple of 8)
			int length = 0;
			length |= (clearText[0] & 0xff) << 24;
			length |= (clearText[1] & 0xff) << 16;
			length |= (clearText[2] & 0xff) << 8;
			length |= (clearText[3] & 0xff);


			// A decoded length of zero or less gives an empty plaintext.
			if (length < 1) {
				m_plaintextPassword = "";
				return;
			}

			// Bytes after the first 4 + length are padding and are dropped.
			byte [] good = new byte [length];

			for (int i=0; i<length; ++i) {
				good[i] = clearText[i+4];
			}

			try {
				// Must use the same charset as Encrypt.
				m_plaintextPassword = new String(good, "UTF-16BE");
			}
			catch (Exception e) {
				e.printStackTrace();
				m_plaintextPassword = "";
			}
		}
		else {
			m_plaintextPassword = "";
		}
	}

	/**
	 * SetPassword - sets the user password value in either encrypted or
	 *   plaintext form depending on parameters pass to this method
	 *
	 * @param	password		Password value to set
	 * @param	encrypted	True if password value is encrypted
	 */
	public void SetPassword(String password, boolean encrypted) {
		// The given form replaces the stored one and the other form is derived from it.
		if (encrypted) {
			m_encryptedPassword = password;
			Decrypt();
		}
		else {
			m_plaintextPassword = password;
			Encrypt();
		}
	}


	/**
	 * GetEncryptedPassword - gets the user password value in encrypted form
	 *
	 * @return	The user password value in encrypted form
	 */
	public String GetEncryptedPassword() {
		return m_encryptedPassword;
	}


	/**
	 * GetPlaintextPassword - gets the user password value in plaintext form
	 *
	 * @return	The user password value in plaintext form
	 */
	public String GetPlaintextPassword() {
		return m_plaintextPassword;
	}


	@Override
	public void AddToMessage(WsWIFFLEMessage message) throws IOException {
		// Only the encrypted form goes into the message. GetFromMessage rebuilds the plaintext
		// from it.
		message.AddWideStringParameter(m_encryptedPassword);
	}

	@Override
	public void GetFromMessage(WsWIFFLEMessage message) throws IOException {
		String str = message.GetWideStringParameter();
		SetPassword(str, true);

	}
	@Override
	public String toString() {
	    return m_plaintextPassword;
	}

	public boolean isEquals(WsWIFFLEPassword p) {
	    // Equality follows the default-locale Collator rather than String.equals. p must not be
	    // null.
	    Collator collator = Collator.getInstance();
	    return collator.equals(m_plaintextPassword, p.GetPlaintextPassword());
	}

	/**
	 * Round-trip self-check. The 64-char text is 128 bytes, and with the 4-byte length that is
	 * 132, padded to 136.
	 */
	public static void main(String argv[])
	{
	   String    originalText;

	   // ----------------------------------------------------
	   // 1- Test Forward
	   // ----------------

	   originalText = "abcdefghabcdefghabcdefghabcdefghabcdefghabcdefghabcdefghabcdefgh";
	   System.out.println("Length = " + originalText.length());

	   WsWIFFLEPassword encryptedPassword = null;
	   WsWIFFLEPassword newDecryptPassword = null;
	   String encryptedText = "";
	   String decryptedText = "";

	   encryptedPassword = new WsWIFFLEPassword(originalText, false);
	   encryptedText = encryptedPassword.GetEncryptedPassword();

	   newDecryptPassword = new WsWIFFLEPassword(encryptedText, true);
	   decryptedText = newDecryptPassword.GetPlaintextPassword();



	   System.out.println("encrypted length: " + encryptedText.length());
	   System.out.println("encrypted: " + encryptedText);
	   System.out.println("decrypted: " + decryptedText);


	   if (decryptedText.compareTo(originalText) == 0) {
	   	System.out.println("MATCH!");
	   }
	   else {
	   	System.out.println("ERROR");
	   }
  	}
}
