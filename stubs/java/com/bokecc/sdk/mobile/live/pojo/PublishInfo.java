/*
 * Stand-in for the CC live SDK's publishing state (the real SDK is not served). Not the real SDK:
 * the stand-in rooms carry no publishing details.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
