#!/bin/bash
# Prepares the build: copies the app's sources and stubs/ less those in build/not-yet-built.txt,
# unpacks the AAR dependencies (classes onto the class path, resources to aapt) and makes R
# and the resource APK that Robolectric reads.
set -e
T=${1:-target}; L=${2:-build/not-yet-built.txt}; rm -rf $T/aars/x $T/main-src $T/stubs-src
mkdir -p $T/aars/x $T/classes $T/generated-sources/r $T/main-src $T/stubs-src
cp -r src/main/java/. $T/main-src/; [ -d stubs ] && cp -r stubs/. $T/stubs-src/
# Lines name paths under src/main/java, or under stubs/ when they begin with "stubs/".
[ -f "$L" ] && (grep -v '^#' "$L" | grep . | sed 's|^stubs/|../stubs-src/|' | (cd $T/main-src && xargs -r rm -f))
pk=""; S=""
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aars/x/$n; mkdir -p $d; (cd $d && unzip -qo ../../$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aars/x/$n/classes.jar -x "META-INF/MANIFEST.MF" 2>/dev/null || [ $? = 11 ])
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo $OLDPWD/$j -x "META-INF/MANIFEST.MF" 2>/dev/null || [ $? = 11 ]); done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    rm -rf $d/res/*-v3[0-9]*
    find $d/res -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|' -e 's|<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name=\1>\2</item>|' -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
    find $d/res -path "*/layout*" -name "*.xml" -exec sed -i "s|\"@id/|\"@+id/|g" {} +
    S="$S -S $d/res"; p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk="$pk:$p"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${pk#:}" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ixvelio.app.valvotec\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
