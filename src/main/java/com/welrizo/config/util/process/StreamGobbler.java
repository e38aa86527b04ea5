/*
 * A thread that reads a child process stream line by line until end of stream. It copies each line
 * to a supplied OutputStream or, without one, logs it to the global logger. Proc starts one
 * gobbler for stdout and one for stderr, then polls isAlive to learn when both pipes are drained.
 */
package com.welrizo.config.util.process;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StreamGobbler  extends Thread
{
	/**
	 * STDERR lines are logged at WARNING; any other value is treated as stdout and logged at FINE.
	 */
	int type;
    InputStream is;
    OutputStream os;

    public static final int STDOUT = 1;
    public static final int STDERR = 2;

    public StreamGobbler(InputStream input, int strtype)
    {
    	this(input,strtype,null);
    }
    
    public StreamGobbler(InputStream input, int strtype, OutputStream redirectstr)
    {
        is = input;
        type = strtype;
        this.os = redirectstr;
    }
    
    @Override
    public void run()
    {
        try
        {
            PrintWriter pw = null;
            // Lines are rewritten with the platform line separator and buffered until the final
            // flush; os itself is left open for its owner.
            if (os != null)
                pw = new PrintWriter(os);  
                
            // Decodes bytes with the platform default charset.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line=null;
            while ( (line = br.readLine()) != null)
                if (pw != null){
                    pw.println(line);
                }
                else if(type == StreamGobbler.STDERR){
				Logger.global.log(Level.WARNING, "STDERR = " + line);    
                }
                else{
                    Logger.global.log(Level.FINE, "STEOUT = " + line);
                }
                
            if (pw != null)
                pw.flush();            
        } catch (IOException ioe)
        {
			// A read failure ends the thread, which Proc then treats as a drained stream.
			Logger.global.log(Level.SEVERE, "IOException thrown in StreamGobbler", ioe);
        }    
    }
    
}
