/*
 * Runs one of two background jobs, picked by the constructor that was used: a shopping list update
 * for a detail screen, or a send through MailSender. For the update, doInBackground waits on the
 * activity's updating flag and sets it before working, and onPostExecute clears it on the main
 * thread. A later task therefore waits while an earlier one holds the flag.
 */
package app.listeners;

import android.os.AsyncTask;

import app.mail.MailSender;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import java.lang.ref.WeakReference;

import kotlin.ExceptionsKt;

public final class MailSendTask extends AsyncTask {
    public final int taskType;
    public final Object weakDetailActivity;
    public final String subject;
    public final String body;

    public MailSendTask(DetailActivity detailActivity, String str, String str2) {
        this.taskType = 0;
        this.weakDetailActivity = new WeakReference(detailActivity);
        this.subject = str;
        this.body = str2;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.taskType) {
            case 0:
                // The flag is polled every 100 ms. If the weak reference has been cleared, get()
                // returns null, the resulting exception is swallowed, and the task ends with null.
                while (true) {
                    WeakReference weakReference = (WeakReference) this.weakDetailActivity;
                    try {
                        if (((DetailActivity) weakReference.get()).updating) {
                            Thread.sleep(100);
                            continue;
                        }
                        ((DetailActivity) weakReference.get()).updating = true;
                        DetailActivity.updateShoppingList((DetailActivity) weakReference.get(), this.subject, this.body);
                    } catch (Exception unused) {
                    }
                    return null;
                }
            default:
                try {
                    // In this mode the field holds the third constructor string, which is passed
                    // to send as its third argument.
                    new MailSender().send(this.subject, this.body, (String) this.weakDetailActivity);
                    return null;
                } catch (Exception e) {
                    // On failure, three separate entries are pushed under "errors": the exception
                    // text, its stack trace and a fixed label.
                    DatabaseReference child = FirebaseDatabase.getInstance().getReference().child("errors");
                    child.push().setValue(e.toString());
                    child.push().setValue(ExceptionsKt.stackTraceToString(e));
                    child.push().setValue("verion5.29.1 error during mail sending");
                    return null;
                }
        }
    }

    public MailSendTask(String str, String str2, String str3) {
        this.taskType = 1;
        this.subject = str;
        this.body = str2;
        this.weakDetailActivity = str3;
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0:
                try {
                    ((DetailActivity) ((WeakReference) this.weakDetailActivity).get()).updating = false;
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                return;
        }
    }
}
