/*
 * Chooses whether login builds a Local or Remote workspace identity.
 */
package com.welrizo.config.util.om;

public enum LoginTypeEnum {
	Local,
	Remote
}
