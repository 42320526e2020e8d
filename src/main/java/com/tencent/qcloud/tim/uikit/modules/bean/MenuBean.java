/*
 * Builds and holds the list of action entries for a chat, each a Menu with a display name, an icon
 * resource id and a tag string. Each of the three builders clears the shared menus list and
 * refills it. The contents depend on the current user's gender, whether the chat square is active
 * and the static openThreshold flag. addItem and hideFamilyInviteEntry then adjust the list, and
 * getMenuList splits it into pages of at most eight. Every builder returns the same list object it
 * stores, so anything holding that list sees later changes.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;

import java.util.ArrayList;
import java.util.List;

public class MenuBean {

    /**
     * Static, so one value is shared by all instances; it defaults to false, which keeps
     * family_share out of createGroupMenuData until some code sets it true.
     */
    public static boolean openThreshold;

    /**
     * Starts empty, but setMenus can replace it with another list or null; getMenuList checks for
     * null, while addItem, the builders and hideFamilyInviteEntry use it directly and need it
     * non-null.
     */
    private ArrayList<Menu> menus = new ArrayList<>();

    public static class Menu {
        private int iconId;
        private String name;
        private String tag;

        public int getIconId() {
            return iconId;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public List<Menu> getMenus() {
        return menus;
    }

    /**
     * Keeps the given list without copying, so later builder calls clear and refill that
     * caller-supplied list.
     */
    public void setMenus(ArrayList<Menu> menus) {
        this.menus = menus;
    }

    /**
     * Skips the add when any entry already has an equal, case-sensitive name. Tags are not
     * compared, so a new name that reuses an existing tag is still appended at the end.
     */
    public void addItem(String name, String tag, int iconId) {
        for (Menu menu : menus) {
            if (menu.getName().equals(name)) {
                return;
            }
        }
        Menu item = new Menu();
        item.setName(name);
        item.setIconId(iconId);
        item.setTag(tag);
        menus.add(item);
    }

    /**
     * Compares only with the entry currently at position, so a duplicate name elsewhere does not
     * block the insert. position must be an existing index (0 to size-1), because
     * menus.get(position) runs first and throws otherwise, so this overload cannot append at the
     * end. The insert shifts the entry at position and all later ones one place right.
     */
    public void addItem(String name, String tag, int iconId, int position) {
        if (menus.get(position).getName().equals(name)) {
            return;
        }
        Menu item = new Menu();
        item.setName(name);
        item.setIconId(iconId);
        item.setTag(tag);
        menus.add(position, item);
    }

    /**
     * Clears menus first, like the other two builders, so calling it twice gives the same
     * entries.
     */
    public List<Menu> createData() {
        menus.clear();
        Menu item1 = new Menu();
        item1.setName("语音通话");
        item1.setIconId(R.drawable.ic_more_audio_call_new);
        item1.setTag("audio_call");

        Menu item2 = new Menu();
        item2.setName("告白情书");
        item2.setIconId(R.drawable.ic_more_confession_letter);
        item2.setTag("confession_letter");

        Menu item3 = new Menu();
        item3.setName("我的客服");
        item3.setIconId(R.drawable.ic_im_customer1);
        item3.setTag("customer_service");

        Menu item4 = new Menu();
        item4.setName("分享位置");
        item4.setIconId(R.drawable.ic_im_send_location);
        item4.setTag("send_location");

        Menu item5 = new Menu();
        // item5 keeps the tag guard in both branches; only its name and icon follow the user's
        // gender.
        if (UserInfo.getInstance().isMan()) {
            item5.setName("守护情侣");
            item5.setIconId(R.drawable.ic_im_guard);
        } else {
            item5.setName("邀请守护");
            item5.setIconId(R.drawable.ic_im_invite_guard);
        }
        item5.setTag("guard");


        Menu item6 = new Menu();
        item6.setName("快速搭讪");
        item6.setIconId(R.drawable.ic_im_greet);
        item6.setTag("quick_greet");

        // Entries are added in a different order from creation: audio_call, confession_letter,
        // guard, send_location, customer_service, then quick_greet only when the user is not a
        // man. That gives five entries for a man and six otherwise.
        menus.add(item1);
        menus.add(item2);
        menus.add(item5);
        menus.add(item4);
        menus.add(item3);
        if (!UserInfo.getInstance().isMan()) {
            menus.add(item6);
        }
        return menus;
    }

    public List<Menu> createGroupMenuData() {
        menus.clear();
        Menu item1 = new Menu();
        item1.setName("拍摄");
        item1.setIconId(R.drawable.ic_im_take_photo);
        item1.setTag("take_photo");

        Menu item2 = new Menu();
        item2.setName("告白情书");
        item2.setIconId(R.drawable.ic_more_confession_letter);
        item2.setTag("confession_letter");

        Menu item3 = new Menu();
        item3.setName("猜拳");
        item3.setIconId(R.drawable.ic_im_guess_the_box);
        item3.setTag("guess_the_box");

        Menu item4 = new Menu();
        item4.setName("掷骰子");
        item4.setIconId(R.drawable.ic_im_sieve);
        item4.setTag("take_sieve");

        Menu item5 = new Menu();
        item5.setName("家族公告");
        item5.setIconId(R.drawable.ic_family_notice);
        item5.setTag("family_notice");

        Menu item6 = new Menu();
        item6.setName("分享家族");
        item6.setIconId(R.drawable.ic_im_family_share);
        item6.setTag("family_share");

        Menu item7 = new Menu();
        item7.setName("钓鱼佬");
        item7.setIconId(R.drawable.ic_finishing);
        item7.setTag("game_finishing");

        Menu gameBean = new Menu();
        gameBean.setName("小游戏");
        gameBean.setIconId(R.drawable.ic_mini_game);
        gameBean.setTag("mini_game");


        // Inside the chat square only take_sieve and guess_the_box are added, two entries. Outside
        // it the order is mini_game, confession_letter, take_sieve, guess_the_box, take_photo,
        // family_notice, family_share when openThreshold is true, then game_finishing. That is
        // seven or eight entries, so getMenuList returns one page.
        if (!ChatSquareMemoryCache.INSTANCE.isInChatSquare()) {
            menus.add(gameBean);
            menus.add(item2);
        }
        menus.add(item4);
        menus.add(item3);
        if (!ChatSquareMemoryCache.INSTANCE.isInChatSquare()) {
            menus.add(item1);
            menus.add(item5);
            if (openThreshold) {
                menus.add(item6);
            }
            menus.add(item7);
        }
        return menus;
    }


    public List<Menu> createSameGenderMenuData() {
        menus.clear();
        Menu item1 = new Menu();
        item1.setName("拍摄");
        item1.setIconId(R.drawable.ic_im_take_photo);
        item1.setTag("take_photo");

        Menu item2 = new Menu();
        item2.setName("告白情书");
        item2.setIconId(R.drawable.ic_more_confession_letter);
        item2.setTag("confession_letter");

        Menu item3 = new Menu();
        item3.setName("真心话");
        item3.setIconId(R.drawable.ic_im_truth);
        item3.setTag("truth_word");

        Menu item4 = new Menu();
        item4.setName("话匣子");
        item4.setIconId(R.drawable.ic_im_chatter_boxes);
        item4.setTag("chatter_boxes");

        Menu item5 = new Menu();
        item5.setName("猜拳");
        item5.setIconId(R.drawable.ic_im_guess_the_box);
        item5.setTag("guess_the_box");

        Menu item6 = new Menu();
        item6.setName("掷骰子");
        item6.setIconId(R.drawable.ic_im_sieve);
        item6.setTag("take_sieve");

        // Six entries in this fixed order, with no condition: confession_letter, truth_word,
        // chatter_boxes, take_sieve, guess_the_box, take_photo.
        menus.add(item2);
        menus.add(item3);
        menus.add(item4);
        menus.add(item6);
        menus.add(item5);
        menus.add(item1);
        return menus;
    }

    /**
     * Returns at most two pages: the first eight entries, then everything after, so 10 entries
     * give pages of 8 and 2, and 20 give 8 and 12. The pages are subList views of menus, not
     * copies, so a later structural change to menus, such as a builder's clear, makes them throw
     * ConcurrentModificationException when used. With eight or fewer entries the single page is
     * menus itself.
     */
    public List<List<Menu>> getMenuList() {
        // A null or empty list yields an empty page list rather than a list holding one empty
        // page.
        if (menus == null || menus.isEmpty()) {
            return new ArrayList<>();
        }
        List<List<Menu>> menuList = new ArrayList<>();
        if (menus.size() > 8) {
            List<Menu> 一页 = menus.subList(0, 8);
            List<Menu> 二页 = menus.subList(8, menus.size());

            menuList.add(一页);
            menuList.add(二页);

        } else {
            menuList.add(menus);
        }
        return menuList;
    }

    /**
     * Removes only the first entry tagged family_invite and returns at once; with no match the
     * list is left unchanged.
     */
    public void hideFamilyInviteEntry() {
        for (int i = 0; i < menus.size(); i++) {
            Menu bean = menus.get(i);
            if ("family_invite".equals(bean.getTag())) {
                menus.remove(i);
                return;
            }
        }
    }
}
