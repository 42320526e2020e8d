"""Stand-in for the app's backend (loopback only): state store, request context, endpoint
registry and the helpers every area module uses. Python 3 standard library only.

State is one JSON document kept in memory and written back to the file that env STUB_STATE
names (default stubs/server/state.json) after every request that changed it.
"""
import json
import os
import random
import secrets
import threading
import time

HERE = os.path.dirname(os.path.abspath(__file__))
STATE_FILE = os.environ.get("STUB_STATE") or os.path.join(HERE, "state.json")
FILES_DIR = os.path.join(HERE, "files")

LOCK = threading.RLock()

# (svc, requestId) -> handler(ctx); svc is "api", "im", "chat", "live", "voice", "ac",
# or "imsdk" / "path" for the plain-path routes.
ROUTES = {}
# handlers that answer without a session (login, SMS code, config read before login)
PUBLIC = set()


class Fail(Exception):
    """A business failure: answered as HTTP 200 with {resultCode, resultInfo, data}."""

    def __init__(self, code, info, data=None):
        super().__init__(info)
        self.code = code
        self.info = info
        self.data = data


def route(svcs, *ids, public=False):
    """Registers a handler under every svc named (a string or a tuple) and every id."""
    if isinstance(svcs, str):
        svcs = (svcs,)

    def deco(fn):
        for s in svcs:
            for i in ids:
                ROUTES[(s, str(i))] = fn
                if public:
                    PUBLIC.add((s, str(i)))
        return fn

    return deco


def now():
    return int(time.time())


def now_ms():
    return int(time.time() * 1000)


def fmt_time(ts=None):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(ts if ts is not None else now()))


def fmt_date(ts=None):
    return time.strftime("%Y-%m-%d", time.localtime(ts if ts is not None else now()))


def new_token(n=24):
    return secrets.token_hex(n)


# ---------------------------------------------------------------- state

class Store:
    def __init__(self, path):
        self.path = path
        self.dirty = False
        if os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.s = json.load(f)
        else:
            self.s = {}
            self.dirty = True
        from catalog import seed
        seed(self.s)  # fills what the file lacks (first start: everything)
        self.save()

    def __getitem__(self, k):
        return self.s[k]

    def touch(self):
        self.dirty = True

    def save(self):
        if not self.dirty:
            return
        d = os.path.dirname(self.path)
        if d:
            os.makedirs(d, exist_ok=True)
        tmp = self.path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.s, f, ensure_ascii=False, indent=1)
        os.replace(tmp, self.path)
        self.dirty = False

    def next_id(self, name):
        seqs = self.s["seq"]
        seqs[name] = seqs.get(name, 0) + 1
        self.touch()
        return seqs[name]


STORE = None


def S():
    return STORE


def init_store(path=STATE_FILE):
    global STORE
    STORE = Store(path)
    return STORE


# ---------------------------------------------------------------- users

def user(uid):
    """The user record for an id (int or str), or None."""
    if uid is None or uid == "":
        return None
    return STORE["users"].get(str(uid))


def must_user(uid, code=1001, info="用户不存在"):
    u = user(uid)
    if u is None:
        raise Fail(code, info)
    return u


def age_of(u):
    b = u.get("birthday") or ""
    try:
        y, m, d = (int(x) for x in b[:10].split("-"))
    except ValueError:
        return ""
    t = time.localtime()
    return str(t.tm_year - y - ((t.tm_mon, t.tm_mday) < (m, d)))


def is_vip(u):
    return u.get("vipExpire", 0) > now()


def is_online(u):
    return 1 if u.get("frontState") == 1 and now() - u.get("lastSeen", 0) < 120 else 0


def distance(a, b):
    """Rough distance in km between two users that reported a location, as the list shows it."""
    import math
    try:
        la1, lo1 = float(a.get("latitude")), float(a.get("longitude"))
        la2, lo2 = float(b.get("latitude")), float(b.get("longitude"))
    except (TypeError, ValueError):
        return ""
    p = math.pi / 180
    h = (math.sin((la2 - la1) * p / 2) ** 2
         + math.cos(la1 * p) * math.cos(la2 * p) * math.sin((lo2 - lo1) * p / 2) ** 2)
    km = 12742 * math.asin(math.sqrt(h))
    return "%.1fkm" % km


def card(u, viewer=None):
    """The user card (UserBasesBean fields) of u as seen by viewer."""
    if u is None:
        return None
    c = {
        "userId": u["userId"],
        "nickName": u.get("nickName", ""),
        "headImgUrl": u.get("headImgUrl", ""),
        "gender": u.get("gender", 0),
        "birthday": u.get("birthday", ""),
        "age": age_of(u),
        "city": u.get("city", ""),
        "lastCity": u.get("city", ""),
        "living": u.get("living", ""),
        "homeAddress": u.get("homeAddress", ""),
        "declaration": u.get("declaration", ""),
        "highly": u.get("highly", ""),
        "height": u.get("highly", ""),
        "weight": u.get("weight", ""),
        "job": u.get("job", ""),
        "online": is_online(u),
        "onLine": is_online(u),
        "vipChecked": is_vip(u),
        "vipOffline": 0 if is_vip(u) else 1,
        "realityAuth": 1 if u.get("realityAuth") == 2 else 0,
        "officialAccount": u.get("officialAccount", 0),
        "voiceSignUrl": u.get("voiceSignUrl", ""),
        "voiceDuration": u.get("voiceDuration", 0),
        "voiceSignStatus": "1" if u.get("voiceSignUrl") else "",  # no review desk: shown at once
        "userAlbum": [p["imageUrl"] for p in u.get("album", [])],
        "liveState": 1 if u.get("partyId") else 0,
        # a live anchor is 直播中 (liveState), not in a voice party: her party is the live's room
        "partyId": 0 if (STORE["parties"].get(str(u.get("partyId"))) or {}).get("partyBiz") == "live" else u.get("partyId", 0),
        "lastUpdateDate": u.get("lastSeen", 0) * 1000,
        "introduceContent": u.get("introduce", {}).get("content", ""),
        "introduceUrl": u.get("introduce", {}).get("url", ""),
        "introduceSyncMoment": u.get("introduce", {}).get("syncMoment", 0),
        "introduceState": u.get("introduce", {}).get("state", -1),
        "videoCost": S()["config"]["callPricePerMin"]["1"],
    }
    if viewer is not None:
        c["isLike"] = 1 if u["userId"] in viewer.get("likes", []) else 0
        c["myLike"] = bool(c["isLike"])
        c["distance"] = distance(viewer, u)
        c["closeNum"] = close_num(viewer["userId"], u["userId"])
        c["operation"] = 0 if u.get("privacy", {}).get("noDisturb") else 1
        c["cost"] = "%d钻石/分钟" % STORE["config"]["callPricePerMin"]["1"]
        # greeted already (chat 3 keeps helloSent): the row reads 私聊 and opens the chat
        c["firstSendMsg"] = 1 if u["userId"] in viewer.get("helloSent", []) else 0
    return c


def pair_key(a, b):
    a, b = int(a), int(b)
    return "%d_%d" % (min(a, b), max(a, b))


def close_num(a, b):
    return float(STORE["closeNum"].get(pair_key(a, b), 0))


def add_close(a, b, n):
    k = pair_key(a, b)
    STORE["closeNum"][k] = round(STORE["closeNum"].get(k, 0) + n, 1)
    STORE.touch()
    return STORE["closeNum"][k]


# ---------------------------------------------------------------- coins

def charge(u, amount, source, other=None, desc=""):
    """Takes amount coins (diamonds) from u; too few → code 9 with the coins still needed."""
    amount = int(amount)
    if amount <= 0:
        return u["diamond"]
    if u["diamond"] < amount:
        raise Fail(9, "余额不足，请充值", {"requiredDiamond": amount - u["diamond"]})
    u["diamond"] -= amount
    ledger(u, 1, -amount, source, other, desc)
    return u["diamond"]


def credit(u, amount, kind, source, other=None, desc=""):
    """kind 1 = coins (diamond), 2 = income (quartz)."""
    amount = int(amount)
    if amount == 0:
        return
    key = "diamond" if kind == 1 else "quartz"
    u[key] = u.get(key, 0) + amount
    ledger(u, kind, amount, source, other, desc)


def ledger(u, kind, amount, source, other, desc):
    STORE["ledger"].append({
        "id": STORE.next_id("ledger"),
        "userId": u["userId"],
        "type": kind,
        "amount": amount,
        "balance": u["diamond"] if kind == 1 else u.get("quartz", 0),
        "source": source,
        "sourceUserId": other or 0,
        "desc": desc,
        "time": now(),
    })
    STORE.touch()


# ---------------------------------------------------------------- request context

BASE_KEYS = ("userId", "deviceProperties")


class Ctx:
    def __init__(self, svc, rid, body, headers):
        self.svc = svc
        self.rid = rid
        self.body = body if isinstance(body, dict) else {}
        self.headers = headers
        self.uid = None
        self.user = None
        self.info = "ok"  # resultInfo of a success: the words the app shows

    def payload(self, key=None):
        """body[key] when present, else the top-level fields minus the base ones."""
        if key and key in self.body:
            return self.body[key]
        return {k: v for k, v in self.body.items() if k not in BASE_KEYS}

    def f(self, name, default=None):
        """A field from the top level or from any wrapper object one level down."""
        if name in self.body and name not in BASE_KEYS:
            return self.body[name]
        for k, v in self.body.items():
            if k != "deviceProperties" and isinstance(v, dict) and name in v:
                return v[name]
        return default

    def i(self, name, default=0):
        v = self.f(name, None)
        try:
            return int(float(v))
        except (TypeError, ValueError):
            return default

    def s(self, name, default=""):
        v = self.f(name, None)
        return default if v is None else str(v)

    def page(self, *names, default=1):
        for n in names:
            v = self.i(n, 0)
            if v > 0:
                return v
        return default

    def device(self):
        d = self.body.get("deviceProperties")
        return d if isinstance(d, dict) else {}


def paged(items, page, size):
    page = max(1, page)
    size = max(1, size)
    return items[(page - 1) * size: page * size], page * size < len(items)


def rnd_code(n=4):
    return "".join(random.choice("0123456789") for _ in range(n))
