#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars, puts their classes into target/classes, and has aapt v1 build
# R.java (app + each library package with resources) and target/resources.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$fw" ] || {
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip; }
out=$PWD/target
res=(-S src/main/res)
pkgs=()
for aar in "$out"/aars/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J "$out/generated-sources/r" -F "$out/resources.ap_"
