#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Maven puts no AAR on a class path: this unpacks the classes
# of each AAR that dependency:copy-dependencies left in target/aar, then links the app's resources with
# each AAR's through Debian's aapt into R (for the app and every AAR package) and target/resources.ap_,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target

unpack() { # $1: the AARs' folder under target/aar; $2: where their classes go
    for aar in "$t/aar/$1"/*.aar; do
        name=$(basename "$aar" .aar)
        if [ "$1" = test ] && [ -f "$t/aar/main/$name.aar" ]; then continue; fi
        dir=$t/aar/unpacked/$name
        mkdir -p "$dir" "$2"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar" && rm -rf META-INF); fi
        done
    done
}
unpack main "$t/classes"
unpack test "$t/test-classes"

res=(-S src/main/res)
packages=()
for aar in "$t/aar/main"/*.aar; do
    dir=$t/aar/unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=app.weldador.constituency
PROPERTIES
