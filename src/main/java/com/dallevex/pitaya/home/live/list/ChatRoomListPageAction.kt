/*
 * Handles a router action by opening a single-fragment page that hosts
 * ChatRoomListFragmentWrapper, passing the tag id and name as a ChatTabId argument. The wrapper
 * reads that argument back, shows the tag name as a title and wires a back button that finishes
 * the activity. It embeds a LiveRoomListFragment that receives the same arguments bundle. It then
 * reports the tag name as the current page to the report tool's ref tracer.
 */
package com.dallevex.pitaya.home.live.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.home.fm.R
import com.dallevex.pitaya.home.fm.databinding.FragmentLiveRoomListWrapperBinding
import com.dallevex.pitaya.home.live.list.ui.LiveRoomListFragment
import com.dallevex.pitaya.home.live.tab.model.ChatTabId
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.ServiceCenter2

@RouterAction(desc = "聊天室列表", hyAction = "chatroomlistpage")
class ChatRoomListPageAction : ActionHandler  {
    override fun doAction(context: Context?, fg: ActionParams?) {
        // A null params object ends the action with only an error log, and no page opens.
        if (fg == null) {
             KLog.error("ChatRoomListPageAction param is null");
             return
        }
        // Uses the given context first, then the current active activity, then the current
        // activity of the app's activity stack.
        var ctx = context ?: ArkValue.getCurrentActiveActivity()?: BaseApp.gStack.currentActivity
        val tagId = fg.getString("tag_id")
        val tagName = fg.getString("tag_name")
        KLog.info("ChatRoomListPageAction tagId = $tagId, tagName = $tagName")

        // A missing tag_id or tag_name becomes an empty string in the ChatTabId. The key
        // ChatTabIdKey must match the key the wrapper's argument delegate reads.
        KRouterCore.builderFromString("ui/singleFragmentX")
            .withSerializable("fragment_class", ChatRoomListFragmentWrapper::class.java)
            .withBoolean("show_divider", false)
            .withParcelable("ChatTabIdKey", ChatTabId(tagId ?: "", tagName ?: ""))
            .withString("src_type", "chatroomlistpage")
            .start(ctx)
    }


    class ChatRoomListFragmentWrapper : Fragment() {
        //ViewBinding在onCreateView中初始化
        lateinit var binding: FragmentLiveRoomListWrapperBinding

        /**
         * Read through the same ChatTabIdKey the action writes, with a default ChatTabId supplied
         * for when it is absent.
         */
        private val tab: ChatTabId by argument("ChatTabIdKey",ChatTabId())

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentLiveRoomListWrapperBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.textView.text = tab.tabName;
            binding.imageView.setOnClickListener {
                activity?.finish()
            }

            // Adds the child only when the container is empty, so a view recreated after a restore
            // does not stack a second LiveRoomListFragment on the one the child manager already
            // restored.
            if (childFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
                val fragment = LiveRoomListFragment ().apply {
                    // Hands over the wrapper's whole arguments bundle, so the child sees the same
                    // keys, including ChatTabIdKey.
                    arguments = this@ChatRoomListFragmentWrapper.arguments
                }
                // commitNow attaches the child synchronously, before onViewCreated returns. State
                // loss is tolerated if state was already saved.
                childFragmentManager.beginTransaction()
                    .add(binding.frameLayout.id, fragment)
                    .commitNowAllowingStateLoss()
            }

            ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.changePage(tab.tabName)
        }
    }
}
