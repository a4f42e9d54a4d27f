package com.quavoro.dxb.helper.email;

import static org.junit.Assert.assertEquals;

import com.quavoro.dxb.AppDriver;
import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Mailing an exported file fails without a bound mailbox or a mail server that answers. */
@RunWith(AppTestRunner.class)
public class MailUtilTest {

    @Test
    public void noBoundMailboxOrNoServerSendsNothing() throws Exception {
        File file = new File(BaseApplication.getInstance().getFilesDir(), "a.txt");
        Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        bindMailbox(null);
        assertEquals("0", MailUtil.sendFileMail(file, "", "t"));

        bindMailbox("rep@mail.example");
        AppDriver.server();
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("mail.smtp.port", String.valueOf(closed));
        try {
            assertEquals("0", MailUtil.sendFileMail(file, "", "t"));
        } finally {
            AppDriver.server().useAsMailHost();
        }
    }

    private static void bindMailbox(String account) {
        UserBean user = new UserBean();
        user.setEmailAccount(account);
        user.setEmailPassword("secret");
        BaseApplication.getInstance().setUser(user);
    }
}
