// Stand-in for the mail service behind app.mail.MailSender (MailSendTask type 1): no mail server
// can be reached here. Each message is delivered to a local outbox instead, one file per message
// in <stubs dir>/mail/, holding the recipient, the subject and the body.
package app.mail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import standin.StandIns;

public final class MailSender {

    /** Throws IOException when the message cannot be stored. */
    public void send(String subject, String body, String recipient) throws IOException {
        File outbox = new File(StandIns.dir(), "mail");
        outbox.mkdirs();
        File message = new File(outbox, System.currentTimeMillis() + "-" + System.nanoTime() + ".eml");
        String text = "To: " + recipient + "\nSubject: " + subject + "\n\n" + body + "\n";
        try (OutputStream out = new FileOutputStream(message)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
