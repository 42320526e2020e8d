"""Stand-in backend: families (svc live, ids 200-299; see README for the ids given to the
FamilyApi names that have no number in the app). A family owns an IM group (groupId) whose
members are the family's members."""
import json
import random

import core
import im
from core import S, Fail, route, now, fmt_time, card, user, paged

# positionLevel as the app reads it (Family.isClanElder / isDeputy): 1 the owner (族长), 2 a deputy;
# the owner and deputies manage the family, everyone else is a plain member.
OWNER, DEPUTY, MEMBER = 1, 2, 3
MAX_MEMBERS = 200


def fam_of(u, must=True):
    f = S()["families"].get(str(u.get("familyId") or 0))
    if f is None and must:
        raise Fail(1, "你还没有加入家族")
    return f


def fam_by_id(fid):
    f = S()["families"].get(str(fid or 0))
    if f is None:
        raise Fail(1, "家族不存在")
    return f


def fam_ctx(ctx):
    """The family the call names (familyId / groupId) or the caller's."""
    fid = ctx.f("familyId")
    if fid:
        return fam_by_id(fid)
    gid = ctx.s("groupId")
    if gid.isdigit():  # entranceEffectPush sends the family id under groupId
        return fam_by_id(gid)
    if gid:
        f = next((f for f in S()["families"].values() if f["groupId"] == gid), None)
        if f is None:
            raise Fail(1, "家族不存在")
        return f
    return fam_of(ctx.user)


def pos(f, uid):
    m = f["members"].get(str(uid))
    return m["position"] if m else 0


def need_manager(f, u, level=DEPUTY):
    p = pos(f, u["userId"])
    if not p or p > level:
        raise Fail(1, "没有权限")


def log(f, u, text):
    f["records"].append({"operationTime": now(), "userId": u["userId"], "nickName": u.get("nickName", ""),
                         "content": text, "createTime": fmt_time()})
    del f["records"][:-200]
    S().touch()


def user_base(u, f=None):
    """The member card the family screens read (UserBase)."""
    c = card(u) or {}
    return {"userId": u["userId"], "nickName": c.get("nickName", ""), "headImgUrl": c.get("headImgUrl", ""),
            "gender": c.get("gender", 0), "age": c.get("age", 0), "accountStatus": 0,
            "banned": bool(u.get("banned")), "familyName": f["familyName"] if f else None}


def member_view(f, uid, viewer=None):
    """One member row (FamilyMemberListItem) with the user card fields at the top level too."""
    u = user(uid)
    m = f["members"][str(uid)]
    c = card(u, viewer) or {"userId": int(uid)}
    c.update({"position": m["position"], "positionLevel": m["position"], "joinTime": fmt_time(m["joinTime"]),
              "joinFamilyDays": (now() - m["joinTime"]) // 86400 + 1, "joinDays": (now() - m["joinTime"]) // 86400 + 1,
              "exp": m.get("exp", 0), "weekExp": m.get("exp", 0), "dayExp": 0, "activeValue": m.get("exp", 0),
              "familyId": f["id"], "familyName": f["familyName"], "id": int(uid), "itemType": 2, "status": 1,
              "remark": "", "isHeader": False, "isMystery": False, "hideMyself": False, "isSelected": False,
              "createDate": m["joinTime"] * 1000, "updateDate": m["joinTime"] * 1000,
              "userBase": user_base(u, f) if u else None, "userId": str(uid),
              "muteEndTime": fmt_time(m["muteUntil"]) if m.get("muteUntil", 0) > now() else ""})
    return c


def fam_view(f, viewer=None):
    ms = [user(i) for i in f["members"]]
    ms = [m for m in ms if m]
    g = viewer.get("gender") if viewer else 0
    opp = sum(1 for m in ms if m.get("gender") and m.get("gender") != g)
    same = sum(1 for m in ms if viewer and m.get("city") and m.get("city") == viewer.get("city"))
    level = 1 + f.get("exp", 0) // 1000
    return {
        "id": f["id"], "familyId": f["id"], "groupId": f["groupId"], "familyName": f["familyName"],
        "coverImage": f["coverImage"], "declaration": f.get("declaration", ""), "notice": f.get("notice", ""),
        "ownerId": f["ownerId"], "memberNum": len(f["members"]),
        "members": [dict(card(m), positionLevel=pos(f, m["userId"])) for m in ms],
        "exp": f.get("exp", 0), "weekExp": f.get("weekExp", 0), "familyLevel": level,
        "level": {"id": level, "level": level, "exp": f.get("exp", 0), "difference": level * 1000 - f.get("exp", 0),
                  "memberNum": MAX_MEMBERS, "setting": ""},
        # whole percentages, and the viewer's city they refer to
        "oppositeSexRatio": 100 * opp // max(1, len(ms)),
        "sameProvinceRatio": 100 * same // max(1, len(ms)), "sameProvince": (viewer or {}).get("city", ""),
        "thresholdSetting": f["settings"].get("threshold"), "invite": bool(f.get("invite", 0)),
        "positionLevel": pos(f, viewer["userId"]) if viewer else 0,
        "apply": bool(viewer and any(a["applyUserId"] == viewer["userId"] and a["status"] == 0 for a in f["applies"])),
        "applyInvalid": False, "directJoin": bool(f["settings"].get("applyByFamily") == 0),
        "createTime": fmt_time(f["time"]),
    }


NEWCOMER_DAYS = 7  # a member counts as a newcomer (新人) for the first week after joining


def newcomer_mark(f, u):
    """The day of the member's newcomer week (0 = joined today), -1 for anyone else."""
    m = f["members"].get(str(u["userId"]))
    days = (now() - m["joinTime"]) // 86400 if m else NEWCOMER_DAYS
    return days if days < NEWCOMER_DAYS else -1


def fam_wrap(f, u):
    parties = [p for p in S()["parties"].values() if str(p["partyOwner"]) in f["members"] and p["partyStatus"] == 1]
    return {"family": fam_view(f, u), "mine": {"positionLevel": pos(f, u["userId"]) or -1,
                                               "newFamilyMemberMark": newcomer_mark(f, u)},
            "familyAuditRecords": [], "memberForm": None, "familyBox": None,
            "partyInfos": {"list": [{"id": p.get("id", 0), "roomId": str(p.get("roomId", "")),
                                     "partyAvatar": p.get("partyAvatar", ""), "partyTitle": p.get("partyTitle", "")}
                                    for p in parties]}}


def my_wrap(f, u):
    """The my-family answer (MyFamilyWrap): the family under myFamily."""
    w = fam_wrap(f, u)
    w["myFamily"] = w.pop("family")
    w.pop("partyInfos")
    return w


def join(f, u, position=MEMBER):
    if u.get("familyId") and str(u["familyId"]) in S()["families"]:
        if u["familyId"] == f["id"]:
            return
        raise Fail(1, "你已经加入了其他家族")
    if len(f["members"]) >= MAX_MEMBERS:
        raise Fail(1, "家族成员已满")
    f["members"][str(u["userId"])] = {"position": position, "joinTime": now(), "muteUntil": 0, "exp": 0}
    u["familyId"] = f["id"]
    im.ensure_group(f["groupId"], f["familyName"], [u["userId"]])
    # The newcomer's tip (546), typed NEW_MEMBER with the member's userId (MessageFilter); the chat
    # reads its content as JSON (scene).
    who = json.dumps({"scene": 0, "userId": str(u["userId"]), "nickName": u.get("nickName", "")}, ensure_ascii=False)
    text = "%s 加入了家族" % u.get("nickName", "")
    im.deliver(u["userId"], group=f["groupId"], elem_type=2, desc="familyJoin",
               data={"customType": 546, "type": "NEW_MEMBER", "userId": str(u["userId"]), "content": who, "expand": who,
                     "tipMessage": text, "describe": text, "familyId": str(f["id"])})
    S().touch()


def leave(f, uid):
    f["members"].pop(str(uid), None)
    u = user(uid)
    if u:
        u["familyId"] = 0
    im.leave_group(f["groupId"], uid)
    S().touch()


@route("live", 200)
def create_family(ctx):
    u = ctx.user
    if fam_of(u, must=False):
        raise Fail(2001, "你已经加入了家族")
    create_condition(ctx)
    name = ctx.s("familyName").strip()
    if not name:
        raise Fail(1, "请输入家族名称")
    if any(f["familyName"] == name for f in S()["families"].values()):
        raise Fail(1, "家族名称已存在")
    core.charge(u, S()["config"]["familyCreatePrice"], "family")
    fid = S().next_id("family")
    f = {"id": fid, "groupId": "@TGS#_%d" % fid, "familyName": name,
         "coverImage": ctx.s("coverImage") or ctx.s("url"), "ownerId": u["userId"], "members": {},
         "applies": [], "blacklist": [], "settings": {"applyHallOff": 0, "giftHallOff": 0, "tailLight": 0,
                                                      "tailLightId": 0, "applyByFamily": 1},
         "records": [], "recruits": [], "airdrops": [], "time": now(), "exp": 0, "weekExp": 0}
    S()["families"][str(fid)] = f
    im.ensure_group(f["groupId"], name, [])
    join(f, u, OWNER)
    log(f, u, "创建了家族")
    return fam_wrap(f, u)


@route("live", 219)
def create_condition(ctx):
    """May I create a family: 2008 real-name needed, 2018 certification needed, 2001 in a family."""
    u = ctx.user
    if fam_of(u, must=False):
        raise Fail(2001, "你已经加入了家族")
    if u.get("realNameAuth") != 2:
        raise Fail(2008, "创建家族需要先完成实名认证")
    if u.get("realityAuth") != 2:
        raise Fail(2018, "创建家族需要先完成真人认证")
    return None


@route("live", 246)
def my_family(ctx):
    """2017 when the user is in no family: the app then clears its cached family."""
    f = fam_of(ctx.user, must=False)
    if f is None:
        raise Fail(2017, "你还没有加入家族")
    return my_wrap(f, ctx.user)


@route("live", 251)
def family_by_id(ctx):
    """One family's page (FamilyWrap) as the caller sees it, or a chat square's; 2017 when it no longer exists."""
    f = S()["families"].get(str(ctx.f("familyId") or 0))
    g = S()["groups"].get("@TGS#_%d" % ctx.i("familyId"))
    if f is None and g and ctx.i("familyId") < 0:
        # a chat square (room @TGS#_<familyId>): its page with no members and no place of the viewer's
        sq = {"id": ctx.i("familyId"), "groupId": g["groupID"], "familyName": g["name"], "coverImage": "",
              "ownerId": 0, "members": {}, "settings": {}, "applies": [], "time": 0}
        return {"family": fam_view(sq), "mine": None, "familyAuditRecords": [], "memberForm": None,
                "familyBox": None, "partyInfos": {"list": []}}
    if f is None:
        raise Fail(2017, "家族不存在")
    return fam_wrap(f, ctx.user)


@route("live", 252)
def recent_group_chats(ctx):
    """The families behind the given group conversations (FamilyApi GET_RECENT_CHAT_CONVERSATION)."""
    ids = ctx.f("groupIds") or []
    rows = []
    for gid in ids:
        f = next((f for f in S()["families"].values() if f["groupId"] == gid), None)
        if f:
            rows.append({"userId": str(ctx.user["userId"]), "toUserId": f["groupId"], "toUserName": f["familyName"],
                         "toUserImage": f["coverImage"], "closeNum": "0", "onLine": "", "outLoginTime": "",
                         "toUserOfficialAccount": 0, "vipOffline": 0})
    return {"userNetizen": rows}


@route("live", 262)
def plaza_tab(ctx):
    return {"homeTabs": [{"code": "recommend", "id": 1, "remake": "推荐"}, {"code": "city", "id": 2, "remake": "同城"},
                         {"code": "new", "id": 3, "remake": "新家族"}],
            "appBannerList": [b for b in S()["banners"] if b.get("type") == 262]}


def plaza(ctx, tab=None):
    u = ctx.user
    fs = list(S()["families"].values())
    if tab == 2:
        fs = [f for f in fs if any((user(i) or {}).get("city") == u.get("city") for i in f["members"])]
    elif tab == 3:
        fs.sort(key=lambda f: -f["time"])
    else:
        fs.sort(key=lambda f: (-f.get("weekExp", 0), -len(f["members"])))
    items, more = paged(fs, ctx.page("pageNum"), ctx.i("pageSize", 20) or 20)
    return {"list": [fam_view(f, u) for f in items], "hasNextData": more,
            "appBannerList": [b for b in S()["banners"] if b.get("type") == 262]}


@route("live", 201)
def family_plaza(ctx):
    return plaza(ctx)


@route("live", 203)
def family_plaza_tab(ctx):
    return plaza(ctx, ctx.i("tabId"))


@route("live", 241)
def family_recommend(ctx):
    """The family recommended to a user in none: the largest one; no data when there is none."""
    u = ctx.user
    if fam_of(u, must=False):
        return None
    fs = [f for f in S()["families"].values() if u["userId"] not in f["blacklist"]]
    if not fs:
        return None
    f = max(fs, key=lambda f: len(f["members"]))
    ms = [user(i) for i in f["members"] if user(i)]
    same = sum(1 for m in ms if u.get("province") and m.get("province") == u.get("province"))
    diff = sum(1 for m in ms if m.get("gender") and u.get("gender") and m.get("gender") != u.get("gender"))
    return {"recommendFamily": {"family": fam_view(f, u), "familyCashbox": None, "province": u.get("province"),
                                "samePorvMemberPercent": same / max(1, len(ms)),
                                "diffGenderPercent": diff / max(1, len(ms))}}


@route("live", 204)
def task_status(ctx):
    f = fam_ctx(ctx)
    return {"dot": 1 if any(a["status"] == 0 for a in f["applies"]) else 0,
            "applyCount": sum(1 for a in f["applies"] if a["status"] == 0)}


@route("live", 205)
def welcome(ctx):
    f = fam_of(ctx.user, must=False)
    return {"text": (f or {}).get("welcome") or "欢迎加入家族，一起聊天吧～", "type": ctx.i("type")}


UPDATE_TYPES = {"NAME": "familyName", "COVER": "coverImage", "DECLARATION": "declaration", "NOTICE": "notice"}


@route("live", 207)
def update_family_data(ctx):
    u = ctx.user
    f = fam_ctx(ctx)
    need_manager(f, u, DEPUTY)
    field = UPDATE_TYPES.get(ctx.s("updateType").strip().upper())
    if field:
        ctx.body[field] = ctx.s("familyIntroduce")
    for k in ("familyName", "coverImage", "declaration", "notice", "welcome"):
        v = ctx.f(k)
        if v is not None:
            if k == "familyName" and any(o["familyName"] == v and o is not f for o in S()["families"].values()):
                raise Fail(1, "家族名称已存在")
            f[k] = v
    if ctx.f("url"):
        f["coverImage"] = ctx.s("url")
    im.ensure_group(f["groupId"], f["familyName"])
    log(f, u, "修改了家族资料")
    return None


@route("live", 202)
def family_settings(ctx):
    f = fam_ctx(ctx)
    return {"settings": f["settings"], "familyId": f["id"], "positionLevel": pos(f, ctx.user["userId"])}


@route("live", 208)
def save_settings(ctx):
    u = ctx.user
    f = fam_ctx(ctx)
    need_manager(f, u, DEPUTY)
    for k in ("applyHallOff", "giftHallOff", "tailLight", "tailLightId", "applyByFamily", "threshold"):
        if ctx.f(k) is not None:
            f["settings"][k] = ctx.f(k)
    log(f, u, "修改了家族设置")
    return None


@route("live", 209)
def settings_options(ctx):
    return {"tailLights": [{"id": 1, "name": "星光"}, {"id": 2, "name": "火焰"}],
            "applyWays": [{"id": 0, "name": "直接加入"}, {"id": 1, "name": "需要审核"}]}


@route("live", 229)
def family_stats(ctx):
    f = fam_ctx(ctx)
    days = ctx.i("day", ctx.i("dataType", 7)) or 7
    since = now() - days * 86400
    joined = sum(1 for m in f["members"].values() if m["joinTime"] >= since)
    return {"memberNum": len(f["members"]), "newMemberNum": joined, "exp": f.get("exp", 0),
            "weekExp": f.get("weekExp", 0),
            "msgNum": sum(1 for m in S()["messages"] if m["groupID"] == f["groupId"] and m["timestamp"] >= since)}


@route("live", 210)
def operation_record(ctx):
    f = fam_ctx(ctx)
    last = ctx.i("lastOperationTime")
    rs = [r for r in f["records"][::-1] if not last or r["operationTime"] < last][:20]
    return {"records": rs, "list": rs}


def family_tasks(u):
    return {"tasks": [{"functionType": 1, "name": "家族签到", "status": 1 if u.get("familySign") == core.fmt_date() else 0,
                       "reward": 10}]}


@route("live", 211)
def bottom_tasks(ctx):
    """The family chat's task bar (Conf rows, known by taskId in ChatFragment.onFamilyTaskEntry)."""
    return {"conf": [{"taskId": t, "taskName": n, "taskIcon": "", "taskState": 0, "jumpType": 2, "jumpUrl": "",
                      "toast": "", "seq": 500}
                     for t, n in (("family_party_create", "开派对"), ("family_party_room", "家族派对"),
                                  ("family_week_rank", "家族周榜"))]}


@route("live", 240)
def c2c_tasks(ctx):
    return family_tasks(ctx.user)


@route("live", 242)
def family_reward(ctx):
    u = ctx.user
    f = fam_of(u)
    if u.get("familySign") == core.fmt_date():
        raise Fail(1, "今日已领取")
    u["familySign"] = core.fmt_date()
    f["exp"] = f.get("exp", 0) + 10
    f["weekExp"] = f.get("weekExp", 0) + 10
    f["members"][str(u["userId"])]["exp"] = f["members"][str(u["userId"])].get("exp", 0) + 10
    core.credit(u, 10, 1, "family", desc="家族签到")
    return None


@route("live", 213)
def family_banner(ctx):
    return {"appBannerList": [b for b in S()["banners"] if b.get("type") == 213 + ctx.i("position")]}


@route("live", 217)
def apply_join(ctx):
    u = ctx.user
    f = fam_by_id(ctx.f("familyId"))
    if u["userId"] in f["blacklist"]:
        raise Fail(1, "你已被该家族拉黑")
    if fam_of(u, must=False):
        raise Fail(1, "你已经加入了家族")
    invited = ctx.f("inviteId")
    if not f["settings"].get("applyByFamily") or invited:
        join(f, u)
        log(f, u, "加入了家族")
        return {"joined": True, "applyWay": ctx.i("applyWay")}
    if not any(a["applyUserId"] == u["userId"] and a["status"] == 0 for a in f["applies"]):
        f["applies"].append({"id": S().next_id("record"), "applyUserId": u["userId"], "status": 0, "time": now()})
        S().touch()
    return {"joined": False, "applyWay": ctx.i("applyWay")}


@route("live", 214)
def applications(ctx):
    f = fam_ctx(ctx)
    need_manager(f, ctx.user)
    rows = [dict(a, userBase=card(user(a["applyUserId"])), createTime=fmt_time(a["time"]))
            for a in f["applies"][::-1]]
    items, more = paged(rows, ctx.page("pageNum"), ctx.i("pageSize", 20) or 20)
    return {"list": items, "records": items, "hasNextData": more}


@route("live", 222)
def change_apply(ctx):
    u = ctx.user
    f = fam_ctx(ctx)
    need_manager(f, u)
    a = next((a for a in f["applies"] if a["id"] == ctx.i("id")), None)
    if a is None or a["status"] != 0:
        raise Fail(1, "申请不存在或已处理")
    st = ctx.i("status")
    if st == 1:
        t = user(a["applyUserId"])
        if t is None:
            raise Fail(1001, "用户不存在")
        join(f, t)
        log(f, u, "通过了 %s 的申请" % t.get("nickName", ""))
    a["status"] = 1 if st == 1 else 2
    S().touch()
    return None


@route("live", 220)
def new_member_count(ctx):
    f = fam_of(ctx.user, must=False)
    n = sum(1 for a in (f or {}).get("applies", []) if a["status"] == 0)
    return {"count": n, "num": n}


@route("live", 212)
def quit_family(ctx):
    u = ctx.user
    f = fam_of(u)
    if f["ownerId"] == u["userId"]:
        raise Fail(1, "族长不能退出家族，请先转让或解散")
    leave(f, u["userId"])
    log(f, u, "退出了家族")
    return None


@route("live", 215)
def dismiss(ctx):
    u = ctx.user
    f = fam_of(u)
    if f["ownerId"] != u["userId"]:
        raise Fail(1, "只有族长可以解散家族")
    for uid in list(f["members"]):
        leave(f, uid)
    del S()["families"][str(f["id"])]
    S()["groups"].pop(f["groupId"], None)
    S().touch()
    return None


@route("live", 258)
def clear_members(ctx):
    """Removes the members inactive for 7 days (owner and managers stay)."""
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u, DEPUTY)
    for uid, m in list(f["members"].items()):
        o = user(uid)
        if m["position"] == MEMBER and (o is None or now() - o.get("lastSeen", 0) > 7 * 86400):
            leave(f, uid)
    log(f, u, "清理了不活跃成员")
    return None


@route("live", 206, 232)
def members(ctx):
    f = fam_ctx(ctx)
    ms = sorted(f["members"], key=lambda i: (f["members"][i]["position"], f["members"][i]["joinTime"]))
    if ctx.rid == "206" and ctx.f("pageNum"):
        ms, _ = paged(ms, ctx.page("pageNum"), ctx.i("pageSize", 50) or 50)
    return {"members": [member_view(f, i, ctx.user) for i in ms], "atAllCount": 3, "atAllTotal": 3}


@route("live", 264)
def online_members(ctx):
    f = fam_ctx(ctx)
    ms = [i for i in f["members"] if core.is_online(user(i) or {})]
    return {"members": [member_view(f, i, ctx.user) for i in ms], "count": len(ms)}


@route("live", 223)
def online_count(ctx):
    f = fam_of(ctx.user)
    return {"count": sum(1 for i in f["members"] if core.is_online(user(i) or {})), "total": len(f["members"])}


@route("live", 243)
def active_stats(ctx):
    f = fam_ctx(ctx)
    rows = sorted(f["members"], key=lambda i: -(user(i) or {}).get("lastSeen", 0))
    return {"list": [dict(member_view(f, i, ctx.user), lastActive=fmt_time((user(i) or {}).get("lastSeen", 0)))
                     for i in rows]}


@route("live", 224)
def manager_guide(ctx):
    return None


@route("live", 238)
def manager_guide_tasks(ctx):
    f = fam_of(ctx.user)
    return {"tasks": [{"name": "设置家族公告", "status": 1 if f.get("notice") else 0},
                      {"name": "邀请5位成员", "status": 1 if len(f["members"]) >= 5 else 0}]}


@route("live", 225)
@route("im", 225)
def recent_friends(ctx):
    """The invite sheet's tabs (FollowFragment, FansFragment; IMApi.GET_RECENTLY_USED_CLOSE_FRIENDS):
    the app sends the tab's likeType in pageSize, 1 = whom I follow, 2 = my followers; 10 a page."""
    from h_social import relation_list
    rows = [u for u, _ in relation_list(ctx.user, 6 if ctx.i("pageSize", 1) == 2 else 5) if u]
    items, more = paged(rows, ctx.page("pageNum"), 10)
    return {"userList": [card(u, ctx.user) for u in items], "hasNextData": more}


@route("live", 226)
def position_change(ctx):
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u, DEPUTY)
    t = ctx.s("userId")
    p = ctx.i("position")
    if str(t) not in f["members"] or p not in (DEPUTY, MEMBER):
        raise Fail(1, "参数错误")
    if pos(f, t) <= pos(f, u["userId"]) or (p == DEPUTY and pos(f, u["userId"]) != OWNER):
        raise Fail(1, "没有权限")
    f["members"][str(t)]["position"] = p
    log(f, u, "调整了 %s 的职位" % (user(t) or {}).get("nickName", ""))
    return None


@route("live", 221)
def kick(ctx):
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u)
    t = ctx.s("userId") or ctx.s("toUserId")
    if str(t) not in f["members"] or pos(f, t) <= pos(f, u["userId"]):
        raise Fail(1, "没有权限")
    leave(f, t)
    log(f, u, "移出了 %s" % (user(t) or {}).get("nickName", ""))
    return None


@route("live", 227)
def trans_owner(ctx):
    u = ctx.user
    f = fam_of(u)
    t = ctx.s("userId")
    if f["ownerId"] != u["userId"] or str(t) not in f["members"]:
        raise Fail(1, "没有权限")
    f["members"][str(t)]["position"] = OWNER
    f["members"][str(u["userId"])]["position"] = MEMBER
    f["ownerId"] = int(t)
    log(f, u, "转让了族长")
    return None


def rank_user(u):
    """The user card of a heart-beat rank row (UserBaseXX)."""
    b = user_base(u)
    return {"userId": b["userId"], "nickName": b["nickName"], "headImgUrl": b["headImgUrl"], "gender": b["gender"],
            "age": b["age"], "hideMyself": False, "nobleCardLevel": (u.get("noble") or {}).get("cardId", 0)}


@route("live", 228)
def heartbeat_rank(ctx):
    """The family's heart-beat rank (FamilyHeartBeatRank): pairs of members by their intimacy, each
    row with what it lacks to the row above; myRank is the best pair I am in."""
    f = fam_ctx(ctx)
    ids = [i for i in f["members"] if user(i)]
    pairs = sorted(((core.close_num(a, b), a, b) for n, a in enumerate(ids) for b in ids[n + 1:]
                    if core.close_num(a, b) > 0), key=lambda p: -p[0])
    ranks = []
    for n, (close, a, b) in enumerate(pairs):
        if str(b) == str(ctx.user["userId"]):
            a, b = b, a
        ranks.append({"rank": n + 1, "rankValue": int(close), "userId": int(a),
                      "distanceValue": int(pairs[n - 1][0] - close) if n else 0,
                      "userBase": rank_user(user(a)), "toUserBase": rank_user(user(b))})
    mine = next((r for r in ranks if r["userId"] == ctx.user["userId"]), None)
    return {"ranks": ranks[:20], "myRank": mine, "familyId": f["id"]}


@route("live", 234)
def mute(ctx):
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u)
    t = ctx.s("userId")
    if str(t) not in f["members"] or pos(f, t) <= pos(f, u["userId"]):
        raise Fail(1, "没有权限")
    secs = ctx.i("muteTime")
    f["members"][str(t)]["muteUntil"] = now() + secs if secs > 0 else 0
    log(f, u, "禁言了 %s" % (user(t) or {}).get("nickName", ""))
    return None


@route("live", 235)
def blacklist_member(ctx):
    u = ctx.user
    f = fam_ctx(ctx)
    need_manager(f, u)
    t = ctx.i("userId")
    if ctx.i("type", 1) == 1:
        if t not in f["blacklist"]:
            f["blacklist"].append(t)
        if str(t) in f["members"] and pos(f, t) > pos(f, u["userId"]):
            leave(f, t)
    elif t in f["blacklist"]:
        f["blacklist"].remove(t)
    S().touch()
    return None


@route("live", 244)
def blacklist_members(ctx):
    f = fam_ctx(ctx)
    start = ctx.i("startId")
    ids = [i for i in f["blacklist"] if i > start][:20]
    return {"list": [card(user(i)) for i in ids if user(i)], "hasNextData": len(ids) == 20}


@route("live", 237)
def invite_join(ctx):
    u = ctx.user
    f = fam_of(u)
    t = user(ctx.f("joinUserId") or ctx.f("toUserId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    im.deliver(u["userId"], to=t["userId"], elem_type=2, desc="familyInvite",
               data={"customType": 544, "content": "邀请你加入家族「%s」" % f["familyName"],
                     "familyId": str(f["id"]), "id": str(f["id"]), "url": f["coverImage"]})
    return None


@route("live", 245)
def target_info(ctx):
    me = ctx.user
    t = user(ctx.f("targetId"))
    if t is None:
        raise Fail(1001, "用户不存在")
    return {"toUserId": t["userId"], "toUserName": t.get("nickName", ""), "toUserImage": t.get("headImgUrl", ""),
            "closeNum": core.close_num(me["userId"], t["userId"]), "onLine": core.is_online(t),
            "outLoginTime": fmt_time(t.get("lastSeen", 0)), "vipOffline": 0 if core.is_vip(t) else 1,
            "toUserOfficialAccount": t.get("officialAccount", 0), "userId": me["userId"]}


@route("live", 233)
def user_list_info(ctx):
    ids = ctx.f("idList") or []
    if isinstance(ids, str):
        ids = ids.split(",")
    return {"userList": [{"userId": u["userId"], "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
                          "gender": u.get("gender", 0), "online": core.is_online(u)} for u in map(user, ids) if u]}


@route("live", 260)
def entrance_effect(ctx):
    f = fam_ctx(ctx)
    return {"members": [member_view(f, ctx.user["userId"], ctx.user)] if str(ctx.user["userId"]) in f["members"] else []}


# ---------------------------------------------------------------- recruitment

@route("live", 216)
def publish_recruit(ctx):
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u, DEPUTY)
    price, count = ctx.i("price"), ctx.i("count")
    if price <= 0 or count <= 0:
        raise Fail(1, "参数错误")
    core.charge(u, price * count, "family", desc="家族招募")
    r = {"id": S().next_id("record"), "familyId": f["id"], "price": price, "count": count, "left": count,
         "description": ctx.s("description"), "time": now(), "accepted": []}
    f["recruits"].append(r)
    log(f, u, "发布了招募")
    return recruit_view(f, r)


def recruit_view(f, r):
    return dict(r, familyName=f["familyName"], coverImage=f["coverImage"], createTime=fmt_time(r["time"]))


def all_recruits():
    for f in S()["families"].values():
        for r in f["recruits"]:
            yield f, r


@route("live", 266)
def recruit_data(ctx):
    rs = [recruit_view(f, r) for f, r in all_recruits() if r["left"] > 0]
    items, more = paged(rs[::-1], ctx.page("pageNum"), ctx.i("pageSize", 20) or 20)
    return {"list": items, "lastCount": sum(r["left"] for r in rs), "hasNextData": more}


@route("live", 269)
def recruit_records(ctx):
    f = fam_of(ctx.user)
    items, more = paged([recruit_view(f, r) for r in f["recruits"][::-1]], ctx.page("pageNum"),
                        ctx.i("pageSize", 20) or 20)
    return {"list": items, "hasNextData": more}


@route("live", 268)
def recruit_detail(ctx):
    rid = ctx.i("id", ctx.i("recruitmentId"))
    for f, r in all_recruits():
        if r["id"] == rid:
            return recruit_view(f, r)
    raise Fail(1, "招募不存在")


@route("live", 236)
def accept_recruit(ctx):
    u = ctx.user
    rid = ctx.i("recordId")
    for f, r in all_recruits():
        if r["id"] == rid:
            if r["left"] <= 0:
                raise Fail(1, "招募名额已满")
            join(f, u)
            r["left"] -= 1
            r["accepted"].append(u["userId"])
            core.credit(u, r["price"], 1, "family", desc="家族招募")
            log(f, u, "通过招募加入了家族")
            return None
    raise Fail(1, "招募不存在")


@route("live", 218)
def report_active(ctx):
    u = ctx.user
    f = fam_of(u, must=False)
    if f:
        f["members"][str(u["userId"])]["exp"] = f["members"][str(u["userId"])].get("exp", 0) + 1
        f["exp"] = f.get("exp", 0) + 1
        f["weekExp"] = f.get("weekExp", 0) + 1
        S().touch()
    return None


@route("live", 239)
def experience_card(ctx):
    u = ctx.user
    f = fam_of(u)
    need_manager(f, u, DEPUTY)
    t = user(ctx.f("userId"))
    if t is None or str(t["userId"]) not in f["members"]:
        raise Fail(1, "只能赠送给家族成员")
    nb = t.setdefault("noble", {"cardId": 0, "expire": 0, "hidden": 0, "muteType": 0})
    nb["cardId"], nb["expire"] = 1, max(nb["expire"], now()) + 3 * 86400
    log(f, u, "赠送了贵族体验卡")
    return None


@route("live", 276)
def newcomer_gift(ctx):
    from h_chat import send_gift
    u = ctx.user
    f = fam_of(u)
    to = ctx.f("toUserId")
    if to is None:  # the newest member other than me
        newest = sorted((i for i in f["members"] if i != str(u["userId"])), key=lambda i: -f["members"][i]["joinTime"])
        to = newest[0] if newest else None
    t = user(to)
    if t is None:
        raise Fail(1001, "用户不存在")
    cheapest = min((g for g in S()["gifts"] if g["giftType"] == 1), key=lambda g: g["diamond"])
    send_gift(u, t, cheapest["id"], 1, scene="family", group=f["groupId"])
    return None


# ---------------------------------------------------------------- airdrops (bags of gifts for the family)

def templates():
    return S().s.setdefault("airdropTemplates", [
        {"id": 1, "name": "小空投", "salePrice": "100", "hint": "10份玫瑰", "displayUrl": "", "displayMd5": "",
         "select": True, "templateDetails": [{"giftId": 1, "giftCount": 10}]},
        {"id": 2, "name": "大空投", "salePrice": "600", "hint": "5份爱心 + 3份香水", "displayUrl": "", "displayMd5": "",
         "select": False, "templateDetails": [{"giftId": 3, "giftCount": 5}, {"giftId": 4, "giftCount": 3}]}])


def template_view(t):
    """An airdrop the member can summon (Airdrop): price, hint, the gifts of its bag, its effect and
    the icons of its chat card."""
    from h_chat import gift_by_id
    details = []
    for d in t["templateDetails"]:
        g = gift_by_id(d["giftId"])
        details.append(dict(d, giftImgUrl=g["staticImgUrl"], giftUnitPrice=str(g["diamond"]), giftName=g["name"]))
    return dict(t, templateDetails=details, icon="{base}/files/catalog/airdrop_%d.png" % t["id"],
                iconTimeOut="{base}/files/catalog/airdrop_%d_timeout.png" % t["id"])


def airdrop_record_view(r):
    """One grab of an airdrop (AirdropRecord)."""
    u = user(r["userId"]) or {}
    return {"userId": str(r["userId"]), "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
            "giftName": r["giftName"], "giftImgUrl": r["giftImgUrl"], "createTime": r["createTime"]}


def airdrop_view(a):
    """AirdropDetails: the bag (who summoned it; gifts and their value in all and left) and its grabs."""
    from h_chat import gift_by_id
    value = lambda ids: sum(gift_by_id(i)["diamond"] for i in ids)
    left = value(a["items"])
    return {"giftBag": {"id": str(a["id"]), "familyId": a["familyId"], "name": a["name"],
                        "userBase": user_base(user(a["fromUserId"])),
                        "giftCount": a["count"], "giftBalanceCount": len(a["items"]),
                        "originalPrice": left + sum(r["amount"] for r in a["records"]), "balance": left,
                        "createTime": fmt_time(a["time"])},
            "records": [airdrop_record_view(r) for r in a["records"]]}


@route("live", 277)
def airdrop_list(ctx):
    """The airdrops a member can send (templates)."""
    return {"list": [template_view(t) for t in templates()]}


@route("live", 230)
def send_airdrop(ctx):
    u = ctx.user
    f = fam_by_id(ctx.f("familyId")) if ctx.f("familyId") else fam_of(u)
    if str(u["userId"]) not in f["members"]:
        raise Fail(1, "你不是该家族成员")
    t = next((t for t in templates() if str(t["id"]) == ctx.s("airDropId")), None)
    if t is None:
        raise Fail(1, "空投不存在")
    core.charge(u, int(t["salePrice"]), "family", desc=t["name"])
    items = [d["giftId"] for d in t["templateDetails"] for _ in range(int(d["giftCount"]))]
    random.shuffle(items)
    a = {"id": S().next_id("record"), "familyId": f["id"], "fromUserId": u["userId"], "name": t["name"],
         "templateId": t["id"], "count": len(items), "items": items, "records": [], "time": now(),
         "fromAdmin": bool(ctx.f("fromAdmin"))}
    f["airdrops"].append(a)
    m = im.deliver(u["userId"], group=f["groupId"], elem_type=2, desc="airdrop",
                   data={"customType": 568, "content": "发了一个空投", "describe": "airdrop", "id": str(a["id"]),
                         "familyId": str(f["id"]), "giftBagId": str(a["id"]), "icon": template_view(t)["icon"],
                         "iconTimeOut": template_view(t)["iconTimeOut"], "displayUrl": t["displayUrl"],
                         "displayMd5": t["displayMd5"]})
    m["echo"] = True  # the sender's open family chat shows his card too (the app adds none on the answer)
    S().touch()
    return airdrop_view(a)


def find_airdrop(ctx):
    aid = ctx.i("id", ctx.i("bagId"))
    for f in S()["families"].values():
        for a in f["airdrops"]:
            if a["id"] == aid:
                return f, a
    raise Fail(2015, "空投已过期")


@route("live", 279)
def get_airdrop(ctx):
    """Grabs one gift of the airdrop into the backpack."""
    from h_chat import give_item, gift_by_id
    u = ctx.user
    f, a = find_airdrop(ctx)
    if str(u["userId"]) not in f["members"]:
        raise Fail(1, "你不是该家族成员")
    if any(r["userId"] == u["userId"] for r in a["records"]):
        raise Fail(2012, "你已经领取过了")
    if not a["items"]:
        raise Fail(2014, "空投已被抢完")
    g = gift_by_id(a["items"].pop())
    give_item(u, g["name"], 1, 1, g["diamond"], g["id"], days=7, remark="家族空投")
    a["records"].append({"userId": u["userId"], "giftId": g["id"], "giftName": g["name"],
                         "giftImgUrl": g["staticImgUrl"], "amount": g["diamond"], "time": now(),
                         "createTime": fmt_time()})
    S().touch()
    return airdrop_view(a)


@route("live", 280)
def airdrop_details(ctx):
    f, a = find_airdrop(ctx)
    return airdrop_view(a)


@route("live", 281)
def airdrop_can_get(ctx):
    """The newest airdrop of my family that still has gifts and that I have not grabbed from."""
    u = ctx.user
    f = fam_of(u, must=False)
    open_ = [a for a in (f or {}).get("airdrops", [])
             if a["items"] and not any(r["userId"] == u["userId"] for r in a["records"])]
    return airdrop_view(open_[-1]) if open_ else {"giftBag": None, "records": []}


@route("live", 231)
def airdrop_records(ctx):
    """type 1 = the grabs from the airdrops I sent, else my own grabs; newest first."""
    u = ctx.user
    rows = []
    for f in S()["families"].values():
        for a in f["airdrops"]:
            for r in a["records"]:
                if (ctx.i("type", 1) == 1 and a["fromUserId"] == u["userId"]) or \
                        (ctx.i("type", 1) != 1 and r["userId"] == u["userId"]):
                    rows.append(r)
    rows.sort(key=lambda r: -r["time"])
    return {"giftBag": None, "records": [airdrop_record_view(r) for r in rows]}


# ---------------------------------------------------------------- red packets (family chat)

def record_view(rp, r):
    """One grab (Record): who took how much, with the user card (UserBaseXX)."""
    u = user(r["userId"]) or {}
    best = max((x["amount"] for x in rp["records"]), default=0)
    return {"id": str(r["id"]), "redPacketId": str(rp["id"]), "familyId": str(rp["familyId"]),
            "fromUserId": str(rp["creatorId"]), "userId": str(r["userId"]), "amount": r["amount"],
            "isLuck": len(rp["records"]) == rp["totalCount"] and r["amount"] == best,
            "createDate": r["time"] * 1000, "updateDate": r["time"] * 1000, "hideMyself": False,
            "userBase": {"userId": r["userId"], "nickName": u.get("nickName", ""), "headImgUrl": u.get("headImgUrl", ""),
                         "gender": u.get("gender", 0), "age": core.age_of(u) if u else 0, "hideMyself": False,
                         "nobleCardLevel": 0}}


def packet_view(rp, u):
    """A red packet (RedPacket0, and the RedPacketMsgBody fields of its chat message)."""
    creator = user(rp["creatorId"]) or {}
    mine = next((r for r in rp["records"] if r["userId"] == u["userId"]), None)
    left = rp["totalCount"] - len(rp["records"])
    status = 3 if now() - rp["time"] > 86400 and left else 2 if left == 0 else 1  # 1 open, 2 all taken, 3 expired
    got = sum(r["amount"] for r in rp["records"])
    return {"id": rp["id"], "redPacketId": rp["id"], "familyId": rp["familyId"], "amount": rp["amount"],
            "totalCount": rp["totalCount"], "remainingCount": left, "snatchedAmount": mine["amount"] if mine else 0,
            "balance": rp["amount"] - got, "userId": str(rp["creatorId"]),
            "userBase": user_base(creator) if creator else None,
            "myRecord": record_view(rp, mine) if mine else None,
            "redPacketCreatorId": str(rp["creatorId"]), "redPacketCreatorName": creator.get("nickName", ""),
            "redPacketCreatorAvatar": creator.get("headImgUrl", ""), "message": rp["message"],
            "mystery": rp["mystery"], "isGet": mine is not None, "status": status, "baseCoverUrl": "",
            "redPacketCover": None, "msgSeq": rp.get("msgSeq", 0)}


# Red packets are numbered apart from the families: live 248 is asked with either id (a packet's, or the
# family's when its chat opens).
PACKET_IDS = 100000


def find_packet(ctx):
    pid = ctx.i("id", ctx.i("redPacketId"))
    for f in S()["families"].values():
        for rp in f.get("redPackets", []):
            if rp["id"] == pid:
                return f, rp
    raise Fail(2015, "红包已过期")


@route("live", 247)
def send_packet(ctx):
    """Sends a red packet to the family chat: requestParam{amount, count, message, mystery, openPrice}."""
    u = ctx.user
    f = fam_of(u)
    amount, count = ctx.i("amount"), ctx.i("count")
    if amount <= 0 or count <= 0 or amount < count:
        raise Fail(1, "红包金额或个数不正确")
    core.charge(u, amount, "family", desc="家族红包")
    rp = {"id": PACKET_IDS + S().next_id("redPacket"), "familyId": f["id"], "creatorId": u["userId"], "amount": amount,
          "totalCount": count, "message": ctx.s("message") or "恭喜发财，大吉大利", "mystery": bool(ctx.i("mystery")),
          "openPrice": ctx.i("openPrice"), "records": [], "time": now()}
    f.setdefault("redPackets", []).append(rp)
    m = im.deliver(u["userId"], group=f["groupId"], elem_type=2, desc="redPacket",
                   data=dict(packet_view(rp, u), customType=272, content=rp["message"]))
    m["echo"] = True  # the sender's open family chat shows his card too (the app adds none on the answer)
    rp["msgSeq"] = m["seq"]
    S().touch()
    return packet_view(rp, u)


@route("live", 248)
def packet_status(ctx):
    """A packet's state for the user. Given the id of the user's family (ChatFragment.checkFamilyRedPacket as
    the family chat opens): the family's newest packet still open to the user, none when there is none."""
    u = ctx.user
    f = S()["families"].get(str(ctx.i("id")))
    if f is not None and str(u["userId"]) in f["members"]:
        left = [rp for rp in f.get("redPackets", []) if packet_view(rp, u)["status"] == 1 and not packet_view(rp, u)["isGet"]]
        if not left:
            return None
        rp = left[-1]
    else:
        f, rp = find_packet(ctx)
    v = packet_view(rp, u)
    return {"redPacket": v, "isGet": v["isGet"], "requiredDiamond": rp["openPrice"] if rp["mystery"] else 0}


@route("live", 249)
def open_packet(ctx):
    u = ctx.user
    f, rp = find_packet(ctx)
    if str(u["userId"]) not in f["members"]:
        raise Fail(2017, "你不是该家族成员")
    v = packet_view(rp, u)
    if v["isGet"]:
        raise Fail(2012, "你已经领取过了")
    if v["status"] == 3:
        raise Fail(2015, "红包已过期")
    if v["remainingCount"] <= 0:
        raise Fail(2014, "红包已被抢完")
    if rp["mystery"] and rp["openPrice"]:
        core.charge(u, rp["openPrice"], "family", rp["creatorId"], "神秘红包")
    left = v["remainingCount"]
    rest = v["balance"]
    amt = rest if left == 1 else max(1, min(rest - (left - 1), random.randint(1, max(1, 2 * rest // left))))
    rec = {"id": S().next_id("record"), "userId": u["userId"], "amount": amt, "time": now()}
    rp["records"].append(rec)
    core.credit(u, amt, 1, "family", rp["creatorId"], "家族红包")
    S().touch()
    return {"redPacket": packet_view(rp, u), "isGet": True, "redPacketRecord": record_view(rp, rec)}


@route("live", 250)
def packet_detail(ctx):
    u = ctx.user
    f, rp = find_packet(ctx)
    page = max(1, ctx.i("pageNum", 1) or 1)
    rows = [record_view(rp, r) for r in rp["records"]][(page - 1) * 20: page * 20]
    return {"redPacketDetail": dict(packet_view(rp, u), records=rows)}


# ---------------------------------------------------------------- chat squares (public rooms)

@route("live", 292)
def square_members(ctx):
    """The people of a chat square (familyId -100, -101...: the room @TGS#_<familyId>), newest
    talker first, then everyone else with a profile; keyword filters by nickname. createDate is
    when they first spoke there (else when they registered)."""
    gid = "@TGS#_%d" % ctx.i("familyId")
    if gid not in S()["groups"]:
        raise Fail(1, "聊天广场不存在")
    first, last = {}, {}
    for m in S()["messages"]:
        if m["groupID"] == gid:
            first.setdefault(m["sender"], m["timestamp"])
            last[m["sender"]] = m["timestamp"]
    key = ctx.s("keyword")
    users = [u for u in S()["users"].values()
             if u.get("gender") and u["userId"] != ctx.user["userId"] and key in u.get("nickName", "")]
    users.sort(key=lambda u: -last.get(str(u["userId"]), 0))
    page, _ = paged(users, ctx.i("pageNum", 1), ctx.i("pageSize", 20))
    rows = []
    for u in page:
        f = S()["families"].get(str(u.get("familyId") or 0))
        rows.append({"userId": u["userId"], "familyId": f["id"] if f else 0,
                     "family": {"familyName": f["familyName"]} if f else None,
                     "createDate": first.get(str(u["userId"]), u.get("regDate", 0)) * 1000,
                     "userBase": user_base(u, f),
                     "hideMyself": bool(u.get("hideInSquare"))})
    return {"familySquareMembers": rows}
