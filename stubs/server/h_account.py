"""Stand-in backend: accounts and sessions (SMS code, phone / one-key / WeChat login, token
check, profile completion and editing, presence, settings, start-path misc)."""
import re

import core
import im
from core import S, Fail, route, now, fmt_time, fmt_date

PHONE_RE = re.compile(r"^1\d{10}$")
SMS_TTL = 300


def new_user(phone="", wx=""):
    uid = S().next_id("user")
    u = {
        "userId": uid, "phone": phone, "wxOpenId": wx, "nickName": "", "headImgUrl": "",
        "gender": 0, "birthday": "", "city": "", "regDate": now(), "diamond": 0, "quartz": 0,
        "vipExpire": 0, "album": [], "interviews": {}, "likes": [], "follows": [], "blacklist": [],
        "noteNames": {}, "privacy": {}, "frontState": 0, "lastSeen": now(), "realNameAuth": 0,
        "realityAuth": 0, "knapsack": [], "signIn": {"days": 0, "last": "", "claimed": []},
        "tasksDone": [], "tasksClaimed": [], "freeMsg": {"day": "", "used": 0}, "inviteCode": "",
        "hiddenConversations": [], "familyId": 0, "partyId": 0,
    }
    S()["users"][str(uid)] = u
    if phone:
        S()["phones"][phone] = uid
    S().touch()
    return u


def open_session(u):
    """Issues a token and an IM userSig; earlier ones of this user stay valid."""
    tok = core.new_token()
    sig = core.new_token(32)
    S()["tokens"][tok] = u["userId"]
    S()["sigs"][sig] = u["userId"]
    im.ensure_group("fullSiteMsg", "全站消息")
    S().touch()
    return tok, sig


def banned(u):
    b = u.get("banned")
    if b and b.get("endTime", 0) > now():
        return {"userId": u["userId"], "punishType": b.get("punishType", 1),
                "reasonDesc": b.get("reason", ""), "bannedEndDate": fmt_time(b["endTime"]),
                "customerUrl": S()["customerService"]["customerUrl"], "customSid": "",
                "customerFeedbackUrl": "", "showCustomer": True}
    return None


def login_reply(u, is_new):
    b = banned(u)
    if b:  # no session for a banned account: the app shows the ban
        return {"userId": u["userId"], "bannedRecord": b, "userGender": u.get("gender", 0), "newUserFlag": 2,
                "bindPhone": 0, "closedDate": "", "liveOpenState": bool(u.get("liveOpenState"))}
    tok, sig = open_session(u)
    is_new = is_new or not u.get("gender")
    # bindPhone asks for a phone binding: 1 on a new account's first login, 2 on a returning one
    bind = 0 if u.get("phone") else 1 if is_new else 2
    return {
        "userId": u["userId"], "token": tok, "sinVal": sig, "regDate": fmt_time(u["regDate"]),
        "newUserFlag": 1 if is_new else 2, "userGender": u.get("gender", 0),
        "realNameAuthPassed": u.get("realNameAuth") == 2,
        "cosFileHost": "{base}/files", "getSourceHost": "{base}/files",
        "bindPhone": bind, "momentShow": True, "liveOpenState": bool(u.get("liveOpenState")),
        "bannedRecord": None, "closedDate": "", "wechatHeadUrl": u.get("wxHead", ""),
        "wechatNickName": u.get("wxNick", ""), "nickName": u.get("nickName", ""),
        "headImgUrl": u.get("headImgUrl", ""), "phone": u.get("phone", ""),
    }


@route("api", 1, public=True)
def send_sms(ctx):
    """SMS code for phone login / binding: userLogin{phone} (the code is logged and kept in state;
    GET /debug/sms?phone= reads it)."""
    phone = ctx.s("phone") or ctx.s("mobile")
    if not PHONE_RE.match(phone):
        raise Fail(1, "请输入正确的电话号码")
    old = S()["sms"].get(phone)
    if old and now() - old["time"] < 60:
        raise Fail(1, "发送太频繁，请稍后再试")
    code = core.rnd_code(4)
    S()["sms"][phone] = {"phone": phone, "code": code, "time": now()}
    S().touch()
    print("SMS to %s: code %s" % (phone, code), flush=True)
    return {"phone": phone, "expireSeconds": SMS_TTL}


def check_sms(phone, code):
    rec = S()["sms"].get(phone)
    if not rec or rec["code"] != code or now() - rec["time"] > SMS_TTL:
        raise Fail(1, "验证码错误或已过期")
    del S()["sms"][phone]
    S().touch()


@route("api", 67, public=True)
def user_login(ctx):
    """userLogin{phone, verifyCode, accessToken}: phone + SMS code, or the one-key operator token.
    With a session it binds the phone to the caller instead."""
    phone, code, tok = ctx.s("phone"), ctx.s("verifyCode"), ctx.s("accessToken")
    if tok and not phone:
        phone = S()["oneKeyTokens"].get(tok, "")
        if not phone:
            raise Fail(1014, "请绑定手机号", {"verifyCode": "", "mobile": ""})
    elif not PHONE_RE.match(phone):
        raise Fail(1, "请输入正确的电话号码")
    else:
        check_sms(phone, code)
    owner = S()["phones"].get(phone)
    if ctx.user is not None:
        if owner is not None and owner != ctx.user["userId"]:
            raise Fail(1011, "该手机号已绑定其他账号")
        if ctx.user.get("phone"):
            S()["phones"].pop(ctx.user["phone"], None)
        ctx.user["phone"] = phone
        S()["phones"][phone] = ctx.user["userId"]
        S().touch()
        return login_reply(ctx.user, False)
    if owner is None:
        return login_reply(new_user(phone=phone), True)
    return login_reply(core.user(owner), False)


@route("api", 3, public=True)
def wx_login(ctx):
    """WeChat login: userInfo{code}. The WeChat stand-in's code stands for the WeChat identity."""
    code = ctx.s("code")
    if not code:
        raise Fail(1, "微信授权失败")
    for u in S()["users"].values():
        if u.get("wxOpenId") == code:
            return login_reply(u, False)
    return login_reply(new_user(wx=code), True)


@route("api", 82)
def bind_wx(ctx):
    code = ctx.s("code")
    for u in S()["users"].values():
        if u.get("wxOpenId") == code and u is not ctx.user:
            raise Fail(1, "该微信已绑定其他账号")
    ctx.user["wxOpenId"] = code
    S().touch()
    return login_reply(ctx.user, False)


@route("api", 4)
def logout(ctx):
    """Logout: drops every token and userSig of the caller."""
    uid = ctx.user["userId"]
    for table in ("tokens", "sigs"):
        for k in [k for k, v in S()[table].items() if v == uid]:
            del S()[table][k]
    ctx.user["frontState"] = 0
    S().touch()
    return None


@route("api", 64)
def delete_account(ctx):
    u = ctx.user
    logout(ctx)
    if u.get("phone"):
        S()["phones"].pop(u["phone"], None)
    del S()["users"][str(u["userId"])]
    S().touch()
    return None


@route("api", 5)
def push_token(ctx):
    """Push token upload: requestParam{pushToken, pushType}."""
    ctx.user["push"] = {"token": ctx.s("pushToken") or ctx.s("token"), "type": ctx.s("pushType")}
    S().touch()
    return None


@route("api", 6)
def cos_credential(ctx):
    """Upload credential for the COS stand-in: it uploads to {base}/upload/<key>."""
    tok = core.new_token(16)
    return {"tmpSecretId": "stub-" + tok[:8], "tmpSecretKey": tok, "sessionToken": tok,
            "startTime": now(), "expiredTime": now() + 1800, "bucket": "stub", "region": "local",
            "uploadHost": "{base}/upload", "fileHost": "{base}/files"}


# ---------------------------------------------------------------- token check, profile

def base_info(u):
    return {"userId": u["userId"], "headImgUrl": u.get("headImgUrl", ""), "nickName": u.get("nickName", ""),
            "gender": u.get("gender", 0), "vipChecked": core.is_vip(u), "birthday": u.get("birthday", ""),
            "age": core.age_of(u), "diamond": u.get("diamond", 0), "quartz": u.get("quartz", 0)}


@route("api", 37)
@route("live", 37)
def check_token(ctx):
    u = ctx.user
    b = ctx.payload("userBase")
    if isinstance(b, dict) and b.get("ipAddr"):
        u["ipAddr"] = b["ipAddr"]
    if isinstance(b, dict) and b.get("regType") not in (None, ""):
        u["regType"] = b["regType"]
    S().touch()
    return {
        "bannedRecord": banned(u), "baseInfo": base_info(u), "userRestricted": False,
        "realityAuth": u.get("realityAuth") == 2, "realNameAuthPassed": u.get("realNameAuth") == 2,
        "phoneAuthRestrict": False, "sayHelloSwitch": 1, "sayHelloSetting": 1,  # the greeting set-up (搭讪设置) is offered
        "userRestrictedPart": False, "inviteUrl": "", "showInvite": 0, "guide": 0, "noteOpenSwitch": 1,
        "onlineSwitch": 1 if u.get("privacy", {}).get("hideOnline") else 0,
        "pay": any(o["userId"] == u["userId"] and o["status"] == 1 for o in S()["orders"]),
    }


PROFILE_FIELDS = ("nickName", "headImgUrl", "birthday", "declaration", "weight", "highly", "purpose",
                  "emotionalStatus", "receivingDate", "educationBackground", "job", "monthlyIncome",
                  "homeAddress", "living", "cohabitation", "buyHome", "buyCar", "soulTag", "likeMovement",
                  "likeMusic", "likeEat", "likeMovie", "hobby", "city", "inviteCode")


LIST_FIELDS = ("soulTag", "likeMovement", "likeMusic", "likeEat", "likeMovie", "hobby", "likeTag", "tag")


GENDERS = {"1": 1, "2": 2, "man": 1, "women": 2, "woman": 2}


def apply_profile(u, fields):
    """Checks every field first, then stores them: a refused field leaves the profile as it was."""
    updates = {}
    for k, v in fields.items():
        if k in LIST_FIELDS and isinstance(v, str):  # the profile reads these as lists
            v = [x for x in v.split(",") if x]
        if k in PROFILE_FIELDS:
            if k == "nickName" and not str(v).strip():
                raise Fail(1, "昵称不能为空")
            if k == "inviteCode":
                if not v or u.get("inviteCode"):
                    continue
                inviter = core.user(v)  # a user's invite code is their userId
                if inviter is None or inviter is u:
                    raise Fail(1020, "邀请码不存在")
            updates[k] = v
        elif k == "gender":
            g = GENDERS.get(str(v).strip().lower())
            if g is None:
                raise Fail(1, "请选择性别")
            if u.get("gender") and u["gender"] != g:
                raise Fail(1, "性别设置后不可修改")
            updates[k] = g
    u.update(updates)
    if updates:
        S().touch()
    return bool(updates)


def data_degree(u):
    keys = ("nickName", "headImgUrl", "birthday", "declaration", "highly", "weight", "job", "homeAddress",
            "educationBackground", "monthlyIncome", "emotionalStatus", "hobby")
    return int(100 * sum(1 for k in keys if u.get(k)) / len(keys))


@route("api", 10)
def save_user_base(ctx):
    """Profile details; also profile completion of new users (nickName, gender, birthday,
    headImgUrl, inviteCode)."""
    apply_profile(ctx.user, ctx.payload("userBase"))
    if ctx.user.get("gender") and ctx.user.get("nickName") and ctx.user.get("headImgUrl"):
        done(ctx.user, "profile")
    return {"dataDegree": data_degree(ctx.user)}


@route("api", 190)
def save_introduce(ctx):
    """The self-introduction (text, photo, whether it also goes to the moments). The stand-in has no
    review desk, so it is shown at once (state 1); with sync it is also posted as a moment."""
    p = ctx.payload("userBase")
    content = str(p.get("introduceContent") or "").strip()
    url = str(p.get("introduceUrl") or "")
    if not content:
        raise Fail(1, "请填写自我介绍")
    sync = int(p.get("introduceSyncMoment") or 0)
    u = ctx.user
    u["introduce"] = {"content": content, "url": url, "syncMoment": sync, "state": 1}
    if sync:
        S()["moments"].append({"id": S().next_id("moment"), "userId": u["userId"], "description": content,
                               "momentType": 0, "commentType": 0, "topicIds": "", "location": "",
                               "latitude": None, "longitude": None, "photos": [url] if url else [],
                               "videoUrl": "", "time": now(), "likes": [], "comments": []})
    S().touch()
    return None


@route("api", 189)
def save_one_field(ctx):
    fields = ctx.payload("userBase")
    for k, v in list(fields.items()):
        if k not in PROFILE_FIELDS and k != "gender" and k not in core.BASE_KEYS:
            if k in LIST_FIELDS and isinstance(v, str):
                v = [x for x in v.split(",") if x]
            ctx.user.setdefault("tags", {})[k] = v  # list-valued tag fields (<type>: list)
            S().touch()
    apply_profile(ctx.user, fields)
    return {"dataDegree": data_degree(ctx.user)}


def done(u, check):
    """Marks the task whose check is `check` as done for u."""
    for t in S()["tasks"]:
        if t["check"] == check and t["taskId"] not in u["tasksDone"]:
            u["tasksDone"].append(t["taskId"])
            S().touch()


def user_info(u):
    info = {k: u.get(k, [] if k in LIST_FIELDS else "") for k in PROFILE_FIELDS}
    info.update(u.get("tags", {}))
    info["userId"] = u["userId"]
    info["voiceSignUrl"] = u.get("voiceSignUrl", "")
    info["voiceDuration"] = u.get("voiceDuration", 0)
    return info


@route("api", 69)
def my_profile(ctx):
    u = ctx.user
    fans = sum(1 for o in S()["users"].values() if u["userId"] in o.get("follows", []))
    return {
        "userBase": dict(core.card(u), dataDegree=data_degree(u)), "userInfo": user_info(u),
        "userAlbum": u.get("album", []), "userInterviews": interviews(u),
        # as the edit screen reads them: head -1 none, 0 under review, 1 passed; reality 2 in progress, 1 passed
        "relation": None, "headImgAuthStatus": u.get("headAuth", 1 if u.get("headImgUrl") else -1),
        "realityAuthStatus": {1: 2, 2: 1}.get(u.get("realityAuth", 0), 0), "crystalLevel": u.get("quartz", 0) // 1000,
        "existBeginnerTask": len(u["tasksClaimed"]) < len(S()["tasks"]), "fansNum": fans,
        "giftWallAllNum": len(S()["gifts"]), "giftWallLightNum": len(set(u.get("giftsReceived", {}))),
        "decorateResources": u.get("decorates", []),
    }


def interviews(u):
    out = []
    for q in S()["interviewQuestions"]:
        a = u.get("interviews", {}).get(str(q["questionId"]))
        if a:
            out.append({"questionId": q["questionId"], "questions": q["content"], "content": a})
    return out


@route("api", 70)
def interview_questions(ctx):
    return [{"questionId": q["questionId"], "questions": q["content"],
             "content": ctx.user.get("interviews", {}).get(str(q["questionId"]), "")}
            for q in S()["interviewQuestions"]]


@route("api", 71, 75)
def save_interview(ctx):
    p = ctx.payload("userInterview")
    items = p if isinstance(p, list) else [p]
    for it in items:
        if not isinstance(it, dict):
            continue
        qid = it.get("questionsId", it.get("questionId"))
        if qid is None:
            continue
        ctx.user.setdefault("interviews", {})[str(qid)] = it.get("content", it.get("answer", ""))
    S().touch()
    return None


@route("api", 72)
def save_album(ctx):
    album = ctx.f("userAlbum")
    if isinstance(album, str):
        album = [x for x in album.split(",") if x]
    for url in album or []:
        url = url.get("imageUrl") if isinstance(url, dict) else url
        if url and all(p["imageUrl"] != url for p in ctx.user["album"]):
            ctx.user["album"].append({"resourceId": S().next_id("record"), "imageUrl": url,
                                      "verifyState": 1, "createTime": fmt_time()})
    S().touch()
    return None


@route("api", 73)
def delete_album(ctx):
    rid = ctx.i("resourceId")
    before = len(ctx.user["album"])
    ctx.user["album"] = [p for p in ctx.user["album"] if p["resourceId"] != rid]
    if len(ctx.user["album"]) == before:
        raise Fail(1, "照片不存在")
    S().touch()
    return None


@route("api", 74)
def album_list(ctx):
    # PhotoAlbumResponse reads each photo's id as pictureId; api 73 takes it back as resourceId
    return {"userResources": [dict(p, pictureId=p["resourceId"]) for p in ctx.user["album"]]}


@route("api", 65)
def voice_sign(ctx):
    url = ctx.s("voiceSignUrl") or ctx.s("accessUrl")
    if not url:
        raise Fail(1, "请先录制语音")
    ctx.user["voiceSignUrl"] = url
    ctx.user["voiceDuration"] = ctx.i("voiceDuration", ctx.i("duration"))
    S().touch()
    return None


@route("api", 66)
def voice_samples(ctx):
    return {"samples": S()["voiceSignSamples"]}


# ---------------------------------------------------------------- presence, misc on the start path

ONLINE_BATCH_SECONDS = 600


def notify_online(u):
    """u came online: each user who likes u gets u in their current online notice (a batch
    collects the arrivals of ten minutes)."""
    for o in S()["users"].values():
        if u["userId"] not in o.get("likes", []):
            continue
        notices = o.setdefault("onlineNotices", [])
        if not notices or now() - notices[-1]["time"] > ONLINE_BATCH_SECONDS:
            notices.append({"batchId": str(S().next_id("onlineNotice")), "time": now(), "users": []})
        batch = notices[-1]
        if not any(d["userId"] == u["userId"] for d in batch["users"]):
            batch["users"].append({"userId": u["userId"], "read": 0})


@route("im", 22)
def presence(ctx):
    u = ctx.user
    # online before this report: in front, and reported within two minutes (lastSeen is already now)
    was_online = u.get("frontState") == 1 and now() - u.get("presenceAt", 0) < 120
    if ctx.i("frontState", 1) == 1 and not was_online:
        notify_online(u)
    u["presenceAt"] = now()
    u["frontState"] = ctx.i("frontState", 1)
    lat, lon = ctx.f("latitude"), ctx.f("longitude")
    if lat not in (None, "", 0, "0"):
        u["latitude"], u["longitude"] = lat, lon
    S().touch()
    return None


@route("im", 23)
def online_notices(ctx):
    """The online notices of the user, newest first, twenty batches a page (curPage from 1)."""
    page = max(ctx.i("curPage", 1), 1)
    notices = ctx.user.get("onlineNotices", [])[::-1][(page - 1) * 20:page * 20]
    out = []
    for b in notices:
        users = [dict(core.card(core.user(d["userId"])), userId=d["userId"], read=d["read"])
                 for d in b["users"] if core.user(d["userId"])]
        out.append({"batchId": b["batchId"], "sendTime": fmt_time(b["time"]), "detailSet": users})
    return {"list": out}


@route("im", 24)
def online_notice_read(ctx):
    """Marks one user of one online notice as seen."""
    for b in ctx.user.get("onlineNotices", []):
        if b["batchId"] == ctx.s("batchId"):
            for d in b["users"]:
                if str(d["userId"]) == ctx.s("userId"):
                    d["read"] = 1
                    S().touch()
    return None


@route("api", 170)
def report_location(ctx):
    lat, lon = ctx.f("latitude"), ctx.f("longitude")
    if lat not in (None, ""):
        ctx.user["latitude"], ctx.user["longitude"] = lat, lon
        S().touch()
    return None


@route("api", 154)
def push_click(ctx):
    ctx.user.setdefault("pushClicks", []).append({"clickKey": ctx.s("clickKey"), "time": now()})
    S().touch()
    return None


@route("im", 0)
def check_update(ctx):
    up = S()["appUpdate"]
    have = int(ctx.device().get("versionCode") or 0)
    if up.get("versionCode", 0) > have and up.get("downloadUrl"):
        return {"downloadUrl": up["downloadUrl"], "updateContent": up.get("updateContent", ""),
                "isLimit": up.get("isLimit", 1)}
    return {"downloadUrl": "", "updateContent": "", "isLimit": 0}


@route("api", 79)
def about(ctx):
    up = S()["appUpdate"]
    return {"versionCode": up.get("versionCode", 0), "downloadUrl": up.get("downloadUrl", ""),
            "updateContent": up.get("updateContent", ""), "customerService": S()["customerService"]}


@route("api", 86)
def announcements(ctx):
    seen = ctx.user.get("noticesSeen", [])
    return {"systemNotices": [a for a in S()["announcements"] if a["id"] not in seen]}


@route("api", 87)
def announcement_seen(ctx):
    nid = ctx.i("noticeId")
    if nid and nid not in ctx.user.setdefault("noticesSeen", []):
        ctx.user["noticesSeen"].append(nid)
        S().touch()
    return None


@route("api", 158)
def invisible_list(ctx):
    return {"userIdList": ctx.user.get("hiddenConversations", [])}


@route("api", 179)
def dress_up(ctx):
    return {"urls": S()["dressUpUrls"]}


@route("api", 159)
def customer_service(ctx):
    cs = dict(S()["customerService"])
    cs["originalData"] = ""
    cs["customerUrl"] = cs["customerUrl"] + "?userId=%s" % ctx.user["userId"]
    return cs


@route("api", 88)
def privacy_get(ctx):
    keys = ("hideLevel", "hideFans", "disableAutoSayHi", "synAutoSayHi", "hideLocation", "autoPlaySignature",
            "anonymousOnGiftTv", "fateTodayPush", "noDisturb", "coverVideo", "hideFamily", "hideGiftWall",
            "hideGuardian", "hideProgram")
    conf = {k: bool(ctx.user.get("privacy", {}).get(k)) for k in keys}
    return {"privacyConf": conf, "menuList": []}


@route("api", 62)
def privacy_set(ctx):
    p = ctx.payload("privacyConf")
    for k, v in (p.items() if isinstance(p, dict) else []):
        ctx.user.setdefault("privacy", {})[k] = v
    S().touch()
    return None


@route("ac", 21)
def points(ctx):
    """Analytics events: kept per user (last 500)."""
    evs = ctx.payload("requestList")
    if isinstance(evs, list):
        log = ctx.user.setdefault("events", [])
        log.extend(e for e in evs if isinstance(e, dict))
        del log[:-500]
        S().touch()
    return None


@route(("api", "ac"), 93)
def banners(ctx):
    t = ctx.i("type")
    return {"appBannerList": [b for b in S()["banners"] if not t or b.get("type") == t]}
