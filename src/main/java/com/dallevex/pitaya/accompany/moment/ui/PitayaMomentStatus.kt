/*
 * Defines the five page states of the moment list and builds a PageStatusTransformer that swaps
 * the given view among them. build registers one factory per state: Content wraps the builder's
 * contentView, and every other state wraps a PitayaPageStatus in BiasPitayaViewStatus with the
 * same 0.1f argument.
 */
package com.dallevex.pitaya.accompany.moment.ui

import android.view.View
import androidx.annotation.StringRes
import com.duowan.ark.app.BaseApp
import com.dallevex.pitaya.mvp.status.BiasPitayaViewStatus
import com.dallevex.pitaya.mvp.status.PitayaPageStatus
import com.dallevex.pitaya.mvp.status.PitayaSmallIconPageStatus
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.ui.status.SimpleStatus

enum class PitayaMomentStatus {
    Content, Empty, Loading, NetError, NoPrivacy;


    companion object {
        /**
         * Resolves text through BaseApp.gContext, so the application context must be set before
         * build is called.
         */
        private fun getString(@StringRes id: Int): String {
            return BaseApp.gContext.resources.getString(id)
        }

        fun build(replaceTo: View): PageStatusTransformer {
            return PageStatusTransformer.newInstance(replaceTo) {
                Content {
                    SimpleStatus(contentView)
                }

                // Empty and NoPrivacy use the same animation file and differ only in the text
                // resource they show.
                Empty {
                    BiasPitayaViewStatus(
                        PitayaPageStatus(
                            getString(R.string.no_momemnt),
                            "anim/default_motion_empty.json",
                            true
                        ), 0.1f
                    )
                }

                // Loading passes only an animation file, wrapped in PitayaSmallIconPageStatus, so
                // it looks up no text resource.
                Loading {
                    BiasPitayaViewStatus(
                        PitayaSmallIconPageStatus(
                            PitayaPageStatus(
                                animFile = "anim/def_page_loading.json"
                            )
                        ), 0.1f
                    )
                }
                NetError {
                    BiasPitayaViewStatus(
                        PitayaPageStatus(
                            getString(R.string.neterror_desc),
                            "anim/default_motion_neterror.json",
                            true
                        ), 0.1f
                    )
                }

                NoPrivacy {
                    BiasPitayaViewStatus(
                        PitayaPageStatus(
                            getString(R.string.moment_no_reason_to_look),
                            "anim/default_motion_empty.json",
                            true
                        ), 0.1f
                    )
                }
            }
        }
    }
}
