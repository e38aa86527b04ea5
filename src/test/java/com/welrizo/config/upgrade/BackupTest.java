/*
 * Checks that Backup.restore merges the backed-up ini over a newer one. A key found in both files
 * keeps its backed-up value, and a key found only in the new file survives.
 */
package com.welrizo.config.upgrade;

import static org.junit.Assert.assertEquals;

import com.welrizo.config.util.io.IniFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackupTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void restoreMergesTheBackedUpIniOverTheNewOne() throws Exception {
		File target = tmp.newFolder("target");
		File ini = new File(target, "bin/welrizo.ini");
		ini.getParentFile().mkdirs();
		Files.write(ini.toPath(), Arrays.asList("[PolicyServer]", "PolicyServerPort=55807"), StandardCharsets.UTF_8);
		// The backup captures PolicyServerPort=55807. The lines that follow then overwrite the
		// file with port 55806 and a new PolicyServerWaitTime=3.
		new Backup(target.getPath()).backup();

		// the new version's file, as the installer host lays it down
		Files.write(ini.toPath(), Arrays.asList("[PolicyServer]", "PolicyServerPort=55806", "PolicyServerWaitTime=3"), StandardCharsets.UTF_8);
		new Backup(target.getPath()).restore();

		IniFile restored = new IniFile(ini.getPath(), false, false);
		// The backed-up 55807 wins over the 55806 in the new file.
		assertEquals("55807", restored.getValue("PolicyServer", "PolicyServerPort"));
		// PolicyServerWaitTime was never in the backup, so the new file's 3 is kept.
		assertEquals("3", restored.getValue("PolicyServer", "PolicyServerWaitTime"));
	}
}
