package com.pellato.weeklymealplanner.detailactivity;

import android.content.Context;
import android.os.Build;

import com.pellato.weeklymealplanner.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * Static lookup helpers for the detail screen. The class holds no state, so each call depends only
 * on the Context passed in.
 */
public class IngredientsLoader {

    /**
     * Builds a fresh map on every call, with about nine hundred getString lookups, so a caller
     * that needs it more than once should keep the result rather than call again. The caller owns
     * the returned map, and changing it does not affect later calls. Keys are resolved through the
     * given Context, so they follow that Context's current language. A lookup only matches when
     * the name was produced in that same language; an English name will not be found in a map
     * built under another locale. Values are kept as String, not int, because several entries are
     * ranges such as "56-111" or bounds such as "<50", so callers cannot assume Integer.parseInt
     * succeeds. Passing null to get() on the result throws NullPointerException, because
     * String.CASE_INSENSITIVE_ORDER does not accept null.
     */
    public static Map<String, String> loadGlycemicMap(Context context) {
        // Case-insensitive map from food names to glycemic index values
        Map<String, String> glycemicMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        // Baking
        glycemicMap.put(context.getString(R.string.almonds), "24");
        // Keys are compared ignoring case, so a name that differs from an earlier one only by
        // letter case replaces it rather than adding a second entry. Where two resource ids
        // resolve to the same text in some language, the put that runs later decides the stored
        // value. The order of these calls therefore matters whenever names can coincide.
        glycemicMap.put(context.getString(R.string.apple_pie_filling), "39");
        glycemicMap.put(context.getString(R.string.butterscotch_chips), "70");
        glycemicMap.put(context.getString(R.string.candied_orange_peel), "42");
        glycemicMap.put(context.getString(R.string.chocolate_chips), "58");
        glycemicMap.put(context.getString(R.string.chocolate_sprinkles), "58");
        glycemicMap.put(context.getString(R.string.cocoa_powder), "43");
        glycemicMap.put(context.getString(R.string.coconut_milk), "70");
        glycemicMap.put(context.getString(R.string.corn_flour), "58");
        glycemicMap.put(context.getString(R.string.corn_syrup), "90");
        glycemicMap.put(context.getString(R.string.cornmeal), "68");
        glycemicMap.put(context.getString(R.string.cornstarch), "58");
        glycemicMap.put(context.getString(R.string.cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.custard_powder), "38");
        glycemicMap.put(context.getString(R.string.dried_apricots), "57");
        glycemicMap.put(context.getString(R.string.dried_cranberries), "70");
        glycemicMap.put(context.getString(R.string.dried_figs), "61");
        glycemicMap.put(context.getString(R.string.dried_prunes), "29");
        glycemicMap.put(context.getString(R.string.egg), "42");
        // A "low-high" range string. "34-45" spans 11 points, and code that wants a single number
        // has to split on the hyphen and choose an end or a midpoint.
        glycemicMap.put(context.getString(R.string.evaporated_milk), "34-45");
        glycemicMap.put(context.getString(R.string.flour), "70");
        glycemicMap.put(context.getString(R.string.fructose), "19");
        glycemicMap.put(context.getString(R.string.glucose), "96");
        glycemicMap.put(context.getString(R.string.glucose_syrup), "96");
        glycemicMap.put(context.getString(R.string.hazelnuts), "24");
        glycemicMap.put(context.getString(R.string.jaggery), "68");
        // 105 shows that values above 100 occur in this table. Code that validates or scales these
        // numbers must not cap them at 100.
        glycemicMap.put(context.getString(R.string.maltose), "105");
        glycemicMap.put(context.getString(R.string.raisins), "64");
        // Wide range. "42-75" has a spread of 33, so an average of 58.5 hides a large difference
        // between the ends.
        glycemicMap.put(context.getString(R.string.rolled_oats), "42-75");
        glycemicMap.put(context.getString(R.string.sesame_seeds), "70");
        glycemicMap.put(context.getString(R.string.soy_milk), "43");
        glycemicMap.put(context.getString(R.string.starch), "63");
        glycemicMap.put(context.getString(R.string.sugar), "68");
        glycemicMap.put(context.getString(R.string.sunflower_seeds), "70");
        glycemicMap.put(context.getString(R.string.unsalted_butter), "70");
        glycemicMap.put(context.getString(R.string.walnuts), "24");
        glycemicMap.put(context.getString(R.string.whole_milk), "34");
        // Range value. A midpoint of 52 and 87 would be 69.5, which is not a whole number, so
        // rounding rules matter if callers collapse ranges.
        glycemicMap.put(context.getString(R.string.whole_wheat_flour), "52-87");

        // Canned fruits
        glycemicMap.put(context.getString(R.string.applesauce), "40");
        glycemicMap.put(context.getString(R.string.canned_apricots), "57");
        glycemicMap.put(context.getString(R.string.canned_cherries), "63");
        glycemicMap.put(context.getString(R.string.canned_cranberries), "70");
        glycemicMap.put(context.getString(R.string.canned_crushed_pineapple), "51");
        glycemicMap.put(context.getString(R.string.canned_figs), "61");
        glycemicMap.put(context.getString(R.string.canned_fruit_cocktail), "55");
        glycemicMap.put(context.getString(R.string.canned_grapefruit), "25");
        glycemicMap.put(context.getString(R.string.canned_grapes), "43");
        glycemicMap.put(context.getString(R.string.canned_mandarin_oranges), "42");
        glycemicMap.put(context.getString(R.string.canned_mango), "56");
        glycemicMap.put(context.getString(R.string.canned_mangosteen), "56");
        glycemicMap.put(context.getString(R.string.canned_morello_cherries), "63");
        glycemicMap.put(context.getString(R.string.canned_oranges), "42");
        glycemicMap.put(context.getString(R.string.canned_peaches), "35-42");
        glycemicMap.put(context.getString(R.string.canned_pears), "36");
        glycemicMap.put(context.getString(R.string.canned_pineapple), "51");
        glycemicMap.put(context.getString(R.string.canned_plums), "29-53");
        glycemicMap.put(context.getString(R.string.canned_sliced_pineapple), "51");
        glycemicMap.put(context.getString(R.string.canned_sour_cherries), "63");
        glycemicMap.put(context.getString(R.string.canned_strawberries), "40");
        glycemicMap.put(context.getString(R.string.canned_tangerines), "42");
        glycemicMap.put(context.getString(R.string.dried_fruit), "46");

        // Fresh fruits
        glycemicMap.put(context.getString(R.string.apple), "39");
        glycemicMap.put(context.getString(R.string.apricot), "57");
        glycemicMap.put(context.getString(R.string.avocado), "45");
        glycemicMap.put(context.getString(R.string.banana), "52");
        glycemicMap.put(context.getString(R.string.blackberries), "40");
        glycemicMap.put(context.getString(R.string.cantaloupe), "65");
        glycemicMap.put(context.getString(R.string.cherries), "63");
        glycemicMap.put(context.getString(R.string.clementine), "42");
        glycemicMap.put(context.getString(R.string.cranberries), "70");
        glycemicMap.put(context.getString(R.string.currants), "64");
        glycemicMap.put(context.getString(R.string.custard_apple), "39");
        glycemicMap.put(context.getString(R.string.dates), "62");
        glycemicMap.put(context.getString(R.string.figs), "61");
        glycemicMap.put(context.getString(R.string.fruit_salad), "55");
        glycemicMap.put(context.getString(R.string.grapes), "43");
        glycemicMap.put(context.getString(R.string.greengage), "70");
        glycemicMap.put(context.getString(R.string.guava), "45");
        glycemicMap.put(context.getString(R.string.jackfruit), "70");
        glycemicMap.put(context.getString(R.string.kiwi), "52");
        glycemicMap.put(context.getString(R.string.lemon), "70");
        glycemicMap.put(context.getString(R.string.lychees), "79");
        glycemicMap.put(context.getString(R.string.mandarin_oranges), "42");
        glycemicMap.put(context.getString(R.string.mango), "56");
        glycemicMap.put(context.getString(R.string.nectarine), "42");
        glycemicMap.put(context.getString(R.string.olives), "70");
        glycemicMap.put(context.getString(R.string.orange), "42");
        glycemicMap.put(context.getString(R.string.papaya), "58");
        glycemicMap.put(context.getString(R.string.passion_fruit), "45");
        glycemicMap.put(context.getString(R.string.peach), "35");
        glycemicMap.put(context.getString(R.string.pear), "35");
        glycemicMap.put(context.getString(R.string.pineapple), "51");
        glycemicMap.put(context.getString(R.string.plum), "29");
        glycemicMap.put(context.getString(R.string.pomegranate), "63");
        glycemicMap.put(context.getString(R.string.quince), "70");
        glycemicMap.put(context.getString(R.string.raspberries), "45");
        glycemicMap.put(context.getString(R.string.rhubarb), "45");
        glycemicMap.put(context.getString(R.string.strawberries), "40");
        glycemicMap.put(context.getString(R.string.tamarind), "70");
        glycemicMap.put(context.getString(R.string.tangerine), "42");
        glycemicMap.put(context.getString(R.string.watermelon), "80");

        // This block has no heading but sits with the fresh fruit group. Grouping in source has no
        // effect on the map, because TreeMap orders its keys alphabetically, ignoring case,
        // whatever the insertion order.
        glycemicMap.put(context.getString(R.string.asian_pear), "35");
        // Separate resource id from cantaloupe, which was stored with 65. If both ids resolve to
        // the same text, ignoring case, in some language, this later 70 replaces the 65.
        glycemicMap.put(context.getString(R.string.cantaloupe_melon), "70");
        glycemicMap.put(context.getString(R.string.casaba_melon), "72");
        glycemicMap.put(context.getString(R.string.galia_melon), "72");
        glycemicMap.put(context.getString(R.string.grapefruit), "25");
        glycemicMap.put(context.getString(R.string.honeydew), "72");
        glycemicMap.put(context.getString(R.string.kumquat), "63");
        // Singular of lychees. Both are stored with 79, so if the two names ever coincide in a
        // language, the surviving value is the same either way.
        glycemicMap.put(context.getString(R.string.lychee), "79");
        glycemicMap.put(context.getString(R.string.mangosteen), "56");
        glycemicMap.put(context.getString(R.string.maraschino_cherries), "63");
        glycemicMap.put(context.getString(R.string.muskmelon), "72");
        glycemicMap.put(context.getString(R.string.pink_grapefruit), "25");
        glycemicMap.put(context.getString(R.string.plantain), "40");
        glycemicMap.put(context.getString(R.string.pomelo), "45");
        glycemicMap.put(context.getString(R.string.prickly_pear), "35");

        // Potatoes
        glycemicMap.put(context.getString(R.string.all_blue_potatoes), "56-111");
        // Most potato entries share the "56-111" range. Its upper end exceeds 100, so the same
        // caution about capping applies here.
        glycemicMap.put(context.getString(R.string.baked_potato), "56-111");
        glycemicMap.put(context.getString(R.string.boiled_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.cassava), "46");
        glycemicMap.put(context.getString(R.string.croquettes), "85");
        glycemicMap.put(context.getString(R.string.dumplings), "63");
        glycemicMap.put(context.getString(R.string.french_fingerling_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.french_fries), "75");
        glycemicMap.put(context.getString(R.string.fried_potatoes), "56\u2013111");
        glycemicMap.put(context.getString(R.string.gnocchi), "68");
        glycemicMap.put(context.getString(R.string.japanese_sweet_potatoes), "54");
        glycemicMap.put(context.getString(R.string.marrow_dumplings), "63");
        glycemicMap.put(context.getString(R.string.mashed_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.norland_red_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.omelette), "70");
        glycemicMap.put(context.getString(R.string.potato), "56-111");
        glycemicMap.put(context.getString(R.string.potato_fritter), "56-111");
        glycemicMap.put(context.getString(R.string.potato_gratin), "56-111");
        glycemicMap.put(context.getString(R.string.potato_sticks), "56-111");
        glycemicMap.put(context.getString(R.string.potato_wedges), "56-111");
        glycemicMap.put(context.getString(R.string.potatoes_au_gratin), "56-111");
        glycemicMap.put(context.getString(R.string.purple_majesty_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.red_gold_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.red_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.roast_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.rosemary_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.russet_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.russian_banana_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.sweet_potato), "54");
        glycemicMap.put(context.getString(R.string.white_potatoes), "56-111");
        glycemicMap.put(context.getString(R.string.yams), "51");
        glycemicMap.put(context.getString(R.string.yukon_gold_potatoes), "56-111");

        // Vegetables
        glycemicMap.put(context.getString(R.string.artichoke), "45");
        glycemicMap.put(context.getString(R.string.asparagus), "45");
        glycemicMap.put(context.getString(R.string.aubergine), "45");
        glycemicMap.put(context.getString(R.string.beetroot), "64");
        glycemicMap.put(context.getString(R.string.broccoli), "45");
        glycemicMap.put(context.getString(R.string.brussels_sprouts), "45");
        glycemicMap.put(context.getString(R.string.cabbage), "45");
        glycemicMap.put(context.getString(R.string.capsicum), "45");
        glycemicMap.put(context.getString(R.string.carrot), "45");
        // Upper-bound form. A value starting with '<' gives only a ceiling, and parsing must strip
        // or handle the leading '<' before any numeric conversion.
        glycemicMap.put(context.getString(R.string.cauliflower), "<50");
        glycemicMap.put(context.getString(R.string.celery), "45");
        glycemicMap.put(context.getString(R.string.chard), "45");
        glycemicMap.put(context.getString(R.string.cherry_tomato), "38");
        glycemicMap.put(context.getString(R.string.chicory), "45");
        glycemicMap.put(context.getString(R.string.chives), "45");
        glycemicMap.put(context.getString(R.string.corn), "58");
        glycemicMap.put(context.getString(R.string.courgette), "45");
        glycemicMap.put(context.getString(R.string.creamed_spinach), "45");
        glycemicMap.put(context.getString(R.string.cucumber), "45");
        glycemicMap.put(context.getString(R.string.eggplant), "<50");
        glycemicMap.put(context.getString(R.string.endive), "45");
        glycemicMap.put(context.getString(R.string.fennel), "45");
        glycemicMap.put(context.getString(R.string.garlic), "45");
        glycemicMap.put(context.getString(R.string.gherkin), "45");
        glycemicMap.put(context.getString(R.string.green_beans), "45");
        glycemicMap.put(context.getString(R.string.horseradish), "70");
        glycemicMap.put(context.getString(R.string.kale), "45");
        glycemicMap.put(context.getString(R.string.leek), "45");
        glycemicMap.put(context.getString(R.string.lettuce), "45");
        glycemicMap.put(context.getString(R.string.mushrooms), "45");
        glycemicMap.put(context.getString(R.string.okra), "45");
        glycemicMap.put(context.getString(R.string.onion), "45");
        glycemicMap.put(context.getString(R.string.parsnips), "97");
        glycemicMap.put(context.getString(R.string.peas), "48");
        glycemicMap.put(context.getString(R.string.pepper), "45");
        glycemicMap.put(context.getString(R.string.pumpkin), "66");
        // Another "<50" bound. These entries have no exact figure, so sorting or comparing them
        // numerically needs a chosen rule.
        glycemicMap.put(context.getString(R.string.radishes), "<50");
        glycemicMap.put(context.getString(R.string.rutabaga), "72");
        glycemicMap.put(context.getString(R.string.shallots), "45");
        glycemicMap.put(context.getString(R.string.spinach), "45");
        glycemicMap.put(context.getString(R.string.squash), "45");
        glycemicMap.put(context.getString(R.string.tomato), "38");

        // Meat Snacks
        glycemicMap.put(context.getString(R.string.bratwurst), "70");
        glycemicMap.put(context.getString(R.string.burger_king_double_whopper_with_cheese), "80");
        glycemicMap.put(context.getString(R.string.burger_king_whopper_with_cheese), "80");
        glycemicMap.put(context.getString(R.string.cheeseburger), "72");
        glycemicMap.put(context.getString(R.string.chicken_breast), "46");
        glycemicMap.put(context.getString(R.string.chicken_nuggets), "46");
        glycemicMap.put(context.getString(R.string.chicken_wings), "45");
        glycemicMap.put(context.getString(R.string.double_cheeseburger), "80");
        glycemicMap.put(context.getString(R.string.ham_sandwich), "70");
        glycemicMap.put(context.getString(R.string.hamburger), "72");
        // Stored with the same value as lasagne under Prepared. If the two names coincide after
        // translation, the result does not change.
        glycemicMap.put(context.getString(R.string.lasagna), "35");
        glycemicMap.put(context.getString(R.string.mcdonalds_big_mac), "72");
        glycemicMap.put(context.getString(R.string.mcdonalds_cheeseburger), "80");
        glycemicMap.put(context.getString(R.string.mcdonalds_chicken_nuggets), "46");
        glycemicMap.put(context.getString(R.string.mcdonalds_double_cheeseburger), "80");
        glycemicMap.put(context.getString(R.string.nachos_with_cheese), "80");
        glycemicMap.put(context.getString(R.string.tortilla_wrap), "30");
        glycemicMap.put(context.getString(R.string.tuna), "70");
        glycemicMap.put(context.getString(R.string.turkey), "70");
        glycemicMap.put(context.getString(R.string.wendys_jr__bacon_cheeseburger), "80");
        glycemicMap.put(context.getString(R.string.wendys_jr__cheeseburger), "80");
        glycemicMap.put(context.getString(R.string.whopper), "72");

        // Pizza
        glycemicMap.put(context.getString(R.string.bbq_chicken_pizza), "51");
        glycemicMap.put(context.getString(R.string.bbq_pizza), "51");
        glycemicMap.put(context.getString(R.string.beef_pizza), "51");
        glycemicMap.put(context.getString(R.string.bianca_pizza), "51");
        glycemicMap.put(context.getString(R.string.buffalo_chicken_pizza), "51");
        glycemicMap.put(context.getString(R.string.calabrese_pizza), "51");
        glycemicMap.put(context.getString(R.string.capricciosa_pizza), "51");
        // Unlike most pizzas, which store a plain "51", the cheese-based ones store the range
        // "51-80". Code reading pizza values must expect both forms.
        glycemicMap.put(context.getString(R.string.cheese_pizza), "51-80");
        glycemicMap.put(context.getString(R.string.chicken_pizza), "51");
        glycemicMap.put(context.getString(R.string.deep_dish_pizza), "51");
        glycemicMap.put(context.getString(R.string.dominos_philly_cheese_steak_pizza), "51-80");
        glycemicMap.put(context.getString(R.string.four_cheese_pizza), "51-80");
        glycemicMap.put(context.getString(R.string.goat_cheese_pizza), "51-80");
        glycemicMap.put(context.getString(R.string.grilled_pizza), "51");
        glycemicMap.put(context.getString(R.string.hawaiian_pizza), "51");
        glycemicMap.put(context.getString(R.string.margherita_pizza), "51");
        glycemicMap.put(context.getString(R.string.mozzarella_pizza), "51");
        glycemicMap.put(context.getString(R.string.mushroom_pizza), "51");
        glycemicMap.put(context.getString(R.string.napoli_pizza), "51");
        glycemicMap.put(context.getString(R.string.new_york_style_pizza), "51");
        glycemicMap.put(context.getString(R.string.pepperoni_pizza), "51");
        glycemicMap.put(context.getString(R.string.pizza_dough), "51");
        glycemicMap.put(context.getString(R.string.pizza_hut_stuffed_crust_pizza), "51");
        glycemicMap.put(context.getString(R.string.pizza_hut_supreme_pizza), "51");
        glycemicMap.put(context.getString(R.string.pizza_rolls), "51");
        glycemicMap.put(context.getString(R.string.quattro_formaggi_pizza), "51");
        glycemicMap.put(context.getString(R.string.red_pepper_pizza), "51");
        glycemicMap.put(context.getString(R.string.salami_pizza), "51");
        glycemicMap.put(context.getString(R.string.sausage_pizza), "51");
        glycemicMap.put(context.getString(R.string.seafood_pizza), "51");
        glycemicMap.put(context.getString(R.string.shrimp_pizza), "51");
        glycemicMap.put(context.getString(R.string.sicilian_pizza), "51");
        glycemicMap.put(context.getString(R.string.spinach_feta_pizza), "51");
        glycemicMap.put(context.getString(R.string.spinach_pizza), "51");
        glycemicMap.put(context.getString(R.string.stuffed_crust_pizza), "51");
        glycemicMap.put(context.getString(R.string.thin_crust_pizza), "51");
        glycemicMap.put(context.getString(R.string.tuna_pizza), "51");
        glycemicMap.put(context.getString(R.string.vegetable_pizza), "51");
        glycemicMap.put(context.getString(R.string.vegetarian_pizza), "51");
        glycemicMap.put(context.getString(R.string.veggie_pizza), "51");
        glycemicMap.put(context.getString(R.string.white_pizza), "51");

        // Cheese
        glycemicMap.put(context.getString(R.string.american_cheese), "80");
        glycemicMap.put(context.getString(R.string.applewood), "39");
        glycemicMap.put(context.getString(R.string.asiago_cheese), "80");
        glycemicMap.put(context.getString(R.string.blue_cheese), "80");
        glycemicMap.put(context.getString(R.string.cheddar), "72");
        glycemicMap.put(context.getString(R.string.cheese_fondue), "80");
        glycemicMap.put(context.getString(R.string.cheese_spread), "34");
        glycemicMap.put(context.getString(R.string.cheese_whiz), "80");
        glycemicMap.put(context.getString(R.string.colby_cheese), "80");
        glycemicMap.put(context.getString(R.string.colby_jack_cheese), "80");
        glycemicMap.put(context.getString(R.string.cottage_cheese), "34");
        glycemicMap.put(context.getString(R.string.dutch_cheese), "80");
        glycemicMap.put(context.getString(R.string.edam_cheese), "80");
        glycemicMap.put(context.getString(R.string.feta), "34");
        glycemicMap.put(context.getString(R.string.goat_cheese), "80");
        glycemicMap.put(context.getString(R.string.grilled_cheese), "80");
        glycemicMap.put(context.getString(R.string.italian_cheese), "80");
        glycemicMap.put(context.getString(R.string.maasdam_cheese), "80");
        glycemicMap.put(context.getString(R.string.manchego_cheese), "80");
        glycemicMap.put(context.getString(R.string.monterey_jack_cheese), "80");
        glycemicMap.put(context.getString(R.string.muenster_cheese), "80");
        glycemicMap.put(context.getString(R.string.parmesan), "34");
        glycemicMap.put(context.getString(R.string.raclette_cheese), "80");
        glycemicMap.put(context.getString(R.string.sheep_cheese), "80");
        glycemicMap.put(context.getString(R.string.soft_cheese), "80");
        glycemicMap.put(context.getString(R.string.stilton_cheese), "80");
        glycemicMap.put(context.getString(R.string.string_cheese), "80");
        glycemicMap.put(context.getString(R.string.swiss_cheese), "80");
        glycemicMap.put(context.getString(R.string.wisconsin_cheese), "80");

        // Cream cheese
        glycemicMap.put(context.getString(R.string.chive_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.cream_cheese_with_herbs), "80");
        glycemicMap.put(context.getString(R.string.feta_cream_cheese), "34");
        glycemicMap.put(context.getString(R.string.garlic_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.olive_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.pesto_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.philadelphia_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.pineapple_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.salmon_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.vegetable_cream_cheese), "80");
        glycemicMap.put(context.getString(R.string.walnut_cream_cheese), "80");

        // Dairy
        glycemicMap.put(context.getString(R.string.chocolate_mousse), "45");
        glycemicMap.put(context.getString(R.string.cream), "34");
        glycemicMap.put(context.getString(R.string.creme_fraiche), "34");
        glycemicMap.put(context.getString(R.string.curd), "51");
        glycemicMap.put(context.getString(R.string.custard), "43");
        glycemicMap.put(context.getString(R.string.hot_chocolate), "58");
        glycemicMap.put(context.getString(R.string.lactose_free_milk), "46");
        glycemicMap.put(context.getString(R.string.lassi), "45");
        // Plain milk is 27, while whole_milk and semi_skimmed_milk are 34 and skim_milk is 32.
        // These are separate keys, so no value is derived from another.
        glycemicMap.put(context.getString(R.string.milk), "27");
        glycemicMap.put(context.getString(R.string.quark), "34");
        glycemicMap.put(context.getString(R.string.rice_pudding), "59");
        glycemicMap.put(context.getString(R.string.semi_skimmed_milk), "34");
        glycemicMap.put(context.getString(R.string.skim_milk), "32");
        glycemicMap.put(context.getString(R.string.tzatziki), "35");
        glycemicMap.put(context.getString(R.string.yogurt), "34");

        // Heading-less cheese block placed after dairy. As elsewhere, its position only affects
        // which value wins when names collide.
        glycemicMap.put(context.getString(R.string.butter_cheese), "80");
        glycemicMap.put(context.getString(R.string.cheese_platter), "80");
        glycemicMap.put(context.getString(R.string.cheese_slices), "80");
        glycemicMap.put(context.getString(R.string.cold_pack_cheese), "80");
        glycemicMap.put(context.getString(R.string.esrom__cheese_), "80");
        glycemicMap.put(context.getString(R.string.gouda_cheese), "80");
        glycemicMap.put(context.getString(R.string.lacy_swiss_cheese), "80");
        glycemicMap.put(context.getString(R.string.leerdammer_cheese), "80");
        glycemicMap.put(context.getString(R.string.pepper_cheese), "80");
        glycemicMap.put(context.getString(R.string.sandwich_cheese), "80");
        glycemicMap.put(context.getString(R.string.smoked_cheese), "80");

        // Yogurt
        glycemicMap.put(context.getString(R.string.bircher_muesli_yogurt), "86");
        glycemicMap.put(context.getString(R.string.chocolate_yogurt), "58");
        glycemicMap.put(context.getString(R.string.greek_yogurt), "34");
        glycemicMap.put(context.getString(R.string.peach_yogurt), "35");
        glycemicMap.put(context.getString(R.string.skim_milk_yogurt), "32");
        glycemicMap.put(context.getString(R.string.yogurt_corner), "58");
        glycemicMap.put(context.getString(R.string.yoplait_harvest_peach), "35");
        glycemicMap.put(context.getString(R.string.yoplait_mango), "56");
        glycemicMap.put(context.getString(R.string.yoplait_pina_colada), "58");
        glycemicMap.put(context.getString(R.string.yoplait_strawberry_banana), "52");
        glycemicMap.put(context.getString(R.string.yoplait_strawberry_cheesecake), "63");

        // Meat
        glycemicMap.put(context.getString(R.string.beef), "53");
        glycemicMap.put(context.getString(R.string.beef_goulash), "53");
        glycemicMap.put(context.getString(R.string.porterhouse_steak), "70");
        glycemicMap.put(context.getString(R.string.baked_ham), "70");
        glycemicMap.put(context.getString(R.string.beef_salami), "70");
        glycemicMap.put(context.getString(R.string.boiled_ham), "70");
        glycemicMap.put(context.getString(R.string.capicola), "58");
        glycemicMap.put(context.getString(R.string.chopped_ham), "70");
        glycemicMap.put(context.getString(R.string.chorizo), "70");
        glycemicMap.put(context.getString(R.string.corned_beef), "70");
        glycemicMap.put(context.getString(R.string.ham), "70");
        glycemicMap.put(context.getString(R.string.ham_sausage), "70");
        glycemicMap.put(context.getString(R.string.head_cheese), "80");
        glycemicMap.put(context.getString(R.string.hickory_ham), "70");
        glycemicMap.put(context.getString(R.string.honey_ham), "70");
        glycemicMap.put(context.getString(R.string.parma_ham), "70");
        glycemicMap.put(context.getString(R.string.pastrami), "70");
        glycemicMap.put(context.getString(R.string.salami), "70");
        glycemicMap.put(context.getString(R.string.serrano_ham), "70");
        glycemicMap.put(context.getString(R.string.smoked_ham), "70");
        glycemicMap.put(context.getString(R.string.turkey_ham), "70");
        glycemicMap.put(context.getString(R.string.turkey_salami), "70");

        glycemicMap.put(context.getString(R.string.chicken), "70");
        // Singular of chicken_wings, which is also 45. A collision between the two names would not
        // change the stored value.
        glycemicMap.put(context.getString(R.string.chicken_wing), "45");
        glycemicMap.put(context.getString(R.string.duck), "70");
        glycemicMap.put(context.getString(R.string.pork), "70");
        // pork_chop, stored later under Pork, carries the same 70, so a shared translation for
        // both ids leaves 70 in place.
        glycemicMap.put(context.getString(R.string.pork_chops), "70");
        glycemicMap.put(context.getString(R.string.schnitzel), "46");
        glycemicMap.put(context.getString(R.string.turkey_steak), "70");

        // Pork
        glycemicMap.put(context.getString(R.string.bacon), "72");
        glycemicMap.put(context.getString(R.string.pork_chop), "70");
        glycemicMap.put(context.getString(R.string.pork_sausage), "70");
        glycemicMap.put(context.getString(R.string.pork_shoulder), "70");

        // Game meats
        glycemicMap.put(context.getString(R.string.cornish_hens), "58");
        glycemicMap.put(context.getString(R.string.goose), "70");
        glycemicMap.put(context.getString(R.string.pigeon), "45");
        glycemicMap.put(context.getString(R.string.rhea), "45");

        // Meat Products
        glycemicMap.put(context.getString(R.string.black_pudding), "70");
        glycemicMap.put(context.getString(R.string.cheese_pastry), "67");
        glycemicMap.put(context.getString(R.string.chicken_salad), "72");
        glycemicMap.put(context.getString(R.string.cooked_ham), "70");
        glycemicMap.put(context.getString(R.string.frankfurters), "70");
        glycemicMap.put(context.getString(R.string.garlic_sausage), "70");
        glycemicMap.put(context.getString(R.string.luncheon_meat), "70");
        glycemicMap.put(context.getString(R.string.mortadella), "70");
        glycemicMap.put(context.getString(R.string.sausage), "70");
        glycemicMap.put(context.getString(R.string.lamb), "53");

        // Bakery and Desserts
        glycemicMap.put(context.getString(R.string.apple_cake), "39");
        glycemicMap.put(context.getString(R.string.apple_cobbler), "39");
        glycemicMap.put(context.getString(R.string.apple_crisp), "39");
        glycemicMap.put(context.getString(R.string.apple_crumble), "39");
        glycemicMap.put(context.getString(R.string.apple_pie), "63");
        glycemicMap.put(context.getString(R.string.apple_strudel), "39");
        glycemicMap.put(context.getString(R.string.apple_turnover), "39");
        glycemicMap.put(context.getString(R.string.bakewell_tart), "63");
        glycemicMap.put(context.getString(R.string.banoffee_pie), "70");
        glycemicMap.put(context.getString(R.string.blueberry_muffin), "59");
        glycemicMap.put(context.getString(R.string.buttermilk_pie), "70");
        glycemicMap.put(context.getString(R.string.carrot_cake), "63");
        glycemicMap.put(context.getString(R.string.cheesecake), "63");
        glycemicMap.put(context.getString(R.string.cherry_pie), "51");
        glycemicMap.put(context.getString(R.string.chocolate_cake), "38");
        glycemicMap.put(context.getString(R.string.chocolate_cream_pie), "58");
        glycemicMap.put(context.getString(R.string.chocolate_mousse_cake), "45");
        glycemicMap.put(context.getString(R.string.chocolate_mousse_pie), "45");
        glycemicMap.put(context.getString(R.string.chocolate_muffin), "58");
        glycemicMap.put(context.getString(R.string.coconut_cake), "63");
        glycemicMap.put(context.getString(R.string.danish_pastry), "59");
        glycemicMap.put(context.getString(R.string.doughnut), "76");
        glycemicMap.put(context.getString(R.string.flourless_chocolate_cake), "38");
        glycemicMap.put(context.getString(R.string.fruit_cake), "63");
        glycemicMap.put(context.getString(R.string.german_chocolate_cake), "Chocolate cake");
        glycemicMap.put(context.getString(R.string.gingerbread), "70");
        // Shares the ice cream range "37-80" rather than a cake value, so it reads the same as the
        // ice cream entries below.
        glycemicMap.put(context.getString(R.string.ice_cream_cake), "37-80");
        glycemicMap.put(context.getString(R.string.lemon_meringue_pie), "63");
        glycemicMap.put(context.getString(R.string.madeira_cake), "63");
        glycemicMap.put(context.getString(R.string.meringue), "68");
        glycemicMap.put(context.getString(R.string.pancake), "67");
        glycemicMap.put(context.getString(R.string.pavlova), "63");
        glycemicMap.put(context.getString(R.string.peach_cobbler), "35");
        glycemicMap.put(context.getString(R.string.peach_pie), "35");
        glycemicMap.put(context.getString(R.string.plum_cake), "29");
        glycemicMap.put(context.getString(R.string.profiterole), "63");
        glycemicMap.put(context.getString(R.string.puff_pastry), "63");
        glycemicMap.put(context.getString(R.string.pumpkin_bread), "66");
        glycemicMap.put(context.getString(R.string.pumpkin_cheesecake), "63");
        glycemicMap.put(context.getString(R.string.pumpkin_pie), "66");
        glycemicMap.put(context.getString(R.string.sponge_cake), "42");
        glycemicMap.put(context.getString(R.string.strawberry_cheesecake), "63");
        glycemicMap.put(context.getString(R.string.swiss_roll), "38");
        glycemicMap.put(context.getString(R.string.tiramisu), "45");
        glycemicMap.put(context.getString(R.string.tiramisu_cake), "45");
        glycemicMap.put(context.getString(R.string.treacle_tart), "63");
        glycemicMap.put(context.getString(R.string.trifle), "45");
        glycemicMap.put(context.getString(R.string.victoria_sponge_cake), "46");
        glycemicMap.put(context.getString(R.string.waffles), "76");

        // Snacks
        glycemicMap.put(context.getString(R.string.after_eight), "45");
        glycemicMap.put(context.getString(R.string.butterfinger), "70");
        glycemicMap.put(context.getString(R.string.candy_apple), "39");
        glycemicMap.put(context.getString(R.string.candy_corn), "58");
        glycemicMap.put(context.getString(R.string.caramel_popcorn), "56");
        glycemicMap.put(context.getString(R.string.chocolate), "53");
        glycemicMap.put(context.getString(R.string.chocolate_bar), "53");
        glycemicMap.put(context.getString(R.string.cookies), "64");
        // "35-85" is the widest range outside the potato group, with a spread of 50 points.
        // cupcakes under Bread carries the same range.
        glycemicMap.put(context.getString(R.string.fairy_cakes), "35-85");
        glycemicMap.put(context.getString(R.string.flapjack), "63");
        glycemicMap.put(context.getString(R.string.jelly_beans), "80");
        glycemicMap.put(context.getString(R.string.jordan_almonds), "24");
        glycemicMap.put(context.getString(R.string.kit_kat), "63");
        glycemicMap.put(context.getString(R.string.lifesavers), "66");
        glycemicMap.put(context.getString(R.string.lindt_chocolate), "58");
        glycemicMap.put(context.getString(R.string.liquorice), "70");
        glycemicMap.put(context.getString(R.string.maltesers), "63");
        // Narrow range. "62-68" has a midpoint of 65, close to either end.
        glycemicMap.put(context.getString(R.string.mars_bar), "62-68");
        glycemicMap.put(context.getString(R.string.marshmallows), "70");
        glycemicMap.put(context.getString(R.string.marzipan), "63");
        glycemicMap.put(context.getString(R.string.milky_way), "45");
        glycemicMap.put(context.getString(R.string.peanut_butter_bars), "70");
        glycemicMap.put(context.getString(R.string.peanut_butter_cookies), "70");
        glycemicMap.put(context.getString(R.string.popcorn), "56");
        glycemicMap.put(context.getString(R.string.pumpkin_seeds), "70");
        glycemicMap.put(context.getString(R.string.reeses_peanut_butter_cups), "70");
        glycemicMap.put(context.getString(R.string.roasted_almonds), "24");
        glycemicMap.put(context.getString(R.string.rolo), "63");
        glycemicMap.put(context.getString(R.string.semolina), "55");
        glycemicMap.put(context.getString(R.string.skittles), "78");
        glycemicMap.put(context.getString(R.string.snickers), "43");
        glycemicMap.put(context.getString(R.string.twix), "44");

        // Ice Cream
        glycemicMap.put(context.getString(R.string.butter_pecan_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.chocolate_chip_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.chocolate_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.coffee_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.cookie_dough_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.french_vanilla_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.hot_fudge_sundae), "70");
        glycemicMap.put(context.getString(R.string.ice_cream_sandwich), "37-80");
        glycemicMap.put(context.getString(R.string.ice_cream_sundae), "37-80");
        glycemicMap.put(context.getString(R.string.magnum_double_chocolate), "58");
        glycemicMap.put(context.getString(R.string.mint_chocolate_chip_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.rocky_road_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.snickers_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.strawberry_ice_cream), "37-80");
        glycemicMap.put(context.getString(R.string.sundae), "45");
        glycemicMap.put(context.getString(R.string.vanilla_ice_cream), "37-80");

        // Beverages
        glycemicMap.put(context.getString(R.string.apple_juice), "41");
        glycemicMap.put(context.getString(R.string.banana_juice), "52");
        glycemicMap.put(context.getString(R.string.carrot_juice), "43");
        glycemicMap.put(context.getString(R.string.chamomile_tea), "70");
        glycemicMap.put(context.getString(R.string.cranberry_apple_juice), "41");
        glycemicMap.put(context.getString(R.string.cranberry_juice), "59");
        glycemicMap.put(context.getString(R.string.currant_juice), "66");
        glycemicMap.put(context.getString(R.string.grape_juice), "48");
        glycemicMap.put(context.getString(R.string.grapefruit_juice), "49");
        glycemicMap.put(context.getString(R.string.lemon_juice), "50");
        glycemicMap.put(context.getString(R.string.lemonade), "63");
        glycemicMap.put(context.getString(R.string.lime_juice), "50");
        glycemicMap.put(context.getString(R.string.mango_lassi), "56");
        glycemicMap.put(context.getString(R.string.orange_juice), "51");
        glycemicMap.put(context.getString(R.string.papaya_juice), "58");
        glycemicMap.put(context.getString(R.string.passion_fruit_juice), "45");
        glycemicMap.put(context.getString(R.string.peach_juice), "35");
        glycemicMap.put(context.getString(R.string.peach_nectar), "35");
        glycemicMap.put(context.getString(R.string.pear_juice), "43");
        glycemicMap.put(context.getString(R.string.pear_nectar), "35");
        glycemicMap.put(context.getString(R.string.pineapple_juice), "43");
        glycemicMap.put(context.getString(R.string.pineapple_orange_juice), "51");
        glycemicMap.put(context.getString(R.string.plum_juice), "29");
        glycemicMap.put(context.getString(R.string.pomegranate_juice), "63");
        glycemicMap.put(context.getString(R.string.sauerkraut_juice), "<50");
        glycemicMap.put(context.getString(R.string.tomato_juice), "38");

        // Alcohol
        glycemicMap.put(context.getString(R.string.advocaat), "70");
        glycemicMap.put(context.getString(R.string.applejack), "39");
        glycemicMap.put(context.getString(R.string.beer), "70");
        glycemicMap.put(context.getString(R.string.bourbon), "55");
        glycemicMap.put(context.getString(R.string.brandy), "70");
        glycemicMap.put(context.getString(R.string.chambord), "70");
        glycemicMap.put(context.getString(R.string.champagne), "70");
        glycemicMap.put(context.getString(R.string.cider), "70");
        glycemicMap.put(context.getString(R.string.liqueur), "70");
        glycemicMap.put(context.getString(R.string.liquor), "70");
        glycemicMap.put(context.getString(R.string.red_wine), "70");
        glycemicMap.put(context.getString(R.string.rose_wine), "70");
        glycemicMap.put(context.getString(R.string.sherry), "70");
        glycemicMap.put(context.getString(R.string.vermouth), "70");
        glycemicMap.put(context.getString(R.string.white_wine), "70");
        glycemicMap.put(context.getString(R.string.wine), "70");

        // Beer Brands
        glycemicMap.put(context.getString(R.string.ale), "70");
        glycemicMap.put(context.getString(R.string.corona), "45");
        glycemicMap.put(context.getString(R.string.guinness), "70");
        glycemicMap.put(context.getString(R.string.honey_brown), "55");
        glycemicMap.put(context.getString(R.string.miller_high_life), "66");
        glycemicMap.put(context.getString(R.string.miller_high_life_light), "66");
        glycemicMap.put(context.getString(R.string.pale_ale), "70");
        glycemicMap.put(context.getString(R.string.porter), "70");
        glycemicMap.put(context.getString(R.string.stout), "70");

        // Further Beverages
        glycemicMap.put(context.getString(R.string.apple_spritzer), "39");
        glycemicMap.put(context.getString(R.string.chocolate_milk), "58");
        glycemicMap.put(context.getString(R.string.chocolate_milkshake), "58");
        glycemicMap.put(context.getString(R.string.coca_cola), "63");
        glycemicMap.put(context.getString(R.string.coffee), "70");
        glycemicMap.put(context.getString(R.string.cola), "58");
        glycemicMap.put(context.getString(R.string.gatorade), "78");
        glycemicMap.put(context.getString(R.string.smoothie), "33");
        // A real entry with value "0". It differs from a missing key: get() returns "0" here but
        // null for a name that is not in the map.
        glycemicMap.put(context.getString(R.string.water), "0");

        // Soda Brands
        glycemicMap.put(context.getString(R.string.bitter_lemon), "70");
        glycemicMap.put(context.getString(R.string.fanta), "68");
        glycemicMap.put(context.getString(R.string.ginger_ale), "63");
        glycemicMap.put(context.getString(R.string.jolt_cola), "58");
        glycemicMap.put(context.getString(R.string.orange_soda), "68");
        glycemicMap.put(context.getString(R.string.soda), "68");
        glycemicMap.put(context.getString(R.string.tab), "");
        glycemicMap.put(context.getString(R.string.tonic_water), "70");

        // Wine Brands
        glycemicMap.put(context.getString(R.string.chocolate_wine), "58");
        glycemicMap.put(context.getString(R.string.dry_red_wine), "70");
        glycemicMap.put(context.getString(R.string.mulled_wine), "70");
        glycemicMap.put(context.getString(R.string.plum_wine), "29");
        glycemicMap.put(context.getString(R.string.port_wine), "70");
        glycemicMap.put(context.getString(R.string.red_wines), "70");
        glycemicMap.put(context.getString(R.string.sweet_red_wine), "70");

        // Grains
        glycemicMap.put(context.getString(R.string.barley), "22");
        glycemicMap.put(context.getString(R.string.barley_groats), "22");
        glycemicMap.put(context.getString(R.string.brown_rice), "55");
        // buckwheat_groats on the next line repeats the same range. Both are kept as separate
        // keys.
        glycemicMap.put(context.getString(R.string.buckwheat), "49-63");
        glycemicMap.put(context.getString(R.string.buckwheat_groats), "49-63");
        glycemicMap.put(context.getString(R.string.couscous), "65");
        glycemicMap.put(context.getString(R.string.cracker), "53");
        glycemicMap.put(context.getString(R.string.millet), "71");
        glycemicMap.put(context.getString(R.string.millet_flour), "70");
        glycemicMap.put(context.getString(R.string.millet_gruel), "71");
        glycemicMap.put(context.getString(R.string.oat_bran), "55");
        glycemicMap.put(context.getString(R.string.prawn_crackers), "72");
        glycemicMap.put(context.getString(R.string.quinoa), "53");
        glycemicMap.put(context.getString(R.string.rusk), "73");
        glycemicMap.put(context.getString(R.string.shortbread), "63");
        glycemicMap.put(context.getString(R.string.tortilla), "30");
        glycemicMap.put(context.getString(R.string.tortilla_chips), "54");

        // Cereal
        glycemicMap.put(context.getString(R.string.bran_flakes), "74");
        glycemicMap.put(context.getString(R.string.cheerios), "74");
        glycemicMap.put(context.getString(R.string.chex), "85");
        glycemicMap.put(context.getString(R.string.chocolate_cheerios), "74");
        glycemicMap.put(context.getString(R.string.coco_pops), "77");
        glycemicMap.put(context.getString(R.string.corn_flakes), "79");
        glycemicMap.put(context.getString(R.string.corn_pops), "58");
        glycemicMap.put(context.getString(R.string.cracklin_oat_bran), "55");
        glycemicMap.put(context.getString(R.string.cream_of_wheat), "71");
        glycemicMap.put(context.getString(R.string.crunchy_nut), "72");
        glycemicMap.put(context.getString(R.string.frosted_cheerios), "74");
        glycemicMap.put(context.getString(R.string.frosties), "55");
        glycemicMap.put(context.getString(R.string.golden_grahams), "71");
        glycemicMap.put(context.getString(R.string.honey_nut_cheerios), "74");
        glycemicMap.put(context.getString(R.string.honey_smacks), "70");
        glycemicMap.put(context.getString(R.string.honeycomb), "70");
        glycemicMap.put(context.getString(R.string.just_right), "60");
        glycemicMap.put(context.getString(R.string.kelloggs_corn_flakes), "79");
        glycemicMap.put(context.getString(R.string.life_cereal), "66");
        glycemicMap.put(context.getString(R.string.muesli), "86");
        glycemicMap.put(context.getString(R.string.multigrain_cheerios), "74");
        glycemicMap.put(context.getString(R.string.nutri_grain), "70");
        glycemicMap.put(context.getString(R.string.oatibix), "55");
        glycemicMap.put(context.getString(R.string.oatmeal), "55");
        glycemicMap.put(context.getString(R.string.peanut_butter_toast_crunch), "70");
        glycemicMap.put(context.getString(R.string.post_shredded_wheat), "75");
        glycemicMap.put(context.getString(R.string.puff), "70");
        glycemicMap.put(context.getString(R.string.puffed_rice), "90");
        glycemicMap.put(context.getString(R.string.puffed_wheat), "74");
        glycemicMap.put(context.getString(R.string.quaker_oatmeal), "55");
        glycemicMap.put(context.getString(R.string.quaker_oatmeal_squares), "55");
        glycemicMap.put(context.getString(R.string.raisin_bran), "61");
        glycemicMap.put(context.getString(R.string.ready_brek), "51");
        glycemicMap.put(context.getString(R.string.rice_chex), "89");
        glycemicMap.put(context.getString(R.string.rice_krispies), "82");
        glycemicMap.put(context.getString(R.string.shredded_wheat), "75");
        glycemicMap.put(context.getString(R.string.shreddies), "70");
        glycemicMap.put(context.getString(R.string.smart_start), "60");
        glycemicMap.put(context.getString(R.string.special_k), "69");
        glycemicMap.put(context.getString(R.string.special_k_chocolatey_delight), "69");
        glycemicMap.put(context.getString(R.string.special_k_protein_plus), "69");
        glycemicMap.put(context.getString(R.string.special_k_red_berries), "69");
        glycemicMap.put(context.getString(R.string.sugar_puffs), "70");
        glycemicMap.put(context.getString(R.string.weetabix), "75");
        glycemicMap.put(context.getString(R.string.weetos), "70");

        // Pasta
        glycemicMap.put(context.getString(R.string.cannelloni), "15");
        glycemicMap.put(context.getString(R.string.cheese_tortellini), "80");
        glycemicMap.put(context.getString(R.string.lasagne_sheets), "35");
        glycemicMap.put(context.getString(R.string.linguine), "61");
        glycemicMap.put(context.getString(R.string.macaroni), "47");
        glycemicMap.put(context.getString(R.string.ravioli), "45");
        glycemicMap.put(context.getString(R.string.spaghetti), "52");
        glycemicMap.put(context.getString(R.string.spinach_tortellini), "45");
        glycemicMap.put(context.getString(R.string.tagliatelle), "45");
        glycemicMap.put(context.getString(R.string.vermicelli), "35");

        // Prepared
        glycemicMap.put(context.getString(R.string.baked_beans), "40");
        glycemicMap.put(context.getString(R.string.beef_stew), "53");
        glycemicMap.put(context.getString(R.string.butter_chicken), "70");
        glycemicMap.put(context.getString(R.string.chicken_tikka_masala), "53");
        glycemicMap.put(context.getString(R.string.corn_dog), "58");
        glycemicMap.put(context.getString(R.string.corned_beef_hash), "63");
        glycemicMap.put(context.getString(R.string.dal), "70");
        glycemicMap.put(context.getString(R.string.enchiladas), "45");
        glycemicMap.put(context.getString(R.string.fried_rice), "63");
        glycemicMap.put(context.getString(R.string.grilled_cheese_sandwich), "80");
        glycemicMap.put(context.getString(R.string.hummus), "6");
        glycemicMap.put(context.getString(R.string.kebab), "63");
        glycemicMap.put(context.getString(R.string.lasagne), "35");
        // Separate id from macaroni_and_cheese on the next line, which is 64. If the two names
        // resolve to the same text, ignoring case, the later 64 replaces this 80.
        glycemicMap.put(context.getString(R.string.mac_and_cheese), "80");
        glycemicMap.put(context.getString(R.string.macaroni_and_cheese), "64");
        glycemicMap.put(context.getString(R.string.naan), "63");
        glycemicMap.put(context.getString(R.string.orange_chicken), "42");
        glycemicMap.put(context.getString(R.string.pea_soup), "60");
        glycemicMap.put(context.getString(R.string.peanut_butter_sandwich), "70");
        glycemicMap.put(context.getString(R.string.philly_cheese_steak), "80");
        glycemicMap.put(context.getString(R.string.pizza), "51");
        glycemicMap.put(context.getString(R.string.samosa), "59");
        glycemicMap.put(context.getString(R.string.spaghetti_bolognese), "52");
        glycemicMap.put(context.getString(R.string.spring_roll), "70");
        // Plural of spring_roll, with the same 70, so a shared translation changes nothing.
        glycemicMap.put(context.getString(R.string.spring_rolls), "70");
        glycemicMap.put(context.getString(R.string.taco), "68");
        glycemicMap.put(context.getString(R.string.yorkshire_pudding), "67");

        // Soups
        glycemicMap.put(context.getString(R.string.broccoli_cheese_soup), "80");
        glycemicMap.put(context.getString(R.string.chicken_noodle_soup), "45");
        glycemicMap.put(context.getString(R.string.chicken_vegetable_soup), "45");
        glycemicMap.put(context.getString(R.string.goulash), "53");
        glycemicMap.put(context.getString(R.string.lentil_soup), "44");
        glycemicMap.put(context.getString(R.string.minestrone), "44");
        glycemicMap.put(context.getString(R.string.mushroom_soup), "45");
        glycemicMap.put(context.getString(R.string.noodle_soup), "45");
        glycemicMap.put(context.getString(R.string.oxtail_soup), "45");
        glycemicMap.put(context.getString(R.string.pumpkin_soup), "66");
        glycemicMap.put(context.getString(R.string.scotch_broth), "45");
        glycemicMap.put(context.getString(R.string.tomato_rice_soup), "38");
        glycemicMap.put(context.getString(R.string.tomato_soup), "38");
        glycemicMap.put(context.getString(R.string.vegetable_soup), "45");

        // Legumes
        glycemicMap.put(context.getString(R.string.bamboo_shoots), "45");
        glycemicMap.put(context.getString(R.string.bean_curd), "45");
        glycemicMap.put(context.getString(R.string.bean_sprouts), "<50");
        glycemicMap.put(context.getString(R.string.black_beans), "30");
        glycemicMap.put(context.getString(R.string.black_chickpeas), "36");
        glycemicMap.put(context.getString(R.string.black_gram), "43");
        glycemicMap.put(context.getString(R.string.butternut), "Butter");
        glycemicMap.put(context.getString(R.string.chickpeas), "36");
        glycemicMap.put(context.getString(R.string.kidney_beans), "30");
        glycemicMap.put(context.getString(R.string.lentils), "29");
        glycemicMap.put(context.getString(R.string.lima_beans), "32");
        glycemicMap.put(context.getString(R.string.mung_beans), "31");
        glycemicMap.put(context.getString(R.string.navy_bean), "31");
        glycemicMap.put(context.getString(R.string.peanuts), "10");
        glycemicMap.put(context.getString(R.string.pecan), "24");
        glycemicMap.put(context.getString(R.string.pinto_beans), "39");
        glycemicMap.put(context.getString(R.string.puy_lentils), "29");
        glycemicMap.put(context.getString(R.string.red_kidney_bean), "28");
        glycemicMap.put(context.getString(R.string.red_lentils), "29");
        // Range with a hyphen. soybeans at 766 carries the same "15-20", while soy_beans under
        // Nuts and seeds is a plain "18".
        glycemicMap.put(context.getString(R.string.roasted_soybeans), "15-20");
        glycemicMap.put(context.getString(R.string.soy_cheese), "80");
        glycemicMap.put(context.getString(R.string.soy_mayonnaise), "70");
        glycemicMap.put(context.getString(R.string.soy_nut_butter), "70");
        glycemicMap.put(context.getString(R.string.soya_cheese), "80");
        // If soybeans and soy_beans resolve to the same text in a language, the later put under
        // Nuts and seeds wins and the map holds "18" instead of "15-20".
        glycemicMap.put(context.getString(R.string.soybeans), "15-20");
        glycemicMap.put(context.getString(R.string.soynut_butter), "70");
        glycemicMap.put(context.getString(R.string.tofu), "70");
        glycemicMap.put(context.getString(R.string.yam_bean), "54");
        glycemicMap.put(context.getString(R.string.yellow_lentils), "29");

        // Nuts and seeds
        glycemicMap.put(context.getString(R.string.acorn), "45");
        glycemicMap.put(context.getString(R.string.alfalfa_sprouts), "45");
        glycemicMap.put(context.getString(R.string.brazil_nuts), "24");
        glycemicMap.put(context.getString(R.string.cashew), "25");
        glycemicMap.put(context.getString(R.string.chestnut), "70");
        glycemicMap.put(context.getString(R.string.coconut), "45");
        // Singular of hazelnuts from the Baking group, both 24, so a collision is harmless.
        glycemicMap.put(context.getString(R.string.hazelnut), "24");
        glycemicMap.put(context.getString(R.string.macadamia_nuts), "24");
        // pecan under Legumes is also 24. The two ids stay separate unless their texts coincide.
        glycemicMap.put(context.getString(R.string.pecan_nuts), "24");
        glycemicMap.put(context.getString(R.string.pine_nuts), "24");
        glycemicMap.put(context.getString(R.string.smoked_almonds), "24");
        // Runs after soybeans, so if both names map to the same key, this "18" is what callers
        // see.
        glycemicMap.put(context.getString(R.string.soy_beans), "18");

        // Oils
        glycemicMap.put(context.getString(R.string.avocado_oil), "45");
        glycemicMap.put(context.getString(R.string.butter), "70");
        glycemicMap.put(context.getString(R.string.i_cant_believe_its_not_butter), "70");
        glycemicMap.put(context.getString(R.string.margarine), "70");
        glycemicMap.put(context.getString(R.string.real_butter), "70");
        glycemicMap.put(context.getString(R.string.pumpkin_seed_oil), "66");
        glycemicMap.put(context.getString(R.string.tomato_seed_oil), "38");

        // Sea Food
        glycemicMap.put(context.getString(R.string.butterfish), "70");
        glycemicMap.put(context.getString(R.string.clam), "70");
        glycemicMap.put(context.getString(R.string.cod), "38");
        glycemicMap.put(context.getString(R.string.fish_fingers), "38");
        glycemicMap.put(context.getString(R.string.haddock), "70");
        glycemicMap.put(context.getString(R.string.halibut), "70");
        glycemicMap.put(context.getString(R.string.herring), "70");
        glycemicMap.put(context.getString(R.string.mackerel), "70");
        glycemicMap.put(context.getString(R.string.mussel), "70");
        glycemicMap.put(context.getString(R.string.plaice), "38");
        glycemicMap.put(context.getString(R.string.salmon), "85");
        glycemicMap.put(context.getString(R.string.sardines), "70");
        glycemicMap.put(context.getString(R.string.scallops), "70");
        glycemicMap.put(context.getString(R.string.scampi), "38");
        glycemicMap.put(context.getString(R.string.sole), "70");
        glycemicMap.put(context.getString(R.string.squid), "70");
        glycemicMap.put(context.getString(R.string.sushi), "55");

        // Spices and Herbs
        glycemicMap.put(context.getString(R.string.balsamic_vinegar), "70");
        glycemicMap.put(context.getString(R.string.basil), "70");
        glycemicMap.put(context.getString(R.string.black_sesame_seeds), "70");
        glycemicMap.put(context.getString(R.string.broth), "45");
        glycemicMap.put(context.getString(R.string.cider_vinegar), "70");
        glycemicMap.put(context.getString(R.string.cinnamon), "70");
        glycemicMap.put(context.getString(R.string.curry), "70");
        glycemicMap.put(context.getString(R.string.dill), "45");
        glycemicMap.put(context.getString(R.string.ginger), "70");
        glycemicMap.put(context.getString(R.string.hot_pepper), "70");
        glycemicMap.put(context.getString(R.string.mint), "45");
        glycemicMap.put(context.getString(R.string.nutmeg), "70");
        glycemicMap.put(context.getString(R.string.orange_peel), "42");
        glycemicMap.put(context.getString(R.string.oregano), "70");
        glycemicMap.put(context.getString(R.string.paprika), "70");
        glycemicMap.put(context.getString(R.string.parsley), "70");
        // parsnips under Vegetables has the same 97, so a shared translation keeps 97.
        glycemicMap.put(context.getString(R.string.parsnip), "97");
        glycemicMap.put(context.getString(R.string.pumpkin_pie_spice), "66");
        glycemicMap.put(context.getString(R.string.red_pepper), "45");
        glycemicMap.put(context.getString(R.string.red_wine_vinegar), "70");
        glycemicMap.put(context.getString(R.string.rosemary), "70");
        glycemicMap.put(context.getString(R.string.saffron), "70");
        glycemicMap.put(context.getString(R.string.salt), "");
        glycemicMap.put(context.getString(R.string.taro), "70");
        glycemicMap.put(context.getString(R.string.tarragon), "70");
        glycemicMap.put(context.getString(R.string.thyme), "45");
        glycemicMap.put(context.getString(R.string.vinegar), "70");
        // Different value from yams under Potatoes, which is 51. If the two names coincide,
        // ignoring case, this later 54 replaces it.
        glycemicMap.put(context.getString(R.string.yam), "54");

        // Bread
        glycemicMap.put(context.getString(R.string.bagel), "72");
        glycemicMap.put(context.getString(R.string.baguette), "95");
        glycemicMap.put(context.getString(R.string.banana_bread), "63");
        glycemicMap.put(context.getString(R.string.banana_nut_bread), "52");
        glycemicMap.put(context.getString(R.string.biscuit), "63");
        glycemicMap.put(context.getString(R.string.bran_muffins), "60");
        glycemicMap.put(context.getString(R.string.bread_pudding), "63");
        glycemicMap.put(context.getString(R.string.breadsticks), "72");
        glycemicMap.put(context.getString(R.string.brown_bread), "73");
        glycemicMap.put(context.getString(R.string.bun), "63");
        glycemicMap.put(context.getString(R.string.chapati), "50");
        glycemicMap.put(context.getString(R.string.ciabatta), "72");
        glycemicMap.put(context.getString(R.string.cornbread), "58");
        glycemicMap.put(context.getString(R.string.croissant), "67");
        glycemicMap.put(context.getString(R.string.crumpet), "69");
        glycemicMap.put(context.getString(R.string.cupcakes), "35-85");
        glycemicMap.put(context.getString(R.string.garlic_bread), "95");
        glycemicMap.put(context.getString(R.string.muffin), "62");
        glycemicMap.put(context.getString(R.string.oatmeal_cookies), "54");
        glycemicMap.put(context.getString(R.string.oatmeal_raisin_cookies), "55");
        glycemicMap.put(context.getString(R.string.pita_bread), "58");
        glycemicMap.put(context.getString(R.string.pretzel), "83");
        glycemicMap.put(context.getString(R.string.pumpernickel), "56");
        glycemicMap.put(context.getString(R.string.rye_bread), "64");
        glycemicMap.put(context.getString(R.string.sandwich), "70");
        glycemicMap.put(context.getString(R.string.scone), "92");
        glycemicMap.put(context.getString(R.string.shortcrust_pastry), "45");
        glycemicMap.put(context.getString(R.string.soda_bread), "70");
        glycemicMap.put(context.getString(R.string.sourdough_bread), "54");
        glycemicMap.put(context.getString(R.string.white_bread), "95");
        glycemicMap.put(context.getString(R.string.whole_wheat_bread), "7");

        // Condiments
        glycemicMap.put(context.getString(R.string.barbecue_sauce), "70");
        glycemicMap.put(context.getString(R.string.bechamel_sauce), "70");
        glycemicMap.put(context.getString(R.string.blue_cheese_dressing), "80");
        glycemicMap.put(context.getString(R.string.bolognese), "53");
        glycemicMap.put(context.getString(R.string.buttermilk_ranch_dressing), "70");
        glycemicMap.put(context.getString(R.string.cream_sauce), "70");
        glycemicMap.put(context.getString(R.string.curry_sauce), "70");
        glycemicMap.put(context.getString(R.string.french_dressing), "45");
        glycemicMap.put(context.getString(R.string.hamburger_sauce), "70");
        // Stored as "0", which is present and distinct from an absent key, just as with water.
        glycemicMap.put(context.getString(R.string.hollandaise_sauce), "0");
        glycemicMap.put(context.getString(R.string.honey_mustard_dressing), "55");
        glycemicMap.put(context.getString(R.string.ketchup), "70");
        glycemicMap.put(context.getString(R.string.mayonnaise), "70");
        glycemicMap.put(context.getString(R.string.mustard), "70");
        glycemicMap.put(context.getString(R.string.orange_sauce), "42");
        glycemicMap.put(context.getString(R.string.soy_sauce), "70");
        glycemicMap.put(context.getString(R.string.sweet_and_sour_sauce), "70");
        glycemicMap.put(context.getString(R.string.thai_curry_paste), "70");
        glycemicMap.put(context.getString(R.string.tomato_paste), "38");
        glycemicMap.put(context.getString(R.string.tomato_puree), "45");
        glycemicMap.put(context.getString(R.string.worcestershire_sauce), "70");

        // Spreads
        glycemicMap.put(context.getString(R.string.almond_butter), "70");
        glycemicMap.put(context.getString(R.string.chocolate_philadelphia), "58");
        glycemicMap.put(context.getString(R.string.chocolate_spread), "33");
        glycemicMap.put(context.getString(R.string.honey), "55");
        glycemicMap.put(context.getString(R.string.jelly), "50");
        glycemicMap.put(context.getString(R.string.jif_peanut_butter), "70");
        glycemicMap.put(context.getString(R.string.peanut_butter), "23");
        glycemicMap.put(context.getString(R.string.peter_pan_peanut_butter), "70");
        glycemicMap.put(context.getString(R.string.plum_jam), "29");
        glycemicMap.put(context.getString(R.string.salted_butter), "70");
        glycemicMap.put(context.getString(R.string.skippy_peanut_butter), "70");
        glycemicMap.put(context.getString(R.string.smuckers_strawberry_jam), "51");
        glycemicMap.put(context.getString(R.string.strawberry_jam), "51");
        glycemicMap.put(context.getString(R.string.sunbutter), "70");
        glycemicMap.put(context.getString(R.string.sunflower_butter), "70");
        glycemicMap.put(context.getString(R.string.wild_honey), "55");

        // Iterating this map yields keys in case-insensitive alphabetical order of the current
        // language's names, not in the grouped order above. Each call returns a new instance.
        return glycemicMap;
    }

    /**
     * Returns true only when the primary locale's country is one of the three listed codes. The
     * language plays no part: es_US gives true and en_GB gives false. A locale without a region
     * never matches any of the three codes, so it gives false.
     */
    public static boolean isPerOunce(Context context) {
        // API dependant code to retrieve the locale
        String country;
        // Configuration.getLocales() exists only from API 24 (N). Calling it on an older device
        // would fail at runtime, so the version check must stay ahead of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // get(0) is the first entry of the user's locale preference list. Later preferences
            // are ignored even if one of them carries a matching country.
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            //noinspection deprecation
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        // "US", "MM" and "LR" are ISO 3166 alpha-2 codes for the United States, Myanmar and
        // Liberia. Locale.getCountry returns upper-case region codes, so the case-sensitive equals
        // matches them. Putting the literal first means a null country would give false instead of
        // throwing.
        return ("US".equals(country) || "MM".equals(country) || "LR".equals(country));
    }
}
