package com.pellato.weeklymealplanner.community;

import com.pellato.weeklymealplanner.account.Users;
import com.pellato.weeklymealplanner.harness.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchCTest {
    Users users;

    @After
    public void tearDown() {
        users.close();
    }

    static void real(AppDriver a) {
        try { Thread.sleep(1500); } catch (InterruptedException e) { }
        a.settle();
    }

    @Test
    public void scratch() throws Exception {
        users = new Users();
        AppDriver a = users.fresh();
        a.menu("menu_community");
        System.out.println("C1 " + a.screen() + a.prefs().getAll());
        a.type("idEditText", "ann@example.com").click("idDialogMsgOK");
        System.out.println("C2 " + a.screen() + a.prefs().getAll());
        a.click("cMenu");
        System.out.println("C3 " + a.screen());
        a.type("replace_title", "How do I share my plan?").click("button_save_time"); real(a);
        System.out.println("C4 " + a.screen() + a.prefs().getAll());
        CommunityActivity ca = (CommunityActivity) a.top();
        System.out.println("Q " + ca.getQuestions() + " count=" + ca.adapter.getItemCount() + " rv=" + ca.recycler.getChildCount() + " h=" + ca.recycler.getHeight() + " db=" + com.google.firebase.database.FirebaseDatabase.getInstance().getReference("community").get().getResult().getValue());
        a.click("How do I share my plan?");
        System.out.println("C5 " + a.screen());
        a.type("answerInput", "Me too").click("submitAnswer");
        System.out.println("C6 " + a.screen());
        a.back(); real(a);
        System.out.println("C7 " + a.screen());
        a.click("cSupport");
        System.out.println("C8 " + a.started);
        a.click("idTabSuggestion").click("cMenu").type("replace_title", "Dark mode").click("button_save_time"); real(a);
        System.out.println("C9 " + a.screen());
        a.click("Dark mode");
        System.out.println("C10 " + a.screen());
        a.click("thumbUpButton");
        System.out.println("C11 " + a.screen());
        a.back(); real(a);
        a.back();
        System.out.println("C12 " + a.screen());
        a = users.fresh();
        System.out.println("C13 " + a.screen());
    }
}
