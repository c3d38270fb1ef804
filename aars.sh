#!/bin/bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths and makes R with
# Debian's aapt from src/main/res and the AARs' resources. Needs aapt, android-framework-res, unzip.
# Its argument: the folder that maven-dependency-plugin copied the AARs into (main/, test/).
set -e
aars=$1
mkdir -p target/tmp target/classes target/test-classes target/generated-sources/r
res=
for kind in main test; do
  for aar in $aars/$kind/*.aar; do
    dir=$aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    out=target/classes; [ $kind = test ] && out=target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $out -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then
      # this aapt wants <item type="id" name=…/> where newer libraries write <id name=…/>
      grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i 's/<id name=/<item type="id" name=/'
      res="$res -S $dir/res"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages androidx.core:androidx.recyclerview:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:com.bumptech.glide
