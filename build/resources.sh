#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that copy-dependencies put in
# TARGET/aar-files, makes R and TARGET/resources.ap_ with Debian's aapt 1, compiles R into
# TARGET/classes beside the AARs' classes, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
project=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$target/classes/com/example/umar/R.class

if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target/aar-files" -newer "$stamp" | head -1)" ]; then
    echo "resources up to date"
    exit 0
fi

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$target"/aar-files/*.aar; do
    unzip -qo "$aar" -d "$target/aar/$(basename "$aar" .aar)"
done

# aapt 1 rejects some newer resource forms: rewrite them in the unpacked copies.
res_dirs=()
packages=()
for dir in "$target"/aar/*; do
    [ -d "$dir/res" ] || continue
    rm -rf "$dir"/res/*-v3[1-5]
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" format="fraction" type="dimen">\2</item>#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

find "$target/generated-sources/r" -name R.java > "$target/r-sources.txt"
javac -J-Xmx2g -nowarn -encoding UTF-8 -d "$target/classes" "@$target/r-sources.txt"

for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.umar
EOF
