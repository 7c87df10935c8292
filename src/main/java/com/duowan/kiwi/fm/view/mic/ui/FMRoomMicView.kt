/*
 * A frame layout with two alternative grids of mic seat items, one for double-mic mode and one for
 * single-mic mode, and only one grid is visible at a time. switchMicMode picks the grid and
 * rebuilds seats from it. setMicData pairs seats with meeting seats by position, and
 * setSpeakingMic finds an item by uid. All of them read isDoubleMic, so the grid they use changes
 * only through switchMicMode.
 */
package com.duowan.kiwi.fm.view.mic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.util.KLog
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.StringUtils

class FMRoomMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IFMRoomMicView {

    companion object {
        /**
         * Used to seed firstEmptyMic with an upper bound: with 2 rows it starts at 4 * 2 = 8,
         * above every index.
         */
        const val SPAN_COUNT = 4
        const val TAG = "FMRoomMicView"
    }

    override var listener: OnMicItemClickListener? = null

    /**
     * Selects the grid used by updateSeats, setMicData and setSpeakingMic; it is assigned only in
     * switchMicMode.
     */
    private var isDoubleMic = false

    /**
     * Items of the visible grid in row-then-column order; position i here is paired with
     * meetingSeats[i] in setMicData.
     */
    override val seats = mutableListOf<FMRoomMicItemView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.g_fm_room_mic_view_layout, this, true)
        // Runs after inflation so both grids exist; the intimacy flag decides the starting mode.
        switchMicMode(ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasIntimacy())
    }

    private fun dimen2px(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun onItemClick(index: Int, meetingSeat: MeetingSeat) {
        listener?.onItemClick(index, meetingSeat)
    }

    /**
     * Clears seats and refills it from the selected grid; each grid child is cast to ViewGroup
     * unchecked, and row children that are not FMRoomMicItemView are skipped.
     */
    private fun updateSeats() {
        ListUtils.clear(seats)

        val seatViewGroup: ViewGroup = if (isDoubleMic) {
            findViewById(R.id.fix_con_double_mic)
        } else {
            findViewById(R.id.fix_con_single_mic)
        }
        for (line in 0 until seatViewGroup.childCount) {
            val linearLayout: ViewGroup = seatViewGroup.getChildAt(line) as ViewGroup
            for (column in 0 until linearLayout.childCount) {
                (linearLayout.getChildAt(column) as? FMRoomMicItemView)?.let {
                    ListUtils.add(seats, it)
                }
            }
        }
    }

    override fun asView(): ViewGroup {
        return this
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Rebuilds seats once the children from layout inflation are attached, after init has
        // already built it once.
        updateSeats()
    }

    /**
     * Seats with no meeting seat at their index, such as items 5 to 7 when 5 seats arrive for 8
     * items, are not rebound and keep their old data and handlers.
     */
    override fun setMicData(defaultSeatName: String, meetingSeats: ArrayList<MeetingSeat>?) {
        val viewGroup: ViewGroup = if (isDoubleMic) {
            findViewById(R.id.fix_con_double_mic)
        } else {
            findViewById(R.id.fix_con_single_mic)
        }
        var firstEmptyMic = SPAN_COUNT * viewGroup.childCount
        seats.forEachIndexed { index, item ->
            val realIndex = index + 1
            // Null when the list is null, empty or shorter than index, so that item is skipped.
            val seat = if (!FP.empty(meetingSeats) && meetingSeats!!.size > index) ListUtils.get(meetingSeats, index, null) else null
            seat?.let {
                // Only the lowest open seat gets true, and only while linkMicStatus is below 3:
                // with seat 0 taken, seat 1 locked and seats 2 and 3 empty, seat 2 sets
                // firstEmptyMic to 2, so seat 3 fails index < firstEmptyMic.
                val isFirstEmptyMic =  if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.linkMicStatus < 3 && index < firstEmptyMic && it.lUid == 0L && it.iLocked != 1) {
                    // 第一个空麦
                    firstEmptyMic = index
                    true
                } else {
                    false
                }
                // Unnamed seats take the 1-based position, so a format of "Seat %d" at index 0
                // gives "Seat 1".
                val name = if (StringUtils.isNullOrEmpty(it.sName))
                    String.format(defaultSeatName, realIndex) else it.sName
                item.bindData(name, it, isFirstEmptyMic)
                // Handlers are replaced on every bind and capture this call's index and seat.
                item.findViewById<View?>(R.id.mic_info_con).setOnClickListener {
                    onItemClick(index, seat)
                }
                // 房管授权开关
                item.findViewById<View?>(R.id.tv_join_admin).setOnClickListener {
                    listener?.onMasterTagClick(seat)
                }
            }
        }
    }

    /**
     * Scans the visible grid rather than seats, stops at the first item whose bound uid matches,
     * and logs when none matches; a target uid of 0 matches the first empty-bound item.
     */
    override fun setSpeakingMic(meetingSeat: MeetingSeat?) {
        if (meetingSeat == null) return

        var isFind = false
        val viewGroup: ViewGroup = if (isDoubleMic) {
            findViewById(R.id.fix_con_double_mic)
        } else {
            findViewById(R.id.fix_con_single_mic)
        }
        lines@ for (line in 0 until viewGroup.childCount) {
            val linearLayout: ViewGroup = viewGroup.getChildAt(line ) as ViewGroup
            for (column in 0 until linearLayout.childCount) {
                val item = (linearLayout.getChildAt(column) as? FMRoomMicItemView) ?: continue
                val itemSeat = item.meetingSeat ?: continue
                if (itemSeat.lUid == meetingSeat.lUid) {
                    // iSilence of 0 means the seat is speaking; any other value stops the
                    // animation.
                    if (meetingSeat.iSilence == 0) {
                        // speaking
                        item.startAnimation()
                    } else {
                        item.stopAnimation()
                    }
                    isFind = true
                    break@lines
                }


            }
        }
        if (!isFind) {
            KLog.info(TAG, "setSpeakingMic, no view found, targetUid = %d", meetingSeat.lUid)
        }
    }



    /**
     * Top padding is 0 while visible and the announce height otherwise; left, right and bottom
     * padding are reset to 0.
     */
    @Deprecated("remove soon")
    override fun setVideoMode(visible: Boolean) {
        val topPadding: Int
        if (visible) {
            topPadding = 0
        } else {
            topPadding = dimen2px(R.dimen.task_fm_room_screen_announce_height)
        }
        if (paddingTop != topPadding) {
            this.setPadding(0, topPadding, 0, 0)
        }
    }

    override fun switchMicMode(openDoubleMic: Boolean) {
        isDoubleMic = openDoubleMic
        if (openDoubleMic) {
            findViewById<View>(R.id.fix_con_double_mic).visibility = View.VISIBLE
            findViewById<View>(R.id.fix_con_single_mic).visibility = View.GONE
        } else {
            // Must run before updateSeats, while seats still holds the double-mic items, which are
            // then dropped.
            seats.forEach {
                it.unbindIntimacy()
            }
            findViewById<View>(R.id.fix_con_double_mic).visibility = View.GONE
            findViewById<View>(R.id.fix_con_single_mic).visibility = View.VISIBLE
        }
        updateSeats()
    }

}
