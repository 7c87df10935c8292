package app.core;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.util.KLog;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.basesubscribe.impl.module.SubscribeBaseModule;
import com.hy.component.im.api.IRelation;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅搜索池: the logged-in user's subscriptions as the native search's pool (their nicks), and
 * the matched nicks back as subscription rows.
 */
public class SubscribeSearch {
    private static final String TAG = "SubscribeSearch";

    public final SubscribeBaseModule mModule;
    public volatile List<Reg> mSubscribes = new ArrayList<>();
    public volatile byte[][] mSearchPool = new byte[0][];

    public SubscribeSearch(SubscribeBaseModule module) {
        mModule = module;
    }

    public synchronized void buildAllGameSearchPool(List<SubscriberStat> stats) {
        List<Reg> subscribes = new ArrayList<>();
        List<byte[]> pool = new ArrayList<>();
        for (SubscriberStat stat : stats) {
            if (stat == null || stat.tUserProfile == null) {
                continue;
            }
            Reg reg = new Reg(stat);
            try {
                ListUtils.add(pool, SearchNative.convertSearchByte(reg.nick));
                ListUtils.add(subscribes, reg);
            } catch (Exception e) {
                KLog.error(TAG, "convert to 'UTF-16' failed " + e);
            }
        }
        mSubscribes = subscribes;
        mSearchPool = pool.toArray(new byte[0][]);
    }

    public byte[][] getSearchCacheData() {
        return mSearchPool;
    }

    /**
     * The rows whose nick the search matched, in the order of the matches.
     */
    public List<Reg> searchCategoryInner(List<String> nicks) {
        List<Reg> result = new ArrayList<>();
        List<Reg> subscribes = mSubscribes;
        for (String nick : nicks) {
            for (Reg reg : subscribes) {
                if (reg.nick.equals(nick) && !result.contains(reg)) {
                    ListUtils.add(result, reg);
                }
            }
        }
        return result;
    }

    public void updateLivePushState(long uid, boolean open) {
        Reg reg = find(uid);
        if (reg != null) {
            reg.relation = open ? IRelation.RelationType.changeToOpenLivePush(reg.relation)
                    : IRelation.RelationType.changeToCloseLivePush(reg.relation);
        }
    }

    public void onAnchorSubscribed(long uid) {
        Reg reg = find(uid);
        if (reg != null) {
            reg.bSubscribedTo = true;
            reg.relation = IRelation.RelationType.changeToSubscribed(reg.relation);
        }
    }

    public void onAnchorUnSubscribed(long uid) {
        Reg reg = find(uid);
        if (reg != null) {
            reg.bSubscribedTo = false;
            reg.relation = IRelation.RelationType.changeToUnSubscribe(reg.relation);
        }
    }

    private Reg find(long uid) {
        for (Reg reg : mSubscribes) {
            if (reg.uid == uid) {
                return reg;
            }
        }
        return null;
    }
}
