/*
 * Runs WsConfigServiceProxy.GetData against a peer thread listening on a local socket. The peer
 * sends an encrypted random key and checks the plain key that comes back. It then loops over
 * framed requests, logging each tag and path, and replies with a status plus, for paths ending in
 * /Version, the stored bytes. The test checks both replies, closes the proxy and the shared
 * controller, and compares the peer's log with the expected order.
 */
package com.welrizo.shared.WIFFLE;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import com.welrizo.shared.WIFFLE.types.WsRandomKey;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEMessage;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;
import com.welrizo.shared.WIFFLE.types.WsWIFFLERawData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * A config-service call through the real controller and connection code, against a peer that
 * answers the connection challenge and serves GetData1 from one stored value.
 */
public class WsConfigServiceProxyCallTest
{
	/**
	 * The peer returns this for any path ending in /Version, and the test compares it byte for
	 * byte with what the proxy hands back.
	 */
	private static final byte[] STORED = {0, 0, 0, 2};

	@Test(timeout = 20000)
	public void getDataGoesOutAndItsReplyComesBack() throws Exception
	{
		// The proxy swaps a loopback address for the local host address, so the peer listens there.
		InetAddress host = InetAddress.getLocalHost();
		// Where getLocalHost is not a loopback address, the test is skipped rather than failed.
		assumeTrue(host.isLoopbackAddress());

		// The peer thread adds entries while the test thread later reads them, so the list must be
		// thread safe.
		List<String> received = new CopyOnWriteArrayList<String>();
		// Port 0 takes any free port, and a backlog of 1 is enough for the single connection that
		// the peer accepts.
		try (ServerSocket listener = new ServerSocket(0, 1, host))
		{
			Thread peer = new Thread(() -> serve(listener, received));
			// The thread is a daemon, so a peer still blocked on a read cannot keep the JVM alive.
			peer.setDaemon(true);
			peer.start();

			// The proxy timeout of 5000 ms stays well under the test's 20000 ms limit, so a lost
			// reply fails the call before the test times out.
			WsWIFFLEController.SetProxyTimeout(5000);
			WsConfigServiceProxy proxy = new WsConfigServiceProxy(
					new WsWIFFLEObjectAddress(host, listener.getLocalPort(), 0), false, false);
			try
			{
				WsWIFFLERawData value = new WsWIFFLERawData();
				assertEquals(0, proxy.GetData("/CommFramework/Services/WsConfigService/x/Version", value));
				assertArrayEquals(STORED, value.GetData());

				WsWIFFLERawData missing = new WsWIFFLERawData();
				// Any path not ending in /Version gets status 3 and no data, so the value object
				// stays empty.
				assertEquals(3, proxy.GetData("/nowhere", missing));
				assertNull(missing.GetData());
			}
			finally
			{
				// The peer logs each request before it replies, so by the time GetData returns,
				// that entry is already in received and no wait for the thread is needed.
				proxy.Disconnect();
				WsWIFFLEController.GetInstance().Close();
			}
			assertEquals(List.of("challenge ok", "GetData1 /CommFramework/Services/WsConfigService/x/Version", "GetData1 /nowhere"), received);
		}
	}

	private static void serve(ServerSocket listener, List<String> received)
	{
		try (Socket socket = listener.accept())
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			WsRandomKey challenge = new WsRandomKey();
			// A wrong answer is logged as challenge failed instead of throwing, so it shows up in
			// the final list comparison.
			out.writeInt(challenge.GetEncryptedKey());
			out.flush();
			received.add(in.readInt() == challenge.GetKey() ? "challenge ok" : "challenge failed");
			while (true)
			{
				// The length read next counts the 8 bytes of these two ints, so a length of 40
				// leaves a 32-byte body.
				in.readInt();
				byte[] body = new byte[in.readInt() - 8];
				in.readFully(body);
				WsWIFFLEMessage request = new WsWIFFLEMessage(body, body.length);
				// Parameters come out in the order they were added: a string tag, then the path as
				// a wide string.
				String tag = request.GetStringParameter();
				String path = request.GetWideStringParameter();
				received.add(tag + " " + path);

				WsWIFFLEMessage reply = new WsWIFFLEMessage();
				reply.SetMessageType(2);
				// Copying the request's message ID and sending the reply to its from-address makes
				// this the answer to that request.
				reply.SetMessageID(request.GetMessageID());
				reply.SetToAddress(request.GetFromAddress());
				if (path.endsWith("/Version"))
				{
					reply.AddIntParameter(0);
					reply.AddRawDataParameter(new WsWIFFLERawData(STORED));
				}
				else
				{
					reply.AddIntParameter(3);
				}
				out.write(reply.GetMessageBuffer());
				out.flush();
			}
		}
		catch (IOException e)
		{
			// the client closed the connection
		}
	}
}
