#!/bin/sh
# Run by Maven (antrun, generate-sources) with the path of every resolved dependency: puts the
# classes of each AAR in target/classes, links the app's resources and the AARs' with aapt into
# R.java and target/resources.ap_ (the apk Robolectric reads).
set -e
t=target
mkdir -p $t/classes $t/aar $t/generated-sources/r
res="" packages=""
for f in "$@"; do
  case "$f" in
    *.aar)
      d=$t/aar/$(basename "$f" .aar)
      rm -rf "$d"
      unzip -qo "$f" -d "$d"
      if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $t/classes; fi
      if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")";;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${packages#:}" -J $t/generated-sources/r -F $t/resources.ap_
