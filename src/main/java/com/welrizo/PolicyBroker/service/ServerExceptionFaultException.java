/*
 * Checked exception that can carry a PolicyBrokerStub.ServerException fault payload alongside the
 * usual message and cause; the payload is attached after construction through setFaultMessage and
 * stays null until then.
 */
package com.welrizo.PolicyBroker.service;

public class ServerExceptionFaultException extends Exception{
    
    private PolicyBrokerStub.ServerException faultMessage;

    public ServerExceptionFaultException() {
        super("ServerExceptionFaultException");
    }

    public ServerExceptionFaultException(java.lang.String s) {
       super(s);
    }

    public ServerExceptionFaultException(java.lang.String s, java.lang.Throwable ex) {
      super(s, ex);
    }

    public void setFaultMessage(PolicyBrokerStub.ServerException msg){
       faultMessage = msg;
    }

    public PolicyBrokerStub.ServerException getFaultMessage(){
       return faultMessage;
    }
}
