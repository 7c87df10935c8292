/*
 * Builds the list row that shows a user's accompany skills from a profile response. When a
 * positive skill id is given, the first skill whose base id equals it is swapped to the front of
 * the response's own list so it shows first. The row wraps that list in an AccompanySkillComponent
 * view object, and getEmptyViewObject builds a row of the same view type with an empty view object
 * as a placeholder.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.kiwi.accompany.api.listline.AccompanySkillEvent;
import com.duowan.kiwi.accompany.components.AccompanySkillComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.utils.FP;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AccompanySkillItems {

    /**
     * 关键参数是skillId，匹配到的技能会被移到列表第一位
     *
     * @param rsp         技能资料的返回数据
     * @param currentSkil overItem里面skillId是什么，我们就要找到什么
     * @return 没值时返回null
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static LineItem<? extends Parcelable, ? extends AbstractBaseComponent> parse(ACGetUserMasterProfileRsp rsp, int currentSkil) {
        // Reads straight through rsp.data, so a null rsp or null data throws here instead of
        // returning null.
        List<AccompanyMasterSkillDetail> vSkill = rsp.data.vSkill;
        /*
         * 返回数据是有可能没值的
         */
        if (FP.empty(vSkill)) {
            return null;
        } else if (currentSkil > 0) {
            for (int i = 0; i < vSkill.size(); i++) {
                AccompanyMasterSkillDetail item = ListUtils.get(vSkill, i, null);
                if (item != null && item.tBase != null && item.tBase.iId == currentSkil) {
                    // A swap, not a shift: with a match at index 3, [a,b,c,d] becomes [d,b,c,a].
                    // The list inside rsp is reordered in place.
                    Collections.swap(vSkill, 0, i);
                    // Only the first matching skill is moved.
                    break;
                }
            }
        }

        AccompanySkillComponent.ViewObject viewObject = new AccompanySkillComponent.ViewObject();
        viewObject.mSkillList = vSkill;
        return new LineItemBuilder<AccompanySkillComponent.ViewObject, AbstractBaseComponent>()
                .setLineViewType(AccompanySkillComponent.class)
                .setViewObject(viewObject)
                .build();
    }

    /**
     * 空view来占位
     *
     * @return item
     */
    public static LineItem<AccompanySkillComponent.ViewObject, AccompanySkillEvent> getEmptyViewObject() {
        return new LineItemBuilder<AccompanySkillComponent.ViewObject, AccompanySkillEvent>()
                .setLineViewType(AccompanySkillComponent.class)
                .setViewObject(new AccompanySkillComponent.ViewObject())
                .build();
    }
}
