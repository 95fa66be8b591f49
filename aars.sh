#!/bin/sh
# Fetches the androidx libraries below, unzips their classes into target/classes (test ones into
# target/test-classes), and makes the R classes and the resource APK that Robolectric reads with aapt.
set -e
cd "$(dirname "$0")"
T=$PWD/target
[ -f $T/app.apk ] && exit 0
# scope type group version artifacts
L="compile aar androidx.activity 1.9.3 activity activity-compose
compile aar androidx.arch.core 2.2.0 core-runtime
compile jar androidx.arch.core 2.2.0 core-common
compile aar androidx.compose.animation 1.7.6 animation-android animation-core-android
compile aar androidx.compose.foundation 1.7.6 foundation-android foundation-layout-android
compile aar androidx.compose.material 1.7.6 material-android material-ripple-android
compile aar androidx.compose.runtime 1.7.6 runtime-android runtime-saveable-android
compile aar androidx.compose.ui 1.7.6 ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-util-android ui-tooling-preview-android
compile aar androidx.core 1.13.1 core core-ktx
compile aar androidx.customview 1.0.0 customview-poolingcontainer
compile aar androidx.emoji2 1.3.0 emoji2
compile aar androidx.lifecycle 2.8.7 lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-viewmodel-android lifecycle-viewmodel-compose-android lifecycle-viewmodel-savedstate
compile jar androidx.lifecycle 2.8.7 lifecycle-common-jvm
compile aar androidx.savedstate 1.2.1 savedstate
compile aar androidx.tracing 1.1.0 tracing
compile jar androidx.collection 1.4.4 collection-jvm
compile jar org.jetbrains.kotlinx 1.8.1 kotlinx-coroutines-core-jvm kotlinx-coroutines-android
test aar androidx.compose.ui 1.7.6 ui-test-android ui-test-junit4-android
test aar androidx.test 1.7.0 core
test aar androidx.test 1.8.0 monitor
test aar androidx.test.espresso 3.7.0 espresso-core espresso-idling-resource
test aar androidx.test.ext 1.3.0 junit
test jar org.hamcrest 1.3 hamcrest-library
test jar org.jetbrains.kotlinx 1.8.1 kotlinx-coroutines-test-jvm"
mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  echo "$L" | while read s t g v a; do for a in $a; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><scope>$s</scope>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done; done
  echo '</dependencies></project>'
} > $T/aars.xml
mvn -B -q -f $T/aars.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies \
  -Dmdep.useSubDirectoryPerScope -DoutputDirectory=$T/aar
S= P=
for s in compile test; do
  d=$T/classes; [ $s = test ] && d=$T/test-classes
  for f in $T/aar/$s/*.jar; do unzip -qo $f -d $d; done
  for f in $T/aar/$s/*.aar; do
    x=${f%.aar}; unzip -qo $f -d $x; unzip -qo $x/classes.jar -d $d
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
    if [ -d $x/res ]; then
      # Debian's aapt knows neither android:lStar (API 31) nor aapt2's <id name=""/>
      find $x/res -path '*/values*/*.xml' -exec sed -i -e '/android:lStar/d' \
        -e 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' {} +
      S="$S -S $x/res"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  $S --extra-packages ${P#:} -J $T/gen -F $T/app.apk.tmp
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $T/app.apk \
  > $T/test-classes/com/android/tools/test_config.properties
mv $T/app.apk.tmp $T/app.apk
