/*
 * Entry points that parse one criterion from bytes and serialise a criterion back to bytes.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Parser
{
  public static Criterion parse(byte[] data) throws ParsingException
  {
    DefaultParsingClient client = new DefaultParsingClient();
    return parse(data, client);
  }

  public static Criterion parse(byte[] data, ParsingClient client) throws ParsingException
  {
    if (data.length == 0)
      throw new ParsingException(ParsingException.Type.MissingField, new InputLocation(1, 1, 1));

    Slice data_slice = new Slice(data);
    // The context carries the client, so nested parsers reach its warning and compatibility hooks.
    ProtocolInputStream str = new ProtocolInputStream(data_slice, new ParsingContext(client));
    return new Criterion(str);
  }

  public static byte[] save(Criterion crit) throws StructuralException, IOException
  {
    ByteArrayOutputStream dest = new ByteArrayOutputStream();
    // The output is collected in memory and returned as one array.
    ProtocolOutputStream out = new ProtocolOutputStream(dest);
    out.put(crit);
    return dest.toByteArray();
  }


  private Parser()
  {}
}
