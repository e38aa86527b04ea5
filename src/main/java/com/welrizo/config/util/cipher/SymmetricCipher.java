/*
 * Encrypts strings to hex and back with Blowfish, keyed by the fixed salt constant so any instance
 * can read what another wrote. encrypt turns the text into UTF-16BE bytes, puts a 4-byte
 * big-endian length in front, zero-pads to whole 8-byte blocks, enciphers each block and
 * hex-encodes the result. decrypt undoes these steps in reverse order and uses the stored length
 * to drop the padding. Empty input gives an empty string either way.
 */
package com.welrizo.config.util.cipher;

import com.welrizo.shared.util.BlowfishCipher;
import com.welrizo.shared.util.cWSHexEncoder;

/**
 * Handles encryption and decryption using the Blowfish
 * cipher algorithm.
 * 
 * <p> Assumes UTF-16BE is a portable double byte string encoding.</p>
 *
 */
public class SymmetricCipher {
	
	/**
	 * Key for every BlowfishCipher built here; changing it makes earlier ciphertext unreadable.
	 */
	private static final String salt = "j4B90kA";
	private static SymmetricCipher symmetricCipher;

	/**
	 * use, to avoid repeatedly reconstructing and disposing of encryption objects
	 * 
	 * @return singleton instance of this
	 */
	public static SymmetricCipher getInstance() {
		// Created on the first call and reused by later calls.
		if(symmetricCipher == null) {
			symmetricCipher = new SymmetricCipher();
		}
		
		return symmetricCipher;
	}

	 /**
	  * Singleton pattern.
	  */
	private SymmetricCipher() {
	}

    /**
      * Return string with bytes of ciphertext in hex.
      */
	public String encrypt (String plainTextPassword) {
		
		String encryptedPassword = "";
		
		if (plainTextPassword.length () > 0) {
	        BlowfishCipher cipher = new BlowfishCipher (salt);
	        
	        byte[] passBytes;
	        try {
	        	passBytes = plainTextPassword.getBytes ("UTF-16BE"); 
	        }
	        catch (Exception nse) { 
	            // If the text cannot be encoded as UTF-16BE, an empty string is returned.
	            return encryptedPassword;
	        }
	    
	        // Length prefix plus text, rounded up to a multiple of the 8-byte Blowfish block:
	        // "abc" gives 6 + 4 = 10, which becomes 8 plus 8 for the remainder, so 16 bytes in two
	        // blocks.
	        int size = passBytes.length+4;
	        int bytes = size/8*8;
	        if (size%8 != 0) { bytes += 8; }
	        byte[] cipherText = new byte[bytes];
	        byte[] clearText = new byte[bytes];
	        
	        for (int i = 0;  i < bytes; i++) {
	            cipherText[i] = 0;
	            clearText[i] = 0;
	        }
	    
	        // save length temporarily
	        clearText[0] = (byte) (passBytes.length >> 24);
	        clearText[1] = (byte) (passBytes.length >> 16);
	        clearText[2] = (byte) (passBytes.length >>  8);
	        clearText[3] = (byte) (passBytes.length);

	        // copy password bytes
	        for (int i = 0;  i < passBytes.length; i++) {
	            clearText[i+4] = passBytes[i];
	        }
	    
	        int blocks = bytes/8;
	        for (int i = 0; i < blocks; i++) {
	            // Each block is enciphered on its own with the same key.
	            cipher.encrypt (clearText, i*8, cipherText, i*8);
	        }

	        encryptedPassword = cWSHexEncoder.encode (cipherText, false);
	    
		} else {
			encryptedPassword = "";
		}
		
		return encryptedPassword;
	    
	}

    /**
     * Decrypts a string of hex ciphertext.
     */
	public String decrypt (String encryptedPassword) {
        
		String plainTextPassword = "";
		
		if (encryptedPassword.length () > 0) {

			BlowfishCipher cipher = new BlowfishCipher (salt);
	    
			byte[] input = cWSHexEncoder.decode (encryptedPassword);
	    
			byte[] clearText = new byte[input.length];
			for (int i = 0; i < input.length; i++) {
				clearText[i] = (byte) 0;
			}
	    
			int blocks = input.length/8;
			for (int i = 0; i < blocks; i++) {
				cipher.decrypt (input, i*8, clearText, i*8);
			}
	    
			int length = 0;
			// Rebuilds the big-endian length written by encrypt; masking with 0xFF keeps bytes
			// above 127 from sign-extending into the higher bits.
			length |= (clearText[0] & 0xFF) << 24;
			length |= (clearText[1] & 0xFF) << 16;
			length |= (clearText[2] & 0xFF) << 8;
			length |= (clearText[3] & 0xFF);
	    
			// A zero or negative stored length gives an empty string.
			if (length < 1) {
				return plainTextPassword;
			}
			
			// Copies exactly length bytes after the 4-byte prefix, which leaves the zero padding
			// out of the decoded string.
			byte[] good = new byte[length];
			for (int i = 0; i < length; i++) {
				good[i] = clearText[i+4];
			}

			try {
				plainTextPassword = new String (good, "UTF-16BE");
			}
			catch (Exception nse) { 
				nse.printStackTrace();
				plainTextPassword = "";
			}
		
		} else {
			plainTextPassword = "";
		}
		
		return plainTextPassword;
	    
	}

	/**
	 * Test method.
	 * 
	 * @param args
	 */
	public static void main (String[] args) {
		
		SymmetricCipher sc = SymmetricCipher.getInstance();
		String en = sc.encrypt ("Dude, where's my car!");
		System.out.println(en);
		String de = sc.decrypt (en);
		System.out.println(de);
	}

}
