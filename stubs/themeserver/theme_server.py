#!/usr/bin/env python3
"""Stand-in for the theme server that the Online tab (OnlineSmsThemeContainer) reads.

GET /themes?appid=ID&page=P&size=N[&sourceid=S] answers {"themes": [...]}: page P (from 0) of N
themes of that app id in themes.json beside this file (the source id, when given, keeps the themes
that carry it); each theme is {title, preview, pkg, downloads, rate}, its preview a URL on this server.
GET /img/NAME serves the preview images in img/ beside this file.
Usage: python3 stubs/themeserver/theme_server.py [port]   (default 8765, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/themes":
            self.send_themes(parse_qs(url.query))
        elif url.path.startswith("/img/"):
            self.send_file(os.path.join(HERE, "img", os.path.basename(url.path)), "image/png")
        else:
            self.send_error(404)

    def send_themes(self, query):
        def arg(name, default=None):
            return query.get(name, [default])[0]
        try:
            page, size = int(arg("page", "0")), int(arg("size", "10"))
        except ValueError:
            return self.send_error(400)
        with open(os.path.join(HERE, "themes.json"), encoding="utf-8") as f:
            themes = json.load(f).get(arg("appid", ""), [])
        source = arg("sourceid")
        if source:
            themes = [t for t in themes if source in t.get("sources", [])]
        host = "http://%s/img/" % self.headers.get("Host", "127.0.0.1")
        answer = [{"title": t["title"], "preview": host + t["preview"], "pkg": t["pkg"],
                   "downloads": t["downloads"], "rate": t["rate"]}
                  for t in themes[page * size:(page + 1) * size]]
        body = json.dumps({"themes": answer}).encode("utf-8")
        self.send_body(body, "application/json")

    def send_file(self, path, content_type):
        if not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            self.send_body(f.read(), content_type)

    def send_body(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("theme server on port %d" % port, flush=True)
    server.serve_forever()
