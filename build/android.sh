#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R and the resource package with Debian's aapt
# (run by Maven in generate-sources; see README).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

# Unpacks one AAR and copies its classes into the given class folder. refresh-layout-kernel is built
# against the old Support Library, so its classes are rewritten to AndroidX names first.
unpack() {
  local aar=$1 classes=$2 dir=$T/aar/$(basename "$1" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [[ $dir == *refresh-layout-kernel* ]]; then
    java -cp "$(cat $T/asm.classpath)" build/Jetify.java "$dir/classes.jar" "$classes"
  elif [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
  return 0
}

resources=() packages=()
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects two forms that newer AARs use.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
      -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' {} +
    resources+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# androidx.core needs android:lStar (API 31), which Debian's framework package (API 29) lacks.
mkdir -p $T/lstar/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $T/lstar/res/values/lstar.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk

args=()
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" "${args[@]}" \
  -I $FRAMEWORK -I $T/lstar.apk -J $T/generated-sources/r -F $T/djh.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" 2>&1 | { grep -v 'ResourceType' || true; }
test -f $T/djh.ap_
