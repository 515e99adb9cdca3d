/** A prompt that, while active, owns the middle soft key. */
public final class Prompt {
    public static Prompt active;

    public LoadRequest button;
}
