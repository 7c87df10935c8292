/*
 * Marker event class whose nested StartRecord type carries no data.
 */
package com.duowan.kiwi.recorder.event

class RecordEvent {

    class StartRecord()
}
