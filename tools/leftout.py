#!/usr/bin/env python3
"""Dev-time helper (not part of the build): finds which first-commit sources compile together.

Starting from src/main/java less the files already on left-out.txt, it compiles the Kotlin (which
reads the Java sources), then the Java, drops every file that has an error, and repeats until the
rest compiles. Each dropped file goes on left-out.txt with the names it misses or its first error.
Needs app/target/generated-sources/r (mvn generate-sources in app/), the class path in CP (a file
from `mvn dependency:build-classpath`) and the Kotlin compiler jars in KOTLINC_LIB.
Usage: CP=/tmp/cp.txt KOTLINC_LIB=/tmp/kc/lib python3 tools/leftout.py [--recheck]
--recheck tries every file again but for the duplicates, parts of built files, library clashes and compiler-made copies.
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
OUT = os.environ.get('LEFTOUT_OUT', '/tmp/leftout-classes')
cp = open(os.environ['CP']).read().strip()
kc = ':'.join(glob.glob(os.environ['KOTLINC_LIB'] + '/*.jar'))
plugins = [f'-Xplugin={p}' for p in glob.glob(os.environ['KOTLINC_LIB'] + '/kotlin-*-compiler*.jar')]
extra = [os.path.join(ROOT, 'app/target/generated-sources/r/io/uployal/tride')] + \
        [d for d in [os.path.join(ROOT, 'stubs/android')] if os.path.isdir(d)]


def read_list():
    out = {}
    if os.path.exists(LIST):
        for line in open(LIST):
            if line.strip() and not line.startswith('#'):
                path, _, why = line.rstrip('\n').partition('\t')
                out[path] = why
    return out


def sources():
    for dp, _, fs in os.walk(os.path.join(ROOT, 'src/main/java')):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                yield os.path.relpath(os.path.join(dp, f), ROOT)


def extra_files():
    return [os.path.join(dp, f) for d in extra for dp, _, fs in os.walk(d) for f in fs if f.endswith(('.kt', '.java'))]


def reason(msgs):
    names = []
    for m in msgs:
        for pat in (r"Unresolved reference '([^']+)'", r'symbol:\s+\w+ (\S+)', r'package (\S+) does not exist',
                    r"Cannot access class '([^']+)'"):
            for n in re.findall(pat, m, re.I):
                if n not in names:
                    names.append(n)
    if names:
        return 'missing names: ' + ', '.join(names[:12]) + (' …' if len(names) > 12 else '')
    return 'error: ' + re.sub(r'\s+', ' ', msgs[0])[:200]


def kotlin(files):
    shutil.rmtree(OUT, ignore_errors=True)
    cmd = ['java', '-Xmx5g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
           '-jvm-target', '17', '-cp', cp, '-d', OUT, '-nowarn'] + plugins + files + extra_files()
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def javac(files):
    cmd = ['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17', '-d', OUT,
           '-cp', OUT + ':' + cp] + files + [f for f in extra_files() if f.endswith('.java')]
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=ROOT)
    return r.returncode, r.stdout + r.stderr


def errors(text, rx):
    per = {}
    lines = text.splitlines()
    for i, line in enumerate(lines):
        m = re.match(rx, line)
        if m:
            path = os.path.relpath(os.path.abspath(os.path.join(ROOT, m.group(1))), ROOT)
            rest = []
            for nxt in lines[i + 1:i + 4]:
                if re.match(rx, nxt):
                    break
                rest.append(nxt)
            per.setdefault(path, []).append(m.group(2) + ' ' + ' '.join(rest))
    return per


def main():
    old = read_list()
    # a duplicate, a part of a built file, a clash with a library class or a copy of compiler-made code stays out whether it compiles or not
    keep = ('duplicate', 'clashes', 'copy of', 'decompiled', 'part of')
    left = {p: w for p, w in old.items() if w.startswith(keep)} if '--recheck' in sys.argv else dict(old)
    full = {}
    while True:
        files = sorted(f for f in sources() if f not in left)
        rc, text = kotlin(files)
        per = errors(text, r'^(\S+\.kt):\d+:\d+: error: (.*)')
        if rc and not per:
            per = errors(text, r'^(\S+\.(?:kt|java)):\d+:\d+: error: (.*)')
        if rc:
            bad = {p: m for p, m in per.items() if p in files}
            if not bad:
                print(text[-3000:]); sys.exit(1)
        else:
            rc, text = javac([f for f in files if f.endswith('.java')])
            bad = {p: m for p, m in errors(text, r'^(\S+\.java):\d+: error: (.*)').items() if p in files}
            if rc and not bad:
                print(text[-3000:]); sys.exit(1)
            if not rc:
                break
        for p, m in bad.items():
            left[p] = reason(m)
            full[p] = m
        print(f'dropped {len(bad)}, left out {len(left)}', flush=True)
    with open(LIST, 'w') as f:
        f.write('# First-commit sources not in the build yet: path<TAB>why. The build compiles every other file.\n')
        for p in sorted(left):
            f.write(f'{p}\t{left[p]}\n')
    print(f'in the build {len(files)}, left out {len(left)}')
    with open(OUT + '-errors.txt', 'w') as f:
        for p in sorted(full):
            f.write(p + '\n' + ''.join('    ' + m[:300] + '\n' for m in full[p]))


main()
