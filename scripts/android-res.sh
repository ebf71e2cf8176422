#!/bin/sh
# Puts the AAR libraries on the class path and generates R: unpacks each AAR's classes into
# target/classes (test-only AARs into target/test-classes) and links the app's and the
# libraries' res/ with aapt into target/android/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r" "$T/android"

main=$(tr ':' ' ' < "$T/aars-main.txt")
res=""
packages=""
unpack() { # aar, class output folder
    dir="$T/aar/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 'module-info.class'
    done
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        # Only packages whose R the library's classes use get an R of their own.
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aq "$(echo "$pkg" | tr . /)/R\\$"; then
            packages="$packages:$pkg"
        fi
    fi
}
for aar in $main; do
    unpack "$aar" "$T/classes"
done
for aar in $(tr ':' ' ' < "$T/aars-test.txt"); do
    case " $main " in
        *" $aar "*) ;;
        *) unpack "$aar" "$T/test-classes" ;;
    esac
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/android/resources.ap_" \
    --extra-packages "${packages#:}"
