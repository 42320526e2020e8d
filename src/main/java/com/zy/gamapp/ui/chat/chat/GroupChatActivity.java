package com.zy.gamapp.ui.chat.chat;

/**
 * The family group chat. ChatActivity shows both kinds of chat from the ChatInfo it is given; a
 * group's ChatInfo opens under this name, so the screens that check which page is on top (the
 * barrage notices) can tell the family chat from a one-to-one chat.
 */
public class GroupChatActivity extends ChatActivity {
}
