/*
 * Builds text prompts for a generative model behind the Firebase Vertex AI SDK and hands the
 * model's streamed reply back to the caller: a weekly plan from numbered recipes, nutrition data
 * for one ingredient, recipe fields pulled from free text, a tidied shopping list, a random meal
 * plan, and a chat reply. Each request first checks that the device language code, from
 * getLanguageCode, is in supportedLanguages. Most requests then start a GlobalScope coroutine that
 * reads the model name from shared preferences, opens a chat, and appends every streamed chunk's
 * text to one string. Errors are swallowed, so callers get "" or partial text. Most callbacks are
 * posted to the main looper, but requestIngredientInfo's early exit and requestRecipeInfo call
 * theirs on the calling or coroutine thread.
 */
package app.gemini

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.compat2.ThemedActivity
import app.listeners.MeasureTable
import app.popup.MealUtils
import com.google.firebase.Firebase
import com.google.firebase.vertexai.GenerativeModel
import com.google.firebase.vertexai.type.Content
import com.google.firebase.vertexai.type.GenerateContentResponse
import com.google.firebase.vertexai.type.content
import com.google.firebase.vertexai.type.generationConfig
import com.google.firebase.vertexai.vertexAI
import com.pellato.weeklymealplanner.MainActivity
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Language codes that enable the AI features, checked by isAiSupported and requestRandomMealPlan.
 * "enuk" is the code getLanguageCode returns for English outside the excluded locales, so it must
 * stay in this list for those users to reach the model.
 */
val supportedLanguages: List<String> = listOf(
    "en", "de", "nl", "fr", "es", "pt", "pl", "it", "da", "nb",
    "sv", "enuk", "ja", "ko", "ar", "bg", "zh", "zh-CN",
    "zh-Hans", "zh-Hant", "zh-HK", "et", "fi", "el", "hi", "hu", "hr", "lv", "lt", "uk", "ro",
    "ru", "sl", "sk", "cz", "cs", "tr", "vi", "ca", "iw", "he", "ms", "tl", "th", "af",
    "be", "fa", "fil", "lb", "mk", "ml", "hy"
)
/**
 * Separator named in generateChatReply's instruction text, telling the model how the messages are
 * split and that replies must keep the same order.
 */
val splitLabel: String = "SPLIT"

/**
 * Replays chatHistory as pairs of turns, then sends prompt and returns every streamed chunk joined
 * together. It never returns null and never throws: on any exception it returns the text gathered
 * so far, which is "" if nothing arrived.
 */
suspend fun generateChatReply(modelName: String, prompt: String, useAdvancedModel: Boolean, chatHistory: Collection<String>): String? {
    // A mutable holder, so the anonymous collector below can append to the same string the
    // function returns.
    val replyText = Ref.ObjectRef<String?>()
    replyText.element = ""

    try {
        // A high temperature plus a JSON MIME type asks for varied replies that still come back as
        // JSON. The 8192-token cap limits the length of one streamed reply.
        val config = generationConfig {
            temperature = 1.8f
            maxOutputTokens = 8192
            responseMimeType = "application/json"
        }

        var requestedModelName = modelName
        if (useAdvancedModel) {
            // Plain substring swap: "gemini-1.5-flash" becomes "gemini-1.5-pro". A name without
            // "flash" is left unchanged.
            requestedModelName = modelName.replace("flash", "pro")
        }

        val model: GenerativeModel = Firebase.vertexAI
            .generativeModel(
                modelName = requestedModelName,
                generationConfig = config,
                systemInstruction = content { text("You are a dietitian.") }
            )

        // For each past message there are two turns: a user turn restating the instructions, then
        // a model turn holding that message. Three history entries give six Content items. An
        // empty history starts a fresh chat.
        val history = ArrayList<Content>()
        for (message in chatHistory) {
            history.add(content("user") {
                text(
                    "Instructions: $prompt. Reply to the following messages, " +
                            "each message is separated by '$splitLabel'. The responses need to follow the same order. " +
                            "The format is in JSON."
                )
            })
            history.add(content("model") { text(message) })
        }

        // Blocks this coroutine until the stream completes. A null chunk text adds "" instead of
        // "null".
        model.startChat(history).sendMessageStream(prompt)
            .collect(object : FlowCollector<GenerateContentResponse> {
                override suspend fun emit(response: GenerateContentResponse) {
                    replyText.element = replyText.element + (response.text ?: "")
                }
            })
    } catch (e: Exception) {
    }

    // Reached after success and after a swallowed exception alike, so an empty string can mean
    // either an error or an empty answer.
    return replyText.element
}

/**
 * Asks the model to fill a seven-day breakfast/lunch/dinner plan, using only the recipes in
 * recipeList and answering with their list indices in a JSON schema keyed by day names. The
 * finished JSON text, or "" on failure or when the language is unsupported, reaches
 * callback.onResponse on the main looper.
 */
fun requestMealPlan(
    ctx: FragmentActivity,
    weekStart: Int,
    recipeList: List<String>,
    mealRules: List<String>,
    recentUsedRecipes: ArrayList<String>,
    ingredientsAtHome: List<String>,
    canUseOnlyAvailableIngredients: Boolean,
    callback: ResponseCallback
) {
    // Even the refusal is posted instead of being called directly, so the callback always runs on
    // the main thread.
    if (!isAiSupported(ctx)) {
        Handler(Looper.getMainLooper()).post(
            Runnable { callback.onResponse("") })
        return
    }

    // The prompt is built in a fixed order: recipes, recent meals, ingredients at home, schema,
    // then rules. Sections whose lists are empty are left out.
    val prompt = Ref.ObjectRef<String?>()
    prompt.element = "Generate me a weekly meal plan different from the previous one. " +
            "You can plan breakfast, lunch and dinner. " +
            "You can only use recipes from the following list:\n"

    // Recipes are numbered from 0, for example "\t\t0) Pasta". The model returns these numbers, so
    // the caller must map them back through the same recipeList order.
    var i = 0
    val recipeListSize = recipeList.size
    while (i < recipeListSize) {
        prompt.element += "\t\t$i) ${recipeList[i]}\n"
        i++
    }

    // Recent meals are only a soft hint to avoid repeats. Nothing here filters the reply.
    if (!recentUsedRecipes.isEmpty()) {
        prompt.element = prompt.element +
            "\nThis is a list of recent meals. Try to avoid repeating them as much as possible: \n"
        for (recentMeal in recentUsedRecipes) {
            prompt.element += "- $recentMeal\n"
        }
    }

    if (!ingredientsAtHome.isEmpty()) {
        prompt.element = prompt.element +
            "\nThis is a list of my ingredients at home. Try to to take use as much of them as possible: \n"
        for (ingredient in ingredientsAtHome) {
            prompt.element += "- $ingredient\n"
        }

        // Only takes effect when ingredientsAtHome is non-empty, because it sits inside that
        // block.
        if (canUseOnlyAvailableIngredients) {
            prompt.element = prompt.element +
                "\nMainly use these ingredients at home in the first days of the week. \n"
        }
    }

    // Days are indexed from Monday = 0 to Sunday = 6.
    val daysOfWeek = ArrayList<String?>()
    daysOfWeek.add("Monday")
    daysOfWeek.add("Tuesday")
    daysOfWeek.add("Wednesday")
    daysOfWeek.add("Thursday")
    daysOfWeek.add("Friday")
    daysOfWeek.add("Saturday")
    daysOfWeek.add("Sunday")

    // Days of the plan in order, starting from the given offset
    val rotatedDays = ArrayList<String?>()
    // Entry k is daysOfWeek[(7 + k - weekStart) % 7], so weekStart counts how many days before
    // Monday the plan starts. weekStart 0 gives Monday first, 1 gives Sunday, and 2 gives
    // Saturday, Sunday, Monday… Values from 0 to 7 keep every index in range. Values above 7
    // produce a negative index and throw IndexOutOfBoundsException on the calling thread.
    rotatedDays.add(daysOfWeek[(-weekStart + 7) % 7])
    rotatedDays.add(daysOfWeek[(8 - weekStart) % 7])
    rotatedDays.add(daysOfWeek[(9 - weekStart) % 7])
    rotatedDays.add(daysOfWeek[(10 - weekStart) % 7])
    rotatedDays.add(daysOfWeek[(11 - weekStart) % 7])
    rotatedDays.add(daysOfWeek[(12 - weekStart) % 7])
    rotatedDays.add(daysOfWeek[(13 - weekStart) % 7])

    // JSON Schema text indented with non-breaking spaces. Each rotated day becomes a required
    // object whose breakfast, lunch and dinner are each an integer recipe number or null. Day keys
    // appear in rotated order, so the schema lists the start day first.
    prompt.element += "" +
            "If some meals are empty, that's fine. " +
            "Please use the numbers of the recipe and not the names in the resulting json.\n" +
            "\n" +
            "Use the following json schema:\n" +
            "```json\n" +
            "{\n" +
            "\u00a0\"type\": \"object\",\n" +
            "\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\"weeklyMealPlan\": {\n" +
            "\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[0]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[1]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[2]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[3]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[4]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[5]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[6]}\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"type\": \"object\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"properties\": {\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"breakfast\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"lunch\": { \"type\": [\"integer\", \"null\"] },\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\"dinner\": { \"type\": [\"integer\", \"null\"] }\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\u00a0\u00a0\"required\": [\"breakfast\", \"lunch\", \"dinner\"]\n" +
            "\u00a0\u00a0\u00a0\u00a0}\n" +
            "\u00a0\u00a0\u00a0},\n" +
            "\u00a0\u00a0\u00a0\"required\": [\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[0]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[1]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[2]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[3]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[4]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[5]}\",\n" +
            "\u00a0\u00a0\u00a0\u00a0\"${rotatedDays[6]}\"\n" +
            "\u00a0\u00a0\u00a0]\n" +
            "\u00a0\u00a0}\n" +
            "\u00a0},\n" +
            "\u00a0\"required\": [\"weeklyMealPlan\"]\n" +
            "}\n" +
            "```\n" +
            "\n" +
            "\n" +
            ""
    // Rules are appended after the schema, so they are the last thing the model reads.
    if (!mealRules.isEmpty()) {
        prompt.element = prompt.element +
            "\nTake the following rules into account: \n"
        for (rule in mealRules) {
            prompt.element += "- $rule\n"
        }
    }

    // The work runs in GlobalScope, so it is not cancelled when ctx is destroyed. The callback may
    // fire after the activity is gone.
    GlobalScope.launch {
        // A one-element array serves as a mutable cell shared with the collector object.
        val response = arrayOf<String?>("")
        try {
            val userGenerationConfig = generationConfig {
                maxOutputTokens = 8192
                responseMimeType = "application/json"
            }

            val prefs =
                ctx.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
            // The user's chosen model comes from the "gemini_model" preference. "gemini-1.5-flash"
            // is used when it is absent.
            val modelName = prefs.getString("gemini_model", "gemini-1.5-flash")

            val generativeModel = Firebase.vertexAI.generativeModel(
                modelName = modelName!!,
                generationConfig = userGenerationConfig,
                systemInstruction = content { text("You are an expert planner.") }
            )

            // An empty history, so each plan request is independent of earlier ones.
            val chat = generativeModel.startChat(ArrayList())
            chat.sendMessageStream(prompt.element!!)
                .collect(object : FlowCollector<GenerateContentResponse> {
                    override suspend fun emit(value: GenerateContentResponse) {
                        response[0] = response[0] + (value.text ?: "")
                    }
                })
        } catch (e: Exception) {
        }

        // Runs whether or not the stream failed, handing over the full, partial or empty text.
        Handler(Looper.getMainLooper()).post(
            object : Runnable {
                override fun run() {
                    callback.onResponse(response[0])
                }
            })
    }
}


/**
 * Asks for the glycemic index and calories of one ingredient string such as "2 eggs" and returns
 * the model's JSON text through callback.onResponse.
 */
fun requestIngredientInfo(
    context: ThemedActivity,
    fullIngredient: String,
    callback: ResponseCallback
) {
    // Unlike the other requests, this refusal calls the callback synchronously on the caller's
    // thread rather than posting it.
    if (!isAiSupported(context)) {
        callback.onResponse("")
        return
    }

    // When MeasureTable.isExcludedLocale returns true, the prompt asks for calories per ounce
    // instead of per 100 g or ml.
    val showImperialUnits = MeasureTable.isExcludedLocale(context)

    val prompt = Ref.ObjectRef<String?>()
    prompt.element = "I have the following ingredient: $fullIngredient\n"
    if (showImperialUnits) {
        prompt.element += "Give me the glycemic index, the calories of this portion and the calories per 1 ounce.\n"
    } else {
        prompt.element += "Give me the glycemic index, the calories of this portion and the calories per 100g or ml.\n"
    }
    // The key "calories100g" is the same in both branches, so for excluded locales it carries the
    // per-ounce figure. Readers of the reply must apply the same locale check.
    prompt.element = prompt.element +
        "The output needs to be JSON with schema: {\n" +
                "  \"type\": \"object\",\n" +
                "  \"properties\": {\n" +
                "    \"ingredient\": {\n" +
                "      \"type\": \"string\"\n" +
                "    },\n" +
                "    \"glycemicIndex\": {\n" +
                "      \"type\": \"integer\"\n" +
                "    },\n" +
                "    \"caloriesPortion\": {\n" +
                "      \"type\": \"integer\"\n" +
                "    },\n" +
                "    \"calories100g\": {\n" +
                "      \"type\": \"integer\"\n" +
                "    }\n" +
                "  },\n" +
                "  \"required\": [\n" +
                "    \"ingredient\",\n" +
                "    \"glycemicIndex\",\n" +
                "    \"caloriesPortion\",\n" +
                "    \"calories100g\"\n" +
                "  ]\n" +
                "}"
    GlobalScope.launch {
        val response = arrayOf<String?>("")
        try {
            // Only the JSON MIME type is set here, with no output token cap, unlike the other
            // requests.
            val userGenerationConfig = generationConfig {
                responseMimeType = "application/json"
            }
            val prefs =
                context.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
            val modelName = prefs.getString("gemini_model", "gemini-1.5-flash")

            val generativeModel = Firebase.vertexAI.generativeModel(
                modelName = modelName!!,
                generationConfig = userGenerationConfig,
                systemInstruction = content { text("You are an expert at extracting nutrition data.") }
            )

            val chat = generativeModel.startChat(ArrayList())
            chat.sendMessageStream(prompt.element!!)
                .collect(object : FlowCollector<GenerateContentResponse> {
                    override suspend fun emit(value: GenerateContentResponse) {
                        response[0] = response[0] + (value.text ?: "")
                    }
                })
        } catch (e: Exception) {
        }

        // Posted on the main looper after success or a swallowed error, with "" or partial text in
        // the failure case.
        Handler(Looper.getMainLooper()).post(
            object : Runnable {
                override fun run() {
                    callback.onResponse(response[0])
                }
            })
    }
}

/**
 * Asks the model to pull recipeName, instructions, ingredients, prepTime, cookTime and servings
 * out of arbitrary text. It returns the raw JSON text, or "" when MealUtils.isInvalidValue rejects
 * the content or the language is unsupported.
 */
fun requestRecipeInfo(ctx: Context, content: String, callback: ResponseCallback) {
    if (MealUtils.isInvalidValue(content) || !isAiSupported(ctx)) {
        callback.onResponse("")
        return
    }

    // The user's language is named in the prompt as the likely alternative to English. An unknown
    // code falls back to "English".
    val lang = getLanguageCode(ctx)

    val prompt =
        ("This might be the content to a recipe: \n " + content +
                " \nThe language of this content is probably either in English or in " +
                getLanguageName(lang) +
                ". If there is no description of a recipe in this text, return an empty json. " +
                "This content might contain some instructions, ingredients, prep time, cook time and servings. " +
                "If it is a recipe, return a simple json with the following keys: " +
                "'recipeName', " +
                "'instructions', " +
                "'ingredients', " +
                "'prepTime', " +
                "'cookTime', " +
                "'servings'. " +
                "The instructions, ingredients, prep time, cook time, and servings must be extracted from the content. " +
                "If no values can be found from the content, the result must be empty. " +
                "The instructions and ingredients must be JSON arrays, all the others must be string. " +
                "The format of the ingredients is 'ingredientName (quantity + unit)'. " +
                "The prepTime and cookTime must be in 'PT' format. " +
                "All keys are optional.")

    // There is no main-looper post in this function: both callback calls below run on the
    // coroutine's thread, which by default is a background Dispatchers.Default thread. UI work in
    // the callback must switch threads itself.
    GlobalScope.launch {
        var response: String? = ""
        try {
            val config = generationConfig {
                maxOutputTokens = 8192
                responseMimeType = "application/json"
            }

            val prefs = ctx.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
            val modelName = prefs.getString("gemini_model", "gemini-1.5-flash")

            val model = Firebase.vertexAI.generativeModel(
                modelName = modelName!!,
                generationConfig = config,
                systemInstruction = content {
                    text("You are an expert at extracting recipe details from text content.")
                }
            )

            val chat = model.startChat(ArrayList())
            chat.sendMessageStream(prompt).collect { result ->
                val text = result.text
                response = response + (text ?: "")
            }
            // Called only after the stream has finished collecting.
            callback.onResponse(response)
        } catch (e: Exception) {
            // On failure the callback gets whatever text arrived before the exception.
            callback.onResponse(response)
        }
    }
}


/**
 * Asks the model to merge and reformat raw ingredient lines into store-ready "Ingredient
 * (quantity)" lines, and delivers them as a list on the main looper. If the language is
 * unsupported or the request fails, the original list is returned unchanged, so the caller always
 * gets something usable.
 */
fun requestShoppingList(ctx: Context, shoppingList: List<String>, callback: StringListCallback) {
    if (!isAiSupported(ctx)) {
        Handler(Looper.getMainLooper()).post {
            callback.onStringsReady(shoppingList)
        }
        return
    }

    val lang = getLanguageCode(ctx)
    val language = getLanguageName(lang)

    var prompt = "This is a list of ingredients I want to add to my shopping list."

    // The language hint is skipped only for exactly "en". Since getLanguageCode maps most English
    // users to "enuk", they get "most likely in UK English".
    if (lang != "en") {
        prompt += " The ingredients are most likely in $language."
    }

    prompt = prompt + "\n\n"
    // Each ingredient goes on its own line. An empty list still sends the instructions, with an
    // empty block between them.
    if (!shoppingList.isEmpty()) {
        for (ingredient in shoppingList) {
            prompt += ingredient + "\n"
        }
    }
    prompt = prompt + "\n"

    prompt += "Convert this to a shopping list I can use in the store. " +
            "Keep the same language as the ingredients. " +
            "Convert the items in the shopping list to the following format: Ingredient (quantity if applicable), without combining lines with the same ingredient. " +
            "I only want to see the actual ingredients I can find in the store and the quantity, no extra information. " +
            "If an ingredient appears multiple times with different specifications, combine the quantities, disregarding the specifications (Assume a quantity of 1 if no quantity is specified.). " +
            "Please take into account the subtleties of the language. " +
            "Use the format 'Ingredient (quantity)'.\n" +
            "In the response every ingredient needs a new line."

    GlobalScope.launch {
        val response = Ref.ObjectRef<String?>()
        response.element = ""
        try {
            // No JSON MIME type is set: the reply is plain text, one item per line.
            val config = generationConfig { maxOutputTokens = 8192 }

            val prefs =
                ctx.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
            val modelName = prefs.getString("gemini_model", "gemini-1.5-flash")

            val model = Firebase.vertexAI.generativeModel(
                modelName = modelName!!,
                generationConfig = config,
                systemInstruction = content {
                    text("You are a helpful shopping list assistant.")
                }
            )

            val chat = model.startChat(ArrayList())
            chat.sendMessageStream(prompt)
                .collect(object : FlowCollector<GenerateContentResponse> {
                    override suspend fun emit(value: GenerateContentResponse) {
                        response.element = response.element + (value.text ?: "")
                    }
                })

            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // Splits on "\n" and drops only trailing empty strings. For example, "Milk (1
                    // l)\nEggs (6)\n" becomes ["Milk (1 l)", "Eggs (6)"], while a blank line in
                    // the middle stays as an empty item.
                    val ingredientList = response.element!!.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val result: MutableList<String> = ArrayList<String>()
                    Collections.addAll(result, *ingredientList)
                    callback.onStringsReady(result)
                }
            })
        } catch (e: Exception) {
            // Any exception, including one from the stream, falls back to the input list.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    callback.onStringsReady(shoppingList)
                }
            })
        }
    }
}


/**
 * Returns the primary locale's language code, mapped to "enuk" for English unless
 * MeasureTable.isExcludedLocale returns true. Only the bare language part is returned, so region
 * forms like "zh-CN" in supportedLanguages never come from here.
 */
fun getLanguageCode(context: Context): String {
    val lang = try {
        // API 24 and above read the first entry of the locale list. Older versions use the single
        // configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = context.getResources().getConfiguration().getLocales()
            val primary = locales.get(0)!!
            primary.getLanguage()
        } else {
            context.getResources().getConfiguration().locale!!.getLanguage()
        }
    } catch (e: Exception) {
        // Returns straight out of the function, so a failed locale lookup yields plain "en" and
        // skips the "enuk" mapping below.
        return "en"
    }

    // English outside the excluded locales is treated as UK English
    if ("en" == lang) {
        val isExcludedLocale = MeasureTable.isExcludedLocale(context)
        if (!isExcludedLocale) {
            return "enuk"
        }
    }

    return lang
}


/**
 * Maps a language code to an English language name for use inside prompts. Several codes share a
 * name ("cs"/"cz", "iw"/"he", "fil"/"tl", the Chinese variants). Any unknown code, including "",
 * gives "English".
 */
fun getLanguageName(lang: String): String {
    return when (lang) {
        "af" -> "Afrikaans"
        "ar" -> "Arabic"
        "be" -> "Belarusian"
        "bg" -> "Bulgarian"
        "ca" -> "Catalan"
        "zh", "zh-CN", "zh-Hans" -> "Simplified Chinese"
        "zh-HK", "zh-Hant" -> "Traditional Chinese"
        "hr" -> "Croatian"
        "cs", "cz" -> "Czech"
        "da" -> "Danish"
        "nl" -> "Dutch"
        "en" -> "English"
        "enuk" -> "UK English"
        "et" -> "Estonian"
        "fil" -> "Filipino"
        "fi" -> "Finnish"
        "fr" -> "French"
        "de" -> "German"
        "el" -> "Greek"
        "iw", "he" -> "Hebrew"
        "hi" -> "Hindi"
        "hy" -> "Armenian"
        "hu" -> "Hungarian"
        "it" -> "Italian"
        "ja" -> "Japanese"
        "ko" -> "Korean"
        "lv" -> "Latvian"
        "lt" -> "Lithuanian"
        "lb" -> "Luxembourgish"
        "mk" -> "Macedonian"
        "ml" -> "Malayalam"
        "ms" -> "Malay"
        "nb" -> "Norwegian"
        "fa" -> "Persian"
        "pl" -> "Polish"
        "pt" -> "Portuguese"
        "ro" -> "Romanian"
        "ru" -> "Russian"
        "sk" -> "Slovak"
        "sl" -> "Slovenian"
        "es" -> "Spanish"
        "sv" -> "Swedish"
        "tl" -> "Filipino"
        "th" -> "Thai"
        "tr" -> "Turkish"
        "uk" -> "Ukrainian"
        "vi" -> "Vietnamese"
        else -> "English"
    }
}

/**
 * Asks the model to invent a full week of meals, with names, ingredients, instructions, times and
 * servings, optionally for a diet, with allergies and ingredients at home. The JSON text reaches
 * callback.onResponse on the main looper, or "" if the language is unsupported.
 */
fun requestRandomMealPlan(
    ctx: FragmentActivity,
    diet: String,
    allergies: ArrayList<String>,
    ingredientsAtHome: List<String>,
    canUseOnlyAvailableIngredients: Boolean,
    callback: ResponseCallback
) {
    val lang = getLanguageCode(ctx)

    // Same check as isAiSupported, written inline.
    if (!supportedLanguages.contains(lang)) {
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                callback.onResponse("")
            }
        })
        return
    }

    val prompt = Ref.ObjectRef<String?>()
    prompt.element = "Generate me a random weekly meal plan different than the previous ones"
    // An empty diet leaves the sentence without a "for the … diet" clause.
    if (!diet.isEmpty()) {
        prompt.element += " for the " + diet + " diet"
    }
    prompt.element += ". I need to see breakfast, lunch and dinner. " +
            "I need the name of the meal, the ingredients, instructions, the prep time where applicable, " +
            "the cook time where applicable, and the number of servings."

    if (!allergies.isEmpty()) {
        prompt.element += "Please take into account the following allergies: "
        for (allergy in allergies) {
            prompt.element += allergy + ", "
        }
        // Each allergy is followed by ", " and the last two characters are then cut off. For
        // example, ["nuts", "milk"] builds "nuts, milk, " and leaves "nuts, milk".
        prompt.element = prompt.element!!.substring(0, prompt.element!!.length - 2)
        prompt.element += "These allergies are in " + getLanguageName(lang) + "."
    }

    if (!ingredientsAtHome.isEmpty()) {
        prompt.element = prompt.element +
            "\nThis is a list of my ingredients at home. Try to to take use as much of them as possible: \n"
        for (ingredient in ingredientsAtHome) {
            prompt.element += "- $ingredient\n"
        }

        if (canUseOnlyAvailableIngredients) {
            prompt.element = prompt.element +
                "\nMainly use these ingredients at home in the first days of the week. \n"
        }
    }

    prompt.element = prompt.element +
        " Can you give me the result in a structured json format?"
    // Any code other than "en", including "enuk", asks for English keys with values in the named
    // language, so the parser can rely on English keys.
    if ("en" != lang) {
        prompt.element += " The keys in the json need to be in English, but the values in " + getLanguageName(
            lang
        ) + "."
    }
    prompt.element = prompt.element +
        " Breakfast, lunch and dinner should always be grouped by day of the week."
    // These fixed key names define the JSON shape that the consumer of this reply reads. Changing
    // them here requires the same change wherever the reply is parsed.
    prompt.element += " The key of breakfast needs to be \"breakfast\", " +
            "The key of lunch needs to be \"lunch\", " +
            "The key of dinner needs to be \"dinner\", " +
            "The key of the recipe name needs to be \"name\", " +
            "the key of the ingredients needs to be \"ingredients\", " +
            "the key of the instructions needs to be \"instructions\", " +
            "the key of the prep time needs to be \"prepTime\", " +
            "the key of the cook time needs to be \"cookTime\", " +
            "and the key for the number of servings needs to be \"servings\". " +
            "Ingredients for salt and pepper are not needed. " +
            "The format of the ingredients is 'ingredientName + method of preparation [extra info, e.g. 'to taste'] (quantity + optional unit)'. " +
            "Everything that is not a quantity + optional unit should never be between brackets. " +
            "Ingredients and instructions are JSON arrays."

    // Same GlobalScope streaming pattern as the other requests, with an 8192-token cap and a JSON
    // MIME type.
    GlobalScope.launch {
        var response: String? = ""
        try {
            val config = generationConfig {
                maxOutputTokens = 8192
                responseMimeType = "application/json"
            }

            val prefs =
                ctx.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)

            val modelName = prefs.getString("gemini_model", "gemini-1.5-flash")

            val model = Firebase.vertexAI.generativeModel(
                modelName = modelName!!,
                generationConfig = config,
                systemInstruction = content {
                    text("You are an expert meal planner.")
                }
            )

            val chat = model.startChat(ArrayList())
            chat.sendMessageStream(prompt.element!!)
                .collect(object : FlowCollector<GenerateContentResponse> {
                    override suspend fun emit(value: GenerateContentResponse) {
                        val result = value.text
                        response = response + (result ?: "")
                    }
                })
        } catch (e: Exception) {
        }

        // Handed to the callback on the main looper, as the other requests do. The response is "" or
        // partial text if the request failed.
        Handler(Looper.getMainLooper()).post { callback.onResponse(response) }
    }
}

/**
 * AI features are gated only by the device language code from getLanguageCode. For example, "enuk"
 * and "de" pass, while a code missing from supportedLanguages makes every request return its empty
 * or fallback result.
 */
fun isAiSupported(ctx: Context): Boolean {
    val lang = getLanguageCode(ctx)

    return supportedLanguages.contains(lang)
}
