/** Written from its callers (#114 AutoController): a text that, when set, replaces the HUD message's text. */
public final class Hints {
    public static String overrideText;
}
