#!/bin/bash
# Prepares the build: unpacks the AAR dependencies (classes onto the class path, resources to
# aapt) and makes R
# and the resource APK that Robolectric reads.
set -e
T=${1:-target}; rm -rf $T/aars/x; mkdir -p $T/aars/x $T/classes $T/generated-sources/r
# aapt (API 29) takes a forward reference to an id only as "@+id/": the layouts are copied so.
rm -rf $T/res; cp -r src/main/res $T/res
find $T/res -path "*/layout*" -name "*.xml" -exec sed -i "s|\"@id/|\"@+id/|g" {} +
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
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S $T/res $S \
  --extra-packages "${pk#:}" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, an API 31 attribute dropped above: it
# gets the index of the library's own lStar, which no layout here sets.
grep -rl 'int ColorStateListItem_lStar = ' $T/generated-sources/r | xargs -r sed -i 's|^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);|&\n\1android_lStar = \2;|'
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ixvelio.app.valvotec\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
