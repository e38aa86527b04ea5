/*
 * Hooks that let the caller decide how warnings are handled and whether compatibility parsing is
 * used.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

public interface ParsingClient
{
  void onWarning(ParsingException ex) throws ParsingException;

  boolean preParserCompatibility();
}
