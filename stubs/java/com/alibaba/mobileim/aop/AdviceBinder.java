// Stand-in for com.alibaba.mobileim.aop.AdviceBinder (Alibaba OpenIM SDK, not on Maven Central):
// records which advice class customises each point, and makes an instance of it through its
// (Pointcut) constructor when the IM screens ask for one.
package com.alibaba.mobileim.aop;

import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> BINDINGS = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static synchronized void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
        BINDINGS.put(pointCut, adviceClass);
    }

    /** A new instance of the advice bound to pointCut, or null when none is bound or it fails. */
    public static Object createAdvice(PointCutEnum pointCut, Pointcut pointcut) {
        Class<?> adviceClass;
        synchronized (AdviceBinder.class) {
            adviceClass = BINDINGS.get(pointCut);
        }
        if (adviceClass == null) {
            return null;
        }
        try {
            Constructor<?> constructor = adviceClass.getDeclaredConstructor(Pointcut.class);
            constructor.setAccessible(true);
            return constructor.newInstance(pointcut);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
