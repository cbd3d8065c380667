package com.dorredor.core.mail;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 邮件发送对象
 */
public class MailSender {

	private static final Logger logger = LoggerFactory.getLogger(MailSender.class);
	Properties props = new Properties();
	/**
	 * The stream is opened when each instance is created and closed once loaded; a missing
	 * mail.properties yields null and load then throws, which the IOException catch does not
	 * cover.
	 */
	InputStream is = MailSender.class.getClassLoader().getResourceAsStream("mail.properties");

	public MailSender() {
		try (InputStream in = is) {
			props.load(in);
		} catch (IOException e) {
			logger.info("load mail.properties failed");
		}

	}

	/**
	 * 发送邮件
	 * 
	 * @param sendTo
	 * @param subject
	 * @param content
	 * @return
	 */
	public boolean send(String sendTo, String subject, String content, JavaMailSenderImpl sender) {
		// Create the mail message
		SimpleMailMessage mail = new SimpleMailMessage();
		// Falls back to a null sender address when the property is absent or loading failed.
		mail.setFrom(props.getProperty("mail.send.from"));
		mail.setTo(sendTo);
		mail.setSubject(subject);
		mail.setText(content);
		mail.setSentDate(new Date());
		System.out.println(mail);
		sender.send(mail);
		// Always true once send returns; a failed delivery surfaces as an exception from the
		// sender instead.
		return true;
	}

	/**
	 * 发送HTML邮件
	 * 
	 * @param sendTo
	 * @param subject
	 * @param content
	 * @return
	 */
	public boolean sendHtml(String sendTo, String subject, String content) {
		JavaMailSenderImpl sender = new JavaMailSenderImpl();
		sender.setJavaMailProperties(props);
		MimeMessage mail = sender.createMimeMessage();
		try {
			MimeMessageHelper helper = new MimeMessageHelper(mail, "UTF-8");
			helper.setFrom(props.getProperty("mail.send.from"));
			helper.setTo(sendTo);
			helper.setSubject(subject);
			helper.setText(content, true);
			helper.setSentDate(new Date());
		} catch (MessagingException e) {
			logger.info("create html mail failed");
			return false;
		}
		sender.send(mail);
		return true;
	}

}
