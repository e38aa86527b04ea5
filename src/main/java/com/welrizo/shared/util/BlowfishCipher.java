package com.welrizo.shared.util;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Blowfish on single 8-byte blocks (ECB); callers loop over the blocks themselves. The key
 * string's UTF-8 bytes are the key.
 */
public class BlowfishCipher
{
	/**
	 * There are two engines because init fixes each one to a single direction.
	 */
	private final BlowfishEngine m_encryptor = new BlowfishEngine();
	private final BlowfishEngine m_decryptor = new BlowfishEngine();

	public BlowfishCipher(String key) {
		// The key length is counted in UTF-8 bytes, so a non-ASCII character adds more than one
		// byte.
		KeyParameter keyParameter = new KeyParameter(key.getBytes(StandardCharsets.UTF_8));
		m_encryptor.init(true, keyParameter);
		m_decryptor.init(false, keyParameter);
	}

	/**
	 * This processes exactly one 8-byte block.
	 */
	public void encrypt(byte[] in, int inOff, byte[] out, int outOff) {
		m_encryptor.processBlock(in, inOff, out, outOff);
	}

	public void decrypt(byte[] in, int inOff, byte[] out, int outOff) {
		m_decryptor.processBlock(in, inOff, out, outOff);
	}
}
