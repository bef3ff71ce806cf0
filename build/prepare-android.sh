#!/usr/bin/env bash
# Android steps Maven cannot do: put the AARs' classes on the class path (ARouter's rewritten to
# AndroidX names first), link all resources with aapt into one id table that gives an R class for
# the app and for every R package the code or an AAR uses, and tell Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
rm -rf $T/aar-res; mkdir -p $T/aar-res
java build/Jetify.java $T/tools/arouter-compiler.jar $T/tools/arouter-compiler-androidx.jar

res_args=(-S src/main/res -S stubs/res -A src/main/assets)
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$T/aar-res/$name
  out=$T/classes
  case "$name" in androidx.test.*) out=$T/test-classes ;; esac
  mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in com.alibaba.arouter-api*)
      java build/Jetify.java "$dir/classes.jar" "$dir/classes-androidx.jar"; mv "$dir/classes-androidx.jar" "$dir/classes.jar" ;;
    esac
    unzip -qo "$dir/classes.jar" -d $out
  fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ] && [ "$out" = $T/classes ]; then
    rm -rf "$dir/res/navigation"
    # aapt v1 rejects <id name=..>, format= on android: attrs in declare-styleable, forward @id refs
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/\(<attr name="android:[^"]*"\)\s*format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"\s*\(name="android:[^"]*"\)/<attr \1/g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
done
find $T/classes/META-INF $T/test-classes/META-INF -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
# the app's own R packages: every X.R the sources import or name
own=$(grep -rhoE '(import +|[^a-zA-Z0-9_.])[a-z][a-zA-Z0-9_]*(\.[a-zA-Z0-9_]+)*\.R(\.|$|;| )' src/main/java stubs/java \
  | sed -E 's/^(import +|[^a-zA-Z0-9_.])//; s/\.R[.; ]?$//' | grep -v '^android$' | sort -u)
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
all=$(printf '%s\n' "${pkgs[@]}" $own | grep -v "^$manifest_pkg\$" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res_args[@]}" \
  --extra-packages "$all" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$manifest_pkg
P
