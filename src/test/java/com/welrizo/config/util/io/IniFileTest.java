/*
 * Tests IniFile's read, edit and save cycle on a file in a temporary folder, and its behaviour
 * when the file is absent. The main test shows that lookups ignore case and that a missing key
 * reads as empty or as a given default. It also shows that new keys go to the end of their section
 * and a new section goes to the end of the file. A deleted section disappears, while comments,
 * blank lines and the spacing around an existing '=' are kept on save. The second constructor flag
 * decides whether a missing file is refused or created.
 */
package com.welrizo.config.util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsChangesAndSavesWelrizoIni() throws Exception {
		File ini = tmp.newFile("welrizo.ini");
		Files.write(ini.toPath(), Arrays.asList(
				"; Welrizo settings",
				"[PolicyServer]",
				"PolicyServerIP=10.0.0.5",
				"PolicyServerPort = 55806",
				"",
				"[CommunicationPorts]",
				"FilteringService=15868",
				"",
				"[WsRtmService]",
				"UID=abc"), StandardCharsets.UTF_8);

		IniFile file = new IniFile(ini.getPath(), false, false);
		assertArrayEquals(new String[] {"PolicyServer", "CommunicationPorts", "WsRtmService"}, file.getSubjects());
		// Lower-case names still find PolicyServerPort, and the value comes back without the
		// spaces that surround '=' in the file.
		assertEquals("55806", file.getValue("policyserver", "policyserverport"));
		assertEquals("", file.getValue("PolicyServer", "WaitTime"));
		// The third argument is returned only because WaitTime is absent; without it the result is
		// the empty string, as the line above shows.
		assertEquals("55880", file.getValue("PolicyServer", "WaitTime", "55880"));

		// An existing key is changed in place and keeps its position in the section.
		file.setValue("PolicyServer", "PolicyServerIP", "10.0.0.9");
		// A new key is placed after PolicyServerPort and before the blank line that ends the
		// section, as the expected output shows.
		file.setValue("PolicyServer", "LocalServerIP", "10.0.0.7");
		file.setValue("Welrizo", "Language", "en");
		// The whole WsRtmService section is dropped, and the new Welrizo section takes its place
		// at the end of the file.
		file.deleteSubject("WsRtmService");
		file.saveFile();

		List<String> saved = Files.readAllLines(ini.toPath(), StandardCharsets.UTF_8);
		assertEquals(Arrays.asList(
				"; Welrizo settings",
				"[PolicyServer]",
				"PolicyServerIP=10.0.0.9",
				"PolicyServerPort = 55806",
				"LocalServerIP=10.0.0.7",
				"",
				"[CommunicationPorts]",
				"FilteringService=15868",
				"",
				"[Welrizo]",
				"Language=en"), saved);
		IniFile reread = new IniFile(ini.getPath(), false, false);
		// Re-reading from disk shows that the variables keep the file's order, with the added key
		// last.
		assertArrayEquals(new String[] {"PolicyServerIP", "PolicyServerPort", "LocalServerIP"},
				reread.getVariables("PolicyServer"));
	}

	@Test(expected = FileNotFoundException.class)
	public void missingFileIsRefused() throws Exception {
		// With the second flag false, a missing path is refused with FileNotFoundException.
		new IniFile(new File(tmp.getRoot(), "absent.ini").getPath(), false, false);
	}

	@Test
	public void missingFileIsCreatedWhenAsked() throws Exception {
		File etc = new File(tmp.getRoot(), "Welrizo");
		// With the second flag true, the absent file is accepted and then written by saveFile; the
		// path has no extension.
		IniFile file = new IniFile(etc.getPath(), true, false);
		file.setValue("Welrizo", "InstallPath", "/opt/Welrizo");
		file.saveFile();

		assertEquals("/opt/Welrizo", new IniFile(etc.getPath(), false, false).getValue("Welrizo", "InstallPath"));
	}
}
