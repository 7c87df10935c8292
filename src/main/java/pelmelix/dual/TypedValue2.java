/*
 * Holds an int type code, an int kind and a string value as required tags 0, 1 and 2, written in
 * the same order they are read; EntryMap decodes its map values into this type.
 */
package pelmelix.dual;

import app.core.StructInputStream;
import app.core.StructOutputStream;

public final class TypedValue2 extends JceStruct2
{
  public int valueType = 0;
  public int kind = 0;
  public String value = "";

  @Override
  public JceStruct2 newInstance()
  {
    return new TypedValue2();
  }

  @Override
  public void readFrom(StructInputStream jceInputStream)
  {
    this.valueType = jceInputStream.readInt(this.valueType, 0, true);
    this.kind = jceInputStream.readInt(this.kind, 1, true);
    // readString takes no default, so value is replaced on every read.
    this.value = jceInputStream.readString(2, true);
  }

  @Override
  public void writeTo(StructOutputStream jceOutputStream)
  {
    jceOutputStream.writeInt(this.valueType, 0);
    jceOutputStream.writeInt(this.kind, 1);
    jceOutputStream.writeString(this.value, 2);
  }
}
