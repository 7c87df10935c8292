/*
 * Mutable file record whose name starts as a new empty String while path starts null.
 */
package app.core;

public class FileRecord
{
  public long lastModified;
  public String name = new String();
  public int status;
  public String path;
  public int retryCount;
}
