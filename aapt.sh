#!/bin/sh
# Unpacks the support library's AARs into target/classes and makes R and target/resources.ap_ with aapt.
# Clears the project's compiled classes first: javac inlines R's ids, so a class left from an earlier build keeps old ones.
set -e
t=target
rm -rf $t/aar $t/r $t/classes/com/gardanex $t/test-classes && mkdir -p $t/aar $t/r $t/classes
res="" packages=""
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    [ -d "$d/res" ] && res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    packages="$packages${packages:+:}$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J $t/r -F $t/resources.ap_
javac -nowarn -source 8 -target 8 -d $t/classes $(find $t/r -name '*.java')
