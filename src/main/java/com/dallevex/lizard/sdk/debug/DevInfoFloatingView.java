package com.dallevex.lizard.sdk.debug;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 调试包里模板视图上的浮动信息按钮：点一下展开 Getter 给出的模板信息，再点收起。
 */
public class DevInfoFloatingView {

    public interface Getter {
        String getInfo();
    }

    private static boolean sShowLizardDebugInfoButton = false;

    public static boolean getShowLizardDebugInfoButton() {
        return sShowLizardDebugInfoButton;
    }

    public static void setShowLizardDebugInfoButton(boolean show) {
        sShowLizardDebugInfoButton = show;
    }

    public static DevInfoFloatingView create(ViewGroup container, final Getter getter) {
        final TextView infoView = new TextView(container.getContext());
        infoView.setText("i");
        infoView.setTextColor(Color.WHITE);
        infoView.setBackgroundColor(0x99000000);
        infoView.setOnClickListener(v -> {
            boolean expanded = Boolean.TRUE.equals(infoView.getTag());
            infoView.setText(expanded ? "i" : getter.getInfo());
            infoView.setTag(!expanded);
        });
        container.addView(infoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return new DevInfoFloatingView();
    }
}
