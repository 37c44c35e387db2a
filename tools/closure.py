#!/usr/bin/env python3
"""Compute the full transitive closure of AndroidX/Google AAR + jar dependencies
from their POMs (which often omit <type>aar</type>), with one pinned version per
groupId:artifactId. Prints Maven <dependency> XML (type aar/jar, exclusions *:*).
Usage: CLOSURE_OUT=--xml closure.py tools/pins.txt tools/roots.txt org.jetbrains.kotlin:,org.jetbrains.kotlinx:kotlinx-coroutines-core
  (pins/roots: lines g:a:v; 3rd arg: g:a or g: prefixes to skip). Fetches POMs from Maven Central;
  run only when changing versions, paste the output into pom.xml."""
import sys, os, re, urllib.request, xml.etree.ElementTree as ET
REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.environ.get("POM_CACHE", "/tmp/poms")
NS = "{http://maven.apache.org/POM/4.0.0}"

def fetch(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(os.path.expanduser("~/.m2/repository"), path)
    if ext == "pom" and os.path.exists(local):
        return open(local, "rb").read()
    cp = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(cp):
        return open(cp, "rb").read()
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception as e:
        return None
    open(cp, "wb").write(data)
    return data

def exists_aar(g, a, v):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"
    if os.path.exists(os.path.join(os.path.expanduser("~/.m2/repository"), path)):
        return True
    req = urllib.request.Request(f"{REPO}/{path}", method="HEAD")
    try:
        urllib.request.urlopen(req, timeout=60); return True
    except Exception:
        return False

def t(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def pom_info(g, a, v):
    data = fetch(g, a, v, "pom")
    if data is None:
        return None, []
    root = ET.fromstring(data)
    packaging = t(root, "packaging") or "jar"
    props = {}
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, "")] = (p.text or "").strip()
    props["project.version"] = v
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dv = t(d, "version") or ""
            dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
            dv = dv.strip("[]")  # '[1.2.0]' strict ranges
            deps.append((t(d, "groupId"), t(d, "artifactId"), dv, t(d, "type") or "jar", scope))
    return packaging, deps

def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        out.append((0, int(p), "") if p.isdigit() else (-1, 0, p))
    return out

def main():
    pins = {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":"); pins[(g, a)] = v
    roots = [tuple(l.split("#")[0].strip().split(":")) for l in open(sys.argv[2]) if l.split("#")[0].strip()]
    skip = [p for p in (sys.argv[3].split(",") if len(sys.argv) > 3 else []) if p]
    def skipped(g, a):
        return any(f"{g}:{a}" == p or (p.endswith(":") and f"{g}:".startswith(p)) for p in skip)
    asked = {}
    chosen = {}
    while True:
        seen = {}; asked = {}
        queue = list(roots)
        while queue:
            g, a, v = queue.pop(0)
            if skipped(g, a): continue
            asked.setdefault((g, a), set()).add(v)
            if (g, a) in seen: continue
            v = pins.get((g, a)) or chosen.get((g, a)) or v
            packaging, deps = pom_info(g, a, v)
            if packaging is None:
                seen[(g, a)] = (v, "NOT-SERVED"); continue
            kind = "aar" if packaging == "aar" else "jar"
            if packaging not in ("aar", "jar", "bundle"):
                kind = "aar" if exists_aar(g, a, v) else packaging
            seen[(g, a)] = (v, kind)
            queue.extend((dg, da, dv) for dg, da, dv, dt, sc in deps)
        newchosen = {ga: pins.get(ga) or max(vs, key=vkey) for ga, vs in asked.items()}
        if newchosen == chosen: break
        chosen = newchosen
    xml = "--xml" in os.environ.get("CLOSURE_OUT", "")
    for (g, a), (v, kind) in sorted(seen.items()):
        req = ",".join(sorted(asked[(g, a)], key=vkey))
        flag = "" if req == v else f"  (asked: {req})"
        if not xml:
            print(f"{kind}\t{g}:{a}:{v}\t{flag}"); continue
        typ = "<type>aar</type>" if kind == "aar" else ""
        c = f" <!-- asked {req} -->" if flag else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>{c}")

main()
