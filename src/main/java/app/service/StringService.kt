package app.service

import android.text.Html

/**
 * Text step of RecipeParser's eda.ru ingredient list: turns one ingredient's HTML into plain text,
 * where the other site parsers use Html.fromHtml. BlockingStringFunction runs query on the
 * parser's background thread and waits for it.
 */
class StringService {

    suspend fun query(text: String): String = Html.fromHtml(text).toString()
}
