package com.welrizo.config.util.database;

import com.welrizo.config.util.process.Argument;
import com.welrizo.config.util.wiffle.PolicyServerAPI;

import org.apache.commons.lang.StringUtils;

/**
 * Each argument is used by a process to be executed. This argument holds an
 * encrypted value which is decrypted only when the raw string is requested;
 * its printable form is masked.
 */
public class EncryptedArgumentDeletemeLater implements Argument {
    /**
     * Instantiate an EncryptedArgument holding the given encrypted value
     */
    public EncryptedArgumentDeletemeLater(String encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Get the actual string representation
     */
    @Override
    public String getRawString() {
        // Only non-empty values are decrypted; null or empty gives an empty string.
        if (StringUtils.isNotEmpty(encrypted)) { return PolicyServerAPI
                .blowfishDecrypt(encrypted); }
        return "";
    }

    /**
     * Get the prinatble string representation
     * 
     * @return "*****" instead of the actual data
     */
    @Override
    public String toString() {
        // Returns the still-encrypted text, not the mask that getPrintable gives.
        return encrypted;
    }

    /**
     * Get the prinatble string representation
     * 
     * @return "*****" instead of the actual data
     */
    @Override
    public String getPrintable() {
        return "*****";
    }

    /**
     * The member variable which holds the encrypted <code>String</code>
     */
    private String encrypted;
}
