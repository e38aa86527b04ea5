package com.welrizo.wfc.locale;

import java.util.Locale;

/**
 * A language, with an optional country. The language is held as its normal ISO 639-2 code, so
 * "fr", "fra" and "fre" all name the same language; the IETF tag uses the two-letter ISO 639-1
 * code where one exists ("fr-CA"). An empty country means the language alone ("fr").
 */
public final class LangID implements Comparable<LangID>
{
    private final String m_Language;
    private final String m_Country;

    private LangID(String language, String country)
    {
        m_Language = language;
        m_Country = country;
    }

    /**
     * @param lang    a two- or three-letter ISO 639 language code
     * @param country a two-letter ISO 3166 country code, or "" for none
     * @throws IllegalArgumentException if either code is malformed or the language is unknown
     */
    public static LangID get(String lang, String country)
    {
        if (lang == null || country == null)
            throw new IllegalArgumentException("language and country must not be null");
        // Locale.ENGLISH makes the case mapping independent of the default locale. Under a Turkish
        // locale, "I" would lower-case to a dotless i and fail the check.
        String lc = lang.toLowerCase(Locale.ENGLISH);
        String cc = country.toUpperCase(Locale.ENGLISH);
        if (!lc.matches("[a-z]{2,3}"))
            throw new IllegalArgumentException("bad language code: " + lang);
        if (!cc.matches("([A-Z]{2})?"))
            throw new IllegalArgumentException("bad country code: " + country);

        String language;
        if (lc.length() == 2)
        {
            // A two-letter code must be in the table. An unknown three-letter code is accepted
            // below as it is.
            language = LangIDTables.getLong_ISO_639_1_Name(lc);
            if (language == null)
                throw new IllegalArgumentException("unknown language code: " + lang);
        }
        else
        {
            String normal = LangIDTables.getNormal_ISO_639_2_Name(lc);
            language = normal != null ? normal : lc;
        }
        return new LangID(language, cc);
    }

    /**
     * Language and country joined by '-', e.g. "en-US", or the language alone when there is no
     * country.
     */
    public String getIETFTag()
    {
        String short_name = LangIDTables.getShort_ISO_639_1_Name(m_Language);
        // A language with no two-letter code keeps its three-letter code in the tag.
        String tag = short_name != null ? short_name : m_Language;
        return m_Country.length() == 0 ? tag : tag + "-" + m_Country;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LangID that = (LangID) o;
        // Both codes are normalised in get(), so codes that name the same language compare equal.
        return m_Language.equals(that.m_Language) && m_Country.equals(that.m_Country);
    }

    @Override
    public int hashCode()
    {
        return 31 * m_Language.hashCode() + m_Country.hashCode();
    }

    public int compareTo(LangID o)
    {
        int res = m_Language.compareTo(o.m_Language);
        // Sorting is by language, then country. The language alone ("") sorts before any of its
        // countries.
        return res != 0 ? res : m_Country.compareTo(o.m_Country);
    }
}
