#!/usr/bin/env bash
# Copies src/main/java to target/src/main/java, leaving out the files that do not compile yet.
# build/excluded.txt lists them, one path (relative to src/main/java) or glob a line; a line that
# matches nothing fails the build, so the list stays honest.
set -euo pipefail
cd "$(dirname "$0")/.."
src=src/main/java dst=target/src/main/java list=build/excluded.txt
# every build compiles from scratch: no class of a file now left out may linger on the class path
rm -rf "$dst" target/classes target/test-classes target/kotlin-classes target/kapt-classes \
  target/kaptStubs target/generated-sources/kapt target/generated-sources/kaptKotlin
mkdir -p "$dst"
cp -r "$src/." "$dst/"
[ -f "$list" ] || exit 0
bad=0
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -n "$line" ] || continue
  shopt -s nullglob globstar
  matches=( "$dst"/$line )
  shopt -u nullglob globstar
  if [ ${#matches[@]} -eq 0 ]; then echo "excluded.txt: '$line' matches nothing" >&2; bad=1; continue; fi
  rm -rf "${matches[@]}"
done < "$list"
exit $bad
