/** TEMPORARY PLACEHOLDER (lead): the ui branch brings the real #72 message box. */
public class BlockCipher2 extends FlagHolder {
    public void show(String text, LoadRequest left, LoadRequest middle, LoadRequest right) {
        snowScene = left;
        taskBase = middle;
        count = right;
    }
}
