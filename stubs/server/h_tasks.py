"""Stand-in backend: daily sign-in, newcomer / daily tasks, VIP daily reward, share."""
import core
from core import S, Fail, route, now, fmt_date, user


def sign_state(u):
    """Consecutive days: a missed day starts the 7-day cycle again."""
    s = u.setdefault("signIn", {"days": 0, "last": "", "claimed": []})
    today = fmt_date()
    yesterday = fmt_date(now() - 86400)
    if s["last"] not in (today, yesterday) and s["days"]:
        s["days"], s["claimed"] = 0, []
        S().touch()
    if s["days"] >= 7 and s["last"] != today:
        s["days"], s["claimed"] = 0, []
        S().touch()
    return s


def sign_view(u):
    s = sign_state(u)
    today = s["last"] == fmt_date()
    tasks = []
    for t in S()["signIn"]:
        st = 5 if t["seq"] in s["claimed"] else 4 if t["seq"] == s["days"] + 1 and not today else 0
        # userNote is the day's reward (diamonds, and the gift on a gift day): the sign-in pop-up's cells
        # and the home's success pop-up show it
        tasks.append(dict(t, status=st, userNote="+".join(r["name"] for r in day_rewards(t))))
    # rewardList: today's day (signed today, else the next to sign), as credited: DailyTaskActivity's
    # success pop-up after ac 3 draws it as the rewards just received
    t = S()["signIn"][(s["days"] if today else s["days"] + 1) - 1]
    return {"signDays": s["days"], "isTodaySign": today, "daySignTasks": tasks, "rewardList": day_rewards(t)}


def day_rewards(t):
    out = [{"name": "%d钻石" % t["rewardAmount"], "imgUrl": t["taskIcon"]}]
    if t.get("giftId"):
        from h_chat import gift_by_id
        g = gift_by_id(t["giftId"])
        out.append({"name": "%sx%d" % (g["name"], t["giftNum"]), "imgUrl": g["staticImgUrl"]})
    return out


@route("ac", 1)
def sign_in_state(ctx):
    return sign_view(ctx.user)


def do_sign(u, seq=None):
    s = sign_state(u)
    if s["last"] == fmt_date():
        raise Fail(1, "今天已经签到过了")
    nxt = s["days"] + 1
    if seq is not None and seq != nxt:
        raise Fail(1, "请按顺序签到")
    t = S()["signIn"][nxt - 1]
    s["days"], s["last"] = nxt, fmt_date()
    s["claimed"].append(nxt)
    core.credit(u, t["rewardAmount"], 1, "signIn", desc=t["taskName"])
    if t.get("giftId"):
        from h_chat import give_item, gift_by_id
        g = gift_by_id(t["giftId"])
        give_item(u, g["name"], 1, t["giftNum"], g["diamond"], g["id"], days=7, remark="签到奖励")
    S().touch()


@route("ac", 2)
def sign_in_claim(ctx):
    do_sign(ctx.user, ctx.i("seq") or None)
    return None


@route("ac", 3)
def check_in(ctx):
    """ApiPath.DO_CHECK_IN: signReq{type}."""
    do_sign(ctx.user)
    return sign_view(ctx.user)


def task_view(u, t):
    st = 5 if t["taskId"] in u["tasksClaimed"] else 4 if t["taskId"] in u["tasksDone"] else 0
    return dict({k: v for k, v in t.items() if k != "check"}, status=st, taskIcon=t.get("taskIcon", ""),
                rewardName="+%d%s" % (t["rewardAmount"], t["rewardName"]), statusName={5: "已领取", 4: "领取"}.get(st, "去完成"))


@route("api", 114)
def newcomer_tasks(ctx):
    return {"opaTasks": [task_view(ctx.user, t) for t in S()["tasks"]]}


def claim_task(u, tid):
    t = next((t for t in S()["tasks"] if t["taskId"] == tid), None)
    if t is None:
        raise Fail(1, "任务不存在")
    if tid in u["tasksClaimed"]:
        raise Fail(1, "奖励已领取")
    if tid not in u["tasksDone"]:
        raise Fail(1, "任务未完成")
    u["tasksClaimed"].append(tid)
    core.credit(u, t["rewardAmount"], 1, "task", desc=t["taskName"])
    S().touch()
    return t


@route("api", 186)
def newcomer_claim(ctx):
    claim_task(ctx.user, ctx.i("taskId"))
    return None


@route(("ac", "api"), 185)
def daily_tasks(ctx):
    u = ctx.user
    items = [task_view(u, t) for t in S()["tasks"]]
    # groupTask (group name -> tasks) for the profile page, tasks (tabs) + signInResponse for the
    # daily task page.
    return {"groupTask": {"每日任务": items}, "tasks": [{"title": "每日任务", "items": items}],
            "signIn": sign_view(u), "signInResponse": sign_view(u)}


@route("ac", 187)
def task_ball(ctx):
    u = ctx.user
    todo = [t for t in S()["tasks"] if t["taskId"] not in u["tasksClaimed"]]
    ready = [t for t in todo if t["taskId"] in u["tasksDone"]]
    if not todo:
        return {"taskBall": None}
    t = (ready or todo)[0]
    return {"taskBall": {"show": True, "count": len(ready), "taskId": str(t["taskId"]), "taskName": t["taskName"],
                         "rewardAmount": t["rewardAmount"], "rewardName": "%d%s" % (t["rewardAmount"], t["rewardName"]),
                         "iconUrl": t.get("taskIcon", ""), "dspList": [t["taskName"], t["taskDsp"]],
                         "jumpType": t["jumpType"], "jumpUrl": t["jumpUrl"], "extra": ""}}


@route("ac", 4)
def task_gift_detail(ctx):
    """ApiPath.TASK_BAG_DETAIL_PATH: activityAwardRecord{taskId}."""
    t = next((t for t in S()["tasks"] if t["taskId"] == ctx.i("taskId")), None)
    if t is None:
        raise Fail(1, "任务不存在")
    return {"giftBag": [{"name": t["rewardName"], "num": t["rewardAmount"]}], "task": task_view(ctx.user, t)}


@route("ac", 5)
def task_rewards(ctx):
    """ApiPath.GET_REWARDS: activityAwardRecord{taskType}: the task's id (DailyTaskActivity sends it), or
    without one, every finished task."""
    u = ctx.user
    if ctx.i("taskType"):
        return {"rewardAmount": claim_task(u, ctx.i("taskType"))["rewardAmount"]}
    got = [claim_task(u, tid)["rewardAmount"] for tid in list(u["tasksDone"]) if tid not in u["tasksClaimed"]]
    if not got:
        raise Fail(1, "暂无可领取的奖励")
    return {"rewardAmount": sum(got)}


@route("ac", 91)
def share(ctx):
    ctx.user.setdefault("shares", []).append({"expand": ctx.s("expand"), "time": now()})
    S().touch()
    return None


def vip_rewards():
    """The catalogue's VIP daily reward as VipTask items {strategy, content}."""
    from h_chat import gift_by_id
    out = []
    for r in S()["vipDaily"]:
        g = gift_by_id(r["propId"])
        out.append({"strategy": "gift", "content": dict(r, name=g["name"], iconUrl=g["staticImgUrl"], source="vipDaily")})
    return out


@route("api", 9)
def vip_task(ctx):
    """The mine page's VIP daily reward: {taskId, isReward, vipChecked, rewardStrategyList}; without the list
    NewMineFragment.showVipTask hides the row and the claim's pop-up lists nothing."""
    u = ctx.user
    return {"taskId": fmt_date(), "isReward": u.get("vipRewardDay") == fmt_date(), "vipChecked": core.is_vip(u),
            "rewardStrategyList": vip_rewards()}


@route("api", 21)
def vip_reward(ctx):
    u = ctx.user
    if not core.is_vip(u):
        raise Fail(16, "开通VIP后可领取")
    if u.get("vipRewardDay") == fmt_date():
        raise Fail(1, "今日已领取")
    u["vipRewardDay"] = fmt_date()
    from h_chat import give_item, gift_by_id
    for r in S()["vipDaily"]:
        g = gift_by_id(r["propId"])
        give_item(u, g["name"], 1, r["propNum"], g["diamond"], g["id"], days=r["expireDay"], remark="VIP每日奖励")
    S().touch()
    return vip_task(ctx)
