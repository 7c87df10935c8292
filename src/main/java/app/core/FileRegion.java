/*
 * Mutable descriptor, offset and length triple that reset() clears to null and zero.
 */
package app.core;

import java.io.FileDescriptor;

public class FileRegion {
  public FileDescriptor fd;

  public long offset;

  public long length;

  public void reset() {
    fd = null;
    offset = 0L;
    length = 0L;
  }
}
