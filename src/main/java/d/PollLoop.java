/*
 * Sends the topic's message up to repeatCount times, 20 ms apart. It stops early once
 * Entity.getCount() is zero or below, or the scene is no longer a World. An interrupt during the
 * sleep ends the loop quietly.
 */
package d;

public final class PollLoop implements Runnable {

	private final Topic topic;

	PollLoop(Topic topic) {
		this.topic = topic;
	}

	public final void run() {
        try {
        	int count = 0;

        	// When repeatCount is zero or negative, nothing is sent.
        	while(isLess(count, topic.repeatCount)) {
            	if(isNotPositive(Entity.getCount())) {
            		break;
            	}

            	// The instanceof result becomes 1 or 0 so that isZero can test it; leaving the
            	// World scene stops sending.
            	if(isZero(Game.scene instanceof World ? 1 : 0)) {
            		break;
            	}

            	Actions.get().send(topic.message);
            	Thread.sleep(20);
            	count++;
            }
        } catch (InterruptedException e) {
            // interrupted: stop polling
        }
    }

    private static boolean isLess(int a1, int a2) {
        return a1 < a2;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotPositive(int a) {
        return a <= 0;
    }
}
