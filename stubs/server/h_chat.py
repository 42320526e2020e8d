"""Stand-in backend: greetings, quick messages, emoticons, gifts and backpack, calls, guard
(lovers), family CP invites and lucky bags. Calls that the server answers with an IM message deliver it through
im.deliver() (desc names the kind: sayHello, gift, call, guard, guardInvite, cpInvite, luckyBag)."""
import json
import math
import random

import core
import im
from core import S, Fail, route, now, fmt_time, card, user
from h_account import done, data_degree
from h_social import free_left, free_msg_tips, others, find_moment

SDK_APP_ID = 1400430558
HELLO_PRICE = 1  # GreetManDialog: 搭讪1个用户需要1绵币


def blocked(me, t):
    if t["userId"] in me.get("blacklist", []):
        raise Fail(100, "你已将对方拉黑", {"targetUserId": t["userId"]})
    if me["userId"] in t.get("blacklist", []):
        raise Fail(11, "对方已将你拉黑")


def use_free_or_pay(me, price, source, other):
    """One free message of today's quota, else price coins (code 9 when short)."""
    if free_left(me) > 0:
        me["freeMsg"]["used"] += 1
        S().touch()
        return True
    core.charge(me, price, source, other)
    return False


def say_hello_to(me, t, is_hello=1, source="", text=None, templates=()):
    """The greeting: the words given, and the saved templates given (quick messages); the
    user's greeting words when there are neither."""
    blocked(me, t)
    free = use_free_or_pay(me, HELLO_PRICE, "sayHello", t["userId"])
    elems = [template_elem(m) for m in templates]
    if text or not elems:
        elems.insert(0, (1, text or me.get("helloText") or "你好呀，很高兴认识你～", "sayHello"))
    cloud = {"isSayHello": is_hello, "msgFromType": 1, "source": source, "fromGender": me.get("gender", 0),
             "toGender": t.get("gender", 0), "closeNum": str(core.close_num(me["userId"], t["userId"])),
             "freeMsgTips": free_msg_tips(me)}
    for elem_type, body, desc in elems:
        im.deliver(me["userId"], to=t["userId"], elem_type=elem_type, text=body if elem_type == 1 else "",
                   data=None if elem_type == 1 else body, desc=desc, cloud=cloud)
    if t["userId"] not in me.setdefault("helloSent", []):
        me["helloSent"].append(t["userId"])
    done(me, "hello")
    S().touch()
    return free


@route("chat", 3)
def say_hello(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    if not ctx.i("isSayHello", 1):
        blocked(me, t)  # the chat was only opened (ChatPresenter.sendMessageWithoutAntiCheat): no greeting, no charge
        return {"freeMsgTips": free_msg_tips(me)}
    say_hello_to(me, t, ctx.i("isSayHello", 1), ctx.s("source"))
    return {"freeMsgTips": free_msg_tips(me)}


@route("chat", 55)
def flirt(ctx):
    me = ctx.user
    pool = [u for u in others(me) if u["userId"] not in me.get("helloSent", [])][:9]
    # baseData: the profile is complete enough to greet (the app's greeting checks: dataDegree 40);
    # ConversationFragment.onFlirtMatched shows 完善资料 otherwise, and the toast when the list is empty
    return {"sayHelloFreeCount": free_left(me), "userFates": [dict(card(u, me), select=True) for u in pool],
            "baseData": 1 if data_degree(me) >= 40 else 0}


@route("chat", 56)
def batch_hello(ctx):
    me = ctx.user
    ids = ctx.f("toUserIds") or []
    content = ctx.s("content")
    vids = ctx.f("userSendVoiceIds") or []
    q = {str(m["id"]): m for m in me.get("quickMsgs", [])}
    # the dialogs' ids are numbers, the chat's (ChatPresenter.sendFastMessages) strings
    templates = [q[str(v)] for v in vids if str(v) in q]
    sent = 0
    for i in ids:
        t = user(i)
        if t is None or t is me:
            continue
        say_hello_to(me, t, 1, "batch", text=content or None, templates=templates)
        sent += 1
    return {"count": sent}


def template_elem(m):
    """A saved quick message as the IM message it is sent as: (elem type, text or data, desc)."""
    if m["messageType"] == 1:  # voice: the sound's address, its length in s
        return 4, m["messageContent"], str(m.get("voiceDuration") or 0)
    if m["messageType"] == 3:  # picture: the first address of the comma-joined photos
        return 3, m["photos"].split(",")[0], ""
    return 1, m["messageContent"], "sayHello"


# ---------------------------------------------------------------- quick messages

@route("api", 59)
def quick_msgs(ctx):
    """messageType 1 voice, 2 text, 3 photo."""
    qs = ctx.user.get("quickMsgs", [])
    return {"userSendWords": [m for m in qs if m["messageType"] == 2],
            "userSendVoices": [m for m in qs if m["messageType"] == 1],
            "userSendPhotos": [m for m in qs if m["messageType"] == 3]}


@route("api", 55)
def quick_templates(ctx):
    # the sample sentences as the app reads them (RecordResponse, RecordVoiceBottomSheetFragment): their texts
    return {"userSendVoiceTemplates": [t["content"] for t in S()["voiceTemplates"]]}


@route("api", 56)
def quick_add(ctx):
    p = ctx.payload("userSendVoice")
    # ChatRepository's short forms: {context} text, {accessUrl, contentType, duration} voice,
    # {accessUrl, fileUrl} photos (comma-joined)
    if "messageType" not in p:
        if "context" in p:
            p = {"messageType": 2, "messageContent": p["context"]}
        elif "duration" in p:
            p = {"messageType": 1, "messageContent": p.get("accessUrl"), "messageName": p.get("contentType"),
                 "voiceDuration": p["duration"]}
        elif "fileUrl" in p:
            # the app's picture list and preview show messageContent: the batch's first address
            p = {"messageType": 3, "messageContent": (p.get("accessUrl") or "").split(",")[0],
                 "photos": p.get("accessUrl"), "photosParams": p["fileUrl"]}
    mt = int(p.get("messageType") or 2)
    content = p.get("messageContent") or ""
    photos = p.get("photos") or ""
    if not content and not photos:
        raise Fail(1, "内容不能为空")
    m = {"id": S().next_id("record"), "messageType": mt, "messageName": p.get("messageName") or "",
         "messageContent": content, "voiceDuration": int(p.get("voiceDuration") or 0), "photos": photos,
         "photosParams": p.get("photosParams") or "", "createTime": fmt_time(),
         "status": 1}  # review state (0 under review, 1 passed, 2 not passed): this server passes what it keeps
    ctx.user.setdefault("quickMsgs", []).append(m)
    S().touch()
    return m


def find_quick(ctx):
    qid = ctx.i("id")
    m = next((m for m in ctx.user.get("quickMsgs", []) if m["id"] == qid), None)
    if m is None:
        raise Fail(1, "消息不存在")
    return m


@route("api", 57)
def quick_delete(ctx):
    m = find_quick(ctx)
    ctx.user["quickMsgs"].remove(m)
    S().touch()
    return None


@route("api", 58)
def quick_rename(ctx):
    find_quick(ctx)["messageName"] = ctx.s("messageName")
    S().touch()
    return None


@route("chat", 106)
def no_reply(ctx):
    """Of the users given, those who wrote to me and got no answer yet."""
    me = str(ctx.user["userId"])
    ids = [str(i) for i in (ctx.f("userIdList") or [])]
    last_in, last_out = {}, {}
    for m in S()["messages"]:
        if m["groupID"]:
            continue
        if m["to"] == me:
            last_in[m["sender"]] = m["seq"]
        elif m["sender"] == me:
            last_out[m["to"]] = m["seq"]
    return {"userIdList": [i for i in ids if i in last_in and last_out.get(i, 0) < last_in[i]]}


@route("chat", 107)
def online_users(ctx):
    """Of the users given (the peers of the conversation list), those online now."""
    ids = [str(i) for i in (ctx.f("userIdList") or [])]
    return {"userIdList": [i for i in ids if user(i) and core.is_online(user(i))]}


# ---------------------------------------------------------------- emoticons

@route("chat", 103)
def emoji_search(ctx):
    # GifEmojiSearchDialog sends {keyword, row}; ChatRepository.queryEmoticonList the keyword as userId, with pageSize
    kw = ctx.s("keyword") or ctx.s("userId")
    hot = ctx.i("isHot")
    es = [e for e in S()["emoticons"] if (not kw or kw in e.get("keyword", "")) and (not hot or e.get("hot"))]
    return {"emoticons": es[:ctx.i("row") or ctx.i("pageSize") or 50]}


@route("chat", 117)
def fav_add(ctx):
    # ChatRepository.addLikeEmoticon sends the md5 as fileUrl and the gif as uploadFileName
    url = ctx.s("gif") or ctx.s("uploadFileName") or ctx.s("fileUrl")
    md5 = ctx.s("md5") or (ctx.s("fileUrl") if ctx.s("uploadFileName") else "")
    if not url:
        raise Fail(1, "表情不存在")
    favs = ctx.user.setdefault("favEmoticons", [])
    if any(f["gif"] == url for f in favs):
        raise Fail(1, "已经添加过了")
    f = {"id": S().next_id("record"), "gif": url, "url": url, "md5": md5,
         "w": ctx.i("w"), "h": ctx.i("h")}
    favs.insert(0, f)
    S().touch()
    return dict(f, emoticon=f)


def _ids(ctx, *names):
    for n in names:
        v = ctx.f(n)
        if v:
            return [int(x) for x in str(v).split(",") if x.strip()]
    return []


@route("chat", 118)
def fav_delete(ctx):
    ids = _ids(ctx, "favoriteIds", "ids")
    ctx.user["favEmoticons"] = [f for f in ctx.user.get("favEmoticons", []) if f["id"] not in ids]
    S().touch()
    return None


@route("chat", 120)
def fav_list(ctx):
    favs = ctx.user.get("favEmoticons", [])
    size = ctx.i("pageSize", 200) or 200
    return {"list": favs[:size], "emoticons": favs[:size], "total": len(favs)}


@route("chat", 122)
def fav_order(ctx):
    ids = _ids(ctx, "ids")
    favs = {f["id"]: f for f in ctx.user.get("favEmoticons", [])}
    ordered = [favs.pop(i) for i in ids if i in favs]
    ctx.user["favEmoticons"] = ordered + list(favs.values())
    S().touch()
    return None


@route("chat", 121)
def fav_front(ctx):
    """Pins a favourite first: {favoriteId} (the favourites panel's 移到最前)."""
    fid = ctx.i("favoriteId")
    favs = ctx.user.setdefault("favEmoticons", [])
    f = next((f for f in favs if f["id"] == fid), None)
    if f is None:
        raise Fail(1, "表情不存在")
    favs.remove(f)
    favs.insert(0, f)
    S().touch()
    return None


# ---------------------------------------------------------------- gifts and backpack

# the send counts the panels offer: id → name
GIFT_COUNTS = {"1": "一心一意", "10": "十全十美", "66": "六六大顺", "520": "我爱你"}


def gift_by_id(gid):
    g = next((g for g in S()["gifts"] if str(g["id"]) == str(gid)), None)
    if g is None:
        raise Fail(1, "礼物不存在")
    return g


@route("chat", 1, 113)
@route("voice", 6, 106)
@route("live", 55)
def gift_list(ctx):
    me = ctx.user
    gt = ctx.i("giftType")
    if ctx.svc == "voice":
        gifts = [g for g in S()["gifts"] if g["giftType"] in (1, 14)]
    elif ctx.s("sceneGiftType") == "livePrivilege":
        gifts = [g for g in S()["gifts"] if g["vipOnly"]]
    elif gt == 2:
        gifts = [dict(gift_by_id(k["giftId"]), enableNum=k["enableNum"], knapsackId=k["id"])
                 for k in me.get("knapsack", []) if k.get("giftId") and k["enableNum"] > 0]
    else:
        gifts = [g for g in S()["gifts"] if g["giftType"] == 1]
    to = ctx.f("toUserId")
    # in a live, a viewer not yet in the anchor's fan club sees each gift's banner offer joining it
    anchor = user(ctx.f("anchorId"))
    if anchor is not None and anchor is not me and str(me["userId"]) not in anchor.get("fanClub", {}).get("members", {}):
        gifts = [dict(g, bannerUrl="{base}/files/catalog/fans_club_banner.png", bannerRedirectUrl="live_join_fans_group")
                 for g in gifts]
    # GiftListBean reads the name as title and offers the counts named in giftNumberIdList
    return {"giftList": [dict(g, title=g["name"], giftFunction=g.get("giftFunction", ""),
                              disable=bool(g["vipOnly"]) and not core.is_vip(me),
                              giftNumberIdList=list(GIFT_COUNTS)) for g in gifts],
            "diamond": me["diamond"], "closeRate": 1,
            "closeNum": core.close_num(me["userId"], to) if user(to) else 0,
            "giftNumberMap": {k: {"number": k, "name": v} for k, v in GIFT_COUNTS.items()}}


def knap_view(k):
    g = next((g for g in S()["gifts"] if g["id"] == k.get("giftId")), {})
    # the app tells items by type name: "gift" can be sent, "prop" (call coupons) only used
    ok = k["enableNum"] > 0 and (not k.get("expire") or k["expire"] > now())
    return dict(k, type="gift" if k["type"] == 1 else "prop", enable=ok, isEnable=ok,
                expireTimeStr=fmt_time(k["expire"]) if k.get("expire") else "永久",
                staticImgUrl=g.get("staticImgUrl", k.get("staticImgUrl", "")),
                mainImgUrl=g.get("mainImgUrl", ""), effectImgUrl=g.get("effectImgUrl", ""),
                md5Key=g.get("md5Key", ""), specialEffects=g.get("specialEffects", 0))


def give_item(u, name, typ, num, value=0, gift_id=None, days=None, remark=""):
    """Adds num of an item to u's backpack (typ 1 gift, 2 call coupon, 3 video coupon)."""
    for k in u.setdefault("knapsack", []):
        if k["type"] == typ and k.get("giftId") == gift_id and k["name"] == name:
            k["enableNum"] += num
            S().touch()
            return k
    k = {"id": S().next_id("knapsack"), "type": typ, "name": name, "enableNum": num, "value": value,
         "giftId": gift_id, "createTime": fmt_time(), "remark": remark, "useMode": 1,
         "expire": now() + days * 86400 if days else 0}
    u["knapsack"].append(k)
    S().touch()
    return k


@route("api", 89)
def backpack(ctx):
    me = ctx.user
    ks = [knap_view(k) for k in me.get("knapsack", []) if k["enableNum"] > 0]
    return {"knapsack": {"diamond": str(me["diamond"]), "userKnapsackList": ks}, "closeRate": 1,
            "giftNumberMap": {k: {"number": k, "name": v} for k, v in GIFT_COUNTS.items()}}


def send_gift(me, t, gid, num, knapsack_id=None, scene="chat", group=None):
    """Charges the sender (or takes the backpack item), credits the receiver's income and the
    pair's intimacy, and delivers the gift message. Returns (gift, cost, closeNum)."""
    blocked(me, t)
    g = gift_by_id(gid)
    num = max(1, int(num or 1))
    if g["vipOnly"] and not core.is_vip(me):
        raise Fail(16, "该礼物仅限VIP赠送")
    cost = g["diamond"] * num
    if knapsack_id:
        k = next((k for k in me.get("knapsack", []) if str(k["id"]) == str(knapsack_id)), None)
        if k is None or k["enableNum"] < num or k.get("giftId") != g["id"]:
            raise Fail(1, "背包礼物数量不足")
        k["enableNum"] -= num
    else:
        core.charge(me, cost, "gift", t["userId"], g["name"])
    shown = g
    if g["giftRewardType"] == 2:  # blind box: the receiver gets a gift drawn from the catalogue
        shown = random.choice([x for x in S()["gifts"] if x["giftType"] == 1 and x["giftRewardType"] == 1])
    core.credit(t, shown["diamond"] * num, 2, "gift", me["userId"], shown["name"])
    rec = t.setdefault("giftsReceived", {})
    rec[str(shown["id"])] = rec.get(str(shown["id"]), 0) + num
    close = core.add_close(me["userId"], t["userId"], cost / 10.0)
    done(me, "gift")
    if group:  # family / party chat row: content holds the FamilyGiftModel
        data = {"customType": 276, "id": str(shown["id"]), "scene": scene,
                "content": json.dumps({"imageUrl": shown["staticImgUrl"], "giftName": shown["name"],
                                       "giftId": str(shown["id"]), "giftNum": num, "md5Key": shown["md5Key"],
                                       "animationUrl": shown["effectImgUrl"], "giftDiamond": shown["diamond"],
                                       "giftType": str(shown["giftType"]),
                                       "extInfo": {"userId": str(me["userId"]), "toUserId": str(t["userId"]),
                                                   "toUserNickName": t.get("nickName", ""),
                                                   "toUserHeadImg": t.get("headImgUrl", "")}}, ensure_ascii=False)}
    else:  # 1-to-1 chat row: the GiftBean fields at the top level
        data = {"customType": 144, "content": "送出%s x%d" % (shown["name"], num), "describe": "gift",
                "id": str(shown["id"]), "giftId": str(shown["id"]), "desc": shown["name"], "giftNumber": num,
                "giftIconPath": shown["staticImgUrl"], "giftGifPath": shown["effectImgUrl"],
                "md5Key": shown["md5Key"], "toUserId": t["userId"], "scene": scene,
                "extraJson": {"closeNum": close, "diamond": str(cost)}}
    m = im.deliver(me["userId"], to=None if group else t["userId"], group=group, elem_type=2, desc="gift", data=data,
                   cloud={"gift": dict(shown, giftNumber=num), "closeNum": str(close),
                          "fromGender": me.get("gender", 0), "toGender": t.get("gender", 0)})
    # the sender's open chat or family chat shows it too (a room plays its own gift on the answer)
    m["echo"] = scene != "party"
    S().touch()
    return shown, cost, close


@route("im", 97)
def gift_in_chat(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    gift = gift_by_id(ctx.f("giftId"))
    shown, cost, close = send_gift(me, t, gift["id"], ctx.i("giftNumber", 1), ctx.f("knapsackId"))
    return {"giftRewardType": gift["giftRewardType"], "gift": shown, "allCloseNum": close, "diamond": me["diamond"]}


# crystal-drill privilege: coins spent on gifts climb 7 levels; price = coins to reach the level,
# retainExp = coins a month that keep the top level
DRILL_PRICES = [100, 500, 2000, 5000, 10000, 30000, 60000]


@route("api", 196)
def crystal_privilege(ctx):
    """The gift panel's drill strip (DrillDataResponse): level from the coins the caller spent on
    gifts, progress, the discount rate (singleExp) and the level cards."""
    me = ctx.user
    spent = -sum(e["amount"] for e in S()["ledger"]
                 if e["userId"] == me["userId"] and e["type"] == 1 and e["source"] == "gift")
    level = sum(1 for p in DRILL_PRICES if spent >= p)
    return {"privilegeRecord": {"level": level, "state": 1 if level else 0, "expInt": spent, "singleExp": 1.0},
            "privilegeCardList": [{"price": p, "retainExp": p // 2} for p in DRILL_PRICES]}


@route("im", 198)
def affinity_list(ctx):
    """My affinity relations (type 1: the ones built through an accepted invitation, im 201/199,
    with relationId and subType) or playmates (type 2: the people I exchanged gifts with and have
    no relation with), closest first."""
    me = ctx.user
    rows = []
    if ctx.i("type", 1) == 1:
        for r in relations().values():
            ids = (str(r["fromUserId"]), str(r["toUserId"]))
            if str(me["userId"]) not in ids:
                continue
            t = user(ids[1] if ids[0] == str(me["userId"]) else ids[0])
            if t:
                rows.append({"userId": str(t["userId"]), "nickName": t.get("nickName", ""),
                             "headImgUrl": t.get("headImgUrl", ""),
                             "closeNum": core.close_num(me["userId"], t["userId"]),
                             "relationId": r["id"], "subType": r["subType"]})
    else:
        for k, close in S()["closeNum"].items():
            a, b = k.split("_")
            if str(me["userId"]) not in (a, b) or close <= 0 or pair_relation(a, b):
                continue
            t = user(b if a == str(me["userId"]) else a)
            if t:
                rows.append({"userId": str(t["userId"]), "nickName": t.get("nickName", ""),
                             "headImgUrl": t.get("headImgUrl", ""), "closeNum": close})
    rows.sort(key=lambda r: -r["closeNum"])
    return {"list": rows}


@route("im", 199)
def affinity_answer(ctx):
    """The receiver answers an affinity invitation (AffinityRelationRecord in affinityInvites by
    id): operation 2 accepts (state 1), 1 refuses (state 2, the sender gets the keepsake's coins
    back); one past its inviteExpireTime (ms) has expired (state 3)."""
    inv = S().s.setdefault("affinityInvites", {}).get(ctx.s("id"))
    if inv is None:
        raise Fail(1, "邀请不存在")
    if str(inv["toUserId"]) != str(ctx.user["userId"]):
        raise Fail(1, "这不是给你的邀请")
    if inv["state"] != 0:
        raise Fail(1, "邀请已处理")
    sender = user(inv["fromUserId"])
    if inv["inviteExpireTime"] < now() * 1000:
        inv["state"] = 3
    else:
        inv["state"] = 1 if ctx.i("operation") == 2 else 2
    if inv["state"] != 1 and sender:
        core.credit(sender, inv["giftDiamond"], 1, "affinity", ctx.user["userId"])
    if inv["state"] == 1:
        bind_relation(inv)
    if sender:  # the sender's chat gets the answered record (AffinityUtils shows its result)
        im.deliver(ctx.user["userId"], to=sender["userId"], desc="affinity",
                   data={"customType": 578, "content": inv["content"], "describe": "affinity"},
                   cloud={"irRecord": inv})
    S().touch()
    if inv["state"] == 3:
        raise Fail(1, "邀请已过期")
    return None


# ---------------------------------------------------------------- affinity relations
# affinityRelations: id -> {id, fromUserId, toUserId, subType (1-7), level, relationValue,
# createTime, records [{content, createTime}], rewardClaims {userId: date}}; one relation a pair.

AFFINITY_TEXTS = ["知己", "CP", "兄弟", "闺蜜", "恋人", "师徒", "死党"]
AFFINITY_EXCLUSIVE = (2, 5)  # CP and lovers: one at a time for each user
AFFINITY_LEVEL_VALUE = 100   # guarding value a level needs: level n -> n * this
AFFINITY_TASK_DIAMOND = 10   # coins of the daily reward
AFFINITY_TASK_GIFT = (1, 3)  # (gift id, days) put in the backpack by the daily reward
AFFINITY_TASK_VALUE = 10     # guarding value the daily reward adds


def relations():
    return S().s.setdefault("affinityRelations", {})


def pair_relation(a, b):
    ids = {str(a), str(b)}
    return next((r for r in relations().values()
                 if {str(r["fromUserId"]), str(r["toUserId"])} == ids), None)


def my_relation(ctx):
    r = relations().get(ctx.s("id"))
    if r is None or str(ctx.user["userId"]) not in (str(r["fromUserId"]), str(r["toUserId"])):
        raise Fail(1, "关系不存在")
    return r


def remember(r, content):
    r.setdefault("records", []).append({"content": content, "createTime": fmt_time()})


def bind_relation(inv):
    """An accepted invitation: the pair's relation takes its subType (made at level 1 if new)."""
    name = AFFINITY_TEXTS[inv["subType"] - 1]
    r = pair_relation(inv["fromUserId"], inv["toUserId"])
    if r is None:
        rid = S().next_id("affinityRelation")
        r = {"id": rid, "fromUserId": inv["fromUserId"], "toUserId": inv["toUserId"], "subType": inv["subType"],
             "level": 1, "relationValue": 0, "createTime": fmt_time(), "records": [], "rewardClaims": {}}
        relations()[str(rid)] = r
        remember(r, "结为%s" % name)
    else:
        r["subType"] = inv["subType"]
        remember(r, "升级为%s" % name)
    S().touch()
    return r


def disabled_relations(a, b):
    """subTypes a can't offer b: the one the pair holds, those of the pair's pending invitations,
    and CP / lovers when either of them already has one."""
    out = set()
    r = pair_relation(a, b)
    if r:
        out.add(r["subType"])
    ids = {str(a), str(b)}
    for inv in S().s.setdefault("affinityInvites", {}).values():
        if inv["state"] == 0 and {str(inv["fromUserId"]), str(inv["toUserId"])} == ids \
                and inv["inviteExpireTime"] >= core.now_ms():
            out.add(inv["subType"])
    for x in relations().values():
        if x["subType"] in AFFINITY_EXCLUSIVE and ids & {str(x["fromUserId"]), str(x["toUserId"])}:
            out.add(x["subType"])
    return sorted(out)


def keepsakes():
    """The gifts an invitation can carry (normal gifts, cheapest first), levelled 1, 2, ..."""
    gifts = sorted((g for g in S()["gifts"] if g["giftType"] == 1 and g["giftRewardType"] == 1),
                   key=lambda g: g["diamond"])
    return [dict(g, title=g["name"], level=str(i + 1)) for i, g in enumerate(gifts)]


@route("im", 200)
def affinity_build(ctx):
    """What the build-relation dialog offers toward toUserId."""
    me = ctx.user
    t = core.must_user(ctx.f("toUserId"))
    return {"giftList": keepsakes(), "userBase": card(me), "disableInviteList": disabled_relations(me["userId"], t["userId"])}


@route("im", 201)
def affinity_invite(ctx):
    """Invites toUserId into relation subType with a keepsake: its coins are taken now (given back
    if refused or expired, im 199); the invitation (AffinityRelationRecord) reaches the receiver's
    chat as custom type 578 and expires after a day."""
    me = ctx.user
    t = core.must_user(ctx.f("toUserId"))
    if t is me:
        raise Fail(1, "不能和自己结成关系")
    sub = ctx.i("subType")
    if not 1 <= sub <= len(AFFINITY_TEXTS) or sub in disabled_relations(me["userId"], t["userId"]):
        raise Fail(1, "不能发起该关系")
    g = next((g for g in keepsakes() if str(g["id"]) == ctx.s("giftId")), None)
    if g is None:
        raise Fail(1, "信物不存在")
    core.charge(me, g["diamond"], "affinity", t["userId"], g["name"])
    rid = S().next_id("affinityInvite")
    inv = {"id": rid, "fromUserId": me["userId"], "fromUserNickName": me.get("nickName", ""),
           "fromUserHeadImgUrl": me.get("headImgUrl", ""), "toUserId": t["userId"],
           "toUserNickName": t.get("nickName", ""), "toUserHeadImgUrl": t.get("headImgUrl", ""),
           "subType": sub, "giftStaticImgUrl": g["staticImgUrl"], "giftTitle": g["name"],
           "giftDiamond": g["diamond"], "inviteExpireTime": core.now_ms() + 86400 * 1000,
           "expireDuration": 86400, "state": 0, "content": "想和你结为%s" % AFFINITY_TEXTS[sub - 1],
           "effectUrl": g["effectImgUrl"], "md5Key": g["md5Key"], "relationId": ctx.i("relationId")}
    S().s.setdefault("affinityInvites", {})[str(rid)] = inv
    im.deliver(me["userId"], to=t["userId"], desc="affinity",
               data={"customType": 578, "content": inv["content"], "describe": "affinity"},
               cloud={"irRecord": inv})
    S().touch()
    return inv


@route("im", 202)
def affinity_operation(ctx):
    """Operation 1 relieves the relation."""
    r = my_relation(ctx)
    if ctx.i("operation") != 1:
        raise Fail(1, "不支持的操作")
    del relations()[str(r["id"])]
    S().touch()
    return None


def affinity_tasks(r):
    """Today's tasks of the pair and who of the two has done each."""
    a, b = str(r["fromUserId"]), str(r["toUserId"])
    today = core.fmt_date()
    chatted = {m["sender"] for m in S()["messages"]
               if m["elemType"] == 1 and {m["sender"], m["to"]} == {a, b} and core.fmt_date(m["timestamp"]) == today}
    gave = {str(e["userId"]) for e in S()["ledger"]
            if e["source"] == "gift" and e["type"] == 1 and {str(e["userId"]), str(e["sourceUserId"])} == {a, b}
            and core.fmt_date(e["time"]) == today}
    return [{"taskName": "聊天互动", "taskDesc": "今天给对方发一条消息", "finishUserIds": [int(x) for x in sorted(chatted)]},
            {"taskName": "赠送礼物", "taskDesc": "今天送对方一份礼物", "finishUserIds": [int(x) for x in sorted(gave)]}]


def affinity_reward_status(r, me, tasks):
    if r.get("rewardClaims", {}).get(str(me["userId"])) == core.fmt_date():
        return 2
    return 1 if all(len(t["finishUserIds"]) == 2 for t in tasks) else 0


@route("im", 203)
def affinity_space(ctx):
    """A relation's space: operation 1 answers AffinitySpaceResponse, 2 claims today's rewards
    once both have done every task (coins, a backpack gift for some days, guarding value, which
    lifts the level at level * AFFINITY_LEVEL_VALUE)."""
    me = ctx.user
    r = my_relation(ctx)
    tasks = affinity_tasks(r)
    status = affinity_reward_status(r, me, tasks)
    gift = gift_by_id(AFFINITY_TASK_GIFT[0])
    if ctx.i("operation") == 2:
        if status != 1:
            raise Fail(1, "今日已领取" if status == 2 else "任务未完成")
        core.credit(me, AFFINITY_TASK_DIAMOND, 1, "affinity", r["toUserId"] if str(r["fromUserId"]) == str(me["userId"]) else r["fromUserId"])
        give_item(me, gift["name"], 1, 1, gift["diamond"], gift["id"], days=AFFINITY_TASK_GIFT[1], remark="亲密任务")
        r.setdefault("rewardClaims", {})[str(me["userId"])] = core.fmt_date()
        r["relationValue"] += AFFINITY_TASK_VALUE
        if r["relationValue"] >= r["level"] * AFFINITY_LEVEL_VALUE:
            r["level"] += 1
        remember(r, "%s完成今日任务，领取奖励" % me.get("nickName", ""))
        S().touch()
        return None
    return {"relationRecord": {"id": r["id"], "subType": r["subType"], "level": r["level"],
                               "relationValue": r["relationValue"], "nextLevelValue": r["level"] * AFFINITY_LEVEL_VALUE},
            "taskRewardList": [{"imgUrl": "", "title": "钻石", "diamond": AFFINITY_TASK_DIAMOND, "duration": 0},
                               {"imgUrl": gift["staticImgUrl"], "title": gift["name"], "diamond": 0,
                                "duration": AFFINITY_TASK_GIFT[1]}],
            "rewardStatus": status, "taskList": tasks}


@route("im", 204)
def affinity_memory(ctx):
    """A relation's memory record, newest first."""
    r = my_relation(ctx)
    return {"list": list(reversed(r.get("records", [])))}


@route("im", 4, 74)
def gift_over_im(ctx):
    """Gift panel send (im 4: from the gift list; im 74: giftId names the sender's backpack item).
    Answers SendGiftResponse: the pair's new intimacy and the effect to play."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    gid, kid = ctx.f("giftId"), None
    if str(ctx.rid) == "74":
        k = next((k for k in me.get("knapsack", []) if str(k["id"]) == str(gid)), None)
        if k is None or not k.get("giftId"):
            raise Fail(1, "背包礼物不存在")
        gid, kid = k["giftId"], k["id"]
    moment = find_moment(ctx) if ctx.f("momentId") else None
    shown, cost, close = send_gift(me, t, gid, ctx.i("giftNumber", 1), kid,
                                   "moment" if moment else "chat")
    if moment:
        # the moment counts its gifts, and who gave how many (api 301's giftList)
        moment["giftCnt"] = moment.get("giftCnt", 0) + ctx.i("giftNumber", 1)
        givers = moment.setdefault("gifts", {})
        givers[str(me["userId"])] = givers.get(str(me["userId"]), 0) + ctx.i("giftNumber", 1)
    return {"allCloseNum": str(close), "effectImgUrl": shown.get("effectImgUrl", ""),
            "md5Key": shown.get("md5Key", ""), "diamond": me["diamond"]}


@route("im", 73)
def gift_in_family(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    if ctx.f("giftNumber") is None:
        # the chat gift panel's 求礼物: asks t for the gift (the row offers t to send it)
        blocked(me, t)
        g = gift_by_id(ctx.f("giftId"))
        im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="ask_gift",
                   data={"customType": 149, "id": str(g["id"]), "content": "送我一个%s吧~" % g["name"],
                         "describe": g["name"], "url": g["staticImgUrl"], "extraJson": {"diamond": str(g["diamond"])}})
        return None
    fam = S()["families"].get(str(me.get("familyId")))
    send_gift(me, t, ctx.f("giftId"), ctx.i("giftNumber", 1), ctx.f("knapsackId"), "family",
              group=fam["groupId"] if fam else None)
    return {"diamond": me["diamond"]}


GIFT_SOURCES = {1: "礼物面板赠送", 2: "背包获得", 14: "派对礼物"}


@route("api", 310)
def gift_wall_detail(ctx):
    """The gift-wall card of one gift (a gift message's card in chat): picture, name, price, where
    it comes from and its effect."""
    g = gift_by_id(ctx.f("giftId"))
    source = GIFT_SOURCES.get(g["giftType"], "礼物面板赠送") + ("（VIP专属）" if g["vipOnly"] else "")
    return {"giftWallDetail": {"giftId": g["id"], "staticImgUrl": g["staticImgUrl"], "title": g["name"],
                               "diamond": g["diamond"], "source": source, "effectUrl": g["effectImgUrl"],
                               "md5Key": g["md5Key"]}}


# ---------------------------------------------------------------- calls

def call_price(typ):
    return S()["config"]["callPricePerMin"][str(int(typ or 0))]


@route("im", 93)
def call_before(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    blocked(me, t)
    typ = ctx.i("type")
    price = call_price(typ)
    coupons = sum(k["enableNum"] for k in me.get("knapsack", []) if k["type"] in (2, 3))
    return {"openCallDialog": me["diamond"] < price,
            "dialTip": "%d钻石/分钟" % price, "couponsTip": "你有%d张通话券" % coupons if coupons else "",
            "diamond": str(me["diamond"]), "callType": typ, "consumeUnit": "%d钻石/分钟" % price}


def call_room(a, b, typ):
    rid = str(S().next_id("record") + 100000)
    S()["calls"][rid] = {"roomId": rid, "caller": a["userId"], "callee": b["userId"], "type": typ,
                         "start": now(), "end": 0, "billed": False}
    S().touch()
    return rid


def room_keys(me, rid):
    sig = next((k for k, v in S()["sigs"].items() if v == me["userId"]), "")
    return {"roomId": rid, "sdkAppId": SDK_APP_ID, "sinVal": sig, "privateMapKey": core.new_token(16)}


@route("im", 10)
def dial(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    blocked(me, t)
    if t.get("privacy", {}).get("noDisturb"):
        raise Fail(15, "对方开启了勿扰模式")
    typ = ctx.i("type")
    k = None
    if ctx.f("knapsackId"):
        k = next((k for k in me.get("knapsack", []) if str(k["id"]) == str(ctx.f("knapsackId")) and k["enableNum"] > 0), None)
        if k is None:
            raise Fail(1, "通话券不可用")
    elif me["diamond"] < call_price(typ):
        raise Fail(9, "余额不足，请充值", {"requiredDiamond": call_price(typ) - me["diamond"]})
    rid = call_room(me, t, typ)
    if k:
        k["enableNum"] -= 1
        S()["calls"][rid]["coupon"] = True
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="call",
               data={"customType": typ, "content": "邀请你%s通话" % ("视频" if typ else "语音"),
                     "id": rid, "roomId": rid, "callType": typ, "action": "invite", "stealth": ctx.i("stealth"),
                     # the in-app banner's MessageCustom: call_type 1 voice, 2 video
                     "data": json.dumps({"businessID": "av_call", "room_id": rid, "call_type": typ + 1})})
    return room_keys(me, rid)


def call_of(me, t, rid=None):
    """The call between me and t: the one of roomId, else the latest that has not ended."""
    c = S()["calls"].get(str(rid)) if rid else None
    if c is None or {c["caller"], c["callee"]} != {me["userId"], t["userId"]}:
        open_calls = [c for c in S()["calls"].values()
                      if not c["end"] and {c["caller"], c["callee"]} == {me["userId"], t["userId"]}]
        c = open_calls[-1] if open_calls else None
    return c


@route("im", 11)
def call_details(ctx):
    """The call screen's card of the other side and the price: sendIM{toUserId, isCaller, roomId}.
    The caller pays (isPayUser), the callee sees what the caller pays."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    c = call_of(me, t, ctx.f("roomId"))
    typ = c["type"] if c else ctx.i("type")
    payer = me if (c["caller"] == me["userId"] if c else ctx.i("isCaller")) else t
    coupons = sum(k["enableNum"] for k in payer.get("knapsack", []) if k["type"] in (2, 3))
    return {"targetUserBase": card(t, me), "isPayUser": payer is me, "videoCouponNum": coupons,
            "diamond": str(call_price(typ)), "source": 1, "videoTime": 1 if c and c.get("coupon") else 0,
            "albumList": [{"resourceUrl": p["imageUrl"]} for p in t.get("album", [])],
            "riskTip": "请文明通话，涉及色情、诈骗等违规行为将被封号"}


@route("im", 13)
def answer(ctx):
    """The callee answers: the caller must still afford the first minute (code 9); starts the
    billed time and gives the callee the room keys."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    c = call_of(me, t, ctx.f("roomId"))
    if c is None or c["callee"] != me["userId"]:
        raise Fail(1, "通话已结束")
    caller = user(c["caller"])
    if not c.get("coupon") and caller["diamond"] < call_price(c["type"]):
        raise Fail(9, "对方余额不足")
    c["answered"] = now()
    S().touch()
    return room_keys(me, c["roomId"])


@route("im", 14)
def call_balance(ctx):
    """A connected call's payer: how many more minutes the caller's coins pay for (minutes begun
    since the answer are counted as spent)."""
    me = ctx.user
    c = S()["calls"].get(ctx.s("roomId"))
    if c is None:
        raise Fail(1, "通话不存在")
    if c["caller"] != me["userId"] or c["end"] or not c.get("answered"):
        return {"isPayUser": False, "remainMinutes": 0}
    price = call_price(c["type"])
    used = int(math.ceil((now() - c["answered"]) / 60.0)) - (1 if c.get("coupon") else 0)
    return {"isPayUser": True, "remainMinutes": (me["diamond"] // price if price else 999) - max(0, used)}


@route("im", 72)
def room_id(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    open_calls = [c for c in S()["calls"].values() if not c["end"] and {c["caller"], c["callee"]} == {me["userId"], t["userId"]}]
    rid = open_calls[-1]["roomId"] if open_calls else call_room(me, t, ctx.i("roomId"))
    return room_keys(me, rid)


@route("im", 70)
def hang_up(ctx):
    me = ctx.user
    c = S()["calls"].get(ctx.s("roomId"))
    if c is None:
        raise Fail(1, "通话不存在")
    if not c["end"]:
        c["end"] = now()
        c["endType"] = ctx.i("endType")
        if c.get("answered"):
            bill(c, c["end"] - c["answered"])
        other = c["callee"] if me["userId"] == c["caller"] else c["caller"]
        a, b = user(c["caller"]) or {}, user(c["callee"]) or {}
        im.deliver(me["userId"], to=other, elem_type=2, desc="call",
                   data={"customType": 146, "content": "通话已结束", "describe": "%s通话" % ("视频" if c["type"] else "语音"),
                         "id": c["roomId"], "roomId": c["roomId"], "callType": c["type"], "action": "end",
                         "endType": c["endType"],
                         "expand": json.dumps({"fromHeadImgUrl": a.get("headImgUrl", ""), "toHeadImgUrl": b.get("headImgUrl", "")})})
        S().touch()
    return None


@route("im", 12)
def call_report(ctx):
    """Call duration (realTime, seconds) when either side hangs up: ends the call, bills per started minute once."""
    c = S()["calls"].get(ctx.s("roomId"))
    if c is None:
        raise Fail(1, "通话不存在")
    secs = ctx.i("realTime")
    c["end"] = c["end"] or now()
    bill(c, secs)
    return {"duration": c.get("duration", secs), "cost": c.get("cost", 0)}


def bill(c, secs):
    """Charges the caller per started minute of the call (once), the first one free with a coupon."""
    if not c["billed"] and secs > 0:
        caller, callee = user(c["caller"]), user(c["callee"])
        mins = int(math.ceil(secs / 60.0)) - (1 if c.get("coupon") else 0)
        cost = min(caller["diamond"], max(0, mins) * call_price(c["type"]))
        core.charge(caller, cost, "call", callee["userId"])
        core.credit(callee, cost, 2, "call", caller["userId"])
        core.add_close(caller["userId"], callee["userId"], cost / 10.0)
        c["billed"], c["duration"], c["cost"] = True, secs, cost
        S().touch()


@route("api", 22)
def call_records(ctx):
    """Call records: requestParam{curPage} -> userRtcRecordPage{callRecordList}: the peer, roomType
    (0 voice, 1 video), callOrReceive (1 I called, 2 I was called), callDuration ("mm:ss", "0" when
    never answered)."""
    me = ctx.user
    cs = [c for c in S()["calls"].values() if me["userId"] in (c["caller"], c["callee"])
          and str(c["roomId"]) not in me.get("deletedCalls", [])][::-1]
    items, more = core.paged(cs, ctx.page("curPage", "page"), 20)
    out = []
    for c in items:
        peer = user(c["callee"] if c["caller"] == me["userId"] else c["caller"])
        v = card(peer, me)
        secs = (c["end"] or now()) - c["answered"] if c.get("answered") else 0
        out.append({"userId": str(peer["userId"]), "nickName": v["nickName"], "headImgUrl": v["headImgUrl"],
                    "roomId": str(c["roomId"]), "roomType": c["type"], "dialDate": fmt_time(c["start"]),
                    "callDuration": "%02d:%02d" % (secs // 60, secs % 60) if secs else "0",
                    "callOrReceive": 1 if c["caller"] == me["userId"] else 2, "isOnline": v["online"],
                    "isBlack": 1 if peer["userId"] in me.get("blacklist", []) else 0,
                    "vipOffline": v["vipOffline"], "officialAccount": v["officialAccount"],
                    "isCloseFriend": 1 if core.close_num(me["userId"], peer["userId"]) > 0 else 0})
    return {"userRtcRecordPage": {"callRecordList": out}, "hasNextData": more}


@route("api", 23)
def call_record_delete(ctx):
    """requestParam{roomId} deletes one record; {all: 1} deletes all of the user's records."""
    me = ctx.user
    gone = me.setdefault("deletedCalls", [])
    if ctx.i("all", 0):
        gone.extend(str(c["roomId"]) for c in S()["calls"].values()
                    if me["userId"] in (c["caller"], c["callee"]) and str(c["roomId"]) not in gone)
    else:
        gone.append(ctx.s("roomId") or ctx.s("id"))
    S().touch()
    return None


# ---------------------------------------------------------------- guard / lovers

def active_guard(a, b):
    return next((g for g in S()["guards"] if g["expire"] > now() and g["userId"] == a and g["toUserId"] == b), None)


@route("im", 80)
def guard_offer(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    g = active_guard(me["userId"], t["userId"])
    return {"loversConfig": {str(c["type"]): c for c in S()["guardConfig"]}, "userHeadImg": me.get("headImgUrl", ""),
            "toUserHeadImg": t.get("headImgUrl", ""), "loversExpire": g is None,
            "loversExpireTime": fmt_time(g["expire"]) if g else "",
            "loversDay": (now() - g["start"]) // 86400 + 1 if g else 0,
            "closeNum": core.close_num(me["userId"], t["userId"])}


@route("im", 79)
def guard_task(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    g = active_guard(me["userId"], t["userId"]) or active_guard(t["userId"], me["userId"])
    day = core.fmt_date()
    clocks = g.get("clocks", {}) if g else {}
    return {"taskId": g["id"] if g else 0, "taskClockNum": 7, "currentClockNum": len(clocks),
            "userState": 1 if day in clocks.get(str(me["userId"]), []) else 0,
            "toUserState": 1 if day in clocks.get(str(t["userId"]), []) else 0,
            "rewardName": "守护徽章", "rewardImgUrl": "", "taskDsp": "双方每天互发消息打卡",
            "state": 1 if g else 0, "loversDay": (now() - g["start"]) // 86400 + 1 if g else 0,
            "closeNum": core.close_num(me["userId"], t["userId"]),
            "expireTime": fmt_time(g["expire"]) if g else ""}


@route("im", 75)
def guard_open(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    blocked(me, t)
    cfg = next((c for c in S()["guardConfig"] if c["type"] == ctx.i("type")), None)
    if cfg is None:
        raise Fail(1, "守护类型不存在")
    core.charge(me, cfg["diamond"], "guard", t["userId"])
    core.credit(t, cfg["quartz"], 2, "guard", me["userId"])
    g = active_guard(me["userId"], t["userId"])
    if g:
        g["expire"] += cfg["days"] * 86400
        g["diamond"] += cfg["diamond"]
    else:
        g = {"id": S().next_id("record"), "userId": me["userId"], "toUserId": t["userId"], "diamond": cfg["diamond"],
             "start": now(), "expire": now() + cfg["days"] * 86400, "clocks": {}}
        S()["guards"].append(g)
    core.add_close(me["userId"], t["userId"], cfg["diamond"] / 10.0)
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="guard",
               data={"customType": 579, "content": "开通了%d天守护" % cfg["days"], "describe": "guard",
                     "id": str(g["id"]), "extraJson": {"diamond": str(cfg["diamond"]),
                                                       "closeNum": core.close_num(me["userId"], t["userId"])}})
    S().touch()
    return {"expireTime": fmt_time(g["expire"])}


@route("im", 84)
def guard_invite(ctx):
    me = ctx.user
    t = user(ctx.f("userId"))  # the target; toUserId is the sender here
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="guardInvite",
               data={"customType": 0, "content": "邀请你守护TA", "describe": "guardInvite", "id": str(ctx.i("type"))})
    return None


# ---------------------------------------------------------------- family CP invites

CP_PENDING, CP_ACCEPTED, CP_REFUSED = 1, 2, 3


def cp_configs():
    """The gifts a CP invite can be sealed with: the normal gift list; quartz is what the
    invitee gets on accepting."""
    return [{"id": g["id"], "title": g["name"], "staticImgUrl": g["staticImgUrl"], "quartz": g["price"]}
            for g in S()["gifts"] if g["giftType"] == 1 and not g["vipOnly"]]


def cp_invite_of(ctx):
    inv = next((i for i in S()["cpInvites"] if str(i["id"]) == str(ctx.f("id"))), None)
    if inv is None:
        raise Fail(1, "邀请不存在")
    return inv


@route("chat", 7)
def cp_invite_detail(ctx):
    """CpInviteDetailsResponse of invite {id}: the two members, the record and the configs."""
    inv = cp_invite_of(ctx)
    return {"memberList": [card(user(inv["userId"]), ctx.user), card(user(inv["toUserId"]), ctx.user)],
            "relationRecord": {"id": inv["id"], "configId": inv["configId"], "state": inv["state"]},
            "configList": cp_configs()}


@route("chat", 8)
def cp_invite_action(ctx):
    """action 1: invite family member {toUserId} with gift {configId} (paid now); 2 refuse and
    3 accept invite {id} (the invitee only; a refusal gives the inviter the coins back)."""
    me = ctx.user
    action = ctx.i("action")
    if action == 1:
        t = user(ctx.f("toUserId"))
        if t is None or t is me:
            raise Fail(1001, "用户不存在")
        fam = S()["families"].get(str(me.get("familyId") or 0))
        if fam is None or str(t["userId"]) not in fam["members"]:
            raise Fail(1, "只能邀请同家族成员")
        if me.get("cpUserId") or t.get("cpUserId"):
            raise Fail(1, "已有CP")
        cfg = next((c for c in cp_configs() if c["id"] == ctx.i("configId")), None)
        if cfg is None:
            raise Fail(1, "礼物不存在")
        core.charge(me, cfg["quartz"], "cpInvite", t["userId"])
        inv = {"id": S().next_id("record"), "userId": me["userId"], "toUserId": t["userId"], "familyId": fam["id"],
               "configId": cfg["id"], "diamond": cfg["quartz"], "state": CP_PENDING, "time": now()}
        S()["cpInvites"].append(inv)
        im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="cpInvite",
                   data={"customType": 0, "content": "邀请你成为家族CP", "describe": "cpInvite", "id": str(inv["id"])})
        S().touch()
        return {"id": inv["id"]}
    if action not in (2, 3):
        raise Fail(1, "参数错误")
    inv = cp_invite_of(ctx)
    if inv["toUserId"] != me["userId"]:
        raise Fail(1, "不是发给你的邀请")
    if inv["state"] != CP_PENDING:
        raise Fail(1, "邀请已处理")
    inviter = user(inv["userId"])
    if action == 2:
        inv["state"] = CP_REFUSED
        core.credit(inviter, inv["diamond"], 1, "cpRefund", me["userId"])
        text = "拒绝了你的CP邀请"
    else:
        if me.get("cpUserId") or inviter.get("cpUserId"):
            raise Fail(1, "已有CP")
        inv["state"] = CP_ACCEPTED
        me["cpUserId"], inviter["cpUserId"] = inviter["userId"], me["userId"]
        core.credit(me, inv["diamond"], 2, "cpInvite", inviter["userId"])
        text = "接受了你的CP邀请"
    im.deliver(me["userId"], to=inviter["userId"], elem_type=2, desc="cpInvite",
               data={"customType": 0, "content": text, "describe": "cpInvite", "id": str(inv["id"])})
    S().touch()
    return None


@route("chat", 9)
def cp_nick_label(ctx):
    """My CP (cpUserId) and the name the family chat @-mentions them by (cpNickName)."""
    cp = user(ctx.user.get("cpUserId"))
    if cp is None:
        return {"cpUserId": "", "cpNickName": ""}
    return {"cpUserId": str(cp["userId"]), "cpNickName": cp.get("nickName", "")}


@route("im", 82)
def guard_list(ctx):
    me = ctx.user
    see_expired = ctx.i("seeNoExpire")
    out = []
    for g in S()["guards"][::-1]:
        if me["userId"] not in (g["userId"], g["toUserId"]) or (not see_expired and g["expire"] <= now()):
            continue
        peer = user(g["toUserId"] if g["userId"] == me["userId"] else g["userId"]) or {}
        out.append({"id": g["id"], "userId": peer.get("userId"), "nickName": peer.get("nickName", ""),
                    "headImgUrl": peer.get("headImgUrl", ""),
                    "loversDayDesc": "守护第%d天" % ((now() - g["start"]) // 86400 + 1),
                    "closeNumName": "亲密度%s" % core.close_num(g["userId"], g["toUserId"]),
                    "expired": g["expire"] <= now()})
    return {"list": out, "guardLovers": out}


@route("im", 76)
def memorial(ctx):
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    g = active_guard(me["userId"], t["userId"]) or active_guard(t["userId"], me["userId"])
    days = []
    if g:
        for n in (7, 30, 100, 365):
            at = g["start"] + (n - 1) * 86400
            days.append({"date": core.fmt_date(at), "value": n, "distance": max(0, (at - now()) // 86400),
                         "anniversary": "守护%d天" % n})
    return {"guardLoversAnniversary": days, "userHeadImg": me.get("headImgUrl", ""),
            "toUserHeadImg": t.get("headImgUrl", ""), "loversDay": (now() - g["start"]) // 86400 + 1 if g else 0,
            "loversDate": core.fmt_date(g["start"]) if g else ""}


# ---------------------------------------------------------------- lucky bags

@route("chat", 110)
def lucky_bag_list(ctx):
    return {"list": S().s.setdefault("luckyBagConfigs", [
        {"id": 1, "name": "小福袋", "price": 66, "prizes": [10, 30, 66, 100]},
        {"id": 2, "name": "大福袋", "price": 520, "prizes": [100, 300, 520, 1000]}])}


@route("chat", 111)
def lucky_bag_send(ctx):
    """Sends a lucky bag to a chat partner: sendIM{toUserId, bagId}; the sender pays its price."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    blocked(me, t)
    cfg = next((c for c in lucky_bag_list(ctx)["list"] if c["id"] == ctx.i("bagId")), None)
    if cfg is None:
        raise Fail(1, "福袋不存在")
    core.charge(me, cfg["price"], "luckyBag", t["userId"])
    trade = str(S().next_id("luckyBag"))  # a number: the chat's task bar reads bizId as a long
    S()["luckyBags"][trade] = {"tradeNo": trade, "fromUserId": me["userId"], "toUserId": t["userId"],
                               "bagId": cfg["id"], "name": cfg["name"], "prizes": cfg["prizes"], "drawn": None,
                               "time": now()}
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="luckyBag",
               data={"customType": 0, "content": cfg["name"], "describe": "luckyBag", "id": trade})
    S().touch()
    return {"tradeNo": trade}


def bag_view(b):
    return dict(b, fromUser=card(user(b["fromUserId"])), status=1 if b["drawn"] is not None else 0)


def find_bag(ctx):
    b = S()["luckyBags"].get(ctx.s("tradeNo") or ctx.s("bizId"))
    if b is None:
        raise Fail(1, "福袋不存在")
    return b


@route("im", 112)
def lucky_bag_detail(ctx):
    return bag_view(find_bag(ctx))


@route("api", 169)
def lucky_bag_draw(ctx):
    b = find_bag(ctx)
    if b["toUserId"] != ctx.user["userId"]:
        raise Fail(1, "这不是给你的福袋")
    if b["drawn"] is None:
        b["drawn"] = random.choice(b["prizes"])
        core.credit(ctx.user, b["drawn"], 1, "luckyBag", b["fromUserId"])
        S().touch()
    return bag_view(b)


@route("chat", 130)
def chat_free_bag(ctx):
    """The chat page's bottom task bar with toUserId: a button for each lucky bag that user sent me
    and I have not opened yet (bizId = its tradeNo)."""
    me, other = ctx.user["userId"], ctx.f("toUserId")
    bags = [b for b in S()["luckyBags"].values() if b["toUserId"] == me and b["drawn"] is None
            and (not other or str(b["fromUserId"]) == str(other))]
    return {"buttons": [{"taskId": b["tradeNo"], "taskName": b["name"], "taskDesc": "点击领取福袋",
                         "controlType": "lucky_bag_reward", "bizId": b["tradeNo"], "jumpType": 0,
                         "triggerTime": b["time"] * 1000, "expireTime": (b["time"] + 86400) * 1000}
                        for b in sorted(bags, key=lambda b: b["time"])]}


@route("im", 141)
def lucky_bag_claim(ctx):
    b = lucky_bag_draw(ctx)
    return {"id": b["bagId"], "name": b["name"], "amount": b["drawn"]}


@route("chat", 6002)
def love_letter_config(ctx):
    """The letter cards and templates, with the caller's coin balance (diamond)."""
    conf = S().s.setdefault("loveLetter", {
        "typeList": [{"id": 1, "giftId": 3, "title": "告白", "diamond": 52, "staticImgUrl": "{base}/files/catalog/letter_1.png",
                      "effectImgUrl": "", "textMaxLength": 60, "isDefault": True, "sortOrder": 1},
                     {"id": 2, "giftId": 4, "title": "想念", "diamond": 99, "staticImgUrl": "{base}/files/catalog/letter_2.png",
                      "effectImgUrl": "", "textMaxLength": 60, "isDefault": False, "sortOrder": 2}],
        "textTemplateListMap": {"1": [{"id": 1, "content": "遇见你是我最美的意外", "templateType": 1}],
                                "2": [{"id": 2, "content": "今天也很想你", "templateType": 2}]}})
    conf.pop("diamond", None)
    return dict(conf, diamond=ctx.user["diamond"])


@route("chat", 6003)
def love_letter_send(ctx):
    """Sends a love letter: sendIM{formUserId, toUserId, giftId (the card's gift), giftNumber, content}."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    blocked(me, t)
    cards = love_letter_config(ctx)["typeList"]
    c = next((c for c in cards if str(c["giftId"]) == str(ctx.f("giftId"))), None)
    if c is None:
        raise Fail(1, "情书类型不存在")
    content = ctx.s("content").strip()
    if not content:
        raise Fail(1, "请填写情书内容")
    num = max(1, ctx.i("giftNumber", ctx.i("giftCount", 1)))
    cost = c["diamond"] * num
    core.charge(me, cost, "gift", t["userId"], c["title"])
    core.credit(t, cost, 2, "gift", me["userId"], c["title"])
    close = core.add_close(me["userId"], t["userId"], cost / 10.0)
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="confessionLetter",
               data={"customType": 584, "content": content[:c["textMaxLength"]], "describe": me.get("nickName", ""),
                     "expand": json.dumps({"staticUrl": c["staticImgUrl"]}), "id": str(c["id"]),
                     "extraJson": {"closeNum": close, "diamond": str(cost)}})
    return {"allCloseNum": str(close), "staticImgUrl": c["staticImgUrl"], "effectImgUrl": c["effectImgUrl"],
            "requiredDiamond": 0, "md5Key": ""}


# ---------------------------------------------------------------- reply subsidy (women)

SUBSIDY = {"countLimit": 10, "msgLimit": 50, "rewardTiers": [{"min": 1, "max": 9, "reward": 2},
                                                             {"min": 10, "max": 29, "reward": 3},
                                                             {"min": 30, "max": 50, "reward": 5}]}


def subsidy_record(woman, man):
    """Today's messages that the man wrote to the woman (the custom ones, gifts, calls..., aside),
    and the tip for the next tier: {mgsCount, msgLimit}, rewardTips."""
    day0 = core.now() - core.now() % 86400
    count = sum(1 for m in S()["messages"] if not m["groupID"] and m["sender"] == man and m["to"] == woman
                and m["elemType"] != 2 and not m.get("online") and m["timestamp"] >= day0)
    tips = ["他再发%d句，每句得%d积分" % (t["min"] - count, t["reward"])
            for t in SUBSIDY["rewardTiers"] if t["min"] > count][:1]
    return {"mgsCount": count, "msgLimit": SUBSIDY["msgLimit"]}, tips


@route("chat", 128)
def reply_subsidy(ctx):
    """Today's subsidy of the caller (a woman) in her chat with one man: sendIM{formUserId, toUserId} or {userNo}."""
    me = str(ctx.user["userId"])
    man = str(ctx.f("toUserId") or ctx.f("userNo") or "")
    if S()["users"].get(man, {}).get("gender") != 1:
        return None  # no subsidy in a chat with a woman
    record, tips = subsidy_record(me, man)
    return {"subsidyConfig": json.dumps(SUBSIDY), "subsidyRecord": record, "rewardTips": tips}


# ---------------------------------------------------------------- chat messages (IM send)

MSG_PRICE = 10
_im_send = im.OPS["send"]


@im.op("send")
def send_chat_message(body):
    """The IM server's check before a one-to-one message goes out: blocked users can't write,
    and each message a user writes (not the custom ones: gifts, calls... are paid by their own
    calls) takes one of today's free messages, else MSG_PRICE coins (120006 when short)."""
    me_id = im.sig_user(body)
    to, gid = body.get("to"), body.get("groupID")
    me, t = user(me_id), user(to)
    if not gid and me is not None and t is not None and int(body.get("elemType") or 1) != 2:
        try:
            blocked(me, t)
            use_free_or_pay(me, MSG_PRICE, "sendMsg", t["userId"])
        except Fail as e:
            raise im.ImError(120006 if e.code == 9 else 120008, e.info)
    sent = _im_send(body)
    if (not gid and me is not None and t is not None and int(body.get("elemType") or 1) != 2
            and me.get("gender") == 1 and t.get("gender") == 2):
        # the system account's event 16: the woman's subsidy card counts the man's new message
        record, tips = subsidy_record(str(t["userId"]), str(me["userId"]))
        im.deliver("-10", to=t["userId"], elem_type=2, online=True,
                   data={"eventType": 16, "eventData": json.dumps(
                       {"msgCount": record["mgsCount"], "manUserId": int(me["userId"]), "rewardTips": tips})})
    return sent


# ---------------------------------------------------------------- chat screen

IMG_CLOSE_LIMIT = 5.2       # intimacy from which pictures / video can be sent in a chat
LOCATION_CLOSE_LIMIT = 10   # intimacy from which a location can be sent


@route("chat", 2)
def chat_detail(ctx):
    """The chat screen's detail of a one-to-one chat (ChatDetailResponse): the peer's card, the
    pair's intimacy and guard, likes, blacklist state and the intimacy limits of the media menus."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    lover = next((g for g in S()["guards"] if g["expire"] > now() and
                  {g["userId"], g["toUserId"]} == {me["userId"], t["userId"]}), None)
    c = card(t, me)
    close = core.close_num(me["userId"], t["userId"])
    texts = [m["messageContent"] for m in me.get("quickMsgs", []) if m["messageType"] == 2 and m["messageContent"]]
    biz = (S()["parties"].get(str(t.get("partyId"))) or {}).get("partyBiz")
    return {
        "toUserUB": c, "useBase": card(me),
        "pictures": c["userAlbum"], "myLike": c["myLike"],
        "isShowLike": not c["myLike"], "isLikeMy": me["userId"] in t.get("likes", []),
        "distance": c["distance"], "city": c["city"], "online": bool(c["online"]),
        "isBlack": 1 if t["userId"] in me.get("blacklist", []) else 0,
        "vipOffline": c["vipOffline"], "targetUserVipOffline": not core.is_vip(t),
        "lovers": bool(lover), "loversId": str(lover["id"]) if lover else "",
        "loversDay": (now() - lover["start"]) // 86400 + 1 if lover else 0,
        "closeNum": str(close), "closeNumLevel": int(close // 10),
        "haveQuickMsg": bool(me.get("quickMsgs")), "askGift": 1, "addFlag": 0,
        "menuConfigList": [], "riskTipList": [],
        # the input's words panel: this user's own quick text messages
        "contentTipsList": [{"title": "快捷语", "tips": texts}] if texts else [],
        "imgCloseNumLimit": IMG_CLOSE_LIMIT, "locationCloseNumLimit": LOCATION_CLOSE_LIMIT,
        # the peer's live (living) or voice party (voicing, with its partyId): one store, told apart by partyBiz
        "living": bool(t.get("partyId")) and biz == "live", "voicing": bool(t.get("partyId")) and biz != "live",
        "partyId": t.get("partyId", 0), "stealth": t["userId"] in me.get("stealthTo", []),
    }


@route("chat", 5)
def chat_stealth(ctx):
    """Appear offline to one user (stealth 1) or not (0); VIPs only (code 16)."""
    me = ctx.user
    t = user(ctx.f("targetUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    if not core.is_vip(me):
        raise Fail(16, "开通VIP后可使用隐身")
    hidden = me.setdefault("stealthTo", [])
    if ctx.i("stealth", 0) == 1:
        if t["userId"] not in hidden:
            hidden.append(t["userId"])
    elif t["userId"] in hidden:
        hidden.remove(t["userId"])
    S().touch()
    return {"stealth": t["userId"] in hidden}


@route("chat", 12)
def reward_details(ctx):
    """Who a folded reward message is from: the giver's name and avatar, the gift and its count."""
    u = user(ctx.f("userId"))
    if u is None:
        raise Fail(1001, "用户不存在")
    return {"userId": u["userId"], "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
            "giftId": ctx.f("giftId"), "giftNumber": ctx.i("giftNumber", 1)}
