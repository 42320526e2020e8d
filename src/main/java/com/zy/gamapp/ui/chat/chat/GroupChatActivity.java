package com.zy.gamapp.ui.chat.chat;

/**
 * The chat screen of a group conversation (a family's group chat): ChatActivity.startChat opens it
 * for chat type 2, so pages (the notify barrage's "family_chat" position...) can tell a group chat
 * from a one-to-one chat by its class.
 */
public class GroupChatActivity extends ChatActivity {
}
