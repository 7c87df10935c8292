/*
 * Screen operations the single-cover presenter calls: save-button label, clearing the picked
 * bitmap, showing a record.
 */
package com.dallevex.live.cover.ui.single;

import android.graphics.Bitmap;

import com.dallevex.live.cover.ui.base.ICoverView;

import app.core.ReportRecord;

public interface ISingleCoverView extends ICoverView {

    void showSaveBtn(Bitmap bitmap);

    void resetUploadBitmap();

    void updateView(ReportRecord record);
}
