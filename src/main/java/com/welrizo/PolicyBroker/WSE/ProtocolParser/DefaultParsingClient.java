/*
 * Strict client: every warning is rethrown as an error, and pre-parser compatibility is off.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

public final class DefaultParsingClient implements ParsingClient
{
  public void onWarning(ParsingException ex) throws ParsingException
  {
    throw ex;
  }

  public boolean preParserCompatibility()
  {
    return false;
  }
}
