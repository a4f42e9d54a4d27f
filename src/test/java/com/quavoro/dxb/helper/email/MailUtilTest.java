package com.quavoro.dxb.helper.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

/** Mailing an exported file to the mailbox bound to the account. */
@RunWith(AppTestRunner.class)
public class MailUtilTest {

    @After
    public void forgetServer() {
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    @Test
    public void exportIsMailedFromTheBoundMailboxToItself() throws Exception {
        bindMailbox("rep@mail.example");
        File file = new File(BaseApplication.getInstance().getFilesDir(), "记录.txt");
        Files.write(file.toPath(), "13800000001 called".getBytes(StandardCharsets.UTF_8));
        Smtp smtp = new Smtp(true);

        assertEquals("1", MailUtil.sendFileMail(file, "Today's calls", "Call records"));

        smtp.thread.join(5000);
        assertTrue(smtp.commands.contains("MAIL FROM:<rep@mail.example>"));
        assertTrue(smtp.commands.contains("RCPT TO:<rep@mail.example>"));
        assertTrue(smtp.credentials.endsWith("\0rep@mail.example\0secret"));
        MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream(smtp.data.toString().getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("Call records", mail.getSubject());
        Multipart parts = (Multipart) mail.getContent();
        assertEquals("Today's calls", parts.getBodyPart(0).getContent());
        Part attachment = parts.getBodyPart(1);
        assertEquals("记录.txt", MimeUtility.decodeText(attachment.getFileName()));
        assertEquals("13800000001 called", attachment.getContent());
    }

    @Test
    public void noBoundMailboxOrARefusedLoginSendsNothing() throws Exception {
        File file = new File(BaseApplication.getInstance().getFilesDir(), "a.txt");
        Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        bindMailbox(null);
        assertEquals("0", MailUtil.sendFileMail(file, "", "t"));

        bindMailbox("rep@mail.example");
        Smtp smtp = new Smtp(false);
        assertEquals("0", MailUtil.sendFileMail(file, "", "t"));
        smtp.thread.join(5000);
        assertEquals(0, smtp.data.length());
    }

    private static void bindMailbox(String account) {
        UserBean user = new UserBean();
        user.setEmailAccount(account);
        user.setEmailPassword("secret");
        BaseApplication.getInstance().setUser(user);
    }

    /** A mail server on a free loopback port, set as JavaMail's server, taking one session. */
    private static class Smtp implements Runnable {
        final List<String> commands = new ArrayList<>();
        final StringBuilder data = new StringBuilder();
        final Thread thread = new Thread(this);
        final boolean acceptLogin;
        final ServerSocket server;
        String credentials;

        Smtp(boolean acceptLogin) throws Exception {
            this.acceptLogin = acceptLogin;
            server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            System.setProperty("mail.smtp.host", InetAddress.getLoopbackAddress().getHostName());
            System.setProperty("mail.smtp.port", String.valueOf(server.getLocalPort()));
            thread.start();
        }

        @Override
        public void run() {
            try (ServerSocket s = server; Socket socket = s.accept()) {
                socket.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                out.print("220 test\r\n");
                out.flush();
                for (String line; (line = in.readLine()) != null; out.flush()) {
                    commands.add(line);
                    if (line.startsWith("EHLO")) {
                        out.print("250-test\r\n250 AUTH PLAIN\r\n");
                    } else if (line.startsWith("AUTH PLAIN")) {
                        if (line.length() <= "AUTH PLAIN ".length()) {
                            out.print("334 \r\n");
                            out.flush();
                            line = in.readLine();
                        }
                        credentials = new String(Base64.getDecoder().decode(line.substring(line.lastIndexOf(' ') + 1)), StandardCharsets.UTF_8);
                        out.print(acceptLogin ? "235 ok\r\n" : "535 refused\r\n");
                    } else if (line.equals("DATA")) {
                        out.print("354 go\r\n");
                        out.flush();
                        for (String d; !(d = in.readLine()).equals("."); ) {
                            data.append(d).append("\r\n");
                        }
                        out.print("250 queued\r\n");
                    } else if (line.equals("QUIT")) {
                        out.print("221 bye\r\n");
                        out.flush();
                        return;
                    } else {
                        out.print("250 ok\r\n");
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
