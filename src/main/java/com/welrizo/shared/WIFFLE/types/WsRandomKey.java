package com.welrizo.shared.WIFFLE.types;

import java.security.SecureRandom;

/**
 * The connection challenge. The listening side sends GetEncryptedKey() of a fresh random key; the
 * dialling side answers with new WsRandomKey(received).GetKey(), and the listener accepts the
 * connection only when the answer equals its own GetKey(). Both ends use this class, so the
 * transform only has to be invertible: rotate the key left by 7 bits, then XOR with a constant.
 */
public class WsRandomKey
{
	private static final int MASK = 0x5F3C9A61;
	private static final SecureRandom s_random = new SecureRandom();

	private final int m_key;

	public WsRandomKey() {
		m_key = s_random.nextInt();
	}

	/**
	 * Recovers the key from the encrypted value sent by the listening side.
	 */
	public WsRandomKey(int encryptedKey) {
		// This undoes GetEncryptedKey step by step: XOR first, then rotate right by the same 7
		// bits. So new WsRandomKey(k.GetEncryptedKey()).GetKey() equals k.GetKey().
		m_key = Integer.rotateRight(encryptedKey ^ MASK, 7);
	}

	public int GetKey() {
		return m_key;
	}

	public int GetEncryptedKey() {
		return Integer.rotateLeft(m_key, 7) ^ MASK;
	}
}
