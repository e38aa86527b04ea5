/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * a C structure made of its members. No
 * memory is laid out here, so the alignment is taken but not used.
 */
package com.jniwrapper;

public class Structure extends CompositeParameter
{
    protected void init(Parameter[] members, short alignment)
    {
        setMembers(members);
    }

    /** Copies the values of the other structure's members into this one's. */
    public void initFrom(Structure other)
    {
        Parameter[] mine = getMembers();
        Parameter[] theirs = other.getMembers();
        for (int i = 0; i < mine.length; i++)
        {
            mine[i].pop(theirs[i].getDataBuffer(), theirs[i].getDataBufferOffset(), false);
        }
    }
}
