/*
 * Stand-in for the Tencent IM SDK's cached group information (the real SDK is not served). Not the
 * real SDK: this stand-in keeps no groups, so none is ever reported.
 */
package com.tencent;

public class TIMGroupCacheInfo {
}
