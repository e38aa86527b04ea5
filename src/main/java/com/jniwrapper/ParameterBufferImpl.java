/*
 * A memory buffer whose bytes live in the native area held by the bl field memory. After every
 * allocation, resize or handle change, the ByteBuffer view passed to the inherited a method is
 * rebuilt from the current handle and length, in native byte order. Instances come only from
 * allocate, which makes new memory, or createExternMemorySource, which uses an existing area.
 */
package com.jniwrapper;

import java.nio.ByteOrder;

public class ParameterBufferImpl extends s implements MemoryBuffer
{

  private bl memory;

  private ParameterBufferImpl()
  {
    super();
    memory = new bl();
    // The memory is registered with NativeResourceCollector together with this buffer.
    NativeResourceCollector.getInstance().addNativeResource(this, memory);
  }

  public long getHandle()
  {
    return memory.a();
  }

  public int getLength()
  {
    return memory.b();
  }

  public void resize(int size)
  {
    memory.resize(size);
    refreshBuffer();
  }

  public void setupReallocation(long handle, int length)
  {
    memory.setReallocatedArea(handle, length);
    refreshBuffer();
  }

  public static MemoryBuffer allocate(int length)
  {
    ParameterBufferImpl buffer = new ParameterBufferImpl();
    buffer.memory.allocateMemory(length);
    buffer.refreshBuffer();
    return buffer;
  }

  private void refreshBuffer()
  {
    a(MemoryManager.createBuffer(memory.a(), memory.b()).order(ByteOrder.nativeOrder()));
  }

  public static MemoryBuffer createExternMemorySource(long handle, int length)
  {
    ParameterBufferImpl buffer = new ParameterBufferImpl();
    buffer.memory.setReferencedArea(handle, length);
    buffer.refreshBuffer();
    return buffer;
  }

}
