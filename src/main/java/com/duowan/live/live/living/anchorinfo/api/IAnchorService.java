/*
 * Service contract for two anchor-side bookkeeping calls and for launching the anchor activity for
 * a result.
 */
package com.duowan.live.live.living.anchorinfo.api;

import android.app.Activity;
import android.os.Bundle;

public interface IAnchorService  {

    void updateUploadTime();

    void addLiveCount();

    void startAnchorActivityForResult(Activity activity, Bundle bundle, int requestCode);
}
