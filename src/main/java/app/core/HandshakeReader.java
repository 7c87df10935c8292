/*
 * Parses the packet through CountedPacket with valueCount set to three, then stores the next two
 * values read as one key/value pair.
 */
package app.core;

public class HandshakeReader extends CountedPacket {

  public KeyValuePair values;
  {
    values = new KeyValuePair();
  }

  public HandshakeReader() {
    valueCount = 3;
  }

  @Override
  public void parsePacket(byte[] kv) {
    super.parsePacket(kv);

    values.key = readValue();
    values.value = readValue();
  }
}
