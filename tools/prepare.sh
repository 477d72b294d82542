#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files and puts their classes.jar (and libs/*.jar)
#     into target/classes (test AARs into target/test-classes), so that javac, kotlinc and surefire see them;
#  2. links src/main/res and the AARs' res folders with Debian's aapt: R.java for the app's R package and every library
#     package (target/generated-sources/r) and the resource package target/resources.ap_ that Robolectric loads;
#  3. stages the sources that are not listed in tools/excluded.txt into target/src-main, which is what javac and
#     kotlinc compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aars $T/generated-sources/r

unpack() { # $1 = aar, $2 = classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    # aapt 10 fixes: <id> tags, android: attrs redeclared with a format, forward @id references
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$2" -x META-INF/MANIFEST.MF 2>/dev/null || [ $? -eq 11 ]
  done
}
for aar in $T/aar-files/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar-files/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

# Resources: the app's own first, then every AAR that has a res folder.
RES=(-S src/main/res)
PACKAGES=(butterknife com.solrarel.plush.resources com.solrarel.notificationhub com.norravia.button_group_view
          com.norravia.ui com.norravia.resources)
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I $FRAMEWORK \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F $T/resources.ap_

# Sources: everything under src/main/java but the files in tools/excluded.txt, and the stand-ins under stubs/ (not the
# replacement servers in stubs/server, a program of their own that the tests build and start, nor the host's stand-ins
# in stubs/host, which are compiled with the tests).
python3 - <<'EOF'
import os, shutil
excluded = {l.strip() for l in open('tools/excluded.txt') if l.strip() and not l.startswith('#')}
out = 'target/src-main'
shutil.rmtree(out, ignore_errors=True)
for top in ('src/main/java', 'stubs'):
    for root, _, files in os.walk(top):
        for name in files:
            path = os.path.join(root, name)
            if (name.endswith(('.java', '.kt')) and path not in excluded
                    and not root.startswith(('stubs/server', 'stubs/host'))):
                dest = os.path.join(out, os.path.relpath(path, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)
EOF
