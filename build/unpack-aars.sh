#!/usr/bin/env bash
# Unpacks each AAR that libs/pom.xml copied: classes (and bundled jars) into target/classes,
# resources and manifest into target/aar/<name>/ for aapt, with the two rewrites aapt (v1) needs.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g'
  fi
  touch "$dir/.done"
done
