/*
 * Checks MailSender against an in-memory GreenMail SMTP server started anew for each test on a
 * free port. Setup points both the Spring JavaMailSenderImpl handed to send and the mail.smtp.port
 * entry of MailSender's own props at that port, since sendHtml is given no sender. Each test reads
 * the first received message and compares its recipient, sender, subject and body.
 */
package com.dorredor.core.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mail.MailException;
import org.springframework.mail.javamail.JavaMailSenderImpl;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailSenderTest {

	private final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
	private final JavaMailSenderImpl sender = new JavaMailSenderImpl();
	private MailSender mailSender;

	@Before
	public void start() {
		greenMail.start();
		// The port is read only after start, because the dynamic setup picks it when the server
		// binds.
		int port = greenMail.getSmtp().getPort();
		sender.setHost("localhost");
		sender.setPort(port);
		mailSender = new MailSender();
		mailSender.props.setProperty("mail.smtp.port", String.valueOf(port));
	}

	@After
	public void stop() {
		greenMail.stop();
	}

	@Test
	public void sendDeliversAPlainMail() throws Exception {
		assertTrue(mailSender.send("to@localhost", "Hello", "plain text", sender));
		MimeMessage received = greenMail.getReceivedMessages()[0];
		assertEquals("to@localhost", received.getAllRecipients()[0].toString());
		// No from address is passed in, so noreply@localhost is the one MailSender supplies.
		assertEquals("noreply@localhost", received.getFrom()[0].toString());
		assertEquals("Hello", received.getSubject());
		assertEquals("plain text", GreenMailUtil.getBody(received));
	}

	@Test
	public void sendHtmlDeliversAnHtmlMail() throws Exception {
		assertTrue(mailSender.sendHtml("to@localhost", "通知", "<p>你好</p>"));
		MimeMessage received = greenMail.getReceivedMessages()[0];
		assertEquals("to@localhost", received.getAllRecipients()[0].toString());
		assertEquals("noreply@localhost", received.getFrom()[0].toString());
		assertEquals("通知", received.getSubject());
		assertTrue(received.getContentType().startsWith("text/html"));
		assertEquals("<p>你好</p>", received.getContent());
	}

	@Test(expected = MailException.class)
	public void anAddressThatIsNotOneFails() {
		// sendHtml has to report the empty address by returning false, while send has to throw
		// MailException for the expected exception to be met.
		assertFalse(mailSender.sendHtml("", "Hello", "<p>html</p>"));
		mailSender.send("", "Hello", "plain text", sender);
	}
}
