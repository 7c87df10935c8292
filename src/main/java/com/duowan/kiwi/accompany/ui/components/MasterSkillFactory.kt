/*
 * Builds one page of master list rows: one row per master, extra rows placed by absolute position,
 * then a divider after every row.
 */
package com.duowan.kiwi.accompany.ui.components

import android.os.Parcelable
import com.duowan.kiwi.accompany.api.IMasterSkillFactory
import com.duowan.kiwi.accompany.api.IMasterSkillFactory.BaseMasterSkillEventHost
import com.duowan.kiwi.accompany.api.IMasterSkillFactory.MasterBuildParam
import com.duowan.kiwi.listframe.component.LineItem
import app.core.DividerParser
import app.core.ItemClickCallback
import app.core.ListUtils
import java.util.LinkedList

class MasterSkillFactory : IMasterSkillFactory {
    override fun buildMasterSkillListNeedShowSkill(
        param: MasterBuildParam,
        host: BaseMasterSkillEventHost,
        needShowSkill: Boolean
    ): List<LineItem<out Parcelable, out ItemClickCallback>> {
        // A null response yields an empty list with no dividers.
        val masterList = param.rsp?:return emptyList()
        val ret = LinkedList<LineItem<out Parcelable, out ItemClickCallback>>()
        masterList.vMaster?.let {
            for(item in it) {
                ListUtils.add(
                    ret,
                    MasterSkillParser.parse(
                        item,
                        BaseMasterSkillEvent(host),
                        needShowSkill
                    )
                )
            }
        }
        // extra items are placed at their absolute position, offset by the items already loaded
        masterList.vExtItem?.sortedBy { it.iPos }?.let {
            for(item in it) {
                if(item.iPos < ret.size + param.loadedItemSize && param.loadedItemSize <= item.iPos) {
                    ListUtils.add(ret,item.iPos - param.loadedItemSize,MasterSkillExtParser.parse(item,host))
                }else if(item.iPos == ret.size + param.loadedItemSize) {
                    ret.addLast(MasterSkillExtParser.parse(item,host))
                }
            }
        }

        // Numbering runs over content rows before dividers exist and restarts at 0 for each page,
        // so mPosition is not offset by loadedItemSize.
        var index = 0
        for (item in ret) {
            if (item.lineEvent is MasterSkillExtParser.SkillExtEvent) {
                (item.lineEvent as MasterSkillExtParser.SkillExtEvent).mPosition = index
            } else if (item.lineEvent is BaseMasterSkillEvent) {
                (item.lineEvent as BaseMasterSkillEvent).mPosition = index
            }
            index++
        }

        // a divider follows every item
        var iterator = ListUtils.listIterator(ret)
        while (iterator.hasNext()) {
            iterator.next()
            // The iterator inserts the divider right after the row just returned, and the next
            // call to next skips past it, so each row gets exactly one divider.
            iterator.add(DividerParser.parseDivider(R.dimen.dp6, R.color.dc_c_layer_bg))
        }
        return ret
    }
}
