/*
 * Declares a class with no body, constructor parameters or members.
 */
package com.tencent.qcloud.tim.uikit.smallchat

class SmallWindowChatManager
