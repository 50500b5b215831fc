/*
 * Reshapes or cleans one line of recipe ingredient text, as a java.util.Function whose apply
 * branches on the int fixed at construction. The largest branch, case 0, moves a digit-led
 * quantity, with a word the measure check accepts, behind the ingredient name in parentheses. When
 * that fails it falls back to splitting at a colon or to a quantity at the end. The other cases
 * are one-step cleanups: tab and space fixes, spelling out fraction characters, HTML stripping,
 * cutting at a closing list tag, dropping a parenthesised part, and removing quotes before
 * TextFormatter. Several case numbers run identical code.
 */
package app.recipes.detail;

import app.callbacks.TextFormatter;
import app.util.ArrayHelper;
import app.listeners.CallbackDispatcher;
import app.popup.QuantityParser;
import app.strings.BuilderHelper;
import app.text.TextJoiner;
import app.text.TextReplacer;
import app.util.AppUtils;

import android.text.Html;

import com.pellato.weeklymealplanner.recipes.RecipeParser;


import java.util.Arrays;
import java.util.function.Function;

/**
 * As in IngredientTextMapper, type picks one mapping, and the input must be the class its case
 * casts to. Unlisted modes take the last branch.
 */
public final class IngredientTextCleaner2 implements Function {
   /**
    * Cases 0 to 15 have their own branch in apply; every other value, negative ones included,
    * reaches the default branch.
    */
   public final int type;

   public IngredientTextCleaner2(int type) {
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
         String ingredientFull = (String)var1;
         String ingredient = "";
         // Input without a space is returned unchanged, since there is no separate quantity word
         // to move.
         if (ingredientFull.contains(" ")) {
            // words is declared outside the try, so edits made inside it (trimmed comma, merged
            // quantity, removed entries) are still in place when the fallback below reads it.
            String[] words = ingredientFull.split(" ");
            // Moves a leading quantity (and unit) behind the ingredient name
            try {
               // Parsing the first character alone as a digit gates the reshaping. A non-digit
               // first character throws and sends control to the fallback, and so does an empty
               // first word when the line starts with a space.
               if (Integer.parseInt(String.valueOf(words[0].charAt(0))) < 0) {
                  return ingredientFull;
               }

               if (words.length > 2) {
                  words = (String[])Arrays.stream(words).filter(new TextFilterPredicate(0)).toArray(new ArrayCreator());
               }

               if (words.length > 1) {
                  String ingredientNameTemp;
                  if (words[0].endsWith(",")) {
                     ingredientNameTemp = words[0];
                     words[0] = ingredientNameTemp.substring(0, ingredientNameTemp.length() - 1);
                  }
               }

               try {
                  // Separators are stripped and zeros turned into ones before parsing, so '1/2',
                  // '1.5' and '1-2' all count as numbers. Letters, or a value too long for a long,
                  // throw and mark the first word as non-numeric.
                  Long.parseLong(words[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
               } catch (Exception e) {
                  // The first word is digit-led but not a plain number. For '2x eggs,' the rest
                  // 'eggs, ' is cut at its comma, giving 'eggs (2x)'.
                  String removedIngrParts = "";
                  for(int i = 1; i < words.length; ++i) {
                     removedIngrParts = removedIngrParts + words[i] + " ";
                  }

                  if (removedIngrParts.contains(",") && !removedIngrParts.startsWith(",")) {
                     removedIngrParts = removedIngrParts.substring(0, removedIngrParts.indexOf(",")) + " ";
                  }

                  return removedIngrParts + "(" + words[0] + ")";
               }

               if (words.length > 1) {
                  if (words[1].endsWith(",")) {
                     words[1] = words[1].substring(0, words[1].length() - 1);
                  }

                  boolean secondIsNumber = true;
                  try {
                     // A lone '-' strips to an empty string, which fails to parse, so a spaced
                     // range goes to the dash branch rather than being merged here.
                     Long.parseLong(words[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                  } catch (Exception e) {
                     secondIsNumber = false;
                  }

                  if (secondIsNumber) {
                     words[0] = words[0] + " " + words[1];
                     // A mixed number becomes a decimal: the first words '1' and '1/2' merge to '1
                     // 1/2', which gives 1 + 0.5 = 1.5 before QuantityParser formats it.
                     if (words[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                        String[] mixedParts = words[0].split(" ");
                        String[] fracSplit = mixedParts[1].split("/");
                        double fraction = Double.parseDouble(fracSplit[0]) / Double.parseDouble(fracSplit[1]);
                        double total = Double.parseDouble(mixedParts[0]) + fraction;
                        words[0] = new QuantityParser(0).format(total);
                     }

                     // The second word now lives in words[0], so it is dropped and the later words
                     // shift down by one.
                     words = (String[])ArrayHelper.removeAt(1, words);
                  } else if (words.length > 2 && words[1].equals("-")) {
                     // A range such as "1 - 2"
                     try {
                        // Only a digit-led third word makes this a range. Otherwise the exception
                        // is swallowed and words stays as it was. Index 2 is removed before index
                        // 1, so the first removal does not shift the second target.
                        Integer.parseInt(String.valueOf(words[2].charAt(0)));
                        words[0] = words[0] + " " + words[1] + " " + words[2];
                        words = (String[])ArrayHelper.removeAt(2, words);
                        words = (String[])ArrayHelper.removeAt(1, words);
                     } catch (Exception e) {
                     }
                  }
               }

               // With three or more words, words[1] is the unit candidate and the words after it,
               // cut at the first comma, form the name.
               if (words.length > 2) {
                  String ingredientNameTemp = "";
                  for(int i = 2; i < words.length; ++i) {
                     ingredientNameTemp = ingredientNameTemp + words[i] + " ";
                  }

                  if (ingredientNameTemp.contains(",") && !ingredientNameTemp.startsWith(",")) {
                     ingredientNameTemp = ingredientNameTemp.substring(0, ingredientNameTemp.indexOf(",")) + " ";
                  }

                  // If RecipeParser.isMeasureUnit accepts words[1], it goes inside the parentheses
                  // with the quantity. Otherwise it stays in front of the name.
                  if (RecipeParser.isMeasureUnit(words[1])) {
                     return ingredientNameTemp + "(" + words[0] + " " + words[1] + ")";
                  }

                  return words[1] + " " + ingredientNameTemp + "(" + words[0] + ")";
               }

               // Two words give 'eggs (2)' from '2 eggs'. If merging left a single word, words[1]
               // throws and the fallback runs on the merged array.
               return words[1] + " (" + words[0] + ")";
            } catch (Exception e) {
               // Falls back to the simpler formats below
            }

            // Fallback: one colon splits name from amount, so 'Salt: 1 tsp' becomes 'Salt (1
            // tsp)'. More colons, or a colon at the very end (split drops the empty trailing
            // part), leave the text unchanged.
            if (ingredientFull.contains(":")) {
               String[] parts = ingredientFull.split(":");
               if (parts.length == 2) {
                  ingredientFull = parts[0].trim() + " (" + parts[1].trim() + ")";
               }
            } else if (words.length > 1) {
               StringBuilder builder;
               String unit;
               // When the last word is digit-led, it is the amount and every earlier word is the
               // name. Otherwise the last two words are amount and unit, which needs at least
               // three words and a digit-led second-to-last word; without that, the text is
               // returned as is.
               if (RecipeParser.startsWithDigit(words[words.length - 1])) {
                  for(int i = 0; i < words.length - 1; ++i) {
                     ingredient = BuilderHelper.appendAndBuild(AppUtils.newBuilder(ingredient), words[i], " ");
                  }

                  // As in the reshaping path, the name is cut before its first comma unless it
                  // starts with one.
                  builder = CallbackDispatcher.newBuilderOf(ingredient.contains(",") && !ingredient.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(ingredient, ",", 0, new StringBuilder(), " ") : ingredient, "(");
                  unit = words[words.length - 1];
               } else {
                  if (words.length <= 2 || !RecipeParser.startsWithDigit(words[words.length - 2])) {
                     return ingredientFull;
                  }

                  for(int i = 0; i < words.length - 2; ++i) {
                     ingredient = BuilderHelper.appendAndBuild(AppUtils.newBuilder(ingredient), words[i], " ");
                  }

                  builder = CallbackDispatcher.newBuilderOf(ingredient.contains(",") && !ingredient.startsWith(",")
                        ? TextJoiner.substringBeforeAndAppend(ingredient, ",", 0, new StringBuilder(), " ") : ingredient, "(");
                  builder.append(words[words.length - 2]);
                  builder.append(" ");
                  unit = words[words.length - 1];
               }

               ingredientFull = BuilderHelper.appendAndBuild(builder, unit, ")");
            }
         }

         return ingredientFull;
      }
      case 1: {
         String ingredientFull = (String)var1;

         try {
            // Removes the first parenthesised part with its brackets: 'flour (sifted) 2 cups'
            // becomes 'flour 2 cups'. A ')' before the first '(' makes substring throw, which is
            // caught and leaves the text unchanged. replace drops every copy of that part, not
            // just the first.
            if (ingredientFull.contains("(") && ingredientFull.contains(")")) {
               ingredientFull = ingredientFull.replace(ingredientFull.substring(ingredientFull.indexOf("("), ingredientFull.indexOf(")") + 1), "").replace("  ", " ").trim();
            }
         } catch (Exception e) {
         }

         return ingredientFull;
      }
      case 2:
         // Same step as case 5.
         return ((String)var1).replace("\t", " ");
      case 3:
         return TextReplacer.replaceTwice(((String)var1).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
               .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
               .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
               .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
               "  ", " ");
      case 4: {
         String ingredientFull = (String)var1;
         // Keeps the text before the first '</li>'. Without that tag, indexOf gives -1 and
         // substring throws to the caller, since nothing here catches it.
         return ingredientFull.substring(0, ingredientFull.indexOf("</li>"));
      }
      case 5:
         return ((String)var1).replace("\t", " ");
      case 6: {
         String ingredientFull = (String)var1;

         try {
            if (ingredientFull.contains("(") && ingredientFull.contains(")")) {
               // Same step as cases 1 and 14.
               ingredientFull = ingredientFull.replace(ingredientFull.substring(ingredientFull.indexOf("("), ingredientFull.indexOf(")") + 1), "").replace("  ", " ").trim();
            }
         } catch (Exception e) {
         }

         return ingredientFull;
      }
      case 7:
         // Html.fromHtml removes markup and turns entities into characters, and toString flattens
         // the styled result. Case 15 does the same.
         return Html.fromHtml((String)var1).toString();
      case 8: {
         // Double quotes are removed and the ends trimmed before TextFormatter sees the text. Case
         // 9 is identical.
         String qntParsed = ((String)var1).replace("\"", "").trim();
         return TextFormatter.INSTANCE.format(qntParsed);
      }
      case 9: {
         String ingredientFull = ((String)var1).replace("\"", "").trim();
         return TextFormatter.INSTANCE.format(ingredientFull);
      }
      case 10:
         // Collapses each run of spaces to a single space. Tabs are left as they are.
         return ((String)var1).replaceAll(" +", " ");
      case 11:
         return ((String)var1).replace("\\u2044", "/");
      case 12:
         return ((String)var1).trim();
      case 13:
         return TextReplacer.replaceTwice(((String)var1).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
               .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
               .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
               .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
               "  ", " ");
      case 14: {
         String qntParsed = (String)var1;

         try {
            if (qntParsed.contains("(") && qntParsed.contains(")")) {
               qntParsed = qntParsed.replace(qntParsed.substring(qntParsed.indexOf("("), qntParsed.indexOf(")") + 1), "").replace("  ", " ").trim();
            }
         } catch (Exception e) {
         }

         return qntParsed;
      }
      case 15:
         return Html.fromHtml((String)var1).toString();
      default:
         return ((String)var1).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
      }
   }

   public final Function compose(Function before) {
      return Function.super.compose(before);
   }
}
