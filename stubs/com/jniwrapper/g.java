/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the data buffer that shares a caller's byte array (built by BufferFactory14).
 */
package com.jniwrapper;

import java.nio.ByteBuffer;

class g extends s
{
    g(ByteBuffer buffer)
    {
        super(buffer);
    }
}
