/*
 * Sends one text message on its own thread and reports the outcome through one of two LoadRequest
 * callbacks. run opens a messaging connection on the destination, sends a text message carrying
 * the payload, calls TaskBase on success or failureCallback on any exception, and always closes
 * the connection.
 */
package app.net3;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class  SmsSender implements Runnable {
  
  private final String SnowScene;
  private final String Drawable;
  private final String SlotTable;
  private final LoadRequest TaskBase;
  private final LoadRequest failureCallback;

  static {
    Static.regClass(95);
    cinitclone();
  }

  public static void send(String payload, String to, LoadRequest TaskBase, LoadRequest loadRequest)
  {
    // The destination fills both the connection-string and recipient slots, so SnowScene and
    // SlotTable end up equal.
    new Thread(new SmsSender(to, payload, to, TaskBase, loadRequest)).start();
  }

  private SmsSender(String url, String payload, String to, LoadRequest TaskBase, LoadRequest loadRequest)
  {
    SnowScene = url;
    Drawable = payload;
    SlotTable = to;
    this.TaskBase = TaskBase;
    failureCallback = loadRequest;
  }

  public final void run() {
    MessageConnection messageconnection = null;
    try {
      messageconnection = (MessageConnection)Connector.open(SnowScene);
      TextMessage textmessage = (TextMessage)messageconnection.newMessage("text");
      textmessage.setAddress(SnowScene);
      textmessage.setPayloadText(Drawable);
      messageconnection.send(textmessage);
      System.out.println((new StringBuffer()).append("SMS data: ").append(Drawable).append(", to: ").append(SlotTable).toString());
      TaskBase.complete();
    } catch (Exception localException) {
      failureCallback.complete();
    } finally {
      if (messageconnection != null) {
        try {
          // A close failure is swallowed so it cannot replace the outcome already reported.
          messageconnection.close();
        } catch (Exception closeException) {
        }
      }
    }
  }


  public static void cinitclone(){}

  public static void clears(){}

}
