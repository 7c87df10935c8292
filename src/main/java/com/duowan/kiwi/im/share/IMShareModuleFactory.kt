/*
 * Picks the share strategy for an IMShareFragment from the integer stored under key_im_share_type
 * in its arguments: 0 gives a link-style NormalShareModule and 1 gives a MomentCardShareModule.
 */
package com.duowan.kiwi.im.share

object IMShareModuleFactory {

    @JvmStatic
    fun create(view: IMShareFragment): IMShareModule {
        val args = view.arguments
        // With null arguments shareType is null and falls to the else branch, so the args!! below
        // only runs on non-null arguments. A bundle lacking the key yields the default 0.
        val shareType = args?.getInt("key_im_share_type",0)
        return when(shareType){
            0 -> {
                val nnArgs = args!!
                NormalShareModule(
                    view,
                    nnArgs.getString("key_im_share_jump_url"),
                    nnArgs.getString("key_im_share_title"),
                    nnArgs.getString("key_im_share_content"),
                    nnArgs.getString("key_im_share_icon_url"),
                    nnArgs.getLong("key_im_presenter_uid"))
            }
            1 -> {
                val nnArgs = args!!
                MomentCardShareModule(
                    view,
                    nnArgs.getLong("key_im_share_momentId"),
                    nnArgs.getInt("key_im_share_moment_type")
                )
            }
            else -> IllegalShareModule()
        }
    }

}
