#!/bin/bash
# usage: tools/res.sh <basedir> <link target: framework-res.apk> <app packages that read R (colon-separated)> <build dir>
# One aapt run over the app's res and every AAR's res (linked against Debian's framework-res.apk, API 29) writes
# target/resources.ap_ and R.txt; tools/rgen.py then writes each AAR package's R from its own R.txt and the full R
# into each app package.
set -e
B=$1; FW=$2; EXTRA=$3; T=${4:-$B/target}; GEN="$T/generated-sources/aapt"
"$B/tools/aars.sh" "$T"
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([^:]*\):.*/\1/p' | sort -u > "$T/link-attrs.txt"
python3 "$B/tools/fixres.py" --android-attrs="$T/link-attrs.txt" $(cat "$T/aar-resdirs.txt")
S_ARGS=(-S "$B/src/main/res"); while read -r r; do S_ARGS+=(-S "$r"); done < "$T/aar-resdirs.txt"
rm -rf "$GEN" "$T/rtxt"; mkdir -p "$GEN" "$T/rtxt"    # aapt -J does not create its folder
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -I "$FW" \
  --output-text-symbols "$T/rtxt" -J "$GEN" -F "$T/resources.ap_"
python3 "$B/tools/rgen.py" "$T/rtxt/R.txt" "$GEN" "$T/aar-x" ${EXTRA//:/ }
python3 "$B/tools/sources.py" "$B" "$T"
