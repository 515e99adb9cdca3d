/** TEMPORARY PLACEHOLDER (lead): the world branch brings the real game screen. */
public class MapScreen extends FullScreenApp {
}
