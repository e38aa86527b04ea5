/*
 * Installs or removes packet-capture driver files on Windows, choosing which by the operation
 * mode. run() reads the System32 directory from the registry. In SETUP mode it passes that
 * directory and the install location's bin/nadrivers folder to the setup routine; in CLEAN_UP mode
 * it calls the cleanup routine. On other systems it only logs. A registry ServiceException is
 * logged, not thrown.
 */
package com.welrizo.config.util.network;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PacketDriverSetup {


    public PacketDriverSetup(String installLocation) {
        this.installPath = installLocation;
    }

    public void run() {
        if ( OsProperties.isWindows()) {
            try{
                Registry reg = RegistryFactory.getRegistry();
                String libPath = reg.getSystem32Home();
                logger.info("OperationalMode is " + getOperationMode());
                // The mode is read again for each check, so a value other than SETUP or CLEAN_UP
                // does nothing.
                if ( getOperationMode() == SETUP ) {
                    // For example, an installPath of C:\App yields C:\App\bin\nadrivers.
                    String toolPath = installPath + File.separator + "bin"
                            + File.separator + "nadrivers";
                    WsPacketDriverSetup.setupSystem(toolPath, libPath);
                }
                if ( getOperationMode() == CLEAN_UP ) {
                    WsPacketDriverSetup.cleanupWinpCap(libPath);
                }
            }catch( ServiceException e ) {
                logger.log(Level.SEVERE,"Registry error.",e);
            }
        } else {
            logger.log(Level.FINE,"In Unix, Do nothing...");
        }
    }

    /**
     * @param parentPath the path of the parent.
     */
    public void setParentPath( String parentPath ) {
        m_sParentPath = parentPath;
    }

    /**
     * @return the path of the parent.
     */
    public String getParentPath() {
        return m_sParentPath;
    }

    public void setOperationMode(int operationMode) {
        m_iOperationMode = operationMode;
    }

    public int getOperationMode() {
        return m_iOperationMode;
    }

    private static Logger logger = LoggingUtil.getGlobalLogger();

    private String m_sParentPath = "";

    /**
     * Defaults to 0, which equals SETUP, so run() performs setup unless setOperationMode(CLEAN_UP)
     * was called first.
     */
    private int m_iOperationMode = 0;
    String installPath;

    public static final int SETUP = 0;
    public static final int CLEAN_UP = 1;
}
