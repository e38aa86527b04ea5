/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the base of parameters made of other
 * parameters, one after the other.
 */
package com.jniwrapper;

public abstract class CompositeParameter extends Parameter
{
    private Parameter[] members = new Parameter[0];

    protected CompositeParameter()
    {
        super(new as(0), 0);
    }

    void setMembers(Parameter[] members)
    {
        this.members = members.clone();
    }

    Parameter[] getMembers()
    {
        return members;
    }

    public int getLength()
    {
        int length = 0;
        for (Parameter member : members)
        {
            length += member.getLength();
        }
        return length;
    }

    /** Reads each member in turn from db, starting at offset. */
    public void pop(DataBuffer db, int offset, boolean nativeLayout) throws MemoryAccessViolationException
    {
        for (Parameter member : members)
        {
            member.pop(db, offset, nativeLayout);
            offset += member.getLength();
        }
    }
}
