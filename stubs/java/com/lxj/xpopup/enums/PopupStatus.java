// Stand-in for XPopup's PopupStatus: the state of a popup.
package com.lxj.xpopup.enums;

public enum PopupStatus { Showing, Show, Dismissing, Dismiss }
