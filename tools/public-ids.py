#!/usr/bin/env python3
"""Writes <out>/values/public.xml: every resource that src/main/res defines and whose name stands in
the first commit's R tables keeps the table's number (aapt reads <public> entries). Run by the build
before aapt. Usage: public-ids.py <res dir> <java dir> <out dir>"""
import os, re, sys

res, java, out = sys.argv[1:4]
table = {}
for d, _, fs in os.walk(java):
    if 'R.java' in fs:
        src = open(os.path.join(d, 'R.java'), encoding='utf-8').read()
        for m in re.finditer(r'static final class (\w+)\s*\{(.*?)\n\s*\}', src, re.S):
            for name, val in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', m.group(2)):
                table.setdefault((m.group(1), name), int(val, 0))

defined = set()
for d, _, fs in os.walk(res):
    kind = os.path.basename(d).split('-')[0]
    for f in fs:
        text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        if kind == 'values':
            for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([\w.]+)"', text):
                typ = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                       'item': None, 'public': None}.get(tag, tag)
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"'
                                  % (re.escape(name), re.escape(name)), text)
                    typ = m and (m.group(1) or m.group(2))
                if typ:
                    defined.add((typ, name.replace('.', '_')))
            for name in re.findall(r'<attr\s+name="(\w+)"\s+format', text):
                defined.add(('attr', name))
        else:
            defined.add((kind, f.split('.')[0]))
        defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))

lines, ids = [], []
for (typ, name) in sorted(defined):
    if (typ, name) in table:
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, table[(typ, name)]))
        if typ == 'id':
            ids.append('    <item type="id" name="%s"/>' % name)
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(ids + lines))
