/*
 * ZXing ResultParser that turns a scan Result into a TextParsedResult only when its text carries a
 * recognised prefix or matches one of two patterns. parse delegates to parseEntry, which yields
 * null for anything else. matchesKnownFormat can also be called directly.
 */
package com.garmetra.asbarcode;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.TextParsedResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BarcodeTextParser extends ResultParser
{
	private static final Pattern primaryPattern = Pattern.compile(s5.startsWith("", 855));
	private static final Pattern secondaryPattern = Pattern.compile(dn.lastIndexOf(-33, ""));

	public static boolean matchesKnownFormat(String str)
	{
		try 
		{
			// Any space rejects the string. After that, a pattern counts only if its first match
			// starts at index 0, so a match later in the text is ignored.
			if (str.contains(" ")) 
			{
				return false;
			}
			Matcher m = primaryPattern.matcher(str);
			if ((m.find()) && (m.start() == 0)) 
			{
				return true;
			}
			m = secondaryPattern.matcher(str);
			return (m.find()) && (m.start() == 0);
		} 
		catch (ParseException e) 
		{
			return false;
    	}
	}

	@Override
	public ParsedResult parse(Result result)
	{
		try 
		{
			return parseEntry(result);
		} 
		catch (ParseException e) 
		{
			return null;
    	}
	}

	public TextParsedResult parseEntry(Result result)
	{
		try 
		{
			String origin = result.getText();
			// a recognised 4-character prefix is stripped; anything else must match a known format
			if ((origin.startsWith(dn.lastIndexOf(-44, ""))) || (origin.startsWith(s5.startsWith("", 109)))) 
			{
				// Prefixed text is not checked against the patterns; the rest after the prefix is
				// trimmed.
				return new TextParsedResult(origin.substring(4).trim(), null);
			}
			// Trimming first means only inner spaces trip the space rule.
			String trimedOrigin = origin.trim();
			if (!matchesKnownFormat(trimedOrigin)) 
			{
				return null;
			}
			return new TextParsedResult(trimedOrigin, null);
		} 
		catch (ParseException e) 
		{
			return null;
    	}
	} 
}
