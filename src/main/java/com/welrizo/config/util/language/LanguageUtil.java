/*
 * Maps the language codes used for block page translations to display names, country codes and
 * character encodings, and creates a Custom subfolder in each existing language folder. Each
 * lookup map is built on the first call to its getter and reused afterwards. Every getter returns
 * an empty string for a null, empty or unknown code. The list of codes drives the folder creation.
 */
package com.welrizo.config.util.language;

import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.io.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LanguageUtil 
{

	/**
	 * Only ten codes have a country, so getCountryCode("pt_BR") gives "BR" while "pt" and "zh"
	 * give "".
	 */
	public  static String getCountryCode(String code)
	{	
		if(countryMap == null)
		{
			initCountryMap();
		}
		String country = "";	
		if(code != null && code.length() > 0)
		{     
			if(countryMap.containsKey(code))
			{
				country = countryMap.get(code);     	 
			}     	 
		}	
		return country;

	}

	
	/**
	 * Display names are fetched through Messages once, when the map is first built, and then
	 * cached. "pt" and "pt_BR" use the same message key and so get the same name.
	 */
	public  static String getLanguageString(String code)
	{	
		if(langMap == null)
		{
			initMap();				
		}
		String language = "";	
		if(code != null && code.length() > 0)
		{     
			if(langMap.containsKey(code))
			{
				language = langMap.get(code);     	 
			}     	 
		}	
		return language;
			
	}

	/**
	 * Returns "GB2312" for zh_CN and zh, "Shift_JIS" for ja, and "" for every other code, whether
	 * mapped or not, including pt.
	 */
	public  static String getEncoding(String code)
	{	
		if(encodingMap == null)
		{
			initEncodingMap();				
		}
		String encoding = "";	
		if(code != null && code.length() > 0)
		{     
			if(encodingMap.containsKey(code))
			{
				encoding = encodingMap.get(code);     	 
			}     	 
		}	
		Logger.global.log(Level.FINE,"Encoding = "+encoding);
		return encoding;
			
	}
	
	private static void initMap()
	{
		 langMap = new Hashtable<String,String>();
		 langMap.put("en", Messages.getString("04252.LanguageUtil"));
		 langMap.put("es", Messages.getString("04254.LanguageUtil"));
		 langMap.put("de", Messages.getString("04256.LanguageUtil"));
		 langMap.put("fr", Messages.getString("04258.LanguageUtil"));
		 langMap.put("it", Messages.getString("042510.LanguageUtil"));
		 langMap.put("ja", Messages.getString("042512.LanguageUtil"));
		 langMap.put("ko", Messages.getString("042514.LanguageUtil"));
		 langMap.put("pt_BR", Messages.getString("042516.LanguageUtil"));
		 langMap.put("zh_CN", Messages.getString("042518.LanguageUtil"));
		 langMap.put("zh_TW", Messages.getString("042520.LanguageUtil"));
		 langMap.put("zh", Messages.getString("042522.LanguageUtil"));
		 langMap.put("pt", Messages.getString("042516.LanguageUtil"));
	}
	private static void initCountryMap()
	{
		 countryMap = new Hashtable<String,String>();
		 countryMap.put("en", "US");
		 countryMap.put("es", "ES");
		 countryMap.put("de", "DE");
		 countryMap.put("fr", "FR");
		 countryMap.put("it", "IT");
		 countryMap.put("ja", "JP");
		 countryMap.put("ko", "KR");
		 countryMap.put("pt_BR", "BR");
		 countryMap.put("zh_CN", "CN");
		 countryMap.put("zh_TW", "TW");
		        
	}

	private static void initEncodingMap()
	{
		 encodingMap = new Hashtable<String,String>();
		 encodingMap.put("en", "");
		 encodingMap.put("es", "");
		 encodingMap.put("de", "");
		 encodingMap.put("fr", "");
		 encodingMap.put("it", "");
		 encodingMap.put("ko", "");
		 encodingMap.put("pt_BR", "");
		 encodingMap.put("zh_CN", "GB2312");
		 encodingMap.put("zh", "GB2312");
		 encodingMap.put("zh_TW", "");
		 encodingMap.put("ja", "Shift_JIS");
		         
		        
	}
	
	/**
	 * Returns List of language codes
	 */
	public  static List<String> getLanguageCodes()
	{	
		// Arrays.asList gives a fixed-size view backed by the static array: add or remove throws,
		// and set would change the array for later callers.
		return Arrays.asList(languageCodes);
	}

	// A list of all language codes supported in the block pages 
	// (translation folder in Block Page package) 
	private static String[] languageCodes = { "de", "en", "es", "fr", "it", "ko", "pt_BR", "pt", "zh_CN", "zh", "zh_TW", "ja"};
	/**
	 * Each stays null until its init method runs from the matching getter.
	 */
	private static Map<String,String> langMap = null;
	private static Map<String,String> encodingMap = null;
	private static Map<String,String> countryMap = null;
	
	public static final String ENGLISH = "en";
	public static final String SPANISH = "es";
    public static final String GERMAN = "de";
    public static final String FRENCH = "fr";
	public static final String ITALIAN = "it";
    public static final String KOREAN = "ko";
	public static final String PORTUGUESE_BRAZILLIAN = "pt_BR";
	/**
	 * Region-free short codes listed next to the region-qualified ones; all twelve constants
	 * appear in languageCodes.
	 */
	public static final String PORTUGUESE_BRAZILLIAN_IS = "pt";
    public static final String CHINESE_SIMPLIFIED = "zh_CN";
    public static final String CHINESE_SIMPLIFIED_IS = "zh";
    public static final String CHINESE_TRADITIONAL = "zh_TW";
    public static final String JAPANESE = "ja";

    
    /**
     * Method to create custom folders in each of the block pages language subfolders
     * @param path
     */
    public static void createBlockPagesLanguageCustomFolders(String path)
    {
    	// A language folder that does not exist under path is skipped, not created; only the
    	// Custom folder inside an existing language folder is made.
    	for(String languageCode: getLanguageCodes())
    	{
    		String currentFolder = path + File.separator + languageCode;
    		
    		if(FileUtil.fileExists(currentFolder))
    			FileUtil.makeDirs(currentFolder + File.separator + "Custom");
    	}
    }
    
    public static void main(String[] args)
    {
    	// Runs the folder creation against one fixed Windows directory.
    	LanguageUtil.createBlockPagesLanguageCustomFolders("C:\\workarea\\test\\beta\\Websense\\BlockPages");
    }
}
