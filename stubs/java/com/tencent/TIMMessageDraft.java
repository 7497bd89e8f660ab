/*
 * Stand-in for the Tencent IM SDK's message draft (the real SDK is not served). Not the real SDK:
 * this stand-in keeps no drafts, so none is ever reported.
 */
package com.tencent;

public class TIMMessageDraft {
}
