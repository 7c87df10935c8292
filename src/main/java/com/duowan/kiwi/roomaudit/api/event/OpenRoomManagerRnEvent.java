/*
 * Event carrying a page url and a Bundle of arguments for opening a page.
 */
package com.duowan.kiwi.roomaudit.api.event;

import android.os.Bundle;

public class OpenRoomManagerRnEvent {

    public String url;
    public Bundle bundle;

    public OpenRoomManagerRnEvent(String url, Bundle bundle) {
        this.url = url;
        this.bundle = bundle;

    }

}
