/*
 * Probes reachability with a plain TCP connect. validateEIMServerOnce opens a new socket for each
 * try and turns every failure into false, and validateEIMServer wraps it in a retry loop. An
 * instance holds only the ip and port strings; the port is parsed on every attempt, so a
 * non-numeric port makes each attempt return false rather than failing at construction.
 */
package com.welrizo.config.util.wisp;

import com.welrizo.config.util.io.LoggingUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks that the filtering server answers on the given address: a TCP connect to ip:port.
 */
public class WispAPI {

	private static Logger logger = LoggingUtil.getGlobalLogger();

	/**
	 * In milliseconds. Three attempts plus two one-second pauses put a full check against a silent
	 * host at about 3 × 5 + 2 × 1 = 17 s.
	 */
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int ATTEMPTS = 3;
	private static final long RETRY_PAUSE = 1000;

	private String ip;
	private String port;

	public WispAPI(String ip, String port) {
		this.ip = ip;
		this.port = port;
	}

	/**
	 * One connect attempt.
	 */
	public boolean validateEIMServerOnce() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(ip, Integer.parseInt(port)), CONNECT_TIMEOUT);
			return true;
		} catch (IOException e) {
			logger.log(Level.FINE, "No answer from " + ip + ":" + port, e);
			return false;
		} catch (RuntimeException e) {
			logger.log(Level.FINE, "Bad address " + ip + ":" + port, e);
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// not connected
			}
		}
	}

	/**
	 * Up to three connect attempts, a second apart.
	 */
	public boolean validateEIMServer() {
		for (int i = 0; i < ATTEMPTS; i++) {
			// The pause comes only between attempts, so there is no delay before the first try or
			// after the last.
			if (i > 0) {
				try {
					Thread.sleep(RETRY_PAUSE);
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the caller can still see it, and stops
					// without trying again.
					Thread.currentThread().interrupt();
					return false;
				}
			}
			if (validateEIMServerOnce()) {
				return true;
			}
		}
		return false;
	}
}
