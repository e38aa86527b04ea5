/*
 * Checks that Parser turns signature text into a Criterion and that Parser.save writes it back
 * byte for byte, so that parsing and then saving gives back well-formed input unchanged. The first
 * test reads the header fields (confidence, dependent protocol, direction and tag) from a
 * signature with port lists and flag sets. The second saves and reparses a signature whose pattern
 * is an or-group joined by and, then checks the tag indices and the group size. The third expects
 * a malformed direction arrow to fail with BadFieldContent.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Protocol-signature parse and save (job J12).
 */
public class ParserTest
{
    /**
     * There are three lines: a header from which the tests read confidence 80 and protocol tcp, a
     * tag line with addresses, direction and ports, and a pattern line.
     */
    private static final String SIGNATURE =
        "3 80 tcp\n"
        + "500800 10.0.0.1-10.0.0.255 any -> ext_net [80, 8000-8080] [syn !ack]\n"
        + "500801 streamData[0-16]=<GET 0x16030100> packetCount=4";

    @Test
    public void parsedSignatureSavesBackEqual() throws Exception
    {
        Criterion crit = Parser.parse(SIGNATURE.getBytes(StandardCharsets.UTF_8));

        assertEquals(80, crit.getConfidenceLevel());
        assertEquals("tcp", crit.getDependentProtocol());
        assertFalse(crit.isBidirectional());
        // The tag text 500800 is read as hexadecimal, giving 0x500800 rather than decimal 500800.
        assertEquals(0x500800, crit.getTag().getValue());
        assertEquals(1, crit.getPatterns().size());

        assertEquals(SIGNATURE, new String(Parser.save(crit), StandardCharsets.UTF_8));
    }

    @Test
    public void savedOrListAndTagParseBack() throws Exception
    {
        String text = "3 80 tcp\n"
            + "500800 10.0.0.1-10.0.0.255 any -> ext_net 80\n"
            + "500801 (packet[0-3]=GET or packet[0-4]=POST) and streamData[0-16]=<A B>";
        // The text is parsed and saved once before the checks, so the later assertions run on what
        // save writes and not on the hand-written text.
        byte[] saved = Parser.save(Parser.parse(text.getBytes(StandardCharsets.UTF_8)));
        Criterion crit = Parser.parse(saved);

        assertEquals(5, crit.getTag().getProtocolID());
        assertEquals(2, crit.getTag().getCriterionIdx());
        Patterns patterns = crit.getPatterns().iterator().next();
        assertEquals(1, patterns.getTag().getPatternsIdx());
        // The first group holds the two or alternatives, packet[0-3]=GET and packet[0-4]=POST.
        assertEquals(2, patterns.iterator().next().size());
        assertEquals(text, new String(Parser.save(crit), StandardCharsets.UTF_8));
    }

    @Test
    public void badDirectionIsRefused() throws Exception
    {
        // Only the arrow changes, so the refusal can come from no other field.
        String bad = SIGNATURE.replace(" -> ", " => ");
        try
        {
            Parser.parse(bad.getBytes(StandardCharsets.UTF_8));
            fail("bad direction accepted");
        }
        catch (ParsingException ex)
        {
            assertEquals(ParsingException.Type.BadFieldContent, ex.getType());
        }
    }
}
