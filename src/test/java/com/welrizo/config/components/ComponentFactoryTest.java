package com.welrizo.config.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Captures what ComponentFactory.main prints by swapping System.out for a UTF-8 buffer, restoring
 * the original in finally even if main throws. It then splits the output on any line break and
 * expects 34 lines, six known component names among them.
 */
public class ComponentFactoryTest {

	@Test
	public void mainPrintsEveryComponentsDisplayName() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			ComponentFactory.main(new String[0]);
		} finally {
			System.setOut(out);
		}

		// \R matches both \n and \r\n, and split drops trailing empty strings, so a final line
		// break adds no element to the count.
		List<String> names = Arrays.asList(buffer.toString("UTF-8").split("\\R"));
		assertEquals(34, names.size());
		assertTrue(names.containsAll(Arrays.asList("Policy Server", "Policy Broker", "Filtering Service",
				"Log Server", "Network Agent", "Remote Filtering Server")));
	}
}
