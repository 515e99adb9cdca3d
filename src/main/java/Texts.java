/**
 * The texts of the user interface in the chosen language: load()
 * fills the fields from the table of the language at languageIndex.
 */
public final class Texts {
    /** 0 Vietnamese, 1 English. */
    public static int languageIndex;
    public static final String[] languageNames = {"Ti\u1ebfng Vi\u1ec7t", "English"};

    public static String languageTitle;
    public static String selectLabel;
    public static String backLabel;
    public static String menuLabel;
    public static String nextMapLabel;
    public static String languageLabel;
    public static String exitLabel;

    private static final String[][] TABLE = {
        {"Ng\u00f4n ng\u1eef", "Ch\u1ecdn", "Tr\u1edf v\u1ec1", "Menu", "T\u1ed1c \u0111\u1ed9 next map", "Ng\u00f4n ng\u1eef", "Tho\u00e1t"},
        {"Language", "Select", "Back", "Menu", "Next map delay", "Language", "Exit"},
    };

    public static void load() {
        String[] t = TABLE[languageIndex == 1 ? 1 : 0];
        languageTitle = t[0];
        selectLabel = t[1];
        backLabel = t[2];
        menuLabel = t[3];
        nextMapLabel = t[4];
        languageLabel = t[5];
        exitLabel = t[6];
        loadingText = LOADING[languageIndex == 1 ? 1 : 0];
        labels = CHAR_LABELS[languageIndex == 1 ? 1 : 0];
        loginLabel = LOGIN[languageIndex == 1 ? 1 : 0];
    }

    /** The character screens: the loading text, and the captions of a character's name and level. */
    public static String loadingText;
    public static String[] labels;
    public static String loginLabel;
    private static final String[] LOGIN = {"\u0110\u0103ng nh\u1eadp", "Log in"};
    private static final String[] LOADING = {"\u0110ang t\u1ea3i...", "Loading..."};
    private static final String[][] CHAR_LABELS = {{"T\u00ean", "C\u1ea5p"}, {"Name", "Level"}};
    /** The hint the HUD shows by default (AutoController); none is set, so none is shown. */
    public static String defaultHint;
    /** An item's time (RecordEntry): none set, and the units of a duration. */
    public static String noTimeText = "-";
    public static String monthUnit = "th\u00e1ng";
    public static String weekUnit = "tu\u1ea7n";
    public static String dayUnit = "ng\u00e0y";
    public static String hourUnit = "gi\u1edd";
    public static String minuteUnit = "ph\u00fat";
    /** The message box's text when it is shown without one. */
    public static String defaultMessage = "...";
    public static String sendLabel = "G\u1eedi";
    public static String deleteLabel = "X\u00f3a";
    public static String closeLabel = "\u0110\u00f3ng";
    /** The two entries that follow the chat channels in the big-button list. */
    public static String firstExtraLabel = "+";
    public static String secondExtraLabel = "x";
    /** The words of RecordParser's lines, by record type; none are known. */
    public static String[] values = {"", "", "", "", "", "", ""};
    /** The game screen's soft key that opens the chat channels, and the map's channel. */
    public static String chatLabel = "Chat";
    public static String mapChannelLabel = "B\u1ea3n \u0111\u1ed3";
}
