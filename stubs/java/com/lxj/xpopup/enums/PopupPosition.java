// Stand-in for XPopup's PopupPosition: where an attached popup goes relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Top, Bottom }
