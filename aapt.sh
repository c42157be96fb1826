#!/bin/sh
# Run by Maven in generate-sources. Unpacks the AARs that it copied into target/aar: their classes
# go into target/classes, their res/ to aapt, which makes R for the app and for each library that
# reads its own R, and target/app.ap_, the resources that Robolectric loads.
set -e
T=target; G=$T/gen
rm -rf $G; mkdir -p $G $T/classes
S=""; P=""
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages ${P#:} -F $T/app.ap_
javac -nowarn -d $T/classes $(find $G -name R.java)
