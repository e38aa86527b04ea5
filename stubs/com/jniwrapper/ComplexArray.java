/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a C array of structures.
 */
package com.jniwrapper;

public class ComplexArray extends CompositeParameter
{
    public ComplexArray(Parameter[] elements)
    {
        setMembers(elements);
    }
}
