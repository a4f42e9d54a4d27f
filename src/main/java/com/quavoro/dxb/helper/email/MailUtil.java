/*
 * Sends mail from the mailbox the user has bound to the account (UserBean's EmailAccount and
 * EmailPassword) through JavaMail over SMTP. The server comes from JavaMail's own settings in the
 * system properties (mail.smtp.host, mail.smtp.port, mail.smtp.ssl.enable, mail.smtp.auth); when
 * no host is set there, the mailbox's provider is used: smtp. plus the address's domain, port 465
 * with SSL. Authentication is on unless mail.smtp.auth says otherwise.
 */
package com.quavoro.dxb.helper.email;

import android.util.Log;

import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class MailUtil {
    private static final String TAG = MailUtil.class.getSimpleName();

    /**
     * Mails file as an attachment, with content as the text and title as the subject, from the
     * bound mailbox to itself.
     *
     * @return "1" when the server took the mail, "0" when it failed or no mailbox is bound
     */
    public static String sendFileMail(File file, String content, String title) {
        UserBean user = BaseApplication.getInstance().getUser_2();
        final String account = user.getEmailAccount();
        final String password = user.getEmailPassword();
        if (account == null || !account.contains("@")) {
            return "0";
        }
        try {
            Session session = Session.getInstance(getProperties(account), new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(account, password);
                }
            });
            MimeBodyPart text = new MimeBodyPart();
            text.setText(content == null ? "" : content, "UTF-8");
            MimeBodyPart attachment = new MimeBodyPart();
            attachment.attachFile(file);
            attachment.setFileName(MimeUtility.encodeText(file.getName(), "UTF-8", "B"));
            MimeMultipart multipart = new MimeMultipart();
            multipart.addBodyPart(text);
            multipart.addBodyPart(attachment);

            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(account));
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(account));
            message.setSubject(title, "UTF-8");
            message.setContent(multipart);
            message.setSentDate(new Date());
            Transport.send(message);
            return "1";
        } catch (Exception e) {
            Log.e(TAG, "sending mail failed", e);
            return "0";
        }
    }

    /**
     * The system properties, with the provider's server and authentication added where they are
     * not set.
     */
    private static Properties getProperties(String account) {
        Properties props = new Properties(System.getProperties());
        if (props.getProperty("mail.smtp.host") == null) {
            props.setProperty("mail.smtp.host", "smtp." + account.substring(account.indexOf('@') + 1));
            props.setProperty("mail.smtp.port", "465");
            props.setProperty("mail.smtp.ssl.enable", "true");
        }
        if (props.getProperty("mail.smtp.auth") == null) {
            props.setProperty("mail.smtp.auth", "true");
        }
        return props;
    }
}
