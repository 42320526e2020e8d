#!/bin/bash
# Unpacks the AARs that copy-dependencies put in target/aars, puts their classes in target/classes,
# links src/main/res with their res through Debian's aapt (against framework-res.apk) and writes
# the R sources, the resource package and Robolectric's test_config.properties.
set -eu
T=$1; MAIN=$2
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$T/aars; OUT=$T/classes; GEN=$T/generated-sources/r; RESC=$T/aar-res
mkdir -p $OUT $GEN $RESC
pkgs=""; resargs=()
for d in $AARS/*/; do
  n=$(basename $d); aar=$(ls $d/*.aar | grep -v jetified.aar | head -1); x=$d/x
  if [ ! -d $x ] || [ $aar -nt $x ]; then
    rm -rf $x; mkdir -p $x; unzip -q -o $aar -d $x
    # A library built against the old support library (no androidx in it) is jetified first.
    if [ -f $x/classes.jar ] && unzip -p $x/classes.jar | grep -qa 'android/support/' && ! unzip -p $x/classes.jar | grep -qa 'androidx/'; then
      java -cp "$(cat $T/jetifier.cp)" $(dirname $0)/Jetify.java $aar $d/jetified.aar
      rm -rf $x; mkdir -p $x; unzip -q -o $d/jetified.aar -d $x
    fi
    for j in $x/classes.jar $x/libs/*.jar; do if [ -f $j ]; then unzip -qq -o $j -d $OUT || true; fi; done
    rm -rf $RESC/$n
    if [ -d $x/res ]; then
      cp -r $x/res $RESC/$n; R=$RESC/$n
      find $R -maxdepth 1 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf || true
      find $R -path '*/values*' -name '*.xml' | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d'
      find $R -path '*/layout*' -name '*.xml' | xargs -r sed -i -E 's#="@id/#="@+id/#g'
      grep -rl 'android:lStar' $R | xargs -r sed -i -E 's#\s*android:lStar="[^"]*"##g' || true
    fi
  fi
  if [ -d $RESC/$n ]; then resargs+=(-S $RESC/$n); fi
  p=$(grep -o 'package="[^"]*"' $x/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
# Kotlin finds the libraries' top-level functions through their .kotlin_module files: keep those.
find $OUT/META-INF -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
extra="com.wang.avi:com.gamlib:com.zy.gamapp:com.tencent.qcloud.tim.uikit:com.tencent.liteav.showlive:com.tencent.qcloud.tuicore:com.zentetec.map:com.tencent.qcloud.tuikit.tuibarrage$pkgs"
rm -rf $GEN; mkdir -p $GEN $T/rtxt
aapt package -f -m --auto-add-overlay -M $MAIN/AndroidManifest.xml -S $MAIN/res "${resargs[@]}" -I $FW \
  -J $GEN --extra-packages "$extra" -F $T/resources.ap_ --output-text-symbols $T/rtxt
# the app's assets (the chat's emoji, the SVGA placeholders) go into the package Robolectric loads; aapt
# refuses their Chinese file names, so they are added to it as a zip
python3 - "$MAIN" "$T/resources.ap_" <<'PY'
import os, sys, zipfile
main, apk = sys.argv[1:]
with zipfile.ZipFile(apk, "a") as z:
    for d, _, files in os.walk(os.path.join(main, "assets")):
        for f in files:
            z.write(os.path.join(d, f), os.path.relpath(os.path.join(d, f), main))
PY
python3 - "$GEN" "$AARS" <<'PY'
# Each library's R.txt names that aapt left out (lStar, stale names) are added so that no class
# reading them fails; the lStar styleable index keeps the value of the app-namespace lStar.
import sys, os, re, glob
gen, aars = sys.argv[1], sys.argv[2]
for d in glob.glob(aars + '/*/x'):
    m = open(d + '/AndroidManifest.xml').read()
    p = re.search(r'package="([^"]+)"', m)
    rtxt = d + '/R.txt'
    if not p or not os.path.exists(rtxt): continue
    rj = os.path.join(gen, p.group(1).replace('.', '/'), 'R.java')
    if not os.path.exists(rj): continue
    src = open(rj).read()
    names, cls = {}, None
    for line in src.splitlines():
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m: cls = m.group(1); names[cls] = set(); continue
        m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if m and cls: names[cls].add(m.group(1))
    add = {}
    for line in open(rtxt):
        f = line.split()
        if len(f) < 3: continue
        typ, cls, name = f[0], f[1], f[2]
        if cls not in names or name in names[cls]: continue
        if name == 'ColorStateListItem_android_lStar' and 'ColorStateListItem_lStar' in names[cls]:
            val = cls + '.ColorStateListItem_lStar'
        else:
            val = '{}' if typ == 'int[]' else '0'
        add.setdefault(cls, []).append('public static %s %s = %s;' % ('final int[]' if typ == 'int[]' else 'final int', name, val))
        names[cls].add(name)
    for cls, lines in add.items():
        src = src.replace('public static final class %s {' % cls, 'public static final class %s {\n' % cls + '\n'.join(lines), 1)
    open(rj, 'w').write(src)
PY
mkdir -p $OUT/com/android/tools
{ echo "android_resource_apk=$T/resources.ap_"; echo "android_merged_manifest=$MAIN/AndroidManifest.xml"
  if [ -d $MAIN/assets ]; then echo "android_merged_assets=$MAIN/assets"; fi; } > $OUT/com/android/tools/test_config.properties
