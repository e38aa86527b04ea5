package com.welrizo.config.util.process;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Reads a process stream until its end so the process never blocks on a full pipe, copying it to
 * a PrintStream when one is given, then closes the stream.
 */
public class ProcessStreamDrainerWorker implements Runnable {

	private final InputStream in;
	private final PrintStream out;

	/**
	 * The output is thrown away, but still read so the child process does not stall writing it.
	 */
	public ProcessStreamDrainerWorker(InputStream in) {
		this(in, null);
	}

	public ProcessStreamDrainerWorker(InputStream in, PrintStream out) {
		this.in = in;
		this.out = out;
	}

	public void run() {
		byte[] buffer = new byte[4096];
		try {
			int read;
			while ((read = in.read(buffer)) != -1) {
				if (out != null) {
					// Only the bytes of this read are copied, which may be fewer than the buffer
					// holds.
					out.write(buffer, 0, read);
				}
			}
		} catch (IOException e) {
			// the process ended or closed its stream: nothing more to drain
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
