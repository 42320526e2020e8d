// Stand-in for XPopup's OnSelectListener: the position and text of the chosen list item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
