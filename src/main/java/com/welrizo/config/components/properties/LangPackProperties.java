/*
 * Singleton holding the language pack component's key lists, which checks the chosen language.
 * validateSelectedLanguage reads languagepack.selected.language through PropertiesUtils and
 * compares it, ignoring case, with each entry of SUPPORTED_LANGUAGES. Failures are reported
 * through LoggingUtil.dataDrivenLog and a false result rather than thrown.
 */
package com.welrizo.config.components.properties;

import com.welrizo.config.components.constants.LangPackConst;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LangPackProperties extends GenericProperties implements LangPackConst
{
	private static LangPackProperties langpack = null;
	public static LangPackProperties getInstance()
	{
		if(langpack == null)
			langpack = new LangPackProperties();
		return langpack;
	}

	/**
	 * Arrays.asList returns a fixed-size view of the constant array, so callers cannot add or
	 * remove keys through it.
	 */
	public List getStringKeys() {
		return Arrays.asList(STR_KEYS);
	}

	public List getBoolKeys() {
		return Arrays.asList(BOOL_KEYS);
	}


	public boolean validateSelectedLanguage()
	{
		String selectedLang = PropertiesUtils.getProperty("languagepack.selected.language");
		// A null or empty value takes the blank-language branch; otherwise the first
		// case-insensitive match returns true, so a value that differs from a listed entry only in
		// letter case is accepted.
		if (selectedLang != null && selectedLang.length() > 0){
			for (int counter=0; counter < this.SUPPORTED_LANGUAGES.length; counter++) {
				Logger.global.log(Level.FINE, "Language check: " + this.SUPPORTED_LANGUAGES[counter]);
				if (selectedLang.equalsIgnoreCase(this.SUPPORTED_LANGUAGES[counter])) {
					return true;
				}
			}
			// At this point, the argument is not in supported languages
			LoggingUtil.dataDrivenLog("Unsupported language!", selectedLang);
			LoggingUtil.dataDrivenLog("Language argument contain illegal arguments", "languagepack.selected.language");
			LoggingUtil.dataDrivenLog("List of supported language abbreviations: " + Util.argsToString(new ArrayList(Arrays.asList(this.SUPPORTED_LANGUAGES))));
			return false;
		}else{
			LoggingUtil.dataDrivenLog("Welrizo Language cannot be left blank.", "languagepack.selected.language");
			return false;
		}
	}


	public String getDisplayName() { return "Language Pack Properties"; }

}
