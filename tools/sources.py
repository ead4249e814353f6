#!/usr/bin/env python3
"""Copy src/main/java into <build dir>/src-main, leaving out what build-excludes.txt names.
build-excludes.txt: one path a line, relative to src/main/java (a file, or a folder ending in /); '#' starts a comment.
The list only shrinks: a file comes into the build by deleting its line."""
import os, shutil, sys, pathlib
base = pathlib.Path(sys.argv[1]); src = base / 'src/main/java'; out = pathlib.Path(sys.argv[2] if len(sys.argv) > 2 else base / 'target') / 'src-main'
ex = set(); dirs = []
for ln in (base / 'build-excludes.txt').read_text(encoding='utf-8').splitlines():
    ln = ln.split('#', 1)[0].strip()
    if not ln: continue
    (dirs.append(ln) if ln.endswith('/') else ex.add(ln))
want = {}
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in ex or any(rel.startswith(d) for d in dirs): continue
        want[rel] = os.path.join(root, f)
have = set()
if out.exists():
    for root, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), out)
            if rel not in want: os.remove(os.path.join(root, f))
            else: have.add(rel)
for rel, p in want.items():
    d = out / rel
    if rel in have and os.path.getmtime(p) <= os.path.getmtime(d) and os.path.getsize(p) == os.path.getsize(d): continue
    d.parent.mkdir(parents=True, exist_ok=True); shutil.copy2(p, d)
print('sources: %d files in the build, %d excluded' % (len(want), sum(1 for _ in src.rglob('*') if _.is_file()) - len(want)))
