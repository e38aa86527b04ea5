package com.welrizo.config.util.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * An INI file held as its lines, so that saving keeps comments and layout. The rules are those of
 * INI: "[section]" headers, "key=value" lines, ';' comments, values trimmed; the first section of
 * a name is the one read and written.
 */
public class IniFile {

	private String iniFileName;
	private boolean caseSensitive;
	/**
	 * Every read and change works on these lines; the file itself changes only in saveFile.
	 */
	private Vector<String> lines = new Vector<String>();

	/**
	 * Reads the file.
	 * 
	 * @param fileName the INI file
	 * @param create true to start empty when the file does not exist yet (it is written by
	 *            saveFile); false to fail then
	 * @param caseSensitive true to match section and key names exactly; false to ignore case
	 * @throws IOException the file does not exist (and create is false) or can't be read
	 */
	public IniFile(String fileName, boolean create, boolean caseSensitive) throws IOException {
		this.iniFileName = fileName;
		this.caseSensitive = caseSensitive;

		File file = new File(fileName);
		if (!file.exists()) {
			if (!create) {
				throw new FileNotFoundException(fileName + " does not exist");
			}
			return;
		}
		// FileReader uses the platform's default charset, as FileWriter does in saveFile.
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} finally {
			reader.close();
		}
	}

	public String getIniFileName() {
		return iniFileName;
	}

	/**
	 * @return the lines of the file as they stand, changes included
	 */
	public Vector<String> getLines() {
		return lines;
	}

	/**
	 * @return the section names, in file order
	 */
	public String[] getSubjects() {
		List<String> subjects = new ArrayList<String>();
		for (String line : lines) {
			// A section name that appears twice is listed twice, though only the first is read or
			// written.
			String subject = sectionOf(line);
			if (subject != null) {
				subjects.add(subject);
			}
		}
		return subjects.toArray(new String[subjects.size()]);
	}

	/**
	 * @return the key names of the section, in file order; none if there is no such section
	 */
	public String[] getVariables(String subject) {
		List<String> variables = new ArrayList<String>();
		int start = findSubject(subject);
		if (start != -1) {
			for (int i = start + 1; i < sectionEnd(start); i++) {
				// Comments, blank lines and lines without text before '=' give no key.
				String key = keyOf(lines.get(i));
				if (key != null) {
					variables.add(key);
				}
			}
		}
		return variables.toArray(new String[variables.size()]);
	}

	/**
	 * @return the value, or "" when the section or key is missing
	 */
	public String getValue(String subject, String variable) {
		int index = findVariable(subject, variable);
		if (index == -1) {
			return "";
		}
		String line = lines.get(index);
		// Everything after the first '=' is the value, so "url=a=b" gives "a=b" and "n=1 ;x" gives
		// "1 ;x".
		return line.substring(line.indexOf('=') + 1).trim();
	}

	/**
	 * @return the value, or defaultValue when it is missing or empty
	 */
	public String getValue(String subject, String variable, String defaultValue) {
		String value = getValue(subject, variable);
		// An empty value and a missing key both give defaultValue.
		if (value.length() == 0) {
			return defaultValue;
		}
		return value;
	}

	/**
	 * Sets the value: an existing key line is replaced, a new key goes after the last entry of its
	 * section, and a missing section is added at the end of the file.
	 */
	public void setValue(String subject, String variable, String value) {
		int start = findSubject(subject);
		if (start == -1) {
			// The new section is appended after the last line, with no blank line before it.
			lines.add("[" + subject + "]");
			lines.add(variable + "=" + value);
			return;
		}
		int index = findVariable(subject, variable);
		if (index != -1) {
			// Rewrites the whole line: the key keeps its spelling and case from the file, but
			// indentation and spaces around '=' are dropped.
			lines.set(index, keyOf(lines.get(index)) + "=" + value);
			return;
		}
		int insertAt = sectionEnd(start);
		// Steps back over trailing blank lines so the new key follows the section's last entry and
		// the blank line before the next header stays.
		while (insertAt > start + 1 && lines.get(insertAt - 1).trim().length() == 0) {
			insertAt--;
		}
		lines.add(insertAt, variable + "=" + value);
	}

	/**
	 * Removes the section with all its lines.
	 */
	public void deleteSubject(String subject) {
		int start = findSubject(subject);
		if (start != -1) {
			int end = sectionEnd(start);
			// Removes from the end so earlier indexes stay valid; comments and blank lines up to
			// the next header go with the section.
			for (int i = end - 1; i >= start; i--) {
				lines.remove(i);
			}
		}
	}

	/**
	 * Writes the lines back to the file.
	 */
	public void saveFile() throws IOException {
		// Overwrites the whole file, creating it if needed; each line ends with the platform's
		// line separator, whatever the file used before.
		BufferedWriter writer = new BufferedWriter(new FileWriter(iniFileName));
		try {
			for (String line : lines) {
				writer.write(line);
				writer.newLine();
			}
		} finally {
			writer.close();
		}
	}

	private int findSubject(String subject) {
		for (int i = 0; i < lines.size(); i++) {
			String name = sectionOf(lines.get(i));
			if (name != null && sameName(name, subject)) {
				return i;
			}
		}
		return -1;
	}

	private int findVariable(String subject, String variable) {
		int start = findSubject(subject);
		if (start != -1) {
			for (int i = start + 1; i < sectionEnd(start); i++) {
				String key = keyOf(lines.get(i));
				if (key != null && sameName(key, variable)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * @return the index of the next section header after start, or the line count
	 */
	private int sectionEnd(int start) {
		// A header line starts the next section; comments and blank lines before it belong to this
		// one.
		for (int i = start + 1; i < lines.size(); i++) {
			if (sectionOf(lines.get(i)) != null) {
				return i;
			}
		}
		return lines.size();
	}

	private boolean sameName(String a, String b) {
		// Section and key names follow the same case rule, chosen in the constructor.
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	private static String sectionOf(String line) {
		String trimmed = line.trim();
		// '[' must come first with a ']' after it; text after ']' is ignored, so "[Main] ; note"
		// gives "Main".
		if (trimmed.startsWith("[") && trimmed.indexOf(']') > 0) {
			return trimmed.substring(1, trimmed.indexOf(']')).trim();
		}
		return null;
	}

	private static String keyOf(String line) {
		String trimmed = line.trim();
		int equals = trimmed.indexOf('=');
		// equals <= 0 rejects lines without '=' and lines starting with it, so "=x" has no key.
		if (trimmed.startsWith(";") || trimmed.startsWith("[") || equals <= 0) {
			return null;
		}
		return trimmed.substring(0, equals).trim();
	}
}
