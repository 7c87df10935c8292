/*
 * The two report kinds a manager can be queried for through has().
 */
package com.dallevex.live.leaf.cloudreport

enum class CloudReportType {
    PK,
    CLOUD_GAME
}
