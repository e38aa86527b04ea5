package com.welrizo.config.util.daemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

/**
 * J14: the service tool's output is logged while it runs, whichever stream it writes first.
 */
public class DaemonToolsTest {

	@Test(timeout = 30000)
	public void aToolThatFillsItsOutputBeforeClosingItsErrorStreamEnds() throws Exception {
		assumeTrue("needs a shell", new File("/bin/sh").canExecute());
		DaemonTools tools = new DaemonTools(Collections.<Object, Object>singletonMap("name", "WelrizoTest"));
		Process p = new ProcessBuilder("/bin/sh", "-c", "head -c 200000 /dev/zero | tr '\\0' 'x'; echo done >&2").start();

		assertEquals(0, tools.runAndLog(p));
	}
}
