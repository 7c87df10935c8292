/*
 * Holds the five text fields that joinRoom sends in its encrypted request.
 */
package com.tencent.campSdk

class CampGangupReq {
    var openId: String = ""
    var token: String = ""
    var roomId: String = ""
    var platform: String = ""
    var accType: String = ""
}
