package com.welrizo.config.info.message;

import com.welrizo.config.info.severity.SeverityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of Messages for Installer.<br />
 * 
 */
public class MessagesInstallerImpl
	implements MessagesList
{
	/**
	 * Default maximal allowed severity.
	 */
	private static final SeverityType DEFAULT_MAX_SEVERITY = SeverityType.INFO;

	/**
	 * Maximal allowed severity.
	 */
	private SeverityType maxAllowSeverity = DEFAULT_MAX_SEVERITY;

	/**
	 * Internal storage for messages.
	 */
	private List<Message> messages = new ArrayList<Message>(8);

	/**
	 * The Maximal known severity in the list.
	 */
	private SeverityType maxKnownSeverity = DEFAULT_MAX_SEVERITY;

	/**
	 * Generated serialVersionUID
	 */
	private static final long serialVersionUID = -1423658848339520385L;

	/**
	 * {@inheritDoc}
	 */
	public void allowWarnings()
	{
		// Severities up to WARNING no longer count as failure.
		maxAllowSeverity = SeverityType.WARNING;
	}

	/**
	 * {@inheritDoc}
	 */
	public void disallowWarnings()
	{
		maxAllowSeverity = SeverityType.INFO;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAllowWarnings()
	{
		return maxAllowSeverity == SeverityType.WARNING;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isFailed()
	{

		// if no warnings or errors at all, everything is OK (not failed)
		if (maxKnownSeverity == null)
		{
			// Null only after reset with no message added; a fresh instance starts at INFO
			// instead, so this branch is not reached before the first reset.
			return false;
		}

		// compare the allowed severity with the highest known one
		int compareTo = maxAllowSeverity.compareTo(maxKnownSeverity);
		// Relies on SeverityType ordering from least to most severe: with INFO allowed, a WARNING
		// makes the list failed; after allowWarnings only a more severe type does.
		return compareTo < 0; // compareTo < 0 means we found some unacceptable
		// message
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSuccess()
	{
		return !isFailed();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<Message> iterator()
	{
		// Read-only view; messages can only be added through addMessage.
		return Collections.unmodifiableList(messages).iterator();
	}

	/**
	 * Add a message to the list;<br />
	 * severity type will be INFO
	 * 
	 * @param resourceBundleCode key (id) in the resource bundle of the
	 *            corresponding message
	 * 
	 * @return {@link Message} The new built message
	 */
	public Message addMessage(String resourceBundleCode)
	{

		// create a severity object plus the message definition
		MessageDefinition messageDefinition =
			new InstallerMessageDefinition(resourceBundleCode, SeverityType.INFO);

		// register the severity of the message in this list of messages
		SeverityType severityOfCurrentMessage = messageDefinition.getSeverity();
		// The highest severity is updated before the message is stored, so isFailed reflects every
		// added message.
		updateHighestSeverity(severityOfCurrentMessage);

		// create the next message
		Message message = new Message(messageDefinition);
		messages.add(message);
		return message;
	}

	/**
	 * Add a message with parameters to the list;<br />
	 * severity type will be INFO
	 * 
	 * @param resourceBundleCode key (id) in the resource bundle of the
	 *            corresponding message
	 * @param params parameters for the message
	 * 
	 * @return {@link Message} The new built message
	 */
	public Message addMessage(String resourceBundleCode, Map<String, Object> params)
	{

		// create a severity object plus the message definition
		MessageDefinition messageDefinition =
			new InstallerMessageDefinition(resourceBundleCode, SeverityType.INFO);

		// register the severity of the message in this list of messages
		SeverityType severityOfCurrentMessage = messageDefinition.getSeverity();
		// Parameters are kept by reference in the new message; null becomes an empty map.
		updateHighestSeverity(severityOfCurrentMessage);

		// create the next message
		Message message = new Message(messageDefinition, params);
		messages.add(message);
		return message;
	}

	/**
	 * Add a message to the list
	 * 
	 * @param resourceBundleCode key (id) in the resource bundle of the
	 *            corresponding message
	 * @param severity severity type of the message
	 * 
	 * @return {@link Message} The new built message
	 * 
	 * @see #addMessage(String)
	 */
	public Message addMessage(String resourceBundleCode, SeverityType severity)
	{

		// create a severity object plus the message definition
		MessageDefinition messageDefinition =
			new InstallerMessageDefinition(resourceBundleCode, severity);

		// register the severity of the message in this list of messages
		SeverityType severityOfCurrentMessage = messageDefinition.getSeverity();
		updateHighestSeverity(severityOfCurrentMessage);

		// create the next message
		Message message = new Message(messageDefinition);
		messages.add(message);
		return message;
	}

	/**
	 * Add a message with parameters to the list.
	 * 
	 * @param resourceBundleCode key (id) in the resource bundle of the
	 *            corresponding message
	 * @param severity severity type of the message
	 * @param params parameters for the message
	 * 
	 * @return {@link Message} The new built message
	 * 
	 * @see #addMessage(String, Map)
	 */
	public Message addMessage(String resourceBundleCode, SeverityType severity,
							  Map<String, Object> params)
	{

		// create a severity object plus the message definition
		MessageDefinition messageDefinition =
			new InstallerMessageDefinition(resourceBundleCode, severity);

		// register the severity of the message in this list of messages
		SeverityType severityOfCurrentMessage = messageDefinition.getSeverity();
		updateHighestSeverity(severityOfCurrentMessage);

		// create the next message
		Message message = new Message(messageDefinition, params);
		messages.add(message);
		return message;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isEmpty()
	{
		return messages.isEmpty();
	}

	/**
	 * {@inheritDoc}
	 */
	public void reset()
	{
		messages.clear();
		// Reset also drops an earlier allowWarnings call.
		this.maxAllowSeverity = DEFAULT_MAX_SEVERITY;
		// null means: no warnings & no errors
		this.maxKnownSeverity = null;
	}

	/**
	 * <h3>Updates the highest severity of messages</h3>
	 * 
	 * This is used at the runtime when new messages are added
	 * 
	 * @param severityOfCurrentMessage the severity of the current message (newly
	 *            added)
	 */
	private void updateHighestSeverity(SeverityType severityOfCurrentMessage)
	{
		if (maxKnownSeverity == null)
		{
			// The first message after reset sets the level, even when it is below INFO.
			maxKnownSeverity = severityOfCurrentMessage;
		}
		else if (maxKnownSeverity.compareTo(severityOfCurrentMessage) < 0)
		{
			maxKnownSeverity = severityOfCurrentMessage;
		}

		System.out.println(maxKnownSeverity);
	}
}
