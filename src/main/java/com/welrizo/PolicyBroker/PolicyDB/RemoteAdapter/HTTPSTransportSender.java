package com.welrizo.PolicyBroker.PolicyDB.RemoteAdapter;

import java.io.IOException;
import java.net.URL;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMOutputFormat;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.transport.http.CommonsHTTPTransportSender;
import org.apache.axis2.util.JavaUtils;

/**
 * The https transport sender a proxy installs in its stub's configuration: sends every message
 * through one SOAPOverHTTPSSender of its own, so the proxy's connections live in that sender's
 * connection manager and stop() closes them.
 */
final class HTTPSTransportSender extends CommonsHTTPTransportSender
{
	/**
	 * Created with this transport sender and used for every message it sends, so its connections
	 * all belong to one connection manager.
	 */
	private final SOAPOverHTTPSSender m_Sender = new SOAPOverHTTPSSender();

	@Override
	public void stop()
	{
		// Stops only this instance's sender, closing the connections it holds.
		m_Sender.stop();
	}

	@Override
	public void writeMessageWithCommons(MessageContext msgContext, EndpointReference toEPR,
			OMElement dataout, OMOutputFormat format) throws AxisFault
	{
		try
		{
			// A malformed address raises MalformedURLException, an IOException, so it too leaves
			// as an AxisFault.
			URL url = new URL(toEPR.getAddress());
			String soapAction = msgContext.getSoapAction();
			// A missing SOAP action is sent as an empty one.
			if (soapAction == null)
				soapAction = "";
			// The sender is set up again for each message because it is shared by all of them;
			// only an explicit true in the message's __CHUNKED__ property turns chunking on.
			m_Sender.setChunked(JavaUtils.isTrueExplicitly(msgContext.getProperty("__CHUNKED__")));
			m_Sender.setHttpVersion(httpVersion);
			m_Sender.setFormat(format);
			m_Sender.send(msgContext, dataout, url, soapAction);
		}
		catch (IOException ex)
		{
			// AxisFault is itself an IOException and passes through unchanged.
			throw AxisFault.makeFault(ex);
		}
	}
}
