/*
 * ReaderFactory that wraps each stream in an InputStreamReader with the platform default charset;
 * the config given at construction is not kept.
 */
package app.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class StreamReaderFactory
  implements ReaderFactory
{
  public StreamReaderFactory(ReaderConfig config) {}
  
  public Reader createReader(InputStream inputStream)
  {
    return new InputStreamReader(inputStream);
  }
}
