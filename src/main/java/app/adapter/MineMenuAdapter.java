/*
 * Displays profile menu items with an icon, a name, a text colour and an optional dot, and lets
 * callers toggle dots or insert and remove items by tag. Dot changes rebind every row. Inserts and
 * removals go through the base adapter's addData and removeAt.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.helper.MineMenuProvider;
import com.zy.gamapp.model.MineMenu;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenu.Menu, BaseViewHolder> {

    public MineMenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    public void convert(BaseViewHolder holder, MineMenu.Menu item) {
        holder.setImageResource(R.id.icon_iv, item.getIconId());
        holder.setText(R.id.name_tv, item.getName());
        // 设置文字颜色
        holder.setTextColor(R.id.name_tv, Color.parseColor(item.getTextColor()));
        holder.setGone(R.id.dotTv, !item.isShowDot());
    }

    public void setDressUpDot(boolean isShowDot){
         if (getData() == null) return;
         for (MineMenu.Menu m : getData()){
             if (m.getTag().equals("dress_up")){
                 m.setShowDot(isShowDot);
             }
         }
         notifyDataSetChanged();
    }

    /**
     * Returns the provider's menu list, not the adapter's current data.
     */
    public List<MineMenu.Menu> getMenus() {
        return MineMenuProvider.Companion.getMenus();
    }

    public void setMenuDot(boolean isShowDot, String tag) {
        if (getData() == null) return;
        for (MineMenu.Menu m : getData()) {
            if (m.getTag().equals(tag)) {
                m.setShowDot(isShowDot);
            }
        }
        notifyDataSetChanged();
    }

    public void removeMenuByTag(String tag) {
        if (getData() == null) return;

        // Walks backwards so that removing index i does not shift entries not yet visited; every
        // item with the tag is removed.
        for (int i = getData().size() - 1; i >= 0; i--) {
            MineMenu.Menu m = getData().get(i);
            if (tag.equals(m.getTag()))
                removeAt(i);
        }

    }

    /**
     * Does nothing if the tag is already present. Otherwise inserts right after the first item
     * tagged afterTag, or appends when none matches. Example: tags [a, b, c] with afterTag b → the
     * new item lands at index 2.
     */
    public void addMenu(String name, String tag, int icon, String afterTag) {
        for (MineMenu.Menu m : getData()) {
            if (tag.equals(m.getTag())) {
                return;
            }
        }
        MineMenu.Menu menu = new MineMenu.Menu();
        menu.setName(name);
        menu.setIconId(icon);
        menu.setTag(tag);

        int insertIndex = 0;
        for (int i = 0; i < getData().size(); i++) {
            MineMenu.Menu item = getData().get(i);
            if(afterTag.equals(item.getTag())){
                insertIndex = i+1;
                addData(insertIndex, menu);
                return;
            }
        }
        addData(menu);


    }
}
