/**
 * Receives the action of a soft key, button or menu entry (a LoadRequest) when it fires.
 */
public interface FrameListener {
    void onEvent(int id, Object arg);
}
