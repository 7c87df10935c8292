package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emoticons built into the app (code to name), read by EmoticonUtils before the server
 * packages: the local smile pager shows these codes, each drawn from the asset
 * image/smile/CODE.png (the code without "/{"), and a tap on one inserts its name. The first
 * commit holds neither the table nor its images, so both are written in plain form here and in
 * src/main/assets/image/smile; the order is the pager's order.
 */
public class EmoticonDataLoader {

    public static Map<String, String> manualLoadEmoji() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("/{wx", "[微笑]");
        map.put("/{dx", "[大笑]");
        map.put("/{tx", "[偷笑]");
        map.put("/{hx", "[害羞]");
        map.put("/{ka", "[可爱]");
        map.put("/{dy", "[得意]");
        map.put("/{tp", "[调皮]");
        map.put("/{jy", "[惊讶]");
        map.put("/{yw", "[疑问]");
        map.put("/{sk", "[思考]");
        map.put("/{lh", "[流汗]");
        map.put("/{gg", "[尴尬]");
        map.put("/{ng", "[难过]");
        map.put("/{dk", "[大哭]");
        map.put("/{fn", "[发怒]");
        map.put("/{wq", "[委屈]");
        map.put("/{bs", "[鄙视]");
        map.put("/{yd", "[晕倒]");
        map.put("/{sj", "[睡觉]");
        map.put("/{zj", "[再见]");
        map.put("/{gz", "[鼓掌]");
        map.put("/{dz", "[点赞]");
        map.put("/{ws", "[握手]");
        map.put("/{sl", "[胜利]");
        map.put("/{fd", "[奋斗]");
        map.put("/{bb", "[抱抱]");
        map.put("/{fw", "[飞吻]");
        map.put("/{ax", "[爱心]");
        map.put("/{xs", "[心碎]");
        map.put("/{mg", "[玫瑰]");
        map.put("/{lw", "[礼物]");
        map.put("/{dg", "[蛋糕]");
        return map;
    }
}
