#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): unpacks the AAR dependencies that Maven copied to
# target/aar and target/aar-test, puts their classes on the class path, and runs aapt once to make
# R.java and the resource apk (target/resources.ap_) from src/main/res and every AAR's res.
# Usage: aars-and-r.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
unpack() { # $1 = folder of .aar files, $2 = folder of unpacked AARs, $3 = where their classes go
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$2/$(basename "$aar" .aar)"
    [ "$dir/.unpacked" -nt "$aar" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      rc=0; unzip -q -o "$jar" -x 'META-INF/*' -d "$3" || rc=$?
      [ $rc -le 1 ] || [ $rc -eq 11 ] || exit $rc # 11: nothing but META-INF in it
    done
    touch "$dir/.unpacked"
  done
}
unpack "$target/aar" "$target/aar-x" "$target/classes"
unpack "$target/aar-test" "$target/aar-test-x" "$target/aar-test-classes"

apk=$target/resources.ap_
if [ -e "$apk" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aar-x" -newer "$apk" -print -quit)" ]; then
  exit 0
fi
args=(); packages=()
for dir in "$target"/aar-x/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$target/generated-sources/r"
packages+=(com.hyphenate.easeui com.netease.nim.uikit) # code in these packages reads the app's resources through their own R
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" -A "$base/src/main/assets" "${args[@]}" -J "$target/generated-sources/r" -F "$apk" \
  --extra-packages "$extra"
# The app keeps its own copy of the Manifest class that aapt makes from the declared permissions.
rm -f "$target/generated-sources/r/app/velnezo/com/Manifest.java"
