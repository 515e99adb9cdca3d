/**
 * The rows of the character-creation screen (DelimiterTrimmer): the captions of its rows (rows),
 * the character types (types) and, per type, the looks that can be chosen (looks).
 */
public final class MenuData {
    public static String[] rows = {"Name", "Type", "Look"};
    public static String[] types = {"Type 1", "Type 2"};
    public static String[][] looks = {
        {"Look 1", "Look 2", "Look 3", "Look 4"},
        {"Look 1", "Look 2", "Look 3", "Look 4"},
    };
}
