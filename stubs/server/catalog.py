"""Stand-in backend: what a new state file starts with. The catalogues (gifts, recharge
packages, VIP prices, topics, tasks...) are the operator's settings, kept in the state so that a
state file can change them; seed() only fills the keys a file lacks.

"{base}" in a URL is replaced by the address the request came to (see server.py).
"""

IMG = "{base}/files/catalog/%s.png"

GIFTS = [
    # id, name, price (coins), giftType (1 normal, 2 backpack-only, 14 party), vip only
    (1, "玫瑰", 1, 1, 0), (2, "棒棒糖", 10, 1, 0), (3, "爱心", 52, 1, 0),
    (4, "香水", 99, 1, 0), (5, "钻戒", 520, 1, 0), (6, "跑车", 1314, 1, 0),
    (7, "城堡", 5200, 1, 1), (8, "盲盒", 66, 1, 0), (9, "话筒", 20, 14, 0),
    (10, "掌声", 5, 14, 0),
]


def _gifts():
    out = []
    for gid, name, price, gtype, vip in GIFTS:
        out.append({
            "id": gid, "giftId": gid, "name": name, "giftName": name, "diamond": price,
            "price": price, "giftType": gtype, "vipOnly": vip,
            "giftRewardType": 2 if name == "盲盒" else 1,
            "staticImgUrl": IMG % ("gift_%d" % gid), "mainImgUrl": IMG % ("gift_%d" % gid),
            "effectImgUrl": "", "md5Key": "", "specialEffects": 0, "closeNum": price,
        })
    return out


RECHARGE = [
    # id, price (yuan), coins, first-recharge reward
    (1, 6, 60, 20), (2, 30, 300, 60), (3, 68, 680, 100), (4, 128, 1280, 200),
    (5, 328, 3280, 500), (6, 648, 6480, 1000),
]


def _recharge():
    return [{
        "id": i, "rechargeConfigId": i, "rechargePrice": p, "rechargeAmount": c,
        "firstRechargeReward": r, "isDefault": 1 if i == 2 else 0, "rewardId": 0,
        "tips": "首充送%d钻石" % r,
    } for i, p, c, r in RECHARGE]


TILE = '{"width": 110, "height": 80}'


def seed(s):
    d = {
        "seq": {"user": 10000, "msg": 0, "ledger": 0, "order": 0, "moment": 0, "family": 0,
                "party": 0, "knapsack": 0, "notice": 0, "record": 0, "visit": 0},
        "users": {},          # userId (str) -> user record
        "phones": {},         # phone -> userId
        "tokens": {},         # token -> userId
        "sigs": {},           # IM userSig -> userId
        "sms": {},            # phone -> {code, time}
        "oneKeyTokens": {},   # operator token -> phone (filled by whoever runs the one-key stand-in)
        "closeNum": {},       # "a_b" -> intimacy
        "ledger": [],
        "orders": [],
        "messages": [],       # IM store, see im.py
        "readSeq": {},        # "userId|conversationID" -> last read seq
        # IM groups everyone is in: site notices and the two chat-square rooms (ChatSquareMemoryCache)
        "groups": {"fullSiteMsg": {"groupID": "fullSiteMsg", "name": "全站消息", "members": "all"},
                   "@TGS#_-100": {"groupID": "@TGS#_-100", "name": "世界", "members": "all"},
                   "@TGS#_-101": {"groupID": "@TGS#_-101", "name": "CP交友", "members": "all"}},
        "moments": [],
        "notices": [],        # likes/comments/follows notices for api 133
        "families": {},
        "parties": {},
        "calls": {},          # roomId -> call
        "luckyBags": {},
        "visits": [],
        "guards": [],
        "cpInvites": [],      # family CP invites: {id, userId, toUserId, familyId, configId, diamond, state, time}
        "gifts": _gifts(),
        "rechargeConfigs": _recharge(),
        "rechargeTypes": [
            {"id": 1, "name": "支付宝", "icon": IMG % "alipay", "isDefault": 1, "activityContent": ""},
            {"id": 2, "name": "微信", "icon": IMG % "wechat", "isDefault": 0, "activityContent": ""},
        ],
        "vipPrices": [
            {"id": 1, "title": "1个月", "days": 30, "sellingPrice": 30, "originalPrice": 45, "isDefault": 0},
            {"id": 2, "title": "3个月", "days": 90, "sellingPrice": 78, "originalPrice": 135, "isDefault": 1},
            {"id": 3, "title": "12个月", "days": 365, "sellingPrice": 268, "originalPrice": 540, "isDefault": 0},
        ],
        "vipEquity": [
            {"name": "尊贵标识", "iconUrl": IMG % "vip_1", "mainUrl": IMG % "vip_main_1", "resume": "点亮专属VIP标识", "vipEquity": "true", "noVipEquity": "false"},
            {"name": "免费私信", "iconUrl": IMG % "vip_2", "mainUrl": IMG % "vip_main_2", "resume": "每日额外20条免费消息", "vipEquity": "每日20条", "noVipEquity": "false"},
            {"name": "专属礼物", "iconUrl": IMG % "vip_3", "mainUrl": IMG % "vip_main_3", "resume": "可赠送VIP礼物", "vipEquity": "true", "noVipEquity": "false"},
            {"name": "隐身访问", "iconUrl": IMG % "vip_4", "mainUrl": IMG % "vip_main_4", "resume": "访问他人不留痕迹", "vipEquity": "true", "noVipEquity": "false"},
        ],
        "nobleCards": [
            {"cardId": 1, "name": "骑士", "priceConfigId": 1, "price": 30, "days": 30},
            {"cardId": 2, "name": "子爵", "priceConfigId": 2, "price": 300, "days": 30},
            {"cardId": 3, "name": "公爵", "priceConfigId": 3, "price": 3000, "days": 30},
        ],
        "topics": [{"id": i + 1, "title": n, "coverUrl": IMG % ("topic_%d" % (i + 1))}
                   for i, n in enumerate(["日常", "美食", "旅行", "运动", "音乐", "宠物", "电影", "读书"])],
        # rewardAmount coins, plus giftNum of giftId into the backpack on some days
        "signIn": [{"seq": i + 1, "taskName": "第%d天" % (i + 1), "rewardAmount": a, "giftId": g, "giftNum": n,
                    "taskIcon": IMG % "sign"} for i, (a, g, n) in
                   enumerate([(5, 0, 0), (10, 0, 0), (15, 1, 3), (20, 0, 0), (30, 0, 0), (40, 0, 0), (88, 3, 1)])],
        # a VIP's daily reward on the mine page (api 9, claimed by api 21): propNum of gift propId into the
        # backpack for expireDay days
        "vipDaily": [{"propId": 2, "propNum": 5, "expireDay": 7, "desc": "VIP每日专享"},
                     {"propId": 4, "propNum": 1, "expireDay": 3, "desc": "VIP每日专享"}],
        "tasks": [
            {"taskId": 1, "taskName": "完善资料", "taskDsp": "上传头像并填写昵称", "rewardName": "钻石",
             "rewardAmount": 20, "jumpType": 2, "jumpUrl": ".ui.home.editprofile.NewEditProfileActivity", "check": "profile"},
            {"taskId": 2, "taskName": "发布动态", "taskDsp": "发布一条动态", "rewardName": "钻石",
             "rewardAmount": 10, "jumpType": 2, "jumpUrl": ".ui.photo.NewDynamicPublishActivity", "check": "moment"},
            {"taskId": 3, "taskName": "打个招呼", "taskDsp": "和一位新朋友打招呼", "rewardName": "钻石",
             "rewardAmount": 10, "jumpType": 0, "jumpUrl": "", "check": "hello"},
            {"taskId": 4, "taskName": "送出礼物", "taskDsp": "送出任意一份礼物", "rewardName": "钻石",
             "rewardAmount": 10, "jumpType": 0, "jumpUrl": "", "check": "gift"},
        ],
        "interviewQuestions": [
            {"questionId": 1, "content": "你理想的周末是怎样的？"},
            {"questionId": 2, "content": "你最喜欢的一道菜是什么？"},
            {"questionId": 3, "content": "你希望另一半是什么样的人？"},
        ],
        "voiceSignSamples": ["今天天气真好，想和你一起去散步。", "我喜欢安静地听歌，也喜欢热闹的聚会。",
                             "愿你三冬暖，愿你春不寒。"],
        "voiceTemplates": [{"id": i + 1, "content": t} for i, t in enumerate(
            ["你好呀，很高兴认识你", "在干嘛呢？", "可以交个朋友吗？", "晚安，好梦"])],
        "homeTabs": [{"id": 1, "code": "recommend", "remake": "推荐"},
                     {"id": 2, "code": "nearby", "remake": "附近"},
                     {"id": 4, "code": "newcomer", "remake": "新人"}],
        # extra: the tile's size in dp as HomeTopViewV2 reads it (HomeItemBean); without it the tile shows no words
        "homeTop": [
            {"key": "video_match", "name": "视频速配", "dsp": "立即匹配", "jumpType": 1, "jumpUrl": "", "extra": TILE},
            {"key": "family", "name": "家族", "dsp": "加入家族", "jumpType": 1, "jumpUrl": ".family.FamilyPlazaActivity",
             "extra": TILE},
            {"key": "daily_task", "name": "每日任务", "dsp": "领钻石", "jumpType": 1,
             "jumpUrl": ".ui.daily.DailyTaskActivity", "extra": TILE},
            {"key": "invite", "name": "邀请有礼", "dsp": "邀请好友", "jumpType": 1,
             "jumpUrl": ".ui.mine.invite.InviteCodeActivity", "extra": TILE},
        ],
        # {id, type (the screen), title, coverImageUrl, redirectUrl (an activity path, an http link, recharge_dialog...)}
        "banners": [{"id": 1, "type": 262, "title": "贵族特权", "coverImageUrl": IMG % "banner_noble",
                     "redirectUrl": ".ui.noble.NobleActivity"}],
        "announcements": [],  # {id, title, content, popupPositions, popupFreq}
        "dressUpUrls": [],
        "guardConfig": [
            {"type": 1, "days": 7, "diamond": 520, "quartz": 260, "tips": "守护7天"},
            {"type": 2, "days": 30, "diamond": 1314, "quartz": 657, "tips": "守护30天"},
        ],
        # isLimit as DialogHelper.showUpdateDialog reads it: 1 offers 取消, 0 is a forced update
        "appUpdate": {"versionCode": 0, "downloadUrl": "", "updateContent": "", "isLimit": 1},
        "customerService": {"customerUrl": "{base}/files/kefu.html", "customSid": "", "customerFeedbackUrl": "",
                            "chatServiceUrl": ""},
        "config": {"freeMsgPerDay": 5, "vipFreeMsgPerDay": 25, "helloFree": 3, "callPricePerMin": {"0": 30, "1": 60},
                   "fateMatchPrice": 10, "familyCreatePrice": 0,
                   "payReport": False},  # an order's userReport: whether the app reports the payment's steps
        "lotteryPrizes": [{"id": i + 1, "name": n, "amount": a, "weight": w} for i, (n, a, w) in
                          enumerate([("5钻石", 5, 50), ("20钻石", 20, 30), ("99钻石", 99, 15), ("520钻石", 520, 5)])],
        "lotteryCost": 20,
        "emoticons": [],      # {dataId, gif, md5, w, h, keyword}
        "smallGames": [{"confCode": "wzq", "name": "五子棋", "description": "两人对弈，先连五子者胜",
                        "iconUrl": "{base}/files/catalog/game_wzq.png", "bgUrl": "", "url": "{base}/files/games/wzq.html"},
                       {"confCode": "zq", "name": "桌球", "description": "轮流击球，先清台者胜",
                        "iconUrl": "{base}/files/catalog/game_zq.png", "bgUrl": "", "url": "{base}/files/games/zq.html"}],
        "gameInvites": {},
    }
    for k, v in d.items():
        if k not in s:
            s[k] = v
        elif k in ("seq", "groups"):
            for sk, sv in v.items():
                s[k].setdefault(sk, sv)
