package com.welrizo.config.util.security;

/**
 * Enum for Password strengths
 *
 */
public enum PasswordStrengthType {
	/**
	 * Constants are declared from weakest to strongest, so ordinal() and compareTo follow strength
	 * order.
	 */
	VERY_WEAK, WEAK, MODERATE, STRONG, VERY_STRONG;
}
