package com.welrizo.config.util.security;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements the BlowFish algorithm to encrypt and decrypt data.
 * 
 */
public class BlowFishUtil {
	/**
	 * One Cipher instance serves both directions and is re-initialised on every call, so an
	 * instance of this class must not be shared between threads.
	 */
	private Cipher m_cipher = null;
	private SecretKeySpec m_key = null;
	/**
	 * Algorithm name for the key spec. It must match the algorithm part of BLOWFISH_CIPHER, or
	 * Cipher.init rejects the key.
	 */
	private static final String BLOWFISH = "Blowfish";

	private String BLOWFISH_CIPHER = "Blowfish/ECB/PKCS5Padding";
	private String ENCODING = "UTF-8";

	/**
	 * Constructor.
	 * 
	 * @param keyString
	 *            Key.
	 * @throws NoSuchPaddingException
	 *             The specified transformation contains a padding scheme that
	 *             is not available.
	 * @throws NoSuchAlgorithmException
	 *             The specified transformation is not available by the provider
	 * 
	 */
	public BlowFishUtil(String keyString) throws NoSuchAlgorithmException, NoSuchPaddingException {
		init(keyString);
	}

	/**
	 * Constructor.
	 * 
	 * @param keyString
	 *            Key.
	 * @param encoding
	 *            to encode bytes to string. Example: UTF-8
	 * @param cipher
	 *            Ex. "Blowfish/ECB/PKCS5Padding"
	 * @throws NoSuchPaddingException
	 *             The specified transformation contains a padding scheme that
	 *             is not available.
	 * @throws NoSuchAlgorithmException
	 *             The specified transformation is not available by the provider
	 * 
	 */
	public BlowFishUtil(String keyString, String encoding, String cipher) throws NoSuchAlgorithmException,
			NoSuchPaddingException {

		// These fields are assigned before init() because init() reads BLOWFISH_CIPHER when it
		// creates the Cipher. Calling init() first would build the default transformation instead.
		ENCODING = encoding;
		BLOWFISH_CIPHER = cipher;
		init(keyString);
	}

	private void init(String keyString) throws NoSuchAlgorithmException, NoSuchPaddingException {

		Logger.global.log(Level.FINE, "Init Blowfish cipher with given key");
		// The key bytes come from the platform default charset, not from ENCODING. A null
		// keyString throws NullPointerException here.
		byte[] keyByte = keyString.getBytes();

		// An empty key makes SecretKeySpec throw IllegalArgumentException. A key length the
		// provider does not accept for Blowfish only fails later, as InvalidKeyException from
		// Cipher.init.
		m_key = new SecretKeySpec(keyByte, BLOWFISH);

		m_cipher = Cipher.getInstance(BLOWFISH_CIPHER);

		Logger.global.log(Level.FINE, "End");
	}

	/**
	 * Encrypt to byte array
	 * 
	 * @param bytesToBeEncrypted
	 * @return encrypted byte array
	 * @throws InvalidKeyException
	 *             Did you pass a bad key?
	 * @throws IllegalStateException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public byte[] encryptToByte(byte[] bytesToBeEncrypted) throws InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException {
		Logger.global.log(Level.FINE, "Encrypt byte array to byte array");
		byte[] cipherBytes = null;
		// encryption pass
		m_cipher.init(Cipher.ENCRYPT_MODE, m_key);
		// With the default Blowfish/ECB/PKCS5Padding transformation the output is padded to the
		// 8-byte block. For example, 5 input bytes give 8 output bytes, and 8 input bytes give 16.
		cipherBytes = m_cipher.doFinal(bytesToBeEncrypted);

		return cipherBytes;
	}

	/**
	 * Encrypt the given string
	 * 
	 * @param textToEncrypt
	 * @return encrypted byte array
	 * @throws InvalidKeyException
	 *             Did you pass a bad key?
	 * @throws IllegalStateException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws IOException
	 *             Did you pass a bad encoding?
	 */
	public byte[] encryptToByte(String textToEncrypt) throws InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException, IOException {
		// Encrypt string.
		byte[] bytesToBeEncrypted = null;
		// An unknown encoding name throws UnsupportedEncodingException, which is an IOException,
		// so callers see it through the declared IOException.
		bytesToBeEncrypted = textToEncrypt.getBytes(ENCODING);

		return encryptToByte(bytesToBeEncrypted);
	}

	/**
	 * Decrypt string from byte array. Should have originally have been encoded
	 * using the same encoding scheme. See Other constructor.
	 * 
	 * @param bytes
	 * @return decrypted text
	 * @throws IllegalStateException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws IOException
	 *             Did you pass a bad encoding?
	 */
	public String decryptToText(byte[] bytes) throws InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException, IOException {
		String byteString = "";
		// Decrypt Pass
		byte[] decryptBytes = decryptToByte(bytes);

		// ENCODING must match the encoding used when the text was encrypted, or the decoded
		// characters differ.
		byteString = new String(decryptBytes, ENCODING);

		return byteString;

	}

	/**
	 * Decrypt to byte array
	 * 
	 * @param bytesToDecrypt
	 * @return decrypted byte array
	 * @throws IllegalStateException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public byte[] decryptToByte(byte[] bytesToDecrypt) throws InvalidKeyException, IllegalStateException,
			IllegalBlockSizeException, BadPaddingException {
		Logger.global.log(Level.FINE, "Decrypt given text to byte array");
		byte[] decipherBytes = null;
		// Decrypt Pass
		m_cipher.init(Cipher.DECRYPT_MODE, m_key);
		// Input that is not a whole number of blocks gives IllegalBlockSizeException. A wrong key
		// or corrupted data usually gives BadPaddingException.
		decipherBytes = m_cipher.doFinal(bytesToDecrypt);
		Logger.global.log(Level.FINE, "End");
		return decipherBytes;
	}

}
