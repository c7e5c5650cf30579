#!/usr/bin/env python3
"""Runs before the app module compiles (Maven's generate-sources, from app/):
1. links the files of src/main/java into app/target/src-main, less those build/left-out.txt lists;
2. writes src/main/res/values/public.xml from the committed R classes, so aapt keeps their ids;
3. runs Debian's aapt over the app's and the libraries' resources: app/target/resources.ap_ and
   the R classes of the library packages (the app's own R classes are the committed ones);
4. writes Robolectric's test_config.properties."""
import os, re, shutil, subprocess, sys

APP = os.getcwd()
ROOT = os.path.dirname(APP)
TARGET = os.path.join(APP, "target")
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
AARS = os.path.join(ROOT, "libs/target/aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = ["ai/art/image/generator/avatar/R.java", "ai/art/image/generator/base/R.java"]
OWN_R_PACKAGES = ["ai.art.image.generator.avatar", "ai.art.image.generator.base", "androidx.lifecycle.extensions"]
# Packages with resources in src/main/res whose R aapt writes (none is committed for them).
EXTRA_OWN = ["com.elrono.show.repository.util"]


def link_sources():
    left_out = set()
    with open(os.path.join(ROOT, "build/left-out.txt")) as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                left_out.add(path)
    out = os.path.join(TARGET, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, names in os.walk(SRC):
        for name in names:
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, SRC)
            if rel in left_out:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def committed_ids():
    ids = {}
    for rel in COMMITTED_R:
        kind = None
        for line in open(os.path.join(SRC, rel)):
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
            if m:
                ids[(kind, m.group(1))] = m.group(2)
    return ids


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "array": "array", "string-array": "array",
              "integer-array": "array", "style": "style", "plurals": "plurals"}


def defined_resources():
    """(type, R name) -> name as res/ spells it, for every resource that res/ defines."""
    found = {}
    for folder in sorted(os.listdir(RES)) if os.path.isdir(RES) else []:
        kind = folder.split("-")[0]
        for name in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, name)
            if kind != "values":
                base = name.split(".")[0]
                found[(kind, base)] = base
                continue
            if name == "public.xml":
                continue
            text = open(path, encoding="utf-8").read()
            for tag, attrs in re.findall(r"<([\w-]+)\s+([^>]*?)/?>", text):
                m = re.search(r'name="([^"]+)"', attrs)
                if not m:
                    continue
                kind_of = VALUE_TAGS.get(tag)
                if tag == "item":
                    t = re.search(r'type="([^"]+)"', attrs)
                    kind_of = t.group(1) if t else None
                if kind_of:
                    found[(kind_of, m.group(1).replace(".", "_"))] = m.group(1)
    return found


def write_public():
    ids = committed_ids()
    entries = [(ids[k], k[0], name) for k, name in defined_resources().items() if k in ids]
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by build/prepare.py from the committed R classes; do not edit. -->",
             "<resources>"]
    lines += ['    <public type="%s" name="%s" id="%s"/>' % (t, n, i) for i, t, n in sorted(entries)]
    lines.append("</resources>")
    text = "\n".join(lines) + "\n"
    path = os.path.join(RES, "values/public.xml")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path).read() != text:
        with open(path, "w") as f:
            f.write(text)


def run_aapt():
    gen = os.path.join(TARGET, "generated-sources/aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs, packages = [RES], list(EXTRA_OWN)
    for name in sorted(os.listdir(AARS)):
        manifest = os.path.join(AARS, name, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if os.path.isdir(os.path.join(AARS, name, "res")):
            res_dirs.append(os.path.join(AARS, name, "res"))
        if package not in packages and package not in OWN_R_PACKAGES:
            packages.append(package)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    for package in OWN_R_PACKAGES:
        shutil.rmtree(os.path.join(gen, *package.split(".")), ignore_errors=True)


def write_test_config():
    path = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_custom_package=ai.art.image.generator.avatar\n")


if __name__ == "__main__":
    link_sources()
    write_public()
    run_aapt()
    write_test_config()
