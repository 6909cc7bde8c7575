#!/bin/bash
# Compiles every source into target-NAME (beside the main build) and prints each error on one
# line. Kotlin errors come first; Java's appear once Kotlin compiles.
# Usage: bash build/check.sh NAME [FILTER-REGEX]
n=${1:-check}; f=${2:-.}
cd "$(dirname "$0")/.."
mvn -B -o -q compile -Dbuild.dir=target-$n > target-$n.log 2>&1
rc=$?
awk '/^\[ERROR\] \//{if(l)print l; l=$0; next} /^\[ERROR\] +(symbol|location):/{sub(/^\[ERROR\] +/," "); l=l $0; next} {if(l)print l; l=""} END{if(l)print l}' target-$n.log \
  | sed -e "s|^\[ERROR\] $PWD/||" | grep -E "$f" | sort -u
grep -E '^target-.*error:|^.*/res/.*error' target-$n.log | head -20
echo "rc=$rc ($(grep -c '^\[ERROR\] /' target-$n.log) errors in all)"
# With a third argument "java", javac also checks the Java files alone, before Kotlin compiles;
# its errors about classes defined in .kt files are then expected.
if [ "$3" = java ]; then
  mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target-$n/cp.txt > /dev/null 2>&1
  rm -rf target-$n/javaonly; mkdir -p target-$n/javaonly
  javac -d target-$n/javaonly -cp "target-$n/classes:$(cat target-$n/cp.txt)" -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 \
    $(find src/main/java stubs target-$n/generated-sources/r -name '*.java') 2>&1 \
    | awk '/^(src|stubs|target-)/{if(l)print l; l=$0; next} /^ +(symbol|location):/{l=l $0; next} END{if(l)print l}' \
    | grep -E "$f" | sort -u
fi
