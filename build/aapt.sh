#!/bin/bash
# Unpacks each AAR dependency (classes onto the class path, res into the resource table) and runs aapt.
set -e
T=target; mkdir -p $T/generated-sources/r $T/classes/com/android/tools $T/aars
res=(-S src/main/res); pk=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra:net.evtetix.wbw.base" -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.alvinor.smart_canteen_use
P
