#!/usr/bin/env python3
"""Build step run by Maven in `initialize`: unpacks the aar dependencies, readies their resources for
Debian's aapt (v1), runs aapt to make R for the app and every library, and writes Robolectric's test config.

Usage: android_resources.py <build directory>   (the aars are in <build directory>/aar)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
build = os.path.abspath(sys.argv[1])
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes, libres = os.path.join(build, 'classes'), os.path.join(build, 'aar-res')
os.makedirs(classes, exist_ok=True)
shutil.rmtree(libres, ignore_errors=True)


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split('\n'):
            name = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    return text, macros


def prepare(aar):
    name = os.path.splitext(os.path.basename(aar))[0]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
            tmp = os.path.join(build, 'aar-jars', name + '-' + os.path.basename(jar))
            os.makedirs(os.path.dirname(tmp), exist_ok=True)
            with open(tmp, 'wb') as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for member in j.namelist():
                    if not member.startswith('META-INF/') or member.endswith('.kotlin_module'):
                        j.extract(member, classes)
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        resources = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not resources:
            return package, None
        out = os.path.join(libres, name)
        macros = {}
        for n in resources:
            folder = n.split('/')[1]
            level = re.search(r'-v(\d+)(-|$)', folder)
            if level and int(level.group(1)) > 29:
                continue
            target = os.path.join(out, *n.split('/')[1:])
            os.makedirs(os.path.dirname(target), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text, found = fix_values(text)
                    macros.update(found)
                text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(target, 'wb') as f:
                f.write(data)
        if macros:
            for path in glob.glob(os.path.join(out, '**', '*.xml'), recursive=True):
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if new != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(new)
        return package, out


packages, resdirs = [], []
for aar in sorted(glob.glob(os.path.join(build, 'aar', '*.aar'))):
    package, res = prepare(aar)
    packages.append(package)
    if res:
        resdirs.append(res)

# aapt v1 knows no navigation resource type: the app's res is copied with navigation/ served as xml/.
appres = os.path.join(build, 'app-res')
shutil.rmtree(appres, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src/main/res'), appres)
if os.path.isdir(os.path.join(appres, 'navigation')):
    os.makedirs(os.path.join(appres, 'xml'), exist_ok=True)
    for name in os.listdir(os.path.join(appres, 'navigation')):
        shutil.move(os.path.join(appres, 'navigation', name), os.path.join(appres, 'xml', name))
    os.rmdir(os.path.join(appres, 'navigation'))
for path in glob.glob(os.path.join(appres, '**', '*.xml'), recursive=True):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    if '@navigation/' in text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text.replace('@navigation/', '@xml/'))

rdir = os.path.join(build, 'generated-sources', 'r')
os.makedirs(rdir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', appres]
for res in resdirs:
    command += ['-S', res]
command += ['--extra-packages', ':'.join(sorted(set(packages))), '-I', FRAMEWORK,
            '-J', rdir, '-F', os.path.join(build, 'resources.ap_')]
subprocess.run(command, check=True)

config = os.path.join(build, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(build, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
    f.write('android_custom_package=dev.lanlanex.hamrahkargozar\n')
