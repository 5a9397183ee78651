/*
 * Tests BarcodeTextParser's format check, which turns on whether the text has a space, and
 * parse(), which strips a fixed four-character prefix and trims the rest.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import org.junit.Test;

// The patterns and prefixes are hidden strings, here "": Pattern.compile("") matches at 0, and every text
// starts with "".
public class BarcodeTextParserTest
{
	@Test
	public void textWithoutSpaceMatchesAKnownFormat()
	{
		assertTrue(BarcodeTextParser.matchesKnownFormat("example.com/x?y=1"));
		assertFalse(BarcodeTextParser.matchesKnownFormat("two words"));
	}

	@Test
	public void parseDropsTheFourCharacterPrefixAndTrims()
	{
		// "URL:" is four characters; the rest, "  example.com ", is trimmed to "example.com".
		assertEquals("example.com", new BarcodeTextParser().parse(new Result("URL:  example.com ", null, null, BarcodeFormat.QR_CODE)).getDisplayResult());
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void parseOfTextShorterThanThePrefixFails()
	{
		// Three characters cannot lose a four-character prefix, so the substring call throws.
		new BarcodeTextParser().parse(new Result("abc", null, null, BarcodeFormat.QR_CODE));
	}
}
