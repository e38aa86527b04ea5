/*
 * Each test runs SquidConfigUtil's install or uninstall on a squid.conf in a per-test temporary
 * folder, with a Properties object holding just the keys that path reads. Results are judged two
 * ways: by the active directives that directives() extracts, and by which commented-out lines are
 * kept in the raw file.
 */
package com.welrizo.config.util.integrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrizo.config.exception.ConfigException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J18: the Filtering Plug-in's edits of squid.conf, read back as Squid reads it (the lines not
 * commented out).
 */
public class SquidConfigUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void installSquidConfPutsTheRedirectorInPlaceOfTheOldOne() throws Exception {
		// The file starts with another rewriter set to 5 children. Install should swap in
		// bin/WsRedtor under the given install root, raise the children to 30, add
		// redirector_bypass off, and keep the old program line as a comment.
		File conf = conf("http_port 3128", "url_rewrite_program /usr/lib/old/rewriter", "url_rewrite_children 5");
		Properties configuration = new Properties();
		configuration.setProperty("filteringplugin.squid.version.found", "Version 3");

		new SquidConfigUtil(configuration).installSquidConf(conf.getPath(), "/opt/Welrizo");

		List<String> lines = Files.readAllLines(conf.toPath());
		assertEquals(Arrays.asList("http_port 3128", "url_rewrite_program /opt/Welrizo/bin/WsRedtor", "url_rewrite_children 30",
				"redirector_bypass off"), directives(lines));
		assertTrue(lines.contains("# url_rewrite_program /usr/lib/old/rewriter"));
	}

	@Test
	public void uninstallSquidConfRemovesTheRedirectorWhenSquidIsGone() throws Exception {
		// The file already holds the installed redirector block, placed after the user's commented
		// lines, so after uninstall only http_port should stay active.
		File conf = conf("http_port 3128", "# url_rewrite_program /usr/lib/old/rewriter", "# proxy du café",
				"url_rewrite_program /opt/Welrizo/bin/WsRedtor", "url_rewrite_children 30", "redirector_bypass off");
		Properties configuration = new Properties();
		// The Squid executable path points under the temporary root where nothing was created, so
		// uninstall finds no Squid.
		configuration.setProperty("filteringplugin.squid.exe.file", new File(tmp.getRoot(), "sbin/squid").getPath());

		new SquidConfigUtil(configuration).uninstallSquidConf(conf.getPath());

		List<String> lines = Files.readAllLines(conf.toPath());
		assertEquals(Arrays.asList("http_port 3128"), directives(lines));
		assertTrue(lines.contains("# url_rewrite_program /usr/lib/old/rewriter"));
		// the user's own non-ASCII text is kept byte for byte
		assertTrue(lines.contains("# proxy du café"));
	}

	@Test(expected = ConfigException.class)
	public void installSquidConfReportsAConfFileItCannotEdit() throws Exception {
		Properties configuration = new Properties();
		configuration.setProperty("filteringplugin.squid.version.found", "Version 3");

		// The etc directory is never created in the temporary folder, so the file cannot be edited
		// and install must throw ConfigException.
		new SquidConfigUtil(configuration).installSquidConf(new File(tmp.getRoot(), "etc/squid.conf").getPath(), "/opt/Welrizo");
	}

	private File conf(String... lines) throws Exception {
		File conf = tmp.newFile("squid.conf");
		// The file is written as UTF-8 and read back by readAllLines, which also decodes UTF-8, so
		// the non-ASCII comment compares as the same string.
		Files.write(conf.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return conf;
	}

	private static List<String> directives(List<String> lines) {
		List<String> directives = new ArrayList<String>();
		for (String line : lines) {
			// Blank lines and lines whose trimmed text starts with # are dropped, and the kept
			// lines are trimmed, so indentation does not affect the comparison.
			if (line.trim().length() > 0 && !line.trim().startsWith("#")) {
				directives.add(line.trim());
			}
		}
		return directives;
	}
}
