package com.welrizo.config.util.database;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.connectioninfo.ConnectionInfo;
import com.welrizo.config.util.connectioninfo.ConnectionInfoLogServer;
import com.welrizo.config.util.io.IniFileUtil;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.ErrorParser;
import com.welrizo.config.util.properties.PropertiesUtils;
import com.welrizo.config.util.settings.InstallerConf;
import com.welrizo.config.util.wiffle.PolicyServerAPI;
import com.welrizo.config.util.wiffle.WiffleService;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

public class DBConnectionString {

    private static Logger logger = LoggingUtil.getGlobalLogger();
    /**
     * XOR key for both encrypt and decrypt; its position counter must advance identically in the
     * two methods.
     */
    private static final String ENCRYPT_STRING = "ENCRYPTION_KEY_PLACEHOLDER";

    /**
     * Takes an encrypted connection string and decrypts it
     *
     * @param encrypted the encrypted connection string
     * @return the decrypted connection string
     * @throws java.io.UnsupportedEncodingException thrown if UTF-16LE is not supported. Should never happen.
     * @throws java.lang.NumberFormatException thrown if a token is not a hex number
     */
    public static String decrypt(String encrypted)throws UnsupportedEncodingException, NumberFormatException
    {
        // Each token is two hex digits followed by a space, with none after the last, so n tokens
        // take 3n-1 characters and adding one then dividing by 3 gives n; e.g. "81 03" has length
        // 5 and yields a 2-byte buffer, so input must keep this exact layout.
        int lengthOfString = encrypted.length()+1;
        byte[] pFinalConnectionString = new byte[lengthOfString/3];
        StringTokenizer stok = new StringTokenizer(encrypted," ");
        int i = 0;
        int j =0;
        while(stok.hasMoreElements())
        {
            String token = stok.nextToken();
            int val = Integer.parseInt(token,16);
            // Rotates left by one within 8 bits: the top bit moves to bit 0 and the shifted-out
            // ninth bit is dropped by the byte cast; e.g. 0x81 becomes 0x103 and, before the XOR,
            // would end as 0x03.
            int topBit = val & 0x80;
            val = val<<1;
            val += topBit >>> 7;

            // At j == KEY_LEN the byte is set to 0 rather than XORed; on the next token j is past
            // KEY_LEN, so the key restarts at position 0, making each cycle KEY_LEN + 1 bytes
            // long, and encrypt must branch the same way.
            if (KEY_LEN == j)
            {
                val = 0;
            }
            else if (j > KEY_LEN)
            {
               j = 0;
               val ^= ENCRYPT_STRING.charAt(j);
            }
            else
            {
               val ^= ENCRYPT_STRING.charAt(j);
            }
            pFinalConnectionString[i] = (byte)val;
            i++;
            j++;
          }
        // Bytes are read in pairs as little-endian 16-bit units, the encoding encrypt starts from.
        String decrypted = new String(pFinalConnectionString,"UTF-16LE");
        return decrypted;
    }



    /**
     * Encrypts a connection string like Server=mymachine;database=drowssap;user=microsoft;pwd=gnirts.
     *
     * @param decrypted the plain connection string
     * @return the encrypted string
     * @throws java.io.UnsupportedEncodingException thrown if UTF-16LE is not supported. Should never happen.
     */
    public static String encrypt(String decrypted) throws UnsupportedEncodingException
    {
        String encrypted = "";
      byte raw[]; int nByte;
      int i, j;
      int dataByte;
      int lastBit;
      raw = decrypted.getBytes("UTF-16LE");
      // UTF-16LE writes two bytes per char with no byte-order mark, so this equals raw.length.
      nByte = decrypted.length() * 2;
      for (i = 0, j = 0; i < nByte; i++, j++)
      {

        dataByte = raw[i];

        if (KEY_LEN == j)
        {
           dataByte = 0;
        }
        else if (j > KEY_LEN)
        {
           j = 0;
           dataByte ^= ENCRYPT_STRING.charAt(j);
        }
        else
        {
           dataByte ^= ENCRYPT_STRING.charAt(j);
        }
        // Rotates right by one within 8 bits, reversing decrypt's left rotation: e.g. 0x03 gives
        // lastBit 1, 0x01 after the shift and 0x81 after adding 0x80.
        lastBit = dataByte & 0x1;
        dataByte = dataByte >>> 1;
        dataByte += lastBit << 7;

        String hexStr = Integer.toHexString(dataByte).toUpperCase();
        // Padding to two digits keeps every token the fixed width that decrypt's buffer sizing
        // relies on; e.g. 0x0A becomes "0A".
        if (hexStr.length() == 1)
        {
          hexStr = "0"+hexStr;
        }
        encrypted += (hexStr + " ");
      }
      return encrypted.trim();
    }

    /**
     * Parses a connection string containing delimiters and returns the connection parameters in the
     * form of a java.util.Properties. If no server is given, the server is set to localhost.
     *
     * @param connectionString the connection string to parse
     * @return Properties with connection info in standardized format.
     */
    public static Properties parse(String connectionString)
    {
        // The trusted test scans the whole lowercased string, so "pwd" or "uid" inside any value
        // also marks it untrusted; an empty string counts as trusted.
        Properties properties = new Properties();
        
        // Does have "pwd" or "uid"?  then its not trusted.
        if(connectionString.toLowerCase().indexOf("pwd") != -1 || connectionString.toLowerCase().indexOf("uid") != -1) {
            properties.put("logserver.trusted","false");
        }
        else {
            properties.put("logserver.trusted","true");
        }

        StringTokenizer stok = new StringTokenizer(connectionString,";");
        String currentString = "";
        while(stok.hasMoreElements())
        {
            currentString = stok.nextToken();
            // Keys match by prefix after trimming and upper-casing, so any key starting with
            // SERVER lands here, and a later duplicate key overwrites an earlier one.
            if(currentString.trim().toUpperCase().startsWith("SERVER"))
                //strip out machine info
                properties.put("logserver.server", ErrorParser.parseString(currentString));
            if(currentString.trim().toUpperCase().startsWith("DATABASE"))
                //strip out machine info
                properties.put("logserver.database",ErrorParser.parseString(currentString));
            if(currentString.trim().toUpperCase().startsWith("UID"))
                //strip out machine info
                properties.put("logserver.username",ErrorParser.parseString(currentString));
            if(currentString.trim().toUpperCase().startsWith("PWD"))
                //strip out machine info
                properties.put("logserver.password",ErrorParser.parseString(currentString));

        }
        // We need to make sure the server value is filled in
        String server = properties.getProperty("logserver.server");
        // isEmpty covers both a missing key and an empty parsed value, so either falls back to
        // localhost.
        if(StringUtils.isEmpty(server))
            properties.setProperty("logserver.server", "localhost");
        return properties;
    }
    
    /**
     * Fills the shared PropertiesUtils store under the keys parse produces, but decides trusted
     * from whether a user name is present. Server always gets a value, localhost when blank, while
     * database, username and password are written only when non-empty; the password alone goes
     * through PolicyServerAPI.blowfishEncrypt and is stored with the last argument true.
     */
    public static void connectionInfoToProperties(ConnectionInfo conInfo) {
        if(conInfo.getUsername() != null && conInfo.getUsername().length() > 0) {
            PropertiesUtils.setProperty("logserver.trusted", "false", false);
        }
        else {
            PropertiesUtils.setProperty("logserver.trusted", "true", false);
        }
        
        if(conInfo.getServer() != null && conInfo.getServer().length() > 0) 
            PropertiesUtils.setProperty("logserver.server", conInfo.getServer(), false);
        else
            PropertiesUtils.setProperty("logserver.server", "localhost", false);

            
        if(conInfo.getDatabaseName() != null &&  
                conInfo.getDatabaseName().length() > 0) {
            PropertiesUtils.setProperty("logserver.database", conInfo.getDatabaseName(), false);
        }
            
        if(conInfo.getUsername() != null &&  
                conInfo.getUsername().length() > 0) { 
            PropertiesUtils.setProperty("logserver.username", conInfo.getUsername(), false);
        }
            
        if(conInfo.getPassword() != null &&  
                conInfo.getPassword().length() > 0) { 
            PropertiesUtils.setProperty("logserver.password", PolicyServerAPI.blowfishEncrypt(conInfo.getPassword()), true);
        }
    }
    
    /**
     * Returns nothing; it runs three ordered steps, and a failure in any of them is logged at
     * SEVERE and rethrown as ConfigException, so later steps are skipped.
     */
    public static void getLegacyConnectionString(String policyServerIP, String policyServerPort) throws ConfigException {
        logger.log(Level.FINE, "Fetching DB info from PolicyServer");
        ConnectionInfoLogServer connectionInfo = null;
        IniFileUtil util = IniFileUtil.getInstance();
        String installPath = InstallerConf.getInstance().getTargetDir();
        // The ini file is read from the bin folder under the installer's target directory.
        String logServerPath = installPath + File.separator +"bin";
        try{
            WiffleService wiffleService = new PolicyServerAPI(policyServerIP, policyServerPort);
            connectionInfo = new ConnectionInfoLogServer();
            connectionInfo.setWiffleService(wiffleService);
            connectionInfo.getConnectionInfo();
        }
        catch (Exception e){
            // Logged and reported to the caller
            String msg = "Failed to get previous database information from PolicyServer";
            logger.log(Level.SEVERE, msg, e);
            throw new ConfigException(msg, e);
        }
        try{
            // Reached only after a successful fetch, because the catch above always throws.
            connectionInfoToProperties(connectionInfo);                
        }
        catch (Exception ex)
        {
            String msg = "Failed to get previous database information";
            logger.log(Level.SEVERE, msg, ex);
            throw new ConfigException(msg, ex);
        }
        
        
        logger.log(Level.FINE, "Fetching DBPath from LogServer.ini");
        try{
            // Copies the InstallPath entry of the "Log Database" section into
            // logserver.databasepath; only IOException is wrapped here.
            util.setJavaPropertyFromIniFile(logServerPath + File.separator +"LogServer.ini", "Log Database", "InstallPath", "logserver.databasepath");
        }
        catch (IOException e){
            String msg = "Failed to get log db path from Logserver.ini";
            logger.log(Level.SEVERE, msg, e);
            throw new ConfigException(msg, e);
        }
    }
    /**
     * Set during class initialization, before any static method can run, so its place after the
     * methods does not matter; it is the j value at which both methods zero the byte.
     */
    private static final int KEY_LEN = ENCRYPT_STRING.length();
}
