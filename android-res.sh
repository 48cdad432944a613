#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and makes R.java for the
# app and every AAR with resources, with the resource package Robolectric reads, in one aapt call
# (Debian's aapt, linked against Debian's framework-res.apk).
#   android-res.sh main TARGET FRAMEWORK_APK   AARs in TARGET/aars -> TARGET/aar/*, TARGET/classes, R
#   android-res.sh test TARGET                 AARs in TARGET/aars-test -> TARGET/test-classes
set -euo pipefail
mode=$1 target=$2
# Library classes that stubs/ stands in for under the same names (and their nested classes) are left out.
standins=()
while read -r f; do c=${f#stubs/}; c=${c%.java}; standins+=("$c.class" "$c\$*.class"); done < <(find stubs -name '*.java')
unpack() { # $1 folder of .aar files, $2 class folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -x 'META-INF/*' '*module-info.class' "${standins[@]}" -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
  return 0
}
if [ "$mode" = test ]; then
  unpack "$target/aars-test" "$target/test-classes"
  exit 0
fi
mkdir -p "$target/classes" "$target/generated-sources/r"
unpack "$target/aars" "$target/classes"
args=() packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # The old support library declares the same attributes as androidx in other formats: its R
  # classes are made from the androidx resources of the same names, and its own are left out.
  case "$dir" in */com.android.support.*) ;; *) args+=(-S "$dir/res") ;; esac
  [ ! -d "$dir/assets" ] || args+=(-A "$dir/assets")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -I "$3" -F "$target/resources.ap_"
