#!/bin/sh
# usage: unpack-aars.sh AAR_DIR CLASSES_DIR [AAR_DIR CLASSES_DIR ...]
# Each AAR_DIR/NAME.aar is unzipped to AAR_DIR/NAME/ and its classes.jar into CLASSES_DIR.
set -e
while [ $# -ge 2 ]; do
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}"
    unzip -qq -o "$aar" -d "${aar%.aar}"
    unzip -qq -o "${aar%.aar}/classes.jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  shift 2
done
