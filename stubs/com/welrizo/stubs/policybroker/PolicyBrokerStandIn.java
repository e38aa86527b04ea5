/*
 * Stand-in for the Policy Broker, the product server that keeps the policy object model (views,
 * versioned objects, changelists, users) and that the client library com.welrizo.PolicyBroker
 * reaches by SOAP over HTTPS with XDR bodies. It can't be had on this machine, so this small
 * HTTPS server takes its place: it follows the envelope of the project's own PolicyBrokerStub,
 * reads and writes XDR with the library's Common classes and keeps its data in memory
 * (BrokerStore).
 */
package com.welrizo.stubs.policybroker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.welrizo.PolicyBroker.Common.XDROutputStream;
import com.welrizo.PolicyBroker.service.PolicyBrokerStub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.stream.XMLInputFactory;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPFault;
import org.apache.axiom.soap.impl.builder.StAXSOAPModelBuilder;
import org.apache.axis2.databinding.types.HexBinary;

/**
 * Start: {@code java -cp <classes:deps> -Dpolicybroker.keystore=<file> -Dpolicybroker.keystore.password=<pw>
 * com.welrizo.stubs.policybroker.PolicyBrokerStandIn [port [user=password ...]]} (port default 55880,
 * 0 takes a free one). The keystore (PKCS12 or JKS, one key entry) holds the server's key and
 * certificate, e.g. made by {@code keytool -genkeypair -keyalg RSA -storetype PKCS12
 * -ext san=ip:127.0.0.1 ...}; the client is told to trust it with
 * {@code -Djavax.net.ssl.trustStore=<file>}. Each user=password argument seeds a local user; the
 * settings {@code policybroker.password.Welrizo} (the installer's account) and
 * {@code policybroker.password.WelrizoAdministrator} do the same for those two. Other setting:
 * {@code policybroker.address}, the address it listens on (default all).
 */
public class PolicyBrokerStandIn
{
	public static final int DEFAULT_PORT = 55880;
	/** The local users a fresh broker holds; their passwords can also come from settings. */
	public static final String[] SEEDED_USERS = { "Welrizo", "WelrizoAdministrator" };

	private static final Logger logger = Logger.getLogger(PolicyBrokerStandIn.class.getName());

	private final HttpsServer m_Server;
	private final ExecutorService m_Executor;
	private final BrokerStore m_Store;

	/**
	 * Starts listening at once.
	 * @param users the local users to seed, name to password
	 */
	public PolicyBrokerStandIn(InetSocketAddress address, KeyStore keystore, char[] key_password,
			Map<String, String> users) throws IOException, GeneralSecurityException
	{
		m_Store = new BrokerStore(users);

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keystore, key_password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		m_Server = HttpsServer.create(address, 0);
		m_Server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		m_Server.createContext("/", this::handle);
		m_Executor = Executors.newCachedThreadPool();
		m_Server.setExecutor(m_Executor);
		m_Server.start();
		logger.info("Policy Broker stand-in listening on " + m_Server.getAddress());
	}

	public int getPort()
	{
		return m_Server.getAddress().getPort();
	}

	public void stop()
	{
		m_Server.stop(0);
		m_Executor.shutdownNow();
	}

	/** One SOAP Call: the reply envelope, or a fault with HTTP 500. */
	private void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			if (!"POST".equals(exchange.getRequestMethod()))
			{
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			InputStream in = exchange.getRequestBody();
			if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")))
				in = new GZIPInputStream(in);
			byte[] request = in.readAllBytes();

			SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
			SOAPEnvelope reply;
			int status = 200;
			try
			{
				PolicyBrokerStub.Call call = PolicyBrokerStub.Call.parse(bodyOf(request));
				byte[] data = call.getInput().getData().getBytes();
				logger.fine(call.getMethod());
				byte[] result = m_Store.call(call.getMethod(), data == null ? new byte[0] : data);

				PolicyBrokerStub.ComplexType ct = new PolicyBrokerStub.ComplexType();
				ct.setData(new HexBinary(result));
				PolicyBrokerStub.Response response = new PolicyBrokerStub.Response();
				response.setResult(ct);
				reply = factory.getDefaultEnvelope();
				reply.getBody().addChild(response.getOMElement(factory));
			}
			catch (BrokerStore.Fault ex)
			{
				logger.log(Level.FINE, "server error " + ex.Code + ": " + ex.getMessage());
				reply = fault(factory, ex.getMessage(), ex.Code);
				status = 500;
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "request refused", ex);
				reply = fault(factory, String.valueOf(ex), 0);
				status = 500;
			}

			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			reply.serialize(buf);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(status, buf.size());
			try (OutputStream out = exchange.getResponseBody())
			{
				buf.writeTo(out);
			}
		}
		catch (Exception ex)
		{
			logger.log(Level.WARNING, "exchange failed", ex);
		}
		finally
		{
			exchange.close();
		}
	}

	private static OMElement bodyOf(byte[] request) throws Exception
	{
		StAXSOAPModelBuilder builder = new StAXSOAPModelBuilder(
				XMLInputFactory.newInstance().createXMLStreamReader(new ByteArrayInputStream(request)), null);
		return builder.getSOAPEnvelope().getBody().getFirstElement();
	}

	/**
	 * A SOAP 1.1 fault; with a code other than 0 its detail is the stub's ServerException holding
	 * the code as XDR.
	 */
	private static SOAPEnvelope fault(SOAPFactory factory, String message, int code) throws Exception
	{
		SOAPEnvelope env = factory.getDefaultEnvelope();
		SOAPFault fault = factory.createSOAPFault(env.getBody());
		factory.createSOAPFaultCode(fault).setText(env.getNamespace().getPrefix() + (code == 0 ? ":Client" : ":Server"));
		factory.createSOAPFaultReason(fault).setText(message);
		if (code != 0)
		{
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			new XDROutputStream(data).write(code);
			PolicyBrokerStub.ComplexType ct = new PolicyBrokerStub.ComplexType();
			ct.setData(new HexBinary(data.toByteArray()));
			PolicyBrokerStub.ServerException se = new PolicyBrokerStub.ServerException();
			se.setResult(ct);
			factory.createSOAPFaultDetail(fault).addDetailEntry(se.getOMElement(factory));
		}
		return env;
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Map<String, String> users = new LinkedHashMap<String, String>();
		for (String user : SEEDED_USERS)
			if (System.getProperty("policybroker.password." + user) != null)
				users.put(user, System.getProperty("policybroker.password." + user));
		for (int i = 1; i < args.length; ++i)
		{
			int eq = args[i].indexOf('=');
			if (eq < 0)
				throw new IllegalArgumentException("expected user=password: " + args[i]);
			users.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}

		String path = System.getProperty("policybroker.keystore");
		String store_password = System.getProperty("policybroker.keystore.password");
		if (path == null || store_password == null)
			throw new IllegalArgumentException("set policybroker.keystore and policybroker.keystore.password");
		KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream in = new FileInputStream(path))
		{
			keystore.load(in, store_password.toCharArray());
		}

		String address = System.getProperty("policybroker.address");
		InetSocketAddress bind = address == null ? new InetSocketAddress(port) : new InetSocketAddress(address, port);
		new PolicyBrokerStandIn(bind, keystore, store_password.toCharArray(), users);
	}
}
