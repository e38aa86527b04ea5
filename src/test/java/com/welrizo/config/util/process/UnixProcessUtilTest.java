/*
 * Checks UnixProcessUtil's process lookup and its stop loop. A copy of /bin/sleep is run under a
 * name built from the nanosecond clock, so the lookup is unlikely to match any other process. The
 * copy is made executable, and the started process is destroyed in finally whatever the assertions
 * found.
 */
package com.welrizo.config.util.process;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J14: a process started under a unique name is seen by the process check, stopped, and then no
 * longer seen.
 */
public class UnixProcessUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aRunningProcessIsSeenStoppedAndThenGone() throws Exception {
		File sleep = new File("/bin/sleep");
		assumeTrue("needs Linux", sleep.canExecute());
		// The clock value modulo 100000 is appended, so a remainder of 4217 gives wzsleep4217.
		String name = "wzsleep" + (System.nanoTime() % 100000);
		File copy = new File(tmp.getRoot(), name);
		Files.copy(sleep.toPath(), copy.toPath());
		// Files.copy is not relied on to carry the execute permission, so it is set here before
		// the copy is started.
		copy.setExecutable(true);
		Process process = new ProcessBuilder(copy.getPath(), "60").start();
		try {
			assertTrue(UnixProcessUtil.processIsRunning(name));
			// loopForcefulStop must report success with these arguments, and the lookup after it
			// must no longer find the name.
			assertTrue(UnixProcessUtil.loopForcefulStop(name, 500L, 3));
			assertFalse(UnixProcessUtil.processIsRunning(name));
		} finally {
			// The process is killed forcibly here in case the stop loop or an assertion left it
			// running.
			process.destroyForcibly();
		}
	}
}
