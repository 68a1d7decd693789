#!/usr/bin/env bash
# Resources step of the Maven build (phase generate-sources).
# Unpacks the support library AARs (classes onto the class paths, res/ to aapt), runs Debian's aapt
# on src/main/res against the framework's resources, and writes Robolectric's test_config.properties.
# Usage: resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar/unpacked
gen=$target/generated-sources/aapt
testres=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$unpacked" "$target/aar/classes" "$gen" "$testres" "$target/classes" "$target/test-classes"

# Unpacks one AAR and puts its classes (classes.jar and libs/*.jar) into the given class folder.
unpack() {
  local aar=$1 classes=$2 dir
  dir=$unpacked/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ ! -f "$classes/.aar-$(basename "$aar")" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit code 11: the jar has no META-INF to leave out
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    touch "$dir/.done" "$classes/.aar-$(basename "$aar")"
  fi
}

args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
  unpack "$aar" "$target/aar/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done

cp -a "$target/aar/classes/." "$target/classes/"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$testres/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.renmenia.browser
PROPS
