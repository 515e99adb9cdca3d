package g;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * Asynchronously sends an SMS message to a given destination. Calls the
 * success callback if the SMS is sent, the error callback otherwise.
 */
public final class SmsSender implements Runnable {

	// ~ Instance fields
	private final String url;

	private final String text;

	private final String address;

	private final LoadRequest onSuccess;

	private final LoadRequest onError;

	static {
		Static.regClass(95);
		cinitclone();
	}


	// ~ Constructors
	private SmsSender(String url, String text, String address,
			LoadRequest onSuccess, LoadRequest onError) {

		this.url = url;
		this.text = text;
		this.address = address;
		this.onSuccess = onSuccess;
		this.onError = onError;
	}


	// ~ Static methods
	/**
	 * Sends the given text to the given address, invoking the first callback
	 * if it succeeds, and the second one if it fails. Returns immediately.
	 */
	public static void send(String text, String address, LoadRequest onSuccess,
			LoadRequest onError) {

		// The address serves both as connection URL and as message address
		SmsSender sender = new SmsSender(address, text, address, onSuccess,
				onError);

		// A new thread per call keeps the caller from blocking; both callbacks run on that thread.
		new Thread(sender).start();
	}


	// ~ Methods
	/**
	 * Does the SMS sending.
	 */
	public void run() {
		MessageConnection smsconn = null;
		try {
			String destination = url;
			smsconn = (MessageConnection) Connector
					.open(destination);

			// Asks for a text message, which is what makes the TextMessage cast valid.
			TextMessage sms = (TextMessage) smsconn.newMessage("text");
			sms.setAddress(destination);
			sms.setPayloadText(text);

			smsconn.send(sms);
			System.out
					.println(new StringBuffer("SMS data: ").append(text)
							.append(", to: ").append(address).toString());

			// Reached only if open, cast and send all succeeded. Exceptions thrown by onSuccess
			// itself are also caught, so onError may run after it.
			onSuccess.execute();
		} catch (Exception e) {
			onError.execute();
		} finally {
			if (smsconn != null) {
				try {
					smsconn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
