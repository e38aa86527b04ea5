package com.welrizo.config.util.misc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Formatter Class to printout a LogRecord.
 *
 * @see java.util.logging.Formatter
 * @see java.util.logging.SimpleFormatter
 */
public class WsFormat {
    /**
     * Only getInstance() constructs this class, and it fills in lineSeparator once so every later
     * format call can concatenate it directly.
     */
    private WsFormat() {
        // call setLineSeparator(); to initialize 
        // the property at least once.
        getLineSeparator();
    }

    /*
     * Format the given LogRecord.
     *
     * @param record the log record to be formatted.
     * @return a formatted log record
     */
    public String formatLogRecord(LogRecord record) {

        // null handling...
        if (record == null) {
            // A null record is replaced by a WARNING record, so it takes the boxed ERROR/WARNING
            // branch below instead of throwing.
            record = new LogRecord(Level.WARNING, "null record passed");
        }

        Date curDate = new Date(record.getMillis());

        String pattern = "H:mm:ss";
        // A new SimpleDateFormat per call keeps this method free of shared formatter state; the
        // output is hours, minutes and seconds only, e.g. 9:05:07.
        SimpleDateFormat simple = new SimpleDateFormat(pattern);
        String dateStr = simple.format(curDate);

        String className;
        // The "CLASS: " prefix is added before lastIndexOf, so a null source class gives "CLASS:
        // null" and simpleClassName stays "CLASS: null".
        className = "CLASS: " + record.getSourceClassName();
        int index = className.lastIndexOf(".");
        String simpleClassName = className;

        if (index != -1) {
            // For "CLASS: a.b.Foo" this keeps just "Foo"; INFO lines print the full prefixed name,
            // DEBUG and ERROR lines the short one.
            simpleClassName = className.substring(index + 1);
        }

        String methodName;
        methodName = record.getSourceMethodName() + "()"; // method name should have paranthesis, so this is kept out of message.
        String message = record.getMessage();

        // if message is null, than mark it as sort of "don't care... ".
        if (message == null) {
            message = "::nihil::";
        }

        // INFO is tested first because INFO is above FINE; the FINE check below would not catch it
        // anyway, but CONFIG (700) also sits between them.
        if (record.getLevel().intValue() == Level.INFO.intValue()) {
            // INFO messages containing "start" are prefixed with a line feed,
            // all other INFO messages get an extra trailing line feed instead

            if (message.toLowerCase().indexOf("start") != -1) {
                // A message containing "start" in any case gets a blank line before it, which
                // visually opens a new section.
                return lineSeparator + "INFO: " + dateStr + ": " + className + ": " + methodName + ": " + message + lineSeparator;
            } else {
                return "INFO: " + dateStr + ": " + className + ": " + methodName + ": " + message + lineSeparator + lineSeparator;
            }

        } else if (record.getLevel().intValue() <= Level.FINE.intValue()) {
            // FINE, FINER, FINEST and ALL all land here, indented as DEBUG.
            return "     DEBUG: " + dateStr + ": " + simpleClassName + "::" + methodName + ": " + message + lineSeparator;
        } else if (record.getLevel().intValue() == Level.CONFIG.intValue()) {

            if (record.getParameters() != null && record.getParameters().length > 0) {
                // The first parameter must be a String, or the cast throws ClassCastException.
                String property = (String) record.getParameters()[0];
                return "INVALID_DATA (" + property + "): " + message + lineSeparator;
            }
            return "INVALID_DATA: " + message + lineSeparator;
        } else if (record.getLevel().intValue() == Level.SEVERE.intValue() || record.getLevel().intValue() == Level.WARNING.intValue()) {
            String title = "ERROR: ";

            if (record.getLevel().intValue() == Level.WARNING.intValue()) {
                title = "WARNING: ";
            }

            if (record.getThrown() != null) {
                StackTraceElement[] stack = record.getThrown().getStackTrace();
                // getClass() prints as "class x.y.Z", so the line reads "class x.y.Z: message".
                String trace = "      " + record.getThrown().getClass() + ": " + record.getThrown().getMessage() + lineSeparator;

                for (int i = 0; i < stack.length; i++) {
                    trace += "      at " + stack[i].toString() + lineSeparator;
                }

                String fMsg = "*****************************************************" + lineSeparator + title + dateStr + ": " + simpleClassName + "::" + methodName + ": " + message + lineSeparator + trace + "*****************************************************" + lineSeparator;
                return lineSeparator + fMsg + lineSeparator;
            } else {
                String fMsg = "*****************************************************" + lineSeparator + title + dateStr + ": " + simpleClassName + "::" + methodName + ": " + message + lineSeparator + "*****************************************************" + lineSeparator;
                return lineSeparator + fMsg + lineSeparator;
            }
        }

        // Any other level, such as a custom one between the standard ones, returns the bare
        // message with no time or line separator.
        return message;
    }

    public boolean isValidateEmail(String email) {
        //the email pattern for which we will be searching
        final String emailPattern = ".+@.+\\.[a-z]+";
        Pattern pat = Pattern.compile(emailPattern);
        Matcher match = pat.matcher(email);

        if (!match.matches()) {
            Logger.global.log(Level.FINE, "Invalid address entered \"" + email + "\"");
            return false;
        }

        Logger.global.log(Level.FINE, "valid address entered \"" + email + "\"");
        return true;
    }

    public static WsFormat getInstance() {
        // Unsynchronized lazy init; two threads can each build an instance, which is harmless
        // since both compute the same separator.
        if (formatter == null) {
            formatter = new WsFormat();
        }

        return formatter;
    }
    private static WsFormat formatter;
    private String lineSeparator;

    private void setLineSeparator() {
        // default
        lineSeparator = "\n";

        // lookup System Property for lineSeparator
        lineSeparator = System.getProperty("line.separator");

        // there does exist cases of "line.separator" being null, so we default in this case
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
    }

    public String getLineSeparator() {

        // An empty separator is treated as unset and looked up again.
        if (lineSeparator == null || lineSeparator.equals("")) {
            setLineSeparator();
        }

        return lineSeparator;
    }
}
