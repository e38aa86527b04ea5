package com.welrizo.PolicyBroker;

import com.welrizo.wfc.strings.Tokenizer;

public final class Identity {
    public enum Type { Local, Remote }

    /**
     * Defaults to a local identity; membership stays empty.
     */
    public Identity(String username)
    {
        m_UserName = getPrefix(Type.Local) + username;
    }

    public Identity(Type type, String username)
    {
        m_UserName = getPrefix(type) + username;
    }

    public Identity(Type type, String username, String[] membership)
    {
        m_UserName = getPrefix(type) + username;
        // A comma goes only before the second and later entries, so two names get one separator;
        // each name passes through Tokenizer.Escape with comma and backslash.
        for(String s : membership)
        {
            if (m_Membership.length() != 0) m_Membership.append(',');
            Tokenizer.Escape(s, ',', '\\', m_Membership); 
        }
    }

    public String getValue() { return m_UserName; }
    public String getMembership() { return m_Membership.toString(); }
    
    private String getPrefix(Type type)
    {
        switch(type)
        {
            case Local:  return "local://";
            case Remote: return "remote://";
        }
        // Reached only if the switch matches no case; a null type fails earlier with a
        // NullPointerException.
        throw new IllegalArgumentException("bad identity type");
    }

    private final String        m_UserName;
    private final StringBuffer  m_Membership = new StringBuffer();
}
