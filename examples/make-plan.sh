#!/usr/bin/env bash
# Writes an example plan (weekplanner.csv, snacks.csv) into DIR (default: examples/plan) for the
# current and the next week, for `./start.sh --plan DIR`, and the app's preferences file
# (shared_prefs/) of a user who has seen the introduction, so that the planner opens at once.
# A week is stored under the epoch day of its Monday; under Robolectric (locale en-US) the week
# starts on Sunday, so column 0 is Sunday.
# This week: Monday breakfast and dinner, a snack after Monday's lunch, Wednesday lunch.
# Next week: Tuesday dinner.
set -eu
dir=${1:-"$(dirname "$0")/plan"}
mkdir -p "$dir"
today=$(( $(date -u -d "$(date +%F)" +%s) / 86400 ))   # epoch day of today's local date
monday=$(( today - $(date +%u) % 7 + 1 ))               # Monday of the week that began last Sunday
# row WEEK [SLOT=MEAL]...: 21 meal cells (SLOT = column * 3 + 0 breakfast/1 lunch/2 dinner), 21 detail cells
row() { local -a c=(); local a; for a in "${@:2}"; do c[${a%%=*}]=${a#*=}; done
  local line=$1 i; for i in $(seq 0 41); do line+=";${c[$i]:-}"; done; echo "$line"; }
{ row "$monday" 3=Porridge 5="Spaghetti bolognese" 10="Tomato soup"
  row $((monday + 7)) 8=Pancakes; } > "$dir/weekplanner.csv"
# snacks: WEEK;DAY.SLOT.INDEX;NAME (DAY = column + 1; SLOT -1 before breakfast .. 2 after dinner)
echo "$monday;2.1.0;Apple" > "$dir/snacks.csv"
mkdir -p "$dir/shared_prefs"
cat > "$dir/shared_prefs/com.pellato.weeklymealplanner.sharedprefs.xml" <<'XML'
<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
<map>
    <int name="onboarding_version" value="3" />
</map>
XML
echo "wrote $dir: weekplanner.csv, snacks.csv (weeks $monday and $((monday + 7))), shared_prefs/"
