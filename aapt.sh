# Compiles src/main/res with Debian's aapt into R.java and a resource APK, and unpacks the AARs' classes.
set -e
t=${1:-$PWD/target}; mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools $t/classes
for a in $t/aars/*.aar; do d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d; [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'; done
S=""; for r in $t/aars/*/res; do S="$S -S $r"; done
pk=$(for m in $t/aars/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m; done | sort -u | tr '\n' ':')
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ \
  --extra-packages ${pk}com.mirito.common:com.mirito.enter:com.mirito.discovery:com.mirito.mine
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mirito.vehicle
P
