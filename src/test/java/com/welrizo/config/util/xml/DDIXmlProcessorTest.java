/*
 * Writes small XML files into a temporary folder, runs DDIXmlProcessor.processDDIData on them and
 * reads back the properties file it writes. Each leaf element inside a section of the DDI root
 * becomes one key, made of the section name, a dot and the element name. Broken XML must leave no
 * output file.
 */
package com.welrizo.config.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welrizo.config.util.properties.PropertiesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DDIXmlProcessorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void silentXmlBecomesSectionKeyProperties() throws Exception {
		File xml = tmp.newFile("silent.xml");
		// For example, <LogServer><Password> becomes logserver.password, so both parts are
		// lowercased, while <host.ip> keeps its own dot and gives main.host.ip.
		Files.write(xml.toPath(), ("<?xml version=\"1.0\"?>\n"
				+ "<DDI>\n"
				+ "  <Main><installpath>/opt/Welrizo</installpath><host.ip>127.0.0.1</host.ip></Main>\n"
				+ "  <PolicyServer><select>true</select><port>55806</port></PolicyServer>\n"
				+ "  <LogServer><Password>secret</Password></LogServer>\n"
				+ "</DDI>\n").getBytes(StandardCharsets.UTF_8));
		String out = xml.getPath() + ".properties";

		DDIXmlProcessor.processDDIData(xml.getPath(), out);

		Properties props = PropertiesUtils.loadPropertiesFromFile(out);
		// Five leaf elements in give five keys out, so neither the DDI root nor the section
		// elements add keys of their own.
		assertEquals(5, props.size());
		assertEquals("/opt/Welrizo", props.getProperty("main.installpath"));
		assertEquals("127.0.0.1", props.getProperty("main.host.ip"));
		assertEquals("true", props.getProperty("policyserver.select"));
		assertEquals("55806", props.getProperty("policyserver.port"));
		assertEquals("secret", props.getProperty("logserver.password"));
	}

	@Test
	public void brokenXmlWritesNoPropertiesFile() throws Exception {
		File xml = tmp.newFile("broken.xml");
		// The root and Main are never closed, so parsing fails, and processDDIData must return
		// without throwing and without creating the output file.
		Files.write(xml.toPath(), "<DDI><Main>".getBytes(StandardCharsets.UTF_8));

		DDIXmlProcessor.processDDIData(xml.getPath(), xml.getPath() + ".properties");

		assertFalse(new File(xml.getPath() + ".properties").exists());
	}
}
