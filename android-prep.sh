#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase initialize) right after maven-dependency-plugin
# (copy-dependencies, includeTypes=aar) has copied every AAR dependency into target/aar/.
#  1. unzips each AAR and merges every AAR's classes.jar (+ libs/*.jar) into target/classes  -> on compile + test class path
#  2. aapt1: the app's R.java, a stub R for every AAR package, and the binary resource APK for Robolectric
#  3. compiles the R classes into target/classes
#  4. writes com/android/tools/test_config.properties (Robolectric "build system API") into target/test-classes
set -euo pipefail
shopt -s nullglob
BASE=$(cd "$(dirname "$0")" && pwd)
T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
  else
    echo "aapt or $FRAMEWORK missing: run  apt-get install -y aapt android-framework-res" >&2
    exit 1
  fi
fi

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"

# The sources that the build compiles: src/main/java and stubs/, less the pom's exclude list (maven-compiler-plugin
# <excludes>, one <exclude> a line). kotlinc has no exclude option, so both compilers read this linked tree.
SRC=$T/src-built
rm -rf "$SRC"; mkdir -p "$SRC"
mapfile -t excludes < <(sed -n 's#^ *<exclude>\(.*\)</exclude>.*#\1#p' "$BASE/pom.xml")
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] || continue
  while IFS= read -r f; do
    rel=${f#"$root"/}
    skip=
    for pat in "${excludes[@]}"; do
      # shellcheck disable=SC2053
      if [[ $rel == ${pat//\*\*/*} ]]; then skip=1; break; fi
    done
    [ -n "$skip" ] && continue
    mkdir -p "$SRC/$(basename "$root")/$(dirname "$rel")"
    ln -s "$f" "$SRC/$(basename "$root")/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \))
done
rm -rf "$T/r-src" "$T/aar-x"; mkdir -p "$T/r-src" "$T/aar-x"

aars=("$T"/aar/*.aar)
if [ ${#aars[@]} -eq 0 ]; then echo "no AARs in $T/aar: run through mvn (copy-dependencies)" >&2; exit 1; fi
res_args=(-S "$BASE/src/main/res")
pkgs=()
for aar in "${aars[@]}"; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax in AAR resources -> aapt1 syntax: <id name=x/>; format= on android: attrs;
    # forward references @id/x (aapt2 allows them, aapt1 does not) -> @+id/x
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done

# One real R (the app's); every AAR package gets a tiny R whose nested classes extend the app's:
# library bytecode does getstatic <lib>/R$attr.x, and the JVM resolves static fields through superclasses.
# (aapt --extra-packages would write a full 2.3 MB copy of R.java per package: 46 copies, ~12 s more.)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n 1)
asset_args=()
if [ -d "$BASE/src/main/assets" ]; then asset_args=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$T/r-src" -F "$T/resources.ap_"
app_r=$T/r-src/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$T/r-src/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$T/r-src/${pkg//.//}/R.java"
done

find "$T/r-src" -name R.java > "$T/r-src/files.txt"
javac -nowarn -encoding UTF-8 --release 17 -cp "$T/classes" -d "$T/classes" @"$T/r-src/files.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
rm -f "$T"/aar/*.aar  # copy-dependencies copies them again next build: no stale versions
echo "android-prep: $(wc -l < "$T/r-src/files.txt") R classes, resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
