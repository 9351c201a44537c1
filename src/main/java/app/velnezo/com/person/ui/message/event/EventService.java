package app.velnezo.com.person.ui.message.event;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of the listener ids (stubs) held for named app events, such as Constant.NOTIFY_CAL.
 */
public class EventService {

    private static EventService instance;

    private final Map<String, Set<Integer>> listeners = new HashMap<>();

    private EventService() {
    }

    public static synchronized EventService getInstance() {
        if (instance == null) {
            instance = new EventService();
        }
        return instance;
    }

    /**
     * Drops the listener stub from the event. Unknown events or stubs are ignored. Declared
     * RemoteException for callers that reach the registry across processes.
     */
    public synchronized void unregisterEventListener(String eventName, int stub) throws RemoteException {
        Set<Integer> stubs = listeners.get(eventName);
        if (stubs != null) {
            stubs.remove(stub);
            if (stubs.isEmpty()) {
                listeners.remove(eventName);
            }
        }
    }
}
