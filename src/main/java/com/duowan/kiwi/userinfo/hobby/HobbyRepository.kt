/*
 * Converts between the server's interest-group messages and the local HobbyCollection and
 * HobbyItem models. Two read calls fetch either the full candidate list or one user's saved
 * interests, and map both in the same way. One write call sends back only the items whose
 * itemSelected flag is set. Each call builds a fresh request stamped with the current user id from
 * WupHelper and returns the Single from sendRequest, so nothing runs until it is subscribed. Null
 * names become empty strings, and a null interest list becomes an empty item list.
 */
package com.duowan.kiwi.userinfo.hobby

import com.duowan.HUYA.ACUserInterest
import com.duowan.HUYA.ACUserInterestGroup
import com.duowan.HUYA.GetACUserInterestCandidateListReq
import com.duowan.HUYA.GetACUserInterestCandidateListRsp
import com.duowan.HUYA.GetACUserInterestReq
import com.duowan.HUYA.GetACUserInterestRsp
import com.duowan.HUYA.SetACUserInterestReq
import com.duowan.HUYA.SetACUserInterestRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import io.reactivex.Single

object HobbyRepository {
    fun requestAllHobbyCollections(): Single<List<HobbyCollection>> {
        val req = GetACUserInterestCandidateListReq().apply {
            tId = WupHelper.getUserId()
        }
        return sendRequest(
            "pitaya_ui",
            "getACUserInterestCandidateList",
            req,
            GetACUserInterestCandidateListRsp()
        )
            .map {
                // Each group becomes one HobbyCollection, in server order. Every item is created
                // with itemSelected false, so the candidate list carries no selection state.
                it.vGroup.map { group ->
                    HobbyCollection(
                        group.`sName` ?: "",
                        group.`iId`, group.`iType`,
                        (group.vInterest?.map { item ->
                            HobbyItem(
                                item.`iId`, item.`iType`, item.`sName` ?: "", false
                            )
                        } ?: emptyList())
                    )
                }
            }
    }

    fun requestHobbyCollections(uid: Long): Single<List<HobbyCollection>> {
        val req = GetACUserInterestReq().apply {
            tId = WupHelper.getUserId()
            // tId identifies the caller, while lUid picks whose interests are returned.
            lUid = uid
        }
        return sendRequest(
            "pitaya_ui",
            "getACUserInterest",
            req,
            GetACUserInterestRsp()
        )
            .map {
                // This uses the same mapping as the candidate list, so even a user's own saved
                // interests arrive unselected; callers that want to show them as chosen must set
                // itemSelected themselves.
                it.vGroup.map { group ->
                    HobbyCollection(
                        group.`sName` ?: "",
                        group.`iId`, group.`iType`,
                        (group.vInterest?.map { item ->
                            HobbyItem(
                                item.`iId`, item.`iType`, item.`sName` ?: "", false
                            )
                        } ?: emptyList())
                    )
                }
            }
    }

    fun setHobbyCollections(collection: List<HobbyCollection>): Single<SetACUserInterestRsp> {
        val req = SetACUserInterestReq().apply {
            tId = WupHelper.getUserId()
            // Each collection maps to a group holding only its selected items. Groups left with no
            // items are then dropped. For example, with two collections where only the first has a
            // checked item, the request carries one group with one interest.
            this.vGroup = collection.map {
                ACUserInterestGroup().apply {
                    sName = it.title
                    iId = it.id
                    iType = it.type
                    // Items are filtered on itemSelected here, so toggling that flag before
                    // calling is the only way to choose what is saved.
                    val filter = it.hobbyItems.filter { item -> item.itemSelected }
                    this.vInterest = filter.mapTo(ArrayList()) { item ->
                        ACUserInterest().apply {
                            sName = item.text
                            iId = item.mId
                            iType = item.mType
                        }
                    }
                }
            }.filterTo(ArrayList()) { !it.vInterest.isNullOrEmpty() }
        }
        // The raw response is returned unmapped, so the caller has to interpret the result itself.
        return sendRequest("pitaya_ui", "setACUserInterest", req, SetACUserInterestRsp())
    }
}
