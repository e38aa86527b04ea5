/*
 * Checks the data-driven input file named by a property; the no-argument run reads that path and
 * passes it to run(String).
 */
package com.welrizo.config.components.data;

import com.welrizo.config.components.factory.PropertyManager;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.io.LoggingUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class DataLoader {

  public static boolean run (){
    String userfile = GenericPropertyCollector.getString( "data.driven.input.file");
    return run (userfile);
  }
  
  /**
   * A null or empty path skips the existence check. A named file that is missing is logged and
   * yields false; otherwise execution goes on to fetch all property objects and returns true.
   */
  public static boolean run (String userfile){
    if (userfile != null && userfile.length() > 0)
    {
      File f = new File(userfile);
      if (!f.exists())
      {
        LoggingUtil.dataDrivenLog(" Cannot find data file " + userfile + ".  Installation aborted", "data.driven.input.file");
        return false;
      }  
    }

    HashMap allProperties = PropertyManager.getAllPropertyObj();
    
    String strValue = "";
    boolean boolVal = false;
    String  key = "";
    
    GenericPropertyCollector compProp = null;
    
    for (Iterator componentsIter = allProperties.values().iterator(); componentsIter
        .hasNext();     compProp = (GenericPropertyCollector) componentsIter.next()) {
      
    }
    
    
    return true;
    
  }
  
  
}
