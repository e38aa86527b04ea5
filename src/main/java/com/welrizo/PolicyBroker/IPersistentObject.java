/*
 * Persistent objects carry an ID that pairs a short type code with an int value; IDs compare, hash
 * and print by both parts.
 */
package com.welrizo.PolicyBroker;

public interface IPersistentObject {

    /**
     * A permanent identifier made of an object type and a value.
     */
    class ID implements Comparable<ID> {
        public final short getType() { return m_Type; }
        public final int getValue() { return m_ID; }

        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ID id = (ID)o;

            return m_ID == id.m_ID && m_Type == id.m_Type;
        }

        public int hashCode()
        {
            // Hash is 29 times the type plus the value, e.g. type 2 and value 5 give 63.
            int result = (int)m_Type;
            result = 29 * result + m_ID;
            return result;
        }

        public int compareTo(ID o)
        {
            if (this == o) return 0;
            if (o == null) throw new ClassCastException("object is not an ID");

            // Orders by type first, then by value; e.g. {2,5} sorts before {3,1} because 2 minus 3
            // is negative.
            if (m_Type != o.m_Type)
                return m_Type - o.m_Type;

            return m_ID - o.m_ID;
        }

        public String toString()
        {
            return "ID{" + Short.toString(m_Type) + "," + Integer.toString(m_ID) + "}";
        }

        /**
         * Protected so only subclasses create IDs, each supplying its own type code.
         */
        protected ID(short type, int id)
        {
            m_Type = type;
            m_ID = id;
        }

        /**
         * Type 0 and value 0 mark the absence of an object.
         */
        public static final ID NONE = new ID((short) 0, 0);

        private short m_Type;
        private int m_ID;

    }

    public ID getID();

}
