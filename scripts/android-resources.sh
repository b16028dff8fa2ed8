#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles
# src/main/res with every AAR's res through Debian's aapt into the resource apk Robolectric loads,
# and writes the R classes (the app's, with the ids pinned in res/values/public.xml, and each
# library's, sharing the app's table).
# Usage: android-resources.sh <target dir> <android-all jar>
set -euo pipefail
target=$1
android_all=$2
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
mkdir -p "$work/res" "$work/classes" "$target/test-aar-classes/com/android/tools"

# 1. AAR classes: main AARs into target/classes, test-only AARs beside the test classes.
unpack() { # <aar> <classes dir>
  local aar=$1 out=$2 dir=$work/aar/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" && touch "$dir/.done"
  fi
  if [ ! -f "$out/.$(basename "$aar")" ] || [ "$dir/.done" -nt "$out/.$(basename "$aar")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    touch "$out/.$(basename "$aar")"
  fi
}
# (target/classes starts from the AAR classes alone each build, so no class of an excluded source stays.)
for aar in "$target"/aar/*.aar; do unpack "$aar" "$work/classes"; done
rm -rf "$target/classes" && mkdir -p "$target/classes" && cp -r "$work/classes/." "$target/classes/"
for aar in "$target"/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-aar-classes"; done

# 2. Library res in the syntax aapt v1 reads (newer AndroidX res is written for aapt2).
libres=()
for aar in "$target"/aar/*.aar; do
  dir=$work/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] || continue
  out=$work/res/$(basename "$aar" .aar)
  if [ ! -d "$out" ] || [ "$dir/.done" -nt "$out" ]; then
    rm -rf "$out" && cp -r "$dir/res" "$out"
    rm -rf "$out"/*-v31 "$out"/*-v33 "$out"/*-v34
    find "$out" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
      s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
      s{"\@id/}{"\@+id/}g if $ARGV =~ m{/layout[^/]*/};
    '
    # Macros (aapt2 only): inline each @macro/x with its value, then drop the definitions.
    perl -0 -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>;
        while ($t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $m{$1} = $2 } }
      exit 0 unless %m;
      for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{$m{$1}}g } }
      for my $f (@files) { open my $h, "<", $f; local $/; my $t = <$h>; my $o = $t;
        $t =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
        $t =~ s{\@macro/([\w.]+)}{$m{$1}}g;
        if ($t ne $o) { open my $w, ">", $f; print $w $t } }
    ' $(find "$out" -name '*.xml')
    touch "$out"
  fi
  libres+=(-S "$out")
done

# 3. Framework attributes newer than Debian's framework-res (API 29): a small package "android"
#    that declares each at its real id from android-all, passed as a second -I.
stub=$work/framework-stub.apk
if [ ! -f "$stub" ]; then
  sdir=$work/framework-stub && rm -rf "$sdir" && mkdir -p "$sdir/res/values"
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x\([0-9a-f]*\) android:\(attr\|color\)\/\([A-Za-z0-9_]*\).*/\2 \3/p' | sort -u > "$sdir/have.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    for t in attr color; do
      javap -cp "$android_all" -constants "android.R\$$t" | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/\1 \2/p' |
      while read -r name id; do
        grep -qx "$t $name" "$sdir/have.txt" && continue
        hex=$(printf '0x%08x' "$id")
        if [ $t = attr ]; then echo "<attr name=\"$name\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>"; else echo "<color name=\"$name\">#000000</color>"; fi
        echo "<public type=\"$t\" name=\"$name\" id=\"$hex\"/>"
      done
    done
    echo '</resources>'
  } > "$sdir/res/values/values.xml"
  cat > "$sdir/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  aapt package -f -x -M "$sdir/AndroidManifest.xml" -S "$sdir/res" -F "$stub"
fi

# 4. One aapt run: the app's res first, then the libraries'.
gen=$target/generated-r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -I "$framework" -I "$stub" "${assets[@]}" \
  --custom-package com.prirarex.rainbowstone -J "$gen" -F "$target/resources.ap_"
r=$gen/com/prirarex/rainbowstone/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$r"

# 5. Each library's R: its package's nested classes extend the app's (one table for all).
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$r")
for dir in "$work"/aar/*/ "$PWD"/stubs/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.prirarex.rainbowstone ] || continue
  [ -s "$dir/R.txt" ] || [ -d "$dir/res" ] || [[ $dir == "$PWD"/stubs/* ]] || continue
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {";
    for t in $types; do echo "  public static final class $t extends com.prirarex.rainbowstone.R.$t {}"; done
    echo "}"; } > "$out"
done

echo "android_resource_apk=$target/resources.ap_" > "$target/test-aar-classes/com/android/tools/test_config.properties"
