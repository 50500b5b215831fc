/*
 * Collects small string transforms used as java.util.function.Function objects, chosen by the int
 * given to the constructor. They read an EditText's text, strip quotes, list-item tags, leading
 * dashes or parenthesised parts, and turn HTML into plain text. Kind 15 rewrites one ingredient
 * line so the quantity ends in parentheses after the name. Any unlisted kind replaces tabs with
 * spaces. andThen and compose keep the default Function behaviour, so instances chain normally.
 */
package app.listeners;

import android.text.Html;
import android.widget.EditText;

import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import app.popup.QuantityParser;
import app.recipes.detail.StringArrayFactory4;
import app.recipes.detail.StringFilterPredicate;
import app.text.HtmlCleaner;
import app.util.ArrayHelper;
import app.util.AppUtils;
import app.util.StringJoiner;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.Arrays;

import java.util.function.Function;

public final class StringTransform2 implements Function {
	public final int kind;

	public StringTransform2(int i) {
		this.kind = i;
	}

	@Override
	public final Function andThen(Function function) {
		switch (this.kind) {
			default:
				return Function.super.andThen(function);
		}
	}

	@Override
	public final Object apply(Object input) {
		switch (this.kind) {
			case 0:
				return ((EditText) input).getText().toString();
			case 1:
				// Normalises the spaced abbreviation first, since replacing "c. à" first would
				// leave "c.à c." behind.
				return ((String) input).replace("c. à c.", "c.à.c.").replace("c. à", "c.à");
			case 2:
				String leadingDash = (String) input;
				// Only one leading dash is removed; "--x" becomes "-x".
				return leadingDash.startsWith("-") ? leadingDash.substring(1) : leadingDash;
			case 3:
				String formatQuantity2 = (String) input;
				try {
					if (formatQuantity2.contains("(") && formatQuantity2.contains(")")) {
						// Removes the span from the first "(" to the first ")"; "Sugar (2 cups)
						// fine" becomes "Sugar fine". A ")" before the "(" makes substring throw
						// and the input is returned unchanged.
						String quantity2 = formatQuantity2.substring(formatQuantity2.indexOf("("), formatQuantity2.indexOf(")") + 1);
						return formatQuantity2.replace(quantity2, "")
								.replace("  ", " ")
								.trim();
					} else {
						return formatQuantity2;
					}
				} catch (Exception ignored) {
					return formatQuantity2;
				}
			case 4:
				return Html.fromHtml((String) input).toString();
			case 5:
				String s = (String) input;
				// Keeps the text before the first "</li>"; without that tag indexOf gives -1 and
				// substring throws.
				return s.substring(0, s.indexOf("</li>")).trim();
			case 6:
				String formatQuantity = (String) input;
				try {
					if (formatQuantity.contains("(") && formatQuantity.contains(")")) {
						String quantity = formatQuantity.substring(formatQuantity.indexOf("("), formatQuantity.indexOf(")") + 1);
						return formatQuantity.replace(quantity, "")
								.replace("  ", " ")
								.trim();
					} else {
						return formatQuantity;
					}
				} catch (Exception ignored) {
					return formatQuantity;
				}
			case 7:
				String dashedText = (String) input;
				return dashedText.startsWith("-") ? dashedText.substring(1) : dashedText;
			case 8:
				String noHtmlWebStringFormatter = NutritionLookup.replaceTwice(((String) input)
						.replace("\"", ""), "<li>", "", "</li>", "");
				return HtmlCleaner.Formatter.format(noHtmlWebStringFormatter);
			case 9:
				String quotedText = (String) input;
				return HtmlCleaner.Formatter.format(quotedText.replace("\"", "").trim());
			case 10:
				String webStringFormatter = ((String) input)
						.replace("\"", "")
						.trim();
				return HtmlCleaner.Formatter.format(webStringFormatter);
			case 11:
				String quotedValue = (String) input;
				return HtmlCleaner.Formatter.format(quotedValue.replace("\"", "").trim());
			case 12:
				return Html.fromHtml((String) input).toString();
			case 13:
				String dashedValue = (String) input;
				return dashedValue.startsWith("-") ? dashedValue.substring(1) : dashedValue;
			case 14:
				String noHtmlStringFormatter = NutritionLookup.replaceTwice(((String) input).replace("\"", ""),
						"<li>", "", "</li>", "");
				return HtmlCleaner.Formatter.format(noHtmlStringFormatter);
			case 15:
				// Turns "quantity [unit] name" lines into "name (quantity)"; other lines are tidied or kept
				String line = (String) input;
				String prefix = "";
				// A line without a space skips all parsing and is returned as is.
				if (line.contains(" ")) {
					String[] words = line.split(" ");
					parse: {
						try {
							// A first character that is not a digit makes parseInt throw, which
							// leaves the block for the colon and trailing-quantity handling below.
							if (Integer.parseInt(String.valueOf(words[0].charAt(0))) < 0) {
								return line;
							}
							if (words.length > 2) {
								words = (String[]) Arrays.stream(words).filter(new StringFilterPredicate(2)).toArray(new StringArrayFactory4());
							}
							if (words.length > 1) {
								// A trailing comma is dropped so "2, eggs" parses the same as "2
								// eggs".
								if (words[0].endsWith(",")) {
									words[0] = words[0].substring(0, words[0].length() - 1);
								}
							}
						} catch (Exception e) {
							break parse;
						}
						try {
							// Separators are removed first so "1/2", "1.5" and "1-2" count as
							// numbers.
							Long.parseLong(words[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "")
									.replace("0", "1"));
						} catch (Exception notNumber) {
							// The first word is no plain number: everything after it is the name
							try {
								// Reached when the first word starts with a digit but is not a
								// plain number: "200g sugar" becomes "sugar (200g)".
								String name = "";
								for (int i = 1; i < words.length; i++) {
									name = name + words[i] + " ";
								}
								// The name is cut at its first comma, so "flour, sifted" keeps
								// only "flour ".
								if (name.contains(",") && !name.startsWith(",")) {
									name = name.substring(0, name.indexOf(",")) + " ";
								}
								return name + "(" + words[0] + ")";
							} catch (Exception e) {
								break parse;
							}
						}
						if (words.length > 1) {
							if (words[1].endsWith(",")) {
								words[1] = words[1].substring(0, words[1].length() - 1);
							}
							boolean secondIsNumber = true;
							try {
								Long.parseLong(words[1].replace("/", "").replace(".", "").replace(",", "")
										.replace("-", "").replace("0", "1"));
							} catch (Exception notNumber) {
								secondIsNumber = false;
								// A range such as "1 - 2" becomes one quantity
								if (words.length > 2 && words[1].equals("-")) {
									try {
										Integer.parseInt(String.valueOf(words[2].charAt(0)));
										words[0] = words[0] + " " + words[1] + " " + words[2];
										words = (String[]) ArrayHelper.removeAt(2, words);
										words = (String[]) ArrayHelper.removeAt(1, words);
									} catch (Exception ignored) {
									}
								}
							}
							if (secondIsNumber) {
								try {
									words[0] = words[0] + " " + words[1];
									// A mixed number such as "1 1/2" is turned into a single value
									if (words[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
										String[] mixed = words[0].split(" ");
										String[] fraction = mixed[1].split("/");
										double fractionValue = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
										double total = Double.parseDouble(mixed[0]) + fractionValue;
										words[0] = new QuantityParser(0).format(total);
									}
									// The second number is now part of words[0], so it is removed
									// and the unit or name moves to index 1.
									words = (String[]) ArrayHelper.removeAt(1, words);
								} catch (Exception e) {
									break parse;
								}
							}
						}
						try {
							if (words.length > 2) {
								String name = "";
								for (int i = 2; i < words.length; i++) {
									name = name + words[i] + " ";
								}
								if (name.contains(",") && !name.startsWith(",")) {
									name = name.substring(0, name.indexOf(",")) + " ";
								}
								// For "2 cups flour", the result is "flour (2 cups)" if
								// isMeasureUnit accepts "cups", otherwise "cups flour (2)".
								if (RecipeParser.isMeasureUnit(words[1])) {
									return name + "(" + words[0] + " " + words[1] + ")";
								}
								return words[1] + " " + name + "(" + words[0] + ")";
							}
							// Two words give "eggs (2)" from "2 eggs". If only one word is left,
							// words[1] throws and the fallback below runs.
							return words[1] + " (" + words[0] + ")";
						} catch (Exception e) {
							break parse;
						}
					}
					// The fallbacks work on words as the block above left it. "Salt: 1 tsp"
					// becomes "Salt (1 tsp)" only when the line has exactly one colon.
					if (line.contains(":")) {
						String[] parts = line.split(":");
						if (parts.length == 2) {
							line = parts[0].trim() + " (" + parts[1].trim() + ")";
						}
					} else if (words.length > 1) {
						StringBuilder builder;
						String last;
						// A last word starting with a digit is the quantity: "Butter 200g" becomes
						// "Butter (200g)".
						if (RecipeParser.startsWithDigit(words[words.length - 1])) {
							for (int i = 0; i < words.length - 1; i++) {
								prefix = StringJoiner.concat(AppUtils.newBuilder(prefix), words[i], " ");
							}
							builder = CallbackDispatcher.newBuilderOf(prefix.contains(",") && !prefix.startsWith(",")
									? TextFormatter.appendUntil(prefix, ",", 0, new StringBuilder(), " ") : prefix, "(");
							last = words[words.length - 1];
						} else {
							// Otherwise the second-to-last word must start with a digit, e.g.
							// "Milk 250 ml" becomes "Milk (250 ml)"; any other line is returned
							// untouched.
							if (words.length <= 2 || !RecipeParser.startsWithDigit(words[words.length - 2])) {
								return line;
							}
							for (int i = 0; i < words.length - 2; i++) {
								prefix = StringJoiner.concat(AppUtils.newBuilder(prefix), words[i], " ");
							}
							// A prefix holding a comma is passed through TextFormatter.appendUntil
							// with ",", before "(" is appended.
							builder = CallbackDispatcher.newBuilderOf(prefix.contains(",") && !prefix.startsWith(",")
									? TextFormatter.appendUntil(prefix, ",", 0, new StringBuilder(), " ") : prefix, "(");
							builder.append(words[words.length - 2]);
							builder.append(" ");
							last = words[words.length - 1];
						}
						line = StringJoiner.concat(builder, last, ")");
					}
				}
				return line;
			default:
				String quantity = (String) input;
				return quantity.replace("\t", " ");
		}
	}

	@Override
	public final Function compose(Function function) {
		switch (this.kind) {
			default:
				return Function.super.compose(function);
		}
	}
}
