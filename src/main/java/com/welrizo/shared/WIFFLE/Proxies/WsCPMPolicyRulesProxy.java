/*
 * Client proxy for the remote "WsCPMPolicyRules" service that reads or writes the full list of
 * rules of a policy in one round trip. A caller fills or passes a CPMPolicyRuleList_wt of
 * CPMPolicyRule_wt objects. SetPolicyRules writes the operation name, then the rule count, then
 * each rule's eleven wide strings. GetPolicyRules writes only the operation name, reads an int
 * status, and only on WIFFLE_SUCCESS appends the returned rules to the caller's list. Both methods
 * decide at call time, through WsWIFFLEController, whether failures are thrown or returned as
 * status codes.
 */
package com.welrizo.shared.WIFFLE.Proxies;

import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.types.WsWIFFLECustomType;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEWideString;

import java.io.IOException;
import java.util.Vector;

/**
 * Every remote call builds a new message whose first parameter is an operation name, sends it with
 * Send and reads an int status as the first value of the response.
 */
public class WsCPMPolicyRulesProxy extends WsWIFFLEServiceProxy {
    /**
     * This is a container for one rule in a policy.
     */
    public static class CPMPolicyRule_wt implements WsWIFFLECustomType {
        public WsWIFFLEWideString m_action = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_active = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_appSet = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_clientSet = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_comment = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_contains = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_log = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_networkAccess = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_networkLog = new WsWIFFLEWideString();
        public WsWIFFLEWideString m_portSet = new WsWIFFLEWideString();

        /**
         * Written and read last, after m_portSet, in both serialization methods. Moving it in one
         * method but not the other would shift every later value in the message.
         */
        public WsWIFFLEWideString m_firewallAccess = new WsWIFFLEWideString();

        public String GetM_action() {
            return m_action.getValue();
        }

        public void SetM_action(String m_action) {
            this.m_action.setValue(m_action);
        }

        public String GetM_active() {
            return m_active.getValue();
        }

        public void SetM_active(String m_active) {
            this.m_active.setValue(m_active);
        }

        public String GetM_appSet() {
            return m_appSet.getValue();
        }

        public void SetM_appSet(String m_appSet) {
            this.m_appSet.setValue(m_appSet);
        }

        public String GetM_clientSet() {
            return m_clientSet.getValue();
        }

        public void SetM_clientSet(String m_clientSet) {
            this.m_clientSet.setValue(m_clientSet);
        }

        public String GetM_comment() {
            return m_comment.getValue();
        }

        public void SetM_comment(String m_comment) {
            this.m_comment.setValue(m_comment);
        }

        public String GetM_contains() {
            return m_contains.getValue();
        }

        public void SetM_contains(String m_contains) {
            this.m_contains.setValue(m_contains);
        }

        public String GetM_log() {
            return m_log.getValue();
        }

        public void SetM_log(String m_log) {
            this.m_log.setValue(m_log);
        }

        public String GetM_networkAccess() {
            return m_networkAccess.getValue();
        }

        public void SetM_networkAccess(String m_networkAccess) {
            this.m_networkAccess.setValue(m_networkAccess);
        }

        public String GetM_networkLog() {
            return m_networkLog.getValue();
        }

        public void SetM_networkLog(String m_networkLog) {
            this.m_networkLog.setValue(m_networkLog);
        }

        public String GetM_portSet() {
            return m_portSet.getValue();
        }

        public void SetM_portSet(String m_portSet) {
            this.m_portSet.setValue(m_portSet);
        }

        public String GetM_firewallAccess() {
            return m_firewallAccess.getValue();
        }

        public void SetM_firewallAccess(String m_firewallAccess) {
            this.m_firewallAccess.setValue(m_firewallAccess);
        }

        /**
         * Appends the eleven values by position only, with no names or separators added here.
         * GetFromMessage reads them back in this same order, so the two lists must change
         * together.
         */
        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            m_action.AddToMessage(message);
            m_active.AddToMessage(message);
            m_appSet.AddToMessage(message);
            m_clientSet.AddToMessage(message);
            m_comment.AddToMessage(message);
            m_contains.AddToMessage(message);
            m_log.AddToMessage(message);
            m_networkAccess.AddToMessage(message);
            m_networkLog.AddToMessage(message);
            m_portSet.AddToMessage(message);

            m_firewallAccess.AddToMessage(message);
        }

        /**
         * Overwrites each field from the next values in the response, in the order AddToMessage
         * writes them.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            m_action.GetFromMessage(response);
            m_active.GetFromMessage(response);
            m_appSet.GetFromMessage(response);
            m_clientSet.GetFromMessage(response);
            m_comment.GetFromMessage(response);
            m_contains.GetFromMessage(response);
            m_log.GetFromMessage(response);
            m_networkAccess.GetFromMessage(response);
            m_networkLog.GetFromMessage(response);
            m_portSet.GetFromMessage(response);

            m_firewallAccess.GetFromMessage(response);
        }
    }

    /**
     * Elements are expected to be CPMPolicyRule_wt. The inherited Vector methods accept any
     * object, but GetElementAt and AddToMessage cast each element and throw ClassCastException on
     * any other type.
     */
    public static class CPMPolicyRuleList_wt extends Vector implements WsWIFFLECustomType {
        public CPMPolicyRuleList_wt() {
            super();
        }

        /**
         * Copies references, not rules: the new list holds the same CPMPolicyRule_wt objects as v,
         * so edits made through either list show in both. An element of another type throws
         * ClassCastException partway through the copy.
         */
        public CPMPolicyRuleList_wt(Vector v) {
            int i;
            for (i = 0; i < v.size(); i++) {
                CPMPolicyRule_wt rule = (CPMPolicyRule_wt) v.elementAt(i);
                this.addElement(rule);
            }
        }

        public CPMPolicyRule_wt GetElementAt(int index) {
            CPMPolicyRule_wt e = (CPMPolicyRule_wt) super.elementAt(index);
            return e;
        }

        public void AddToMessage(WsWIFFLEMessage message) throws IOException {
            // Adds items so it can be sent back through
            // the service interfaces
            int count = size();
            // The count goes first so the reader knows how many rules follow. For example, two
            // rules give the int 2 followed by 22 wide strings, eleven per rule.
            message.AddIntParameter(count);
            int i;
            for (i = 0; i < count; i++) {

                // Gets the CPMPolicyRule_wt, and casts it right
                CPMPolicyRule_wt r = (CPMPolicyRule_wt) elementAt(i);
                r.AddToMessage(message);
            }
        }

        /**
         * Appends to whatever the list already holds rather than clearing it, so a reused list
         * ends up with the old and the new rules together. A count of zero or a negative count
         * adds nothing.
         */
        public void GetFromMessage(WsWIFFLEMessage response) throws IOException {
            // Reads the count, then appends each item
            // read from the response
            int count = response.GetIntParameter();
            int i;
            for (i = 0; i < count; i++) {
                // A new object per entry keeps each element distinct, so later reads do not
                // overwrite earlier rules.
                CPMPolicyRule_wt c = new CPMPolicyRule_wt();
                c.GetFromMessage(response);
                addElement(c);
            }
        }
    }

    public WsCPMPolicyRulesProxy(WsConfigServiceProxy proxy) {
        super("WsCPMPolicyRules", proxy);
    }

    /**
     * Constructs the proxy without a config service
     * by using WIFFLE.
     */
    public WsCPMPolicyRulesProxy(WsWIFFLEObjectAddress fullAddress) {
        super("WsCPMPolicyRules", fullAddress);
    }

    public int GetProxyVersion() {
        return 1;
    }

    /**
     * Synchronously obtains a list of the rules in this policy
     * and stores that data into the specified vector.
     */
    public int GetPolicyRules(CPMPolicyRuleList_wt outData) {
        // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

        // The flag is read once, before the try. When it is true, any failure escapes as an
        // unchecked RuntimeException wrapping the cause; otherwise the failure is reported through
        // the return value.
        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            // The request carries only the operation name. The response holds the int status and,
            // when that status is success, the rule count and the rules.
            message.AddStringParameter("GetPolicyRules1");

            // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            // outData is filled only on WIFFLE_SUCCESS and otherwise left as it was, so callers
            // must check the returned code before reading it.
            if(errorCode==WIFFLE_SUCCESS) {
                outData.GetFromMessage(response);
            }

            return errorCode;
        } catch(InterruptedException ie) {
            // InterruptedException must be caught before Exception, because the broader handler
            // placed first would make this one unreachable and the class would not compile. An
            // interrupt returns WIFFLE_INTERRUPTED without printing a stack trace.
            if(throwErrors) throw new RuntimeException(ie);      
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch(Exception e) {
            if(throwErrors) throw new RuntimeException(e);
            // Failures while reading the response, such as an IOException, are printed and
            // reported as WIFFLE_ERROR. By then outData may already hold some rules that were
            // appended before the failure.
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }

    /**
     * Synchronously stores a list of the rules in this policy.
     */
    public int SetPolicyRules(CPMPolicyRuleList_wt inData) {
        // see if we should throw errors
        boolean throwErrors = WsWIFFLEController.isThrowingProxyErrors();

        try {
            WsWIFFLEMessage message = new WsWIFFLEMessage();
            message.AddStringParameter("SetPolicyRules1");
            // The whole list is serialized before sending, so the service receives every rule in
            // one message. An empty list sends just a count of zero.
            inData.AddToMessage(message);

            // Sends the message and waits for the response
            WsWIFFLEMessage response = Send(message);

            // Parses the response
            int errorCode = response.GetIntParameter();
            if(errorCode==WIFFLE_SUCCESS) {
            }

            // Only the status is read back, and it is returned unchanged for the caller to
            // interpret.
            return errorCode;
        } catch(InterruptedException ie) {
            if(throwErrors) throw new RuntimeException(ie);      
            return WsWIFFLEServiceProxy.WIFFLE_INTERRUPTED;
        } catch(Exception e) {
            if(throwErrors) throw new RuntimeException(e);
            // A ClassCastException from a list element that is not a CPMPolicyRule_wt lands here
            // as WIFFLE_ERROR, raised before anything is sent.
            e.printStackTrace();
            return WsWIFFLEServiceProxy.WIFFLE_ERROR;
        }
    }
}
