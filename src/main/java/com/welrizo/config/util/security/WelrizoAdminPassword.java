/*
 * Grades an administrator password into one of five strength levels. The constructor lets the base
 * class store the text, then caches the length and the character-class counts once, so every later
 * check reads those fields instead of scanning again. checkStrength tries the grades from
 * strictest to loosest and returns the first that passes. The main method runs one fixed sample
 * through this path and, on a very weak result, marks the password invalid in the properties.
 */
package com.welrizo.config.util.security;

import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.properties.PropertiesUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/***********************************************************
 * WelrizoAdminPassword uses the Password abstract class
 * to determine the overall strength of a Password
 * 
 ***/
public class WelrizoAdminPassword extends Password {

	/**
	 * Filled once by init from the base class counting methods; a later call to setPassword does
	 * not recompute any of them.
	 */
	private int size;
	private int alphaCount;
	private int numeric;
	private int nonAlpha;
	private int upper;
	private int lower;

	public WelrizoAdminPassword(String password) {
		super(password);
	
		// Must run after super, because the counts read the password the base constructor stored;
		// a null or blank input is stored as an empty string, which gives zero for every count.
		init();
	}

	private void init() {
		size = getLen();
		alphaCount = countAlpha();
		numeric = countNumeric();
		nonAlpha = countNonAlphaNumeric();
		upper = countUpper();
		lower = countLower();
	}

	@Override
	public PasswordStrengthType checkStrength() {
		PasswordStrengthType strengthType = null;

		// Order matters: each stricter grade also passes the looser checks, so testing from the
		// top returns the highest grade. Example: "Abc12345" has size 8, one upper, two lower,
		// five digits and no symbols, so it fails very strong and strong and stops at MODERATE.
		if (isVeryStrong())
			strengthType = PasswordStrengthType.VERY_STRONG;
		else if (isStrong())
			strengthType = PasswordStrengthType.STRONG;
		else if (isModerate())
			strengthType = PasswordStrengthType.MODERATE;
		else if (isWeak())
			strengthType = PasswordStrengthType.WEAK;
		else
			strengthType = PasswordStrengthType.VERY_WEAK;

		return strengthType;

	}

	
	private boolean isWeak() {
		// Every grade requires size < MAX_SIZE, so a password of 256 or more characters passes
		// none and ends as VERY_WEAK, as does anything shorter than 4.
		return (size >= MIN_SIZE && size < MAX_SIZE);
	}

	/**********************************************
	 * @return boolean if passes criteria
	 * Calculations to determine a Moderate Strength password
	 **/
	private boolean isModerate() {

		return (size >= 8 && size  < MAX_SIZE && alphaCount >= 1 && (numeric >= 1 || nonAlpha >= 1));
	}

	private boolean isStrong() {
		boolean success = false;

		if (size >= 8 && size < MAX_SIZE && upper >= 1 && lower >= 1 && numeric >= 1 && nonAlpha >= 1)
			success = true;

		return success;
	}

	private boolean isVeryStrong() {
		boolean success = false;

		if (size >= 15 && size < MAX_SIZE && upper >= 2 && lower >= 2 && numeric >= 2 && nonAlpha >= 2)
			success = true;

		return success;
	}

	/**
	 * True when at least one lower-case and at least one upper-case character were counted.
	 */
	protected boolean checkUpperLoweCombo() {
		if (lower > 0 && upper > 0)
			return true;
		else
			return false;
	}

	protected boolean checkMixedCombo() {

		if (lower > 0 && (upper > 0 || numeric > 0))
			return true;

		else
			return false;
	}

	/******************************************
	 * Main
	 * @param args
	 ***/
	public static void main(String[] args) {
		String passwordString =
			"thisisa256charpasswordthisisa256charpasswordthisisa256charpasswordthisisa256charpasswordthisisa256charpasswordthisisa256cha" +
			"rpasswordthisisa256charpasswordthisisa256charpasswordthisisa256charpasswordthisisa256charpasswordthisisa256charpassword123" +
			"4567891011*";
		WelrizoAdminPassword password = new WelrizoAdminPassword(passwordString);
		String message = "";
		PasswordStrengthType type = password.checkStrength();

		// Only VERY_WEAK loads a user message; the other grades just log a marker at FINE level.
		switch (type) {
			case VERY_WEAK :
				message = Messages.getString("wsadmin.password_very_weak");
				break;

			case WEAK :
				Logger.global.log(Level.FINE, "A");
				break;

			case MODERATE :
				Logger.global.log(Level.FINE, "B");
				break;
			case STRONG :
				Logger.global.log(Level.FINE, "c");
				break;
			case VERY_STRONG :
				Logger.global.log(Level.FINE, "D");
				break;
			default :
				type = PasswordStrengthType.VERY_WEAK;
				break;
		}
		System.out.println("Password strength: " + type);

		// TODO dont hard coded it!
		if (type == PasswordStrengthType.VERY_WEAK) {
			// The message is printed only in this branch, the one case where the switch set it.
			PropertiesUtils.setProperty("ws.sa.password.valid", "false",false);
			System.out.println(message);
		}
	}
}
