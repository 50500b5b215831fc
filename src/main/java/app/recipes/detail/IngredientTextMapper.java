/*
 * Maps one value to another, as a java.util.Function whose apply branches on the int fixed at
 * construction, mostly to clean recipe ingredient text. Cases 3 and 5 turn a line with a leading
 * quantity into 'name (quantity)' or 'name (quantity unit)', with fallbacks for a colon and for a
 * trailing amount. The other string cases do one step each: strip a dash, HTML, quotes, tags,
 * braces or tabs, spell out fraction characters, or pass text to LowerCaseConverter. A few cases
 * take other inputs: a String array joined as 'ingredient (unit)', a
 * CommunityActivity.ConversationMessage reduced to its id, and, by default, a List wrapped as
 * read-only.
 */
package app.recipes.detail;

import app.callbacks.TextFormatter;
import app.util.ArrayHelper;
import lowercase.LowerCaseConverter;
import app.listeners.CallbackDispatcher;
import app.popup.MealUtils;
import app.popup.QuantityParser;
import app.strings.BuilderHelper;
import app.text.TextJoiner;
import app.text.TextReplacer;
import app.util.AppUtils;

import android.text.Html;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;


import java.util.List;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

/**
 * Holds only the final case number. The caller must pass the type that the chosen case casts to,
 * or apply throws ClassCastException.
 */
public final class IngredientTextMapper implements Function {
   /**
    * Cases 0 to 16 have their own branch. Any other value reaches the default branch, which
    * expects a List.
    */
   public final int type;

   public IngredientTextMapper(int type) {
      this.type = type;
   }

   @Override
   public final Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object var1) {
      switch(this.type) {
      case 0: {
         String ingredient = (String)var1;
         // Only one leading dash is removed, so '-2 eggs' gives '2 eggs' and '--x' gives '-x'.
         return ingredient.startsWith("-") ? ingredient.substring(1) : ingredient;
      }
      case 1:
         return Html.fromHtml((String)var1).toString();
      case 2: {
         // Quotes are removed first. The TextReplacer call is then given '<li>' and '</li>', each
         // paired with an empty string, and TextFormatter receives the result.
         String cleaned = TextReplacer.replaceTwice(((String)var1).replace("\"", ""), "<li>", "", "</li>", "");
         return TextFormatter.INSTANCE.format(cleaned);
      }
      case 3: {
         // Same reshaping as case 5 except for the filter predicate's argument and the way the
         // fallback is written. When no digit-led amount is found at the end, both return the
         // input unchanged.
         String ingredientFull = (String)var1;
         String removedIngredientParts = "";
         if (ingredientFull.contains(" ")) {
            String[] words = ingredientFull.split(" ");
            // Moves a leading quantity (and unit) behind the ingredient name
            try {
               // A non-digit first character, or an empty first word caused by a leading space,
               // throws here and goes straight to the fallback.
               if (Integer.parseInt(String.valueOf(words[0].charAt(0))) < 0) {
                  return ingredientFull;
               }

               if (words.length > 2) {
                  // The stream is filtered only when there are more than two words, so a two-word
                  // line keeps both of its words.
                  words = (String[])Arrays.stream(words).filter(new StringFilterPredicate(3)).toArray(new StringArrayFactory(2));
               }

               if (words.length > 1) {
                  // A trailing comma is cut from the first word so that "2," still counts as a
                  // number below. The second word keeps its comma until after the name cut.
                  if (words[0].endsWith(",")) {
                     String first = words[0];
                     words[0] = first.substring(0, first.length() - 1);
                  }
               }

               try {
                  // Separators are stripped and zeros turned into ones, so forms such as '1/2',
                  // '1.5', '1,5' and '1-2' parse as digits only. Letters, or a value too long for
                  // a long, throw and mark the first word as non-numeric.
                  Long.parseLong(words[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
               } catch (Exception e) {
                  // Example: '2x eggs,' keeps two words, '2x' fails the test, and the rest 'eggs,
                  // ' is cut at its comma, returning 'eggs (2x)'.
                  String ingredientName = "";
                  for(int i = 1; i < words.length; ++i) {
                     ingredientName = ingredientName + words[i] + " ";
                  }

                  if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                     ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                  }

                  return ingredientName + "(" + words[0] + ")";
               }

               if (words.length > 1) {
                  if (words[1].endsWith(",")) {
                     String second = words[1];
                     words[1] = second.substring(0, second.length() - 1);
                  }

                  boolean secondIsNumber = true;
                  try {
                     // A lone '-' strips to an empty string, which fails to parse, so a spaced
                     // range reaches the dash branch below instead of being merged.
                     Long.parseLong(words[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                  } catch (Exception e) {
                     secondIsNumber = false;
                  }

                  if (secondIsNumber) {
                     words[0] = words[0] + " " + words[1];
                     // Mixed numbers become a decimal: '2 3/4' gives 2 + 0.75 = 2.75, which
                     // QuantityParser formats. A zero denominator gives Infinity or NaN through
                     // double division rather than an exception.
                     if (words[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                        String[] mixedParts = words[0].split(" ");
                        String[] fracSplit = mixedParts[1].split("/");
                        double fraction = Double.parseDouble(fracSplit[0]) / Double.parseDouble(fracSplit[1]);
                        double total = Double.parseDouble(mixedParts[0]) + fraction;
                        words[0] = new QuantityParser(0).format(total);
                     }

                     // Removes the merged second word, so the next word becomes words[1], the unit
                     // candidate.
                     words = (String[])ArrayHelper.removeAt(1, words);
                  } else if (words.length > 2 && words[1].equals("-")) {
                     // A range such as "1 - 2"
                     try {
                        Integer.parseInt(String.valueOf(words[2].charAt(0)));
                        // The words join as '1 - 2' only when the third word starts with a digit.
                        // The higher index is removed first, so index 1 still points at the dash.
                        words[0] = words[0] + " " + words[1] + " " + words[2];
                        words = (String[])ArrayHelper.removeAt(2, words);
                        words = (String[])ArrayHelper.removeAt(1, words);
                     } catch (Exception e) {
                     }
                  }
               }

               // With three or more words, words[1] goes inside the parentheses, giving 'name (2
               // cups)', when RecipeParser.isMeasureUnit accepts it. Otherwise it stays in front
               // of the name, giving 'large eggs (2)'. The name is cut at its first comma.
               if (words.length > 2) {
                  String ingredientName = "";
                  for(int i = 2; i < words.length; ++i) {
                     ingredientName = ingredientName + words[i] + " ";
                  }

                  if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                     ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                  }

                  if (RecipeParser.isMeasureUnit(words[1])) {
                     return ingredientName + "(" + words[0] + " " + words[1] + ")";
                  }

                  return words[1] + " " + ingredientName + "(" + words[0] + ")";
               }

               // Two words give 'eggs (2)' from '2 eggs'. A single remaining word makes words[1]
               // throw, which hands the already merged array to the fallback.
               return words[1] + " (" + words[0] + ")";
            } catch (Exception e) {
               // Falls back to the simpler formats below
            }

            // Fallback: a line with one colon, such as 'Salt: 1 tsp', becomes 'Salt (1 tsp)'. A
            // colon at the end leaves one part after split and extra colons leave more, so either
            // leaves the text unchanged.
            if (ingredientFull.contains(":")) {
               String[] parts = ingredientFull.split(":");
               if (parts.length == 2) {
                  ingredientFull = parts[0].trim() + " (" + parts[1].trim() + ")";
               }
            } else if (words.length > 1) {
               StringBuilder builder;
               String quantity;
               // Trailing amount: every earlier word forms the name, cut before a comma unless the
               // name starts with one, and the last word is wrapped in parentheses.
               if (RecipeParser.startsWithDigit(words[words.length - 1])) {
                  for(int i = 0; i < words.length - 1; ++i) {
                     removedIngredientParts = BuilderHelper.appendAndBuild(AppUtils.newBuilder(removedIngredientParts), words[i], " ");
                  }

                  builder = CallbackDispatcher.newBuilderOf(removedIngredientParts.contains(",") && !removedIngredientParts.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(removedIngredientParts, ",", 0, new StringBuilder(), " ") : removedIngredientParts, "(");
                  quantity = words[words.length - 1];
                  ingredientFull = BuilderHelper.appendAndBuild(builder, quantity, ")");
               } else if (words.length > 2 && RecipeParser.startsWithDigit(words[words.length - 2])) {
                  for(int i = 0; i < words.length - 2; ++i) {
                     removedIngredientParts = BuilderHelper.appendAndBuild(AppUtils.newBuilder(removedIngredientParts), words[i], " ");
                  }

                  builder = CallbackDispatcher.newBuilderOf(removedIngredientParts.contains(",") && !removedIngredientParts.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(removedIngredientParts, ",", 0, new StringBuilder(), " ") : removedIngredientParts, "(");
                  builder.append(words[words.length - 2]);
                  builder.append(" ");
                  quantity = words[words.length - 1];
                  ingredientFull = BuilderHelper.appendAndBuild(builder, quantity, ")");
               }
            }
         }

         return ingredientFull;
      }
      case 4:
         return Html.fromHtml((String)var1).toString();
      case 5: {
         String ingredientFull = (String)var1;
         String removedIngredientParts = "";
         if (ingredientFull.contains(" ")) {
            String[] words = ingredientFull.split(" ");
            // Moves a leading quantity (and unit) behind the ingredient name
            try {
               if (Integer.parseInt(String.valueOf(words[0].charAt(0))) < 0) {
                  return ingredientFull;
               }

               if (words.length > 2) {
                  // Passes StringFilterPredicate(2) where case 3 passes 3.
                  words = (String[])Arrays.stream(words).filter(new StringFilterPredicate(2)).toArray(new StringArrayFactory(2));
               }

               if (words.length > 1) {
                  if (words[0].endsWith(",")) {
                     String first = words[0];
                     words[0] = first.substring(0, first.length() - 1);
                  }
               }

               try {
                  Long.parseLong(words[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
               } catch (Exception e) {
                  String ingredientName = "";
                  for(int i = 1; i < words.length; ++i) {
                     ingredientName = ingredientName + words[i] + " ";
                  }

                  if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                     ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                  }

                  return ingredientName + "(" + words[0] + ")";
               }

               if (words.length > 1) {
                  if (words[1].endsWith(",")) {
                     String second = words[1];
                     words[1] = second.substring(0, second.length() - 1);
                  }

                  boolean secondIsNumber = true;
                  try {
                     Long.parseLong(words[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                  } catch (Exception e) {
                     secondIsNumber = false;
                  }

                  if (secondIsNumber) {
                     words[0] = words[0] + " " + words[1];
                     if (words[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                        String[] mixedParts = words[0].split(" ");
                        String[] fracSplit = mixedParts[1].split("/");
                        double fraction = Double.parseDouble(fracSplit[0]) / Double.parseDouble(fracSplit[1]);
                        double total = Double.parseDouble(mixedParts[0]) + fraction;
                        words[0] = new QuantityParser(0).format(total);
                     }

                     words = (String[])ArrayHelper.removeAt(1, words);
                  } else if (words.length > 2 && words[1].equals("-")) {
                     // A range such as "1 - 2"
                     try {
                        Integer.parseInt(String.valueOf(words[2].charAt(0)));
                        words[0] = words[0] + " " + words[1] + " " + words[2];
                        words = (String[])ArrayHelper.removeAt(2, words);
                        words = (String[])ArrayHelper.removeAt(1, words);
                     } catch (Exception e) {
                     }
                  }
               }

               if (words.length > 2) {
                  String ingredientName = "";
                  for(int i = 2; i < words.length; ++i) {
                     ingredientName = ingredientName + words[i] + " ";
                  }

                  if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                     ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                  }

                  if (RecipeParser.isMeasureUnit(words[1])) {
                     return ingredientName + "(" + words[0] + " " + words[1] + ")";
                  }

                  return words[1] + " " + ingredientName + "(" + words[0] + ")";
               }

               return words[1] + " (" + words[0] + ")";
            } catch (Exception e) {
               // Falls back to the simpler formats below
            }

            if (ingredientFull.contains(":")) {
               String[] parts = ingredientFull.split(":");
               if (parts.length == 2) {
                  ingredientFull = parts[0].trim() + " (" + parts[1].trim() + ")";
               }
            } else if (words.length > 1) {
               StringBuilder builder;
               String quantity;
               if (RecipeParser.startsWithDigit(words[words.length - 1])) {
                  for(int i = 0; i < words.length - 1; ++i) {
                     removedIngredientParts = BuilderHelper.appendAndBuild(AppUtils.newBuilder(removedIngredientParts), words[i], " ");
                  }

                  builder = CallbackDispatcher.newBuilderOf(removedIngredientParts.contains(",") && !removedIngredientParts.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(removedIngredientParts, ",", 0, new StringBuilder(), " ") : removedIngredientParts, "(");
                  quantity = words[words.length - 1];
               } else {
                  // Returns the input early when neither trailing shape fits, which gives the same
                  // result as case 3 leaving ingredientFull untouched.
                  if (words.length <= 2 || !RecipeParser.startsWithDigit(words[words.length - 2])) {
                     return ingredientFull;
                  }

                  for(int i = 0; i < words.length - 2; ++i) {
                     removedIngredientParts = BuilderHelper.appendAndBuild(AppUtils.newBuilder(removedIngredientParts), words[i], " ");
                  }

                  builder = CallbackDispatcher.newBuilderOf(removedIngredientParts.contains(",") && !removedIngredientParts.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(removedIngredientParts, ",", 0, new StringBuilder(), " ") : removedIngredientParts, "(");
                  builder.append(words[words.length - 2]);
                  builder.append(" ");
                  quantity = words[words.length - 1];
               }

               ingredientFull = BuilderHelper.appendAndBuild(builder, quantity, ")");
            }
         }

         return ingredientFull;
      }
      case 6:
         return ((String)var1).replace("\\u2044", "/");
      case 7:
         return ((String)var1).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
      case 8:
         // Quotes are removed, then the TextReplacer call is given '}' and '{', each paired with
         // an empty string.
         return TextReplacer.replaceTwice(((String)var1).replace("\"", ""), "}", "", "{", "");
      case 9:
         return ((String)var1).replace("\t", " ");
      case 10:
         return ((String)var1).replace("\\u2044", "/");
      case 11: {
         String text = (String)var1;
         // Takes the text between the first '>' and the first '</', trimmed: '<li> 2 eggs </li>'
         // gives '2 eggs'. With no '>', the start is 0. With no '</', or a '</' before the first
         // '>', substring throws to the caller.
         return text.substring(text.indexOf(">") + 1, text.indexOf("</")).trim();
      }
      case 12:
         return ((String)var1).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
      case 13:
         return TextReplacer.replaceTwice(((String)var1).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
               .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
               .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
               .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
               "  ", " ");
      case 14: {
         // Expects the ingredient first and an optional unit second; an empty array throws. A
         // missing second element is treated as an empty unit and then goes through the same
         // MealUtils.isValidValue check, which decides whether ' (unit)' is added.
         String[] qntAndIngr = (String[])var1;
         String ingredient = qntAndIngr[0];
         String unit;
         if (qntAndIngr.length > 1) {
            unit = qntAndIngr[1];
         } else {
            unit = "";
         }

         return MealUtils.isValidValue(unit) ? TextJoiner.concat(ingredient, " (", unit, ")") : ingredient;
      }
      case 15:
         return LowerCaseConverter.convert((String)var1);
      case 16:
         // Returns the message's id. Any other input type throws ClassCastException.
         return ((CommunityActivity.ConversationMessage)var1).getId();
      default:
         // Wraps the given List in a read-only view. The list is not copied, so later changes made
         // through the original still show through.
         return Collections.unmodifiableList((List)var1);
      }
   }

   public final Function compose(Function before) {
      return Function.super.compose(before);
   }
}
