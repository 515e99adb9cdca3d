/** A text that, when set, replaces the text of the HUD message (AutoController). */
public final class Hints {
    public static String overrideText;
}
