#!/usr/bin/env python3
"""Recomputes tools/excluded.txt: compiles with Maven, adds every first-commit source file that has a compile error to
the list, and repeats until the build compiles. With --retry, first takes all files out of the list again (to find
the ones that compile now). Run from the project root: python3 tools/fixpoint.py [--retry]"""
import os
import re
import subprocess
import sys

LIST = 'tools/excluded.txt'
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(?:.*?/)?target/src-main/(\S+?\.(?:java|kt))[:\[]')


def source(path):
    return 'src/main/java/' + path if os.path.exists('src/main/java/' + path) else 'stubs/' + path


def read():
    lines = open(LIST).read().splitlines()
    return [l for l in lines if l.startswith('#')], {l for l in lines if l and not l.startswith('#')}


def write(head, files):
    open(LIST, 'w').write('\n'.join(head + sorted(files)) + '\n')


def main():
    head, files = read()
    if '--retry' in sys.argv:
        files = set()
    for round_ in range(1, 60):
        write(head, files)
        out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
        open('target/fixpoint-last.log', 'w').write(out)
        bad = {source(m.group(1)) for m in map(ERROR.match, out.splitlines()) if m}
        if 'BUILD SUCCESS' in out:
            print(f'round {round_}: compiles; {len(files)} files left out')
            return
        if not bad:
            sys.stdout.write(out[-5000:])
            sys.exit('build failed with no file to leave out')
        files |= bad
        print(f'round {round_}: {len(bad)} more files left out, {len(files)} in all', flush=True)


if __name__ == '__main__':
    main()
