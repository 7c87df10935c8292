/*
 * Supplies a barrage container bound to a caller-chosen view id. The returned
 * NobleBarrageContainer reports that id and, in init, looks it up in the given view and casts the
 * result to BarrageTextureViewForMobileLive, so the id must name a view of that type.
 */
package app.core;

import android.view.View;

import androidx.annotation.IdRes;

import com.duowan.kiwi.barrage.api.BarrageTextureViewForMobileLive;
import com.duowan.kiwi.noble.api.INobleUI;
import com.duowan.kiwi.noble.impl.barrage.NobleBarrageContainer;
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer;

public class NobleUIImpl implements INobleUI {
    @Override
    public BaseContainer getBarrageContainer(final View view, @IdRes final int containerId) {
        return new NobleBarrageContainer(view) {
            @Override
            public int getContainerId() {
                return containerId;
            }

            @Override
            public void init(View view) {
                mBarrageView = (BarrageTextureViewForMobileLive) view.findViewById(getContainerId());
            }
        };
    }
}
