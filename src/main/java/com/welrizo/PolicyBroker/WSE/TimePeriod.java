/*
 * Represents a span of time within one day, in seconds, clipped so that it never runs past
 * midnight.
 */
package com.welrizo.PolicyBroker.WSE;

public final class TimePeriod {
   public TimePeriod(int startTime, int length) { // start time and length
                                                  // are in seconds
      m_StartTime = startTime % SECONDS_PER_DAY; // correct start time to be in
                                                 // a proper [0..SECONDS_PER_DAY
                                                 // - 1] interval
      m_EndTime = m_StartTime
            + Math.min(SECONDS_PER_DAY - m_StartTime, length); // end time
                                                               // should not
                                                               // exceed
                                                               // SECONDS_PER_DAY
   }

   public int getStartTime() {
      return m_StartTime;
   }
   public int getEndTime() {
      return m_EndTime;
   }
   /**
    * Returns the clipped length, which can be shorter than the length passed to the constructor.
    */
   public int getLength() {
      return m_EndTime - m_StartTime;
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal periods get equal hash codes.
      final int PRIME = 31;
      int result = 1;
      result = PRIME * result + m_EndTime;
      result = PRIME * result + m_StartTime;
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      final TimePeriod other = (TimePeriod) obj;
      if (m_EndTime != other.m_EndTime)
         return false;
      if (m_StartTime != other.m_StartTime)
         return false;
      return true;
   }

   private static int SECONDS_PER_DAY = 24 * 60 * 60;

   private int m_StartTime;
   private int m_EndTime;

}
