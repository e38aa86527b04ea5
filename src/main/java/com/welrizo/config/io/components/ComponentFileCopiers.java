/*
 * Builds the lists of directory creators and file copiers for the components selected at the time
 * of the call. Callers then run each entry in the list. Selection is read from each component's
 * singleton. copiers() also attaches dependency data each time it is called, before it builds its
 * list, so calling it has that side effect even when nothing is selected.
 */
package com.welrizo.config.io.components;

import com.welrizo.config.components.Manager;
import com.welrizo.config.components.PolicyBroker;
import com.welrizo.config.components.SharedFiles;
import com.welrizo.config.components.WispProxyServer;
import com.welrizo.config.install.data.DependencyDataManager;
import com.welrizo.config.io.copiers.AbstractCopier;
import com.welrizo.config.io.copiers.ExplorerCopyFiles;
import com.welrizo.config.io.copiers.InitDBCopyFiles;
import com.welrizo.config.io.copiers.ManagerCopyFiles;
import com.welrizo.config.io.copiers.RemoteFilteringCopier;
import com.welrizo.config.io.copiers.SharedFilesCopier;
import com.welrizo.config.io.util.DirCreator;
import com.welrizo.config.io.util.ExplorerDirCreator;

import java.util.ArrayList;
import java.util.List;

public class ComponentFileCopiers {

    /**
     * Returns the list of {@link DirCreator}s for the selected components.
     */
    public List<DirCreator> dirCreators() {

        // TODO: Add the component DirCreators here
        List<DirCreator> creators = new ArrayList<DirCreator>();
        // Only the Manager component contributes a directory creator; with Manager unselected the
        // returned list is empty.
        if (Manager.getInstance().isSelected()) {
            creators.add(new ExplorerDirCreator());
        }
        return creators;
    }

    /**
     * Returns the list of {@link AbstractCopier}s for the selected components.
     */
    public List<AbstractCopier> copiers() {

        // attach dependencies right here.
        DependencyDataManager ddm = new DependencyDataManager();
        // Runs before any selection check, so dependencies are attached even when the returned
        // list ends up empty.
        ddm.attachDependencies();

        // TODO: Add the component copiers here
        List<AbstractCopier> copiers = new ArrayList<AbstractCopier>();
        // A selected Manager adds two copiers, Explorer files ahead of Manager files, and callers
        // see them in that order.
        if (Manager.getInstance().isSelected()) {
            copiers.add(new ExplorerCopyFiles());
            copiers.add(new ManagerCopyFiles());
        }
        // Each further component adds one copier, appended after the Manager pair in this fixed
        // order.
        if (PolicyBroker.getInstance().isSelected()) {
            copiers.add(new InitDBCopyFiles());
        }
        if (SharedFiles.getInstance().isSelected()) {
            copiers.add(new SharedFilesCopier());
        }
        if (WispProxyServer.getInstance().isSelected()) {
            copiers.add(new RemoteFilteringCopier());
        }

        return copiers;
    }

}
