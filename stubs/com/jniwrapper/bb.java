/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the list of folders searched for a
 * native library file, in order.
 */
package com.jniwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class bb
{
    private final List<File> folders = new ArrayList<File>();

    bb(String path)
    {
        c(path);
    }

    void b(File folder)
    {
        folders.add(folder);
    }

    void a(File folder)
    {
        folders.add(0, folder);
    }

    void a(List paths)
    {
        for (Object path : paths)
        {
            b(path instanceof File ? (File)path : new File(String.valueOf(path)));
        }
    }

    /** Adds each folder of a path list such as java.library.path. */
    void c(String path)
    {
        if (path == null)
        {
            return;
        }
        for (String folder : path.split(File.pathSeparator))
        {
            if (folder.length() > 0)
            {
                b(new File(folder));
            }
        }
    }

    /** The first file of that name in the folders; an absolute name is taken as it is. */
    File b(String name)
    {
        if (new File(name).isAbsolute())
        {
            return new File(name).isFile() ? new File(name) : null;
        }
        for (File folder : folders)
        {
            File file = new File(folder, name);
            if (file.isFile())
            {
                return file;
            }
        }
        return null;
    }
}
