/*
 * Checks that WsWIFFLEPassword encrypts non-ASCII text into a different string whose length is a
 * multiple of 16 and decrypts it back to the same text. It also checks that main prints MATCH!,
 * which the test captures by swapping System.out.
 */
package com.welrizo.shared.WIFFLE.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WsWIFFLEPasswordTest
{
	@Test
	public void encryptedPasswordDecryptsToTheSameText()
	{
		// The non-ASCII characters check that the round trip keeps characters beyond plain ASCII.
		String text = "p\u00e4ss w\u00f6rd \u20ac1";
		String encrypted = new WsWIFFLEPassword(text, false).GetEncryptedPassword();

		assertNotEquals(text, encrypted);
		assertEquals(0, encrypted.length() % 16);
		assertEquals(text, new WsWIFFLEPassword(encrypted, true).GetPlaintextPassword());
	}

	@Test
	public void mainPrintsMatch()
	{
		PrintStream original = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// System.out is restored in the finally block, so an exception from main cannot leave
		// later tests writing into this buffer.
		System.setOut(new PrintStream(captured, true));
		try
		{
			WsWIFFLEPassword.main(new String[0]);
		}
		finally
		{
			System.setOut(original);
		}
		// The captured output is the failure message, so a failed check shows what main actually
		// printed.
		assertTrue(captured.toString(), captured.toString().contains("MATCH!"));
	}
}
