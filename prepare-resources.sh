#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars) and links all resources with Debian's aapt,
# which writes R.java for the app and every library package, and the resource apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-libs" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # androidx.test comes with Robolectric: its classes go on the test class path only (see pom.xml)
  out="$t/classes"
  [[ $name == androidx.test* ]] && out="$t/test-libs"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x "META-INF/*" >/dev/null 2>&1
  done
  if [[ $out == "$t/classes" && -d $dir/res ]]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
