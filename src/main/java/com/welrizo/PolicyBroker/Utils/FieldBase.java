/*
 * Declares submit, clear and revert, the commit and undo operations of a field.
 */
package com.welrizo.PolicyBroker.Utils;

public
interface FieldBase {
	void submit ();
	void clear  ();

	void revert ();
}
