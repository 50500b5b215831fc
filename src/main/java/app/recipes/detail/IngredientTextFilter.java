/*
 * Turns one value into another according to an integer mode fixed at construction. Most modes take
 * an ingredient String and return it tidied: fraction symbols and escape text rewritten, a leading
 * hyphen, tabs or bracketed notes removed, or tokens reordered so the food comes first and the
 * amount follows in parentheses. Mode 0 unwraps a CalendarDay, and any unlisted mode yields an
 * empty IdentityHashMap. Instances hold no state besides the final mode. The reorder modes 2 and 4
 * draw on RecipeParser, QuantityParser and ArrayHelper, while the other string modes use only
 * String methods.
 */
package app.recipes.detail;

import app.util.ArrayHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import app.popup.QuantityParser;


import java.util.IdentityHashMap;
import java.util.Arrays;
import java.util.function.Function;

/** Function selected by mode: small text fix-ups for ingredient strings, plus a few simple adapters. */
public final class IngredientTextFilter implements Function {
    /**
     * Selects the branch of apply; values not listed there fall to the empty-map branch.
     */
    public final int mode;

    public IngredientTextFilter(int mode) {
        this.mode = mode;
    }

    /**
     * No mode overrides chaining, so andThen and compose always fall through to Function's default
     * composition.
     */
    @Override
    public final Function andThen(Function function) {
        switch (this.mode) {
            default:
                return Function.super.andThen(function);
        }
    }

    public final Function compose(Function function) {
        switch (this.mode) {
            default:
                return Function.super.compose(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts obj to the type it needs, and every cast sits outside the try blocks,
        // so a wrong input type throws ClassCastException to the caller.
        switch (this.mode) {
            case 0:
                // Returns whatever CalendarDay.getDate yields, not a String.
                return ((CalendarDay) obj).getDate();
            case 1:
                // The doubled backslash keeps Java from reading a Unicode escape, so the pattern
                // is the literal six characters backslash, u, 2044, as typed in the source text;
                // mode 15 does the same.
                return ((String) obj).replace("\\u2044", "/");
            case 2:
                // Reorder quantity/measure/food tokens into "food (quantity measure)" form
                String s = (String) obj;
                if (!s.contains(" ")) return s;
                String[] toks = s.split(" ");
                String out;
                try {
                    // Parsing the first character throws unless it is a digit, and the outer catch
                    // then sends the input to the fallback below. A leading space makes toks[0]
                    // empty, so charAt throws and takes the same route.
                    if (Integer.parseInt(String.valueOf(toks[0].charAt(0))) < 0) return s;
                    if (toks.length > 2) {
                        // Drops empty tokens left by repeated spaces; with two or fewer tokens
                        // nothing is filtered.
                        toks = Arrays.stream(toks).filter(t -> t != null && !t.isEmpty()).toArray(String[]::new);
                    }
                    if (toks.length > 1) {
                        if (toks[0].endsWith(",")) toks[0] = toks[0].substring(0, toks[0].length()-1);
                    }
                    out = "";
                    // Numeric test: / . , and - are removed and zeros become ones before
                    // Long.parseLong, so 1/2 and 1.5 pass, while 200g or a number too long for a
                    // long fails. On failure the first token is kept whole: 200g flour, sifted
                    // gives the rest as flour, sifted, which is cut at the comma to return flour
                    // (200g).
                    try { Long.parseLong(toks[0].replace("/","").replace(".","").replace(",","").replace("-","").replace("0","1")); } catch (Exception e1) { for (int i=1;i<toks.length;i++) out += toks[i] + " "; if (out.contains(",") && !out.startsWith(",")) out = out.substring(0, out.indexOf(",")) + " "; return out + "(" + toks[0] + ")"; }
                    // A range is merged when toks[1] is a dash and toks[2] starts with a digit: 1
                    // - 2 cups flour makes toks[0] 1 - 2. Index 2 is removed before index 1 so the
                    // dash's position is still valid when it goes.
                    if (toks.length > 1) {
                        if (toks[1].endsWith(",")) toks[1] = toks[1].substring(0, toks[1].length()-1);
                        boolean secondIsNumber = true;
                        try { Long.parseLong(toks[1].replace("/","").replace(".","").replace(",","").replace("-","").replace("0","1")); } catch (Exception e1) { secondIsNumber = false; }
                        // A numeric second token joins the first. A whole-plus-fraction pair such
                        // as 1 1/2 is evaluated as 1 + 1/2 = 1.5 and rewritten by
                        // QuantityParser.formatQuantity before the second token is removed.
                        if (secondIsNumber) { toks[0] = toks[0]+" "+toks[1]; if (toks[0].matches("(\\d+) (\\d+)\\/(\\d+)")){ String[] p=toks[0].split(" "); String[] f=p[1].split("/"); double val=(Double.parseDouble(f[0])/Double.parseDouble(f[1]))+Double.parseDouble(p[0]); toks[0]=new QuantityParser(0).formatQuantity(val);} toks=(String[]) ArrayHelper.removeElementAt(1, toks);}
                        else if (toks.length > 2 && toks[1].equals("-")) { try { Integer.parseInt(String.valueOf(toks[2].charAt(0))); toks[0]=toks[0]+" "+toks[1]+" "+toks[2]; toks=(String[]) ArrayHelper.removeElementAt(2, toks); toks=(String[]) ArrayHelper.removeElementAt(1, toks);} catch(Exception e2){} }
                    }

                    // With three or more tokens, those from index 2 form the food text, cut at its
                    // first comma. 2 cups flour gives flour (2 cups) if RecipeParser.isMeasureUnit
                    // accepts cups; otherwise the word moves in front, as in large eggs (2). With
                    // two tokens they swap, so 3 eggs gives eggs (3). A single remaining token
                    // makes toks[1] throw and lands in the fallback.
                    if (toks.length > 2) {
                        String food=""; for (int i=2;i<toks.length;i++) food += toks[i] + " "; if (food.contains(",") && !food.startsWith(",")) food = food.substring(0, food.indexOf(",")) + " ";
                        if (com.pellato.weeklymealplanner.recipes.RecipeParser.isMeasureUnit(toks[1])) return food + "(" + toks[0] + " " + toks[1] + ")"; else return toks[1] + " " + food + "(" + toks[0] + ")";
                    } else { return toks[1] + " (" + toks[0] + ")"; }
                } catch(Exception e){}

                // Fallback: toks holds whatever the try left, possibly already filtered or merged.
                // Salt: to taste becomes Salt (to taste); a split into anything other than two
                // parts leaves s unchanged.
                if (s.contains(":")) {
                    String[] p = s.split(":");
                    if (p.length == 2) s = p[0].trim() + " (" + p[1].trim() + ")";
                } else if (toks.length > 1 && com.pellato.weeklymealplanner.recipes.RecipeParser.startsWithDigit(toks[toks.length - 1])) {
                    // Trailing quantity: when RecipeParser.startsWithDigit accepts the last token,
                    // the earlier tokens, cut at a comma, lead, so Eggs 3 gives Eggs (3).
                    out = ""; for (int i=0;i<toks.length-1;i++) out += toks[i] + " "; if (out.contains(",") && !out.startsWith(",")) out = out.substring(0, out.indexOf(",")) + " "; s = out + "(" + toks[toks.length-1] + ")";
                } else if (toks.length > 2 && com.pellato.weeklymealplanner.recipes.RecipeParser.startsWithDigit(toks[toks.length - 2])) {
                    // Otherwise a digit at the start of the next-to-last token makes the last two
                    // the amount: Flour, sifted 200 g gives Flour (200 g).
                    out = ""; for (int i=0;i<toks.length-2;i++) out += toks[i] + " "; if (out.contains(",") && !out.startsWith(",")) out = out.substring(0, out.indexOf(",")) + " "; s = out + "(" + toks[toks.length-2] + " " + toks[toks.length-1] + ")";
                }
                return s;

            case 3:
                // Remove the first parenthesised part including the parentheses
                String ingredientParse = ((String)obj) ;

                try {
                    if(ingredientParse.contains("(") && ingredientParse.contains(")"))
                    {
                        // A ) before the first ( makes substring throw, and the catch returns the
                        // text unchanged. replace removes every copy of the bracketed text, and
                        // flour (sifted) 200g becomes flour 200g once the double space is folded.
                        var startIndex = ingredientParse.indexOf("(");
                        var endIndex = ingredientParse.indexOf(")");
                        String bracketContent = ingredientParse.substring(startIndex,endIndex + 1);
                        ingredientParse = ingredientParse.replace(bracketContent,"").replace("  "," ").trim();

                    }
                }

                catch (Exception e){}
                return ingredientParse;


            // Same steps as mode 2 on separate variables; an edit to one branch does not carry
            // over to the other.
            case 4:
                // Reorder quantity/measure/food tokens into "food (quantity measure)" form
                String s1 = (String) obj;
                if (!s1.contains(" ")) return s1;
                String[] toks1 = s1.split(" ");
                String out1;
                try {
                    if (Integer.parseInt(String.valueOf(toks1[0].charAt(0))) < 0) return s1;
                    if (toks1.length > 2) {
                        toks1 = Arrays.stream(toks1).filter(t -> t != null && !t.isEmpty()).toArray(String[]::new);
                    }
                    if (toks1.length > 1) {
                        if (toks1[0].endsWith(",")) toks1[0] = toks1[0].substring(0, toks1[0].length()-1);
                    }
                    out1 = "";
                    try { Long.parseLong(toks1[0].replace("/","").replace(".","").replace(",","").replace("-","").replace("0","1")); } catch (Exception e1) { for (int i=1;i<toks1.length;i++) out1 += toks1[i] + " "; if (out1.contains(",") && !out1.startsWith(",")) out1 = out1.substring(0, out1.indexOf(",")) + " "; return out1 + "(" + toks1[0] + ")"; }
                    if (toks1.length > 1) {
                        if (toks1[1].endsWith(",")) toks1[1] = toks1[1].substring(0, toks1[1].length()-1);
                        boolean secondIsNumber1 = true;
                        try { Long.parseLong(toks1[1].replace("/","").replace(".","").replace(",","").replace("-","").replace("0","1")); } catch (Exception e1) { secondIsNumber1 = false; }
                        if (secondIsNumber1) { toks1[0] = toks1[0]+" "+toks1[1]; if (toks1[0].matches("(\\d+) (\\d+)\\/(\\d+)")){ String[] p=toks1[0].split(" "); String[] f=p[1].split("/"); double val=(Double.parseDouble(f[0])/Double.parseDouble(f[1]))+Double.parseDouble(p[0]); toks1[0]=new QuantityParser(0).formatQuantity(val);} toks1=(String[]) ArrayHelper.removeElementAt(1, toks1);}
                        else if (toks1.length > 2 && toks1[1].equals("-")) { try { Integer.parseInt(String.valueOf(toks1[2].charAt(0))); toks1[0]=toks1[0]+" "+toks1[1]+" "+toks1[2]; toks1=(String[]) ArrayHelper.removeElementAt(2, toks1); toks1=(String[]) ArrayHelper.removeElementAt(1, toks1);} catch(Exception e2){} }
                    }

                    if (toks1.length > 2) {
                        String food=""; for (int i=2;i<toks1.length;i++) food += toks1[i] + " "; if (food.contains(",") && !food.startsWith(",")) food = food.substring(0, food.indexOf(",")) + " ";
                        if (com.pellato.weeklymealplanner.recipes.RecipeParser.isMeasureUnit(toks1[1])) return food + "(" + toks1[0] + " " + toks1[1] + ")"; else return toks1[1] + " " + food + "(" + toks1[0] + ")";
                    } else { return toks1[1] + " (" + toks1[0] + ")"; }
                } catch(Exception e){}

                if (s1.contains(":")) {
                    String[] p = s1.split(":");
                    if (p.length == 2) s1 = p[0].trim() + " (" + p[1].trim() + ")";
                } else if (toks1.length > 1 && com.pellato.weeklymealplanner.recipes.RecipeParser.startsWithDigit(toks1[toks1.length - 1])) {
                    out1 = ""; for (int i=0;i<toks1.length-1;i++) out1 += toks1[i] + " "; if (out1.contains(",") && !out1.startsWith(",")) out1 = out1.substring(0, out1.indexOf(",")) + " "; s1 = out1 + "(" + toks1[toks1.length-1] + ")";
                } else if (toks1.length > 2 && com.pellato.weeklymealplanner.recipes.RecipeParser.startsWithDigit(toks1[toks1.length - 2])) {
                    out1 = ""; for (int i=0;i<toks1.length-2;i++) out1 += toks1[i] + " "; if (out1.contains(",") && !out1.startsWith(",")) out1 = out1.substring(0, out1.indexOf(",")) + " "; s1 = out1 + "(" + toks1[toks1.length-2] + " " + toks1[toks1.length-1] + ")";
                }
                return s1;

            case 5:
                // Fix French ingredients with "c." and "à" -> replace "c. à c." with "c.à.c." and "c. à" with "c.à"
                return ((String)obj).replace("c. à c.","c.à.c.").replace("c. à","c.à") ;

            case 6:
                // Removes only one leading hyphen, so --2 keeps one; modes 7 and 10 repeat this
                // step.
                String replaceMinusAtStart = ((String)obj) ;
                if(replaceMinusAtStart.startsWith("-"))
                {
                    replaceMinusAtStart = replaceMinusAtStart.substring(1);
                }
                return replaceMinusAtStart;

            case 7:
                String replaceMinusAtStart1 = ((String)obj) ;
                if(replaceMinusAtStart1.startsWith("-"))
                {
                    replaceMinusAtStart1 = replaceMinusAtStart1.substring(1);
                }
                return replaceMinusAtStart1;

            case 8:

                // Each symbol becomes a space plus its fraction, so 1½ cups reads 1 1/2 cups. The
                // single pass that folds double spaces leaves a leading space when the string
                // starts with a symbol.
                return ((String)(obj)).replace("¼"," 1/4").replace("½"," 1/2").replace("¾"," 3/4").replace("⅐"," 1/7").replace("⅑"," 1/9").replace("⅒"," 1/10").replace("⅓"," 1/3").replace("⅔"," 2/3").replace("⅛"," 1/8").replace("⅝"," 5/8").replace("⅞"," 7/8").replace("⅗"," 3/5").replace("  "," ");

            // Every > gains a space, even one already followed by a space.
            case 9:
                // Add space after ">" characters
                return ((String)obj).replace(">","> ");
            case 10:

                String replaceMinusAtStart2 = ((String)obj) ;
                if(replaceMinusAtStart2.startsWith("-"))
                {
                    replaceMinusAtStart2 = replaceMinusAtStart2.substring(1);
                }

                return replaceMinusAtStart2;

            case 11:
                // Replace fraction symbols with fraction strings
                obj = ((String) obj)
                        .replace("¼", " 1/4")
                        .replace("½", " 1/2")
                        .replace("¾", " 3/4")
                        .replace("⅐", " 1/7")
                        .replace("⅑", " 1/9")
                        .replace("⅒", " 1/10")
                        .replace("⅓", " 1/3")
                        .replace("⅔", " 2/3")
                        .replace("⅛", " 1/8")
                        .replace("⅝", " 5/8")
                        .replace("⅞", " 7/8") ;
                // Same mapping and space folding as mode 8, split over two statements.
                return ((String) obj).replace("⅗", " 3/5").replace("  ", " ");
            case 12:
                // Fix ingredients that end with "count)" to ")"
                String vt = ((String)obj) ;
                // Only the ending is checked, but replace removes every count), so (12 count)
                // becomes (12 ) with its inner space kept.
                if(vt.endsWith("count)"))
                {
                    vt = vt.replace("count)",")") ;
                }
                return vt ;
            case 13:
                // Replace tabs with spaces
                return ((String)obj).replace("\t"," ");

            case 14:
                // Remove content within brackets including the brackets
                String bp = ((String)obj) ;

                try {
                    if(bp.contains("[") && bp.contains("]"))
                    {

                        // As in mode 3 but for square brackets: the span runs from the first [ to
                        // the first ], and a ] before the [ makes substring throw, which leaves
                        // the text unchanged.
                        var startIndex = bp.indexOf("[");
                        var endIndex = bp.indexOf("]");
                        String bracketContent = bp.substring(startIndex,endIndex + 1);
                        bp = bp.replace(bracketContent,"").replace("  "," ").trim();

                    }
                }

                catch (Exception e){}
                return bp;
            // Same literal-text replacement as mode 1.
            case 15:
                // Replace escaped fraction slash with regular slash
                return ((String)(obj)).replace("\\u2044","/") ;
            case 16:
                String liString = "</li>" ;
                String arrayString = ((String)(obj)) ;
                // Keeps the text before the first </li>. Without that marker, indexOf gives -1 and
                // substring throws StringIndexOutOfBoundsException, which is not caught here.
                return arrayString.substring(0,arrayString.indexOf(liString));
            default:

                // Returns a map rather than a String, so callers of unlisted modes get a different
                // type than the string modes give.
                return new IdentityHashMap<String, String>();
        }
    }
}
