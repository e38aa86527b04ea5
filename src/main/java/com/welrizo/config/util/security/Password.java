package com.welrizo.config.util.security;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***************************************************************************
 * Base class for checking the strength of a password.
 ***/
public abstract class Password {
	protected String password;
	protected static final int MIN_SIZE = 4;
	protected static final int MAX_SIZE = 256;

	/**
	 * A null or whitespace-only password is stored as "", so getPassword() is not null after
	 * construction. Other values are stored untrimmed.
	 */
	public Password(String password) {

		if (password != null && password.trim().length() > 0) {
			setPassword(password);
		} else {
			setPassword("");
		}
	}

	/**
	 * Example: "Abcd12" gets 1 for size, 6 for the combo and 6 for the separate counts, so the
	 * score is 13.
	 */
	protected int checkPassword() {
		// A password shorter than 4 characters scores 0 overall, because the character counts are
		// skipped.
		int score = sizeCheck();

		if (score > 0){
			// containsCombo repeats the lower, upper and numeric counts, so each of those
			// characters adds 2 to the score.
			score += containsCombo();
			score +=countLower();
			score += countNonAlphaNumeric();
			score += countNumeric();
			score += countUpper();
		}
		
		return score;
	}

	/***************************************************************************
	 * Checks length of password and returns a score based on the following
	 * criteria: 1 if 4 characters or more, 2 more if more than 8 characters,
	 * 3 more if 15 characters or more.
	 * 
	 * @return a value that ranges from 0-4.
	 **/
	protected int sizeCheck() {
		int points = 0;
		String passwordString = getPassword();
		// The threshold 4 is the same as MIN_SIZE. Lengths 4-8 give 1 point, 9-14 give 3 and 15 or
		// more give 4.
		if (passwordString != null && passwordString.length() >= 4) {
			int size = passwordString.length();

			points = 1;

			if (size >= 15)
				points += 3;
			else if (size > 8)
				points += 2;
		}

		return points;
	}

	/***************************************************************************
	 * Counts the number of non alphanumeric characters. Calls regExProcessor()
	 * 
	 * @return Number of non alphanumeric characters
	 */
	protected int countNonAlphaNumeric() {
		// Inside brackets the commas are literal members, so ',' and ':' are counted too. The lazy
		// ".??" lets a match take one preceding character, but every match still ends on exactly
		// one class character. For example, "ab1" gives the single match "b1" with [0-9], so the
		// count equals the number of class characters.
		Pattern p = Pattern.compile(".??[:,!,@,#,$,%,^,&,*,?,_,~]");
		Matcher m = p.matcher(getPassword());
		int hits = regExProcessor(p, m);
		return hits;
	}

	/***************************************************************************
	 * Counts the number of numeric characters. Calls regExProcessor()
	 * 
	 * @return Number of numeric characters
	 */
	protected int countNumeric() {
		Pattern p = Pattern.compile(".??[0-9]"); // Regular Expression String
		Matcher m = p.matcher(getPassword());
		int hits = regExProcessor(p, m);
		return hits;
	}

	/***************************************************************************
	 * Counts the number of lower case characters. Calls regExProcessor()
	 * 
	 * @return Number of lower case characters
	 */
	protected int countLower() {
		Pattern p = Pattern.compile(".??[a-z]"); // Regular Expression String
		Matcher m = p.matcher(getPassword());
		int hits = regExProcessor(p, m);
		return hits;
	}

	/***************************************************************************
	 * Counts the lower case, upper case and numeric characters together.
	 * 
	 * @return sum of lower, upper and numeric hits
	 **/
	protected int containsCombo() {
		int hits = 0;
		hits += countLower();
		hits += countUpper();
		hits += countNumeric();
		return hits;
	}

	/***************************************************************************
	 * Checks for the number of alpha characters
	 * 
	 * @return number of alpha found
	 **/
	protected int countAlpha() {
		Pattern p = Pattern.compile(".??[a-zA-Z]"); 
		Matcher m = p.matcher(getPassword());
		int hits = regExProcessor(p, m);
		return hits;
	}

	/***************************************************************************
	 * Checks for the number of upper case characterss
	 * 
	 * @return number of upper case characters found
	 **/
	protected int countUpper() {
		Pattern p = Pattern.compile(".??[A-Z]");
		Matcher m = p.matcher(getPassword());
		int hits = regExProcessor(p, m);
		return hits;
	}
	
	/***************************************************************************
	 * Counts the matches found by the matcher
	 * 
	 * @param Pattern
	 * @param Matcher
	 * @return int of successful hits
	 **/
	private int regExProcessor(Pattern p , Matcher m){
		// The matcher is consumed by find(), so each count needs a fresh Matcher.
		int hits = 0;
		while (m.find()) {
			// Increment
			hits++;
		}	
		return hits;
	}

	protected String getPassword() {
		return password;
	}

	protected void setPassword(String password) {
		this.password = password;
	}

	protected int getLen() {
		// Returns 0 for a null or blank password, which was stored as "".
		return password.length();
	}

	/***************************************************************************
	 * checkStrength() Abstract Method
	 * 
	 * @return a strength rating
	 */
	public abstract PasswordStrengthType checkStrength();
	
	
 
}
