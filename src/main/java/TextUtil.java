/** TEMPORARY PLACEHOLDER (lead): the data branch brings the real #105. */
public final class TextUtil {
    public static String formatTime(int seconds) {
        return String.valueOf(seconds);
    }
}
