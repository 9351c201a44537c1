package app.velnezo.com;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the pages of the tab bars and view pagers from their classes. Every call gives a new
 * fragment (one instance cannot sit in two screens, or twice in one pager), and map keeps the
 * latest fragment made for each class. FragmentBeanManager clears map before it builds the tabs.
 */
public class MyFragmentFactory {

    public static Map<Class<?>, Fragment> map = new HashMap<>();

    private MyFragmentFactory() {
    }

    /**
     * clazz must be a public Fragment subclass with a public no-argument constructor.
     */
    public static Fragment generateFragment(Class<?> clazz) {
        Fragment fragment;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create fragment " + clazz.getName(), e);
        }
        map.put(clazz, fragment);
        return fragment;
    }
}
