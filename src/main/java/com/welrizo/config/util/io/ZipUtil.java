/*
 * Packs a set of files into a flat zip archive and extracts an archive into a directory, streaming
 * through 4096-byte buffers in both directions. zip keeps only existing non-directory paths, drops
 * repeated path strings, keys each file by its base name and renames colliding names before
 * writing the entries. unzip reads entries in stream order, rejects any entry whose canonical path
 * falls outside the target directory, creates directories as needed and copies each file entry's
 * bytes. Either method can delete its input after success, and falls back to deletion at JVM exit.
 * Failures are rethrown as a new IOException that carries only the original message.
 */
package com.welrizo.config.util.io;

import com.welrizo.config.util.misc.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FilenameUtils;

public class ZipUtil
{
   public static void zip(String[] fileNames, String zipFileName,boolean deleteAfterZip) throws IOException
   {
      // A set, so the same path string given twice is zipped once; different strings that name the
      // same file are not merged.
      HashSet<String> fileSet = new HashSet<String>();
      
      if(fileNames != null)
      {
         for(int i=0;i<fileNames.length;i++)
         {
            File fp = new File(fileNames[i]);

            if(fp.exists() && fp.isDirectory() == false)
            {
               fileSet.add(fileNames[i]);
               Logger.global.log(Level.FINE,"zipping file = " + fp.getAbsolutePath());
            }
         }
      }
      
      // Reached with no files when the array is null, empty, or lists only missing paths or
      // directories.
      if(fileSet == null || fileSet.size() == 0)
         throw new IOException("no files found...");

      HashMap<String,File> fileList= new HashMap<String,File>();
      
      Iterator iter = fileSet.iterator();
      
      while(iter.hasNext())
      {
         String filePath = (String)iter.next();
         File fp = new File(filePath);
         // Only the base name becomes the entry name, so the archive is flat and the source
         // directories are dropped.
         String fileName = fp.getName();
         
         // give duplicate file names a unique entry name
         while(fileList.containsKey(fileName))
         {
            String extension = FilenameUtils.getExtension(fileName);
            
            extension = (StringUtil.isEmpty(extension)) ? "" : ("." + extension);
            
            // Each pass inserts "_dup" before the extension, so a second report.txt becomes
            // report_dup.txt, a third becomes report_dup_dup.txt, and README becomes README_dup.
            // Which file keeps the plain name depends on the set's iteration order.
            fileName = FilenameUtils.removeExtension(fileName) + "_dup" + extension;
         }
         
         fileList.put(fileName,fp);
      }
      
      File fpZip = new File(zipFileName);

      ZipOutputStream ostream = null;
      FileInputStream in = null;

      try
      {
         ostream = new ZipOutputStream(new FileOutputStream(fpZip));

         final int BUFFER = 4096;
         byte[] buffer;
         
         int bytes_read;
         Set keySet = fileList.entrySet();

         iter = keySet.iterator();

         while(iter.hasNext())
         {
            Map.Entry    entry = (Map.Entry)iter.next();
            String entryName = (String)entry.getKey();
            File         fp = (File)entry.getValue();

            buffer = new byte[BUFFER];

            in = new FileInputStream(fp);

            ZipEntry zFp = new ZipEntry(entryName);

            // putNextEntry also closes the previous entry, so entries are written one after
            // another without an explicit closeEntry.
            ostream.putNextEntry(zFp);

            while((bytes_read = in.read(buffer)) != -1)
               ostream.write(buffer,0,bytes_read);

            in.close();

            // The source is removed only after its bytes are fully copied into the archive; if
            // deletion fails, it is scheduled for JVM exit.
            if(deleteAfterZip == true)
            {
               if(!fp.delete())
                  fp.deleteOnExit();
            }
         }

         // Closing writes the archive's central directory; without it the file is not a readable
         // zip.
         ostream.close();
      }
      catch(IOException e)
      {
         if(ostream != null)
            ostream.close();

         if(in != null)
            in.close();

         // Only the message is kept; the original exception is not attached as the cause.
         throw new IOException(e.getMessage());
      }
   }
   
   public static void unzip(String zipFileName, String dir,boolean deleteAfterUnzip) throws IOException
   {
      File zipFile = new File(zipFileName);
      File targetDir = new File(dir);

      Logger.global.log(Level.FINE,"file: " + zipFile.getCanonicalPath());
      Logger.global.log(Level.FINE,"targetDir: " + targetDir.getCanonicalPath());

      if(zipFile.exists() == false)
         throw new FileNotFoundException(zipFileName + " does not exists...");

      java.io.BufferedOutputStream out = null;

      final int BUFFER = 4096;

      ZipInputStream zipIn = null;

      byte buffer[];
      int bytes_read;

      try
      {   
         zipIn = new ZipInputStream(new FileInputStream(zipFile.getCanonicalPath()));
         ZipEntry entry = zipIn.getNextEntry();

         // An archive with no entries yields null here and is reported as invalid.
         if(entry == null)
            throw new IOException("Not a valid zip file...");

         String targetPath = targetDir.getCanonicalPath();
         // The trailing separator stops a sibling such as /data/out2 from passing the prefix test
         // for the target /data/out. A target that already ends in a separator is used as is.
         String targetPrefix = targetPath.endsWith(File.separator) ? targetPath : targetPath + File.separator;

         while(entry != null)
         {
            String convertedPath = FileUtil.convertToNativePath(targetDir.getCanonicalPath()+ File.separator + entry.getName());

            File fp = new File(convertedPath);

            // reject entries that would be written outside the target directory
            String entryPath = fp.getCanonicalPath();
            // Canonical paths resolve ".." segments, so an entry named ../x.conf lands outside the
            // target and aborts the whole extraction; files written before it remain.
            if(!entryPath.equals(targetPath) && !entryPath.startsWith(targetPrefix))
               throw new IOException("Invalid zip entry: " + entry.getName());

            if(entry.isDirectory())
            {
               fp.mkdirs();
               // Advancing before continue is required; otherwise the loop would reread the same
               // directory entry forever.
               entry = zipIn.getNextEntry();
               continue;
            }

            // create dir

            File parent = fp.getParentFile();
            
            // File entries may arrive before their directory entries, or without them, so parent
            // directories are created here too.
            if(parent.exists() == false)
               parent.mkdirs();

            out = new BufferedOutputStream(new FileOutputStream(fp.getCanonicalPath()));
            
            buffer = new byte[BUFFER];

            // read returns -1 at the end of the current entry, not of the archive, so each file
            // gets exactly its own bytes.
            while((bytes_read = zipIn.read(buffer)) != -1)
               out.write(buffer, 0, bytes_read);

            out.close();

            entry = zipIn.getNextEntry();
         }
         zipIn.close();

         // The archive is deleted only after every entry has been extracted without error.
         if(deleteAfterUnzip == true)
         {
            if(!zipFile.delete())
               zipFile.deleteOnExit();
         }

      }
      catch(IOException e)
      {
         if(zipIn != null)
            zipIn.close();

         if(out != null)
            out.close();
         throw new IOException(e.getMessage());
      }
   }
}
