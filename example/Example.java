import org.springframework.mail.javamail.JavaMailSenderImpl;

import com.dorredor.core.mail.MailSender;

/**
 * Sends one plain mail and one HTML mail to the address given as the argument, through the SMTP
 * server on localhost:25.
 */
public class Example {

	public static void main(String[] args) {
		JavaMailSenderImpl sender = new JavaMailSenderImpl();
		sender.setHost("localhost");
		sender.setPort(25);
		MailSender mailSender = new MailSender();
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is sent.
		System.out.println("send: " + mailSender.send(args[0], "Hello", "A plain mail.", sender));
		// sendHtml is not given this sender, so the host and port set above do not apply to it.
		System.out.println("sendHtml: " + mailSender.sendHtml(args[0], "你好", "<h1>你好</h1><p>An HTML mail.</p>"));
	}
}
