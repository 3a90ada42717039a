#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): sources in, AARs on the class path, resources through aapt.

1. Copies src/main/java and stubs/ to target/src-in, less the files named in build/excluded.txt and the
   R$*.java record of the app's resource ids (aapt writes the real R classes).
2. Unpacks every AAR that Maven copied to target/aar-files, and its classes into target/classes.
3. Mends the library resources that aapt v1 cannot read, pins every resource id that R$*.java records (attrs aside: aapt v1 numbers them itself)
   (res/values/public.xml made from it) and runs Debian's aapt over the app's and the libraries' res.
4. Tells Robolectric where the manifest, the resource package and the assets are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
SRC_IN = os.path.join(T, "src-in")
AARS = os.path.join(T, "aars")
APP_RES = os.path.join(ROOT, "src/main/res")
RECORD = os.path.join(ROOT, "src/main/java/com/solvenia/ct")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R the code imports besides the libraries' own.
EXTRA = ["com.common.frame", "com.luck.picture.lib"]


def excluded():
    path = os.path.join(ROOT, "build/excluded.txt")
    names = set()
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            names.add(line)
    return names


def copy_sources():
    out = excluded()
    if os.path.isdir(SRC_IN):
        shutil.rmtree(SRC_IN)
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for d, _, files in os.walk(base):
            for f in files:
                full = os.path.join(d, f)
                rel = os.path.relpath(full, ROOT)
                if rel in out or re.match(r"R\$\w+\.java$", f) or not f.endswith((".kt", ".java")):
                    continue
                dst = os.path.join(SRC_IN, os.path.relpath(full, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(full, dst)


def unpack_aars():
    for f in sorted(os.listdir(os.path.join(T, "aar-files"))):
        d = os.path.join(AARS, f[:-4])
        if f.endswith(".aar") and not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(T, "aar-files", f)) as z:
                z.extractall(d)


def unpack_classes():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for a in sorted(os.listdir(AARS)):
        jars = [os.path.join(AARS, a, "classes.jar")]
        libs = os.path.join(AARS, a, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for j in jars:
            if os.path.isfile(j):
                with zipfile.ZipFile(j) as z:
                    for n in z.namelist():
                        # Classes, and the .kotlin_module files through which Kotlin finds top-level functions.
                        if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                            z.extract(n, classes)


def mend_library_res(res):
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            if "/values" not in d:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def record(kind):
    path = os.path.join(RECORD, "R$%s.java" % kind)
    if not os.path.isfile(path):
        return {}
    return dict(re.findall(r"public static final int (\w+) = (\d+);", open(path, encoding="utf-8").read()))


def existing_app_res():
    """Names of the resources src/main/res defines, by type."""
    have = {}
    if not os.path.isdir(APP_RES):
        return have
    for d in os.listdir(APP_RES):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(APP_RES, d)):
            p = os.path.join(APP_RES, d, f)
            if kind == "values":
                s = open(p, encoding="utf-8").read()
                s = re.sub(r"<declare-styleable.*?</declare-styleable>", lambda m: m.group(0).replace("<attr ", "<sattr "), s, flags=re.S)
                for tag, name in re.findall(r'<(string|color|style|attr|dimen|bool|integer|array|string-array|integer-array)\s+name="([^"]+)"', s):
                    tag = "array" if tag.endswith("array") else tag
                    have.setdefault(tag, set()).add(name)
                for name in re.findall(r'<sattr\s+name="([^":]+)"\s+format=', s):
                    have.setdefault("attr", set()).add(name)
                for kind2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s) + re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', s)[::-1]:
                    have.setdefault(kind2, set()).add(name)
            else:
                have.setdefault(kind, set()).add(f.split(".")[0])
                if kind == "layout" or kind == "menu":
                    s = open(p, encoding="utf-8").read()
                    for name in re.findall(r'@\+id/(\w+)', s):
                        have.setdefault("id", set()).add(name)
    return have


def pinned_res(dst):
    """src/main/res plus values/public.xml pinning every recorded id whose resource exists."""
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, dst)
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    have = existing_app_res()
    ids = record("id")
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    lines += ['    <item type="id" name="%s"/>' % n for n in sorted(ids)]
    for kind in ("color", "drawable", "id", "layout", "mipmap", "raw", "string", "style", "xml"):
        names = have.get(kind, set()) | (set(ids) if kind == "id" else set())
        by_key = {n.replace(".", "_"): n for n in names}
        for key, value in sorted(record(kind).items()):
            if key in by_key:
                lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, by_key[key], int(value)))
    lines.append("</resources>")
    open(os.path.join(dst, "values", "zz_public.xml"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def run_aapt():
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    if not os.path.isfile(manifest):
        manifest = os.path.join(T, "AndroidManifest.xml")
        open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" '
                                  'package="com.solvenia.ct"><application/></manifest>\n')
    res_dirs, packages = [], []
    for a in sorted(os.listdir(AARS)):
        m = os.path.join(AARS, a, "AndroidManifest.xml")
        if os.path.isfile(m):
            pkg = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
            if pkg:
                packages.append(pkg.group(1))
        res = os.path.join(AARS, a, "res")
        if os.path.isdir(res) and os.listdir(res):
            mend_library_res(res)
            res_dirs.append(res)
    app_res = os.path.join(T, "res-app")
    pinned_res(app_res)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", SRC_IN, "-F", os.path.join(T, "resources.ap_"),
            "--extra-packages", ":".join(sorted(set(packages + EXTRA)))]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return manifest, assets


def robolectric_config(manifest, assets):
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.solvenia.ct\n")


if __name__ == "__main__":
    copy_sources()
    unpack_aars()
    unpack_classes()
    robolectric_config(*run_aapt())
