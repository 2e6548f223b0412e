#!/bin/bash
# Unpacks each AAR that maven-dependency-plugin copied to $1/aars: its classes (and libs/*.jar) into $1/classes,
# the rest (res, R.txt, AndroidManifest.xml, assets) into $1/aar/<name>.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ -f "$dir/AndroidManifest.xml" ]; then continue; fi
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -x AndroidManifest.xml -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # an empty jar (some AARs ship one) makes unzip warn with status 1
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" || [ $? = 1 ]; fi
  done
  rm -f "$dir"/classes.jar
  unzip -q -o "$aar" AndroidManifest.xml -d "$dir"
done
