package app.core;

import com.duowan.biz.util.ToastUtil;

/**
 * 私信气泡菜单的点击：把消息文字复制到剪贴板
 */
public class BubbleMessageHandler {

    public static void handleMessage(String message) {
        if (ClipboardHelper.copyText(message)) {
            ToastUtil.showToast("已复制");
        }
    }
}
