/*
 * Singleton buffer of recipient ids whose handling is deferred. flushPending passes each id to the
 * engine's service in insertion order and then empties the buffer.
 */
package com.zenvovik.xmppchat.core;

import java.util.ArrayList;

public class PendingQueue {
  public static PendingQueue instance;

  private static ArrayList<String> pending;

  private PendingQueue() {
  }

  public static PendingQueue getInstance() {
    if (instance == null) {
      instance = new PendingQueue();
      pending = new ArrayList<>();
    }
    return instance;
  }

  public void enqueue(String toJid) {
    if (pending != null) {
      pending.add(toJid);
    }
  }

  public void flushPending() {
    if (pending != null && !pending.isEmpty()) {
      for (String toJid : pending) {
        // ChatHelper must already exist, since its getInstance returns null before getOrCreate has
        // run. An id queued twice is handled twice.
        ChatHelper.getInstance().getEngine().getService().handlePending(toJid, false);
      }
      pending.clear();
    }
  }
}
