/*
 * Sends SOAP messages over HTTPS with commons-httpclient, posting to the target URL's path and
 * routing the connection through a fixed SSL protocol on the URL's host and port. send builds the
 * POST and hands it to doSend, which sets the entity, headers and timeout, runs the request, and
 * then either processes the reply or raises an AxisFault. When client reuse is requested,
 * getHttpClient caches a client backed by this sender's own connection manager, which stop shuts
 * down.
 */
package com.welrizo.PolicyBroker.PolicyDB.RemoteAdapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.i18n.Messages;
import org.apache.axis2.transport.http.SOAPOverHTTPSender;
import org.apache.axis2.util.JavaUtils;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpVersion;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

final class SOAPOverHTTPSSender extends SOAPOverHTTPSender
{
	void stop()
	{
        m_ConnectionManager.shutdown();
	}
	
	@Override
	public void send(
	        MessageContext msgContext, OMElement dataout, URL url,
	        String  soapActionString)
	            throws MalformedURLException, AxisFault, IOException {
	        HttpClient httpClient = getHttpClient(msgContext);
	        // The path is only a placeholder; doSend replaces it with the URL's path before the
	        // request runs.
	        PostMethod postMethod = new PostMethod("/");
	        doSend(msgContext, dataout, httpClient, postMethod, url, soapActionString);
	    }

    public void doSend(
            MessageContext msgContext, OMElement dataout,
            HttpClient httpClient, PostMethod postMethod, URL url,
            String  soapActionString)
            throws MalformedURLException, AxisFault, IOException {

        if (isAuthenticationEnabled(msgContext)) {
            postMethod.setDoAuthentication(true);
        }

        String charEncoding = (String) msgContext.getProperty("CHARACTER_SET_ENCODING");

        if (charEncoding == null) {
            // When the message context names no encoding, the request entity falls back to UTF-8.
            charEncoding = "UTF-8";
        }

        postMethod.setPath(url.getPath());

        // set the request entity
        postMethod.setRequestEntity(
                new AxisSOAPRequestEntity(dataout, chunked, msgContext,
                        charEncoding, soapActionString));

        //if it is not HTTP 1.0 then send using chunked
        if (!httpVersion.equals("HTTP/1.0") && chunked) {
            postMethod.setContentChunked(true);
        }

        // SOAP 1.1 requires the action header to be quoted
        if (msgContext.isSOAP11()) {        	
        	// An empty action still produces a header, holding a pair of double quotes.
        	if ("".equals(soapActionString)) {
        		postMethod.setRequestHeader("SOAPAction", "\"\"");	
        	} else {
	        	// Quotes are added only if absent: urn:op becomes "urn:op", while an already
	        	// quoted value passes through unchanged.
	        	soapActionString =
	                (soapActionString != null && (!soapActionString.startsWith("\"")))
	                    ? "\"" + soapActionString + "\""
	                    : soapActionString;
	        	postMethod.setRequestHeader("SOAPAction", soapActionString);	
        	}        	
        } 

        Object cookieString = msgContext.getProperty("Cookie");
        if(cookieString!=null){
        	// The cookie value from the message context goes out under the name axis_session, so a
        	// value abc is sent as axis_session=abc.
        	StringBuffer buffer = new StringBuffer();
        	buffer.append("axis_session");
        	buffer.append("=");
        	buffer.append(cookieString);
        	
        	postMethod.setRequestHeader("Cookie",buffer.toString());
        }

        // set the host header explicitly
        postMethod.setRequestHeader("Host", url.getHost());

        //to enable HTTP 1.0 with Keep-Alive
        if (httpVersion != null) {
            if (httpVersion.equals("HTTP/1.0")) {
                httpClient.getParams().setVersion(HttpVersion.HTTP_1_0);
            }else{
                // Any version other than HTTP/1.0 asks the server for an interim reply before the
                // body is sent.
                postMethod.setRequestHeader("Expect", "100-continue");
            }
        }

        //setting the time out
        long timeout = msgContext.getOptions().getTimeOutInMilliSeconds();
        // A zero timeout leaves the client's socket timeout unchanged rather than setting it to
        // zero.
        if(timeout!=0)
            httpClient.getParams().setSoTimeout((int) timeout);
        
        //execute the request
        executeMethod(httpClient, msgContext, url, postMethod);
        if (postMethod.getStatusCode() == 200) {

            processResponse(postMethod, msgContext);

        } else if(postMethod.getStatusCode() == 202) {
            processResponse(postMethod, msgContext);
        } else if (postMethod.getStatusCode() == 500) {
            Header contentTypeHeader = postMethod.getResponseHeader("Content-Type");
            String value = contentTypeHeader != null ? contentTypeHeader.getValue() : null;
            if (value != null && (value.indexOf("text/xml") >= 0 ||
                    value.indexOf("application/soap+xml") >= 0)) {
                processResponse(postMethod, msgContext);
            } else {
                throw new AxisFault(Messages.getMessage("transportError",
                        String.valueOf(postMethod.getStatusCode()),
                        postMethod.getResponseBodyAsString()));
            }
        } else {
            // Any other status, such as 404, fails with the status text and the Sender fault code.
            throw new AxisFault(Messages.getMessage("httpTransportError",
                    String.valueOf(postMethod.getStatusCode()),
                    postMethod.getStatusText()), "Sender");
        }

    }

	@Override protected HostConfiguration getHostConfiguration(HttpClient client, MessageContext msgCtx, URL targetURL) throws AxisFault
	{
        HostConfiguration ret = super.getHostConfiguration(client, msgCtx, targetURL);
        // substitute protocol by my own
        ret.setHost(targetURL.getHost(), targetURL.getPort(), s_Prot);
        return ret;
	}

	@Override protected HttpClient getHttpClient(MessageContext msgContext)
	    {
	        //Check for the REUSE_HTTP_CLIENT property before deciding not to reuse the client
	        Object reuse = msgContext.getOptions().getProperty("REUSE_HTTP_CLIENT");
            if (reuse != null && JavaUtils.isTrueExplicitly(reuse)) {
                //Check for a cached HTTP client in the configuration context before creating a new one
                HttpClient httpClient =
                    (HttpClient) msgContext.getConfigurationContext().
                            getProperty("CACHED_HTTP_CLIENT");
                // The cache is seeded only when nothing is stored under CACHED_HTTP_CLIENT; a
                // client that is already cached keeps whatever connection manager it was built
                // with.
                if (httpClient == null) {
                    httpClient = new HttpClient(m_ConnectionManager);
                    msgContext.getConfigurationContext().setProperty(
                            "CACHED_HTTP_CLIENT", httpClient);
                }
            }
            // code finds client which could work, if not - makes new
            return super.getHttpClient(msgContext);
	    }

	private MultiThreadedHttpConnectionManager m_ConnectionManager = new MultiThreadedHttpConnectionManager();

	/**
	 * Shared by every instance; it uses the default SSL socket factory and a default port of 443.
	 */
	static final Protocol s_Prot = 
		new Protocol("https", new SSLProtocolSocketFactory(), 443);
}
