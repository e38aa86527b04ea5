/*
 * Extension hook with a register call; Ver2 adds a version query.
 */
package com.welrizo.PolicyBroker;

import com.welrizo.PolicyBroker.Common.ComponentVersion;

public interface ILibraryExtension {
    void register();

    public interface Ver2 extends ILibraryExtension {
        ComponentVersion getVersion();
    }
}
