/**
 * What a poller (Poller) sends over and over, and how many
 * times; the poller reads both again on every pass.
 */
final class Topic {
    int limit;
    PacketBuffer message;
}
