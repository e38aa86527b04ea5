/*
 * Derives a key from a passphrase and passes it to the subclass's setKey; keySize sets the key
 * length, and zero makes the key as long as the passphrase.
 */
package com.welrizo.config.util.cipher;

public abstract class Cipher extends CryptoUtils {
   
   public int keySize;
    
   public Cipher (int keySize) {
      this.keySize = keySize;
   }
   
   public int keySize() { return keySize; }

   public abstract void setKey (byte[] key);

   public void setKey (String keyString) {
      setKey (makeKey (keyString));
   }
   
   public byte[] makeKey (String keyString) {
      byte[] key;
      if (keySize == 0) {
          key = new byte[keyString.length()];
      }
      else {
          key = new byte[keySize]; 
      }
    
      // XOR the key with the repeating pattern
      int j;
      for (j=0; j<key.length; j++) {
         key[j] = (byte) 0;
      }
    
      j = 0;
      // XORs each char's low byte into the key in turn, wrapping around, so keySize 2 and "abc"
      // give key[0] = 'a' ^ 'c' and key[1] = 'b'.
      for (int i=0; i<keyString.length(); i++) { 
         key[j] ^= (byte) keyString.charAt (i);
         j = (j + 1) % key.length;
      }    
    
      return (key);
   }
}
