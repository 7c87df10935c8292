/*
 * Data holder for a payment reply, extending the protocol's GameResponseBase with public fields
 * for outcome codes, order and item details, retry count and URLs.
 */
package app.core;

import com.duowan.yyprotocol.game.GameEnumConstant;
import com.duowan.yyprotocol.game.GamePacket.GameResponseBase;

public final class GamePayResponse extends GameResponseBase {

    public GameEnumConstant.GameResponseCode responseCode;
    /** Payment response code. */
    public GameEnumConstant.GamePayRespCode payRespCode;
    public int resultCode;
    public int payStatus;
    public String message;
    public int retryCount;
    public String payUrl;
    public String orderId;
    public int itemType;
    public int itemCount;
    public String jumpText;
    public int toastType;
    public String wndJumpUrl;
}
