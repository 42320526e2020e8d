"""Stand-in backend: voice parties (rooms with seats, an IM group per room, room gifts) and the
live-room calls that carry data (list, followed hosts, end of live, wish list, playbill, thanks,
fan club). Audio/video streams themselves are the SDK stand-ins' part."""
import json

import core
import im
from core import S, Fail, route, now, fmt_time, card, user, paged

SEATS = 8


def party_view(p, viewer):
    owner = user(p["partyOwner"]) or {}
    fam = S()["families"].get(str(owner.get("familyId") or 0))
    return {
        "id": p["id"], "partyId": p["id"], "roomId": p["roomId"], "partyOwner": p["partyOwner"],
        "partyTitle": p["partyTitle"], "partyTip": p.get("partyTip", ""), "partyAvatar": p.get("partyAvatar") or owner.get("headImgUrl", ""),
        "partyBg": p.get("partyBg", ""), "partyBiz": p["partyBiz"], "partyVisible": p["partyVisible"],
        "partyStatus": p["partyStatus"], "partyValue": p.get("giftValue", 0), "giftValue": p.get("giftValue", 0),
        "viewNum": p.get("viewNum", 0), "micCount": SEATS, "micMode": str(p.get("micMode", 0)), "onMicCount": sum(1 for s in p["seats"] if s.get("userId")),
        "micUsers": [dict(card(user(s["userId"])), seat=i) for i, s in enumerate(p["seats"]) if s.get("userId")],
        "seats": p["seats"], "managerCount": len(p["managers"]),
        "ownerState": 1 if p["partyOwner"] in [s.get("userId") for s in p["seats"]] else 0,
        "isLike": bool(viewer and p["partyOwner"] in viewer.get("follows", [])),
        "isAnchor": bool(viewer and viewer["userId"] == p["partyOwner"]),
        "familyId": fam["id"] if fam else 0, "familyName": fam["familyName"] if fam else "",
        "gender": owner.get("gender", 0), "age": int(core.age_of(owner) or 0) if owner else 0,
        "headImgUrl": owner.get("headImgUrl", ""), "nickName": owner.get("nickName", ""),
        "duration": str((p.get("endTime") or now()) - p["startTime"]), "createTime": p["startTime"] * 1000,
        "startTime": p["startTime"] * 1000, "modifyTime": p.get("modified", p["startTime"]) * 1000,
        "groupId": p["roomId"], "partyChannel": p["id"], "zegoToken": "", "partyLabel": "", "partyLevel": 1,
        "auditingTitle": "", "auditingBg": "", "auditToast": "", "auditingAvatar": "", "auditingTip": "",
        "seq": str(p["id"]),
        "onlineNum": len(p["online"]),
    }


def find_party(ctx, must_live=True):
    pid = ctx.f("partyId") or ctx.f("id")
    rid = ctx.s("roomId") or ctx.s("chatRoomId")
    p = None
    if pid:
        p = S()["parties"].get(str(pid))
    if p is None and rid:
        p = next((x for x in S()["parties"].values() if x["roomId"] == rid), None)
    if p is None and ctx.f("partyOwner"):
        p = live_party_of(ctx.f("partyOwner"))
    if p is None:
        raise Fail(1, "派对不存在")
    if must_live and p["partyStatus"] != 1:
        raise Fail(1, "派对已结束")
    return p


def live_party_of(uid):
    return next((p for p in S()["parties"].values() if str(p["partyOwner"]) == str(uid) and p["partyStatus"] == 1), None)


def need_admin(p, u):
    if u["userId"] != p["partyOwner"] and u["userId"] not in p["managers"]:
        raise Fail(1, "没有权限")


@route("voice", 112)
def party_list(ctx):
    me = ctx.user
    biz = ctx.s("partyBiz")
    ps = [p for p in S()["parties"].values() if p["partyStatus"] == 1 and p["partyVisible"] != 2
          and (not biz or p["partyBiz"] == biz)]
    ps.sort(key=lambda p: -len(p["online"]))
    items, more = paged(ps, ctx.page("pageNum"), 20)
    return {"voicePartyInfos": [party_view(p, me) for p in items], "hasNextData": more}


@route("live", 147)
def recent_parties(ctx):
    me = ctx.user
    ids = me.get("recentParties", [])[::-1]
    ps = [S()["parties"][str(i)] for i in ids if str(i) in S()["parties"]]
    return {"voicePartyInfos": [party_view(p, me) for p in ps if p["partyStatus"] == 1]}


@route("live", 148)
def my_party(ctx):
    p = live_party_of(ctx.user["userId"])
    return party_view(p, ctx.user) if p else None


@route("live", 9)
def owner_party(ctx):
    p = live_party_of(ctx.f("partyOwner") or ctx.user["userId"])
    if p is None:
        raise Fail(1, "没有进行中的派对")
    return party_view(p, ctx.user)


@route("live", 10, 110)
def create_party(ctx):
    me = ctx.user
    p = live_party_of(me["userId"])
    if p:
        return party_view(p, me)
    pid = S().next_id("party")
    rid = "VOICE_%d" % pid  # the room (and its IM group) id the app builds from the party id
    p = {"id": pid, "roomId": rid, "partyOwner": me["userId"],
         "partyTitle": ctx.s("partyTitle") or "%s的派对" % me.get("nickName", ""),
         "partyTip": "", "partyAvatar": ctx.s("partyAvatar") or me.get("headImgUrl", ""), "partyBiz": ctx.s("partyBiz", "yuliao") or "yuliao",
         "partyVisible": ctx.i("partyVisible", 1) or 1, "partyStatus": 1, "startTime": now(),
         "seats": [{} for _ in range(SEATS)], "managers": [], "banTalk": [], "online": {}, "messages": [],
         "giftValue": 0, "viewNum": 0}
    p["seats"][0] = {"userId": me["userId"]}
    S()["parties"][str(pid)] = p
    im.ensure_group(rid, p["partyTitle"], [])
    enter(p, me)
    S().touch()
    return party_view(p, me)


def enter(p, u):
    if str(u["userId"]) not in p["online"] and u["userId"] != p["partyOwner"]:  # the owner is no viewer
        p["viewNum"] = p.get("viewNum", 0) + 1
    p["online"][str(u["userId"])] = now()
    u["partyId"] = p["id"] if u["userId"] == p["partyOwner"] else u.get("partyId", 0)
    rec = u.setdefault("recentParties", [])
    if p["id"] in rec:
        rec.remove(p["id"])
    rec.append(p["id"])
    del rec[:-20]
    im.ensure_group(p["roomId"], p["partyTitle"], [u["userId"]])
    S().touch()


@route("voice", 115)
def enter_party(ctx):
    p = find_party(ctx)
    if ctx.user["userId"] in (user(p["partyOwner"]) or {}).get("blacklist", []):
        raise Fail(1, "你已被房主拉黑")
    enter(p, ctx.user)
    return party_view(p, ctx.user)


@route("voice", 132)
def enter_notice(ctx):
    p = find_party(ctx)
    u = ctx.user
    src = user(ctx.f("sourceUserId"))
    im.deliver(u["userId"], group=p["roomId"], elem_type=2, desc="partyEnter",
               data={"customType": 0, "content": "%s 进入了派对" % u.get("nickName", ""), "describe": "partyEnter",
                     "id": str(p["id"]), "extra": ctx.s("joinSource"),
                     "tipMessage": ("跟随 %s" % src.get("nickName", "")) if src else ""})
    return None


@route("live", 111)
def end_party(ctx):
    me = ctx.user
    p = find_party(ctx)
    if p["partyOwner"] != me["userId"]:
        raise Fail(1, "只有房主可以结束派对")
    p["partyStatus"] = 2
    p["endTime"] = now()
    me["partyId"] = 0
    im.deliver(me["userId"], group=p["roomId"], elem_type=2, desc="partyEnd",
               data={"customType": 0, "content": "派对已结束", "describe": "partyEnd", "id": str(p["id"])})
    S().touch()
    return party_view(p, me)


@route("voice", 133)
def end_data(ctx):
    return party_view(find_party(ctx, must_live=False), ctx.user)


@route("voice", 49)
def party_visible(ctx):
    p = find_party(ctx)
    need_admin(p, ctx.user)
    p["partyVisible"] = ctx.i("partyVisible", 1)
    S().touch()
    return None


@route("voice", 44)
def edit_room(ctx):
    p = find_party(ctx)
    need_admin(p, ctx.user)
    content = ctx.s("content")
    field = {"title": "partyTitle", "tip": "partyTip", "avatar": "partyAvatar", "bg": "partyBg"}.get(ctx.s("auditType"))
    if field is None:
        raise Fail(1, "未知类型")
    if field == "partyTitle" and not content.strip():
        raise Fail(1, "标题不能为空")
    p[field] = content
    p["modified"] = now()
    S().touch()
    return None


@route("voice", 37)
def seat_op(ctx):
    """opType: up/1 take a free seat, down/2 leave the seat, leave the room (its seat and its online
    users), lock/3 and unlock/4 a seat (seat index in `seat`, managers only)."""
    me = ctx.user
    p = find_party(ctx)
    op = str(ctx.f("opType"))
    mine = next((i for i, s in enumerate(p["seats"]) if s.get("userId") == me["userId"]), None)
    if op in ("up", "1"):
        if mine is not None:
            return None
        free = next((i for i, s in enumerate(p["seats"]) if not s.get("userId") and not s.get("locked")), None)
        if free is None:
            raise Fail(1, "麦位已满")
        p["seats"][free] = {"userId": me["userId"]}
    elif op in ("down", "2", "leave"):
        if mine is not None:
            p["seats"][mine] = {}
        if op == "leave":
            p["online"].pop(str(me["userId"]), None)
    elif op in ("lock", "3", "unlock", "4"):
        need_admin(p, me)
        i = ctx.i("seat", -1)
        if not 0 <= i < SEATS:
            raise Fail(1, "麦位不存在")
        p["seats"][i]["locked"] = op in ("lock", "3")
    else:
        raise Fail(1, "未知操作")
    S().touch()
    return None


@route("live", 50)
def apply_seat(ctx):
    me = ctx.user
    p = find_party(ctx)
    apps = p.setdefault("seatApplies", [])
    if me["userId"] not in apps:
        apps.append(me["userId"])
    im.deliver(me["userId"], to=p["partyOwner"], elem_type=2, desc="seatApply",
               data={"customType": 0, "content": "%s 申请上麦" % me.get("nickName", ""), "describe": "seatApply",
                     "id": str(p["id"])})
    S().touch()
    return None


@route("voice", 25)
def sync_seats(ctx):
    p = find_party(ctx)
    return {"seats": p["seats"], "micUsers": party_view(p, ctx.user)["micUsers"]}


@route("voice", 118)
def online_list(ctx):
    p = find_party(ctx)
    ids = sorted(p["online"], key=lambda i: -p["online"][i])
    items, more = paged(ids, ctx.page("currentPage"), ctx.i("pageSize", 20) or 20)
    return {"list": [card(user(i), ctx.user) for i in items if user(i)], "total": len(ids), "hasNextData": more}


@route("voice", 130)
def managers(ctx):
    p = find_party(ctx)
    return {"list": [card(user(i)) for i in p["managers"] if user(i)]}


@route("voice", 119)
def ban_list(ctx):
    p = find_party(ctx)
    return {"list": [card(user(i)) for i in p["banTalk"] if user(i)]}


@route("voice", 36)
def like_owner(ctx):
    me = ctx.user
    owner = user(ctx.f("partyOwner"))
    if owner is None:
        raise Fail(1001, "用户不存在")
    fl = me.setdefault("follows", [])
    if ctx.i("interestType", 1) == 1:
        if owner["userId"] not in fl:
            fl.append(owner["userId"])
    elif owner["userId"] in fl:
        fl.remove(owner["userId"])
    S().touch()
    return None


@route("voice", 153)
def room_history(ctx):
    p = find_party(ctx, must_live=False)
    ms = [im.view(m, ctx.user["userId"]) for m in S()["messages"] if m["groupID"] == p["roomId"]][-50:]
    return {"list": ms, "messages": ms}


@route("voice", 123)
def room_message(ctx):
    me = ctx.user
    p = find_party(ctx)
    if me["userId"] in p["banTalk"]:
        raise Fail(1, "你已被禁言")
    text = ctx.s("content").strip()
    if not text:
        raise Fail(1, "消息不能为空")
    enter(p, me) if str(me["userId"]) not in p["online"] else None
    m = im.deliver(me["userId"], group=p["roomId"], elem_type=1, text=text, desc="partyMessage",
                   cloud={"atUserId": ctx.s("atUserId"), "atUserValue": ctx.s("atUserValue")})
    return {"msgID": m["msgID"], "seq": m["seq"]}


def room_gift(ctx):
    from h_chat import send_gift
    me = ctx.user
    p = find_party(ctx) if (ctx.f("partyId") or ctx.f("roomId")) else None
    to = ctx.f("toUserId") or ctx.f("anchorId") or (p["partyOwner"] if p else None)
    t = user(to)
    if t is None:
        raise Fail(1001, "用户不存在")
    g, cost, close = send_gift(me, t, ctx.f("giftId"), ctx.i("giftNumber", ctx.i("giftNum", 1)) or 1,
                               ctx.f("knapsackId"), "party", group=p["roomId"] if p else None)
    if p:
        p["giftValue"] = p.get("giftValue", 0) + cost
        S().touch()
        if p["partyBiz"] == "live":
            credit_wish(t, g["id"], ctx.i("giftNumber", ctx.i("giftNum", 1)) or 1, me)
            fan_gift(t, me, cost)
    return {"allCloseNum": close, "effectImgUrl": g["effectImgUrl"], "md5Key": g["md5Key"], "diamond": me["diamond"]}


@route("live", 107)
def party_gift(ctx):
    return room_gift(ctx)


@route("live", 8)
def prop_gift(ctx):
    return room_gift(ctx)


@route("live", 29)
def share_room(ctx):
    me = ctx.user
    p = find_party(ctx)
    # the share sheet sends toUserIdList (shareType 1) or familyId (shareType 2)
    ids = ctx.f("toUserIdList") or ([ctx.f("toUserId")] if ctx.f("toUserId") else [])
    fam = S()["families"].get(str(ctx.f("familyId") or ""))
    if not ids and fam is None:
        raise Fail(1, "请选择分享对象")
    data = {"customType": 549, "content": p["partyTitle"], "id": str(p["id"]),
            "url": p.get("partyAvatar", "")}
    if p["partyBiz"] == "live":
        # the live card (549): the chat enters the room of its anchor (expand businessType 1, anchorUserId)
        data["expand"] = json.dumps({"businessType": 1, "anchorUserId": str(p["partyOwner"])})
    else:
        # a voice party goes as the party card (576), whose expand is the party (VoicePartyShareBean)
        mics = [user(s["userId"]) or {} for s in p["seats"] if s.get("userId")]
        data["customType"] = 576
        data["expand"] = json.dumps({"partyId": str(p["id"]), "partyTitle": p["partyTitle"], "partyOwner": str(p["partyOwner"]),
                                     "partyAvatar": party_view(p, None)["partyAvatar"], "partyVisible": p["partyVisible"], "onMicCount": len(mics),
                                     "onMicUserHeadImgUrls": [u.get("headImgUrl", "") for u in mics]}, ensure_ascii=False)
    for t in [user(i) for i in ids]:
        if t is not None:
            im.deliver(me["userId"], to=t["userId"], elem_type=2, desc="partyShare", data=data)
    if fam is not None:
        im.deliver(me["userId"], group=fam["groupId"], elem_type=2, desc="partyShare", data=data)
    p["shares"] = p.get("shares", 0) + 1
    S().touch()
    return None


@route("voice", 54)
def online_time(ctx):
    me = ctx.user
    me["partyTime"] = me.get("partyTime", 0) + ctx.i("dataNum")
    p = next((x for x in S()["parties"].values() if x["roomId"] == ctx.s("roomId")), None)
    if p and p["partyStatus"] == 1:
        p["online"][str(me["userId"])] = now()
    S().touch()
    return None


@route("voice", 40)
def party_status(ctx):
    p = None
    pid = ctx.f("partyId") or ctx.f("chatRoomId")
    if pid:
        p = S()["parties"].get(str(pid)) or live_party_of(pid)
    # the chat page reads partyStatus: 1 open, 2 ended (an unknown party counts as ended)
    return {"status": 1 if p and p["partyStatus"] == 1 else 0, "partyId": p["id"] if p else 0,
            "roomId": p["roomId"] if p else "", "partyStatus": p["partyStatus"] if p else 2}


@route("live", 4)
def user_card(ctx):
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    p = live_party_of(t["userId"])
    if p and p.get("partyBiz") == "live" and ctx.user["userId"] != t["userId"]:  # a viewer enters the live
        seen = p.setdefault("viewers", [])
        if ctx.user["userId"] not in seen:
            seen.append(ctx.user["userId"])
            p["viewNum"] = len(seen)
            S().touch()
    return {"userBase": card(t, ctx.user), "voicePartyInfos": [party_view(p, ctx.user)] if p else [],
            "isLike": 1 if t["userId"] in ctx.user.get("follows", []) else 0}


# ---------------------------------------------------------------- link-mic (连麦) in a live

def link_of(ctx):
    p = S()["parties"].get(str(ctx.f("liveId"))) or live_party_of(ctx.f("anchorUserId") or ctx.user["userId"])
    if p is None or p["partyStatus"] != 1:
        raise Fail(1, "直播已结束")
    return p, p.setdefault("link", {"applies": [], "invites": {}, "mics": {}})


def link_settings(anchor):
    return anchor.setdefault("linkSettings", {"micOnlyFans": 0, "micOnlyInvite": 0, "micViewDisable": 0})


def link_row(uid, mic=0):
    return dict(card(user(uid)), micState=mic)


@route("live", 470)
def link_users(ctx):
    """The anchor's lists: applicants, viewers to invite (those in the room), users on the mic."""
    p, lk = link_of(ctx)
    busy = lk["applies"] + list(lk["invites"].values()) + [int(i) for i in lk["mics"]]
    return {"userAnchorInfo": link_settings(user(p["partyOwner"])),
            "applyUserList": [link_row(i) for i in lk["applies"]],
            "inviteUserList": [link_row(i) for i in p.get("viewers", []) if i not in busy],
            "micUserList": [link_row(int(i), m) for i, m in lk["mics"].items()]}


@route("live", 471)
def link_apply(ctx):
    me = ctx.user
    p, lk = link_of(ctx)
    anchor = user(p["partyOwner"])
    conf = link_settings(anchor)
    if conf["micOnlyInvite"] == 1:
        raise Fail(1, "主播仅接受邀请连麦")
    if conf["micOnlyFans"] == 1 and str(me["userId"]) not in fan_club(anchor)["members"]:
        raise Fail(1, "仅粉丝团成员可申请连麦")
    if me["userId"] not in lk["applies"]:
        lk["applies"].append(me["userId"])
    im.deliver(me["userId"], to=anchor["userId"], elem_type=2, desc="linkApply", online=True,
               data={"customType": 0, "describe": "linkApply", "id": str(p["id"]), "count": len(lk["applies"])})
    S().touch()
    return None


@route("live", 472)
def link_act(ctx):
    """type is the row's: 2 accept an applicant, 3 invite a viewer, 4 hang up (the anchor, or the user himself)."""
    me = ctx.user
    p, lk = link_of(ctx)
    t = user(ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    uid, kind = t["userId"], ctx.i("type")
    if me["userId"] != p["partyOwner"] and not (kind == 4 and uid == me["userId"]):
        raise Fail(1, "没有权限")
    if uid in lk["applies"]:
        lk["applies"].remove(uid)
    if kind == 2:
        lk["mics"][str(uid)] = 1
        im.deliver(me["userId"], to=uid, elem_type=2, desc="linkAccept", online=True,
                   data={"customType": 0, "content": "已连麦", "describe": "linkAccept", "id": str(p["id"])})
    elif kind == 3:
        lid = str(S().next_id("record"))
        lk["invites"][lid] = uid
        im.deliver(me["userId"], to=uid, elem_type=2, desc="linkInvite", online=True,
                   data={"customType": 0, "describe": "linkInvite", "nickName": me.get("nickName", ""), "headImgUrl": me.get("headImgUrl", ""), "linkId": lid, "time": 5})
    elif kind == 4:
        lk["mics"].pop(str(uid), None)
    S().touch()
    return None


@route("live", 473)
def link_mic(ctx):
    """The anchor closes (micState 3) or reopens (1) a linked user's microphone."""
    p, lk = link_of(ctx)
    uid = str(ctx.f("toUserId"))
    if ctx.user["userId"] != p["partyOwner"] or uid not in lk["mics"]:
        raise Fail(1, "该用户未连麦")
    lk["mics"][uid] = 3 if ctx.i("micState") == 3 else 1
    im.deliver(p["partyOwner"], to=uid, elem_type=2, desc="linkMic", online=True,
               data={"customType": 0, "content": "", "describe": "linkMic", "micState": lk["mics"][uid]})
    S().touch()
    return None


@route("live", 474)
def link_answer(ctx):
    """The invited viewer's answer (status 1 accept, else reject)."""
    me = ctx.user
    p = next((x for x in S()["parties"].values() if ctx.s("linkId") in x.get("link", {}).get("invites", {})), None)
    if p is None or p["link"]["invites"].pop(ctx.s("linkId")) != me["userId"] or p["partyStatus"] != 1:
        raise Fail(1, "邀请已失效")
    if ctx.i("status") == 1:
        p["link"]["mics"][str(me["userId"])] = 1
    S().touch()
    return None


@route("live", 475)
def link_save_settings(ctx):
    conf = link_settings(ctx.user)
    for k in conf:
        conf[k] = 1 if ctx.i(k) == 1 else 0
    S().touch()
    return None


# ---------------------------------------------------------------- live rooms (data side)

def live_row(p, viewer):
    v = party_view(p, viewer)
    return {"id": p["id"], "roomId": p["roomId"], "userId": p["partyOwner"], "nickName": v["nickName"],
            "headImgUrl": v["headImgUrl"], "liveName": p["partyTitle"], "livePlayUrl": "", "partyId": p["id"],
            "partyOwner": p["partyOwner"]}


@route("live", 3)
def live_list(ctx):
    ps = [p for p in S()["parties"].values() if p["partyStatus"] == 1 and p["partyVisible"] != 2]
    items, more = paged(ps, ctx.page("curPage"), ctx.i("pageSize", 20) or 20)
    return {"liveRecordList": [live_row(p, ctx.user) for p in items], "hasNext": more}


@route("live", 65)
def liked_hosts(ctx):
    me = ctx.user
    ps = [live_party_of(i) for i in me.get("follows", [])]
    return {"userLikeList": [live_row(p, me) for p in ps if p]}


@route("live", 2)
def end_live(ctx):
    me = ctx.user
    if ctx.i("outType") == 3:  # a viewer leaves a live whose anchor has gone (AnchorLeaveActivity)
        p = S()["parties"].get(str(ctx.f("liveId")))
        if p and p["online"].pop(str(me["userId"]), None):
            S().touch()
        return None
    p = S()["parties"].get(str(ctx.f("liveId"))) or live_party_of(me["userId"])
    if p is None:
        raise Fail(1, "直播不存在")
    if p["partyStatus"] == 1 and p["partyOwner"] == me["userId"]:
        if in_pk(p):
            pk_end(p)
        p["partyStatus"], p["endTime"] = 2, now()
        me["partyId"] = 0
        for v in p.get("viewers", []):  # the viewers still in the room learn that it ended
            im.deliver(me["userId"], to=v, elem_type=2, desc="liveEnd", online=True,
                       data={"customType": 0, "describe": "liveEnd", "id": str(p["id"])})
        S().touch()
    # this live's gains: new followers, fan-club members who joined during it, members who watched it
    fans = sum(1 for i in p.get("followers", []) if me["userId"] in (user(i) or {}).get("follows", []))
    club = fan_club(me)["members"]
    joined = sum(1 for m in club.values() if p["startTime"] <= m.get("joinTime", 0) <= (p.get("endTime") or now()))
    return {"liveName": p["partyTitle"], "liveCoverUrl": p.get("partyAvatar", ""),
            "liveDuration": ((p.get("endTime") or now()) - p["startTime"]) // 60, "viewNum": p.get("viewNum", 0),
            "interestNum": fans, "allGiftNum": len(live_senders(me, p)), "giftQuartz": p.get("giftValue", 0),
            "fansLightNum": joined, "fansViewNum": sum(1 for i in p.get("viewers", []) if str(i) in club), "expLevel": me.get("quartz", 0) // 1000,
            "expValue": me.get("quartz", 0), "userId": me["userId"], "userGender": me.get("gender", 0),
            "age": core.age_of(me), "id": p["id"]}


@route("live", 13)
def follow_anchor(ctx):
    ctx.body["partyOwner"] = ctx.f("anchorUserId")
    p = live_of(ctx.f("anchorUserId"))
    if p and ctx.i("interestType", 1) == 1 and p["partyOwner"] not in ctx.user.get("follows", []) \
            and ctx.user["userId"] not in p.get("followers", []):
        p.setdefault("followers", []).append(ctx.user["userId"])  # gained in this live (the summary's 新增关注)
    return like_owner(ctx)


WISH_SECONDS = 24 * 3600  # a published wish list stays open for a day


@route("live", 31)
def publish_wish(ctx):
    from h_chat import gift_by_id
    me = ctx.user
    items = ctx.f("liveWishGiftList") or []
    wish = []
    for w in items:
        if isinstance(w, dict):
            g = gift_by_id(w.get("giftId"))
            wish.append({"id": S().next_id("record"), "giftId": g["id"], "giftTitle": g["name"], "giftDiamond": g["diamond"],
                         "giftStaticImgUrl": g["staticImgUrl"], "userId": str(me["userId"]),
                         "initNum": int(w.get("initNum") or 1), "usedNum": 0, "peopleCnt": 0,
                         "thankContent": w.get("thankContent") or "", "donors": {}})
    if not wish:
        raise Fail(1, "请选择心愿礼物")
    me["wish"] = {"list": wish, "time": now()}
    S().touch()
    return None


def open_wish(anchor):
    w = anchor.get("wish")
    return w if w and w["time"] + WISH_SECONDS > now() else None


def credit_wish(anchor, gift_id, num, sender):
    """A gift {gift_id} x{num} from {sender} counts toward the anchor's open wish of that gift."""
    w = open_wish(anchor)
    it = next((i for i in (w or {"list": []})["list"] if i["giftId"] == int(gift_id)), None)
    if it is not None:
        it["usedNum"] += num
        it["donors"][str(sender["userId"])] = it["donors"].get(str(sender["userId"]), 0) + num
        it["peopleCnt"] = len(it["donors"])
        S().touch()


@route("live", 33)
def wish_list(ctx):
    t = user(ctx.f("anchorUserId")) or ctx.user
    w = open_wish(t)
    rec = {"distanceTime": w["time"] + WISH_SECONDS - now(),
           "liveWishGiftRecordList": [{k: v for k, v in i.items() if k != "donors"} for i in w["list"]]} if w else None
    return {"wishRecord": rec, "initWishRecord": rec, "wishGiftSetFlag": 1 if w else 0}


@route("live", 34)
def wish_donors(ctx):
    """The donors of wish item {wishGiftId}, biggest first."""
    wid = ctx.i("wishGiftId")
    it = next((i for u in S()["users"].values() for i in (u.get("wish") or {"list": []})["list"] if i["id"] == wid), None)
    donors = sorted((it or {"donors": {}})["donors"].items(), key=lambda kv: -kv[1])
    rows, more = paged(donors, ctx.page("curPage"), ctx.i("pageSize", 10) or 10)
    return {"userList": [dict(card(user(i)), num=n) for i, n in rows if user(i)], "hasNextData": more}


def live_senders(me, p):
    """The viewers who sent anchor {me} gifts during live {p}, with the value each sent."""
    end = p.get("endTime") or now()
    senders = {}
    for l in S()["ledger"]:
        if l["userId"] == me["userId"] and l["type"] == 2 and l["source"] == "gift" and p["startTime"] <= l["time"] <= end:
            senders[l["sourceUserId"]] = senders.get(l["sourceUserId"], 0) + l["amount"]
    return senders


THANKS_PER_LIVE = 3  # viewers an anchor may thank after one live


def thank_live(ctx):
    me = ctx.user
    p = S()["parties"].get(str(ctx.f("liveId")))
    if p is None or p["partyOwner"] != me["userId"]:
        raise Fail(1, "直播不存在")
    return p


@route("live", 41)
def thank_list(ctx):
    """The viewers who sent the anchor gifts during live {liveId}, biggest first; isSend: thanked
    today already; thankCnt: the thanks this live has left."""
    me = ctx.user
    p = thank_live(ctx)
    senders = live_senders(me, p)
    today = core.fmt_date()
    thanks = me.get("thanks", {})
    rows = [dict(card(user(i)), giftValue=v, isSend=thanks.get(str(i)) == today, isHideMyself=False)
            for i, v in sorted(senders.items(), key=lambda kv: -kv[1]) if user(i)]
    return {"list": rows, "thankCnt": THANKS_PER_LIVE - len(p.get("thanked", []))}


@route("live", 42)
def send_thanks(ctx):
    """Thanks viewers {userIds} of live {liveId} with a private message, once a day each."""
    me = ctx.user
    p = thank_live(ctx)
    ids = ctx.f("userIds") or []
    if isinstance(ids, str):
        ids = [x for x in ids.split(",") if x]
    today = core.fmt_date()
    thanks = me.setdefault("thanks", {})
    ids = [str(i) for i in ids if user(i) and thanks.get(str(i)) != today]
    if not ids:
        raise Fail(1, "请选择要感谢的观众")
    if len(p.setdefault("thanked", [])) + len(ids) > THANKS_PER_LIVE:
        raise Fail(1, "本场直播仅有%d次感谢机会" % THANKS_PER_LIVE)
    for i in ids:
        im.deliver(me["userId"], to=i, elem_type=1, text="谢谢你的礼物～", desc="thanks")
        thanks[i] = today
        p["thanked"].append(int(i))
    S().touch()
    return None


@route("live", 69)
def playbill(ctx):
    t = user(ctx.f("anchorUserId")) or ctx.user
    return {"list": t.get("playbill", []), "checkMsg": ""}


@route("live", 66)
def playbill_save(ctx):
    me = ctx.user
    pb = me.setdefault("playbill", [])
    for it in ctx.f("requestList") or ctx.body.get("requestList") or []:
        name = str(it.get("name", "")).strip()
        if not name:
            continue
        old = next((x for x in pb if it.get("id") and x["id"] == it["id"]), None)
        if old:
            old["name"] = name
        else:
            pb.append({"id": S().next_id("record"), "name": name, "sort": len(pb)})
    S().touch()
    return {"list": pb, "checkMsg": ""}


@route("live", 67)
def playbill_delete(ctx):
    me = ctx.user
    ids = [int(x) for x in (ctx.body.get("requestList") or [])]
    me["playbill"] = [x for x in me.get("playbill", []) if x["id"] not in ids]
    S().touch()
    return {"list": me["playbill"], "checkMsg": ""}


@route("live", 68)
def playbill_sort(ctx):
    me = ctx.user
    order = {int(it["id"]): int(it.get("sort", 0)) for it in ctx.body.get("requestList") or [] if isinstance(it, dict)}
    for x in me.get("playbill", []):
        x["sort"] = order.get(x["id"], x["sort"])
    me.get("playbill", []).sort(key=lambda x: x["sort"])
    S().touch()
    return {"list": me.get("playbill", []), "checkMsg": ""}


def fan_club(anchor):
    return anchor.setdefault("fanClub", {"name": "", "status": 0, "members": {}})


@route("live", 26)
def fan_club_name(ctx):
    name = ctx.s("content").strip()
    if not name:
        raise Fail(1, "请输入粉丝团名称")
    fc = fan_club(ctx.user)
    fc["name"], fc["status"] = name, 1
    S().touch()
    return None


def fan_gift(anchor, u, cost):
    """A gift in the anchor's live lights the sender's fan-club badge: the first one joins the club."""
    if u is anchor:
        return
    m = fan_club(anchor)["members"].setdefault(str(u["userId"]), {"exp": 0, "joinTime": now()})
    m["exp"] = m.get("exp", 0) + cost
    m["giftDay"] = core.fmt_date()
    S().touch()


@route("live", 51, 52)
def fan_tasks(ctx):
    anchor = user(ctx.f("anchorUserId")) or ctx.user
    m = fan_club(anchor)["members"].get(str(ctx.user["userId"]))
    done = 1 if m and m.get("giftDay") == core.fmt_date() else 0
    return {"list": [{"taskName": "送出任意礼物", "taskIcon": "", "taskDsp": "为主播送出一份礼物 +10", "taskNum": 1,
                      "finishNum": done, "status": done, "statusName": "去完成", "rewardNum": 10}]}


def fan_member(anchor, uid, rank):
    m, u = fan_club(anchor)["members"][uid], user(uid)
    return dict(card(u), headImg=u.get("headImgUrl", ""), rankNo=rank, romantic=m.get("exp", 0), status=1,
                joinDays=(now() - m.get("joinTime", now())) // 86400 + 1)


@route("live", 53)
def fan_members(ctx):
    anchor = user(ctx.f("anchorUserId")) or ctx.user
    fc = fan_club(anchor)
    ids = list(fc["members"])
    items, more = paged(ids, ctx.page("curPage"), ctx.i("pageSize", 20) or 20)
    me = str(ctx.user["userId"])
    return {"list": [fan_member(anchor, i, ids.index(i) + 1) for i in items if user(i)], "memberNum": len(ids), "fansName": fc["name"],
            "fansNameStatus": fc["status"], "lightNum": len(ids), "anchorNickName": anchor.get("nickName", ""),
            "userDto": fan_member(anchor, me, ids.index(me) + 1) if me in fc["members"] else card(ctx.user),
            "hasNextData": more}


# ---------------------------------------------------------------- popularity list (live 56)

def rank_window(t):
    """type 1/2: this/last hour, 3/4: today/yesterday, 5/6: this/last week (from Monday 0:00)."""
    lt = core.time.localtime()
    day0 = int(core.time.mktime((lt.tm_year, lt.tm_mon, lt.tm_mday, 0, 0, 0, 0, 0, -1)))
    start, span = {1: (day0 + lt.tm_hour * 3600, 3600), 3: (day0, 86400),
                   5: (day0 - lt.tm_wday * 86400, 7 * 86400)}[t - 1 if t % 2 == 0 else t]
    return (start - span, start) if t % 2 == 0 else (start, start + span)


@route("live", 56)
def popularity_rank(ctx):
    """Anchors by the gift income they received while live in the period; pointedMember is a live
    whose anchor's rank (the caller's own when it names none) comes with the gap to the one above."""
    start, end = rank_window(ctx.i("type", 1) if ctx.i("type", 1) in range(1, 7) else 1)
    lives = [p for p in S()["parties"].values() if p["partyBiz"] == "live"]
    score = {}
    for l in S()["ledger"]:
        if l["type"] == 2 and l["source"] == "gift" and start <= l["time"] < end and any(
                p["partyOwner"] == l["userId"] and p["startTime"] <= l["time"] <= (p.get("endTime") or now()) for p in lives):
            score[l["userId"]] = score.get(l["userId"], 0) + l["amount"]
    ids = sorted(score, key=lambda i: -score[i])

    def row(uid, rank):
        u = user(uid)
        p = max((p for p in lives if p["partyOwner"] == uid), key=lambda p: p["startTime"], default=None)
        return {"userId": uid, "liveId": p["id"] if p else 0, "nick": u.get("nickName", ""),
                "avatar": u.get("headImgUrl", ""), "gender": u.get("gender", 0), "age": int(core.age_of(u) or 0),
                "rank": str(rank) if rank else "未上榜", "score": score.get(uid, 0)}

    pointed = S()["parties"].get(str(ctx.f("pointedMember") or ""))
    mine = pointed["partyOwner"] if pointed else ctx.user["userId"]
    r = ids.index(mine) + 1 if mine in ids else 0
    above = score[ids[r - 2]] if r > 1 else (score[ids[-1]] if r == 0 and ids else score.get(mine, 0))
    return {"list": [row(i, n + 1) for n, i in enumerate(ids[:max(1, ctx.i("count", 30))]) if user(i)],
            "pointedMember": row(mine, r), "distance": above - score.get(mine, 0)}


# ---------------------------------------------------------------- anchor PK
# A PK joins two anchors' lives: both parties hold it in "pk" (state 1 on, 2 ended).

def live_of(uid):
    p = live_party_of(uid)
    return p if p and p.get("partyBiz") == "live" else None


def in_pk(p):
    return bool(p and (p.get("pk") or {}).get("state") == 1)


def pk_view(pk):
    def member(uid):
        u = user(uid) or {}
        return {"anchorUserId": str(uid), "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
                "winNum": u.get("pkWins", 0), "contValue": 0, "voiceClose": 0, "userList": []}
    return {"id": str(pk["id"]), "type": 1, "state": pk["state"], "startTime": pk["startTime"] * 1000,
            "initDuration": 300, "memberList": [member(i) for i in pk["members"]]}


@route("live", 81)
def pk_anchors(ctx):
    """The anchors live now whom the caller can invite to a PK."""
    me = ctx.user["userId"]
    ps = [p for p in S()["parties"].values() if p["partyStatus"] == 1 and p.get("partyBiz") == "live"
          and p["partyOwner"] != me and not in_pk(p)]
    rows = []
    for p in ps:
        u = user(p["partyOwner"]) or {}
        rows.append({"userId": str(p["partyOwner"]), "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
                     "age": int(core.age_of(u) or 0), "gender": u.get("gender", 0), "expLevel": u.get("quartz", 0) // 1000,
                     "viewerNum": p.get("viewNum", 0), "conValue": p.get("giftValue", 0)})
    return rows


@route("live", 82)
def pk_start(ctx):
    mine = live_of(ctx.user["userId"])
    other = live_of(ctx.f("toUserId"))
    if mine is None:
        raise Fail(1, "请先开播")
    if other is None:
        raise Fail(1, "对方已下播")
    if in_pk(mine) or in_pk(other):
        raise Fail(1, "对方正在PK中")
    me = ctx.user
    pk_id = S().next_id("pk")
    # the invited anchor is asked first (ExtInfo: nickName, headImgUrl, pkId, time); live 84 is her answer
    other["pkInvite"] = {"id": pk_id, "from": me["userId"], "time": now()}
    im.deliver(me["userId"], to=other["partyOwner"], elem_type=2, desc="pkInvite", online=True,
               data={"nickName": me.get("nickName", ""), "headImgUrl": me.get("headImgUrl", ""), "pkId": str(pk_id),
                     "time": PK_INVITE_SECONDS})
    S().touch()
    return {"pkId": str(pk_id), "time": PK_INVITE_SECONDS}


PK_INVITE_SECONDS = 10  # how long a PK invite waits for the invited anchor's answer


@route("live", 84)
def pk_answer(ctx):
    """The invited anchor's answer to a PK invite (status 1 accept, else refuse); the inviter is told."""
    mine = live_of(ctx.user["userId"])
    inv = (mine or {}).pop("pkInvite", None)
    if inv is None or str(inv["id"]) != ctx.s("pkId") or now() - inv["time"] > PK_INVITE_SECONDS:
        S().touch()
        raise Fail(1, "邀请已失效")
    other = live_of(inv["from"])
    if ctx.i("status") != 1:
        im.deliver(ctx.user["userId"], to=inv["from"], elem_type=2, desc="pkRefuse", online=True,
                   data={"pkId": str(inv["id"])})
        S().touch()
        return None
    if other is None:
        raise Fail(1, "对方已下播")
    if in_pk(mine) or in_pk(other):
        raise Fail(1, "对方正在PK中")
    pk = {"id": inv["id"], "state": 1, "startTime": now(), "members": [other["partyOwner"], mine["partyOwner"]]}
    mine["pk"], other["pk"] = pk, dict(pk)
    im.deliver(ctx.user["userId"], to=inv["from"], elem_type=2, desc="pkAccept", online=True, data=pk_view(pk))
    S().touch()
    return pk_view(pk)


def pk_end(p):
    """Ends p's PK on both sides."""
    pk_id = p["pk"]["id"]
    for q in [live_party_of(i) for i in p["pk"]["members"]]:
        if in_pk(q) and q["pk"]["id"] == pk_id:
            q["pk"]["state"], q["pk"]["endTime"] = 2, now()
            if q is not p:  # the other anchor's room leaves the PK too
                im.deliver(p["partyOwner"], to=q["partyOwner"], elem_type=2, desc="pkEnd", online=True, data={"pkId": str(pk_id)})
    S().touch()


@route("live", 83)
def pk_stop(ctx):
    mine = live_of(ctx.user["userId"])
    if not in_pk(mine):
        raise Fail(1, "PK已结束")
    pk_end(mine)
    return None


# ---------------------------------------------------------------- small games

@route("live", 426)
def small_games(ctx):
    games = [dict(g, code=str(g.get("confCode", ""))) for g in S()["smallGames"]]
    return {"list": games, "games": games, "gameList": games}


@route("live", 427)
def play_game(ctx):
    """act 1 = invite the partner (IM message) or the family (its group), act 2 = start: the player
    for the game page (toAccount = the other player), act 3 = I left the chat, act 4 = I left the
    game page: its game (id) ends, lost by me. An invite (id -> {code, from, to, state}) lasts 5 min."""
    me = ctx.user
    act = ctx.i("act")
    invites = S()["gameInvites"]
    if act == 3:  # the chat's updateChatState(3): no game changes with it (an invite lasts until it expires)
        return None
    if act == 4:
        inv = invites.get(ctx.s("id"))
        if isinstance(inv, dict) and inv["state"] < 3 and me["userId"] in (inv["from"], inv["to"]):
            inv.update(state=3, loser=me["userId"])
            S().touch()
        return None
    inv = invites.get(ctx.s("id"))
    if isinstance(inv, str):  # a state file of before: id -> code
        inv = {"code": inv, "from": 0, "to": 0, "familyId": "", "state": 0}
    code = ctx.s("confCode") or (inv or {}).get("code", "")
    g = next((g for g in S()["smallGames"] if str(g.get("confCode")) == code), None)
    if g is None:
        raise Fail(1, "游戏不存在")
    t = user(ctx.f("toUserId"))
    if act == 1:
        fam = S()["families"].get(ctx.s("familyId")) if ctx.s("familyId") else None
        if t is None and fam is None:
            raise Fail(1001, "用户不存在")
        if fam is not None and str(me["userId"]) not in fam["members"]:
            raise Fail(1, "你不是该家族成员")
        gid = ctx.s("id") or str(S().next_id("record"))
        invites[gid] = {"code": code, "from": me["userId"], "to": t["userId"] if t else 0,
                        "familyId": ctx.s("familyId") if t is None else "", "state": 0, "expire": now() + 300}
        m = im.deliver(me["userId"], to=t["userId"] if t else None, group=None if t else fam["groupId"],
                       elem_type=2, desc="miniGame",
                       data={"customType": 583, "content": g.get("name", ""), "describe": "miniGame", "id": gid,
                             "url": g.get("url", ""), "extra": code},
                       cloud={"miniGame": {"id": gid, "state": 0, "confCode": code, "name": g.get("name", ""),
                                          "title": "邀请你玩" + g.get("name", ""), "description": g.get("description", ""),
                                          "gameIconUrl": g.get("iconUrl", ""), "bgUrl": g.get("bgUrl", ""),
                                          "inviteExpireTime": invites[gid]["expire"] * 1000}})
        m["echo"] = True  # the inviter's open chat shows his card too (the app adds none: the game list closes on the call)
        return {"id": gid}
    if act == 2:
        if inv is not None:
            if inv["state"] == 3:
                raise Fail(1, "游戏已结束")
            if inv["state"] == 0 and now() > inv.get("expire", now()):
                raise Fail(1, "邀请已失效")
            if inv["from"] != me["userId"] and not inv["to"]:
                inv["to"] = me["userId"]  # the family member who took the invite
            if me["userId"] not in (inv["from"], inv["to"]):
                raise Fail(1, "已有人加入游戏")
            inv["state"] = 1
            S().touch()
            t = user(inv["to"] if inv["from"] == me["userId"] else inv["from"]) or t
        return {"player": {"id": ctx.s("id"), "confCode": code, "url": g.get("url", ""), "userId": me["userId"],
                           "toUserId": t["userId"] if t else 0, "familyId": (inv or {}).get("familyId") or ctx.s("familyId"),
                           "toAccount": str(t["userId"]) if t else "", "gameurl": g.get("url", ""),
                           "gameId": ctx.s("id"),
                           "sameGender": "1" if t and t.get("gender") == me.get("gender") else "0"}}
    raise Fail(1, "未知操作")


def game_page(key):
    """GET /files/games/<code>.html: a plain page per small game (no game engine here), or None."""
    g = next((g for g in S()["smallGames"] if g.get("url", "").endswith("/files/" + key)), None)
    if g is None:
        return None
    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head>"
            "<body><h1>%s</h1><p>%s</p></body></html>" % (g["name"], g["name"], g.get("description", ""))).encode("utf-8")


@route("live", 22)
def my_live_status(ctx):
    """The caller's own live state (NetUtils.fetchUserData 22)."""
    p = live_party_of(ctx.user["userId"])
    return {"liveState": 1 if p else 0, "partyId": p["id"] if p else 0, "roomId": p["roomId"] if p else ""}
