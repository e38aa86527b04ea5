/*
 * Maps Source to Target and back; Excp names what either direction may throw.
 */
package com.welrizo.wfc.collections;

public interface Converter<Target, Source, Excp extends Throwable>
{
  public Target   convert(Source convObj) throws Excp;
  public Source   reverseConvert(Target convTarget) throws Excp;
}
