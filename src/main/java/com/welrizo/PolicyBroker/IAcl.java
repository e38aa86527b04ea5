package com.welrizo.PolicyBroker;

/**
 * An access control list representing the rights to persistent objects.
 */
public interface IAcl
{
    /** Data classes for setting or querying ACLs */
    final class Rights implements Comparable<Rights>
    {
        public Rights()
        {
            m_Self = 0;
            m_Descendant = 0;
        }

        /**
         * Applies the same bit mask to the object itself and to its descendants.
         */
        public Rights(int both)
        {
            m_Self = both;
            m_Descendant = both;
        }

        public Rights(int self, int desc)
        {
            m_Self = self;
            m_Descendant = desc;
        }

        public int getSelf() { return m_Self; }

        public int getDescendant() { return m_Descendant; }

        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Rights rights = (Rights) o;

            if (m_Descendant != rights.m_Descendant) return false;
            if (m_Self != rights.m_Self) return false;

            return true;
        }

        /**
         * Combines both fields; equal Rights always produce equal hashes.
         */
        public int hashCode()
        {
            int result = m_Self;
            result = 29 * result + m_Descendant;
            return result;
        }

        public int compareTo(Rights rights)
        {
            // Orders by self rights first and uses descendant rights only to break ties.
            // Comparison is signed, so masks with the top bit set sort as negative.
            return (m_Self == rights.m_Self) ?
                    ((m_Descendant < rights.m_Descendant) ? -1 :
                     ((m_Descendant > rights.m_Descendant) ? 1 : 0)) :
                    ((m_Self < rights.m_Self) ? -1 : 1);
        }

        // Bit field masks:
        public static final int Read      = 0x40000000;
        public static final int Write     = 0x20000000;
        public static final int Delete    = 0x10000000;
        /**
         * Complement of UserMask: 0xFFFFFFE1 | 0x1E = 0xFFFFFFFF. Read, Write, Delete and
         * RealTimeUI fall inside this mask.
         */
        public static final int ReservedMask = 0xFFFFFFE1; // all bits outside UserMask

        /**
         * Covers PolicyUI through AuditingUI (0x2|0x4|0x8|0x10 = 0x1E); RealTimeUI (0x1) lies
         * outside it.
         */
        public static final int UserMask = 0x0000001E;
        public static final int RealTimeUI  = 0x00000001;
        public static final int PolicyUI    = 0x00000002;
        public static final int ReportingUI = 0x00000004;
        public static final int GlobalUI    = 0x00000008;
        public static final int AuditingUI  = 0x00000010;


        private final int             m_Self;
        private final int             m_Descendant;

    }

    /** Privilege bit masks. */
    final class Privileges
    {
        /**
         * Distinct single bits that combine with OR into the value passed to
         * IUserRole.setPrivileges.
         */
        public static final int AuditLog_Read = 0x00000001;
        public static final int AuditLog_Write = 0x00000002;
        public static final int Globals_Read = 0x00000004;
        public static final int Globals_Write = 0x00000008;
    }

    /**
     * Adds or updates an entry in this ACL. 
     */
    void insert(IUserRole.ID userRole, Rights rights);

    /**
     * Removes an entry from this ACL.
     */
    void erase(IUserRole.ID userRole);
 
    /**
     * @return the rights associated with the named user role
     */
    Rights get(IUserRole.ID userRole);    

    /**
     * Provides access to the IDs and rights stored in this ACL
     */
    IMap<IUserRole.ID, Rights> getMap();
 }
