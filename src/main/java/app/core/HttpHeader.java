/*
 * Splits a "Name: value" line into a trimmed name/value pair and offers static lookups that find
 * one header by name, ignoring case. Bytes become text, text becomes a line reader, and the reader
 * search does the matching. Each layer has its own not-found result: the reader search gives an
 * empty string, while empty bytes or a failure to build the reader give a single space.
 */
package app.core;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;

public class HttpHeader
{
  public String name;
  public String value;
  public static int bufferSize = 1024;
  public static final int getIntHeaderFromBytes(byte[] bytes, String headerName) {
    int ret = 0;
    try {
      // Any result that is not a plain integer throws here and yields 0, including the empty and
      // single-space not-found values; "Content-Length: 42" yields 42.
      ret = Integer.parseInt(findHeaderInBytes(bytes, headerName));
    } catch (Exception e) {
      ret = 0;
    }

    return ret;
  }

  public static final String findHeaderInReader(LineNumberReader reader, String hdrName) {
    String key = hdrName.toUpperCase();
    String result = "";
    try {
      // Stops at the first empty line, which ends a header block, or at end of input; the first
      // matching line wins.
      for (String line = reader.readLine(); (line != null) && (line.length() > 0); line = reader.readLine()) {
        HttpHeader header = new HttpHeader(line);
        if (!header.isValid()) {
          continue;
        }
        String name = header.getName().toUpperCase();

        if (!name.equals(key))
          continue;
        result = header.getValue();
        break;
      }
    } catch (IOException ex) {
      DevLog.d("Cyber-HTTPHeader", null, ex);
    }

    return result;
  }

  public static final String findHeaderInText(String text, String hdrName) {
    String ret = " ";
    try {
      StringReader sr = new StringReader(text);
      // Empty text gives a buffer size of 0, which LineNumberReader rejects with an exception, so
      // the result is then a single space.
      LineNumberReader lnr = new LineNumberReader(sr, Math.min(text.length(), bufferSize));
      ret = findHeaderInReader(lnr, hdrName);
    } catch (Exception ex) {
      DevLog.logException("Cyber-HTTPHeader", ex);
      ret = " ";
    }
    return ret;
  }

  public static final String findHeaderInBytes(byte[] bytes, String hdrName) {
    // new String decodes the bytes with the platform default charset.
    return (bytes != null) && (bytes.length > 0) ? findHeaderInText(new String(bytes), hdrName) : " ";
  }

  public HttpHeader(String name, String value)
  {
    setName(name);
    setValue(value);
  }

  public HttpHeader(String lineStr)
  {
    setName("");
    setValue("");
    if (lineStr == null) {
      return;
    }
    // Splits at the first colon only, so "X: a:b" gives name "X" and value "a:b". A line without a
    // colon keeps the empty name and is not valid.
    int prefixIndex = lineStr.indexOf(':');
    if (prefixIndex < 0) {
      return;
    }
    String name = lineStr.substring(0, prefixIndex);
    String value = lineStr.substring(prefixIndex + 1);

    setName(name.trim());
    setValue(value.trim());
  }

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

  public boolean isValid() {
    if ((this.name != null) && (this.name.length() > 0)) {
      return true;
    }
    return false;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
