/*
 * Encodes one record of four int fields and a byte array under tags 0 to 4. Every read passes true
 * as the required flag, unlike the optional reads in ItemBatch, and writeTo emits the fields in
 * the same tag order that readFrom expects.
 */
package pelmelix.dual;

import app.core.StructInputStream;
import app.core.StructOutputStream;

public final class Record2 extends JceStruct2
{
  /**
   * One-element template that tells readBytes the field is a byte array; it is shared by all
   * instances.
   */
  public static byte[] cache_value = new byte[1];
  public int sourceId = 0;
  public int channel = 0;
  public int sessionId = 0;
  public int flags = 0;
  public byte[] value = null;

  @Override
  public JceStruct2 newInstance()
  {
    return new Record2();
  }

  @Override
  public void readFrom(StructInputStream jceInputStream)
  {
    this.sourceId = jceInputStream.readInt(this.sourceId, 0, true);
    this.channel = jceInputStream.readInt(this.channel, 1, true);
    this.sessionId = jceInputStream.readInt(this.sessionId, 2, true);
    this.flags = jceInputStream.readInt(this.flags, 3, true);
    // The result replaces value outright, and the template array itself is never stored here.
    this.value = jceInputStream.readBytes(cache_value, 4, true);
  }

  @Override
  public void writeTo(StructOutputStream jceOutputStream)
  {
    jceOutputStream.writeInt(this.sourceId, 0);
    jceOutputStream.writeInt(this.channel, 1);
    jceOutputStream.writeInt(this.sessionId, 2);
    jceOutputStream.writeInt(this.flags, 3);
    jceOutputStream.writeBytes(this.value, 4);
  }

  static
  {
    cache_value[0] = 0;
  }
}
