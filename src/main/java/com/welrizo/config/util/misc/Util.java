package com.welrizo.config.util.misc;

import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.ports.PortCache;
import com.welrizo.config.ports.PortUtil;
import com.welrizo.config.util.data.GenericPropertyCollector;
import com.welrizo.config.util.ports.PortDTO;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Util {

	/**
	 * Finds a free port, starting at the given one, and registers it
	 * in the port cache under the given key.
	 * @param portNumber - port number from the GUI or service
	 * @param key - Description of the service that is being registered
	 * @return port number found in a valid range
	 */
	public static String portManager(String portNumber, String key) throws Exception{		
		// if the current <port> is not a valid number, set to default 1024
		if(!Util.isNumeric(portNumber,Integer.class)) {
			portNumber = String.valueOf(1024);
		}
		// set the local port to the given value
		int tmpPort = returnDigits(portNumber);
		// suppose that we cannot allocate a port
		boolean available = false;
		// since this feature starts by a given port
		// simply launch the tool as long as there is a
		// available port
		while(!available) {
			// Each failed port is retried at the next number, so the search only moves upward from
			// the starting value.
			try {
				// validate the port via addPort
				available = PortUtil.validatePort(String.valueOf(tmpPort));
				// if the port is available
				if(available)				
					available = PortCache.getInstance().addPort(String.valueOf(tmpPort),key);
				// log the information
				Logger.global.log(Level.FINE,"Port available::"+tmpPort);
			}catch(WelrizoInstallerException ex) {
				// may be there's a port in use
				available = false;
				Logger.global.log(Level.FINE,"Port may be in use::"+tmpPort);
			}catch(IllegalArgumentException ex) {
				// launch an exception here with a given message and the current port being used
				Logger.global.log(Level.WARNING,"Outter bounds reached for port " + tmpPort);
				
				// throw any exception since we don't want to get to the following port
				throw new Exception(Messages.getString("03363.Util",Integer.toString(tmpPort)));				
			} 
			// we can't go above 65535
			if(tmpPort>65535) {
				// throw any exception since we don't want to get to the following port
				throw new Exception(Messages.getString("03363.Util",Integer.toString(tmpPort)));				
			}

			// seed the tmpPort if we haven't 
			// assigned a port yet
			if(!available) {
				tmpPort++;
			}
		}

		// in the worst case if it never goes true it is going to throw
		String localPort = String.valueOf(tmpPort);
		
		return localPort;
	}

	
	/**
	 * Finds a free port, starting at the given one, and registers it
	 * as a static port in the port cache under the given key.
	 * @param portNumber - port number from the GUI or service
	 * @param key - Description of the service that is being registered
	 * @return port number found in a valid range
	 */
	public static String staticPortManager(String portNumber, String key) throws Exception{		
		// if the current <port> is not a valid number, set to default 1024
		if(!Util.isNumeric(portNumber,Integer.class)) {
			portNumber = String.valueOf(1024);
		}
		// set the local port to the given value
		int tmpPort = returnDigits(portNumber);
		// suppose that we cannot allocate a port
		boolean available = false;
		// since this feature starts by a given port
		// simply launch the tool as long as there is a
		// available port
		boolean allowReserved = true;
		PortDTO portDTO = new PortDTO();
		portDTO.setPortID(key);
		portDTO.setPortNumber(String.valueOf(tmpPort));
		// take the port cache for a spin
		available = PortCache.getInstance().getStaticPort(portDTO);
		
		while(!available) {
			try {
				// validate the port via addPort, do also validate reserved! (when needed)
				available = PortUtil.validatePort(String.valueOf(tmpPort),allowReserved);
				// if the port is available
				if(available){
					portDTO.setPortNumber(String.valueOf(tmpPort));
					available = PortCache.getInstance().addStaticPort(portDTO);
					// set the port number here
					tmpPort = returnDigits(portDTO.getPortNumber());
				}else{
					Logger.global.warning("Port in use" + tmpPort);
				}
				// log the information
				Logger.global.log(Level.FINE,"Port available::"+tmpPort);
			}catch(WelrizoInstallerException ex) {
				// may be there's a port in use
				available = false;
				Logger.global.log(Level.FINE,"Port may be in use::"+tmpPort);
			}catch(IllegalArgumentException ex) {
				// launch an exception here with a given message and the current port being used
				Logger.global.log(Level.WARNING,"Outter bounds reached for port " + tmpPort);
				
				// throw any exception since we don't want to get to the following port
				throw new Exception(Messages.getString("03363.Util",Integer.toString(tmpPort)));				
			}
			// we can't go above 65535
			if(tmpPort>65535) {
				// throw any exception since we don't want to get to the following port
				throw new Exception(Messages.getString("03363.Util",Integer.toString(tmpPort)));				
			}

			// seed the tmpPort if we haven't 
			// assigned a port yet
			if(!available) {
				tmpPort++;
			}
		}

		// in the worst case if it never goes true it is going to throw
		String localPort = portDTO.getPortNumber();
		
		return localPort;
	}	

	
	/**
	 * This class will verify if a given String is or can be converted 
	 * into a numeric formatted String.
	 * 
	 * The classes that are supported by this method are:
	 * <pre>
	 * <li>Byte
	 * <li>Double
	 * <li>Float
	 * <li>Integer
	 * <li>Long
	 * <li>Short
	 * </pre>
	 * @param str String - the value to convert or cast
	 * @param clazz Class the respective wrapper class to use
	 * @return boolean (true if it is numeric false otherwise)
	 */
    public static boolean isNumeric(String str, Class<? extends Number> clazz)
    {
        try {
            if(clazz.equals(Byte.class)) {
            	Byte.parseByte(str);
            }else if(clazz.equals(Double.class)) {
            	Double.parseDouble(str);
            }else if(clazz.equals(Float.class)) {
            	Float.parseFloat(str);
            }else if(clazz.equals(Integer.class)) {
            	Integer.parseInt(str);
            }else if(clazz.equals(Long.class)) {
            	Long.parseLong(str);
            }else if(clazz.equals(Short.class)) {
            	Short.parseShort(str);
            }
            //there were no exceptions, the string was converted
            //therefore return true.
            return true;
        } catch (NumberFormatException nfe) {
            // if nfe is thrown, then it is not a numeric type
            //return false because of the exception   
            return false;
        }
    } 
	
    /**
     * Generates a random number within a given range
     * @param aLowerLimit - the lower limit
     * @param aUpperLimit - the upper limit
     */
    public static String generateRandomPort(int aLowerLimit, int aUpperLimit){
    	        // use the actual range of ports we know about
    	        Random generator = new Random();
    	        // Widened to long so a full range such as 0..Integer.MAX_VALUE does not overflow.
    	        long range = (long)aUpperLimit - (long)aLowerLimit + 1;
    	        // compute a fraction of the range, 0 <= frac < range
    	        long fraction = (long)(range * generator.nextDouble());
    	        long randPortNumber =  (int)(fraction + aLowerLimit);
    	        return String.valueOf(randPortNumber);
    }
    
    /**
     * Returns a port using the portManager, or a random port
     * if none could be allocated
     * @param port
     * @param lowerLimit
     * @param key
     * @return
     */
    public static String simplePortManager(String port, int lowerLimit, String key) {
    	String tmpPort = "";
    	try {
    		 // The random fallback below does not check availability or register the port in the
    		 // cache.
    		 tmpPort = Util.portManager(port,key);    	
	    	}catch(Exception e) {
	    		Logger.global.log(Level.WARNING,"Generate port numnber since we cannot get a port number",e);
	    		// let's give a shot at this
	    		tmpPort = generateRandomPort(lowerLimit,65535); 
	    	}
    	return tmpPort;
    }
    
    /**
     * Returns a port using the staticPortManager, or a random port
     * if none could be allocated
     * @param port
     * @param lowerLimit
     * @param key
     * @return
     */
    public static String simpleStaticPortManager(String port, int lowerLimit, String key) {
    	String tmpPort = "";
    	try {
    		 tmpPort = Util.staticPortManager(port,key);    	
	    	}catch(Exception e) {
	    		Logger.global.log(Level.WARNING,"Generate port numnber since we cannot get a port number",e);
	    		// let's give a shot at this
	    		tmpPort = generateRandomPort(lowerLimit,65535); 
	    	}
    	return tmpPort;
    }
    
    
    /**
     * Verify that the string only contains
     * ascii values does not accept unicode characters
     *
     * @param str the string to verify
     * @return boolean for validation
     */
     public static boolean containsAllAscii( String str ) {
		 // Each UTF-16 char is tested on its own, so a surrogate pair counts as non-ASCII.
		 int len = str.length();
		 char[] chars = str.toCharArray();
		 for( int i=0; i<len;) {
			 int codePoint = chars[i];
			 // Only values 0 to 127 pass; any value from 128 upward returns false at once.
			 if ( codePoint < 128 ) {
				 //ASCII codepoint (english alphabeth only)
				 i++;
			 }
			 else if ( codePoint < 256 ) { 
				 //extended ascii codepoint
				 return false;
			 }
			 else {
				 // we will consider that a codepoint larger than 0xFF is unicode
				 return false;
			 }
		 }
		 //all chars passed validation
		 return true;
     }
     
	/**
	 * This method does the parsing of a string on a given token returns the string at that
	 * position; the method expects positive numbers to start counting from 1
	 * @param fromString
	 * @param delimiter
	 * @return
	 */	
	public static String getTokenX(String fromString, String delimiter, int tokenX)
	{
		  StringTokenizer st = null;
		  
		  // A null or blank delimiter falls back to StringTokenizer's default whitespace
		  // delimiters.
		  if (delimiter != null && delimiter.trim().length() > 0) {
		  		st = new StringTokenizer(fromString, delimiter);
		  } else {
				st = new StringTokenizer(fromString);
		  }
		  
		  String szCurrentString = null;
		  int cnt = 1;
		  String tmpToken = null;
		  Logger.global.log(Level.FINE, "Token Count: "+ st.countTokens());
		  Logger.global.log(Level.FINE, "Target Token Count: "+ tokenX);
		  while(st.hasMoreTokens()) 
		  {
		  	  tmpToken = st.nextToken();
		  	  if ( cnt == tokenX ) {
		  		  Logger.global.log(Level.FINE, "found token #"+ tokenX +": "+ tmpToken);
		  		  szCurrentString = tmpToken;
		  		  break;
		  	  }
			  cnt++;
		  } 
		  return szCurrentString;

	}
	
	/**
	 * Depending on the is.debug property ,this mehtod will 
	 * return whether or not the application is running in debug mode
	 * @return boolean
	 */
	public static boolean isDebugMode() {
		String debugMode = "";
		debugMode = System.getProperty("is.debug");
		
		boolean bDebugMode = false; 
		// Only the exact value "1" enables debug; "true" does not.
		if ((debugMode != null) && (debugMode.equalsIgnoreCase("1")) ) {
			bDebugMode = true;
		}
		
		return bDebugMode;
	}
	
	/**
     * Inserts HTML line breaks ("<BR>") into the given string, at the given
     * limit. For example, if limit is 60, then the string will have line
     * breaks inserted every time after 60 characters. <BR>'s will not be
     * inserted in the middle of words.  Also, any "<BR>" tags already
     * in the string will be preserved
     * @param msg to add breaks to
     * @return string with breaks inserted.
     */
    public static String insertHtmlLineBreaks(String msg) {
        return Util.insertHtmlLineBreaks(msg, 60); // 60 is the default
    }
    /**
     * Inserts HTML line breaks ("<BR>") into the given string, at the given
     * limit. For example, if limit is 60, then the string will have line
     * breaks inserted every time after 60 characters. <BR>'s will not be
     * inserted in the middle of words.  Also, any "<BR>" tags already
     * in the string will be preserved
     * @param msg to add breaks to
     * @param limit to insert the breaks
     * @return string with breaks inserted.
     */
    public static String insertHtmlLineBreaks(String msg, int limit) {        
        // Only "<BR>" and "<br>" are recognized; mixed-case forms and "<br/>" are not split out,
        // and every split point is written back as "<BR>".
        String[] lines = msg.split("<BR>|<br>");
        String newMsg = "";
        for(int i=0; i<lines.length; i++) {
            String token = lines[i];
            newMsg+=Util.insertHtmlLineBreaks(token, limit, Util.getLocale());
            if(i<(lines.length-1)) {
                // no need to append a linebreak on the last element
                newMsg+="<BR>";
            }
        }
        return newMsg;
    }
    private static String insertHtmlLineBreaks(String msg, int limit, Locale locale) {        
        String newMsg = "";
        BreakIterator boundary = BreakIterator.getLineInstance(locale);
        boundary.setText(msg);
        int start = boundary.first();
        int end = boundary.next();
        int lineLength = 0;
        // A single word longer than limit is never cut, so that line goes past the limit. Trailing
        // spaces count toward the length, because each piece from the line break iterator includes
        // them.
        while (end != BreakIterator.DONE) {
            String word = msg.substring(start,end);
            
            lineLength = lineLength + word.length();
            // The break goes before the word that overflows, and the counter restarts at that
            // word's length.
            if (lineLength > limit) {                
                // This can also add "<BR>" at the very start of the output when the first word
                // alone is longer than limit.
                newMsg+="<BR>";                
                lineLength = word.length();
            }
            newMsg+=word;
            start = end;
            end = boundary.next();
        }        
        return newMsg;
    }
    private static Locale getLocale() {
        String currentLocale = GenericPropertyCollector.getString("main.install.language");
        Locale locale = null;
        
        if((currentLocale!=null)&&(currentLocale.length()>0)) {
        	//adjust samples from Locale toString()
        	//in order to match correctly Locale country and variant                
            if("pt_BR".equalsIgnoreCase(currentLocale)) {                    
                locale = new Locale("pt","BR");
            }else if("zh_CN".equalsIgnoreCase(currentLocale)) {                    
                locale = Locale.SIMPLIFIED_CHINESE;
            }else if("zh_TW".equalsIgnoreCase(currentLocale)) {                
                locale = Locale.TRADITIONAL_CHINESE;
            }else{
                locale = new Locale(currentLocale);
            }                               
        }else{
            //some Locale is always required
            //English as default.
            locale = Locale.ENGLISH;
        }
        return locale;
    }
   
    
    /**
     * Does a thread sleep for the number of millis specified...
     * @param millis - number of milliseconds to wait. 1sec = 1000mills
     */
    public static void delay(long millis){
                try {
                              Thread.sleep(millis);
                } catch (InterruptedException ex) {
                              Logger.global.log(Level.SEVERE, "Sleep failed", ex);
                }
    }
    
    /**
     * Returns a new sorted array and leaves args unchanged; a null element makes the sort throw.
     */
    public static String[] sortList(String[] args){
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.addAll(Arrays.asList(args));
                String[] array = new String[args.length];
                Collections.sort(arrayList);
                // array is also returned here
                array = arrayList.toArray(array);
                return array;
    }

  /**
   * Copies all of the elements from the collection into the array.  A new array is
   * created when the given one is too small to hold all the elements.
   * @param array the returned parameter.
   * @return the array holding the elements.
   */
  public static <T> T[] toArray (Collection<T> c, T[] array)
  {
      // As with Collection.toArray, the array passed in is filled in place when it is large
      // enough.
      if (array.length < c.size())
      {
        array = (T[]) Array.newInstance (array.getClass().getComponentType(), c.size());
      }
      int i = 0;
      for (Iterator<T> itr = c.iterator(); itr.hasNext(); )
      {
        array[i++] = itr.next();
      }
      // When the array is bigger than the collection, a null is written straight after the last
      // element.
      if (i < array.length)
      {
        array[i] = null;
      }
      return array;
    }
    
    /**
     * Method to return the digits of a String as a number,
     * all other characters are dropped.
     * @param strMixed String - the string to filter
     * @return int - the number made of the digits, 0 if none or on failure
     */
    public static int returnDigits(String strMixed){
    	//initialize the variable to return a numeric value
    	if(strMixed != null && strMixed.length()>0){
	    	int result = 0;
	    	// flag to see if we have values
	    	boolean gotNumbers = false;
	    	// validate the string
	    	StringBuffer sBuffer = null;
	    	try {
	    	sBuffer = new StringBuffer(strMixed);
	    	} catch (Exception ex) {
	    		Logger.global.log(Level.SEVERE, "Exception thrown when creating string buffer", ex);
	    		return 0;
	    	}
	    	
	    	StringBuffer finalBuffer = new StringBuffer();
	    	for(int i = 0; i < sBuffer.length(); i++) {
	    		if(Character.isDigit(sBuffer.charAt(i))) {
	    			finalBuffer.append(sBuffer.charAt(i));
	    			gotNumbers=true;
	    		}
	    		
	    	}
	    	if(gotNumbers) {
	    		try{
	        	// The parse must come after stripping, so "-5" gives 5 because the sign is
	        	// dropped.
	        	result = Integer.valueOf(finalBuffer.toString());
	        	} catch(NumberFormatException ex) {
	        		Logger.global.log(Level.SEVERE, "Exception thrown converting String to integer", ex);
	        		result = 0;
	        	}
	    	} else {
	    		result=0;
	    	}
	    	
	    	Logger.global.log(Level.FINE, "Numeric result::" + result);
	    	
	    	return result;
    	}else{
    		return 0;
    	}
    }
    
    /**
     * Converts an ArrayList to  string
     * representing the List elements and spaces separating each element
     * @param argsList ArrayList
     * @return String
     */
    public static String argsToString(ArrayList<String> argsList){
                
                String argsString = "";
                
                if(argsList != null) {
                                Iterator iter = argsList.iterator();
                                    
                                    while(iter.hasNext()) {
                                                // Each element is followed by a space, so the result
                                                // has a trailing space that stringToArray would turn
                                                // into no extra element.
                                                argsString += (String)iter.next()+ " ";
                                    }
                }
                return argsString;
    }
    
    /**
     * Converts a string into and array based on spaces
     * @param list String
     * @return ArrayList
     */
    public static ArrayList<String> stringToArray(String list){
    	ArrayList<String> arrayList = new ArrayList<String>();
    	
    	// Consecutive spaces give empty elements, for example "a  b" gives ["a", "", "b"].
    	String[] strList = list.split(" ");
    	
    	for(String str:strList){
    		arrayList.add(str);
    	}
    	return arrayList;
    }
    /**
     * Method to look into an array of values, it returns
     * the position index of the array of values.
     * This one does not take into account an offest
     * and always starts at the beginning
     * @param vList
     * @param lookfor
     * @return
     */
    public static int searchVector(Vector vList, String lookfor) {
    	return searchVector(vList, lookfor,0);
    }
    
    /**
     * The match is a substring test, so "port" matches "report"; null elements are skipped. The
     * result is -1 when nothing matches.
     */
    public static int searchVector(Vector vList, String lookfor, int offset) {
    int pos = -1;
    String currentItem = "";
    
    for(int i=offset; i<vList.size(); i++) {
    	currentItem = (String) vList.get(i);
    	if((currentItem!=null)&&(currentItem.contains(lookfor))){
    		Logger.global.log(Level.FINE,"Found @ " + i + "::"+ currentItem);
    		pos = i;
    		break;
    	}
    }
    
    return pos;
    }
    
    /**
     * Looks into an array of Strings for a value, returns position in the Array of Strings
     * where it was found for the first time
     * @param array
     * @param lookfor
     * @return
     */
    public static int searchArray(String[] array, String lookfor){
    	
    	for(int i=0; i<array.length; i++){
    		// A null element makes equals throw NullPointerException.
    		if(array[i].equals(lookfor)){
    			return i;
    		}
    	}
    	return -1;
    }
        
    /**
     * This method is used to analyze content information extracted from
     * client processes, basically it looks for a specific value in the
     * string
     * @param source
     * @param lookFor
     * @return
     */
    public boolean analyzeString(String source, String lookFor) {
    	
    	StringTokenizer st = new StringTokenizer(source," ");
    	
    	//while there're tokens to iterate
    	while(st.hasMoreTokens()) {
    		String value = st.nextToken();
    		// to avoid case sensitive issues
    		if(value.equalsIgnoreCase(lookFor)){
    			// value found we can all leave
    			return true;
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Returns the current date into a string format
     * @return
     */
    public static String getCurrentDate() {
    	// Example Sep21.2007_12h32m24s
    	String pattern ="MMMdd.yyyy_HH'h'mm'm'ss's'";
		return getCurrentDate(pattern);
		
    }
    
    public static String getCurrentDate(String pattern){
        long curTime = System.currentTimeMillis();

        // The month-name pattern uses the default locale, so the text varies with the system
        // language.
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
    	return simple.format(Long.valueOf(curTime));
    }
    
    /**
     * For any case that you are running classification this utility method
     * returns the current date up to second granularity
     * @return
     */
    public static String getDateForClassification(){
    	// Example 2007-09-21_12h32m24s
    	String pattern = "yyyy-MM-dd_HH'h'mm'm'ss's'";
		return getCurrentDate(pattern);
    }
    
    /**
     * For any case that you are running restore/backup operation this utility method 
     * returns the current date up to millisecond granularity
     * @return
     */
    public static String getDateForBackup() {
    	// Example 2007-09-21_12h32m24s123ms
    	String pattern = "yyyy-MM-dd_HH'h'mm'm'ss's'SSS'ms'";
    	// Millisecond precision lets backups made within the same second still get different
    	// names.
    	return getCurrentDate(pattern);
    }
    
    public static void main(String[] args) {
    	for(int i =0; i<10; i++) {
    		try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    		System.out.println(Util.getDateForBackup());
    	}
    }
    /**
     * Forces resolution of the hostname, this means that
     * as soon as we get the hostname value the client
     * is going to store this value in the "wss.hostname" property
     */
    public static String resolveHostName() throws UnknownHostException {
    	String hostname = "";
    	
    	// resolve it
    	hostname = Util.getHostName();
    	
    	// The resolved name is saved as the "wss.hostname" property before it is returned.
    	PropertiesUtils.setProperty("wss.hostname",hostname,false);
    	
    	return hostname;
    	
    }
    
    /**
     * Returns the value of the hostname from
     * the invoking system
     * @return
     * @throws UnknownHostException 
     */
    public static String getHostName() throws UnknownHostException{
    	String hostname = "";
    	
    	InetAddress addr = InetAddress.getLocalHost();
    	hostname = addr.getHostName();
    	
    	return hostname;
    }
    
    
    /**
     * Provides a Map instance ready to use with
     * optional parameters: value and key types.
     * For instance, to create a Map of String keys to Integer values:
     * 
     * <p>{@code Map<String, Integer> m = Util.newMap();}
     * 
     * <p>or 
     * 
     * <p>{@code Map m = Util.<String, Integer>newMap();} 
     * 
     * @return map generic map
     * @param <K> key type
     * @param <V> value type 
     * 
     */
    public static <K,V> Map<K, V> newMap() {
    	return new HashMap<K,V>(); 
    }
}
