package com.jniwrapper;

import java.util.Properties;

/**
 * The context of the platform where the library is executed. Contains information about
 * the operating system and architecture.
 */
public final class PlatformContext
{
  private static boolean initialized = false;

  private static int boolLength;
  private static int wideCharLength;
  private static int pointerLength;
  private static int alignedPointerLength = -1;
  private static int shortLength;
  private static int intLength;
  private static int longLength;
  private static int floatLength;
  private static int doubleLength;
  private static int longDoubleLength;
  private static boolean littleEndian;
  private static short parameterAlignment;
  private static short defaultStructureAlignment;
  private static byte defaultCallingConvention;
  private static boolean unicode;

  private static boolean x32;
  private static boolean linux;
  private static boolean macOS;
  private static boolean x64;
  private static boolean ppc;
  private static boolean windows;
  private static boolean aix;
  private static boolean sunOS;
  private static boolean ppc64;
  private static boolean sparc;
  private static boolean sparc64;

  private static ad platformSupport;

  /**
   * The OS and architecture flags are set from system properties first, because the platform
   * support choice below reads them. Any unmatched combination falls back to az.
   */
  static
  {
    String osname = System.getProperty("os.name");
    String arch = System.getProperty("os.arch");

    windows = osname.startsWith("Windows");
    linux = osname.equals("Linux");
    macOS = osname.startsWith("Mac");
    sunOS = osname.equals("SunOS");
    aix = osname.equals("AIX");
    // Matches any architecture ending in "86", such as "x86" or "i386".
    x32 = arch.endsWith("86");
    x64 = arch.equals("amd64") || arch.equals("x86_64");
    // Also true for "ppc64", so isPPC64 must be tested before isPPC wherever both matter, as the
    // Linux branch does.
    ppc = arch.startsWith("ppc");
    ppc64 = arch.equals("ppc64");
    sparc = arch.equals("sparc");
    sparc64 = arch.equals("sparcv9");

    if (PlatformContext.isMacOS())
    {
      if (PlatformContext.isPPC())
      {
        platformSupport = new b();
      }
      else if (PlatformContext.isX64())
      {
        platformSupport = new ak();
      }
      else
      {
        platformSupport = new az();
      }
    }
    else if (PlatformContext.isWindows())
    {
      if (isX64())
      {
        platformSupport = new p();
      }
      else
      {
        platformSupport = new az();
      }
    }
    else if (PlatformContext.isLinux())
    {
      if (PlatformContext.isX64())
      {
        platformSupport = new ax();
      }
      else if (PlatformContext.isPPC64())
      {
        platformSupport = new be();
      }
      else if (PlatformContext.isPPC())
      {
        platformSupport = new o();
      }
      else
      {
        platformSupport = new az();
      }
    }
    else if (PlatformContext.isSunOS())
    {
      if (PlatformContext.isSparc())
      {
        platformSupport = new SunOSSparcPlatformSupport();
      }
      else if (PlatformContext.isSparc64())
      {
        platformSupport = new SunOSSparc64PlatformSupport();
      }
      else if (PlatformContext.isX64())
      {
        platformSupport = new bd();
      }
      else
      {
        platformSupport = new az();
      }
    }
    else if (PlatformContext.isAIX())
    {
      if (PlatformContext.isPPC())
      {
        platformSupport = new w();
      } else {
        platformSupport = new az();
      }
    }
    else
    {
      platformSupport = new az();
    }
  }

  /**
   * <p>
   * Returns true if the library is used on Windows platform.
   * </p>
   */
  public static boolean isWindows()
  {
    return windows;
  }

  /**
   * <p>
   * Returns true if the library is used on Linux.
   * </p>
   */
  public static boolean isLinux()
  {
    return linux;
  }

  /**
   * <p>
   * Returns true if the library is used on Mac OSX
   * </p>
   */
  public static boolean isMacOS()
  {
    return macOS;
  }

  /**
   * <p>
   * Returns true if the library is used on SunOS
   * </p>
   */
  public static boolean isSunOS()
  {
    return sunOS;
  }

  /**
   * <p>
   * Returns true if the library is used on IBM AIX
   * </p>
   */
  public static boolean isAIX()
  {
    return aix;
  }

  /**
   * <p>
   * Returns true if the library is used on X-86 (32 bit) platform
   * </p>
   */
  public static boolean isX32()
  {
    return x32;
  }

  /**
   * <p>
   * Returns true if the library is used on X-86 (64 bit) platform
   * </p>
   */
  public static boolean isX64()
  {
    return x64;
  }

  /**
   * <p>
   * Returns true if the library is used on PowerPC
   * </p>
   */
  public static boolean isPPC()
  {
    return ppc;
  }

  /**
   * <p>
   * Returns true if the library is used on PowerPC (64 bit)
   * </p>
   */
  public static boolean isPPC64()
  {
    return ppc64;
  }

  /**
   * <p>
   * Returns true if the library is used on Sparc (32 bit)
   * </p>
   */
  public static boolean isSparc()
  {
    return sparc;
  }
  
  /**
   * <p>
   * Returns true if the library is used on Sparc (64 bit)
   * </p>
   */
  public static boolean isSparc64()
  {
    return sparc64;
  }

  /**
   * <p>
   * Returns instance of ad for this platform
   * </p>
   */
  public static ad getPlatformSupport()
  {
    return platformSupport;
  }

  /**
   * No instances of the PlatformContext class should exist.
   */
  private PlatformContext()
  {
  }

  /**
   * <p>
   * Returns the size of character type
   * </p>
   */
  public static int getCharLength()
  {
    return 1;
  }

  /**
   * <p>
   * Returns the size of wide-character type
   * </p>
   */
  public static int getWideCharLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return wideCharLength;
  }

  private static native int doGetWideCharLength();

  /**
   * <p>
   * Returns the size of boolean type
   * </p>
   */
  public static int getBoolLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return boolLength;
  }

  /**
   * <p>
   * Returns the size of the boolean type.
   * </p>
   */
  private static native int doGetBoolLength();

  /**
   * <p>
   * Returns the size of pointer type
   * </p>
   */
  public static int getPointerLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return pointerLength;
  }

  /**
   * <p>
   * Returns the size of the pointer type.
   * </p>
   */
  private static native int doGetPointerLength();

  /**
   * <p>
   * Returns the size of short type
   * </p>
   */
  public static int getShortLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return shortLength;
  }

  private static native int doGetShortLength();

  /**
   * <p>
   * Returns the size of int type
   * </p>
   */
  public static int getIntLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return intLength;
  }

  private static native int doGetIntLength();

  /**
   * <p>
   * Returns the size of long type
   * </p>
   */
  public static int getLongLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return longLength;
  }

  private static native int doGetLongLength();

  /**
   * <p>
   * Returns the size of float type
   * </p>
   */
  public static int getFloatLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return floatLength;
  }

  private static native int doGetFloatLength();

  /**
   * <p>
   * Returns the size of double type
   * </p>
   */
  public static int getDoubleLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return doubleLength;
  }

  private static native int doGetDoubleLength();

  /**
   * <p>
   * Returns the size of long double type
   * </p>
   */
  public static int getLongDoubleLength()
  {
    if (!initialized)
    {
      initialize();
    }

    return longDoubleLength;
  }

  private static native int doGetLongDoubleLength();

  /**
   * <p>
   * Returns true if the platform has little endian format
   * </p>
   */
  public static boolean isLittleEndian()
  {
    if (!initialized)
    {
      initialize();
    }

    return littleEndian;
  }

  private static native boolean doIsLittleEndian();

  /**
   * <p>
   * Returns the parameter alignment
   * </p>
   */
  public static short getParameterAlignment()
  {
    if (!initialized)
    {
      initialize();
    }

    return parameterAlignment;
  }

  private static native short doGetParameterAlignment();

  /**
   * <p>
   * Returns the default structure alignment
   * </p>
   */
  public static short getDefaultStructureAlignment()
  {
    if (!initialized)
    {
      initialize();
    }

    return defaultStructureAlignment;
  }

  private static native short doGetDefaultStructureAlignment();

  /**
   * <p>
   * Returns the default calling convention
   * </p>
   */
  public static byte getDefaultCallingConvention()
  {
    if (!initialized)
    {
      initialize();
    }

    return defaultCallingConvention;
  }

  private static native byte doGetDefaultCallingConvention();

  /**
   * <p>
   * Converts Java <code>double</code> value to CFloat structure (C type)
   * </p>
   */
  public static native byte[] convertDoubleToCFloat(double value);

  /**
   * <p>
   * Converts CFloat value (C type) to Double value (Java type)
   * </p>
   */
  public static native double convertCFloatToDouble(byte[] value);

  /**
   * <p>
   * Converts Java <code>double</code> value to CDouble structure (C type)
   * </p>
   */
  public static native byte[] convertDoubleToCDouble(double value);

  /**
   * <p>
   * Converts CDouble value (C type) to Double value (Java type)
   * </p>
   */
  public static native double convertCDoubleToDouble(byte[] value);

  /**
   * <p>
   * Converts Java <code>double</code> value to CLongDouble structure (C type).
   * </p>
   */
  public static native byte[] convertDoubleToCLongDouble(double value);

  /**
   * <p>
   * Converts CLongDouble value (C type) to Double value (Java type)
   * </p>
   */
  public static native double convertCLongDoubleToDouble(byte[] value);

  /**
   * Compute the length of the narrow-character null-terminated string
   * at the specified memory address.
   * @param ptr the memory address
   * @return the length of the string.
   */
  public static native int strlen(long ptr);

  /**
   * Compute the length of the wide-character null-terminated string
   * at the specified memory address.
   * @param ptr the memory address
   * @return the length of the string.
   */
  public static native int wcslen(long ptr);

  /**
   * The check-then-set is unsynchronized, so concurrent first calls may query native code more
   * than once; they get the same values. initialized is set last, so a failed native call leaves
   * the class ready to retry.
   */
  private static void initialize()
  {
    if (!initialized)
    {
      // The native library must be loaded before any of the do* natives are called.
      Library.ensureNativeCode();

      boolLength = doGetBoolLength();
      wideCharLength = doGetWideCharLength();
      pointerLength = doGetPointerLength();
      shortLength = doGetShortLength();
      intLength = doGetIntLength();
      longLength = doGetLongLength();
      floatLength = doGetFloatLength();
      doubleLength = doGetDoubleLength();
      longDoubleLength = doGetLongDoubleLength();
      littleEndian = doIsLittleEndian();
      parameterAlignment = doGetParameterAlignment();
      defaultStructureAlignment = doGetDefaultStructureAlignment();
      defaultCallingConvention = doGetDefaultCallingConvention();

      unicode = detectUnicode();

      initialized = true;
    }
  }

  /**
   * Only Windows 95, 98 and ME are treated as non-Unicode; every other OS counts as Unicode.
   */
  private static boolean detectUnicode()
  {
    boolean result = true;

    Properties properties = System.getProperties();
    String osName = properties.getProperty("os.name");
    if (osName.startsWith("Windows"))
    {
      if (osName.endsWith("95") || osName.endsWith("98") || osName.toLowerCase().endsWith("me"))
      {
        result = false;
      }
    }
    return result;
  }

  /**
   * <p>
   * Determines if the platform is Unicode (all letters can be represented)
   * </p>
   */
  public static boolean isUnicode()
  {
    if (!initialized)
    {
      initialize();
    }

    return unicode;
  }

  /**
   * <p>
   * Returns pointer length aligned with parameter alignment
   * </p>
   */
  public static int getAlignedPointerLength()
  {
    // -1 means not computed yet; the value is cached after the first call.
    if (alignedPointerLength == -1)
    {
      alignedPointerLength = getAlignedParameterLength(getPointerLength());
    }
    return alignedPointerLength;
  }

  /**
   * <p>
   * Returns the length of parameter aligned with parameter alignment
   * </p>
   */
  public static int getAlignedParameterLength(int parameterLength)
  {
    if (!initialized)
    {
      initialize();
    }

    // Rounds up to a multiple of the parameter alignment, for example length 5 with alignment 4
    // gives 8 - 0 = 8, and length 8 stays 8. An alignment of 0 would throw ArithmeticException.
    int tmp = parameterLength + (parameterAlignment - 1);
    return tmp - tmp % parameterAlignment;
  }

  public static int getAlignedParameterLength(Parameter parameter)
  {
    return getAlignedParameterLength(parameter.getLength());
  }
}
