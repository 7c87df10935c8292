package app.core;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹幕气泡里“复制”的点击：关掉气泡并复制这条弹幕
 */
public class RepeatMenuClickListener implements View.OnClickListener {
    private final PopupWindow mPopupWindow;
    private final ViewHost mHost;
    private final boolean mPrivilegeUser;
    private final String mId;
    private final int mPosition;

    public RepeatMenuClickListener(PopupWindow pw, ViewHost host, boolean privilegeUser, String id, int position) {
        mPopupWindow = pw;
        mHost = host;
        mPrivilegeUser = privilegeUser;
        mId = id;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        BarrageReportPopup.onRepeatMenuClick(mPopupWindow, mHost, mPrivilegeUser, mId, mPosition, v);
    }
}
