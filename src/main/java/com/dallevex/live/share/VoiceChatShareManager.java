/*
 * Voice-chat variant of ShareManager that sends both share entry points to IShareService's
 * voice-chat dialog, and does nothing when that service is not registered. showShareDialog opens
 * the dialog at once with true, while showShare first waits for getShareUrl to succeed and then
 * opens it with false.
 */
package com.dallevex.live.share;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.live.share.api.IShareCallback;
import com.dallevex.live.share.api.IShareInterface;

import app.core.ServiceCenter;

public class VoiceChatShareManager extends ShareManager {

    public VoiceChatShareManager(IShareInterface.Callback callback) {
        super(callback);
    }

    public VoiceChatShareManager(IShareInterface.Callback callback, IShareCallback iShareCallback) {
        super(callback, iShareCallback);
    }

    @Override
    public void showShareDialog(Context context, FragmentManager fragmentManager) {
        IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
        if (shareService != null) {
            shareService.showVoiceChatShareDialog(fragmentManager, true);
        }
    }

    @Override
    public void showShare(final FragmentManager fragmentManager, Activity activity) {
        IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
        if (shareService != null) {
            shareService.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    // The service is looked up again when the callback fires rather than reusing
                    // the outer reference; if it is null by then, no dialog is shown.
                    IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
                    if (shareService != null) {
                        shareService.showVoiceChatShareDialog(fragmentManager, false);
                    }
                }
            });
        }
    }
}
