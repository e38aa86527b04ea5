/*
 * Locates and loads native libraries. findLibrary maps a bare name to the platform file name and
 * tries several places in turn: a class loader resource (copied to the temporary directory when it
 * sits in a JAR, used directly when it is a plain file), then the search path kept in fileFinder,
 * and on Mac OS X extra .dylib and lib-prefixed names. loadLibrary loads the file it finds by
 * absolute path, or falls back to System.loadLibrary when nothing is found. The search path starts
 * as java.library.path plus the directory the class loader reports for the base library, and the
 * addPath and prependPath overloads extend it.
 */
package com.jniwrapper;

import com.jniwrapper.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.List;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultLibraryLoader implements LibraryLoader
{
  private static final Logger logger = LoggerFactory.getLogger(DefaultLibraryLoader.class);
  /**
   * Created on the first getInstance call and shared by later calls.
   */
  private static DefaultLibraryLoader instance = null;
  private bb fileFinder;
  /**
   * Filled by getLibraryExtension on first use; null means not yet computed.
   */
  private static String libraryExtension = null;

  private DefaultLibraryLoader()
  {
    this(DefaultLibraryLoader.class.getClassLoader(),
        System.getProperty("java.library.path"),
        Library.NATIVE_CODE);
  }

  public DefaultLibraryLoader(ClassLoader classLoader, String libraryPath,
                              String baseLibraryName)
  {
    super();
    // The search path, including the class loader's own answer, is worked out once here and not
    // refreshed later.
    fileFinder = new PrivilegedFileFinder(classLoader, libraryPath, baseLibraryName);
  }

  public static DefaultLibraryLoader getInstance()
  {
    if (instance == null)
    {
      instance = new DefaultLibraryLoader();
    }
    return instance;
  }

  public void addPath(File path)
  {
    fileFinder.b(path);
  }

  public void prependPath(File path)
  {
    fileFinder.a(path);
  }

  public void addPath(List paths)
  {
    fileFinder.a(paths);
  }

  public void addPath(String path)
  {
    fileFinder.c(path);
  }

  public File findLibrary(String libraryName)
  {
    String mappedName = libraryName;
    if (!new File(libraryName).isAbsolute())
    {
      // If libraryName is not an absolute path, then this is a library name.
      // Otherwise this is a path to the library.
      mappedName = mapLibraryName(libraryName);
    }
    logger.debug("Finding library " + mappedName);
    File result = null;
    ClassLoader loader = getClass().getClassLoader();
    // The class loader of a system class can be null
    if (loader == null)
    {
      logger.debug("Class loader of '" + getClass() +
          "' class is null; trying to get context class loader...");
      loader = Thread.currentThread().getContextClassLoader();
      if (loader == null)
      {
        logger.debug("Context class looader of current thread: " + Thread.currentThread()
            + " is null; using system class loader...");
        loader = ClassLoader.getSystemClassLoader();
      }
    }
    if (loader == null)
    {
      logger.error("No available class loaders were found");
      throw new RuntimeException("Could not get any class loader");
    }
    // The resource is looked up under the mapped name, so "foo" is searched for as "libfoo.so" on
    // Linux.
    URL resource = loader.getResource(mappedName);
    // A jar: URL cannot be loaded as a file, so the entry is copied out first.
    if (resource != null && resource.getProtocol().startsWith("jar"))
    {
      logger.debug("Finding library in JARs...");
      result = findInJar(resource, mappedName);
    }
    // A non-JAR resource is treated as a local file path; this step also runs when the JAR step
    // gives no file.
    if (result == null && resource != null)
    {
      logger.debug("Finding library in class path...");
      result = findInClassPath(resource);
    }
    if (result == null)
    {
      logger.debug("Finding library in system library path...");
      result = fileFinder.b(mappedName);
    }
    if (result == null && PlatformContext.isMacOS())
    {
      logger.debug("Finding library in system library path on Mac OS X...");
      // Try the unmapped name with a .dylib extension, then with a 'lib' prefix.
      String testName;

      // Check if we're already looking for a .dylib or .jnilib
      if (libraryName.endsWith(".dylib") || libraryName.endsWith(".jnilib"))
      {
        testName = libraryName;
      }
      else
      {
        testName = libraryName + ".dylib";
      }

      result = fileFinder.b(testName);

      // In case a dynamic library is called "libName.dylib"...
      if (result == null)
      {
        // Example: "/opt/x/foo" is tried as "/opt/x/foo.dylib" and then as "/opt/x/libfoo.dylib";
        // "foo" becomes "foo.dylib" and then "libfoo.dylib".
        int slashPos = testName.lastIndexOf("/");
        if (slashPos > 0)
        {
          String dirName = testName.substring(0, slashPos);
          testName = dirName + "/lib" + testName.substring(slashPos + 1);
        }
        else
        {
          testName = "lib" + testName;
        }

        result = fileFinder.b(testName);
      }
    }
    return result;
  }

  /**
   * Decodes %XX escapes in the URL's file part as UTF-8. Runs of escapes are collected as bytes
   * and decoded together, so multi-byte characters stay whole. The bytes are flushed when a token
   * has literal text after its two hex digits, or at the last token. Example: "/a%20b" splits into
   * "/a" and "20b" and gives "/a b". A token shorter than two characters, or with non-hex digits,
   * makes this throw.
   */
  public static String urlToPath(URL url)
  {
    String file = url.getFile();

    StringBuffer buffer = new StringBuffer();
    StringTokenizer tokens = new StringTokenizer(file, "%", false);

    // Zero tokens occur only when the file part is empty or made only of '%' characters; it is
    // then returned unchanged.
    if (tokens.countTokens() > 0)
    {
      String firstToken = tokens.nextToken();
      if (firstToken != null)
      {
        buffer.append(firstToken);
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      while (tokens.hasMoreTokens())
      {
        String token = tokens.nextToken();
        bytes.write(Integer.parseInt(token.substring(0, 2), 16));
        String rest = token.substring(2);
        if (rest.length() > 0 || !tokens.hasMoreTokens())
        {
          buffer.append(new String(bytes.toByteArray(), Charset.forName("UTF-8")));
          bytes.reset();
          buffer.append(rest);
        }
      }
    }
    else
    {
      return file;
    }

    return buffer.toString();
  }

  public void loadLibrary(final String libraryName)
  {
    File library = findLibrary(libraryName);
    if (library == null)
    {
      // The fallback runs under doPrivileged, so the load permission is checked against this code
      // and not against its callers.
      AccessController.doPrivileged(
          new PrivilegedAction()
          {
            public Object run()
            {
              System.loadLibrary(libraryName);
              return null;
            }
          });
    }
    else
    {
      String path = library.getAbsolutePath();
      logger.debug("Loading library from " + path);
      System.load(path);
    }
  }

  /**
   * Names that end in the platform extension or that contain any dot are returned unchanged; only
   * bare names go through System.mapLibraryName. On Linux, "foo" becomes "libfoo.so" while "foo.1"
   * stays as it is.
   */
  public static String mapLibraryName(String libName)
  {
    if (libName.endsWith(getLibraryExtension()))
    {
      return libName;
    }
    
    if(libName.indexOf(".") != -1) 
    {
      return libName;
    }
    
    return System.mapLibraryName(libName);
  }

  /**
   * Maps a probe name and keeps whatever follows it; for example "libFooLibraryName.so" yields
   * ".so". If the probe is not found the extension is empty, and since every name ends with "",
   * mapLibraryName then returns names unchanged.
   */
  public static String getLibraryExtension()
  {
    if (libraryExtension == null)
    {
      String testName = "FooLibraryName";
      String fullName = System.mapLibraryName(testName);
      int pos = fullName.indexOf(testName);
      if (pos == -1)
      {
        libraryExtension = "";
      }
      else
      {
        libraryExtension = fullName.substring(pos + testName.length());
      }
    }
    return libraryExtension;
  }

  private File findInClassPath(URL url)
  {
    File result;
    String resultPath = urlToPath(url);
    result = new File(resultPath);
    // A missing path or a directory counts as not found.
    if (!result.exists() || !result.isFile())
    {
      result = null;
    }
    return result;
  }

  /**
   * Copies the JAR entry into the temporary directory under the mapped file name and replaces an
   * earlier copy. Any failure is passed to JNIWrapperException.throwException.
   */
  private File findInJar(URL url, String fileName)
  {
    File libFile = null;

    try
    {
      String tempDirName;
      try
      {
        tempDirName = System.getProperty("java.io.tmpdir");
      }
      catch (Exception e)
      {
        // Fall back to the directory of a temporary file
        File temp = File.createTempFile("~tmp", "");
        try
        {
          tempDirName = temp.getParent();
        }
        finally
        {
          // The probe file is needed only for its parent directory, so it is removed at once.
          temp.delete();
        }
      }

      InputStream urlInputStream = url.openStream();
      try
      {
        libFile = new File(tempDirName, fileName);

        // If an old copy cannot be deleted, probably because it is in use, the library is
        // extracted into a new private directory instead.
        if (libFile.exists())
        {
          if (!libFile.delete())
          {
            File dir = File.createTempFile("~tmp", "");
            // createTempFile reserves a unique name; deleting that file and making a directory
            // under the same name gives a fresh directory.
            if (!dir.delete() || !dir.mkdir())
            {
              throw new IOException("Could not create directory " + dir);
            }
            libFile = new File(dir, fileName);
          }
        }
        libFile.createNewFile();

        OutputStream fileOutputStream = new FileOutputStream(libFile);
        try
        {
          StreamUtils.copy(urlInputStream, fileOutputStream, 1024);
        }
        finally
        {
          fileOutputStream.close();
        }
      }
      finally
      {
        urlInputStream.close();
      }
      return libFile;
    }
    catch (Exception e)
    {
      JNIWrapperException.throwException(e);
    }
    return libFile;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the call can sit inside
   * an expression such as the cached lookup in resolveFindLibraryMethod.
   */
  public static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Builds the search path for bb from libraryPath, plus the directory of the file that the class
   * loader's findLibrary reports for libraryName. The reflection and the file lookups run under
   * doPrivileged.
   */
  static class PrivilegedFileFinder extends bb
  {
    public PrivilegedFileFinder(final ClassLoader loader, final String libraryPath,
                                final String libraryName)
    {
      super((String)AccessController.doPrivileged(new PrivilegedAction()
      {
        public Object run()
        {
          String path = libraryPath;
          try
          {
            Method findLibrary = findLibraryMethod(loader.getClass());
            // ClassLoader.findLibrary is protected, so access must be forced; a null result leaves
            // the path as it was.
            findLibrary.setAccessible(true);
            Object libraryPathObj = findLibrary.invoke(loader, new Object[]{libraryName});
            if (libraryPathObj != null)
            {
              File libraryFile = new File(libraryPathObj.toString());
              path = path + File.pathSeparatorChar + libraryFile.getParent();
            }
          }
          catch (Exception e)
          {
            // Any reflection failure is logged, and the plain libraryPath is kept.
            LoggerFactory.getLogger(DefaultLibraryLoader.class).error("", e);
          }
          return path;
        }
      }));
    }

    public File b(final String name)
    {
      // Runs the inherited lookup under this code's own permissions, so file checks do not depend
      // on the callers' permissions.
      return (File)AccessController.doPrivileged(new PrivilegedAction()
      {
        public Object run()
        {
          return PrivilegedFileFinder.super.b(name);
        }
      });
    }

    private static Method resolveFindLibraryMethod(Class loaderClass)
        throws NoSuchMethodException
    {
      // getDeclaredMethod sees only the methods declared in one class, so the search walks up the
      // superclasses. The String parameter class is cached in stringClass on first use.
      Class currentClass = loaderClass;
      while (currentClass != null)
      {
        try
        {
          return currentClass.getDeclaredMethod("findLibrary",
              DefaultLibraryLoader.stringClass == null ? (stringClass = DefaultLibraryLoader.classForName("java.lang.String")) : stringClass);
        }
        catch (NoSuchMethodException e)
        {
          currentClass = currentClass.getSuperclass();
        }
      }
      // Reached only when no class in the chain declares the method; ClassLoader itself declares
      // findLibrary(String), so for a real loader the walk stops there.
      throw new NoSuchMethodException("Can't find findLibrary method");
    }

    /**
     * Finds and returns the "findLibrary" method. The method is searched in the specified class
     * and its parent classes.
     * @param loaderClass class to find "findLibrary" method in.
     * @return the "findLibrary" method.
     * @throws NoSuchMethodException if the method cannot be found.
     */
    public static Method findLibraryMethod(Class loaderClass) throws NoSuchMethodException
    {
      return resolveFindLibraryMethod(loaderClass);
    }
  }

  public static Class loaderClass;
  /**
   * Holds the String class after resolveFindLibraryMethod first resolves it.
   */
  public static Class stringClass;

}
