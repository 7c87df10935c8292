/*
 * Exposes a collection of stored barrage messages and supplies comparators for ordering them. Both
 * comparators give the same order because BarrageComparator only defers to BaseComparator.
 */
package com.duowan.kiwi.videoview.barrage;

import java.util.Collection;
import java.util.Comparator;


public interface IVideoBarrageStoreRoom {

    Collection<IVideoBarrageModel.VideoBarrageMessage> getCollection();

    static class BaseComparator implements Comparator<IVideoBarrageModel.VideoBarrageMessage> {
        @Override
        public int compare(IVideoBarrageModel.VideoBarrageMessage left, IVideoBarrageModel.VideoBarrageMessage right) {
            // Ordering is delegated entirely to app.core.BarrageComparator, so sort order changes only
            // there.
            return app.core.BarrageComparator.compareBarrage(left, right);
        }
    }

    static class BarrageComparator extends BaseComparator implements Comparator<IVideoBarrageModel.VideoBarrageMessage> {

        @Override
        public int compare(IVideoBarrageModel.VideoBarrageMessage left, IVideoBarrageModel.VideoBarrageMessage right) {
            // Adds no behaviour of its own, so changing BaseComparator changes this order too.
            return super.compare(left, right);
        }
    }

}
