package com.welrizo.config.util.misc;

import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Extends the default Formatter, delegates
 * all the work to WsFormat but exposes a single global instance of
 * the formatter
 */
public class WSFormatter extends Formatter {

    public WSFormatter(){
    }

    @Override
    synchronized public String format(LogRecord logRecord){

        // A null record is replaced by a WARNING placeholder so that the formatter always gets a
        // record.
        if (logRecord == null) {
            logRecord = new LogRecord(Level.WARNING, "Null record intercepted.");

        }

        WsFormat formatter = WsFormat.getInstance();

        return formatter.formatLogRecord(logRecord);

    }

}
