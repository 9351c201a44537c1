package app.velnezo.com.wallet2;

import java.lang.reflect.Method;

/** Calls the wallet area's test helpers (app.velnezo.com.wallet.Wallets, package-private) by name. */
final class W {

    private W() {
    }

    @SuppressWarnings("unchecked")
    static <T> T call(String name, Object... args) {
        try {
            Class<?> c = Class.forName("app.velnezo.com.wallet.Wallets");
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return (T) m.invoke(null, args);
                }
            }
            throw new AssertionError("no Wallets." + name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new AssertionError(t);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
