#!/usr/bin/env bash
# Starts the app under Robolectric from the manifest's MAIN/LAUNCHER activity and prints what the
# screen shows (visible texts, one per line). Builds first, like `mvn test`.
#   start.sh [--plan DIR] [--actions "click:TEXT;type:IDNAME=TEXT;back;menu:IDNAME;wait"]
#   --plan DIR      copy the files of DIR (the plan's CSV files) into the app's filesDir first
#   --actions LIST  ';'-separated, run in order: click:TEXT (view with that text or id name),
#                   type:IDNAME=TEXT, back, menu:IDNAME (options menu item), wait[:SECONDS] (default 3)
set -uo pipefail
cd "$(dirname "$0")"
plan="" actions=""
while [ $# -gt 0 ]; do
  case "$1" in
    --plan) plan="$(cd "$2" && pwd)" || exit 2; shift 2 ;;
    --actions) actions="$2"; shift 2 ;;
    -h|--help) sed -n '2,8p' "$0"; exit 0 ;;
    *) echo "unknown option: $1 (see --help)" >&2; exit 2 ;;
  esac
done
mkdir -p target
out="$PWD/target/screen.txt" log="$PWD/target/start.log"
rm -f "$out"
run() {
  mvn -B -ntp "$@" test -Dtest=ScreenPrinter -Dsurefire.failIfNoSpecifiedTests=false \
    -Dplan="$plan" -Dactions="$actions" -Dscreen.out="$out" >"$log" 2>&1
}
# offline first (fast); online again when something is not in the local Maven repository yet
run -o; status=$?
if [ $status -ne 0 ] && [ ! -s "$out" ] && grep -q 'offline mode' "$log"; then run; status=$?; fi
[ -f "$out" ] && cat "$out"
if [ $status -ne 0 ]; then
  echo "start failed; see $log and target/surefire-reports/" >&2
  grep -E '^\[ERROR\]' "$log" | grep -vE '^\[ERROR\] *$|Re-run Maven|For more information|Help 1|See (dump|/)|-> \[Help' | head -40 >&2
fi
exit $status
