/*
 * Keeps one shared registry with a set of callbacks for each listener interface, and each notify
 * method calls every listener in its matching set. The sets are CopyOnWriteArraySets, so
 * registering and notifying may happen on different threads, and each loop walks a snapshot of its
 * set. A CombinedListener goes into three sets at once, so it hears indexed, notifiable and int
 * events.
 */
package com.solrarel.plush.listener;

import android.content.Context;

import com.solrarel.plush.listener.event.ContextListener;
import com.solrarel.plush.listener.event.CombinedListener;
import com.solrarel.plush.listener.event.IndexedListener;
import com.solrarel.plush.listener.event.IntListener;
import com.solrarel.plush.listener.event.MarkerListener;
import com.solrarel.plush.listener.event.NotifiableListener;
import com.solrarel.plush.listener.event.StringListener;
import com.solrarel.plush.model.PushNotification;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerRegistry {
    public static ListenerRegistry instance;

    /**
     * Creates the shared instance on first use. It is synchronized so that two threads calling it
     * first at the same moment get the same object.
     */
    public static synchronized ListenerRegistry getInstance(){
        if (instance == null){
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * The set ignores a listener that is already present, so registering twice still gives one
     * call per event. Listeners must not rely on being called in
     * registration order.
     */
    private Set<StringListener> stringListeners = new CopyOnWriteArraySet<>();
    /**
     * One object may sit in several sets, and it is then called once from each matching notify
     * method.
     */
    private Set<MarkerListener> markerListeners = new CopyOnWriteArraySet<>();
    private Set<IndexedListener> indexedListeners = new CopyOnWriteArraySet<>();
    private Set<NotifiableListener> notifiableListeners = new CopyOnWriteArraySet<>();
    private Set<IntListener> intListeners = new CopyOnWriteArraySet<>();
    private Set<ContextListener> contextListeners = new CopyOnWriteArraySet<>();

    /**
     * Adds the same object to the indexed, notifiable and int sets separately. Nothing tracks the
     * three entries as a unit.
     */
    public void registerCombined(CombinedListener combinedListener){
        registerIndexed(combinedListener);
        registerNotifiable(combinedListener);
        registerInt(combinedListener);
    }

    public void registerIndexed(IndexedListener indexedListener){
        indexedListeners.add(indexedListener);
    }

    public void registerNotifiable(NotifiableListener notifiableListener){
        notifiableListeners.add(notifiableListener);
    }

    public void registerInt(IntListener intListener){
        intListeners.add(intListener);
    }

    public void registerString(StringListener stringListener){
        stringListeners.add(stringListener);
    }

    public void registerMarker(MarkerListener markerListener){
        markerListeners.add(markerListener);
    }

    public void registerContext(ContextListener contextListener){
        contextListeners.add(contextListener);
    }



    /**
     * A listener that throws stops the loop, so listeners after it miss that event. Registering a
     * listener from inside a callback does not affect the loop already running, which keeps
     * the listeners it started with.
     */
    public void notifyIndexed(int type, PushNotification pushNotification){
        for (IndexedListener indexedListener : indexedListeners){
            indexedListener.onIndexedEvent(type, pushNotification);
        }
    }

    public void notifyNotifiable(PushNotification pushNotification){
        for (NotifiableListener notifiableListener : notifiableListeners){
            notifiableListener.onNotify(pushNotification);
        }
    }


    /**
     * This walks the int set, which is separate from the indexed set. A caller that fires both
     * notifyIndexed and notifyInt reaches a CombinedListener twice.
     */
    public void notifyInt(int type, PushNotification pushNotification){
        for (IntListener intListener : intListeners){
            intListener.onIntEvent(type, pushNotification);
        }
    }


    public void notifyString(String input, String action, String value){
        for (StringListener listener : stringListeners){
            listener.onEvent(input, action, value);
        }
    }

    /**
     * Attach and detach share one set, so every context listener gets both callbacks, with the tag
     * passed through unchanged.
     */
    public void notifyContextAttach(Context context, String tag){
        for (ContextListener contextListener : contextListeners){
            contextListener.onAttach(context, tag);
        }
    }

    public void notifyContextDetach(Context context, String tag){
        for (ContextListener contextListener : contextListeners){
            contextListener.onDetach(context, tag);
        }
    }

}
