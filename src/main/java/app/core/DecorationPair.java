/*
 * Pairs a decoration response with an emoticon message in final fields. Both references are stored
 * as given, and null is not checked.
 */
package app.core;

import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.ExpressionEmoticonMsg;

public class DecorationPair {

    public final DecorationInfoRsp decorationRsp;

    public final ExpressionEmoticonMsg emoticonMsg;

    public DecorationPair(DecorationInfoRsp decorationInfoRsp, ExpressionEmoticonMsg expressionEmoticonMsg) {
        this.decorationRsp = decorationInfoRsp;
        this.emoticonMsg = expressionEmoticonMsg;
    }

}
