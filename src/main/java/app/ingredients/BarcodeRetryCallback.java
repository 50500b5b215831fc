/*
 * Fallback steps for a barcode that an earlier lookup could not resolve, run against a
 * ShoppingList activity. onNotFound passes the same code to lookupUpcItemDb.
 * retryWithNormalizedBarcode rewrites 12- and 8-digit codes and asks lookupOpenFoodFacts again.
 * When no rewrite applies, it takes the next code from the list's pendingItems; if that queue is
 * empty, it marks data as loaded and shows a not-found toast.
 */
package app.ingredients;

import app.barcode.BarcodeLookup;

import android.widget.Toast;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.List;

public final class BarcodeRetryCallback implements BarcodeLookup.ResultListener
{
    public final ShoppingList shoppingList;
    public final String barcode;

    public BarcodeRetryCallback(ShoppingList list, String barcode)
    {
        this.shoppingList = list;
        this.barcode = barcode;
    }

    @Override
    public void onNotFound()
    {
        ShoppingList list = this.shoppingList;
        // Nothing is looked up once the activity is finishing.
        if (!list.isFinishing()) list.lookupUpcItemDb(barcode);
    }

    public void retryWithNormalizedBarcode()
    {
        ShoppingList list = this.shoppingList;
        String code = this.barcode;

        // A 12-digit code gets a leading 0 to make 13 digits, e.g. 012345678905 becomes
        // 0012345678905.
        if (code.length() == 12)
        {
            list.lookupOpenFoodFacts("0" + code);
            return;
        }

        if (code.length() == 8)
        {
            // Expand the 8-digit code to 12 digits
            String c = "";
            try
            {
                // The digit at index 6 decides where zeros are inserted, and each digit branch
                // yields 12 characters. For 01234505 that digit is 0, giving 012 + 0 + 0000 + 345
                // + 5 = 012000003455.
                switch (code.charAt(6))
                {
                    case '0':
                    case '1':
                    case '2':
                        c = code.substring(0, 3) + code.charAt(6) + "0000" + code.substring(3, 6) + code.charAt(7);
                        break;

                    case '3':
                        c = code.substring(0, 4) + "00000" + code.charAt(4) + code.charAt(5) + code.charAt(7);
                        break;

                    case '4':
                        c = code.substring(0, 5) + "00000" + code.charAt(5) + code.charAt(7);
                        break;

                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        c = code.substring(0, 6) + "0000" + code.charAt(6) + code.charAt(7);
                        break;

                    // A non-digit at index 6 keeps the 8-character code, which then fails the
                    // length check below.
                    default:
                        c = code;
                        break;
                }
            }
            catch (Exception ignored) {}

            if (c.length() == 12)
            {
                list.lookupOpenFoodFacts(c);
            }
            else if (list.pendingItems.size() > 0)
            {
                List<String> pending = list.pendingItems;
                list.pendingCode = pending.remove(pending.size() - 1);
                list.lookupOpenFoodFacts(list.pendingCode);
            }
            else
            {
                // Ends the search: dataLoaded is set and the user is told nothing was found.
                list.dataLoaded = true;
                Toast.makeText(list, list.getString(R.string.sh_item_not_found), Toast.LENGTH_LONG).show();
            }
            return;
        }

        // Codes of any other length are not rewritten and go straight to the queued fallback.
        if (list.pendingItems.size() > 0)
        {
            List<String> pending = list.pendingItems;
            list.pendingCode = pending.remove(pending.size() - 1);
            list.lookupOpenFoodFacts(list.pendingCode);
        }
        else
        {
            list.dataLoaded = true;
            Toast.makeText(list, list.getString(R.string.sh_item_not_found), Toast.LENGTH_LONG).show();
        }
    }
}
