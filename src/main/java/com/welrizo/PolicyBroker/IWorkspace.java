package com.welrizo.PolicyBroker;

import java.util.Date;

public interface IWorkspace extends IMustDestroy {
	
    // Start a new view.
    IView createView(int revision);
    
    // SUBSCRIBE to changes
    public interface INotify {
        void onException(Exception e);

        void onDataChange(ICollection<ChangeRecord> changes);
    }
    /**
     * true subscribes the target and false unsubscribes it; changes arrive through onDataChange
     * and errors through onException.
     */
    void subscribe(boolean val, INotify target);

    // ACL creation/read/update
    IAcl createAcl();
    IAcl getAclFor(IVersionedObject.ID obj);
    void setAclFor(IVersionedObject.ID obj, IAcl acl);
    void updateAclFor(IVersionedObject.ID obj, IAcl oldAcl, IAcl newAcl);
    
    // auditing methods
    int getAuditRecordsCount(Date from, Date to);
    /**
     * Paged read; offset and count page through the set that getAuditRecordsCount sizes for the
     * same dates.
     */
    ISequence<AuditRecord> getAuditRecords(Date from, Date to, int offset, int count);
    void audit(String action, String target);
    
    // return what user roles the current user belongs to
    ICollection<Integer> getMyUserRoles();
    IPropertyMap createPropertyMap();
    IPropertyMap getGlobals();
    void setGlobals(IPropertyMap map);

    int LatestView = 0;
}
