#!/bin/bash
# Starts the app under Robolectric from its launcher and walks the steps in FILE (or standard input):
#   tap ID | type ID TEXT | enter ID | pick ID POSITION | back | wait [MS]
# After each step it prints the screen's class and texts and saves a PNG under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
steps=$(mktemp); trap 'rm -f "$steps"' EXIT
if [ $# -gt 0 ]; then cp "$1" "$steps"; elif [ ! -t 0 ]; then cat > "$steps"; fi
rm -rf target/screens
mvn -B -q test -Dtest=Walk -Dsurefire.failIfNoSpecifiedTests=false -Dwalk.steps="$steps" 2>&1 | grep -v -E '^\[(INFO|WARN)|^WARNING|Android SDK .* requires Java' || true
