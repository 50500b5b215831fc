/*
 * Handles the asynchronous results that fill a DetailActivity, which is held in the activity
 * field. Its photo callbacks put a loaded or captured bitmap into the photo view. A captured photo
 * is uploaded or compressed and, while no ingredients exist yet, sent to RecipeParser for
 * background parsing. The parser's result comes back through onRecipeParsed, which fills the
 * title, the ISO 8601 prep and cook durations and the calories. It adds one table row per
 * ingredient with per-unit and total calorie text. Every callback writes straight into the
 * activity's public views and fields, so it must run where those views may be touched.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ImageStoreHandler;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.callbacks.NutritionLookup;
import app.callbacks.RatioCalculator;
import app.callbacks.StateCallbacks;
import app.callbacks.TextFormatter;
import app.callbacks.TransportContextLoader;
import app.ui.handlers.DetailSettingsFunction;
import app.util.StringJoiner;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.File;
import java.util.List;

/**
 * One instance serves three callback interfaces; kind only changes how onBitmap treats a null
 * bitmap.
 */
public final class DetailViewUpdater implements BitmapCallback, MealUtils.BitmapCallback, RecipeParser.RecipeCallback {
	public final DetailActivity activity;

	/**
	 * The int becomes kind and is read by onBitmap only: 2 selects the variant that ignores a null
	 * bitmap, and any other value falls back to loading the current attachment.
	 */
	public DetailViewUpdater(DetailActivity detailActivity, int i) {
		this.kind = i;
		this.activity = detailActivity;
	}

	@Override
	public void onBitmap(Bitmap bitmap) {
		// For both kinds a non-null bitmap is shown and the buttons revealed; they differ only on
		// null.
		DetailActivity detailActivity = this.activity;
		switch (this.kind) {
			case 2:
				if (bitmap != null) {
					detailActivity.photoView.setImageBitmap(bitmap);
					detailActivity.showButtons();
					return;
				}
				// With kind 2 a null bitmap leaves the photo view as it was.
				break;
			default:
				if (bitmap != null) {
					detailActivity.photoView.setImageBitmap(bitmap);
					detailActivity.showButtons();
					return;
				} else {
					// Any other kind retries by loading currentAttachment into the same photo
					// view, so a failed decode still ends with some image request.
					detailActivity.loadImage(detailActivity.currentAttachment, detailActivity.photoView);
					return;
				}
		}
	}

	@Override
	public void onRecipeParsed(List list, String tiempo, Integer porciones, List notas, String wordHabitosSaludables, String sampleMeals, String pdfUrl, String titulo) {
		String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
		int colorQuit;

		// The parsed title only fills an empty name field, so text the user already typed is kept.
		if (MealUtils.isValidValue(titulo)) {
			EditText dishNameInput = activity.dishNameInput;
			if (dishNameInput.getText().toString().isEmpty()) {
				dishNameInput.setText(titulo);
			}
		}
		// Durations come as ISO 8601 values such as "PT1H30M"
		if (MealUtils.isValidValue(wordHabitosSaludables) && (wordHabitosSaludables.startsWith("PT") || wordHabitosSaludables.startsWith("P0DT"))) {
			// Both prefixes are removed, so "PT2H" leaves "2H" and "P0DT45M" leaves "45M".
			String replace = wordHabitosSaludables.replace("P0DT", "").replace("PT", "");
			String hours = "";
			if (replace.contains("H")) {
				hours = replace.substring(0, replace.indexOf("H"));
				try {
					// Zeros are stripped before the parse, so "0" becomes "" and throws, clearing
					// hours; the same holds for "00".
					Integer.parseInt(hours.replace("0", ""));
				} catch (Exception e) {
					hours = "";
				}
				// An all-zero count such as "00" is dropped, so "PT0H45M" shows minutes only.
				if (hours.replace("0", "").isEmpty()) {
					hours = "";
				}
				// The hour part is cut off with substringAfter before minutes are searched, so the
				// "M" lookup sees only what follows.
				replace = TransportContextLoader.substringAfter(1, replace, "H");
			}
			String minutes = "";
			if (replace.contains("M")) {
				minutes = replace.substring(0, replace.indexOf("M"));
				try {
					Integer.parseInt(minutes.replace("0", ""));
				} catch (Exception e) {
					minutes = "";
				}
				if (minutes.replace("0", "").isEmpty()) {
					minutes = "";
				}
				TextFormatter.extractPart(1, replace, "H");
			}
			// Nothing is written when both parts end up empty, e.g. "PT0H0M", leaving the prep
			// time field unchanged.
			if (MealUtils.isValidValue(hours + minutes)) {
				String timeString = "";
				if (MealUtils.isValidValue(hours)) {
					// Exactly "1" or "01" picks the singular cooktime_hour string; "PT2H" picks
					// cooktime_hours and gives the count, a space and that string.
					if (!"1".equals(hours) && !"01".equals(hours)) {
						colorQuit = R.string.cooktime_hours;
						timeString = CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(hours, " "));
					} else {
						colorQuit = R.string.cooktime_hour;
						timeString = CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(hours, " "));
					}
					// A separating space is added only when a minute part will follow.
					if (MealUtils.isValidValue(minutes)) {
						timeString = CallbackDispatcher.concat(timeString, " ");
					}
				}

				if (MealUtils.isValidValue(minutes)) {
					if (!"1".equals(minutes) && !"01".equals(minutes)) {
						colorQuit = R.string.cooktime_minutes;
						timeString = timeString + CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(minutes, " "));
					} else {
						colorQuit = R.string.cooktime_minute;
						timeString = timeString + CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(minutes, " "));
					}
				}
				// Example: "PT45M" has no "H", so minutes is "45" and the field gets the count
				// plus the cooktime_minutes text.
				activity.prepTimeInput.setText(timeString);
			}
		}
		// Same conversion as the prep time above, applied to the second duration and written into
		// cookTimeInput.
		if (MealUtils.isValidValue(sampleMeals) && (sampleMeals.startsWith("PT") || sampleMeals.startsWith("P0DT"))) {
			String replace = sampleMeals.replace("P0DT", "").replace("PT", "");
			String hours = "";
			if (replace.contains("H")) {
				hours = replace.substring(0, replace.indexOf("H"));
				try {
					Integer.parseInt(hours.replace("0", ""));
				} catch (Exception e) {
					hours = "";
				}
				if (hours.replace("0", "").isEmpty()) {
					hours = "";
				}
				replace = TransportContextLoader.substringAfter(1, replace, "H");
			}
			String minutes = "";
			if (replace.contains("M")) {
				minutes = replace.substring(0, replace.indexOf("M"));
				try {
					Integer.parseInt(minutes.replace("0", ""));
				} catch (Exception e) {
					minutes = "";
				}
				if (minutes.replace("0", "").isEmpty()) {
					minutes = "";
				}
				TextFormatter.extractPart(1, replace, "H");
			}
			if (MealUtils.isValidValue(hours + minutes)) {
				String timeString = "";
				if (MealUtils.isValidValue(hours)) {
					if (!"1".equals(hours) && !"01".equals(hours)) {
						colorQuit = R.string.cooktime_hours;
						timeString = CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(hours, " "));
					} else {
						colorQuit = R.string.cooktime_hour;
						timeString = CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(hours, " "));
					}
					if (MealUtils.isValidValue(minutes)) {
						timeString = CallbackDispatcher.concat(timeString, " ");
					}
				}
				if (MealUtils.isValidValue(minutes)) {
					if (!"1".equals(minutes) && !"01".equals(minutes)) {
						colorQuit = R.string.cooktime_minutes;
						timeString = timeString + CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(minutes, " "));
					} else {
						colorQuit = R.string.cooktime_minute;
						timeString = timeString + CallbackDispatcher.appendActivityString(activity, colorQuit, CallbackDispatcher.newBuilderOf(minutes, " "));
					}
				}
				activity.cookTimeInput.setText(timeString);
			}
		}
		// The calories text is replaced only when the parser gave a usable value.
		if (MealUtils.isValidValue(pdfUrl)) {
			activity.caloriesInput.setText(pdfUrl);
		}
		if (MealUtils.isNotEmptyList(list)) {
            // Each ingredient string becomes one inflated table row plus one "#"-joined entry in
            // ingredientEntries.
            for (String nota : (List<String>) list) {
                String rawName = nota;
                String rawQuantity = "";

                // An ingredient line may end with its quantity in parentheses
                if (nota.contains("(") && nota.endsWith(")")) {
                    try {
                        int openParenIndex = nota.lastIndexOf("(");
                        // "Flour (200 g)" gives quantity "200 g" and name "Flour " with its
                        // trailing space; the map lookups below trim it.
                        rawQuantity = nota.substring(openParenIndex + 1, nota.length() - 1);
                        rawName = nota.substring(0, openParenIndex);
                    } catch (Exception e) {

                    }
                }

                // The string "null" or "-1" means no per-unit value, which leaves gramsPerUnit
                // empty and skips the quantity math below.
                String gramsStr = NutritionLookup.lookupNutrient(rawName, activity.gramsMap);
                String gramsPerUnit = "";

                // From here on gramsStr holds the unit the calories refer to
                if (!gramsStr.equals("null") && !gramsStr.equals("-1")) {
                    // With hasPurchase the value is labelled per ounce; otherwise a unit from
                    // sortedSides for the trimmed name wins, and grams is the fallback.
                    if (activity.hasPurchase) {

                        gramsPerUnit = gramsStr + " cals/ounce";
                        gramsStr = "ounce";

                    } else if (activity.sortedSides.containsKey(rawName.trim())) {

                        String unit = (String) activity.sortedSides.get(rawName.trim());
                        gramsPerUnit = NutritionLookup.buildCalorieLabel(gramsStr, " cals/100 ", unit);
                        gramsStr = unit;

                    } else {

                        gramsPerUnit = gramsStr + " cals/100 g";
                        gramsStr = "g";

                    }
                }

                // The plain calorie figure is the default total; the quantity math below may
                // overwrite it.
                String caloriesStr = NutritionLookup.lookupNutrient(rawName, activity.caloriesMap);
                String ounceEquivalent = "";

                if (!caloriesStr.equals("null")) {
                    ounceEquivalent = caloriesStr + " cals";
                }

                // A total is computed only when both a per-unit label and a quantity in
                // parentheses exist.
                if (gramsPerUnit.length() > 0 && rawQuantity.length() > 0) {
                    try {
                        double quantityValue;
                        if (activity.hasPurchase && rawQuantity.contains("ounce")) {
                            // Example: "2 ounce" with a gramsMap value of 50 gives 2 × 50 = 100
                            // cals. A missing map entry or unparsable number throws and is caught,
                            // keeping the earlier text.
                            quantityValue = Double.parseDouble(rawQuantity.replace("ounce", "").replace(" ", "").replace(",", "")) * ((Integer)activity.gramsMap.get(rawName.trim())).intValue();
                            ounceEquivalent = String.valueOf(Math.round(quantityValue)) + " cals";
                        } else {
                            quantityValue = ((Integer) activity.gramsMap.get(rawName.trim())).intValue();
                            if (activity.hasPurchase) {
                                // The per-ounce value is scaled by this fixed factor and the
                                // reference unit switched to "g", so the gram branches below
                                // compute the total.
                                quantityValue *= 3.5273961980686726;
                                gramsStr = "g";
                            }

                            // "mg" and "kg" are tested before "g", and "ml" and "cl" before "l",
                            // because contains would match the shorter unit inside the longer one.
                            if (rawQuantity.contains("mg")) {
                                String mgQuantity = rawQuantity.replace("mg", "").replace(" ", "");
                                if (gramsStr.equals("mg")) {
                                    ounceEquivalent = String.valueOf(Math.round(quantityValue * Double.parseDouble(mgQuantity) / 100.0)) + " cals";
                                } else if (gramsStr.equals("g")) {
                                    ounceEquivalent = String.valueOf(Math.round(RatioCalculator.ratio(quantityValue, Double.parseDouble(mgQuantity), 100.0d, 1000.0d))) + " cals";
                                } else if (gramsStr.equals("kg")) {
                                    ounceEquivalent = String.valueOf(Math.round(((quantityValue * Double.parseDouble(mgQuantity)) / 100.0) / 1000.0 / 1000.0)) + " cals";
                                }

                            } else if (rawQuantity.contains("kg")) {

                                String kgQuantity = rawQuantity.replace("kg", "").replace(" ", "");
                                if (gramsStr.equals("mg")) {
                                    ounceEquivalent = String.valueOf(Math.round(((quantityValue * Double.parseDouble(kgQuantity)) * 1000.0) * 1000.0 / 100.0)) + " cals";
                                } else if (gramsStr.equals("g")) {
                                    ounceEquivalent = String.valueOf(Math.round(StateCallbacks.proportion(quantityValue, Double.parseDouble(kgQuantity), 1000.0, 100.0))) + " cals";
                                } else if (gramsStr.equals("kg")) {
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(kgQuantity)) / 100.0)) + " cals";
                                }

                            } else if (rawQuantity.contains("g")) {

                                String gQuantity = rawQuantity.replace("g", "").replace(" ", "");
                                if (gramsStr.equals("mg")) {
                                    ounceEquivalent = String.valueOf(Math.round(StateCallbacks.proportion(quantityValue, Double.parseDouble(gQuantity), 1000.0d, 100.0d))) + " cals";
                                } else if (gramsStr.equals("g")) {
                                    // Example: per-unit 150 for g and quantity "200 g" gives 150 ×
                                    // 200 / 100 = 300 cals.
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(gQuantity)) / 100.0)) + " cals";
                                } else if (gramsStr.equals("kg")) {
                                    ounceEquivalent = String.valueOf(Math.round(RatioCalculator.ratio(quantityValue, Double.parseDouble(gQuantity), 100.0d, 1000.0d))) + " cals";
                                }

                            } else if (rawQuantity.contains("ml")) {

                                String mlQuantity = rawQuantity.replace("ml", "").replace(" ", "");
                                if (gramsStr.equals("ml")) {
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(mlQuantity)) / 100.0)) + " cals";
                                } else if (gramsStr.equals("cl")) {
                                    ounceEquivalent = String.valueOf(Math.round(RatioCalculator.ratio(quantityValue, Double.parseDouble(mlQuantity), 100.0d, 10.0d))) + " cals";
                                } else if (gramsStr.equals("l")) {
                                    ounceEquivalent = String.valueOf(Math.round(RatioCalculator.ratio(quantityValue, Double.parseDouble(mlQuantity), 100.0d, 1000.0d))) + " cals";
                                }

                            } else if (rawQuantity.contains("cl")) {

                                String clQuantity = rawQuantity.replace("cl", "").replace(" ", "");
                                if (gramsStr.equals("ml")) {
                                    ounceEquivalent = String.valueOf(Math.round(StateCallbacks.proportion(quantityValue, Double.parseDouble(clQuantity), 10.0d, 100.0d))) + " cals";
                                } else if (gramsStr.equals("cl")) {
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(clQuantity)) / 100.0)) + " cals";
                                } else if (gramsStr.equals("l")) {
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(clQuantity)) / 10000.0)) + " cals";
                                }

                            } else if (rawQuantity.contains("l")) {

                                // A quantity that merely contains an "l", such as a word like
                                // "tablespoon", lands here; the number parse then throws and the
                                // catch keeps the earlier total.
                                String lQuantity = rawQuantity.replace("l", "").replace(" ", "");
                                if (gramsStr.equals("ml")) {
                                    ounceEquivalent = String.valueOf(Math.round(StateCallbacks.proportion(quantityValue, Double.parseDouble(lQuantity), 1000.0d, 100.0d))) + " cals";
                                } else if (gramsStr.equals("cl")) {
                                    ounceEquivalent = String.valueOf(Math.round(quantityValue * Double.parseDouble(lQuantity))) + " cals";
                                } else if (gramsStr.equals("l")) {
                                    // A unit pair not listed in these branches leaves
                                    // ounceEquivalent at the plain calorie text.
                                    ounceEquivalent = String.valueOf(Math.round((quantityValue * Double.parseDouble(lQuantity)) / 100.0)) + " cals";
                                }

                            }
                        }
                    } catch (Exception e) {

                    }
                }

                // Notes are looked up by trimmed name, and a missing note shows as empty text.
                String noteText = (String) activity.notesMap.get(rawName.trim());
                if (noteText == null) {
                    noteText = "";
                }
                // Inflated without a parent and attached to ingredientTable only after its texts
                // are set.
                View ingredientView = LayoutInflater.from(activity).inflate(R.layout.table_ingredient, null, false);
                TextView ingredientNameText = (TextView) ingredientView.findViewById(R.id.tvIngredientName);
                TextView gramsPerUnitView = (TextView) ingredientView.findViewById(R.id.tvGramsCal);
                gramsPerUnitView.setText(gramsPerUnit);
                TextView calEquivalentView = (TextView) ingredientView.findViewById(R.id.tvCalorieEquiv);
                calEquivalentView.setText(ounceEquivalent);
                TextView noteTextView = (TextView) ingredientView.findViewById(R.id.tvIngredientNote);
                noteTextView.setText(noteText);
                if (activity.hasPurchase) {
                    TextView ounceUnitView = (TextView) ingredientView.findViewById(R.id.tvOunceCal);
                    // In purchase mode the row's label swaps "100g/ml" for "ounce" to match the
                    // per-ounce values.
                    ounceUnitView.setText(ounceUnitView.getText().toString().replace("100g/ml", "ounce"));
                }
                ingredientNameText.setText(nota);
                DetailActivity.applyScoreStyle(activity, noteTextView, noteText);
                activity.ingredientTable.addView(ingredientView);

                // The same entry string goes into ingredientEntries and into the drag-and-drop
                // setup, so both carry the row's name, per-unit label, total and note joined by
                // "#".
                final String capturedEntry = StringJoiner.join(new StringBuilder().append(nota).append("#").append(gramsPerUnit), "#", ounceEquivalent, "#", noteText);
                activity.ingredientEntries.add(capturedEntry);
                activity.setupDragAndDrop(ingredientView, capturedEntry);


                ImageView deleteBtn = (ImageView) ingredientView.findViewById(R.id.ivDeleteBtn);
                // The delete listener gets the row view and the original ingredient text, not the
                // trimmed name.
                deleteBtn.setOnClickListener((new RemoveRowClickListener(2, ingredientView, activity, nota)));

                activity.setupStepperButtons(ingredientView);
                ImageView editBtn = (ImageView) ingredientView.findViewById(R.id.ivEditBtn);
                View nutrientsPanel = ingredientView.findViewById(R.id.nutrientsPanel);
                View ounceRow = ingredientView.findViewById(R.id.ounceRow);
                View modePanel = ingredientView.findViewById(R.id.modePanel);
                // The edit button toggles the nutrient, ounce and mode panels and gets the three
                // text views so it can change this row's texts.
                editBtn.setOnClickListener(new SectionToggleClickListener(activity, nutrientsPanel, ounceRow, modePanel, editBtn, nota, gramsPerUnitView, calEquivalentView, noteTextView, 0));
                activity.fieldsCleared = true;
            }

			// Portions are applied only when at least one ingredient was added and the count is
			// positive. refreshPortions runs before originalPortions is stored.
			if (porciones != null && porciones > 0) {
				activity.portionsText.setText(String.valueOf(porciones));
				activity.portionsSet = true;
				activity.refreshPortions();
				activity.originalPortions = porciones;
			}
		}
		// The status bar is refreshed whether or not any ingredients were parsed.
		activity.updateStatusBar();
		// The parsed text goes into the nutrition field only when it is empty, and then the panel
		// is shown and nutritionShown set.
		if (MealUtils.isValidValue(tiempo) && activity.nutritionText.getText().toString().isEmpty()) {
			activity.nutritionText.setText(tiempo);
			activity.nutritionPanel.setVisibility(View.VISIBLE);
			activity.nutritionShown = true;
		}
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		DetailActivity activity = this.activity;
		String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;

		// A null captured bitmap does nothing here: no upload, compression or parsing.
		if (bitmap != null) {
			activity.photoView.setImageBitmap(bitmap);
			activity.showButtons();
			String downloadToken = activity.downloadToken;
			// With a non-empty downloadToken the captured file is uploaded; otherwise it is only
			// compressed in place. Both use capturedFilePath.
			if (downloadToken != null && downloadToken.length() > 0) {

				ImageStoreHandler.uploadSharedFile(activity, activity.downloadToken, activity.capturedFilePath, new File(activity.capturedFilePath),
						new DetailSettingsFunction(1));
			} else {

				ImageStoreHandler.compressFile(activity, new File(activity.capturedFilePath));
			}


			// Parsing from the image starts only while ingredientEntries is empty and adsHidden is
			// set. onRecipeParsed fills that list, so a later photo does not parse again.
			if (activity.ingredientEntries.isEmpty() && activity.adsHidden) {
				RecipeParser.loadImageInBackground(activity, bitmap, new DetailListener(activity, 1));
			}
		}
	}

	/**
	 * Set once in the constructor and read only by onBitmap.
	 */
	public final int kind;
}
