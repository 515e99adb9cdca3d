package app.codec4;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

/**
 * Класс отправки SMS-сообщения
 */
public final class SmsSender implements Runnable {
    private final String SnowScene;
    private final String Drawable;
    private final String SlotTable;
    private final LoadRequest ArrayBuffers;
    private final LoadRequest count;
    static {
        Static.regClass(95);
        cinitclone();
    }


    /**
     * Отправляет сообщение в отдельном потоке.
     *
     * @param text          текст сообщения
     * @param target        адрес получателя
     * @param listener      вызывается после успешной отправки
     * @param errorListener вызывается при ошибке отправки
     */
    public static void send(String text, String target, LoadRequest listener, LoadRequest errorListener) {
        // The target serves as both the connection address and the logged address. The call
        // returns at once, and the listeners run later on the new thread.
        Thread t = new Thread(new SmsSender(target, text, target, listener, errorListener));
        t.start();
    }

    /**
     * Приватный конструктор, здесь осуществляется внутренняя логика класса
     *
     * @param address        адрес соединения и получателя
     * @param text           тело сообщения
     * @param printedAddress адрес для вывода в лог
     * @param listener       вызывается после успешной отправки
     * @param errorListener  вызывается при ошибке отправки
     */
    private SmsSender(String address, String text, String printedAddress, LoadRequest listener, LoadRequest errorListener) {
        //Присваиваем переменные
        this.SnowScene = address;
        this.Drawable = text;
        this.SlotTable = printedAddress;
        this.ArrayBuffers = listener;
        this.count = errorListener;
    }

    public final void run() {
        // An exception from opening, building or sending, or from the success listener itself,
        // runs the error listener. A failing success listener therefore leads to both listeners
        // running.
        MessageConnection mc = null;
        try {
            //Открываем соединение
            mc = (MessageConnection) Connector.open(SnowScene);

            //Создаём сообщение
            TextMessage txtMess = (TextMessage) mc.newMessage(MessageConnection.TEXT_MESSAGE);
            txtMess.setAddress(SnowScene);
            txtMess.setPayloadText(Drawable);

            //Отправляем сообщение
            mc.send(txtMess);

            // The log line is written only after send returns without an exception.
            System.out.println((new StringBuffer()).append("SMS data: ").append(Drawable).append(", to: ").append(SlotTable).toString());
            ArrayBuffers.send();
        } catch (Exception e) {
            count.send();
        } finally {
            if (mc != null) {
                try {
                    mc.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {}
}
