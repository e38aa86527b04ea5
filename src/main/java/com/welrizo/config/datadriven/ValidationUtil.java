/*
 * Fills in the host IP from an existing installation's welrizo.ini so the installer can skip
 * asking which address to use.
 */
package com.welrizo.config.datadriven;

import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.INI;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.network.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValidationUtil {

    private static Logger logger = LoggingUtil.getGlobalLogger();

    /**
     * Only on hosts with more than one IP does this read PolicyServer/LocalServerIP from
     * installPath/bin/welrizo.ini, so the user is not asked to pick an address.
     */
    public static void getLocalServerInfo(String installPath) {
        // On a single-IP host nothing is read, and main.ip.input.required is left as it was.
        boolean multipleIPs = NetworkUtil.hasMultipleIPs();

        if (multipleIPs == true) { // i.e. Has multiple ip's
            String iniPath = installPath + File.separator + "bin" + File.separator + "welrizo.ini";
            File fp = new File(iniPath);

            if (fp.exists()) {
                String localServerIP = "";
                try {
                    // If reading fails, the IOException is only logged; localServerIP stays empty
                    // and the empty-value branch below runs.
                    localServerIP = INI.getProperty(fp.getAbsolutePath(), "PolicyServer", "LocalServerIP");
                } catch (IOException e) {
                    logger.log(Level.SEVERE, "Problem with iniFile object", e);
                }
                if (localServerIP.length() == 0) {
                    logger.log(Level.FINE, "Local Server IP value are empty");
                } else {
                    // Both properties are set together: the IP is stored as main.host.ip and the
                    // prompt for an address is turned off.
                    GenericPropertyCollector.setBoolean("main.ip.input.required", false);
                    GenericPropertyCollector.setString("main.host.ip", localServerIP);
                }
            } else {
                logger.log(Level.FINE, "welrizo.ini not found...");
            }
        }
    }
}
