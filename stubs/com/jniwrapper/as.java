/*
 * Stand-in for the third-party JNI library (not served by any registry):
 * the private value buffer of a parameter, in the platform's byte order.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class as extends s
{
    as(int length)
    {
        super(ByteBuffer.allocate(length).order(ByteOrder.nativeOrder()));
    }
}
