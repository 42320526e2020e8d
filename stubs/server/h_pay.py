"""Stand-in backend: recharge and VIP orders, noble, balance history, lottery and certification.
Payment never completes here: an order is created unpaid and stays so (the pay stand-ins answer
unpaid), so no coins or VIP days come from an order. Real-name and face checks have no provider
here either: they are recorded and stay under review."""
import random
import time
import uuid
from urllib.parse import quote

import core
from core import S, Fail, route, now, fmt_time, user

WX_APP_ID = "YOUR_WECHAT_APP_ID"


def first_recharge(u):
    return not any(o["userId"] == u["userId"] and o["status"] == 1 for o in S()["orders"])


def recharge_view(u):
    first = first_recharge(u)
    cfgs = [dict(c, firstRechargeFlag=first) for c in S()["rechargeConfigs"]]
    return {"rechargeConfigList": cfgs, "rechargeConfigs": cfgs, "rechargeTypeList": S()["rechargeTypes"],
            "giftBagList": [], "appBannerList": [b for b in S()["banners"] if b.get("type") == 25],
            "userKnapsackList": [k for k in u.get("knapsack", []) if k["enableNum"] > 0 and k["type"] == 2],
            "diamond": u["diamond"], "rechargeEndTime": 0, "isFirstRecharged": not first,
            "videoNum": u["diamond"] // S()["config"]["callPricePerMin"]["1"], "chatNum": u["diamond"] // 10}


@route("api", 25)
def recharge_list(ctx):
    return recharge_view(ctx.user)


@route("api", 94)
def recharge_scene(ctx):
    d = recharge_view(ctx.user)
    need = ctx.i("requiredDiamond")
    d.update({"requiredDiamond": str(need), "rewardDiamond": 0, "showPrizeTips": 0, "scene": ctx.s("scene")})
    if ctx.s("scene") == "LIVE":  # the live room's recharge offers each price as a bag: its coins and first-recharge reward
        d["giftBagList"] = [{"id": 100 + c["rechargeConfigId"], "rechargeConfigId": c["rechargeConfigId"],
                             "rechargePrice": c["rechargePrice"], "value": c["rechargePrice"], "tips": c["tips"],
                             "remark": "充值%s元，得%s绵币" % (c["rechargePrice"], c["rechargeAmount"]),
                             "giftBagMembers": [{"type": "giveDiamond", "value": c["rechargeAmount"],
                                                 "firstRechargeReward": c["firstRechargeReward"] if c["firstRechargeFlag"] else ""}]}
                            for c in d["rechargeConfigs"]]
        for c in d["rechargeConfigs"]:
            c["rewardId"] = str(100 + c["rechargeConfigId"])
    return d


def make_order(u, kind, price, detail, pay_type, target=None):
    trade = time.strftime("%Y%m%d%H%M%S") + uuid.uuid4().hex[:8]
    o = {"id": S().next_id("order"), "outTradeNo": trade, "userId": u["userId"], "kind": kind, "price": price,
         "detail": detail, "rechargeType": pay_type, "targetUserId": target, "status": 0, "time": now()}
    S()["orders"].append(o)
    S().touch()
    if str(pay_type) in ("2", "wechat"):
        return {"orderInfoBean": {"appid": WX_APP_ID, "partnerid": "stub", "prepayId": "wx" + trade,
                                  "nonceStr": uuid.uuid4().hex, "timeStamp": str(now()), "package": "Sign=WXPay",
                                  "packageX": "Sign=WXPay", "paySign": uuid.uuid4().hex, "outTradeNo": trade},
                "outTradeNo": trade, "userReport": bool(S()["config"].get("payReport"))}
    biz = '{"out_trade_no":"%s","total_amount":"%s","subject":"%s"}' % (trade, price, kind)
    info = "app_id=stub&biz_content=%s&method=alipay.trade.app.pay&out_trade_no=%s" % (quote(biz), trade)
    return {"orderInfo": info, "outTradeNo": trade, "userReport": bool(S()["config"].get("payReport"))}


@route("api", 26)
def recharge_order(ctx):
    u = ctx.user
    cid = ctx.i("rechargeConfigId")
    cfg = next((c for c in S()["rechargeConfigs"] if c["rechargeConfigId"] == cid), None)
    if cfg is None:
        raise Fail(1013, "充值配置已更新，请重新选择")
    return make_order(u, "recharge", cfg["rechargePrice"], {"rechargeConfigId": cid, "amount": cfg["rechargeAmount"],
                                                           "scene": ctx.s("scene"), "knapsackId": ctx.f("knapsackId")},
                      ctx.i("rechargeType", 1))


@route("api", 99)
def vip_order(ctx):
    u = ctx.user
    cid = ctx.i("rechargeConfigId")
    cfg = next((c for c in S()["vipPrices"] if c["id"] == cid), None)
    if cfg is None:
        raise Fail(1013, "VIP价格已更新，请重新选择")
    target = ctx.f("targetUserId") or u["userId"]
    if user(target) is None:
        raise Fail(1001, "用户不存在")
    return make_order(u, "vip", cfg["sellingPrice"], {"vipPriceId": cid, "days": cfg["days"]},
                      ctx.i("rechargeType", 1), int(target))


@route("api", 27)
def recharge_report(ctx):
    """The client's payment report: the order is looked up; with no payment confirmed by the
    provider it stays unpaid and nothing is credited."""
    trade = ctx.s("outTradeNo")
    o = next((o for o in S()["orders"] if o["outTradeNo"] == trade and o["userId"] == ctx.user["userId"]), None)
    if o is None:
        raise Fail(1, "订单不存在")
    o["reported"] = ctx.i("rechargeStatus")
    S().touch()
    return {"outTradeNo": trade, "rechargeStatus": o["status"]}


@route("api", 98)
def vip_page(ctx):
    u = ctx.user
    left = max(0, u.get("vipExpire", 0) - now())
    return {"vipPriceConfigList": S()["vipPrices"], "vipEquityContentList": S()["vipEquity"],
            "vipChecked": core.is_vip(u), "vipExpireTime": fmt_time(u["vipExpire"]) if left else "",
            "vipExpireDay": (left + 86399) // 86400, "userBase": core.card(u)}


# ---------------------------------------------------------------- noble (ac 173)

@route(("ac", "api"), 173)
def noble(ctx):
    u = ctx.user
    nb = u.setdefault("noble", {"cardId": 0, "expire": 0, "hidden": 0, "muteType": 0})
    if "hiddenModeReq" in ctx.body:
        nb["hidden"] = ctx.i("status")
        S().touch()
        return None
    if "liveAnchorSetReq" in ctx.body:
        nb["muteType"] = ctx.i("shieldingStatus")
        S().touch()
        return None
    if ctx.s("orderType") == "open-noble":
        card = next((c for c in S()["nobleCards"] if c["priceConfigId"] == ctx.i("priceId")), None)
        if card is None:
            raise Fail(1013, "价格已更新")
        return make_order(u, "noble", card["price"], {"cardId": card["cardId"]},
                          2 if ctx.i("payType") == 1 else 1, ctx.f("targetUserId"))
    typ = ctx.i("type")
    active = nb["expire"] > now()
    if typ == 1:
        return {"cardId": nb["cardId"] if active else 0, "expireTime": fmt_time(nb["expire"]) if active else "",
                "cards": S()["nobleCards"], "hidden": nb["hidden"], "muteType": nb["muteType"]}
    if typ == 2:
        if ctx.f("priceConfigId") is not None:
            card = next((c for c in S()["nobleCards"] if c["priceConfigId"] == ctx.i("priceConfigId")), None)
            if card is None:
                raise Fail(1013, "价格已更新")
            return make_order(u, "noble", card["price"], {"cardId": card["cardId"]}, ctx.i("rechargeType", 1),
                              ctx.f("targetUid"))
        return {"cards": S()["nobleCards"], "cardId": nb["cardId"] if active else 0}
    if typ == 4:
        return {"hidden": nb["hidden"], "muteType": nb["muteType"], "active": active}
    if typ == 5:
        if not active:
            raise Fail(1, "开通贵族后可使用")
        nb["hidden"] = ctx.i("hidden")
    elif typ == 6:
        if not active:
            raise Fail(1, "开通贵族后可使用")
        nb["muteType"] = ctx.i("muteType")
    else:
        raise Fail(1, "未知类型")
    S().touch()
    return None


# ---------------------------------------------------------------- balance, lottery

@route("api", 109)
def balance_detail(ctx):
    """type 2 = coins (the recharge page's expenditure list), 1 = income (withdrawal records)."""
    u = ctx.user
    kind = 1 if ctx.i("type", 2) == 2 else 2
    rows = [l for l in S()["ledger"] if l["userId"] == u["userId"] and l["type"] == kind][::-1]
    items, more = core.paged(rows, ctx.page("currentPage"), 20)
    names = {"gift": "礼物", "call": "通话", "sayHello": "打招呼", "signIn": "签到", "task": "任务",
             "guard": "守护", "luckyBag": "福袋", "lottery": "抽奖", "fateMatch": "速配", "recharge": "充值",
             "family": "家族", "party": "派对"}
    return {"detailList": [{"amountDesc": ("+%d" if l["amount"] > 0 else "%d") % l["amount"],
                            "sourceDesc": names.get(l["source"], l["source"]) + (" " + l["desc"] if l["desc"] else ""),
                            "statusDesc": "成功", "sourceUserId": l["sourceUserId"],
                            "createTime": l["time"] * 1000} for l in items], "hasNextData": more}


# Weekly income reward tiers (operator setting): income this week -> reward percent of it.
INCOME_TIERS = [(10000, 2), (50000, 4), (100000, 6)]
WITHDRAW_MIN = 10000


@route("api", 110)
def income_page(ctx):
    """Income page: income balance (quartz), withdrawal minimum and this week's income reward."""
    u = ctx.user
    t = time.localtime(now())
    week0 = now() - (t.tm_wday * 86400 + t.tm_hour * 3600 + t.tm_min * 60 + t.tm_sec)
    week = sum(l["amount"] for l in S()["ledger"]
               if l["userId"] == u["userId"] and l["type"] == 2 and l["amount"] > 0 and l["time"] >= week0)
    reached = [p for need, p in INCOME_TIERS if week >= need]
    nxt = [need for need, _ in INCOME_TIERS if week < need]
    return {"currentQuartz": str(u.get("quartz", 0)), "withdrawalMinLimit": str(WITHDRAW_MIN),
            "callRedImg": "", "callRedUrl": "", "inviteImg": "", "inviteUrl": "",
            "incomeRewardConfig": [{"requiredIncome": str(need), "rewardPercent": str(p)} for need, p in INCOME_TIERS],
            "userWeeklyIncomeReward": {"income": str(week),
                                       "totalIncomeReward": str(week * reached[-1] // 100 if reached else 0),
                                       "nextLevel": str(nxt[0] - week if nxt else 0)}}


@route("api", 30)
def bind_alipay(ctx):
    acc = ctx.s("payAccount").strip()
    if not acc:
        raise Fail(1, "请输入支付宝账号")
    if ctx.user.get("realNameAuth") != 2:
        raise Fail(120218, "请先完成实名认证")
    ctx.user["payAccount"] = acc
    S().touch()
    return None


@route("api", 102)
def lottery_prizes(ctx):
    return {"prizeConfigList": [dict({k: p[k] for k in ("id", "name", "amount")}, active=True)
                                for p in S()["lotteryPrizes"]],
            "cost": S()["lotteryCost"], "diamond": ctx.user["diamond"]}


@route("api", 103)
def lottery_draw(ctx):
    u = ctx.user
    n = max(1, ctx.i("usedCnt", 1))
    core.charge(u, S()["lotteryCost"] * n, "lottery")
    prizes = S()["lotteryPrizes"]
    won = random.choices(prizes, weights=[p["weight"] for p in prizes], k=n)
    recs = u.setdefault("lottery", [])
    for p in won:
        core.credit(u, p["amount"], 1, "lottery", desc=p["name"])
        recs.append({"id": p["id"], "name": p["name"], "amount": p["amount"], "createTime": fmt_time()})
    S().touch()
    return {"prizes": [{k: p[k] for k in ("id", "name", "amount")} for p in won], "diamond": u["diamond"]}


@route("api", 104)
def lottery_records(ctx):
    return {"records": ctx.user.get("lottery", [])[::-1]}


# ---------------------------------------------------------------- certification

def auth(u):
    return u.setdefault("auth", {"realName": None, "face": None, "head": None})


@route("api", 7)
def ali_certify(ctx):
    u = ctx.user
    if u.get("realNameAuth") == 2:
        raise Fail(1010, "你已完成实名认证")
    card_no, name = ctx.s("cardNo").strip(), ctx.s("readName").strip()
    if not card_no or not name:
        raise Fail(1, "请填写姓名和身份证号")
    for o in S()["users"].values():
        if o is not u and auth(o).get("realName") and o["auth"]["realName"]["cardNo"] == card_no:
            raise Fail(1010, "该身份证已被使用")
    cid = uuid.uuid4().hex
    auth(u)["realName"] = {"cardNo": card_no, "name": name, "certifyId": cid, "status": 1, "time": now()}
    u["realNameAuth"] = 1
    S().touch()
    return {"certify_id": cid, "certifyId": cid, "url": "{base}/files/certify.html?id=" + cid}


@route("api", 24)
def ali_certify_result(ctx):
    r = auth(ctx.user).get("realName")
    if not r or r["certifyId"] != ctx.s("certifyId"):
        raise Fail(1010, "认证记录不存在")
    return {"certify_id": r["certifyId"], "passed": r["status"] == 2, "status": r["status"]}


@route(("api", "live"), 45)
def auth_records(ctx):
    u = ctx.user
    a = auth(u)
    st = {2: 1, 1: 2, 3: 3}  # stored 1 pending, 2 passed, 3 refused; the app reads 1 verified, 2 under review, 3 refused
    info = [{"authType": 1, "authStatus": 1 if u.get("phone") else 0, "reason": ""},
            {"authType": 2, "authStatus": st.get(u.get("realNameAuth", 0), 0), "reason": ""},
            {"authType": 4, "authStatus": st.get(u.get("realityAuth", 0), 0), "reason": ""}]
    return {"authInfo": info, "headImgAuthing": (a.get("head") or {}).get("status") == 1,
            "headImgUrl": u.get("headImgUrl", ""), "realityAuthType": u.get("realityAuthType", 1), "realNameAuthProvider": "TENCENT"}


@route("api", 68)
def reality_auth(ctx):
    u = ctx.user
    img = ctx.s("authContent")
    if not img:
        raise Fail(1, "请上传照片")
    auth(u)["face"] = {"image": img, "headImgUrl": ctx.s("headImgUrl"), "status": 1, "time": now()}
    u["realityAuth"] = 1
    S().touch()
    return None


@route("api", 164)
def face_head(ctx):
    """The face check's start: the avatar (Base64) it compares with; answers the ids the face SDK runs with."""
    if not ctx.s("headImgBase64"):
        raise Fail(1, "请上传头像")
    sid = uuid.uuid4().hex
    auth(ctx.user)["faceCheck"] = {"faceId": sid[:16], "orderNo": sid[16:], "time": now()}
    S().touch()
    return {"faceId": sid[:16], "orderNo": sid[16:], "sign": uuid.uuid4().hex, "nonce": uuid.uuid4().hex}


@route("api", 165)
def face_verify(ctx):
    """The face SDK's result for the ids of api 164: a passed check waits for review, a failed one is refused."""
    check = auth(ctx.user).get("faceCheck") or {}
    if not check.get("faceId") or (check["faceId"], check["orderNo"]) != (ctx.s("faceId"), ctx.s("orderNo")):
        raise Fail(1, "刷脸记录不存在，请重新认证")
    res = ctx.f("wbFaceVerifyResult")
    res = res if isinstance(res, dict) else {}
    passed = res.get("isSuccess") is True
    auth(ctx.user)["face"] = {"faceId": check["faceId"], "orderNo": check["orderNo"], "headImgUrl": ctx.s("headImgUrl"),
                              "status": 1 if passed else 3, "errorCode": res.get("errorCode"), "time": now()}
    ctx.user["realityAuth"] = 1 if passed else 3
    S().touch()
    if passed:
        return {"authStatus": 2, "reason": "已提交，审核中", "reasonImg": 0}
    return {"authStatus": 3, "reason": "刷脸未通过：" + (res.get("errorReason") or "请重新认证"), "reasonImg": 0}


@route("api", 281)
def tencent_init(ctx):
    u = ctx.user
    if u.get("realNameAuth") == 2:
        raise Fail(1010, "你已完成实名认证")
    if not ctx.s("readName") or not ctx.s("cardNo"):
        raise Fail(1, "请填写姓名和身份证号")
    sid = uuid.uuid4().hex
    auth(u)["realName"] = {"cardNo": ctx.s("cardNo"), "name": ctx.s("readName"), "certifyId": sid, "status": 1,
                           "time": now()}
    u["realNameAuth"] = 1
    S().touch()
    return {"authSessionId": sid, "h5Url": "{base}/files/certify.html?id=" + sid, "h5UrlExpireSeconds": 600,
            "faceId": sid[:16], "orderNo": sid[16:], "appId": "stub", "version": "1.0.0", "nonce": uuid.uuid4().hex,
            "sign": uuid.uuid4().hex, "expireSeconds": 600}


@route("api", 282)
def tencent_query(ctx):
    r = auth(ctx.user).get("realName")
    if not r or r["certifyId"] != ctx.s("authSessionId"):
        raise Fail(1, "认证记录不存在")
    status = {1: "VERIFYING", 2: "SUCCESS"}.get(r["status"], "FAILED")
    return {"authSessionId": r["certifyId"], "status": status, "verified": r["status"] == 2,
            "reason": "" if r["status"] in (1, 2) else "认证未通过"}
