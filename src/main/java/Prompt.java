/** A prompt that, while active, owns the middle soft key (written from its callers). */
public final class Prompt {
    public static Prompt active;

    public LoadRequest button;
}
