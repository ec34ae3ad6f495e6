#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path (target/classes),
# runs Debian's aapt over the app's and the libraries' res to make R and target/resources.ap_, and hands
# that APK to Robolectric. Re-runs aapt only when its inputs change.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; U=$T/aar; mkdir -p $U $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$U/$n
  [ -f $d/.done ] && continue
  rm -rf $d; mkdir -p $d; unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d $d/res ]; then   # aapt v1 can't read some things that newer tools write: mend the unpacked copy
    rm -rf $d/res/values-v3[0-9]* 
    find $d/res -name '*.xml' -path '*values*' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g; s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
    find $d/res -name '*.xml' -path '*layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  touch $d/.done
done
rm -rf $T/classes/META-INF
RES="-S src/main/res"; PKGS=""
for d in $U/*/; do
  [ -d $d/res ] && RES="$RES -S ${d}res"
  p=$(perl -ne 'print $1 if /package="([^"]+)"/' $d/AndroidManifest.xml); [ -n "$p" ] && PKGS="$PKGS $p"
done
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
SUM=$( (echo "$RES $PKGS"; ls $T/aars; find src/main/res src/main/assets src/main/AndroidManifest.xml -type f 2>/dev/null | sort | xargs cat; true) | md5sum | cut -d" " -f1)
if [ "$(cat $T/aapt.sum 2>/dev/null)" != "$SUM" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES $ASSETS -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_
  # Each library's R: its inner classes extend the app's, whose fields hold every id of the merged resources.
  APP_R=$T/generated-sources/r/com/ralnerel/doudeduo/R.java
  perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' $APP_R
  TYPES=$(perl -ne 'print "$1 " if /public static class (\w+) \{/' $APP_R)
  for p in $PKGS; do
    [ "$p" = com.ralnerel.doudeduo ] && continue
    f=$T/generated-sources/r/${p//.//}/R.java; mkdir -p "$(dirname $f)"
    { echo "package $p;"; echo "public final class R {"
      for t in $TYPES; do echo "  public static final class $t extends com.ralnerel.doudeduo.R.$t {}"; done
      echo "}"; } > $f
  done
  echo "$SUM" > $T/aapt.sum
fi
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
