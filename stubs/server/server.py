#!/usr/bin/env python3
"""Stand-in for the app's backend: a small working HTTP server on loopback (Python 3 standard
library only) that answers the calls the app makes, with real state (users, sessions, coins,
gifts, messages, moments, families, rooms, tasks, VIP) kept in a JSON file.

    python3 stubs/server/server.py        # port: env STUB_PORT (18080), state: env STUB_STATE

Routes:
  POST {/im|/chat|/live|/voice|/ac|}/interface/v2/sdkData?requestId=N   app calls (api.md)
  POST /imsdk/{login,send,pull,history,conversations,read,revoke,delete,join}      the IM stand-in's calls
  PUT|POST /upload/<key>, GET /files/<key>                             the COS stand-in's files
  GET /ws/location/v1/ip                                              the map's IP lookup (the caller's IP and city)
  GET /debug/sms?phone=P                                               last SMS code (for tests)
  GET /health                                                         {"ok": true} once serving
One log line per request.
"""
import json
import os
import re
import sys
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))

import core  # noqa: E402
from core import Fail, Ctx, LOCK, ROUTES, PUBLIC  # noqa: E402
import im  # noqa: E402,F401  (registers routes)
import h_account  # noqa: E402,F401
import h_social  # noqa: E402,F401
import h_chat  # noqa: E402,F401
import h_pay  # noqa: E402,F401
import h_tasks  # noqa: E402,F401
import h_family  # noqa: E402,F401
import h_rooms  # noqa: E402,F401

# the operator's own files (catalogue images, pages such as kefu.html), kept in git; /files/<key> serves them
# where no upload has the key
SITE_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "site")
API_RE = re.compile(r"^/(?:(im|chat|live|voice|ac)/)?interface/v2/sdkData/?$")


def session_user(headers, ctx_body):
    """The user of the Bearer token (header Authorization, or header token), or None."""
    auth = headers.get("Authorization") or ""
    tok = auth[7:].strip() if auth.lower().startswith("bearer ") else (headers.get("token") or "").strip()
    if not tok:
        return None, False
    uid = core.S()["tokens"].get(tok)
    return uid, True


class Handler(BaseHTTPRequestHandler):
    server_version = "StubServer/1"
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):  # replaced by one line per request in _log
        pass

    def _log(self, status, note=""):
        sys.stdout.write("%s %s %s %s%s\n" % (core.fmt_time(), self.command, self.path, status,
                                               (" " + note) if note else ""))
        sys.stdout.flush()

    def _base(self):
        return "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def _send(self, status, body, ctype="application/json;charset=utf-8"):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False).replace("{base}", self._base()).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def _read(self):
        if hasattr(self, "_body"):
            return self._body
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            parts = []
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    break
                parts.append(self.rfile.read(size))
                self.rfile.readline()
            self._body = b"".join(parts)
        else:
            n = int(self.headers.get("Content-Length") or 0)
            self._body = self.rfile.read(n) if n else b""
        return self._body

    def _path(self):
        parts = urlsplit(self.path)
        return re.sub(r"/{2,}", "/", parts.path), parse_qs(parts.query)

    # ------------------------------------------------------------ methods
    def do_GET(self):
        path, q = self._path()
        if path.startswith("/files/"):
            return self._get_file(path[len("/files/"):])
        if path == "/health":
            self._log(200)
            return self._send(200, {"ok": True})
        if path == "/ws/location/v1/ip":
            # Tencent map's IP lookup as LocationResponse reads it: the caller's address, and the city its
            # session's user last reported (api 170), as loopback has no region of its own.
            with LOCK:
                uid, _ = session_user(self.headers, {})
                city = (core.S()["users"].get(str(uid)) or {}).get("city", "") if uid else ""
            self._log(200)
            return self._send(200, {"status": 0, "message": "query ok", "result": {
                "ip": self.client_address[0], "ad_info": {"nation": "中国", "city": city}}})
        if path == "/debug/sms":
            phone = (q.get("phone") or [""])[0]
            with LOCK:
                rec = core.S()["sms"].get(phone)
            self._log(200 if rec else 404)
            return self._send(200 if rec else 404, rec or {"error": "no code for this phone"})
        self._log(404)
        self._send(404, {"error": "not found"})

    def do_PUT(self):
        self.__dict__.pop("_body", None)  # one handler serves every request of a kept-alive connection
        path, _ = self._path()
        if path.startswith("/upload/"):
            return self._put_file(path[len("/upload/"):])
        self._read()
        self._log(404)
        self._send(404, {"error": "not found"})

    def do_POST(self):
        self.__dict__.pop("_body", None)  # one handler serves every request of a kept-alive connection
        path, q = self._path()
        if path.startswith("/upload/"):
            return self._put_file(path[len("/upload/"):])
        raw = self._read()
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except ValueError:
            self._log(400, "bad json")
            return self._send(400, {"resultCode": -1, "resultInfo": "bad json"})
        if path.startswith("/imsdk/"):
            return self._imsdk(path[len("/imsdk/"):], body)
        m = API_RE.match(path)
        if not m:
            self._log(404)
            return self._send(404, {"resultCode": 404, "resultInfo": "not found"})
        svc = m.group(1) or "api"
        rid = (q.get("requestId") or [""])[0]
        self._api(svc, rid, body)

    # ------------------------------------------------------------ app calls
    def _api(self, svc, rid, body):
        key = (svc, rid)
        fn = ROUTES.get(key)
        ctx = Ctx(svc, rid, body, self.headers)
        had = False
        if fn is None:
            self._log(200, "%s %s unknown" % (svc, rid))
            return self._send(200, {"resultCode": 404, "resultInfo": "接口不存在: %s %s" % (svc, rid)})
        with LOCK:
            try:
                uid, had = session_user(self.headers, body)
                if uid is not None:
                    ctx.uid = uid
                    ctx.user = core.user(uid)
                if key not in PUBLIC and ctx.user is None:
                    raise Fail(401, "登录已失效，请重新登录" if had else "请先登录")
                if ctx.user is not None:
                    ctx.user["lastSeen"] = core.now()
                data = fn(ctx)
                out = {"resultCode": 0, "resultInfo": ctx.info, "data": data}
                if isinstance(data, dict) and "getSourceHost" in data:
                    out["getSourceHost"] = data["getSourceHost"]
            except Fail as e:
                out = {"resultCode": e.code, "resultInfo": e.info, "data": e.data}
            except Exception:  # a fault in the stand-in: transport error for the app
                traceback.print_exc()
                self._log(500, "%s %s" % (svc, rid))
                return self._send(500, {"resultCode": -1, "resultInfo": "server error"})
            finally:
                core.S().save()
        if out["data"] is None:
            # no data: the key is left out (the Kotlin side reads a "null" data as text and fails)
            del out["data"]
        why = ""
        if out["resultCode"] == 401:
            why = " (unknown token)" if had else " (no Authorization: Bearer header)"
        self._log(200, "%s %s user=%s code=%s%s" % (svc, rid, ctx.uid, out["resultCode"], why))
        self._send(200, out)

    # ------------------------------------------------------------ IM stand-in calls
    def _imsdk(self, op, body):
        fn = im.OPS.get(op)
        if fn is None:
            self._log(404)
            return self._send(404, {"code": 404, "desc": "unknown op"})
        with LOCK:
            try:
                out = fn(body)
            except im.ImError as e:
                out = {"code": e.code, "desc": e.desc}
            except Exception:
                traceback.print_exc()
                self._log(500, "imsdk " + op)
                return self._send(500, {"code": -1, "desc": "server error"})
            finally:
                core.S().save()
        self._log(200, "imsdk %s code=%s" % (op, out.get("code")))
        self._send(200, out)

    # ------------------------------------------------------------ files
    def _file_path(self, key):
        key = unquote(key).lstrip("/")
        full = os.path.normpath(os.path.join(core.FILES_DIR, key))
        if not full.startswith(core.FILES_DIR + os.sep):
            return None
        return full

    def _put_file(self, key):
        full = self._file_path(key)
        data = self._read()
        if full is None or not key:
            self._log(400)
            return self._send(400, {"error": "bad key"})
        os.makedirs(os.path.dirname(full), exist_ok=True)
        with open(full, "wb") as f:
            f.write(data)
        self._log(200, "%d bytes" % len(data))
        self._send(200, {"code": 0, "key": unquote(key).lstrip("/"),
                         "url": "{base}/files/" + unquote(key).lstrip("/")})

    def _get_file(self, key):
        full = self._file_path(key)
        page = h_rooms.game_page(unquote(key).lstrip("/")) if full is None or not os.path.isfile(full) else None
        if page is not None:
            self._log(200, "%d bytes" % len(page))
            return self._send(200, page, "text/html; charset=utf-8")
        if full is not None and not os.path.isfile(full):
            full = os.path.join(SITE_DIR, os.path.relpath(full, core.FILES_DIR))
        if full is None or not os.path.isfile(full):
            self._log(404)
            return self._send(404, {"error": "not found"})
        with open(full, "rb") as f:
            data = f.read()
        import mimetypes
        ctype = mimetypes.guess_type(full)[0] or "application/octet-stream"
        self._log(200, "%d bytes" % len(data))
        self._send(200, data, ctype)


def main():
    port = int(os.environ.get("STUB_PORT") or 18080)
    core.init_store()
    os.makedirs(core.FILES_DIR, exist_ok=True)
    srv = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    srv.daemon_threads = True
    print("stub server on http://127.0.0.1:%d state=%s" % (port, core.STATE_FILE), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        with LOCK:
            core.S().save()


if __name__ == "__main__":
    main()
