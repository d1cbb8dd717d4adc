#!/bin/sh
# Run by the build (pom.xml, validate) with the path of every AAR the project depends on:
# puts each AAR's classes into target/classes, and makes R and the resource package
# (target/app.apk, which Robolectric loads) from src/main and the AARs' resources.
set -e
mkdir -p target/aar target/gen target/classes
res=""
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:com.google.android.gms.ads:com.google.android.gms.common \
  -J target/gen -F target/app.apk
javac -nowarn -d target/classes $(find target/gen -name R.java)
