/*
 * Collects facts about the local machine into this provider itself, which is the Properties object
 * it returns. These are fresh-install mode, host name, valid local IP addresses, start time, path
 * separator and the Java launcher name. Each gather call reads them again and overwrites the
 * previous values.
 */
package com.welrizo.config.info.provider.system;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.info.provider.AbstractInfoProvider;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.network.NetworkUtil;
import com.welrizo.config.util.system.OsProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

public class MainInfoProvider extends AbstractInfoProvider {
    private static final long serialVersionUID = -2371852684608578258L;

    @Override
    public Properties gather() throws ConfigException {
        collect();
        return this;
    }

    /**
     * Gathers the host name, the list of valid local IP addresses, the start time
     * and the Java executable name.
     */
    private void collect() {
        setProperty("IN_FRESH_INSTALL_MODE", "true");
        setProperty("main.host.name", NetworkUtil.getHostname());
        ArrayList<String> allLocalIps = NetworkUtil.listLocalIps();
        ArrayList<String> allValidLocalIps = new ArrayList<String>();
        for (String ipString: allLocalIps) {
            // Addresses that fail validation are left out of main.ip.list.
            if (NetworkUtil.validateIPAddress(ipString)) {
                allValidLocalIps.add(ipString);
            }
        }
        setProperty("main.ip.list", Util.argsToString(allValidLocalIps));
        // This counts all addresses, not just valid ones. With one valid and one invalid address,
        // main.ip.list holds one entry but main.singleip is "false".
        setProperty("main.singleip", new Boolean(allLocalIps.size() <= 1).toString());
        setProperty("main.starttime", startTime());
        // Stores the path-list separator (";" on Windows, ":" elsewhere), not the file separator.
        setProperty("main.file.separator", System.getProperty("path.separator"));
        setProperty("javaExec", getJavaExe());
    }

    /**
     * Gets the Start Time for the installer
     * 
     * @return start Time
     */
    private String startTime() {
        long curTime = System.currentTimeMillis();
        Date curDate = new Date(curTime);
        // Gives the abbreviated month, two-digit day and year, then hours, minutes and seconds
        // with literal h, m and s suffixes; month names follow the default locale.
        String pattern = "MMMdd.yyyy_HH'h'mm'm'ss's'"; //$NON-NLS-1$
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        return simple.format(curDate);
    }

    private String getJavaExe() {
        String javaExe = null;
        // On Windows, javaw.exe launches without a console window.
        if (OsProperties.isWindows()) {
            javaExe = "javaw.exe";
        } else {
            javaExe = "java";
        }
        return javaExe;
    }

}
