package com.welrizo.wfc.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LangIDTest
{
    @Test
    public void languageWithCountry()
    {
        LangID id = LangID.get("en", "US");
        // The IETF tag joins language and country with a hyphen.
        assertEquals("en-US", id.getIETFTag());
        // a three-letter code and a lower-case country name the same language and country
        assertEquals(id, LangID.get("eng", "us"));
    }

    @Test
    public void languageWithoutCountry()
    {
        // Locale gives an empty country for e.g. LANG=C.UTF-8
        LangID id = LangID.get("fr", "");
        assertEquals("fr", id.getIETFTag());
        // the alternate ISO 639-2 code normalises to the same language
        assertEquals(id, LangID.get("fra", ""));
        // With the same language, a tag that has a country sorts after one that has none.
        assertEquals(1, Integer.signum(LangID.get("fr", "CA").compareTo(id)));
    }

    @Test
    public void unknownLanguageIsRefused()
    {
        try
        {
            // "qq" is no known language, so get must throw IllegalArgumentException rather than
            // return a LangID.
            LangID.get("qq", "US");
            fail("unknown language accepted");
        }
        catch (IllegalArgumentException expected)
        {
        }
    }
}
