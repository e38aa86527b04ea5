package com.welrizo.config.util.io;

import com.welrizo.config.exception.ConfigException;
import com.welrizo.config.exception.WelrizoInstallerException;
import com.welrizo.config.i18n.Messages;
import com.welrizo.config.util.collections.CollectionsUtil;
import com.welrizo.config.util.misc.ErrorParser;
import com.welrizo.config.util.misc.StringUtil;
import com.welrizo.config.util.misc.Util;
import com.welrizo.config.util.misc.WsFormat;
import com.welrizo.config.util.process.ProcPB;
import com.welrizo.config.util.system.OsProperties;
import com.welrizo.config.util.xml.XmlFile;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class FileUtil
{
    private static Logger logger = LoggingUtil.getGlobalLogger();
    public static final String SHEBANG="#!/bin/sh";
    
	public static boolean makeDirs(String path)
	{
		File file = new File(path);
		return file.mkdirs();
	}	
	
	public final static String separator = java.io.File.separator ;
	
	
	public static String convertToUnixPath(String strDOSPath)
	{
		String strResult = strDOSPath;
		
		if (strResult != null)
		{
			strResult = strResult.replace('\\', '/');
		}

		return strResult;
	}
	
	public static boolean fileExists(String path)
	{

		if(path != null && path.length() > 0){
			File fp = new File(path);
			return fp.exists();
		}
		return false;
	}

	public static boolean fileNotExists(String path)
	{
		return !fileExists(path);
	}
	
	/**
	 * @param path : File path to be deleted
	 */
	public static boolean deleteFile(String path){
		if(path != null && path.length() > 0){
			File fp = new File(path);
			return FileUtils.deleteQuietly(fp);
		} 
		return false;
	}
	
	public static String convertToNativePath(String strPath)
	{
		String strResult = strPath;
		
		if (strResult != null && strPath.length() > 0)
		{
			if (OsProperties.isUnix() )
				strResult = strResult.replace('\\', '/');
			else
				strResult = strResult.replace('/', '\\');
		}

		return strResult;
	}
	
	public static String winblowsMyPath(String strPath)
	{
		String strResult = strPath;
		
            if (strResult != null && strPath.length() > 0)
            {
                    String oldString = strPath;
                    Pattern pat = Pattern.compile("\\\\"); //$NON-NLS-1$
                    Matcher matcher = pat.matcher(oldString);
                    strResult = matcher.replaceAll("\\\\\\\\"); //$NON-NLS-1$
            }

            return strResult;
	}
	
	
	/**
	 * Attempts to convert any wildcard file entries to a list of files in the proper format to
	 * feed to read, delete, etc. If no wildcard, then the entry is just copied over.
	 * A Vector is used since we don't know how large it is due to wildcards.
	 * 
	 * @param originalList Original array of strings (usually directory\*.ext)
	 */
	public static String[] convertWildCard(String [] originalList)
	{
		Vector<String> list=new Vector<String>();
		
		for (int i=0; i<originalList.length; i++)
		{
			String file=originalList[i];
	    		int index=file.lastIndexOf(File.separator);
		
    		if(index==-1) {
    			Logger.global.log(Level.WARNING, "File:"+file+" is bad");
    		} else {
    		
				String filter=file.substring(index+1);
				File dir=new File(file.substring(0,index));
				
				// Next we check to see if there is a wildcard or not
				if(filter.indexOf('*')==-1) {
					Logger.global.log(Level.FINE, "filename: "+filter);
					Logger.global.log(Level.FINE, "dir: "+dir.getAbsolutePath());
					
					list.add(file);
				} else {
					Logger.global.log(Level.FINE, "filter: "+filter);
					Logger.global.log(Level.FINE, "dir: "+dir.getAbsolutePath());
						
						// This processing the wildcard
					WildFilenameFilter wff=new WildFilenameFilter(filter);
						
						// Get the array of files
					String [] filterList=dir.list(wff);
					
					if(filterList!=null) {
							// Peel larger array and add into our vector
						for(int x=0; x<filterList.length; ++x) {
							filterList[x]=dir.getAbsolutePath()+File.separator+filterList[x];
							list.add(filterList[x]);
						}
						Logger.global.log(Level.FINE, "Num of files to convert "+list.size());
					}
					
				}
    		}
		
    		}
		
	return list.toArray(new String[list.size()]);
	}
	
	public static void copyFilesByExtension(String src, String dest, String extension) throws IOException {
		String[] files = new String[0];
		
		if(fileExists(src)) {
			File dir = new File(src);
			files = dir.list(new SuffixFileFilter(extension));
			
			for (String file : files) {
				copyFile2(src + File.separator + file, dest + File.separator + file);
	        }
		}
	}
	
	
	public static void reloadFiles(String []fileList)
	{
		Vector<String> vect=new Vector<String>();
		String filePath=null;
		File fp=null;
		
		for(int i=0; i<fileList.length; i++) {
			filePath=fileList[i];
			try {
				fp=new File(filePath);
				if (fp.exists())
				{
					Logger.global.log(Level.FINE, "Reloading "+filePath);
					
					vect=FileUtil.readFileIntoVector(filePath);
					fp.delete();
					
					String [] fileContent=new String[vect.size()];
					fileContent=vect.toArray(fileContent);
					
					FileUtils.writeLines(new File(filePath), "ISO-8859-1", Arrays.asList(fileContent));
				}
				else
				{
					Logger.global.log(Level.WARNING,"Cannot find file at "+filePath+" to re-write");
				}
			}
			catch(IOException e) {
				Logger.global.log(Level.SEVERE,"Problem with re-writing file: "+filePath);
			}
		}
	}
	
	public static Vector<String> readFileIntoVector(String strFileName) throws IOException
	{
  	    Vector<String> vLines = new Vector<String>();
  	    String encoding="ISO-8859-1";

  	    vLines=readFileIntoVector(strFileName,encoding);

  	    return vLines;
	}
    
	public static Vector<String> readFileIntoVector(String strFileName, String encoding) throws IOException
 	{
        BufferedReader brSrc=null;
        Vector<String> vLines = new Vector<String>();
        String strTemp="";
       InputStream in = null;
       Reader reader = null;
	
        try
        {
        	in = new FileInputStream(strFileName);
            reader = new InputStreamReader(in, encoding);
            brSrc= new BufferedReader(reader);
            boolean bDone=false;
            strTemp=null;
	
            bDone=false;
            do
            {
                strTemp = brSrc.readLine();
                if(strTemp != null)
                {
                    vLines.addElement(strTemp);
                    strTemp=null;
                }
                else
                {
                    bDone=true;
                }
            }
            while( bDone==false );
        }
        catch (IOException ex)
        {
        	Logger.global.log(Level.SEVERE, "Problem when reading file",ex);
            throw new IOException();
        }
        finally
        {
        	try
            {
      		   if (brSrc != null)
      		   {
       			   brSrc.close();
      		   }
            }
            catch (IOException ex)
            {
        	   Logger.global.log(Level.SEVERE, "Problem with closing file",ex);
               throw new IOException();
            }

        	brSrc=null;
        	strTemp=null;
         }

         return vLines;
	}
	    


	public static StringBuilder readFileIntoStringBuilder(String strFileName) throws FileNotFoundException, IOException
 	{
  	    String encoding="ISO-8859-1";
  	    return readFileIntoStringBuilder(strFileName, encoding);
  	}

	public static StringBuilder readFileIntoStringBuilder(String strFileName, String encoding) throws FileNotFoundException, IOException
 	{
        BufferedReader brSrc=null;
        StringBuilder content=new StringBuilder(1024);
        String strTemp="";
       InputStream in = null;
       Reader reader = null;
       String sep=WsFormat.getInstance().getLineSeparator();
	
        try
        {
        	in = new FileInputStream(strFileName);
            reader = new InputStreamReader(in, encoding);
            brSrc= new BufferedReader(reader);
            boolean bDone=false;
            strTemp=null;
	
            bDone=false;
            do
            {
                strTemp = brSrc.readLine();
                if(strTemp != null)
                {
                    content.append(strTemp);
                    content.append(sep);
                    strTemp=null;
                }
                else
                {
                    bDone=true;
                }
            }
            while( bDone==false );
        }
	    catch (FileNotFoundException ex)
	    {
	        Logger.global.log(Level.SEVERE, "File not found", ex);
	        throw new FileNotFoundException();
	    }
        catch (IOException ex)
        {
            Logger.global.log(Level.SEVERE, "Problem when reading file", ex);
            throw new IOException();
        }
        finally
        {
        	IOUtils.closeQuietly(brSrc);
        	IOUtils.closeQuietly(in);
        	IOUtils.closeQuietly(reader);
        	brSrc=null;
        	strTemp=null;
        }

    return content;
	}

	/**
     * Copies a file creating the directory structure of the destination if it does not exist
     * @param src The source file to copy (must exist)
     * @param dest The destination of the file
     * @exception IOException
     */
    public static void copyFileCreateDestination(String src,
            String dest) throws IOException {
            File fSrc = new File(src);
            File fDest = new File(dest);
 
            String parent = FilenameUtils.getFullPathNoEndSeparator(fDest.getAbsolutePath());

            if (fileNotExists(parent)) {
            	makeDirs(parent);
            } 
            
            FileUtils.copyFile(fSrc, fDest);
    }
    
    
    public static void main(String[] args) {
    	try {
			copyFile("C:\\temp\\setup.ini", "C:\\temp\\whatever\\setup.ini");
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    }
   
    public static void copyFile(String src, String dest) throws IOException
    {
    		File srcFile = new File(src);
    		File destFile = new File(dest);
	
    			FileUtils.copyFile(srcFile,destFile);
    }
    
    static public void copyFileQuietly(String src, String dest) {
    	File srcFile = new File(src);
    	File destFile = new File(dest);
    	try {
    			FileUtils.copyFile(srcFile, destFile);    			
    		} catch (Throwable e) {
						logger.warning("File copy failed" + src);
		} 
    }
    
    /**
    * This method copies the source file to the destination with the same name
    * The source is not deleted so this is a copy.
    *
    * @param  src name of the file (including path) to be copied
    *         dest name of the file to be copied to(including path)
    * @throws IOException if something cannot be written in the dest file
    */
   
   public static void copyFile2(String src, String dest) throws IOException
   {
	   copyFile(src,dest);
   }
   
   public static void copyFileToDirectory(String src, String dest) throws IOException
   {
     File oSrc = new File(src);
     File oDest = new File(dest);
     File oFinalDest = null;
     
     // Is the source not a dir?
     if (oSrc.isDirectory() == false)
     {
       // Create dest if it doesn't exist
       if (oDest.exists() == false) oDest.mkdirs();
       // Is the destination not a dir?
       else if (oDest.isDirectory() == false)
       {
         throw new IOException(Messages.getString("037818.FileUtil", dest));
       }
       oFinalDest = new File(oDest, oSrc.getName());
       Logger.global.log(Level.FINE, "Destination filename = " + oFinalDest.getCanonicalPath() );
       copyFile(oSrc.getCanonicalPath(), oFinalDest.getCanonicalPath());
       
     }
     else throw new IOException(Messages.getString("037824.FileUtil", src));
   }
   
   /**
    * Copies all files from the sourceDirectory to the destinationDirectory
    * @param srcDirectory the directory name of the source directory which should be copied
    * @param destDirectory the directory name of the destination directory 
    * @param recursive whether subdirectories are copied too
    * @throws IOException if there is an exception when copying the file
    */
   public static void copyDirectory(String srcDirectory, String destDirectory, boolean recursive)
           throws FileNotFoundException, IOException
   {
	   File src = new File(srcDirectory);
	   String fn[] = src.list();

	   if(fn != null){
		   File rootDest = new File(destDirectory);
		   if (!rootDest.exists())
			   rootDest.mkdirs();
		   for (int i = 0; i < fn.length; i++)
		   {
			   File f = new File(srcDirectory + separator + fn[i]);
			   if (f.isFile()){
				   File c = new File(destDirectory + separator + f.getName());
				   copyFile(f.toString(), c.toString());
			   }
			   else if (f.isDirectory() && recursive)
			   {
				   String dir = destDirectory + separator + f.getName();
				   File dest = new File(dir);
				   if (!dest.exists())
					   dest.mkdirs();
				   copyDirectory(f.getAbsolutePath(), dir,true);
			   }
		   }   
	   }
   }
   
   public static void copyDirectory(String src, String dest) throws IOException
   {
     File srcDir = new File(src);
     File destDir = new File(dest);
     FileUtils.copyDirectory(srcDir, destDir);
   }

   /**
    * Moves all files and subdirectories in sourceDirectory to destinationDirectory
    * @param srcDirectory the directory from which the files are being moved
    * @param destDirectory the directory to which the files are being moved
    * @throws IOException if there is an exception when moving the file
    */
    public static void moveDirectory(String srcDirectory, String destDirectory)
          throws FileNotFoundException, IOException
    {
    	 File src = new File(srcDirectory);
    	 File destDir = new File(destDirectory);
    	 String fn[] = src.list();
    	 
    	 if(fn != null) {
        	 // The case when files or folders exist beneath the src directory
        	 for (int i = 0; i < fn.length; i++){
        		 File f = new File(srcDirectory + separator + fn[i]);
        		 if (f.isFile()){
        			 File c = new File(destDirectory + separator + f.getName());
        			 moveFile(f,c);
        		 }
        		 else if (f.isDirectory()){
        			 String dir = destDirectory + separator + f.getName();
        			 File dest = new File(dir);
        			 if (!dest.exists())
        				 dest.mkdirs();
        			 moveDirectory(f.getAbsolutePath(), dir);
        			 if (dest.exists())
        				 deleteDir(f);
        		 }
        	 }
        	 // Once there are no more files underneath left, check if the final destination exists
        	 // and delete the source directory.
     		 if( destDir.exists() )
     			 src.delete();
     	 }
     	 else {
     		 // The case when just the directory exists so we won't have anything inside it
     		 // Create the directory
     		 destDir.mkdirs();
    		 // Delete the source directory.
    		 src.delete();
     	 }     	 
    }

    /**
     * Moves a single file from the sourceFile to the destinationFile.
     * The source File is deleted upon completion but the destination folder is not.
     * 
     * @param src File object to be moved
     * @param dest File object to move the src File to
     * @throws FileNotFoundException if the src does not exist
     * @throws IOException if there is an exception when moving the file
     */
    public static void moveFile(File src, File dest)throws FileNotFoundException, IOException
    {
	   copyFile(src.getCanonicalPath(),dest.getCanonicalPath());
	   if( dest.exists() ){
    		src.delete();
    	}	 
    }

    
    public static void moveFile(String src, String dest)throws FileNotFoundException, IOException
    {
	   moveFile(new File(src), new File(dest));
    }

    /**
     * Append a new line to a text file.  This method will ensure that the
     * new entries always start on a new line.
     * 
     * @param fileName  Name of the file to be appended.
     * @param appendLine  String to append to the specified file.
     * 
     * @return Always 1
     * 
     */
    public static int appendLine(String fileName, String appendLine) throws IOException
    {
    	List<String> lines = new ArrayList<String>();
        lines = readFileIntoList(fileName);
        lines.add(appendLine);
        writeFile(fileName, lines);
    	return 1; 	
    }
    
    public static int appendLine2(String fileName, String appendLine) throws IOException
    {
        // setup vars
        int insertCount  = 0;
        FileInputStream inputFile = new FileInputStream(fileName); 
        int iread = inputFile.read();

        // determine new line type (look through the file for a new line char)
        while (iread != 13 && iread != 10 && iread != -1)
            iread = inputFile.read();
        // A file with no line break at all, including an empty file, falls back to a single LF.
        if (iread == -1)
            iread = 10;     // no line break in the file, use LF
        // Holds the detected line break as one or two bytes; the second slot stays -1 unless the
        // break is a CR LF or LF CR pair.
        int[] i_crlf = {-1, -1};
        i_crlf[0] = iread;
        // The byte after the first break byte is only taken as part of the break when it is the
        // other break character, so "\r\r" or "\n\n" still count as single-byte breaks.
        iread = inputFile.read();
        if (iread != i_crlf[0] && (iread == 10 || iread == 13))
            i_crlf[1] = iread;
    
        //reset stream
        inputFile.close();
        // The stream is reopened so the copy starts again from the first byte, because the
        // detection pass already consumed part of it.
        inputFile = new FileInputStream(fileName);
        
        // read through the file adding the new line
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int last = 0;
        int previousToLast = 0;
        iread = inputFile.read();
        last = iread;
        while(iread > -1)
        {  
            outStream.write(iread);
            previousToLast = last;
            last = iread;
            iread = inputFile.read();
        }
        // A separator is inserted before the new text unless the file already ends with the exact
        // break found above. For a CR LF file the last two bytes must be 13 then 10; with a
        // single-byte break, the last byte must equal that byte.
        if (((i_crlf[1] != -1 && (previousToLast != i_crlf[0] || last != i_crlf[1])) ||     // eol is not legit
             (i_crlf[1] == -1 && last != i_crlf[0]))   )    // last is not eol 
        {
            outStream.write(i_crlf[0]);
            if (i_crlf[1] != -1)
                outStream.write(i_crlf[1]);
            // insertCount counts the break bytes written, not lines: it is 2 when a separator was
            // inserted and 1 otherwise.
            insertCount++;
        }
        // getBytes() uses the platform default charset, so non-ASCII text may be encoded
        // differently from the rest of the file.
        outStream.write(appendLine.getBytes());
        outStream.write(i_crlf[0]);         // allways make sure the new line 
        if (i_crlf[1] != -1)                // functions as a EOL because i
            outStream.write(i_crlf[1]);     // don't know the state of the file
        insertCount++;
                    
        // clean up
        inputFile.close();
        // Opening the output stream truncates the file; the original content survives only in
        // outStream from this point on.
        FileOutputStream outputFile = new FileOutputStream(fileName); 
        outStream.writeTo(outputFile);
        outputFile.close();

        return insertCount;
   }  
    
   
    public static int replaceString(String fileName, String textSearch, String textReplace, boolean caseSensitive) throws IOException
    {
        
        String searchText = textSearch;
        String replaceText = textReplace;
        FileInputStream inputFile = null; 
        ByteArrayOutputStream outStream = null;
        FileOutputStream outputFile = null; 
        
        int replaceCount  = 0;
        if (searchText.length() == 0)
            return replaceCount;    // nothing to do here
        
        try
        {
            inputFile = new FileInputStream(fileName); 
            outStream = new ByteArrayOutputStream();
            byte []barray = new byte[4096];
            int bindex = 0;
            int iread = inputFile.read();

            // check if utf16 file (a first byte 0xFF; end of file, -1, is not one)
            if (iread != -1 && -1 == new Integer(iread).byteValue())
            {
                outStream.write(iread);
                iread = inputFile.read();
                outStream.write(iread);
                iread = inputFile.read();
                byte []tmp = searchText.getBytes("UTF-16LE");
                // new String(tmp) decodes the UTF-16LE bytes with the default charset, so the
                // search string ends up as one character per byte, matching the per-byte lines
                // built below. For example "ab" becomes a, NUL, b, NUL.
                searchText = new String(tmp);
                tmp = replaceText.getBytes("UTF-16LE");
                replaceText = new String(tmp);
            }
            
            while(iread > -1)
            {
                // line break bytes (CR 13, LF 10) are written through unchanged
                if (iread == 13 || iread == 10)
                {
                    outStream.write(iread);
                    iread = inputFile.read();
                    continue;
                }
                
                // read the next line
                bindex = 0;
                // A "line" ends at CR, LF, end of file or 4096 bytes. A longer line is split into
                // 4096-byte chunks, so a match that spans a chunk boundary is not found.
                while(iread > -1 && iread != 13 && iread != 10 && bindex < barray.length)
                {
                    barray[bindex++] = new Integer(iread).byteValue();
                    iread = inputFile.read();
                }
                
                // do the search on the string until no more are found
                String readString = new String(barray, 0, bindex);
                String writeString = "";
                // ii is the match index and pp is the resume position. The loop ends when indexOf
                // returns -1, after the tail has been copied.
                int ii = 0;
                int pp = 0;
                while(ii > -1)
                {
                    if (caseSensitive)
                        ii = readString.indexOf(searchText, pp);
                    else
                        ii = readString.toUpperCase().indexOf(searchText.toUpperCase(), pp);
                    if (ii > -1)
                    {
                        writeString += readString.substring(pp, ii) + replaceText;
                        replaceCount++;
                        // Resuming after the match means replacements never overlap and are not
                        // searched again. For example, replacing "aa" with "a" in "aaaa" gives
                        // "aa" and a count of 2.
                        pp = ii + searchText.length();
                    }
                    else
                    {
                        writeString += readString.substring(pp);
                        pp = readString.length();
                    }
                }
                // The rewritten chunk goes out without its line break; the break bytes are copied
                // by the branch at the top of the outer loop.
                outStream.write(writeString.getBytes());
            } // while (iread > -1) -- get next line .....
 
            // write the file
            outputFile = new FileOutputStream(fileName);
            outStream.writeTo(outputFile);
        }
        catch (IOException ex)
        {
            Logger.global.log(Level.SEVERE, "Problem processing file", ex);
            // The cause is logged but replaced by a bare IOException, so callers do not see the
            // original message.
            throw new IOException();
        }
        finally
        {
        	IOUtils.closeQuietly(inputFile);
        	IOUtils.closeQuietly(outStream);
        	IOUtils.closeQuietly(outputFile);
        }
        return replaceCount;
    }
        
    /**
     * @param fileName
     * @param searchText
     * @param caseSensitive  indicates if the search is <br> case sensitive or not.
     * @return number of lines deleted
     * @throws IOException
     */
    public static int deleteLine(String fileName, String searchText, boolean caseSensitive) throws IOException
    {
        int deleteCount  = 0;
        // The file is read and rewritten as ISO-8859-1, with lines joined by the platform line
        // separator. The original line endings are therefore not kept.
        Vector<String> vLines = new Vector<String>();
        ArrayList<String> activeList = new ArrayList<String>();
        String searchTextBuffer = "";
        String szCurrentStringBuffer = "";
        int loc = -1;

            vLines=readFileIntoVector(fileName);
                          

            Iterator<String> iter=vLines.iterator();
            String szCurrentString = "";
            String blankLine = "";

            while (iter.hasNext())
            {
                szCurrentString=iter.next();
                // readLine never returns null inside the vector, so this branch only matters for
                // vectors filled some other way.
                if(szCurrentString==null)
                {
                    activeList.add(blankLine);
                    continue;
                }
               
                //check for case sensitivity.
                if(!caseSensitive)
                {
               	 // searchText is lower-cased again for every line. An empty searchText matches
               	 // every line, so the whole file is emptied.
               	 szCurrentStringBuffer = szCurrentString.toLowerCase();
               	 searchTextBuffer = searchText.toLowerCase();
                }
                else
                {
	                //store the reference to the original variables
	               	szCurrentStringBuffer = szCurrentString;
	                searchTextBuffer = searchText;
                }
                
                loc=szCurrentStringBuffer.indexOf(searchTextBuffer);

                // Add the entries that do not contain the search text
                // Delete others
                if(loc==-1)
                {
                    activeList.add(szCurrentString);
                }
                else
                {
                	 deleteCount++;
                }
            }
            

        // Write out the modified file
        String[] finalList = new String[activeList.size()];
        finalList=activeList.toArray(finalList);
        // The file is always rewritten, even when nothing was deleted.
        FileUtils.writeLines(new File(fileName), "ISO-8859-1", Arrays.asList(finalList));
        return deleteCount;
    }
            
    /*
     * Replaces every line containing searchText with replaceLine and
     * returns the number of replaced lines.
     */
    public static int replaceLine(String fileName, String searchText, String replaceLine, boolean caseSensitive) throws IOException
    {
  
        int replaceCount  = 0;
        // An empty search string returns 0 early, because indexOf("") would match every line.
        if (searchText.length() == 0)
            return replaceCount;    // nothing to do here
        
        FileInputStream inputFile = null; 
        ByteArrayOutputStream outStream = null;
        FileOutputStream outputFile = null; 
        
        try
        {
            inputFile = new FileInputStream(fileName); 
            outStream = new ByteArrayOutputStream();
            byte []barray = new byte[4096];
            int bindex = 0;
            int iread = inputFile.read();
            while(iread > -1)
            {
                if (iread == 13 || iread == 10)    // line break bytes (CR 13, LF 10) are written through unchanged
                {
                    outStream.write(iread);
                    iread = inputFile.read();
                    continue;
                }
                
                // read the next line
                bindex = 0;
                // The same 4096-byte chunking as in replaceString applies here, so a long line can
                // be replaced more than once, once per matching chunk.
                while(iread > -1 && iread != 13 && iread != 10 && bindex < barray.length)
                {
                    barray[bindex++] = new Integer(iread).byteValue();
                    iread = inputFile.read();
                }
                
                String readString = new String(barray, 0, bindex);
                int ii = 0;
                int pp = 0;

                if (caseSensitive)
                    ii = readString.indexOf(searchText, pp);
                 else
                    ii = readString.toUpperCase().indexOf(searchText.toUpperCase(), pp );
                    
                     
                if (ii > -1)
                {

                    // The whole chunk is replaced by replaceLine; the original line break bytes
                    // are copied separately, so replaceLine needs no break of its own.
                    outStream.write(replaceLine.getBytes());
                    replaceCount++;

                }
                else
                {
                    outStream.write(readString.getBytes());
                }
            } 

            // write the file
            outputFile = new FileOutputStream(fileName);
            outStream.writeTo(outputFile);
        }
        catch (IOException e) 
        {
            Logger.global.log(Level.SEVERE, "Problem with file IO", e);
            throw new IOException();
        }
        finally
        {
        	IOUtils.closeQuietly(inputFile);
        	IOUtils.closeQuietly(outStream);
        	IOUtils.closeQuietly(outputFile);
        }
        return replaceCount; 
    }
    
    /*
     * Comments out every line containing searchText (unless already commented)
     * and inserts replaceLine once after the first match. Returns the number
     * of matching lines.
     */
    public static int insertAndCommentLine(String fileName, String searchText, String replaceLine, String commentChar,boolean caseSensitive) throws IOException
    {

        int replaceCount  = 0;
        if (searchText.length() == 0)
            return replaceCount;    // nothing to do here
        
        FileInputStream inputFile = null; 
        ByteArrayOutputStream outStream = null;
        FileOutputStream outputFile = null; 
        
        try
        {
            inputFile = new FileInputStream(fileName); 
            outStream = new ByteArrayOutputStream();
            byte []barray = new byte[4096];
            int bindex = 0;
            int iread = inputFile.read();
            while(iread > -1)
            {
                if (iread == 13 || iread == 10)    // line break bytes (CR 13, LF 10) are written through unchanged
                {
                    outStream.write(iread);
                    iread = inputFile.read();
                    continue;
                }
                
                // read the next line
                bindex = 0;
                while(iread > -1 && iread != 13 && iread != 10 && bindex < barray.length)
                {
                    barray[bindex++] = new Integer(iread).byteValue();
                    iread = inputFile.read();
                }
                
                String readString = new String(barray, 0, bindex);
                int ii = 0;
                int pp = 0;

                if(caseSensitive)
                    ii = readString.indexOf(searchText, pp);
                else
                    ii = readString.toUpperCase().indexOf(searchText.toUpperCase(), pp);
                
               
                
                     
                if (ii > -1)
                {
                    // A matching line that already starts with commentChar is left as it is. The
                    // comparison uses the untrimmed line, so leading whitespace defeats this
                    // check.
                    if(!readString.startsWith(commentChar))
                    {
                         //comment out the text
                        StringBuffer commentBuff = new StringBuffer(commentChar);
                        // The commented line ends with "\n", and the original break bytes that
                        // follow are still copied, so a CR LF file gets an extra break here.
                        commentBuff.append(" " + readString + "\n");

                        // insert the search text only once in the entire file.
                        if (replaceCount <1)
                        {
                            outStream.write(commentBuff.toString().getBytes());
                            outStream.write(replaceLine.getBytes());
                        }
                        else
                            outStream.write(commentBuff.toString().getBytes());
                        
                    }
                    else
                    {
                        //insert a newline and the search text
                        StringBuffer textWithNewLine = new StringBuffer(readString);
                        textWithNewLine.append("\n");
                        outStream.write(textWithNewLine.toString().getBytes());

                        if (replaceCount <1)
                            outStream.write(replaceLine.getBytes());
                    }
                    // The count covers every matching line, commented or not, not the number of
                    // insertions.
                    replaceCount++;
                }
                else
                {
                    outStream.write(readString.getBytes());
                }
            } 

            // write the file
            outputFile = new FileOutputStream(fileName);
            outStream.writeTo(outputFile);
        }
        catch (IOException e) 
        {
            Logger.global.log(Level.SEVERE, "Problem with file IO", e);
            throw new IOException();
        }
        finally
        {
        	IOUtils.closeQuietly(inputFile);
        	IOUtils.closeQuietly(outStream);
        	IOUtils.closeQuietly(outputFile);
        }
        return replaceCount; // num lines matched
    }

    
    /*
     * Inserts insertText after every line containing searchText and
     * returns the number of insertions.
     */
    public static int searchAndInsert(String fileName, String searchText, String insertText, boolean caseSensitive) throws IOException
    {
        int replaceCount  = 0;
        if (searchText.length() == 0)
            return replaceCount;    // nothing to do here
        
        FileInputStream inputFile = null; 
        ByteArrayOutputStream outStream = null;
        FileOutputStream outputFile = null; 
        
        try
        {
            inputFile = new FileInputStream(fileName); 
            outStream = new ByteArrayOutputStream();
            byte []barray = new byte[4096];
            int bindex = 0;
            int iread = inputFile.read();
            while(iread > -1)
            {
                if (iread == 13 || iread == 10)    // line break bytes (CR 13, LF 10) are written through unchanged
                {
                    outStream.write(iread);
                    iread = inputFile.read();
                    continue;
                }
                
                // read the next line
                bindex = 0;
                while(iread > -1 && iread != 13 && iread != 10 && bindex < barray.length)
                {
                    barray[bindex++] = new Integer(iread).byteValue();
                    iread = inputFile.read();
                }
                
                String readString = new String(barray, 0, bindex);
                int ii = 0;
                int pp = 0;


                if(caseSensitive)
                    ii = readString.indexOf(searchText, pp);
                else
                    ii = readString.toUpperCase().indexOf(searchText.toUpperCase(), pp);

                
                if (ii > -1)
                {
             
                    //insert a newline and the search text
                    StringBuffer readingBuff = new StringBuffer(readString);
                    // "\n" is always used here, whatever line-break style the file has. insertText
                    // then sits directly before the original break that followed the matched line.
                    readingBuff.append("\n");
                    outStream.write(readingBuff.toString().getBytes());
                    outStream.write(insertText.getBytes());
                    replaceCount++;
                }
                else
                {
                    outStream.write(readString.getBytes());
                }
            } 

            // write the file
            outputFile = new FileOutputStream(fileName);
            outStream.writeTo(outputFile);
        }
        catch (IOException e) 
        {
            Logger.global.log(Level.SEVERE, "Problem with file IO", e);
            throw new IOException();
        }
        finally
        {
        	IOUtils.closeQuietly(inputFile);
        	IOUtils.closeQuietly(outStream);
        	IOUtils.closeQuietly(outputFile);
        }
        return replaceCount; 
    }

    public static int insertLine(String fileName, String insertLine, int linePosition) throws IOException
    {
    	int count = 0;
    	File fp = new File(fileName);
    	if( fp.exists() ) {
    		Vector<String> content = readFileIntoVector( fp.getCanonicalPath() );
    		// insertElementAt throws ArrayIndexOutOfBoundsException when linePosition is negative
    		// or greater than the number of lines. A value equal to the count appends.
    		content.insertElementAt(insertLine, linePosition );
    		FileUtils.writeLines(new File(fp.getCanonicalPath()), "ISO-8859-1", content);
    		count = 1;
    	} else {
    		// A missing file is reported as FileNotFoundException, not a return of 0.
    		throw new FileNotFoundException("File does not exist (" + fp.getAbsolutePath() + ").");
    	}
    	return count;
    }

    /** This method deletes a line of text only when it is UN-commented 
      */
    public static int deleteUncommentedLine(String fileName, String searchText, boolean caseSensitive, String commentChar) throws IOException
     {
         int deleteCount  = 0;

    	if (searchText.length() == 0)
            return deleteCount;    // nothing to do here

         Vector<String> vLines = new Vector<String>();
         int loc = -1;

         vLines=readFileIntoVector(fileName);
         if( vLines != null ) {
	         Iterator<String> iter=vLines.iterator();
	         String currentString="";
	         while (iter.hasNext())
	         {
	             currentString=iter.next();
	             if(currentString != null)
	             {
	                //check for case sensitivity.
	                if(caseSensitive)
	                {
	                    loc=currentString.indexOf(searchText);
	                }
	                else
	                {
	                  // loc is computed on the untrimmed line, but the comment check below uses
	                  // the trimmed one. Indented comments are therefore still recognised as
	                  // comments.
	                  loc=currentString.toLowerCase().indexOf(searchText.toLowerCase());
	                }
	
	                currentString = currentString.trim();
	                
	                // Delete only if loc is found and line is not commented out.
	                if (loc == -1 || currentString.startsWith(commentChar) )
	                    continue;
	                else
	                {
	                    // Removing through the iterator is the only way to drop the current
	                    // element without a ConcurrentModificationException.
	                    iter.remove();//delete the line
	                    deleteCount++;
	                }
	            }
	
	         }
	
	         String[] finalList = vLines.toArray(new String[vLines.size()]);
	         // The file is rewritten even when deleteCount is 0.
	         FileUtils.writeLines(new File(fileName), "ISO-8859-1", Arrays.asList(finalList));
         }
         return deleteCount;
    }


    public static void deleteFiles(File dir,String filter) throws FileNotFoundException
    {
        WildFilenameFilter wff=new WildFilenameFilter(filter);
        String [] list=dir.list(wff);
        File fp=null;
        
        // Looping through the file names in the directory and setting the absolute path name
        // and deleting the file
        if ((list != null) && (list.length > 0))
        {
            for(int i=0; i<list.length; i++)
            {
                fp=new File(dir.getAbsolutePath()+File.separator+list[i]);
                if(fp.exists()) {
                        fp.delete();
                }
            }
        }
    }

	public static void deleteFiles(String dir,String filter) throws FileNotFoundException
	{
		File file = new File(dir);		
		deleteFiles(file, filter);
	}
	
	public static List<File> getFiles(String dir,String filter)
	{
		ArrayList<File> files = new ArrayList<File>();
		
		if(dir != null && dir.length() > 0){
			File file = new File(dir);
			WildFilenameFilter wff=new WildFilenameFilter(filter);
			File[] directoryListing = file.listFiles(wff);
			// listFiles returns null when dir is not a readable directory, and an empty list is
			// then returned.
			if(directoryListing != null)
				files = new ArrayList<File>(Arrays.asList(directoryListing));
		}
		return files;
	}
	
	static public List<File> getAllSubfolders(String baseDir) {
            ArrayList<File> directories = new ArrayList<File>();
            
            if(baseDir != null && baseDir.length() > 0){
                File base = new File(baseDir);
                // A base path that is not a directory makes listFiles return null, and the loop
                // then throws NullPointerException.
                File[] files = base.listFiles();
                for (File file : files) {
                	if (file.isDirectory()) {
                		directories.add(file);
                	}
                }
            }
            return directories;
        } 
	
	/**
	 * Deletes depth-first, because File.delete removes a directory only once it is empty.
	 * Individual delete failures are ignored.
	 */
	public static void deleteDir(File dir) throws IOException
	{
		File tmp=null;
		String []fileList=dir.list();
		
		// Rercurse down the directories to delete all files and subdirectories
		
		if(fileList!=null) {
			for (int i=0; i<fileList.length; i++) {
				tmp=new File(dir+File.separator+fileList[i]);
				if (tmp.isDirectory()) {
					deleteDir(tmp);
				} else {
					tmp.delete();	
				}
			}
		}
		dir.delete();
	}

	public static String getLineContainsKeyword(String key, Vector lines)
	{
		String line = null;
		for (int i = 0; i < lines.size(); i++)
		{
			String tmp = (String)lines.get(i);
			if (tmp != null && tmp.indexOf(key) != -1 )
			{
				line = tmp;
				break;
			}
		}
		if (line != null)
		{
			// Returns the text after the first '='. For "Port=80" that is "80". A matching line
			// with no '=' gives null, the same as no match.
			int index = line.indexOf("=");
			if (index != -1)
			{
				return line.substring(index+1, line.length());
			}
		}
		return null;
	}
	
	public static int getLineNumberContainsKeyword(String key, Vector<String> lines)
	{

		for (int i = 0; i < lines.size(); i++)
		{
			String tmp = lines.get(i);
			if (tmp != null && tmp.indexOf(key) != -1 )
			{
                return i;
			}
		}
	
		return -1;
	}
	
	/**
	 * Returns the index of the first line in the file containing lookFor. If the file cannot be read
	 * or no line matches, -1 is returned; the function never throws an exception.
	 * @param strFileName Name of the file (full pathname) to search
	 */
	public static int findString(String strFileName, String lookFor)
	{
		Vector<String> lines=new Vector<String>();
		
		try {
			lines=readFileIntoVector(strFileName);
		} catch(IOException e) {
			Logger.global.log(Level.WARNING, "Exception occured while searching for" + lookFor, e);
			return -1;
		}
		
		return getLineNumberContainsKeyword(lookFor,lines);
	}

	public static boolean isLocked(String filename)
    {
        File fp = new File(filename);
        if (!fp.exists()) 
        {
            return false;
        }
        
        // copy to a temp file, then try to delete and restore the original
        File fp2 = new File(fp.getAbsolutePath() + (new Date()).getTime());
        try
        {
        	fp2.createNewFile();
        	copyFile(fp.getAbsolutePath(), fp2.getAbsolutePath());
    		// A failed delete is the only case reported as locked. Any IOException reports
    		// unlocked.
    		if(fp.delete()){
    			try {
    				fp.createNewFile();
    				copyFile(fp2.getAbsolutePath(), fp.getAbsolutePath());
    			} catch(IOException e) {
    				fp.delete();
    				fp2.renameTo(fp);
    				throw e;
    			}
    			fp2.delete();
    			return false;
    		}
    		else{
    			 fp2.delete();
                return true;
    		}
        }
        catch(FileNotFoundException e)
        {
            return false;        	
        }
        catch(IOException e)
        {
        	return false;
        }            
    }
	
	public static String readFileIntoString(String file) throws FileNotFoundException, IOException{
		return readFileIntoStringBuilder(file).toString();		
	}
	
	public static boolean containsString(String array[],String key,boolean ignoreCase){
		for(int i=0;i<array.length;i++){
			if(ignoreCase){
				if(array[i].equalsIgnoreCase(key)){
					return true;
				}
			}
			else{
				if(array[i].equals(key)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Read the properties available in a file of Unicode format
	 * @param fileName Fully qualified path of the unicode file to be read
	 * @param propertyName Name of the property to be retrieved
	 * @return String Value of the property that is to be retrieved
	 */
	
	public static String getUnicodeProperty (String fileName, String propertyName)
	{
		String propertyValue = "";
		
		Vector<String> vt = new Vector<String>();
		
		try
		{
			// "Unicode" is the Java charset name for UTF-16 with a byte order mark.
			vt = readFileIntoVector(fileName,"Unicode");	
		}
		catch(IOException e)
		{
			Logger.global.log(Level.SEVERE, "Problem reading from vbs result file", e);
			return("");
		}
		
		
		String tester ="";
		
        if (!(vt.isEmpty()))
        {

        	Iterator<String> iter = vt.iterator();
        
        	while(iter.hasNext())
        	{
        		tester = iter.next();
        		if ((tester != null) && (tester.length() > 0))
        		{
	        		if(tester.startsWith(propertyName))
	        		{
	        			propertyValue = ErrorParser.parseString(tester);
	        			//parse out the string to get the property I need
	        			
	        			Logger.global.log(Level.FINE, "propertyValue="+ propertyValue);	
	        			// Stops at the first non-empty line starting with propertyName. Later
	        			// lines never override it.
	        			break;
	        		}
	        		else
	        		{
	        			Logger.global.log(Level.FINE, "propertyValue="+ tester);
	        			propertyValue = "";
	        			continue;
	        		}
        		}
        	}
        }
        else
        {
        	propertyValue = "";
        	Logger.global.log(Level.WARNING, "Property file is empty.");        	
        }
        return (propertyValue);
	}	  
	
	public static boolean containsSubstring(String [] array,String key,boolean ignoreCase){
		for(int i=0;i<array.length;i++){
			String currentLine="";
			if(ignoreCase){
				currentLine=array[i].toLowerCase();
				// key is lower-cased again on every element when ignoring case; the result is the
				// same but the reassignment persists.
				key=key.toLowerCase();
			}
			else{	
				currentLine=array[i];
			}
			if(currentLine.indexOf(key)!=-1){
				return true;
			}
		}
		return false;
	}
	
	public static String formatBytes(double numOfByte) {
		
		final int NUM_OF_BYTE_IN_KB=1024;
		final int NUM_OF_KB_IN_MB=1024;
		final int NUM_OF_MB_IN_GB=1024;
		
		String description = Messages.getString("03780.FileUtil"); 
		
		// Each unit step divides by 1024 in turn. For example, 3,221,225,472 bytes goes to
		// 3,145,728 KB, then 3,072 MB, then 3.0 GB.
		if (numOfByte >= NUM_OF_BYTE_IN_KB) {
			description=Messages.getString("037825.FileUtil"); 
			numOfByte=(numOfByte/NUM_OF_BYTE_IN_KB);
		}
		
		if (numOfByte >= NUM_OF_KB_IN_MB) {
			description=Messages.getString("037826.FileUtil"); 
			numOfByte = (numOfByte/NUM_OF_KB_IN_MB);
		}
		
		if (numOfByte >= NUM_OF_MB_IN_GB) {	
			description = Messages.getString("037827.FileUtil"); 
			numOfByte = (numOfByte/NUM_OF_MB_IN_GB);
		}
		
		// The number of digits before the decimal point in Double.toString picks the precision:
		// under 10 gets two decimals, 10 to 99 gets one, and larger values are truncated to whole
		// units. Values of 1e7 or more in the final unit print in exponent form and are cut at the
		// '.'.
		String strFormatted = new String(Double.toString(numOfByte));
		int index = strFormatted.indexOf(".");
		
		// Double.toString always contains '.', or 'E' with '.', so this branch is not reached in
		// practice.
		if (index == -1) {
			return (strFormatted + " " + description);	
		}
		else if ((index == 0) || (index == 1)) {
			//number less than 10
			String pattern = "#.##";
			DecimalFormat df = new DecimalFormat(pattern);
			return (df.format(numOfByte) + " " + description);
		}
		else if (index == 2) {
			String pattern = "##.#";
			DecimalFormat df = new DecimalFormat(pattern);
			return (df.format(numOfByte) + " " + description);
		}
		
		return (strFormatted.substring(0,index) + " " + description);
	}
	
    public static String getJarResourceStatic(String resourceName)
    throws IOException
    {
    	String resourcePath = "wsresources";
    	Logger.global.log(Level.FINE, "Looking for resource to load: " + resourceName);
    	String tempDir = "";
    	tempDir = System.getProperty("java.io.tmpdir");
    	return getResourceStatic(resourceName, resourcePath, tempDir);
    }
    
    private static String getResourceStatic(final String resourceName, final String resourcePath, 
    		final String tempDir ) throws IOException      
    {
        URL resourceURL = FileUtil.class.getResource(resourceName);
        if(resourceURL == null){
        	// The fallback is looked up as a classpath resource, not as a file path, so a plain
        	// temp directory path only resolves if it happens to be on the classpath.
        	resourceURL = FileUtil.class.getResource(tempDir + File.separator + resourcePath + File.separator + resourceName);
        	if (resourceURL == null){
        		throw new IOException("Unable to find resource.");
        	}
        }
        // The stream is opened with the original name, so when only the fallback URL was found
        // this stream is null and writeStreamToFile throws NullPointerException.
        InputStream resourceStream = FileUtil.class.getResourceAsStream(resourceName);
        
        String ext = resourceURL.getPath();
        String name = ext.substring(ext.lastIndexOf("/") + 1);
        
        File tempFile = new File(tempDir + File.separator + name);
        if(tempFile.exists()){
        	// If an older extracted copy cannot be deleted, for example because a loaded DLL holds
        	// it, the resource is extracted into a new private directory instead.
        	if(!tempFile.delete()){
        		File dir = File.createTempFile("~tmp", "");
        		if(!dir.delete() || !dir.mkdir()){
        			throw new IOException("Could not create directory " + dir);
        		}
        		tempFile = new File(dir, name);
        	}
        }
        if(!fileExists(tempDir)){
        	new File(tempDir).mkdirs();
        }
        tempFile.createNewFile();
        
        // deleteOnExit is registered before the write, so a file that is half-written when the
        // write fails still gets cleaned up at exit.
        tempFile.deleteOnExit();
        writeStreamToFile(resourceStream, tempFile);
        return tempFile.getAbsolutePath();
    }
    
    /**
     * Schedules the file at the given path for deletion when the JVM exits.
     * Nothing is done for a null or empty path.
     * 
     * @param path the path to the file to be deleted
     */
    public static void deleteOnExit(String path) {
    	if(StringUtil.isNotEmpty(path)){
    		File file = new File(path);
    		file.deleteOnExit();
    	}
    }
    
    /**
     * Microsoft runtime DLLs and manifest extracted into the
     * Microsoft.VC90.CRT folder in the temp folder.
     */
    public static final String[] MS_DLLS = { "msvcm90.dll",
    								   		 "msvcp90.dll",
    								  		 "msvcr90.dll",
    								  		 "Microsoft.VC90.CRT.manifest"
    										
    };
    
    public static final String MS_TEMP_DIR = "Microsoft.VC90.CRT";
    
	/**
	 * Create a static temp Microsoft Dll directory
	 * instead of a random temp dir, and extract the Dlls into it.
	 * 
	 * @throws IOException
	 */
	public static void createStaticMicrosoftDllDir() throws IOException {
		

		final String resourcePath = "wsresources";

		// Get the DLLs to be used.
		List<String> staticMsDllList = new ArrayList<String>();
		staticMsDllList.addAll(Arrays.asList(MS_DLLS));

		// Final msTempDir.
		String tempMSDir = "";
		tempMSDir = System.getProperty("java.io.tmpdir") + File.separator
				+ MS_TEMP_DIR;

		File tempMsDllDir = new File(tempMSDir);
		String[] tempMsDllList = tempMsDllDir.list();
		if (null != tempMsDllList && tempMsDllList.length > 0) {

			// list starts empty and is never filled, so this loop removes nothing and every DLL is
			// extracted again each time.
			List<String> list = new ArrayList<String>();

			for (int i=0; i<staticMsDllList.size(); i++)  
			{  
				if (list.contains(staticMsDllList.get(i)))  
					list.remove(i);  
			}
		}

		// Each DLL is extracted under its own name into the fixed Microsoft.VC90.CRT temp folder,
		// overwriting older copies where they can be deleted.
		for (String dllName : staticMsDllList) {
			getResourceStatic("/Resources/JNI/" + dllName, resourcePath,
					tempMSDir);
		}
	}
    
    /**
     * returns URL for resource.  If resourceName is not available in JAR,
     * then check if it is available in the temp directory (while running as the updater).
     * 
     * @param resourceName
     * @return the absolute path of the resource that was loaded
     * @throws IOException
     */
    public static String getJarResource(String resourceName)
        throws IOException
    {
        String resourcePath = "wsresources";
        Logger.global.log(Level.FINE, "Looking for resource to load: " + resourceName);
        
        String tempDir = "";
    	tempDir = System.getProperty("java.io.tmpdir");
        
        URL resourceURL = FileUtil.class.getResource(resourceName);
        if(resourceURL == null){
        	resourceURL = FileUtil.class.getResource(tempDir + File.separator + resourcePath + resourceName);
        	if (resourceURL == null){
        		throw new IOException("Unable to find resource: " + resourceName);
        	}
        }
        InputStream resourceStream = FileUtil.class.getResourceAsStream(resourceName);
        
        String ext = resourceURL.getPath();
        // Keeps the extension including the dot, for example ".dll". A resource name without a dot
        // makes lastIndexOf return -1, which throws StringIndexOutOfBoundsException.
        ext = ext.substring(ext.lastIndexOf("."), ext.length());
        
        File tempFile = createTempFile(ext);
        tempFile.deleteOnExit();
        
        writeStreamToFile(resourceStream, tempFile);
        return tempFile.getAbsolutePath();

    }
    
    /**
     * decompresses files.dir to temp directory
     * @param packageName
     * @param destination
     * @param loader
     */
    public static void getClassPathPackage(String packageName, File destination, ClassLoader loader) {
        
	try {			
	        URL url = loader.getResource(packageName +  "/files.dir");
	        Properties p = new Properties ();
	        
	        // A missing files.dir gives a null URL; the resulting NullPointerException is caught
	        // below and only logged.
	        p.load(url.openStream());
	        
	        Enumeration keys = p.keys();
	        // Each key in files.dir is one resource name relative to the package. The values are
	        // ignored.
	        while (keys.hasMoreElements()) {
	            getClassPathResource(packageName +  "/" + keys.nextElement(),destination, loader);	            
	        }
		} catch (Throwable e) {
			logger.warning(e.getMessage());
		}
    }
    /**
     * decompresses a resource from the classpath to the desired directory
     * returns null if unable to decompress (since it may not exist)
     * 
     * @param name
     * @param destination
     * @param loader
     * @return the extracted file, or null
     */
    public static File getClassPathResource(String name, File destination, ClassLoader loader) {
        if (name == null)
            throw new IllegalArgumentException("null input: name");
        
        if (name.startsWith("/"))
            name = name.substring(1);        
        
        InputStream in = null;
        FileOutputStream out = null;
        File result = null;
        // Only the last path segment is kept, so resources from different folders with the same
        // name overwrite each other in destination.
        String fileName = name.substring(name.lastIndexOf("/") + 1);
        
        try {
	        if (null == loader)
	            loader = ClassLoader.getSystemClassLoader();
        
	        if(!destination.exists()){
	        		destination.mkdirs();
	        }
	        
	        in = loader.getResourceAsStream(name);
	        if (in != null) 
	        {		        
			        // Opening OutputStream
			        out = new FileOutputStream(new File(destination + File.separator + fileName));
			        IOUtils.copy(in, out);
			        
			        
			        String returnFilePath = convertToNativePath(destination + File.separator + fileName);
			        result = new File(returnFilePath);
	        }
	    } catch (Exception e) {		
        		in = null;
	        
	    } finally {
	        // Streams are closed only when the input opened, and any exception sets in to null
	        // first, so a failure part way through leaves out unclosed.
	        if (in != null)
	        {
	        	IOUtils.closeQuietly(in);
	        	IOUtils.closeQuietly(out);        	
	        }
	    }
        return result;
    }
    
    

    
    
    /**
     * read resource file from jar and decompresses a resource from jar to the desired directory
     * 
     * @param jarFilePath
     * @param resourceName
     * @param destination
     * @return the extracted file
     */
    public static File readFileFromJar(String jarFilePath, String resourceName, 
    		String destination) throws IOException {
        
        JarFile jar = new JarFile(jarFilePath);
        JarEntry entry = null;
        //extract jar file name from file name provided
        String jarFileName = FilenameUtils.removeExtension(jarFilePath);        
        //Check for  / 
        String[] tempArr = convertToUnixPath(jarFileName).split("/");
        // jarFileName is the bare jar name without its extension. StringUtils.remove deletes every
        // occurrence of it from each entry name before the comparison.
        jarFileName = tempArr[tempArr.length-1];
        
        //get the list of entries in the Jar file
        Enumeration <JarEntry>enu = jar.entries();
        while (enu.hasMoreElements()){
        	JarEntry ent = enu.nextElement();
        	String name = ent.getName();        	
        	//Remove Jar file name from string and compare with resourceName 
        	name = StringUtils.remove(name,jarFileName);
        	// The last matching entry wins. With no match, entry stays null and getInputStream
        	// fails.
        	if(name.equals(resourceName)){
	 			entry = ent;
	 		}
        }
        
        
        InputStream in = jar.getInputStream(entry);
        
        String resourcePathName = "";
        tempArr = convertToUnixPath(resourceName).split("/");
        for(int i=0;i<tempArr.length-1;i++){
        	// The parent segments are joined with a separator. For example "a/b/c.txt" gives
        	// "a/b/" on Unix.
        	resourcePathName += tempArr[i] + File.separator;
        }
        
        makeDirs(destination + File.separator + resourcePathName);
        // Opening OutputStream
        FileOutputStream out = new FileOutputStream(new File(destination + 
        		File.separator + resourceName));

        IOUtils.copy(in, out);
        
        String returnFilePath = convertToNativePath(destination + 
        		File.separator + resourceName);
        
        IOUtils.closeQuietly(in);
        IOUtils.closeQuietly(out);
        jar.close();
        return new File(returnFilePath);
    }
    
    /**
     * Returns a unique path below the product temp directory, marked for deletion on exit.
     * The caller must create the directory, e.g. with <code>makeDirs()</code>.
     * 
     * @return
     */
    public static File getWelrizoTempDirPathUnique() {
    	
    	String unique = UUID.randomUUID().toString();
    	final File tempDir = new File(getWelrizoTempDir(), unique);
    	// deleteOnExit only removes the directory if it is empty at JVM exit.
    	tempDir.deleteOnExit();    	
    	return tempDir;
    }
    
    /**
     * This method will return the path for the product temp directory.
     * The caller must make sure that the temp directory exists by using
     * the <code>makeDirs()</code> method.
     * 
     * @return
     */
    public static File getWelrizoTempDir(){
    	return new File(System.getProperty("java.io.tmpdir"), "AppTemp");
    }
    
    /**
     * Creates a temp file with a .tmp extension in the system
     * temp directory.
     * 
     * @return
     * @throws IOException
     */
    public static File createTempFile() throws IOException{
    	return createTempFile("");
    }
    /**
     * Creates a temp file with the given extension (.tmp if empty) in the system
     * temp directory.
     * 
     * @param ext extension of the file
     * @return
     * @throws IOException
     */
    public static File createTempFile(String ext) throws IOException{
    	
    	if(ext == null || ext.trim().length() == 0)
    		ext = ".tmp";
    	
    	// The timestamp prefix is always at least three characters, which satisfies
    	// File.createTempFile; the JDK still appends random digits to keep the name unique.
    	File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ext);    	
    	return tempFile;
    }
    

    /**
     * Writes data streamed from an inputStream to a local temp file.  This method will
     * close the inputStream upon completion.
     * 
     * @param inputStream the input stream
     * @param outFile the temp file
     * @throws IOException
     */
    public static void writeStreamToFile(InputStream inputStream, File outFile) throws IOException
    {
        FileOutputStream outputStream = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int i = 0;
        while((i = inputStream.read(buffer))!= -1)
        {
            outputStream.write(buffer, 0, i);
        }
        // The output stream is closed only on success; an exception during the copy leaves both
        // streams open.
        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(outputStream);
    }
    
    /**
     * Add entries to Xml file
     * @param file	: Xml file path
     * @param section : name of root section
     * @param key	: name of the child
     * @param value : value of the child
     */
    public static void saveToXmlFile(String file, String section, String key, String value) {
		try{
			XmlFile myXml = new XmlFile(file);
			myXml.setData(section + "/" + key, value);
		} catch (WelrizoInstallerException e) {
			Logger.global.log(Level.WARNING, e.getMessage());
		} 
	}
    
    /**
     * Changes permissions of file name as given
     * @param fileName
     * @param permissions
     */
    public static void chmod(String fileName, int permissions) {
    	if(OsProperties.isUnix()){
    		if(StringUtil.isNotEmpty(fileName)){
	    		LoggingUtil.getGlobalLogger().log(Level.FINE, "Running chmod " + permissions + " " + fileName);
				final ArrayList<String> args = new ArrayList<String>();
				args.add(Integer.toString(permissions));
				args.add(fileName);
				ProcPB.exec("chmod", args, false);
    		}else {
    			logger.warning("cannot assing chmod to null or empty file");
    		}
    	}
    }
   public static void chmodDirectory(String fileName, int permissions) {
    	if(OsProperties.isUnix()){
    		
    		LoggingUtil.getGlobalLogger().log(Level.FINE, "Running chmod " + permissions + " " + fileName);
			final ArrayList<String> args = new ArrayList<String>();
			args.add("-R");
			// permissions is passed in decimal text form, so callers must pass digits that read as
			// octal, such as 744 for rwxr--r--.
			args.add(Integer.toString(permissions));
			args.add(fileName);
			ProcPB.exec("chmod", args, false);
    		
    		
    	}
    }
    
    /**
     * Reads the file path provided and returns property list
     * @param propFile
     * @return
     */
    public static Properties getPropertiesFromFile(String propFile){
    	Properties props = new Properties();
    	FileInputStream fis = null;
    	try {
			fis = new FileInputStream(propFile);
			props.load(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			Logger.global.log(Level.SEVERE, "File " + propFile + " not found...");
		} catch (IOException e) {
			Logger.global.log(Level.SEVERE, "IO Exception occurred...");
		}finally{
			IOUtils.closeQuietly(fis);
		}
    	
    	return props;
    }

    public static int createAndExecute(String fileName, ArrayList<String> args)
    {
	       String []cmdArray=new String[args.size()];
	       cmdArray=args.toArray(cmdArray);
	       
	       //The Keytool call needs to be invoked using the script (not directly)
	       //i.e. $ ./keytool.sh (so that all the env vars can be set) 
	    try {
	       // fileName is replaced by the script path including its .sh or .bat suffix, and that
	       // script is what gets run.
	       fileName= createShellScript(fileName,cmdArray); //converted the call to an array of strings   
		} catch (IOException e) {
			Logger.global.warning("Unable to save keytool content to a batch/shell file:"+ fileName +" "+e.toString());
			return -1;
		}
		int exitCode=-1;
			
		exitCode = ProcPB.exec(fileName);
			
    	return exitCode;
    }

	static public String createShellScript(String fileName, String[] contents) throws IOException {
		
		String command=Util.argsToString(new ArrayList<String>(Arrays.asList(contents)));
		// The shebang and chmod are applied on Unix systems. Other systems get a .bat file with
		// no shebang.
		if(OsProperties.isUnix()){
			fileName += ".sh";
			FileUtil.writeFile(fileName,
					new String[]{FileUtil.SHEBANG,command});
			// 744 is given to chmod as the text "744", which chmod reads as octal.
			FileUtil.chmod(fileName, 744);
		} else {
			fileName += ".bat";
			FileUtil.writeFile(fileName, new String[]{command});
		}
		
		Logger.global.log(Level.FINE, Util.argsToString(new ArrayList<String>(Arrays.asList(contents))));
		return fileName;
	}
	
	/**
	 * Overloading method to create shell's with list of commands.
	 */
	static public String createShellScript(String fileName, List<String> contents) throws IOException {    
		 logger.fine("Generating shell::" + fileName);
		  if(OsProperties.isUnix()){
			  fileName += ".sh";
			  // The shebang is inserted into the caller's list, which therefore must be modifiable
			  // and is changed by this call.
			  contents.add(0,SHEBANG);
		  } else {
			  fileName += ".bat";
		  }
		  writeFile(fileName, contents);
		    if(OsProperties.isUnix())
		      chmod(fileName, 744);
		  
		   return fileName;
		 }
	
    static public void deleteFolderContents(String path){
    	if(fileExists(path)){
    		File file = new File(path);
    		String[] files = file.list();
    		// list() returns null for a path that exists but is not a readable directory, and the
    		// loop then throws NullPointerException.
    		for(String name: files){
    			deleteQuietly(path + File.separator + name);
    		}
    	}
    }
    
    /**
     * Convenience method for calling deleteFolderContents(String[]) with a list of paths.
     * @param paths
     */
    static public void deleteFolderContents(List<String> paths){
    	String[] folders = paths.toArray(new String[paths.size()]);
    	deleteFolderContents(folders);
    }
    
    /**
     * Removes all of the contents of the given directories except the folders themselves.
     * @param paths list of directory paths
     */
    static public void cleanDirectories(String[] paths){
      	for(String path: paths){
      		try {
            	cleanDirectory(path);
            	logger.fine("Cleaned directory::" + path);
            } catch (IOException e) {
            	logger.log(Level.WARNING, "Failed to clean directory::" + path);
            }
    	}
      }
   
    static public void deleteFolderContents(String[] paths){
    	 if(ArrayUtils.isEmpty(paths)==false){
    		 for(String path: paths){
    			 deleteFolderContents(path);
    		 }
    	 }
    }
    
    /**
     * Cleans the contents of the given directory.
     * <p> This method will not delete the specified directory but rather will clean
     * the contents.
     * 
     * @param directory
     * @throws IOException
     */
    static public void cleanDirectory(String directory) throws IOException{
    	File file = new File(directory);
    	FileUtils.cleanDirectory(file);
    }
    
    static public void deleteDirectory(File dir) throws IOException{
    	FileUtils.deleteDirectory(dir);
    }
    
    static public void deleteDirectory(String dir) throws IOException{
    	File file = new File(dir);
    	FileUtils.deleteDirectory(file);
    }
    
    static public boolean deleteQuietly(String path){
    	if(StringUtil.isNotEmpty(path)){
	    	File file = new File(path);
	    	return FileUtils.deleteQuietly(file);
    	}	
    	return false;
    }
    
    static public int findStringInFile(String fileName,String lookFor) throws IOException
	{
		List<String> fileContentsList = readFileIntoList(fileName);
		return CollectionsUtil.searchList(fileContentsList, lookFor);
    }
    
    /**
	 * Read a text file into a List instance.
	 * 
	 * @param fileName  Name of the file to be read.
	 * @return List  Pointer to list object that contain each line of the text file as a string.
	 */
    public static List<String> readFileIntoList(String fileName) throws IOException
    {
    	File file = new File(fileName);
        // Read with the platform default charset, unlike the ISO-8859-1 readers above.
        return FileUtils.readLines(file);
    }
    
    public static String readFileToString(String file) throws FileNotFoundException, IOException{
    	InputStream input = new FileInputStream(file);
    	// The input stream is never closed here.
    	return IOUtils.toString(input);
    }
    
    static public void writeFile(String fileName, String[] finalList) throws IOException {
    	Collection<String> lines = Arrays.asList(finalList);
    	writeFile(fileName, lines);
    }

	static public void writeFile(String fileName, Collection<String> lines) throws IOException {
    	File file = new File(fileName);
    	// Lines are joined with the platform line separator, and a separator is written after the
    	// last line as well.
    	FileUtils.writeLines(file, lines);
    }
	
	/**
	 * Creates a symbolic link. Does nothing when running on Windows.
	 * 
	 * @param target
	 *            The target to base the link on.
	 * @param linkName
	 *            The path to create the link at.
	 * @throws IOException
	 */
	public static void createSymbolicLink(String target, String linkName)
			throws IOException {
		if (OsProperties.isWindows()) return;
		String command = null;

		List<String> args = Arrays.asList(new String[]{ "-s", target, linkName });

		// ln is looked up only in /bin and /usr/bin; PATH is not consulted.
		if (fileExists("/bin/ln"))
			command = "/bin/ln";
		else if (fileExists("/usr/bin/ln"))
			command = "/usr/bin/ln";
		else
			throw new IOException("Cannot access ln command");

		logger.fine("Running Symbolic Link Command: " + command);
		String outputFolder = FilenameUtils.getFullPathNoEndSeparator(linkName);
		
		Map<String,String> envVars = new HashMap<String, String>();
		
		ProcPB.exec(command, args, false);
	}
	
	public static String getTmpDir(){
		String tmpDir = System.getProperty("java.io.tmpdir");
		return tmpDir;		
	}	

	static public List<String> resourceFileContentsToList(String resourcePath) throws ConfigException{
		List<String> list = null;
		try {
			String resource = getJarResourceStatic(resourcePath);
			list = readFileIntoList(resource);
		} catch (IOException e) {
			throw new ConfigException(e);
		}
		return list;
	}
	
	
	public static void backupDataFile(String fileName, String prefix) {
		// The short delay before reading the backup timestamp keeps back-to-back backups from
		// getting the same date string, as far as Util.getDateForBackup allows.
		Util.delay(5L);
		String backupDate = Util.getDateForBackup();
	    
		String path = FilenameUtils.getFullPathNoEndSeparator(fileName);
		String extension = FilenameUtils.getExtension(fileName);
		String fnNoExtension = FilenameUtils.removeExtension(fileName);
		String fnBare = FilenameUtils.getName(fnNoExtension);
		if(StringUtil.isEmpty(extension))
			extension = "bak";
		
		// Backups go to a sibling folder named after the file and its extension. For example,
		// /opt/x/app.xml is copied to /opt/x/app-xml/app.<date>.xml.
		String bakupDir = path +
		File.separator + fnBare + "-" + extension;
		makeDirs(bakupDir);
		
		String dest = bakupDir +
		File.separator + fnBare + "." + backupDate + "." + extension;
		
		if(StringUtil.isNotEmpty(prefix)){
			dest = bakupDir +
			File.separator + fnBare + "." + prefix + "-" + backupDate + "." + extension;	
		}
		try {
			copyFile(fileName, dest);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Failed to backup file::" + fileName, e);
		}
	}
    
    static public List<File> listFilesAscending(String dir, String filter) {
    	File[] files = listFiles(dir, filter, false); 
    	List<File> filesList = new ArrayList<File>();
    	
    	if(null != files  && files.length > 0) {
    		filesList.addAll(Arrays.asList(files));
    	}
    	return filesList; 
    }

    static public List<File> listFilesDescending(String dir, String filter) {
    	File[] files = listFiles(dir, filter, true); 
    	List<File> filesList = new ArrayList<File>();
    	
    	if(null != files  && files.length > 0) {
    		filesList.addAll(Arrays.asList(files));
    	}
    	return filesList; 
    }    
    
    static public File[] listFiles(String dir, String filter, boolean descending) {
    	if(StringUtils.isEmpty(dir)) {
    		return new File[0];
    	} else if(StringUtils.isEmpty(filter)) {
    		// An empty filter defaults to "*.*".
    		filter = "*.*";
    	}
    	File path = new File( dir );
		WildFilenameFilter wff=new WildFilenameFilter(filter);
		File[] files = path.listFiles(wff);
		
		// A null listing is returned as is; both list wrappers treat it as an empty list.
		if(files == null) {
			return files;
		}
		if(descending) {
			Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);		
		} else {
			Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
		}
		
		return files;
    }
    
    /**
     * Given a directory, filter and number to keep intact, the files after the first N
     * (sorted by last modification, newest first) are deleted.
     * <p>
     * Basically, the N most recently modified files are left alone.  All the rest are deleted.
     * Nothing is deleted when numFiles is 1 or less.
     * @param dir - directory of files
     * @param filter - filter to test files under directory
     * @param numFiles - number of newest files to remain intact
     */
    static public void deleteBottomN(String dir, String filter, int numFiles) {
    	List<File> files = listFilesDescending(dir, filter);
    	// A numFiles of 0 or 1 deletes nothing, and the whole operation is skipped when there are
    	// no more files than numFiles.
    	if (numFiles > 1 && files.size() > numFiles) {
    		// subList is a view of files; it is only iterated here, never changed.
    		List<File> deleteFiles = files.subList(numFiles, files.size()); 		
    		for (File file : deleteFiles) {
    			FileUtils.deleteQuietly(file);
    		}
    	}
    }

    public static void backupDataFile(String fileName) {
    	FileUtil.backupDataFile(fileName, null);    	
    }
    
	
}
