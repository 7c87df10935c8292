/*
 * Decodes a catalog packet into the catalog field. After the base parse it reads a title, a
 * version, then a counted list of line entries, each holding counted media entries with nested
 * bit-rate, stream-type and format lists. Every value is read in wire order, including values it
 * discards, so the read sequence itself is the format: changing it shifts every later field.
 */
package app.core;

public class CatalogParser extends CountedPacket
{
  /**
   * Filled in place by parsePacket. A second parse on the same object overwrites title and
   * version, and adds to or replaces entries in lineIndexes.
   */
  public Catalog catalog = new Catalog();

  public CatalogParser() {
    this.valueCount = 1;
  }

  @Override
  public void parsePacket(byte[] bytes) {
    // The base parse must run before the reads below, which take their values from the same
    // packet.
    super.parsePacket(bytes);
    this.catalog.title = readString();
    this.catalog.version = readString();
    // A count of zero or below skips the loop, leaving lineIndexes unchanged; the nested counts
    // behave the same way.
    int size = readInt();
    for (int i = 0; i < size; i++) {
      LineIndexHolder lineHolder = new LineIndexHolder();
      String id = readString();
      lineHolder.durationMs = readLong();
      lineHolder.lastUpdateMs = readLong();
      lineHolder.count = readInt();
      lineHolder.minValue = readInt();
      lineHolder.total = readInt();
      // fields without a target are read and discarded to keep the stream position
      readString();
      readString();
      int mediaSize = readInt();
      for (int j = 0; j < mediaSize; j++) {
        int index = readInt();
        MediaStreamInfo2 mediaStreamInfo = new MediaStreamInfo2();
        mediaStreamInfo.selectedIndex = readInt();
        int rateSize = readInt();
        for (int rateIndex = 0; rateIndex < rateSize; rateIndex++) {
          BitRateInfo rateInfo = new BitRateInfo();
          rateInfo.bitrate = readInt();
          rateInfo.width = readInt();
          rateInfo.name = readString();
          // The name sits between width and height on the wire, so this order must stay as
          // written.
          rateInfo.height = readInt();
          rateInfo.frameRate = readInt();
          readString();
          int extrasSize = readInt();
          for (int extraIndex = 0; extraIndex < extrasSize; extraIndex++) {
            String extraKey = readString();
            // A repeated extras key keeps the last value read.
            Long extraValue = Long.valueOf(readLong());
            rateInfo.extras.put(extraKey, extraValue);
          }
          rateInfo.url = readString();
          mediaStreamInfo.bitRateList.add(rateInfo);
        }
        int streamTypeSize = readInt();
        for (int typeIndex = 0; typeIndex < streamTypeSize; typeIndex++) {
          int streamType = readInt();
          mediaStreamInfo.streamTypeList.add(Integer.valueOf(streamType));
        }
        readString();
        readInt();
        readString();
        int fmtSize = readInt();
        for (int fmtIndex = 0; fmtIndex < fmtSize; fmtIndex++) {
          String fmtKey = readString();
          StringList stringList = new StringList();
          readString();
          readString();
          readString();
          int itemSize = readInt();
          for (int itemIndex = 0; itemIndex < itemSize; itemIndex++) {
            String item = readString();
            stringList.items.add(item);
          }
          readInt();
          readInt();
          readString();
          readLong();
          mediaStreamInfo.mediaStreamFormatInfoList.put(fmtKey, stringList);
        }
        // Keyed by the index read at the top of this entry, so two entries with the same index
        // keep only the later one; lineIndexes likewise keeps the last entry for a repeated id.
        lineHolder.linesByIndex.put(index, mediaStreamInfo);
      }
      this.catalog.lineIndexes.put(id, lineHolder);
    }
  }
}
