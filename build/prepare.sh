#!/usr/bin/env bash
# Maven runs this at generate-sources: it unpacks the AARs onto the class path and makes R
# (into target/generated-sources/r, compiled with src/main/java and stubs/) and the resource
# apk with Debian's aapt.
set -euo pipefail
target=$1
framework=$2
root=$(pwd)

# The AARs' classes: the main ones into target/classes, the tests' own into target/test-classes.
libres=()
for kind in main test; do
  dest=$target/classes
  [ "$kind" = test ] && dest=$target/test-classes
  mkdir -p "$dest"
  for dir in "$target"/aars/$kind/*/; do
    [ -d "$dir" ] || continue
    name=$(basename "$dir")
    [ "$kind" = test ] && [ -d "$target/aars/main/$name" ] && continue
    out=$target/unpacked/$name
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      (cd "$out" && jar xf "$dir"/*.aar)
      if [ -d "$out/res" ]; then
        # aapt v1 rejects three forms that newer AAPT2 libraries use.
        find "$out/res" -name '*.xml' -path '*/values*' -exec perl -pi -e \
          's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
        find "$out/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    fi
    [ -f "$out/classes.jar" ] && (cd "$dest" && jar xf "$out/classes.jar")
    [ "$kind" = main ] && [ -d "$out/res" ] && libres+=(-S "$out/res")
  done
done

# The generated R sources, compiled with src/main/java and stubs/.
generated=$target/generated-sources/r
rm -rf "$generated"
mkdir -p "$generated"

# R for the app and for each library package that reads its own R, and the resource apk.
packages=androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget
packages=$packages:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime
packages=$packages:androidx.lifecycle.viewmodel:com.google.android.material:androidx.recyclerview
packages=$packages:androidx.savedstate:androidx.swiperefreshlayout:androidx.transition:androidx.viewpager2
packages=$packages:com.bumptech.glide
packages=$packages:com.google.android.gms.base
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${libres[@]}" \
  -I "$framework" -J "$generated" -F "$target/resources.apk" --extra-packages "$packages"

# Robolectric reads the apk and the manifest from here.
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$target/resources.apk" "$root/src/main/AndroidManifest.xml" > "$config/test_config.properties"
