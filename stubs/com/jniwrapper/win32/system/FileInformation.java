/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the version information of a file. It
 * is read from the file itself: the fixed version block (VS_FIXEDFILEINFO) that Windows executables
 * and DLLs carry. A file without one, or a missing file, gives an IOException.
 */
package com.jniwrapper.win32.system;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class FileInformation
{
    private static final int FIXED_FILE_INFO_SIGNATURE = 0xFEEF04BD;

    private final int fileVersionMS;
    private final int fileVersionLS;

    public FileInformation(File file) throws IOException
    {
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The block is DWORD-aligned: signature, structure version, then the file version's high and low DWORDs.
        for (int i = 0; i + 16 <= bytes.limit(); i += 4)
        {
            if (bytes.getInt(i) == FIXED_FILE_INFO_SIGNATURE)
            {
                fileVersionMS = bytes.getInt(i + 8);
                fileVersionLS = bytes.getInt(i + 12);
                return;
            }
        }
        throw new IOException("No version information in " + file);
    }

    public int getMajorVersion()
    {
        return fileVersionMS >>> 16;
    }

    public int getMinorVersion()
    {
        return fileVersionMS & 0xFFFF;
    }

    public int getBuildNumber()
    {
        return fileVersionLS >>> 16;
    }

    public int getRevisionNumber()
    {
        return fileVersionLS & 0xFFFF;
    }
}
