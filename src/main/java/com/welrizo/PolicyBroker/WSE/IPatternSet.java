/*
 * Declares a versioned set holding two ordered lists, one of plain strings and one of RegEx
 * patterns, each appended by value and removed by index.
 */
package com.welrizo.PolicyBroker.WSE;

import com.welrizo.PolicyBroker.ISequence;
import com.welrizo.PolicyBroker.IVersionedObject;

@SuppressWarnings({"JavaDoc"})
public interface IPatternSet extends IVersionedObject {

	void addString (String pattern);

	void removeString (int index);

	ISequence<String> getStringSequence ();

	void addRegEx (RegEx pattern);

	void removeRegEx (int index);

	ISequence<RegEx> getRegExSequence ();
}
