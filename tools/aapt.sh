#!/usr/bin/env bash
# Does what Android's Gradle plugin would for this Maven build: unpacks the AARs that
# maven-dependency-plugin copied into target/aars (classes into target/classes), links the
# resources of the AARs and of the app with Debian's aapt2 into target/resources.ap_ (assets
# included), writes R for the app and each library package, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target
rm -rf "$top/aar" "$top/generated-sources/r"
mkdir -p "$top/aar" "$top/generated-sources/r" "$top/classes" "$top/test-classes/com/android/tools"
libs=()
packages=()
for aar in "$top"/aars/*.aar; do
    dir=$top/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$top/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        libs+=(-R "$dir/res.zip")
    fi
    if [ -f "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt2 compile --dir src/main/res -o "$top/aar/app-res.zip"
aapt2 link -o "$top/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R "$top/aar/app-res.zip" \
    -A src/main/assets --java "$top/generated-sources/r" --custom-package com.bralevia.strigusha \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$top/resources.ap_
android_custom_package=com.bralevia.strigusha
PROPERTIES
