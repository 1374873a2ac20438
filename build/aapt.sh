#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks each AAR that target/aars holds: its classes.jar into
# target/classes, its res beside it. Then Debian's aapt links the app's and the libraries' resources
# against the framework: R.java for the app and for each library package into
# target/generated-sources/r, and the resource apk target/resources.ap_ that Robolectric reads.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r"
res=()
packages=()
for aar in "$t"/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$t/classes" && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        # aapt 1 knows no <id name=…/> shorthand: write it out as an item.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
