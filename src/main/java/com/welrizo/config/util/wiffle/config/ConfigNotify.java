/*
 * Keeps callbacks in a list guarded by a read-write lock. Registering, removing and doNotifyAll
 * all take the write lock, so notification runs each Execute in registration order and blocks list
 * changes until it ends.
 */
package com.welrizo.config.util.wiffle.config;

import com.welrizo.shared.WIFFLE.types.WsWIFFLECallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class ConfigNotify
{
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	
	private final List<WsWIFFLECallback> notifyList = new ArrayList<>();
	
	public void registerForConnect(WsWIFFLECallback c)
	{
		lock.writeLock().lock();
		try
		{
			 notifyList.add(c);
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}
	
	public void deregisterForConnect(WsWIFFLECallback c)
	{
		lock.writeLock().lock();
		try
		{
			notifyList.remove(c);
		}
		finally
		{
			lock.writeLock().unlock();
		}		
	}
	
	protected void doNotifyAll()
	{
		lock.writeLock().lock();
		try
		{
			for (WsWIFFLECallback c : notifyList)
			{
				// An exception from Execute ends the loop and skips the remaining callbacks.
				c.Execute();
			}
		}
		finally
		{
			lock.writeLock().unlock();
		}
	}

}
