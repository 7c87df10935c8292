/*
 * A single-method callback that receives the resulting Bitmap when an image load finishes.
 */
package com.duowan.kiwi.hybrid.common.biz.react.htmlparser.taghandler.image;

import android.graphics.Bitmap;

public interface IGlideImageTargetCallback {

    void onFinish(Bitmap resource);

}
