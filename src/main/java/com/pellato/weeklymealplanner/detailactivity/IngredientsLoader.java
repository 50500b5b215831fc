package com.pellato.weeklymealplanner.detailactivity;

import android.content.Context;

import com.pellato.weeklymealplanner.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * This class holds no fields and caches nothing. Each call to loadServings resolves every name
 * through the given Context again and returns a new map. A map built before a locale change
 * therefore keeps the old language's names until it is rebuilt, and callers that look up often
 * should keep one result rather than rebuild it per lookup.
 */
public class IngredientsLoader {

    /**
     * Builds a case-insensitive lookup table from localized ingredient names to
     * their standard serving amounts. A later entry for the same name replaces
     * an earlier one.
     */
    public static Map<String, String> loadServings(Context context) {

        // The comparator makes both storage and lookup ignore letter case, so get("BEER") finds
        // the key put for beer. It folds case character by character only: accents, spaces and
        // singular or plural forms still have to match exactly. A get(null) throws
        // NullPointerException from the comparator instead of returning null. Iteration runs in
        // case-insensitive alphabetical order, not in the order of the puts below. When a put hits
        // a key already present, TreeMap keeps the stored key's spelling and swaps only the value.
        // That also applies when two different resource IDs resolve to strings equal ignoring case
        // in the active locale, and then the later put decides the value.
        Map<String, String> mIngredientServing = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        // Every value below is a decimal number, one space, then "ml" or "g", as in "240 ml" or
        // "28.35 g". The unit lives inside the string, so a key can move between mass and volume
        // when it is put again. Many keys are put more than once, and only the last put for a key
        // reaches the returned map. An edit to an earlier occurrence of such a key changes nothing
        // in the result.
        mIngredientServing.put(context.getString(R.string.acai_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.aloe_vera), "240 ml");
        mIngredientServing.put(context.getString(R.string.apple_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.apricot_nectar), "240 ml");
        mIngredientServing.put(context.getString(R.string.banana_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.blackberry_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.boysenberry_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.capri_sun), "200 ml");
        mIngredientServing.put(context.getString(R.string.carrot_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.chamomile_tea), "240 ml");
        mIngredientServing.put(context.getString(R.string.cherry_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.clamato), "240 ml");
        // Put twice more further down, each time as 240 ml, so the returned value stays 240 ml as
        // long as any one of the three lines remains.
        mIngredientServing.put(context.getString(R.string.coconut_milk), "240 ml");
        mIngredientServing.put(context.getString(R.string.coconut_water), "240 ml");
        mIngredientServing.put(context.getString(R.string.concord_grape), "240 ml");
        mIngredientServing.put(context.getString(R.string.cranberry_apple_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.cranberry_grape_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.cranberry_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.cucumber_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.currant_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.energy_drink), "355 ml");
        mIngredientServing.put(context.getString(R.string.fruitopia), "240 ml");
        mIngredientServing.put(context.getString(R.string.grape_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.grapefruit_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.lemon_juice), "240 ml");
        // Put again among the drinks as 355 ml, so lookups return 355 ml, not this 240 ml.
        mIngredientServing.put(context.getString(R.string.lemonade), "240 ml");
        mIngredientServing.put(context.getString(R.string.lime_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.limeade), "240 ml");
        mIngredientServing.put(context.getString(R.string.mango_lassi), "240 ml");
        // Put again among the drinks with the same 240 ml; the result does not depend on this line
        // while the later one stays.
        mIngredientServing.put(context.getString(R.string.nestea), "240 ml");
        mIngredientServing.put(context.getString(R.string.orange_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.papaya_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.passion_fruit_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.peach_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.peach_nectar), "240 ml");
        mIngredientServing.put(context.getString(R.string.pear_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.pear_nectar), "240 ml");
        mIngredientServing.put(context.getString(R.string.pineapple_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.pineapple_orange_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.plum_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.pomegranate_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.sauerkraut_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.tangerine_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.tomato_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.vegetable_juice), "240 ml");
        mIngredientServing.put(context.getString(R.string.white_grape_juice), "240 ml");
        // From here on come spirits; several of these keys are put again in the beer and wine
        // blocks further down, and those later values are the ones returned.
        mIngredientServing.put(context.getString(R.string.absinthe), "44 ml");
        mIngredientServing.put(context.getString(R.string.advocaat), "44 ml");
        mIngredientServing.put(context.getString(R.string.amaretto), "25 ml");
        mIngredientServing.put(context.getString(R.string.applejack), "44 ml");
        mIngredientServing.put(context.getString(R.string.asti), "100 ml");
        mIngredientServing.put(context.getString(R.string.baileys), "44 ml");
        mIngredientServing.put(context.getString(R.string.baileys_irish_cream), "44 ml");
        // The beer block below puts this key again as 354 ml, so this 355 ml never reaches the
        // returned map.
        mIngredientServing.put(context.getString(R.string.beer), "355 ml");
        mIngredientServing.put(context.getString(R.string.blue_curacao), "30 ml");
        mIngredientServing.put(context.getString(R.string.bourbon), "44 ml");
        mIngredientServing.put(context.getString(R.string.brandy), "44 ml");
        mIngredientServing.put(context.getString(R.string.canadian_whiskey), "44 ml");
        mIngredientServing.put(context.getString(R.string.chambord), "150 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.champagne), "100 ml");
        mIngredientServing.put(context.getString(R.string.cider), "150 ml");
        mIngredientServing.put(context.getString(R.string.cognac), "44 ml");
        mIngredientServing.put(context.getString(R.string.cointreau), "44 ml");
        mIngredientServing.put(context.getString(R.string.drambuie), "44 ml");
        mIngredientServing.put(context.getString(R.string.frangelico), "44 ml");
        mIngredientServing.put(context.getString(R.string.gin), "25 ml");
        mIngredientServing.put(context.getString(R.string.glenfiddich), "44 ml");
        mIngredientServing.put(context.getString(R.string.grand_marnier), "44 ml");
        mIngredientServing.put(context.getString(R.string.irish_whiskey), "44 ml");
        mIngredientServing.put(context.getString(R.string.jack_daniels), "44 ml");
        mIngredientServing.put(context.getString(R.string.jagermeister), "25 ml");
        mIngredientServing.put(context.getString(R.string.jim_beam), "44 ml");
        mIngredientServing.put(context.getString(R.string.kahlua), "25 ml");
        mIngredientServing.put(context.getString(R.string.liqueur), "25 ml");
        mIngredientServing.put(context.getString(R.string.liquor), "25 ml");
        mIngredientServing.put(context.getString(R.string.midori), "30 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.prosecco), "100 ml");
        mIngredientServing.put(context.getString(R.string.punch), "237 ml");
        // Replaced by 118 ml in the wine block below, so 150 ml is not returned.
        mIngredientServing.put(context.getString(R.string.red_wine), "150 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.rose_wine), "150 ml");
        // Put again in the baking block as 40 ml, which is the value returned.
        mIngredientServing.put(context.getString(R.string.rum), "44 ml");
        mIngredientServing.put(context.getString(R.string.sambuca), "25 ml");
        // Replaced by 118 ml in the wine block below, so 250 ml is not returned.
        mIngredientServing.put(context.getString(R.string.sangria), "250 ml");
        mIngredientServing.put(context.getString(R.string.scotch), "44 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.sherry), "44 ml");
        mIngredientServing.put(context.getString(R.string.sloe_gin), "25 ml");
        mIngredientServing.put(context.getString(R.string.southern_comfort), "44 ml");
        mIngredientServing.put(context.getString(R.string.tequila), "25 ml");
        mIngredientServing.put(context.getString(R.string.triple_sec), "150 ml");
        // Replaced by 30 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.vermouth), "44 ml");
        mIngredientServing.put(context.getString(R.string.vodka), "25 ml");
        mIngredientServing.put(context.getString(R.string.whisky), "44 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.white_wine), "150 ml");
        // Replaced by 118 ml in the wine block below.
        mIngredientServing.put(context.getString(R.string.wine), "150 ml");
        // The baking block mixes "g" and "ml"; several of its keys are put again in later blocks
        // with other values.
        mIngredientServing.put(context.getString(R.string.agar_agar), "5 g");
        mIngredientServing.put(context.getString(R.string.agave_syrup), "55 ml");
        mIngredientServing.put(context.getString(R.string.all_purpose_flour), "120 ml");
        // Put again among the spices as 10 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.almond_extract), "8 ml");
        // Put again among the nuts as 95 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.almonds), "92 g");
        mIngredientServing.put(context.getString(R.string.apple_pie_filling), "60 g");
        mIngredientServing.put(context.getString(R.string.baking_powder), "4.6 g");
        mIngredientServing.put(context.getString(R.string.baking_soda), "4.6 g");
        mIngredientServing.put(context.getString(R.string.bread_flour), "137 g");
        mIngredientServing.put(context.getString(R.string.brittle), "28.4 g");
        mIngredientServing.put(context.getString(R.string.brown_sugar), "220 g");
        // Put again in the dairy block as 254 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.buttermilk), "245 ml");
        mIngredientServing.put(context.getString(R.string.butterscotch_chips), "170 g");
        mIngredientServing.put(context.getString(R.string.cake_flour), "137 g");
        mIngredientServing.put(context.getString(R.string.candied_orange_peel), "6 g");
        mIngredientServing.put(context.getString(R.string.cane_sugar), "5 g");
        // Put again among the sweets as 14 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.chocolate_chips), "15 g");
        mIngredientServing.put(context.getString(R.string.chocolate_sprinkles), "5 g");
        mIngredientServing.put(context.getString(R.string.cocoa_powder), "5.4 g");
        mIngredientServing.put(context.getString(R.string.coconut_flakes), "85 g");
        // Second of three puts for this key; all three are 240 ml, so the returned value does not
        // change.
        mIngredientServing.put(context.getString(R.string.coconut_milk), "240 ml");
        mIngredientServing.put(context.getString(R.string.corn_flour), "117 g");
        mIngredientServing.put(context.getString(R.string.corn_syrup), "19 ml");
        // Put again among the grains as 122 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.cornmeal), "138 g");
        mIngredientServing.put(context.getString(R.string.cornstarch), "128 g");
        mIngredientServing.put(context.getString(R.string.couverture), "28.4 g");
        // First of three puts for this key (20 g, 14.5 g, 232 g); only the 232 g among the spreads
        // is returned.
        mIngredientServing.put(context.getString(R.string.cream_cheese), "20 g");
        // Put again among the spices as 3 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.cream_of_tartar), "15 g");
        mIngredientServing.put(context.getString(R.string.crystallized_ginger), "5.2 g");
        mIngredientServing.put(context.getString(R.string.custard_powder), "17.5 g");
        mIngredientServing.put(context.getString(R.string.dark_rum), "28 ml");
        mIngredientServing.put(context.getString(R.string.dextrose), "3.2 g");
        mIngredientServing.put(context.getString(R.string.dried_apricots), "130 g");
        mIngredientServing.put(context.getString(R.string.dried_cranberries), "40 g");
        mIngredientServing.put(context.getString(R.string.dried_figs), "8.4 g");
        mIngredientServing.put(context.getString(R.string.dried_prunes), "248 g");
        mIngredientServing.put(context.getString(R.string.duck_egg), "70 g");
        // Put again among the spreads as 56 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.egg), "60 g");
        // Put again among the drinks as "254 ml", so the returned string keeps the number but
        // carries ml instead of g.
        mIngredientServing.put(context.getString(R.string.egg_nog), "254 g");
        mIngredientServing.put(context.getString(R.string.egg_white), "25 g");
        mIngredientServing.put(context.getString(R.string.egg_yolk), "16 g");
        // Put again in the dairy block with the same 252 g.
        mIngredientServing.put(context.getString(R.string.evaporated_milk), "252 g");
        mIngredientServing.put(context.getString(R.string.flour), "120 g");
        mIngredientServing.put(context.getString(R.string.fructose), "4 g");
        mIngredientServing.put(context.getString(R.string.gelatin), "7 g");
        mIngredientServing.put(context.getString(R.string.glucose), "20 g");
        mIngredientServing.put(context.getString(R.string.glucose_syrup), "28.4 g");
        mIngredientServing.put(context.getString(R.string.granulated_sugar), "2.8 g");
        mIngredientServing.put(context.getString(R.string.ground_cinnamon), "2.6 g");
        mIngredientServing.put(context.getString(R.string.hazelnuts), "75 g");
        mIngredientServing.put(context.getString(R.string.heavy_cream), "120 g");
        mIngredientServing.put(context.getString(R.string.jaggery), "12 g");
        mIngredientServing.put(context.getString(R.string.lemon_pie_filling), "28.4 g");
        mIngredientServing.put(context.getString(R.string.malt_powder), "162 g");
        mIngredientServing.put(context.getString(R.string.malted_milk), "7 g");
        mIngredientServing.put(context.getString(R.string.maltitol), "4.5 g");
        mIngredientServing.put(context.getString(R.string.maltodextrin), "3.2 g");
        mIngredientServing.put(context.getString(R.string.maltose), "13 g");
        mIngredientServing.put(context.getString(R.string.maple_syrup), "80 ml");
        mIngredientServing.put(context.getString(R.string.molasses), "337 g");
        mIngredientServing.put(context.getString(R.string.nonpareils), "5 g");
        mIngredientServing.put(context.getString(R.string.peppermint_extract), "5 ml");
        mIngredientServing.put(context.getString(R.string.poppy_seeds), "8.8 g");
        mIngredientServing.put(context.getString(R.string.powdered_milk), "68 g");
        mIngredientServing.put(context.getString(R.string.powdered_sugar), "120 g");
        mIngredientServing.put(context.getString(R.string.protein_powder), "11 g");
        // Put again among the fruit as 145 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.raisins), "165 g");
        mIngredientServing.put(context.getString(R.string.rice_milk), "245 ml");
        mIngredientServing.put(context.getString(R.string.rock_sugar), "4 g");
        mIngredientServing.put(context.getString(R.string.rolled_oats), "156 g");
        // Second put for rum: replaces the 44 ml from the spirits block, so lookups return 40 ml.
        mIngredientServing.put(context.getString(R.string.rum), "40 ml");
        mIngredientServing.put(context.getString(R.string.semolina_flour), "120 g");
        mIngredientServing.put(context.getString(R.string.sesame_seeds), "144 g");
        mIngredientServing.put(context.getString(R.string.shredded_coconut), "93 g");
        mIngredientServing.put(context.getString(R.string.sorbitol), "4 g");
        // Put again in the dairy block with the same 243 ml.
        mIngredientServing.put(context.getString(R.string.soy_milk), "243 ml");
        mIngredientServing.put(context.getString(R.string.soy_protein_powder), "28.4 g");
        mIngredientServing.put(context.getString(R.string.sprinkles), "2 g");
        mIngredientServing.put(context.getString(R.string.starch), "128 g");
        mIngredientServing.put(context.getString(R.string.strawberry_preserves), "20 g");
        mIngredientServing.put(context.getString(R.string.sucrose), "4 g");
        mIngredientServing.put(context.getString(R.string.sugar), "5 g");
        // Put again among the grains as 140 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.sunflower_seeds), "20 g");
        mIngredientServing.put(context.getString(R.string.sweetened_condensed_milk), "306 ml");
        mIngredientServing.put(context.getString(R.string.sweetener), "1 g");
        mIngredientServing.put(context.getString(R.string.unsalted_butter), "227 g");
        mIngredientServing.put(context.getString(R.string.vanilla_extract), "13 ml");
        mIngredientServing.put(context.getString(R.string.vanilla_sugar), "2.4 g");
        // Put again among the oils as "15 ml"; the returned string is that volume, not 13.6 g.
        mIngredientServing.put(context.getString(R.string.vegetable_oil), "13.6 g");
        mIngredientServing.put(context.getString(R.string.vegetable_shortening), "12.8 g");
        // Put again among the nuts as 80 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.walnuts), "20 g");
        mIngredientServing.put(context.getString(R.string.whole_milk), "244 ml");
        mIngredientServing.put(context.getString(R.string.whole_wheat_flour), "120 g");
        mIngredientServing.put(context.getString(R.string.xylitol), "4 g");
        mIngredientServing.put(context.getString(R.string.yeast__dry_), "4 g");
        // Put again in the meat block as 164 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.beef), "168 g");
        // Put again in the meat block as 1780 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.beef_brisket), "178 g");
        mIngredientServing.put(context.getString(R.string.beef_fillet), "168 g");
        mIngredientServing.put(context.getString(R.string.beef_goulash), "227 g");
        mIngredientServing.put(context.getString(R.string.beef_minute_steak), "168 g");
        mIngredientServing.put(context.getString(R.string.beef_neck), "224 g");
        mIngredientServing.put(context.getString(R.string.beef_pancreas), "222 g");
        mIngredientServing.put(context.getString(R.string.beef_patty), "64 g");
        mIngredientServing.put(context.getString(R.string.beef_prime_rib), "278 g");
        // Put again in the meat block as 225 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.beef_ribs), "340 g");
        mIngredientServing.put(context.getString(R.string.beef_sirloin), "85 g");
        mIngredientServing.put(context.getString(R.string.beef_suet), "28 g");
        mIngredientServing.put(context.getString(R.string.beef_tallow), "205 g");
        mIngredientServing.put(context.getString(R.string.beef_thymus), "381 g");
        mIngredientServing.put(context.getString(R.string.beef_tripe), "85 g");
        mIngredientServing.put(context.getString(R.string.chuck_roast), "224 g");
        // Put again in the meat block as 310 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.chuck_steak), "340 g");
        // Put again in the meat block as 104 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.filet_mignon), "168 g");
        // Put again in the meat block as 188 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.flank_steak), "320 g");
        // Put again in the meat block as 70 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ground_beef), "168 g");
        mIngredientServing.put(context.getString(R.string.ground_chuck), "168 g");
        // Put again in the meat block as 113 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ground_round), "168 g");
        mIngredientServing.put(context.getString(R.string.minced_veal), "168 g");
        mIngredientServing.put(context.getString(R.string.porterhouse_steak), "320 g");
        mIngredientServing.put(context.getString(R.string.rib_eye_steak), "281 g");
        // First of four puts for this key (341 g, 21 g, 21 g, 515 g); only the last, 515 g in the
        // meat block, is returned.
        mIngredientServing.put(context.getString(R.string.roast_beef), "341 g");
        mIngredientServing.put(context.getString(R.string.rump_steak), "205 g");
        mIngredientServing.put(context.getString(R.string.skirt_steak), "168 g");
        mIngredientServing.put(context.getString(R.string.stew_beef), "454 g");
        mIngredientServing.put(context.getString(R.string.strip_steak), "34 g");
        // Put again in the meat block as 287 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.t_bone_steak), "168 g");
        mIngredientServing.put(context.getString(R.string.veal), "291 g");
        mIngredientServing.put(context.getString(R.string.veal_breast), "291 g");
        mIngredientServing.put(context.getString(R.string.veal_leg), "272 g");
        mIngredientServing.put(context.getString(R.string.veal_roast_beef), "208 g");
        mIngredientServing.put(context.getString(R.string.veal_shank), "223 g");
        mIngredientServing.put(context.getString(R.string.veal_shoulder), "283 g");
        mIngredientServing.put(context.getString(R.string.veal_sirloin), "183 g");
        mIngredientServing.put(context.getString(R.string.veal_tenderloin), "229 g");
        // Beer block: every entry here is 354 ml except one at 568 ml.
        mIngredientServing.put(context.getString(R.string.ale), "354 ml");
        mIngredientServing.put(context.getString(R.string.altbier), "354 ml");
        mIngredientServing.put(context.getString(R.string.bass), "354 ml");
        mIngredientServing.put(context.getString(R.string.becks), "354 ml");
        // Replaces the 355 ml put for beer among the spirits, so lookups return 354 ml.
        mIngredientServing.put(context.getString(R.string.beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.blue_moon), "354 ml");
        mIngredientServing.put(context.getString(R.string.bock_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.buckler__n_a__), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_ice), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_light_chelada), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_light_lime), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_select), "354 ml");
        mIngredientServing.put(context.getString(R.string.bud_select_55), "354 ml");
        mIngredientServing.put(context.getString(R.string.budweiser), "354 ml");
        mIngredientServing.put(context.getString(R.string.budweiser_chelada), "354 ml");
        mIngredientServing.put(context.getString(R.string.busch), "354 ml");
        mIngredientServing.put(context.getString(R.string.busch_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.busch_n_a_), "354 ml");
        mIngredientServing.put(context.getString(R.string.carlsberg), "354 ml");
        mIngredientServing.put(context.getString(R.string.clausthaler__n_a__), "354 ml");
        mIngredientServing.put(context.getString(R.string.colt_45), "354 ml");
        mIngredientServing.put(context.getString(R.string.coors), "354 ml");
        mIngredientServing.put(context.getString(R.string.coors_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.coors_n_a_), "354 ml");
        mIngredientServing.put(context.getString(R.string.corona), "354 ml");
        mIngredientServing.put(context.getString(R.string.dark_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.genesee_cream_ale), "354 ml");
        mIngredientServing.put(context.getString(R.string.ginger_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.guinness), "568 ml");
        mIngredientServing.put(context.getString(R.string.heineken), "354 ml");
        mIngredientServing.put(context.getString(R.string.honey_brown), "354 ml");
        mIngredientServing.put(context.getString(R.string.hurricane_high_gravity), "354 ml");
        mIngredientServing.put(context.getString(R.string.ipa), "354 ml");
        mIngredientServing.put(context.getString(R.string.keystone_ice), "354 ml");
        mIngredientServing.put(context.getString(R.string.keystone_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.koelsch), "354 ml");
        mIngredientServing.put(context.getString(R.string.labatt), "354 ml");
        mIngredientServing.put(context.getString(R.string.lager_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.land_shark), "354 ml");
        mIngredientServing.put(context.getString(R.string.light_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.lowenbrau), "354 ml");
        // Put again among the drinks as 237 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.malt_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_amber_bock), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_lager), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_ultra), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_ultra_amber), "354 ml");
        mIngredientServing.put(context.getString(R.string.michelob_ultra_lime_cactus), "354 ml");
        mIngredientServing.put(context.getString(R.string.miller_chill), "354 ml");
        mIngredientServing.put(context.getString(R.string.miller_genuine_draft), "354 ml");
        mIngredientServing.put(context.getString(R.string.miller_high_life), "354 ml");
        mIngredientServing.put(context.getString(R.string.miller_high_life_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.miller_lite), "354 ml");
        mIngredientServing.put(context.getString(R.string.milwaukees_best), "354 ml");
        mIngredientServing.put(context.getString(R.string.milwaukees_best_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.molson), "354 ml");
        mIngredientServing.put(context.getString(R.string.natural_ice), "354 ml");
        mIngredientServing.put(context.getString(R.string.natural_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.newcastle), "354 ml");
        // Put again among the drinks with the same 354 ml.
        mIngredientServing.put(context.getString(R.string.non_alcoholic_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.old_milwaukee), "354 ml");
        mIngredientServing.put(context.getString(R.string.old_milwaukee_n_a_), "354 ml");
        mIngredientServing.put(context.getString(R.string.olde_english), "354 ml");
        mIngredientServing.put(context.getString(R.string.odouls__n_a__), "354 ml");
        mIngredientServing.put(context.getString(R.string.pabst_blue_ribbon), "354 ml");
        mIngredientServing.put(context.getString(R.string.pale_ale), "354 ml");
        mIngredientServing.put(context.getString(R.string.pilsner), "354 ml");
        mIngredientServing.put(context.getString(R.string.porter), "354 ml");
        mIngredientServing.put(context.getString(R.string.redbridge__gluten_free_), "354 ml");
        mIngredientServing.put(context.getString(R.string.rolling_rock), "354 ml");
        mIngredientServing.put(context.getString(R.string.rolling_rock_light), "354 ml");
        mIngredientServing.put(context.getString(R.string.root_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.samuel_adams), "354 ml");
        mIngredientServing.put(context.getString(R.string.shock_top), "354 ml");
        mIngredientServing.put(context.getString(R.string.shock_top_raspberry_wheat), "354 ml");
        mIngredientServing.put(context.getString(R.string.sierra_nevada_strong), "354 ml");
        mIngredientServing.put(context.getString(R.string.sparks), "354 ml");
        mIngredientServing.put(context.getString(R.string.st__pauli_girl), "354 ml");
        mIngredientServing.put(context.getString(R.string.steel_reserve), "354 ml");
        mIngredientServing.put(context.getString(R.string.stout), "354 ml");
        mIngredientServing.put(context.getString(R.string.stout_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.strong_beer), "354 ml");
        mIngredientServing.put(context.getString(R.string.tilt), "354 ml");
        mIngredientServing.put(context.getString(R.string.wheat_beer), "354 ml");
        // Several cake keys in this block are put again in the bread block, where the later value
        // wins.
        mIngredientServing.put(context.getString(R.string.angel_food_cake), "28 g");
        mIngredientServing.put(context.getString(R.string.apple_cake), "100 g");
        mIngredientServing.put(context.getString(R.string.apple_cobbler), "100 g");
        mIngredientServing.put(context.getString(R.string.apple_crisp), "100 g");
        mIngredientServing.put(context.getString(R.string.apple_crumble), "100 g");
        mIngredientServing.put(context.getString(R.string.apple_pie), "125 g");
        mIngredientServing.put(context.getString(R.string.apple_strudel), "71 g");
        mIngredientServing.put(context.getString(R.string.apple_turnover), "82 g");
        mIngredientServing.put(context.getString(R.string.applesauce_cake), "62 g");
        mIngredientServing.put(context.getString(R.string.baked_alaska), "103 g");
        mIngredientServing.put(context.getString(R.string.bakewell_tart), "59 g");
        mIngredientServing.put(context.getString(R.string.banoffee_pie), "100 g");
        mIngredientServing.put(context.getString(R.string.birthday_cake), "85 g");
        mIngredientServing.put(context.getString(R.string.black_and_white_cookie), "113 g");
        mIngredientServing.put(context.getString(R.string.black_forest_cake), "107 g");
        mIngredientServing.put(context.getString(R.string.blueberry_cobbler), "100 g");
        mIngredientServing.put(context.getString(R.string.blueberry_muffin), "57 g");
        mIngredientServing.put(context.getString(R.string.blueberry_pie), "125 g");
        mIngredientServing.put(context.getString(R.string.bundt_cake), "91 g");
        mIngredientServing.put(context.getString(R.string.buttermilk_pie), "144 g");
        // Put again in the bread block as 28.4 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.caramel_cake), "64 g");
        mIngredientServing.put(context.getString(R.string.carrot_cake), "133 g");
        mIngredientServing.put(context.getString(R.string.cheesecake), "80 g");
        mIngredientServing.put(context.getString(R.string.cherry_pie), "125 g");
        mIngredientServing.put(context.getString(R.string.chess_pie), "89 g");
        mIngredientServing.put(context.getString(R.string.chocolate_cake), "138 g");
        mIngredientServing.put(context.getString(R.string.chocolate_cream_pie), "99 g");
        mIngredientServing.put(context.getString(R.string.chocolate_mousse_cake), "95 g");
        mIngredientServing.put(context.getString(R.string.chocolate_mousse_pie), "95 g");
        mIngredientServing.put(context.getString(R.string.chocolate_muffin), "100 g");
        mIngredientServing.put(context.getString(R.string.coconut_cake), "66 g");
        // Put again in the bread block as 76 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.coffee_cake), "90 g");
        mIngredientServing.put(context.getString(R.string.cream_puff), "130 g");
        mIngredientServing.put(context.getString(R.string.crumb_cake), "57 g");
        mIngredientServing.put(context.getString(R.string.cupcake), "43 g");
        mIngredientServing.put(context.getString(R.string.danish_pastry), "71 g");
        mIngredientServing.put(context.getString(R.string.donut), "60 g");
        mIngredientServing.put(context.getString(R.string.doughnut), "60 g");
        mIngredientServing.put(context.getString(R.string.flan), "153 g");
        mIngredientServing.put(context.getString(R.string.flourless_chocolate_cake), "80 g");
        mIngredientServing.put(context.getString(R.string.french_cruller), "41 g");
        mIngredientServing.put(context.getString(R.string.fruit_cake), "43 g");
        mIngredientServing.put(context.getString(R.string.funnel_cake), "90 g");
        mIngredientServing.put(context.getString(R.string.german_chocolate_cake), "110 g");
        mIngredientServing.put(context.getString(R.string.gingerbread), "74 g");
        mIngredientServing.put(context.getString(R.string.ice_cream_cake), "120 g");
        mIngredientServing.put(context.getString(R.string.key_lime_pie), "80 g");
        mIngredientServing.put(context.getString(R.string.king_cake), "91 g");
        mIngredientServing.put(context.getString(R.string.layer_cake), "107 g");
        mIngredientServing.put(context.getString(R.string.lemon_cake), "66 g");
        mIngredientServing.put(context.getString(R.string.lemon_meringue_pie), "113 g");
        mIngredientServing.put(context.getString(R.string.madeira_cake), "50 g");
        mIngredientServing.put(context.getString(R.string.marble_cake), "109 g");
        mIngredientServing.put(context.getString(R.string.meringue), "127 g");
        mIngredientServing.put(context.getString(R.string.opera_cake), "25 g");
        mIngredientServing.put(context.getString(R.string.paczki), "85 g");
        // Put again in the bread block with the same 38 g.
        mIngredientServing.put(context.getString(R.string.pancake), "38 g");
        // Put again in the bread block as 27 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.panettone), "50 g");
        mIngredientServing.put(context.getString(R.string.pavlova), "65 g");
        mIngredientServing.put(context.getString(R.string.peach_cobbler), "15 g");
        mIngredientServing.put(context.getString(R.string.peach_pie), "117 g");
        mIngredientServing.put(context.getString(R.string.pecan_pie), "133 g");
        mIngredientServing.put(context.getString(R.string.pineapple_upside_down_cake), "115 g");
        mIngredientServing.put(context.getString(R.string.plum_cake), "150 g");
        mIngredientServing.put(context.getString(R.string.poppy_seed_cake), "90 g");
        mIngredientServing.put(context.getString(R.string.pound_cake), "55 g");
        mIngredientServing.put(context.getString(R.string.profiterole), "113 g");
        // Put again in the bread block as 47 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.puff_pastry), "245 g");
        mIngredientServing.put(context.getString(R.string.pumpkin_bread), "60 g");
        mIngredientServing.put(context.getString(R.string.pumpkin_cheesecake), "100 g");
        mIngredientServing.put(context.getString(R.string.pumpkin_pie), "133 g");
        mIngredientServing.put(context.getString(R.string.raspberry_pie), "137 g");
        mIngredientServing.put(context.getString(R.string.red_velvet_cake), "80 g");
        mIngredientServing.put(context.getString(R.string.rhubarb_pie), "137 g");
        mIngredientServing.put(context.getString(R.string.rum_cake), "57 g");
        mIngredientServing.put(context.getString(R.string.sacher_torte), "125 g");
        mIngredientServing.put(context.getString(R.string.sponge_cake), "38 g");
        mIngredientServing.put(context.getString(R.string.strawberry_cheesecake), "61 g");
        mIngredientServing.put(context.getString(R.string.strawberry_pie), "167 g");
        mIngredientServing.put(context.getString(R.string.strawberry_rhubarb_pie), "150 g");
        mIngredientServing.put(context.getString(R.string.sweet_potato_pie), "131 g");
        // Put again in the bread block as 32 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.swiss_roll), "31 g");
        mIngredientServing.put(context.getString(R.string.tarte_tatin), "100 g");
        mIngredientServing.put(context.getString(R.string.tiramisu), "174 g");
        mIngredientServing.put(context.getString(R.string.tiramisu_cake), "108 g");
        mIngredientServing.put(context.getString(R.string.treacle_tart), "100 g");
        mIngredientServing.put(context.getString(R.string.tres_leches_cake), "120 g");
        // Put again among the sweets as 250 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.trifle), "100 g");
        mIngredientServing.put(context.getString(R.string.victoria_sponge_cake), "28 g");
        // Put again among the sweets as 35 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.waffles), "33 g");
        mIngredientServing.put(context.getString(R.string.wedding_cake), "109 g");
        mIngredientServing.put(context.getString(R.string.three_musketeers), "60 g");
        mIngredientServing.put(context.getString(R.string.after_eight), "8 g");
        mIngredientServing.put(context.getString(R.string.airheads), "16 g");
        mIngredientServing.put(context.getString(R.string.almond_roca), "35 g");
        mIngredientServing.put(context.getString(R.string.angel_delight), "59 g");
        mIngredientServing.put(context.getString(R.string.animal_crackers), "19 g");
        mIngredientServing.put(context.getString(R.string.baby_ruth), "21 g");
        mIngredientServing.put(context.getString(R.string.butterfinger), "60 g");
        mIngredientServing.put(context.getString(R.string.buttermilk_pancakes), "35 g");
        mIngredientServing.put(context.getString(R.string.candy_apple), "141 g");
        mIngredientServing.put(context.getString(R.string.candy_cane), "14 g");
        mIngredientServing.put(context.getString(R.string.candy_canes), "14 g");
        mIngredientServing.put(context.getString(R.string.candy_corn), "41 g");
        mIngredientServing.put(context.getString(R.string.candy_floss), "10 g");
        mIngredientServing.put(context.getString(R.string.caramel_popcorn), "43 g");
        mIngredientServing.put(context.getString(R.string.caramel_squares), "10 g");
        mIngredientServing.put(context.getString(R.string.celebrations), "9 g");
        mIngredientServing.put(context.getString(R.string.cheez_its), "22 g");
        mIngredientServing.put(context.getString(R.string.chocolate), "7 g");
        mIngredientServing.put(context.getString(R.string.chocolate_bar), "45 g");
        // Second put for this key: replaces the 15 g from the baking block, so lookups return 14
        // g.
        mIngredientServing.put(context.getString(R.string.chocolate_chips), "14 g");
        mIngredientServing.put(context.getString(R.string.cookies), "16 g");
        mIngredientServing.put(context.getString(R.string.cotton_candy), "14 g");
        mIngredientServing.put(context.getString(R.string.eggy_bread), "85 g");
        mIngredientServing.put(context.getString(R.string.fairy_cakes), "15 g");
        mIngredientServing.put(context.getString(R.string.ferrero_rocher), "12.5 g");
        mIngredientServing.put(context.getString(R.string.flapjack), "75 g");
        mIngredientServing.put(context.getString(R.string.fortune_cookies), "7 g");
        mIngredientServing.put(context.getString(R.string.granola_bars), "21 g");
        mIngredientServing.put(context.getString(R.string.gumdrops), "74 g");
        mIngredientServing.put(context.getString(R.string.gummi_bears), "54 g");
        mIngredientServing.put(context.getString(R.string.hanuta), "22 g");
        mIngredientServing.put(context.getString(R.string.hershey_kisses), "50 g");
        mIngredientServing.put(context.getString(R.string.jelly_beans), "30 g");
        mIngredientServing.put(context.getString(R.string.jelly_belly), "30 g");
        mIngredientServing.put(context.getString(R.string.jolly_ranchers), "7 g");
        mIngredientServing.put(context.getString(R.string.jordan_almonds), "65 g");
        mIngredientServing.put(context.getString(R.string.kit_kat), "45 g");
        mIngredientServing.put(context.getString(R.string.laffy_taffy), "9 g");
        // Put again among the spices as 18 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.licorice), "29 g");
        mIngredientServing.put(context.getString(R.string.lifesavers), "20 g");
        mIngredientServing.put(context.getString(R.string.lindt_chocolate), "5 g");
        mIngredientServing.put(context.getString(R.string.liquorice), "29 g");
        mIngredientServing.put(context.getString(R.string.lollipop), "12 g");
        mIngredientServing.put(context.getString(R.string.mandms), "14 g");
        mIngredientServing.put(context.getString(R.string.maltesers), "37 g");
        mIngredientServing.put(context.getString(R.string.mars_bar), "45 g");
        mIngredientServing.put(context.getString(R.string.marshmallows), "39 g");
        mIngredientServing.put(context.getString(R.string.marzipan), "20 g");
        mIngredientServing.put(context.getString(R.string.mike_and_ike), "37 g");
        mIngredientServing.put(context.getString(R.string.milk_duds), "62 g");
        mIngredientServing.put(context.getString(R.string.milky_way), "22 g");
        mIngredientServing.put(context.getString(R.string.payday), "52 g");
        mIngredientServing.put(context.getString(R.string.peanut_bar), "45 g");
        mIngredientServing.put(context.getString(R.string.peanut_brittle), "36 g");
        mIngredientServing.put(context.getString(R.string.peanut_butter_bars), "77 g");
        mIngredientServing.put(context.getString(R.string.peanut_butter_cookies), "20 g");
        mIngredientServing.put(context.getString(R.string.peppermint_bark), "28 g");
        mIngredientServing.put(context.getString(R.string.pez), "8 g");
        mIngredientServing.put(context.getString(R.string.pop_rocks), "10 g");
        mIngredientServing.put(context.getString(R.string.popcorn), "11 g");
        // Put again among the nuts as 129 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pumpkin_seeds), "10 g");
        mIngredientServing.put(context.getString(R.string.reeses_peanut_butter_cups), "28 g");
        // Put again in the dairy block as 113 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.rice_pudding), "225 g");
        mIngredientServing.put(context.getString(R.string.roasted_almonds), "21 g");
        mIngredientServing.put(context.getString(R.string.rolo), "30 g");
        mIngredientServing.put(context.getString(R.string.semolina), "11 g");
        mIngredientServing.put(context.getString(R.string.skittles), "22 g");
        mIngredientServing.put(context.getString(R.string.smarties), "7 g");
        mIngredientServing.put(context.getString(R.string.smores), "43 g");
        mIngredientServing.put(context.getString(R.string.snickers), "50 g");
        mIngredientServing.put(context.getString(R.string.sour_patch_kids), "37 g");
        mIngredientServing.put(context.getString(R.string.speculoos), "8 g");
        mIngredientServing.put(context.getString(R.string.spritz_cookies), "11 g");
        mIngredientServing.put(context.getString(R.string.take_5), "42 g");
        mIngredientServing.put(context.getString(R.string.toblerone), "9 g");
        // Replaces the 100 g put for this key among the cakes, so lookups return 250 g.
        mIngredientServing.put(context.getString(R.string.trifle), "250 g");
        mIngredientServing.put(context.getString(R.string.twix), "25 g");
        // Replaces the 33 g put for this key among the cakes, so lookups return 35 g.
        mIngredientServing.put(context.getString(R.string.waffles), "35 g");
        mIngredientServing.put(context.getString(R.string.whoopie_pie), "19 g");
        // First of three puts for this key (114 g, 246 g, 255 g); only the 255 g among the spreads
        // is returned.
        mIngredientServing.put(context.getString(R.string.applesauce), "114 g");
        mIngredientServing.put(context.getString(R.string.canned_apricots), "246 g");
        mIngredientServing.put(context.getString(R.string.canned_blackberries), "256 g");
        mIngredientServing.put(context.getString(R.string.canned_blueberries), "256 g");
        mIngredientServing.put(context.getString(R.string.canned_cherries), "250 g");
        mIngredientServing.put(context.getString(R.string.canned_cranberries), "275 g");
        mIngredientServing.put(context.getString(R.string.canned_crushed_pineapple), "225 g");
        mIngredientServing.put(context.getString(R.string.canned_figs), "261 g");
        mIngredientServing.put(context.getString(R.string.canned_fruit_cocktail), "246 g");
        mIngredientServing.put(context.getString(R.string.canned_fruit_salad), "259 g");
        mIngredientServing.put(context.getString(R.string.canned_gooseberries), "252 g");
        mIngredientServing.put(context.getString(R.string.canned_grapefruit), "249 g");
        mIngredientServing.put(context.getString(R.string.canned_grapes), "256 g");
        mIngredientServing.put(context.getString(R.string.canned_mandarin_oranges), "113 g");
        mIngredientServing.put(context.getString(R.string.canned_mango), "165 g");
        mIngredientServing.put(context.getString(R.string.canned_mangosteen), "216 g");
        mIngredientServing.put(context.getString(R.string.canned_mixed_fruit), "113 g");
        mIngredientServing.put(context.getString(R.string.canned_morello_cherries), "270 g");
        mIngredientServing.put(context.getString(R.string.canned_oranges), "113 g");
        mIngredientServing.put(context.getString(R.string.canned_peaches), "98 g");
        mIngredientServing.put(context.getString(R.string.canned_pears), "284 g");
        mIngredientServing.put(context.getString(R.string.canned_pineapple), "232 g");
        mIngredientServing.put(context.getString(R.string.canned_plums), "46 g");
        mIngredientServing.put(context.getString(R.string.canned_raspberries), "256 g");
        mIngredientServing.put(context.getString(R.string.canned_sliced_pineapple), "225 g");
        mIngredientServing.put(context.getString(R.string.canned_sour_cherries), "261 g");
        mIngredientServing.put(context.getString(R.string.canned_strawberries), "254 g");
        mIngredientServing.put(context.getString(R.string.canned_tangerines), "252 g");
        mIngredientServing.put(context.getString(R.string.dried_fruit), "56 g");
        mIngredientServing.put(context.getString(R.string.amaranth), "193 g");
        mIngredientServing.put(context.getString(R.string.barley), "157 g");
        mIngredientServing.put(context.getString(R.string.barley_groats), "31 g");
        // Put again among the dishes as 185 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.brown_rice), "195 g");
        mIngredientServing.put(context.getString(R.string.buckwheat), "170 g");
        mIngredientServing.put(context.getString(R.string.buckwheat_groats), "164 g");
        mIngredientServing.put(context.getString(R.string.corn_waffles), "40 g");
        // Replaces the 138 g from the baking block, so lookups return 122 g.
        mIngredientServing.put(context.getString(R.string.cornmeal), "122 g");
        mIngredientServing.put(context.getString(R.string.couscous), "173 g");
        mIngredientServing.put(context.getString(R.string.cracker), "7 g");
        // Put again in the pasta block as 56 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.durum_wheat_semolina), "30 g");
        mIngredientServing.put(context.getString(R.string.flaxseed), "168 g");
        mIngredientServing.put(context.getString(R.string.freekeh), "160 g");
        mIngredientServing.put(context.getString(R.string.gluten), "28 g");
        mIngredientServing.put(context.getString(R.string.grissini), "5 g");
        mIngredientServing.put(context.getString(R.string.kamut), "186 g");
        mIngredientServing.put(context.getString(R.string.millet), "128 g");
        mIngredientServing.put(context.getString(R.string.millet_flour), "140 g");
        mIngredientServing.put(context.getString(R.string.millet_gruel), "174 g");
        mIngredientServing.put(context.getString(R.string.oat_bran), "94 g");
        mIngredientServing.put(context.getString(R.string.pearl_barley), "157 g");
        mIngredientServing.put(context.getString(R.string.polenta), "150 g");
        mIngredientServing.put(context.getString(R.string.prawn_crackers), "3 g");
        mIngredientServing.put(context.getString(R.string.pretzel_sticks), "12 g");
        mIngredientServing.put(context.getString(R.string.quinoa), "170 g");
        mIngredientServing.put(context.getString(R.string.rusk), "10 g");
        mIngredientServing.put(context.getString(R.string.rye_bran), "150 g");
        mIngredientServing.put(context.getString(R.string.sago), "28 g");
        mIngredientServing.put(context.getString(R.string.savoury_biscuits), "40 g");
        mIngredientServing.put(context.getString(R.string.shortbread), "19 g");
        mIngredientServing.put(context.getString(R.string.spelt), "174 g");
        mIngredientServing.put(context.getString(R.string.spelt_bran), "160 g");
        mIngredientServing.put(context.getString(R.string.spelt_semolina), "167 g");
        // Replaces the 20 g from the baking block, so lookups return 140 g.
        mIngredientServing.put(context.getString(R.string.sunflower_seeds), "140 g");
        // Put again in the bread block as 49 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.tortilla), "197 g");
        mIngredientServing.put(context.getString(R.string.tortilla_chips), "32 g");
        mIngredientServing.put(context.getString(R.string.wheat_bran), "58 g");
        mIngredientServing.put(context.getString(R.string.wheat_germ), "113 g");
        mIngredientServing.put(context.getString(R.string.wheat_gluten), "3 g");
        mIngredientServing.put(context.getString(R.string.wheat_semolina), "167 g");
        mIngredientServing.put(context.getString(R.string.wheat_starch), "110 g");
        mIngredientServing.put(context.getString(R.string.whole_grain_wheat), "120 g");
        mIngredientServing.put(context.getString(R.string.wholegrain_oat), "80 g");
        // Several keys in this cheese block are put again as 28 g in the sliced-cheese block near
        // the end.
        mIngredientServing.put(context.getString(R.string.american_cheese), "21 g");
        mIngredientServing.put(context.getString(R.string.applewood), "20 g");
        mIngredientServing.put(context.getString(R.string.asiago_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.babybel), "21 g");
        mIngredientServing.put(context.getString(R.string.blue_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.brie), "30 g");
        mIngredientServing.put(context.getString(R.string.camembert), "30 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.cheddar), "22 g");
        mIngredientServing.put(context.getString(R.string.cheese_fondue), "400 g");
        mIngredientServing.put(context.getString(R.string.cheese_spread), "15 g");
        mIngredientServing.put(context.getString(R.string.cheese_whiz), "33 g");
        mIngredientServing.put(context.getString(R.string.chester), "28.35 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.colby_cheese), "132 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.colby_jack_cheese), "132 g");
        // Put again among the cream cheeses as 226 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.cottage_cheese), "210 g");
        mIngredientServing.put(context.getString(R.string.dutch_cheese), "28.35 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.edam_cheese), "198 g");
        mIngredientServing.put(context.getString(R.string.emmentaler), "25 g");
        mIngredientServing.put(context.getString(R.string.feta), "28.35 g");
        mIngredientServing.put(context.getString(R.string.fontina), "30 g");
        mIngredientServing.put(context.getString(R.string.fresh_mozzarella), "28 g");
        mIngredientServing.put(context.getString(R.string.gjetost), "227 g");
        // Put again among the cream cheeses as 10 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.goat_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.gorgonzola), "28.35 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.gouda), "198 g");
        mIngredientServing.put(context.getString(R.string.grated_parmesan), "5 g");
        mIngredientServing.put(context.getString(R.string.grilled_cheese), "83 g");
        mIngredientServing.put(context.getString(R.string.gruyere), "25 g");
        mIngredientServing.put(context.getString(R.string.halloumi), "28.35 g");
        mIngredientServing.put(context.getString(R.string.havarti), "28 g");
        mIngredientServing.put(context.getString(R.string.italian_cheese), "30 g");
        mIngredientServing.put(context.getString(R.string.jarlsberg), "28.35 g");
        mIngredientServing.put(context.getString(R.string.maasdam_cheese), "18 g");
        mIngredientServing.put(context.getString(R.string.manchego_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.monterey), "132 g");
        // Put again as 28 g in the sliced-cheese block; that value is returned.
        mIngredientServing.put(context.getString(R.string.monterey_jack_cheese), "132 g");
        mIngredientServing.put(context.getString(R.string.mozzarella), "28 g");
        mIngredientServing.put(context.getString(R.string.muenster_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.neufchatel), "85 g");
        mIngredientServing.put(context.getString(R.string.parmesan), "5 g");
        mIngredientServing.put(context.getString(R.string.pecorino), "5 g");
        mIngredientServing.put(context.getString(R.string.provolone), "28 g");
        mIngredientServing.put(context.getString(R.string.raclette_cheese), "25 g");
        mIngredientServing.put(context.getString(R.string.ricotta), "246 g");
        mIngredientServing.put(context.getString(R.string.romano), "142 g");
        mIngredientServing.put(context.getString(R.string.roquefort), "28.35 g");
        mIngredientServing.put(context.getString(R.string.sheep_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.soft_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.stilton_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.string_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.swiss_cheese), "25 g");
        mIngredientServing.put(context.getString(R.string.white_cheddar), "132 g");
        mIngredientServing.put(context.getString(R.string.wisconsin_cheese), "28.35 g");
        mIngredientServing.put(context.getString(R.string.baked_ham), "21 g");
        mIngredientServing.put(context.getString(R.string.beef_salami), "10 g");
        // Put again in the sausage block as 63 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.boiled_ham), "21 g");
        mIngredientServing.put(context.getString(R.string.bologna), "23 g");
        mIngredientServing.put(context.getString(R.string.bresaola), "9 g");
        mIngredientServing.put(context.getString(R.string.capicola), "21 g");
        mIngredientServing.put(context.getString(R.string.chicken_breast_fillet), "21 g");
        mIngredientServing.put(context.getString(R.string.chopped_ham), "28 g");
        mIngredientServing.put(context.getString(R.string.chorizo), "28.35 g");
        // Put again in the sausage block as 28 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.corned_beef), "21 g");
        mIngredientServing.put(context.getString(R.string.dutch_loaf), "21 g");
        // Put again in the meat block as 145 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ham), "23 g");
        mIngredientServing.put(context.getString(R.string.ham_sausage), "23 g");
        mIngredientServing.put(context.getString(R.string.head_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.hickory_ham), "21 g");
        mIngredientServing.put(context.getString(R.string.honey_ham), "22 g");
        // Put again among the spreads with the same 18 g.
        mIngredientServing.put(context.getString(R.string.liverwurst), "18 g");
        mIngredientServing.put(context.getString(R.string.olive_loaf), "23 g");
        mIngredientServing.put(context.getString(R.string.oven_roasted_turkey_breast), "21 g");
        // Put again in the pork block as 12 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.parma_ham), "11 g");
        mIngredientServing.put(context.getString(R.string.pastrami), "29 g");
        mIngredientServing.put(context.getString(R.string.pepperoni), "2 g");
        mIngredientServing.put(context.getString(R.string.pimento_loaf), "28 g");
        // First of three puts for this key (21 g, 830 g, 263 g); only the 263 g in the pork block
        // is returned.
        mIngredientServing.put(context.getString(R.string.pork_roast), "21 g");
        mIngredientServing.put(context.getString(R.string.prosciutto), "9 g");
        // Second of four puts for this key; the value returned is the 515 g from the meat block.
        mIngredientServing.put(context.getString(R.string.roast_beef), "21 g");
        mIngredientServing.put(context.getString(R.string.salami), "12.3 g");
        // Put again in the pork block as 56 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.serrano_ham), "15 g");
        mIngredientServing.put(context.getString(R.string.smoked_ham), "21 g");
        mIngredientServing.put(context.getString(R.string.smoked_turkey_breast), "21 g");
        mIngredientServing.put(context.getString(R.string.summer_sausage), "21 g");
        mIngredientServing.put(context.getString(R.string.tongue), "28 g");
        // Put again in the meat block as 864 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.turkey_breast), "21 g");
        mIngredientServing.put(context.getString(R.string.turkey_ham), "21 g");
        mIngredientServing.put(context.getString(R.string.turkey_salami), "23 g");
        mIngredientServing.put(context.getString(R.string.chive_cream_cheese), "14.5 g");
        // Replaces the 210 g from the cheese block, so lookups return 226 g.
        mIngredientServing.put(context.getString(R.string.cottage_cheese), "226 g");
        // Second of three puts for this key; the 232 g among the spreads is what lookups return.
        mIngredientServing.put(context.getString(R.string.cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.cream_cheese_with_herbs), "14.5 g");
        mIngredientServing.put(context.getString(R.string.feta_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.garlic_cream_cheese), "14.5 g");
        // Replaces the 28.35 g from the cheese block, so lookups return 10 g.
        mIngredientServing.put(context.getString(R.string.goat_cheese), "10 g");
        mIngredientServing.put(context.getString(R.string.horseradish), "15 g");
        mIngredientServing.put(context.getString(R.string.mascarpone), "14.5 g");
        mIngredientServing.put(context.getString(R.string.obatzda), "15 g");
        mIngredientServing.put(context.getString(R.string.olive_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.pesto_cream_cheese), "14.5 g");
        // Put again among the spreads as 232 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.philadelphia_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.pineapple_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.salmon_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.vegetable_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.walnut_cream_cheese), "14.5 g");
        mIngredientServing.put(context.getString(R.string.baby_back_ribs), "139 g");
        mIngredientServing.put(context.getString(R.string.bacon_and_eggs), "214 g");
        mIngredientServing.put(context.getString(R.string.baked_beans), "260 g");
        mIngredientServing.put(context.getString(R.string.baked_chicken), "172 g");
        mIngredientServing.put(context.getString(R.string.bbq_ribs), "141 g");
        mIngredientServing.put(context.getString(R.string.beef_stew), "196 g");
        mIngredientServing.put(context.getString(R.string.biryani), "275 g");
        // Put again in the sausage block as 25 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.black_pudding), "40 g");
        mIngredientServing.put(context.getString(R.string.black_rice), "100 g");
        mIngredientServing.put(context.getString(R.string.blt), "240 g");
        // Replaces the 195 g from the grain block, so lookups return 185 g.
        mIngredientServing.put(context.getString(R.string.brown_rice), "185 g");
        mIngredientServing.put(context.getString(R.string.burrito), "200 g");
        mIngredientServing.put(context.getString(R.string.butter_chicken), "350 g");
        mIngredientServing.put(context.getString(R.string.california_roll), "35 g");
        mIngredientServing.put(context.getString(R.string.chicken_caesar_salad), "309 g");
        mIngredientServing.put(context.getString(R.string.chicken_fried_steak), "280 g");
        mIngredientServing.put(context.getString(R.string.chicken_marsala), "2301 g");
        mIngredientServing.put(context.getString(R.string.chicken_parmesan), "227 g");
        mIngredientServing.put(context.getString(R.string.chicken_pot_pie), "302 g");
        mIngredientServing.put(context.getString(R.string.chicken_tikka_masala), "241 g");
        mIngredientServing.put(context.getString(R.string.chili_con_carne), "253 g");
        mIngredientServing.put(context.getString(R.string.chimichanga), "180 g");
        mIngredientServing.put(context.getString(R.string.cobb_salad), "536 g");
        // Put again among the vegetables as 36 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.collard_greens), "45 g");
        mIngredientServing.put(context.getString(R.string.corn_dog), "175 g");
        mIngredientServing.put(context.getString(R.string.corned_beef_hash), "213 g");
        mIngredientServing.put(context.getString(R.string.cottage_pie), "376 g");
        // Put again among the legumes as 100 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.dal), "92 g");
        mIngredientServing.put(context.getString(R.string.deviled_eggs), "31 g");
        mIngredientServing.put(context.getString(R.string.dim_sum), "19 g");
        // Put again in the bread block as 50 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.dosa), "435 g");
        mIngredientServing.put(context.getString(R.string.enchiladas), "192 g");
        mIngredientServing.put(context.getString(R.string.fajita), "248 g");
        mIngredientServing.put(context.getString(R.string.fish_and_chips), "300 g");
        mIngredientServing.put(context.getString(R.string.fried_rice), "356 g");
        mIngredientServing.put(context.getString(R.string.fried_shrimp), "27 g");
        mIngredientServing.put(context.getString(R.string.grilled_cheese_sandwich), "136 g");
        mIngredientServing.put(context.getString(R.string.ham_and_cheese_sandwich), "146 g");
        mIngredientServing.put(context.getString(R.string.hummus), "246 g");
        mIngredientServing.put(context.getString(R.string.jambalaya), "250 g");
        mIngredientServing.put(context.getString(R.string.kebab), "360 g");
        mIngredientServing.put(context.getString(R.string.lasagne), "215 g");
        mIngredientServing.put(context.getString(R.string.mac_and_cheese), "189 g");
        mIngredientServing.put(context.getString(R.string.macaroni_and_cheese), "189 g");
        // Put again among the potatoes as 242 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.mashed_potatoes), "210 g");
        mIngredientServing.put(context.getString(R.string.meat_pie), "120 g");
        // Put again in the pork block as 336 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.meatloaf), "284 g");
        // Put again in the bread block as 160 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.naan), "84 g");
        mIngredientServing.put(context.getString(R.string.orange_chicken), "162 g");
        mIngredientServing.put(context.getString(R.string.pad_thai), "250 g");
        mIngredientServing.put(context.getString(R.string.paella), "128 g");
        mIngredientServing.put(context.getString(R.string.paratha), "80 g");
        mIngredientServing.put(context.getString(R.string.pea_soup), "253 g");
        mIngredientServing.put(context.getString(R.string.peanut_butter_sandwich), "49 g");
        mIngredientServing.put(context.getString(R.string.peking_duck), "178 g");
        mIngredientServing.put(context.getString(R.string.philly_cheese_steak), "120 g");
        mIngredientServing.put(context.getString(R.string.pizza), "102 g");
        // Put again in the pork block as 158 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pork_chop), "131 g");
        // Put again among the potatoes as 250 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.potato_salad), "95 g");
        mIngredientServing.put(context.getString(R.string.pulled_pork_sandwich), "261 g");
        // Put again among the soups with the same 85 g.
        mIngredientServing.put(context.getString(R.string.ramen), "85 g");
        // Put again in the pasta block as 56 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ravioli), "66 g");
        mIngredientServing.put(context.getString(R.string.reuben_sandwich), "308 g");
        // Third of four puts for this key, with the same 21 g as the cold-cut entry; the meat
        // block's 515 g still replaces it.
        mIngredientServing.put(context.getString(R.string.roast_beef), "21 g");
        mIngredientServing.put(context.getString(R.string.roast_dinner), "121 g");
        mIngredientServing.put(context.getString(R.string.samosa), "50 g");
        mIngredientServing.put(context.getString(R.string.sausage_roll), "103 g");
        mIngredientServing.put(context.getString(R.string.sausage_rolls), "34 g");
        mIngredientServing.put(context.getString(R.string.shepherds_pie), "227 g");
        mIngredientServing.put(context.getString(R.string.shrimp_cocktail), "28 g");
        mIngredientServing.put(context.getString(R.string.sloppy_joe), "142 g");
        mIngredientServing.put(context.getString(R.string.sloppy_joes), "258 g");
        mIngredientServing.put(context.getString(R.string.spaghetti_bolognese), "283 g");
        mIngredientServing.put(context.getString(R.string.spring_roll), "140 g");
        mIngredientServing.put(context.getString(R.string.spring_rolls), "140 g");
        mIngredientServing.put(context.getString(R.string.taco), "98 g");
        mIngredientServing.put(context.getString(R.string.tandoori_chicken), "175 g");
        mIngredientServing.put(context.getString(R.string.yorkshire_pudding), "15 g");
        mIngredientServing.put(context.getString(R.string.arbys_grand_turkey_club), "233 g");
        mIngredientServing.put(context.getString(R.string.arbys_reuben), "308 g");
        mIngredientServing.put(context.getString(R.string.arbys_roast_beef_classic), "154 g");
        mIngredientServing.put(context.getString(R.string.arbys_roast_beef_max), "154 g");
        mIngredientServing.put(context.getString(R.string.bbq_rib), "67 g");
        mIngredientServing.put(context.getString(R.string.bean_burrito), "190 g");
        mIngredientServing.put(context.getString(R.string.big_n_tasty), "232 g");
        mIngredientServing.put(context.getString(R.string.bratwurst), "85 g");
        mIngredientServing.put(context.getString(R.string.burger_king_angry_whopper), "290 g");
        mIngredientServing.put(context.getString(R.string.burger_king_double_whopper), "374 g");
        mIngredientServing.put(context.getString(R.string.burger_king_double_whopper_with_cheese), "399 g");
        mIngredientServing.put(context.getString(R.string.burger_king_original_chicken_sandwich), "219 g");
        mIngredientServing.put(context.getString(R.string.burger_king_premium_alaskan_fish_sandwich), "228 g");
        mIngredientServing.put(context.getString(R.string.burger_king_triple_whopper), "547 g");
        mIngredientServing.put(context.getString(R.string.burger_king_whopper), "291 g");
        mIngredientServing.put(context.getString(R.string.burger_king_whopper_jr_), "148 g");
        mIngredientServing.put(context.getString(R.string.burger_king_whopper_with_cheese), "315 g");
        mIngredientServing.put(context.getString(R.string.cheeseburger), "156 g");
        // First of three puts for this key (71 g, 200 g, 21 g); only the 21 g in the sausage block
        // is returned.
        mIngredientServing.put(context.getString(R.string.chicken_breast), "71 g");
        mIngredientServing.put(context.getString(R.string.chicken_fajita), "222 g");
        mIngredientServing.put(context.getString(R.string.chicken_mcnuggets), "16 g");
        mIngredientServing.put(context.getString(R.string.chicken_nuggets), "20 g");
        mIngredientServing.put(context.getString(R.string.chicken_pizziola), "320 g");
        mIngredientServing.put(context.getString(R.string.chicken_sandwich), "170 g");
        mIngredientServing.put(context.getString(R.string.chicken_teriyaki_sandwich), "266 g");
        // Put again among the poultry as 53 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.chicken_wings), "29 g");
        mIngredientServing.put(context.getString(R.string.chop_suey), "340 g");
        mIngredientServing.put(context.getString(R.string.curly_fries), "128 g");
        mIngredientServing.put(context.getString(R.string.double_cheeseburger), "155 g");
        mIngredientServing.put(context.getString(R.string.egg_roll), "80 g");
        mIngredientServing.put(context.getString(R.string.falafel), "17 g");
        mIngredientServing.put(context.getString(R.string.filet_o_fish), "142 g");
        mIngredientServing.put(context.getString(R.string.fish_sandwich), "158 g");
        // Put again among the potatoes as 117 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.french_fries), "71 g");
        mIngredientServing.put(context.getString(R.string.grilled_chicken_salad), "305 g");
        mIngredientServing.put(context.getString(R.string.ham_sandwich), "146 g");
        mIngredientServing.put(context.getString(R.string.hamburger), "110 g");
        mIngredientServing.put(context.getString(R.string.hot_dog), "116 g");
        mIngredientServing.put(context.getString(R.string.italian_bmt), "224 g");
        mIngredientServing.put(context.getString(R.string.lasagna), "130 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_big_mac), "219 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_cheeseburger), "114 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_chicken_nuggets), "16 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_double_cheeseburger), "155 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_filet_o_fish), "142 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_mcchicken), "143 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_mcdouble), "160 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_mcmuffi_egg), "129 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_mcrib), "170 g");
        mIngredientServing.put(context.getString(R.string.mcdonalds_mighty_wings), "31 g");
        mIngredientServing.put(context.getString(R.string.mcrib), "170 g");
        mIngredientServing.put(context.getString(R.string.meatball_sandwich), "299 g");
        mIngredientServing.put(context.getString(R.string.nachos_with_cheese), "188 g");
        mIngredientServing.put(context.getString(R.string.onion_rings), "6.5 g");
        mIngredientServing.put(context.getString(R.string.poutine), "225 g");
        mIngredientServing.put(context.getString(R.string.smoked_salmon), "28.35 g");
        mIngredientServing.put(context.getString(R.string.spicy_italian), "219 g");
        mIngredientServing.put(context.getString(R.string.subway_club_sandwich), "238 g");
        mIngredientServing.put(context.getString(R.string.tortilla_wrap), "63 g");
        // Put again among the fish as 154 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.tuna), "28.35 g");
        // Put again in the meat block as 3812 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.turkey), "28.35 g");
        mIngredientServing.put(context.getString(R.string.veggie_burger), "215 g");
        mIngredientServing.put(context.getString(R.string.veggie_delight), "166 g");
        mIngredientServing.put(context.getString(R.string.veggie_patty), "247 g");
        mIngredientServing.put(context.getString(R.string.wendys_baconator), "276 g");
        mIngredientServing.put(context.getString(R.string.wendys_jr__bacon_cheeseburger), "161 g");
        mIngredientServing.put(context.getString(R.string.wendys_jr__cheeseburger), "129 g");
        mIngredientServing.put(context.getString(R.string.wendys_son_of_baconator), "218 g");
        mIngredientServing.put(context.getString(R.string.whopper), "291 g");
        mIngredientServing.put(context.getString(R.string.zinger), "202 g");
        mIngredientServing.put(context.getString(R.string.zinger_burger), "202 g");
        mIngredientServing.put(context.getString(R.string.anchovy), "85 g");
        mIngredientServing.put(context.getString(R.string.bluefish), "117 g");
        mIngredientServing.put(context.getString(R.string.bream), "125 g");
        mIngredientServing.put(context.getString(R.string.butterfish), "25 g");
        mIngredientServing.put(context.getString(R.string.calamari), "12 g");
        mIngredientServing.put(context.getString(R.string.carp), "170 g");
        mIngredientServing.put(context.getString(R.string.caviar), "16 g");
        mIngredientServing.put(context.getString(R.string.clam), "85 g");
        mIngredientServing.put(context.getString(R.string.cod), "180 g");
        mIngredientServing.put(context.getString(R.string.crawfish), "12 g");
        mIngredientServing.put(context.getString(R.string.crayfish), "85 g");
        mIngredientServing.put(context.getString(R.string.eel), "28.4 g");
        mIngredientServing.put(context.getString(R.string.fish_fingers), "28 g");
        mIngredientServing.put(context.getString(R.string.fish_sticks), "28 g");
        mIngredientServing.put(context.getString(R.string.flounder), "127 g");
        mIngredientServing.put(context.getString(R.string.grouper), "202 g");
        mIngredientServing.put(context.getString(R.string.haddock), "150 g");
        mIngredientServing.put(context.getString(R.string.hake), "113 g");
        mIngredientServing.put(context.getString(R.string.halibut), "200 g");
        mIngredientServing.put(context.getString(R.string.herring), "143 g");
        mIngredientServing.put(context.getString(R.string.hoki), "70 g");
        mIngredientServing.put(context.getString(R.string.kipper), "40 g");
        mIngredientServing.put(context.getString(R.string.ling), "151 g");
        mIngredientServing.put(context.getString(R.string.lobster), "150 g");
        mIngredientServing.put(context.getString(R.string.mackerel), "88 g");
        mIngredientServing.put(context.getString(R.string.milkfish), "85 g");
        mIngredientServing.put(context.getString(R.string.monkfish), "85 g");
        mIngredientServing.put(context.getString(R.string.mullet), "93 g");
        mIngredientServing.put(context.getString(R.string.mussel), "85 g");
        mIngredientServing.put(context.getString(R.string.octopus), "85 g");
        mIngredientServing.put(context.getString(R.string.pickerel), "127 g");
        mIngredientServing.put(context.getString(R.string.pickled_herring), "140 g");
        mIngredientServing.put(context.getString(R.string.pike), "155 g");
        mIngredientServing.put(context.getString(R.string.plaice), "100 g");
        mIngredientServing.put(context.getString(R.string.pollack), "151 g");
        mIngredientServing.put(context.getString(R.string.red_snapper), "170 g");
        mIngredientServing.put(context.getString(R.string.redfish), "57 g");
        mIngredientServing.put(context.getString(R.string.rollmops), "65 g");
        mIngredientServing.put(context.getString(R.string.salmon), "178 g");
        mIngredientServing.put(context.getString(R.string.sardines), "149 g");
        mIngredientServing.put(context.getString(R.string.scallops), "10 g");
        mIngredientServing.put(context.getString(R.string.scampi), "10 g");
        mIngredientServing.put(context.getString(R.string.sea_bass), "124 g");
        mIngredientServing.put(context.getString(R.string.shad), "144 g");
        mIngredientServing.put(context.getString(R.string.shark), "85 g");
        mIngredientServing.put(context.getString(R.string.smelt), "85 g");
        mIngredientServing.put(context.getString(R.string.sole), "127 g");
        mIngredientServing.put(context.getString(R.string.squid), "28.4 g");
        mIngredientServing.put(context.getString(R.string.sturgeon), "136 g");
        mIngredientServing.put(context.getString(R.string.sushi), "26 g");
        mIngredientServing.put(context.getString(R.string.swordfish), "106 g");
        mIngredientServing.put(context.getString(R.string.triggerfish), "28.4 g");
        mIngredientServing.put(context.getString(R.string.trout), "62 g");
        // Replaces the 28.35 g from the fast-food block, so lookups return 154 g.
        mIngredientServing.put(context.getString(R.string.tuna), "154 g");
        mIngredientServing.put(context.getString(R.string.tuna_salad), "205 g");
        mIngredientServing.put(context.getString(R.string.turbot), "159 g");
        mIngredientServing.put(context.getString(R.string.wahoo), "100 g");
        mIngredientServing.put(context.getString(R.string.whitefish), "154 g");
        mIngredientServing.put(context.getString(R.string.whiting), "72 g");
        mIngredientServing.put(context.getString(R.string.zander), "62 g");
        mIngredientServing.put(context.getString(R.string.acai), "28.35 g");
        mIngredientServing.put(context.getString(R.string.apple), "182 g");
        // Second of three puts for this key; the 255 g among the spreads is what lookups return.
        mIngredientServing.put(context.getString(R.string.applesauce), "246 g");
        mIngredientServing.put(context.getString(R.string.apricot), "35 g");
        mIngredientServing.put(context.getString(R.string.avocado), "200 g");
        mIngredientServing.put(context.getString(R.string.banana), "125 g");
        mIngredientServing.put(context.getString(R.string.blackberries), "144 g");
        mIngredientServing.put(context.getString(R.string.blood_oranges), "140 g");
        mIngredientServing.put(context.getString(R.string.blueberries), "148 g");
        mIngredientServing.put(context.getString(R.string.cantaloupe), "69 g");
        mIngredientServing.put(context.getString(R.string.cherries), "8 g");
        mIngredientServing.put(context.getString(R.string.clementine), "74 g");
        mIngredientServing.put(context.getString(R.string.cranberries), "100 g");
        mIngredientServing.put(context.getString(R.string.currants), "112 g");
        mIngredientServing.put(context.getString(R.string.custard_apple), "135 g");
        mIngredientServing.put(context.getString(R.string.dates), "7.1 g");
        mIngredientServing.put(context.getString(R.string.figs), "50 g");
        mIngredientServing.put(context.getString(R.string.fruit_salad), "249 g");
        mIngredientServing.put(context.getString(R.string.grapes), "151 g");
        mIngredientServing.put(context.getString(R.string.greengage), "5 g");
        mIngredientServing.put(context.getString(R.string.guava), "55 g");
        mIngredientServing.put(context.getString(R.string.jackfruit), "151 g");
        mIngredientServing.put(context.getString(R.string.jujube), "28.35 g");
        // Put again among the tropical fruit with the same 183 g.
        mIngredientServing.put(context.getString(R.string.kiwi), "183 g");
        mIngredientServing.put(context.getString(R.string.lemon), "58 g");
        mIngredientServing.put(context.getString(R.string.lime), "67 g");
        mIngredientServing.put(context.getString(R.string.lychees), "10 g");
        // Put again among the tropical fruit as 90 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.mandarin_oranges), "88 g");
        mIngredientServing.put(context.getString(R.string.mango), "336 g");
        mIngredientServing.put(context.getString(R.string.minneola), "109 g");
        mIngredientServing.put(context.getString(R.string.mulberries), "140 g");
        mIngredientServing.put(context.getString(R.string.nectarine), "150 g");
        mIngredientServing.put(context.getString(R.string.olives), "2.7 g");
        mIngredientServing.put(context.getString(R.string.orange), "131 g");
        mIngredientServing.put(context.getString(R.string.papaya), "500 g");
        // Put again among the tropical fruit with the same 18 g.
        mIngredientServing.put(context.getString(R.string.passion_fruit), "18 g");
        mIngredientServing.put(context.getString(R.string.peach), "150 g");
        mIngredientServing.put(context.getString(R.string.pear), "178 g");
        mIngredientServing.put(context.getString(R.string.persimmon), "25 g");
        mIngredientServing.put(context.getString(R.string.physalis), "5 g");
        mIngredientServing.put(context.getString(R.string.pineapple), "905 g");
        mIngredientServing.put(context.getString(R.string.plantains), "179 g");
        mIngredientServing.put(context.getString(R.string.plum), "66 g");
        mIngredientServing.put(context.getString(R.string.pomegranate), "282 g");
        mIngredientServing.put(context.getString(R.string.quince), "92 g");
        // Replaces the 165 g from the baking block, so lookups return 145 g.
        mIngredientServing.put(context.getString(R.string.raisins), "145 g");
        mIngredientServing.put(context.getString(R.string.rambutan), "9 g");
        mIngredientServing.put(context.getString(R.string.raspberries), "123 g");
        mIngredientServing.put(context.getString(R.string.rhubarb), "51 g");
        mIngredientServing.put(context.getString(R.string.starfruit), "91 g");
        mIngredientServing.put(context.getString(R.string.strawberries), "152 g");
        mIngredientServing.put(context.getString(R.string.tamarind), "2 g");
        mIngredientServing.put(context.getString(R.string.tangerine), "88 g");
        mIngredientServing.put(context.getString(R.string.watermelon), "286 g");
        // Replaces the 8 ml from the baking block, so lookups return 10 ml.
        mIngredientServing.put(context.getString(R.string.almond_extract), "10 ml");
        mIngredientServing.put(context.getString(R.string.anise), "2.1 g");
        mIngredientServing.put(context.getString(R.string.anise_seed), "2.1 g");
        mIngredientServing.put(context.getString(R.string.arrowroot), "33 g");
        mIngredientServing.put(context.getString(R.string.arugula), "2 g");
        mIngredientServing.put(context.getString(R.string.balsamic_vinegar), "16 ml");
        mIngredientServing.put(context.getString(R.string.basil), "0.7 g");
        mIngredientServing.put(context.getString(R.string.black_pepper), "2.4 g");
        mIngredientServing.put(context.getString(R.string.black_sesame_seeds), "9 g");
        mIngredientServing.put(context.getString(R.string.broth), "5 g");
        mIngredientServing.put(context.getString(R.string.capers), "8.6 g");
        mIngredientServing.put(context.getString(R.string.caraway_seeds), "6.7 g");
        mIngredientServing.put(context.getString(R.string.cardamom), "5.8 g");
        mIngredientServing.put(context.getString(R.string.cassava), "408 g");
        mIngredientServing.put(context.getString(R.string.cayenne_pepper), "1.8 g");
        mIngredientServing.put(context.getString(R.string.chard), "48 g");
        mIngredientServing.put(context.getString(R.string.chicory_greens), "29 g");
        mIngredientServing.put(context.getString(R.string.chicory_roots), "60 g");
        mIngredientServing.put(context.getString(R.string.chili), "8 g");
        mIngredientServing.put(context.getString(R.string.chili_powder), "2.7 g");
        // Put again among the vegetables with the same 3 g.
        mIngredientServing.put(context.getString(R.string.chives), "3 g");
        mIngredientServing.put(context.getString(R.string.cider_vinegar), "14 ml");
        mIngredientServing.put(context.getString(R.string.cilantro), "4 g");
        mIngredientServing.put(context.getString(R.string.cinnamon), "7.9 g");
        mIngredientServing.put(context.getString(R.string.cloves), "6.5 g");
        mIngredientServing.put(context.getString(R.string.coriander), "4 g");
        // Replaces the 15 g from the baking block, so lookups return 3 g.
        mIngredientServing.put(context.getString(R.string.cream_of_tartar), "3 g");
        mIngredientServing.put(context.getString(R.string.cress), "1 g");
        mIngredientServing.put(context.getString(R.string.cumin), "6 g");
        mIngredientServing.put(context.getString(R.string.cumin_seed), "6 g");
        mIngredientServing.put(context.getString(R.string.curry), "6.3 g");
        mIngredientServing.put(context.getString(R.string.dandelion), "55 g");
        mIngredientServing.put(context.getString(R.string.dill), "1 g");
        mIngredientServing.put(context.getString(R.string.dill_weed), "1 g");
        mIngredientServing.put(context.getString(R.string.fennel), "234 g");
        mIngredientServing.put(context.getString(R.string.fennel_seed), "2 g");
        mIngredientServing.put(context.getString(R.string.fenugreek), "11.1 g");
        mIngredientServing.put(context.getString(R.string.garlic), "3 g");
        mIngredientServing.put(context.getString(R.string.garlic_powder), "3.1 g");
        mIngredientServing.put(context.getString(R.string.garlic_salt), "1 g");
        mIngredientServing.put(context.getString(R.string.ginger), "2 g");
        mIngredientServing.put(context.getString(R.string.grape_leaves), "3 g");
        mIngredientServing.put(context.getString(R.string.ground_ginger), "5.2 g");
        mIngredientServing.put(context.getString(R.string.hot_pepper), "1.8 g");
        mIngredientServing.put(context.getString(R.string.iodized_salt), "18 g");
        mIngredientServing.put(context.getString(R.string.jalapeno), "30 g");
        mIngredientServing.put(context.getString(R.string.juniper), "55 g");
        mIngredientServing.put(context.getString(R.string.lemon_grass), "4.8 g");
        // Replaces the 29 g from the sweets block, so lookups return 18 g.
        mIngredientServing.put(context.getString(R.string.licorice), "18 g");
        mIngredientServing.put(context.getString(R.string.maggi), "4 ml");
        mIngredientServing.put(context.getString(R.string.marjoram), "1.7 g");
        mIngredientServing.put(context.getString(R.string.minced_onion), "160 g");
        mIngredientServing.put(context.getString(R.string.mint), "1.6 g");
        mIngredientServing.put(context.getString(R.string.mustard_seed), "2 g");
        mIngredientServing.put(context.getString(R.string.nutmeg), "2.2 g");
        // First of three puts for this key (18 g, 100 g, 12 g); only the 12 g among the vegetables
        // is returned.
        mIngredientServing.put(context.getString(R.string.okra), "18 g");
        mIngredientServing.put(context.getString(R.string.onion), "85 g");
        mIngredientServing.put(context.getString(R.string.onion_powder), "2.4 g");
        mIngredientServing.put(context.getString(R.string.orange_peel), "6 g");
        mIngredientServing.put(context.getString(R.string.oregano), "1 g");
        mIngredientServing.put(context.getString(R.string.paprika), "2.3 g");
        mIngredientServing.put(context.getString(R.string.parsley), "3.8 g");
        mIngredientServing.put(context.getString(R.string.parsnip), "170 g");
        // Put again among the vegetables as "75 g"; lookups return that value, not 2.4 g.
        mIngredientServing.put(context.getString(R.string.pepper), "2.4 g");
        mIngredientServing.put(context.getString(R.string.poppy_seed), "8.8 g");
        mIngredientServing.put(context.getString(R.string.poultry_seasoning), "4.4 g");
        mIngredientServing.put(context.getString(R.string.pumpkin_pie_spice), "5.6 g");
        mIngredientServing.put(context.getString(R.string.red_pepper), "3 g");
        mIngredientServing.put(context.getString(R.string.red_wine_vinegar), "14.9 g");
        mIngredientServing.put(context.getString(R.string.rosemary), "1.7 g");
        mIngredientServing.put(context.getString(R.string.saffron), "2.1 g");
        mIngredientServing.put(context.getString(R.string.sage), "2 g");
        mIngredientServing.put(context.getString(R.string.salt), "18 g");
        mIngredientServing.put(context.getString(R.string.savory), "4.4 g");
        mIngredientServing.put(context.getString(R.string.sea_salt), "18 g");
        mIngredientServing.put(context.getString(R.string.serrano_pepper), "6.1 g");
        mIngredientServing.put(context.getString(R.string.stevia), "15 g");
        mIngredientServing.put(context.getString(R.string.taro), "104 g");
        mIngredientServing.put(context.getString(R.string.tarragon), "1.8 g");
        mIngredientServing.put(context.getString(R.string.thyme), "1 g");
        mIngredientServing.put(context.getString(R.string.turmeric), "2.2 g");
        mIngredientServing.put(context.getString(R.string.vanilla_bean), "2 g");
        mIngredientServing.put(context.getString(R.string.vinegar), "14 ml");
        mIngredientServing.put(context.getString(R.string.white_pepper), "2.4 g");
        mIngredientServing.put(context.getString(R.string.yam), "150 g");
        mIngredientServing.put(context.getString(R.string.baskin_robbins), "71 g");
        mIngredientServing.put(context.getString(R.string.ben_and_jerrys), "92 g");
        mIngredientServing.put(context.getString(R.string.butter_pecan_ice_cream), "113 g");
        mIngredientServing.put(context.getString(R.string.carvel), "212 g");
        mIngredientServing.put(context.getString(R.string.chocolate_chip_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.chocolate_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.ciao_bella), "220 g");
        mIngredientServing.put(context.getString(R.string.coffee_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.cold_stone_creamery), "142 g");
        mIngredientServing.put(context.getString(R.string.cookie_dough_ice_cream), "65 g");
        mIngredientServing.put(context.getString(R.string.crunchie_mcflurry), "183 g");
        mIngredientServing.put(context.getString(R.string.dairy_milk_mcflurry), "183 g");
        mIngredientServing.put(context.getString(R.string.dippin_dots), "170 g");
        mIngredientServing.put(context.getString(R.string.double_rainbow), "72 g");
        mIngredientServing.put(context.getString(R.string.drumsticks), "141 g");
        mIngredientServing.put(context.getString(R.string.french_vanilla_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.friendlys), "66 g");
        mIngredientServing.put(context.getString(R.string.healthy_choice), "64 g");
        mIngredientServing.put(context.getString(R.string.hot_fudge_sundae), "179 g");
        mIngredientServing.put(context.getString(R.string.ice_cream_sandwich), "112 g");
        mIngredientServing.put(context.getString(R.string.ice_cream_sundae), "178 g");
        mIngredientServing.put(context.getString(R.string.ice_milk), "103 g");
        mIngredientServing.put(context.getString(R.string.magnolia), "72 g");
        mIngredientServing.put(context.getString(R.string.magnum), "86 g");
        mIngredientServing.put(context.getString(R.string.magnum_almond), "86 g");
        mIngredientServing.put(context.getString(R.string.magnum_double_caramel), "86 g");
        mIngredientServing.put(context.getString(R.string.magnum_double_chocolate), "86 g");
        mIngredientServing.put(context.getString(R.string.magnum_gold), "85 g");
        mIngredientServing.put(context.getString(R.string.magnum_white), "86 g");
        mIngredientServing.put(context.getString(R.string.mcflurry), "134 g");
        mIngredientServing.put(context.getString(R.string.mcflurry_oreo), "183 g");
        mIngredientServing.put(context.getString(R.string.mini_milk), "25 g");
        mIngredientServing.put(context.getString(R.string.mint_chocolate_chip_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.rocky_road_ice_cream), "113 g");
        mIngredientServing.put(context.getString(R.string.schwans), "72 g");
        mIngredientServing.put(context.getString(R.string.smarties_mcflurry), "202 g");
        mIngredientServing.put(context.getString(R.string.snickers_ice_cream), "50 g");
        mIngredientServing.put(context.getString(R.string.soft_serve), "86 g");
        mIngredientServing.put(context.getString(R.string.solero), "75 g");
        mIngredientServing.put(context.getString(R.string.strawberry_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.strawberry_sundae), "178 g");
        mIngredientServing.put(context.getString(R.string.sundae), "72 g");
        mIngredientServing.put(context.getString(R.string.turkey_hill), "70 g");
        mIngredientServing.put(context.getString(R.string.vanilla_cone), "142 g");
        mIngredientServing.put(context.getString(R.string.vanilla_ice_cream), "72 g");
        mIngredientServing.put(context.getString(R.string.azuki_bean), "266 g");
        mIngredientServing.put(context.getString(R.string.bamboo_shoots), "151 g");
        mIngredientServing.put(context.getString(R.string.bean_curd), "124 g");
        mIngredientServing.put(context.getString(R.string.bean_sprouts), "104 g");
        mIngredientServing.put(context.getString(R.string.bengal_gram), "200 g");
        mIngredientServing.put(context.getString(R.string.black_beans), "12.1 g");
        mIngredientServing.put(context.getString(R.string.black_chickpeas), "200 g");
        mIngredientServing.put(context.getString(R.string.black_gram), "207 g");
        mIngredientServing.put(context.getString(R.string.brown_lentil), "192 g");
        mIngredientServing.put(context.getString(R.string.butternut), "120 g");
        mIngredientServing.put(context.getString(R.string.chickpeas), "12.5 g");
        mIngredientServing.put(context.getString(R.string.chili_bean), "253 g");
        // Replaces the 92 g from the dish block, so lookups return 100 g.
        mIngredientServing.put(context.getString(R.string.dal), "100 g");
        mIngredientServing.put(context.getString(R.string.deep_fried_tofu), "28.35 g");
        mIngredientServing.put(context.getString(R.string.extra_firm_tofu), "91 g");
        mIngredientServing.put(context.getString(R.string.firm_tofu), "81 g");
        mIngredientServing.put(context.getString(R.string.flageolet), "100 g");
        mIngredientServing.put(context.getString(R.string.fried_bean_curd), "13 g");
        mIngredientServing.put(context.getString(R.string.green_beans), "100 g");
        mIngredientServing.put(context.getString(R.string.green_gram), "207 g");
        mIngredientServing.put(context.getString(R.string.green_lentil), "60 g");
        mIngredientServing.put(context.getString(R.string.kidney_beans), "184 g");
        mIngredientServing.put(context.getString(R.string.lentils), "192 g");
        mIngredientServing.put(context.getString(R.string.lima_beans), "124 g");
        mIngredientServing.put(context.getString(R.string.marron), "100 g");
        mIngredientServing.put(context.getString(R.string.miso), "275 g");
        mIngredientServing.put(context.getString(R.string.mung_beans), "125 g");
        mIngredientServing.put(context.getString(R.string.natto), "175 g");
        mIngredientServing.put(context.getString(R.string.navy_bean), "208 g");
        mIngredientServing.put(context.getString(R.string.okara), "122 g");
        // Second of three puts for this key; the 12 g among the vegetables is what lookups return.
        mIngredientServing.put(context.getString(R.string.okra), "100 g");
        // Put again among the nuts as 146 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.peanuts), "28.35 g");
        // First of three puts for this key (63 g, 145 g, 98 g); only the 98 g among the vegetables
        // is returned.
        mIngredientServing.put(context.getString(R.string.peas), "63 g");
        mIngredientServing.put(context.getString(R.string.pecan), "99 g");
        mIngredientServing.put(context.getString(R.string.pinto_beans), "193 g");
        mIngredientServing.put(context.getString(R.string.puy_lentils), "100 g");
        mIngredientServing.put(context.getString(R.string.rajma), "100 g");
        mIngredientServing.put(context.getString(R.string.red_beans), "266 g");
        mIngredientServing.put(context.getString(R.string.red_kidney_bean), "184 g");
        mIngredientServing.put(context.getString(R.string.red_lentils), "197 g");
        mIngredientServing.put(context.getString(R.string.refried_beans), "443 g");
        mIngredientServing.put(context.getString(R.string.roasted_soybeans), "172 g");
        mIngredientServing.put(context.getString(R.string.silken_tofu), "84 g");
        mIngredientServing.put(context.getString(R.string.soft_tofu), "18 g");
        mIngredientServing.put(context.getString(R.string.soy_cheese), "17 g");
        mIngredientServing.put(context.getString(R.string.soy_mayonnaise), "15 g");
        mIngredientServing.put(context.getString(R.string.soy_nut_butter), "32 g");
        mIngredientServing.put(context.getString(R.string.soy_nuts), "256 g");
        mIngredientServing.put(context.getString(R.string.soy_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.soya_cheese), "17 g");
        mIngredientServing.put(context.getString(R.string.soybeans), "256 g");
        mIngredientServing.put(context.getString(R.string.soynut_butter), "32 g");
        mIngredientServing.put(context.getString(R.string.sugar_peas), "100 g");
        mIngredientServing.put(context.getString(R.string.sweet_peas), "100 g");
        mIngredientServing.put(context.getString(R.string.tempeh), "166 g");
        mIngredientServing.put(context.getString(R.string.textured_soy_protein), "56 g");
        mIngredientServing.put(context.getString(R.string.textured_vegetable_protein), "96 g");
        mIngredientServing.put(context.getString(R.string.tofu), "124 g");
        mIngredientServing.put(context.getString(R.string.white_beans), "215 g");
        mIngredientServing.put(context.getString(R.string.yam_bean), "130 g");
        mIngredientServing.put(context.getString(R.string.yellow_lentils), "200 g");
        mIngredientServing.put(context.getString(R.string.yuba), "28.35 g");
        // Put again in the game block as 184 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.alligator), "153 g");
        // Replaces the 168 g from the beef block, so lookups return 164 g.
        mIngredientServing.put(context.getString(R.string.beef), "164 g");
        // Replaces the 178 g from the beef block, so lookups return 1780 g.
        mIngredientServing.put(context.getString(R.string.beef_brisket), "1780 g");
        mIngredientServing.put(context.getString(R.string.beef_jerky), "20 g");
        // Replaces the 340 g from the beef block, so lookups return 225 g.
        mIngredientServing.put(context.getString(R.string.beef_ribs), "225 g");
        mIngredientServing.put(context.getString(R.string.beef_tenderloin), "140 g");
        mIngredientServing.put(context.getString(R.string.chicken), "334 g");
        // Second of three puts for this key; the sausage block's 21 g replaces this 200 g.
        mIngredientServing.put(context.getString(R.string.chicken_breast), "200 g");
        mIngredientServing.put(context.getString(R.string.chicken_drumstick), "71 g");
        mIngredientServing.put(context.getString(R.string.chicken_fat), "205 g");
        // Put again among the offal with the same 145 g.
        mIngredientServing.put(context.getString(R.string.chicken_giblets), "145 g");
        // Put again among the poultry with the same 145 g.
        mIngredientServing.put(context.getString(R.string.chicken_gizzards), "145 g");
        mIngredientServing.put(context.getString(R.string.chicken_leg), "199 g");
        // Put again among the offal with the same 44 g.
        mIngredientServing.put(context.getString(R.string.chicken_liver), "44 g");
        // Put again in the sausage block as 21 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.chicken_meat), "200 g");
        mIngredientServing.put(context.getString(R.string.chicken_thigh), "111 g");
        mIngredientServing.put(context.getString(R.string.chicken_wing), "29 g");
        // Replaces the 340 g from the beef block, so lookups return 310 g.
        mIngredientServing.put(context.getString(R.string.chuck_steak), "310 g");
        mIngredientServing.put(context.getString(R.string.cubed_steak), "165 g");
        mIngredientServing.put(context.getString(R.string.duck), "634 g");
        // Replaces the 168 g from the beef block, so lookups return 104 g.
        mIngredientServing.put(context.getString(R.string.filet_mignon), "104 g");
        // Replaces the 320 g from the beef block, so lookups return 188 g.
        mIngredientServing.put(context.getString(R.string.flank_steak), "188 g");
        mIngredientServing.put(context.getString(R.string.flat_iron_steak), "252 g");
        // Replaces the 168 g from the beef block, so lookups return 70 g.
        mIngredientServing.put(context.getString(R.string.ground_beef), "70 g");
        // Replaces the 168 g from the beef block, so lookups return 113 g.
        mIngredientServing.put(context.getString(R.string.ground_round), "113 g");
        // Replaces the 23 g from the cold cuts, so lookups return 145 g.
        mIngredientServing.put(context.getString(R.string.ham), "145 g");
        mIngredientServing.put(context.getString(R.string.new_york_strip_steak), "214 g");
        // Put again in the game block as 93 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ostrich), "85 g");
        // Put again in the sausage block as 21 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pork), "185 g");
        mIngredientServing.put(context.getString(R.string.pork_baby_back_ribs), "70 g");
        mIngredientServing.put(context.getString(R.string.pork_chops), "131 g");
        // Put again in the pork block as 113 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pork_country_style_ribs), "60 g");
        // Put again in the pork block as 333 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pork_loin), "83 g");
        // Second of three puts for this key; the pork block's 263 g replaces this 830 g.
        mIngredientServing.put(context.getString(R.string.pork_roast), "830 g");
        mIngredientServing.put(context.getString(R.string.pork_steaks), "264 g");
        // Last of four puts for this key: it replaces 341 g and both 21 g entries, so lookups
        // return 515 g.
        mIngredientServing.put(context.getString(R.string.roast_beef), "515 g");
        mIngredientServing.put(context.getString(R.string.round_steak), "236 g");
        mIngredientServing.put(context.getString(R.string.schnitzel), "130 g");
        // Put again in the pork block as 85 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.spare_ribs), "1400 g");
        mIngredientServing.put(context.getString(R.string.standing_rib_roast), "113 g");
        // Replaces the 168 g from the beef block, so lookups return 287 g.
        mIngredientServing.put(context.getString(R.string.t_bone_steak), "287 g");
        // Replaces the 28.35 g from the fast-food block, so lookups return 3812 g.
        mIngredientServing.put(context.getString(R.string.turkey), "3812 g");
        // Replaces the 21 g from the cold cuts, so lookups return 864 g.
        mIngredientServing.put(context.getString(R.string.turkey_breast), "864 g");
        mIngredientServing.put(context.getString(R.string.turkey_legs), "546 g");
        mIngredientServing.put(context.getString(R.string.turkey_steak), "170 g");
        mIngredientServing.put(context.getString(R.string.turkey_wings), "24 g");
        mIngredientServing.put(context.getString(R.string.almond_milk), "235 ml");
        // Replaces the 245 ml from the baking block, so lookups return 254 ml.
        mIngredientServing.put(context.getString(R.string.buttermilk), "254 ml");
        mIngredientServing.put(context.getString(R.string.chocolate_mousse), "202 g");
        // Third put for this key, still 240 ml, so the returned value does not change.
        mIngredientServing.put(context.getString(R.string.coconut_milk), "240 ml");
        mIngredientServing.put(context.getString(R.string.coffee_creamer), "15 g");
        mIngredientServing.put(context.getString(R.string.condensed_milk), "306 g");
        mIngredientServing.put(context.getString(R.string.cream), "15 g");
        mIngredientServing.put(context.getString(R.string.creme_fraiche), "14 g");
        mIngredientServing.put(context.getString(R.string.curd), "210 g");
        mIngredientServing.put(context.getString(R.string.custard), "141 g");
        // Same 252 g as the baking-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.evaporated_milk), "252 g");
        mIngredientServing.put(context.getString(R.string.goat_milk), "244 g");
        mIngredientServing.put(context.getString(R.string.hot_chocolate), "266 ml");
        mIngredientServing.put(context.getString(R.string.kefir), "246 ml");
        mIngredientServing.put(context.getString(R.string.lactose_free_milk), "250 ml");
        // Put again among the drinks as 250 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.lassi), "200 ml");
        mIngredientServing.put(context.getString(R.string.milk), "244 ml");
        mIngredientServing.put(context.getString(R.string.plain_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.quark), "220 g");
        // Replaces the 225 g from the sweets block, so lookups return 113 g.
        mIngredientServing.put(context.getString(R.string.rice_pudding), "113 g");
        mIngredientServing.put(context.getString(R.string.semi_skimmed_milk), "250 ml");
        mIngredientServing.put(context.getString(R.string.semolina_pudding), "143 g");
        mIngredientServing.put(context.getString(R.string.skim_milk), "247 ml");
        // Put again among the sauces with the same 12 g.
        mIngredientServing.put(context.getString(R.string.sour_cream), "12 g");
        // Same 243 ml as the baking-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.soy_milk), "243 ml");
        // Put again among the sauces with the same 15 g.
        mIngredientServing.put(context.getString(R.string.tzatziki), "15 g");
        mIngredientServing.put(context.getString(R.string.whipped_cream), "3 g");
        mIngredientServing.put(context.getString(R.string.yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.ace_drink), "500 ml");
        mIngredientServing.put(context.getString(R.string.apple_spritzer), "500 ml");
        mIngredientServing.put(context.getString(R.string.chai), "236 ml");
        mIngredientServing.put(context.getString(R.string.chai_tea), "236 ml");
        mIngredientServing.put(context.getString(R.string.chocolate_milk), "266 ml");
        mIngredientServing.put(context.getString(R.string.chocolate_milkshake), "283 ml");
        mIngredientServing.put(context.getString(R.string.club_mate), "500 ml");
        mIngredientServing.put(context.getString(R.string.coca_cola), "330 ml");
        mIngredientServing.put(context.getString(R.string.coffee), "237 ml");
        // Put again among the sodas as 355 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.coke_zero), "330 ml");
        mIngredientServing.put(context.getString(R.string.cola), "330 ml");
        mIngredientServing.put(context.getString(R.string.crystal_light), "237 ml");
        // Put again among the sodas as 355 ml; that value is returned.
        mIngredientServing.put(context.getString(R.string.diet_coke), "330 ml");
        mIngredientServing.put(context.getString(R.string.egg_cream), "125 ml");
        // Replaces "254 g" from the baking block with "254 ml": the number stays, the unit changes
        // from mass to volume.
        mIngredientServing.put(context.getString(R.string.egg_nog), "254 ml");
        mIngredientServing.put(context.getString(R.string.elderflower_cordial), "227 ml");
        mIngredientServing.put(context.getString(R.string.evian), "500 ml");
        // Put again among the sodas with the same 355 ml.
        mIngredientServing.put(context.getString(R.string.gatorade), "355 ml");
        mIngredientServing.put(context.getString(R.string.ginger_tea), "254 ml");
        mIngredientServing.put(context.getString(R.string.hawaiian_punch), "227 ml");
        mIngredientServing.put(context.getString(R.string.hi_c), "253 ml");
        mIngredientServing.put(context.getString(R.string.horchata), "240 ml");
        mIngredientServing.put(context.getString(R.string.ice_tea), "355 ml");
        mIngredientServing.put(context.getString(R.string.iced_tea), "355 ml");
        mIngredientServing.put(context.getString(R.string.karamalz), "237 ml");
        mIngredientServing.put(context.getString(R.string.kombucha), "227 ml");
        mIngredientServing.put(context.getString(R.string.kool_aid), "237 ml");
        // Replaces the 200 ml from the dairy block, so lookups return 250 ml.
        mIngredientServing.put(context.getString(R.string.lassi), "250 ml");
        mIngredientServing.put(context.getString(R.string.latte_macchiato), "300 ml");
        // Replaces the 240 ml from the juice block, so lookups return 355 ml.
        mIngredientServing.put(context.getString(R.string.lemonade), "355 ml");
        // Replaces the 354 ml from the beer block, so lookups return 237 ml.
        mIngredientServing.put(context.getString(R.string.malt_beer), "237 ml");
        mIngredientServing.put(context.getString(R.string.milkshake__dry_), "7 g");
        mIngredientServing.put(context.getString(R.string.milo), "24 g");
        mIngredientServing.put(context.getString(R.string.nectar), "227 ml");
        // Same 240 ml as the juice-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.nestea), "240 ml");
        // Same 354 ml as the beer-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.non_alcoholic_beer), "354 ml");
        // Put again among the sodas with the same 500 ml.
        mIngredientServing.put(context.getString(R.string.powerade), "500 ml");
        mIngredientServing.put(context.getString(R.string.slurpee), "240 ml");
        mIngredientServing.put(context.getString(R.string.slush_puppie), "237 ml");
        mIngredientServing.put(context.getString(R.string.smoothie), "240 ml");
        mIngredientServing.put(context.getString(R.string.strawberry_milkshake), "283 ml");
        mIngredientServing.put(context.getString(R.string.tang), "24 g");
        mIngredientServing.put(context.getString(R.string.tap_water), "29.6 ml");
        mIngredientServing.put(context.getString(R.string.tea), "237 ml");
        mIngredientServing.put(context.getString(R.string.vanilla_milkshake), "283 ml");
        mIngredientServing.put(context.getString(R.string.volvic), "500 ml");
        mIngredientServing.put(context.getString(R.string.water), "29.6 ml");
        mIngredientServing.put(context.getString(R.string.yerba_mate), "50 ml");
        mIngredientServing.put(context.getString(R.string.acorn), "28.35 g");
        mIngredientServing.put(context.getString(R.string.alfalfa_sprouts), "33 g");
        // Replaces the 92 g from the baking block, so lookups return 95 g.
        mIngredientServing.put(context.getString(R.string.almonds), "95 g");
        mIngredientServing.put(context.getString(R.string.beechnut), "28.35 g");
        mIngredientServing.put(context.getString(R.string.brazil_nuts), "133 g");
        // Put again among the tropical fruit as 96 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.breadfruit), "28.35 g");
        mIngredientServing.put(context.getString(R.string.cashew), "28.35 g");
        mIngredientServing.put(context.getString(R.string.chestnut), "145 g");
        mIngredientServing.put(context.getString(R.string.chia_seeds), "28.35 g");
        mIngredientServing.put(context.getString(R.string.coconut), "397 g");
        mIngredientServing.put(context.getString(R.string.cotton_seeds), "149 g");
        mIngredientServing.put(context.getString(R.string.ginkgo_nuts), "28.35 g");
        mIngredientServing.put(context.getString(R.string.goa_bean), "182 g");
        mIngredientServing.put(context.getString(R.string.hazelnut), "75 g");
        mIngredientServing.put(context.getString(R.string.hickory_nuts), "120 g");
        mIngredientServing.put(context.getString(R.string.lotus_seed), "28.35 g");
        mIngredientServing.put(context.getString(R.string.macadamia_nuts), "134 g");
        // Replaces the 28.35 g from the legume block, so lookups return 146 g.
        mIngredientServing.put(context.getString(R.string.peanuts), "146 g");
        // Second of three puts for this key; the vegetable block's 98 g replaces this 145 g.
        mIngredientServing.put(context.getString(R.string.peas), "145 g");
        mIngredientServing.put(context.getString(R.string.pecan_nuts), "99 g");
        mIngredientServing.put(context.getString(R.string.pecans), "99 g");
        mIngredientServing.put(context.getString(R.string.pili_nuts), "120 g");
        mIngredientServing.put(context.getString(R.string.pine_nuts), "135 g");
        mIngredientServing.put(context.getString(R.string.pistachios), "123 g");
        // Replaces the 10 g from the sweets block, so lookups return 129 g.
        mIngredientServing.put(context.getString(R.string.pumpkin_seeds), "129 g");
        mIngredientServing.put(context.getString(R.string.radish_seeds), "38 g");
        mIngredientServing.put(context.getString(R.string.safflower_seeds), "28.35 g");
        mIngredientServing.put(context.getString(R.string.smoked_almonds), "95 g");
        mIngredientServing.put(context.getString(R.string.soy_beans), "256 g");
        mIngredientServing.put(context.getString(R.string.sweet_chestnut), "28.35 g");
        // Replaces the 20 g from the baking block, so lookups return 80 g.
        mIngredientServing.put(context.getString(R.string.walnuts), "80 g");
        mIngredientServing.put(context.getString(R.string.bran_flakes), "37.5 g");
        mIngredientServing.put(context.getString(R.string.capn_crunch), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cheerios), "37.5 g");
        mIngredientServing.put(context.getString(R.string.chex), "37.5 g");
        mIngredientServing.put(context.getString(R.string.chocolate_cheerios), "37.5 g");
        mIngredientServing.put(context.getString(R.string.chocos), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cinnamon_toast_crunch), "37.5 g");
        mIngredientServing.put(context.getString(R.string.coco_pops), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cocoa_krispies), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cocoa_pebbles), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cocoa_puffs), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cookie_crisp), "37.5 g");
        mIngredientServing.put(context.getString(R.string.corn_flakes), "37.5 g");
        mIngredientServing.put(context.getString(R.string.corn_pops), "37.5 g");
        mIngredientServing.put(context.getString(R.string.count_chocula), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cracklin_oat_bran), "37.5 g");
        mIngredientServing.put(context.getString(R.string.cream_of_wheat), "37.5 g");
        mIngredientServing.put(context.getString(R.string.crunchy_nut), "37.5 g");
        mIngredientServing.put(context.getString(R.string.crunchy_nut_cornflakes), "37.5 g");
        mIngredientServing.put(context.getString(R.string.fiber_one), "37.5 g");
        mIngredientServing.put(context.getString(R.string.froot_loops), "37.5 g");
        mIngredientServing.put(context.getString(R.string.frosted_cheerios), "37.5 g");
        mIngredientServing.put(context.getString(R.string.frosted_flakes), "37.5 g");
        mIngredientServing.put(context.getString(R.string.frosted_mini_wheats), "37.5 g");
        mIngredientServing.put(context.getString(R.string.frosties), "37.5 g");
        mIngredientServing.put(context.getString(R.string.fruity_pebbles), "37.5 g");
        mIngredientServing.put(context.getString(R.string.golden_grahams), "37.5 g");
        mIngredientServing.put(context.getString(R.string.grape_nuts), "37.5 g");
        mIngredientServing.put(context.getString(R.string.honey_nut_cheerios), "37.5 g");
        mIngredientServing.put(context.getString(R.string.honey_smacks), "37.5 g");
        mIngredientServing.put(context.getString(R.string.honeycomb), "37.5 g");
        mIngredientServing.put(context.getString(R.string.just_right), "37.5 g");
        mIngredientServing.put(context.getString(R.string.kashi), "37.5 g");
        mIngredientServing.put(context.getString(R.string.kelloggs_corn_flakes), "37.5 g");
        mIngredientServing.put(context.getString(R.string.kix), "37.5 g");
        mIngredientServing.put(context.getString(R.string.krave), "37.5 g");
        mIngredientServing.put(context.getString(R.string.life_cereal), "37.5 g");
        mIngredientServing.put(context.getString(R.string.lucky_charms), "37.5 g");
        mIngredientServing.put(context.getString(R.string.malt_o_meal), "240 g");
        mIngredientServing.put(context.getString(R.string.mini_wheats), "37.5 g");
        mIngredientServing.put(context.getString(R.string.muesli), "37.5 g");
        mIngredientServing.put(context.getString(R.string.multigrain_cheerios), "37.5 g");
        mIngredientServing.put(context.getString(R.string.nutri_grain), "37.5 g");
        mIngredientServing.put(context.getString(R.string.oatibix), "24 g");
        mIngredientServing.put(context.getString(R.string.oatmeal), "175 g");
        mIngredientServing.put(context.getString(R.string.peanut_butter_toast_crunch), "37.5 g");
        mIngredientServing.put(context.getString(R.string.post_raisin_bran), "37.5 g");
        mIngredientServing.put(context.getString(R.string.post_shredded_wheat), "37.5 g");
        mIngredientServing.put(context.getString(R.string.puff), "37.5 g");
        mIngredientServing.put(context.getString(R.string.puffed_rice), "37.5 g");
        mIngredientServing.put(context.getString(R.string.puffed_wheat), "37.5 g");
        mIngredientServing.put(context.getString(R.string.quaker_grits), "37.5 g");
        mIngredientServing.put(context.getString(R.string.quaker_oatmeal), "37.5 g");
        mIngredientServing.put(context.getString(R.string.quaker_oatmeal_squares), "37.5 g");
        mIngredientServing.put(context.getString(R.string.raisin_bran), "37.5 g");
        mIngredientServing.put(context.getString(R.string.raisin_bran_crunch), "37.5 g");
        mIngredientServing.put(context.getString(R.string.raisin_nut_bran), "37.5 g");
        mIngredientServing.put(context.getString(R.string.ready_brek), "37.5 g");
        mIngredientServing.put(context.getString(R.string.rice_chex), "37.5 g");
        mIngredientServing.put(context.getString(R.string.rice_krispies), "37.5 g");
        mIngredientServing.put(context.getString(R.string.scooters), "37.5 g");
        mIngredientServing.put(context.getString(R.string.shredded_wheat), "37.5 g");
        mIngredientServing.put(context.getString(R.string.shreddies), "37.5 g");
        mIngredientServing.put(context.getString(R.string.smart_start), "37.5 g");
        mIngredientServing.put(context.getString(R.string.special_k), "37.5 g");
        mIngredientServing.put(context.getString(R.string.special_k_chocolatey_delight), "37.5 g");
        mIngredientServing.put(context.getString(R.string.special_k_protein_plus), "37.5 g");
        mIngredientServing.put(context.getString(R.string.special_k_red_berries), "37.5 g");
        mIngredientServing.put(context.getString(R.string.sugar_puffs), "37.5 g");
        mIngredientServing.put(context.getString(R.string.toasties), "37.5 g");
        mIngredientServing.put(context.getString(R.string.trix), "37.5 g");
        mIngredientServing.put(context.getString(R.string.weet_bix), "15 g");
        mIngredientServing.put(context.getString(R.string.weetabix), "37.5 g");
        mIngredientServing.put(context.getString(R.string.weetos), "37.5 g");
        mIngredientServing.put(context.getString(R.string.wheaties), "37.5 g");
        mIngredientServing.put(context.getString(R.string.beef_brain), "351 g");
        mIngredientServing.put(context.getString(R.string.beef_heart), "85 g");
        mIngredientServing.put(context.getString(R.string.beef_kidney), "85 g");
        mIngredientServing.put(context.getString(R.string.beef_liver), "68 g");
        mIngredientServing.put(context.getString(R.string.beef_lung), "303 g");
        mIngredientServing.put(context.getString(R.string.beef_melt), "222 g");
        mIngredientServing.put(context.getString(R.string.beef_tongue), "85 g");
        mIngredientServing.put(context.getString(R.string.calf_brain), "339 g");
        mIngredientServing.put(context.getString(R.string.calf_liver), "80 g");
        mIngredientServing.put(context.getString(R.string.calf_lung), "300 g");
        mIngredientServing.put(context.getString(R.string.calf_melt), "240 g");
        // Same 145 g as the meat-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.chicken_giblets), "145 g");
        mIngredientServing.put(context.getString(R.string.chicken_heart), "6.1 g");
        // Same 44 g as the meat-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.chicken_liver), "44 g");
        mIngredientServing.put(context.getString(R.string.chicken_stomach), "100 g");
        mIngredientServing.put(context.getString(R.string.chitterlings), "85 g");
        mIngredientServing.put(context.getString(R.string.duck_liver), "44 g");
        mIngredientServing.put(context.getString(R.string.goose_liver), "94 g");
        // Put again in the pork block as 28 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.hog_maws), "85 g");
        mIngredientServing.put(context.getString(R.string.pig_brain), "85 g");
        mIngredientServing.put(context.getString(R.string.pig_heart), "129 g");
        mIngredientServing.put(context.getString(R.string.pig_kidney), "85 g");
        mIngredientServing.put(context.getString(R.string.pig_lung), "300 g");
        mIngredientServing.put(context.getString(R.string.pork_liver), "85 g");
        mIngredientServing.put(context.getString(R.string.pork_melt), "245 g");
        mIngredientServing.put(context.getString(R.string.pork_tongue), "231 g");
        mIngredientServing.put(context.getString(R.string.turkey_giblets), "95 g");
        mIngredientServing.put(context.getString(R.string.turkey_heart), "20 g");
        mIngredientServing.put(context.getString(R.string.turkey_liver), "53 g");
        mIngredientServing.put(context.getString(R.string.turkey_stomach), "100 g");
        mIngredientServing.put(context.getString(R.string.veal_heart), "198 g");
        mIngredientServing.put(context.getString(R.string.veal_kidney), "184 g");
        mIngredientServing.put(context.getString(R.string.veal_tongue), "255 g");
        mIngredientServing.put(context.getString(R.string.almond_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.avocado_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.butter), "15 g");
        mIngredientServing.put(context.getString(R.string.canola_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.coconut_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.cod_liver_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.corn_oil), "15 ml");
        mIngredientServing.put(context.getString(R.string.cottonseed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.flaxseed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.ghee), "14 g");
        mIngredientServing.put(context.getString(R.string.goose_fat), "13 g");
        mIngredientServing.put(context.getString(R.string.grape_seed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.hemp_oil), "15 ml");
        mIngredientServing.put(context.getString(R.string.herring_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.i_cant_believe_its_not_butter), "14 g");
        mIngredientServing.put(context.getString(R.string.lard), "13 g");
        mIngredientServing.put(context.getString(R.string.macadamia_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.margarine), "14 g");
        mIngredientServing.put(context.getString(R.string.mustard_oil), "14 ml");
        // Put again in the second oil block with the same 15 ml.
        mIngredientServing.put(context.getString(R.string.olive_oil), "15 ml");
        mIngredientServing.put(context.getString(R.string.palm_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.peanut_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.real_butter), "15 g");
        mIngredientServing.put(context.getString(R.string.rice_bran_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.safflower_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.sardine_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.sesame_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.soybean_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.sunflower_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.walnut_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.cannelloni), "56 g");
        mIngredientServing.put(context.getString(R.string.capellini), "56 g");
        mIngredientServing.put(context.getString(R.string.cappelletti), "56 g");
        mIngredientServing.put(context.getString(R.string.cellophane_noodles), "140 g");
        mIngredientServing.put(context.getString(R.string.cheese_tortellini), "113 g");
        mIngredientServing.put(context.getString(R.string.dampfnudel), "85 g");
        // Put again among the potatoes as 40 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.dumpling_dough), "56 g");
        // Replaces the 30 g from the grain block, so lookups return 56 g.
        mIngredientServing.put(context.getString(R.string.durum_wheat_semolina), "56 g");
        mIngredientServing.put(context.getString(R.string.egg_noodles), "38 g");
        mIngredientServing.put(context.getString(R.string.farfalle), "56 g");
        mIngredientServing.put(context.getString(R.string.fettuccine), "56 g");
        mIngredientServing.put(context.getString(R.string.fusilli), "56 g");
        mIngredientServing.put(context.getString(R.string.glass_noodles), "56 g");
        mIngredientServing.put(context.getString(R.string.lasagne_sheets), "21 g");
        mIngredientServing.put(context.getString(R.string.linguine), "56 g");
        mIngredientServing.put(context.getString(R.string.low_carb_pasta), "56 g");
        mIngredientServing.put(context.getString(R.string.macaroni), "114 g");
        mIngredientServing.put(context.getString(R.string.manicotti), "56 g");
        mIngredientServing.put(context.getString(R.string.mostaccioli), "56 g");
        mIngredientServing.put(context.getString(R.string.orecchiette), "56 g");
        mIngredientServing.put(context.getString(R.string.orzo), "56 g");
        mIngredientServing.put(context.getString(R.string.penne), "56 g");
        mIngredientServing.put(context.getString(R.string.penne_rigate), "56 g");
        mIngredientServing.put(context.getString(R.string.pierogi), "100 g");
        // Replaces the 66 g from the dish block, so lookups return 56 g.
        mIngredientServing.put(context.getString(R.string.ravioli), "56 g");
        mIngredientServing.put(context.getString(R.string.rigatoni), "56 g");
        mIngredientServing.put(context.getString(R.string.rotini), "56 g");
        mIngredientServing.put(context.getString(R.string.shells), "85 g");
        mIngredientServing.put(context.getString(R.string.shirataki_noodles), "56 g");
        mIngredientServing.put(context.getString(R.string.soy_noodles), "56 g");
        mIngredientServing.put(context.getString(R.string.spaetzle), "56 g");
        mIngredientServing.put(context.getString(R.string.spaghetti), "56 g");
        mIngredientServing.put(context.getString(R.string.spinach_tortellini), "102 g");
        mIngredientServing.put(context.getString(R.string.spirelli), "56 g");
        mIngredientServing.put(context.getString(R.string.tagliatelle), "56 g");
        mIngredientServing.put(context.getString(R.string.tortellini), "113 g");
        mIngredientServing.put(context.getString(R.string.vermicelli), "56 g");
        mIngredientServing.put(context.getString(R.string.whole_grain_noodles), "56 g");
        mIngredientServing.put(context.getString(R.string.whole_grain_spaghetti), "56 g");
        mIngredientServing.put(context.getString(R.string.ziti), "56 g");
        mIngredientServing.put(context.getString(R.string.bagel), "98 g");
        mIngredientServing.put(context.getString(R.string.baguette), "60 g");
        mIngredientServing.put(context.getString(R.string.banana_bread), "28.4 g");
        mIngredientServing.put(context.getString(R.string.banana_nut_bread), "57 g");
        mIngredientServing.put(context.getString(R.string.beer_bread), "30 g");
        mIngredientServing.put(context.getString(R.string.biscuit), "58 g");
        mIngredientServing.put(context.getString(R.string.black_bread), "26 g");
        mIngredientServing.put(context.getString(R.string.bran_muffins), "58 g");
        mIngredientServing.put(context.getString(R.string.bread_pudding), "100 g");
        mIngredientServing.put(context.getString(R.string.breadsticks), "5 g");
        mIngredientServing.put(context.getString(R.string.brioche), "77 g");
        mIngredientServing.put(context.getString(R.string.brown_bread), "30 g");
        mIngredientServing.put(context.getString(R.string.brownies), "40 g");
        mIngredientServing.put(context.getString(R.string.bun), "38 g");
        mIngredientServing.put(context.getString(R.string.cannoli), "85 g");
        // Replaces the 64 g from the cake block, so lookups return 28.4 g.
        mIngredientServing.put(context.getString(R.string.caramel_cake), "28.4 g");
        mIngredientServing.put(context.getString(R.string.challah), "23 g");
        mIngredientServing.put(context.getString(R.string.chapati), "50 g");
        mIngredientServing.put(context.getString(R.string.ciabatta), "20 g");
        mIngredientServing.put(context.getString(R.string.cinnamon_bun), "65 g");
        // Replaces the 90 g from the cake block, so lookups return 76 g.
        mIngredientServing.put(context.getString(R.string.coffee_cake), "76 g");
        mIngredientServing.put(context.getString(R.string.conchas_mexican_sweet_bread), "82 g");
        mIngredientServing.put(context.getString(R.string.cornbread), "28.4 g");
        mIngredientServing.put(context.getString(R.string.crepes), "50 g");
        mIngredientServing.put(context.getString(R.string.croissant), "57 g");
        mIngredientServing.put(context.getString(R.string.crumpet), "55 g");
        mIngredientServing.put(context.getString(R.string.cupcakes), "43 g");
        mIngredientServing.put(context.getString(R.string.donut_doughnut), "45 g");
        // Replaces the 435 g from the dish block, so lookups return 50 g.
        mIngredientServing.put(context.getString(R.string.dosa), "50 g");
        mIngredientServing.put(context.getString(R.string.empanada), "89 g");
        mIngredientServing.put(context.getString(R.string.english_muffin), "57 g");
        mIngredientServing.put(context.getString(R.string.flatbread), "50 g");
        mIngredientServing.put(context.getString(R.string.focaccia), "57 g");
        mIngredientServing.put(context.getString(R.string.garlic_bread), "43 g");
        mIngredientServing.put(context.getString(R.string.hot_dog_buns), "43 g");
        mIngredientServing.put(context.getString(R.string.italian_bread), "30 g");
        mIngredientServing.put(context.getString(R.string.latkes), "74 g");
        mIngredientServing.put(context.getString(R.string.matzo_bread), "28 g");
        mIngredientServing.put(context.getString(R.string.monkey_bread), "57 g");
        mIngredientServing.put(context.getString(R.string.muffin), "71 g");
        mIngredientServing.put(context.getString(R.string.multi_grain_bread), "26 g");
        // Replaces the 84 g from the dish block, so lookups return 160 g.
        mIngredientServing.put(context.getString(R.string.naan), "160 g");
        mIngredientServing.put(context.getString(R.string.oatmeal_cookies), "25 g");
        mIngredientServing.put(context.getString(R.string.oatmeal_raisin_cookies), "25 g");
        mIngredientServing.put(context.getString(R.string.pan_de_sal), "50 g");
        // Same 38 g as the cake-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.pancake), "38 g");
        mIngredientServing.put(context.getString(R.string.pandesal), "50 g");
        // Replaces the 50 g from the cake block, so lookups return 27 g.
        mIngredientServing.put(context.getString(R.string.panettone), "27 g");
        mIngredientServing.put(context.getString(R.string.pide), "60 g");
        mIngredientServing.put(context.getString(R.string.pie), "125 g");
        mIngredientServing.put(context.getString(R.string.pita_bread), "50 g");
        mIngredientServing.put(context.getString(R.string.potato_bread), "32 g");
        mIngredientServing.put(context.getString(R.string.pretzel), "115 g");
        mIngredientServing.put(context.getString(R.string.pretzel_roll), "60 g");
        // Replaces the 245 g from the cake block, so lookups return 47 g.
        mIngredientServing.put(context.getString(R.string.puff_pastry), "47 g");
        mIngredientServing.put(context.getString(R.string.pumpernickel), "36 g");
        mIngredientServing.put(context.getString(R.string.raisin_bread), "32 g");
        mIngredientServing.put(context.getString(R.string.roll), "38 g");
        mIngredientServing.put(context.getString(R.string.roti), "43 g");
        mIngredientServing.put(context.getString(R.string.rye_bread), "28.4 g");
        mIngredientServing.put(context.getString(R.string.sandwich), "83 g");
        mIngredientServing.put(context.getString(R.string.sandwich_bread), "26 g");
        mIngredientServing.put(context.getString(R.string.scone), "40 g");
        mIngredientServing.put(context.getString(R.string.shortcrust_pastry), "50 g");
        mIngredientServing.put(context.getString(R.string.soda_bread), "28.4 g");
        mIngredientServing.put(context.getString(R.string.soufflé), "136 g");
        mIngredientServing.put(context.getString(R.string.sourdough_bread), "35 g");
        mIngredientServing.put(context.getString(R.string.spanakopita), "57 g");
        mIngredientServing.put(context.getString(R.string.spice_cake), "66 g");
        mIngredientServing.put(context.getString(R.string.sweet_rolls), "66 g");
        // Replaces the 31 g from the cake block, so lookups return 32 g.
        mIngredientServing.put(context.getString(R.string.swiss_roll), "32 g");
        mIngredientServing.put(context.getString(R.string.toast), "33 g");
        // Replaces the 197 g from the grain block, so lookups return 49 g.
        mIngredientServing.put(context.getString(R.string.tortilla), "49 g");
        mIngredientServing.put(context.getString(R.string.tortilla_bread), "68 g");
        mIngredientServing.put(context.getString(R.string.white_bread), "28 g");
        mIngredientServing.put(context.getString(R.string.whole_wheat_bread), "46 g");
        mIngredientServing.put(context.getString(R.string.bbq_chicken_pizza), "132 g");
        mIngredientServing.put(context.getString(R.string.bbq_pizza), "140 g");
        mIngredientServing.put(context.getString(R.string.beef_pizza), "235 g");
        mIngredientServing.put(context.getString(R.string.bianca_pizza), "187 g");
        mIngredientServing.put(context.getString(R.string.buffalo_chicken_pizza), "238 g");
        mIngredientServing.put(context.getString(R.string.calabrese_pizza), "108 g");
        mIngredientServing.put(context.getString(R.string.calzone), "364 g");
        mIngredientServing.put(context.getString(R.string.capricciosa_pizza), "74 g");
        mIngredientServing.put(context.getString(R.string.cheese_pizza), "63 g");
        mIngredientServing.put(context.getString(R.string.chicken_pizza), "132 g");
        mIngredientServing.put(context.getString(R.string.deep_dish_pizza), "118 g");
        mIngredientServing.put(context.getString(R.string.dominos_philly_cheese_steak_pizza), "159 g");
        mIngredientServing.put(context.getString(R.string.four_cheese_pizza), "113 g");
        mIngredientServing.put(context.getString(R.string.goat_cheese_pizza), "63 g");
        mIngredientServing.put(context.getString(R.string.grilled_pizza), "124 g");
        mIngredientServing.put(context.getString(R.string.hawaiian_pizza), "134 g");
        mIngredientServing.put(context.getString(R.string.margherita_pizza), "63 g");
        mIngredientServing.put(context.getString(R.string.mozzarella_pizza), "62 g");
        mIngredientServing.put(context.getString(R.string.mushroom_pizza), "288 g");
        mIngredientServing.put(context.getString(R.string.napoli_pizza), "123 g");
        mIngredientServing.put(context.getString(R.string.new_york_style_pizza), "103 g");
        mIngredientServing.put(context.getString(R.string.pepperoni_pizza), "71 g");
        mIngredientServing.put(context.getString(R.string.pizza_dough), "57 g");
        mIngredientServing.put(context.getString(R.string.pizza_hut_stuffed_crust_pizza), "149 g");
        mIngredientServing.put(context.getString(R.string.pizza_hut_supreme_pizza), "123 g");
        mIngredientServing.put(context.getString(R.string.pizza_rolls), "14 g");
        mIngredientServing.put(context.getString(R.string.quattro_formaggi_pizza), "133 g");
        mIngredientServing.put(context.getString(R.string.red_pepper_pizza), "86 g");
        mIngredientServing.put(context.getString(R.string.salami_pizza), "71 g");
        mIngredientServing.put(context.getString(R.string.sausage_pizza), "72 g");
        mIngredientServing.put(context.getString(R.string.seafood_pizza), "76 g");
        mIngredientServing.put(context.getString(R.string.shrimp_pizza), "91 g");
        mIngredientServing.put(context.getString(R.string.sicilian_pizza), "133 g");
        mIngredientServing.put(context.getString(R.string.spinach_feta_pizza), "62 g");
        mIngredientServing.put(context.getString(R.string.spinach_pizza), "62 g");
        mIngredientServing.put(context.getString(R.string.stuffed_crust_pizza), "149 g");
        mIngredientServing.put(context.getString(R.string.tarte_flambée), "56 g");
        mIngredientServing.put(context.getString(R.string.thin_crust_pizza), "60 g");
        mIngredientServing.put(context.getString(R.string.tuna_pizza), "125 g");
        mIngredientServing.put(context.getString(R.string.vegetable_pizza), "156 g");
        mIngredientServing.put(context.getString(R.string.vegetarian_pizza), "156 g");
        mIngredientServing.put(context.getString(R.string.veggie_pizza), "114 g");
        mIngredientServing.put(context.getString(R.string.white_pizza), "232 g");
        mIngredientServing.put(context.getString(R.string.bacon), "26 g");
        // Put again in the sausage block as 28 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.brawn), "25 g");
        mIngredientServing.put(context.getString(R.string.canadian_style_bacon), "56 g");
        mIngredientServing.put(context.getString(R.string.ground_pork), "112 g");
        // Replaces the 85 g from the offal block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.hog_maws), "28 g");
        // Replaces the 284 g from the dish block, so lookups return 336 g.
        mIngredientServing.put(context.getString(R.string.meatloaf), "336 g");
        // Replaces the 11 g from the cold cuts, so lookups return 12 g.
        mIngredientServing.put(context.getString(R.string.parma_ham), "12 g");
        mIngredientServing.put(context.getString(R.string.pig_ear), "111 g");
        mIngredientServing.put(context.getString(R.string.pig_fat), "28 g");
        mIngredientServing.put(context.getString(R.string.pigs_tail), "275 g");
        mIngredientServing.put(context.getString(R.string.pigs_trotter), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_bacon), "26 g");
        mIngredientServing.put(context.getString(R.string.pork_belly), "28 g");
        mIngredientServing.put(context.getString(R.string.pork_blade_steak), "113 g");
        // Replaces the 131 g from the dish block, so lookups return 158 g.
        mIngredientServing.put(context.getString(R.string.pork_chop), "158 g");
        // Replaces the 60 g from the meat block, so lookups return 113 g.
        mIngredientServing.put(context.getString(R.string.pork_country_style_ribs), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_crown_roast), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_cutlet), "283 g");
        mIngredientServing.put(context.getString(R.string.pork_cutlets), "283 g");
        mIngredientServing.put(context.getString(R.string.pork_leg), "231 g");
        // Replaces the 83 g from the meat block, so lookups return 333 g.
        mIngredientServing.put(context.getString(R.string.pork_loin), "333 g");
        mIngredientServing.put(context.getString(R.string.pork_meatloaf), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_ragout), "361 g");
        mIngredientServing.put(context.getString(R.string.pork_rib_roast), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_ribs), "85 g");
        // Last of three puts for this key: it replaces 21 g and 830 g, so lookups return 263 g.
        mIngredientServing.put(context.getString(R.string.pork_roast), "263 g");
        mIngredientServing.put(context.getString(R.string.pork_sausage), "48 g");
        mIngredientServing.put(context.getString(R.string.pork_shank), "28 g");
        mIngredientServing.put(context.getString(R.string.pork_shoulder), "262 g");
        mIngredientServing.put(context.getString(R.string.pork_shoulder_blade), "113 g");
        mIngredientServing.put(context.getString(R.string.pork_stomach), "28 g");
        mIngredientServing.put(context.getString(R.string.rack_of_pork), "113 g");
        mIngredientServing.put(context.getString(R.string.salt_meat), "28 g");
        mIngredientServing.put(context.getString(R.string.salt_pork), "28 g");
        // Replaces the 15 g from the cold cuts, so lookups return 56 g.
        mIngredientServing.put(context.getString(R.string.serrano_ham), "56 g");
        // Replaces the 1400 g from the meat block, so lookups return 85 g. The spareribs key on
        // the next line is a different resource ID with its own value.
        mIngredientServing.put(context.getString(R.string.spare_ribs), "85 g");
        mIngredientServing.put(context.getString(R.string.spareribs), "247 g");
        mIngredientServing.put(context.getString(R.string.all_blue_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.baked_potato), "173 g");
        mIngredientServing.put(context.getString(R.string.boiled_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.croquettes), "138 g");
        // Replaces the 56 g from the pasta block, so lookups return 40 g.
        mIngredientServing.put(context.getString(R.string.dumpling_dough), "40 g");
        mIngredientServing.put(context.getString(R.string.dumplings), "40 g");
        mIngredientServing.put(context.getString(R.string.french_fingerling_potatoes), "136 g");
        // Replaces the 71 g from the fast-food block, so lookups return 117 g.
        mIngredientServing.put(context.getString(R.string.french_fries), "117 g");
        mIngredientServing.put(context.getString(R.string.fried_potatoes), "117 g");
        mIngredientServing.put(context.getString(R.string.gnocchi), "188 g");
        mIngredientServing.put(context.getString(R.string.japanese_sweet_potatoes), "130 g");
        mIngredientServing.put(context.getString(R.string.marrow_dumplings), "136 g");
        // Replaces the 210 g from the dish block, so lookups return 242 g.
        mIngredientServing.put(context.getString(R.string.mashed_potatoes), "242 g");
        mIngredientServing.put(context.getString(R.string.norland_red_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.omelette), "61 g");
        // Put again among the vegetables as 213 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.potato), "214 g");
        mIngredientServing.put(context.getString(R.string.potato_dumpling), "40 g");
        mIngredientServing.put(context.getString(R.string.potato_fritter), "74 g");
        mIngredientServing.put(context.getString(R.string.potato_gratin), "245 g");
        mIngredientServing.put(context.getString(R.string.potato_pancakes), "37 g");
        // Replaces the 95 g from the dish block, so lookups return 250 g.
        mIngredientServing.put(context.getString(R.string.potato_salad), "250 g");
        mIngredientServing.put(context.getString(R.string.potato_starch), "12 g");
        mIngredientServing.put(context.getString(R.string.potato_sticks), "18 g");
        mIngredientServing.put(context.getString(R.string.potato_waffles), "57 g");
        mIngredientServing.put(context.getString(R.string.potato_wedges), "100 g");
        mIngredientServing.put(context.getString(R.string.potatoes_au_gratin), "245 g");
        mIngredientServing.put(context.getString(R.string.purple_majesty_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.red_gold_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.red_potatoes), "173 g");
        mIngredientServing.put(context.getString(R.string.roast_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.rosemary_potatoes), "173 g");
        mIngredientServing.put(context.getString(R.string.russet_potatoes), "173 g");
        mIngredientServing.put(context.getString(R.string.russian_banana_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.rösti), "100 g");
        // Put again among the vegetables as 130 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.sweet_potato), "114 g");
        mIngredientServing.put(context.getString(R.string.white_potatoes), "138 g");
        mIngredientServing.put(context.getString(R.string.yams), "136 g");
        mIngredientServing.put(context.getString(R.string.yukon_gold_potatoes), "136 g");
        mIngredientServing.put(context.getString(R.string.capon), "1418 g");
        mIngredientServing.put(context.getString(R.string.chicken_drumsticks), "71 g");
        // Same 145 g as the meat-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.chicken_gizzards), "145 g");
        mIngredientServing.put(context.getString(R.string.chicken_legs), "199 g");
        mIngredientServing.put(context.getString(R.string.chicken_thighs), "111 g");
        // Replaces the 29 g from the fast-food block, so lookups return 53 g.
        mIngredientServing.put(context.getString(R.string.chicken_wings), "53 g");
        mIngredientServing.put(context.getString(R.string.cornish_hens), "257 g");
        mIngredientServing.put(context.getString(R.string.dove), "100 g");
        mIngredientServing.put(context.getString(R.string.duck_breast), "73 g");
        mIngredientServing.put(context.getString(R.string.emu), "394 g");
        // Put again in the game block with the same 591 g.
        mIngredientServing.put(context.getString(R.string.goose), "591 g");
        mIngredientServing.put(context.getString(R.string.guinea_fowl), "345 g");
        // Put again in the game block as 340 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.ostrich_meat), "85 g");
        // Put again in the game block as 169 g; that value is returned.
        mIngredientServing.put(context.getString(R.string.pheasant), "100 g");
        mIngredientServing.put(context.getString(R.string.pheasant_breast), "182 g");
        mIngredientServing.put(context.getString(R.string.pheasant_leg), "107 g");
        mIngredientServing.put(context.getString(R.string.pigeon), "199 g");
        mIngredientServing.put(context.getString(R.string.poularde), "100 g");
        mIngredientServing.put(context.getString(R.string.quail), "92 g");
        mIngredientServing.put(context.getString(R.string.quail_breast), "56 g");
        mIngredientServing.put(context.getString(R.string.rhea), "100 g");
        mIngredientServing.put(context.getString(R.string.turkey_cutlet), "113 g");
        mIngredientServing.put(context.getString(R.string.turkey_drumsticks), "100 g");
        mIngredientServing.put(context.getString(R.string.wild_duck), "270 g");
        mIngredientServing.put(context.getString(R.string.island_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.ajvar), "15 ml");
        mIngredientServing.put(context.getString(R.string.arrabiata_sauce), "350 g");
        mIngredientServing.put(context.getString(R.string.balsamic_vinaigrette_dressing), "16 ml");
        mIngredientServing.put(context.getString(R.string.barbecue_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.bechamel_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.bernaise_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.blue_cheese_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.bolognese), "226 g");
        mIngredientServing.put(context.getString(R.string.buttermilk_ranch_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.caesar_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.catalina_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.chasseur_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.chili_sauce), "18 g");
        mIngredientServing.put(context.getString(R.string.cream_sauce), "244 g");
        mIngredientServing.put(context.getString(R.string.curry_ketchup), "15 g");
        mIngredientServing.put(context.getString(R.string.curry_sauce), "17 g");
        mIngredientServing.put(context.getString(R.string.french_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.gravy), "233 g");
        mIngredientServing.put(context.getString(R.string.greek_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.hamburger_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.harissa), "15 g");
        mIngredientServing.put(context.getString(R.string.hollandaise_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.honey_mustard_dressing), "16 ml");
        mIngredientServing.put(context.getString(R.string.italian_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.ketchup), "15 g");
        mIngredientServing.put(context.getString(R.string.mayonnaise), "13 g");
        mIngredientServing.put(context.getString(R.string.mustard), "5 g");
        mIngredientServing.put(context.getString(R.string.mustard_sauce), "13 g");
        mIngredientServing.put(context.getString(R.string.orange_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.pesto), "15 g");
        mIngredientServing.put(context.getString(R.string.ranch_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.remoulade_sauce), "13 g");
        mIngredientServing.put(context.getString(R.string.russian_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.salad_dressing), "16 ml");
        mIngredientServing.put(context.getString(R.string.sambal_oelek), "5 g");
        mIngredientServing.put(context.getString(R.string.sesame_ginger_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.sesame_paste), "15 g");
        // Same 12 g as the dairy entry it replaces.
        mIngredientServing.put(context.getString(R.string.sour_cream), "12 g");
        mIngredientServing.put(context.getString(R.string.sour_cream_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.soy_sauce), "15 ml");
        mIngredientServing.put(context.getString(R.string.sweet_and_sour_sauce), "15 g");
        mIngredientServing.put(context.getString(R.string.tabasco), "5 g");
        mIngredientServing.put(context.getString(R.string.teriyaki_sauce), "18 g");
        mIngredientServing.put(context.getString(R.string.thai_curry_paste), "15 g");
        mIngredientServing.put(context.getString(R.string.tomato_paste), "17 g");
        mIngredientServing.put(context.getString(R.string.tomato_puree), "15 g");
        mIngredientServing.put(context.getString(R.string.tomato_sauce), "245 g");
        // Same 15 g as the dairy entry it replaces.
        mIngredientServing.put(context.getString(R.string.tzatziki), "15 g");
        mIngredientServing.put(context.getString(R.string.vinaigrette), "15 ml");
        mIngredientServing.put(context.getString(R.string.worcestershire_sauce), "15 ml");
        mIngredientServing.put(context.getString(R.string.yogurt_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.zesty_italian_dressing), "15 ml");
        mIngredientServing.put(context.getString(R.string.andouille), "85 g");
        // Replaces the 40 g from the dish block, so lookups return 25 g.
        mIngredientServing.put(context.getString(R.string.black_pudding), "25 g");
        mIngredientServing.put(context.getString(R.string.blood_sausage), "25 g");
        mIngredientServing.put(context.getString(R.string.bockwurst), "91 g");
        // Replaces the 21 g from the cold cuts, so lookups return 63 g.
        mIngredientServing.put(context.getString(R.string.boiled_ham), "63 g");
        mIngredientServing.put(context.getString(R.string.boudin), "28.35 g");
        // Replaces the 85 g from the fast-food block, so lookups return 66 g.
        mIngredientServing.put(context.getString(R.string.bratwurst), "66 g");
        // Replaces the 25 g from the pork block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.brawn), "28 g");
        mIngredientServing.put(context.getString(R.string.breakfast_sausage_links), "13 g");
        mIngredientServing.put(context.getString(R.string.cheese_pastry), "71 g");
        // Last of three puts for this key: it replaces 71 g and 200 g, so lookups return 21 g.
        mIngredientServing.put(context.getString(R.string.chicken_breast), "21 g");
        // Replaces the 200 g from the meat block, so lookups return 21 g.
        mIngredientServing.put(context.getString(R.string.chicken_meat), "21 g");
        mIngredientServing.put(context.getString(R.string.chicken_salad), "344 g");
        mIngredientServing.put(context.getString(R.string.cooked_ham), "28.35 g");
        // Replaces the 21 g from the cold cuts, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.corned_beef), "28 g");
        mIngredientServing.put(context.getString(R.string.cumberland_sausage), "30 g");
        mIngredientServing.put(context.getString(R.string.frankfurters), "45 g");
        mIngredientServing.put(context.getString(R.string.garlic_sausage), "13 g");
        mIngredientServing.put(context.getString(R.string.hot_dogs), "52 g");
        mIngredientServing.put(context.getString(R.string.hot_sausage), "55 g");
        mIngredientServing.put(context.getString(R.string.italian_sausage), "84 g");
        mIngredientServing.put(context.getString(R.string.jerky), "20 g");
        mIngredientServing.put(context.getString(R.string.kielbasa), "75 g");
        mIngredientServing.put(context.getString(R.string.knackwurst), "72 g");
        mIngredientServing.put(context.getString(R.string.landjaeger), "56.8 g");
        mIngredientServing.put(context.getString(R.string.linguica), "28.35 g");
        mIngredientServing.put(context.getString(R.string.liver_pate), "13 g");
        mIngredientServing.put(context.getString(R.string.luncheon_meat), "9.3 g");
        mIngredientServing.put(context.getString(R.string.mettwurst), "28 g");
        mIngredientServing.put(context.getString(R.string.mortadella), "15 g");
        mIngredientServing.put(context.getString(R.string.polish_sausage), "76 g");
        // Replaces the 185 g from the meat block, so lookups return 21 g.
        mIngredientServing.put(context.getString(R.string.pork), "21 g");
        mIngredientServing.put(context.getString(R.string.pork_roll), "43 g");
        mIngredientServing.put(context.getString(R.string.ring_bologna), "28.35 g");
        mIngredientServing.put(context.getString(R.string.sausage), "16 g");
        mIngredientServing.put(context.getString(R.string.smoked_sausage), "76 g");
        mIngredientServing.put(context.getString(R.string.souse), "28 g");
        mIngredientServing.put(context.getString(R.string.spam), "56 g");
        mIngredientServing.put(context.getString(R.string.weisswurst), "113 g");
        // This sliced-cheese block sets several keys from the earlier cheese block to 28 g, and
        // those values are the ones returned.
        mIngredientServing.put(context.getString(R.string.bergkäse), "24 g");
        mIngredientServing.put(context.getString(R.string.butter_cheese), "26 g");
        // Replaces the 22 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.cheddar), "28 g");
        mIngredientServing.put(context.getString(R.string.cheese_platter), "28 g");
        mIngredientServing.put(context.getString(R.string.cheese_slices), "28 g");
        // Replaces the 132 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.colby_cheese), "28 g");
        // Replaces the 132 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.colby_jack_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.cold_pack_cheese), "14 g");
        mIngredientServing.put(context.getString(R.string.edam), "28 g");
        // Replaces the 198 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.edam_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.emmental), "25 g");
        mIngredientServing.put(context.getString(R.string.esrom__cheese_), "23 g");
        mIngredientServing.put(context.getString(R.string.fol_epi), "24 g");
        // Replaces the 198 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.gouda), "28 g");
        mIngredientServing.put(context.getString(R.string.gouda_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.lacy_swiss_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.leerdammer), "25 g");
        mIngredientServing.put(context.getString(R.string.leerdammer_cheese), "25 g");
        // Replaces the 132 g from the cheese block, so lookups return 28 g.
        mIngredientServing.put(context.getString(R.string.monterey_jack_cheese), "28 g");
        mIngredientServing.put(context.getString(R.string.pepper_cheese), "21 g");
        mIngredientServing.put(context.getString(R.string.sandwich_cheese), "21 g");
        mIngredientServing.put(context.getString(R.string.smoked_cheese), "20 g");
        mIngredientServing.put(context.getString(R.string.tilsit), "25 g");
        mIngredientServing.put(context.getString(R.string.white_american), "21 g");
        mIngredientServing.put(context.getString(R.string.young_gouda), "28 g");
        mIngredientServing.put(context.getString(R.string.sevenup), "355 ml");
        mIngredientServing.put(context.getString(R.string.barqs), "355 ml");
        mIngredientServing.put(context.getString(R.string.bitter_lemon), "355 ml");
        mIngredientServing.put(context.getString(R.string.canada_dry_ginger_ale), "240 ml");
        mIngredientServing.put(context.getString(R.string.cherry_coke), "355 ml");
        mIngredientServing.put(context.getString(R.string.coke), "355 ml");
        // Replaces the 330 ml from the drinks block, so lookups return 355 ml.
        mIngredientServing.put(context.getString(R.string.coke_zero), "355 ml");
        mIngredientServing.put(context.getString(R.string.diet_cherry_coke), "355 ml");
        // Replaces the 330 ml from the drinks block, so lookups return 355 ml.
        mIngredientServing.put(context.getString(R.string.diet_coke), "355 ml");
        mIngredientServing.put(context.getString(R.string.diet_dr__pepper), "355 ml");
        mIngredientServing.put(context.getString(R.string.diet_pepsi), "355 ml");
        mIngredientServing.put(context.getString(R.string.diet_sunkist), "355 ml");
        mIngredientServing.put(context.getString(R.string.dr__browns), "355 ml");
        mIngredientServing.put(context.getString(R.string.dr__pepper), "355 ml");
        mIngredientServing.put(context.getString(R.string.fanta), "355 ml");
        mIngredientServing.put(context.getString(R.string.fanta_zero), "355 ml");
        mIngredientServing.put(context.getString(R.string.five_alive), "355 ml");
        mIngredientServing.put(context.getString(R.string.fresca), "355 ml");
        mIngredientServing.put(context.getString(R.string.full_throttle), "240 ml");
        mIngredientServing.put(context.getString(R.string.fuze), "355 ml");
        mIngredientServing.put(context.getString(R.string.fuze_tea), "355 ml");
        // Same 355 ml as the drinks-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.gatorade), "355 ml");
        mIngredientServing.put(context.getString(R.string.ginger_ale), "355 ml");
        mIngredientServing.put(context.getString(R.string.jolt_cola), "240 ml");
        mIngredientServing.put(context.getString(R.string.mello_yello), "240 ml");
        mIngredientServing.put(context.getString(R.string.minute_maid), "240 ml");
        mIngredientServing.put(context.getString(R.string.minute_maid_light), "240 ml");
        mIngredientServing.put(context.getString(R.string.mug_root_beer), "240 ml");
        mIngredientServing.put(context.getString(R.string.orange_soda), "355 ml");
        mIngredientServing.put(context.getString(R.string.pepsi), "355 ml");
        mIngredientServing.put(context.getString(R.string.pibb_xtra), "355 ml");
        // Same 500 ml as the drinks-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.powerade), "500 ml");
        mIngredientServing.put(context.getString(R.string.schweppes_ginger_ale), "355 ml");
        mIngredientServing.put(context.getString(R.string.soda), "355 ml");
        mIngredientServing.put(context.getString(R.string.sprite), "355 ml");
        mIngredientServing.put(context.getString(R.string.sprite_zero), "355 ml");
        mIngredientServing.put(context.getString(R.string.squirt), "240 ml");
        mIngredientServing.put(context.getString(R.string.sunkist), "355 ml");
        mIngredientServing.put(context.getString(R.string.surge), "355 ml");
        mIngredientServing.put(context.getString(R.string.tab), "355 ml");
        mIngredientServing.put(context.getString(R.string.tonic_water), "355 ml");
        mIngredientServing.put(context.getString(R.string.vanilla_coke), "355 ml");
        mIngredientServing.put(context.getString(R.string.alphabet_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.bean_stew), "252 g");
        mIngredientServing.put(context.getString(R.string.beef_bouillon), "240 g");
        mIngredientServing.put(context.getString(R.string.beef_noodle_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.beef_soup), "213 g");
        mIngredientServing.put(context.getString(R.string.bouillon), "244 g");
        mIngredientServing.put(context.getString(R.string.broccoli_cheese_soup), "303 g");
        mIngredientServing.put(context.getString(R.string.broccoli_soup), "237 g");
        mIngredientServing.put(context.getString(R.string.cabbage_soup), "245 g");
        mIngredientServing.put(context.getString(R.string.carrot_ginger_soup), "381 g");
        mIngredientServing.put(context.getString(R.string.carrot_soup), "381 g");
        mIngredientServing.put(context.getString(R.string.chicken_bouillon), "241 g");
        mIngredientServing.put(context.getString(R.string.chicken_broth), "244 g");
        mIngredientServing.put(context.getString(R.string.chicken_gumbo_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.chicken_noodle_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.chicken_stock), "244 g");
        mIngredientServing.put(context.getString(R.string.chicken_vegetable_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.chicken_with_rice_soup), "243 g");
        mIngredientServing.put(context.getString(R.string.cream_of_asparagus_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.cream_of_broccoli_soup), "310 g");
        mIngredientServing.put(context.getString(R.string.cream_of_celery_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.cream_of_chicken_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.cream_of_mushroom_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.cream_of_onion_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.cream_of_potato_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.creamy_chicken_noodle_soup), "245 g");
        mIngredientServing.put(context.getString(R.string.french_onion_soup), "243 g");
        mIngredientServing.put(context.getString(R.string.golden_mushroom_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.goulash), "187 g");
        mIngredientServing.put(context.getString(R.string.instant_ramen), "85 g");
        mIngredientServing.put(context.getString(R.string.lentil_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.lobster_bisque_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.meatball_soup), "245 g");
        mIngredientServing.put(context.getString(R.string.minestrone), "241 g");
        mIngredientServing.put(context.getString(R.string.mushroom_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.noodle_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.onion_soup), "243 g");
        mIngredientServing.put(context.getString(R.string.oxtail_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.potato_soup), "240 g");
        mIngredientServing.put(context.getString(R.string.pumpkin_soup), "245 g");
        // Same 85 g as the dish-block entry it replaces.
        mIngredientServing.put(context.getString(R.string.ramen), "85 g");
        mIngredientServing.put(context.getString(R.string.scotch_broth), "241 g");
        mIngredientServing.put(context.getString(R.string.succotash), "192 g");
        mIngredientServing.put(context.getString(R.string.thai_soup), "245 g");
        mIngredientServing.put(context.getString(R.string.tomato_rice_soup), "247 g");
        mIngredientServing.put(context.getString(R.string.tomato_soup), "248 g");
        mIngredientServing.put(context.getString(R.string.vegetable_beef_soup), "244 g");
        mIngredientServing.put(context.getString(R.string.vegetable_broth), "235 g");
        mIngredientServing.put(context.getString(R.string.vegetable_soup), "241 g");
        mIngredientServing.put(context.getString(R.string.vegetable_stock), "235 g");
        mIngredientServing.put(context.getString(R.string.wedding_soup), "245 g");
        mIngredientServing.put(context.getString(R.string.almond_butter), "16 g");
        mIngredientServing.put(context.getString(R.string.apple_butter), "17 g");
        // Last of three puts for this key: it replaces 114 g and 246 g, so lookups return 255 g.
        mIngredientServing.put(context.getString(R.string.applesauce), "255 g");
        mIngredientServing.put(context.getString(R.string.apricot_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.blackberry_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.blackcurrant_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.blueberry_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.cherry_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.chocolate_philadelphia), "30 g");
        mIngredientServing.put(context.getString(R.string.chocolate_spread), "12 g");
        // Last of three puts for this key: it replaces 20 g and 14.5 g, so lookups return 232 g.
        mIngredientServing.put(context.getString(R.string.cream_cheese), "232 g");
        // Replaces the 60 g from the baking block, so lookups return 56 g.
        mIngredientServing.put(context.getString(R.string.egg), "56 g");
        mIngredientServing.put(context.getString(R.string.grape_jelly), "20 g");
        mIngredientServing.put(context.getString(R.string.honey), "21 g");
        mIngredientServing.put(context.getString(R.string.jelly), "20 g");
        mIngredientServing.put(context.getString(R.string.jif_peanut_butter), "16 g");
        // Same 18 g as the cold-cut entry it replaces.
        mIngredientServing.put(context.getString(R.string.liverwurst), "18 g");
        mIngredientServing.put(context.getString(R.string.marmite), "4 g");
        mIngredientServing.put(context.getString(R.string.marshmallow_fluff), "6 g");
        mIngredientServing.put(context.getString(R.string.nutella), "15 g");
        mIngredientServing.put(context.getString(R.string.olive_spread), "10 g");
        mIngredientServing.put(context.getString(R.string.peanut_butter), "16 g");
        mIngredientServing.put(context.getString(R.string.peter_pan_peanut_butter), "16 g");
        // Replaces the 14.5 g from the cream-cheese block, so lookups return 232 g.
        mIngredientServing.put(context.getString(R.string.philadelphia_cream_cheese), "232 g");
        mIngredientServing.put(context.getString(R.string.plum_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.pâté__720___pate), "13 g");
        mIngredientServing.put(context.getString(R.string.salted_butter), "227 g");
        mIngredientServing.put(context.getString(R.string.skippy_peanut_butter), "16 g");
        mIngredientServing.put(context.getString(R.string.smuckers_strawberry_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.strawberry_jam), "20 g");
        mIngredientServing.put(context.getString(R.string.strawberry_jelly), "20 g");
        mIngredientServing.put(context.getString(R.string.sunbutter), "16 g");
        mIngredientServing.put(context.getString(R.string.sunflower_butter), "227 g");
        mIngredientServing.put(context.getString(R.string.tapenade), "15 g");
        mIngredientServing.put(context.getString(R.string.vegemite), "5 g");
        mIngredientServing.put(context.getString(R.string.wild_honey), "21 g");
        mIngredientServing.put(context.getString(R.string.acerola), "4.8 g");
        mIngredientServing.put(context.getString(R.string.asian_pear), "178 g");
        // Replaces the 28.35 g from the nut block, so lookups return 96 g.
        mIngredientServing.put(context.getString(R.string.breadfruit), "96 g");
        mIngredientServing.put(context.getString(R.string.cantaloupe_melon), "69 g");
        mIngredientServing.put(context.getString(R.string.casaba_melon), "125 g");
        mIngredientServing.put(context.getString(R.string.cherimoya), "235 g");
        mIngredientServing.put(context.getString(R.string.dragon_fruit), "200 g");
        mIngredientServing.put(context.getString(R.string.durian), "602 g");
        mIngredientServing.put(context.getString(R.string.feijoa), "42 g");
        mIngredientServing.put(context.getString(R.string.galia_melon), "130 g");
        mIngredientServing.put(context.getString(R.string.grapefruit), "123 g");
        mIngredientServing.put(context.getString(R.string.honeydew), "125 g");
        // Same 183 g as the fruit entry it replaces.
        mIngredientServing.put(context.getString(R.string.kiwi), "183 g");
        mIngredientServing.put(context.getString(R.string.kumquat), "19 g");
        mIngredientServing.put(context.getString(R.string.lychee), "10 g");
        // Replaces the 88 g from the fruit block, so lookups return 90 g.
        mIngredientServing.put(context.getString(R.string.mandarin_oranges), "90 g");
        mIngredientServing.put(context.getString(R.string.mangosteen), "80 g");
        mIngredientServing.put(context.getString(R.string.maracuya), "18 g");
        mIngredientServing.put(context.getString(R.string.maraschino_cherries), "5 g");
        mIngredientServing.put(context.getString(R.string.muskmelon), "69 g");
        mIngredientServing.put(context.getString(R.string.noni), "28.4 g");
        // Same 18 g as the fruit entry it replaces.
        mIngredientServing.put(context.getString(R.string.passion_fruit), "18 g");
        mIngredientServing.put(context.getString(R.string.pink_grapefruit), "123 g");
        mIngredientServing.put(context.getString(R.string.plantain), "179 g");
        mIngredientServing.put(context.getString(R.string.pomelo), "609 g");
        mIngredientServing.put(context.getString(R.string.prickly_pear), "19 g");
        mIngredientServing.put(context.getString(R.string.sapodilla), "170 g");
        mIngredientServing.put(context.getString(R.string.soursop_fruit), "625 g");
        mIngredientServing.put(context.getString(R.string.star_fruit), "91 g");
        mIngredientServing.put(context.getString(R.string.apricot_kernel_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.argan_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.babassu_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.hazelnut_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.linseed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.menhaden_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.oat_oil), "14 ml");
        // Same 15 ml as the earlier oil entry it replaces.
        mIngredientServing.put(context.getString(R.string.olive_oil), "15 ml");
        mIngredientServing.put(context.getString(R.string.palm_kernel_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.poppy_seed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.pumpkin_seed_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.salmon_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.shea_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.soy_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.tomato_seed_oil), "14 ml");
        // Replaces "13.6 g" from the baking block with "15 ml", so the stored unit changes from
        // mass to volume.
        mIngredientServing.put(context.getString(R.string.vegetable_oil), "15 ml");
        mIngredientServing.put(context.getString(R.string.wheat_germ_oil), "14 ml");
        mIngredientServing.put(context.getString(R.string.artichoke), "128 g");
        mIngredientServing.put(context.getString(R.string.asparagus), "12 g");
        mIngredientServing.put(context.getString(R.string.aubergine), "458 g");
        mIngredientServing.put(context.getString(R.string.beetroot), "82 g");
        mIngredientServing.put(context.getString(R.string.bell_pepper), "73 g");
        mIngredientServing.put(context.getString(R.string.black_olives), "2.7 g");
        mIngredientServing.put(context.getString(R.string.broccoli), "608 g");
        mIngredientServing.put(context.getString(R.string.brussels_sprouts), "19 g");
        mIngredientServing.put(context.getString(R.string.cabbage), "908 g");
        mIngredientServing.put(context.getString(R.string.capsicum), "45 g");
        mIngredientServing.put(context.getString(R.string.carrot), "61 g");
        mIngredientServing.put(context.getString(R.string.cauliflower), "13 g");
        mIngredientServing.put(context.getString(R.string.celery), "40 g");
        mIngredientServing.put(context.getString(R.string.cherry_tomato), "20 g");
        mIngredientServing.put(context.getString(R.string.chicory), "53 g");
        mIngredientServing.put(context.getString(R.string.chinese_cabbage), "840 g");
        // Same 3 g as the spice entry it replaces.
        mIngredientServing.put(context.getString(R.string.chives), "3 g");
        // Replaces the 45 g from the dish block, so lookups return 36 g.
        mIngredientServing.put(context.getString(R.string.collard_greens), "36 g");
        mIngredientServing.put(context.getString(R.string.corn), "154 g");
        mIngredientServing.put(context.getString(R.string.courgette), "196 g");
        mIngredientServing.put(context.getString(R.string.creamed_spinach), "200 g");
        mIngredientServing.put(context.getString(R.string.cucumber), "410 g");
        mIngredientServing.put(context.getString(R.string.eggplant), "458 g");
        mIngredientServing.put(context.getString(R.string.endive), "513 g");
        mIngredientServing.put(context.getString(R.string.gherkin), "65 g");
        mIngredientServing.put(context.getString(R.string.gourd), "771 g");
        // Replaces the 100 g from the legume block, so lookups return 110 g.
        mIngredientServing.put(context.getString(R.string.green_beans), "110 g");
        mIngredientServing.put(context.getString(R.string.green_olives), "2.7 g");
        mIngredientServing.put(context.getString(R.string.green_onion), "15 g");
        mIngredientServing.put(context.getString(R.string.kale), "67 g");
        mIngredientServing.put(context.getString(R.string.kohlrabi), "400 g");
        mIngredientServing.put(context.getString(R.string.kumara), "130 g");
        mIngredientServing.put(context.getString(R.string.leek), "89 g");
        mIngredientServing.put(context.getString(R.string.lettuce), "600 g");
        mIngredientServing.put(context.getString(R.string.mushrooms), "5.4 g");
        mIngredientServing.put(context.getString(R.string.mustard_greens), "56 g");
        mIngredientServing.put(context.getString(R.string.nori), "2.6 g");
        // Last of three puts for this key: it replaces 18 g and 100 g, so lookups return 12 g.
        mIngredientServing.put(context.getString(R.string.okra), "12 g");
        mIngredientServing.put(context.getString(R.string.parsnips), "170 g");
        // Last of three puts for this key: it replaces 63 g and 145 g, so lookups return 98 g.
        mIngredientServing.put(context.getString(R.string.peas), "98 g");
        // Replaces the 2.4 g from the spice block, so lookups return 75 g.
        mIngredientServing.put(context.getString(R.string.pepper), "75 g");
        // Replaces the 214 g from the potato block, so lookups return 213 g.
        mIngredientServing.put(context.getString(R.string.potato), "213 g");
        mIngredientServing.put(context.getString(R.string.pumpkin), "196 g");
        mIngredientServing.put(context.getString(R.string.radishes), "4.5 g");
        mIngredientServing.put(context.getString(R.string.red_cabbage), "22 g");
        mIngredientServing.put(context.getString(R.string.rutabaga), "386 g");
        mIngredientServing.put(context.getString(R.string.shallots), "25 g");
        mIngredientServing.put(context.getString(R.string.spinach), "340 g");
        mIngredientServing.put(context.getString(R.string.squash), "196 g");
        // Replaces the 114 g from the potato block, so lookups return 130 g.
        mIngredientServing.put(context.getString(R.string.sweet_potato), "130 g");
        mIngredientServing.put(context.getString(R.string.tomato), "111 g");
        mIngredientServing.put(context.getString(R.string.turnip_greens), "170 g");
        mIngredientServing.put(context.getString(R.string.turnips), "122 g");
        mIngredientServing.put(context.getString(R.string.wasabi), "169 g");
        mIngredientServing.put(context.getString(R.string.winter_squash), "431 g");
        mIngredientServing.put(context.getString(R.string.zucchini), "196 g");
        // Replaces the 153 g from the meat block, so lookups return 184 g.
        mIngredientServing.put(context.getString(R.string.alligator), "184 g");
        mIngredientServing.put(context.getString(R.string.alligator_meat), "340 g");
        mIngredientServing.put(context.getString(R.string.antelope_meat), "340 g");
        mIngredientServing.put(context.getString(R.string.bear_meat), "277 g");
        mIngredientServing.put(context.getString(R.string.beaver_meat), "313 g");
        mIngredientServing.put(context.getString(R.string.bison), "194 g");
        mIngredientServing.put(context.getString(R.string.bison_meat), "194 g");
        mIngredientServing.put(context.getString(R.string.bison_sirloin), "194 g");
        mIngredientServing.put(context.getString(R.string.buffalo), "340 g");
        mIngredientServing.put(context.getString(R.string.buffalo_meat), "340 g");
        mIngredientServing.put(context.getString(R.string.caribou), "102 g");
        // Same 591 g as the poultry entry it replaces.
        mIngredientServing.put(context.getString(R.string.goose), "591 g");
        mIngredientServing.put(context.getString(R.string.goose_meat), "591 g");
        mIngredientServing.put(context.getString(R.string.lamb), "193 g");
        mIngredientServing.put(context.getString(R.string.lamb_meat), "193 g");
        mIngredientServing.put(context.getString(R.string.mallard_duck_meat), "265 g");
        mIngredientServing.put(context.getString(R.string.mallard_meat), "265 g");
        mIngredientServing.put(context.getString(R.string.moose), "340 g");
        mIngredientServing.put(context.getString(R.string.moose_meat), "340 g");
        mIngredientServing.put(context.getString(R.string.mutton), "240 g");
        mIngredientServing.put(context.getString(R.string.mutton_meat), "28 g");
        // Replaces the 85 g from the meat block, so lookups return 93 g.
        mIngredientServing.put(context.getString(R.string.ostrich), "93 g");
        // Replaces the 85 g from the poultry block, so lookups return 340 g.
        mIngredientServing.put(context.getString(R.string.ostrich_meat), "340 g");
        // Replaces the 100 g from the poultry block, so lookups return 169 g.
        mIngredientServing.put(context.getString(R.string.pheasant), "169 g");
        mIngredientServing.put(context.getString(R.string.pheasant_meat), "169 g");
        mIngredientServing.put(context.getString(R.string.rabbit), "313 g");
        mIngredientServing.put(context.getString(R.string.racoon), "356 g");
        mIngredientServing.put(context.getString(R.string.racoon_meat), "399 g");
        mIngredientServing.put(context.getString(R.string.reindeer), "340 g");
        mIngredientServing.put(context.getString(R.string.reindeer_meat), "340 g");
        mIngredientServing.put(context.getString(R.string.squirrel), "313 g");
        mIngredientServing.put(context.getString(R.string.squirrel_meat), "313 g");
        mIngredientServing.put(context.getString(R.string.venison), "157 g");
        mIngredientServing.put(context.getString(R.string.venison_sirloin), "340 g");
        mIngredientServing.put(context.getString(R.string.wild_boar), "340 g");
        mIngredientServing.put(context.getString(R.string.wild_boar_meat), "340 g");
        // In this wine block almost every entry is 118 ml, and it replaces several values first
        // put among the spirits.
        mIngredientServing.put(context.getString(R.string.cabernet_sauvignon), "118 ml");
        mIngredientServing.put(context.getString(R.string.cava), "118 ml");
        // Replaces the 100 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.champagne), "118 ml");
        mIngredientServing.put(context.getString(R.string.chardonnay), "118 ml");
        mIngredientServing.put(context.getString(R.string.chenin_blanc), "118 ml");
        mIngredientServing.put(context.getString(R.string.chocolate_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.dry_red_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.gamay), "118 ml");
        mIngredientServing.put(context.getString(R.string.malbec), "118 ml");
        mIngredientServing.put(context.getString(R.string.malbec_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.marsala_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.merlot), "118 ml");
        mIngredientServing.put(context.getString(R.string.merlot_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.moscato_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.mulled_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.pinot_gris), "118 ml");
        mIngredientServing.put(context.getString(R.string.pinot_noir), "118 ml");
        mIngredientServing.put(context.getString(R.string.plum_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.port_wine), "118 ml");
        // Replaces the 100 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.prosecco), "118 ml");
        // Replaces the 150 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.red_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.red_wines), "118 ml");
        mIngredientServing.put(context.getString(R.string.riesling), "118 ml");
        mIngredientServing.put(context.getString(R.string.riesling_wine), "118 ml");
        // Replaces the 150 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.rose_wine), "118 ml");
        // Replaces the 250 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.sangria), "118 ml");
        mIngredientServing.put(context.getString(R.string.sauvignon_blanc), "118 ml");
        // Replaces the 44 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.sherry), "118 ml");
        mIngredientServing.put(context.getString(R.string.shiraz), "118 ml");
        mIngredientServing.put(context.getString(R.string.sparkling_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.sweet_red_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.sweet_white_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.sweet_wines), "118 ml");
        // Replaces the 44 ml from the spirits block, so lookups return 30 ml.
        mIngredientServing.put(context.getString(R.string.vermouth), "30 ml");
        // Replaces the 150 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.white_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.white_zinfandel), "118 ml");
        // Replaces the 150 ml from the spirits block, so lookups return 118 ml.
        mIngredientServing.put(context.getString(R.string.wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.yellow_tail_wine), "118 ml");
        mIngredientServing.put(context.getString(R.string.zinfandel), "118 ml");
        mIngredientServing.put(context.getString(R.string.activia), "113 g");
        mIngredientServing.put(context.getString(R.string.activia_lemon), "113 g");
        mIngredientServing.put(context.getString(R.string.activia_strawberry), "113 g");
        mIngredientServing.put(context.getString(R.string.aloe_vera_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.ayran), "200 ml");
        mIngredientServing.put(context.getString(R.string.bircher_muesli_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.blueberry_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.cherry_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.chocolate_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.cream_yogurt), "113 g");
        mIngredientServing.put(context.getString(R.string.creamy_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.diet_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.fruit_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.greek_yogurt), "150 g");
        mIngredientServing.put(context.getString(R.string.low_fat_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.mocca_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.organic_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.peach_yogurt), "113 g");
        mIngredientServing.put(context.getString(R.string.probiotic_yogurt), "113 g");
        mIngredientServing.put(context.getString(R.string.skim_milk_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.stracciatella_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.strawberry_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.vanilla_yogurt), "227 g");
        mIngredientServing.put(context.getString(R.string.yogurt_corner), "135 g");
        mIngredientServing.put(context.getString(R.string.yoplait_boston_cream_pie), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_french_vanilla), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_greek_blueberry), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_greek_coconut), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_greek_strawberry), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_greek_vanilla), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_harvest_peach), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_key_lime_pie), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_mango), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_mixed_berry), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_pina_colada), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_strawberry), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_strawberry_banana), "170 g");
        mIngredientServing.put(context.getString(R.string.yoplait_strawberry_cheesecake), "170 g");

        // The map is created inside this call and handed over as is, so a caller that adds or
        // removes entries changes only its own copy.
        return mIngredientServing;
    }
}
