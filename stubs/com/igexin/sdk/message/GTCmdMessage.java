// Stand-in for the GeTui push SDK's command result message (com.igexin.sdk, not served).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
