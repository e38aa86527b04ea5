package com.welrizo.PolicyBroker.service;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.soap.SOAP11Constants;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.databinding.types.HexBinary;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.OutInAxisOperation;
import org.apache.axis2.wsdl.WSDLConstants;

/**
 * Client stub of the Policy Broker SOAP service, written by hand in the shape a WSDL would have
 * generated. The service has one operation, Call, that carries a method name and an XDR blob
 * and answers with an XDR blob; a server error comes back as a SOAP fault whose detail holds a
 * ServerException with an XDR blob.
 *
 * This class is the one definition of the envelope; a server must follow it. SOAP 1.1, HTTP
 * header SOAPAction: "urn:welrizo:PolicyBroker#Call", all elements in namespace NAMESPACE:
 * <pre>
 * request body:  &lt;Call&gt;&lt;method&gt;Logon&lt;/method&gt;&lt;input&gt;&lt;data&gt;hex&lt;/data&gt;&lt;/input&gt;&lt;/Call&gt;
 * reply body:    &lt;CallResponse&gt;&lt;result&gt;&lt;data&gt;hex&lt;/data&gt;&lt;/result&gt;&lt;/CallResponse&gt;
 * fault detail:  &lt;ServerException&gt;&lt;result&gt;&lt;data&gt;hex&lt;/data&gt;&lt;/result&gt;&lt;/ServerException&gt;
 * </pre>
 * hex is xsd:hexBinary (two hex digits per byte, empty for no bytes).
 */
public class PolicyBrokerStub extends org.apache.axis2.client.Stub
{
    /**
     * Every element of request, reply and fault detail lives in this namespace; lookups match it
     * exactly, so an unqualified element counts as missing.
     */
    public static final String NAMESPACE = "urn:welrizo:PolicyBroker";
    /**
     * Used only on outgoing elements; parsing goes by namespace, never by prefix.
     */
    public static final String PREFIX = "pb";
    public static final String SERVICE_NAME = "PolicyBroker";
    /** The operation name, and the name of the request element. */
    public static final String OPERATION = "Call";
    /**
     * Gives "urn:welrizo:PolicyBroker#Call", the action set on every call.
     */
    public static final String SOAP_ACTION = NAMESPACE + "#" + OPERATION;
    public static final String SOAP_VERSION_URI = SOAP11Constants.SOAP_ENVELOPE_NAMESPACE_URI;

    public static final String ELEM_CALL = OPERATION;
    public static final String ELEM_RESPONSE = "CallResponse";
    public static final String ELEM_SERVER_EXCEPTION = "ServerException";
    public static final String ELEM_METHOD = "method";
    public static final String ELEM_INPUT = "input";
    public static final String ELEM_RESULT = "result";
    public static final String ELEM_DATA = "data";

    public static final QName CALL_QNAME = new QName(NAMESPACE, ELEM_CALL);
    public static final QName RESPONSE_QNAME = new QName(NAMESPACE, ELEM_RESPONSE);
    public static final QName SERVER_EXCEPTION_QNAME = new QName(NAMESPACE, ELEM_SERVER_EXCEPTION);

    /**
     * @param targetEndpoint the service address, e.g. "https://host:55880"
     */
    public PolicyBrokerStub(String targetEndpoint) throws AxisFault
    {
        // The hash code suffix, in decimal, makes each stub's service name its own, e.g.
        // "PolicyBroker366712642".
        _service = new AxisService(SERVICE_NAME + this.hashCode());
        // Out-in: one request, and its reply is read back as the in message.
        AxisOperation op = new OutInAxisOperation();
        op.setName(CALL_QNAME);
        _service.addOperation(op);

        // No configuration context: each stub gets its own, so the transport sender a caller
        // installs in it serves this stub only.
        _serviceClient = new ServiceClient(null, _service);
        _serviceClient.getOptions().setTo(new EndpointReference(targetEndpoint));
        // SOAP 1.1; Call picks its SOAP factory from this URI.
        _serviceClient.getOptions().setSoapVersionURI(SOAP_VERSION_URI);
    }

    /**
     * Sends one Call and waits for its reply.
     * @throws ServerExceptionFaultException for a fault whose detail is a ServerException
     * @throws RemoteException (an AxisFault) for any other fault or transport failure
     */
    public Response Call(Call call) throws RemoteException, ServerExceptionFaultException
    {
        // A new operation client per call; its operation context holds this call's reply stream
        // for closeReply.
        OperationClient client = _serviceClient.createClient(CALL_QNAME);
        try
        {
            client.getOptions().setAction(SOAP_ACTION);

            SOAPFactory factory = getFactory(client.getOptions().getSoapVersionURI());
            SOAPEnvelope env = factory.getDefaultEnvelope();
            env.getBody().addChild(call.getOMElement(factory));

            MessageContext out = new MessageContext();
            out.setEnvelope(env);
            client.addMessageContext(out);
            // true blocks until the reply has arrived or the call has failed.
            client.execute(true);

            // A body not starting with CallResponse makes Response.parse throw an AxisFault
            // without detail, which the catch below rethrows unchanged.
            MessageContext in = client.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE);
            return Response.parse(in.getEnvelope().getBody().getFirstElement());
        }
        catch (AxisFault f)
        {
            OMElement detail = f.getDetail();
            // Only a detail whose root is ServerException in NAMESPACE becomes the checked
            // exception; any other fault goes out as the AxisFault it was, and so does a parse
            // failure of the detail.
            if (detail != null && SERVER_EXCEPTION_QNAME.equals(detail.getQName()))
            {
                // The original fault stays the cause, keeping its message and stack.
                ServerExceptionFaultException ex = new ServerExceptionFaultException(f.getMessage(), f);
                ex.setFaultMessage(ServerException.parse(detail));
                throw ex;
            }
            throw f;
        }
        finally
        {
            // The reply is read lazily from the connection; closing its stream once the reply
            // has been taken apart hands the connection back to the sender's pool.
            closeReply(client);
        }
    }

    /**
     * Runs after a fault too, when there may be no reply stream; anything that is not an
     * InputStream, null included, is left alone.
     */
    private static void closeReply(OperationClient client)
    {
        Object in = client.getOperationContext().getProperty(MessageContext.TRANSPORT_IN);
        if (in instanceof InputStream)
        {
            try
            {
                ((InputStream)in).close();
            }
            catch (IOException ex)
            {
                // the reply is already taken apart; a connection that fails to close is dropped
            }
        }
    }

    /**
     * Takes the first child of that name in NAMESPACE; a null parent or missing child fails with a
     * message such as "missing element data in {urn:welrizo:PolicyBroker}result".
     */
    private static OMElement child(OMElement parent, String name) throws AxisFault
    {
        OMElement ret = parent == null ? null : parent.getFirstChildWithName(new QName(NAMESPACE, name));
        if (ret == null)
            throw new AxisFault("missing element " + name + " in "
                    + (parent == null ? "empty body" : parent.getQName().toString()));
        return ret;
    }

    /**
     * Each element declares the namespace with prefix pb; a null parent gives a detached root
     * element.
     */
    private static OMElement element(OMFactory factory, String name, OMElement parent)
    {
        OMNamespace ns = factory.createOMNamespace(NAMESPACE, PREFIX);
        return parent == null ? factory.createOMElement(name, ns) : factory.createOMElement(name, ns, parent);
    }

    /**
     * xsd:hexBinary payload wrapper: &lt;data&gt;hex&lt;/data&gt;.
     */
    public static class ComplexType
    {
        private HexBinary m_Data;

        public HexBinary getData()
        {
            return m_Data;
        }

        public void setData(HexBinary data)
        {
            m_Data = data;
        }

        /** Adds this payload's data element under parent. */
        public void addTo(OMFactory factory, OMElement parent)
        {
            OMElement data = element(factory, ELEM_DATA, parent);
            // No payload is written as an empty data element, the form the envelope uses for no
            // bytes.
            data.setText(m_Data == null ? "" : m_Data.toString());
        }

        /** Reads the payload whose data element sits under the given element. */
        public static ComplexType parse(OMElement holder) throws AxisFault
        {
            ComplexType ret = new ComplexType();
            // Whitespace around the hex digits is trimmed before decoding.
            ret.setData(new HexBinary(child(holder, ELEM_DATA).getText().trim()));
            return ret;
        }
    }

    public static class Call
    {
        private String m_Method;
        private ComplexType m_Input;

        public String getMethod()
        {
            return m_Method;
        }

        public void setMethod(String method)
        {
            m_Method = method;
        }

        public ComplexType getInput()
        {
            return m_Input;
        }

        public void setInput(ComplexType input)
        {
            m_Input = input;
        }

        public OMElement getOMElement(OMFactory factory)
        {
            // Elements go out in the order method, then input, as in the envelope above; the input
            // must be set before this is called.
            OMElement ret = element(factory, ELEM_CALL, null);
            element(factory, ELEM_METHOD, ret).setText(m_Method);
            m_Input.addTo(factory, element(factory, ELEM_INPUT, ret));
            return ret;
        }

        public static Call parse(OMElement elem) throws AxisFault
        {
            // The root's name is checked here, unlike ServerException.parse.
            if (elem == null || !CALL_QNAME.equals(elem.getQName()))
                throw new AxisFault("expected " + CALL_QNAME);
            Call ret = new Call();
            ret.setMethod(child(elem, ELEM_METHOD).getText().trim());
            ret.setInput(ComplexType.parse(child(elem, ELEM_INPUT)));
            return ret;
        }
    }

    public static class Response
    {
        private ComplexType m_Result;

        public ComplexType getResult()
        {
            return m_Result;
        }

        public void setResult(ComplexType result)
        {
            m_Result = result;
        }

        public OMElement getOMElement(OMFactory factory)
        {
            OMElement ret = element(factory, ELEM_RESPONSE, null);
            // The result must be set before this is called.
            m_Result.addTo(factory, element(factory, ELEM_RESULT, ret));
            return ret;
        }

        public static Response parse(OMElement elem) throws AxisFault
        {
            // The root must be CallResponse in NAMESPACE, so a reply with another first element
            // fails here.
            if (elem == null || !RESPONSE_QNAME.equals(elem.getQName()))
                throw new AxisFault("expected " + RESPONSE_QNAME);
            Response ret = new Response();
            ret.setResult(ComplexType.parse(child(elem, ELEM_RESULT)));
            return ret;
        }
    }

    /**
     * The fault detail of a server error; its result holds the XDR error code.
     */
    public static class ServerException
    {
        private ComplexType m_Result;

        public ComplexType getResult()
        {
            return m_Result;
        }

        public void setResult(ComplexType result)
        {
            m_Result = result;
        }

        public OMElement getOMElement(OMFactory factory)
        {
            OMElement ret = element(factory, ELEM_SERVER_EXCEPTION, null);
            m_Result.addTo(factory, element(factory, ELEM_RESULT, ret));
            return ret;
        }

        /**
         * The element's own name is not checked; Call passes only a detail already matched against
         * SERVER_EXCEPTION_QNAME.
         */
        public static ServerException parse(OMElement elem) throws AxisFault
        {
            ServerException ret = new ServerException();
            ret.setResult(ComplexType.parse(child(elem, ELEM_RESULT)));
            return ret;
        }
    }
}
