/*
 * Character-class strings and byte comparison helpers for matching raw input bytes.
 */
package com.welrizo.PolicyBroker.WSE.ProtocolParser;

final class Match
{
  final static String IsEol = "\r\n";
  final static String IsSpace = " \t\0";
  final static String IsEof = "";

  final static String IsSafeChar = "~+-*$@&%?/:_.0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";


  enum Case
  {
    Sensitive,
    Insensitive,
  }

  /**
   * Linear scan of the class string. IsEof is empty, so findIn never matches against it.
   */
  static boolean findIn(byte b, String test)
  {
    for (int i = 0; i < test.length(); ++i)
      if (b == test.charAt(i))
        return true;

    return false;
  }

  /**
   * In insensitive mode both sides are upper-cased before subtracting; zero means equal, and the
   * sign gives the order.
   */
  static int compare(byte b, char val, Case cs)
  {
    char lhs = cs == Case.Insensitive ? Character.toUpperCase((char)b) : (char)b;
    char rhs = cs == Case.Insensitive ? Character.toUpperCase(val) : val;
    return lhs - rhs;
  }


  private Match()
  {}
}
