/*
 * Decides whether the install is a small-footprint one, meaning the filtering plugin alone or the
 * proxy server alone. In fresh-install mode it looks at the user's component selection, and in
 * upgrade mode at what is already installed. Any other mode gives false.
 */
package com.welrizo.config.info.provider.util;

import com.welrizo.config.components.ComponentsManager;
import com.welrizo.config.components.FilteringPlugin;
import com.welrizo.config.components.WispProxyServer;
import com.welrizo.config.info.mode.InstallMode;
import com.welrizo.config.info.mode.ModeEnum;

public class ProviderUtil {
    public static boolean isSmallFoot() {
        if (InstallMode.getMode() == ModeEnum.IN_FRESH_INSTALL_MODE) {
            if (ComponentsManager.isOnlySelection(FilteringPlugin.getInstance()))
                return true;
            if (ComponentsManager.isOnlySelection(WispProxyServer.getInstance()))
                return true;
        }
        // A fresh install whose selection is not a sole small component skips this check and
        // returns false.
        if (InstallMode.getMode() == ModeEnum.IN_UPGRADE_MODE)
            return isSmallFootInstalled();
        return false;
    }

    public static boolean isSmallFootInstalled() {
        if (ComponentsManager.isOnlyInstalled(FilteringPlugin.getInstance()))
            return true;
        if (ComponentsManager.isOnlyInstalled(WispProxyServer.getInstance()))
            return true;
        return false;
    }
}
