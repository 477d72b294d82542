/*
 * Holds per-conversation chat state: an identity and title fixed when built, plus a mutable
 * position, timestamp, active flag and voice player listener. Sessions can only be created through
 * the nested Builder, which copies its fields into a fresh instance. Equality depends on the
 * conversation id alone, so two sessions for the same conversation compare equal whatever their
 * other fields hold.
 */
package olx.com.delorean.chat;

public class ChatSession {

  public static class Builder {

    private String conversationId;
    private String title;
    private int position;
    private VoicePlayer.PlayerListener listener;

    /**
     * Copies the builder's current values into a new session; fields never set stay null or zero.
     * The builder is not reset, so calling build again yields another session with the same
     * values.
     */
    public ChatSession build() {
      ChatSession session = new ChatSession();
      session.conversationId = conversationId;
      session.title = title;
      session.position = position;
      session.listener = listener;

      return session;
    }

    public Builder setConversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setPosition(int position) {
      this.position = position;
      return this;
    }

    public Builder setListener(VoicePlayer.PlayerListener listener) {
      this.listener = listener;
      return this;
    }
  }

  private String conversationId;
  private String title;
  private int position;
  /**
   * Timestamp and active flag are not set by the Builder; they start at 0 and false until their
   * setters run.
   */
  private long timestamp = 0;
  private boolean active = false;
  private VoicePlayer.PlayerListener listener;

  private ChatSession() {
    // Intentionally left blank.
  }

  public String getConversationId() {
    return conversationId;
  }

  public String getTitle() {
    return title;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public VoicePlayer.PlayerListener getListener() {
    return listener;
  }

  public void setListener(VoicePlayer.PlayerListener listener) {
    this.listener = listener;
  }

  /**
   * Title, position, timestamp, active flag and listener are ignored; two sessions with null
   * conversation ids also count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Rejects null and any object of another runtime class before the cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ChatSession that = (ChatSession) o;

    if (conversationId != null) {
      return conversationId.equals(that.conversationId);
    } else {
      return that.conversationId == null;
    }
  }
}
