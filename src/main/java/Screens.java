/** The screens that the start-up gate opens. */
public final class Screens {
    public static final MainScreen mainScreen = MainScreen.me();
    public static final LanguageScreen languageScreen = new LanguageScreen();

    /** Frees what the start-up screens held before the next screen opens. */
    public static void release() {
        System.gc();
    }
}
