package com.welrizo.shared.WIFFLE.types;

/**
 * Work to run when the service sends a callback notification for a registered key. The proxy
 * hands over the notification's raw data through SetData just before it calls Execute.
 */
public abstract class WsWIFFLECallback
{
	/**
	 * This is null until SetData is called. Execute reads the notification's data through it.
	 */
	protected WsWIFFLERawData m_data;

	public void SetData(WsWIFFLERawData data) {
		m_data = data;
	}

	public WsWIFFLERawData GetData() {
		return m_data;
	}

	public abstract void Execute();
}
