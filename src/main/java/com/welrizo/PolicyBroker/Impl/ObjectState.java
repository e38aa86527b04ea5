/*
 * Marker interface with no members for the per-key snapshots that UndoStack stores.
 */
package com.welrizo.PolicyBroker.Impl;

public interface ObjectState
{
}
