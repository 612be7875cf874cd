#!/usr/bin/env bash
# 0. copies src/main/java and stubs/ to target/src-main, less the files that
#    tools/excluded-sources.txt names (the files that do not compile yet);
# 1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files (-test) and extracts
#    its classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes), which
#    puts them on the compile and test class path;
# 2. links the app's resources with those of every AAR using Debian's aapt: R.java for the app
#    package and for each library package, and a resources.ap_ for Robolectric;
# 3. writes Robolectric's com/android/tools/test_config.properties.
# Usage: tools/aapt.sh <project basedir> <build directory>
set -euo pipefail
base=$(cd "$1" && pwd); target=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

x() { # extract zip $1 into dir $2 (overwrite)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unpack_aars() { # $1 = dir of .aar files, $2 = dir to unpack them to, $3 = classes output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); x "$a" "$2/$n"
    for j in "$2/$n"/classes.jar "$2/$n"/libs/*.jar; do
      [ -f "$j" ] && x "$j" "$3"
    done
  done
  rm -rf "$3/META-INF/MANIFEST.MF" "$3/META-INF/versions"; find "$3" -name module-info.class -delete
}
src=$target/src-main
rm -rf "$src"; mkdir -p "$src"
cp -r "$base/src/main/java/." "$src/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$src/"
grep -v -e "^#" -e "^[[:space:]]*$" "${EXCLUDED_SOURCES:-$base/tools/excluded-sources.txt}" | while read -r f; do rm -f "$src/$f"; done || true

unpack_aars "$target/aar-files" "$target/aars" "$target/classes"
unpack_aars "$target/aar-files-test" "$target/aars-test" "$target/test-classes"

manifest=$base/src/main/AndroidManifest.xml
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
gen=$target/generated-sources/r
res_copy=$target/aar-res
rm -rf "$gen" "$res_copy"; mkdir -p "$gen" "$res_copy"

args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  d=${d%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -n1 || true)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "$res_copy/$(basename "$d")")
done
# Debian's aapt is aapt1 from Android 10 (API 29). Rewrite the AARs' res/ (written for aapt2) into
# what it understands: drop -v30+ qualifier dirs, <id name=x/> -> <item type="id" name=x/>,
# inline <macro>s, de-duplicate <attr/> entries inside a <declare-styleable>.
python3 - "$target/aars" "$res_copy" <<'PY'
import os, re, shutil, sys
src, dst = sys.argv[1], sys.argv[2]
files = []
for aar in sorted(os.listdir(src)):
    res = os.path.join(src, aar, "res")
    if not os.path.isdir(res): continue
    for q in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", q)
        if m and int(m.group(1)) > 29: continue
        shutil.copytree(os.path.join(res, q), os.path.join(dst, aar, q))
        for f in os.listdir(os.path.join(dst, aar, q)):
            if f.endswith(".xml"): files.append(os.path.join(dst, aar, q, f))
text = {f: open(f, encoding="utf-8").read() for f in files}
macros, ids = {}, set()
def take_macro(m):
    macros[m.group(1)] = m.group(2).strip(); return ""
for f, t in text.items():
    if "<macro" in t: text[f] = re.sub(r'<macro name="([^"]+)"\s*>(.*?)</macro>', take_macro, t, flags=re.S)
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        k = line.strip()
        if k.startswith("<attr ") and k.endswith("/>"):
            if k in seen: continue
            seen.add(k)
        out.append(line)
    return "\n".join(out)
for f, t in text.items():
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    for _ in range(5):
        if "@macro/" not in t: break
        t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], t)
    if "<declare-styleable" in t:
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, t, flags=re.S)
    ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', t))
    if t != open(f, encoding="utf-8").read():
        open(f, "w", encoding="utf-8").write(t)
# aapt1 wants every @id/x declared (aapt2 does not): declare them all once more
os.makedirs(os.path.join(dst, "zz-ids", "values"))
with open(os.path.join(dst, "zz-ids", "values", "ids.xml"), "w") as o:
    o.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
PY
# android: attributes newer than API 29 that AAR resources use, with their real ids (android.R.attr),
# linked as a second "android" package (-x gives package id 0x01) and passed as a second -I.
ext=$target/android-ext
mkdir -p "$ext/res/values"
cat > "$ext/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$ext/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -F "$ext.apk"
args+=(-S "$res_copy/zz-ids")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FW" -I "$ext.apk" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_" \
  2> >(grep -v -e 'ResourceType W' -e '^\s*$' >&2)  # the second "android" package makes ResTable warn

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
EOF
echo "aapt: R for $app_pkg + $(echo "$extra" | tr ':' '\n' | wc -l) library packages, ${#args[@]} -S/dirs args"
