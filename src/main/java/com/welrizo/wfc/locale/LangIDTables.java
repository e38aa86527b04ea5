/*
 * Holds two fixed, in-memory tables of language codes and answers three static lookups over them.
 * The first table pairs a three-letter code with an alternate three-letter code. It is filled and
 * then sorted once in a static initializer, and getNormal_ISO_639_2_Name searches it with
 * Collections.binarySearch. The second table pairs a three-letter code with a two-letter code and
 * a set of allowed lookup directions. getLong_ISO_639_1_Name and getShort_ISO_639_1_Name scan it
 * in insertion order, skip entries whose set lacks the requested direction, and return null when
 * nothing matches.
 */
package com.welrizo.wfc.locale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Language identifier utility tables.
 * This class is package-private.
 */
final class LangIDTables
{
    /**
     * One row of the alternate-code table: Name is the key searched for and CanonicalName is the
     * value returned. Identity, hashing and ordering all use Name alone, so the class can act as
     * its own search key with a null CanonicalName.
     */
    private static final class ISO_639_2_DupEntry implements Comparable<ISO_639_2_DupEntry>
    {
        /**
         * Lookup key; compared case-sensitively by String.equals and String.compareTo, so "FRA"
         * never matches "fra".
         */
        final String Name;
        /**
         * Value handed back by getNormal_ISO_639_2_Name; it is null only in throwaway search keys,
         * never in stored rows.
         */
        final String CanonicalName;

        /**
         * Stores both strings without checking them; a null name would later throw a
         * NullPointerException inside hashCode or compareTo.
         */
        ISO_639_2_DupEntry(String name, String can_name)
        {
            Name = name;
            CanonicalName = can_name;
        }

        /**
         * Equality ignores CanonicalName, which keeps equals consistent with compareTo: two rows
         * with the same Name are equal and compare as 0 whatever their values.
         */
        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            // The exact-class check rejects null and any other type before the cast below, so the
            // cast cannot throw ClassCastException.
            if (o == null || getClass() != o.getClass()) return false;

            ISO_639_2_DupEntry that = (ISO_639_2_DupEntry) o;
            return Name.equals(that.Name);

        }

        /**
         * Hashes only Name so that equal rows, which share a Name, always share a hash code.
         */
        @Override
        public int hashCode()
        {
            return Name.hashCode();
        }

        /**
         * Natural ordering used both by Collections.sort in the static block and by
         * Collections.binarySearch in getNormal_ISO_639_2_Name; the two must use this same
         * ordering or the search can miss rows that are present.
         */
        public int compareTo(ISO_639_2_DupEntry o)
        {
            return this.Name.compareTo(o.Name);
        }
    }

    /**
     * Maps one three-letter code to its paired alternate, for example "fra" to "fre" and "zho" to
     * "chi". Only the left-hand codes are keys: "fre" itself is not a Name, so passing it returns
     * null rather than echoing it back. A null argument throws a NullPointerException, because the
     * first comparison calls String.compareTo(null) on a stored Name.
     */
    static String getNormal_ISO_639_2_Name(String name)
    {
        // Builds a probe row with a null value, because compareTo reads only Name. On the sorted
        // list of 22 rows this takes about five comparisons instead of a full scan.
        int idx = Collections.binarySearch(ISO_639_2_DupEntries, new ISO_639_2_DupEntry(name, null));
        // binarySearch returns a non-negative index only on an exact match. A miss such as "xyz"
        // gives a negative insertion point, which maps to null. If two rows ever shared a Name,
        // which of them is found would be unspecified.
        return idx >= 0 ? ISO_639_2_DupEntries.get(idx).CanonicalName : null;
    }

    /**
     * Declared above its static block, so the list already exists when that block adds to it;
     * static initializers run in textual order. It is a mutable ArrayList, but it is private and
     * the code here only reads it after the block finishes.
     */
    private static final List<ISO_639_2_DupEntry> ISO_639_2_DupEntries = new ArrayList<ISO_639_2_DupEntry>();
    /**
     * Runs once during class initialization, which the JVM completes before any thread can call
     * getNormal_ISO_639_2_Name, so readers see the fully sorted list. The rows may be added in any
     * order, since the sort at the end fixes their positions.
     */
    static
    {
        // Each row maps its first code, the search key, to its second code, the returned value;
        // reversing the arguments reverses what callers get back.
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("bod", "tib"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("ces", "cze"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("cym", "wel"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("hye", "arm"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("ell", "gre"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("eus", "baq"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("fas", "per"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("fra", "fre"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("ger", "deu"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("hrv", "scr"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("isl", "ice"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("kat", "geo"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("mkd", "mac"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("mri", "mao"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("msa", "may"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("mya", "bur"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("nld", "dut"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("ron", "rum"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("slk", "slo"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("sqi", "alb"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("srp", "scc"));
        ISO_639_2_DupEntries.add(new ISO_639_2_DupEntry("zho", "chi"));
        // binarySearch above needs the entries in sorted order
        Collections.sort(ISO_639_2_DupEntries);
    }

    /**
     * One row of the two-letter table. The direction set decides which of the two scanning lookups
     * may match this row, so a row can be reachable from one side only.
     */
    private static final class ISO_639_1_Entry
    {
        /**
         * Names the two lookups a row can take part in: LongToShort is checked by
         * getShort_ISO_639_1_Name and ShortToLong by getLong_ISO_639_1_Name.
         */
        enum DirectionType
        {
            LongToShort,
            ShortToLong
        }

        final String LongName;
        final String ShortName;
        /**
         * Holds both values for most rows. A single-value set hides the row from the other lookup
         * without removing its data.
         */
        final EnumSet<DirectionType> Direction;

        ISO_639_1_Entry(String long_name, String short_name, EnumSet<DirectionType> dir)
        {
            LongName = long_name;
            ShortName = short_name;
            Direction = dir;
        }
    }

    /**
     * Returns the three-letter code for a two-letter one, for example "fr" to "fre" and "ns" to
     * "nso". The scan runs in insertion order, and the first row that allows ShortToLong and
     * matches wins, so if a short code were listed twice the earlier row would decide. A null
     * argument throws a NullPointerException at the first row allowing ShortToLong, which is the
     * first row of the list.
     */
    static String getLong_ISO_639_1_Name(String short_name)
    {
        // The direction test comes before the string test, so rows closed to this direction are
        // skipped without comparing strings. With about 185 rows, a miss costs a full pass.
        for (ISO_639_1_Entry entry : ISO_639_1_Entries)
            if (entry.Direction.contains(ISO_639_1_Entry.DirectionType.ShortToLong) &&
                    short_name.equals(entry.ShortName))
                return entry.LongName;
        // Reached for unknown or wrongly cased input such as "FR" or "xx".
        return null;
    }

    /**
     * Returns the two-letter code for a three-letter one, for example "fre" to "fr". Only the
     * codes stored in this table match: "fra" returns null, but passing
     * getNormal_ISO_639_2_Name("fra"), which is "fre", gives "fr". A null argument throws a
     * NullPointerException, as in getLong_ISO_639_1_Name.
     */
    static String getShort_ISO_639_1_Name(String long_name)
    {
        // Mirrors the short-to-long scan with the roles of the two names swapped. A row lacking
        // LongToShort, such as the "nso" row, never matches here even when its long name equals
        // the argument.
        for (ISO_639_1_Entry entry : ISO_639_1_Entries)
            if (entry.Direction.contains(ISO_639_1_Entry.DirectionType.LongToShort) &&
                    long_name.equals(entry.LongName))
                return entry.ShortName;
        // Returned both for codes missing from the table and for codes present only in rows closed
        // to this direction.
        return null;
    }

    /**
     * Scanned linearly rather than searched, so its order needs no sorting and only matters when a
     * code appears in more than one row. It is declared after the alternate-code block, and its
     * own block below fills it.
     */
    private static final List<ISO_639_1_Entry> ISO_639_1_Entries = new ArrayList<ISO_639_1_Entry>();
    /**
     * Each row gets its own EnumSet: allOf opens it to both lookups, and EnumSet.of with a single
     * value limits it to one side. Rows are added in two-letter code order, which the lookups do
     * not rely on.
     */
    static
    {
        ISO_639_1_Entries.add(new ISO_639_1_Entry("aar", "aa", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("abk", "ab", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ave", "ae", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("afr", "af", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("aka", "ak", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("amh", "am", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("arg", "an", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ara", "ar", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("asm", "as", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ava", "av", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("aym", "ay", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("aze", "az", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bak", "ba", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bel", "be", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bul", "bg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bih", "bh", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bis", "bi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bam", "bm", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ben", "bn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tib", "bo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bre", "br", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bos", "bs", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cat", "ca", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("che", "ce", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cha", "ch", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cos", "co", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cre", "cr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cze", "cs", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("chu", "cu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("chv", "cv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("wel", "cy", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("dan", "da", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("deu", "de", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("div", "dv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("dzo", "dz", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ewe", "ee", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("gre", "el", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("eng", "en", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("epo", "eo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("spa", "es", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("est", "et", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("baq", "eu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("per", "fa", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ful", "ff", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("fin", "fi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("fij", "fj", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("fao", "fo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("fre", "fr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("fry", "fy", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("gle", "ga", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("gla", "gd", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("glg", "gl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("grn", "gn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("guj", "gu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("glv", "gv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("hau", "ha", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("heb", "he", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("hin", "hi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("hmo", "ho", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("scr", "hr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("hat", "ht", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("hun", "hu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("arm", "hy", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("her", "hz", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ina", "ia", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ind", "id", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ile", "ie", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ibo", "ig", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("iii", "ii", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ipk", "ik", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ido", "io", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ice", "is", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ita", "it", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("iku", "iu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("jpn", "ja", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("jav", "jv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("geo", "ka", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kon", "kg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kik", "ki", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kua", "kj", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kaz", "kk", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kal", "kl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("khm", "km", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kan", "kn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kor", "ko", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kau", "kr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kas", "ks", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kur", "ku", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kom", "kv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("cor", "kw", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kir", "ky", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lat", "la", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ltz", "lb", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lug", "lg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lim", "li", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lin", "ln", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lao", "lo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lit", "lt", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lub", "lu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("lav", "lv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mlg", "mg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mah", "mh", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mao", "mi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mac", "mk", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mal", "ml", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mon", "mn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mol", "mo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mar", "mr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("may", "ms", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("mlt", "mt", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("bur", "my", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nau", "na", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nob", "nb", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nde", "nd", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nep", "ne", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ndo", "ng", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("dut", "nl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nno", "nn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nor", "no", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nbl", "nr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        // Because of this set, getLong_ISO_639_1_Name("ns") returns "nso", while
        // getShort_ISO_639_1_Name("nso") skips the row and returns null.
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nso", "ns", EnumSet.of(ISO_639_1_Entry.DirectionType.ShortToLong)));  // short-to-long lookup only
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nav", "nv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("nya", "ny", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("oci", "oc", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("oji", "oj", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("orm", "om", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ori", "or", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("oss", "os", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("pan", "pa", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("pli", "pi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("pol", "pl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("pus", "ps", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("por", "pt", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("que", "qu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("roh", "rm", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("run", "rn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("rum", "ro", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("rus", "ru", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("kin", "rw", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("san", "sa", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("srd", "sc", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("snd", "sd", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sme", "se", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sag", "sg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sin", "si", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("slo", "sk", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("slv", "sl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("smo", "sm", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sna", "sn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("som", "so", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("alb", "sq", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("scc", "sr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ssw", "ss", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sot", "st", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("sun", "su", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("swe", "sv", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("swa", "sw", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tam", "ta", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tel", "te", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tgk", "tg", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tha", "th", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tir", "ti", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tuk", "tk", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tgl", "tl", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tsn", "tn", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ton", "to", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tur", "tr", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tso", "ts", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tat", "tt", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("twi", "tw", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("tah", "ty", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("uig", "ug", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ukr", "uk", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("urd", "ur", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("uzb", "uz", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("ven", "ve", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("vie", "vi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("vol", "vo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("wln", "wa", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("wol", "wo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("xho", "xh", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("yid", "yi", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("yor", "yo", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("zha", "za", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        ISO_639_1_Entries.add(new ISO_639_1_Entry("chi", "zh", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
        // Last row of the table; a new row added after it takes part in lookups only in the
        // directions its set allows, and it loses to any earlier row with the same code.
        ISO_639_1_Entries.add(new ISO_639_1_Entry("zul", "zu", EnumSet.allOf(ISO_639_1_Entry.DirectionType.class)));
    }
}
