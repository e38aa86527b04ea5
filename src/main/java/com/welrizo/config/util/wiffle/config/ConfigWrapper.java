package com.welrizo.config.util.wiffle.config;

import org.apache.commons.collections.MapUtils;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.ini.utils.WelrizoIniReader;
import com.welrizo.shared.WIFFLE.Proxies.WsServerManagerProxy;
import com.welrizo.shared.WIFFLE.WsConfigServiceProxy;
import com.welrizo.shared.WIFFLE.WsWIFFLEController;
import com.welrizo.shared.WIFFLE.WsWIFFLEServiceProxy;
import com.welrizo.shared.WIFFLE.iWsWIFFLEDisconnectListener;
import com.welrizo.shared.WIFFLE.types.WsWIFFLEObjectAddress;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class deals with setting up the Wiffle layer.
 *
 * This class provides access to wiffle.
 * This class does not deal with wiffle messages such a set components,
 * instead this class provide methods to:
 * - retrieve configuration proxy
 * - retrieve shared service proxies.
 *
 * This class deals with connect/re-connect to policy server.
 *
 */
public class ConfigWrapper extends ConfigNotify {
    /**
     * Port range sizes are kept as strings and parsed in doConnect; each allows 20 ports for
     * failover.
     */
    public static final String WIFFLE_CLR_PORT_RNG_SIZE = "20";
    public static final String WIFFLE_SEC_PORT_RNG_SIZE = "20";
    
    static final String WIFFLE_PORT = "wiffle.deterministic.port";
    static final String WIFFLE_SECURE_PORT = "wiffle.deterministic.secre.port";
    static final String DEFAULT_WIFFLE_PORT = "55666";
    static final String DEFAULT_WIFFLE_SECURE_PORT = "55999";

    private WsConfigServiceProxy configProxy;
    private iWsWIFFLEDisconnectListener wiffleDisconnectListener;
    private Map<Class<? extends WsWIFFLEServiceProxy>, WsWIFFLEServiceProxy> proxyMap = new HashMap<>();

    /**
     * Created in the constructor before connect(), so the lock exists before any reconnect can
     * clear the map.
     */
    private Lock proxyMapLock; // Must lock down proxymap read/write as two threads may simultaneously try to initialize the same proxy

    ConfigUtils componentInfoconfigUtils;

    /**
     * Once set, getConfigProxy throws and the reconnect loop stops; it is never reset.
     */
    private volatile boolean shutdown = false;

    private final WelrizoIniReader welrizoIni;
    private final Logger logger = LoggingUtil.getConfigLogger();

    public ConfigWrapper(Map<String, String> serviceDescriptorMap)
    throws Exception {
        componentInfoconfigUtils = new ConfigUtils(serviceDescriptorMap);

        String targetPath = PropertiesUtils.getProperty("wbsn.main.installpath");

        welrizoIni = WelrizoIniReader.getReader(targetPath);

        proxyMapLock = new ReentrantLock();

        // connect to the Policy Server.
        connect();

    }

    /**
     *
     * @return config proxy to the local policy server.  It will be connected.
     */
    public WsConfigServiceProxy getConfigProxy() {
        // Every proxy-creation path calls this first, so none can be created after shutdown.
        if (shutdown) {
            throw new RuntimeException("ConfigWrapper shutdown");
        }
        return configProxy;
    }

    /**
     * Always builds a fresh, uncached proxy; the caller owns it and must disconnect it, because
     * clearProxyMap never sees it.
     */
    public <T extends WsWIFFLEServiceProxy> T getNewProxy(Class<T> t) {
        T rval = null;
        try {
            logger.fine( "Creating new Proxy of type " + t.toString());
            Constructor<T> ctor = t.getDeclaredConstructor(WsConfigServiceProxy.class);

            rval = ctor.newInstance(getConfigProxy());
            return rval;
        }
        catch (Exception e) {
            logger.severe("Failed to create Proxy of type " + t.toString());

            throw new RuntimeException("Failed to create proxy of type " + t.toString());
        }
    }

    /**
     * Creates a new WsServerManagerProxy.
     *
     * Wraps any exception thrown by the proxy's constructor in a RuntimeException.
     * @return a <code>WsServerManagerProxy</code>
     */
    public WsServerManagerProxy getServeManagerProxy() {
        WsServerManagerProxy serverProxy = null;
        try {
            serverProxy = new WsServerManagerProxy(getConfigProxy());
            return serverProxy;
        } catch (Throwable e) {
            String msg = "Failed to create WsServerManagerProxy.";

            logger.log(Level.SEVERE, msg, e);
            
            throw new RuntimeException(msg + e.toString(), e);
        }
    }


    /**
     * This  method is used to get the proxy of given proxy class.
     * It will create a new instance if one does not exist already.
     *
     * @param <T>       type of the proxy
     * @param t         the proxy class
     * @return          the proxy
     */
    public <T extends WsWIFFLEServiceProxy> T getProxy(Class<T> t) {
        // Holding the lock across the check and the put stops two threads from each building the
        // same proxy.
        proxyMapLock.lock();

        try {
            if (!proxyMap.containsKey(t)) {
                try {
                    logger.fine("Creating new Proxy of type "
                            + t.toString());
                    Constructor<T> ctor = t.getDeclaredConstructor(WsConfigServiceProxy.class);

                    // Proxy classes must declare a constructor that takes a WsConfigServiceProxy,
                    // or creation fails here with a RuntimeException.
                    proxyMap.put(t, ctor.newInstance(getConfigProxy()));
                }
                catch (Exception e) {
                    logger.severe("Failed to create Proxy of type " + t.toString());

                    throw new RuntimeException("Failed to create proxy of type " + t.toString());
                }
            }
            else {
                logger.fine("Using existing Proxy of type " + t.toString());
            }
            // Unchecked cast that holds only because each entry is stored under its own class key.
            T rval = (T) proxyMap.get(t);
            return rval;
        }
        finally {
            proxyMapLock.unlock();
        }
    }

    /**
     * Disconnects the connections in the proxy map.
     */
    private void clearProxyMap() {
        proxyMapLock.lock();
        try {
            if (MapUtils.isNotEmpty(proxyMap)) {
                for (WsWIFFLEServiceProxy p : proxyMap.values()) {
                    p.Disconnect();
                }
            }
        } finally {
            // Clearing in finally empties the map even if a Disconnect throws, so later calls
            // build fresh proxies.
            if (MapUtils.isNotEmpty(proxyMap)) {
                proxyMap.clear();
            }
            proxyMapLock.unlock();
        }
    }

    /**
     * Callers of the ConfigWrapper MUST  call shutdown() when using it.
     * <pre>
     * E.g. using the ConfigWrapper
     * ConfigWrapper cw = null;        // Must declare OUTSIDE try block!
     * try {
     *      // Must instantiate INSIDE try block!
     *      cw = new ConfigWrapper(...);
     *
     *      // Retrieve whatever proxies we must inside try block.
     *      WsServerManagerProxy svrMgrProxy = cw.getServeManagerProxy(...);
     *      ...
     * } 
     * finally {
     *      if (null != cw) {
     *          cw.shutdown();
     *      }
     * }
     * </pre>
     */
    public synchronized void shutdown() {
        // Makes repeat calls harmless; a second call returns at once.
        if (shutdown) {
            return;
        }

        shutdown = true;

        if (configProxy != null) {
            // Cached proxies are disconnected before the config proxy they were built on.
            clearProxyMap();

            configProxy.Disconnect();
            configProxy = null;
        }
        WsWIFFLEController instance = WsWIFFLEController.GetInstance();

        if (instance != null) {
            // Closes the process-wide controller, which also affects any other user of that
            // singleton.
            instance.Close();
        }
    }

    /**
     * connect to the Policy Server for the first time.
     * @throws Exception
     */
    private synchronized void connect()
    throws Exception {
        logger.fine("Connecting to Policy Server at "
                + welrizoIni.getIP() + ":" + welrizoIni.getPort());

        long startTime = System.currentTimeMillis();
        int wiffleTimeout = componentInfoconfigUtils.getIntValueFromMap(ComponentInfo.WIFFLE_TIMEOUT,
                ComponentInfo.DEFAULT_WIFFLE_TIMEOUT);
        int nbrAttempts = 0;
        while (true) {
            try {
                configProxy = doConnect();
                return;
            }
            catch (Exception ex) {
                // Only the first three failures are logged, so a long outage does not flood the
                // log.
                if (nbrAttempts++ < 3) {
                    logger.warning(ex.toString());
                }
              
                // Checked only after an attempt fails. With the 1000 ms default and a 5 s retry
                // time, one sleep passes the deadline, giving two attempts in total.
                if (System.currentTimeMillis() - startTime > wiffleTimeout) {
                    throw new Exception("Failed to connect to Policy Server after "
                            + nbrAttempts + " attempts");
                }

                // sleep for a while and try again.
                Thread.sleep(welrizoIni.getRetryTime().intValue() * 1000);
            }
        }
    }

    /**
     * reconnect to the Policy Server.
     */
    private void reconnect() {
    	logger.fine("Reconnecting to Policy Server");

        // Stale proxies from the dropped connection are cleared before the new config proxy is
        // made.
        try {
            clearProxyMap();
        }
        catch (RuntimeException e) {
            logger.log(Level.WARNING, "Failed to disconnect cached proxies", e);
        }

        // Retries with no limit until a connect succeeds or shutdown is set; an interrupt during
        // the sleep is ignored and the loop goes on.
        while (!shutdown) {
            try {
                synchronized (this) {
                    if (shutdown) {
                        return;
                    }
                    configProxy = doConnect();
                    // Listeners are told only after configProxy points at the new connection.
                    doNotifyAll();
                }
                return;
            }
            catch (Exception ex) {
            	// connection failed; retry after the pause below
            }

            try {
                // sleep for a while and try again.
                Thread.sleep(welrizoIni.getRetryTime().intValue() * 1000);
            }
            catch (InterruptedException e) {
            }
        }
    }

    /**
     * performs actual connection to the Policy Server.
     * @return the connected config proxy
     * @throws Exception
     */
    private synchronized WsConfigServiceProxy doConnect()
    throws Exception {
        WsWIFFLEObjectAddress configAddr =
            new WsWIFFLEObjectAddress(InetAddress.getByName(welrizoIni.getIP()),
                    welrizoIni.getPort(), 0);

        String servicePortKey = componentInfoconfigUtils.getFromMap(WIFFLE_PORT, "");
        Integer servicePort = servicePortKey.isEmpty() ? Integer.valueOf(DEFAULT_WIFFLE_PORT) : welrizoIni.getValue(servicePortKey);
        // Controller ports are static settings, so they must be set before GetInstance; each call
        // sets them again.
        WsWIFFLEController.SetPort(servicePort);

        String secureServicePortKey = componentInfoconfigUtils.getFromMap(WIFFLE_SECURE_PORT, "");
        Integer secureServicePort = secureServicePortKey.isEmpty() ? Integer.valueOf(DEFAULT_WIFFLE_SECURE_PORT) : welrizoIni.getValue(secureServicePortKey);
        WsWIFFLEController.SetSecurePort(secureServicePort);

        WsWIFFLEController.SetPortRangeSize(Integer.valueOf(WIFFLE_CLR_PORT_RNG_SIZE));
        WsWIFFLEController.SetSecurePortRangeSize(Integer.valueOf(WIFFLE_SEC_PORT_RNG_SIZE));
        
        WsWIFFLEController.SetPortRandomFailover(true);
        WsWIFFLEController.SetSecurePortRandomFailover(true);
        WsWIFFLEController instance = WsWIFFLEController.GetInstance();
        if (instance == null) {
            throw new Exception("Failed to create WsWIFFLEController");
        }
        instance.SetDebugMode(componentInfoconfigUtils.getIntValueFromMap(ComponentInfo.DEBUG_LEVEL,
                ComponentInfo.DEFAULT_DEBUG_WIFFLE_LEVEL));

        int wiffleTimeout = componentInfoconfigUtils.getIntValueFromMap(ComponentInfo.WIFFLE_TIMEOUT,
                ComponentInfo.DEFAULT_WIFFLE_TIMEOUT);

        WsWIFFLEController.SetProxyTimeout(wiffleTimeout);

        // The disconnect listener is registered only after Connect succeeds, so a failed connect
        // never triggers reconnect.
        WsConfigServiceProxy myConfigProxy = new WsConfigServiceProxy(configAddr, true, true);

        myConfigProxy.Connect();

        /**
         * register for disconnection of configuration service
         */
        wiffleDisconnectListener = new iWsWIFFLEDisconnectListener() {
            public void Disconnected(WsWIFFLEObjectAddress addr) {
                logger.fine("Disconnected from Policy Server");
                // Runs on the disconnect callback thread and waits for the monitor that this
                // object's synchronized methods share.
                reconnect();
            }
        };
        myConfigProxy.RegisterForDisconnect(wiffleDisconnectListener);
        logger.fine("Connected to Policy Server");
        return myConfigProxy;
    }


}
