#!/usr/bin/env python3
"""Writes the list of files left out of the build (one path a line, relative to src/main/java, read
from the file named as the argument or stdin) into pom.xml's app-sources excludes."""
import re, sys
paths = [l.strip() for l in (open(sys.argv[1]) if len(sys.argv) > 1 else sys.stdin) if l.strip()]
pom = open('pom.xml').read()
body = ''.join('                    <exclude>%s</exclude>\n' % p for p in sorted(set(paths)))
pom = re.sub(r'(<!-- EXCLUDES -->\n)(.*?)(                  </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
