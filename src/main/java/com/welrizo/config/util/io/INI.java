/*
 * Reads and rewrites key=value entries inside bracketed sections of a text config file, matching
 * section headers and keys case-insensitively on trimmed lines. getProperty scans for the section
 * header, then walks that section's lines until the next header, and the four-argument form
 * substitutes a default for an empty result. putProperty reads the whole file into memory,
 * replaces or inserts the entry, and writes every line back. All three methods are static
 * synchronized, so calls within one JVM run one at a time.
 */
package com.welrizo.config.util.io;

import com.welrizo.config.util.misc.ErrorParser;
import com.welrizo.config.util.misc.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class INI{
    
    static byte output_buffer[] = new byte[80];
    
    public final static String file_name = "Apac." + "INI";
    
    public static synchronized String getProperty(String filename, String section, String key)
    throws IOException {
		boolean sectionFound = false;
	
		BufferedReader b = new BufferedReader (new FileReader (filename));
		String newline;
        
		// This loop consumes lines up to and including the matching header, so the second loop
		// continues from the first line inside the section.
		while ((newline = b.readLine()) != null) {
				
    		newline = newline.trim();
    		if (newline.compareToIgnoreCase("[" + section + "]") == 0) {
                
        		sectionFound = true;
        		break;
    		}
		}
        
        // If failed to find the section then return ""
        if (!sectionFound) {
            b.close();
            return "";
        }
	
		while ((newline = b.readLine()) != null) {
  			newline = newline.trim();

            if (newline.startsWith("[")) {
                // we hit the next section without finding the variable
                break;
            }
            
            // Ignore the commented line with ';'
            if (!(newline.startsWith(";")| (newline.compareTo("")==0))) {
                StringTokenizer s= new StringTokenizer(newline, " =");
                String value = "";
                    
        		// Splitting on spaces and '=' turns "Port = 80" into "Port" then "80"; a line such
        		// as "Port=" has only one token, so the key is found but "" is returned.
        		if (s.nextToken().compareToIgnoreCase(key) == 0) {
                  b.close();
                  if (s.hasMoreTokens() == false) {
                          return "";
                  }
                  else {
                      //returns the value and removes the quotes 
                      value = ErrorParser.parseString(newline);
                      
                      if (StringUtil.isNotEmpty(value) )
                          value = value.trim();
                      return value;
                  }
                }
            }
		}
        
		b.close();
		return "";
	}
	
    public static synchronized String getProperty(
            String fileName, 
            String section, 
            String key, 
            String defaultValue)
    throws IOException
    {
        // A missing section, a missing key and a key with no value all give an empty string here,
        // so each falls back to defaultValue.
        String value = getProperty(fileName, section, key);        
        if (StringUtil.isEmpty(value))
            value = defaultValue;
        return value;
    }
	
	public static synchronized boolean putProperty (
        String filename, 
        String section, 
        String key, 
        String value)
    throws IOException{
        Vector v = new Vector();
        boolean sectionFound = false;
        boolean keyFound     = false;
        String newline;

        BufferedReader b = new BufferedReader(new FileReader(filename));

        // add record till the section
        while ( (newline = b.readLine()) != null) {
                // Lines before the section are stored trimmed; if the header never appears, this
                // loop consumes the whole file and the section is appended at the end.
                newline = newline.trim();
                v.addElement(newline);
      
                if (newline.compareToIgnoreCase("[" + section + "]") == 0) {
                        sectionFound = true;
                        break;
                }
        }
    
        
        while ( (newline = b.readLine()) != null) {
            newline = newline.trim();

            // we hit the next section of the config file so the value does not exist
            if (newline.startsWith("[")) {
                // we hit the next section without finding the variable
                
                break;
            }
            
            
            // Write the commented string
                
            if (newline.startsWith(";") | (newline.compareTo("")==0)) {
                  v.addElement(newline);
                  continue;
            }

            StringTokenizer s= new StringTokenizer(newline, " =");
            
        
            if (s.nextToken().compareToIgnoreCase(key) == 0) {

              // Every line in the section whose first token matches is replaced by key=value, so
              // duplicate keys all receive the new value.
              keyFound = true;
              if(sectionFound)
                  v.addElement(key + "=" + value);
                  
              
            } 
            else {
                    v.addElement(newline);
            }

        }

        // A new key goes at the end of its section, before the next header: "[a]","x=1","[b]" with
        // key z and value 3 in section a becomes "[a]","x=1","z=3","[b]".
        if (false == keyFound && sectionFound) {
            v.addElement(key + "=" + value);
        }
        
        
        // Puts back the header line that stopped the section loop; null means the file ended
        // inside the section.
        if(newline != null)
            v.addElement(newline);
            

        // Lines after the section are copied untrimmed, unlike those before and within it.
        while( (newline = b.readLine()) != null) {
            v.addElement(newline);
        }

        if(sectionFound == false){
            v.addElement("[" + section + "]");
            v.addElement(key + "=" + value);
        }
        
        b.close();
        // The file is truncated and rewritten from the vector only after the reader has been
        // closed.
        BufferedWriter bw = new BufferedWriter (new FileWriter (filename));
        for(int i = 0; i < v.size(); i++) {
            bw.write(v.elementAt(i).toString());
            bw.newLine();
        }
        bw.close();

        return false;
    }
    
}
