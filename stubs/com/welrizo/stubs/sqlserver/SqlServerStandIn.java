/*
 * Stand-in for Microsoft SQL Server, the log database server the engine checks through jTDS
 * (DBConfigUtil, DBUtilVerify, DBQuery). It can't be had on this machine, so this small TDS server
 * takes its place: it reads and writes the TDS 7.0/7.1 packets itself, checks the LOGIN7 user and
 * password against the logins it is given, and answers the SQL batches the engine's path sends
 * (jTDS's own first batch, SELECT @@VERSION, USE) from its own state: its version string, its logins
 * and its databases. Anything else is answered with an error.
 */
package com.welrizo.stubs.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start: {@code java -cp <classes:deps> com.welrizo.stubs.sqlserver.SqlServerStandIn [port [user=password ...]]}
 * (port default 1433, where DBQuery dials; 0 takes a free one). Each user=password argument is a SQL
 * login; the settings {@code sqlserver.password.<user>} do the same. Other settings:
 * {@code sqlserver.version}, the text of @@VERSION (its "8.00.2039"-style number is also the version
 * the login acknowledgement reports), and {@code sqlserver.address}, the address it listens on
 * (default the loopback address). It holds the system databases master, model, msdb and tempdb.
 */
public class SqlServerStandIn
{
	public static final int DEFAULT_PORT = 1433;
	public static final String DEFAULT_VERSION = "Microsoft SQL Server 2000 - 8.00.2039 (Intel X86) \n"
			+ "\tMay  3 2005 23:18:38 \n\tCopyright (c) 1988-2003 Microsoft Corporation\n"
			+ "\tStandard Edition on Windows NT 5.2 (Build 3790: Service Pack 2)\n";

	/** SQL Server error numbers the stand-in answers with. */
	public static final int LOGIN_FAILED = 18456;
	public static final int CANNOT_OPEN_DATABASE = 4060;
	public static final int DATABASE_NOT_FOUND = 911;
	public static final int UNDECLARED_VARIABLE = 137;
	public static final int NOT_SERVED = 50000;

	// packet types
	private static final int SQL_BATCH = 0x01;
	private static final int RPC = 0x03;
	private static final int REPLY = 0x04;
	private static final int ATTENTION = 0x06;
	private static final int LOGIN7 = 0x10;

	// tokens
	private static final int COLMETADATA = 0x81;
	private static final int ERROR = 0xAA;
	private static final int INFO = 0xAB;
	private static final int LOGINACK = 0xAD;
	private static final int ROW = 0xD1;
	private static final int ENVCHANGE = 0xE3;
	private static final int DONE = 0xFD;

	// DONE status bits
	private static final int DONE_MORE = 0x01;
	private static final int DONE_ERROR = 0x02;
	private static final int DONE_COUNT = 0x10;
	private static final int DONE_ATTN = 0x20;

	// data types
	private static final int INT1 = 0x30;
	private static final int NVARCHAR = 0xE7;

	/** SQL_Latin1_General_CP1_CI_AS: LCID 1033, case-insensitive, sort order 52. */
	private static final byte[] COLLATION = { 0x09, 0x04, (byte) 0xD0, 0x00, 0x34 };
	private static final int MAX_PRECISION = 38;
	private static final int DEFAULT_PACKET_SIZE = 4096;

	private static final Pattern SELECT_VARIABLE = Pattern.compile("(?i)SELECT\\s+@@(\\w+)(?:\\s+AS\\s+\\[?(\\w+)\\]?)?");
	private static final Pattern USE = Pattern.compile("(?i)USE\\s+\\[?([^\\]]+)\\]?");
	private static final Pattern SET = Pattern.compile("(?i)SET\\s+\\w.*");
	private static final Pattern VERSION_NUMBER = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");

	private static final Logger logger = Logger.getLogger(SqlServerStandIn.class.getName());

	private final ServerSocket m_socket;
	private final Map<String, String> m_logins = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
	private final Set<String> m_databases = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
	private final String m_version;
	private final Set<Socket> m_clients = ConcurrentHashMap.newKeySet();
	private final AtomicInteger m_nextSpid = new AtomicInteger(51);

	/**
	 * Binds the port; nothing is served until start().
	 * @param logins the SQL logins, name to password
	 * @param version the text of @@VERSION
	 */
	public SqlServerStandIn(InetAddress address, int port, Map<String, String> logins, String version) throws IOException
	{
		m_logins.putAll(logins);
		m_databases.addAll(Arrays.asList("master", "model", "msdb", "tempdb"));
		m_version = version;
		m_socket = new ServerSocket(port, 50, address);
	}

	public int getPort()
	{
		return m_socket.getLocalPort();
	}

	/** Accepts clients on a daemon thread, one thread a connection. */
	public void start()
	{
		Thread acceptor = new Thread(() -> {
			while (!m_socket.isClosed()) {
				try {
					Socket client = m_socket.accept();
					m_clients.add(client);
					Thread session = new Thread(() -> serve(client), "sqlserver-session");
					session.setDaemon(true);
					session.start();
				}
				catch (IOException e) {
					if (!m_socket.isClosed())
						logger.log(Level.WARNING, "accept failed", e);
				}
			}
		}, "sqlserver-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void stop() throws IOException
	{
		m_socket.close();
		for (Socket client : m_clients) {
			client.close();
		}
	}

	/** One connection's state: the login, the current database and the negotiated packet size. */
	private class Session
	{
		final Socket socket;
		final DataInputStream in;
		final OutputStream out;
		final int spid = m_nextSpid.getAndIncrement();
		int packetId = 1;
		int packetSize = DEFAULT_PACKET_SIZE;
		boolean tds71;
		String user;
		String database;

		Session(Socket socket) throws IOException
		{
			this.socket = socket;
			in = new DataInputStream(socket.getInputStream());
			out = socket.getOutputStream();
		}
	}

	private void serve(Socket client)
	{
		try (Socket socket = client) {
			Session session = new Session(socket);
			while (true) {
				int type = session.in.read();
				if (type < 0)
					break;
				byte[] message = readMessage(session, type);
				Tokens reply = new Tokens();
				if (type == LOGIN7) {
					login(session, message, reply);
				}
				else if (session.user == null) {
					logger.warning("request of type " + type + " before login; closing");
					break;
				}
				else if (type == SQL_BATCH) {
					batch(session, new String(message, StandardCharsets.UTF_16LE), reply);
				}
				else if (type == ATTENTION) {
					reply.done(DONE_ATTN, 0, 0);
				}
				else {
					// RPC requests, which SQL Server executes, get error 50000 from this stub.
					logger.info("request of type " + type + (type == RPC ? " (RPC)" : "") + " is not served");
					reply.error(NOT_SERVED, 16, "The SQL Server stand-in does not serve requests of type " + type + ".");
					reply.done(DONE_ERROR, 0, 0);
				}
				send(session, reply.toByteArray());
			}
		}
		catch (EOFException e) {
			// the client went away mid-packet
		}
		catch (IOException e) {
			if (!m_socket.isClosed())
				logger.log(Level.FINE, "session ended", e);
		}
		finally {
			m_clients.remove(client);
		}
	}

	/** Reads the packets of one message (up to the one marked end of message), the first type byte already read. */
	private static byte[] readMessage(Session session, int type) throws IOException
	{
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		while (true) {
			int status = session.in.readUnsignedByte();
			int length = session.in.readUnsignedShort();
			session.in.readFully(new byte[4]); // spid, packet id, window
			byte[] data = new byte[length - 8];
			session.in.readFully(data);
			message.write(data, 0, data.length);
			if ((status & 0x01) != 0)
				return message.toByteArray();
			if (session.in.readUnsignedByte() != type)
				throw new IOException("packet type changed inside a message");
		}
	}

	/** Writes the reply as tabular result packets no larger than the session's packet size. */
	private static void send(Session session, byte[] reply) throws IOException
	{
		int max = session.packetSize - 8;
		int offset = 0;
		do {
			int length = Math.min(max, reply.length - offset);
			boolean last = offset + length == reply.length;
			ByteBuffer packet = ByteBuffer.allocate(length + 8);
			packet.put((byte) REPLY).put((byte) (last ? 0x01 : 0x00)).putShort((short) (length + 8));
			packet.putShort((short) session.spid).put((byte) session.packetId++).put((byte) 0);
			packet.put(reply, offset, length);
			session.out.write(packet.array());
			offset += length;
		} while (offset < reply.length);
		session.out.flush();
	}

	/**
	 * LOGIN7: the fixed part, then offset/length pairs (in characters, from the start of the
	 * record) of host, user, password, application, server, -, library, language and database.
	 */
	private void login(Session session, byte[] record, Tokens reply)
	{
		ByteBuffer login = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
		session.tds71 = login.getInt(4) != 0x70000000;
		int packetSize = login.getInt(8);
		String user = loginString(login, 40);
		String password = unscramble(login, 44);
		String database = loginString(login, 68);
		if (database.isEmpty())
			database = "master";
		logger.info("login of '" + user + "' to database '" + database + "' from " + loginString(login, 48));

		String expected = m_logins.get(user);
		if (expected == null || !expected.equals(password)) {
			reply.error(LOGIN_FAILED, 14, "Login failed for user '" + user + "'.");
			reply.done(DONE_ERROR, 0, 0);
			return;
		}
		if (!m_databases.contains(database)) {
			reply.error(CANNOT_OPEN_DATABASE, 11, "Cannot open database \"" + database + "\" requested by the login. The login failed.");
			reply.done(DONE_ERROR, 0, 0);
			return;
		}
		session.user = user;
		session.database = database;
		if (packetSize >= 512 && packetSize <= 32767)
			session.packetSize = packetSize;

		reply.envChange(1, database, "master");
		if (session.tds71)
			reply.collation();
		// The language is always us_english, whatever language the login record asks for, unlike
		// SQL Server.
		reply.envChange(2, "us_english", "");
		reply.loginAck(session.tds71, m_version);
		reply.envChange(4, String.valueOf(session.packetSize), String.valueOf(session.packetSize));
		reply.done(0, 0, 0);
	}

	private static String loginString(ByteBuffer login, int at)
	{
		int offset = login.getShort(at) & 0xFFFF;
		int length = login.getShort(at + 2) & 0xFFFF;
		return new String(login.array(), offset, length * 2, StandardCharsets.UTF_16LE);
	}

	/** LOGIN7 passwords have each byte's nibbles swapped and XORed with 0xA5. */
	private static String unscramble(ByteBuffer login, int at)
	{
		int offset = login.getShort(at) & 0xFFFF;
		byte[] clear = Arrays.copyOfRange(login.array(), offset, offset + (login.getShort(at + 2) & 0xFFFF) * 2);
		for (int i = 0; i < clear.length; i++) {
			int b = (clear[i] ^ 0xA5) & 0xFF;
			clear[i] = (byte) ((b << 4) | (b >> 4));
		}
		return new String(clear, StandardCharsets.UTF_16LE);
	}

	/** Runs a batch statement by statement; a failed statement does not stop the ones after it. */
	private void batch(Session session, String sql, Tokens reply)
	{
		logger.info("batch from '" + session.user + "' in " + session.database + ": " + sql.replaceAll("\\s+", " ").trim());
		// This stub splits statements at line breaks and semicolons instead of parsing T-SQL as
		// SQL Server does, so a statement spanning lines, or a semicolon inside a string literal,
		// is cut apart.
		String[] statements = Arrays.stream(sql.split("[\\r\\n;]+")).map(String::trim).filter(s -> !s.isEmpty())
				.toArray(String[]::new);
		if (statements.length == 0) {
			reply.done(0, 0, 0);
			return;
		}
		for (int i = 0; i < statements.length; i++) {
			statement(session, statements[i], reply, i < statements.length - 1 ? DONE_MORE : 0);
		}
	}

	private void statement(Session session, String statement, Tokens reply, int more)
	{
		Matcher m;
		if ((m = SELECT_VARIABLE.matcher(statement)).matches()) {
			String alias = m.group(2) == null ? "" : m.group(2);
			if (m.group(1).equalsIgnoreCase("VERSION")) {
				reply.nvarcharColumn(alias, session.tds71);
				reply.nvarcharRow(m_version);
			}
			else if (m.group(1).equalsIgnoreCase("MAX_PRECISION")) {
				reply.tinyintColumn(alias);
				reply.tinyintRow(MAX_PRECISION);
			}
			else {
				reply.error(UNDECLARED_VARIABLE, 15, "Must declare the variable '@@" + m.group(1) + "'.");
				reply.done(more | DONE_ERROR, 0, 0);
				return;
			}
			reply.done(more | DONE_COUNT, 0xC1, 1);
		}
		else if ((m = USE.matcher(statement)).matches()) {
			String database = m.group(1).trim();
			if (!m_databases.contains(database)) {
				reply.error(DATABASE_NOT_FOUND, 16, "Could not locate entry in sysdatabases for database '" + database
						+ "'. No entry found with that name. Make sure that the name is entered correctly.");
				reply.done(more | DONE_ERROR, 0, 0);
				return;
			}
			reply.envChange(1, database, session.database);
			reply.info(5701, "Changed database context to '" + database + "'.");
			session.database = database;
			reply.done(more, 0, 0);
		}
		else if (SET.matcher(statement).matches()) {
			// Any SET statement is acknowledged here and has no effect, whereas SQL Server applies
			// the option.
			reply.done(more, 0, 0);
		}
		else {
			reply.error(NOT_SERVED, 16, "The SQL Server stand-in does not serve this statement: " + statement);
			reply.done(more | DONE_ERROR, 0, 0);
		}
	}

	/** A reply's token stream, little-endian. */
	private static class Tokens extends ByteArrayOutputStream
	{
		void shortLE(int v)
		{
			write(v);
			write(v >> 8);
		}

		void intLE(int v)
		{
			shortLE(v);
			shortLE(v >> 16);
		}

		/** A one-byte-length UCS-2 string. */
		void bString(String s)
		{
			write(s.length());
			writeBytes(s.getBytes(StandardCharsets.UTF_16LE));
		}

		void done(int status, int command, int count)
		{
			write(DONE);
			shortLE(status);
			shortLE(command);
			intLE(count);
		}

		void envChange(int type, String value, String old)
		{
			write(ENVCHANGE);
			shortLE(3 + 2 * (value.length() + old.length()));
			write(type);
			bString(value);
			bString(old);
		}

		void collation()
		{
			write(ENVCHANGE);
			shortLE(3 + COLLATION.length);
			write(7);
			write(COLLATION.length);
			writeBytes(COLLATION);
			write(0);
		}

		void loginAck(boolean tds71, String version)
		{
			String product = "Microsoft SQL Server";
			Matcher m = VERSION_NUMBER.matcher(version);
			int major = 0, minor = 0, build = 0;
			if (m.find()) {
				major = Integer.parseInt(m.group(1));
				minor = Integer.parseInt(m.group(2));
				build = Integer.parseInt(m.group(3));
			}
			write(LOGINACK);
			shortLE(1 + 4 + 1 + 2 * product.length() + 4);
			write(1); // interface: T-SQL
			writeBytes(tds71 ? new byte[] { 0x71, 0x00, 0x00, 0x01 } : new byte[] { 0x07, 0x00, 0x00, 0x00 });
			bString(product);
			write(major);
			write(minor);
			write(build >> 8);
			write(build);
		}

		void error(int number, int severity, String message)
		{
			message(ERROR, number, severity, message);
		}

		void info(int number, String message)
		{
			message(INFO, number, 0, message);
		}

		private void message(int token, int number, int severity, String message)
		{
			String server = "SQLSTANDIN";
			write(token);
			shortLE(4 + 1 + 1 + 2 + 2 * message.length() + 1 + 2 * server.length() + 1 + 2);
			intLE(number);
			write(1); // state
			write(severity);
			shortLE(message.length());
			writeBytes(message.getBytes(StandardCharsets.UTF_16LE));
			bString(server);
			bString(""); // procedure
			shortLE(1); // line
		}

		void nvarcharColumn(String name, boolean tds71)
		{
			write(COLMETADATA);
			shortLE(1);
			shortLE(0); // user type
			shortLE(0x0001); // nullable
			write(NVARCHAR);
			shortLE(8000);
			if (tds71)
				writeBytes(COLLATION);
			bString(name);
		}

		void nvarcharRow(String value)
		{
			write(ROW);
			byte[] bytes = value.getBytes(StandardCharsets.UTF_16LE);
			shortLE(bytes.length);
			writeBytes(bytes);
		}

		void tinyintColumn(String name)
		{
			write(COLMETADATA);
			shortLE(1);
			shortLE(0);
			shortLE(0);
			write(INT1);
			bString(name);
		}

		void tinyintRow(int value)
		{
			write(ROW);
			write(value);
		}
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Map<String, String> logins = new TreeMap<String, String>();
		String prefix = "sqlserver.password.";
		for (String name : System.getProperties().stringPropertyNames())
			if (name.startsWith(prefix))
				logins.put(name.substring(prefix.length()), System.getProperty(name));
		for (int i = 1; i < args.length; ++i) {
			int eq = args[i].indexOf('=');
			if (eq < 0)
				throw new IllegalArgumentException("expected user=password: " + args[i]);
			logins.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		String address = System.getProperty("sqlserver.address");
		InetAddress bind = address == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(address);

		SqlServerStandIn server = new SqlServerStandIn(bind, port, logins, System.getProperty("sqlserver.version", DEFAULT_VERSION));
		server.start();
		System.out.println("SQL Server stand-in listening on " + bind.getHostAddress() + ":" + server.getPort()
				+ " with logins " + logins.keySet() + " (Ctrl-C stops it)");
		Thread.currentThread().join();
	}
}
