#!/usr/bin/env bash
# Compiles ALL of src/main/java (pieces such as X.2.java left out), stubs/ and the R sources at once,
# to see every error, whatever pom.xml's explicit source list holds. Output goes to
# target/compile-all/ only (kotlinc.txt, javac.txt); the normal build is not touched.
# Java files that use Kotlin classes also fail when kotlinc failed: read kotlinc.txt first.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp -Pall process-sources >/dev/null 2>&1 || { echo "mvn -Pall process-sources failed; run it by hand to see why" >&2; exit 1; }
o=target/compile-all
for f in kotlinc javac; do
  echo "$f: $(grep -cE '(^|: )error:' $o/$f.txt) errors, in $(grep -oE '^[^ ]+\.(java|kt):[0-9]+(:[0-9]+)?: error' $o/$f.txt | cut -d: -f1 | sort -u | wc -l) files ($o/$f.txt)"
done
echo "files with the most errors:"
cat $o/kotlinc.txt $o/javac.txt | grep -oE '^[^ ]+\.(java|kt):[0-9]+(:[0-9]+)?: error' | cut -d: -f1 | sed "s|^$PWD/||" | sort | uniq -c | sort -rn | head -${TOP:-15}
