/*
 * Rewrites a font configuration XML file in place. It points the first font element under the
 * root's fonts child at the given metrics file and embed file. processXml parses the file with
 * JDOM, sets the metrics-file and embed-file attributes, and writes the whole document back to the
 * same path. It returns false when parsing gave no document or writing threw. Parse errors are
 * logged and turned into a null document rather than propagated.
 */
package com.welrizo.config.util.fop;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class FopXmlProcessor {
    
    public FopXmlProcessor(String userConfigXml, String arialXml, String arialFileLocation) {
        this.userConfigXml = userConfigXml;
        this.arialXml = arialXml;
        this.arialFileLocation = arialFileLocation;
    }
    
    public boolean processXml() {
        boolean isSuccessful = true;
        
        // parse the XML into a jdom Document
        Document doc = parseXmlFile(userConfigXml);
        if (doc != null) {
            Element root = doc.getRootElement();
            // Only the first fonts child and its first font element are touched; if either is
            // absent, getChild returns null and the next line throws NullPointerException, which
            // is not caught here.
            Element font = root.getChild(CHILD).getChild(GRAND_CHILD);
            
            // set the attributes
            font.setAttribute(METRICS_FILE_ATTRIB, arialXml);
            // setAttribute replaces any existing value, so running again with new arguments simply
            // overwrites both attributes.
            font.setAttribute(EMBED_FILE_ATTRIB, arialFileLocation);
            
            try {
                // write the document to the XML file
                writeXmlFile(doc, userConfigXml);
            }
            catch (IOException ex) {
                Logger.global.log(Level.SEVERE, "Problem with writing user config XML file", ex);
                isSuccessful = false;
            }
        }
        else {
            isSuccessful = false;
        }
        
        return isSuccessful;
    }
    
    private Document parseXmlFile(String filename) {
        SAXBuilder builder = new SAXBuilder();
        Document doc = null;
        
        try {
            // A JDOMException (malformed XML) or an IOException (unreadable file) is logged and
            // leaves doc null, which processXml reports as failure.
            doc = builder.build(new File(filename));
        }
        catch (JDOMException ex) {
            Logger.global.log(Level.SEVERE, "Problem building jdom document from XML file", ex);
        }
        catch (IOException ex) {
            Logger.global.log(Level.SEVERE, "Problem building jdom document from XML file", ex);
        }
        
        return doc;
    }
    
    private void writeXmlFile(Document doc, String filename) throws IOException {
        // FileWriter truncates the existing file and encodes with the platform default charset.
        BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
        XMLOutputter printer = new XMLOutputter();
        printer.output(doc, bw);
    }
    
    public static void main(String[] args) {
        String filename = "D:\\work\\perforce\\product\\dev-branches\\Fusion\\src\\dev\\Explorer\\ThirdPartyTools\\fop-0.20.5\\conf\\userconfig.xml";
        FopXmlProcessor fop = new FopXmlProcessor(filename, "arial uni file Entry", "C:\\windows\\Fonts\\arial.ttf");
        fop.processXml();
    }
    
    private String userConfigXml = "";
    private String arialXml = "";
    private String arialFileLocation = "";
    
    /**
     * JDOM matches these names exactly and without a namespace.
     */
    private final String CHILD = "fonts";
    private final String GRAND_CHILD = "font";
    private final String METRICS_FILE_ATTRIB = "metrics-file";
    private final String EMBED_FILE_ATTRIB = "embed-file";
}
