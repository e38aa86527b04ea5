package com.welrizo.PolicyBroker;

public interface ChangeRecord {

    public enum Type {
        Added(1),
        Edited(2),
        Deleted(3);

        public int getValue()
        {
            return m_Value;
        }

        public String toString() {
            if (this == Type.Added)
                return "Added";
            else if (this == Type.Edited)
                return  "Edited";
            else
                return "Deleted";
            

        }

        private Type(int val) {
            m_Value = val;
        }

        private final int m_Value;
    }

    /** @return the type of change. */
    public Type getType();

    /** @return the ID of  the view where the change took place. */
    public IView.ID getViewID();

    /** @return the ID of the changed object. */
    public IVersionedObject.ID getObjectID();

}
