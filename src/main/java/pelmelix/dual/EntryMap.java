/*
 * Holds a string-keyed map of TypedValue2 records and moves it through the struct streams as one
 * required field under tag 0, read using a prototype map and written whole.
 */
package pelmelix.dual;

import java.util.HashMap;
import java.util.Map;

import app.core.StructInputStream;
import app.core.StructOutputStream;

public final class EntryMap extends JceStruct2
{
  /**
   * Its single entry only tells readObject which key and value types to decode, and it is shared
   * by every instance.
   */
  public static Map<String, TypedValue2> cache_entries = new HashMap();
  public Map<String, TypedValue2> entries = null;

  static
  {
    cache_entries.put("", new TypedValue2());
  }

  @Override
  public JceStruct2 newInstance()
  {
    return new EntryMap();
  }

  @Override
  public void readFrom(StructInputStream jceInputStream)
  {
    this.entries = ((Map)jceInputStream.readObject(cache_entries, 0, true));
  }

  @Override
  public void writeTo(StructOutputStream jceOutputStream)
  {
    jceOutputStream.writeMap(this.entries, 0);
  }
}
