#!/usr/bin/env bash
# Run by Maven (antrun, phase initialize): links every source that tools/sources/*.txt lists
# (a folder or a file under src/main/java, one a line, '#' starts a comment; a line starting
# with '-' leaves that folder or file out again) into target/src-in, the build's source folder.
set -euo pipefail
BASE=$1; TARGET=$2; SRC=$BASE/src/main/java; OUT=$TARGET/src-in
rm -rf "$OUT"; mkdir -p "$OUT"
sed 's/#.*//; s/[[:space:]]*$//' "$BASE"/tools/sources/*.txt | sed '/^$/d' > "$TARGET/sources.lst"
files() { find "$SRC/$1" -maxdepth "$2" -type f \( -name '*.kt' -o -name '*.java' \) | sed "s|^$SRC/||"; }
{ { grep -v '^-' "$TARGET/sources.lst" || true; } | while read -r p; do
    case "$p" in */) files "${p%/}" 1 ;; *) files "$p" 99 ;; esac; done | sort -u
} > "$TARGET/sources.in"
{ { grep '^-' "$TARGET/sources.lst" || true; } | sed 's/^-//' | while read -r p; do files "$p" 99; done | sort -u
} > "$TARGET/sources.out"
comm -23 "$TARGET/sources.in" "$TARGET/sources.out" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build"
