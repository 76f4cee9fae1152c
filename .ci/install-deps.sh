#!/usr/bin/env bash
# Installs the Debian packages the Maven build needs (Debian ships aapt for amd64 and arm64):
#   aapt                  - generates R.java and the binary resources apk
#   android-framework-res - framework-res.apk, aapt's -I
#   unzip                 - unpacks the AARs
set -euo pipefail
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq --no-install-recommends "${need[@]}" >/dev/null
fi
