/*
 * Declares a service that fetches the voice-chat PK privilege and shows a PK time picker, which
 * reports the chosen time through a listener.
 */
package com.dallevex.pk.api;

import androidx.fragment.app.FragmentManager;

public interface IPKService {

    void getVoiceChatPKPrivilege();

    void showPkTimePicker(boolean isPkStart, PkTimePickerSelectedListener listener, FragmentManager supportFragmentManager);

    interface PkTimePickerSelectedListener {
        /**
         * 选定的PK时间
         */
        void onTimeSelect(int time);
    }
}
