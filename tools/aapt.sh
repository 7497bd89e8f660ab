#!/usr/bin/env bash
# Build step (run by pom.xml): aapt writes R.java for the app, com.library and each unpacked AAR
# that has resources, and the resource APK; then the config that tells Robolectric where they are.
# First each AAR copied by maven-dependency-plugin is unpacked and its classes put on the class path
# (Maven puts no AAR there itself): the app's into target/classes, the tests' into target/test-classes.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # aar folder, classes folder
  for aar in "$target/$1"/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue
    mkdir -p "$dir" "$target/$2" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/$2"; fi
    done
  done
}
unpack aar-files classes
unpack aar-test-files test-classes
res=(-S "$base/src/main/res")
pkgs=com.library
for lib in "$target"/aar/*/; do
  case "$(basename "$lib")" in
    androidx.test.*) continue;;
    androidx.*) # classes only (see pom.xml), and the ids they name: their other values clash with the support library's
      ids="$target/aar-ids/$(basename "$lib")/values"
      mkdir -p "$ids"
      { echo '<resources>'; grep -ho '<item name="[A-Za-z0-9_]*" type="id"/>' "$lib"/res/values/*.xml; echo '</resources>'; } > "$ids/ids.xml"
      res+=(-S "$(dirname "$ids")")
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)"
      continue;;
  esac
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    res+=(-S "$lib/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$pkgs" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melbelia.wantong
CONF
