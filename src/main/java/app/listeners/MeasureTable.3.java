package app.listeners;

import android.content.Context;
import java.util.TreeMap;

/**
 * One instance owns one name-to-serving-size table. Until populateServingSizes has run, firstMap
 * is null, so a lookup through it throws a NullPointerException instead of returning nothing.
 */
public final class MeasureTable {
    public static boolean initialized;
    /**
     * Raw TreeMap, so keys and values are typed as Object and readers must cast. Every key put
     * here is a resource string. Every value is a String holding a number, a space and a unit of
     * "ml" or "g", such as "240 ml" or "28.35 g". Each populate call installs a new map rather
     * than clearing this one, so a reference taken earlier keeps the older contents.
     */
    public TreeMap firstMap;

    // Builds a case-insensitive table from localized names to their serving sizes; later entries replace earlier ones.
    public final synchronized void populateServingSizes(Context context) {
        // With the case-insensitive comparator, "X" and "x" reach the same entry. Two resource
        // strings that differ only in letter case share one slot, and the later put wins. A null
        // key would throw NullPointerException from the comparator, but getString returns a
        // non-null string for an existing id. Lookups take O(log n) comparisons. Iteration runs in
        // case-insensitive alphabetical order, not in the order of the puts below. Because the
        // method is synchronized, two calls on one instance run one after the other, and the map
        // from the call that finishes last stays in firstMap.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // The field points at the new map before any entry is added, so until the method returns
        // it holds a partly filled table. If a getString call below throws, the field keeps
        // whatever entries were put up to that point.
        this.firstMap = treeMap;
        // Keys come from context.getString, so they are in the language of the context's current
        // configuration. A table built under one locale will not match names shown under another;
        // it has to be rebuilt to follow a locale change. An id with no resource makes getString
        // throw Resources.NotFoundException. Many ids are put more than once below, and
        // TreeMap.put keeps only the last value. To change a size, change the last put for that
        // id; editing an earlier put has no effect when a later one exists.
        treeMap.put(context.getString(2131820575), "240 ml");
        this.firstMap.put(context.getString(2131820619), "240 ml");
        this.firstMap.put(context.getString(2131820649), "240 ml");
        this.firstMap.put(context.getString(2131820664), "240 ml");
        this.firstMap.put(context.getString(2131820726), "240 ml");
        this.firstMap.put(context.getString(2131820818), "240 ml");
        this.firstMap.put(context.getString(2131820849), "240 ml");
        this.firstMap.put(context.getString(2131821008), "200 ml");
        this.firstMap.put(context.getString(2131821022), "240 ml");
        this.firstMap.put(context.getString(2131821056), "240 ml");
        this.firstMap.put(context.getString(2131821085), "240 ml");
        this.firstMap.put(context.getString(2131821183), "240 ml");
        // 2131821201 is put twice more later, each time with the same "240 ml". The repeats leave
        // the entry unchanged, so removing one of the three puts does not alter lookups.
        this.firstMap.put(context.getString(2131821201), "240 ml");
        this.firstMap.put(context.getString(2131821203), "240 ml");
        this.firstMap.put(context.getString(2131821266), "240 ml");
        this.firstMap.put(context.getString(2131821317), "240 ml");
        this.firstMap.put(context.getString(2131821318), "240 ml");
        this.firstMap.put(context.getString(2131821319), "240 ml");
        this.firstMap.put(context.getString(2131821358), "240 ml");
        this.firstMap.put(context.getString(2131821366), "240 ml");
        this.firstMap.put(context.getString(2131821491), "355 ml");
        this.firstMap.put(context.getString(2131821640), "240 ml");
        this.firstMap.put(context.getString(2131821808), "240 ml");
        this.firstMap.put(context.getString(2131821813), "240 ml");
        this.firstMap.put(context.getString(2131822753), "240 ml");
        // This "240 ml" for 2131822756 does not survive. A later put of the same id stores "355
        // ml", which is what lookups return.
        this.firstMap.put(context.getString(2131822756), "240 ml");
        this.firstMap.put(context.getString(2131822768), "240 ml");
        this.firstMap.put(context.getString(2131822769), "240 ml");
        this.firstMap.put(context.getString(2131822858), "240 ml");
        // 2131823115 is put again later with the same "240 ml", so this value stands either way.
        this.firstMap.put(context.getString(2131823115), "240 ml");
        this.firstMap.put(context.getString(2131823215), "240 ml");
        this.firstMap.put(context.getString(2131823242), "240 ml");
        this.firstMap.put(context.getString(2131823251), "240 ml");
        this.firstMap.put(context.getString(2131823263), "240 ml");
        this.firstMap.put(context.getString(2131823264), "240 ml");
        this.firstMap.put(context.getString(2131823277), "240 ml");
        this.firstMap.put(context.getString(2131823278), "240 ml");
        this.firstMap.put(context.getString(2131823334), "240 ml");
        this.firstMap.put(context.getString(2131823335), "240 ml");
        this.firstMap.put(context.getString(2131823356), "240 ml");
        this.firstMap.put(context.getString(2131823363), "240 ml");
        this.firstMap.put(context.getString(2131824265), "240 ml");
        this.firstMap.put(context.getString(2131824567), "240 ml");
        this.firstMap.put(context.getString(2131824640), "240 ml");
        this.firstMap.put(context.getString(2131824730), "240 ml");
        this.firstMap.put(context.getString(2131824798), "240 ml");
        this.firstMap.put(context.getString(2131820573), "44 ml");
        this.firstMap.put(context.getString(2131820593), "44 ml");
        this.firstMap.put(context.getString(2131820625), "25 ml");
        this.firstMap.put(context.getString(2131820655), "44 ml");
        this.firstMap.put(context.getString(2131820678), "100 ml");
        this.firstMap.put(context.getString(2131820710), "44 ml");
        this.firstMap.put(context.getString(2131820711), "44 ml");
        // This "355 ml" for 2131820784 is replaced by a later put of "354 ml". After the method
        // returns, the entry reads "354 ml".
        this.firstMap.put(context.getString(2131820784), "355 ml");
        this.firstMap.put(context.getString(2131820825), "30 ml");
        this.firstMap.put(context.getString(2131820848), "44 ml");
        this.firstMap.put(context.getString(2131820852), "44 ml");
        this.firstMap.put(context.getString(2131820956), "44 ml");
        this.firstMap.put(context.getString(2131821055), "150 ml");
        // 2131821057 ends up as "118 ml", not "100 ml", because a later put of the same id
        // overwrites this one.
        this.firstMap.put(context.getString(2131821057), "100 ml");
        this.firstMap.put(context.getString(2131821176), "150 ml");
        this.firstMap.put(context.getString(2131821210), "44 ml");
        this.firstMap.put(context.getString(2131821211), "44 ml");
        this.firstMap.put(context.getString(2131821447), "44 ml");
        this.firstMap.put(context.getString(2131821611), "44 ml");
        this.firstMap.put(context.getString(2131821770), "25 ml");
        this.firstMap.put(context.getString(2131821779), "44 ml");
        this.firstMap.put(context.getString(2131821804), "44 ml");
        this.firstMap.put(context.getString(2131822655), "44 ml");
        this.firstMap.put(context.getString(2131822664), "44 ml");
        this.firstMap.put(context.getString(2131822666), "25 ml");
        this.firstMap.put(context.getString(2131822678), "44 ml");
        this.firstMap.put(context.getString(2131822701), "25 ml");
        this.firstMap.put(context.getString(2131822776), "25 ml");
        this.firstMap.put(context.getString(2131822777), "25 ml");
        this.firstMap.put(context.getString(2131822955), "30 ml");
        // This "100 ml" is overwritten later; 2131823450 finally maps to "118 ml".
        this.firstMap.put(context.getString(2131823450), "100 ml");
        this.firstMap.put(context.getString(2131823467), "237 ml");
        // 2131824140 is put again later as "118 ml", which replaces this "150 ml".
        this.firstMap.put(context.getString(2131824140), "150 ml");
        // 2131824213 likewise ends at "118 ml"; this "150 ml" is replaced.
        this.firstMap.put(context.getString(2131824213), "150 ml");
        // 2131824226 is put twice: "44 ml" here, then "40 ml" further down. Lookups return "40
        // ml".
        this.firstMap.put(context.getString(2131824226), "44 ml");
        this.firstMap.put(context.getString(2131824254), "25 ml");
        // This "250 ml" for 2131824260 is replaced by a later "118 ml".
        this.firstMap.put(context.getString(2131824260), "250 ml");
        this.firstMap.put(context.getString(2131824285), "44 ml");
        // This "44 ml" for 2131824328 is replaced by a later "118 ml".
        this.firstMap.put(context.getString(2131824328), "44 ml");
        this.firstMap.put(context.getString(2131824380), "25 ml");
        this.firstMap.put(context.getString(2131824422), "44 ml");
        this.firstMap.put(context.getString(2131824576), "25 ml");
        this.firstMap.put(context.getString(2131824661), "150 ml");
        // 2131824744 goes from "44 ml" here to "30 ml" in a later put, and "30 ml" is what stays.
        this.firstMap.put(context.getString(2131824744), "44 ml");
        this.firstMap.put(context.getString(2131824752), "25 ml");
        this.firstMap.put(context.getString(2131824793), "44 ml");
        // 2131824802 is later put as "118 ml", replacing this "150 ml".
        this.firstMap.put(context.getString(2131824802), "150 ml");
        // 2131824819 is later put as "118 ml", replacing this "150 ml".
        this.firstMap.put(context.getString(2131824819), "150 ml");
        // Values switch from millilitres to grams around here, but units stay mixed throughout
        // (the next entry is "55 ml"). Read the unit from each value's text rather than inferring
        // it from where the put sits.
        this.firstMap.put(context.getString(2131820599), "5 g");
        this.firstMap.put(context.getString(2131820600), "55 ml");
        this.firstMap.put(context.getString(2131820606), "120 ml");
        // 2131820614 is put again later as "10 ml", so this "8 ml" does not survive.
        this.firstMap.put(context.getString(2131820614), "8 ml");
        // 2131820618 changes from "92 g" here to "95 g" in a later put, and "95 g" is kept.
        this.firstMap.put(context.getString(2131820618), "92 g");
        this.firstMap.put(context.getString(2131820651), "60 g");
        // Decimal values use a dot, as in "4.6 g" or "28.35 g". The values are fixed text and do
        // not follow the number format of the context's locale.
        this.firstMap.put(context.getString(2131820719), "4.6 g");
        this.firstMap.put(context.getString(2131820720), "4.6 g");
        this.firstMap.put(context.getString(2131820856), "137 g");
        this.firstMap.put(context.getString(2131820873), "28.4 g");
        this.firstMap.put(context.getString(2131820881), "220 g");
        // This "245 ml" for 2131820919 is replaced later by "254 ml".
        this.firstMap.put(context.getString(2131820919), "245 ml");
        this.firstMap.put(context.getString(2131820924), "170 g");
        this.firstMap.put(context.getString(2131820932), "137 g");
        this.firstMap.put(context.getString(2131820959), "6 g");
        this.firstMap.put(context.getString(2131820965), "5 g");
        // 2131821153 is later put as "14 g", so this "15 g" is replaced.
        this.firstMap.put(context.getString(2131821153), "15 g");
        this.firstMap.put(context.getString(2131821164), "5 g");
        this.firstMap.put(context.getString(2131821196), "5.4 g");
        this.firstMap.put(context.getString(2131821200), "85 g");
        // This repeats an earlier put of 2131821201 with the same "240 ml" and changes nothing.
        this.firstMap.put(context.getString(2131821201), "240 ml");
        this.firstMap.put(context.getString(2131821293), "117 g");
        this.firstMap.put(context.getString(2131821296), "19 ml");
        // 2131821302 ends at "122 g" because a later put replaces this "138 g".
        this.firstMap.put(context.getString(2131821302), "138 g");
        this.firstMap.put(context.getString(2131821303), "128 g");
        this.firstMap.put(context.getString(2131821313), "28.4 g");
        // 2131821323 is put three times: "20 g" here, then "14.5 g", then "232 g". Only the last,
        // "232 g", remains.
        this.firstMap.put(context.getString(2131821323), "20 g");
        // 2131821332 drops from "15 g" here to "3 g" in a later put, and lookups return "3 g".
        this.firstMap.put(context.getString(2131821332), "15 g");
        this.firstMap.put(context.getString(2131821355), "5.2 g");
        this.firstMap.put(context.getString(2131821373), "17.5 g");
        this.firstMap.put(context.getString(2131821388), "28 ml");
        this.firstMap.put(context.getString(2131821408), "3.2 g");
        this.firstMap.put(context.getString(2131821448), "130 g");
        this.firstMap.put(context.getString(2131821449), "40 g");
        this.firstMap.put(context.getString(2131821450), "8.4 g");
        this.firstMap.put(context.getString(2131821452), "248 g");
        this.firstMap.put(context.getString(2131821458), "70 g");
        // This "60 g" for 2131821472 is replaced by a later "56 g".
        this.firstMap.put(context.getString(2131821472), "60 g");
        // 2131821474 is later put as "254 ml", so this entry's unit changes from grams to
        // millilitres. Code reading the value must not assume the unit from where a put sits in
        // this list.
        this.firstMap.put(context.getString(2131821474), "254 g");
        this.firstMap.put(context.getString(2131821477), "25 g");
        this.firstMap.put(context.getString(2131821478), "16 g");
        // 2131821500 is put again later with the same "252 g", so the entry does not change.
        this.firstMap.put(context.getString(2131821500), "252 g");
        this.firstMap.put(context.getString(2131821603), "120 g");
        this.firstMap.put(context.getString(2131821636), "4 g");
        this.firstMap.put(context.getString(2131821751), "7 g");
        this.firstMap.put(context.getString(2131821780), "20 g");
        this.firstMap.put(context.getString(2131821781), "28.4 g");
        this.firstMap.put(context.getString(2131821806), "2.8 g");
        this.firstMap.put(context.getString(2131821833), "2.6 g");
        this.firstMap.put(context.getString(2131821862), "75 g");
        this.firstMap.put(context.getString(2131821865), "120 g");
        this.firstMap.put(context.getString(2131822667), "12 g");
        this.firstMap.put(context.getString(2131822755), "28.4 g");
        this.firstMap.put(context.getString(2131822845), "162 g");
        this.firstMap.put(context.getString(2131822846), "7 g");
        this.firstMap.put(context.getString(2131822848), "4.5 g");
        this.firstMap.put(context.getString(2131822849), "3.2 g");
        this.firstMap.put(context.getString(2131822850), "13 g");
        this.firstMap.put(context.getString(2131822862), "80 ml");
        this.firstMap.put(context.getString(2131822989), "337 g");
        this.firstMap.put(context.getString(2131823143), "5 g");
        this.firstMap.put(context.getString(2131823294), "5 ml");
        this.firstMap.put(context.getString(2131823370), "8.8 g");
        this.firstMap.put(context.getString(2131823421), "68 g");
        this.firstMap.put(context.getString(2131823422), "120 g");
        this.firstMap.put(context.getString(2131823451), "11 g");
        // This "165 g" for 2131823495 is replaced by a later "145 g".
        this.firstMap.put(context.getString(2131823495), "165 g");
        this.firstMap.put(context.getString(2131824190), "245 ml");
        this.firstMap.put(context.getString(2131824202), "4 g");
        this.firstMap.put(context.getString(2131824205), "156 g");
        // This second put of 2131824226 replaces the earlier "44 ml", so "40 ml" is the final
        // value.
        this.firstMap.put(context.getString(2131824226), "40 ml");
        this.firstMap.put(context.getString(2131824302), "120 g");
        this.firstMap.put(context.getString(2131824310), "144 g");
        this.firstMap.put(context.getString(2131824364), "93 g");
        this.firstMap.put(context.getString(2131824414), "4 g");
        // 2131824426 is put again later with the same "243 ml"; the repeat has no effect.
        this.firstMap.put(context.getString(2131824426), "243 ml");
        this.firstMap.put(context.getString(2131824431), "28.4 g");
        this.firstMap.put(context.getString(2131824466), "2 g");
        this.firstMap.put(context.getString(2131824479), "128 g");
        this.firstMap.put(context.getString(2131824504), "20 g");
        this.firstMap.put(context.getString(2131824521), "4 g");
        this.firstMap.put(context.getString(2131824522), "5 g");
        // 2131824535 moves from "20 g" here to "140 g" in a later put.
        this.firstMap.put(context.getString(2131824535), "20 g");
        this.firstMap.put(context.getString(2131824550), "306 ml");
        this.firstMap.put(context.getString(2131824551), "1 g");
        this.firstMap.put(context.getString(2131824699), "227 g");
        this.firstMap.put(context.getString(2131824709), "13 ml");
        this.firstMap.put(context.getString(2131824712), "2.4 g");
        // 2131824731 is later put as "15 ml", which replaces both the number and the unit of this
        // "13.6 g".
        this.firstMap.put(context.getString(2131824731), "13.6 g");
        this.firstMap.put(context.getString(2131824733), "12.8 g");
        // This "20 g" for 2131824758 is replaced by a later "80 g".
        this.firstMap.put(context.getString(2131824758), "20 g");
        this.firstMap.put(context.getString(2131824809), "244 ml");
        this.firstMap.put(context.getString(2131824811), "120 g");
        this.firstMap.put(context.getString(2131824824), "4 g");
        this.firstMap.put(context.getString(2131824828), "4 g");
        // 2131820754 ends at "164 g" because a later put replaces this "168 g".
        this.firstMap.put(context.getString(2131820754), "168 g");
        // 2131820757 is later put as "1780 g", which replaces this "178 g". Lookups return "1780
        // g".
        this.firstMap.put(context.getString(2131820757), "178 g");
        this.firstMap.put(context.getString(2131820758), "168 g");
        this.firstMap.put(context.getString(2131820759), "227 g");
        this.firstMap.put(context.getString(2131820766), "168 g");
        this.firstMap.put(context.getString(2131820767), "224 g");
        this.firstMap.put(context.getString(2131820769), "222 g");
        this.firstMap.put(context.getString(2131820770), "64 g");
        this.firstMap.put(context.getString(2131820772), "278 g");
        // This "340 g" for 2131820773 is replaced by a later "225 g".
        this.firstMap.put(context.getString(2131820773), "340 g");
        this.firstMap.put(context.getString(2131820775), "85 g");
        this.firstMap.put(context.getString(2131820778), "28 g");
        this.firstMap.put(context.getString(2131820779), "205 g");
        this.firstMap.put(context.getString(2131820781), "381 g");
        this.firstMap.put(context.getString(2131820783), "85 g");
        this.firstMap.put(context.getString(2131821172), "224 g");
        // 2131821173 ends at "310 g" after a later put.
        this.firstMap.put(context.getString(2131821173), "340 g");
        // 2131821567 ends at "104 g" after a later put.
        this.firstMap.put(context.getString(2131821567), "168 g");
        // 2131821596 ends at "188 g" after a later put.
        this.firstMap.put(context.getString(2131821596), "320 g");
        // 2131821831 ends at "70 g" after a later put.
        this.firstMap.put(context.getString(2131821831), "168 g");
        this.firstMap.put(context.getString(2131821832), "168 g");
        // 2131821836 ends at "113 g" after a later put.
        this.firstMap.put(context.getString(2131821836), "168 g");
        this.firstMap.put(context.getString(2131822976), "168 g");
        this.firstMap.put(context.getString(2131823401), "320 g");
        this.firstMap.put(context.getString(2131824186), "281 g");
        // 2131824197 is put four times: "341 g" here, "21 g" twice, then "515 g". Lookups return
        // "515 g".
        this.firstMap.put(context.getString(2131824197), "341 g");
        this.firstMap.put(context.getString(2131824228), "205 g");
        this.firstMap.put(context.getString(2131824378), "168 g");
        this.firstMap.put(context.getString(2131824491), "454 g");
        this.firstMap.put(context.getString(2131824509), "34 g");
        // 2131824556 ends at "287 g" after a later put.
        this.firstMap.put(context.getString(2131824556), "168 g");
        this.firstMap.put(context.getString(2131824714), "291 g");
        this.firstMap.put(context.getString(2131824715), "291 g");
        this.firstMap.put(context.getString(2131824718), "272 g");
        this.firstMap.put(context.getString(2131824719), "208 g");
        this.firstMap.put(context.getString(2131824720), "223 g");
        this.firstMap.put(context.getString(2131824721), "283 g");
        this.firstMap.put(context.getString(2131824722), "183 g");
        this.firstMap.put(context.getString(2131824723), "229 g");
        this.firstMap.put(context.getString(2131820603), "354 ml");
        this.firstMap.put(context.getString(2131820622), "354 ml");
        this.firstMap.put(context.getString(2131820740), "354 ml");
        this.firstMap.put(context.getString(2131820752), "354 ml");
        // This second put of 2131820784 replaces the earlier "355 ml", so this "354 ml" is the
        // value kept.
        this.firstMap.put(context.getString(2131820784), "354 ml");
        this.firstMap.put(context.getString(2131820826), "354 ml");
        this.firstMap.put(context.getString(2131820834), "354 ml");
        this.firstMap.put(context.getString(2131820884), "354 ml");
        this.firstMap.put(context.getString(2131820887), "354 ml");
        this.firstMap.put(context.getString(2131820888), "354 ml");
        this.firstMap.put(context.getString(2131820889), "354 ml");
        this.firstMap.put(context.getString(2131820890), "354 ml");
        this.firstMap.put(context.getString(2131820891), "354 ml");
        this.firstMap.put(context.getString(2131820892), "354 ml");
        this.firstMap.put(context.getString(2131820893), "354 ml");
        this.firstMap.put(context.getString(2131820894), "354 ml");
        this.firstMap.put(context.getString(2131820910), "354 ml");
        this.firstMap.put(context.getString(2131820911), "354 ml");
        this.firstMap.put(context.getString(2131820912), "354 ml");
        this.firstMap.put(context.getString(2131821017), "354 ml");
        this.firstMap.put(context.getString(2131821184), "354 ml");
        this.firstMap.put(context.getString(2131821221), "354 ml");
        this.firstMap.put(context.getString(2131821283), "354 ml");
        this.firstMap.put(context.getString(2131821284), "354 ml");
        this.firstMap.put(context.getString(2131821285), "354 ml");
        this.firstMap.put(context.getString(2131821304), "354 ml");
        this.firstMap.put(context.getString(2131821386), "354 ml");
        this.firstMap.put(context.getString(2131821766), "354 ml");
        this.firstMap.put(context.getString(2131821773), "354 ml");
        this.firstMap.put(context.getString(2131821841), "568 ml");
        this.firstMap.put(context.getString(2131821866), "354 ml");
        this.firstMap.put(context.getString(2131821884), "354 ml");
        this.firstMap.put(context.getString(2131821903), "354 ml");
        this.firstMap.put(context.getString(2131822654), "354 ml");
        this.firstMap.put(context.getString(2131822711), "354 ml");
        this.firstMap.put(context.getString(2131822712), "354 ml");
        this.firstMap.put(context.getString(2131822721), "354 ml");
        this.firstMap.put(context.getString(2131822728), "354 ml");
        this.firstMap.put(context.getString(2131822732), "354 ml");
        this.firstMap.put(context.getString(2131822735), "354 ml");
        this.firstMap.put(context.getString(2131822764), "354 ml");
        this.firstMap.put(context.getString(2131822792), "354 ml");
        // 2131822843 is later put as "237 ml", replacing this "354 ml".
        this.firstMap.put(context.getString(2131822843), "354 ml");
        this.firstMap.put(context.getString(2131822949), "354 ml");
        this.firstMap.put(context.getString(2131822950), "354 ml");
        this.firstMap.put(context.getString(2131822951), "354 ml");
        this.firstMap.put(context.getString(2131822952), "354 ml");
        this.firstMap.put(context.getString(2131822953), "354 ml");
        this.firstMap.put(context.getString(2131822954), "354 ml");
        this.firstMap.put(context.getString(2131822962), "354 ml");
        this.firstMap.put(context.getString(2131822963), "354 ml");
        this.firstMap.put(context.getString(2131822964), "354 ml");
        this.firstMap.put(context.getString(2131822965), "354 ml");
        this.firstMap.put(context.getString(2131822966), "354 ml");
        this.firstMap.put(context.getString(2131822971), "354 ml");
        this.firstMap.put(context.getString(2131822972), "354 ml");
        this.firstMap.put(context.getString(2131822990), "354 ml");
        this.firstMap.put(context.getString(2131823103), "354 ml");
        this.firstMap.put(context.getString(2131823104), "354 ml");
        this.firstMap.put(context.getString(2131823133), "354 ml");
        // 2131823140 is put again later with the same "354 ml", so nothing changes.
        this.firstMap.put(context.getString(2131823140), "354 ml");
        this.firstMap.put(context.getString(2131823178), "354 ml");
        this.firstMap.put(context.getString(2131823179), "354 ml");
        this.firstMap.put(context.getString(2131823181), "354 ml");
        // This id breaks the rising order of its neighbours. TreeMap orders entries by key text,
        // so put order matters only for keys that are put more than once.
        this.firstMap.put(context.getString(2131823172), "354 ml");
        this.firstMap.put(context.getString(2131823229), "354 ml");
        this.firstMap.put(context.getString(2131823233), "354 ml");
        this.firstMap.put(context.getString(2131823329), "354 ml");
        this.firstMap.put(context.getString(2131823400), "354 ml");
        this.firstMap.put(context.getString(2131824143), "354 ml");
        this.firstMap.put(context.getString(2131824206), "354 ml");
        this.firstMap.put(context.getString(2131824207), "354 ml");
        this.firstMap.put(context.getString(2131824211), "354 ml");
        this.firstMap.put(context.getString(2131824256), "354 ml");
        this.firstMap.put(context.getString(2131824331), "354 ml");
        this.firstMap.put(context.getString(2131824332), "354 ml");
        this.firstMap.put(context.getString(2131824373), "354 ml");
        this.firstMap.put(context.getString(2131824446), "354 ml");
        this.firstMap.put(context.getString(2131824475), "354 ml");
        this.firstMap.put(context.getString(2131824489), "354 ml");
        this.firstMap.put(context.getString(2131824494), "354 ml");
        this.firstMap.put(context.getString(2131824495), "354 ml");
        this.firstMap.put(context.getString(2131824510), "354 ml");
        this.firstMap.put(context.getString(2131824603), "354 ml");
        this.firstMap.put(context.getString(2131824781), "354 ml");
        this.firstMap.put(context.getString(2131820633), "28 g");
        this.firstMap.put(context.getString(2131820645), "100 g");
        this.firstMap.put(context.getString(2131820646), "100 g");
        this.firstMap.put(context.getString(2131820647), "100 g");
        this.firstMap.put(context.getString(2131820648), "100 g");
        this.firstMap.put(context.getString(2131820650), "125 g");
        this.firstMap.put(context.getString(2131820653), "71 g");
        this.firstMap.put(context.getString(2131820654), "82 g");
        this.firstMap.put(context.getString(2131820657), "62 g");
        this.firstMap.put(context.getString(2131820712), "103 g");
        this.firstMap.put(context.getString(2131820718), "59 g");
        this.firstMap.put(context.getString(2131820728), "100 g");
        this.firstMap.put(context.getString(2131820798), "85 g");
        this.firstMap.put(context.getString(2131820805), "113 g");
        this.firstMap.put(context.getString(2131820809), "107 g");
        this.firstMap.put(context.getString(2131820828), "100 g");
        this.firstMap.put(context.getString(2131820830), "57 g");
        this.firstMap.put(context.getString(2131820831), "125 g");
        this.firstMap.put(context.getString(2131820899), "91 g");
        this.firstMap.put(context.getString(2131820921), "144 g");
        // 2131821011 ends at "28.4 g" because a later put replaces this "64 g".
        this.firstMap.put(context.getString(2131821011), "64 g");
        this.firstMap.put(context.getString(2131821020), "133 g");
        this.firstMap.put(context.getString(2131821078), "80 g");
        this.firstMap.put(context.getString(2131821086), "125 g");
        this.firstMap.put(context.getString(2131821089), "89 g");
        this.firstMap.put(context.getString(2131821150), "138 g");
        this.firstMap.put(context.getString(2131821154), "99 g");
        this.firstMap.put(context.getString(2131821159), "95 g");
        this.firstMap.put(context.getString(2131821160), "95 g");
        this.firstMap.put(context.getString(2131821161), "100 g");
        this.firstMap.put(context.getString(2131821199), "66 g");
        // 2131821207 ends at "76 g" after a later put.
        this.firstMap.put(context.getString(2131821207), "90 g");
        this.firstMap.put(context.getString(2131821334), "130 g");
        this.firstMap.put(context.getString(2131821349), "57 g");
        this.firstMap.put(context.getString(2131821362), "43 g");
        this.firstMap.put(context.getString(2131821385), "71 g");
        this.firstMap.put(context.getString(2131821435), "60 g");
        this.firstMap.put(context.getString(2131821440), "60 g");
        this.firstMap.put(context.getString(2131821595), "153 g");
        this.firstMap.put(context.getString(2131821604), "80 g");
        this.firstMap.put(context.getString(2131821615), "41 g");
        this.firstMap.put(context.getString(2131821637), "43 g");
        this.firstMap.put(context.getString(2131821737), "90 g");
        this.firstMap.put(context.getString(2131821767), "110 g");
        this.firstMap.put(context.getString(2131821775), "74 g");
        this.firstMap.put(context.getString(2131821905), "120 g");
        this.firstMap.put(context.getString(2131822710), "80 g");
        this.firstMap.put(context.getString(2131822715), "91 g");
        this.firstMap.put(context.getString(2131822744), "107 g");
        this.firstMap.put(context.getString(2131822751), "66 g");
        this.firstMap.put(context.getString(2131822754), "113 g");
        this.firstMap.put(context.getString(2131822828), "50 g");
        this.firstMap.put(context.getString(2131822865), "109 g");
        this.firstMap.put(context.getString(2131822945), "127 g");
        this.firstMap.put(context.getString(2131823211), "25 g");
        this.firstMap.put(context.getString(2131823230), "85 g");
        // 2131823237 is put again later with the same "38 g".
        this.firstMap.put(context.getString(2131823237), "38 g");
        // 2131823239 ends at "27 g" after a later put.
        this.firstMap.put(context.getString(2131823239), "50 g");
        this.firstMap.put(context.getString(2131823258), "65 g");
        this.firstMap.put(context.getString(2131823262), "15 g");
        this.firstMap.put(context.getString(2131823265), "117 g");
        this.firstMap.put(context.getString(2131823283), "133 g");
        this.firstMap.put(context.getString(2131823336), "115 g");
        this.firstMap.put(context.getString(2131823354), "150 g");
        this.firstMap.put(context.getString(2131823368), "90 g");
        this.firstMap.put(context.getString(2131823419), "55 g");
        this.firstMap.put(context.getString(2131823446), "113 g");
        // 2131823454 ends at "47 g" because a later put replaces this "245 g".
        this.firstMap.put(context.getString(2131823454), "245 g");
        this.firstMap.put(context.getString(2131823460), "60 g");
        this.firstMap.put(context.getString(2131823461), "100 g");
        this.firstMap.put(context.getString(2131823462), "133 g");
        this.firstMap.put(context.getString(2131823501), "137 g");
        this.firstMap.put(context.getString(2131824139), "80 g");
        this.firstMap.put(context.getString(2131824185), "137 g");
        this.firstMap.put(context.getString(2131824227), "57 g");
        this.firstMap.put(context.getString(2131824237), "125 g");
        this.firstMap.put(context.getString(2131824463), "38 g");
        this.firstMap.put(context.getString(2131824498), "61 g");
        this.firstMap.put(context.getString(2131824503), "167 g");
        this.firstMap.put(context.getString(2131824505), "150 g");
        this.firstMap.put(context.getString(2131824545), "131 g");
        // 2131824554 ends at "32 g" after a later put.
        this.firstMap.put(context.getString(2131824554), "31 g");
        this.firstMap.put(context.getString(2131824573), "100 g");
        this.firstMap.put(context.getString(2131824629), "174 g");
        this.firstMap.put(context.getString(2131824630), "108 g");
        this.firstMap.put(context.getString(2131824656), "100 g");
        this.firstMap.put(context.getString(2131824657), "120 g");
        // A later put replaces this "100 g" for 2131824659 with "250 g".
        this.firstMap.put(context.getString(2131824659), "100 g");
        this.firstMap.put(context.getString(2131824746), "28 g");
        // 2131824754 ends at "35 g" after a later put.
        this.firstMap.put(context.getString(2131824754), "33 g");
        this.firstMap.put(context.getString(2131824768), "109 g");
        this.firstMap.put(context.getString(2131824599), "60 g");
        this.firstMap.put(context.getString(2131820596), "8 g");
        this.firstMap.put(context.getString(2131820601), "16 g");
        this.firstMap.put(context.getString(2131820617), "35 g");
        this.firstMap.put(context.getString(2131820632), "59 g");
        this.firstMap.put(context.getString(2131820634), "19 g");
        this.firstMap.put(context.getString(2131820699), "21 g");
        this.firstMap.put(context.getString(2131820917), "60 g");
        this.firstMap.put(context.getString(2131820920), "35 g");
        this.firstMap.put(context.getString(2131820960), "141 g");
        this.firstMap.put(context.getString(2131820961), "14 g");
        this.firstMap.put(context.getString(2131820962), "14 g");
        this.firstMap.put(context.getString(2131820963), "41 g");
        this.firstMap.put(context.getString(2131820964), "10 g");
        this.firstMap.put(context.getString(2131821012), "43 g");
        this.firstMap.put(context.getString(2131821013), "10 g");
        this.firstMap.put(context.getString(2131821049), "9 g");
        this.firstMap.put(context.getString(2131821079), "22 g");
        this.firstMap.put(context.getString(2131821148), "7 g");
        this.firstMap.put(context.getString(2131821149), "45 g");
        // This second put of 2131821153 replaces the earlier "15 g" with "14 g".
        this.firstMap.put(context.getString(2131821153), "14 g");
        this.firstMap.put(context.getString(2131821282), "16 g");
        this.firstMap.put(context.getString(2131821307), "14 g");
        this.firstMap.put(context.getString(2131821480), "85 g");
        this.firstMap.put(context.getString(2131821544), "15 g");
        this.firstMap.put(context.getString(2131821561), "12.5 g");
        this.firstMap.put(context.getString(2131821597), "75 g");
        this.firstMap.put(context.getString(2131821609), "7 g");
        this.firstMap.put(context.getString(2131821805), "21 g");
        this.firstMap.put(context.getString(2131821842), "74 g");
        this.firstMap.put(context.getString(2131821843), "54 g");
        this.firstMap.put(context.getString(2131821854), "22 g");
        this.firstMap.put(context.getString(2131821872), "50 g");
        this.firstMap.put(context.getString(2131822674), "30 g");
        this.firstMap.put(context.getString(2131822675), "30 g");
        this.firstMap.put(context.getString(2131822693), "7 g");
        this.firstMap.put(context.getString(2131822695), "65 g");
        this.firstMap.put(context.getString(2131822717), "45 g");
        this.firstMap.put(context.getString(2131822731), "9 g");
        // 2131822760 ends at "18 g" after a later put.
        this.firstMap.put(context.getString(2131822760), "29 g");
        this.firstMap.put(context.getString(2131822762), "20 g");
        this.firstMap.put(context.getString(2131822770), "5 g");
        this.firstMap.put(context.getString(2131822778), "29 g");
        this.firstMap.put(context.getString(2131822788), "12 g");
        this.firstMap.put(context.getString(2131822856), "14 g");
        this.firstMap.put(context.getString(2131822847), "37 g");
        this.firstMap.put(context.getString(2131822873), "45 g");
        this.firstMap.put(context.getString(2131822876), "39 g");
        this.firstMap.put(context.getString(2131822877), "20 g");
        this.firstMap.put(context.getString(2131822956), "37 g");
        this.firstMap.put(context.getString(2131822958), "62 g");
        this.firstMap.put(context.getString(2131822961), "22 g");
        this.firstMap.put(context.getString(2131823259), "52 g");
        this.firstMap.put(context.getString(2131823267), "45 g");
        this.firstMap.put(context.getString(2131823268), "36 g");
        this.firstMap.put(context.getString(2131823270), "77 g");
        this.firstMap.put(context.getString(2131823271), "20 g");
        this.firstMap.put(context.getString(2131823293), "28 g");
        this.firstMap.put(context.getString(2131823303), "8 g");
        this.firstMap.put(context.getString(2131823365), "10 g");
        this.firstMap.put(context.getString(2131823366), "11 g");
        // This "10 g" for 2131823465 is replaced by a later "129 g".
        this.firstMap.put(context.getString(2131823465), "10 g");
        this.firstMap.put(context.getString(2131824145), "28 g");
        // 2131824191 ends at "113 g" because a later put replaces this "225 g".
        this.firstMap.put(context.getString(2131824191), "225 g");
        this.firstMap.put(context.getString(2131824200), "21 g");
        this.firstMap.put(context.getString(2131824209), "30 g");
        this.firstMap.put(context.getString(2131824301), "11 g");
        this.firstMap.put(context.getString(2131824379), "22 g");
        this.firstMap.put(context.getString(2131824387), "7 g");
        this.firstMap.put(context.getString(2131824397), "43 g");
        this.firstMap.put(context.getString(2131824404), "50 g");
        this.firstMap.put(context.getString(2131824418), "37 g");
        this.firstMap.put(context.getString(2131824452), "8 g");
        this.firstMap.put(context.getString(2131824469), "11 g");
        this.firstMap.put(context.getString(2131824561), "42 g");
        this.firstMap.put(context.getString(2131824636), "9 g");
        // This replaces the earlier "100 g" for 2131824659, and "250 g" is kept.
        this.firstMap.put(context.getString(2131824659), "250 g");
        this.firstMap.put(context.getString(2131824686), "25 g");
        // This replaces the earlier "33 g" for 2131824754, and "35 g" is kept.
        this.firstMap.put(context.getString(2131824754), "35 g");
        this.firstMap.put(context.getString(2131824813), "19 g");
        // 2131820656 is put three times: "114 g", "246 g", then "255 g". Only "255 g" remains.
        this.firstMap.put(context.getString(2131820656), "114 g");
        this.firstMap.put(context.getString(2131820966), "246 g");
        this.firstMap.put(context.getString(2131820967), "256 g");
        this.firstMap.put(context.getString(2131820968), "256 g");
        this.firstMap.put(context.getString(2131820969), "250 g");
        this.firstMap.put(context.getString(2131820970), "275 g");
        this.firstMap.put(context.getString(2131820971), "225 g");
        this.firstMap.put(context.getString(2131820972), "261 g");
        this.firstMap.put(context.getString(2131820973), "246 g");
        this.firstMap.put(context.getString(2131820974), "259 g");
        this.firstMap.put(context.getString(2131820975), "252 g");
        this.firstMap.put(context.getString(2131820976), "249 g");
        this.firstMap.put(context.getString(2131820977), "256 g");
        this.firstMap.put(context.getString(2131820978), "113 g");
        this.firstMap.put(context.getString(2131820979), "165 g");
        this.firstMap.put(context.getString(2131820980), "216 g");
        this.firstMap.put(context.getString(2131820981), "113 g");
        this.firstMap.put(context.getString(2131820982), "270 g");
        this.firstMap.put(context.getString(2131820983), "113 g");
        this.firstMap.put(context.getString(2131820984), "98 g");
        this.firstMap.put(context.getString(2131820985), "284 g");
        this.firstMap.put(context.getString(2131820986), "232 g");
        this.firstMap.put(context.getString(2131820987), "46 g");
        this.firstMap.put(context.getString(2131820988), "256 g");
        this.firstMap.put(context.getString(2131820989), "225 g");
        this.firstMap.put(context.getString(2131820990), "261 g");
        this.firstMap.put(context.getString(2131820991), "254 g");
        this.firstMap.put(context.getString(2131820992), "252 g");
        this.firstMap.put(context.getString(2131821451), "56 g");
        this.firstMap.put(context.getString(2131820624), "193 g");
        this.firstMap.put(context.getString(2131820731), "157 g");
        this.firstMap.put(context.getString(2131820732), "31 g");
        // 2131820880 ends at "185 g" after a later put.
        this.firstMap.put(context.getString(2131820880), "195 g");
        this.firstMap.put(context.getString(2131820885), "170 g");
        this.firstMap.put(context.getString(2131820886), "164 g");
        this.firstMap.put(context.getString(2131821297), "40 g");
        // This replaces the earlier "138 g" for 2131821302.
        this.firstMap.put(context.getString(2131821302), "122 g");
        this.firstMap.put(context.getString(2131821312), "173 g");
        this.firstMap.put(context.getString(2131821314), "7 g");
        // This "30 g" for 2131821465 is replaced by a later "56 g".
        this.firstMap.put(context.getString(2131821465), "30 g");
        this.firstMap.put(context.getString(2131821600), "168 g");
        this.firstMap.put(context.getString(2131821613), "160 g");
        this.firstMap.put(context.getString(2131821782), "28 g");
        this.firstMap.put(context.getString(2131821830), "5 g");
        this.firstMap.put(context.getString(2131822703), "186 g");
        this.firstMap.put(context.getString(2131822967), "128 g");
        this.firstMap.put(context.getString(2131822968), "140 g");
        this.firstMap.put(context.getString(2131822969), "174 g");
        this.firstMap.put(context.getString(2131823163), "94 g");
        this.firstMap.put(context.getString(2131823279), "157 g");
        this.firstMap.put(context.getString(2131823359), "150 g");
        this.firstMap.put(context.getString(2131823424), "3 g");
        this.firstMap.put(context.getString(2131823436), "12 g");
        this.firstMap.put(context.getString(2131823483), "170 g");
        this.firstMap.put(context.getString(2131824229), "10 g");
        this.firstMap.put(context.getString(2131824234), "150 g");
        this.firstMap.put(context.getString(2131824242), "28 g");
        this.firstMap.put(context.getString(2131824275), "40 g");
        this.firstMap.put(context.getString(2131824336), "19 g");
        this.firstMap.put(context.getString(2131824453), "174 g");
        this.firstMap.put(context.getString(2131824454), "160 g");
        this.firstMap.put(context.getString(2131824455), "167 g");
        // This replaces the earlier "20 g" for 2131824535, and "140 g" is kept.
        this.firstMap.put(context.getString(2131824535), "140 g");
        // 2131824651 ends at "49 g" because a later put replaces this "197 g".
        this.firstMap.put(context.getString(2131824651), "197 g");
        this.firstMap.put(context.getString(2131824653), "32 g");
        this.firstMap.put(context.getString(2131824782), "58 g");
        this.firstMap.put(context.getString(2131824783), "113 g");
        this.firstMap.put(context.getString(2131824785), "3 g");
        this.firstMap.put(context.getString(2131824786), "167 g");
        this.firstMap.put(context.getString(2131824787), "110 g");
        this.firstMap.put(context.getString(2131824808), "120 g");
        this.firstMap.put(context.getString(2131824812), "80 g");
        this.firstMap.put(context.getString(2131820626), "21 g");
        this.firstMap.put(context.getString(2131820658), "20 g");
        this.firstMap.put(context.getString(2131820675), "28.35 g");
        this.firstMap.put(context.getString(2131820700), "21 g");
        this.firstMap.put(context.getString(2131820823), "28.35 g");
        this.firstMap.put(context.getString(2131820871), "30 g");
        this.firstMap.put(context.getString(2131820953), "30 g");
        // 2131821067 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131821067), "22 g");
        this.firstMap.put(context.getString(2131821069), "400 g");
        this.firstMap.put(context.getString(2131821074), "15 g");
        this.firstMap.put(context.getString(2131821076), "33 g");
        this.firstMap.put(context.getString(2131821090), "28.35 g");
        // 2131821215 ends at "28 g", not "132 g", after a later put.
        this.firstMap.put(context.getString(2131821215), "132 g");
        // 2131821216 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131821216), "132 g");
        // 2131821305 ends at "226 g" after a later put.
        this.firstMap.put(context.getString(2131821305), "210 g");
        this.firstMap.put(context.getString(2131821466), "28.35 g");
        // 2131821469 ends at "28 g" because a later put replaces this "198 g".
        this.firstMap.put(context.getString(2131821469), "198 g");
        this.firstMap.put(context.getString(2131821484), "25 g");
        this.firstMap.put(context.getString(2131821562), "28.35 g");
        this.firstMap.put(context.getString(2131821608), "30 g");
        this.firstMap.put(context.getString(2131821622), "28 g");
        this.firstMap.put(context.getString(2131821777), "227 g");
        // 2131821786 ends at "10 g" because a later put replaces this "28.35 g".
        this.firstMap.put(context.getString(2131821786), "28.35 g");
        this.firstMap.put(context.getString(2131821799), "28.35 g");
        // 2131821800 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131821800), "198 g");
        this.firstMap.put(context.getString(2131821815), "5 g");
        this.firstMap.put(context.getString(2131821826), "83 g");
        this.firstMap.put(context.getString(2131821838), "25 g");
        this.firstMap.put(context.getString(2131821847), "28.35 g");
        this.firstMap.put(context.getString(2131821857), "28 g");
        this.firstMap.put(context.getString(2131822659), "30 g");
        this.firstMap.put(context.getString(2131822672), "28.35 g");
        this.firstMap.put(context.getString(2131822821), "18 g");
        this.firstMap.put(context.getString(2131822854), "28 g");
        this.firstMap.put(context.getString(2131822994), "132 g");
        // 2131822995 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131822995), "132 g");
        this.firstMap.put(context.getString(2131823012), "28 g");
        this.firstMap.put(context.getString(2131823076), "28 g");
        this.firstMap.put(context.getString(2131823116), "85 g");
        this.firstMap.put(context.getString(2131823246), "5 g");
        this.firstMap.put(context.getString(2131823285), "5 g");
        this.firstMap.put(context.getString(2131823452), "28 g");
        this.firstMap.put(context.getString(2131823486), "25 g");
        this.firstMap.put(context.getString(2131824192), "246 g");
        this.firstMap.put(context.getString(2131824210), "142 g");
        this.firstMap.put(context.getString(2131824212), "28.35 g");
        this.firstMap.put(context.getString(2131824325), "28.35 g");
        this.firstMap.put(context.getString(2131824408), "28.35 g");
        this.firstMap.put(context.getString(2131824492), "28.35 g");
        this.firstMap.put(context.getString(2131824508), "28 g");
        this.firstMap.put(context.getString(2131824553), "25 g");
        this.firstMap.put(context.getString(2131824797), "132 g");
        this.firstMap.put(context.getString(2131824821), "28.35 g");
        this.firstMap.put(context.getString(2131820715), "21 g");
        this.firstMap.put(context.getString(2131820774), "10 g");
        // 2131820836 ends at "63 g" after a later put.
        this.firstMap.put(context.getString(2131820836), "21 g");
        this.firstMap.put(context.getString(2131820838), "23 g");
        this.firstMap.put(context.getString(2131820870), "9 g");
        this.firstMap.put(context.getString(2131821004), "21 g");
        this.firstMap.put(context.getString(2131821097), "21 g");
        this.firstMap.put(context.getString(2131821170), "28 g");
        this.firstMap.put(context.getString(2131821171), "28.35 g");
        // 2131821299 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131821299), "21 g");
        this.firstMap.put(context.getString(2131821467), "21 g");
        // 2131821848 ends at "145 g" after a later put.
        this.firstMap.put(context.getString(2131821848), "23 g");
        this.firstMap.put(context.getString(2131821851), "23 g");
        this.firstMap.put(context.getString(2131821863), "28 g");
        this.firstMap.put(context.getString(2131821874), "21 g");
        this.firstMap.put(context.getString(2131821885), "22 g");
        // 2131822780 is put again later with the same "18 g".
        this.firstMap.put(context.getString(2131822780), "18 g");
        this.firstMap.put(context.getString(2131823183), "23 g");
        this.firstMap.put(context.getString(2131823227), "21 g");
        // 2131823245 ends at "12 g" after a later put.
        this.firstMap.put(context.getString(2131823245), "11 g");
        this.firstMap.put(context.getString(2131823253), "29 g");
        this.firstMap.put(context.getString(2131823295), "2 g");
        this.firstMap.put(context.getString(2131823330), "28 g");
        // 2131823390 is put three times: "21 g", "830 g", then "263 g". "263 g" is what remains.
        this.firstMap.put(context.getString(2131823390), "21 g");
        this.firstMap.put(context.getString(2131823449), "9 g");
        // This is the second of four puts of 2131824197; the last one, "515 g", wins.
        this.firstMap.put(context.getString(2131824197), "21 g");
        this.firstMap.put(context.getString(2131824244), "12.3 g");
        // 2131824305 ends at "56 g" after a later put.
        this.firstMap.put(context.getString(2131824305), "15 g");
        this.firstMap.put(context.getString(2131824392), "21 g");
        this.firstMap.put(context.getString(2131824395), "21 g");
        this.firstMap.put(context.getString(2131824529), "21 g");
        this.firstMap.put(context.getString(2131824648), "28 g");
        // 2131824670 ends at "864 g" because a later put replaces this "21 g".
        this.firstMap.put(context.getString(2131824670), "21 g");
        this.firstMap.put(context.getString(2131824674), "21 g");
        this.firstMap.put(context.getString(2131824679), "23 g");
        this.firstMap.put(context.getString(2131821146), "14.5 g");
        // This replaces the earlier "210 g" for 2131821305, and "226 g" is kept.
        this.firstMap.put(context.getString(2131821305), "226 g");
        // This is the second of three puts of 2131821323; a later "232 g" replaces this "14.5 g".
        this.firstMap.put(context.getString(2131821323), "14.5 g");
        this.firstMap.put(context.getString(2131821324), "14.5 g");
        this.firstMap.put(context.getString(2131821563), "14.5 g");
        this.firstMap.put(context.getString(2131821745), "14.5 g");
        // This replaces the earlier "28.35 g" for 2131821786, and "10 g" is kept.
        this.firstMap.put(context.getString(2131821786), "10 g");
        this.firstMap.put(context.getString(2131821892), "15 g");
        this.firstMap.put(context.getString(2131822878), "14.5 g");
        this.firstMap.put(context.getString(2131823169), "15 g");
        this.firstMap.put(context.getString(2131823182), "14.5 g");
        this.firstMap.put(context.getString(2131823300), "14.5 g");
        // 2131823308 ends at "232 g" after a later put.
        this.firstMap.put(context.getString(2131823308), "14.5 g");
        this.firstMap.put(context.getString(2131823333), "14.5 g");
        this.firstMap.put(context.getString(2131824247), "14.5 g");
        this.firstMap.put(context.getString(2131824729), "14.5 g");
        this.firstMap.put(context.getString(2131824756), "14.5 g");
        this.firstMap.put(context.getString(2131820707), "214 g");
        this.firstMap.put(context.getString(2131820713), "260 g");
        this.firstMap.put(context.getString(2131820714), "172 g");
        this.firstMap.put(context.getString(2131820744), "141 g");
        this.firstMap.put(context.getString(2131820777), "196 g");
        this.firstMap.put(context.getString(2131820799), "275 g");
        // 2131820813 ends at "25 g" after a later put.
        this.firstMap.put(context.getString(2131820813), "40 g");
        this.firstMap.put(context.getString(2131820814), "100 g");
        this.firstMap.put(context.getString(2131820822), "240 g");
        // This replaces the earlier "195 g" for 2131820880.
        this.firstMap.put(context.getString(2131820880), "185 g");
        this.firstMap.put(context.getString(2131820909), "200 g");
        this.firstMap.put(context.getString(2131820915), "350 g");
        this.firstMap.put(context.getString(2131820941), "35 g");
        this.firstMap.put(context.getString(2131821099), "309 g");
        this.firstMap.put(context.getString(2131821104), "280 g");
        this.firstMap.put(context.getString(2131821112), "2301 g");
        this.firstMap.put(context.getString(2131821117), "227 g");
        this.firstMap.put(context.getString(2131821120), "302 g");
        this.firstMap.put(context.getString(2131821128), "241 g");
        this.firstMap.put(context.getString(2131821139), "253 g");
        this.firstMap.put(context.getString(2131821142), "180 g");
        this.firstMap.put(context.getString(2131821191), "536 g");
        // 2131821219 ends at "36 g" after a later put.
        this.firstMap.put(context.getString(2131821219), "45 g");
        this.firstMap.put(context.getString(2131821291), "175 g");
        this.firstMap.put(context.getString(2131821300), "213 g");
        this.firstMap.put(context.getString(2131821306), "376 g");
        // 2131821382 ends at "100 g" after a later put.
        this.firstMap.put(context.getString(2131821382), "92 g");
        this.firstMap.put(context.getString(2131821407), "31 g");
        this.firstMap.put(context.getString(2131821418), "19 g");
        // This "435 g" for 2131821437 is replaced by a later "50 g".
        this.firstMap.put(context.getString(2131821437), "435 g");
        this.firstMap.put(context.getString(2131821489), "192 g");
        this.firstMap.put(context.getString(2131821545), "248 g");
        this.firstMap.put(context.getString(2131821589), "300 g");
        this.firstMap.put(context.getString(2131821627), "356 g");
        this.firstMap.put(context.getString(2131821628), "27 g");
        this.firstMap.put(context.getString(2131821827), "136 g");
        this.firstMap.put(context.getString(2131821849), "146 g");
        this.firstMap.put(context.getString(2131821902), "246 g");
        this.firstMap.put(context.getString(2131822669), "250 g");
        this.firstMap.put(context.getString(2131822706), "360 g");
        this.firstMap.put(context.getString(2131822739), "215 g");
        this.firstMap.put(context.getString(2131822822), "189 g");
        this.firstMap.put(context.getString(2131822826), "189 g");
        // 2131822879 ends at "242 g" after a later put.
        this.firstMap.put(context.getString(2131822879), "210 g");
        this.firstMap.put(context.getString(2131822933), "120 g");
        // 2131822936 ends at "336 g" after a later put.
        this.firstMap.put(context.getString(2131822936), "284 g");
        // 2131823099 ends at "160 g" after a later put.
        this.firstMap.put(context.getString(2131823099), "84 g");
        this.firstMap.put(context.getString(2131823214), "162 g");
        this.firstMap.put(context.getString(2131823231), "250 g");
        this.firstMap.put(context.getString(2131823232), "128 g");
        this.firstMap.put(context.getString(2131823244), "80 g");
        this.firstMap.put(context.getString(2131823260), "253 g");
        this.firstMap.put(context.getString(2131823272), "49 g");
        this.firstMap.put(context.getString(2131823286), "178 g");
        this.firstMap.put(context.getString(2131823309), "120 g");
        this.firstMap.put(context.getString(2131823343), "102 g");
        // 2131823376 ends at "158 g" after a later put.
        this.firstMap.put(context.getString(2131823376), "131 g");
        // 2131823410 ends at "250 g" after a later put.
        this.firstMap.put(context.getString(2131823410), "95 g");
        this.firstMap.put(context.getString(2131823457), "261 g");
        // 2131823498 is put again later with the same "85 g".
        this.firstMap.put(context.getString(2131823498), "85 g");
        // 2131823552 ends at "56 g" after a later put.
        this.firstMap.put(context.getString(2131823552), "66 g");
        this.firstMap.put(context.getString(2131824169), "308 g");
        // This third put of 2131824197 repeats the "21 g" before it; both are replaced by a later
        // "515 g".
        this.firstMap.put(context.getString(2131824197), "21 g");
        this.firstMap.put(context.getString(2131824198), "121 g");
        this.firstMap.put(context.getString(2131824255), "50 g");
        this.firstMap.put(context.getString(2131824268), "103 g");
        this.firstMap.put(context.getString(2131824269), "34 g");
        this.firstMap.put(context.getString(2131824327), "227 g");
        this.firstMap.put(context.getString(2131824367), "28 g");
        this.firstMap.put(context.getString(2131824381), "142 g");
        this.firstMap.put(context.getString(2131824382), "258 g");
        this.firstMap.put(context.getString(2131824440), "283 g");
        this.firstMap.put(context.getString(2131824464), "140 g");
        this.firstMap.put(context.getString(2131824465), "140 g");
        this.firstMap.put(context.getString(2131824559), "98 g");
        this.firstMap.put(context.getString(2131824564), "175 g");
        this.firstMap.put(context.getString(2131824850), "15 g");
        this.firstMap.put(context.getString(2131820666), "233 g");
        this.firstMap.put(context.getString(2131820667), "308 g");
        this.firstMap.put(context.getString(2131820668), "154 g");
        this.firstMap.put(context.getString(2131820669), "154 g");
        this.firstMap.put(context.getString(2131820743), "67 g");
        this.firstMap.put(context.getString(2131820745), "190 g");
        this.firstMap.put(context.getString(2131820796), "232 g");
        // 2131820853 ends at "66 g" after a later put.
        this.firstMap.put(context.getString(2131820853), "85 g");
        this.firstMap.put(context.getString(2131820900), "290 g");
        this.firstMap.put(context.getString(2131820901), "374 g");
        this.firstMap.put(context.getString(2131820902), "399 g");
        this.firstMap.put(context.getString(2131820903), "219 g");
        this.firstMap.put(context.getString(2131820904), "228 g");
        this.firstMap.put(context.getString(2131820905), "547 g");
        this.firstMap.put(context.getString(2131820906), "291 g");
        this.firstMap.put(context.getString(2131820907), "148 g");
        this.firstMap.put(context.getString(2131820908), "315 g");
        this.firstMap.put(context.getString(2131821077), "156 g");
        // 2131821096 is put three times: "71 g", "200 g", then "21 g". "21 g" remains.
        this.firstMap.put(context.getString(2131821096), "71 g");
        this.firstMap.put(context.getString(2131821102), "222 g");
        this.firstMap.put(context.getString(2131821113), "16 g");
        this.firstMap.put(context.getString(2131821116), "20 g");
        this.firstMap.put(context.getString(2131821119), "320 g");
        this.firstMap.put(context.getString(2131821122), "170 g");
        this.firstMap.put(context.getString(2131821125), "266 g");
        // 2131821131 ends at "53 g" after a later put.
        this.firstMap.put(context.getString(2131821131), "29 g");
        this.firstMap.put(context.getString(2131821169), "340 g");
        this.firstMap.put(context.getString(2131821365), "128 g");
        this.firstMap.put(context.getString(2131821438), "155 g");
        this.firstMap.put(context.getString(2131821476), "80 g");
        this.firstMap.put(context.getString(2131821546), "17 g");
        this.firstMap.put(context.getString(2131821568), "142 g");
        this.firstMap.put(context.getString(2131821591), "158 g");
        // 2131821618 ends at "117 g" after a later put.
        this.firstMap.put(context.getString(2131821618), "71 g");
        this.firstMap.put(context.getString(2131821828), "305 g");
        this.firstMap.put(context.getString(2131821850), "146 g");
        this.firstMap.put(context.getString(2131821852), "110 g");
        this.firstMap.put(context.getString(2131821894), "116 g");
        this.firstMap.put(context.getString(2131822657), "224 g");
        this.firstMap.put(context.getString(2131822738), "130 g");
        this.firstMap.put(context.getString(2131822909), "219 g");
        this.firstMap.put(context.getString(2131822910), "114 g");
        this.firstMap.put(context.getString(2131822911), "16 g");
        this.firstMap.put(context.getString(2131822912), "155 g");
        this.firstMap.put(context.getString(2131822913), "142 g");
        this.firstMap.put(context.getString(2131822914), "143 g");
        this.firstMap.put(context.getString(2131822915), "160 g");
        this.firstMap.put(context.getString(2131822916), "129 g");
        this.firstMap.put(context.getString(2131822917), "170 g");
        this.firstMap.put(context.getString(2131822918), "31 g");
        this.firstMap.put(context.getString(2131822921), "170 g");
        this.firstMap.put(context.getString(2131822934), "299 g");
        this.firstMap.put(context.getString(2131823100), "188 g");
        this.firstMap.put(context.getString(2131823207), "6.5 g");
        this.firstMap.put(context.getString(2131823420), "225 g");
        this.firstMap.put(context.getString(2131824393), "28.35 g");
        this.firstMap.put(context.getString(2131824457), "219 g");
        this.firstMap.put(context.getString(2131824519), "238 g");
        this.firstMap.put(context.getString(2131824654), "63 g");
        // 2131824665 ends at "154 g" after a later put.
        this.firstMap.put(context.getString(2131824665), "28.35 g");
        // 2131824669 is later put as "3812 g", replacing this "28.35 g".
        this.firstMap.put(context.getString(2131824669), "28.35 g");
        this.firstMap.put(context.getString(2131824737), "215 g");
        this.firstMap.put(context.getString(2131824738), "166 g");
        this.firstMap.put(context.getString(2131824739), "247 g");
        this.firstMap.put(context.getString(2131824777), "276 g");
        this.firstMap.put(context.getString(2131824778), "161 g");
        this.firstMap.put(context.getString(2131824779), "129 g");
        this.firstMap.put(context.getString(2131824780), "218 g");
        this.firstMap.put(context.getString(2131824814), "291 g");
        this.firstMap.put(context.getString(2131824857), "202 g");
        this.firstMap.put(context.getString(2131824858), "202 g");
        this.firstMap.put(context.getString(2131820627), "85 g");
        this.firstMap.put(context.getString(2131820833), "117 g");
        this.firstMap.put(context.getString(2131820869), "125 g");
        this.firstMap.put(context.getString(2131820918), "25 g");
        this.firstMap.put(context.getString(2131820934), "12 g");
        this.firstMap.put(context.getString(2131821018), "170 g");
        this.firstMap.put(context.getString(2131821047), "16 g");
        this.firstMap.put(context.getString(2131821182), "85 g");
        this.firstMap.put(context.getString(2131821204), "180 g");
        this.firstMap.put(context.getString(2131821320), "12 g");
        this.firstMap.put(context.getString(2131821321), "85 g");
        this.firstMap.put(context.getString(2131821471), "28.4 g");
        this.firstMap.put(context.getString(2131821590), "28 g");
        this.firstMap.put(context.getString(2131821592), "28 g");
        this.firstMap.put(context.getString(2131821602), "127 g");
        this.firstMap.put(context.getString(2131821837), "202 g");
        this.firstMap.put(context.getString(2131821844), "150 g");
        this.firstMap.put(context.getString(2131821845), "113 g");
        this.firstMap.put(context.getString(2131821846), "200 g");
        this.firstMap.put(context.getString(2131821870), "143 g");
        this.firstMap.put(context.getString(2131821881), "70 g");
        this.firstMap.put(context.getString(2131822716), "40 g");
        this.firstMap.put(context.getString(2131822771), "151 g");
        this.firstMap.put(context.getString(2131822783), "150 g");
        this.firstMap.put(context.getString(2131822827), "88 g");
        this.firstMap.put(context.getString(2131822959), "85 g");
        this.firstMap.put(context.getString(2131822993), "85 g");
        this.firstMap.put(context.getString(2131823082), "93 g");
        this.firstMap.put(context.getString(2131823090), "85 g");
        this.firstMap.put(context.getString(2131823171), "85 g");
        this.firstMap.put(context.getString(2131823312), "127 g");
        this.firstMap.put(context.getString(2131823313), "140 g");
        this.firstMap.put(context.getString(2131823327), "155 g");
        this.firstMap.put(context.getString(2131823348), "100 g");
        this.firstMap.put(context.getString(2131823361), "151 g");
        this.firstMap.put(context.getString(2131824138), "170 g");
        this.firstMap.put(context.getString(2131824144), "57 g");
        this.firstMap.put(context.getString(2131824208), "65 g");
        this.firstMap.put(context.getString(2131824246), "178 g");
        this.firstMap.put(context.getString(2131824263), "149 g");
        this.firstMap.put(context.getString(2131824277), "10 g");
        this.firstMap.put(context.getString(2131824278), "10 g");
        this.firstMap.put(context.getString(2131824288), "124 g");
        this.firstMap.put(context.getString(2131824315), "144 g");
        this.firstMap.put(context.getString(2131824323), "85 g");
        this.firstMap.put(context.getString(2131824389), "85 g");
        this.firstMap.put(context.getString(2131824411), "127 g");
        this.firstMap.put(context.getString(2131824471), "28.4 g");
        this.firstMap.put(context.getString(2131824512), "136 g");
        this.firstMap.put(context.getString(2131824538), "26 g");
        this.firstMap.put(context.getString(2131824555), "106 g");
        this.firstMap.put(context.getString(2131824660), "28.4 g");
        this.firstMap.put(context.getString(2131824663), "62 g");
        // This replaces the earlier "28.35 g" for 2131824665.
        this.firstMap.put(context.getString(2131824665), "154 g");
        this.firstMap.put(context.getString(2131824667), "205 g");
        this.firstMap.put(context.getString(2131824668), "159 g");
        this.firstMap.put(context.getString(2131824755), "100 g");
        this.firstMap.put(context.getString(2131824804), "154 g");
        this.firstMap.put(context.getString(2131824805), "72 g");
        this.firstMap.put(context.getString(2131824854), "62 g");
        this.firstMap.put(context.getString(2131820574), "28.35 g");
        this.firstMap.put(context.getString(2131820643), "182 g");
        // This is the second of three puts of 2131820656; a later "255 g" replaces this "246 g".
        this.firstMap.put(context.getString(2131820656), "246 g");
        this.firstMap.put(context.getString(2131820661), "35 g");
        this.firstMap.put(context.getString(2131820686), "200 g");
        this.firstMap.put(context.getString(2131820724), "125 g");
        this.firstMap.put(context.getString(2131820816), "144 g");
        this.firstMap.put(context.getString(2131820820), "140 g");
        this.firstMap.put(context.getString(2131820827), "148 g");
        this.firstMap.put(context.getString(2131820996), "69 g");
        this.firstMap.put(context.getString(2131821082), "8 g");
        this.firstMap.put(context.getString(2131821187), "74 g");
        this.firstMap.put(context.getString(2131821316), "100 g");
        this.firstMap.put(context.getString(2131821367), "112 g");
        this.firstMap.put(context.getString(2131821372), "135 g");
        this.firstMap.put(context.getString(2131821389), "7.1 g");
        this.firstMap.put(context.getString(2131821566), "50 g");
        this.firstMap.put(context.getString(2131821638), "249 g");
        this.firstMap.put(context.getString(2131821814), "151 g");
        this.firstMap.put(context.getString(2131821825), "5 g");
        this.firstMap.put(context.getString(2131821839), "55 g");
        this.firstMap.put(context.getString(2131822665), "151 g");
        this.firstMap.put(context.getString(2131822696), "28.35 g");
        // 2131822718 is put again later with the same "183 g".
        this.firstMap.put(context.getString(2131822718), "183 g");
        this.firstMap.put(context.getString(2131822750), "58 g");
        this.firstMap.put(context.getString(2131822767), "67 g");
        this.firstMap.put(context.getString(2131822804), "10 g");
        // 2131822855 ends at "90 g" after a later put.
        this.firstMap.put(context.getString(2131822855), "88 g");
        this.firstMap.put(context.getString(2131822857), "336 g");
        this.firstMap.put(context.getString(2131822980), "109 g");
        this.firstMap.put(context.getString(2131823080), "140 g");
        this.firstMap.put(context.getString(2131823114), "150 g");
        this.firstMap.put(context.getString(2131823186), "2.7 g");
        this.firstMap.put(context.getString(2131823213), "131 g");
        this.firstMap.put(context.getString(2131823241), "500 g");
        // 2131823250 is put again later with the same "18 g".
        this.firstMap.put(context.getString(2131823250), "18 g");
        this.firstMap.put(context.getString(2131823261), "150 g");
        this.firstMap.put(context.getString(2131823276), "178 g");
        this.firstMap.put(context.getString(2131823298), "25 g");
        this.firstMap.put(context.getString(2131823310), "5 g");
        this.firstMap.put(context.getString(2131823332), "905 g");
        this.firstMap.put(context.getString(2131823352), "179 g");
        this.firstMap.put(context.getString(2131823353), "66 g");
        this.firstMap.put(context.getString(2131823362), "282 g");
        this.firstMap.put(context.getString(2131823482), "92 g");
        // This replaces the earlier "165 g" for 2131823495.
        this.firstMap.put(context.getString(2131823495), "145 g");
        this.firstMap.put(context.getString(2131823497), "9 g");
        this.firstMap.put(context.getString(2131823500), "123 g");
        this.firstMap.put(context.getString(2131824184), "51 g");
        this.firstMap.put(context.getString(2131824480), "91 g");
        this.firstMap.put(context.getString(2131824497), "152 g");
        this.firstMap.put(context.getString(2131824563), "2 g");
        this.firstMap.put(context.getString(2131824566), "88 g");
        this.firstMap.put(context.getString(2131824765), "286 g");
        // This replaces the earlier "8 ml" for 2131820614, and "10 ml" is kept.
        this.firstMap.put(context.getString(2131820614), "10 ml");
        this.firstMap.put(context.getString(2131820635), "2.1 g");
        this.firstMap.put(context.getString(2131820636), "2.1 g");
        this.firstMap.put(context.getString(2131820672), "33 g");
        this.firstMap.put(context.getString(2131820674), "2 g");
        this.firstMap.put(context.getString(2131820722), "16 ml");
        this.firstMap.put(context.getString(2131820738), "0.7 g");
        this.firstMap.put(context.getString(2131820812), "2.4 g");
        this.firstMap.put(context.getString(2131820815), "9 g");
        this.firstMap.put(context.getString(2131820877), "5 g");
        this.firstMap.put(context.getString(2131821003), "8.6 g");
        this.firstMap.put(context.getString(2131821014), "6.7 g");
        this.firstMap.put(context.getString(2131821015), "5.8 g");
        this.firstMap.put(context.getString(2131821027), "408 g");
        this.firstMap.put(context.getString(2131821048), "1.8 g");
        this.firstMap.put(context.getString(2131821063), "48 g");
        this.firstMap.put(context.getString(2131821135), "29 g");
        this.firstMap.put(context.getString(2131821136), "60 g");
        this.firstMap.put(context.getString(2131821137), "8 g");
        this.firstMap.put(context.getString(2131821140), "2.7 g");
        // 2131821147 is put again later with the same "3 g".
        this.firstMap.put(context.getString(2131821147), "3 g");
        this.firstMap.put(context.getString(2131821177), "14 ml");
        this.firstMap.put(context.getString(2131821178), "4 g");
        this.firstMap.put(context.getString(2131821179), "7.9 g");
        this.firstMap.put(context.getString(2131821189), "6.5 g");
        this.firstMap.put(context.getString(2131821289), "4 g");
        // This replaces the earlier "15 g" for 2131821332, and "3 g" is kept.
        this.firstMap.put(context.getString(2131821332), "3 g");
        this.firstMap.put(context.getString(2131821346), "1 g");
        this.firstMap.put(context.getString(2131821360), "6 g");
        this.firstMap.put(context.getString(2131821361), "6 g");
        this.firstMap.put(context.getString(2131821368), "6.3 g");
        this.firstMap.put(context.getString(2131821384), "55 g");
        this.firstMap.put(context.getString(2131821416), "1 g");
        this.firstMap.put(context.getString(2131821417), "1 g");
        this.firstMap.put(context.getString(2131821558), "234 g");
        this.firstMap.put(context.getString(2131821559), "2 g");
        this.firstMap.put(context.getString(2131821560), "11.1 g");
        this.firstMap.put(context.getString(2131821743), "3 g");
        this.firstMap.put(context.getString(2131821746), "3.1 g");
        this.firstMap.put(context.getString(2131821747), "1 g");
        this.firstMap.put(context.getString(2131821771), "2 g");
        this.firstMap.put(context.getString(2131821809), "3 g");
        this.firstMap.put(context.getString(2131821834), "5.2 g");
        this.firstMap.put(context.getString(2131821898), "1.8 g");
        this.firstMap.put(context.getString(2131822653), "18 g");
        this.firstMap.put(context.getString(2131822668), "30 g");
        this.firstMap.put(context.getString(2131822699), "55 g");
        this.firstMap.put(context.getString(2131822752), "4.8 g");
        // This replaces the earlier "29 g" for 2131822760.
        this.firstMap.put(context.getString(2131822760), "18 g");
        this.firstMap.put(context.getString(2131822829), "4 ml");
        this.firstMap.put(context.getString(2131822869), "1.7 g");
        this.firstMap.put(context.getString(2131822975), "160 g");
        this.firstMap.put(context.getString(2131822981), "1.6 g");
        this.firstMap.put(context.getString(2131823095), "2 g");
        this.firstMap.put(context.getString(2131823161), "2.2 g");
        // 2131823177 is put three times: "18 g", "100 g", then "12 g". "12 g" remains.
        this.firstMap.put(context.getString(2131823177), "18 g");
        this.firstMap.put(context.getString(2131823205), "85 g");
        this.firstMap.put(context.getString(2131823206), "2.4 g");
        this.firstMap.put(context.getString(2131823216), "6 g");
        this.firstMap.put(context.getString(2131823220), "1 g");
        this.firstMap.put(context.getString(2131823243), "2.3 g");
        this.firstMap.put(context.getString(2131823247), "3.8 g");
        this.firstMap.put(context.getString(2131823248), "170 g");
        // 2131823291 ends at "75 g" because a later put replaces this "2.4 g".
        this.firstMap.put(context.getString(2131823291), "2.4 g");
        this.firstMap.put(context.getString(2131823367), "8.8 g");
        this.firstMap.put(context.getString(2131823418), "4.4 g");
        this.firstMap.put(context.getString(2131823463), "5.6 g");
        this.firstMap.put(context.getString(2131824135), "3 g");
        this.firstMap.put(context.getString(2131824141), "14.9 g");
        this.firstMap.put(context.getString(2131824214), "1.7 g");
        this.firstMap.put(context.getString(2131824240), "2.1 g");
        this.firstMap.put(context.getString(2131824241), "2 g");
        this.firstMap.put(context.getString(2131824249), "18 g");
        this.firstMap.put(context.getString(2131824274), "4.4 g");
        this.firstMap.put(context.getString(2131824289), "18 g");
        this.firstMap.put(context.getString(2131824306), "6.1 g");
        this.firstMap.put(context.getString(2131824490), "15 g");
        this.firstMap.put(context.getString(2131824570), "104 g");
        this.firstMap.put(context.getString(2131824571), "1.8 g");
        this.firstMap.put(context.getString(2131824601), "1 g");
        this.firstMap.put(context.getString(2131824683), "2.2 g");
        this.firstMap.put(context.getString(2131824706), "2 g");
        this.firstMap.put(context.getString(2131824748), "14 ml");
        this.firstMap.put(context.getString(2131824799), "2.4 g");
        this.firstMap.put(context.getString(2131824825), "150 g");
        this.firstMap.put(context.getString(2131820739), "71 g");
        this.firstMap.put(context.getString(2131820790), "92 g");
        this.firstMap.put(context.getString(2131820916), "113 g");
        this.firstMap.put(context.getString(2131821024), "212 g");
        this.firstMap.put(context.getString(2131821152), "72 g");
        this.firstMap.put(context.getString(2131821155), "72 g");
        this.firstMap.put(context.getString(2131821175), "220 g");
        this.firstMap.put(context.getString(2131821209), "72 g");
        this.firstMap.put(context.getString(2131821218), "142 g");
        this.firstMap.put(context.getString(2131821281), "65 g");
        this.firstMap.put(context.getString(2131821351), "183 g");
        this.firstMap.put(context.getString(2131821381), "183 g");
        this.firstMap.put(context.getString(2131821426), "170 g");
        this.firstMap.put(context.getString(2131821439), "72 g");
        this.firstMap.put(context.getString(2131821454), "141 g");
        this.firstMap.put(context.getString(2131821620), "72 g");
        this.firstMap.put(context.getString(2131821629), "66 g");
        this.firstMap.put(context.getString(2131821864), "64 g");
        this.firstMap.put(context.getString(2131821897), "179 g");
        this.firstMap.put(context.getString(2131821906), "112 g");
        this.firstMap.put(context.getString(2131821907), "178 g");
        this.firstMap.put(context.getString(2131821908), "103 g");
        this.firstMap.put(context.getString(2131822830), "72 g");
        this.firstMap.put(context.getString(2131822831), "86 g");
        this.firstMap.put(context.getString(2131822832), "86 g");
        this.firstMap.put(context.getString(2131822833), "86 g");
        this.firstMap.put(context.getString(2131822834), "86 g");
        this.firstMap.put(context.getString(2131822835), "85 g");
        this.firstMap.put(context.getString(2131822836), "86 g");
        this.firstMap.put(context.getString(2131822919), "134 g");
        this.firstMap.put(context.getString(2131822920), "183 g");
        this.firstMap.put(context.getString(2131822978), "25 g");
        this.firstMap.put(context.getString(2131822982), "72 g");
        this.firstMap.put(context.getString(2131824203), "113 g");
        this.firstMap.put(context.getString(2131824281), "72 g");
        this.firstMap.put(context.getString(2131824388), "202 g");
        this.firstMap.put(context.getString(2131824405), "50 g");
        this.firstMap.put(context.getString(2131824409), "86 g");
        this.firstMap.put(context.getString(2131824412), "75 g");
        this.firstMap.put(context.getString(2131824499), "72 g");
        this.firstMap.put(context.getString(2131824506), "178 g");
        this.firstMap.put(context.getString(2131824531), "72 g");
        this.firstMap.put(context.getString(2131824676), "70 g");
        this.firstMap.put(context.getString(2131824708), "142 g");
        this.firstMap.put(context.getString(2131824710), "72 g");
        this.firstMap.put(context.getString(2131820696), "266 g");
        this.firstMap.put(context.getString(2131820723), "151 g");
        this.firstMap.put(context.getString(2131820746), "124 g");
        this.firstMap.put(context.getString(2131820747), "104 g");
        this.firstMap.put(context.getString(2131820791), "200 g");
        this.firstMap.put(context.getString(2131820806), "12.1 g");
        this.firstMap.put(context.getString(2131820808), "200 g");
        this.firstMap.put(context.getString(2131820810), "207 g");
        this.firstMap.put(context.getString(2131820879), "192 g");
        this.firstMap.put(context.getString(2131820923), "120 g");
        this.firstMap.put(context.getString(2131821133), "12.5 g");
        this.firstMap.put(context.getString(2131821138), "253 g");
        // This replaces the earlier "92 g" for 2131821382.
        this.firstMap.put(context.getString(2131821382), "100 g");
        this.firstMap.put(context.getString(2131821393), "28.35 g");
        this.firstMap.put(context.getString(2131821508), "91 g");
        this.firstMap.put(context.getString(2131821582), "81 g");
        this.firstMap.put(context.getString(2131821594), "100 g");
        this.firstMap.put(context.getString(2131821625), "13 g");
        // 2131821820 ends at "110 g" after a later put.
        this.firstMap.put(context.getString(2131821820), "100 g");
        this.firstMap.put(context.getString(2131821821), "207 g");
        this.firstMap.put(context.getString(2131821822), "60 g");
        this.firstMap.put(context.getString(2131822713), "184 g");
        this.firstMap.put(context.getString(2131822758), "192 g");
        this.firstMap.put(context.getString(2131822766), "124 g");
        this.firstMap.put(context.getString(2131822871), "100 g");
        this.firstMap.put(context.getString(2131822985), "275 g");
        this.firstMap.put(context.getString(2131823085), "125 g");
        this.firstMap.put(context.getString(2131823102), "175 g");
        this.firstMap.put(context.getString(2131823112), "208 g");
        this.firstMap.put(context.getString(2131823176), "122 g");
        // This is the second of three puts of 2131823177; a later "12 g" replaces this "100 g".
        this.firstMap.put(context.getString(2131823177), "100 g");
        // 2131823275 ends at "146 g" because a later put replaces this "28.35 g".
        this.firstMap.put(context.getString(2131823275), "28.35 g");
        // 2131823280 is put three times: "63 g", "145 g", then "98 g". "98 g" remains.
        this.firstMap.put(context.getString(2131823280), "63 g");
        this.firstMap.put(context.getString(2131823281), "99 g");
        this.firstMap.put(context.getString(2131823340), "193 g");
        this.firstMap.put(context.getString(2131823470), "100 g");
        this.firstMap.put(context.getString(2131823496), "100 g");
        this.firstMap.put(context.getString(2131824130), "266 g");
        this.firstMap.put(context.getString(2131824133), "184 g");
        this.firstMap.put(context.getString(2131824134), "197 g");
        this.firstMap.put(context.getString(2131824150), "443 g");
        this.firstMap.put(context.getString(2131824201), "172 g");
        this.firstMap.put(context.getString(2131824374), "84 g");
        this.firstMap.put(context.getString(2131824410), "18 g");
        this.firstMap.put(context.getString(2131824424), "17 g");
        this.firstMap.put(context.getString(2131824425), "15 g");
        this.firstMap.put(context.getString(2131824428), "32 g");
        this.firstMap.put(context.getString(2131824429), "256 g");
        this.firstMap.put(context.getString(2131824433), "227 g");
        this.firstMap.put(context.getString(2131824434), "17 g");
        this.firstMap.put(context.getString(2131824436), "256 g");
        this.firstMap.put(context.getString(2131824437), "32 g");
        this.firstMap.put(context.getString(2131824523), "100 g");
        this.firstMap.put(context.getString(2131824543), "100 g");
        this.firstMap.put(context.getString(2131824575), "166 g");
        this.firstMap.put(context.getString(2131824594), "56 g");
        this.firstMap.put(context.getString(2131824595), "96 g");
        this.firstMap.put(context.getString(2131824638), "124 g");
        this.firstMap.put(context.getString(2131824795), "215 g");
        this.firstMap.put(context.getString(2131824826), "130 g");
        this.firstMap.put(context.getString(2131824829), "200 g");
        this.firstMap.put(context.getString(2131824852), "28.35 g");
        // 2131820607 ends at "184 g" after a later put.
        this.firstMap.put(context.getString(2131820607), "153 g");
        // This replaces the earlier "168 g" for 2131820754.
        this.firstMap.put(context.getString(2131820754), "164 g");
        // This replaces the earlier "178 g" for 2131820757, so this "1780 g" is the value kept.
        this.firstMap.put(context.getString(2131820757), "1780 g");
        this.firstMap.put(context.getString(2131820761), "20 g");
        // This replaces the earlier "340 g" for 2131820773.
        this.firstMap.put(context.getString(2131820773), "225 g");
        this.firstMap.put(context.getString(2131820780), "140 g");
        this.firstMap.put(context.getString(2131821094), "334 g");
        // This is the second of three puts of 2131821096; a later "21 g" replaces this "200 g".
        this.firstMap.put(context.getString(2131821096), "200 g");
        this.firstMap.put(context.getString(2131821100), "71 g");
        this.firstMap.put(context.getString(2131821103), "205 g");
        // 2131821105 is put again later with the same "145 g".
        this.firstMap.put(context.getString(2131821105), "145 g");
        // 2131821106 is put again later with the same "145 g".
        this.firstMap.put(context.getString(2131821106), "145 g");
        this.firstMap.put(context.getString(2131821109), "199 g");
        // 2131821111 is put again later with the same "44 g".
        this.firstMap.put(context.getString(2131821111), "44 g");
        // 2131821114 ends at "21 g" because a later put replaces this "200 g".
        this.firstMap.put(context.getString(2131821114), "200 g");
        this.firstMap.put(context.getString(2131821126), "111 g");
        this.firstMap.put(context.getString(2131821130), "29 g");
        // This replaces the earlier "340 g" for 2131821173.
        this.firstMap.put(context.getString(2131821173), "310 g");
        this.firstMap.put(context.getString(2131821356), "165 g");
        this.firstMap.put(context.getString(2131821456), "634 g");
        // This replaces the earlier "168 g" for 2131821567.
        this.firstMap.put(context.getString(2131821567), "104 g");
        // This replaces the earlier "320 g" for 2131821596.
        this.firstMap.put(context.getString(2131821596), "188 g");
        this.firstMap.put(context.getString(2131821598), "252 g");
        // This replaces the earlier "168 g" for 2131821831.
        this.firstMap.put(context.getString(2131821831), "70 g");
        // This replaces the earlier "168 g" for 2131821836.
        this.firstMap.put(context.getString(2131821836), "113 g");
        // This replaces the earlier "23 g" for 2131821848.
        this.firstMap.put(context.getString(2131821848), "145 g");
        this.firstMap.put(context.getString(2131823131), "214 g");
        // 2131823223 ends at "93 g" after a later put.
        this.firstMap.put(context.getString(2131823223), "85 g");
        // 2131823371 ends at "21 g" because a later put replaces this "185 g".
        this.firstMap.put(context.getString(2131823371), "185 g");
        this.firstMap.put(context.getString(2131823377), "131 g");
        // 2131823378 ends at "113 g" after a later put.
        this.firstMap.put(context.getString(2131823378), "60 g");
        // 2131823384 ends at "333 g" after a later put.
        this.firstMap.put(context.getString(2131823384), "83 g");
        // This is the second of three puts of 2131823390; a later "263 g" replaces this "830 g".
        this.firstMap.put(context.getString(2131823390), "830 g");
        this.firstMap.put(context.getString(2131823396), "264 g");
        // This is the last of the four puts of 2131824197, so "515 g" is its final value.
        this.firstMap.put(context.getString(2131824197), "515 g");
        this.firstMap.put(context.getString(2131824218), "236 g");
        this.firstMap.put(context.getString(2131824280), "130 g");
        // 2131824443 ends at "85 g" because a later put replaces this "1400 g".
        this.firstMap.put(context.getString(2131824443), "1400 g");
        this.firstMap.put(context.getString(2131824477), "113 g");
        // This replaces the earlier "168 g" for 2131824556.
        this.firstMap.put(context.getString(2131824556), "287 g");
        // This replaces the earlier "28.35 g" for 2131824669, and "3812 g" is kept.
        this.firstMap.put(context.getString(2131824669), "3812 g");
        // This replaces the earlier "21 g" for 2131824670.
        this.firstMap.put(context.getString(2131824670), "864 g");
        this.firstMap.put(context.getString(2131824677), "546 g");
        this.firstMap.put(context.getString(2131824680), "170 g");
        this.firstMap.put(context.getString(2131824682), "24 g");
        this.firstMap.put(context.getString(2131820615), "235 ml");
        // This replaces the earlier "245 ml" for 2131820919.
        this.firstMap.put(context.getString(2131820919), "254 ml");
        this.firstMap.put(context.getString(2131821158), "202 g");
        // This third put of 2131821201 repeats "240 ml", so nothing changes.
        this.firstMap.put(context.getString(2131821201), "240 ml");
        this.firstMap.put(context.getString(2131821208), "15 g");
        this.firstMap.put(context.getString(2131821267), "306 g");
        this.firstMap.put(context.getString(2131821322), "15 g");
        this.firstMap.put(context.getString(2131821344), "14 g");
        this.firstMap.put(context.getString(2131821364), "210 g");
        this.firstMap.put(context.getString(2131821371), "141 g");
        // This repeats the earlier "252 g" for 2131821500, so nothing changes.
        this.firstMap.put(context.getString(2131821500), "252 g");
        this.firstMap.put(context.getString(2131821788), "244 g");
        this.firstMap.put(context.getString(2131821893), "266 ml");
        this.firstMap.put(context.getString(2131822707), "246 ml");
        this.firstMap.put(context.getString(2131822729), "250 ml");
        // 2131822741 ends at "250 ml" because a later put replaces this "200 ml".
        this.firstMap.put(context.getString(2131822741), "200 ml");
        this.firstMap.put(context.getString(2131822957), "244 ml");
        this.firstMap.put(context.getString(2131823349), "227 g");
        this.firstMap.put(context.getString(2131823478), "220 g");
        // This replaces the earlier "225 g" for 2131824191.
        this.firstMap.put(context.getString(2131824191), "113 g");
        this.firstMap.put(context.getString(2131824300), "250 ml");
        this.firstMap.put(context.getString(2131824303), "143 g");
        this.firstMap.put(context.getString(2131824375), "247 ml");
        // 2131824416 is put again later with the same "12 g".
        this.firstMap.put(context.getString(2131824416), "12 g");
        // This repeats the earlier "243 ml" for 2131824426, so nothing changes.
        this.firstMap.put(context.getString(2131824426), "243 ml");
        // 2131824688 is put again later with the same "15 g".
        this.firstMap.put(context.getString(2131824688), "15 g");
        this.firstMap.put(context.getString(2131824792), "3 g");
        this.firstMap.put(context.getString(2131824833), "227 g");
        this.firstMap.put(context.getString(2131820576), "500 ml");
        this.firstMap.put(context.getString(2131820652), "500 ml");
        this.firstMap.put(context.getString(2131821052), "236 ml");
        this.firstMap.put(context.getString(2131821053), "236 ml");
        this.firstMap.put(context.getString(2131821156), "266 ml");
        this.firstMap.put(context.getString(2131821157), "283 ml");
        this.firstMap.put(context.getString(2131821190), "500 ml");
        this.firstMap.put(context.getString(2131821192), "330 ml");
        this.firstMap.put(context.getString(2131821206), "237 ml");
        // 2131821213 ends at "355 ml" because a later put replaces this "330 ml".
        this.firstMap.put(context.getString(2131821213), "330 ml");
        this.firstMap.put(context.getString(2131821214), "330 ml");
        this.firstMap.put(context.getString(2131821354), "237 ml");
        // 2131821411 ends at "355 ml" after a later put.
        this.firstMap.put(context.getString(2131821411), "330 ml");
        this.firstMap.put(context.getString(2131821473), "125 ml");
        // This replaces the earlier "254 g" for 2131821474 with "254 ml": the number stays the
        // same, but the unit changes.
        this.firstMap.put(context.getString(2131821474), "254 ml");
        this.firstMap.put(context.getString(2131821481), "227 ml");
        this.firstMap.put(context.getString(2131821505), "500 ml");
        // 2131821749 is put again later with the same "355 ml".
        this.firstMap.put(context.getString(2131821749), "355 ml");
        this.firstMap.put(context.getString(2131821774), "254 ml");
        this.firstMap.put(context.getString(2131821859), "227 ml");
        this.firstMap.put(context.getString(2131821873), "253 ml");
        this.firstMap.put(context.getString(2131821891), "240 ml");
        this.firstMap.put(context.getString(2131821909), "355 ml");
        this.firstMap.put(context.getString(2131821910), "355 ml");
        this.firstMap.put(context.getString(2131822704), "237 ml");
        this.firstMap.put(context.getString(2131822723), "227 ml");
        this.firstMap.put(context.getString(2131822724), "237 ml");
        // This replaces the "200 ml" put a few entries above for 2131822741.
        this.firstMap.put(context.getString(2131822741), "250 ml");
        this.firstMap.put(context.getString(2131822743), "300 ml");
        // This replaces the earlier "240 ml" for 2131822756.
        this.firstMap.put(context.getString(2131822756), "355 ml");
        // This replaces the earlier "354 ml" for 2131822843.
        this.firstMap.put(context.getString(2131822843), "237 ml");
        this.firstMap.put(context.getString(2131822960), "7 g");
        this.firstMap.put(context.getString(2131822970), "24 g");
        this.firstMap.put(context.getString(2131823113), "227 ml");
        // This repeats the earlier "240 ml" for 2131823115, so nothing changes.
        this.firstMap.put(context.getString(2131823115), "240 ml");
        // This repeats the earlier "354 ml" for 2131823140, so nothing changes.
        this.firstMap.put(context.getString(2131823140), "354 ml");
        // 2131823423 is put again later with the same "500 ml".
        this.firstMap.put(context.getString(2131823423), "500 ml");
        this.firstMap.put(context.getString(2131824383), "240 ml");
        this.firstMap.put(context.getString(2131824384), "237 ml");
        this.firstMap.put(context.getString(2131824396), "240 ml");
        this.firstMap.put(context.getString(2131824502), "283 ml");
        this.firstMap.put(context.getString(2131824565), "24 g");
        this.firstMap.put(context.getString(2131824568), "29.6 ml");
        this.firstMap.put(context.getString(2131824574), "237 ml");
        this.firstMap.put(context.getString(2131824711), "283 ml");
        this.firstMap.put(context.getString(2131824753), "500 ml");
        this.firstMap.put(context.getString(2131824764), "29.6 ml");
        this.firstMap.put(context.getString(2131824831), "50 ml");
        this.firstMap.put(context.getString(2131820578), "28.35 g");
        this.firstMap.put(context.getString(2131820604), "33 g");
        // This replaces the earlier "92 g" for 2131820618.
        this.firstMap.put(context.getString(2131820618), "95 g");
        this.firstMap.put(context.getString(2131820753), "28.35 g");
        this.firstMap.put(context.getString(2131820855), "133 g");
        // 2131820858 ends at "96 g" after a later put.
        this.firstMap.put(context.getString(2131820858), "28.35 g");
        this.firstMap.put(context.getString(2131821026), "28.35 g");
        this.firstMap.put(context.getString(2131821091), "145 g");
        this.firstMap.put(context.getString(2131821093), "28.35 g");
        this.firstMap.put(context.getString(2131821198), "397 g");
        this.firstMap.put(context.getString(2131821308), "149 g");
        this.firstMap.put(context.getString(2131821776), "28.35 g");
        this.firstMap.put(context.getString(2131821785), "182 g");
        this.firstMap.put(context.getString(2131821860), "75 g");
        this.firstMap.put(context.getString(2131821875), "120 g");
        this.firstMap.put(context.getString(2131822789), "28.35 g");
        this.firstMap.put(context.getString(2131822823), "134 g");
        // This replaces the earlier "28.35 g" for 2131823275.
        this.firstMap.put(context.getString(2131823275), "146 g");
        // This is the second of three puts of 2131823280; a later "98 g" replaces this "145 g".
        this.firstMap.put(context.getString(2131823280), "145 g");
        this.firstMap.put(context.getString(2131823282), "99 g");
        this.firstMap.put(context.getString(2131823284), "99 g");
        this.firstMap.put(context.getString(2131823328), "120 g");
        this.firstMap.put(context.getString(2131823331), "135 g");
        this.firstMap.put(context.getString(2131823341), "123 g");
        // This replaces the earlier "10 g" for 2131823465.
        this.firstMap.put(context.getString(2131823465), "129 g");
        this.firstMap.put(context.getString(2131823489), "38 g");
        this.firstMap.put(context.getString(2131824239), "28.35 g");
        this.firstMap.put(context.getString(2131824390), "95 g");
        this.firstMap.put(context.getString(2131824423), "256 g");
        this.firstMap.put(context.getString(2131824542), "28.35 g");
        // This replaces the earlier "20 g" for 2131824758.
        this.firstMap.put(context.getString(2131824758), "80 g");
        this.firstMap.put(context.getString(2131820850), "37.5 g");
        this.firstMap.put(context.getString(2131821005), "37.5 g");
        this.firstMap.put(context.getString(2131821068), "37.5 g");
        this.firstMap.put(context.getString(2131821092), "37.5 g");
        this.firstMap.put(context.getString(2131821151), "37.5 g");
        this.firstMap.put(context.getString(2131821167), "37.5 g");
        this.firstMap.put(context.getString(2131821181), "37.5 g");
        this.firstMap.put(context.getString(2131821193), "37.5 g");
        this.firstMap.put(context.getString(2131821194), "37.5 g");
        this.firstMap.put(context.getString(2131821195), "37.5 g");
        this.firstMap.put(context.getString(2131821197), "37.5 g");
        this.firstMap.put(context.getString(2131821280), "37.5 g");
        this.firstMap.put(context.getString(2131821292), "37.5 g");
        this.firstMap.put(context.getString(2131821295), "37.5 g");
        this.firstMap.put(context.getString(2131821310), "37.5 g");
        this.firstMap.put(context.getString(2131821315), "37.5 g");
        this.firstMap.put(context.getString(2131821333), "37.5 g");
        this.firstMap.put(context.getString(2131821352), "37.5 g");
        this.firstMap.put(context.getString(2131821353), "37.5 g");
        this.firstMap.put(context.getString(2131821565), "37.5 g");
        this.firstMap.put(context.getString(2131821630), "37.5 g");
        this.firstMap.put(context.getString(2131821631), "37.5 g");
        this.firstMap.put(context.getString(2131821632), "37.5 g");
        this.firstMap.put(context.getString(2131821633), "37.5 g");
        this.firstMap.put(context.getString(2131821634), "37.5 g");
        this.firstMap.put(context.getString(2131821642), "37.5 g");
        this.firstMap.put(context.getString(2131821789), "37.5 g");
        this.firstMap.put(context.getString(2131821810), "37.5 g");
        this.firstMap.put(context.getString(2131821887), "37.5 g");
        this.firstMap.put(context.getString(2131821888), "37.5 g");
        this.firstMap.put(context.getString(2131821889), "37.5 g");
        this.firstMap.put(context.getString(2131822700), "37.5 g");
        this.firstMap.put(context.getString(2131822705), "37.5 g");
        this.firstMap.put(context.getString(2131822708), "37.5 g");
        this.firstMap.put(context.getString(2131822719), "37.5 g");
        this.firstMap.put(context.getString(2131822725), "37.5 g");
        this.firstMap.put(context.getString(2131822761), "37.5 g");
        this.firstMap.put(context.getString(2131822793), "37.5 g");
        this.firstMap.put(context.getString(2131822844), "240 g");
        this.firstMap.put(context.getString(2131822979), "37.5 g");
        this.firstMap.put(context.getString(2131823077), "37.5 g");
        this.firstMap.put(context.getString(2131823084), "37.5 g");
        this.firstMap.put(context.getString(2131823162), "37.5 g");
        this.firstMap.put(context.getString(2131823165), "24 g");
        this.firstMap.put(context.getString(2131823166), "175 g");
        this.firstMap.put(context.getString(2131823273), "37.5 g");
        this.firstMap.put(context.getString(2131823402), "37.5 g");
        this.firstMap.put(context.getString(2131823403), "37.5 g");
        this.firstMap.put(context.getString(2131823453), "37.5 g");
        this.firstMap.put(context.getString(2131823455), "37.5 g");
        this.firstMap.put(context.getString(2131823456), "37.5 g");
        this.firstMap.put(context.getString(2131823474), "37.5 g");
        this.firstMap.put(context.getString(2131823475), "37.5 g");
        this.firstMap.put(context.getString(2131823476), "37.5 g");
        this.firstMap.put(context.getString(2131823491), "37.5 g");
        this.firstMap.put(context.getString(2131823492), "37.5 g");
        this.firstMap.put(context.getString(2131823494), "37.5 g");
        this.firstMap.put(context.getString(2131823553), "37.5 g");
        this.firstMap.put(context.getString(2131824188), "37.5 g");
        this.firstMap.put(context.getString(2131824189), "37.5 g");
        this.firstMap.put(context.getString(2131824284), "37.5 g");
        this.firstMap.put(context.getString(2131824365), "37.5 g");
        this.firstMap.put(context.getString(2131824366), "37.5 g");
        this.firstMap.put(context.getString(2131824386), "37.5 g");
        this.firstMap.put(context.getString(2131824448), "37.5 g");
        this.firstMap.put(context.getString(2131824449), "37.5 g");
        this.firstMap.put(context.getString(2131824450), "37.5 g");
        this.firstMap.put(context.getString(2131824451), "37.5 g");
        this.firstMap.put(context.getString(2131824524), "37.5 g");
        this.firstMap.put(context.getString(2131824635), "37.5 g");
        this.firstMap.put(context.getString(2131824662), "37.5 g");
        this.firstMap.put(context.getString(2131824773), "15 g");
        this.firstMap.put(context.getString(2131824774), "37.5 g");
        this.firstMap.put(context.getString(2131824775), "37.5 g");
        this.firstMap.put(context.getString(2131824788), "37.5 g");
        this.firstMap.put(context.getString(2131820756), "351 g");
        this.firstMap.put(context.getString(2131820760), "85 g");
        this.firstMap.put(context.getString(2131820762), "85 g");
        this.firstMap.put(context.getString(2131820763), "68 g");
        this.firstMap.put(context.getString(2131820764), "303 g");
        this.firstMap.put(context.getString(2131820765), "222 g");
        this.firstMap.put(context.getString(2131820782), "85 g");
        this.firstMap.put(context.getString(2131820937), "339 g");
        this.firstMap.put(context.getString(2131820938), "80 g");
        this.firstMap.put(context.getString(2131820939), "300 g");
        this.firstMap.put(context.getString(2131820940), "240 g");
        // This repeats the earlier "145 g" for 2131821105, so nothing changes.
        this.firstMap.put(context.getString(2131821105), "145 g");
        this.firstMap.put(context.getString(2131821108), "6.1 g");
        // This repeats the earlier "44 g" for 2131821111, so nothing changes.
        this.firstMap.put(context.getString(2131821111), "44 g");
        this.firstMap.put(context.getString(2131821124), "100 g");
        this.firstMap.put(context.getString(2131821145), "85 g");
        this.firstMap.put(context.getString(2131821459), "44 g");
        this.firstMap.put(context.getString(2131821797), "94 g");
        // 2131821880 ends at "28 g" because a later put replaces this "85 g".
        this.firstMap.put(context.getString(2131821880), "85 g");
        this.firstMap.put(context.getString(2131823318), "85 g");
        this.firstMap.put(context.getString(2131823321), "129 g");
        this.firstMap.put(context.getString(2131823322), "85 g");
        this.firstMap.put(context.getString(2131823323), "300 g");
        this.firstMap.put(context.getString(2131823383), "85 g");
        this.firstMap.put(context.getString(2131823386), "245 g");
        this.firstMap.put(context.getString(2131823398), "231 g");
        this.firstMap.put(context.getString(2131824673), "95 g");
        this.firstMap.put(context.getString(2131824675), "20 g");
        this.firstMap.put(context.getString(2131824678), "53 g");
        this.firstMap.put(context.getString(2131824681), "100 g");
        this.firstMap.put(context.getString(2131824716), "198 g");
        this.firstMap.put(context.getString(2131824717), "184 g");
        this.firstMap.put(context.getString(2131824724), "255 g");
        this.firstMap.put(context.getString(2131820616), "14 ml");
        this.firstMap.put(context.getString(2131820687), "14 ml");
        this.firstMap.put(context.getString(2131820913), "15 g");
        this.firstMap.put(context.getString(2131820995), "14 ml");
        this.firstMap.put(context.getString(2131821202), "14 ml");
        this.firstMap.put(context.getString(2131821205), "14 ml");
        this.firstMap.put(context.getString(2131821294), "15 ml");
        this.firstMap.put(context.getString(2131821309), "14 ml");
        this.firstMap.put(context.getString(2131821601), "14 ml");
        this.firstMap.put(context.getString(2131821768), "14 g");
        this.firstMap.put(context.getString(2131821796), "13 g");
        this.firstMap.put(context.getString(2131821811), "14 ml");
        this.firstMap.put(context.getString(2131821869), "15 ml");
        this.firstMap.put(context.getString(2131821871), "14 ml");
        this.firstMap.put(context.getString(2131821904), "14 g");
        this.firstMap.put(context.getString(2131822737), "13 g");
        this.firstMap.put(context.getString(2131822824), "14 ml");
        this.firstMap.put(context.getString(2131822867), "14 g");
        this.firstMap.put(context.getString(2131823093), "14 ml");
        // 2131823184 is put again later with the same "15 ml".
        this.firstMap.put(context.getString(2131823184), "15 ml");
        this.firstMap.put(context.getString(2131823235), "14 ml");
        this.firstMap.put(context.getString(2131823274), "14 ml");
        this.firstMap.put(context.getString(2131823554), "15 g");
        this.firstMap.put(context.getString(2131824187), "14 ml");
        this.firstMap.put(context.getString(2131824238), "14 ml");
        this.firstMap.put(context.getString(2131824262), "14 ml");
        this.firstMap.put(context.getString(2131824308), "14 ml");
        this.firstMap.put(context.getString(2131824435), "14 ml");
        this.firstMap.put(context.getString(2131824534), "14 ml");
        this.firstMap.put(context.getString(2131824757), "14 ml");
        this.firstMap.put(context.getString(2131820993), "56 g");
        this.firstMap.put(context.getString(2131821002), "56 g");
        this.firstMap.put(context.getString(2131821007), "56 g");
        this.firstMap.put(context.getString(2131821051), "140 g");
        this.firstMap.put(context.getString(2131821075), "113 g");
        this.firstMap.put(context.getString(2131821383), "85 g");
        // 2131821462 ends at "40 g" after a later put.
        this.firstMap.put(context.getString(2131821462), "56 g");
        // This replaces the earlier "30 g" for 2131821465.
        this.firstMap.put(context.getString(2131821465), "56 g");
        this.firstMap.put(context.getString(2131821475), "38 g");
        this.firstMap.put(context.getString(2131821552), "56 g");
        this.firstMap.put(context.getString(2131821564), "56 g");
        this.firstMap.put(context.getString(2131821738), "56 g");
        this.firstMap.put(context.getString(2131821778), "56 g");
        this.firstMap.put(context.getString(2131822740), "21 g");
        this.firstMap.put(context.getString(2131822773), "56 g");
        this.firstMap.put(context.getString(2131822790), "56 g");
        this.firstMap.put(context.getString(2131822825), "114 g");
        this.firstMap.put(context.getString(2131822860), "56 g");
        this.firstMap.put(context.getString(2131823004), "56 g");
        this.firstMap.put(context.getString(2131823219), "56 g");
        this.firstMap.put(context.getString(2131823222), "56 g");
        this.firstMap.put(context.getString(2131823289), "56 g");
        this.firstMap.put(context.getString(2131823290), "56 g");
        this.firstMap.put(context.getString(2131823317), "100 g");
        // This replaces the earlier "66 g" for 2131823552.
        this.firstMap.put(context.getString(2131823552), "56 g");
        this.firstMap.put(context.getString(2131824195), "56 g");
        this.firstMap.put(context.getString(2131824217), "56 g");
        this.firstMap.put(context.getString(2131824326), "85 g");
        this.firstMap.put(context.getString(2131824329), "56 g");
        this.firstMap.put(context.getString(2131824427), "56 g");
        this.firstMap.put(context.getString(2131824438), "56 g");
        this.firstMap.put(context.getString(2131824439), "56 g");
        this.firstMap.put(context.getString(2131824461), "102 g");
        this.firstMap.put(context.getString(2131824462), "56 g");
        this.firstMap.put(context.getString(2131824560), "56 g");
        this.firstMap.put(context.getString(2131824650), "113 g");
        this.firstMap.put(context.getString(2131824743), "56 g");
        this.firstMap.put(context.getString(2131824806), "56 g");
        this.firstMap.put(context.getString(2131824807), "56 g");
        this.firstMap.put(context.getString(2131824859), "56 g");
        this.firstMap.put(context.getString(2131820708), "98 g");
        this.firstMap.put(context.getString(2131820709), "60 g");
        this.firstMap.put(context.getString(2131820725), "28.4 g");
        this.firstMap.put(context.getString(2131820727), "57 g");
        this.firstMap.put(context.getString(2131820785), "30 g");
        this.firstMap.put(context.getString(2131820800), "58 g");
        this.firstMap.put(context.getString(2131820807), "26 g");
        this.firstMap.put(context.getString(2131820851), "58 g");
        this.firstMap.put(context.getString(2131820857), "100 g");
        this.firstMap.put(context.getString(2131820859), "5 g");
        this.firstMap.put(context.getString(2131820872), "77 g");
        this.firstMap.put(context.getString(2131820878), "30 g");
        this.firstMap.put(context.getString(2131820882), "40 g");
        this.firstMap.put(context.getString(2131820898), "38 g");
        this.firstMap.put(context.getString(2131820994), "85 g");
        // This replaces the earlier "64 g" for 2131821011.
        this.firstMap.put(context.getString(2131821011), "28.4 g");
        this.firstMap.put(context.getString(2131821054), "23 g");
        this.firstMap.put(context.getString(2131821059), "50 g");
        this.firstMap.put(context.getString(2131821174), "20 g");
        this.firstMap.put(context.getString(2131821180), "65 g");
        // This replaces the earlier "90 g" for 2131821207.
        this.firstMap.put(context.getString(2131821207), "76 g");
        this.firstMap.put(context.getString(2131821265), "82 g");
        this.firstMap.put(context.getString(2131821298), "28.4 g");
        this.firstMap.put(context.getString(2131821345), "50 g");
        this.firstMap.put(context.getString(2131821347), "57 g");
        this.firstMap.put(context.getString(2131821350), "55 g");
        this.firstMap.put(context.getString(2131821363), "43 g");
        this.firstMap.put(context.getString(2131821436), "45 g");
        // This replaces the earlier "435 g" for 2131821437.
        this.firstMap.put(context.getString(2131821437), "50 g");
        this.firstMap.put(context.getString(2131821485), "89 g");
        this.firstMap.put(context.getString(2131821492), "57 g");
        this.firstMap.put(context.getString(2131821599), "50 g");
        this.firstMap.put(context.getString(2131821605), "57 g");
        this.firstMap.put(context.getString(2131821744), "43 g");
        this.firstMap.put(context.getString(2131821895), "43 g");
        this.firstMap.put(context.getString(2131822658), "30 g");
        this.firstMap.put(context.getString(2131822742), "74 g");
        this.firstMap.put(context.getString(2131822902), "28 g");
        this.firstMap.put(context.getString(2131822992), "57 g");
        this.firstMap.put(context.getString(2131823078), "71 g");
        this.firstMap.put(context.getString(2131823083), "26 g");
        // This replaces the earlier "84 g" for 2131823099.
        this.firstMap.put(context.getString(2131823099), "160 g");
        this.firstMap.put(context.getString(2131823167), "25 g");
        this.firstMap.put(context.getString(2131823168), "25 g");
        this.firstMap.put(context.getString(2131823236), "50 g");
        // This repeats the earlier "38 g" for 2131823237, so nothing changes.
        this.firstMap.put(context.getString(2131823237), "38 g");
        this.firstMap.put(context.getString(2131823238), "50 g");
        // This replaces the earlier "50 g" for 2131823239.
        this.firstMap.put(context.getString(2131823239), "27 g");
        this.firstMap.put(context.getString(2131823315), "60 g");
        this.firstMap.put(context.getString(2131823316), "125 g");
        this.firstMap.put(context.getString(2131823342), "50 g");
        this.firstMap.put(context.getString(2131823405), "32 g");
        this.firstMap.put(context.getString(2131823434), "115 g");
        this.firstMap.put(context.getString(2131823435), "60 g");
        // This replaces the earlier "245 g" for 2131823454.
        this.firstMap.put(context.getString(2131823454), "47 g");
        this.firstMap.put(context.getString(2131823458), "36 g");
        this.firstMap.put(context.getString(2131823493), "32 g");
        this.firstMap.put(context.getString(2131824204), "38 g");
        this.firstMap.put(context.getString(2131824216), "43 g");
        this.firstMap.put(context.getString(2131824235), "28.4 g");
        this.firstMap.put(context.getString(2131824257), "83 g");
        this.firstMap.put(context.getString(2131824258), "26 g");
        this.firstMap.put(context.getString(2131824283), "40 g");
        this.firstMap.put(context.getString(2131824337), "50 g");
        this.firstMap.put(context.getString(2131824407), "28.4 g");
        this.firstMap.put(context.getString(2131824415), "136 g");
        this.firstMap.put(context.getString(2131824419), "35 g");
        this.firstMap.put(context.getString(2131824442), "57 g");
        this.firstMap.put(context.getString(2131824456), "66 g");
        this.firstMap.put(context.getString(2131824547), "66 g");
        // This replaces the earlier "31 g" for 2131824554.
        this.firstMap.put(context.getString(2131824554), "32 g");
        this.firstMap.put(context.getString(2131824634), "33 g");
        // This replaces the earlier "197 g" for 2131824651.
        this.firstMap.put(context.getString(2131824651), "49 g");
        this.firstMap.put(context.getString(2131824652), "68 g");
        this.firstMap.put(context.getString(2131824796), "28 g");
        this.firstMap.put(context.getString(2131824810), "46 g");
        this.firstMap.put(context.getString(2131820741), "132 g");
        this.firstMap.put(context.getString(2131820742), "140 g");
        this.firstMap.put(context.getString(2131820771), "235 g");
        this.firstMap.put(context.getString(2131820795), "187 g");
        this.firstMap.put(context.getString(2131820896), "238 g");
        this.firstMap.put(context.getString(2131820933), "108 g");
        this.firstMap.put(context.getString(2131820952), "364 g");
        this.firstMap.put(context.getString(2131821009), "74 g");
        this.firstMap.put(context.getString(2131821071), "63 g");
        this.firstMap.put(context.getString(2131821118), "132 g");
        this.firstMap.put(context.getString(2131821392), "118 g");
        this.firstMap.put(context.getString(2131821434), "159 g");
        this.firstMap.put(context.getString(2131821610), "113 g");
        this.firstMap.put(context.getString(2131821787), "63 g");
        this.firstMap.put(context.getString(2131821829), "124 g");
        this.firstMap.put(context.getString(2131821858), "134 g");
        this.firstMap.put(context.getString(2131822868), "63 g");
        this.firstMap.put(context.getString(2131823013), "62 g");
        this.firstMap.put(context.getString(2131823086), "288 g");
        this.firstMap.put(context.getString(2131823101), "123 g");
        this.firstMap.put(context.getString(2131823132), "103 g");
        this.firstMap.put(context.getString(2131823296), "71 g");
        this.firstMap.put(context.getString(2131823344), "57 g");
        this.firstMap.put(context.getString(2131823345), "149 g");
        this.firstMap.put(context.getString(2131823346), "123 g");
        this.firstMap.put(context.getString(2131823347), "14 g");
        this.firstMap.put(context.getString(2131823479), "133 g");
        this.firstMap.put(context.getString(2131824136), "86 g");
        this.firstMap.put(context.getString(2131824245), "71 g");
        this.firstMap.put(context.getString(2131824267), "72 g");
        this.firstMap.put(context.getString(2131824290), "76 g");
        this.firstMap.put(context.getString(2131824368), "91 g");
        this.firstMap.put(context.getString(2131824369), "133 g");
        this.firstMap.put(context.getString(2131824459), "62 g");
        this.firstMap.put(context.getString(2131824460), "62 g");
        this.firstMap.put(context.getString(2131824511), "149 g");
        this.firstMap.put(context.getString(2131824572), "56 g");
        this.firstMap.put(context.getString(2131824598), "60 g");
        this.firstMap.put(context.getString(2131824666), "125 g");
        this.firstMap.put(context.getString(2131824732), "156 g");
        this.firstMap.put(context.getString(2131824736), "156 g");
        this.firstMap.put(context.getString(2131824740), "114 g");
        this.firstMap.put(context.getString(2131824800), "232 g");
        this.firstMap.put(context.getString(2131820706), "26 g");
        // 2131820854 ends at "28 g" after a later put.
        this.firstMap.put(context.getString(2131820854), "25 g");
        this.firstMap.put(context.getString(2131820955), "56 g");
        this.firstMap.put(context.getString(2131821835), "112 g");
        // This replaces the earlier "85 g" for 2131821880.
        this.firstMap.put(context.getString(2131821880), "28 g");
        // This replaces the earlier "284 g" for 2131822936.
        this.firstMap.put(context.getString(2131822936), "336 g");
        // This replaces the earlier "11 g" for 2131823245.
        this.firstMap.put(context.getString(2131823245), "12 g");
        this.firstMap.put(context.getString(2131823319), "111 g");
        this.firstMap.put(context.getString(2131823320), "28 g");
        this.firstMap.put(context.getString(2131823325), "275 g");
        this.firstMap.put(context.getString(2131823326), "113 g");
        this.firstMap.put(context.getString(2131823373), "26 g");
        this.firstMap.put(context.getString(2131823374), "28 g");
        this.firstMap.put(context.getString(2131823375), "113 g");
        // This replaces the earlier "131 g" for 2131823376.
        this.firstMap.put(context.getString(2131823376), "158 g");
        // This replaces the earlier "60 g" for 2131823378.
        this.firstMap.put(context.getString(2131823378), "113 g");
        this.firstMap.put(context.getString(2131823379), "113 g");
        this.firstMap.put(context.getString(2131823380), "283 g");
        this.firstMap.put(context.getString(2131823381), "283 g");
        this.firstMap.put(context.getString(2131823382), "231 g");
        // This replaces the earlier "83 g" for 2131823384.
        this.firstMap.put(context.getString(2131823384), "333 g");
        this.firstMap.put(context.getString(2131823385), "113 g");
        this.firstMap.put(context.getString(2131823387), "361 g");
        this.firstMap.put(context.getString(2131823388), "113 g");
        this.firstMap.put(context.getString(2131823389), "85 g");
        // This is the last of three puts of 2131823390, so "263 g" is its final value.
        this.firstMap.put(context.getString(2131823390), "263 g");
        this.firstMap.put(context.getString(2131823392), "48 g");
        this.firstMap.put(context.getString(2131823393), "28 g");
        this.firstMap.put(context.getString(2131823394), "262 g");
        this.firstMap.put(context.getString(2131823395), "113 g");
        this.firstMap.put(context.getString(2131823397), "28 g");
        this.firstMap.put(context.getString(2131823485), "113 g");
        this.firstMap.put(context.getString(2131824250), "28 g");
        this.firstMap.put(context.getString(2131824251), "28 g");
        // This replaces the earlier "15 g" for 2131824305.
        this.firstMap.put(context.getString(2131824305), "56 g");
        // This replaces the earlier "1400 g" for 2131824443.
        this.firstMap.put(context.getString(2131824443), "85 g");
        this.firstMap.put(context.getString(2131824444), "247 g");
        this.firstMap.put(context.getString(2131820605), "136 g");
        this.firstMap.put(context.getString(2131820716), "173 g");
        this.firstMap.put(context.getString(2131820837), "136 g");
        this.firstMap.put(context.getString(2131821348), "138 g");
        // This replaces the earlier "56 g" for 2131821462.
        this.firstMap.put(context.getString(2131821462), "40 g");
        this.firstMap.put(context.getString(2131821463), "40 g");
        this.firstMap.put(context.getString(2131821617), "136 g");
        // This replaces the earlier "71 g" for 2131821618.
        this.firstMap.put(context.getString(2131821618), "117 g");
        this.firstMap.put(context.getString(2131821626), "117 g");
        this.firstMap.put(context.getString(2131821784), "188 g");
        this.firstMap.put(context.getString(2131822671), "130 g");
        this.firstMap.put(context.getString(2131822872), "136 g");
        // This replaces the earlier "210 g" for 2131822879.
        this.firstMap.put(context.getString(2131822879), "242 g");
        this.firstMap.put(context.getString(2131823146), "136 g");
        this.firstMap.put(context.getString(2131823187), "61 g");
        // 2131823404 ends at "213 g" after a later put.
        this.firstMap.put(context.getString(2131823404), "214 g");
        this.firstMap.put(context.getString(2131823406), "40 g");
        this.firstMap.put(context.getString(2131823407), "74 g");
        this.firstMap.put(context.getString(2131823408), "245 g");
        this.firstMap.put(context.getString(2131823409), "37 g");
        // This replaces the earlier "95 g" for 2131823410.
        this.firstMap.put(context.getString(2131823410), "250 g");
        this.firstMap.put(context.getString(2131823412), "12 g");
        this.firstMap.put(context.getString(2131823413), "18 g");
        this.firstMap.put(context.getString(2131823414), "57 g");
        this.firstMap.put(context.getString(2131823415), "100 g");
        this.firstMap.put(context.getString(2131823416), "245 g");
        this.firstMap.put(context.getString(2131823469), "136 g");
        this.firstMap.put(context.getString(2131824132), "136 g");
        this.firstMap.put(context.getString(2131824137), "173 g");
        this.firstMap.put(context.getString(2131824199), "136 g");
        this.firstMap.put(context.getString(2131824215), "173 g");
        this.firstMap.put(context.getString(2131824230), "173 g");
        this.firstMap.put(context.getString(2131824231), "136 g");
        this.firstMap.put(context.getString(2131824236), "100 g");
        // 2131824544 ends at "130 g" after a later put.
        this.firstMap.put(context.getString(2131824544), "114 g");
        this.firstMap.put(context.getString(2131824801), "138 g");
        this.firstMap.put(context.getString(2131824827), "136 g");
        this.firstMap.put(context.getString(2131824853), "136 g");
        this.firstMap.put(context.getString(2131821006), "1418 g");
        this.firstMap.put(context.getString(2131821101), "71 g");
        // This repeats the earlier "145 g" for 2131821106, so nothing changes.
        this.firstMap.put(context.getString(2131821106), "145 g");
        this.firstMap.put(context.getString(2131821110), "199 g");
        this.firstMap.put(context.getString(2131821127), "111 g");
        // This replaces the earlier "29 g" for 2131821131.
        this.firstMap.put(context.getString(2131821131), "53 g");
        this.firstMap.put(context.getString(2131821301), "257 g");
        this.firstMap.put(context.getString(2131821441), "100 g");
        this.firstMap.put(context.getString(2131821457), "73 g");
        this.firstMap.put(context.getString(2131821486), "394 g");
        // 2131821795 is put again later with the same "591 g".
        this.firstMap.put(context.getString(2131821795), "591 g");
        this.firstMap.put(context.getString(2131821840), "345 g");
        // 2131823224 ends at "340 g" after a later put.
        this.firstMap.put(context.getString(2131823224), "85 g");
        // 2131823304 ends at "169 g" after a later put.
        this.firstMap.put(context.getString(2131823304), "100 g");
        this.firstMap.put(context.getString(2131823305), "182 g");
        this.firstMap.put(context.getString(2131823306), "107 g");
        this.firstMap.put(context.getString(2131823324), "199 g");
        this.firstMap.put(context.getString(2131823417), "100 g");
        this.firstMap.put(context.getString(2131823472), "92 g");
        this.firstMap.put(context.getString(2131823473), "56 g");
        this.firstMap.put(context.getString(2131824183), "100 g");
        this.firstMap.put(context.getString(2131824671), "113 g");
        this.firstMap.put(context.getString(2131824672), "100 g");
        this.firstMap.put(context.getString(2131824817), "270 g");
        this.firstMap.put(context.getString(2131822656), "15 ml");
        this.firstMap.put(context.getString(2131820602), "15 ml");
        this.firstMap.put(context.getString(2131820671), "350 g");
        this.firstMap.put(context.getString(2131820721), "16 ml");
        this.firstMap.put(context.getString(2131820729), "15 g");
        this.firstMap.put(context.getString(2131820751), "15 g");
        this.firstMap.put(context.getString(2131820793), "15 g");
        this.firstMap.put(context.getString(2131820824), "15 ml");
        this.firstMap.put(context.getString(2131820839), "226 g");
        this.firstMap.put(context.getString(2131820922), "15 ml");
        this.firstMap.put(context.getString(2131820931), "15 ml");
        this.firstMap.put(context.getString(2131821028), "15 ml");
        this.firstMap.put(context.getString(2131821065), "15 g");
        this.firstMap.put(context.getString(2131821141), "18 g");
        this.firstMap.put(context.getString(2131821335), "244 g");
        this.firstMap.put(context.getString(2131821369), "15 g");
        this.firstMap.put(context.getString(2131821370), "17 g");
        this.firstMap.put(context.getString(2131821616), "15 ml");
        this.firstMap.put(context.getString(2131821816), "233 g");
        this.firstMap.put(context.getString(2131821818), "15 ml");
        this.firstMap.put(context.getString(2131821853), "15 g");
        this.firstMap.put(context.getString(2131821855), "15 g");
        this.firstMap.put(context.getString(2131821882), "15 g");
        this.firstMap.put(context.getString(2131821886), "16 ml");
        this.firstMap.put(context.getString(2131822660), "15 ml");
        this.firstMap.put(context.getString(2131822709), "15 g");
        this.firstMap.put(context.getString(2131822908), "13 g");
        this.firstMap.put(context.getString(2131823091), "5 g");
        this.firstMap.put(context.getString(2131823094), "13 g");
        this.firstMap.put(context.getString(2131823217), "15 g");
        this.firstMap.put(context.getString(2131823299), "15 g");
        this.firstMap.put(context.getString(2131823499), "15 ml");
        this.firstMap.put(context.getString(2131824159), "13 g");
        this.firstMap.put(context.getString(2131824232), "15 ml");
        this.firstMap.put(context.getString(2131824243), "16 ml");
        this.firstMap.put(context.getString(2131824253), "5 g");
        this.firstMap.put(context.getString(2131824307), "15 ml");
        this.firstMap.put(context.getString(2131824309), "15 g");
        // This repeats the earlier "12 g" for 2131824416, so nothing changes.
        this.firstMap.put(context.getString(2131824416), "12 g");
        this.firstMap.put(context.getString(2131824417), "15 g");
        this.firstMap.put(context.getString(2131824432), "15 ml");
        this.firstMap.put(context.getString(2131824541), "15 g");
        this.firstMap.put(context.getString(2131824558), "5 g");
        this.firstMap.put(context.getString(2131824577), "18 g");
        this.firstMap.put(context.getString(2131824596), "15 g");
        this.firstMap.put(context.getString(2131824641), "17 g");
        this.firstMap.put(context.getString(2131824642), "15 g");
        this.firstMap.put(context.getString(2131824644), "245 g");
        // This repeats the earlier "15 g" for 2131824688, so nothing changes.
        this.firstMap.put(context.getString(2131824688), "15 g");
        this.firstMap.put(context.getString(2131824747), "15 ml");
        this.firstMap.put(context.getString(2131824822), "15 ml");
        this.firstMap.put(context.getString(2131824835), "15 ml");
        this.firstMap.put(context.getString(2131824855), "15 ml");
        this.firstMap.put(context.getString(2131820628), "85 g");
        // This replaces the earlier "40 g" for 2131820813.
        this.firstMap.put(context.getString(2131820813), "25 g");
        this.firstMap.put(context.getString(2131820821), "25 g");
        this.firstMap.put(context.getString(2131820835), "91 g");
        // This replaces the earlier "21 g" for 2131820836.
        this.firstMap.put(context.getString(2131820836), "63 g");
        this.firstMap.put(context.getString(2131820846), "28.35 g");
        // This replaces the earlier "85 g" for 2131820853.
        this.firstMap.put(context.getString(2131820853), "66 g");
        // This replaces the earlier "25 g" for 2131820854.
        this.firstMap.put(context.getString(2131820854), "28 g");
        this.firstMap.put(context.getString(2131820867), "13 g");
        this.firstMap.put(context.getString(2131821070), "71 g");
        // This is the last of three puts of 2131821096, so "21 g" is its final value.
        this.firstMap.put(context.getString(2131821096), "21 g");
        // This replaces the earlier "200 g" for 2131821114.
        this.firstMap.put(context.getString(2131821114), "21 g");
        this.firstMap.put(context.getString(2131821121), "344 g");
        this.firstMap.put(context.getString(2131821279), "28.35 g");
        // This replaces the earlier "21 g" for 2131821299.
        this.firstMap.put(context.getString(2131821299), "28 g");
        this.firstMap.put(context.getString(2131821359), "30 g");
        this.firstMap.put(context.getString(2131821612), "45 g");
        this.firstMap.put(context.getString(2131821748), "13 g");
        this.firstMap.put(context.getString(2131821896), "52 g");
        this.firstMap.put(context.getString(2131821899), "55 g");
        this.firstMap.put(context.getString(2131822661), "84 g");
        this.firstMap.put(context.getString(2131822676), "20 g");
        this.firstMap.put(context.getString(2131822714), "75 g");
        this.firstMap.put(context.getString(2131822720), "72 g");
        this.firstMap.put(context.getString(2131822736), "56.8 g");
        this.firstMap.put(context.getString(2131822772), "28.35 g");
        this.firstMap.put(context.getString(2131822779), "13 g");
        this.firstMap.put(context.getString(2131822802), "9.3 g");
        this.firstMap.put(context.getString(2131822948), "28 g");
        this.firstMap.put(context.getString(2131823002), "15 g");
        this.firstMap.put(context.getString(2131823360), "76 g");
        // This replaces the earlier "185 g" for 2131823371.
        this.firstMap.put(context.getString(2131823371), "21 g");
        this.firstMap.put(context.getString(2131823391), "43 g");
        this.firstMap.put(context.getString(2131824196), "28.35 g");
        this.firstMap.put(context.getString(2131824266), "16 g");
        this.firstMap.put(context.getString(2131824394), "76 g");
        this.firstMap.put(context.getString(2131824421), "28 g");
        this.firstMap.put(context.getString(2131824441), "56 g");
        this.firstMap.put(context.getString(2131824776), "113 g");
        this.firstMap.put(context.getString(2131820792), "24 g");
        this.firstMap.put(context.getString(2131820914), "26 g");
        // This replaces the earlier "22 g" for 2131821067.
        this.firstMap.put(context.getString(2131821067), "28 g");
        this.firstMap.put(context.getString(2131821072), "28 g");
        this.firstMap.put(context.getString(2131821073), "28 g");
        // This replaces the earlier "132 g" for 2131821215.
        this.firstMap.put(context.getString(2131821215), "28 g");
        // This replaces the earlier "132 g" for 2131821216.
        this.firstMap.put(context.getString(2131821216), "28 g");
        this.firstMap.put(context.getString(2131821217), "14 g");
        this.firstMap.put(context.getString(2131821468), "28 g");
        // This replaces the earlier "198 g" for 2131821469.
        this.firstMap.put(context.getString(2131821469), "28 g");
        this.firstMap.put(context.getString(2131821483), "25 g");
        this.firstMap.put(context.getString(2131821499), "23 g");
        this.firstMap.put(context.getString(2131821606), "24 g");
        // This replaces the earlier "198 g" for 2131821800.
        this.firstMap.put(context.getString(2131821800), "28 g");
        this.firstMap.put(context.getString(2131821801), "28 g");
        this.firstMap.put(context.getString(2131822730), "28 g");
        this.firstMap.put(context.getString(2131822748), "25 g");
        this.firstMap.put(context.getString(2131822749), "25 g");
        // This replaces the earlier "132 g" for 2131822995.
        this.firstMap.put(context.getString(2131822995), "28 g");
        this.firstMap.put(context.getString(2131823292), "21 g");
        this.firstMap.put(context.getString(2131824259), "21 g");
        this.firstMap.put(context.getString(2131824391), "20 g");
        this.firstMap.put(context.getString(2131824602), "25 g");
        this.firstMap.put(context.getString(2131824794), "21 g");
        this.firstMap.put(context.getString(2131824851), "28 g");
        this.firstMap.put(context.getString(2131824314), "355 ml");
        this.firstMap.put(context.getString(2131820733), "355 ml");
        this.firstMap.put(context.getString(2131820804), "355 ml");
        this.firstMap.put(context.getString(2131820954), "240 ml");
        this.firstMap.put(context.getString(2131821083), "355 ml");
        this.firstMap.put(context.getString(2131821212), "355 ml");
        // This replaces the earlier "330 ml" for 2131821213.
        this.firstMap.put(context.getString(2131821213), "355 ml");
        this.firstMap.put(context.getString(2131821410), "355 ml");
        // This replaces the earlier "330 ml" for 2131821411.
        this.firstMap.put(context.getString(2131821411), "355 ml");
        this.firstMap.put(context.getString(2131821412), "355 ml");
        this.firstMap.put(context.getString(2131821413), "355 ml");
        this.firstMap.put(context.getString(2131821414), "355 ml");
        this.firstMap.put(context.getString(2131821444), "355 ml");
        this.firstMap.put(context.getString(2131821445), "355 ml");
        this.firstMap.put(context.getString(2131821550), "355 ml");
        this.firstMap.put(context.getString(2131821551), "355 ml");
        this.firstMap.put(context.getString(2131821593), "355 ml");
        this.firstMap.put(context.getString(2131821621), "355 ml");
        this.firstMap.put(context.getString(2131821736), "240 ml");
        this.firstMap.put(context.getString(2131821739), "355 ml");
        this.firstMap.put(context.getString(2131821740), "355 ml");
        // This repeats the earlier "355 ml" for 2131821749, so nothing changes.
        this.firstMap.put(context.getString(2131821749), "355 ml");
        this.firstMap.put(context.getString(2131821772), "355 ml");
        this.firstMap.put(context.getString(2131822694), "240 ml");
        this.firstMap.put(context.getString(2131822937), "240 ml");
        this.firstMap.put(context.getString(2131822983), "240 ml");
        this.firstMap.put(context.getString(2131822984), "240 ml");
        this.firstMap.put(context.getString(2131823079), "240 ml");
        this.firstMap.put(context.getString(2131823218), "355 ml");
        this.firstMap.put(context.getString(2131823297), "355 ml");
        this.firstMap.put(context.getString(2131823311), "355 ml");
        // This repeats the earlier "500 ml" for 2131823423, so nothing changes.
        this.firstMap.put(context.getString(2131823423), "500 ml");
        this.firstMap.put(context.getString(2131824282), "355 ml");
        this.firstMap.put(context.getString(2131824406), "355 ml");
        this.firstMap.put(context.getString(2131824467), "355 ml");
        this.firstMap.put(context.getString(2131824468), "355 ml");
        this.firstMap.put(context.getString(2131824474), "240 ml");
        this.firstMap.put(context.getString(2131824536), "355 ml");
        this.firstMap.put(context.getString(2131824537), "355 ml");
        this.firstMap.put(context.getString(2131824557), "355 ml");
        this.firstMap.put(context.getString(2131824649), "355 ml");
        this.firstMap.put(context.getString(2131824707), "355 ml");
        this.firstMap.put(context.getString(2131820621), "248 g");
        this.firstMap.put(context.getString(2131820748), "252 g");
        this.firstMap.put(context.getString(2131820755), "240 g");
        this.firstMap.put(context.getString(2131820768), "244 g");
        this.firstMap.put(context.getString(2131820776), "213 g");
        this.firstMap.put(context.getString(2131820847), "244 g");
        this.firstMap.put(context.getString(2131820875), "303 g");
        this.firstMap.put(context.getString(2131820876), "237 g");
        this.firstMap.put(context.getString(2131820929), "245 g");
        this.firstMap.put(context.getString(2131821021), "381 g");
        this.firstMap.put(context.getString(2131821023), "381 g");
        this.firstMap.put(context.getString(2131821095), "241 g");
        this.firstMap.put(context.getString(2131821098), "244 g");
        this.firstMap.put(context.getString(2131821107), "244 g");
        this.firstMap.put(context.getString(2131821115), "248 g");
        this.firstMap.put(context.getString(2131821123), "244 g");
        this.firstMap.put(context.getString(2131821129), "248 g");
        this.firstMap.put(context.getString(2131821132), "243 g");
        this.firstMap.put(context.getString(2131821325), "244 g");
        this.firstMap.put(context.getString(2131821326), "310 g");
        this.firstMap.put(context.getString(2131821327), "248 g");
        this.firstMap.put(context.getString(2131821328), "244 g");
        this.firstMap.put(context.getString(2131821329), "248 g");
        this.firstMap.put(context.getString(2131821330), "244 g");
        this.firstMap.put(context.getString(2131821331), "244 g");
        this.firstMap.put(context.getString(2131821338), "245 g");
        this.firstMap.put(context.getString(2131821619), "243 g");
        this.firstMap.put(context.getString(2131821790), "248 g");
        this.firstMap.put(context.getString(2131821802), "187 g");
        this.firstMap.put(context.getString(2131822649), "85 g");
        this.firstMap.put(context.getString(2131822757), "248 g");
        this.firstMap.put(context.getString(2131822784), "248 g");
        this.firstMap.put(context.getString(2131822935), "245 g");
        this.firstMap.put(context.getString(2131822977), "241 g");
        this.firstMap.put(context.getString(2131823087), "244 g");
        this.firstMap.put(context.getString(2131823144), "244 g");
        this.firstMap.put(context.getString(2131823208), "243 g");
        this.firstMap.put(context.getString(2131823228), "244 g");
        this.firstMap.put(context.getString(2131823411), "240 g");
        this.firstMap.put(context.getString(2131823466), "245 g");
        // This repeats the earlier "85 g" for 2131823498, so nothing changes.
        this.firstMap.put(context.getString(2131823498), "85 g");
        this.firstMap.put(context.getString(2131824286), "241 g");
        this.firstMap.put(context.getString(2131824520), "192 g");
        this.firstMap.put(context.getString(2131824597), "245 g");
        this.firstMap.put(context.getString(2131824643), "247 g");
        this.firstMap.put(context.getString(2131824646), "248 g");
        this.firstMap.put(context.getString(2131824727), "244 g");
        this.firstMap.put(context.getString(2131824728), "235 g");
        this.firstMap.put(context.getString(2131824734), "241 g");
        this.firstMap.put(context.getString(2131824735), "235 g");
        this.firstMap.put(context.getString(2131824769), "245 g");
        this.firstMap.put(context.getString(2131820613), "16 g");
        this.firstMap.put(context.getString(2131820644), "17 g");
        // This is the last of three puts of 2131820656, so "255 g" is its final value.
        this.firstMap.put(context.getString(2131820656), "255 g");
        this.firstMap.put(context.getString(2131820662), "20 g");
        this.firstMap.put(context.getString(2131820817), "20 g");
        this.firstMap.put(context.getString(2131820819), "20 g");
        this.firstMap.put(context.getString(2131820829), "20 g");
        this.firstMap.put(context.getString(2131821084), "20 g");
        this.firstMap.put(context.getString(2131821162), "30 g");
        this.firstMap.put(context.getString(2131821163), "12 g");
        // This is the last of three puts of 2131821323; "232 g" replaces the earlier "20 g" and
        // "14.5 g".
        this.firstMap.put(context.getString(2131821323), "232 g");
        // This replaces the earlier "60 g" for 2131821472.
        this.firstMap.put(context.getString(2131821472), "56 g");
        this.firstMap.put(context.getString(2131821807), "20 g");
        this.firstMap.put(context.getString(2131821883), "21 g");
        this.firstMap.put(context.getString(2131822673), "20 g");
        this.firstMap.put(context.getString(2131822677), "16 g");
        // This repeats the earlier "18 g" for 2131822780, so nothing changes.
        this.firstMap.put(context.getString(2131822780), "18 g");
        this.firstMap.put(context.getString(2131822870), "4 g");
        this.firstMap.put(context.getString(2131822875), "6 g");
        this.firstMap.put(context.getString(2131823160), "15 g");
        this.firstMap.put(context.getString(2131823185), "10 g");
        this.firstMap.put(context.getString(2131823269), "16 g");
        this.firstMap.put(context.getString(2131823301), "16 g");
        // This replaces the earlier "14.5 g" for 2131823308.
        this.firstMap.put(context.getString(2131823308), "232 g");
        this.firstMap.put(context.getString(2131823355), "20 g");
        this.firstMap.put(context.getString(2131823471), "13 g");
        this.firstMap.put(context.getString(2131824252), "227 g");
        this.firstMap.put(context.getString(2131824377), "16 g");
        this.firstMap.put(context.getString(2131824398), "20 g");
        this.firstMap.put(context.getString(2131824500), "20 g");
        this.firstMap.put(context.getString(2131824501), "20 g");
        this.firstMap.put(context.getString(2131824530), "16 g");
        this.firstMap.put(context.getString(2131824533), "227 g");
        this.firstMap.put(context.getString(2131824569), "15 g");
        this.firstMap.put(context.getString(2131824726), "5 g");
        this.firstMap.put(context.getString(2131824818), "21 g");
        this.firstMap.put(context.getString(2131820577), "4.8 g");
        this.firstMap.put(context.getString(2131820676), "178 g");
        // This replaces the earlier "28.35 g" for 2131820858.
        this.firstMap.put(context.getString(2131820858), "96 g");
        this.firstMap.put(context.getString(2131820997), "69 g");
        this.firstMap.put(context.getString(2131821025), "125 g");
        this.firstMap.put(context.getString(2131821081), "235 g");
        this.firstMap.put(context.getString(2131821446), "200 g");
        this.firstMap.put(context.getString(2131821464), "602 g");
        this.firstMap.put(context.getString(2131821557), "42 g");
        this.firstMap.put(context.getString(2131821741), "130 g");
        this.firstMap.put(context.getString(2131821812), "123 g");
        this.firstMap.put(context.getString(2131821890), "125 g");
        // This repeats the earlier "183 g" for 2131822718, so nothing changes.
        this.firstMap.put(context.getString(2131822718), "183 g");
        this.firstMap.put(context.getString(2131822727), "19 g");
        this.firstMap.put(context.getString(2131822803), "10 g");
        // This replaces the earlier "88 g" for 2131822855.
        this.firstMap.put(context.getString(2131822855), "90 g");
        this.firstMap.put(context.getString(2131822859), "80 g");
        this.firstMap.put(context.getString(2131822863), "18 g");
        this.firstMap.put(context.getString(2131822864), "5 g");
        this.firstMap.put(context.getString(2131823089), "69 g");
        this.firstMap.put(context.getString(2131823142), "28.4 g");
        // This repeats the earlier "18 g" for 2131823250, so nothing changes.
        this.firstMap.put(context.getString(2131823250), "18 g");
        this.firstMap.put(context.getString(2131823337), "123 g");
        this.firstMap.put(context.getString(2131823351), "179 g");
        this.firstMap.put(context.getString(2131823364), "609 g");
        this.firstMap.put(context.getString(2131823440), "19 g");
        this.firstMap.put(context.getString(2131824261), "170 g");
        this.firstMap.put(context.getString(2131824420), "625 g");
        this.firstMap.put(context.getString(2131824478), "91 g");
        this.firstMap.put(context.getString(2131820663), "14 ml");
        this.firstMap.put(context.getString(2131820670), "14 ml");
        this.firstMap.put(context.getString(2131820697), "14 ml");
        this.firstMap.put(context.getString(2131821861), "14 ml");
        this.firstMap.put(context.getString(2131822775), "14 ml");
        this.firstMap.put(context.getString(2131822938), "14 ml");
        this.firstMap.put(context.getString(2131823164), "14 ml");
        // This repeats the earlier "15 ml" for 2131823184, so nothing changes.
        this.firstMap.put(context.getString(2131823184), "15 ml");
        this.firstMap.put(context.getString(2131823234), "14 ml");
        this.firstMap.put(context.getString(2131823369), "14 ml");
        this.firstMap.put(context.getString(2131823464), "14 ml");
        this.firstMap.put(context.getString(2131824248), "14 ml");
        this.firstMap.put(context.getString(2131824324), "14 ml");
        this.firstMap.put(context.getString(2131824430), "14 ml");
        this.firstMap.put(context.getString(2131824645), "14 ml");
        // This replaces the earlier "13.6 g" for 2131824731, so the final entry is in millilitres.
        this.firstMap.put(context.getString(2131824731), "15 ml");
        this.firstMap.put(context.getString(2131824784), "14 ml");
        this.firstMap.put(context.getString(2131820673), "128 g");
        this.firstMap.put(context.getString(2131820677), "12 g");
        this.firstMap.put(context.getString(2131820679), "458 g");
        this.firstMap.put(context.getString(2131820786), "82 g");
        this.firstMap.put(context.getString(2131820789), "73 g");
        this.firstMap.put(context.getString(2131820811), "2.7 g");
        this.firstMap.put(context.getString(2131820874), "608 g");
        this.firstMap.put(context.getString(2131820883), "19 g");
        this.firstMap.put(context.getString(2131820928), "908 g");
        this.firstMap.put(context.getString(2131821010), "45 g");
        this.firstMap.put(context.getString(2131821019), "61 g");
        this.firstMap.put(context.getString(2131821045), "13 g");
        this.firstMap.put(context.getString(2131821050), "40 g");
        this.firstMap.put(context.getString(2131821087), "20 g");
        this.firstMap.put(context.getString(2131821134), "53 g");
        this.firstMap.put(context.getString(2131821143), "840 g");
        // This repeats the earlier "3 g" for 2131821147, so nothing changes.
        this.firstMap.put(context.getString(2131821147), "3 g");
        // This replaces the earlier "45 g" for 2131821219.
        this.firstMap.put(context.getString(2131821219), "36 g");
        this.firstMap.put(context.getString(2131821290), "154 g");
        this.firstMap.put(context.getString(2131821311), "196 g");
        this.firstMap.put(context.getString(2131821337), "200 g");
        this.firstMap.put(context.getString(2131821357), "410 g");
        this.firstMap.put(context.getString(2131821479), "458 g");
        this.firstMap.put(context.getString(2131821490), "513 g");
        this.firstMap.put(context.getString(2131821769), "65 g");
        this.firstMap.put(context.getString(2131821803), "771 g");
        // This replaces the earlier "100 g" for 2131821820.
        this.firstMap.put(context.getString(2131821820), "110 g");
        this.firstMap.put(context.getString(2131821823), "2.7 g");
        this.firstMap.put(context.getString(2131821824), "15 g");
        this.firstMap.put(context.getString(2131822702), "67 g");
        this.firstMap.put(context.getString(2131822722), "400 g");
        this.firstMap.put(context.getString(2131822726), "130 g");
        this.firstMap.put(context.getString(2131822747), "89 g");
        this.firstMap.put(context.getString(2131822759), "600 g");
        this.firstMap.put(context.getString(2131823088), "5.4 g");
        this.firstMap.put(context.getString(2131823092), "56 g");
        this.firstMap.put(context.getString(2131823145), "2.6 g");
        // This is the last of three puts of 2131823177, so "12 g" is its final value.
        this.firstMap.put(context.getString(2131823177), "12 g");
        this.firstMap.put(context.getString(2131823249), "170 g");
        // This is the last of three puts of 2131823280, so "98 g" is its final value.
        this.firstMap.put(context.getString(2131823280), "98 g");
        // This replaces the earlier "2.4 g" for 2131823291.
        this.firstMap.put(context.getString(2131823291), "75 g");
        // This replaces the earlier "214 g" for 2131823404.
        this.firstMap.put(context.getString(2131823404), "213 g");
        this.firstMap.put(context.getString(2131823459), "196 g");
        this.firstMap.put(context.getString(2131823490), "4.5 g");
        this.firstMap.put(context.getString(2131824131), "22 g");
        this.firstMap.put(context.getString(2131824233), "386 g");
        this.firstMap.put(context.getString(2131824316), "25 g");
        this.firstMap.put(context.getString(2131824458), "340 g");
        this.firstMap.put(context.getString(2131824470), "196 g");
        // This replaces the earlier "114 g" for 2131824544.
        this.firstMap.put(context.getString(2131824544), "130 g");
        this.firstMap.put(context.getString(2131824639), "111 g");
        this.firstMap.put(context.getString(2131824684), "170 g");
        this.firstMap.put(context.getString(2131824685), "122 g");
        this.firstMap.put(context.getString(2131824763), "169 g");
        this.firstMap.put(context.getString(2131824820), "431 g");
        this.firstMap.put(context.getString(2131824860), "196 g");
        // This replaces the earlier "153 g" for 2131820607.
        this.firstMap.put(context.getString(2131820607), "184 g");
        this.firstMap.put(context.getString(2131820608), "340 g");
        this.firstMap.put(context.getString(2131820638), "340 g");
        this.firstMap.put(context.getString(2131820749), "277 g");
        this.firstMap.put(context.getString(2131820750), "313 g");
        this.firstMap.put(context.getString(2131820801), "194 g");
        this.firstMap.put(context.getString(2131820802), "194 g");
        this.firstMap.put(context.getString(2131820803), "194 g");
        this.firstMap.put(context.getString(2131820895), "340 g");
        this.firstMap.put(context.getString(2131820897), "340 g");
        this.firstMap.put(context.getString(2131821016), "102 g");
        // This repeats the earlier "591 g" for 2131821795, so nothing changes.
        this.firstMap.put(context.getString(2131821795), "591 g");
        this.firstMap.put(context.getString(2131821798), "591 g");
        this.firstMap.put(context.getString(2131822733), "193 g");
        this.firstMap.put(context.getString(2131822734), "193 g");
        this.firstMap.put(context.getString(2131822841), "265 g");
        this.firstMap.put(context.getString(2131822842), "265 g");
        this.firstMap.put(context.getString(2131823000), "340 g");
        this.firstMap.put(context.getString(2131823001), "340 g");
        this.firstMap.put(context.getString(2131823096), "240 g");
        this.firstMap.put(context.getString(2131823097), "28 g");
        // This replaces the earlier "85 g" for 2131823223.
        this.firstMap.put(context.getString(2131823223), "93 g");
        // This replaces the earlier "85 g" for 2131823224.
        this.firstMap.put(context.getString(2131823224), "340 g");
        // This replaces the earlier "100 g" for 2131823304.
        this.firstMap.put(context.getString(2131823304), "169 g");
        this.firstMap.put(context.getString(2131823307), "169 g");
        this.firstMap.put(context.getString(2131823484), "313 g");
        this.firstMap.put(context.getString(2131823487), "356 g");
        this.firstMap.put(context.getString(2131823488), "399 g");
        this.firstMap.put(context.getString(2131824151), "340 g");
        this.firstMap.put(context.getString(2131824152), "340 g");
        this.firstMap.put(context.getString(2131824472), "313 g");
        this.firstMap.put(context.getString(2131824473), "313 g");
        this.firstMap.put(context.getString(2131824741), "157 g");
        this.firstMap.put(context.getString(2131824742), "340 g");
        this.firstMap.put(context.getString(2131824815), "340 g");
        this.firstMap.put(context.getString(2131824816), "340 g");
        this.firstMap.put(context.getString(2131820930), "118 ml");
        this.firstMap.put(context.getString(2131821046), "118 ml");
        // This replaces the earlier "100 ml" for 2131821057.
        this.firstMap.put(context.getString(2131821057), "118 ml");
        this.firstMap.put(context.getString(2131821064), "118 ml");
        this.firstMap.put(context.getString(2131821080), "118 ml");
        this.firstMap.put(context.getString(2131821165), "118 ml");
        this.firstMap.put(context.getString(2131821455), "118 ml");
        this.firstMap.put(context.getString(2131821742), "118 ml");
        this.firstMap.put(context.getString(2131822839), "118 ml");
        this.firstMap.put(context.getString(2131822840), "118 ml");
        this.firstMap.put(context.getString(2131822874), "118 ml");
        this.firstMap.put(context.getString(2131822946), "118 ml");
        this.firstMap.put(context.getString(2131822947), "118 ml");
        this.firstMap.put(context.getString(2131823003), "118 ml");
        this.firstMap.put(context.getString(2131823081), "118 ml");
        this.firstMap.put(context.getString(2131823338), "118 ml");
        this.firstMap.put(context.getString(2131823339), "118 ml");
        this.firstMap.put(context.getString(2131823357), "118 ml");
        this.firstMap.put(context.getString(2131823399), "118 ml");
        // This replaces the earlier "100 ml" for 2131823450.
        this.firstMap.put(context.getString(2131823450), "118 ml");
        // This replaces the earlier "150 ml" for 2131824140.
        this.firstMap.put(context.getString(2131824140), "118 ml");
        this.firstMap.put(context.getString(2131824142), "118 ml");
        this.firstMap.put(context.getString(2131824193), "118 ml");
        this.firstMap.put(context.getString(2131824194), "118 ml");
        // This replaces the earlier "150 ml" for 2131824213.
        this.firstMap.put(context.getString(2131824213), "118 ml");
        // This replaces the earlier "250 ml" for 2131824260.
        this.firstMap.put(context.getString(2131824260), "118 ml");
        this.firstMap.put(context.getString(2131824270), "118 ml");
        // This replaces the earlier "44 ml" for 2131824328.
        this.firstMap.put(context.getString(2131824328), "118 ml");
        this.firstMap.put(context.getString(2131824330), "118 ml");
        this.firstMap.put(context.getString(2131824445), "118 ml");
        this.firstMap.put(context.getString(2131824546), "118 ml");
        this.firstMap.put(context.getString(2131824548), "118 ml");
        this.firstMap.put(context.getString(2131824549), "118 ml");
        // This replaces the earlier "44 ml" for 2131824744.
        this.firstMap.put(context.getString(2131824744), "30 ml");
        // This replaces the earlier "150 ml" for 2131824802.
        this.firstMap.put(context.getString(2131824802), "118 ml");
        this.firstMap.put(context.getString(2131824803), "118 ml");
        // This replaces the earlier "150 ml" for 2131824819.
        this.firstMap.put(context.getString(2131824819), "118 ml");
        this.firstMap.put(context.getString(2131824830), "118 ml");
        this.firstMap.put(context.getString(2131824856), "118 ml");
        this.firstMap.put(context.getString(2131820582), "113 g");
        this.firstMap.put(context.getString(2131820583), "113 g");
        this.firstMap.put(context.getString(2131820584), "113 g");
        this.firstMap.put(context.getString(2131820620), "227 g");
        this.firstMap.put(context.getString(2131820695), "200 ml");
        this.firstMap.put(context.getString(2131820797), "227 g");
        this.firstMap.put(context.getString(2131820832), "227 g");
        this.firstMap.put(context.getString(2131821088), "227 g");
        this.firstMap.put(context.getString(2131821166), "227 g");
        this.firstMap.put(context.getString(2131821336), "113 g");
        this.firstMap.put(context.getString(2131821339), "227 g");
        this.firstMap.put(context.getString(2131821415), "227 g");
        this.firstMap.put(context.getString(2131821639), "227 g");
        this.firstMap.put(context.getString(2131821819), "150 g");
        this.firstMap.put(context.getString(2131822791), "227 g");
        this.firstMap.put(context.getString(2131822988), "227 g");
        this.firstMap.put(context.getString(2131823221), "227 g");
        this.firstMap.put(context.getString(2131823266), "113 g");
        this.firstMap.put(context.getString(2131823443), "113 g");
        this.firstMap.put(context.getString(2131824376), "227 g");
        this.firstMap.put(context.getString(2131824496), "227 g");
        this.firstMap.put(context.getString(2131824507), "227 g");
        this.firstMap.put(context.getString(2131824713), "227 g");
        this.firstMap.put(context.getString(2131824834), "135 g");
        this.firstMap.put(context.getString(2131824836), "170 g");
        this.firstMap.put(context.getString(2131824837), "170 g");
        this.firstMap.put(context.getString(2131824838), "170 g");
        this.firstMap.put(context.getString(2131824839), "170 g");
        this.firstMap.put(context.getString(2131824840), "170 g");
        this.firstMap.put(context.getString(2131824841), "170 g");
        this.firstMap.put(context.getString(2131824842), "170 g");
        this.firstMap.put(context.getString(2131824843), "170 g");
        this.firstMap.put(context.getString(2131824844), "170 g");
        this.firstMap.put(context.getString(2131824845), "170 g");
        this.firstMap.put(context.getString(2131824846), "170 g");
        this.firstMap.put(context.getString(2131824847), "170 g");
        this.firstMap.put(context.getString(2131824848), "170 g");
        this.firstMap.put(context.getString(2131824849), "170 g");
    }
}
