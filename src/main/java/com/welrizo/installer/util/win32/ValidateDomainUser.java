package com.welrizo.installer.util.win32;

import com.welrizo.config.exception.ServiceException;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.win32.Registry;
import com.welrizo.config.util.win32.RegistryFactory;

import java.io.File;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValidateDomainUser {
  private String driversPath;
  
  /**
   * Any load failure is logged as severe, and a later validation then returns false.
   */
  public ValidateDomainUser(String driversPath) {
	  this.driversPath = driversPath;
	// only need for windows installations
	String libPath = "";
	String installPath = "";
	if (OsProperties.isWindows()) {
		try {
			// A missing file or load failure is caught here, so construction never fails. The
			// static flag simply stays false.
			loadLibs();
			
		} catch (Exception e) {
			logger.log(Level.SEVERE, "ValidateDomainUser, could not load native library", e);
		}
	}
  }

  /**
   * Arguments are passed as domain, user name and password, in that order, by
   * impersonateDomainUser.
   */
  private static native int validateDomainUser(String pszString1, String pszString2, String pszString3);
  private static Logger logger = LoggingUtil.getGlobalLogger();


  /**
   * Static, so the DLL is loaded at most once per JVM, whichever instance loads it.
   */
  private static boolean win32LibrariesLoaded = false;

  
  public void loadLibs() throws Exception
	  {
	    if (!win32LibrariesLoaded) {
	        // path_DLL is the same file name that is loaded on the next step, so the existence
	        // check and the load refer to one file.
	        if (!new File(driversPath + File.separator + path_DLL).exists()) {
	          throw new Exception(driversPath +
	                              File.separator + path_DLL +
	                              ": Not found!");
	        }
	      System.load(driversPath + File.separator + "WsValidateDomainUser.dll");
	      win32LibrariesLoaded = true;
	      logger.log(Level.INFO,"ValidateDomainUser, End Loading main DLL:" + path_DLL);
	    }
	  }

  /*
   * The native call returns 1 if the credentials are valid and -1 if the domain name is invalid;
   * any other value is treated as a failure.
   */ 
  public boolean impersonateDomainUser(String domainUser, String password) {
	  boolean bReturn = true;
      String domainName = "";
      String userName = "";
       
      if (domainUser == null) {
          logger.log(Level.SEVERE, "Cannot resolve domain user name from property.  Aborting");
          return false;
      }
      if (domainUser.length() == 0) {
          logger.log(Level.SEVERE, "Zero-length domain user name.  Aborting");
          return false;
      }
      if (password == null) {
          logger.log(Level.SEVERE, "Cannot resolve domain user name from property.  Aborting");
          return false;
      }

      // StringTokenizer drops empty tokens. "CORP\alice" yields 2 tokens and passes, "alice"
      // yields 1 and is rejected, and "A\B\C" yields 3 and is rejected.
      StringTokenizer st = new StringTokenizer(domainUser, "\\"); 
      if (st.countTokens() != 2) {
          logger.log(Level.SEVERE, "Domain User Name is not entered in valid format (domain\\username).  Aborting.");
          return false;
      }
      domainName = st.nextToken();
      userName = st.nextToken();
    	  
      logger.log(Level.FINE, "Domain = " + domainName);
      logger.log(Level.FINE, "User = " + userName);
      // Checked after the format checks, so input errors are reported even when the DLL is not
      // loaded.
      if (!win32LibrariesLoaded) {
          logger.log(Level.SEVERE, "WsValidateDomainUser.dll is not loaded.  Aborting.");
          return false;
      }
      int retVal = validateDomainUser(domainName, userName, password);
      logger.log(Level.FINE, "WsValidateDomainUser.dll returns value of \"" + retVal + "\"");
      if (retVal != 1) {
          // -1 only gets its own log line; it returns false like any other value except 1.
          if (retVal == -1)
        	  logger.log(Level.FINE, "Domain name is not valid");
          bReturn = false;
      }
      
      logger.log(Level.INFO , "end");
      return bReturn;
  }

  /*
   * Parse Domain User name in DOMAIN\\User format and return Domain name 
   */

  	private static String parseDomain(String domainUserName) {
  		String domain ="";
  		if (domainUserName==null) domainUserName=".";
  		// The domain is the text before the first backslash, e.g. "CORP" from "CORP\alice".
  		domain = domainUserName.substring(0,domainUserName.indexOf("\\"));

  		// The dot comparison ignores case. A "." domain is replaced by the DefaultDomainName value
  		// under the Winlogon key, or by "UNDEFINED" if the registry read throws.
  		if (".".equalsIgnoreCase(domain)){
  			logger.log(Level.WARNING,domain + "::Dot (.) domain detected assuming default domain");
  			try {
  					Registry registry = RegistryFactory.getRegistry();
  					int hive = 4;
                    String keyName = "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Winlogon";
  					String valueName = "DefaultDomainName";
  					domain = registry.getStringValue(hive, keyName, valueName, false);

  				}catch(ServiceException ex){
  					logger.log(Level.SEVERE,"Could not retrieve default domain name",ex);
  					domain = "UNDEFINED";
  				}

  		}

  		logger.log(Level.FINE,"Domain name::" + domain );
  		
  		return domain;
  }

  
  /**
   * Manual check with fixed placeholder credentials. It prints the boolean result of
   * impersonateDomainUser.
   */
  public static void main(String[] args) {
    String driverpath="C:\\work\\perforce\\code\\dev\\Telluride\\bin\\staging\\Windows\\Resources\\JNI";
    ValidateDomainUser vdu = new ValidateDomainUser(driverpath );
    String domain="domain.example";
    String user="testuser";
    String passwd="<password>";
    System.out.println("Validating credetials:" + domain + ":" + user + ":" + passwd);
    boolean rec = vdu.impersonateDomainUser(domain + "\\" + user, passwd);
    System.out.println("If this is not 1, credentials are wrong, Result:" + rec);
    
  }

  /**
   * Lists the runtime library and the validation DLL. Only path_DLL, the validation DLL, is
   * checked and loaded by loadLibs.
   */
  public static final String[] DLL = new String[] { "MSVCR71.DLL", "WsValidateDomainUser.dll" };

  private static final String common_DLL_NAME = "MSVCR71.DLL";
  private static final String m_DLL_NAME = "WsValidateDomainUser.dll";
  public static final String path_DLL = m_DLL_NAME;

}
