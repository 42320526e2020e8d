/*
 * Builds the entries of a profile menu as MineMenu.Menu objects, each carrying a display name, an
 * icon resource id from R and a tag string, and returns them in a new list. Only the entries
 * passed to menus.add end up in the result, so those add calls alone decide which entries appear
 * and in what order; creating and filling an entry has no effect by itself.
 */
package com.zy.gamapp.helper

import com.cy.yuetian.R
import com.zy.gamapp.model.MineMenu

class MineMenuProvider {

    companion object{
        /**
         * Each call creates new Menu objects and a new ArrayList, so a caller may reorder or edit
         * the returned list without affecting later calls. Nothing is cached and there is no
         * input, so every call yields the same seven entries.
         */
        fun getMenus(): MutableList<MineMenu.Menu> {
            val menus: MutableList<MineMenu.Menu> = ArrayList<MineMenu.Menu>()

            // 活跃特权
            val goddessPrivilege = MineMenu.Menu()
            goddessPrivilege.name = "活跃特权"
            goddessPrivilege.iconId = R.mipmap.mine_goddess_privilege
            // Each entry gets a tag that differs from every other entry's tag, so in the returned
            // list the tag tells entries apart independently of the display text.
            goddessPrivilege.tag = "goddess"

            // 我的守护
            val guardMenu = MineMenu.Menu()
            guardMenu.name = "我的守护"
            guardMenu.iconId = R.mipmap.mine_lovers
            guardMenu.tag = "guard"

            // 装扮中心
            val dressUpCenter = MineMenu.Menu()
            dressUpCenter.name = "装扮中心"
            dressUpCenter.iconId = R.mipmap.mine_dress_up
            dressUpCenter.tag = "dress_up"

            // 搭讪设置
            val sayHi = MineMenu.Menu()
            sayHi.name = "搭讪设置"
            sayHi.iconId = R.mipmap.mine_say_hi
            sayHi.tag = "say_hi"

            // 我的动态
            val myActivity = MineMenu.Menu()
            myActivity.name = "我的动态"
            myActivity.iconId = R.mipmap.mine_myactivity
            myActivity.tag = "my_activity"

            // 我的认证
            val myAuthentication = MineMenu.Menu()
            myAuthentication.name = "我的认证"
            myAuthentication.iconId = R.mipmap.mine_authenticate
            myAuthentication.tag = "authenticate"


            // 帮助中心
            val helpCenter = MineMenu.Menu()
            helpCenter.name = "帮助中心"
            helpCenter.iconId = R.mipmap.mine_helper
            helpCenter.tag = "helper"

            // 设置
            val setting = MineMenu.Menu()
            setting.name = "设置"
            setting.iconId = R.mipmap.mine_setting
            setting.tag = "settings"


            // 绑定邀请码
            val bindInviteCode = MineMenu.Menu()
            bindInviteCode.name = "绑定邀请码"
            bindInviteCode.iconId = R.mipmap.mine_bind_invite_code
            bindInviteCode.tag = "bind_invite"

            // 邀请绑定
            val inviteBind = MineMenu.Menu()
            inviteBind.name = "邀请绑定"
            inviteBind.iconId = R.mipmap.mine_bind_invite_apply
            inviteBind.tag = "bind_apply"

            // 礼物墙
            val gift = MineMenu.Menu()
            gift.name = "礼物墙"
            gift.iconId = R.drawable.ic_gift_wall_black
            gift.tag = "gift_wall"

            // 邀请有奖
            val inviteAward = MineMenu.Menu()
            inviteAward.name = "邀请有奖"
            inviteAward.iconId = R.mipmap.ic_invite
            // This is the only entry given a textColor, written as a hex colour string; every
            // other entry keeps whatever default Menu declares for that field.
            inviteAward.textColor = "#FF6665"
            inviteAward.tag = "invite"

            // 客服中心
            val serviceCenter = MineMenu.Menu()
            serviceCenter.name = "客服中心"
            serviceCenter.iconId = R.mipmap.ic_mine_customer
            serviceCenter.tag = "customer"

            // 每日任务
            val dailyTask = MineMenu.Menu()
            dailyTask.name = "每日任务"
            dailyTask.iconId = R.mipmap.mine_task
            dailyTask.tag = "daily_task"


            // 美颜设置
            val beautySet = MineMenu.Menu()
            beautySet.name = "美颜设置"
            beautySet.iconId = R.mipmap.mine_beauty
            beautySet.tag = "beauty_setting"

            // 会员中心
            val vip = MineMenu.Menu()
            vip.name = "会员中心"
            vip.iconId = R.mipmap.mine_vip
            vip.tag = "vip"

            val whoSeeMe = MineMenu.Menu()
            whoSeeMe.name = "谁看过我"
            whoSeeMe.iconId = R.mipmap.mine_seeme
            whoSeeMe.tag = "who_see"

            // The returned order is vip, myActivity, guardMenu, dressUpCenter, whoSeeMe,
            // serviceCenter, helpCenter; showing another entry or moving one means changing these
            // calls.
            menus.add(vip)
            menus.add(myActivity)
            menus.add(guardMenu)
            menus.add(dressUpCenter)
            menus.add(whoSeeMe)
            menus.add(serviceCenter)
            menus.add(helpCenter)
            return menus
        }
    }

}
