package com.welrizo.config.util.cipher;

/**
 * Base of Cipher; it carries no members of its own.
 */
public abstract class CryptoUtils {
}
