/*
 * Data holder for one sent item, kept as a list item, recording who sent what to whom in which
 * channel and room. The constructor zeroes every number and sets both nicknames to empty strings,
 * so a fresh object never prints null.
 */
package app.core;

public class SendItemInfo extends ListItemBase {
   public int itemType;
   public int itemCount;
   public long senderUid;
   public String senderNick;
   public long presenterUid;
   public String presenterNick;
   public long sid;
   public long subSid;
   public long roomId;
   public int tempetType;

   public SendItemInfo() {
      itemType = 0;
      itemCount = 0;
      senderUid = 0;
      senderNick = "";
      presenterUid = 0;
      presenterNick = "";
      sid = 0;
      subSid = 0;
      roomId = 0;
      tempetType = 0;
   }

   @Override
   public String toString() {
      // The labels carry an m prefix that the field names lack, so any text parsing this output
      // must expect those labels.
      return "SendItemInfo{" +
         "mItemType=" + itemType +
         ", mItemCount=" + itemCount +
         ", mSenderUid=" + senderUid +
         ", mSenderNick='" + senderNick + '\'' +
         ", mPresenterUid=" + presenterUid +
         ", mPresenterNick='" + presenterNick + '\'' +
         ", mSid=" + sid +
         ", mSubSid=" + subSid +
         ", mRoomId=" + roomId +
         ", tempetType=" + tempetType +
         '}';
   }
}
