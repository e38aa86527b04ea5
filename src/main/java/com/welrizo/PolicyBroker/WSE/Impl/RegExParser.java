/*
 * A stateless singleton that converts both ways between a RegEx and its single string form, acting
 * as both accumulator and disperser.
 */
package com.welrizo.PolicyBroker.WSE.Impl;

import com.welrizo.PolicyBroker.Common.Disperser;
import com.welrizo.PolicyBroker.WSE.RegEx;
import com.welrizo.wfc.collections.Accumulator;

import java.util.Iterator;

final class RegExParser
  implements Accumulator<RegEx, String>, Disperser<String, RegEx>
{
  private RegExParser()
  {
  }

  public RegEx process( Iterator<? extends String> it )
  {
    // Only the first string is used; an empty iterator makes next throw NoSuchElementException.
    return new RegEx( it.next() );
  }

  public String[] process( RegEx val )
  {
    return new String[]
    {
      val.getValue()
    };

  }

  static RegExParser getInstance()
  {
    return s_Instance;
  }

  private static final RegExParser s_Instance = new RegExParser();
}
