#!/usr/bin/env python3
"""Maintenance helper (NOT run by the build): computes the flat, Gradle-style
("highest version wins") closure of Android libraries published by Gradle
(androidx, accompanist, coil ...) and prints the <dependency> entries that
pom.xml keeps between the markers
    <!-- BEGIN generated android deps --> ... <!-- END generated android deps -->

Why: those POMs are written for Gradle. For Maven they
  * reference AARs without <type>aar</type> (Maven then looks for a .jar),
  * pin exact ranges like [2.8.3,2.8.3] that conflict ("Could not resolve version conflict"),
  * rely on Gradle constraints / highest-version-wins, while Maven uses nearest-wins,
  * point at Kotlin-multiplatform roots (ui, lifecycle-runtime...) whose .jar is KMP metadata.
So every such library is declared directly, with its real type (aar/jar), the
highest version seen in the graph and <exclusions>*:*</exclusions>; plain JVM
libraries (kotlin, kotlinx, guava, okio...) are emitted as leaves and Maven resolves
their own (well-formed) subtrees.

Usage: python3 tools/flatten-android-deps.py [--write pom.xml] main:G:A:V ... test:G:A:V ... pin:G:A|*:V ...
       (this project: python3 tools/flatten-android-deps.py --write pom.xml $(cat tools/android-deps.args))
POMs are fetched with Maven itself (dependency:get of type pom) into the local repository.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

TRAVERSE = re.compile(r'^(androidx\..*|com\.google\.accompanist|io\.coil-kt.*|com\.google\.android\.(exoplayer|gms|play|material|datatransport)|com\.google\.firebase|com\.android\.billingclient|com\.jakewharton\.timber|com\.pierfrancescosoffritti\..*|com\.github\.chuckerteam\..*|com\.google\.dagger)$')
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('org.jetbrains.kotlin', 'kotlin-test-common'),
        ('org.jetbrains.kotlin', 'kotlin-test-annotations-common')}
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:  # alpha < beta < rc < release
            rank = {'alpha': 0, 'beta': 0, 'rc': 0}.get(re.sub(r'\d+', '', p).lower(), 1)
            out.append((rank, 0, p))
    out.append((1, 0, ''))
    return out


def local_repo():
    if os.environ.get('M2_LOCAL'):
        return os.environ['M2_LOCAL']
    r = subprocess.run(['mvn', '-B', '-q', 'help:evaluate', '-Dexpression=settings.localRepository', '-DforceStdout'],
                       capture_output=True, text=True, cwd=tempfile.gettempdir())
    return os.environ.get('M2_LOCAL', r.stdout.strip() or os.path.expanduser('~/.m2/repository'))


REPO = None


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


MISSING = set()


def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x)) and x not in MISSING]
    if not missing:
        return
    if not fetch_batch(missing) and len(missing) > 1:
        for x in missing:  # find the ones this repository does not serve
            if not fetch_batch([x]):
                MISSING.add(x)
    elif len(missing) == 1 and not os.path.exists(pom_path(*missing[0])):
        MISSING.add(missing[0])


def fetch_batch(missing):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    cmd = ['mvn', '-B', '-q', '-Dmaven.repo.local=' + REPO,
           'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve', '-DexcludeTransitive=true']
    r = subprocess.run(cmd, cwd=d, capture_output=True, text=True)
    return r.returncode == 0


def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    packaging = t(root, 'packaging', 'jar')
    deps, constraints = [], []
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            constraints.append((t(d, 'groupId'), t(d, 'artifactId'), t(d, 'version', '').strip('[]')))
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = t(d, 'scope', 'compile')
            if scope not in ('compile', 'runtime') or t(d, 'optional') == 'true':
                continue
            dv = t(d, 'version', '').replace('${project.version}', v)
            deps.append((t(d, 'groupId'), t(d, 'artifactId'), dv.strip('[]').split(',')[0]))
    return packaging, deps, constraints


PINS = {}  # (g, a or '*') -> version, like a BOM / Gradle atomic group


def pinned(g, a, v):
    return PINS.get((g, a)) or PINS.get((g, '*')) or v


def closure(roots):
    best = {}          # (g,a) -> version
    info = {}          # (g,a,v) -> parsed
    cons = {}          # (g,a) -> max constraint version
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in info and TRAVERSE.match(g)]
        todo += [(r[0], r[1], pinned(*r)) for r in roots if (r[0], r[1], pinned(*r)) not in info and (r[0], r[1]) not in best]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            if (g, a) in best and pinned(g, a, None):
                best[(g, a)] = pinned(g, a, None)
            if (g, a, v) in MISSING:
                info[(g, a, v)] = ('missing', [], [])
                sys.stderr.write(f'not served: {g}:{a}:{v}\n')
                continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            info[(g, a, v)] = parse(g, a, v)
            for cg, ca, cv in info[(g, a, v)][2]:
                if cv and ((cg, ca) not in cons or vkey(cv) > vkey(cons[(cg, ca)])):
                    cons[(cg, ca)] = cv
        # recompute graph from roots with current best versions
        seen, stack, newbest = set(), [(r[0], r[1]) for r in roots], dict(best)
        for r in roots:
            newbest[(r[0], r[1])] = pinned(*r)
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = newbest[ga]
            if not TRAVERSE.match(ga[0]) or (ga[0], ga[1], v) not in info:
                continue
            for dg, da, dv in info[(ga[0], ga[1], v)][1]:
                if (dg, da) in SKIP:
                    continue
                cand = [dv] + ([cons[(dg, da)]] if (dg, da) in cons else [])
                for c in cand:
                    if c and ((dg, da) not in newbest or vkey(c) > vkey(newbest[(dg, da)])):
                        newbest[(dg, da)] = c
                if pinned(dg, da, None):
                    newbest[(dg, da)] = pinned(dg, da, None)
                stack.append((dg, da))
        best = {ga: newbest[ga] for ga in seen}
    return best, info


def main():
    global REPO
    args = sys.argv[1:]
    write = None
    if args[:1] == ['--write']:
        write, args = args[1], args[2:]
    REPO = local_repo()
    for x in args:
        if x.startswith('pin:'):
            _, g, a, v = x.split(':')
            PINS[(g, a)] = v
    main_roots = [tuple(x.split(':')[1:4]) for x in args if x.startswith('main:')]
    test_roots = [tuple(x.split(':')[1:4]) for x in args if x.startswith('test:')]
    best_main, info = closure(main_roots)
    best_all, info2 = closure(main_roots + test_roots)
    info.update(info2)
    # a KMP root leaf (okio) and its -jvm artifact (okio-jvm) may be met at different versions: align them
    for (g, a), v in list(best_all.items()):
        j = (g, a + '-jvm')
        if j in best_all and not TRAVERSE.match(g):
            hi = max(v, best_all[j], key=vkey)
            best_all[(g, a)] = best_all[j] = hi
            for b in (best_main,):
                if (g, a) in b: b[(g, a)] = hi
                if j in b: b[j] = hi
    out = []
    for (g, a), v in sorted(best_all.items()):
        if (g, a) in SKIP:
            continue
        scope = '' if (g, a) in best_main else '<scope>test</scope>'
        if (g, a) in best_main:
            v = best_main[(g, a)] if vkey(best_main[(g, a)]) >= vkey(v) else v
        if TRAVERSE.match(g):
            packaging, deps, _ = info[(g, a, v)]
            if packaging == 'missing':
                raise SystemExit(f'chosen version not served: {g}:{a}:{v}')
            # Kotlin-multiplatform root (ui -> ui-android, collection -> collection-jvm): only metadata, skip
            if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps):
                continue
            typ = '<type>aar</type>' if packaging == 'aar' else ''
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'{typ}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>')
        else:
            ver = f'<version>{v}</version>'
            if g == 'org.jetbrains.kotlin' and a.startswith('kotlin-'):
                ver = '<version>${kotlin.version}</version>'        # keep the whole Kotlin toolchain on one version
            elif g == 'org.jetbrains.kotlinx' and a.startswith('kotlinx-coroutines-'):
                ver = '<version>${coroutines.version}</version>'
            # plain JVM library: Maven resolves its own subtree (minus the obsolete metadata-only stdlib-common)
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>{ver}{scope}<exclusions>'
                       f'<exclusion><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-stdlib-common</artifactId>'
                       f'</exclusion><exclusion><groupId>com.google.android.gms</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>')  # gms AARs are listed flat above
    text = '\n'.join(out)
    if write:
        pom = open(write).read()
        pom = re.sub(r'(<!-- BEGIN generated android deps[^>]*-->\n).*?(\s*<!-- END generated android deps -->)',
                     lambda m: m.group(1) + text + '\n' + m.group(2).lstrip('\n'), pom, flags=re.S)
        open(write, 'w').write(pom)
    else:
        print(text)


if __name__ == '__main__':
    main()
