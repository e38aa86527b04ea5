/*
 * Client-side proxy for the remote service named "WsDirectoryConfiguration", which reads and
 * writes manual-authentication, LDAP and Winix directory settings. Each Get or Set call builds a
 * WsWIFFLEMessage whose first parameter is an operation name, passes it to the inherited Send, and
 * reads an int status as the first value of the response. The nested _wt types are the payloads:
 * each writes its fields in a fixed order in AddToMessage and reads them back in that same order
 * in GetFromMessage, so declaration order in those two methods is the wire layout. List payloads
 * write an int count before their elements. Failures come back as status codes, or as
 * RuntimeException when the controller's proxy-error flag is on.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEBoolean;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEPassword;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEUnsignedShort;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Both constructors pass the same service name to the superclass, so the two differ only in how
 * the remote end is located: through another proxy or through an object address.
 */
public class WsDirectoryConfigurationProxy extends WsWIFFLEServiceProxy {

    /**
     * Payload for GetManualAuth and SetManualAuth: one boolean and two wide strings, always sent
     * and read in the order useManualAuth, defaultDomain, defaultDSType.
     */
    public static class ManualAuth_wt implements WsWIFFLECustomType {
        /**
         * Each wrapper is created up front, so the getters and GetFromMessage work on a new
         * instance without any null checks.
         */
        public WsWIFFLEBoolean     useManualAuth = new WsWIFFLEBoolean();
        public WsWIFFLEWideString  defaultDomain = new WsWIFFLEWideString();
        public WsWIFFLEWideString  defaultDSType = new WsWIFFLEWideString();

        public boolean             GetUseManualAuth() {
            return useManualAuth.getValue();
        }
        public void                SetUseManualAuth(boolean value) {
            useManualAuth.setValue(value);
        }
        public String              GetDefaultDomain() {
            return defaultDomain.getValue();
        }
        public void                SetDefaultDomain(String value) {
            defaultDomain.setValue(value);
        }
        public String              GetDefaultDSType() {
            return defaultDSType.getValue();
        }
        public void                SetDefaultDSType(String value) {
            defaultDSType.setValue(value);
        }

        /**
         * The write order here must match GetFromMessage below and the layout the service expects;
         * swapping two string fields would still parse but would put each value in the other's
         * place.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            useManualAuth.AddToMessage(message);
            defaultDomain.AddToMessage(message);
            defaultDSType.AddToMessage(message);
        }
        /**
         * Values are read into the existing wrappers in place, so the same object can be reused
         * across calls.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            useManualAuth.GetFromMessage(response);
            defaultDomain.GetFromMessage(response);
            defaultDSType.GetFromMessage(response);
        }
    }

    public WsDirectoryConfigurationProxy(WsConfigServiceProxy proxy) {
        super("WsDirectoryConfiguration", proxy);
    }

    public WsDirectoryConfigurationProxy(WsWIFFLEObjectAddress addr) {
        super("WsDirectoryConfiguration", addr);
    }

    /**
     * Returns the constant 4 for every instance, whichever constructor built it.
     */
    public int GetProxyVersion() {
        return 4;
    }

    /**
     * Payload for GetWinixConfig and SetWinixConfig: domain, username, password and server,
     * serialized in that order.
     */
    public static class WinixConfig_wt implements WsWIFFLECustomType {
        public WsWIFFLEWideString   adminDomain = new WsWIFFLEWideString();
        public WsWIFFLEWideString   adminUsername = new WsWIFFLEWideString();
        public WsWIFFLEPassword     adminPassword = new WsWIFFLEPassword();
        public WsWIFFLEWideString   winsServer = new WsWIFFLEWideString();

        public String               GetAdminDomain() {
            return adminDomain.getValue();
        }
        public void                 SetAdminDomain(String value) {
            adminDomain.setValue(value);
        }

        public String               GetAdminUsername() {
            return adminUsername.getValue();
        }
        public void                 SetAdminUsername(String value) {
            adminUsername.setValue(value);
        }

        /**
         * Unlike the string accessors, this returns the wrapper object itself, so changes the
         * caller makes to it are sent on the next AddToMessage.
         */
        public WsWIFFLEPassword     GetAdminPassword() {
            return adminPassword;
        }
        /**
         * The reference is replaced, not copied into the existing wrapper; passing null makes the
         * next AddToMessage or GetFromMessage throw NullPointerException, which the proxy methods
         * catch as a general Exception.
         */
        public void                 SetAdminPassword(WsWIFFLEPassword value) {
            adminPassword = value;
        }

        public String               GetWinsServer() {
            return winsServer.getValue();
        }
        public void                 SetWinsServer(String value) {
            winsServer.setValue(value);
        }

        /**
         * Four values go out in declared order; the password is written through its own wrapper's
         * AddToMessage, between the username and the server.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            adminDomain.AddToMessage(message);
            adminUsername.AddToMessage(message);
            adminPassword.AddToMessage(message);
            winsServer.AddToMessage(message);
        }

        /**
         * Reads the four values in the same order they were written; a response shorter than that
         * surfaces as an IOException or other exception from the wrapper reads.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            adminDomain.GetFromMessage(response);
            adminUsername.GetFromMessage(response);
            adminPassword.GetFromMessage(response);
            winsServer.GetFromMessage(response);
        }
    }
    /**
     * One named group entry: a name followed by an expression string, both wide strings.
     */
    public static class LdapGroup_wt implements WsWIFFLECustomType {
        public WsWIFFLEWideString name = new WsWIFFLEWideString();
        public WsWIFFLEWideString expression = new WsWIFFLEWideString();

        public String               GetName() {
            return name.getValue();
        }
        public void                 SetName(String value) {
            name.setValue(value);
        }
        public String               GetExpression() {
            return expression.getValue();
        }
        public void                 SetExpression(String value) {
            expression.setValue(value);
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            name.AddToMessage(message);
            expression.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            name.GetFromMessage(response);
            expression.GetFromMessage(response);
        }
    }
    /**
     * Raw Vector that is meant to hold only LdapGroup_wt elements; nothing checks this on insert,
     * so a wrong element type shows up as a ClassCastException in GetElementAt or AddToMessage.
     */
    public static class LdapGroupList_wt extends Vector implements WsWIFFLECustomType {
        /**
         * Index checks come from Vector.elementAt, which throws ArrayIndexOutOfBoundsException for
         * an index outside 0 to size()-1.
         */
        public LdapGroup_wt    GetElementAt(int i) {
            return (LdapGroup_wt)super.elementAt(i);
        }

        /**
         * Writes the element count first and then each group in list order. For two groups the
         * message gets 2, name1, expression1, name2, expression2; an empty list writes only 0.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            message.AddIntParameter(size());
            for (int i = 0; i < size(); i++) {
                LdapGroup_wt data = (LdapGroup_wt)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * The count read first decides how many groups follow; a zero or negative count reads
         * nothing further. New elements are appended, so reading into a list that already holds
         * entries keeps the old ones ahead of the new.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            int s = response.GetIntParameter();
            for (int i = 0; i < s; i++) {
                LdapGroup_wt data = new LdapGroup_wt();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
        public LdapGroupList_wt() {}
        /**
         * Copies element references from v, not the groups themselves, so the new list and v share
         * the same LdapGroup_wt objects; any element of another type throws ClassCastException.
         */
        public LdapGroupList_wt(Vector v) {
            for (int i = 0; i < v.size(); i++) {
                LdapGroup_wt data = (LdapGroup_wt)v.elementAt(i);
                addElement(data);
            }
        }
    }
    /**
     * One directory forest connection: hostname, port, username, password and context, serialized
     * in that order.
     */
    public static class DirectoryForest_wt implements WsWIFFLECustomType {
        public WsWIFFLEWideString hostname = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedShort port = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString username = new WsWIFFLEWideString();
        public WsWIFFLEPassword password = new WsWIFFLEPassword();
        public WsWIFFLEWideString context = new WsWIFFLEWideString();

        public String           GetHostname() {
            return hostname.getValue();
        }
        public void             SetHostname(String value) {
            hostname.setValue(value);
        }
        /**
         * The port lives in an unsigned-short wrapper but is exposed as an int; any range handling
         * is left to WsWIFFLEUnsignedShort.
         */
        public int              GetPort() {
            return port.getValue();
        }
        public void             SetPort(int value) {
            port.setValue(value);
        }
        public String           GetUsername() {
            return username.getValue();
        }
        public void             SetUsername(String value) {
            username.setValue(value);
        }
        /**
         * Returns the live password wrapper, shared with the caller, as in WinixConfig_wt.
         */
        public WsWIFFLEPassword GetPassword() {
            return password;
        }
        /**
         * Replaces the wrapper reference; a null value fails later, when the forest is serialized
         * or filled.
         */
        public void             SetPassword(WsWIFFLEPassword value) {
            password = value;
        }
        public String           GetContext() {
            return context.getValue();
        }
        public void             SetContext(String value) {
            context.setValue(value);
        }

        /**
         * The five values go out in declared order, with the port written as an unsigned short
         * between the two strings.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            hostname.AddToMessage(message);
            port.AddToMessage(message);
            username.AddToMessage(message);
            password.AddToMessage(message);
            context.AddToMessage(message);
        }

        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            hostname.GetFromMessage(response);
            port.GetFromMessage(response);
            username.GetFromMessage(response);
            password.GetFromMessage(response);
            context.GetFromMessage(response);
        }
    }
    /**
     * Same count-then-elements layout as LdapGroupList_wt, holding DirectoryForest_wt entries.
     */
    public static class DirectoryForestList_wt extends Vector implements WsWIFFLECustomType {
        public DirectoryForest_wt    GetElementAt(int i) {
            return (DirectoryForest_wt)super.elementAt(i);
        }

        /**
         * For one forest the message gets 1 followed by that forest's five values; an empty list
         * writes only 0.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            message.AddIntParameter(size());
            for (int i = 0; i < size(); i++) {
                DirectoryForest_wt data = (DirectoryForest_wt)elementAt(i);
                data.AddToMessage(message);
            }
        }

        /**
         * Appends as many forests as the leading count says, each read field by field in
         * DirectoryForest_wt order.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            int s = response.GetIntParameter();
            for (int i = 0; i < s; i++) {
                DirectoryForest_wt data = new DirectoryForest_wt();
                data.GetFromMessage(response);
                addElement(data);
            }
        }
        public DirectoryForestList_wt() {}
        /**
         * Shallow copy of v: each element must be a DirectoryForest_wt or the cast throws, and the
         * forest objects are shared with v.
         */
        public DirectoryForestList_wt(Vector v) {
            for (int i = 0; i < v.size(); i++) {
                DirectoryForest_wt data = (DirectoryForest_wt)v.elementAt(i);
                addElement(data);
            }
        }
    }
    /**
     * Payload for GetLdap and SetLdap. On the wire it is the directory type, then the forest list
     * with its count, then the group list with its count, then the filter and attribute strings,
     * the flag fields and the key and password settings, in declared order.
     */
    public static class LdapConfig_wt implements WsWIFFLECustomType {
        public WsWIFFLEWideString directoryType = new WsWIFFLEWideString();
        /**
         * Both lists start empty and are held by reference; SetForests and SetGroups swap in the
         * caller's list object rather than copying it.
         */
        public DirectoryForestList_wt forests = new DirectoryForestList_wt();
        public LdapGroupList_wt groups = new LdapGroupList_wt();
        /**
         * This and the other on/off settings (useSSL, checkServerCert, useClientAuth) are unsigned
         * shorts exposed as int, unlike the boolean in ManualAuth_wt.
         */
        public WsWIFFLEUnsignedShort useCustomFilters = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString domainFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString userFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString uidAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString firstnameAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString lastnameAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString groupFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString groupAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString usergroupsFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString workstationFilter = new WsWIFFLEWideString();
        public WsWIFFLEWideString workstationAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString memberOfAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString mailAttr = new WsWIFFLEWideString();
        public WsWIFFLEWideString objectGUIDAttr = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedShort useSSL = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString certDb = new WsWIFFLEWideString();
        public WsWIFFLEUnsignedShort checkServerCert = new WsWIFFLEUnsignedShort();
        public WsWIFFLEUnsignedShort useClientAuth = new WsWIFFLEUnsignedShort();
        public WsWIFFLEWideString keyDb = new WsWIFFLEWideString();
        public WsWIFFLEWideString keyName = new WsWIFFLEWideString();
        public WsWIFFLEPassword password = new WsWIFFLEPassword();
        public WsWIFFLEUnsignedShort charSet = new WsWIFFLEUnsignedShort();

        public String GetDirectoryType() {
            return directoryType.getValue();
        }
        public void SetDirectoryType(String value) {
            directoryType.setValue(value);
        }
        /**
         * Returns the live list, so a caller can add or remove forests in place and the change is
         * sent by the next AddToMessage.
         */
        public DirectoryForestList_wt GetForests() {
            return forests;
        }
        public void SetForests(DirectoryForestList_wt value) {
            forests = value;
        }
        public LdapGroupList_wt GetGroups() {
            return groups;
        }
        public void SetGroups(LdapGroupList_wt value) {
            groups = value;
        }
        public int GetUseCustomFilters() {
            return useCustomFilters.getValue();
        }
        public void SetUseCustomFilters(int value) {
            useCustomFilters.setValue(value);
        }
        public String GetDomainFilter() {
            return domainFilter.getValue();
        }
        public void SetDomainFilter(String value) {
            domainFilter.setValue(value);
        }
        public String GetUserFilter() {
            return userFilter.getValue();
        }
        public void SetUserFilter(String value) {
            userFilter.setValue(value);
        }
        public String GetUidAttr() {
            return uidAttr.getValue();
        }
        public void SetUidAttr(String value) {
            uidAttr.setValue(value);
        }
        public String GetFirstnameAttr() {
            return firstnameAttr.getValue();
        }
        public void SetFirstnameAttr(String value) {
            firstnameAttr.setValue(value);
        }
        public String GetLastnameAttr() {
            return lastnameAttr.getValue();
        }
        public void SetLastnameAttr(String value) {
            lastnameAttr.setValue(value);
        }
        public String GetGroupFilter() {
            return groupFilter.getValue();
        }
        public void SetGroupFilter(String value) {
            groupFilter.setValue(value);
        }
        public String GetGroupAttr() {
            return groupAttr.getValue();
        }
        public void SetGroupAttr(String value) {
            groupAttr.setValue(value);
        }
        public String GetUsergroupsFilter() {
            return usergroupsFilter.getValue();
        }
        public void SetUsergroupsFilter(String value) {
            usergroupsFilter.setValue(value);
        }
        public String GetWorkstationFilter() {
            return workstationFilter.getValue();
        }
        public void SetWorkstationFilter(String value) {
            workstationFilter.setValue(value);
        }
        public String GetWorkstationAttr() {
            return workstationAttr.getValue();
        }
        public void SetWorkstationAttr(String value) {
            workstationAttr.setValue(value);
        }
        public String GetMemberOfAttr() {
            return memberOfAttr.getValue();
        }
        public void SetMemberOfAttr(String value) {
            memberOfAttr.setValue(value);
        }
        public String GetMailAttr() {
            return mailAttr.getValue();
        }
        public void SetMailAttr(String value) {
            mailAttr.setValue(value);
        }
        public String GetObjectGUIDAttr() {
            return objectGUIDAttr.getValue();
        }
        public void SetObjectGUIDAttr(String value) {
            objectGUIDAttr.setValue(value);
        }
        public int GetUseSSL() {
            return useSSL.getValue();
        }
        public void SetUseSSL(int value) {
            useSSL.setValue(value);
        }
        public String GetCertDb() {
            return certDb.getValue();
        }
        public void SetCertDb(String value) {
            certDb.setValue(value);
        }
        public int GetCheckServerCert() {
            return checkServerCert.getValue();
        }
        public void SetCheckServerCert(int value) {
            checkServerCert.setValue(value);
        }
        public int GetUseClientAuth() {
            return useClientAuth.getValue();
        }
        public void SetUseClientAuth(int value) {
            useClientAuth.setValue(value);
        }
        public String GetKeyDb() {
            return keyDb.getValue();
        }
        public void SetKeyDb(String value) {
            keyDb.setValue(value);
        }
        public String GetKeyName() {
            return keyName.getValue();
        }
        public void SetKeyName(String value) {
            keyName.setValue(value);
        }
        /**
         * Returns the shared password wrapper; a null set through SetPassword fails at
         * serialization time.
         */
        public WsWIFFLEPassword GetPassword() {
            return password;
        }
        public void SetPassword(WsWIFFLEPassword value) {
            password = value;
        }
        public int GetCharSet() {
            return charSet.getValue();
        }
        public void SetCharSet(int value) {
            charSet.setValue(value);
        }

        /**
         * The two lists sit between directoryType and useCustomFilters, each expanding to a count
         * and its elements, so every later field's position depends on how many forests and groups
         * precede it.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            directoryType.AddToMessage(message);
            forests.AddToMessage(message);
            groups.AddToMessage(message);
            useCustomFilters.AddToMessage(message);
            domainFilter.AddToMessage(message);
            userFilter.AddToMessage(message);
            uidAttr.AddToMessage(message);
            firstnameAttr.AddToMessage(message);
            lastnameAttr.AddToMessage(message);
            groupFilter.AddToMessage(message);
            groupAttr.AddToMessage(message);
            usergroupsFilter.AddToMessage(message);
            workstationFilter.AddToMessage(message);
            workstationAttr.AddToMessage(message);
            memberOfAttr.AddToMessage(message);
            mailAttr.AddToMessage(message);
            objectGUIDAttr.AddToMessage(message);
            useSSL.AddToMessage(message);
            certDb.AddToMessage(message);
            checkServerCert.AddToMessage(message);
            useClientAuth.AddToMessage(message);
            keyDb.AddToMessage(message);
            keyName.AddToMessage(message);
            password.AddToMessage(message);
            charSet.AddToMessage(message);
        }

        /**
         * Reads the same order back; because both list reads append, calling this twice on one
         * object leaves each forest and group in the lists twice.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            directoryType.GetFromMessage(response);
            forests.GetFromMessage(response);
            groups.GetFromMessage(response);
            useCustomFilters.GetFromMessage(response);
            domainFilter.GetFromMessage(response);
            userFilter.GetFromMessage(response);
            uidAttr.GetFromMessage(response);
            firstnameAttr.GetFromMessage(response);
            lastnameAttr.GetFromMessage(response);
            groupFilter.GetFromMessage(response);
            groupAttr.GetFromMessage(response);
            usergroupsFilter.GetFromMessage(response);
            workstationFilter.GetFromMessage(response);
            workstationAttr.GetFromMessage(response);
            memberOfAttr.GetFromMessage(response);
            mailAttr.GetFromMessage(response);
            objectGUIDAttr.GetFromMessage(response);
            useSSL.GetFromMessage(response);
            certDb.GetFromMessage(response);
            checkServerCert.GetFromMessage(response);
            useClientAuth.GetFromMessage(response);
            keyDb.GetFromMessage(response);
            keyName.GetFromMessage(response);
            password.GetFromMessage(response);
            charSet.GetFromMessage(response);
        }
    }
    /**
     * Asks the service for the manual-authentication settings. The request carries only the
     * operation name; on success the fields after the status are read into data, otherwise data is
     * left untouched and the service's status is returned.
     */
    public int GetManualAuth(ManualAuth_wt data) {
        // The flag is read once, before the request, so it decides this call's error handling even
        // if it changes while the call is waiting on Send.
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetManualAuth1");
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            // If reading the payload fails partway, data may be partly filled and the general
            // catch returns WIFFLE_ERROR.
            if (error == WIFFLE_SUCCESS)
                data.GetFromMessage(response);

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            // An interrupt returns its own code and, unlike other failures, prints no stack trace.
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
    /**
     * Sends the manual-authentication settings: the operation name is followed by data's three
     * fields, and the result is only the status code, with nothing read back into data.
     */
    public int SetManualAuth(ManualAuth_wt data) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetManualAuth1");
            data.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
    /**
     * Fetches the full LDAP configuration into data; the forest and group lists in data are
     * appended to, not cleared, so pass a fresh LdapConfig_wt to get just the service's entries.
     */
    public int GetLdap(LdapConfig_wt data) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetLdap1");
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
                data.GetFromMessage(response);

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
    /**
     * Sends every LdapConfig_wt field, including both lists and the password, after the operation
     * name; the returned status is the only result.
     */
    public int SetLdap(LdapConfig_wt data) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetLdap1");
            data.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
    /**
     * Fetches the Winix settings into data on success; on any other status data keeps its previous
     * values.
     */
    public int GetWinixConfig(WinixConfig_wt data) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("GetWinixConfig1");
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS)
                data.GetFromMessage(response);

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
    /**
     * Sends the four Winix settings after the operation name and returns the service's status, or
     * WIFFLE_ERROR or WIFFLE_INTERRUPTED when the exchange itself fails and throwing is off.
     */
    public int SetWinixConfig(WinixConfig_wt data) {
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetWinixConfig1");
            data.AddToMessage(message);
            WsWIFFLEMessage response = Send(message);
            int error = response.GetIntParameter();
            if (error == WIFFLE_SUCCESS) {
            }

            return error;
        } catch ( InterruptedException ie) {
            if( throwErrors ) {
                throw new RuntimeException( ie );
            }
            return  WIFFLE_INTERRUPTED;
        } catch (Exception e) {
            if( throwErrors ) {
                throw new RuntimeException( e );
            }
            e.printStackTrace();
            return WIFFLE_ERROR;
        }

    }
}
