/*
 * Carries a result code, a list of Record2 items and a version under tags 0, 1 and 2, all read as
 * optional, so input missing any of them still decodes.
 */
package pelmelix.dual;

import java.util.ArrayList;

import app.core.StructInputStream;
import app.core.StructOutputStream;

public final class ItemBatch extends JceStruct2
{
  /**
   * One-element prototype list that tells readObject to decode Record2 elements.
   */
  public static ArrayList<Record2> cache_items;
  public int resultCode = 0;
  public ArrayList<Record2> items = null;
  public int version = 0;

  static
  {
    cache_items = new ArrayList();
    cache_items.add(new Record2());
  }

  @Override
  public JceStruct2 newInstance()
  {
    return new ItemBatch();
  }

  @Override
  public void readFrom(StructInputStream jceInputStream)
  {
    // Passing the current field as the default means an absent tag keeps the existing value, so a
    // fresh instance reads 0.
    this.resultCode = jceInputStream.readInt(this.resultCode, 0, false);
    this.items = ((ArrayList)jceInputStream.readObject(cache_items, 1, false));
    this.version = jceInputStream.readInt(this.version, 2, false);
  }

  @Override
  public void writeTo(StructOutputStream jceOutputStream)
  {
    // Zero and null fields are not written; the optional reads give them back as defaults on a
    // fresh instance.
    if (this.resultCode != 0)
      jceOutputStream.writeInt(this.resultCode, 0);
    if (this.items != null)
      jceOutputStream.writeList(this.items, 1);
    if (this.version != 0)
      jceOutputStream.writeInt(this.version, 2);
  }
}
