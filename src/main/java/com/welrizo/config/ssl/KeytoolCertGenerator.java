/*
 * Builds and runs a keytool -genkey command that writes a new RSA key pair, alias business, into a
 * keystore under Tomcat's conf/keystore/tomcat directory, with the given IP as common name. Any
 * keystore already at that path is deleted first, so keytool starts from an empty store instead of
 * meeting the alias already present.
 */
package com.welrizo.config.ssl;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.util.io.FileUtil;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

/**
 * Tool for generating certificates and keystore for tomcat needs
 *
 */
public class KeytoolCertGenerator {
	
	private static Logger logger = LoggingUtil.getConfigLogger();
	
	public static void createKeystore(String keyToolcmd, String tomcatHome, String localIP, String keypass, String keystoreName) throws ConfigException{
		String keyStoreHome = tomcatHome + File.separator + "conf" + File.separator + "keystore" + File.separator + "tomcat" + File.separator;
		
		
		//create business entity key for tomcat
		String path2keystore =  FilenameUtils.separatorsToSystem(keyStoreHome + keystoreName);
		
		if(FileUtil.fileExists(path2keystore)){
			FileUtil.deleteQuietly(path2keystore);
		}
		
		// builds a "keytool -genkey" command line that writes an RSA key pair into the keystore
		
		keyToolcmd = "\"" + keyToolcmd + "\"";
		// Both paths are wrapped in quotes so that paths containing spaces stay single arguments
		// on the command line.
		path2keystore = "\"" + path2keystore + "\"";
		
		ArrayList<String> args = new ArrayList<String>();
		args.add(keyToolcmd);
		args.add("-genkey");
		args.add("-dname");
		// Quoted as one value because the distinguished name contains spaces and commas.
		args.add("\"CN=" + localIP + ", OU=Example Corp, O=Example Corp, L=Example City, S=CA, C=00000\"");
		args.add("-alias");
		args.add("business");
		args.add("-keyalg");
		args.add("RSA");
		args.add("-keypass");
		args.add(keypass);		
		args.add("-keystore");
		args.add(path2keystore);
		args.add("-validity");
		// Validity is counted in days; 10000 days is a little over 27 years.
		args.add("10000");
		args.add("-storepass");
		args.add(keypass);
			
		
		// A non-zero result is only logged, so the caller gets no exception when keytool fails.
		int exitCode = FileUtil.createAndExecute(keyStoreHome + "keystoreCreator", args);
		if (exitCode != 0){
			logger.log(Level.WARNING, "Tomcat KeyStore exited with non zero value.");
		}
	}

	
	
	public static void main(String[] args) {
		String tomcatHome = "C:/workarea/tools/apache-tomcat-6.0.20";
		String keyToolCmd = "C:\\workarea\\tools\\java\\jdk1.6.0_16\\bin\\keytool.exe";
		try {
			createKeystore(keyToolCmd, tomcatHome, "10.203.80.206", "spring_forward", "rtm.jks");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
