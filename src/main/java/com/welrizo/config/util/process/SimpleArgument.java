package com.welrizo.config.util.process;

/**
 * An Argument whose raw and printable forms are the same string.  No quoting.
 */
public class SimpleArgument implements Argument
{
    private String raw;
    
    public SimpleArgument(String raw)
    {
        this.raw=raw;
    }
    
    @Override
    public String getRawString()
    {
        return raw;
    }

    @Override
    public String getPrintable()
    {
        return raw;
    }

    @Override
    public String toString()
    {
        return raw;
    }
}
