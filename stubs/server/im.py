"""Stand-in backend: the IM message store and the /imsdk/* calls of the IM stand-in
(com.tencent.imsdk.v2 in stubs/java), plus deliver() for the messages the server itself sends
(say hello, gifts, calls, guard, lucky bags).

A message: {msgID, seq, sender, to, groupID, timestamp, elemType (1 text, 2 custom), text, data,
desc, extension, cloudCustomData}; each reader sees it with userID = the peer, the sender's
nickName/faceUrl and isRead.
"""
import json

import core
from core import S, now


class ImError(Exception):
    def __init__(self, code, desc):
        super().__init__(desc)
        self.code = code
        self.desc = desc


OPS = {}


def op(name):
    def deco(fn):
        OPS[name] = fn
        return fn
    return deco


# ---------------------------------------------------------------- groups

def ensure_group(gid, name="", members=None):
    g = S()["groups"].setdefault(gid, {"groupID": gid, "name": name, "members": []})
    if name:
        g["name"] = name
    if members is not None and g["members"] != "all":
        for m in members:
            if str(m) not in g["members"]:
                g["members"].append(str(m))
    S().touch()
    return g


def leave_group(gid, uid):
    g = S()["groups"].get(gid)
    if g and g["members"] != "all" and str(uid) in g["members"]:
        g["members"].remove(str(uid))
        S().touch()


def in_group(gid, uid):
    g = S()["groups"].get(gid)
    return bool(g) and (g["members"] == "all" or str(uid) in g["members"])


# ---------------------------------------------------------------- store

def deliver(sender, to=None, group=None, elem_type=2, text="", data=None, desc="", extension="",
            cloud=None, online=False):
    """Appends a message to the store; the receiver (or the group) pulls it. An online one (a signal,
    as the SDK's onlineUserOnly) reaches a receiver who is signed in, and stays out of chats' history."""
    seq = S().next_id("msg")
    m = {
        "msgID": "%d-%d" % (now(), seq),
        "seq": seq,
        "sender": str(sender),
        "to": str(to) if to is not None else None,
        "groupID": group,
        "timestamp": now(),
        "elemType": elem_type,
        "text": text or "",
        "data": data if isinstance(data, str) or data is None else json.dumps(data, ensure_ascii=False),
        "desc": desc or "",
        "extension": extension or "",
        "cloudCustomData": cloud if isinstance(cloud, str) or cloud is None
        else json.dumps(cloud, ensure_ascii=False),
    }
    if online:
        m["online"] = True
    S()["messages"].append(m)
    S().touch()
    return m


def conv_id(m, me):
    if m["groupID"]:
        return "group_" + m["groupID"]
    peer = m["to"] if m["sender"] == str(me) else m["sender"]
    return "c2c_" + peer


def read_seq(me, cid):
    return S()["readSeq"].get("%s|%s" % (me, cid), 0)


def view(m, me):
    """The message as user me sees it."""
    me = str(me)
    cid = conv_id(m, me)
    u = core.user(m["sender"]) or {}
    if m["groupID"]:
        is_read = m["sender"] == me or read_seq(me, cid) >= m["seq"]
    elif m["sender"] == me:
        is_read = read_seq(m["to"], "c2c_" + me) >= m["seq"]
    else:
        is_read = read_seq(me, cid) >= m["seq"]
    out = {k: m[k] for k in ("msgID", "seq", "sender", "groupID", "timestamp", "elemType", "text", "data",
                             "desc", "extension", "cloudCustomData")}
    out["userID"] = None if m["groupID"] else cid[4:]
    out["nickName"] = u.get("nickName", "")
    out["faceUrl"] = u.get("headImgUrl", "")
    out["isRead"] = is_read
    return out


def involves(m, me):
    me = str(me)
    if me in m.get("deletedFor", ()):  # deleted from this user's copy of the chat
        return False
    if m["groupID"]:
        return in_group(m["groupID"], me)
    return m["sender"] == me or m["to"] == me


# ---------------------------------------------------------------- /imsdk ops

def sig_user(body):
    uid = S()["sigs"].get(body.get("userSig") or "")
    if uid is None:
        raise ImError(6206, "userSig is expired or invalid")
    return str(uid)


@op("login")
def login(body):
    uid = S()["sigs"].get(body.get("userSig") or "")
    if uid is None or str(uid) != str(body.get("userID")):
        raise ImError(6206, "userSig is expired or invalid")
    return {"code": 0}


@op("send")
def send(body):
    me = sig_user(body)
    to, gid = body.get("to"), body.get("groupID")
    if gid:
        if not in_group(gid, me):
            raise ImError(10007, "not a member of group " + gid)
    elif not to or core.user(to) is None:
        raise ImError(20003, "invalid receiver")
    m = deliver(me, to=None if gid else to, group=gid or None, elem_type=int(body.get("elemType") or 1),
                text=body.get("text"), data=body.get("data"), desc=body.get("desc"),
                extension=body.get("extension"), cloud=body.get("cloudCustomData"))
    return {"code": 0, "message": view(m, me)}


@op("revoke")
def revoke(body):
    """Takes back a message its sender sent less than two minutes ago: it leaves the store."""
    me = sig_user(body)
    mid = body.get("msgID")
    m = next((m for m in S()["messages"] if m["msgID"] == mid), None)
    if m is None or m["sender"] != me:
        raise ImError(20001, "message not found")
    if now() - m["timestamp"] > 120:
        raise ImError(20016, "revoke time limit exceeded")
    S()["messages"].remove(m)
    S().touch()
    return {"code": 0}


@op("delete")
def delete(body):
    """Deletes messages from the caller's copy of their chats (the peer keeps them); ids no longer
    stored (revoked) are already gone."""
    me = sig_user(body)
    ids = set(body.get("msgIDs") or [])
    for m in S()["messages"]:
        if m["msgID"] in ids and involves(m, me):
            m.setdefault("deletedFor", []).append(me)
    S().touch()
    return {"code": 0}


@op("pull")
def pull(body):
    me = sig_user(body)
    after = int(body.get("afterSeq") or 0)
    # one's own come back only when the server wrote them for the sender's screen too ("echo": gift, red packet, airdrop, game invite)
    msgs = [view(m, me) for m in S()["messages"]
            if m["seq"] > after and (m["sender"] != me or m.get("echo")) and involves(m, me)]
    return {"code": 0, "messages": msgs}


@op("history")
def history(body):
    me = sig_user(body)
    peer, gid = body.get("peer"), body.get("groupID")
    count = int(body.get("count") or 20)
    before = int(body.get("beforeSeq") or 0)
    cid = ("group_" + gid) if gid else ("c2c_" + str(peer))
    out = []
    for m in reversed(S()["messages"]):
        if before and m["seq"] >= before:
            continue
        if involves(m, me) and conv_id(m, me) == cid and not m.get("online"):
            out.append(view(m, me))
            if len(out) >= count:
                break
    return {"code": 0, "messages": out}


@op("conversations")
def conversations(body):
    me = sig_user(body)
    last, unread = {}, {}
    for m in S()["messages"]:
        if not involves(m, me) or m.get("online"):
            continue
        cid = conv_id(m, me)
        last[cid] = m
        if m["sender"] != me and m["seq"] > read_seq(me, cid):
            unread[cid] = unread.get(cid, 0) + 1
    out = []
    for cid, m in sorted(last.items(), key=lambda kv: -kv[1]["seq"]):
        if cid.startswith("group_"):
            g = S()["groups"].get(cid[6:], {})
            out.append({"conversationID": cid, "type": 2, "userID": None, "groupID": cid[6:],
                        "showName": g.get("name", cid[6:]), "faceUrl": g.get("faceUrl", ""),
                        "unreadCount": unread.get(cid, 0), "lastMessage": view(m, me)})
        else:
            u = core.user(cid[4:]) or {}
            note = (core.user(me) or {}).get("noteNames", {}).get(cid[4:])
            out.append({"conversationID": cid, "type": 1, "userID": cid[4:], "groupID": None,
                        "showName": note or u.get("nickName", "系统消息" if cid[4:] == "-1" else cid[4:]), "faceUrl": u.get("headImgUrl", ""),
                        "unreadCount": unread.get(cid, 0), "lastMessage": view(m, me)})
    return {"code": 0, "conversations": out}


@op("join")
def join(body):
    me = sig_user(body)
    gid = body.get("groupID")
    if not gid or gid not in S()["groups"]:
        raise ImError(10010, "group %s does not exist" % gid)
    ensure_group(gid, members=[me])
    return {"code": 0}


@op("read")
def read(body):
    me = sig_user(body)
    gid = body.get("groupID")
    cid = ("group_" + gid) if gid else ("c2c_" + str(body.get("peer")))
    top = 0
    for m in S()["messages"]:
        if involves(m, me) and conv_id(m, me) == cid:
            top = m["seq"]
    S()["readSeq"]["%s|%s" % (me, cid)] = top
    S().touch()
    return {"code": 0}
