/*
 * Tracks a repeating deadline and reports, in milliseconds, how long to wait for it; an explicit
 * timeout, or a deadline passed by more than the tolerance, starts a new full period from now.
 */
package com.welrizo.PolicyBroker.Common;

import com.welrizo.PolicyBroker.ProgrammerError;

import java.util.Calendar;

public final class TimeCounter  {

	public TimeCounter(int period,int tolerance) {
		m_Period = period;
		m_Tolerance = tolerance;
		m_Interval = period;
		m_Until = Calendar.getInstance();
		m_Until.add( Calendar.MILLISECOND, period );
	}

	/**
	 * Example with period 1000 and tolerance 50: 300 ms after the start the interval becomes 700;
	 * at 1030 ms it becomes -30 because the overrun is within tolerance; and at 1100 ms the
	 * deadline is reset to now plus 1000.
	 */
	public void Update(boolean timeout) {
		Calendar now = Calendar.getInstance();
		Calendar worst_now;
		worst_now = (Calendar)now.clone();
		worst_now.add( Calendar.MILLISECOND, -m_Tolerance );
		if (!timeout && !m_Until.before(worst_now) ) {
			long diff = m_Until.getTimeInMillis() - now.getTimeInMillis();
			if(diff>m_Period) {
				throw new ProgrammerError("time difference is bigger than period");
			}
			m_Interval = (int)diff;
		} else {
			m_Interval = m_Period;
			m_Until =  now;
			m_Until.add( Calendar.MILLISECOND, m_Interval );
		}
	}
	
	public long Interval() {
		return m_Interval;
	}
	
	private final int m_Period;
	private final int m_Tolerance;
	private int m_Interval;
	private Calendar m_Until;
}
