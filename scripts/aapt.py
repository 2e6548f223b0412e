#!/usr/bin/env python3
"""Links the app's resources with the Android libraries' through Debian's aapt (v1).

Usage: aapt.py <repository root> <app target dir>
Writes R.java for the app, the SDK login package and every library package to <target>/generated-sources/r,
the resource apk to <target>/resources.apk, and the file Robolectric reads to find them.
aapt v1 predates some resource syntax, so it links rewritten copies of the resource folders (under <target>/res):
navigation graphs become xml resources (with R.navigation aliasing R.xml), and the few newer forms are turned
into older ones.
"""
import glob, os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
framework = '/usr/share/android-framework-res/framework-res.apk'
work = os.path.join(target, 'res')
rdir = os.path.join(target, 'generated-sources', 'r')


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def framework_resources():
    """The android: resources this framework-res knows, as type/name."""
    out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'android:([a-z]+/[A-Za-z0-9_]+):', out))


# What stands for a newer framework resource that this framework-res lacks (the Material You system colours).
NEWER = {'color': '#FF808080', 'dimen': '0dp'}


def rewrite(src, dst, known, dropped):
    """Copies a res folder, rewriting what aapt v1 rejects."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for folder in sorted(os.listdir(src)):
        kind = folder.split('-')[0]
        out_folder = folder.replace('navigation', 'xml', 1) if kind == 'navigation' else folder
        os.makedirs(os.path.join(dst, out_folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, out_folder, name)
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = text.replace('@navigation/', '@xml/')
            text = re.sub(r'@android:(color|dimen)/([A-Za-z0-9_]+)',
                          lambda m: m.group(0) if m.group(1) + '/' + m.group(2) in known else NEWER[m.group(1)], text)

            def unknown(m):
                if 'attr/' + m.group(1) in known:
                    return m.group(0)
                dropped.add(m.group(1))
                return ''
            if kind == 'values':
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (?:format="[^"]*"\s*)?name="android:([A-Za-z0-9_]+)"\s*(?:format="[^"]*"\s*)?/>', r'<attr name="android:\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', unknown, text)
                text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>', unknown, text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', unknown, text)
            open(d, 'w', encoding='utf-8').write(text)


known = framework_resources()
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
dropped = set()
res_dirs, packages = [], []
for src, package in [(os.path.join(root, 'src', 'main', 'res'), None),
                     (os.path.join(root, 'src', 'sdk', 'res'), 'com.syvavia.ekosdk.login')]:
    if os.path.isdir(src):
        dst = os.path.join(work, os.path.basename(os.path.dirname(src)))
        rewrite(src, dst, known, dropped)
        res_dirs.append(dst)
        if package:
            packages.append(package)
for aar in sorted(glob.glob(os.path.join(root, 'android-libs', 'target', 'aar', '*'))):
    rtxt = os.path.join(aar, 'R.txt')
    if not (os.path.isfile(rtxt) and os.path.getsize(rtxt)):
        continue
    package = manifest_package(os.path.join(aar, 'AndroidManifest.xml'))
    if package not in packages:
        packages.append(package)
    if os.path.isdir(os.path.join(aar, 'res')):
        dst = os.path.join(work, os.path.basename(aar))
        rewrite(os.path.join(aar, 'res'), dst, known, dropped)
        res_dirs.append(dst)

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-I', framework, '-J', rdir,
       '--extra-packages', ':'.join(packages), '-F', os.path.join(target, 'resources.apk')]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode:
    sys.exit('aapt failed:\n' + result.stderr)

# R.navigation aliases R.xml (the graphs were linked as xml), and each dropped android: attribute of a
# styleable is read through the library's own attribute of that name where it has one.
for r in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
    text = open(r, encoding='utf-8').read()
    graphs = re.findall(r'public static final int ([a-z0-9_]+)=0x[0-9a-f]+;', text.split('public static final class xml')[-1].split('}')[0]) \
        if 'public static final class xml' in text else []
    navigation = [g for g in graphs if os.path.exists(os.path.join(root, 'src', 'main', 'res', 'navigation', g + '.xml'))]
    if navigation:
        alias = ''.join(f'        public static final int {g}=xml.{g};\n' for g in navigation)
        text = text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + alias + '    }', 1)
    for attr in sorted(dropped):
        text = re.sub(r'(public static final int ([A-Za-z0-9_]+)_' + attr + r' = (\d+);)',
                      lambda m: m.group(1) + f'\n        public static final int {m.group(2)}_android_{attr} = {m.group(3)};'
                      if f'{m.group(2)}_android_{attr} = ' not in text else m.group(1), text)
    open(r, 'w', encoding='utf-8').write(text)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f"android_merged_manifest={os.path.join(root, 'src', 'main', 'AndroidManifest.xml')}\n"
            f"android_resource_apk={os.path.join(target, 'resources.apk')}\n"
            "android_custom_package=com.elvetor.eko\n")
