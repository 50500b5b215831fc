/*
 * Drives the community screens from the planner with several devices on one shared database and
 * storage directory. post writes a question or suggestion straight into the database, while open
 * and ask go through the app's dialogs. Users.settle sleeps past the 1 s search wait and then lets
 * the app finish, so each screen read follows a settle. The app keeps its community id and the ids
 * of its own posts in preferences, and the tests use these to find the posts it wrote.
 */
package com.pellato.weeklymealplanner.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.pellato.weeklymealplanner.account.Users;
import com.pellato.weeklymealplanner.harness.AppDriver;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The community screens opened from the planner's menu, over the database
 * and storage stand-ins, in the device language (en).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private Users users;

    @Before
    public void setUp() throws Exception {
        users = new Users();
    }

    @After
    public void tearDown() {
        users.close();
    }

    /**
     * Writes one post at community/<node>/<id> by user someone with the given status and optional
     * conversation map.
     */
    private void post(String node, String id, String key, String text, String status, Map<String, Object> conversation) {
        Map<String, Object> item = new HashMap<>();
        item.put("user", "someone");
        item.put(key, text);
        item.put("status", status);
        // Only suggestions carry vote strings, starting empty; questions get none.
        if (key.equals("suggestion")) {
            item.put("likes", "");
            item.put("dislikes", "");
        }
        if (conversation != null) item.put("conversation", conversation);
        users.put("community/" + node + "/" + id, item);
    }

    /** Opens the community from the planner without giving an e-mail, and waits for the list. */
    private AppDriver open(AppDriver app) {
        // idDialogApply leaves the e-mail dialog without giving an address.
        app.menu("menu_community").click("idDialogApply");
        Users.settle(app);
        return app;
    }

    private AppDriver ask(AppDriver app, String question) {
        // cMenu opens the new-post dialog for the tab in view; the text goes in replace_title and
        // button_save_time posts it.
        app.click("cMenu").type("replace_title", question).click("button_save_time");
        Users.settle(app);
        return app;
    }

    @Test
    public void browseAndSearchInTheDeviceLanguage() {
        post("questions/en", "q1", "question", "How do I freeze soup?", "open", null);
        post("questions/en", "q2", "question", "Best pasta shape?", "closed", null);
        post("questions/de", "q3", "question", "Wie friere ich Suppe ein?", "open", null);
        post("suggestions/en", "s1", "suggestion", "Dark mode", "progress", null);
        AppDriver app = open(users.fresh());
        String screen = app.screen();
        // Only posts under questions/en are listed; status open shows as Open and closed as
        // Resolved.
        assertTrue(screen, screen.contains("How do I freeze soup?\nOpen") && screen.contains("Best pasta shape?\nResolved"));
        // Neither the German question nor the English suggestion is on the question tab.
        assertFalse(screen.contains("Wie friere") || screen.contains("Dark mode"));

        // The filter ignores case: SOUP keeps the soup question and hides the pasta one.
        app.type("idFilterText", "SOUP");
        Users.settle(app);
        assertFalse(app.screen().contains("Best pasta shape?"));
        app.type("idFilterText", "").click("idTabSuggestion");
        Users.settle(app);
        // Status progress shows as In progress.
        assertTrue(app.screen().contains("Dark mode\nIn progress"));
    }

    @Test
    public void suggestionsOrderedByNetVotesAsNumbers() {
        post("suggestions/en", "s1", "suggestion", "Bigger font", "open", null);
        post("suggestions/en", "s2", "suggestion", "Dark mode", "open", null);
        // Each vote side is a comma-separated list of ids, so s2 has one dislike.
        users.put("community/suggestions/en/s2/dislikes", "u1");
        post("suggestions/en", "s3", "suggestion", "Meal photos", "open", null);
        // s3 gets ten likes and s4 nine; compared as text, 10 would come before 9, so the expected
        // order checks the counts as numbers.
        users.put("community/suggestions/en/s3/likes", "u1, u2, u3, u4, u5, u6, u7, u8, u9, u10");
        post("suggestions/en", "s4", "suggestion", "Timers", "open", null);
        users.put("community/suggestions/en/s4/likes", "u1, u2, u3, u4, u5, u6, u7, u8, u9");
        AppDriver app = open(users.fresh()).click("idTabSuggestion");
        Users.settle(app);
        // net votes -1, 0, 9 and 10; a side with no votes counts none
        String screen = app.screen();
        // Dark mode comes first, so the list runs from the lowest net votes up.
        assertTrue(screen, screen.indexOf("Dark mode") < screen.indexOf("Bigger font")
                && screen.indexOf("Bigger font") < screen.indexOf("Timers") && screen.indexOf("Timers") < screen.indexOf("Meal photos"));
    }

    @Test
    public void anonymousCommunityIdAndOptionalEmail() {
        AppDriver app = users.fresh().menu("menu_community");
        // Opening the community creates an id, stored both in prefs and at
        // community/users/<id>/uid.
        String id = app.prefs().getString("communityUid", "");
        assertEquals(id, users.db("community/users/" + id + "/uid"));
        // Confirming with the field empty stores no e-mail.
        app.click("idDialogMsgOK");
        assertFalse(app.prefs().contains("communityEmail"));

        // With no e-mail stored the dialog shows again; once one is saved it stops showing and the
        // id stays the same.
        app.back().menu("menu_community").type("idEditText", "ann@example.com").click("idDialogMsgOK");
        assertEquals("ann@example.com", app.prefs().getString("communityEmail", null));
        app.back().menu("menu_community");
        assertNull(app.findOrNull("idEditText"));
        assertEquals(id, app.prefs().getString("communityUid", ""));
    }

    @Test
    public void postQuestionAndSuggestion() {
        // The address is given so the posted question carries an email field.
        AppDriver app = users.fresh().menu("menu_community").type("idEditText", "ann@example.com").click("idDialogMsgOK");
        ask(app, "How do I share my plan?");
        // questionIds holds the ids of this device's questions; with one post it is just that id.
        String id = app.prefs().getString("questionIds", "");
        Map<?, ?> question = (Map<?, ?>) users.db("community/questions/en/" + id);
        assertEquals("How do I share my plan?", question.get("question"));
        assertEquals(app.prefs().getString("communityUid", ""), question.get("user"));
        assertEquals("ann@example.com", question.get("email"));
        assertEquals("open", question.get("status"));
        assertTrue(app.screen().contains("How do I share my plan?\nOpen"));

        app.click("idTabSuggestion");
        ask(app, "Dark mode");
        String suggestionId = app.prefs().getString("suggestionIds", "");
        assertEquals("Dark mode", users.db("community/suggestions/en/" + suggestionId + "/suggestion"));
        // An empty title posts nothing, so suggestionIds keeps the single id.
        ask(app, "");
        assertEquals(suggestionId, app.prefs().getString("suggestionIds", ""));
    }

    @Test
    public void emailSupport() {
        AppDriver app = open(users.fresh()).click("cSupport");
        // The first started intent carries the mail intent in its EXTRA_INTENT.
        Intent mail = app.started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Weekly Meal Planner comments", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void readThreadReplyAndVote() {
        Map<String, Object> conversation = new HashMap<>();
        // The seeded reply is from user 1, which the thread is expected to show under Support.
        conversation.put("c1", Map.of("user", "1", "message", "Use freezer bags."));
        post("questions/en", "q1", "question", "How do I freeze soup?", "closed", conversation);
        post("suggestions/en", "s1", "suggestion", "Dark mode", "open", null);
        AppDriver app = open(users.fresh()).click("How do I freeze soup?");
        assertTrue(app.screen().contains("Support\nUse freezer bags."));
        // Answering adds a second message under this device's community id and moves the closed
        // question to progress.
        app.type("answerInput", "Thanks!").click("submitAnswer").back();
        Map<?, ?> messages = (Map<?, ?>) users.db("community/questions/en/q1/conversation");
        assertEquals(2, messages.size());
        assertTrue(messages.toString().contains("message=Thanks!, user=" + app.prefs().getString("communityUid", "")));
        assertEquals("progress", users.db("community/questions/en/q1/status"));

        app.click("idTabSuggestion");
        Users.settle(app);
        // A thumb up sets the counter to 1 and appends this device's id to the likes string.
        app.click("Dark mode").click("thumbUpButton");
        assertEquals("1", ((android.widget.TextView) app.find("thumbUpCounter")).getText().toString());
        assertTrue(((String) users.db("community/suggestions/en/s1/likes")).endsWith(app.prefs().getString("communityUid", "")));
    }

    @Test
    public void photoAttachmentThroughStorage() throws Exception {
        post("questions/en", "q1", "question", "Is this mould?", "open", null);
        AppDriver app = open(users.fresh()).click("Is this mould?").click("attachmentButton");
        // The attachment button starts a content pick; the test answers it with an 8 by 8 PNG
        // written to the cache.
        Intent pick = app.started.get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo is decoded on the app's background thread; the attachment is recorded 2 s after the upload.
        for (int i = 0; i < 20 && users.db("community/questions/en/q1/attachments") == null; i++) app.waitFor(1);
        String name = (String) users.db("community/questions/en/q1/attachments");
        assertNotNull(name);
        // The file is stored under storage/community/question/en/q1/ in the temporary directory,
        // by the recorded name.
        assertTrue(new File(users.dir, "storage/community/question/en/q1/" + name).exists());
        assertTrue(app.screen().contains(name));

        // Tapping the attachment name starts a view intent.
        app.click(name);
        assertEquals(Intent.ACTION_VIEW, app.started.get(app.started.size() - 1).getAction());
    }

    @Test
    public void replyToOwnQuestionRaisesAnAlert() {
        Map<String, Object> conversation = new HashMap<>();
        conversation.put("c1", Map.of("user", "1", "message", "Use freezer bags."));
        post("questions/en", "q1", "question", "How do I freeze soup?", "open", conversation);
        // device() returns an emptied app that is not started yet, so the preference can be set
        // before start.
        AppDriver app = users.device();
        // The device claims q1 as its own; with one reply on q1 the start raises the alert and
        // stores q1#1 in place of q1.
        app.prefs().edit().putString("questionIds", "q1").commit();
        app.start();
        assertTrue(app.screen().contains("Your post in the community has a new answer."));
        assertEquals("q1#1", app.prefs().getString("questionIds", ""));
        app.click("community_reply_open");
        app.top(CommunityActivity.class);
    }

    @Test
    public void questionOfOneUserIsAnsweredByAnother() {
        // Each fresh() closes the previous app and clears its files and prefs, so the three
        // devices share only the database.
        ask(open(users.fresh()), "Can I plan snacks?");
        AppDriver bob = open(users.fresh()).click("Can I plan snacks?");
        bob.type("answerInput", "Yes, tap Add snack.").click("submitAnswer").back();
        AppDriver ann = open(users.fresh()).click("Can I plan snacks?");
        assertTrue(ann.screen().contains("Yes, tap Add snack."));
    }
}
