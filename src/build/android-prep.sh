#!/usr/bin/env bash
# Prepares the Android side of the Maven build: jetified AAR classes on the class path, the
# compiled source set (src/main/java less the files listed under src/build/excluded/, plus
# stubs/), R classes and the resource package from aapt, and Robolectric's test config.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/aapt $T/classes $T/src      # kapt must not see old app classes
mkdir -p $T/aar-x $T/classes $T/generated-sources/aapt $T/test-classes/com/android/tools $T/src
java -cp "$1" src/build/Jetify.java $T/aar $T/aar-x
res=(); pkgs=()
for aar in $T/aar-x/*.aar; do
  d=${aar%.aar}; unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x META-INF/MANIFEST.MF 2>/dev/null || true
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 rejects one library string with two non-positional substitutions; it is only text.
sed -i 's/<string name="instabug_str_bugreport_file_size_limit_warning_message">/<string name="instabug_str_bugreport_file_size_limit_warning_message" formatted="false">/' \
  $T/aar-x/*/res/values*/values*.xml
# aapt v1 wants forward id references declared with @+id, which aapt2 did not need.
find $T/aar-x -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# The compiled sources: every file under src/main/java that no exclusion list names, and stubs/.
{ cat src/build/excluded/*.txt 2>/dev/null || true; } | sed 's#^src/main/java/##' | sort -u > $T/excluded.txt
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) \
  | comm -23 - $T/excluded.txt | tar -C src/main/java -cf - -T - | tar -C $T/src -xf -
(cd stubs && find . -type f \( -name '*.kt' -o -name '*.java' \)) | tar -C stubs -cf - -T - | tar -C $T/src -xf -
# R classes the AAR code refers to, kept to AAR packages (never android.R), and the app's own packages.
used=$(grep -rhaoE '[A-Za-z0-9_/]+/R\$' $T/classes --include='*.class' | sed 's#/R\$##; s#/#.#g' | sort -u)
extra=$( { printf '%s\n' "${pkgs[@]}" | sort -u | { grep -Fxf <(echo "$used") || true; }; cat src/build/r-packages.txt; } | sort -u | paste -sd: -)
python3 src/build/merge-manifests.py src/main/AndroidManifest.xml $T/AndroidManifest.xml $T/aar-x/*/
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.accenture.myrenault
P
