/*
 * Creates the library's data and memory buffers. Byte arrays are wrapped in NIO ByteBuffers set to
 * the platform's native byte order and handed to g or s. Memory buffers are either freshly
 * allocated or bound to an existing native handle and length, through t or ParameterBufferImpl.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferFactory14 extends DataBufferFactory
{
  public DataBuffer createArrayBuffer(byte[] data)
  {
    ByteBuffer buffer = ByteBuffer.wrap(data);
    buffer.order(ByteOrder.nativeOrder());
    return new g(buffer);
  }

  public DataBuffer createParameterBuffer(byte[] data)
  {
    ByteBuffer buffer = ByteBuffer.wrap(data);
    buffer.order(ByteOrder.nativeOrder());
    return new s(buffer);
  }

  public MemoryBuffer allocateMemoryBuffer(int length)
  {
    return t.allocate(length);
  }

  public MemoryBuffer allocateParameterBuffer(int length)
  {
    return ParameterBufferImpl.allocate(length);
  }

  public MemoryBuffer createExternMemoryBuffer(long handle, int length)
  {
    return t.createExternMemorySource(handle, length);
  }

  public MemoryBuffer createExternPrarameterBuffer(long handle, int length)
  {
    return ParameterBufferImpl.createExternMemorySource(handle, length);
  }
}
