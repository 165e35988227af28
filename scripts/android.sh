#!/usr/bin/env bash
# Called by Maven (pom.xml). "main": unpacks the classes of the AARs in target/aars/main into
# target/classes and runs Debian's aapt over src/main/res and the AARs' resources, which makes R
# and target/resources.ap_. "test": unpacks the test-only AARs into target/test-classes and writes
# the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
unpack() { # aar, classes dir
  local dir=$t/aars/x/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
if [ "$1" = main ]; then
  mkdir -p "$t/classes" "$t/generated-sources/r"
  res=() packages=()
  for aar in "$t"/aars/main/*.aar; do
    unpack "$aar" "$t/classes"
    dir=$t/aars/x/$(basename "$aar" .aar)
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
else
  mkdir -p "$t/test-classes/com/android/tools"
  for aar in "$t"/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
  done
  cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.heytap.wearable.waterreminder
EOF
fi
