package com.tencent.qcloud.tim.uikit.base;

/**
 * Marks a full-screen page (a game) that the chat kit's pop-ups are not to cover.
 */
public interface IInterceptActivity {
}
