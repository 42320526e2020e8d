"""Stand-in backend: home lists, other users' profiles, likes / follows / blacklist / visitors,
the "mine" page, fate matching and moments."""
import random

import core
import im
from core import S, Fail, route, now, fmt_time, card, user, paged
from h_account import banned, done, interviews, user_info, data_degree


def others(me, gender_opposite=True):
    """Completed profiles other than me (opposite gender first when me has one), newest activity
    first; users who blocked me or whom I blocked are left out."""
    out = []
    for u in S()["users"].values():
        if u["userId"] == me["userId"] or not u.get("gender") or not u.get("nickName"):
            continue
        if me["userId"] in u.get("blacklist", []) or u["userId"] in me.get("blacklist", []):
            continue
        out.append(u)
    g = me.get("gender")
    out.sort(key=lambda u: (gender_opposite and g and u.get("gender") == g, -u.get("lastSeen", 0)))
    return out


def free_msg_tips(u):
    left = free_left(u)
    return "今日剩余%d条免费消息" % left if left > 0 else ""


def free_left(u):
    cfg = S()["config"]
    per_day = cfg["vipFreeMsgPerDay"] if core.is_vip(u) else cfg["freeMsgPerDay"]
    fm = u.setdefault("freeMsg", {"day": "", "used": 0})
    if fm["day"] != core.fmt_date():
        fm["day"], fm["used"] = core.fmt_date(), 0
    return max(0, per_day - fm["used"])


# ---------------------------------------------------------------- home

@route("im", 89)
def home_tabs(ctx):
    lat = ctx.f("latitude")
    if lat not in (None, "", 0, "0"):
        ctx.user["latitude"], ctx.user["longitude"] = lat, ctx.f("longitude")
        S().touch()
    return {"homeTabs": S()["homeTabs"]}


@route("api", 195)
def home_top(ctx):
    return {"list": S()["homeTop"]}


@route("im", 137)
def home_list(ctx):
    me = ctx.user
    q = ctx.payload("userInfo") if isinstance(ctx.body.get("userInfo"), dict) else ctx.payload()
    tab = str(q.get("homeTabCode") or q.get("homeTab") or "recommend")
    page, size = int(q.get("page") or 1), int(q.get("pageSize") or 20)
    # the list is asked for with the device's position (0 before it has one): it counts as reported
    if q.get("latitude") not in (None, "", 0, "0") and q.get("longitude") not in (None, "", 0, "0"):
        me["latitude"], me["longitude"] = q["latitude"], q["longitude"]
        S().touch()
    users = others(me)
    if tab in ("2", "nearby"):
        users = [u for u in users if core.distance(me, u)]
        users.sort(key=lambda u: float(core.distance(me, u)[:-2]))
    elif tab in ("4", "newcomer"):
        users.sort(key=lambda u: -u.get("regDate", 0))
    for k, fk in (("homeAddress", "homeAddress"), ("job", "job")):
        if q.get(k):
            users = [u for u in users if str(q[k]) in str(u.get(fk, ""))]
    lo, hi = q.get("startHighly"), q.get("endHighly")
    if lo or hi:
        def h(u):
            try:
                return int(float(u.get("highly") or 0))
            except ValueError:
                return 0
        users = [u for u in users if (not lo or h(u) >= int(lo)) and (not hi or h(u) <= int(hi))]
    ar = ctx.f("ageRange")
    if ar:
        try:
            a, b = (int(x) for x in str(ar).split("-"))
            users = [u for u in users if core.age_of(u) and a <= int(core.age_of(u)) <= b]
        except ValueError:
            pass
    items, more = paged(users, page, size)
    return {"userBases": [card(u, me) for u in items], "hasNextData": more,
            "dataDegree": data_degree(me), "freeMsgTips": free_msg_tips(me)}


@route("im", 135)
def push_call(ctx):
    me = ctx.user
    online = [u for u in others(me) if core.is_online(u)][:3]
    return {"userBaseList": [card(u, me) for u in online],
            "videoCost": S()["config"]["callPricePerMin"]["1"], "freeDuration": 0}


@route("im", 134, 133)
def video_list(ctx):
    me = ctx.user
    page = ctx.page("page")
    users = [u for u in others(me) if u.get("coverVideo")]
    items, more = paged(users, page, 20)
    coupons = sum(k.get("enableNum", 0) for k in me.get("knapsack", []) if k.get("type") == 3)
    # the chat's video button tags a man's coupons (videoCouponNum), a woman's free calls (freeVideoNum)
    return {"userBases": [dict(card(u, me), userCoverVideo=u["coverVideo"]) for u in items], "hasNextData": more,
            "videoCouponNum": coupons, "freeVideoNum": coupons, "mine": card(me)}


# ---------------------------------------------------------------- other users

def visit(me, target):
    if me["userId"] == target["userId"] or (core.is_vip(me) and me.get("privacy", {}).get("stealth")):
        return
    vs = S()["visits"]
    vs[:] = [v for v in vs if not (v["userId"] == me["userId"] and v["targetUserId"] == target["userId"])]
    vs.append({"id": S().next_id("visit"), "userId": me["userId"], "targetUserId": target["userId"],
               "time": now()})
    S().touch()


@route("api", 137)
def user_detail(ctx):
    me = ctx.user
    t = user(ctx.f("targetUserId"))
    if t is None:
        raise Fail(1001, "用户不存在或已注销")
    visit(me, t)
    guard = next((g for g in S()["guards"] if g["toUserId"] == t["userId"] and g["expire"] > now()), None)
    lover = next((g for g in S()["guards"] if g["expire"] > now() and
                  {g["userId"], g["toUserId"]} == {me["userId"], t["userId"]}), None)
    b = banned(t)
    return {
        # the viewer's remark for t (api 63) stands for the name
        "userBaseInfo": dict(card(t, me), nickName=me.get("noteNames", {}).get(str(t["userId"]), t.get("nickName", ""))),
        "userInfo": user_info(t),
        "albumList": [dict(p, resourceUrl=p["imageUrl"]) for p in t.get("album", [])],
        "momentList": [moment_view(m, me) for m in S()["moments"] if m["userId"] == t["userId"]][-3:][::-1],
        "userInterviews": interviews(t),
        "guardian": {"toUserId": guard["userId"], "diamond": guard["diamond"],
                     "toUserBase": card(user(guard["userId"]))} if guard else None,
        "lovers": bool(lover), "isLovers": bool(lover), "loversId": lover["id"] if lover else 0,
        "loveDays": str((now() - lover["start"]) // 86400 + 1) if lover else "0",
        "closeNum": core.close_num(me["userId"], t["userId"]), "dataDegree": data_degree(t),
        "freeMsgTips": free_msg_tips(me),
        "myLike": t["userId"] in me.get("likes", []), "isMyLike": t["userId"] in me.get("likes", []),
        "sayHello": t["userId"] in me.get("helloSent", []), "isSayHello": t["userId"] in me.get("helloSent", []),
        "online": bool(core.is_online(t)), "isOnline": bool(core.is_online(t)),
        "blackList": t["userId"] in me.get("blacklist", []), "isBlackList": t["userId"] in me.get("blacklist", []),
        "bannedRecord": b, "bannedPop": 1 if b else 0,
        "offerVideoCost": S()["config"]["callPricePerMin"]["1"], "userVoiceSignLikeFlag": 0,
        "relation": relation(me, t),
    }


def relation(me, t):
    a, b = t["userId"] in me.get("follows", []), me["userId"] in t.get("follows", [])
    return 3 if a and b else 1 if a else 2 if b else 0


@route("api", 138)
def user_lists(ctx):
    """Lists shown on a profile: listType 1 = whom the user follows, 2 = followers,
    3 = gifts received, else moments; all but the gifts carry nextUserId, the user after this one in
    the home list (the profile's "next" button; 0 at the end)."""
    me = ctx.user
    t = user(ctx.f("targetUserId")) or me
    lt = ctx.i("listType")
    if lt == 3:
        return {"giftList": [dict(g, num=t.get("giftsReceived", {}).get(str(g["id"]), 0)) for g in S()["gifts"]]}
    ids = [u["userId"] for u in others(me)]
    nxt = ids[ids.index(t["userId"]) + 1] if t["userId"] in ids[:-1] else 0
    if lt == 1:
        return {"userList": [card(user(i), me) for i in t.get("follows", []) if user(i)], "nextUserId": nxt}
    if lt == 2:
        return {"userList": [card(o, me) for o in S()["users"].values() if t["userId"] in o.get("follows", [])],
                "nextUserId": nxt}
    return {"momentList": [moment_view(m, me) for m in S()["moments"] if m["userId"] == t["userId"]][::-1],
            "nextUserId": nxt}


def relation_list(me, like_type):
    """likeType 1 = my likes, 2 = who likes me, 3 = my visitors, 4 = my blacklist,
    5 = whom I follow, 6 = my followers."""
    if like_type == 1:
        return [(user(i), 0) for i in me.get("likes", [])]
    if like_type == 2:
        return [(o, 0) for o in S()["users"].values() if me["userId"] in o.get("likes", [])]
    if like_type == 3:
        return [(user(v["userId"]), v["time"]) for v in reversed(S()["visits"]) if v["targetUserId"] == me["userId"]]
    if like_type == 4:
        return [(user(i), 0) for i in me.get("blacklist", [])]
    if like_type == 5:
        return [(user(i), 0) for i in me.get("follows", [])]
    if like_type == 6:
        return [(o, 0) for o in S()["users"].values() if me["userId"] in o.get("follows", [])]
    raise Fail(1, "未知类型")


@route("api", 17)
def like_lists(ctx):
    me = ctx.user
    rows = [(u, t) for u, t in relation_list(me, ctx.i("likeType")) if u]
    if ctx.i("eachLike"):
        # Mutual only: for my likes / my fans, the ones who like me back / whom I like too.
        rows = [(u, t) for u, t in rows if u["userId"] in me.get("likes", []) and me["userId"] in u.get("likes", [])]
    items, more = paged(rows, ctx.page("curPage", "currentPage", "pageNum"), 20)
    out = []
    for u, t in items:
        c = card(u, me)
        c.update({"targetUserId": u["userId"], "parting": False,
                  "living": any(p["partyOwner"] == u["userId"] and p["partyStatus"] == 1 and p.get("partyBiz") == "live"
                                for p in S()["parties"].values()),
                  "createDate": int((t or u.get("regDate") or now()) * 1000)})
        out.append(c)
    return {"userList": out, "users": out, "list": out, "hasNextData": more, "total": len(rows)}


def _relate(ctx, add, lt=None):
    me = ctx.user
    t = user(ctx.f("targetUserId"))
    if t is None or t is me:
        raise Fail(1001, "用户不存在")
    lt = lt or ctx.i("likeType", 1)
    key = {1: "likes", 4: "blacklist"}.get(lt)
    if key is None:
        raise Fail(1, "未知类型")
    lst = me.setdefault(key, [])
    if add:
        if key == "likes":
            if t["userId"] in me.get("blacklist", []):
                raise Fail(100, "你已将对方拉黑", {"targetUserId": t["userId"]})
            if me["userId"] in t.get("blacklist", []):
                raise Fail(11, "对方已将你拉黑")
        if t["userId"] not in lst:
            lst.append(t["userId"])
            if key == "likes":
                notice(t, me, 3, "喜欢了你")
            else:
                for k in ("likes", "follows"):
                    if t["userId"] in me.get(k, []):
                        me[k].remove(t["userId"])
    elif t["userId"] in lst:
        lst.remove(t["userId"])
    ctx.info = {(1, True): "喜欢成功", (1, False): "已取消喜欢", (4, True): "已拉黑", (4, False): "已解除拉黑"}[lt, add]
    S().touch()
    return None


@route("api", 18)
def like_add(ctx):
    return _relate(ctx, True)


@route("api", 19)
def like_remove(ctx):
    return _relate(ctx, False)


@route("api", 132)
def follow(ctx):
    """关注 (likeType 1) and 取消关注 (2) of a user: the same relation as 喜欢 (api 18 / 19). The first
    commit's profile follows and unfollows through api 18 / 19 (NewUserDetailActivity llFollow and its
    menu, UserDetailsDynamicFragment llFollow) and reads it back as isMyLike, which the moments' rows
    read as 关注 too (MomentUserProvider, MomentDetailProvider); so a follow here is a like."""
    add = ctx.i("likeType", 1) == 1
    _relate(ctx, add, 1)
    ctx.info = "关注成功" if add else "已取消关注"
    return None


@route("api", 63)
def note_name(ctx):
    t = ctx.s("targetUserId")
    if user(t) is None:
        raise Fail(1001, "用户不存在")
    name = ctx.s("noteName").strip()
    if name:
        ctx.user.setdefault("noteNames", {})[t] = name
    else:
        ctx.user.setdefault("noteNames", {}).pop(t, None)
    S().touch()
    # The app shows nickName again when the remark was cleared.
    return {"targetUserId": t, "noteName": name, "nickName": user(t).get("nickName", "")}


@route("api", 129)
def diamond_request(ctx):
    """Asks another user for coins from their profile: an IM message to them, and the profile back."""
    me = ctx.user
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="askDiamond",
               data={"customType": 149, "content": "向你索要%s钻石" % ctx.s("diamond"), "describe": "askDiamond",
                     "extraJson": {"diamond": ctx.s("diamond")}})
    ctx.body["targetUserId"] = t["userId"]
    return user_detail(ctx)


@route("api", 8)
def mine(ctx):
    """The mine page: userBaseInfo, userInfo{charmLevel, richLevel}, counts."""
    me = ctx.user
    ub = card(me)
    ub.update({"headImgUrlStatus": me.get("headAuth", 1 if me.get("headImgUrl") else -1), "nickNameStatus": 1,
               "decorateList": me.get("decorates", [])})
    spent = -sum(l["amount"] for l in S()["ledger"] if l["userId"] == me["userId"] and l["type"] == 1
                 and l["amount"] < 0)
    ui = user_info(me)
    ui.update({"charmLevel": me.get("quartz", 0) // 1000, "richLevel": spent // 1000,
               "diamond": me["diamond"], "quartz": me.get("quartz", 0)})
    return {
        "userBaseInfo": ub, "userInfo": ui,
        "iLikeCount": len(me.get("likes", [])), "ILikeCount": len(me.get("likes", [])),
        "existBeginnerTask": len(me["tasksClaimed"]) < len(S()["tasks"]), "realHumanAuthPopup": False,
        "showBindInviteCode": not me.get("inviteCode"),
        "likeMeCount": sum(1 for o in S()["users"].values() if me["userId"] in o.get("likes", [])),
        "viewMeCount": sum(1 for v in S()["visits"] if v["targetUserId"] == me["userId"]),
        "inviteUrl": "", "diamond": me["diamond"], "quartz": me.get("quartz", 0),
        "callSetting": me.get("callSetting", {"autoRejectVideoCall": False, "autoRejectVoiceCall": False}),
    }


# ---------------------------------------------------------------- fate matching

@route("im", 57)
def fate_info(ctx):
    me = ctx.user
    m = me.get("fateMatch") or {}
    peer = user(m.get("peer"))
    return {"userBase": card(peer, me) if peer else None, "diamond": S()["config"]["fateMatchPrice"],
            "openFace": bool(me.get("openFace", 1)), "isOpenFace": bool(me.get("openFace", 1)),
            "video": m.get("type", "1") == "1", "endMatchTips": "", "matching": bool(m.get("on"))}


@route("im", 60)
def fate_start(ctx):
    me = ctx.user
    price = S()["config"]["fateMatchPrice"]
    typ = ctx.s("type", "1")
    cands = [u for u in others(me) if core.is_online(u) and u.get("gender") != me.get("gender")] or \
            [u for u in others(me) if u.get("gender") != me.get("gender")]
    core.charge(me, price, "fateMatch")
    peer = random.choice(cands) if cands else None
    me["fateMatch"] = {"on": True, "type": typ, "peer": peer["userId"] if peer else None, "time": now()}
    S().touch()
    return fate_info(ctx)


@route("im", 58)
def fate_end(ctx):
    me = ctx.user
    m = me.get("fateMatch") or {}
    was = m.get("on")
    m["on"] = False
    me["fateMatch"] = m
    S().touch()
    d = fate_info(ctx)
    d["endMatchTips"] = "匹配已结束" if was else ""
    return d


@route("im", 61)
def fate_face(ctx):
    ctx.user["openFace"] = ctx.i("openFace", 1)
    S().touch()
    return {"openFace": bool(ctx.user["openFace"]), "isOpenFace": bool(ctx.user["openFace"])}


@route("chat", 52)
def today_fate(ctx):
    me = ctx.user
    day = core.fmt_date()
    tf = me.get("todayFate")
    if not tf or tf["day"] != day:
        pool = [u for u in others(me) if u.get("gender") != me.get("gender")]
        tf = {"day": day, "ids": [u["userId"] for u in random.sample(pool, min(6, len(pool)))], "done": False}
        me["todayFate"] = tf
        S().touch()
    if tf["done"]:
        return {"userFates": []}
    return {"userFates": [dict(card(user(i), me), select=True) for i in tf["ids"] if user(i)]}


@route("chat", 53)
def notify_fate(ctx):
    me = ctx.user
    ids = ctx.f("toUserIds") or []
    from h_chat import say_hello_to
    for i in ids:
        t = user(i)
        if t is not None and t is not me:
            say_hello_to(me, t, 0, source="todayFate")
    if me.get("todayFate"):
        me["todayFate"]["done"] = True
    S().touch()
    return None


@route("chat", 114)
def fate_meeting(ctx):
    me = ctx.user
    m = me.get("fateMatch") or {}
    peer = user(m.get("peer"))
    return {"userBase": card(peer, me) if peer else None, "isInitialized": bool(peer)}


# ---------------------------------------------------------------- moments

def notice(target, actor, kind, text, moment=None):
    """kind 1 like a moment, 2 comment, 3 like me, 4 follow me."""
    if target["userId"] == actor["userId"]:
        return
    S()["notices"].append({"id": S().next_id("notice"), "userId": target["userId"], "fromUserId": actor["userId"],
                           "type": kind, "content": text, "momentId": moment["id"] if moment else 0,
                           "time": now(), "read": False})
    S().touch()


def ago(ts):
    d = now() - ts
    return "刚刚" if d < 60 else "%d分钟前" % (d // 60) if d < 3600 else "%d小时前" % (d // 3600) if d < 86400 \
        else "%d天前" % (d // 86400)


def moment_view(m, me):
    """MomentData fields."""
    u = user(m["userId"]) or {}
    tids = [t for t in m.get("topicIds", "").split(",") if t]
    return {
        "id": m["id"], "momentId": m["id"], "userId": str(m["userId"]), "userBase": card(u, me) if u else None,
        "description": m["description"], "momentType": str(m["momentType"]), "momentStatus": "已发布",
        "newPhotos": [{"url": p} for p in m.get("photos", [])], "url": list(m.get("photos", [])),
        "videoUrl": m.get("videoUrl", ""), "videoCoverUrl": m.get("photos", [""])[0] if m.get("videoUrl") and m.get("photos") else "",
        "topics": [topic_view(t) for t in S()["topics"] if str(t["id"]) in tids], "location": m.get("location", ""),
        "city": u.get("city", ""), "distanceKm": core.distance(me, u) if u else "",
        "createDate": m["time"] * 1000, "timeInterval": ago(m["time"]),
        "likeCnt": str(len(m["likes"])), "likeCntStr": str(len(m["likes"])), "likeFlag": 1 if me["userId"] in m["likes"] else 0,
        "commentCnt": str(len(m["comments"])), "commentCntStr": str(len(m["comments"])),
        "giftCnt": str(m.get("giftCnt", 0)), "giftCntStr": str(m.get("giftCnt", 0)),
        "online": core.is_online(u) if u else 0, "living": False, "parting": False, "openState": True,
        # greeted already (chat 3 keeps helloSent): the row reads 私聊 and opens the chat
        "firstSendMsg": 1 if m["userId"] in me.get("helloSent", []) else 0, "tags": "",
    }


@route("api", 11)
def publish_moment(ctx):
    me = ctx.user
    p = ctx.payload("userMoment")
    desc = str(p.get("description") or "").strip()
    photos = p.get("photos") or p.get("images") or p.get("photoList") or p.get("imageUrls") or []
    if isinstance(photos, str):
        photos = [x for x in photos.split(",") if x]
    photos = [x.get("url") if isinstance(x, dict) else x for x in photos]
    if p.get("videoCoverUrl"):
        photos = [p["videoCoverUrl"]] + photos
    if not desc and not photos and not p.get("videoUrl"):
        raise Fail(1, "内容不能为空")
    m = {"id": S().next_id("moment"), "userId": me["userId"], "description": desc,
         "momentType": int(p.get("momentType") or 0), "commentType": int(p.get("commentType") or 0),
         "topicIds": str(p.get("topicIds") or ""), "location": p.get("location") or "",
         "latitude": p.get("latitude"), "longitude": p.get("longitude"), "photos": photos,
         "videoUrl": p.get("videoUrl") or "", "time": now(), "likes": [], "comments": []}
    S()["moments"].append(m)
    done(me, "moment")
    S().touch()
    return {"momentId": m["id"]}


@route("api", 13)
def user_moments(ctx):
    me = ctx.user
    t = user(ctx.f("targetUserId")) or me
    types = ctx.f("momentTypeList")
    ms = [m for m in S()["moments"] if m["userId"] == t["userId"] and (not types or m["momentType"] in types)][::-1]
    items, more = paged(ms, ctx.page("currentPage"), ctx.i("pageSize", 10) or 10)
    return {"momentList": [moment_view(m, me) for m in items], "userBase": card(t, me),
            "hasNextData": more, "isHasNextData": more, "dataDegree": data_degree(t),
            "saidHello": t["userId"] in me.get("helloSent", []), "isSaidHello": t["userId"] in me.get("helloSent", [])}


@route("api", 14)
def moment_feed(ctx):
    """The moments feed: userMoment{currentPage, pageSize, type, topicId}; type 1 recommended (most
    liked and commented first), 2 newest, 3 from the users I follow, 4 recommended and 5 newest
    within topicId."""
    me = ctx.user
    typ, topic = ctx.i("type"), ctx.s("topicId")
    ms = S()["moments"][::-1]
    ms = [m for m in ms if m["userId"] not in me.get("blacklist", [])
          and me["userId"] not in (user(m["userId"]) or {}).get("blacklist", [])]
    if typ == 3:  # 关注: the authors whose rows read as followed (myLike, api 18 / 132)
        ms = [m for m in ms if m["userId"] in me.get("likes", [])]
    if topic:
        ms = [m for m in ms if topic in m.get("topicIds", "").split(",")]
    if typ in (1, 4):
        ms.sort(key=lambda m: -(len(m["likes"]) + len(m["comments"])))
    items, more = paged(ms, ctx.page("currentPage", "page"), ctx.i("pageSize", 10) or 10)
    return {"momentList": [moment_view(m, me) for m in items], "hasNextData": more, "isHasNextData": more}


def find_moment(ctx):
    mid = ctx.i("momentId", ctx.i("id"))
    m = next((m for m in S()["moments"] if m["id"] == mid), None)
    if m is None:
        raise Fail(1, "动态已删除")
    return m


@route("api", 15)
def moment_like(ctx):
    """userMoment{momentId, like (1 like, 0 unlike)}."""
    me = ctx.user
    m = find_moment(ctx)
    if ctx.i("like", 1):
        if me["userId"] not in m["likes"]:
            m["likes"].append(me["userId"])
            m.setdefault("likeTimes", {})[str(me["userId"])] = now()
            notice(user(m["userId"]), me, 1, "赞了你的动态", m)
    elif me["userId"] in m["likes"]:
        m["likes"].remove(me["userId"])
    S().touch()
    return {"likeNum": len(m["likes"]), "isLike": me["userId"] in m["likes"]}


def comment_view(c, me):
    """CommentReplyResponse.Comment / Reply fields."""
    u = user(c["userId"])
    out = {"id": str(c["id"]), "userId": str(c["userId"]), "toUserId": str(c.get("toUserId") or ""),
           "userBase": card(u, me) if u else None, "content": c["content"], "createTime": c["time"] * 1000}
    if "replies" in c:
        # the first two replies come inline; replyCnt is the number still to load (api 302 from replyStartIndex):
        # CommentNodeAdapter.addComments puts 展开N条评论 under the comment whenever it is above 0
        out.update({"replyCnt": max(0, len(c["replies"]) - 2), "replyStartIndex": min(2, len(c["replies"])),
                    "replies": [comment_view(r, me) for r in c["replies"][:2]]})
    else:
        t = user(c.get("toUserId"))
        out["toUserBase"] = card(t, me) if t else None
    return out


def find_comment(mid_or_none, cid):
    for m in S()["moments"]:
        if mid_or_none is not None and m["id"] != mid_or_none:
            continue
        for c in m["comments"]:
            if str(c["id"]) == str(cid):
                return m, c
    raise Fail(1, "评论已删除")


@route("api", 16)
def moment_comment(ctx):
    """momentComment{momentId, content}; with commentId (and toUserId) it replies to that comment."""
    me = ctx.user
    m = find_moment(ctx)
    text = ctx.s("content").strip()
    if not text:
        raise Fail(1, "评论不能为空")
    if ctx.s("commentId"):
        _, c = find_comment(m["id"], ctx.s("commentId"))
        r = {"id": S().next_id("record"), "userId": me["userId"], "toUserId": ctx.i("toUserId") or c["userId"],
             "content": text, "time": now()}
        c["replies"].append(r)
        notice(user(r["toUserId"]), me, 2, text, m)
        S().touch()
        return comment_view(r, me)
    c = {"id": S().next_id("record"), "userId": me["userId"], "content": text, "time": now(), "replies": []}
    m["comments"].append(c)
    notice(user(m["userId"]), me, 2, text, m)
    S().touch()
    return comment_view(c, me)


@route("api", 12)
def moment_comments(ctx):
    """Comments of a moment, newest first: momentComment{momentId, currentPage}."""
    m = find_moment(ctx)
    items, more = paged(m["comments"][::-1], ctx.page("currentPage", "page"), 20)
    return {"comments": [comment_view(c, ctx.user) for c in items], "isNextData": more,
            "total": len(m["comments"])}


@route("api", 302)
def comment_replies(ctx):
    """Further replies of a comment: momentComment{commentId, startIndex}, five at a time; the first is at
    the comment's replyStartIndex (2, after the two inline), and the adapter adds 5 for the next page."""
    _, c = find_comment(None, ctx.s("commentId"))
    start = ctx.i("startIndex")
    rs = c["replies"][start:start + 5]
    return {"replies": [comment_view(r, ctx.user) for r in rs], "isNextData": start + 5 < len(c["replies"])}


@route("api", 301)
def moment_detail(ctx):
    """One moment with who liked it and who sent it gifts: userMoment{momentId}."""
    me = ctx.user
    m = find_moment(ctx)
    likes = []
    for uid in m["likes"][::-1]:
        u = user(uid)
        if u:
            likes.append({"fromUserAge": str(core.age_of(u) or ""), "fromUserHeadImg": u.get("headImgUrl", ""),
                          "fromUserGender": u.get("gender", 0), "fromUserNickName": u.get("nickName", ""),
                          "fromUserOfficialAccount": u.get("officialAccount", 0),
                          "createDate": m.get("likeTimes", {}).get(str(uid), m["time"]) * 1000})
    gifts = []
    for uid, n in m.get("gifts", {}).items():
        u = user(uid)
        if u:
            gifts.append({"fromUserAge": str(core.age_of(u) or ""), "fromUserHeadImg": u.get("headImgUrl", ""),
                          "fromUserGender": u.get("gender", 0), "fromUserNickName": u.get("nickName", ""),
                          "fromUserOfficialAccount": u.get("officialAccount", 0), "giftNum": n})
    return {"momentObject": moment_view(m, me), "likeList": likes, "giftList": gifts,
            "isBlackList": m["userId"] in me.get("blacklist", []), "blackList": m["userId"] in me.get("blacklist", [])}


@route("api", 305)
def moment_view_count(ctx):
    """A moment was looked at on its own: userMoment{momentId}; each viewer counts once."""
    m = find_moment(ctx)
    viewers = m.setdefault("viewers", [])
    if ctx.user["userId"] not in viewers and ctx.user["userId"] != m["userId"]:
        viewers.append(ctx.user["userId"])
        S().touch()
    return {"viewNum": len(viewers)}


@route("api", 20)
def moment_delete(ctx):
    m = find_moment(ctx)
    if m["userId"] != ctx.user["userId"]:
        raise Fail(1, "只能删除自己的动态")
    S()["moments"].remove(m)
    S().touch()
    return None


def topic_view(t):
    """TopicBean fields: the topic and how many moments carry it."""
    n = sum(1 for m in S()["moments"] if str(t["id"]) in m.get("topicIds", "").split(","))
    return dict(t, momentNum=str(n))


@route("api", 117)
def topics(ctx):
    items, more = paged(S()["topics"], ctx.page("page"), ctx.i("rows", 20) or 20)
    return {"topics": [topic_view(t) for t in items], "hasNextData": more}


@route("api", 133)
def notices(ctx):
    me = ctx.user
    qt = ctx.i("queryType")
    ns = [n for n in S()["notices"] if n["userId"] == me["userId"] and (not qt or n["type"] == qt)][::-1]
    # index is the page number (from 0), length the page size.
    length = ctx.i("length", 20) or 20
    start = ctx.i("index") * length
    out = []
    for n in ns[start:start + length]:
        u = user(n["fromUserId"]) or {}
        m = next((x for x in S()["moments"] if x["id"] == n["momentId"]), None)
        out.append(dict(n, nickName=u.get("nickName", ""), headImgUrl=u.get("headImgUrl", ""),
                        createTime=n["time"] * 1000, moment=moment_view(m, me) if m else None))
        n["read"] = True
    S().touch()
    return {"interactNotices": out, "list": out, "hasNextData": start + length < len(ns)}


@route("api", 134)
def notices_unread(ctx):
    n = sum(1 for x in S()["notices"] if x["userId"] == ctx.user["userId"] and not x["read"])
    return {"unReadMsgNum": str(n)}


# ---------------------------------------------------------------- close friends, reports

@route("api", 28)
def close_friends(ctx):
    """Users with intimacy with me, closest first: requestParam{curPage}."""
    me = ctx.user
    rows = []
    for k, v in S()["closeNum"].items():
        a, b = k.split("_")
        if str(me["userId"]) in (a, b) and v > 0:
            other = b if a == str(me["userId"]) else a
            if int(other) not in me.get("hiddenFriends", []) and user(other):
                rows.append((v, user(other)))
    rows.sort(key=lambda r: -r[0])
    items, more = paged(rows, ctx.page("curPage", "page"), 20)
    return {"userList": [dict(card(u, me), closeNum=v) for v, u in items], "hasNextData": more,
            "userNetizen": [{"userId": str(me["userId"]), "toUserId": str(u["userId"]), "toUserName": u.get("nickName", ""),
                             "toUserImage": u.get("headImgUrl", ""), "toUserOfficialAccount": u.get("officialAccount", 0),
                             "closeNum": "%.1f" % v, "outLoginTime": fmt_time(u.get("lastSeen") or u.get("regDate")),
                             "onLine": str(core.is_online(u)), "vipOffline": 0 if core.is_vip(u) else 1} for v, u in items]}


@route("api", 29)
def close_friend_remove(ctx):
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    ctx.user.setdefault("hiddenFriends", []).append(t["userId"])
    S().touch()
    return None


@route("api", 32)
def report_user(ctx):
    """userReport{targetUserId, reportType, sceneType (1: the target is a family), content, images};
    without a target it is app feedback."""
    t = ctx.f("targetUserId")
    if ctx.i("sceneType") == 1:  # a family: its id or its group's id
        if not any(str(t) in (str(f["id"]), f["groupId"]) for f in S()["families"].values()):
            raise Fail(1001, "家族不存在")
    elif t and user(t) is None:
        raise Fail(1001, "用户不存在")
    content = ctx.s("content").strip()
    if not content and not t:
        raise Fail(1, "请填写内容")
    S().s.setdefault("reports", []).append({"id": S().next_id("record"), "userId": ctx.user["userId"],
                                            "targetUserId": t, "reportType": ctx.s("reportType"),
                                            "content": content, "images": ctx.f("images") or [],
                                            "contact": ctx.s("contact"), "time": now()})
    ctx.info = "举报成功，我们会尽快处理" if t else "提交成功，感谢您的反馈"
    S().touch()
    return None


# Report types (operator settings, editable in the state file): reportType code, name and the
# scenes (0 a user, 1 a family's profile) they are offered for.
REPORT_TYPES = [
    {"reportType": 111, "typeName": "色情低俗", "scenes": [0, 1]},
    {"reportType": 112, "typeName": "广告骚扰", "scenes": [0, 1]},
    {"reportType": 113, "typeName": "诈骗欺诈", "scenes": [0, 1]},
    {"reportType": 114, "typeName": "辱骂攻击", "scenes": [0, 1]},
    {"reportType": 115, "typeName": "违法违规", "scenes": [0, 1]},
    {"reportType": 117, "typeName": "其他", "scenes": [0, 1]},
]


@route("api", 34)
def report_types(ctx):
    """Report types offered for requestParam{scene} (0 a user, 1 a family's profile)."""
    scene = ctx.i("scene")
    types = S().s.setdefault("reportTypes", [dict(t) for t in REPORT_TYPES])
    return {"configList": [{"reportType": t["reportType"], "typeName": t["typeName"]}
                           for t in types if scene in t.get("scenes", [0])]}


@route("api", 31)
def income(ctx):
    """Income page: quartz (gift / call income) today, this week and in all."""
    me = ctx.user
    day0 = now() - now() % 86400
    rows = [l for l in S()["ledger"] if l["userId"] == me["userId"] and l["type"] == 2 and l["amount"] > 0]
    return {"quartz": me.get("quartz", 0), "diamond": me["diamond"],
            "todayIncome": sum(l["amount"] for l in rows if l["time"] >= day0),
            "weekIncome": sum(l["amount"] for l in rows if l["time"] >= day0 - 6 * 86400),
            "totalIncome": sum(l["amount"] for l in rows), "payAccount": me.get("payAccount", "")}


@route("api", 33)
def search(ctx):
    """Search: requestParam{keyword, type (1 users, 2 families), page}; users by nickname or id."""
    me = ctx.user
    kw = ctx.s("keyword").strip()
    if not kw:
        raise Fail(1, "请输入搜索内容")
    page = ctx.page("page", "pageNum")
    if ctx.i("type", 1) == 2:
        from h_family import fam_view
        fs = [f for f in S()["families"].values() if kw in f["familyName"] or kw == str(f["id"])]
        items, more = paged(fs, page, 20)
        return {"families": [fam_view(f, me) for f in items], "hasNextData": more}
    us = [u for u in others(me, False) if kw in u.get("nickName", "") or kw == str(u["userId"])]
    items, more = paged(us, page, 20)
    return {"userList": [card(u, me) for u in items], "hasNextData": more}


@route("api", 35)
def bind_invite(ctx):
    """Binds the inviter: requestParam{inviteCode} (a user's invite code is their userId)."""
    from h_account import apply_profile
    if ctx.user.get("inviteCode"):
        raise Fail(1, "已绑定过邀请码")
    if not ctx.s("inviteCode"):
        raise Fail(1, "请输入邀请码")
    apply_profile(ctx.user, {"inviteCode": ctx.s("inviteCode")})
    return {"inviteCode": ctx.user["inviteCode"]}


@route("api", 36)
def invite_records(ctx):
    """The users who bound my invite code, and my code."""
    me = ctx.user
    rows = [u for u in S()["users"].values() if str(u.get("inviteCode")) == str(me["userId"])]
    return {"inviteCode": str(me["userId"]), "list": [dict(card(u, me), createDate=fmt_time(u["regDate"])) for u in rows]}


# ---------------------------------------------------------------- cover video

@route("api", 303)
def cover_video_submit(ctx):
    """A new cover video (uploaded through COS): userBase{videoUrl, coverUrl?}; it waits for review
    (status 0) and replaces the old one."""
    me = ctx.user
    url = ctx.s("videoUrl").strip()
    if not url:
        raise Fail(1, "请先上传视频")
    cv = {"id": S().next_id("record"), "videoUrl": url, "coverUrl": ctx.s("coverUrl"), "status": 0}
    me["coverVideo"] = cv
    S().touch()
    return cv


@route("api", 304)
def cover_video_delete(ctx):
    """Deletes my cover video: userBase{id}."""
    me = ctx.user
    cv = me.get("coverVideo")
    if not cv or cv["id"] != ctx.i("id"):
        raise Fail(1, "封面视频不存在")
    me.pop("coverVideo", None)
    S().touch()
    return None
