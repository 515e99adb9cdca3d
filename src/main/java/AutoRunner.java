/** TEMPORARY PLACEHOLDER (lead): the auto branch brings the real runner. */
public final class AutoRunner {
    public void stop() {
    }
}
