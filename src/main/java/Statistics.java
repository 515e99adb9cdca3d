/** The experience gained since a bot task started, for the EXP-per-hour line. */
public final class Statistics {
    public static Statistics current;

    public final int startExperience;
    public final long startMillis;

    public Statistics(int startExperience) {
        this.startExperience = startExperience;
        this.startMillis = System.currentTimeMillis();
    }
}
