/*
 * Per-parse holder of the client, reached through a stream's getContext and forwarding both hooks
 * unchanged.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

final class ParsingContext
{
  ParsingContext(ParsingClient client)
  {
    m_Client = client;
  }

  void onWarning(ParsingException ex) throws ParsingException
  {
    m_Client.onWarning(ex);
  }

  boolean preParserCompatibility()
  {
    return m_Client.preParserCompatibility();
  }


  private final ParsingClient m_Client;
}
