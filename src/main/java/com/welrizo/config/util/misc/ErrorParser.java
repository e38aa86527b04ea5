package com.welrizo.config.util.misc;

import com.welrizo.config.util.io.FileUtil;

import java.io.File;
import java.util.Vector;

/**
 * Utility to process errors
 */
public class ErrorParser {

    /**
     *  Processes an error file generated from an external application
     * and scans the first line to find out if the token defined as searchkey
     * is found
     *
     * @param fileName String - the absolute path of the error file
     * @param lookFor String - the token within the string to look for, it has to be 
     * at the beginning of the first line
     * @return String - the first line of the file when the token is not there, otherwise an empty String
     * @throws java.lang.Exception with the error information when the token is found
     */
    public static String processError(String fileName, String lookFor) throws Exception {

        // Results: an empty string when the file is missing or empty, the first line when it does
        // not start with the token, and an exception when it does.
        String errorMessage = "";
        // The match is case-insensitive; lookFor must not be null.
        String lowerLookFor = lookFor.toLowerCase();

        File fileTester = new File(fileName);

        if (!fileTester.exists()) {

            // error file did not exist.
            return "";
        }

        // We use a vector to read contents from our error file
        Vector vt = new Vector();

        // The encoding used at this time for calling a process means that we need to pass Unicode encoded files
        vt = FileUtil.readFileIntoVector(fileName, "Unicode");

        String tester = "";

        // return an empty message if the error file is empty
        if (vt.isEmpty()) {
            errorMessage = "";
        } else {
            tester = (String) vt.elementAt(0);

            // when the contents is not null and the error file is not empty
            if ((tester != null) && (tester.length() > 0)) {
                // and we have a match at the beginning of the string, cleaned up to lowerCase and compared to lowerCase
                if (tester.toLowerCase().startsWith(lowerLookFor)) {
                    // this error is only on the key=value pair format!!
                    errorMessage = parseString(tester);
                    throw new Exception(errorMessage);
                } else {
                    // otherwise return the first line of the file as it is
                    errorMessage = tester;
                }
            }
        }

        return errorMessage;
    }

    /**
     * Utility to retrieve the error information from the key=value string
     * @param errorString
     * @return
     */
    public static String parseString(String errorString) {
        String error = "";

        int pos = errorString.indexOf("=");

        if (pos != -1) {
            error = errorString.substring(pos + 1, errorString.length());
        }

        return error;
    }
}
