/*
 * Specializes ColorBarragePresenter for match barrage styles. Fold state, selected level, colors
 * and level count are read from and written to MatchMessageStyleBarUtil, while the style list and
 * the user's current level come from the IMatchBadgeModule service. The new-flag feature is inert:
 * no position is flagged, and saving or resetting a flag does nothing. Style positions start at 1,
 * and position 0 or below maps to level 0.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.vp.IColorBarrageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class MatchBarragePresenter extends ColorBarragePresenter {

    @Override
    public boolean isFolder() {
        return MatchMessageStyleBarUtil.isBarrageFolded();
    }

    @Override
    public void setFolder(boolean folder) {
        MatchMessageStyleBarUtil.setBarrageFolded(folder);
    }

    @Override
    public boolean isDefaultPosition() {
        return MatchMessageStyleBarUtil.isLevelZero() ;
    }

    @Override
    public int getColorByPosition(int position, boolean isGreyMode) {
        return MatchMessageStyleBarUtil.getBadgeLevelColor(position);
    }

    @Override
    public int getDefaultColor(boolean isGreyLiveRoom) {
        return MatchMessageStyleBarUtil.getBarColor(isGreyLiveRoom);
    }


    @Override
    public int getNewFlagPosition() {
        return -1;
    }

    @Override
    public void saveNewFlagPosition(int position, int badgeItemId) {

    }

    @Override
    public void resetNewFlagPosition(int position) {

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public List<BarrageColorItem> getMessageStyleData() {
        IMatchBadgeModule iBadge = ServiceCenter2.getService(IMatchBadgeModule.class);
        // The style list is rebuilt from the service config on every call; an empty config yields
        // an empty list.
        List<Pair<Integer, Integer>> mMessageStyleData = iBadge.getColorListConfig();
        List<BarrageColorItem> list = new ArrayList<>();
        if (!ListUtils.empty(mMessageStyleData)) {
            for (int i = 0; i < mMessageStyleData.size(); i++) {
                Pair<Integer, Integer> info = ListUtils.get(mMessageStyleData, i, null);
                if (info != null) {
                    // Entry i becomes level i + 1, passing the pair's second value and then its
                    // first value twice. Null entries are skipped without renumbering, so each
                    // level stays tied to its config index.
                    ListUtils.add(list, new BarrageColorItem(i + 1, info.getSecond(), info.getFirst(), info.getFirst()));
                }
            }
        }
        return list;
    }

    @Override
    public int getSelectedPosition() {
        return MatchMessageStyleBarUtil.getCurrentLevel2();
    }

    @Override
    public int getFansBadgeEditTextColor(int position, boolean isSupportFansBadge, boolean isGreyMode) {
        return MatchMessageStyleBarUtil.getBadgeColor(position, isSupportFansBadge, isGreyMode);
    }

    @Override
    public void setSelectedPosition(int position, boolean isEnable) {
        MatchMessageStyleBarUtil.setCurrentLevel(position);
    }

    @Override
    public int getMessageStyleLength() {
        return MatchMessageStyleBarUtil.getLevelCount();
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int getClickLevelByPosition(int position) {
        if (position <= 0) {
            return 0;
        }
        // Position p reads list index p - 1, so position 3 gives level 3 when no entry was
        // skipped; an index past the end gives 0.
        BarrageColorItem item = ListUtils.get(getMessageStyleData(), position - 1, null);
        return item == null ? 0 : item.getLevel();
    }

    @Override
    public int getUserLevelCurrent() {
        IMatchBadgeModule iBadge = ServiceCenter2.getService(IMatchBadgeModule.class);
        return iBadge.getCurrentLevel();
    }

    @Override
    public void clickNoReachLevelBarrage(final boolean isLandscape, final int reachLevel) {
        int levelCurrent = getUserLevelCurrent();
        KLog.info("MatchBarragePresenter", "clickNoReachLevelBarrage , clickedLevel: %s, currentLevel: %s", reachLevel, levelCurrent);
        // For example, a user at level 2 who taps a level-5 style sees the tip with 5; at level 5
        // or above nothing is shown.
        if (levelCurrent >= reachLevel) {
            return;
        }
        ToastUtil.showToast(
                BaseApp.gContext.getString(
                        R.string.edittext_barrage_color_nolevel_tip, reachLevel)
        );
    }

    public MatchBarragePresenter(IColorBarrageView view) {
        super(view);
    }
}
